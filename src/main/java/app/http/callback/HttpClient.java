/*
 * Sends the app's HTTP requests through OkHttp and hands the results to callbacks: form POSTs
 * built by reflection from a BaseParams object, multipart file uploads, and file downloads. Each
 * request method builds a fresh OkHttpClient with its own timeouts, stores it in the shared client
 * field, and records the Call under its callback in one of two maps. cancelForListener or
 * cancelForCallback can later cancel every call recorded for a callback. JSON replies are parsed
 * with one Gson into the runtime class of the template object t, unless postFields gets a null t.
 * Callbacks run on OkHttp's background thread, not the main thread.
 */
package app.http.callback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseParams;
import com.jallerio.yongcheuser.http.file.FilePathUtil;
import com.jallerio.yongcheuser.utils.MyTypeAdapterFactory;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;
import com.jallerio.yongcheuser.utils.Ulog;
import com.jallerio.yongcheuser.view.MyProgressDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * T is the type of the parsed reply; the t argument of each call supplies its concrete class at
 * run time.
 */
public class HttpClient<T> {

    /**
     * Replaced by a freshly built client on each request, so none of the request methods uses the
     * default client made in the constructor.
     */
    private OkHttpClient client;
    private Gson gson;
    /**
     * Created lazily by getInstance; the public constructor can still make separate instances with
     * their own call maps.
     */
    private static HttpClient instance;
    /**
     * Calls started by the upload methods, grouped by their PagedCallback so that
     * cancelForCallback can cancel them together.
     */
    private Map<PagedCallback, List<Call>> callsByCallback;
    /**
     * Calls started by postFields, postFieldsWithBaseUrl and download, grouped by their
     * ResponseCallback for cancelForListener. Entries are removed only by cancelForListener.
     */
    private Map<ResponseCallback, List<Call>> callsByListener;

    public HttpClient() {
        client = new OkHttpClient();

        callsByCallback = new HashMap<>();
        callsByListener = new HashMap<>();
        // One Gson is shared by all parsing, with MyTypeAdapterFactory registered so it is
        // consulted for each type read.
        gson = new GsonBuilder().registerTypeAdapterFactory(new MyTypeAdapterFactory<T>()).create();
    }

    /**
     * Returns a raw HttpClient, so the one shared instance serves every T that callers use.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }


    /**
     * A null context, no active network or an unavailable one each give false.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        if (mContext != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                if (info.isAvailable()) return true;
            }
        }
        return false;
    }

    /**
     * Posts params as a form to url with the stored token header. With t null, the raw reply goes
     * to onRawSuccess; otherwise it is parsed into t's runtime class and given to onSuccess.
     * Network failures, and exceptions thrown while parsing or inside the success callbacks, go to
     * onError with t.
     */
    public void postFields(Context context, String url, final T t, BaseParams params, final ResponseCallback<T> listener, final MyProgressDialog dialog) {
        if (!isNetworkAvailable(context)) {
            Toast.makeText(context, "网络不给力，请检查网络设置", Toast.LENGTH_SHORT).show();
            // When offline, only the toast appears: the dialog is not shown and the listener gets
            // no callback.
            return;
        }
        if (dialog != null) {
            dialog.showAll();
        }
        FormBody.Builder builder = new FormBody.Builder();
        Class<?> clz = params.getClass();
        // getDeclaredFields reads only the runtime class's own fields, not inherited ones, and it
        // includes static fields; each field name becomes a form key.
        Field[] fields = clz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                String value = String.valueOf(field.get(params));
                // String.valueOf turns a null field into the text null, so both null and empty
                // values are left out. For example, a field page holding 2 adds page=2, while a
                // null keyword adds nothing.
                if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                    builder.add(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        FormBody formBody = builder.build();
        Ulog.e("zcx", "*******MyOkHttpUtils 请求参数*******" + url + "\n" + formBody);

        // Each call gets a new client with 20 second connect and read timeouts.
        OkHttpClient.Builder okBuilder = new OkHttpClient().newBuilder();
        okBuilder.connectTimeout(20, TimeUnit.SECONDS);//设置超时时间
        okBuilder.readTimeout(20, TimeUnit.SECONDS);//设置超时时间
        client = okBuilder.build();
        Request.Builder request_builder = new Request.Builder();
        request_builder.url(url);
        request_builder.post(formBody);
        // The token is read from SharePreferenceUtils on each call; if none is saved, the header
        // is sent empty.
        request_builder.header("token", SharePreferenceUtils.getString(context, "token", ""));
        Request request = request_builder.build();
        Call call = client.newCall(request);
        // The call is added under this listener even if others are still pending, so
        // cancelForListener(listener) cancels all of them.
        List<Call> calls = callsByListener.get(listener);
        if (calls == null) calls = new ArrayList<>();
        calls.add(call);
        // Putting the list back stores it when it was newly created; for an existing list it is
        // the same object.
        callsByListener.put(listener, calls);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // The dialog is dismissed and reset on OkHttp's thread before the listener runs.
                if (dialog != null) {
                    dialog.dissmissAll();
                    dialog.setAnimType(0);
                }
                e.printStackTrace();
                Ulog.e("zcx", "*******MyOkHttpUtils 请求失败*******" + e.toString().trim());
                listener.onError(e, t);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Ulog.e("zcx", "*******MyOkHttpUtils 请求成功*******");
                // An OkHttp body can be read only once, so it is read into this string, which is
                // then both logged and parsed.
                String result = response.body().string();
                Ulog.e("zcx", result);
                if (dialog != null) {
                    dialog.dissmissAll();
                    dialog.setAnimType(0);
                }
                try {
                    // A null t selects the raw path: the body is handed over unchanged, without
                    // the empty-string rewrite.
                    if (t == null) {
                        listener.onRawSuccess(result);
                    } else {
                        // Every empty string becomes null, so {"a":""} parses as {"a":null}. A
                        // pair after a backslash (a text ending in an escaped quote) stays.
                        result = result.replaceAll("(?<!\\\\)\"\"", "null");
                        // The target class is taken from the object t, so t only serves as a type
                        // template; Gson builds a new object and t is not filled in.
                        T t1 = (T) gson.fromJson(result, t.getClass());
                        listener.onSuccess(t1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(e, t);
                }
            }
        });
    }


