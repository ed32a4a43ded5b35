/*
 * Checks and requests runtime permissions. request answers at once when isGranted passes.
 * Otherwise it unwraps the context to its FragmentActivity and adds a view-less RequestFragment,
 * which launches the system dialog and reports granted only when every requested permission was
 * granted. The callback reaches the fragment through its constructor. A fragment recreated by the
 * system therefore has no callback and removes itself without asking.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/**
 * Runtime permissions: the sets the app asks for, a check, and a request whose answer reaches a
 * PermissionCallback.
 */
public class PermissionUtils {
    /** Storage, for downloading the update APK. */
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** Microphone, for voice chat. */
    public static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    /** Camera and storage, for taking or picking a picture. */
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * An empty permission list counts as granted, since the loop has nothing to fail on.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Granted permissions answer at once; otherwise the system asks the user from the screen
     * the context belongs to.
     */
    public static void request(Context context, PermissionCallback callback, String... permissions) {
        if (isGranted(context, permissions)) {
            callback.onGranted();
            return;
        }
        // Unwraps ContextWrapper layers, such as a themed wrapper around an activity, until it
        // reaches a FragmentActivity or a context that is not a wrapper.
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A context with no FragmentActivity behind it, such as the application, cannot host the
        // fragment, so the request counts as denied.
        if (!(context instanceof FragmentActivity)) {
            callback.onDenied();
            return;
        }
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(new RequestFragment(permissions, callback), "PermissionUtils").commitNowAllowingStateLoss();
    }

    /** A view-less fragment that asks once, answers and removes itself. */
    public static class RequestFragment extends Fragment {
        private final String[] permissions;
        private final PermissionCallback callback;

        /**
         * This constructor is used when the system recreates the fragment; it leaves callback
         * null, so onCreate removes the fragment instead of asking.
         */
        public RequestFragment() {
            this(new String[0], null);
        }

        RequestFragment(String[] permissions, PermissionCallback callback) {
            this.permissions = permissions;
            this.callback = callback;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The launcher is registered during creation because registerForActivityResult must be
            // called before the fragment is started.
            ActivityResultLauncher<String[]> launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                launcher.launch(permissions);
            }
        }

        private void onResult(Map<String, Boolean> result) {
            // Removes itself before answering so it does not stay attached after the request.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                // An empty result counts as denied, and a single refusal denies the whole request:
                // camera granted with storage refused calls onDenied.
                if (!result.isEmpty() && !result.containsValue(false)) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }
    }
}
