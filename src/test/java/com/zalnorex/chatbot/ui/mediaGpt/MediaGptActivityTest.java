package com.zalnorex.chatbot.ui.mediaGpt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.idst.nui.NativeNui;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.mc.session.ui.dialog.VoiceSelectorPop;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.dialog.BuyVipVoiceDialog;
import com.zalnorex.chatbot.R;
import com.zalnorex.chatbot.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Lazy;
import unnamed.AppDatabase;
import unnamed.ConfigStore;
import unnamed.JsonUtils;
import unnamed.LoginHelper;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The voice screen, opened as the chat screen opens it (LoginHelper.startVoice). */
@RunWith(RobolectricTestRunner.class)
public class MediaGptActivityTest extends ServerTest {
    /** The URLs in the order the screen hands them to its player. */
    private final List<String> handed = new ArrayList<>();
    /** The URLs whose clip played to its end, in order. */
    private final List<String> ended = new ArrayList<>();

    /** The app started (consent given); a VIP user is made one on the server and fetched again. */
    private void startApp(boolean vip) throws Exception {
        startApp();
        if (vip) {
            server.users.get(UserSession.getInstance().getUserId()).vipLevel = 2;
            UserSession.getInstance().fetchMe(null, null);
            waitUntil(() -> UserSession.getInstance().isVip());
        }
    }

