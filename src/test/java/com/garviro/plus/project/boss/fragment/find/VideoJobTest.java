/*
 * Runs two tests of the videos screen, reached from the work bench's 老板直播 through
 * FindScreens.videos, each against a backend started fresh. setUp only stores the login and does
 * not launch, so a test can change the store on the backend before the app starts. Likes, plays,
 * shares and watches are checked in the backend's video_praise, video, live_share and video_watch
 * tables.
 */
package com.garviro.plus.project.boss.fragment.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import java.util.Map;

import backend.BackendServer;

/**
 * The job "videos": from the work bench's 老板直播, the videos with their likes; a video with its
 * plays, like, share, brief and recommended videos; a paid video needs a certified store.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void aVideoIsWatchedLikedSharedAndFollowedByARecommendedOne() {
        // The launch happens inside the test because setUp does not launch the app.
        activity = FindScreens.home();
        RecyclerView videos = FindScreens.videos(activity).findViewById(R.id.rcLiveShow);
        AppStart.waitFor("the newest video", () -> Person.row(videos, "空调系统加氟") != null);

        Person.tap(Person.row(videos, "空调系统加氟").findViewById(R.id.ivLike));
        // The row is looked up on every poll, and text() returns null while it is missing.
        AppStart.waitFor("the like counted", () -> "1".equals(text(Person.row(videos, "空调系统加氟"), R.id.tvItemGood)));
        assertEquals(1, backend.table("video_praise").size());

        Person.tap(Person.row(videos, "空调系统加氟"));
        AppStart.waitFor("the video", () -> AppStart.shown(activity) instanceof VideoDetailFragment);
        View video = AppStart.shown(activity).getView();
        RecyclerView recommended = video.findViewById(R.id.recyMain);
        AppStart.waitFor("the video and its recommended ones", () -> "空调系统加氟".equals(text(video, R.id.tvBriefTitle))
                && Person.row(recommended, "轮胎动平衡实操") != null);
        assertEquals("1", text(video, R.id.tvItemGood));
        // playnum is compared as text through String.valueOf, so a stored number and a stored
        // string both match.
        AppStart.waitFor("the play counted", () -> "1".equals(String.valueOf(video("7").get("playnum"))));

        // Tapping like on the detail screen takes back the like made in the list: the count goes
        // from 1 to 0 and video_praise is emptied.
        Person.tap(video.findViewById(R.id.ivLike));
        AppStart.waitFor("the like taken back", () -> "0".equals(text(video, R.id.tvItemGood)));
        assertEquals(0, backend.table("video_praise").size());

        Person.tap(video.findViewById(R.id.tvFen));
        AppStart.waitFor("the share", () -> backend.table("live_share").size() == 1);
        // The share is stored under live_id "7", the same id as the video's video_id.
        assertEquals("7", backend.table("live_share").get(0).get("live_id"));

        Person.tap(video.findViewById(R.id.imageArrow));
        AppStart.waitFor("the brief", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Person.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("压力表的读法和加注量的判断。"));
        Person.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_close));

        AppStart.pause();
        Person.tap(Person.row(recommended, "轮胎动平衡实操").findViewById(R.id.itemView));
        AppStart.waitFor("the recommended video", () -> "轮胎动平衡实操".equals(text(video, R.id.tvBriefTitle)));
        AppStart.waitFor("its play counted", () -> "1".equals(String.valueOf(video("2").get("playnum"))));
        // The first watch row is video 7, the one watched before the recommended one.
        assertEquals("7", backend.table("video_watch").get(0).get("video_id"));
    }

    @Test
    public void aPaidVideoAsksAStoreNotYetCertifiedToCertify() {
        // The first store's certification state is changed on the backend before launch, so the
        // app reads it when it starts.
        backend.examine(String.valueOf(backend.table("store").get(0).get("store_id")), 1, "");
        activity = FindScreens.home();
        RecyclerView videos = FindScreens.videos(activity).findViewById(R.id.rcLiveShow);
        AppStart.waitFor("the paid video", () -> Person.row(videos, "会员卡营销案例") != null);
        assertTrue(Person.row(videos, "会员卡营销案例").findViewById(R.id.ivLiveVip).isShown());

        Person.tap(Person.row(videos, "会员卡营销案例"));
        AppStart.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Person.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您的门店尚未认证，认证成功享受全部权益"));
        // The screen stays on the video list: the certification dialog shows instead of the video
        // opening.
        assertTrue(AppStart.shown(activity) instanceof LiveShowFragment);
    }

    private Map<String, Object> video(String id) {
        // findFirst().get() throws if no video row has this id.
        return backend.table("video").stream().filter(v -> id.equals(v.get("video_id"))).findFirst().get();
    }

    private static String text(View view, int id) {
        // A null view gives null, so waits on a missing row keep polling instead of throwing.
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }
}
