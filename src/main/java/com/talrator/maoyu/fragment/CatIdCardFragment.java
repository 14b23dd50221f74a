/*
 * Lets the user fill in and save a cat ID card, shown as a card layout that can also be saved as
 * an image. When a CatIdCardData is passed in, initData fills both the card text views and the
 * edit fields, and saving switches from the add endpoint to the update endpoint. Picking a photo
 * previews it at once and uploads it, and the returned URL is kept in imageUrl for the next save.
 * Saving may first show an interstitial ad, and the save request runs only after that ad closes or
 * fails to load. The card image is captured by drawing the card layout into a bitmap and writing
 * it as a PNG to external storage.
 */
package com.talrator.maoyu.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.google.gson.Gson;
import com.hfd.common.CApplication;
import com.hfd.common.ad.myinterface.InterstitialAdListener;
import com.hfd.common.ad.util.InterstitialAdUtil;
import com.hfd.common.base.BaseFragment;
import com.hfd.common.model.ads.PublicData;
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
import com.talrator.maoyu.model.catIdcard.CatIdCardData;
import com.talrator.maoyu.model.upload.UploadData;
import com.talrator.maoyu.model.upload.UploadModel;
import com.talrator.maoyu.ro.CatIdCardRo;
import com.talrator.maoyu.util.TopDialogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;

public class CatIdCardFragment extends BaseFragment {

    private TextView   tvName,tvSex,tvBreed,tvBirthday,tvAddress,tvIdNum,tvSelectImage;
    private EditText   edtName,edtBreed,edtBirthday,edtAddress,edtIdCardNum;
    private RadioButton rbtnGong,rbtnMu;
    private LinearLayout llCatIdCard;
    private ImageView  imgSave,imgCat,imgSaveCardImage;
    /**
     * Card being edited, or null when creating a new one; whether it is null decides both what
     * initData shows and which endpoint saveCatData posts to.
     */
    private CatIdCardData catIdCardData;

    /**
     * Request code for the camera and storage permission request made from the explanation dialog.
     */
    private int REQUEST_CODE = 101;

    /**
     * Set only by the two radio button listeners; it stays null until one of them reports a check,
     * and it is sent as it stands in the save request.
     */
    private String sex;

    public CatIdCardFragment(CatIdCardData catIdCardData){
        this.catIdCardData = catIdCardData;
    }

    @Override
    protected void initView() {
        // Looks up each view once, and the later methods work through these fields.
        tvName = fvbi(R.id.tv_cat_name);
        tvSex = fvbi(R.id.tv_cat_sex);
        tvBreed = fvbi(R.id.tv_cat_breed);
        tvBirthday = fvbi(R.id.tv_cat_birthday);
        tvAddress = fvbi(R.id.tv_cat_address);
        tvIdNum = fvbi(R.id.tv_cat_id_num);

        edtName = fvbi(R.id.edt_cat_name);
        edtBreed = fvbi(R.id.edt_cat_breed);
        edtBirthday = fvbi(R.id.edt_cat_birthday);
        edtAddress = fvbi(R.id.edt_cat_address);
        edtIdCardNum = fvbi(R.id.edt_cat_id_card);
        tvSelectImage = fvbi(R.id.tv_select_cat_photo);

        rbtnGong = fvbi(R.id.rbtn_gong);
        rbtnMu = fvbi(R.id.rbtn_mu);
        llCatIdCard = fvbi(R.id.ll_cat_id_card);
        imgSave = fvbi(R.id.img_save);
        imgCat = fvbi(R.id.img_cat);
        imgSaveCardImage = fvbi(R.id.img_save_cat_id_card);
    }

