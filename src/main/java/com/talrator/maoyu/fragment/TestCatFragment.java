/*
 * Runs a cat "intelligence test" screen: the user picks one photo from the gallery or camera, then
 * taps the test button to fetch a text result from the server and show it. Opening the picker from
 * the upload area first needs camera and both storage permissions. When the picker returns,
 * onActivityResult shows the photo and sets isSelect, which the test button requires. If the app's
 * switch for the reward-video ad is on, test() runs from the ad callbacks; otherwise it runs at
 * once. The result panel appears, and the button turns into a retest button, only when the
 * response converts to non-null data.
 */
package com.talrator.maoyu.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.anythink.core.api.ATAdInfo;
import com.hfd.common.CApplication;
import com.hfd.common.ad.myinterface.RewardVideoExListener;
import com.hfd.common.ad.util.RewardVideoAdUtil;
import com.hfd.common.base.BaseFragment;
import com.hfd.common.net.ConvertUtil;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.util.ImageLoaderManager;
import com.hfd.common.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanravia.R;
import com.talrator.maoyu.model.test.TestData;
import com.talrator.maoyu.model.test.TestModel;
import com.talrator.maoyu.util.TopDialogUtil;

import java.util.List;

import okhttp3.Call;

/**
 * 猫智慧测试
 */
public class TestCatFragment extends BaseFragment {
    /**
     * Upload placeholder; it is hidden once a photo has been chosen, and imgCat takes its place.
     */
    private LinearLayout llUpload;
    private ImageView imgCat;
    private LinearLayout llTestResult;
    private TextView tvResult;
    private boolean isClick = false;
    /**
     * Set to true after the first successful pick and never cleared in this class, so later taps
     * of the test button always pass its check.
     */
    private boolean isSelect;
    private ImageView imgTest;
    private ImageView imgBack;

    @Override
    protected int setLayout() {
        return R.layout.fragment_test_cat;
    }

    @Override
    protected void initView() {
        llUpload = fvbi(R.id.ll_upload_photo);
        imgCat = fvbi(R.id.img_cat_photo);
        llTestResult = fvbi(R.id.ll_test_result);
        tvResult = fvbi(R.id.tv_test_result);
        imgTest = fvbi(R.id.img_test);
        imgBack = fvbi(R.id.img_back);

    }

    /**
     * The listeners are attached to fields that initView fills, so initView must run before this
     * hook or these calls fail on null views.
     */
    @Override
    protected void initClick() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not just this fragment.
                requireActivity().finish();
            }
        });
        llUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when all three permissions are already granted; if any one
                // is missing, a consent dialog comes first.
                if (checkPhotoPermission()) {
                    selectImage();
                } else {
                    new AlertDialog.Builder(getContext())
                            .setIcon(com.hfd.common.R.mipmap.icon_logo_bg)
                            .setTitle("提示")
                            .setMessage("此功能需要拍照和选择照片权限是否同意(权限用于上传猫咪照片)注：此功能仅供娱乐")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Shows a banner at the top explaining the permission while
                                    // the system prompt is on screen.
                                    TopDialogUtil.getInstance().showTopDialog("照片上传权限说明\n" +
                                            "用于上传照片以提供测试猫咪智商功能服务拒绝后如需要使用请在应用设置界面手动打开", getContext());
                                    // Request code 101 goes through the host activity, so
                                    // getContext() must be an Activity for this cast. This click
                                    // does not open the picker afterwards, so the user taps again
                                    // once access is granted.
                                    ActivityCompat.requestPermissions((Activity) getContext(),
                                            new String[]{
                                                    Manifest.permission.CAMERA,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                            }, 101);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }
        });

        // Tapping the shown photo opens the picker again to replace it, without the permission
        // check used by the upload area.
        imgCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        imgTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Testing is blocked until a photo has been picked.
                if (!isSelect) {
                    ToastUtil.showShortToast("请选择照片后测试");
                    return;
                }
                // The ad switch is looked up by the placement key "激励视频", which is also passed to
                // loadAd.
                if (CApplication.getInstance().isShowAd("激励视频")){
                    // The loading dialog stays up until the ad either loads or fails; both
                    // callbacks dismiss it.
                    showDialog("提示", "测试中，请稍后...");
                    RewardVideoAdUtil.getInstance().loadAd("激励视频", mContext, new RewardVideoExListener() {
                        // A failed ad still runs the test, so an ad error never blocks the result.
                        @Override
                        public void onRewardFailed(ATAdInfo adInfo) {
                            ToastUtil.showShortToast("失败");
                            dissmiss();
                            test();
                        }

                        @Override
                        public void onRewardedVideoAdLoaded() {
                            dissmiss();
                            RewardVideoAdUtil.getInstance().showAd(getActivity());
                        }

                        @Override
                        public void onReward(ATAdInfo entity) {
                            isClick = false;
                            test();
                        }

                        @Override
                        public void onClose(ATAdInfo entity) {

                        }
                    });
                }else {
                    test();
                }

            }
        });
    }

    @Override
    protected void initData() {
        // The result panel stays hidden until a test response converts to data.
        llTestResult.setVisibility(View.GONE);
    }

    private void test() {
        // The request is built with null parameters, and the JSON reply is parsed into the
        // TestModel wrapper.
        HttpBuiler.getBuilder3("http://api.example/yg-api/app/cat/test", null).build()
                .execute(new GenericsCallback<TestModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast("测试失败");
                    }

                    @Override
                    public void onResponse(TestModel response, int id) {
                        // ConvertUtil unwraps the ResultBase into its TestData. When that gives
                        // null, nothing on screen changes.
                        TestData data = new ConvertUtil<TestData>(mContext).convert(response);
                        if (data != null) {
                            llTestResult.setVisibility(View.VISIBLE);
                            tvResult.setText(data.getContent());
                            // The button now shows the retest image. Tapping it again repeats the
                            // whole flow, ad included.
                            imgTest.setImageResource(R.mipmap.btn_retest_bg);
                        }
                    }
                });
    }


    /**
     * All three checks must pass. For example, camera granted but read storage denied returns
     * false.
     */
    private boolean checkPhotoPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 选择图片
     *
     */
    private void selectImage() {
        // Lets the user pick one image from the gallery or the camera. The request code must match
        // the check in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .glideOverride(160, 160)
                .previewImage(true)
                .isCamera(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored, so the current photo and
        // isSelect stay as they are.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // Guards against a null or empty result list before reading the first item.
            if (images != null && images.size() > 0) {
                // Only the first item is used, which matches maxSelectNum(1). The photo is drawn
                // with corner radius 20.
                ImageLoaderManager.loadRoundImage(mContext, images.get(0).getPath(), imgCat, 20);
                llUpload.setVisibility(View.GONE);
                imgCat.setVisibility(View.VISIBLE);
                isSelect = true;
            }
        }
    }
}
