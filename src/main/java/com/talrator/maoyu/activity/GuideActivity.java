/*
 * A two-step guide screen: the first tap on the next button swaps the background to the second
 * guide image, and the second tap records that the guide was seen, opens MainActivity and closes
 * this screen. The ad hooks return the "热启动开屏1" slot settings.
 */
package com.talrator.maoyu.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.hfd.common.CApplication;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.util.SPUtils;
import com.lanravia.R;

public class GuideActivity extends BaseActivity {

    /**
     * Counts taps on the next button; 0 shows the second image and 1 finishes the guide.
     */
    private int position = 0;
    private FrameLayout fl;

    @Override
    protected void setView() {
        fl = fvbi(R.id.fl);
    }

    @Override
    protected void setData() {


    }

    @Override
    protected int setLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void setClick() {
        fvbi(R.id.btn_guide_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position == 0){
                    fl.setBackgroundResource(R.mipmap.guid_2);
                }else  if(position == 1){
                    SPUtils.setParam("isGuide", true);
                    toClass(MainActivity.class);
                    finish();
                }
                // Incremented after the check, so the first tap sees 0 and the second sees 1; any
                // later tap, with position 2 or more, matches no branch.
                position++;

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
}
