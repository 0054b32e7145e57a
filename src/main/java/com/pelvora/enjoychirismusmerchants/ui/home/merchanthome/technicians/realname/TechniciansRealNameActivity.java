/*
 * Collects a technician's real-name details (name, ID number, front and back ID-card photos and a
 * qualification photo) and hands them back to the calling screen as intent extras. initData fills
 * the form from the incoming extras. Tapping a photo slot records the slot in selectImage, checks
 * storage permission and opens a camera-or-album sheet; onActivityResult then loads the returned
 * file into that slot. Each photo ImageView's tag holds that slot's current path, and an empty tag
 * means no image. The save handler reads those tags and checks every field before calling
 * setResult and finish.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.realname;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.utils.CameraUtil;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.ImageUtil;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import java.io.File;

/**
 * 技师实名信息：姓名、身份证号、身份证照片及资质图片，保存后回传
 */
public class TechniciansRealNameActivity extends BaseMvpActivity<BasePresenter> {

    /**
     * Filled by TechniciansRealNameActivity_ViewBinding before use, and set back to null by its
     * unbind.
     */
    EditText et_name;

    EditText et_idnum;

    RelativeLayout ll_personal_id_up;

    RelativeLayout ll_personal_id_down;

    ImageView iv_personal_id_up;//身份证正面

    ImageView iv_personal_id_down;//身份证反面

    ImageView tv_personal_id_up_delete;

    ImageView tv_personal_id_down_delete;

    ImageView iv_tech_qua;

    ImageView tv_tech_qua_delete;

    RelativeLayout rl_tech_qua;


    /**
     * Kept in a field so onKeyDown can close the sheet while it is showing.
     */
    private AlertView alertView; // 选择图片框
    CameraUtil util;
    /**
     * 1 is the ID front, 2 the ID back and 3 the qualification photo. While it stays 0, a returned
     * image fills no slot.
     */
    private int selectImage = 0;//选择图片
    /**
     * Screen width in pixels, read in initData; adjustLayoutSizes derives every slot size from it.
     */
    private int width = 0;
    private boolean pauseTag = false;

    /**
     * Taken from the launching intent in initData, then overwritten with the form values on save.
     */
    private String realName = "";
    private String realIdNum = "";
    private String realImgUp = "";
    private String realImgDown = "";
    private String realImgQua = "";

    private int colorBlue = 0;

    private TextView mTvSave;