    /**
     * Same as postFields, but url is appended to ApiConstants.WWW_BASE_URL. t must not be null
     * here, because there is no raw-body branch; the resulting exception goes to onError.
     */
    public void postFieldsWithBaseUrl(Context context, String url, final T t, BaseParams params, final ResponseCallback<T> listener, final MyProgressDialog dialog) {
        if (!isNetworkAvailable(context)) {
            Toast.makeText(context, "网络不给力，请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }
        if (dialog != null) {
            dialog.showAll();
        }
        FormBody.Builder builder = new FormBody.Builder();
        Class<?> clz = params.getClass();
        Field[] fields = clz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                String value = String.valueOf(field.get(params));
                if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                    builder.add(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        FormBody formBody = builder.build();
        // For example, url order/list becomes ApiConstants.WWW_BASE_URL followed by order/list,
        // with no separator added.
        url = ApiConstants.WWW_BASE_URL + url;
        Ulog.e("zcx", "*******MyOkHttpUtils 请求参数*******" + url + "\n" + formBody);

        OkHttpClient.Builder okBuilder = new OkHttpClient().newBuilder();
        okBuilder.connectTimeout(20, TimeUnit.SECONDS);//设置超时时间
        okBuilder.readTimeout(20, TimeUnit.SECONDS);//设置超时时间
        client = okBuilder.build();
        Request.Builder request_builder = new Request.Builder();
        request_builder.url(url);
        request_builder.post(formBody);
        request_builder.header("token", SharePreferenceUtils.getString(context, "token", ""));
        Request request = request_builder.build();
        Call call = client.newCall(request);
        List<Call> calls = callsByListener.get(listener);
        if (calls == null) calls = new ArrayList<>();
        calls.add(call);
        callsByListener.put(listener, calls);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (dialog != null) {
                    dialog.dissmissAll();
                    dialog.setAnimType(0);
                }
                e.printStackTrace();
                Ulog.e("zcx", "*******MyOkHttpUtils 请求失败*******" + e.toString().trim());
                listener.onError(e, t);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Ulog.e("zcx", "*******MyOkHttpUtils 请求成功*******");
                String result = response.body().string();
                Ulog.e("zcx", result);
                if (dialog != null) {
                    dialog.dissmissAll();
                    dialog.setAnimType(0);
                }
                try {
                    result = result.replaceAll("(?<!\\\\)\"\"", "null");
                    T t1 = (T) gson.fromJson(result, t.getClass());
                    listener.onSuccess(t1);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(e, t);
                }
            }
        });
    }

