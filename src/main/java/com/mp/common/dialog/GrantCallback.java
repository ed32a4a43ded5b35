/*
 * Bridges a storage-permission request back to its update dialog: a grant resumes the download
 * through the dialog, and a denial leaves the dialog as it is.
 */
package com.mp.common.dialog;

import unnamed.PermissionCallback;

public class GrantCallback implements PermissionCallback {
    public final UpdateApkDialog dialog;

    public GrantCallback(UpdateApkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDenied() {
        // No action needed here
    }

    @Override
    public void onGranted() {
        UpdateApkDialog.downloadAfterGrant(dialog);
    }
}
