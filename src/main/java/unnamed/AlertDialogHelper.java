package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

public class AlertDialogHelper {

    public static AlertDialog.Builder buildDialogBuilder(Context context, String title,
                                                         String cancelTxt, DialogInterface.OnClickListener cancel,
                                                         String okTxt, DialogInterface.OnClickListener ok) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A button is added only when both its text is non-empty and its listener is non-null.
        if (!TextUtils.isEmpty(okTxt) && ok != null) {
            builder.setPositiveButton(okTxt, ok);
        }
        if (!TextUtils.isEmpty(cancelTxt) && cancel != null) {
            builder.setNegativeButton(cancelTxt, cancel);
        }
        return builder;
    }

    public static Dialog showAlertDialog(Context context, String title, String msg,
                                         String cancelTxt, DialogInterface.OnClickListener cancel,
                                         String okTxt, DialogInterface.OnClickListener ok) {

        AlertDialog.Builder builder = buildDialogBuilder(context, title, cancelTxt, cancel, okTxt, ok);
        builder.setTitle(title);
        builder.setMessage(msg);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Consumes the back key, and outside touches are off. The dialog then closes only through
        // its buttons or code.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // show() can throw, e.g. BadTokenException when the window is gone. The error is logged
        // and the unshown dialog is still returned.
        try {
            dialog.show();
        } catch (Throwable e) {
            LogUtil.logError("mspl", "showDialog ", e);
        }
        return dialog;
    }
}