    /**
     * Downloads url to filePath with no network check, dialog or token header. listener only
     * serves as the key under which the call is stored for cancelForListener; all results go to
     * downloadListener.
     */
    public void download(String url, final String filePath, ResponseCallback listener, DownloadListener downloadListener) {
        Request.Builder request_builder = new Request.Builder();
        request_builder.url(url);
        Request request = request_builder.build();
        OkHttpClient.Builder okBuilder = new OkHttpClient().newBuilder();
        okBuilder.connectTimeout(20, TimeUnit.SECONDS);//设置超时时间
        // The 60 second read timeout applies between reads, which gives large files more time than
        // the 20 seconds used for posts.
        okBuilder.readTimeout(60, TimeUnit.SECONDS);//设置超时时间
        client = okBuilder.build();
        Call call = client.newCall(request);
        List<Call> calls = callsByListener.get(listener);
        if (calls == null) calls = new ArrayList<>();
        calls.add(call);
        callsByListener.put(listener, calls);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                downloadListener.onFailure();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // The target path comes from FilePathUtil.recreateFile before the body is read.
                String savePath = FilePathUtil.recreateFile(filePath);

                try {
                    is = response.body().byteStream();
                    // An HTTP error status is a failed download, not a file to save.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long total = response.body().contentLength();
                    File file = new File(savePath);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    // Copies 2048 bytes at a time until read returns -1 at the end of the stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Float division keeps small ratios from truncating to 0. For example, sum
                        // 1024 of total 4096 gives 25. An unknown length (-1) reports no progress.
                        int progress = (int) (sum * 1.0f / total * 100);
                        if (total > 0) downloadListener.onProgress(progress);
                    }
                    fos.flush();
                    // onFinish runs only after the whole body has been written and flushed; the
                    // streams are closed afterwards in finally.
                    downloadListener.onFinish(file);
                } catch (Exception e) {
                    // Any exception during reading or writing, including the HTTP status check,
                    // ends in a single onFailure call with no detail.
                    downloadListener.onFailure();
                } finally {
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });

    }

    //上传文件
    public void uploadWithUserId(Context context, String requestUrl, final T t, String userId, final PagedCallback<T> listener, final MyProgressDialog dialog, List<String> listFile, String keyName, final int page, final int pageSize) {
        // Uploads each path in listFile as a multipart part named keyName, next to a userId text
        // part, with the stored token header. page and pageSize are not sent; they only come back
        // in the callback so the caller can match the reply to its request.
        if (!isNetworkAvailable(context)) {
            Toast.makeText(context, "网络不给力，请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }
        if (dialog != null) {
            dialog.showAll();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("userId", userId);
        // Each file is a separate part, so several paths give several parts that share the name
        // keyName, each labelled with its own file name.
        for (String filePath : listFile) {
            File file = new File(filePath);
            builder.addPart(MultipartBody.Part.createFormData(keyName, file.getName(), RequestBody.create(MultipartBody.FORM, file)));
        }
        Ulog.e("zcx", "*******MyOkHttpUtils 请求参数*******" + requestUrl + "\n");

        OkHttpClient.Builder okBuilder = new OkHttpClient().newBuilder();
        // Uploads get 60 second connect and read timeouts.
        okBuilder.connectTimeout(60, TimeUnit.SECONDS);//设置超时时间
        okBuilder.readTimeout(60, TimeUnit.SECONDS);//设置超时时间
        client = okBuilder.build();
        Request.Builder request_builder = new Request.Builder();
        request_builder.url(requestUrl);
        request_builder.post(builder.build());
        request_builder.header("token", SharePreferenceUtils.getString(context, "token", ""));
        Request request = request_builder.build();
        Call call = client.newCall(request);
        // Upload calls are tracked in callsByCallback, so only cancelForCallback cancels them.
        List<Call> calls = callsByCallback.get(listener);
        if (calls == null) calls = new ArrayList<>();
        calls.add(call);
        callsByCallback.put(listener, calls);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (dialog != null) {
                    dialog.dissmissAll();
                    dialog.setAnimType(0);
                }
                e.printStackTrace();
                Ulog.e("zcx", "*******MyOkHttpUtils 请求失败*******" + e.toString());
                listener.onError(e, t, page, pageSize);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Ulog.e("zcx", "*******MyOkHttpUtils 请求成功*******");
                String result = response.body().string();
                Ulog.e("zcx", result);
                if (dialog != null) {
                    dialog.dissmissAll();
                    dialog.setAnimType(0);
                }
                try {
                    // Unlike the form posts, no empty-string rewrite happens here, so the body is
                    // parsed as it was received.
                    T t1 = (T) gson.fromJson(result, t.getClass());
                    listener.onSuccess(t1, page, pageSize);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(e, t, page, pageSize);
                    // A toast needs a Looper, which this OkHttp thread lacks, so it is shown on the
                    // main one.
                    new Handler(Looper.getMainLooper()).post(() -> ToastUtil.showLong(context, t.getClass() + " ,服务端数据解析异常"));
                }
            }
        });
    }

    /**
     * Same as uploadWithUserId, except that the text part is named code and holds code instead of
     * userId.
     */
    public void uploadWithCode(Context context, String requestUrl, final T t, String code, final PagedCallback<T> listener, final MyProgressDialog dialog, List<String> listFile, String keyName, final int page, final int pageSize) {
        if (!isNetworkAvailable(context)) {
            Toast.makeText(context, "网络不给力，请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }
        if (dialog != null) {
            dialog.showAll();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("code", code);
        for (String filePath : listFile) {
            File file = new File(filePath);
            builder.addPart(MultipartBody.Part.createFormData(keyName, file.getName(), RequestBody.create(MultipartBody.FORM, file)));
        }
        Ulog.e("zcx", "*******MyOkHttpUtils 请求参数*******" + requestUrl + "\n");

        OkHttpClient.Builder okBuilder = new OkHttpClient().newBuilder();
        okBuilder.connectTimeout(60, TimeUnit.SECONDS);//设置超时时间
        okBuilder.readTimeout(60, TimeUnit.SECONDS);//设置超时时间
        client = okBuilder.build();
        Request.Builder request_builder = new Request.Builder();
        request_builder.url(requestUrl);
        request_builder.post(builder.build());
        request_builder.header("token", SharePreferenceUtils.getString(context, "token", ""));
        Request request = request_builder.build();
        Call call = client.newCall(request);
        List<Call> calls = callsByCallback.get(listener);
        if (calls == null) calls = new ArrayList<>();
        calls.add(call);
        callsByCallback.put(listener, calls);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (dialog != null) {
                    dialog.dissmissAll();
                    dialog.setAnimType(0);
                }
                e.printStackTrace();
                Ulog.e("zcx", "*******MyOkHttpUtils 请求失败*******" + e.toString());
                listener.onError(e, t, page, pageSize);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Ulog.e("zcx", "*******MyOkHttpUtils 请求成功*******");
                String result = response.body().string();
                Ulog.e("zcx", result);
                if (dialog != null) {
                    dialog.dissmissAll();
                    dialog.setAnimType(0);
                }
                try {
                    T t1 = (T) gson.fromJson(result, t.getClass());
                    listener.onSuccess(t1, page, pageSize);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(e, t, page, pageSize);
                    // As in uploadWithUserId, the toast is posted to the main thread after onError
                    // has run.
                    new Handler(Looper.getMainLooper()).post(() -> ToastUtil.showLong(context, t.getClass() + " ,服务端数据解析异常"));
                }
            }
        });
    }

    /**
     * All three callbacks run on the OkHttp thread. onProgress gets a percentage, and onFailure
     * covers network errors, HTTP error statuses and write errors.
     */
    public static interface DownloadListener {
        public void onProgress(int progress);

        public void onFailure();

        public void onFinish(File file);
    }

    /**
     * Removes the listener's call list and cancels each call in it; a call still running then ends
     * in onFailure, which reports onError to the listener.
     */
    public void cancelForCallback(PagedCallback listener) {
        if (callsByCallback.containsKey(listener)) {
            List<Call> calls = callsByCallback.remove(listener);
            if (calls == null) calls = new ArrayList<>();
            for (Call call : calls) {
                if (call != null) call.cancel();
            }
        }
    }

    /**
     * Same as cancelForCallback, but for calls from the form posts and download; a listener with
     * no recorded calls is ignored.
     */
    public void cancelForListener(ResponseCallback listener) {
        if (callsByListener.containsKey(listener)) {
            List<Call> calls = callsByListener.remove(listener);
            if (calls == null) calls = new ArrayList<>();
            for (Call call : calls) {
                if (call != null) call.cancel();
            }
        }
    }
}
