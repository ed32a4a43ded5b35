// Stand-in for XPopup's BasePopupView (com.lxj:xpopup, not served): a full-screen FrameLayout (the shadow)
// holding the popup's own layout, shown in an android.app.Dialog. It is a LifecycleOwner: ON_CREATE..ON_RESUME
// on show, ON_PAUSE/ON_STOP on dismiss, ON_DESTROY on dismiss when isDestroyOnDismiss or when the activity dies.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private Dialog dialog;
    private View implView;
    private boolean created, showing, watchingActivity;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the popup's own layout sits in the shadow, unless the layout sets layout_gravity. */
    protected int getImplGravity() {
        return Gravity.CENTER;
    }

    /** Runs once, after the layout is inflated and before onCreate. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (showing || activity == null || activity.isFinishing()) return this;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) lifecycle = new LifecycleRegistry(this);
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                LayoutParams params = (LayoutParams) implView.getLayoutParams();
                if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) params.gravity = getImplGravity();
                addView(implView);
            }
            initPopupContent();
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) BasePopupView.this.dismiss();
                }
            };
            dialog.setContentView(this, new ViewGroup.LayoutParams(-1, -1));
        }
        if (!watchingActivity && activity instanceof LifecycleOwner) {
            watchingActivity = true;
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event != Lifecycle.Event.ON_DESTROY) return;
                if (showing) {
                    showing = false;
                    dialog.dismiss();
                }
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            });
        }
        setBackgroundColor(popupInfo.shadowBgColor);
        beforeShow();
        // The dialog appears at once with no animation, and onShow follows straight away; XPopup
        // first plays the popup's show animation and calls onShow when it ends.
        dialog.show();
        showing = true;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        EditText input = Boolean.TRUE.equals(popupInfo.autoOpenSoftInput) ? firstEditText(this) : null;
        if (input != null) KeyboardUtils.showSoftInput(input);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        KeyboardUtils.hideSoftInput(this);
        // The dialog likewise closes at once, whereas XPopup plays the dismiss animation before
        // onDismiss and the callback run.
        dialog.dismiss();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /** A tap on the shadow, outside the popup's own layout, dismisses it when isDismissOnTouchOutside. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            Rect rect = new Rect();
            if (implView != null) implView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