    /**
     * The sheet offers camera at position 0 and album at position 1, matching the checks in each
     * onViewClicked listener.
     */
    private void showImageSourceDialog(OnItemClickListener onItemClickListener) {

        alertView = new AlertView("上传图片", null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                this,
                AlertView.Style.ActionSheet, onItemClickListener);
        alertView.show();

    }



    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tech_real_name_activity;
    }

    @Override
    protected void initData() {

        setTitle(mContext.getResources().getString(R.string.tech_qua_msg));
        initTitleBar();
        setToolbarOptions(false, false);
        // getStringExtra returns null for a missing extra; TextUtils.isEmpty below treats null as
        // empty, so a fresh launch skips the echo.
        realName = getIntent().getStringExtra("realName");
        realIdNum = getIntent().getStringExtra("realIdNum");
        realImgUp = getIntent().getStringExtra("realImgUp");
        realImgDown = getIntent().getStringExtra("realImgDown");
        realImgQua = getIntent().getStringExtra("realImgQua");

        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(android.R.color.white)
                .init();
        this.width = APPApplication.getScreenWidth(mContext);
        util = new CameraUtil(this);

        colorBlue = mContext.getResources().getColor(R.color.font_blue);

        mTvSave = getRightTextView();
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setTextColor(colorBlue);
        //回显
        if (!TextUtils.isEmpty(realName)) {
            // Only a non-empty name triggers the echo. The ID number and the three image paths are
            // then shown as given, and each path also becomes its view's tag, so saving without
            // changes returns the same values.
            et_idnum.setText(realIdNum);
            et_name.setText(realName);
            GlideUtils.loadImage(mContext, iv_personal_id_up, realImgUp, 5);
            iv_personal_id_up.setTag(realImgUp);
            tv_personal_id_up_delete.setVisibility(View.VISIBLE);

            GlideUtils.loadImage(mContext, iv_personal_id_down, realImgDown, 5);
            iv_personal_id_down.setTag(realImgDown);
            tv_personal_id_down_delete.setVisibility(View.VISIBLE);

            GlideUtils.loadImage(mContext, iv_tech_qua, realImgQua, 5);
            iv_tech_qua.setTag(realImgQua);
            tv_tech_qua_delete.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initOther() {


    }

    @Override
    protected void afterInit() {
        super.afterInit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK leaves every slot unchanged.
        if (resultCode == RESULT_OK) {
            File file = null;
            // Codes 20 and 50 resolve a content URI from the returned intent; 10 reads the camera
            // output file; 40 and 30 read a fixed temporary file; 10003 resolves the URI through
            // ImageUtil.
            if (requestCode == 20) {
                // 选择相册后处理返回结果
                if (data != null) {
                    String path = CameraUtil.getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        file = new File(path);
                    }
                }
            } else if (requestCode == 50) {

                if (data != null) {
                    String pathKitKat = CameraUtil.getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(pathKitKat)) {
                        file = new File(pathKitKat);
                    }

                }
            } else if (requestCode == 40) {
                // Both 40 and 30 point at the same temporary file in CameraUtil.IMGPATH; 30 uses
                // it only when an intent came back.
                file = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");

            } else if (requestCode == 10) {
                // 选择相机后处理返回结果
                file = new File(CameraUtil.IMGPATH, CameraUtil.image_file_name);
            } else if (requestCode == 30) {
                if (data != null) {
                    file = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
                }

            } else if (requestCode == 10003) {
                String path = ImageUtil.getImagePath(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    file = new File(path);
                }
            }
            // A path that cannot be resolved, or a file missing from disk, leaves the slot as it
            // was.
            if (file != null && file.exists()) {
                if (selectImage == 1) {//身份证正面
                    GlideUtils.loadImage(mContext, iv_personal_id_up, file.getAbsolutePath(), 5);
                    // The absolute path stored as the tag is what the save handler later returns
                    // as realImgUp.
                    iv_personal_id_up.setTag(file.getAbsolutePath());
                    tv_personal_id_up_delete.setVisibility(View.VISIBLE);


                } else if (selectImage == 2) {//身份证反面
                    GlideUtils.loadImage(mContext, iv_personal_id_down, file.getAbsolutePath(), 5);
                    iv_personal_id_down.setTag(file.getAbsolutePath());
                    tv_personal_id_down_delete.setVisibility(View.VISIBLE);


                } else if (selectImage == 3) {//技师证
                    GlideUtils.loadImage(mContext, iv_tech_qua, file.getAbsolutePath(), 5);
                    iv_tech_qua.setTag(file.getAbsolutePath());
                    tv_tech_qua_delete.setVisibility(View.VISIBLE);

                }

            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open image-source sheet and consumes the key; only when no sheet is
        // showing does it reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 选择框显示时，点击返回关闭
            if (alertView != null && alertView.isShowing()) {
                alertView.dismiss();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTag is true only between onPause and the next onResume.
        pauseTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pauseTag) {
            pauseTag = false;
        }

    }

    /**
     * Sizes scale with the screen width using integer math, multiplying before dividing. For width
     * 1080, each ID slot is 1080*34/80 = 459 wide and 1080*748/2640 = 306 high. The qualification
     * slot is 1080*90/100 = 972 wide and 1080*3150/6900 = 493 high.
     */
    protected void adjustLayoutSizes() {

        //身份证正面
        LinearLayout.LayoutParams mlayoutParamsPersonIdUp = new LinearLayout.LayoutParams(
                width * 34 / 80, width * 748 / 2640);
        ll_personal_id_up.setLayoutParams(mlayoutParamsPersonIdUp);

        //身份证反面
        LinearLayout.LayoutParams mlayoutParamsPersonIdDown = new LinearLayout.LayoutParams(
                (width * 34 / 80), width * 748 / 2640);
        // Only the back-side slot gets a 45-pixel right margin.
        mlayoutParamsPersonIdDown.rightMargin = 45;
        ll_personal_id_down.setLayoutParams(mlayoutParamsPersonIdDown);


        //技师证
        LinearLayout.LayoutParams rl_tech_qualayoutParams = new LinearLayout.LayoutParams((width * 90 / 100), (width * 3150 / 6900));
        rl_tech_qualayoutParams.gravity = Gravity.CENTER;
        rl_tech_qua.setLayoutParams(rl_tech_qualayoutParams);

    }


    public void onViewClicked(View view) {
        OnItemClickListener onItemClickListener;
        switch (view.getId()) {

            case R.id.iv_personal_id_up:// 选择图片
                // The slot number is stored before the permission check and the sheet, so the
                // later onActivityResult knows which view receives the picked image.
                selectImage = 1;
                if (Utils.checkStoragePermission(this) == false) {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_pic));
                    return;
                }
                onItemClickListener = new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            util.openCamera();
                        } else if (position == 1) {
                            // APPApplication.mIsKitKat chooses between the two album-opening
                            // methods of CameraUtil.
                            if (APPApplication.mIsKitKat) {
                                util.openAlbumKitKat();
                            } else {
                                util.openAlbum();
                            }
                        }
                    }
                };
                showImageSourceDialog(onItemClickListener);
                break;
            case R.id.iv_personal_id_down:// 选择图片
                selectImage = 2;
                if (Utils.checkStoragePermission(this) == false) {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_pic));
                    return;
                }
                onItemClickListener = new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            util.openCamera();
                        } else if (position == 1) {
                            if (APPApplication.mIsKitKat) {
                                util.openAlbumKitKat();
                            } else {
                                util.openAlbum();
                            }
                        }
                    }
                };
                showImageSourceDialog(onItemClickListener);
                break;

            case R.id.iv_tech_qua:// 选择图片
                selectImage = 3;
                if (Utils.checkStoragePermission(this) == false) {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_pic));
                    return;
                }
                onItemClickListener = new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            util.openCamera();
                        } else if (position == 1) {
                            if (APPApplication.mIsKitKat) {
                                util.openAlbumKitKat();
                            } else {
                                util.openAlbum();
                            }
                        }
                    }
                };
                showImageSourceDialog(onItemClickListener);
                break;

            case R.id.tv_personal_id_up_delete:// 删除正面图片
                // Clearing does nothing when the slot already holds no image.
                if (iv_personal_id_up.getTag() == null || TextUtils.isEmpty(iv_personal_id_up.getTag().toString())) {
                    return;
                }
                iv_personal_id_up.setImageDrawable(null);
                // Restores the placeholder and sets the tag to an empty string, so save treats
                // this slot as missing until a new image is picked.
                iv_personal_id_up.setBackgroundResource(R.mipmap.upload_idcard_up);
                iv_personal_id_up.setTag("");
                tv_personal_id_up_delete.setVisibility(View.GONE);

                break;

            case R.id.tv_personal_id_down_delete:// 删除反面图片
                if (iv_personal_id_down.getTag() == null || TextUtils.isEmpty(iv_personal_id_down.getTag().toString())) {
                    return;
                }
                // Clears only the background and tag; the delete icon is hidden until an image is
                // picked again.
                iv_personal_id_down.setBackgroundResource(R.mipmap.upload_idcard_down);
                iv_personal_id_down.setTag("");
                tv_personal_id_down_delete.setVisibility(View.GONE);

                break;

            case R.id.tv_tech_qua_delete:// 删除技师证图片
                if (iv_tech_qua.getTag() == null || TextUtils.isEmpty(iv_tech_qua.getTag().toString())) {
                    return;
                }
                iv_tech_qua.setBackgroundResource(R.mipmap.upload_qua_img);
                iv_tech_qua.setTag("");
                tv_tech_qua_delete.setVisibility(View.GONE);

                break;

            case R.id.tv_save:
                // Trimming makes whitespace-only input fail the empty checks below.
                realName = et_name.getText().toString().trim();
                realIdNum = et_idnum.getText().toString().trim();

                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.appointment_nickname_hit));
                    return;
                }
                if (TextUtils.isEmpty(realIdNum)) {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.input_id_num));
                    return;
                }
                // Checks run in the order name, ID number, back photo, front photo, qualification.
                // The first missing item shows its own toast and returns without setting any
                // result.
                if (iv_personal_id_down.getTag() != null && !TextUtils.isEmpty(iv_personal_id_down.getTag().toString())) {
                    realImgDown = iv_personal_id_down.getTag().toString();
                } else {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.upload_id_tow_hit));
                    return;
                }
                if (iv_personal_id_up.getTag() != null && !TextUtils.isEmpty(iv_personal_id_up.getTag().toString())) {
                    realImgUp = iv_personal_id_up.getTag().toString();
                } else {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.upload_id_one_hit));
                    return;
                }

                if (iv_tech_qua.getTag() != null && !TextUtils.isEmpty(iv_tech_qua.getTag().toString())) {
                    realImgQua = iv_tech_qua.getTag().toString();
                } else {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.upload_qua_img));
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("realName", realName);
                intent.putExtra("realIdNum", realIdNum);
                intent.putExtra("realImgUp", realImgUp);
                intent.putExtra("realImgDown", realImgDown);
                intent.putExtra("realImgQua", realImgQua);
                // Contants.TECHNICIANS_REAL_NAME is passed as the result code instead of
                // RESULT_OK, so the caller must compare against that constant to read these
                // extras.
                setResult(Contants.TECHNICIANS_REAL_NAME, intent);
                finish();

                break;

        }
    }
}
