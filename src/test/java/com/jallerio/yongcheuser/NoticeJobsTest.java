/*
 * Robolectric tests that drive the notice screens against the test server. The notice list loads
 * ten rows per page and fetches the next page when scrolled to its end. A search typed into it
 * replaces the rows once the input has settled. The attachments of one notice each open a viewer
 * chosen by their kind, and the plain viewer screens show or load what their intent carries. The
 * tests share waitFor, click and texts with AppTestBase, and open and started with
 * AccountJobsTest.
 */
package com.jallerio.yongcheuser;

import static com.jallerio.yongcheuser.AccountJobsTest.open;
import static com.jallerio.yongcheuser.AccountJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jallerio.yongcheuser.activity.AddAfficheAdministerActivity;
import com.jallerio.yongcheuser.activity.AfficheAdministerActivity;
import com.jallerio.yongcheuser.activity.FileDisplayActivity;
import com.jallerio.yongcheuser.activity.ImageLookActivity;
import com.jallerio.yongcheuser.activity.NoticeWebActivity;
import com.jallerio.yongcheuser.activity.NoticeXqFileListActivity;
import com.jallerio.yongcheuser.activity.PdfLookActivity;
import com.jallerio.yongcheuser.activity.WebActivity;
import com.jallerio.yongcheuser.activity.X5WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Notices: the paged and searchable list, a notice's attachments and the viewer screens. */
public class NoticeJobsTest extends AppTestBase {

    /**
     * Prefix of every attachment download address; an attachment id appended to it, such as "a2",
     * is the URL a viewer should receive.
     */
    private static final String DOWNLOAD = "http://www.carservice.example/file/downloadFile?attachId=";
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void noticeListPagesSearchesAndOpensANotice() {
        // setup() runs the activity through create, start, resume and visible, so the list request
        // has already been sent before the first wait.
        AfficheAdministerActivity list = Robolectric.buildActivity(AfficheAdministerActivity.class,
                new Intent(app, AfficheAdministerActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rec_affiche);
        // Ten rows is one full first page; a smaller count here means the paging size or the
        // seeded notices changed.
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 10);

        // The click goes to the row's container view rather than the row itself, because the
        // container carries the listener that opens the notice with its id ("n01" for the first
        // row).
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_ad_container));
        Intent notice = started("notice screen");
        assertEquals(NoticeXqFileListActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("n01", notice.getStringExtra("id"));

        // Scrolling to the tenth loaded row reaches the list's end and asks for the next page. The
        // two seconds of idling let the smooth scroll finish first, and the count of 12 shows that
        // page holds two notices.
        rv.smoothScrollToPosition(9);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 12);

        EditText search = list.findViewById(R.id.edt_search);
        // Setting "年" and then "年检" without idling in between means only the settled text should
        // be searched after the 600 ms idle; the single hit is the vehicle inspection notice.
        search.setText("年");
        search.setText("年检");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor("search result", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(list).contains("车辆年检提醒"));

        search.setText("车");                            // 11 notices, the next page holds the last
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor("search result", () -> rv.getAdapter().getItemCount() == 10);
        // Search results page like the plain list: ten rows first, and scrolling to the end
        // appends the eleventh.
        rv.smoothScrollToPosition(9);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor("second search page", () -> rv.getAdapter().getItemCount() == 11);
    }

    @Test
    public void attachmentsOpenByTheirKind() throws Exception {
        Intent it = new Intent(app, NoticeXqFileListActivity.class).putExtra("id", "n01");
        NoticeXqFileListActivity notice = Robolectric.buildActivity(NoticeXqFileListActivity.class, it).setup().get();
        ListView files = notice.findViewById(R.id.file_list);
        // The notice n01 has five attachments. Once they arrive, the notice title is shown and the
        // loading text and its indicator are gone.
        waitFor("attachments", () -> files.getCount() == 5);
        assertTrue(texts(notice).contains("关于规范公务用车管理的通知"));
        assertFalse(texts(notice).contains("加载中..."));
        assertEquals(View.GONE, notice.findViewById(R.id.tip_avi).getVisibility());

        // Position 1 is a PDF, which is downloaded first; the started intent's "file_name" holds
        // the local path. Reading it as ISO-8859-1 maps each byte to one char, so the "%PDF" file
        // header compares exactly.
        files.performItemClick(null, 1, 1);
        Intent shown = started("pdf downloaded");
        File pdf = new File(shown.getStringExtra("file_name"));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        FileDisplayActivity display = open(FileDisplayActivity.class, shown);
        assertTrue(texts(display).contains("附件详情"));

        // An image is not downloaded here; the image viewer gets the remote address of attachment
        // a2.
        files.performItemClick(null, 2, 2);
        Intent image = started("image viewer");
        assertEquals(DOWNLOAD + "a2", image.getStringExtra("url"));
        open(ImageLookActivity.class, image);

        // Position 4 goes to the generic web screen, which loads the download address of a4
        // straight into its WebView.
        files.performItemClick(null, 4, 4);
        Intent web = started("web viewer");
        WebActivity page = open(WebActivity.class, web);
        assertEquals(DOWNLOAD + "a4", Shadows.shadowOf((WebView) page.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void viewerScreensShowWhatTheyAreGiven() {
        // The add-notice form is only checked for its cancel button, which finishes the screen.
        AddAfficheAdministerActivity add = Robolectric.buildActivity(AddAfficheAdministerActivity.class,
                new Intent(app, AddAfficheAdministerActivity.class)).setup().get();
        click(add.findViewById(R.id.tv_cancel));
        assertTrue(add.isFinishing());

        Intent noticeWeb = new Intent(app, NoticeWebActivity.class).putExtra("notice_url", "http://www.carservice.example/n01");
        NoticeWebActivity nw = Robolectric.buildActivity(NoticeWebActivity.class, noticeWeb).setup().get();
        assertEquals("http://www.carservice.example/n01", Shadows.shadowOf((WebView) nw.findViewById(R.id.wv_notice_web)).getLastLoadedUrl());
        // The title bar's right button of the notice web page leads to the notice list.
        click(nw.findViewById(R.id.tv_title_right_one));
        assertEquals(AfficheAdministerActivity.class.getName(), nextStarted().getComponent().getClassName());

        // X5WebActivity shows the "title" extra and loads the "url" extra unchanged, even a bare
        // document name like this one.
        Intent x5 = new Intent(app, X5WebActivity.class).putExtra("url", "yszc.docx").putExtra("title", "隐私政策");
        X5WebActivity xw = Robolectric.buildActivity(X5WebActivity.class, x5).setup().get();
        assertTrue(texts(xw).contains("隐私政策"));
        assertEquals("yszc.docx", Shadows.shadowOf((WebView) xw.findViewById(R.id.wv_content)).getLastLoadedUrl());

        Intent pdf = new Intent(app, PdfLookActivity.class).putExtra("url", DOWNLOAD + "a1");
        PdfLookActivity pl = Robolectric.buildActivity(PdfLookActivity.class, pdf).setup().get();
        // Only the end of the loaded URL is checked, so the PDF screen may put anything in front
        // of the address it was given.
        assertTrue(Shadows.shadowOf((WebView) pl.findViewById(R.id.jsWebView)).getLastLoadedUrl().endsWith(DOWNLOAD + "a1"));
    }
}
