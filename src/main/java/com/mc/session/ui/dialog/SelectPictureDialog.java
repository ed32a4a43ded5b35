/*
 * Shows a bottom sheet where the user picks the camera or the photo album. After dismissing, the
 * camera and photo buttons forward the tapped view to PickListener, and the close button only
 * dismisses.
 */
package com.mc.session.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.mc.session.R;

/**
 * 选择相机/相册图片
 */
public class SelectPictureDialog extends BottomPopupView {

    /**
     * Receives the camera or photo choice. It is checked for null before each call.
     */
    public final PickListener listener;

    public interface PickListener {
        void onCamera(View v);
        void onPhoto(View v);
    }

    public SelectPictureDialog(@NonNull Context context, @NonNull PickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_pic;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Close only runs dismiss(). Camera and photo also notify the listener.
        findViewById(R.id.idIvClone).setOnClickListener(this::onCloseClick);
        findViewById(R.id.idCamera).setOnClickListener(this::onCameraClick);
        findViewById(R.id.idPhoto).setOnClickListener(this::onPhotoClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onCameraClick(View v) {
        // dismiss() runs before the callback. The listener is still null-checked despite @NonNull.
        dismiss();
        if (listener != null) {
            listener.onCamera(v);
        }
    }

    /**
     * Works like the camera handler: dismiss() comes first, then onPhoto gets the tapped view.
     */
    private void onPhotoClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onPhoto(v);
        }
    }
}
