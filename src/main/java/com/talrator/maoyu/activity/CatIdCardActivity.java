/*
 * Shows cat ID cards as swipeable pages with a row of dot indicators. setData loads an
 * interstitial ad and shows it as soon as it loads, then sets the title and calls getInfo. On
 * success getInfo builds one CatIdCardFragment per returned card plus one extra built with null,
 * and hands them to the ViewPager. It also adds one dot per page to llPoints and viewList. A page
 * listener then keeps exactly one dot highlighted by page index, which depends on viewList and
 * fragmentList having the same length and order.
 */
package com.talrator.maoyu.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.hfd.common.CApplication;
import com.hfd.common.ad.myinterface.InterstitialAdListener;
import com.hfd.common.ad.util.InterstitialAdUtil;
import com.hfd.common.adapter.FragmentAdapter;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.net.ConvertUtil;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.util.ToastUtil;
import com.lanravia.R;
import com.talrator.maoyu.fragment.CatIdCardFragment;
import com.talrator.maoyu.model.catIdcard.CatIdCardData;
import com.talrator.maoyu.model.catIdcard.CatIdCardModel;
import com.talrator.maoyu.model.catIdcard.CatidCardList;
import com.talrator.maoyu.util.TopDialogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CatIdCardActivity extends BaseActivity {
    private ViewPager viewPager;
    private FragmentAdapter fragmentAdapter;
    /**
     * Pages for the ViewPager, rebuilt on each successful response from getInfo.
     */
    private List<Fragment> fragmentList;
    private LinearLayout llPoints;
    /**
     * Dot views in page order, so index i belongs to page i. Created in setData before getInfo
     * runs, so the list exists when the response arrives.
     */
    private List<View> viewList;
    @Override
    protected void setView() {
        viewPager=fvbi(R.id.viewPager);
        llPoints=fvbi(R.id.ll_points);

    }


    @Override
    protected void setData() {
        // No isShowAd check precedes this load, so the interstitial is shown whenever it finishes
        // loading; the other callbacks do nothing.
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
        viewList=new ArrayList<>();
        setBack();
        setTitle("猫语身份证",Color.BLACK);
        getInfo();
    }

    @Override
    protected void setClick() {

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

    private void getInfo(){
        HttpBuiler.getBuilder3("http://api.example/yg-api/app/cat/idcard/get", null).build().execute(new GenericsCallback<CatIdCardModel>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortToast("失败");
            }

            @Override
            public void onResponse(CatIdCardModel response, int id) {
                CatidCardList catidCardList=new ConvertUtil<CatidCardList>(mContext).convert(response);
                // A null conversion result leaves the pager and dots empty without any message;
                // the failure toast appears only on a request error.
                if(catidCardList!=null){
                    fragmentList=new ArrayList<>();
                    if(catidCardList.getList()!=null) {
                        for (CatIdCardData data : catidCardList.getList()) {
                            CatIdCardFragment fragment = new CatIdCardFragment(data);
                            fragmentList.add(fragment);
                        }
                    }
                        // Always appended, even when the card list is null or empty, so the pager
                        // has at least one page; for example, two cards give three pages and three
                        // dots.
                        fragmentList.add(new CatIdCardFragment(null));
                        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
                        viewPager.setAdapter(fragmentAdapter);
                        for (int i = 0; i < fragmentList.size(); i++) {
                            ImageView imageView = new ImageView(mContext);
                            // Each dot is 20 by 20 pixels. Every dot after the first gets a
                            // 20-pixel left margin, so gaps appear only between dots.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
                            // The pager opens on page 0, so that dot starts selected.
                            if (i == 0) {
                                imageView.setBackgroundResource(R.drawable.point_select_bg);
                            } else {
                                imageView.setBackgroundResource(R.drawable.point_normal_bg);
                                layoutParams.setMargins(20, 0, 0, 0);
                            }

                            imageView.setLayoutParams(layoutParams);
                            viewList.add(imageView);
                            llPoints.addView(imageView);
                        }

                        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Resets every dot, then highlights the selected one; for example,
                                // swiping to page 2 highlights viewList.get(2).
                                for (View view : viewList) {
                                    view.setBackgroundResource(R.drawable.point_normal_bg);
                                }
                                viewList.get(position).setBackgroundResource(R.drawable.point_select_bg);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                }
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hides the top dialog once the user has answered a permission request.
        TopDialogUtil.getInstance().dimissTopDialog();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cat_id_card;
    }
}
