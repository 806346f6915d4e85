package app.http.callback;

/**
 * 实现这个回调接口将会得到两个回调方法，一个是成功的回调，一个是错误的回调
 */
public interface PagedCallback<T> {
    /**
     * page and pageSize are handed back exactly as they were passed to the request.
     */
    void onSuccess(T t, int page, int pageSize);

    /**
     * 错误回调
     *
     * @param e 错误的异常
     * @param t 泛型，用于解析响应的对象
     */
    void onError(Exception e, T t, int page, int pageSize);
}
