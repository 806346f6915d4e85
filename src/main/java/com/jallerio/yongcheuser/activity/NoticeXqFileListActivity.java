/*
 * Shows one notice with its attachments in a ListView whose first row is an inflated header
 * holding the title, time, content and a loading tip. Loading takes two chained requests on the
 * shared mUserCallBack. initData asks for the config. The ConfigResult branch of onMsgResponse
 * then stores the file server base in uploadUrl and posts the notice-by-id request. The
 * NoticeBeanResult branch fills the header and turns each attachment into a NoticeXqBean with a
 * download URL. Tapping a file row opens images in ImageLookActivity, downloads known file types
 * to the app cache for FileDisplayActivity, and opens anything else in WebActivity.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.AppNoticeBean;
import com.jallerio.yongcheuser.bean.NoticeXqBean;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.ConfigResult;
import com.jallerio.yongcheuser.bean.result.NoticeBeanResult;
import com.jallerio.yongcheuser.http.file.FilePathUtil;
import com.jallerio.yongcheuser.utils.FileUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;
import com.jallerio.yongcheuser.view.MyProgressDialog;
import com.wang.avi.AVLoadingIndicatorView;

import app.lib.common.file.FileTypeMatcher;
import app.http.callback.HttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NoticeXqFileListActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpClient.DownloadListener{

    TextView titleView;
    TextView timeView;
    TextView pointView;
    TextView contentView;
    AVLoadingIndicatorView loadingView;
    TextView tipTextView;
    ListView fileListView;

    View headerView;

    FileListAdapter adapter;

    /**
     * Replaced in initData by the "id" extra that start puts in.
     */
    String noticeId = "";

    /**
     * Shared with the adapter: updateAdapter passes this same list, so the adapter reads the rows
     * added in onMsgResponse.
     */
    List<NoticeXqBean> noticeFiles = new ArrayList<>();
    private String uploadUrl;

    /**
     * Entry point that passes the notice id as the "id" extra read in initData.
     */
    public static void start(Activity activity, String id){
        Intent intent = new Intent(activity, NoticeXqFileListActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Drops the posted notice request if it is still queued, so it does not start after the
        // screen is finishing.
        getHandler().removeCallbacksAndMessages(null);
        noticeFiles = null;
        // Detaching the listener and adapter, then releasing the adapter's list and inflater,
        // leaves the ListView holding no references to this screen's data.
        if(fileListView != null) {
            fileListView.setOnItemClickListener(null);
            fileListView.setAdapter(null);
        }

        if(adapter != null){
            adapter.release();
            adapter = null;
        }
    }

    @Override
    protected void initData() {
        noticeId = getIntent().getStringExtra("id");
        // First of the two requests; the notice itself is requested only after this config reply
        // arrives, in the ConfigResult branch.
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.CONFIG, new ConfigResult(),
                new CommonParams(),

                mUserCallBack, myProgressDialog
        );

    }

    @Override protected void initListener() {
        fileListView.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        initTitle("公告详情");
        headerView = LayoutInflater.from(this)
                .inflate(R.layout.activity_notfiyxq, null);
        titleView = headerView.findViewById(R.id.title);
        pointView = headerView.findViewById(R.id.point);
        contentView = headerView.findViewById(R.id.content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        timeView = headerView.findViewById(R.id.time);
        tipTextView = headerView.findViewById(R.id.tip_text);
        loadingView = headerView.findViewById(R.id.tip_avi);
        fileListView = findViewById(R.id.file_list);
        // Adding the header makes it row 0, so each file row sits one position higher than its
        // index in noticeFiles; onItemClick relies on this.
        fileListView.addHeaderView(headerView);

        // Starts from an empty list, with the spinner and "加载中..." showing until a reply or an
        // error replaces them.
        noticeFiles.clear();
        loadingView.setVisibility(View.VISIBLE);
        tipTextView.setText("加载中...");
    }

    /**
     * Any HTTP error, for the config request or the notice request, hides the spinner and shows
     * "暂无数据".
     */
    @Override public void onHttpError(Exception exception, Object o) {
        loadingView.setVisibility(View.GONE);
        tipTextView.setText("暂无数据");
    }

    @Override protected void setContent() {
        setContentView(R.layout.activity_notfiy_filelist);
    }

    @Override
    public void onRightTopClick(int id) {
        // Only id 4 opens AfficheAdministerActivity; other ids are ignored.
        if(id == 4){
            AfficheAdministerActivity.start(this);
        }
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 1) {
            // 点击的是header，没有对应的文件
            return;
        }
        // Example: tapping the third file row at position 3 reads noticeFiles index 2.
        NoticeXqBean fileInfo = noticeFiles.get(position - 1/*有一头header所以id减去1*/);

        // The extension feeds the FileTypeMatcher check below. The image test instead looks for
        // ".jpg" or ".png" anywhere in the name, in all-lower or all-upper case only, so "a.JPG"
        // matches while "a.Jpg" falls through to the extension check.
        String extension = FileUtils.getFileType_common(fileInfo.getFilename());
        if (fileInfo.getFilename().contains(".jpg")
            || fileInfo.getFilename().contains(".png") || fileInfo.getFilename().contains(".JPG")
            || fileInfo.getFilename().contains(".PNG")) {
            // 如果是图片
            Intent intent = new Intent(this, ImageLookActivity.class);
            intent.putExtra("url", fileInfo.getFileurl());
            startActivity(intent);
        }else {
            if (FileTypeMatcher.match(extension) != null) {
                // Keeps only the last path segment, so "docs/a.pdf" becomes "a.pdf" and is written
                // directly in the cache directory; empty, "." and ".." names stop here with no
                // download.
                String localName = new File(fileInfo.getFilename()).getName();
                if (localName.isEmpty() || ".".equals(localName) || "..".equals(localName)) {
                    return;
                }
                // The dialog is closed in onFinish for a non-empty file, in onFailure, or in
                // onStop.
                if (null != myProgressDialog) {
                    myProgressDialog.showAll();
                }

                String path = FilePathUtil.getAppCachePath() + File.separator + localName;
                // 下载到本地缓存目录
                HttpClient.getInstance().download(fileInfo.getFileurl(), path, mUserCallBack, this);
            }else {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", fileInfo.getFileurl());
                startActivity(intent);
            }
        }
    }

    @Override public void onMsgResponse(Object o) {
        super.onMsgResponse(o);
        if (o instanceof NoticeBeanResult) {
            NoticeBeanResult noticeResult = (NoticeBeanResult) o;
            // Only the result "200" counts as success; any other value toasts the server message
            // and shows "暂无数据".
            if (noticeResult.result.equals("200")) {
                AppNoticeBean notice = noticeResult.data;
                titleView.setText(notice.getTitle());
                timeView.setText("发布时间：" + notice.getCreateDate());
                contentView.setText(notice.getContent());
                pointView.setText("");
                if (notice.fileList != null) {
                    for (int i = 0; i < notice.fileList.size(); i++) {
                        AppNoticeBean.FileBean fileBean = notice.fileList.get(i);
                        NoticeXqBean xqBean = new NoticeXqBean();
                        xqBean.setFilename(fileBean.getAttachName());
                        // Example: base U and attachment id 7 give U + "/downloadFile?attachId=7",
                        // since File.separator is "/" on Android.
                        xqBean.setFileurl(uploadUrl + File.separator + "downloadFile?attachId=" + fileBean.id);
                        noticeFiles.add(xqBean);
                    }
                }
                // Called even when the notice has no attachments, which leaves only the header in
                // the list.
                updateAdapter(noticeFiles);
                loadingView.setVisibility(View.GONE);
                tipTextView.setText("");
            } else {
                ToastUtil.showShort(this, noticeResult.message);
                loadingView.setVisibility(View.GONE);
                tipTextView.setText("暂无数据");
            }
        } else if (o instanceof ConfigResult) {
            ConfigResult configResult = (ConfigResult) o;

            // The key is read only when the config map is non-empty; otherwise uploadUrl keeps its
            // earlier value, which is null on the first load.
            if(configResult.data != null && configResult.data.size() > 0){
                uploadUrl = configResult.data.get("file.upload.url");
            }

            // Queued on the handler, where finish() can still remove it before it runs.
            getHandler().post(new Runnable() {
                @Override public void run() {
                    CommonParams params = new CommonParams();
                    params.oaNotifyId = noticeId;
                    HttpClient.getInstance().postFieldsWithBaseUrl(NoticeXqFileListActivity.this, ApiConstants.OA_NOTIFY_BY_ID, new NoticeBeanResult(), params, mUserCallBack, myProgressDialog);
                }
            });

        }
    }

    private void updateAdapter(List<NoticeXqBean> resList) {
        // The first call creates and sets the adapter; later calls swap in the list and notify the
        // ListView.
        if (adapter == null) {
            adapter = new FileListAdapter(this, resList);
            fileListView.setAdapter(adapter);
        } else {
            adapter.updateItems(resList);
        }
    }

    /**
     * Stored in each row's tag so that recycled rows skip findViewById.
     */
    static class FileViewHolder {
        TextView fileNameView;
    }

    static class FileListAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<NoticeXqBean> items;

        FileListAdapter(Context context, List<NoticeXqBean> items) {
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        void updateItems(List<NoticeXqBean> resList) {
            this.items = resList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FileViewHolder holder = null;
            // New rows are inflated with attachToRoot false because the ListView adds them itself;
            // recycled rows reuse the holder from their tag.
            if (convertView == null) {
                holder = new FileViewHolder();
                convertView = inflater.inflate(R.layout.item_gsdtfilelist, parent, false);
                holder.fileNameView = convertView.findViewById(R.id.file);
                convertView.setTag(holder);
            } else {
                holder = (FileViewHolder) convertView.getTag();
            }

            NoticeXqBean fileInfo = items.get(position);
            holder.fileNameView.setText(fileInfo.getFilename());
            return convertView;
        }

        /**
         * Called from finish() to drop the list and inflater references.
         */
        void release() {
            items = null;
            inflater = null;
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFinish(File response) {
        // Only a file that exists and is non-empty is opened; a missing or empty file leaves the
        // dialog for onStop to close.
        if(response != null && response.exists() && response.length() > 0){
            FileDisplayActivity.start(this, response.getAbsolutePath(), "附件详情", 1);
            if (null != myProgressDialog) {
                myProgressDialog.dissmissAll();
                myProgressDialog.setAnimType(0);
            }
        }
    }

    @Override
    public void onFailure() {
        if (null != myProgressDialog) {
            myProgressDialog.dissmissAll();
            myProgressDialog.setAnimType(0);
        }
    }

    @Override
    protected void onStop() {
        // Closes the download dialog whenever the screen leaves view, which covers downloads that
        // never report back.
        super.onStop();
        if (null != myProgressDialog) {
            myProgressDialog.dissmissAll();
            myProgressDialog.setAnimType(0);
        }
    }
}
