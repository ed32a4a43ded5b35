/*
 * Keeps the app's remote settings in one shared object. The server config, update info, welcome
 * texts and service entries are each fetched through a lazily created UserManager and stored in
 * fields. Getters read those fields and fall back to built-in defaults when a bean or value is
 * absent. Only the Config is persisted, as JSON under CONFIG_INFO in ConfigStore, and it is
 * reloaded when an instance is constructed; the other beans live in memory and stay null until
 * their fetch succeeds. The daily tip checks combine config flags with the USER_LOGIN_TIP and
 * USER_EMAIL_TIP timestamps, which fetchConfig resets when the matching flag is 2.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.bean.Config;
import com.mp.common.bean.ServiceBean;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.bean.WelcomeBean;
import com.mp.common.net.user.UserManager;

public class ConfigBiz {

    /**
     * Last result of fetchWangUpdate; while it is null, hasNewVersion returns false,
     * getForceUpdate and getUpdateType return -1, and isLoginRequired returns true.
     */
    public UpdateApkBean updateApkBean;

    /**
     * Restored from storage in the constructor and replaced by saveConfig; it stays null when
     * nothing was stored, and each config getter below supplies its own default for that case.
     */
    public Config config;

    /**
     * Created on the first getUserManager call, and all four fetch methods go through it.
     */
    public UserManager userManager;

    /**
     * Set by getInstance; fetchConfig reads the day-login and bind-email flags through this shared
     * object, not through the object whose method was called.
     */
    public static ConfigBiz instance;

    /**
     * Filled only by fetchWelcome; each text and URL getter checks it for null before reading.
     */
    public WelcomeBean welcomeBean;

    /**
     * Filled only by fetchServiceList; the four show/URL pairs below read their entries from it.
     */
    public ServiceBean serviceBean;

    public static ConfigBiz getInstance() {
        if (instance == null) {
            instance = new ConfigBiz();
        }
        return instance;
    }

    public ConfigBiz() {
        // An empty default means nothing was saved yet, so the parse is skipped and config stays
        // null.
        String configInfo = ConfigStore.getInstance().getString("CONFIG_INFO", "");
        LogUtils.d("ConfigBiz.ConfigBiz: "+configInfo);
        if(!TextUtils.isEmpty(configInfo)){
            // Reads back the JSON that saveConfig writes under the same key.
            config = JsonUtils.getGson().fromJson(configInfo, Config.class);
        }
    }

    public void setWelcomeBean(WelcomeBean welcomeBean) {
        this.welcomeBean = welcomeBean;
    }

    public WelcomeBean getWelcomeBean() {
        return welcomeBean;
    }


    public Config getConfig() {
        return config;
    }

    /**
     * Updates memory and storage together, so an instance constructed later reads the same config.
     */
    public void saveConfig(Config config) {
        this.config = config;
        LogUtils.dTag("LOGTAG:::", "ConfigBiz.save: ");
        ConfigStore.getInstance().putString("CONFIG_INFO", JsonUtils.toJson(config));
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    public UpdateApkBean getUpdateApkBean() {
        return updateApkBean;
    }

    public void setUpdateApkBean(UpdateApkBean updateApkBean) {
        this.updateApkBean = updateApkBean;
    }

    /**
     * Lazily created so each fetch method reuses one manager.
     */
    public UserManager getUserManager() {
        if (userManager == null) {
            userManager = new UserManager();
        }
        return userManager;
    }

    /**
     * Strictly greater is needed, so equal codes mean no update; for example, a server code of 13
     * against an installed 12 gives true, and 12 against 12 gives false.
     */
    public boolean hasNewVersion() {
        UpdateApkBean updateApkBean = getUpdateApkBean();
        if (updateApkBean == null) {
            return false;
        }
        return updateApkBean.getVersionCode() > AppUtil.getVersionCode();
    }

    /**
     * Each text and URL getter from here through getWelcomeTxtYuyin uses the server value only
     * when the welcome bean exists and that field is non-empty; a null or empty field falls back
     * to a fixed default.
     */
    public String getOpenTxt() {
        WelcomeBean welcomeBean = getWelcomeBean();
        if (welcomeBean != null && !TextUtils.isEmpty(welcomeBean.getOpenTxt())) {
            return welcomeBean.getOpenTxt();
        }
        return "AI Chat：您的智能语言伙伴\n" +
                "\n" +
                "\uD83D\uDE80 无与伦比的对话体验： AI Chat不仅是聊天工具，更是语言专家。探索深奥话题、获得创意灵感，一键引爆引人入胜的对话。\n" +
                "\n" +
                "\uD83D\uDCA1 激发创造力： AI Chat助您突破思维边界，提供新观点和解决方案，成为您的创造力加速器。\n" +
                "\n" +
                "\uD83E\uDD16 个性化定制： 定制您的AI助手，了解您的喜好，打造专属对话体验。\n" +
                "\n" +
                "\uD83D\uDD10 安全保障： AI Chat注重您的隐私，所有对话加密处理，确保信息安全。\n" +
                "\n" +
                "开启AI之旅，AI Chat将陪伴您在语言的奇妙海洋中畅游，为您打开思维的大门。\uD83C\uDF10✨";
    }

    public String getWelcomeTxt() {
        WelcomeBean welcomeBean = getWelcomeBean();
        if (welcomeBean != null && !TextUtils.isEmpty(welcomeBean.getWelcomeTxt())) {
            return welcomeBean.getWelcomeTxt();
        }
        return "🌟 AI Chat问候您！ 提出问题或分享想法，让我们开始有趣的对话吧！💬✨";
    }

    public String getWelcomeTextTxt() {
        WelcomeBean welcomeBean = getWelcomeBean();
        if (welcomeBean != null && !TextUtils.isEmpty(welcomeBean.getWelcomeTextTxt())) {
            return welcomeBean.getWelcomeTextTxt();
        }
        return "输入文字，生成画作，支持自然语言和关键词。文生图功能是一种有趣、实用、创新的AI艺术创作方式，让您体验到AI的魅力和力量。";
    }

    /**
     * Uses the same default text as getWelcomeTextTxt, so the two results differ only when the
     * server fills them differently.
     */
    public String getWelcomeImageTxt() {
        WelcomeBean welcomeBean = getWelcomeBean();
        if (welcomeBean != null && !TextUtils.isEmpty(welcomeBean.getWelcomeImageTxt())) {
            return welcomeBean.getWelcomeImageTxt();
        }
        return "输入文字，生成画作，支持自然语言和关键词。文生图功能是一种有趣、实用、创新的AI艺术创作方式，让您体验到AI的魅力和力量。";
    }

    /**
     * The default is empty, so an empty result means neither the server nor the code supplies a
     * value.
     */
    public String getTeachingVideo() {
        WelcomeBean welcomeBean = getWelcomeBean();
        if (welcomeBean != null && !TextUtils.isEmpty(welcomeBean.getTeachingVideo())) {
            return welcomeBean.getTeachingVideo();
        }
        return "";
    }


    public String getOpenMp3Url() {
        WelcomeBean welcomeBean = getWelcomeBean();
        if (welcomeBean != null && !TextUtils.isEmpty(welcomeBean.getOpenMp3Url())) {
            return welcomeBean.getOpenMp3Url();
        }
        return "https://media.example/video/baf50db3e1e483b701785b423454f1d8.mp3";
    }

    /**
     * Its default address is the same one getYuyinMp3Url falls back to.
     */
    public String getOpenMp3UrlFour() {
        WelcomeBean welcomeBean = getWelcomeBean();
        if (welcomeBean != null && !TextUtils.isEmpty(welcomeBean.getOpenMp3UrlFour())) {
            return welcomeBean.getOpenMp3UrlFour();
        }
        return "https://media.example/video/3eac46d68ada3065a85539dab280459f.mp3";
    }

    public String getOpenTxtFour() {
        WelcomeBean welcomeBean = getWelcomeBean();
        if (welcomeBean != null && !TextUtils.isEmpty(welcomeBean.getOpenTxtFour())) {
            return welcomeBean.getOpenTxtFour();
        }
        return "🚀 卓越的智能表现： ChatAi-4.0在语言理解和生成方面迈出了巨大的一步。它不仅能够准确理解您的需求，而且能够以前所未有的深度和逻辑生成回应，让您的交流更加自然和流畅。\r\n" +
                "🌐 更广泛的知识领域：ChatAi-4.0拥有更全面的领域专业知识，无论您是在探讨科学、技术、医学还是艺术，它都能为您提供更详尽、准确的信息支持。\r\n" +
                "🎨 创造性无限： ChatAi-4.0不仅是一款强大的工具，更是您创造性思维的助手。它能够产生富有创意的文本，为您的项目、创作和想法注入新的灵感。\r\n" +
                "🌈 个性化定制： ChatAi-4.0能够更好地适应您的口吻、偏好和需求，提供一流的个性化体验。无需复杂的设置，它就能理解并满足您的期望。\r\n" +
                "🚄 高效的学习能力： ChatAi-4.0具备即时学习的能力，随着时间推移，它会更好地理解您的喜好，使得每一次互动都更为智能和贴心。";
    }

    public String getWelcomeTxtFour() {
        WelcomeBean welcomeBean = getWelcomeBean();
        if (welcomeBean != null && !TextUtils.isEmpty(welcomeBean.getWelcomeTxtFour())) {
            return welcomeBean.getWelcomeTxtFour();
        }
        return "🚀 迈入全新的智能时代！欢迎来到Chat-4，超越Chat-3.5的前沿智慧。不妨提出问题或分享您的想法，开启更强大、更智能的对话之旅吧！💡💬✨";
    }


    public String getYuyinMp3Url() {
        WelcomeBean welcomeBean = getWelcomeBean();
        if (welcomeBean != null && !TextUtils.isEmpty(welcomeBean.getYuyinMp3Url())) {
            return welcomeBean.getYuyinMp3Url();
        }
        return "https://media.example/video/3eac46d68ada3065a85539dab280459f.mp3";
    }


    public String getWelcomeTxtYuyin() {
        WelcomeBean welcomeBean = getWelcomeBean();
        if (welcomeBean != null && !TextUtils.isEmpty(welcomeBean.getWelcomeTxtYuyin())) {
            return welcomeBean.getWelcomeTxtYuyin();
        }
        return "\uD83C\uDF08嗨，欢迎来到ChatGPT语音助手！我是您的智能聊天伙伴。通过语音，您可以随时向我提问、聊天，甚至请我帮您解决问题。我可以执行各种任务，如提供信息、讲笑话、翻译语言等。只需说出您的需求，我会尽力满足。有什么我可以帮您的吗？——开通Chat 3.5年费会员以上即可免费解锁语音互动功能💡✨";
    }

    /**
     * Returns 0.01 both when no config is loaded and when the config has no ADX bean; a present
     * bean's price is returned unchanged, even if it is zero.
     */
    public double getAdPrice() {
        Config config = getConfig();
        if (config == null) {
            return 0.01;
        }
        if (config.getAdxBean() != null) {
            return config.getAdxBean().getPrice();
        }
        return 0.01;
    }

    /**
     * Only a flag of exactly 1 enables it; any other value, or no config, disables it.
     */
    public boolean isSplashAdEnabled() {
        Config config = getConfig();
        if (config == null) {
            return false;
        }
        return config.getShowSplashAD() == 1;
    }

    /**
     * A stored 0 is treated as unset and mapped to 3.5, the same as a missing config; for example,
     * a config value of 4 returns 4.0.
     */
    public double getModuleVersion() {
        Config config = getConfig();
        if (config == null) {
            return 3.5;
        }
        if(config.getModuleVersion() == 0){
            return 3.5;
        }
        return config.getModuleVersion();
    }

    /**
     * Defaults to 1 without config; shouldShowLoginTip treats 0 as off, and fetchConfig treats 2
     * as a signal to reset the login tip time.
     */
    public int getDayLogin() {
        Config config = getConfig();
        if (config != null) {
            return config.getDayLogin();
        }
        return 1;
    }

    /**
     * Defaults to 1 without config; 0 disables the email tip, and 2 makes fetchConfig reset the
     * email tip time.
     */
    public int getNeedBindEmail() {
        Config config = getConfig();
        if (config != null) {
            return config.getNeedBindEmail();
        }
        return 1;
    }

    /**
     * A result of -1 means no update info has been fetched, as opposed to a value sent by the
     * server.
     */
    public int getForceUpdate() {
        UpdateApkBean wangUpdate = getUpdateApkBean();
        return wangUpdate != null ? wangUpdate.getForceUpdate() : -1;
    }

    public int getUpdateType() {
        UpdateApkBean wangUpdate = getUpdateApkBean();
        return wangUpdate != null ? wangUpdate.getUpdateType() : -1;
    }

    /**
     * Login counts as required when the phone-login flag is 0, and also when no update info
     * exists; any other flag value returns false.
     */
    public boolean isLoginRequired() {
        UpdateApkBean wangUpdate = getUpdateApkBean();
        if (wangUpdate != null) {
            return wangUpdate.getIsPhoneLogin() == 0;
        }
        return true;
    }

    /**
     * True only for a loaded config whose force flag is exactly 1.
     */
    public boolean isDayLoginForced() {
        Config config = getConfig();
        if (config == null) {
            return false;
        }
        return config.getDayLoginForce() == 1;
    }

    public boolean isNeedBindEmailForced() {
        Config config = getConfig();
        if (config == null) {
            return false;
        }
        return config.getNeedBindEmailForce() == 1;
    }


    /**
     * Each of these four checks is true only when the service bean, its entry and an isShow of
     * exactly 1 are all present. The matching URL getter returns an empty string when the bean or
     * the entry is missing.
     */
    public boolean isDeviceUnbindShown() {
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getDeviceUnbind() != null && serviceBean.getDeviceUnbind().getIsShow() == 1;
    }

    public String getDeviceUnbindUrl() {
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getDeviceUnbind() != null ? serviceBean.getDeviceUnbind().getUrl() : "";
    }

    public boolean isInvoiceIssuanceShown() {
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getInvoiceIssuance() != null && serviceBean.getInvoiceIssuance().getIsShow() == 1;
    }

    public String getInvoiceIssuanceUrl() {
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getInvoiceIssuance() != null ? serviceBean.getInvoiceIssuance().getUrl() : "";
    }

    public boolean isOneClickSolutionShown() {
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getOneClickSolution() != null && serviceBean.getOneClickSolution().getIsShow() == 1;
    }

    public String getOneClickSolutionUrl() {
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getOneClickSolution() != null ? serviceBean.getOneClickSolution().getUrl() : "";
    }

    public boolean isRefundApplicationShown() {
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getRefundApplication() != null && serviceBean.getRefundApplication().getIsShow() == 1;
    }

    public String getRefundApplicationUrl() {
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getRefundApplication() != null ? serviceBean.getRefundApplication().getUrl() : "";
    }

    /**
     * The new config is saved before the flags are read, so the flag checks and the caller's
     * callback both see the fresh values. When a flag is 2, its recorded tip time is set to 0,
     * which clears the record of any tip already shown today.
     */
    public void fetchConfig(LifecycleOwner owner, ICallback<Config> callback) {
        getUserManager().config(owner, new ICallback<Config>() {
            @Override
            public void onSuccess(Config data) {
                saveConfig(data);
                if (getInstance().getDayLogin() == 2) {
                    ConfigStore.getInstance().putLong("USER_LOGIN_TIP", 0);
                }
                if (getInstance().getNeedBindEmail() == 2) {
                    ConfigStore.getInstance().putLong("USER_EMAIL_TIP", 0);
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(ApiException data) {
                // A failure leaves the stored config as it was and is only passed on.
                if (callback != null) {
                    callback.onFailure(data);
                }
            }
        });
    }

    /**
     * The update info is cached in memory only, so a new process starts with null until this
     * succeeds.
     */
    public void fetchWangUpdate(LifecycleOwner owner, ICallback<UpdateApkBean> callback) {
        getUserManager().getWangUpdate(owner, new ICallback<UpdateApkBean>() {
            @Override
            public void onSuccess(UpdateApkBean data) {
                setUpdateApkBean(data);
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(ApiException data) {
                if (callback != null) {
                    callback.onFailure(data);
                }
            }
        });
    }

    /**
     * On success the service bean is replaced before the caller is notified; on failure the
     * previous bean is kept.
     */
    public void fetchServiceList(LifecycleOwner owner, ICallback<ServiceBean> callback) {
        getUserManager().getServiceList(owner, new ICallback<ServiceBean>() {
            @Override
            public void onSuccess(ServiceBean data) {
                setServiceBean(data);
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(ApiException data) {
                if (callback != null) {
                    callback.onFailure(data);
                }
            }
        });
    }

    /**
     * On success the welcome bean is replaced before the caller is notified, so text getters
     * called from the callback already see the new texts.
     */
    public void fetchWelcome(LifecycleOwner owner, ICallback<WelcomeBean> callback) {

        getUserManager().getWelcome(owner, new ICallback<WelcomeBean>() {
            @Override
            public void onSuccess(WelcomeBean data) {
                setWelcomeBean(data);
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(ApiException data) {
                if (callback != null) {
                    callback.onFailure(data);
                }
            }
        });
    }

    /**
     * Returns true at most once per day. A true result also writes the current time, so a second
     * call on the same day returns false.
     */
    public boolean shouldShowEmailBindTip() {
        if (getNeedBindEmail() == 0) { // 不需要绑定
            return false;
        }
        int loginType = UserSession.getInstance().getLoginType();
        // Only users with login type 1 whose stored email equals the not-bound marker qualify;
        // other users never get this tip.
        boolean isEmailNotBound = loginType == 1 && "未绑定".equals(UserSession.getInstance().getEmail());
        if (isEmailNotBound) { // 登录类型为1且邮箱未绑定
            // A missing timestamp defaults to 0 before the same-day check.
            boolean hasBeenNotifiedToday = DateFormatter.isToday(ConfigStore.getInstance().getLong("USER_EMAIL_TIP", 0));
            if (!hasBeenNotifiedToday) { // 如果今天还没有提示过
                ConfigStore.getInstance().putLong("USER_EMAIL_TIP", System.currentTimeMillis()); // 记录提示时间
                return true;
            }
        }
        return false;
    }

    /**
     * Works like the email tip check, but only for users whose login type is not 1, and it uses
     * its own USER_LOGIN_TIP timestamp.
     */
    public boolean shouldShowLoginTip() {
        if(getDayLogin() == 0){
            return false;
        }
        int loginType = UserSession.getInstance().getLoginType();
        if (loginType == 1) { // 登录类型为1时不显示登录提示
            return false;
        }
        boolean hasBeenNotifiedToday = DateFormatter.isToday(ConfigStore.getInstance().getLong("USER_LOGIN_TIP", 0));
        if (!hasBeenNotifiedToday) { // 如果今天还没有提示过
            // Recording the time before returning true is what limits the tip to one showing per
            // day.
            ConfigStore.getInstance().putLong("USER_LOGIN_TIP", System.currentTimeMillis()); // 记录提示时间
            return true;
        }
        return false;
    }

    /**
     * Subtitles of a history row whose session has no answer yet, by kind of chat.
     */
    public String getDefaultDescribe() {
        return "Chat 3.5 对话";
    }

    public String getVoiceDescribe() {
        return "语音对话";
    }

    public String getGpt40Describe() {
        return "Chat 4.0 对话";
    }
}
