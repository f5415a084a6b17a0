/*
 * Covers the video detail screen from opening to leaving. It checks the title and player source
 * and the guess-you-like list that reloads the page in place. It also checks the comment tab with
 * pull refresh, replies and the details sheet, sharing, the consult tip threshold, sensor-driven
 * fullscreen with back handling, and the paid join flow. Each test opens the screen through
 * navigateToDetail and waits for a title, so the detail reply is bound before any assertion.
 * Global state the tests touch is reset after each test or in finally blocks, so later tests do
 * not inherit it. That state is the billing test flag, Jzvd's current player and the api.base
 * system property.
 */
package com.example.businessvideotwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.businessvideotwo.AGVideo.ScreenRotateUtils;
import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.application.EApplication;
import com.example.businessvideotwo.date.bean.ConsultData;
import com.example.businessvideotwo.ui.adapter.CommentAdapter;
import com.xuao.suxue.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.comment.CommentDetailsFragment;
import app.ui.comment.WriteCommentFragment;
import app.ui.dialog.ShareDialog;
import billing.BillingService;
import cn.jzvd.Jzvd;
import common.app.utils.AppUtils;

public class VideoDetailActivityTest extends AppTest {
    /**
     * Goes through the app's own navigation helper and builds from the captured intent, so the id
     * reaches the activity the same way it does in the app; a non-empty title shows the detail
     * reply has been applied.
     */
    private VideoDetailActivity open(String id) {
        VideoDetailActivity.navigateToDetail(id);
        Intent started = shadowOf(EApplication.getInstance()).getNextStartedActivity();
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, started).setup().get();
        await(() -> activity.getBinding().tvVideoTitle.getText().length() > 0);
        return activity;
    }

    /**
     * Forces a fixed 1080 by 2000 measure and layout so the RecyclerView creates child views that
     * getChildAt can return; without it the list may have no children to click.
     */
    private static RecyclerView measured(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    @After
    public void reset() {
        BillingService.setPaidForTest(false);
        Jzvd.CURRENT_JZVD = null;
    }

    @Test
    public void showsTheVideoAndLoadsAGuessYouLikeVideoInPlace() {
        VideoDetailActivity activity = open("1");
        assertEquals("高效沟通技巧", activity.getBinding().tvVideoTitle.getText().toString());
        // Video 1's player source must point at its course file.
        assertTrue(activity.getBinding().agPlayer.jzDataSource.getCurrentUrl().toString().endsWith("/videos/course_1.mp4"));
        RecyclerView likes = activity.getBinding().rvLikes;
        await(() -> likes.getAdapter() != null && likes.getAdapter().getItemCount() > 0);
        View first = measured(likes).getChildAt(0);
        String title = ((TextView) first.findViewById(R.id.title)).getText().toString();
        // Tapping a liked video reloads this same activity with that video, so the title changes
        // in place instead of a new screen starting.
        first.performClick();
        await(() -> activity.getBinding().tvVideoTitle.getText().toString().equals(title));
        // The view model's video id and the activity's ids field must stay in step after the
        // in-place switch.
        assertEquals(activity.getViewModel().getVideoId(), activity.ids);
        // guess-you-like is asked for the new video, which it leaves out
        await(() -> !activity.getLikesAdapter().data.get(0).getTitle().equals(title));
    }

    @Test
    public void commentsTabListsCommentsAndPullReloadsThem() {
        VideoDetailActivity activity = open("1");
        // Tab index 1 is the comments tab; selecting it makes the refresh layout visible.
        activity.getBinding().tabsPending.getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.getBinding().smartRefresh.getVisibility());
        await(() -> activity.commentAdapter.getItemCount() > 0);
        // Clearing the data first means the count can rise above zero again only if the pull
        // refresh reloaded it.
        activity.commentAdapter.data.clear();
        activity.getBinding().smartRefresh.autoRefresh();
        await(() -> activity.commentAdapter.getItemCount() > 0 && !activity.getBinding().smartRefresh.isRefreshing());
        assertTrue(measured(activity.getBinding().rvComment).getChildCount() > 0);
    }

    @Test
    public void aReplyIsPostedAndACommentRowOpensItsDetailsWithIt() {
        VideoDetailActivity activity = open("4");
        activity.getBinding().tabsPending.getTabAt(1).select();
        await(() -> activity.commentAdapter.getItemCount() > 0);
        View row = measured(activity.getBinding().rvComment).getChildAt(0);
        // Each pair is an input and the toast it must produce: empty text is refused with a
        // prompt, real text is posted and reported as sent.
        String[][] sends = {{"", "请输入回复内容"}, {"第三节能再讲细一点吗", "回复成功"}};
        for (String[] send : sends) {
            // Each pass clicks reply again, so a new write sheet is opened for every send.
            row.findViewById(R.id.reply).performClick();
            WriteCommentFragment write = shown(activity, WriteCommentFragment.class);
            write.getBinding().inputEdit.setText(send[0]);
            write.getBinding().sendButton.performClick();
            await(() -> send[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        row.performClick();
        CommentDetailsFragment details = shown(activity, CommentDetailsFragment.class);
        // The details sheet shows the first comment's content, and its reply list must come to
        // include the reply posted in the loop.
        assertEquals(activity.commentAdapter.data.get(0).getContent(), details.getBinding().content.getText().toString());
        CommentAdapter replies = (CommentAdapter) details.getBinding().recyclerView.getAdapter();
        await(() -> replies.data.stream().anyMatch(r -> sends[1][0].equals(r.getContent())));
    }

    @Test
    public void shareOpensTheShareDialogWithTheTitle() {
        VideoDetailActivity activity = open("2");
        activity.getBinding().share.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // ShareDialog keeps the title in a static field, so it is read from the class, not the
        // dialog instance.
        assertEquals("Excel数据透视实战", ShareDialog.title);
    }

    @Test
    public void tipShowsPastTheLimitOnlyWhenStatusIsNormal() {
        VideoDetailActivity activity = open("1");
        // Waits for the consult data so the status and limit from the server are in place before
        // any progress is reported.
        await(() -> activity.getViewModel().getConsultData().getValue() != null);
        // At 30 000 with the server's own consult data the tip stays hidden; the next steps set a
        // limit of 30 and report 31 000, where status "closed" keeps it hidden and only "normal"
        // shows it.
        activity.ProgressClick(30_000);
        assertEquals(View.GONE, activity.getBinding().llTip.getVisibility());
        activity.getViewModel().getConsultData().setValue(new ConsultData("closed", 30));
        activity.ProgressClick(31_000);
        assertEquals(View.GONE, activity.getBinding().llTip.getVisibility());
        activity.getViewModel().getConsultData().setValue(new ConsultData("normal", 30));
        activity.ProgressClick(31_000);
        assertEquals(View.VISIBLE, activity.getBinding().llTip.getVisibility());
    }

    /**
     * Feeds a synthetic accelerometer reading straight into the ScreenRotateUtils singleton, so
     * orientation can be stepped without a real sensor.
     */
    private static void tilt(float x, float y, float z) {
        ScreenRotateUtils.getInstance(EApplication.getInstance()).onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, y, z}).build());
    }

    @Test
    public void rotationWhilePlayingGoesFullscreenAndBackLeavesItBeforeClosing() {
        VideoDetailActivity activity = open("1");
        Jzvd player = activity.getBinding().agPlayer;
        // The rotation handling works on Jzvd's current player, so this player is registered
        // first.
        Jzvd.setCurrentJzvd(player);
        tilt(9.8f, 0, 0); // on its side
        // Turning sideways while the player is not playing leaves the screen normal.
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        player.state = Jzvd.STATE_PLAYING;
        // Zeroing lastAutoFullscreenTime before a tilt lets the next switch happen at once within
        // the test; it is zeroed again before each later switch.
        Jzvd.lastAutoFullscreenTime = 0;
        tilt(0, 9.8f, 0); // upright
        tilt(0, 0, 9.8f); // lying flat: no angle
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        tilt(9.8f, 0, 0);
        // Sideways while playing goes fullscreen, upright returns to normal, and the opposite side
        // (-9.8) goes fullscreen again.
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        Jzvd.lastAutoFullscreenTime = 0;
        tilt(0, 9.8f, 0);
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        Jzvd.lastAutoFullscreenTime = 0;
        tilt(-9.8f, 0, 0);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        // A volume key must not leave fullscreen, while back leaves fullscreen without finishing
        // the activity; only the following backClick closes it.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertFalse(activity.isFinishing());
        activity.backClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Walks the join path through three dialogs in order: the join button, the age confirmation in
     * the latest dialog, then the payment confirmation in the next latest dialog.
     */
    private void join(VideoDetailActivity activity) {
        activity.getBinding().btnConsultJoin.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.age_confirm).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.pay_confirm).performClick();
    }

    @Test
    public void paidJoinOpensTheVideoPageAFailedOneSaysSoAndAStaleTokenGoesToLogin() {
        EApplication app = EApplication.getInstance();
        AppUtils.putValue(app, "token", SERVER.login("13900001111"));
        // With billing reporting success, the payment step moves on to the server's join request.
        BillingService.setPaidForTest(true);
        VideoDetailActivity activity = open("3");
        for (int i = 0; i < 2; i++) { // 200, then 505 (already joined)
            join(activity);
            Intent[] web = new Intent[1];
            await(() -> (web[0] = shadowOf(app).getNextStartedActivity()) != null);
            // Both the first join and the repeat open the web video page for video 3 with the
            // token appended.
            assertTrue(web[0].getStringExtra("url").contains("video_id=3&token="));
            // Advances the main looper by 500 ms so work the join posted with a delay has run
            // before the button label is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals("已报名", activity.getBinding().btnConsultJoin.getText().toString());
        }
        // Pointing the API base at a port with no listener makes the join request fail, which must
        // toast the retry message; finally restores the server address for later steps and tests.
        System.setProperty("api.base", "http://127.0.0.1:1"); // nothing listens there
        try {
            join(activity);
            await(() -> "报名失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("api.base", "http://127.0.0.1:" + SERVER.port());
        }
        AppUtils.putValue(app, "token", "stale");
        join(activity);
        Intent[] login = new Intent[1];
        await(() -> (login[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        // The stale token must be cleared: reading it back gives "", not the default "x".
        assertEquals("", AppUtils.getValue(app, "token", "x"));
        // Login must start with FLAG_ACTIVITY_CLEAR_TASK set.
        assertNotEquals(0, login[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
