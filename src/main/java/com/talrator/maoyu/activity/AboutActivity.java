/*
 * Builds the about screen: setView binds the version label and sets the back button and title,
 * then setData fills the label with "V" plus the installed version name from PackageUtils,
 * followed by a fixed registration note. The three ad hooks read the same warm-start splash key
 * from CApplication as the other screens, so one server setting controls ads here too.
 */
package com.talrator.maoyu.activity;

import android.widget.TextView;

import com.hfd.common.CApplication;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.util.PackageUtils;
import com.lanravia.R;

public class AboutActivity extends BaseActivity {
    private TextView tvVersionName;
    @Override
    protected void setView() {
        setBack();
        setTitle("关于我们");
        tvVersionName=fvbi(R.id.tv_app_viersion_name);
    }

    @Override
    protected void setData() {
        tvVersionName.setText("版本号："+"V"+ PackageUtils.getVersionName(mContext)+"  皖ICP备2021003538号-33A");
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("热启动开屏1");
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
    protected int setLayout() {
        return R.layout.activity_about;
    }
}
