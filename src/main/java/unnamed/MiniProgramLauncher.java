package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * Opens a WeChat mini-program (its original id and page path) through the app's IWXAPI.
 */
public class MiniProgramLauncher {
    private static final MiniProgramLauncher INSTANCE = new MiniProgramLauncher();

    public static MiniProgramLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(Context context, String mpId, String mpPath) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mpId;
        req.path = mpPath;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        WxApiManager.getInstance().getApi().sendReq(req);
    }
}