    @Override
    protected void initData() {
        // Without card data, the views keep their layout defaults and the save button keeps its
        // default image.
        if(this.catIdCardData != null) {
            tvAddress.setText(this.catIdCardData.getAddress());
            tvBirthday.setText(this.catIdCardData.getBirth());
            tvBreed.setText(this.catIdCardData.getType());
            tvIdNum.setText(this.catIdCardData.getIdNo());
            tvName.setText(this.catIdCardData.getCatName());
            tvSex.setText(this.catIdCardData.getSex());
            ImageLoaderManager.loadRoundImage(mContext,this.catIdCardData.getPhoto(),imgCat,20);
            edtName.setText(this.catIdCardData.getCatName());
            edtBirthday.setText(this.catIdCardData.getBirth());
            edtBreed.setText(this.catIdCardData.getType());
            edtAddress.setText(this.catIdCardData.getAddress());
            edtIdCardNum.setText(this.catIdCardData.getIdNo());
            // A value of 公 checks rbtnGong, any other non-null value such as 母 checks rbtnMu, and
            // null leaves both unchecked.
            if(this.catIdCardData.getSex() != null){
                if(this.catIdCardData.getSex().equals("公")){
                    rbtnGong.setChecked(true);
                }else{
                    rbtnMu.setChecked(true);
                }
            }
            // Edit mode uses the change-card button image.
            imgSave.setImageResource(R.mipmap.btn_change_cat_id_card_bg);
        }
    }

