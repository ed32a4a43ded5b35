/*
 * Robolectric tests that drive the home chat screen through its view binding and check what
 * results: the intents it starts, the popups it shows, the sessions it stores and the requests the
 * test server logs. Each test opens the screen with openHome, taps views with performClick, then
 * polls with waitUntil for results that arrive asynchronously. Helpers such as nextStarted,
 * sessionOf, popup, grant and allSessions are inherited from HomeTest. grant changes the user's
 * entitlements between steps, so within a test the order of grants and taps decides which branch
 * the screen takes.
 */
package com.mc.session.ui.act.homechat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mb.tracker.base.TrackerFragment;
import com.mb.tracker.listener.FragmentLifecycleListener;
import com.mc.session.HomeTest;
import com.mc.session.R;
import com.mc.session.bean.ChatType;
import com.mc.session.ui.act.chat.ChatActivity;
import com.mc.session.ui.dialog.SelectPictureDialog;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.dialog.BuyVip35Dialog;
import com.mp.common.dialog.BuyVip40Dialog;
import com.mp.common.dialog.UpdateApkDialog;
import com.zalnorex.chatbot.ui.mediaGpt.MediaGptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import unnamed.ConfigBiz;
import unnamed.ConfigStore;
import unnamed.StatManager;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeChatActivityTest extends HomeTest {

    /** The common questions come from the server; a tap opens the chat with that answer. */
    @Test
    public void carouselTapOpensChatWithTheAnswer() throws Exception {
        HomeChatActivity home = openHome();
        // Wait until the adapter holds the three server items. Only then measure and lay out the
        // list, because a RecyclerView creates no child views until layout runs.
        waitUntil(() -> home.binding.chatRecycler.getAdapter().getItemCount() == 3);
        home.binding.chatRecycler.measure(0, 0);
        // Without this layout pass getChildAt(1) would be null. Index 1 is the second question,
        // the one whose text is asserted below.
        home.binding.chatRecycler.layout(0, 0, 2000, 600);
        home.binding.chatRecycler.getChildAt(1).performClick();

        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        SessionBean session = sessionOf(chat);
        assertEquals(ChatType.jump.COMMONQUESTION.getType(), session.getJumpType());
        assertEquals("推荐 3 本适合入门的编程书", session.getQuestion());
        assertTrue(session.getAnswer().length() > 0);
        // The id stays -1 here. In the typed-question test, by contrast, the opened session's id
        // matches a stored row.
        assertEquals(-1L, session.getId());
    }

    /** The first visit types the intro and plays its audio once; 4.0 is kept for GPT-4 members. */
    @Test
    public void modelSwitchTypesIntroPlaysAudioAndGates40() throws Exception {
        HomeChatActivity home = openHome();
        // The 3.5 display flag reads 2 right after opening, against the default of 1 when it is
        // unset.
        assertEquals(2, ConfigStore.getInstance().getInt("OPEN_35_DISPLAY_STATUS", 1));
        waitUntil(() -> server.requestLog.contains("GET /media/welcome/open.wav"));
        // Advance the main looper ten seconds so the typed intro finishes before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(home.binding.chatContentText.getText().toString().startsWith("GPT-3.5 已就绪"));

        // Before any grant, tapping the right switch shows the 3.5 purchase dialog, and a sent
        // question still opens a 3.5 session.
        home.binding.svRightLayout.performClick();
        assertNotNull(popup(BuyVip35Dialog.class));
        assertEquals(3.5, sessionVersionAfterSend(home), 0);

        // After this grant the same tap shows the 4.0 purchase dialog instead.
        grant(1, 0, false);
        home.binding.svRightLayout.performClick();
        assertNotNull(popup(BuyVip40Dialog.class));

        // After this grant the tap really switches: the 4.0 flag becomes 2, the four audio is
        // fetched and sessions carry version 4.0.
        grant(1, 1, false);
        home.binding.svRightLayout.performClick();
        assertEquals(2, ConfigStore.getInstance().getInt("OPEN_40_DISPLAY_STATUS", 1));
        waitUntil(() -> server.requestLog.contains("GET /media/welcome/open-four.wav"));
        assertEquals(4.0, sessionVersionAfterSend(home), 0);
    }

    /** With no intro text from the server the built-in one is shown as a clean message. */
    @Test
    public void builtInIntroIsCleanText() throws Exception {
        HomeChatActivity home = openHome();
        // Blanking the server's intro text forces switchToMode35 to fall back to the built-in
        // intro.
        ConfigBiz.getInstance().getWelcomeBean().setOpenTxt("");
        home.switchToMode35();
        String text = home.binding.chatContentText.getText().toString();
        assertTrue(text.startsWith("AI Chat：您的智能语言伙伴\n\n\uD83D\uDE80 无与伦比的对话体验"));
        // The shown text must hold no backslash, no double quote and no " +" sequence.
        assertFalse(text.contains("\\") || text.contains("\"") || text.contains(" +"));
    }

    /** The intro's player is released when the home screen is destroyed. */
    @Test
    public void introPlayerIsReleasedOnDestroy() throws Exception {
        openHome();
        waitUntil(() -> server.requestLog.contains("GET /media/welcome/open.wav"));
        // Count the live playback threads first, so destroying the screen can be checked to end
        // exactly one.
        long players = playbackThreads();
        homeController.pause().stop().destroy();
        waitUntil(() -> playbackThreads() == players - 1);
    }

    private static long playbackThreads() {
        // Counts threads that are still alive and named "ExoPlayer:Playback". Finished threads are
        // filtered out so a released player lowers the count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> "ExoPlayer:Playback".equals(t.getName()) && t.isAlive()).count();
    }

    private double sessionVersionAfterSend(HomeChatActivity home) throws InterruptedException {
        home.binding.contentEditText.setText("版本");
        home.binding.sendIcon.performClick();
        // A one-element array lets the lambda store the intent, since a local captured by a lambda
        // must be effectively final.
        Intent[] chat = {null};
        // nextStarted can return null, as the module test asserts, so the wait keeps polling until
        // an intent appears.
        waitUntil(() -> (chat[0] = nextStarted()) != null);
        return sessionOf(chat[0]).getVersion();
    }

    /** An empty question is refused; a question is saved as a session and the chat opens with it. */
    @Test
    public void firstQuestionIsSavedAndOpensTheChat() throws Exception {
        HomeChatActivity home = openHome();
        // Sending with the field empty shows a toast and stores nothing.
        home.binding.sendIcon.performClick();
        assertEquals("输入关键词提问", toastText());
        assertTrue(allSessions().isEmpty());

        home.binding.contentEditText.setText("如何写一份周报");
        home.binding.sendIcon.performClick();
        Intent[] chat = {null};
        waitUntil(() -> (chat[0] = nextStarted()) != null);
        SessionBean opened = sessionOf(chat[0]);
        assertEquals(ChatType.jump.SENDIN.getType(), opened.getJumpType());
        // After a send the input field is cleared.
        assertEquals("", home.binding.contentEditText.getText().toString());

        List<SessionBean> saved = allSessions();
        assertEquals(1, saved.size());
        assertEquals(opened.getId(), saved.get(0).getId());
        assertEquals("如何写一份周报", saved.get(0).getTitle());
        // The stored session's title is the question and its type is 1.
        assertEquals(1, saved.get(0).getType());
    }

    /** A picked photo goes with the question: the chat sends it along and the home preview closes. */
    @Test
    public void pickedPhotoIsSentWithTheQuestion() throws Exception {
        HomeChatActivity home = openHome();
        File picture = new File(home.getCacheDir(), "cat.png");
        // Write a real 64x48 RGB PNG into the cache dir so the returned Uri points at a readable
        // file whose length is known.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        home.binding.sendImgButton.performClick();
        popup(SelectPictureDialog.class).findViewById(R.id.idPhoto).performClick();
        Intent pick = nextStarted();
        // Hand the picker's result back as if the user chose the file. The preview layout then
        // becomes visible.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(View.VISIBLE, home.binding.stayLayout.getVisibility());

        home.binding.contentEditText.setText("这是什么");
        home.binding.sendIcon.performClick();
        Intent[] opened = {null};
        waitUntil(() -> (opened[0] = nextStarted()) != null);
        assertEquals(View.GONE, home.binding.stayLayout.getVisibility());
        // Build the chat screen from the started intent to see what it does with the question and
        // photo.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, opened[0]).setup().get();
        waitUntil(() -> {
            // Each poll idles the main looper 100 ms so the chat's posted work can run between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Done when no reply is pending, there are three messages, and the third has status 1.
            return chat.replyFlag == 0 && chat.messages.size() == 3 && chat.messages.get(2).getStatus() == 1;
        });
        assertEquals("这是什么", chat.messages.get(1).getMessage());
        // The reply must begin with the file name and its size in bytes, taken from
        // picture.length().
        assertTrue(chat.messages.get(2).getMessage().startsWith("图片「cat.png」大小 " + picture.length() + " 字节"));
    }

    /** The picture entries need the module; with it they open a blank chat in their mode. */
    @Test
    public void pictureEntriesNeedTheModule() throws Exception {
        HomeChatActivity home = openHome();
        home.binding.txtToImgLayout.performClick();
        assertNotNull(popup(BuyVip35Dialog.class));
        // While gated, the tap starts no activity at all.
        assertNull(nextStarted());

        grant(0, 0, true);
        home.binding.txtToImgLayout.performClick();
        assertEquals(ChatType.jump.TXTTOIMG.getType(), sessionOf(nextStarted()).getJumpType());
        home.binding.imgToTxtLayout.performClick();
        assertEquals(ChatType.jump.IMGTOTXT.getType(), sessionOf(nextStarted()).getJumpType());
        // Unlike a typed question, the picture entries store no session.
        assertTrue(allSessions().isEmpty());
    }

    /** Without the module the no-AI mode shows the server's tags; a tag opens the voice screen. */
    @Test
    public void voiceModeShowsTagsAndATagPlays() throws Exception {
        // The record-audio permission is granted up front, before the voice mode is entered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeChatActivity home = openHome();
        home.binding.svMediaLayout.performClick();
        // Wait for the three server tags to be added as children of the labels view.
        waitUntil(() -> home.binding.labelsView.getChildCount() == 3);
        assertEquals(View.VISIBLE, home.binding.labelsView.getVisibility());
        assertEquals(View.GONE, home.binding.sendTextLayout.getVisibility());

        home.binding.labelsView.getChildAt(1).performClick();
        Intent voice = nextStarted();
        assertEquals(MediaGptActivity.class.getName(), voice.getComponent().getClassName());
        // The tag at index 1 yields voiceType 2 and a path ending in /media/tag/1.wav, so the
        // index carries into both extras.
        assertEquals(2, voice.getIntExtra("voiceType", -1));
        assertEquals(server.url() + "/media/tag/1.wav", voice.getStringExtra("path"));

        grant(0, 0, true);
        home.binding.svMediaLayout.performClick();
        // Once granted, the voice entry opens the voice screen straight away with voiceType 0.
        assertEquals(0, nextStarted().getIntExtra("voiceType", -1));
    }

    /** A forced update with a newer version shows the update dialog on the home screen. */
    @Test
    public void forcedUpdateIsPromptedOnHome() throws Exception {
        // Set before openHome so the version check made at startup already sees a forced update.
        server.forceUpdate = 1;
        openHome();
        waitUntil(() -> popup(UpdateApkDialog.class) != null);
    }

    /** A tap is tracked with its screen and the user, and the upload to /api/v1/write carries it. */
    @Test
    public void tapIsUploadedToTheTracker() throws Exception {
        HomeChatActivity home = openHome();
        // This first upload flushes earlier events, so `before` counts only uploads that happened
        // before the tap.
        StatManager.getInstance().upload(); // what was queued before the tap
        int before = server.trackerUploads.size();
        home.binding.sendIcon.performClick();
        StatManager.getInstance().upload();
        String user = "\"user_id\":\"" + UserSession.getInstance().getUserId() + "\"";
        // skip(before) limits the search to uploads after the tap. A match needs the event name,
        // the activity's class name and the user_id JSON pair.
        waitUntil(() -> server.trackerUploads.stream().skip(before).anyMatch(upload -> upload.contains("首页-点击发送")
                && upload.contains(HomeChatActivity.class.getName()) && upload.contains(user)));
    }

    /** A fragment hidden before it is first shown is not timed from 0; a pause tells the fragment's listener it is hidden. */
    @Test
    public void fragmentStayTimeAndPauseAreTracked() {
        // Only create here, so both fragments are added before the activity starts.
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).create();
        TrackerFragment hidden = new TrackerFragment();
        TrackerFragment shown = new TrackerFragment();
        // `hidden` is hidden in the same commit that adds it, so it is never shown before start.
        page.get().getSupportFragmentManager().beginTransaction().add(hidden, "hidden").hide(hidden).add(shown, "shown").commitNow();
        page.start().resume();
        // Its recorded duration must stay under 60,000 ms. A start stamp left at 0 would instead
        // yield roughly the whole clock value.
        assertTrue(((FragmentLifecycleListener) hidden.listener).visibleDurations.get(hidden) < 60_000);

        List<Boolean> told = new ArrayList<>();
        // Replace the shown fragment's listener with a lambda that records each visibility flag it
        // is given.
        shown.listener = (fragment, visible) -> told.add(visible);
        page.pause();
        // The pause must produce exactly one call, and that call must carry false.
        assertEquals(List.of(false), told);
    }
}
