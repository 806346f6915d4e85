/*
 * Receives HttpClient form-post results: a parsed object, a raw body, or an error.
 */
package app.http.callback;

public interface ResponseCallback<T> {

    void onSuccess(T t);


    void onRawSuccess(String string);

    void onError(Exception e, T t);
}
