package unnamed;

/**
 * Result of a runtime-permission request made through PermissionUtils.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
