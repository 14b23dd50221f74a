/*
 * Collects a feedback title, body and contact and posts them as JSON. On entry, setData shows an
 * interstitial ad if the interstitial key is enabled. On submit, the body must be non-empty, and a
 * promote event tagged with the channel may be logged. feedback then fills a FeedbackRo with the
 * app name, channel, package name and the three fields, serialises it with Gson and posts it while
 * a progress dialog is shown. The screen closes only when the server returns code 200.
 */
package com.talrator.maoyu.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.bytedance.applog.AppLog;
import com.google.gson.Gson;
import com.hfd.common.CApplication;
import com.hfd.common.ad.myinterface.InterstitialAdListener;
import com.hfd.common.ad.util.InterstitialAdUtil;
import com.hfd.common.ad.util.NativeAdUtil;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.ads.PublicData;
import com.hfd.common.net.ConvertUtil;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.ro.FeedbackRo;
import com.hfd.common.util.PackageUtils;
import com.hfd.common.util.ToastUtil;
import com.lanravia.R;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {
    private EditText edtTitle, edtContent, edtContact;
    private ATNativeAdView atNativeAdView;
    private NativeAdUtil nativeAdUtil;

    @Override
    protected void setView() {
        edtTitle = fvbi(R.id.edt_feedback_title);
        edtContent = fvbi(R.id.edt_feedback_content);
        edtContact = fvbi(R.id.edt_feedback_constract);
        atNativeAdView = fvbi(R.id.native_ad_view);
        setBack();
        setTitle("意见反馈", Color.BLACK);
    }

    @Override
    protected void setData() {
        if (CApplication.getInstance().isShowAd("插屏")) {
            InterstitialAdUtil.getInstance().loadAd(this, "插屏", new InterstitialAdListener() {
                @Override
                public void loaded() {
                    InterstitialAdUtil.getInstance().showAd();
                }

                @Override
                public void loadFail(AdError adError) {

                }

                @Override
                public void adShow(ATAdInfo atAdInfo) {

                }

                @Override
                public void adClose(ATAdInfo atAdInfo) {


                }
            });
        }
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_submit_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the body is required; an empty title or contact is sent as an empty string.
                if (edtContent.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast("内容不能为空");
                    return;
                }
                if(CApplication.getInstance().isOpenPromoteAction("growth_zhuce_")){
                    // The event name is the fixed prefix plus the channel. It is logged before the
                    // request is sent, so it fires even if the submission later fails.
                    AppLog.onEventV3("growth_zhuce_" + CApplication.getInstance().channel);
                }
                feedback();
            }
        });
    }

    @Override
    protected String getPlacementId() {
        return CApplication.getInstance().getPlacementId("热启动开屏1");
    }

    @Override
    protected String getScenarioId() {
        return CApplication.getInstance().getSceneId("热启动开屏1");
    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("热启动开屏1");
    }

    private void feedback() {

        FeedbackRo feedbackRo = new FeedbackRo();
        feedbackRo.setAppName(getString(R.string.app_name));
        feedbackRo.setChannel(CApplication.getInstance().channel);
        feedbackRo.setFeedback(edtContent.getText().toString());
        feedbackRo.setPhone(edtContact.getText().toString());
        feedbackRo.setTitle(edtTitle.getText().toString());
        feedbackRo.setPackageName(PackageUtils.getPackageName(mContext));
        String json = new Gson().toJson(feedbackRo);
        // Both callbacks dismiss this dialog, so it never stays open after the request ends.
        showDialog("提示", "提交反馈中，请稍后...");
        HttpBuiler.postStringBuilder3("https://api.example/yg-api/validate/app/submitFeedback").content(json).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmiss();
                // The exception's own message is shown as the toast text.
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onResponse(PublicData response, int id) {
                dissmiss();
                // The conversion result is discarded; success is judged only by response.getCode()
                // on the next line.
                new ConvertUtil(mContext).convert(response);
                // Any code other than 200 leaves the form open with the entered text, so the user
                // can submit again.
                if (response.getCode() == 200) {
                    ToastUtil.showShortToast("提交成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }
}