    private MediaGptActivity open(int voiceType, String path) throws Exception {
        LoginHelper.startVoice(voiceType, path);
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!MediaGptActivity.class.getName().equals(intent.getComponent().getClassName()));
        ActivityController<MediaGptActivity> controller = Robolectric.buildActivity(MediaGptActivity.class, intent).create();
        player(controller.get()).addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem item, int reason) {
                handed.add(item.playbackProperties.uri.toString());
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // The screen's own listener may already have handed over the next clip; its transition comes after this.
                if (state == Player.STATE_ENDED) ended.add(handed.get(handed.size() - 1));
            }
        });
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static SimpleExoPlayer player(MediaGptActivity screen) throws Exception {
        Field field = MediaGptActivity.class.getDeclaredField("player$delegate");
        field.setAccessible(true);
        return (SimpleExoPlayer) ((Lazy<?>) field.get(screen)).getValue();
    }

    /** Lets the clock run (timers, polls) until the condition holds. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Start, say the sentence, finish: the sentence is sent and the answer polled until it is saved. */
    private void say(MediaGptActivity screen, String sentence, int savedRows) throws Exception {
        startAndFinish(screen, sentence);
        runUntil(() -> chats().size() == savedRows);
    }

    /** Start tapped, the sentence recognized, then finish tapped. */
    private static void startAndFinish(MediaGptActivity screen, String sentence) {
        NativeNui.setRecognizedText(sentence);
        screen.binding.llStart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.llFinish.performClick();
    }

    /** The sessions in the history, newest first (read off the main thread, as Room requires). */
    private static List<SessionBean> sessions() {
        return AppDatabase.getInstance().sessionDao().getSessions(10, 0).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The messages of the newest session, newest first. */
    private static List<ChatBean> chats() {
        List<SessionBean> sessions = sessions();
        return sessions.isEmpty() ? new ArrayList<>()
                : AppDatabase.getInstance().chatDao().getPageBySid(sessions.get(0).getId(), 10, 0).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Two sentences, each answered; the speech of both answers plays in order and both exchanges are saved. */
    @Test
    public void voiceChatAnswersAndSavesTwoExchanges() throws Exception {
        startApp(true);
        MediaGptActivity screen = open(0, "");
        runUntil(() -> "Wake-up and Input".equals(screen.binding.tvVoiceType.getText().toString()));

        say(screen, "今天星期几？", 2);
        assertEquals("今天星期几？", server.lastFields.get("/api/v2/gpt_task").get("question"));
        runUntil(() -> screen.getState() == 1);

        say(screen, "明天呢？", 4);
        assertEquals("明天呢？", server.lastFields.get("/api/v2/gpt_task").get("question"));
        assertTrue(Long.parseLong(server.lastFields.get("/api/v2/gpt_task").get("talkId")) > 0);
        runUntil(() -> screen.getState() == 1);

        List<ChatBean> rows = chats();
        assertEquals("明天呢？", rows.get(1).getMessage());
        assertEquals("今天星期几？", rows.get(3).getMessage());
        assertEquals(2, rows.get(0).getDirect());
        List<String> expected = new ArrayList<>(JsonUtils.fromJson(rows.get(2).getMessageMp3Urls(), List.class));
        expected.addAll(JsonUtils.fromJson(rows.get(0).getMessageMp3Urls(), List.class));
        assertTrue(expected.size() > 2 && expected.get(0).endsWith(".wav"));
        assertEquals(expected, handed);
        assertEquals(1, sessions().size());
        SessionBean session = sessions().get(0);
        assertEquals("今天星期几？", session.getTitle());
        assertEquals(rows.get(0).getMessage(), session.getDescribe());
    }

    /** Finish tapped after the sentence has ended sends it. */
    @Test
    public void finishAfterSentenceEndSendsIt() throws Exception {
        startApp(true);
        MediaGptActivity screen = open(0, "");
        runUntil(() -> screen.getState() == 1);
        NativeNui.setRecognizedText("你好");
        screen.binding.llStart.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.binding.llFinish.performClick();
        runUntil(() -> chats().size() == 2);
        assertEquals("你好", server.lastFields.get("/api/v2/gpt_task").get("question"));
    }

    /** A question the server can't be reached for shows the error, and a tap goes back to ready. */
    @Test
    public void failedQuestionShowsErrorAndReturnsToReady() throws Exception {
        startApp(true);
        MediaGptActivity screen = open(0, "");
        runUntil(() -> screen.getState() == 1);
        startAndFinish(screen, "你好");
        server.stop();
        runUntil(() -> screen.getState() == 5);
        assertEquals("connect failed", screen.binding.tvVoiceType.getText().toString());
        screen.binding.getRoot().performClick();
        assertEquals(1, screen.getState());
    }

    /** Each clip of the answer plays to its end; one still loading is not replaced by the next. */
    @Test
    public void answerClipsEachPlayToTheEnd() throws Exception {
        startApp(true);
        MediaGptActivity screen = open(0, "");
        runUntil(() -> screen.getState() == 1);
        say(screen, "今天星期几？", 2);
        runUntil(() -> screen.getState() == 1);
        assertEquals(JsonUtils.fromJson(chats().get(0).getMessageMp3Urls(), List.class), ended);
    }

    /** Polling: a failed poll (voice answers need the membership) stops polling and shows the error. */
    @Test
    public void failedPollStopsAndShowsError() throws Exception {
        startApp(true);
        MediaGptActivity screen = open(0, "");
        runUntil(() -> screen.getState() == 1);
        startAndFinish(screen, "你好");
        runUntil(() -> server.requestLog.contains("POST /api/v2/gpt_task"));
        server.users.get(UserSession.getInstance().getUserId()).vipLevel = 0;
        runUntil(() -> screen.getState() == 5);
        assertEquals("开通会员后才能使用语音对话", ShadowToast.getTextOfLatestToast());
        assertEquals("connect failed", screen.binding.tvVoiceType.getText().toString());
        long polls = server.requestLog.stream().filter("POST /api/v2/gpt_write"::equals).count();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(polls, server.requestLog.stream().filter("POST /api/v2/gpt_write"::equals).count());
    }

    /** A message read aloud fetches its speech and plays the clips one after another. */
    @Test
    public void readAloudPlaysItsSpeechInOrder() throws Exception {
        startApp(true);
        MediaGptActivity screen = open(1, "第一句。第二句。第三句。");
        runUntil(() -> handed.size() == 3 && screen.getState() == 1);
        assertEquals("第一句。第二句。第三句。", server.lastFields.get("/api/v2/tts").get("text"));
        assertTrue(handed.get(0).endsWith("-0.wav") && handed.get(1).endsWith("-1.wav") && handed.get(2).endsWith("-2.wav"));
    }

    /** Non-VIP: reading aloud plays the first clip, then offers the purchase; starting a voice chat offers it at once. */
    @Test
    public void nonVipGetsPurchaseDialog() throws Exception {
        startApp(false);
        MediaGptActivity reader = open(1, "第一句。第二句。");
        runUntil(() -> shownPopup() instanceof BuyVipVoiceDialog);
        assertEquals(1, handed.size());

        ShadowDialog.reset();
        MediaGptActivity chat = open(0, "");
        chat.binding.llStart.performClick();
        assertTrue(shownPopup() instanceof BuyVipVoiceDialog);
        assertEquals(0, chat.getState());
        assertTrue(server.requestLog.stream().noneMatch(r -> r.endsWith("get_ali_token")));
    }

    private static Object shownPopup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) : null;
    }

    /** The voice chosen in the selector is kept and checked the next time it opens. */
    @Test
    public void voiceSelectorKeepsChoice() throws Exception {
        startApp(false);
        ConfigStore.getInstance().putInt("VOICE_ID", 99);
        MediaGptActivity screen = open(0, "");
        for (int round = 0; round < 2; round++) {
            screen.binding.settingIcon.performClick();
            VoiceSelectorPop pop = (VoiceSelectorPop) shownPopup();
            RecyclerView list = pop.findViewById(R.id.rv_voice);
            runUntil(() -> list.getChildCount() > 0);
            CheckedTextView row = (CheckedTextView) list.getChildAt(0);
            assertEquals("语音对话", row.getText().toString());
            assertEquals(round == 1, row.isChecked());
            if (round == 0) {
                row.performClick();
                assertEquals(1, ConfigStore.getInstance().getInt("VOICE_ID", -1));
                assertFalse(pop.isShow());
            }
        }
    }
}
