// Stand-in for XPopup's XPermission (com.lxj:xpopup, not served), itself a copy of blankj's PermissionUtils: it
// asks through the served PermissionUtils. Permissions may be groups such as "STORAGE".
package com.lxj.xpopup.util;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;

public final class XPermission {
    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private final String[] permissions;
    private SimpleCallback callback;

    private XPermission(String[] permissions) {
        this.permissions = permissions;
    }

    public static XPermission create(Context context, String... permissions) {
        return new XPermission(permissions);
    }

    public XPermission callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (callback != null) callback.onGranted();
            }

            @Override
            public void onDenied() {
                if (callback != null) callback.onDenied();
            }
        }).request();
    }
}
