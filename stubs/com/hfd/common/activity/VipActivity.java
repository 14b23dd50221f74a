// Stand-in for the VIP purchase screen (billing is not rebuilt): shows the offer; a purchase always answers unpaid.
package com.hfd.common.activity;

import android.widget.TextView;
import android.widget.Toast;

import com.hfd.common.CApplication;
import com.hfd.common.R;
import com.hfd.common.base.BaseActivity;

/**
 * Shows the VIP price from CApplication; tapping pay only shows "未支付" in the label and a toast,
 * and the screen shows no ad.
 */
public class VipActivity extends BaseActivity {
    private TextView tvState;

    @Override
    protected int setLayout() {
        return R.layout.stub_vip;
    }

    @Override
    protected void setView() {
        tvState = fvbi(R.id.stub_vip_state);
    }

    @Override
    protected void setData() {
        ((TextView) fvbi(R.id.stub_vip_price)).setText("开通会员 ¥" + CApplication.getInstance().vipMoney);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.stub_vip_pay).setOnClickListener(v -> {
            tvState.setText("未支付");
            Toast.makeText(mContext, "未支付", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected boolean isShowAd() {
        return false;
    }

    @Override
    protected String getPlacementId() {
        return null;
    }

    @Override
    protected String getScenarioId() {
        return null;
    }
}
