/*
 * Follows one article through the discover feed against a backend started fresh for the test.
 * open() taps the feed row, fetches the URL that the WebView was asked to load, and then calls
 * onPageFinished itself; publish() types into the comment dialog and sends. The test checks each
 * like and comment both on screen and in the backend's tables, then reopens the article to check
 * that its counts were kept.
 */
package com.garviro.plus.project.boss.fragment.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The job "an article": from the feed, the article with its counts, a like, a comment, a reply to
 * the comment and to the reply's quote, a comment's like; the counts follow when it opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobTest {

    /**
     * open() uses this title both to find the feed row and to confirm the detail screen has
     * loaded.
     */
    private static final String TITLE = "春季空调清洗正当时";

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = FindScreens.home();
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void anArticleIsReadLikedAndCommentedOn() throws Exception {
        RecyclerView feed = FindScreens.discover(activity).getView().findViewById(R.id.rcFindBom);
        View article = open(feed);
        assertTrue(Person.texts(article).contains("来源: 运营部"));
        // The look count is 1 after the first open and must be 2 after the second open, near the
        // end.
        assertEquals("1", text(article, R.id.tvLookNum));

        Person.tap(article.findViewById(R.id.rlGood));
        AppStart.waitFor("the like counted", () -> "1".equals(text(article, R.id.tvGoodNumber)));
        assertEquals(1, backend.table("article_praise").size());

        Person.tap(article.findViewById(R.id.llWriteComment));
        publish("讲得很实用");
        RecyclerView comments = article.findViewById(R.id.rcFindInfo);
        AppStart.waitFor("the comment", () -> Person.row(comments, "讲得很实用") != null);

        // Tapping a comment's row opens a reply to it, and the reply must show the comment quoted
        // after an "@name:" prefix.
        Person.tap(Person.row(comments, "讲得很实用"));
        publish("谢谢支持");
        AppStart.waitFor("the reply", () -> Person.row(comments, "谢谢支持") != null);
        View reply = Person.row(comments, "谢谢支持");
        assertTrue(Person.texts(reply).contains("@Zhang San:讲得很实用"));

        Person.tap(reply.findViewById(R.id.llEndComment));
        publish("再补充一点");
        AppStart.waitFor("the reply to the quote", () -> Person.row(comments, "再补充一点") != null);
        List<Map<String, Object>> stored = backend.table("article_comment");
        assertEquals(3, stored.size());
        // Both the reply and the reply to its quote are stored with the first comment's c_id as
        // fid, so a reply to a reply still hangs off the first comment.
        assertEquals(stored.get(0).get("c_id"), stored.get(1).get("fid"));
        assertEquals(stored.get(0).get("c_id"), stored.get(2).get("fid"));

        // The list is scrolled to its last item on each poll, because the first comment sits at
        // the end and a RecyclerView only binds the rows in view.
        AppStart.waitFor("the first comment, at the end", () -> {
            comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
            return Person.row(comments, "讲得很实用") != null;
        });
        View first = Person.row(comments, "讲得很实用");
        Person.tap(first.findViewById(R.id.llLike));
        // The row is fetched again on each poll, since the row view found before the tap can be
        // rebound to other data.
        AppStart.waitFor("the comment's like", () -> "1".equals(text(Person.row(comments, "讲得很实用"), R.id.tvLikeNumber)));
        assertEquals(1, backend.table("comment_praise").size());

        // Open it again: read twice, liked, three comments.
        Person.tap(article.findViewById(R.id.ivBack));
        // The test waits for the detail screen to go away before reopening, otherwise open()'s
        // wait for FindInfoFragment would pass on the old screen.
        AppStart.waitFor("the feed again", () -> !(AppStart.shown(activity) instanceof FindInfoFragment));
        View again = open(feed);
        assertEquals("3", text(again, R.id.tvCommentNum));
        assertEquals("2", text(again, R.id.tvLookNum));
        assertEquals("1", text(again, R.id.tvGoodNum));
    }

    /** Taps the article in the feed; its page loads (the test stands for the web engine). */
    private View open(RecyclerView feed) throws Exception {
        AppStart.waitFor("the article in the feed", () -> Person.row(feed, TITLE) != null);
        AppStart.pause();
        Person.tap(Person.row(feed, TITLE));
        AppStart.waitFor("the article", () -> AppStart.shown(activity) instanceof FindInfoFragment);
        View screen = AppStart.shown(activity).getView();
        RelativeLayout page = screen.findViewById(R.id.rlWebView);
        // The page's WebView is taken as the first child of rlWebView.
        WebView web = (WebView) page.getChildAt(0);
        // The last loaded URL stays null until the fragment asks the WebView to load a page.
        AppStart.waitFor("the article's page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is fetched over a real connection and the body is checked for the article text,
        // because the WebView itself renders nothing here.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("空调滤芯每一万公里更换"));
        }
        // The shadow WebView does not run page callbacks, so the test calls onPageFinished on the
        // fragment's client; the wait that follows needs the title and the comment box that then
        // appear.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        AppStart.waitFor("the article with its comments", () -> TITLE.equals(text(screen, R.id.tvFindTitle))
                && screen.findViewById(R.id.llWriteComment).isShown());
        return screen;
    }

    /** Types in the comment dialog and publishes. */
    private static void publish(String text) {
        // getLatestDialog is the most recently created dialog, so the wait also needs it to be
        // showing before anything is typed.
        AppStart.waitFor("the comment dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Person.type(dialog.findViewById(R.id.input_comment), text);
        Person.tap(dialog.findViewById(R.id.btn_publish_comment));
        // Waiting for the dialog to close keeps the next publish() from picking up this same
        // dialog while it is still showing.
        AppStart.waitFor("the dialog closed", () -> !dialog.isShowing());
    }

    /**
     * A null view gives null rather than an exception, so waits on a row that has not appeared yet
     * keep polling.
     */
    private static String text(View view, int id) {
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }
}
