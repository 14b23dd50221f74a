/*
 * Asks for a cat breed and age, then fetches suggested names. On the save button, both fields must
 * be non-empty. If the interstitial key is enabled, a waiting dialog is shown and an ad is loaded,
 * and names are requested only after the ad closes or fails to load; otherwise names are requested
 * at once. createName calls the name endpoint and writes the returned names, joined by commas,
 * into tvName.
 */
package com.talrator.maoyu.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.hfd.common.CApplication;
import com.hfd.common.ad.myinterface.InterstitialAdListener;
import com.hfd.common.ad.util.InterstitialAdUtil;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.net.ConvertUtil;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.util.ToastUtil;
import com.lanravia.R;
import com.talrator.maoyu.model.catname.CatNameData;
import com.talrator.maoyu.model.catname.CatNameModel;

import okhttp3.Call;

public class CatNameActivity extends BaseActivity {
    private EditText edtName,edtAge;
    private TextView tvName;
    private RadioButton rbtnGong,rbtnMu;
    private ImageView imgName;
    @Override
    protected void setView() {
        rbtnGong=fvbi(R.id.rbtn_gong);
        rbtnMu=fvbi(R.id.rbtn_mu);
        // edtName is bound to the breed field, which is why its empty check reports a missing
        // breed.
        edtName=fvbi(R.id.edt_cat_breed);
        edtAge=fvbi(R.id.edt_cat_age);
        imgName=fvbi(R.id.img_save);
        tvName=fvbi(R.id.cat_name);
    }

    @Override
    protected void setData() {
        // Every callback here is empty, so this load never shows an ad or changes the screen by
        // itself.
        InterstitialAdUtil.getInstance().loadAd(this, "插屏", new InterstitialAdListener() {
            @Override
            public void loaded() {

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
        setBack();
        setTitle("宠物起名",Color.BLACK);
    }

    @Override
    protected void setClick() {
        imgName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked and the text is not trimmed, so a single space passes.
                if(edtName.getText().toString().isEmpty())
                {
                    ToastUtil.showShortToast("品种不能为空");
                    return;
                }
                if(edtAge.getText().toString().isEmpty())
                {
                    ToastUtil.showShortToast("年龄不能为空");
                    return;
                }

                if(CApplication.getInstance().isShowAd("插屏")){
                    // The dialog covers the wait for the ad, and every callback below dismisses
                    // it.
                    showDialog("提示","保存中，请稍后...");
                    InterstitialAdUtil.getInstance().loadAd(CatNameActivity.this, "插屏", new InterstitialAdListener() {
                        @Override
                        public void loaded() {
                            // Names are not requested here but in adClose, so the result appears
                            // only after the user closes the ad.
                            InterstitialAdUtil.getInstance().showAd();
                            dissmiss();

                        }

                        @Override
                        public void loadFail(AdError adError) {
                            // If the ad fails to load, names are requested directly, so the user
                            // still gets a result.
                            dissmiss();
                            createName();
                        }

                        @Override
                        public void adShow(ATAdInfo atAdInfo) {
                            dissmiss();
                        }

                        @Override
                        public void adClose(ATAdInfo atAdInfo) {
                            dissmiss();
                            createName();
                        }
                    });
                }
                else
                {
                    // With the interstitial key off, names are requested with no ad and no dialog.
                    createName();
                }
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

    private void createName(){
        // The request sends no parameters.
        HttpBuiler.getBuilder3("http://api.example/yg-api/app/cat/name", null).build().execute(new GenericsCallback<CatNameModel>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortToast("失败");
            }

            @Override
            public void onResponse(CatNameModel response, int id) {
                CatNameData catNameData=new ConvertUtil<CatNameData>(mContext).convert(response);
                if(catNameData!=null){

                    // Builds a comma-separated string with no trailing separator; for example,
                    // ["Mimi","Tom"] becomes "Mimi,Tom", and an empty list leaves the label blank.
                    String name="";
                    for(String str:catNameData.getNames()){
                        if(name.isEmpty()){
                            name=str;
                        }else {
                            name=name+","+str;
                        }
                    }
                    tvName.setText(name);
                }

            }
        });
    }
    @Override
    protected int setLayout() {
        return R.layout.activity_cat_name;
    }
}
