/*
 * Fixes a setup order for every screen: onCreate inflates the subclass's layout before setView,
 * setData and setClick, so views exist before they are looked up and bound. Title helpers act only
 * when the layout has a main_toolbar, and one field holds the waiting dialog, which onDestroy
 * closes.
 */
package com.hfd.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hfd.common.R;
import com.hfd.common.activity.VipActivity;
import com.hfd.common.util.ToastUtil;

/**
 * The app's screens: the layout, then setView, setData and setClick; the title bar
 * (a Toolbar with id main_toolbar), a waiting dialog, the exit prompt and the VIP float.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private ProgressDialog progressDialog;
    private View floatView;
    private long lastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayout());
        setView();
        setData();
        setClick();
    }

    protected abstract int setLayout();

    protected abstract void setView();

    protected abstract void setData();

    protected abstract void setClick();

    /**
     * Each screen states whether it shows an ad and with which placement and scenario ids.
     */
    protected abstract boolean isShowAd();

    protected abstract String getPlacementId();

    protected abstract String getScenarioId();

    /**
     * The return type is inferred from the assignment; a view of another type throws
     * ClassCastException there.
     */
    protected <T extends View> T fvbi(int id) {
        return findViewById(id);
    }

    protected void toClass(Class<?> cls) {
        toClass(cls, null);
    }

    protected void toClass(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Shows a back arrow on the title bar that closes the screen. */
    protected void setBack() {
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    /**
     * Overloads, not overrides, Activity.setTitle: a String argument picks this version, which
     * does nothing without a main_toolbar.
     */
    protected void setTitle(String title) {
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    protected void setTitle(String title, int color) {
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        if (toolbar != null) {
            toolbar.setTitle(title);
            toolbar.setTitleTextColor(color);
        }
    }

    public void showDialog(String title, String message) {
        dissmiss();
        progressDialog = ProgressDialog.show(this, title, message);
    }

    public void dissmiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** Closes the screen on a second back press within two seconds; the first one shows a tip. */
    public void exitWithTips() {
        long now = System.currentTimeMillis();
        // lastBackTime starts at 0, so the first press always shows the tip. Example: presses at
        // 10000 and 11500 ms differ by 1500 < 2000 and close the screen; a second press at 12500
        // ms instead would be 2500 apart, show the tip again and restart the window.
        if (now - lastBackTime < 2000) {
            finish();
        } else {
            lastBackTime = now;
            ToastUtil.showShortToast("再按一次退出程序");
        }
    }

    /** Shows the floating VIP offer over the screen; a tap opens VipActivity. */
    public void showFloat() {
        // Only one float per screen; a repeat call leaves the existing one.
        if (floatView != null) {
            return;
        }
        TextView view = new TextView(this);
        view.setText(R.string.common_float_vip);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#FF8A3D"));
        view.setPadding(24, 16, 24, 16);
        view.setOnClickListener(v -> startActivity(new Intent(this, VipActivity.class)));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        // Padding and margins are raw pixels, so the float's size and its 24 right and 240 bottom
        // offsets vary with screen density.
        params.setMargins(0, 0, 24, 240);
        ((FrameLayout) findViewById(android.R.id.content)).addView(view, params);
        floatView = view;
    }

    public void detachFloat() {
        if (floatView != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
            floatView = null;
        }
    }

    @Override
    protected void onDestroy() {
        dissmiss();
        super.onDestroy();
    }
}
