/*
 * Blocks the screen until the user chooses: each link opens WebActivity with a title and page
 * address while the dialog stays up, agree dismisses and calls back, and disagree dismisses and
 * finishes the host when it is an activity.
 */
package com.hfd.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.hfd.common.R;
import com.hfd.common.activity.WebActivity;
import com.hfd.common.myinterface.PrivacyPolicyInterface;

/**
 * The first-run privacy notice: agree goes on, disagree closes the screen.
 */
public class PrivacyPolicyDialog extends Dialog {
    private final Context context;
    private final PrivacyPolicyInterface privacyPolicyInterface;

    public PrivacyPolicyDialog(Context context, PrivacyPolicyInterface privacyPolicyInterface) {
        super(context);
        this.context = context;
        this.privacyPolicyInterface = privacyPolicyInterface;
        // Not cancelable, so the back key and outside touches cannot close it without a choice.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_privacy_policy);
        findViewById(R.id.common_tv_agreement).setOnClickListener(v ->
                openWeb(R.string.common_agreement, "http://agreement.example/prod-api/privacy/index/0001"));
        findViewById(R.id.common_tv_privacy).setOnClickListener(v ->
                openWeb(R.string.common_privacy, "http://policy.example/prod-api/privacy/index/0002"));
        findViewById(R.id.common_btn_agree).setOnClickListener(v -> {
            dismiss();
            // The dialog is closed before the callback runs, so the callback sees no dialog on
            // screen.
            privacyPolicyInterface.onPrivacyPolicy();
        });
        findViewById(R.id.common_btn_disagree).setOnClickListener(v -> {
            dismiss();
            // With a non-activity context, disagree only closes the dialog.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    private void openWeb(int title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // The extra keys "title" and "url" match those WebActivity reads.
        intent.putExtra("title", context.getString(title));
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
