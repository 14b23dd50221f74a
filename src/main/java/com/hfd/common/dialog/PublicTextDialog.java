/*
 * A two-button confirm dialog whose texts are set when it is first created, which reports the
 * choice to its listener.
 */
package com.hfd.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.hfd.common.R;
import com.hfd.common.myinterface.PublicTextDialogInterface;

/**
 * A title, a text and the buttons 取消 / 确定.
 */
public class PublicTextDialog extends Dialog {
    /**
     * Kept until onCreate, which runs on first show and puts them in the views.
     */
    private final String title;
    private final String content;
    private final PublicTextDialogInterface listener;

    public PublicTextDialog(Context context, String title, String content, PublicTextDialogInterface listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_public_text);
        ((TextView) findViewById(R.id.common_tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.common_tv_dialog_content)).setText(content);
        // The dialog is already dismissed when the callback runs; a null listener makes the click
        // throw NullPointerException.
        findViewById(R.id.common_btn_cancel).setOnClickListener(v -> {
            dismiss();
            listener.cancleClick();
        });
        findViewById(R.id.common_btn_enter).setOnClickListener(v -> {
            dismiss();
            listener.enterClick();
        });
    }
}
