/*
 * Keeps the current user in one in-memory field, mirrors it to ConfigStore as JSON under USER_INFO
 * with the token also under USER_TOKEN, and rebuilds it from there on construction. Each login,
 * logout and profile call goes through UserManager, then saves the returned user through saveUser,
 * and only then reports to the caller's ICallback. saveUser also pushes the bearer token and user
 * id into BaseInit. When logout fails or the token is missing, the code falls back to a temporary
 * login, so the session is left holding a user in most paths. The many getters all read through
 * getCurrentUser and return fixed placeholder text or -1 when no user is held.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BaseInit;
import com.mp.common.bean.User;
import com.mp.common.net.user.UserManager;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public class UserSession {

    /**
     * Created lazily by getInstance with no locking, so the first call must not race with another
     * thread.
     */
    public static UserSession instance;
    /**
     * Null means logged out; isLoggedIn and every getter test only this field.
     */
    public User user;
    public UserManager userManager;

    /**
     * Restores the saved user from USER_INFO. If that JSON carries no token, the separately stored
     * USER_TOKEN is copied in, so a restored user can still authenticate.
     */
    public UserSession() {
        String json = ConfigStore.getInstance().getString("USER_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            user = JsonUtils.getGson().fromJson(json, User.class);
            if (user != null && TextUtils.isEmpty(user.getToken())) {
                String token = ConfigStore.getInstance().getString("USER_TOKEN", "");
                if (!TextUtils.isEmpty(token)) {
                    user.setToken(token);
                }
            }
        }
    }

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * Handles the phone login reply. If the previous user was not a type-1 login and had a VIP
     * level above 0, that VIP is transferred to the new account before the caller is told. In
     * every other case the caller gets the new user at once.
     */
    public static class PhoneLoginCallback implements ICallback<User> {
        public final UserSession session;
        public final LifecycleOwner owner;
        public final ICallback userCallback;

        public PhoneLoginCallback(UserSession session, LifecycleOwner owner, ICallback userCallback) {
            this.session = session;
            this.owner = owner;
            this.userCallback = userCallback;
        }

        @Override
        public void onSuccess(User data) {
            // Must be read before saveUser below replaces the field; afterwards only the new user
            // would be visible.
            User lastUser = session.getCurrentUser();
            session.saveUser(data);
            ConfigStore.getInstance().putInt("USER_LOGIN_TYPE", 1);
            if (lastUser != null) {
                if (lastUser.getLoginType() != 1) {
                    if (lastUser.getVipLevel() > 0) {
                        // Sets the header to the new token right before the transfer request, so
                        // the transfer runs as the new account while passing the old account's id.
                        BaseInit.get().upToken("Bearer " + data.getToken());
                        session.transferVip(lastUser.getId(), "1", owner, new VipTransferCallback(this));
                    } else if (userCallback != null) {
                        userCallback.onSuccess(data);
                    }
                } else {
                    if (userCallback != null) {
                        userCallback.onSuccess(data);
                    }
                }
            } else {
                if (userCallback != null) {
                    userCallback.onSuccess(data);
                }
            }
        }

        @Override
        public void onFailure(ApiException e) {
            if (userCallback != null) {
                userCallback.onFailure(e);
            }
        }

        /**
         * Runs after the VIP transfer. On success it ignores the returned user and refetches the
         * profile, so the caller receives the user with the transferred VIP. On failure it only
         * forwards the error; the new user stays saved.
         */
        public static class VipTransferCallback implements ICallback<User> {
            public final PhoneLoginCallback parent;

            public VipTransferCallback(PhoneLoginCallback parent) {
                this.parent = parent;
            }

            @Override
            public void onSuccess(User data) {
                parent.session.fetchMe(parent.owner, parent.userCallback);
            }

            @Override
            public void onFailure(ApiException e) {
                if (parent.userCallback != null) {
                    parent.userCallback.onFailure(e);
                }
            }
        }
    }

    public boolean supportsLegacyLogin() {
        return false;
    }

    /**
     * Created on first use and then reused by every request method below.
     */
    public UserManager getUserManager() {
        if (userManager == null) {
            userManager = new UserManager();
        }
        return userManager;
    }

    /**
     * The in-memory and persisted user are cleared before the server call, so getters report
     * logged out while the request is in flight. USER_TOKEN is not removed. Whether the server
     * call succeeds or fails, a temporary login follows, and its user is saved and passed to the
     * caller.
     */
    public void logoff(LifecycleOwner owner, ICallback<User> userCallback) {
        ConfigStore.getInstance().remove("USER_INFO");
        user = null;
        getUserManager().logoff(owner, new ICallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                loginTemporary(owner, new ICallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        saveUser(user);
                        if (userCallback != null) {
                            userCallback.onSuccess(user);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (userCallback != null) {
                            userCallback.onFailure(e);
                        }
                    }
                });
            }

            @Override
            public void onFailure(ApiException e) {
                // 退出失败走游客
                loginTemporary(owner, new ICallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        saveUser(user);
                        if (userCallback != null) {
                            userCallback.onSuccess(user);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (userCallback != null) {
                            userCallback.onFailure(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Same flow as logoff, using the logout request.
     */
    public void logout(LifecycleOwner owner, ICallback<User> userCallback) {
        // USER_INFO and the field are cleared up front as in logoff; the temporary-login fallback
        // below also runs on both outcomes.
        ConfigStore.getInstance().remove("USER_INFO");
        user = null;
        getUserManager().logout(owner, new ICallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                com.blankj.utilcode.util.LogUtils.dTag("LOGTAG:::", "UserBiz.onSuccess: ");
                loginTemporary(owner, new ICallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        saveUser(user);
                        if (userCallback != null) {
                            userCallback.onSuccess(user);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (userCallback != null) {
                            userCallback.onFailure(e);
                        }
                    }
                });
            }

            @Override
            public void onFailure(ApiException e) {
                com.blankj.utilcode.util.LogUtils.dTag("LOGTAG:::", "UserBiz.onFailure: ");
                // 退出失败走游客
                loginTemporary(owner, new ICallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        saveUser(user);
                        if (userCallback != null) {
                            userCallback.onSuccess(user);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (userCallback != null) {
                            userCallback.onFailure(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * The bind reply body is ignored. On success fetchMe reloads the profile, so the caller
     * receives the user with the new email.
     */
    public void bindEmail(String email, LifecycleOwner owner, ICallback<User> userCallback) {
        getUserManager().bindEmail(email, owner, new ICallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                fetchMe(owner, userCallback);
            }

            @Override
            public void onFailure(ApiException e) {
                if (userCallback != null) {
                    userCallback.onFailure(e);
                }
            }
        });
    }

    /**
     * Like bindEmail, success is followed by a fresh profile fetch rather than a local edit.
     */
    public void unbindEmail(LifecycleOwner owner, ICallback<User> userCallback) {
        getUserManager().unbindEmail(owner, new ICallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                fetchMe(owner, userCallback);
            }

            @Override
            public void onFailure(ApiException e) {
                if (userCallback != null) {
                    userCallback.onFailure(e);
                }
            }
        });
    }

    /**
     * With no user or an empty token, nothing can be fetched, so a temporary login runs instead
     * and its user goes to the same callback.
     */
    public void fetchMe(LifecycleOwner owner, ICallback<User> userCallback) {
        if (!isLoggedIn()) {
            loginTemporary(owner, userCallback);
            return;
        }
        if (TextUtils.isEmpty(user.getToken())) {
            loginTemporary(owner, userCallback);
            return;
        }
        getUserManager().getMe(owner, new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                saveUser(user);
                if (userCallback != null) {
                    userCallback.onSuccess(user);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (userCallback != null) {
                    userCallback.onFailure(e);
                    // The error is forwarded first. Then, for code "10001" only, a temporary login
                    // starts with the same callback, so that callback can get onFailure followed
                    // by onSuccess. Neither step happens when the callback is null.
                    if (e.getCode().equals("10001")) {
                        loginTemporary(owner, userCallback);
                    }
                }
            }
        });
    }

    /**
     * Only relays the result; it does not save the returned user, so callers such as
     * VipTransferCallback refetch afterwards.
     */
    public void transferVip(int userId, String transferType, LifecycleOwner owner, ICallback<User> userCallback) {
        getUserManager().userVipTransfer(userId, transferType, owner, new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                if (userCallback != null) {
                    userCallback.onSuccess(user);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (userCallback != null) {
                    userCallback.onFailure(e);
                }
            }
        });
    }

    public void loginByWechat(String code, LifecycleOwner owner, ICallback<User> userCallback) {
        getUserManager().wxLogin(3, code, owner, new ICallback<User>() {
            @Override
            public void onSuccess(User data) {
                saveUser(data);
                // Login type 2 is recorded here, type 1 after phone login and type 0 after
                // temporary login.
                ConfigStore.getInstance().putInt("USER_LOGIN_TYPE", 2);
                if (userCallback != null) {
                    userCallback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (userCallback != null) {
                    userCallback.onFailure(e);
                }
            }
        });
    }

    /**
     * All follow-up work, including the VIP transfer, is in PhoneLoginCallback.
     */
    public void loginByPhone(String phone, String code, LifecycleOwner owner, ICallback<User> userCallback) {
        getUserManager().phoneLogin(2, phone, code, owner, new PhoneLoginCallback(this, owner, userCallback));
    }

    public void loginTemporary(LifecycleOwner owner, ICallback<User> userCallback) {
        getUserManager().temporaryLogin(owner, new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                // Saved before the type is written and before the caller is told, so the caller
                // sees the new state.
                saveUser(user);
                ConfigStore.getInstance().putInt("USER_LOGIN_TYPE", 0);
                if (userCallback != null) {
                    userCallback.onSuccess(user);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (userCallback != null) {
                    userCallback.onFailure(e);
                }
            }
        });
    }

    /**
     * A held user is refreshed, and a temporary login is used only when no user is held. A user
     * without a token still ends in temporary login through fetchMe.
     */
    public void loadUser(LifecycleOwner owner, ICallback<User> userCallback) {
        if (getCurrentUser() != null) {
            fetchMe(owner, userCallback);
        } else {
            loginTemporary(owner, userCallback);
        }
    }

    /**
     * The order matters. USER_TOKEN is written before serializeUser, which copies USER_TOKEN back
     * into the user, so the JSON carries the new token. If the new user has no token, the
     * previously stored token is copied in instead.
     */
    public void saveUser(User data) {
        user = data;
        if (data != null && !TextUtils.isEmpty(data.getToken())) {
            BaseInit.get().upToken("Bearer " + data.getToken());
            ConfigStore.getInstance().putString("USER_TOKEN", data.getToken());
        }

        // Runs whether or not the token was present, and dereferences data, so data must not be
        // null.
        BaseInit.get().upUserId(String.valueOf(data.getId()));
        String json = serializeUser();
        ConfigStore.getInstance().putString("USER_INFO", json);
    }

    /**
     * Each getter goes through here, so a null user yields its default value.
     */
    public User getCurrentUser() {
        return isLoggedIn() ? user : null;
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public boolean needsLogin() {
        return !isLoggedIn();
    }

    /**
     * Returns -1 when logged out.
     */
    public int getUserId() {
        User current = getCurrentUser();
        return current != null ? current.getId() : -1;
    }

    public boolean isVip() {
        return getVipLevel2() > 0;
    }

    /**
     * Returns -1 with no user, so isVip is false both for no user and for level 0.
     */
    public int getVipLevel2() {
        User current = getCurrentUser();
        return current != null ? current.getVipLevel() : -1;
    }

    public int getLoginType() {
        User current = getCurrentUser();
        // Returns 0 with no user, the same value recorded for temporary login.
        return current != null ? current.getLoginType() : 0;
    }

    public String getToken() {
        User current = getCurrentUser();
        // Both a missing user and a null token yield an empty string, never null.
        return current != null ? current.getToken() == null ? "" : current.getToken() : "";
    }

    public String getEmail() {
        User current = getCurrentUser();
        if (current != null) {
            String email = current.getEmail();
            return !TextUtils.isEmpty(email) ? email : "未绑定";
        }
        return "未绑定";
    }

    /**
     * Starts from the id as text and steps through the other fields while the result is empty.
     * Only logins of type above 0 get the bare name. For example, a user with id 42 and login type
     * 0 gets "ID:42".
     */
    public String getDisplayName() {
        User current = getCurrentUser();
        if (current != null) {
            String name = String.valueOf(current.getId());
            if (TextUtils.isEmpty(name)) {
                name = current.getUserNo();
            }
            if (TextUtils.isEmpty(name)) {
                name = current.getName();
            }
            if (TextUtils.isEmpty(name)) {
                name = current.getNickname();
            }
            if (TextUtils.isEmpty(name)) {
                name = current.getPhone();
            }
            if (TextUtils.isEmpty(name)) {
                name = current.getDeviceNo();
            }
            if (getLoginType() > 0) {
                return name;
            } else {
                return "ID:" + name;
            }
        }
        return "请登录";
    }

    public String getVipName() {
        User current = getCurrentUser();
        if (current != null) {
            return !TextUtils.isEmpty(current.getVipName()) ? current.getVipName() : "";
        }
        return "";
    }

    public String getVipRemainDay() {
        User current = getCurrentUser();
        if (current != null) {
            String days = current.getVipRemainDay();
            return !TextUtils.isEmpty(days) ? days : "未开通";
        }
        return "未开通";
    }

    public String getOpenVipContent() {
        User current = getCurrentUser();
        if (current != null) {
            String content = current.getOpenVipContent();
            return !TextUtils.isEmpty(content) ? content : "";
        }
        return "";
    }

    public String getOpenVipFourContent() {
        User current = getCurrentUser();
        if (current != null && current.getGptFourBean() != null) {
            String content = current.getGptFourBean().getOpenVipFourContent();
            return !TextUtils.isEmpty(content) ? content : "";
        }
        return "";
    }

    public String getOpenVipModuleContent() {
        User current = getCurrentUser();
        if (current != null) {
            String content = current.getOpenVipModuleContent();
            return !TextUtils.isEmpty(content) ? content : "";
        }
        return "";
    }

    public boolean isGptModuleAuthorized() {
        User current = getCurrentUser();
        return current != null && current.getGptModuleAuth() == 1;
    }

    /**
     * Counts whole days from createdAt to now. For example, a createdAt of two days and five hours
     * ago gives 2 and the "days" text. Less than one full day, or an empty createdAt, gives the
     * default prompt.
     */
    public final String describeVipExpiry(User currentUser) {
        String createAt = currentUser.getCreatedAt();
        if (!TextUtils.isEmpty(createAt)) {
            LocalDateTime now = LocalDateTime.now();
            // The text must match this exact pattern; any other format makes parse throw
            // DateTimeParseException.
            LocalDateTime created = LocalDateTime.parse(createAt, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            long remainDay = ChronoUnit.DAYS.between(created, now);
            if (remainDay > 0) {
                return "已失去会员" + remainDay + "天";
            }
        }
        return "开通会员，享受更多功能";
    }

    public String getVipDescription() {
        User current = getCurrentUser();
        if (current != null) {
            if (isVip()) {
                // A VIP's end date is shown only when vipEnd is present, non-empty and not the
                // literal text "null". Otherwise the same day-count text as for non-VIP users is
                // used.
                if (current.getVipEnd() != null && !TextUtils.isEmpty(current.getVipEnd()) && !"null".equals(current.getVipEnd())) {
                    return "会员到期:" + current.getVipEnd();
                }
                return describeVipExpiry(current);
            }
            return describeVipExpiry(current);
        }
        return "开通会员，享受更多功能";
    }

    /**
     * Keeps the first three and last four characters. For example, "13812345678" becomes
     * "138****5678". A phone of four characters or fewer is returned unmasked.
     */
    public String getMaskedPhone() {
        User current = getCurrentUser();
        if (current != null) {
            String phone = current.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                if (phone.length() > 4) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(phone.substring(0, 3));
                    builder.append("****");
                    builder.append(phone.substring(phone.length() - 4));
                    return builder.toString();
                }
                return phone;
            }
            return "未登录";
        }
        return "未登录";
    }

    /**
     * Checks the separate GptFourBean VIP level, not the account-level vipLevel used by isVip.
     */
    public boolean hasGptFourVip() {
        User current = getCurrentUser();
        return current != null && current.getGptFourBean() != null && current.getGptFourBean().getVipLevel() > 0;
    }

    public String getGptFourVipRemainDay() {
        User current = getCurrentUser();
        if (current != null && current.getGptFourBean() != null) {
            String days = current.getGptFourBean().getVipRemainDay();
            return !TextUtils.isEmpty(days) ? days : "未开通";
        }
        return "未开通";
    }

    /**
     * Writes the stored USER_TOKEN into the live user object before converting it to JSON, so the
     * in-memory token changes too. With no user it returns an empty string, and the constructor
     * skips that when restoring.
     */
    public String serializeUser() {
        User user = getCurrentUser();
        if (user != null) {
            String token = ConfigStore.getInstance().getString("USER_TOKEN", "");
            if (!TextUtils.isEmpty(token)) {
                user.setToken(token);
            }
            return JsonUtils.getGson().toJson(user);
        } else {
            return "";
        }
    }
}
