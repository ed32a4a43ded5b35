/*
 * End-to-end Robolectric tests of ChatActivity: each test starts the app from the launcher,
 * reaches the home screen in @Before, then opens a chat from home, from saved sessions or from
 * route intents. The main looper is advanced by run and runUntil while the test server answers
 * over the network and the database is written on RxJava threads. The helpers read the activity's
 * messages list, the row views in its recycler, the stored rows through the AppDatabase DAOs, the
 * latest popup and the next started intent. In these tests row status 3 means a reply still in
 * progress, 1 finished and 2 failed, and replyFlag is 1 while a reply is running. MediaStoreDouble
 * stands in for the media store's provider when a drawn picture is saved.
 */
package com.mc.session.ui.act.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.lxj.xpopup.core.BasePopupView;
import com.mb.net.HttpConfig;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.session.R;
import com.mc.session.bean.ChatHelper;
import com.mc.session.bean.ChatType;
import com.mc.session.ui.act.chat.chatrow.ChatRowImage;
import com.mc.session.ui.act.chat.chatrow.ChatRowText;
import com.mc.session.ui.act.chat.chatrow.ChatRowVideo;
import com.mc.session.ui.act.homechat.HomeChatActivity;
import com.mc.session.ui.dialog.LargeImageDialog;
import com.mc.session.ui.dialog.MessageMoreDialog;
import com.mc.session.ui.dialog.ReissueDialog;
import com.mp.common.bean.User;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.dialog.BuyVip35Dialog;
import com.mp.common.dialog.LockDeviceDialog;
import com.mp.common.ui.WebViewActivity;
import com.zalnorex.chatbot.ServerTest;
import com.zalnorex.chatbot.ui.launcher.LauncherActivity;
import com.zalnorex.chatbot.ui.mediaGpt.MediaGptActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import io.reactivex.rxjava3.schedulers.Schedulers;
import stubserver.StubServer;
import unnamed.AppDatabase;
import unnamed.ConfigStore;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat screen as a user reaches it: the app starts from the launcher, the home screen
 * opens a chat, and every answer comes from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends ServerTest {
    private HomeChatActivity home;
    /**
     * Replaced each time a test opens a chat screen; every helper below reads this field.
     */
    private ChatActivity chat;

    @Before
    public void openHome() throws Exception {
        LauncherActivity launcher = startApp();
        // One second of looper time lets the launcher start the home screen before its intent is
        // read.
        run(1000);
        home = (HomeChatActivity) open(shadowOf(launcher).getNextStartedActivity());
    }

    // ---- asking, polling, typing, saving ----

    @Test
    public void twoQuestionsAreAnsweredSavedAndShownAgain() throws Exception {
        chatFromHome("今天 天气 怎么样");
        assertAnswered("今天 天气 怎么样");
        // A chat opened from home has the greeting at position 0, the question at 1 and the answer
        // at 2; a second question makes 5 messages, the answer at 4.
        assertEquals("你好，我是你的智能助手，有什么可以帮你？", chat.messages.get(0).getMessage());
        ask("1 加 2 等于几");
        assertAnswered("1 加 2 等于几");
        assertEquals(5, chat.messages.size());
        String second = chat.messages.get(4).getMessage();
        // The server counts the questions of a session, so the second answer mentions being the
        // second question.
        assertTrue(second.contains("这是本会话的第 2 个问题"));

        chat = (ChatActivity) open(reopen(chat.session.getId(), ChatType.jump.HISTORYORSEARCHIN));
        // Reopened from history the chat holds only the four saved rows, with the first question
        // at position 0 and no greeting.
        runUntil(() -> chat.messages.size() == 4);
        assertEquals("今天 天气 怎么样", chat.messages.get(0).getMessage());
        assertEquals(second, chat.messages.get(3).getMessage());
        assertEquals(second, rowText(3));
    }

    @Test
    public void answerIsPolledUntilStatus2AndTypedAsItGrows() throws Exception {
        chatFromHome("打字 效果");
        List<String> shown = new ArrayList<>();
        // While row 2 is in progress each distinct text it shows is recorded, and the loop ends
        // once the row is finished.
        runUntil(() -> {
            if (status(2) == 3) {
                String now = rowText(2);
                if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(now)) shown.add(now);
            }
            return status(2) == 1;
        });
        String answer = chat.messages.get(2).getMessage();
        // The answer takes four polls of gpt_write, yet more than ten distinct texts were shown,
        // so the row types the text out between polls and each snapshot is a prefix of the final
        // answer.
        assertEquals(4, Collections.frequency(server.requestLog, "POST /api/v2/gpt_write"));
        assertEquals("打字 效果", server.lastFields.get("/api/v2/gpt_write").get("question"));
        assertTrue(shown.size() > 10);
        for (String s : shown) assertTrue(answer.startsWith(s));
        assertEquals(answer, rowText(2));
        assertEquals(1, stored(2).getStatus());
        assertEquals(answer, stored(2).getMessage());
    }

    @Test
    public void emptyQuestionIsRefused() throws Exception {
        chatFromHome("第一个 问题");
        runUntil(() -> done(2));
        // Tapping send with an empty input only toasts: no row is added and gpt_task was still
        // called only once, for the first question.
        chat.binding.sendIcon.performClick();
        run(1000);
        assertEquals("输入关键词提问", ShadowToast.getTextOfLatestToast());
        assertEquals(3, chat.messages.size());
        assertEquals(1, Collections.frequency(server.requestLog, "POST /api/v2/gpt_task"));
    }

    @Test
    public void stopEndsTheReplyAsWritten() throws Exception {
        chatFromHome("请 停下来");
        // The send icon acts as stop only while a reply runs, so the test waits for replyFlag 1
        // and some shown text.
        runUntil(() -> chat.replyFlag == 1 && !rowText(2).isEmpty());
        chat.binding.sendIcon.performClick();
        String kept = chat.messages.get(2).getMessage();
        int polls = Collections.frequency(server.requestLog, "POST /api/v2/gpt_write");
        run(3000);
        assertEquals(1, chat.messages.get(2).getStatus());
        assertEquals(kept, stored(2).getMessage());
        // A poll may already be in flight when stop is tapped, so at most one more gpt_write
        // request is allowed during the next 3 s.
        assertTrue(Collections.frequency(server.requestLog, "POST /api/v2/gpt_write") <= polls + 1);
        assertEquals(0, chat.replyFlag);
    }

    @Test
    public void olderPagesLoadOnPullDown() throws Exception {
        chat = (ChatActivity) open(history(12));
        // Twelve saved rows load the newest 10 first, so the oldest one shown is "消息 2"; pulling
        // down loads the remaining two.
        runUntil(() -> chat.messages.size() == 10);
        assertEquals("消息 2", chat.messages.get(0).getMessage());
        chat.binding.refreshLayout.autoRefresh();
        runUntil(() -> chat.messages.size() == 12);
        assertEquals("消息 0", chat.messages.get(0).getMessage());
        assertEquals("消息 11", chat.messages.get(11).getMessage());
    }

    @Test
    public void scrollComingToRestAtTheSecondRowLoadsOnePage() throws Exception {
        // Without the notice banner three rows fill the list, so it can scroll.
        ConfigStore.getInstance().putBoolean("NOTICE_IS_SHOW", false);
        chat = (ChatActivity) open(history(25));
        runUntil(() -> chat.messages.size() == 10);
        run(1000);
        // Scrolling to row 1 and then by one pixel makes a scroll come to rest at the second row,
        // which loads one older page.
        chat.binding.chatRecycler.scrollToPosition(1);
        run(100);
        chat.binding.chatRecycler.smoothScrollBy(0, 1);
        runUntil(() -> chat.messages.size() > 10);
        run(2000);
        // With 25 saved rows two pages give 20 messages, so the oldest shown is "消息 5" (25 - 20 =
        // 5).
        assertEquals(20, chat.messages.size());
        assertEquals("消息 5", chat.messages.get(0).getMessage());
    }

    @Test
    public void leavingBeforeTheFirstPageHasLoadedKeepsTheScreen() throws Exception {
        // The session tasks' thread is held, so the first page is still loading when the user leaves.
        CountDownLatch hold = new CountDownLatch(1);
        // A task blocking on the latch holds the single scheduler's thread, so the session's first
        // page cannot load until it is released.
        Schedulers.single().scheduleDirect(() -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        ActivityController<ChatActivity> screen;
        try {
            screen = Robolectric.buildActivity(ChatActivity.class, history(1)).setup();
            chat = screen.get();
            assertTrue(chat.messages.isEmpty());
            screen.pause();
        } finally {
            // The latch is released in finally so that the thread is freed even when an assertion
            // above fails.
            hold.countDown();
        }
        // Resuming after the load was held must still deliver the first page to the same screen.
        screen.resume();
        runUntil(() -> chat.messages.size() == 1);
        assertEquals("消息 0", chat.messages.get(0).getMessage());
    }

    // ---- rows ----

    @Test
    public void recycledRowTypesItsNewStreamingMessageAndAnUnboundRowDetaches() throws Exception {
        ChatRowText row = new ChatRowText(home, false);
        // A row bound to an in-progress message types its text out; rebinding it to another
        // in-progress message must show only the new text.
        row.bind(streaming("甲乙丙"), 1, null, null);
        run(1000);
        assertEquals("甲乙丙", row.contentText.getText().toString());
        row.bind(streaming("丁戊己庚"), 1, null, null);
        run(1000);
        assertEquals("丁戊己庚", row.contentText.getText().toString());

        ViewGroup content = home.findViewById(android.R.id.content);
        ChatRowText unbound = new ChatRowText(home, false);
        content.addView(unbound);
        content.removeView(unbound);
        // A row that was added to the content view and removed again is no longer attached to the
        // window.
        assertFalse(unbound.isAttachedToWindow());
    }

    @Test
    public void videoLengthShowsHoursFromAnHourOn() {
        // 65 000 ms is 1 min 5 s, shown as "01:05"; 3 725 000 ms is 1 h 2 min 5 s, so the hours
        // appear as "01:02:05".
        assertEquals("01:05", ChatRowVideo.formatDuration(65_000));
        assertEquals("01:02:05", ChatRowVideo.formatDuration(3_725_000));
    }

    // ---- errors ----

    @Test
    public void usedUpQuotaAndExpiredMembershipFailTheRowWithAPurchaseLink() throws Exception {
        // With no free questions left the answer row fails with the quota message and the purchase
        // dialog opens.
        server.freeQuestions = 0;
        chatFromHome("还能 问吗");
        runUntil(() -> status(2) == 2);
        assertEquals("您的提问次数已经用完啦，您可以开通会员享受无限提问权益哦~", chat.messages.get(2).getMessage());
        assertTrue(popup() instanceof BuyVip35Dialog);
        StubServer.Account me = server.users.get(UserSession.getInstance().getUserId());
        // A membership level with an end date in the past makes the next question fail with the
        // expiry message instead.
        me.vipLevel = 2;
        me.vipEnd = "2020-01-01 00:00:00";
        ask("会员 到期 了");
        runUntil(() -> status(4) == 2);
        assertEquals("您的会员已经到期，您可以开通会员享受无限提问权益哦~", rowText(4));
        popup().dismiss();
        // The failed row's text carries a link that opens the purchase dialog again after it was
        // dismissed.
        clickLink(4);
        assertTrue(popup() instanceof BuyVip35Dialog && popup().isShow());
    }

    @Test
    public void lockedDeviceOpensLockDialog() throws Exception {
        chatFromHome("第一个 问题");
        runUntil(() -> done(2));
        // The device number the app sends in its headers is locked on the server; the next
        // question fails and the lock dialog opens.
        server.lockedDevices.add(HttpConfig.getInstance().getHeaders().get("deviceNo"));
        ask("第二个 问题");
        runUntil(() -> status(4) == 2);
        assertTrue(popup() instanceof LockDeviceDialog);
        assertEquals("当前网络问题，请重试", chat.messages.get(4).getMessage());
    }

    @Test
    public void networkErrorFailsTheRowAndRetryLinkAsksAgain() throws Exception {
        chatFromHome("第一个 问题");
        runUntil(() -> done(2));
        // The port is kept so that the new server listens at the address the app already uses.
        int port = URI.create(server.url()).getPort();
        server.stop();
        ask("断网 以后");
        runUntil(() -> status(4) == 2);
        assertEquals("当前网络问题，请重试", rowText(4));
        StubServer again = StubServer.start(port);
        // Users and tokens are copied over so that the existing login stays valid on the new
        // server.
        again.users.putAll(server.users);
        again.tokens.putAll(server.tokens);
        server = again;
        clickLink(4);
        assertAnswered("断网 以后");
        // The retry link asks again in the failed row, so the message count stays at 5.
        assertEquals(5, chat.messages.size());
    }

    @Test
    public void lostLoginIsRestoredAndTheQuestionSent() throws Exception {
        chatFromHome("第一个 问题");
        runUntil(() -> done(2));
        // Dropping the session's user makes the next send log in again first, so temporary_login
        // is called twice in total.
        UserSession.getInstance().user = null;
        ask("登录 以后");
        assertAnswered("登录 以后");
        assertEquals(2, Collections.frequency(server.requestLog, "POST /api/v1/temporary_login"));
    }

    @Test
    public void questionAskedAsLoginExpiresFailsTheRowAndRetriesOnceLoggedInAgain() throws Exception {
        chatFromHome("第一个 问题");
        runUntil(() -> done(2));
        // Clearing the server's tokens expires the login; the row fails, and the retry is only
        // tapped once the app holds a token the server knows again.
        server.tokens.clear();
        ask("过期 以后");
        runUntil(() -> status(4) == 2);
        assertEquals("登录过期，请重新登录", rowText(4));
        runUntil(() -> server.tokens.containsKey(UserSession.getInstance().getToken()));
        menu(R.id.id_retry);
        assertAnswered("过期 以后");
    }

    // ---- follow-ups and the message menu ----

    @Test
    public void followUpQuestionIsAskedWhenTapped() throws Exception {
        chatFromHome("苹果 和 香蕉");
        assertAnswered("苹果 和 香蕉");
        // Finished answers show follow-up labels built from the question; tapping the first asks
        // it as a new question.
        LabelsView labels = ((ChatRowText) row(2)).labelsView;
        assertEquals(View.VISIBLE, labels.getVisibility());
        String followUp = ((TextView) labels.getChildAt(0)).getText().toString();
        assertEquals("「苹果」是什么意思？", followUp);
        labels.getChildAt(0).performClick();
        assertAnswered(followUp);
    }

    @Test
    public void messageMenuCopiesSharesSearchesAndReadsAloud() throws Exception {
        chatFromHome("复制 我");
        assertAnswered("复制 我");
        String answer = chat.messages.get(2).getMessage();
        Context app = RuntimeEnvironment.getApplication();

        menu(R.id.id_copy_chat);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        menu(R.id.id_share_chat);
        // Sharing starts a chooser, and the answer is in EXTRA_TEXT of the intent wrapped in its
        // EXTRA_INTENT.
        Intent share = shadowOf(chat).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(answer, share.getStringExtra(Intent.EXTRA_TEXT));

        menu(R.id.id_search);
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Search opens the web page with the encoded question, not the answer, in the query.
        assertEquals("https://www.baidu.com/s?ie=utf-8&wd=" + Uri.encode("复制 我"), web.getStringExtra("url"));

        menu(R.id.id_voice);
        Intent voice = next();
        assertEquals(MediaGptActivity.class.getName(), voice.getComponent().getClassName());
        // Read aloud passes the answer text in the "path" extra with voiceType 1.
        assertEquals(answer, voice.getStringExtra("path"));
        assertEquals(1, voice.getIntExtra("voiceType", -1));
    }

    @Test
    public void menuRetryAsksTheQuestionAgainInTheSameRow() throws Exception {
        chatFromHome("再 问 一次");
        assertAnswered("再 问 一次");
        menu(R.id.id_retry);
        runUntil(() -> done(2));
        // Retry asks again in the same answer row, so the count stays at 3 while gpt_task is
        // called a second time.
        assertEquals(3, chat.messages.size());
        assertEquals(2, Collections.frequency(server.requestLog, "POST /api/v2/gpt_task"));
        assertTrue(chat.messages.get(2).getMessage().contains("这是本会话的第 2 个问题"));
    }

    @Test
    public void reaskWithStyleSendsTheOldQuestionAndOwnTextNeedsVip() throws Exception {
        chatFromHome("什么 是 光");
        assertAnswered("什么 是 光");
        menu(R.id.id_edit);
        ReissueDialog reissue = (ReissueDialog) popup();
        // The re-ask dialog carries 3.5 as its ratio.
        assertEquals(3.5, reissue.ratio, 0);
        LabelsView styles = reissue.findViewById(R.id.labels);
        // Tapping a style sends the style text as a new question with the earlier question in the
        // oldQuestion field.
        styles.getChildAt(0).performClick();
        runUntil(() -> done(4));
        assertEquals("请用更简洁的话回答", chat.messages.get(3).getMessage());
        assertEquals("什么 是 光", server.lastFields.get("/api/v2/gpt_task").get("oldQuestion"));
        assertTrue(chat.messages.get(4).getMessage().startsWith("按「更简洁」重新回答"));

        menu(R.id.id_edit);
        reissue = (ReissueDialog) popup();
        ((EditText) reissue.findViewById(R.id.et_input)).setText("换个 问法");
        // Typing one's own wording needs VIP: the purchase dialog opens and no rows are added.
        reissue.findViewById(R.id.tv_confirm).performClick();
        run(500);
        assertTrue(popup() instanceof BuyVip35Dialog);
        assertEquals(5, chat.messages.size());
        ask("下一个 问题");
        assertAnswered("下一个 问题");
        // A later ordinary question sends no oldQuestion, whether the field is empty or absent.
        assertEquals("", server.lastFields.get("/api/v2/gpt_task").getOrDefault("oldQuestion", ""));
    }

    // ---- pictures ----

    @Test
    public void pictureIsSentWithItsPromptAndDescribed() throws Exception {
        grantModule();
        home.binding.imgToTxtLayout.performClick();
        chat = (ChatActivity) open(next());
        runUntil(() -> chat.messages.size() == 1);
        // Only with module rights granted does the picture-to-text chat show the send image
        // button.
        assertEquals(View.VISIBLE, chat.binding.sendImageButton.getVisibility());
        File picture = new File(chat.getCacheDir(), "cat.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        chat.binding.sendImageButton.performClick();
        popup().findViewById(R.id.idPhoto).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The picker's result is delivered by hand with the file uri of the 64×48 picture written
        // above.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        run(100);
        BasePopupView send = popup();
        ((EditText) send.findViewById(R.id.et_input)).setText("这是什么");
        send.findViewById(R.id.tv_confirm).performClick();
        runUntil(() -> done(2));
        // The sent picture row has type 2 and keeps its local path, and gpt_task is sent with type
        // "1".
        assertEquals(2, chat.messages.get(1).getType());
        assertEquals(picture.getAbsolutePath(), chat.messages.get(1).getLocalPath());
        assertEquals("1", server.lastFields.get("/api/v2/gpt_task").get("type"));
        assertTrue(chat.messages.get(2).getMessage().startsWith("图片「cat.png」大小 " + picture.length() + " 字节"));
        assertTrue(chat.messages.get(2).getMessage().contains("尺寸 64×48 像素"));
        // After sending, the stored row's image path points at the server, so the picture was
        // uploaded.
        assertTrue(stored(1).getImagePath().startsWith(server.url()));
    }

    @Test
    public void drawnPictureShowsProgressThenTheImageAndOpensInViewer() throws Exception {
        grantModule();
        home.binding.txtToImgLayout.performClick();
        chat = (ChatActivity) open(next());
        runUntil(() -> chat.messages.size() == 1);
        ask("红色 的 房子");
        List<Integer> progress = new ArrayList<>();
        // Each distinct progress value shown while the image row is in progress is recorded until
        // it finishes.
        runUntil(() -> {
            if (status(2) == 3) {
                int p = ((ChatRowImage) row(2)).progressView.getProgress();
                if (!progress.contains(p)) progress.add(p);
            }
            return status(2) == 1;
        });
        // The drawing reports 20, 40, 60 and 80 percent before the image arrives, and the progress
        // view is hidden afterwards.
        assertTrue(progress.containsAll(List.of(20, 40, 60, 80)));
        ChatBean image = chat.messages.get(2);
        assertEquals(2, image.getType());
        assertTrue(image.getThumbnailRemotePath().endsWith("-small.png"));
        assertEquals(View.GONE, ((ChatRowImage) row(2)).progressView.getVisibility());
        assertEquals(image.getImagePath(), stored(2).getImagePath());

        ((ChatRowImage) row(2)).imageView.performClick();
        LargeImageDialog viewer = (LargeImageDialog) popup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The test's provider replaces the media store's, so its first insert returns id 1, the
        // entry whose stream is captured below.
        Robolectric.setupContentProvider(MediaStoreDouble.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        shadowOf(chat.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album);
        viewer.findViewById(R.id.idSave).performClick();
        runUntil(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // The saved bytes are recognised as PNG from their header.
        assertEquals("image/png", URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(album.toByteArray())));
        viewer.findViewById(R.id.id_break).performClick();
        assertFalse(viewer.isShow());
    }

    // ---- notices and the session ----

    @Test
    public void noticeBannerOpensItsPageAndCloses() throws Exception {
        chatFromHome("看 通知");
        // The notice flipper holds two notices from the server; the first opens its page in
        // WebViewActivity.
        runUntil(() -> chat.binding.chatNoticeFlipper.getChildCount() == 2);
        assertEquals(View.VISIBLE, chat.binding.chatNoticeFlipper.getVisibility());
        View first = chat.binding.chatNoticeFlipper.getChildAt(0);
        first.findViewById(R.id.idNotice).performClick();
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("开通会员，提问不限次数", web.getStringExtra("title"));
        assertEquals(server.url() + "/page/notice-1", web.getStringExtra("url"));
        first.findViewById(R.id.idNoticeClose).performClick();
        assertEquals(View.GONE, chat.binding.chatNoticeFlipper.getVisibility());
        // Closing the notice hides the flipper and stores NOTICE_IS_SHOW as false, which later
        // screens read.
        assertFalse(ConfigStore.getInstance().getBoolean("NOTICE_IS_SHOW", true));
    }

    @Test
    public void sessionIsRenamedDeletedAndANewChatOpened() throws Exception {
        chatFromHome("改个 名字");
        assertAnswered("改个 名字");
        long id = chat.session.getId();

        chat.binding.infoIcon.performClick();
        popup().findViewById(R.id.id_rename_chat).performClick();
        BasePopupView rename = popup();
        ((EditText) rename.findViewById(R.id.et_input)).setText("新名字");
        rename.findViewById(R.id.tv_confirm).performClick();
        // Renaming goes through the database, so the test waits until the stored session has the
        // new title.
        runUntil(() -> "新名字".equals(savedSession(id).getTitle()));

        chat.binding.newSessionIcon.performClick();
        Intent fresh = next();
        // The new session icon finishes the current chat; the new one has id 0 because nothing has
        // been saved for it yet.
        assertTrue(chat.isFinishing());
        chat = (ChatActivity) open(fresh);
        assertEquals(ChatType.jump.DIALOGNEWIN.getType(), chat.session.getJumpType());
        assertEquals(0, chat.session.getId());
        runUntil(() -> chat.messages.size() == 1);

        chat = (ChatActivity) open(reopen(id, ChatType.jump.HISTORYORSEARCHIN));
        // Reopened from history the renamed session has its question and answer; deleting it
        // removes both the rows and the session and finishes the screen.
        runUntil(() -> chat.messages.size() == 2);
        chat.binding.infoIcon.performClick();
        popup().findViewById(R.id.id_delete_chat).performClick();
        popup().findViewById(R.id.tv_confirm).performClick();
        runUntil(() -> saved(id).isEmpty() && savedSession(id) == null);
        assertTrue(chat.isFinishing());
    }

    /**
     * The device's media store as far as adding a picture goes: Robolectric's own refuses the
     * "image/*" type that a device's accepts.
     */
    public static class MediaStoreDouble extends ContentProvider {
        /**
         * Counts inserts so that each inserted row gets the next id, starting at 1.
         */
        private int rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the table uri with the new id appended, the uri the app then writes the
            // image to.
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed for every update, which is enough for the app to mark the
            // image published.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    // ---- helpers ----

    private void chatFromHome(String question) throws Exception {
        home.binding.contentEditText.setText(question);
        home.binding.sendIcon.performClick();
        // Peeking leaves the intent in the queue, so next() below takes it to open the chat.
        runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        chat = (ChatActivity) open(next());
        assertEquals(ChatType.jump.SENDIN.getType(), chat.session.getJumpType());
    }

    private void ask(String question) {
        chat.binding.contentEditText.setText(question);
        chat.binding.sendIcon.performClick();
    }

    private void assertAnswered(String question) throws Exception {
        // An answer counts as done when no reply runs, the last row is a finished received row,
        // and the row before it holds the question.
        runUntil(() -> chat.replyFlag == 0 && chat.messages.size() > 1 && last().getDirect() == 2 && last().getStatus() == 1
                && question.equals(chat.messages.get(chat.messages.size() - 2).getMessage()));
        // The server's answer quotes the question in 「」, and the same text must be on screen and
        // in the database.
        assertTrue(last().getMessage().contains("「" + question + "」"));
        assertEquals(last().getMessage(), rowText(chat.messages.size() - 1));
        assertEquals(last().getMessage(), stored(chat.messages.size() - 1).getMessage());
    }

    /** The status of the chat row at this position, or 0 while there is none. */
    private int status(int position) {
        // Returns 0 while the row does not exist yet, so waits can start before the row is added.
        return chat.messages.size() > position ? chat.messages.get(position).getStatus() : 0;
    }

    private boolean done(int position) {
        return chat.replyFlag == 0 && status(position) == 1;
    }

    private ChatBean last() {
        return chat.messages.get(chat.messages.size() - 1);
    }

    /** The database row of the chat row at this position. */
    private ChatBean stored(int position) {
        // Reads the database row with the same cid, blocking on an io thread.
        return AppDatabase.getInstance().chatDao().getByCid(chat.messages.get(position).getCid()).subscribeOn(Schedulers.io()).blockingGet();
    }

    private View row(int position) {
        // Scrolling to the row and running 50 ms lays it out, so its view holder can be found.
        chat.binding.chatRecycler.scrollToPosition(position);
        run(50);
        return chat.binding.chatRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position) {
        return ((ChatRowText) row(position)).contentText.getText().toString();
    }

    private void menu(int action) {
        ((ChatRowText) row(chat.messages.size() - 1)).contentText.performClick();
        BasePopupView menu = popup();
        assertTrue(menu instanceof MessageMoreDialog);
        menu.findViewById(action).performClick();
        run(100);
    }

    /** Taps the link in the text of the chat row at this position. */
    private void clickLink(int position) {
        TextView content = ((ChatRowText) row(position)).contentText;
        ((Spannable) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
    }

    private static ChatBean streaming(String text) {
        ChatBean bean = ChatHelper.createTextReceiveMessage(text, 0);
        bean.setStatus(3);
        return bean;
    }

    /** A saved session with this many finished rows, "消息 0" the oldest, opened from history. */
    private static Intent history(int rows) {
        SessionBean session = savedSession("旧的会话");
        for (int i = 0; i < rows; i++) {
            ChatBean bean = new ChatBean();
            bean.setSid(session.getId());
            // Rows get cids 1000 and up, alternate between sent (1) and received (2), and are one
            // minute apart so that "消息 0" is the oldest.
            bean.setCid(1000 + i);
            bean.setDirect(i % 2 == 0 ? 1 : 2);
            bean.setType(1);
            bean.setStatus(1);
            bean.setMessage("消息 " + i);
            bean.setCreationTime(new java.util.Date(1_700_000_000_000L + i * 60_000L));
            AppDatabase.getInstance().chatDao().insertChat(bean).subscribeOn(Schedulers.io()).blockingAwait();
        }
        session.setJumpType(ChatType.jump.HISTORYORSEARCHIN.getType());
        // ChatActivity.start only records the intent, which next() then takes from the queue.
        ChatActivity.start(session);
        return next();
    }

    private Intent reopen(long id, ChatType.jump jump) {
        SessionBean session = savedSession(id);
        session.setJumpType(jump.getType());
        ChatActivity.start(session);
        return next();
    }

    private void grantModule() throws Exception {
        server.users.get(UserSession.getInstance().getUserId()).moduleAuth = true;
        boolean[] done = {false};
        // Sets the server flag, then reloads the user so that the session reports module rights.
        UserSession.getInstance().fetchMe(home, new ICallback<User>() {
            @Override
            public void onSuccess(User data) {
                done[0] = true;
            }

            @Override
            public void onFailure(ApiException e) {
                fail(e.getErrorMsg());
            }
        });
        runUntil(() -> done[0]);
        assertTrue(UserSession.getInstance().isGptModuleAuthorized());
    }

    private static List<ChatBean> saved(long sid) {
        List<ChatBean> rows = new ArrayList<>(AppDatabase.getInstance().chatDao().getPageBySid(sid, 100, 0).subscribeOn(Schedulers.io()).blockingGet());
        // The DAO's page is reversed before it is returned to the test.
        Collections.reverse(rows);
        return rows;
    }

    private static SessionBean savedSession(long id) {
        // Searches the first 1000 saved sessions and returns null when none has this id.
        for (SessionBean s : AppDatabase.getInstance().sessionDao().getSessions(1000, 0).subscribeOn(Schedulers.io()).blockingGet()) {
            if (s.getId() == id) return s;
        }
        return null;
    }

    private static SessionBean savedSession(String title) {
        SessionBean session = unnamed.SessionFactory.getInstance().createSession(title, 3.5);
        session.setId(AppDatabase.getInstance().sessionDao().insert(session).subscribeOn(Schedulers.io()).blockingGet());
        return session;
    }

    private static BasePopupView popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Each popup sits as the first child of the content view in its own dialog, so the latest
        // dialog gives the latest popup.
        return (BasePopupView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static Activity open(Intent intent) throws Exception {
        // Builds whichever activity the intent names and runs it through setup.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the looper by 50 ms and sleeps 5 ms so background threads can
        // deliver; after 800 rounds (40 s of looper time) the test fails.
        for (int i = 0; i < 800; i++) {
            run(50);
            if (condition.getAsBoolean()) return;
            Thread.sleep(5);
        }
        fail("timed out");
    }
}
