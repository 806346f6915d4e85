/*
 * Base activity that subclasses extend. onCreate locks portrait, registers the instance with
 * BaseApplication under its simple class name and builds a Gson with MyTypeAdapterFactory. It then
 * calls setContent, initTitle and the init hook chain (getBundle, initView, initHttpCallBack,
 * initAdapter, initListener, initData) in that order. A shared title bar is bound by view id, and
 * its clicks are throttled through FastClickUtils and routed to onBackClick, onLeftTopClick and
 * onRightTopClick. Network results come through mUserCallBack into onMsgResponse or onHttpError.
 * The activity subscribes to EventBus from onStart and releases requests, dialogs, handler,
 * registry entry and subscription in onDestroy.
 */
package com.jallerio.yongcheuser.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import app.http.callback.HttpClient;
import app.http.callback.PagedCallback;
import app.http.callback.ResponseCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.event.EventMessage;
import com.jallerio.yongcheuser.utils.FastClickUtils;
import com.jallerio.yongcheuser.utils.MyTypeAdapterFactory;
import com.jallerio.yongcheuser.view.MyProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: activity基类
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Optional dialog a subclass may assign; onDestroy cancels it and clears the field.
     */
    protected AppCompatDialog customDialog;
    public ImageView iv_back, iv_title_right_one, iv_title_right_two, iv_title_right_three;
    private ImageView iv_backtwo;
    public TextView tv_title, tv_title_right_one;
    /**
     * Created lazily by getHandler; onDestroy drops its pending messages and nulls it.
     */
    public Handler baseHandler;
    public Gson gson;
    public MyProgressDialog myProgressDialog;
    TextView tv_left;
    /**
     * Set in onCreate and used to register this activity there and remove it again in onDestroy.
     */
    public BaseApplication kApp;
    /**
     * Intent extras copied by getBundle; null when the intent carries no extras.
     */
    public Bundle baseBundle;
    /**
     * Pixel size of the default display, filled only when getScreenWithHeight is called.
     */
    public int width;
    public int height;
    /**
     * Built once by initHttpCallBack; requests made with it are cancelled in onDestroy.
     */
    public ResponseCallback<Object> mUserCallBack;
    /**
     * Not assigned in this class; if a subclass sets it, onDestroy cancels its requests through
     * cancelForCallback.
     */
    public PagedCallback<Object> mFileCallBack;
    LinearLayout lin_title;
    private RelativeLayout title_relativeLayout;
    private InputMethodManager inputMethodManager;
    EventBus eventBus;

    /**
     * Lazily caches the default EventBus so that register, isRegistered and unregister all use the
     * same instance.
     */
    protected EventBus getEventBus() {
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
        }
        return eventBus;
    }

    /**
     * With dark true, asks for dark status bar icons on a light bar, only on API 23 and above;
     * older versions are left as they were. With dark false, the light-bar flag is cleared by
     * replacing all flags with fullscreen layout and stable layout, on any version.
     */
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {//设置白底黑字状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {//清除白底黑字状态栏
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Looks up the platform status_bar_height dimension; getIdentifier returns 0 when it is
     * missing, and the method then returns 0.
     */
    public int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * requestWindowFeature throws once content has been added, so call this before the layout is
     * set, for example at the start of an overridden setContent.
     */
    public void setFullScreen() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and before any layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        kApp = (BaseApplication) getApplication();
        // addActivity finishes any earlier instance stored under the same name, so at most one
        // activity per simple class name stays registered.
        kApp.addActivity(getClass().getSimpleName(), this);
        gson = new GsonBuilder().registerTypeAdapterFactory(new MyTypeAdapterFactory())
                .create();

        // setContent must inflate the layout before initTitle, because initTitle finds the title
        // bar views by id; without a layout they stay null and the null-checking title setters do
        // nothing.
        setContent();
        initTitle("");
        //初始化界面上的需要的控件、适配器、网络、监听等操作
        init();
        // Used by hideKeyboard, which skips hiding while this field is still null.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * Each view is looked up only while its field is null, so a repeated call reuses views already
     * found and retries only missing ones. A null or empty title clears the text, and each title
     * view found gets this activity as its click listener.
     */
    public void initTitle(String title) {
        if (lin_title == null)
            lin_title = findViewById(R.id.lin_title);
        if (iv_back == null)
            iv_back = findViewById(R.id.iv_back);
        if (iv_backtwo == null)
            iv_backtwo = findViewById(R.id.iv_backtwo);
        if (title_relativeLayout == null)
            title_relativeLayout = findViewById(R.id.title_RelativeLayout);
        if (tv_left == null)
            tv_left = findViewById(R.id.tv_left);
        if (tv_title == null)
            tv_title = findViewById(R.id.tv_title);
        if (iv_title_right_one == null)
            iv_title_right_one = findViewById(R.id.iv_title_right_one);
        if (iv_title_right_two == null)
            iv_title_right_two = findViewById(R.id.iv_title_right_two);
        if (tv_title_right_one == null) {
            tv_title_right_one = findViewById(R.id.tv_title_right_one);
        }
        if (iv_title_right_three == null) {
            iv_title_right_three = findViewById(R.id.iv_title_right_three);
        }
        if (!TextUtils.isEmpty(title)) {
            setTitleName(title);
        } else {
            setTitleName("");
        }
        setTitleListener();
    }

    /**
     * 设置状态栏颜色
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. Below
        // API 21 nothing happens, and any failure, such as a bad color resource id, is caught and
        // only printed.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载布局
     */
    protected void setContent() {
    }

    /**
     * 初始化视图控件、adapter、网络、监听等操作
     */
    protected void init() {
        // Order matters: extras are read first so initView and the later steps can use baseBundle,
        // and the callback and progress dialog exist before initData runs.
        getBundle();
        initView();
        initHttpCallBack();
        initAdapter();
        initListener();
        initData();
    }

    /**
     * If getIntent returns null, baseBundle keeps its previous value.
     */
    protected Bundle getBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            baseBundle = intent.getExtras();
        }
        return baseBundle;
    }

    protected void initView() {

    }

    protected void initAdapter() {

    }

    protected void initListener() {

    }

    protected void initData() {

    }

    /**
     * Turns on StrictMode for the calling thread's disk and network access, only logging those
     * violations. For the whole VM, a leaked SQLite object or unclosed closable object is logged
     * and then kills the process.
     */
    public void Exception() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork() // 这里可以替换为detectAll()
                .penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
                .penaltyLog().penaltyDeath().build());
    }

    /**
     * Adds to the existing top margin rather than replacing it, so repeated calls accumulate: 10px
     * plus 24 gives 34. The view's layout params must be LinearLayout.LayoutParams, or the cast
     * throws ClassCastException.
     */
    public void addMarginTopToContentChild(View topView, int marginTop) {
        if (topView == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        layoutParams.topMargin += marginTop;
        topView.setLayoutParams(layoutParams);
    }

    /**
     * Bound to the main looper, so posted work and onHandlerMessage run on the UI thread whichever
     * thread calls this. After onDestroy nulls the field, a later call creates a fresh handler.
     */
    public Handler getHandler() {
        if (baseHandler == null) {
            baseHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    onHandlerMessage(msg);
                }
            };
        }
        return baseHandler;
    }

    public void onHandlerMessage(Message msg) {
    }

    @Override
    public void setTitleColor(int colorId) {
        if (title_relativeLayout != null) {
            title_relativeLayout.setBackgroundColor(getResources().getColor(colorId));
        }
    }

    public void setTitleLeft(String leftText) {
        if (tv_left != null) {
            tv_left.setText(leftText);
            tv_left.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftBackImg(Drawable drawable) {
        if (iv_back != null) {
            iv_back.setImageDrawable(drawable);
        }
    }

    /**
     * Creates the shared callback and progress dialog only once; later calls keep the existing
     * instances.
     */
    public void initHttpCallBack() {
        if (mUserCallBack == null) {
            mUserCallBack = new ResponseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    // Success results are moved to the UI thread because onMsgResponse shows
                    // toasts. Any exception from it is caught and printed, including a cast
                    // failure or the NullPointerException that a null result code causes in its
                    // switch.
                    runOnUiThread(() -> {
                        try {
                            onMsgResponse(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }

                @Override
                public void onRawSuccess(String s) {
                    // Unlike onSuccess, the raw string goes straight to the String overload of
                    // onMsgResponse on the calling thread, with no thread switch.
                    try {
                        onMsgResponse(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e, Object tag) {
                    // Posted through the main-looper handler so onHttpError overrides run on the
                    // UI thread.
                    getHandler().post(() -> {
                        onHttpError(e, tag);
                    });
                }
            };
        }
        if (myProgressDialog == null) {
            myProgressDialog = new MyProgressDialog(this, R.style.progressDialog);
        }
    }

    private void setTitleListener() {
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        if (iv_backtwo != null) {
            iv_backtwo.setOnClickListener(this);
        }
        if (tv_left != null) {
            tv_left.setOnClickListener(this);
        }
        if (iv_title_right_one != null) {
            iv_title_right_one.setOnClickListener(this);
        }
        if (tv_title_right_one != null) {
            tv_title_right_one.setOnClickListener(this);
        }
        if (iv_title_right_two != null) {
            iv_title_right_two.setOnClickListener(this);
        }
        if (iv_title_right_three != null) {
            iv_title_right_three.setOnClickListener(this);
        }
    }

    /**
     * No null check: the layout must contain iv_title_right_one, otherwise this throws
     * NullPointerException.
     */
    public void showRightOneTitle(int resId) {
        iv_title_right_one.setVisibility(View.VISIBLE);
        iv_title_right_one.setImageResource(resId);
    }

    /**
     * setTextSize(float) takes the size in sp units.
     */
    public void showRightFourTitle(int visibility, String text, float size) {
        tv_title_right_one.setVisibility(visibility);
        tv_title_right_one.setText(text);
        tv_title_right_one.setTextSize(size);
    }

    /**
     * direction1 is a visibility constant applied to the first icon. direction2 equal to 1 shows
     * the second icon, and any other value hides it. Values other than 0 or 1 also hide the third
     * icon, while 0 and 1 leave it as it is; for example 2 hides both the second and the third
     * icon.
     */
    public void setRightTitleVisible(int direction1, int direction2) {
        iv_title_right_one.setVisibility(direction1);
        if (direction2 == 1) {
            iv_title_right_two.setVisibility(View.VISIBLE);
        } else {
            iv_title_right_two.setVisibility(View.GONE);
        }
        if (direction2 == 0 || direction2 == 1) {
        } else {
            iv_title_right_three.setVisibility(View.GONE);
        }
    }

    public void showRightTwoTitle(int resId, String text) {
        iv_title_right_two.setVisibility(View.VISIBLE);
        iv_title_right_two.setImageResource(resId);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
     * user still places the call.
     */
    protected void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Requires iv_title_right_three in the layout; makes it visible with the given image.
     */
    public void setRightIcon(int resId) {
        iv_title_right_three.setVisibility(View.VISIBLE);
        iv_title_right_three.setImageResource(resId);
    }

    private void setTitleName(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so it is guarded: EventBus throws if the same subscriber is
        // registered twice. Unregistering waits until onDestroy, so events still arrive while the
        // activity is stopped.
        if (!getEventBus().isRegistered(this))
            getEventBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * EventBus refuses to register a class without a subscriber method, and this one satisfies
     * that for every subclass. Being sticky, it receives the last posted EventMessage on the main
     * thread as soon as registration happens; subclasses override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMessage(EventMessage message) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * GONE hides the title container without keeping its space; lin_title must exist in the
     * layout.
     */
    public void setTopLin(boolean show) {
        if (show) {
            lin_title.setVisibility(View.VISIBLE);
        } else {
            lin_title.setVisibility(View.GONE);
        }
    }


    public void getScreenWithHeight() {//测量屏幕的宽和高
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = windowManager.getDefaultDisplay().getWidth();
        height = windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * On API 21 and above, clears translucency, lets content draw behind the status bar and paints
     * the bar transparent. On API 19 and 20 only the translucent flag is available; older versions
     * are unchanged.
     */
    protected void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 返回键交由onBackClick处理
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onBackPressed() {
        // The system back key goes to the same handler as the title back buttons.
        onBackClick();
    }

    /**
     * 左上角返回按钮，默认执行finish，子类可覆写方法控制是否finish
     */
    public void onBackClick() {
        finish();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens this app's system details page; the outcome comes back to onActivityResult with
     * request code 123.
     */
    protected void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * 无动画的跳转
     *
     * @param intent
     */
    public void startActivityNoAnim(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * 设置标题栏右侧的文字
     *
     * @param visibility 可见性
     * @param text      文字
     */
    public void showRightFourTitle(int visibility, String text) {
        // Requires tv_title_right_one in the layout; the text size stays as it is, unlike in the
        // three-argument overload.
        tv_title_right_one.setVisibility(visibility);
        tv_title_right_one.setText(text);
    }

    /**
     * 设置title左边文字的颜色
     */
    public void setTitleLeftColor(int resId) {
        if (tv_left != null) {
            tv_left.setTextColor(getResources().getColor(resId));
        }
    }

    /**
     * No null check: iv_back must exist in the layout.
     */
    public void setLeftBack(boolean show) {
        if (show) {
            iv_back.setVisibility(View.VISIBLE);
        } else {
            iv_back.setVisibility(View.GONE);
        }
    }

    /**
     * Records in serverException whether the last response was an error. A null response shows a
     * toast and sets the flag true. Result 40102 sets it true silently, 500 shows the server
     * message and sets it true, and any other code clears it. data must be a ServerResponse, or
     * the cast throws.
     */
    public void onMsgResponse(Object data) {
        //配置错误码信息
        ServerResponse response = (ServerResponse) data;
        if (response == null) {
            serverException = true;
            Toast.makeText(this, "服务端返回数据为空", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (response.result) {
            case "40102":
                serverException = true;
                break;
            case "500":
                // The empty-string prefix turns a null message into the text null instead of
                // failing.
                Toast.makeText(this, "" + response.message, Toast.LENGTH_SHORT).show();
                serverException = true;
                break;
            default:
                serverException = false;
        }
    }

    /**
     * Receives raw string bodies from onRawSuccess; the default does nothing.
     */
    public void onMsgResponse(String data) {

    }

    /**
     * Result of the most recent onMsgResponse(Object); starts false.
     */
    public boolean serverException;

    /**
     * Reached on the UI thread through getHandler; the default ignores the error.
     */
    public void onHttpError(Exception e, Object tag) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the soft keyboard is hidden when the focused view is an EditText
        // and the touch falls outside it. The event is still passed on, so the touched view
        // receives it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    View v = getCurrentFocus();
                    if (isShouldHideKeyboard(v, ev)) {
                        hideKeyboard(v.getWindowToken());
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds. The comparisons are
     * strict, so a touch exactly on an edge counts as outside. Example: a field at left 100, top
     * 200, 300 wide and 50 high spans x 100 to 400 and y 200 to 250, so a touch at (50, 220)
     * returns true. Views that are not EditText return false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            if (inputMethodManager != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard open if the user explicitly forced it open.
                inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A click goes on only when FastClickUtils.isFastClick returns true; otherwise it is
        // dropped.
        if (!FastClickUtils.isFastClick()) {
            return;
        }
        // Both back icons share onBackClick; the right-side controls map to 1 to 3 for the icons
        // and 4 for the text.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_backtwo:
                onBackClick();
                break;
            case R.id.iv_title_right_one:
                onRightTopClick(1);
                break;
            case R.id.iv_title_right_two:
                onRightTopClick(2);
                break;
            case R.id.iv_title_right_three:
                onRightTopClick(3);
                break;
            case R.id.tv_title_right_one:
                onRightTopClick(4);
                break;
            case R.id.tv_left:
                onLeftTopClick();
                break;
            default:
                break;
        }

    }

    public void onLeftTopClick() {

    }

    /**
     * i is 1, 2 or 3 for the right icons and 4 for the right text; the default does nothing.
     */
    public void onRightTopClick(int i) {

    }


    @Override
    protected void onDestroy() {
        // Outstanding requests are cancelled before the dialogs and handler their results would
        // use are released.
        if (mUserCallBack != null) {
            HttpClient.getInstance().cancelForListener(mUserCallBack);
        }
        if (mFileCallBack != null) {
            HttpClient.getInstance().cancelForCallback(mFileCallBack);
        }
        if (customDialog != null) {
            customDialog.cancel();
            customDialog = null;
        }
        if (myProgressDialog != null) {
            myProgressDialog.cancel();
            myProgressDialog = null;
        }
        if (baseHandler != null) {
            // Drops queued messages and posted runnables, including pending onHttpError posts.
            baseHandler.removeCallbacksAndMessages(null);
            baseHandler = null;
        }
        // Removed under the same simple class name that onCreate registered.
        kApp.removeActivity(getClass().getSimpleName());
        getEventBus().unregister(this);
        super.onDestroy();
    }
}
