/*
 * Keeps at most one notice dialog at a time in the shared instance. showTopDialog first closes the
 * previous notice, builds a new Dialog on the given context and shows it, and dimissTopDialog
 * closes and forgets it. Because the notice cannot be cancelled with back, callers must call
 * dimissTopDialog when done.
 */
package com.talrator.maoyu.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanravia.R;

/**
 * Shows a notice (top_notice_layout) at the top of the screen, for example why a permission is
 * asked while the system prompt is up, until dimissTopDialog. It neither dims nor takes touches.
 */
public class TopDialogUtil {
    private static final TopDialogUtil instance = new TopDialogUtil();
    private Dialog dialog;

    public static TopDialogUtil getInstance() {
        return instance;
    }

    public void showTopDialog(String content, Context context) {
        dimissTopDialog();
        // A finishing activity cannot show a window. The old notice is already closed, so nothing
        // is left showing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The context has to be able to host a window, which in practice means an Activity.
        dialog = new Dialog(context, R.style.BaseDialogStyle);
        dialog.setContentView(R.layout.top_notice_layout);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(content);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // With no dim and with NOT_FOCUSABLE plus NOT_TOUCH_MODAL, key input and touches outside
        // the notice go to the window below, such as the permission prompt.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.show();
    }

    public void dimissTopDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The field is cleared even when the dialog is already hidden, so the next show never
            // reuses a stale dialog.
            dialog = null;
        }
    }
}
