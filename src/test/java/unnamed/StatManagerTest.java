package unnamed;

import com.zalnorex.chatbot.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** B8: the app's lifecycle and page events reach the stand-in's /api/v1/write in one upload. */
@RunWith(RobolectricTestRunner.class)
public class StatManagerTest extends ServerTest {

    @Test
    public void queuedEventsAreUploaded() throws Exception {
        startApp();
        StatManager.getInstance().trackPageEvent("page", "购买VIP-拉起支付", "{}");
        StatManager.getInstance().upload();
        String upload = server.trackerUploads.get(server.trackerUploads.size() - 1);
        assertTrue(upload, upload.contains("应用创建") && upload.contains("应用恢复") && upload.contains("购买VIP-拉起支付"));
        assertTrue(upload, upload.contains("\"user_id\":\"" + UserSession.getInstance().getUserId() + "\""));
    }
}