    @Override
    protected void initClick() {
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ads are enabled for this placement, a waiting dialog covers the ad load,
                // and the save then runs from adClose or loadFail, so it follows the ad. Without
                // ads, the save runs at once.
                if (CApplication.getInstance().isShowAd("插屏")) {
                    showDialog("提示","保存中，请稍后...");
                    InterstitialAdUtil.getInstance().loadAd(getActivity(), "插屏", new InterstitialAdListener() {
                        @Override
                        public void loaded() {
                            dissmiss();
                            InterstitialAdUtil.getInstance().showAd();
                        }

                        @Override
                        public void loadFail(AdError error) {
                            dissmiss();
                            saveCatData();
                        }

                        @Override
                        public void adShow(ATAdInfo info) {
                            dissmiss();
                        }

                        @Override
                        public void adClose(ATAdInfo info) {dissmiss();
                            saveCatData();
                        }
                    });
                }else{
                    saveCatData();
                }
            }
        });

        rbtnGong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked event is acted on and the unchecked one is ignored, so sex
                // holds whichever button was checked last.
                if(isChecked){
                    sex = "公";
                }
            }
        });

        rbtnMu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    sex = "母";
                }
            }
        });

        tvSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three permissions must already be granted to open the picker; otherwise an
                // explanation dialog requests them, and the user taps again after granting.
                if (checkPhotoPermission()){
                    selectImage();
                }else{
                    new AlertDialog.Builder(mContext)
                            .setIcon(com.hfd.common.R.mipmap.icon_logo_bg)
                            .setTitle("提示")
                            .setMessage("此功能需要拍照和选择照片权限是否同意(权限用于上传猫咪照片)" +
                                    "注：此功能仅供娱乐")
                            .setPositiveButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    TopDialogUtil.getInstance().showTopDialog("照片上传权限说明\n用于选择猫咪照片生成身份证照片拒绝后如需要使用请在应用设置界面手动打开",getContext());
                                    // The cast requires mContext to be an Activity.
                                    ActivityCompat.requestPermissions((Activity) mContext,
                                            new String[]{Manifest.permission.CAMERA,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
                                }
                            })
                            .setNegativeButton("取消",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });

        imgSaveCardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before drawing so the button does not appear in the captured card;
                // savePicture shows it again after the write, whether it succeeds or fails.
                imgSaveCardImage.setVisibility(View.GONE);
                // The card must already be laid out, since a zero width or height makes
                // createBitmap throw. ARGB_8888 uses 4 bytes per pixel, so a 1000 by 600 card
                // takes 2,400,000 bytes.
                Bitmap b = Bitmap.createBitmap(llCatIdCard.getWidth(),llCatIdCard.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                // Draws the card and its children as currently shown, so the save button hidden
                // above is left out of the image.
                llCatIdCard.draw(c);
                savePicture(b,"cat.png");
            }
        });
    }

    /**将生成的图片保存到本地*/
    public void savePicture(Bitmap mbitmap, String saveName) {
        // A null bitmap returns at once, with no toast and no file written.
        if (mbitmap == null) {
            return;
        }
        // The image goes to the Download folder at the root of external storage, and mkdirs
        // creates it when it is missing. FileOutputStream truncates an existing file, so each save
        // replaces the previous file of the same name.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File myCaptureFile = new File(folder, saveName);
        try {
            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            // PNG is lossless, so compress ignores the quality value of 100.
            mbitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast("图片保存失败,请联系管理员处理");
            imgSaveCardImage.setVisibility(View.VISIBLE);
            return;
        }
        imgSaveCardImage.setVisibility(View.VISIBLE);
        ToastUtil.showShortToast("保存成功");


    }

    private String imageUrl;
    /**
     * Reads the edit fields at the moment of saving, and takes sex and imageUrl as they are then;
     * imageUrl is null unless an upload response has already arrived.
     */
    private void saveCatData() {
        CatIdCardRo ro = new CatIdCardRo();
        ro.setCatName(edtName.getText().toString());
        ro.setSex(sex);
        ro.setType(edtBreed.getText().toString());
        ro.setBirth(edtBirthday.getText().toString());
        ro.setAddress(edtAddress.getText().toString());
        ro.setIdNo(edtIdCardNum.getText().toString());
        ro.setPhoto(imageUrl);

        String url = "";
        // With card data, the request carries the card's id and goes to the update endpoint;
        // otherwise it goes to the add endpoint.
        if(catIdCardData != null){
            ro.setId(catIdCardData.getId());
            url = "https://api.example/yg-api/app/cat/idcard/upd";
        }else{
            url = "https://api.example/yg-api/app/cat/idcard/add";
        }
        HttpBuiler.postStringBuilder3(url)
                .content(new Gson().toJson(ro)).
                build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortToast("获取失败");
            }

            @Override
            public void onResponse(PublicData response, int id) {
                // The response is passed to ConvertUtil before the check; a null response or any
                // code other than 200 returns here without the success toast.
                new ConvertUtil<>(mContext).convert(response);
                if (response == null || response.getCode() != 200) return;
                ToastUtil.showShortToast("保存成功");
                // Closes the host activity once the server has stored the card.
                if (getActivity() != null) getActivity().finish();
            }
        });
    }


    /**
     * Posts the chosen file as the multipart field file and keeps the returned URL for the next
     * save.
     */
    private void upload(String path) {
        PostFormBuilder builder = OkHttpUtils.post();
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showShortToast("照片选择错误");
            return;
        }
        try {
            // The file name is URL-encoded as UTF-8, so a space becomes a plus sign. Every Java
            // platform supports UTF-8, so the catch is not reached in practice.
            builder.addFile("file", URLEncoder.encode(file.getName(), "UTF-8"), file);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        builder.url("https://api.example/yg-api/common/file/upload").build().execute(new GenericsCallback<UploadModel>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortToast("获取失败");
            }

            @Override
            public void onResponse(UploadModel response, int id) {
                // When conversion yields no data, imageUrl keeps its earlier value, so a failed
                // upload leaves the previous photo URL in place.
                UploadData data = new ConvertUtil<UploadData>(mContext).convert(response);
                if (data != null) {
                    imageUrl = data.getUrl();
                }
            }
        });
    }

    /**
     * Returns true only when camera, write-storage and read-storage are all granted; if any one is
     * missing, the result is false.
     */
    private boolean checkPhotoPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            return true;
        }
        return false;
    }

    private void selectImage() {
        // The request code must match the check in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)//最大图片选择数量
                .imageSpanCount(3)//每行显示个数
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .glideOverride(160, 160)// gliderengine.图片的大小
                .previewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with the picker's request code and RESULT_OK are handled, so cancelling
        // leaves the photo unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectImage = PictureSelector.obtainMultipleResult(data);
            // In single selection mode only the first entry is used. The preview loads the local
            // path right away, before the upload finishes.
            if (selectImage.size() > 0) {
                ImageLoaderManager.loadRoundImage(mContext,selectImage.get(0).getPath(),imgCat,20);
                upload(selectImage.get(0).getPath());
            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_cat_id_card;
    }
}
