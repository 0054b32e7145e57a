/*
 * Runs a two-step merchant authorization form. Step one, in ll_one, takes the shop name, an
 * address picked on PoiKeywordSearchActivity, the address detail and the phone number. Step two,
 * in ll_two, takes the license data from LicenseInformationActivity, the ID name and number, and
 * three pictures. Each picture slot opens a camera or album sheet. selectImage tells
 * onActivityResult which ImageView gets the file, and that view's tag keeps the file path.
 * Submitting uploads the three paths through the presenter. showRegisterResult sends the full form
 * with a result map, and showMerchantAuthorization handles the reply.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.MerchantAuthorizationBean;
import com.pelvora.enjoychirismusmerchants.bean.PersonalAuthorizationBean;
import com.pelvora.enjoychirismusmerchants.ui.register.map.PoiKeywordSearchActivity;
import com.pelvora.enjoychirismusmerchants.utils.CameraUtil;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.ImageUtil;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Views are not looked up here; MerchantAuthorizationActivity_ViewBinding assigns the view fields
 * and sends their clicks to onViewClicked.
 */
public class MerchantAuthorizationActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {
    /**
     * ll_one and ll_two are the two step panels; btn_next and iv_back switch between them so that
     * only one is visible at a time.
     */
    LinearLayout ll_one;
    EditText et_merchant_name;
    TextView tv_merchant_address;
    EditText et_merchant_address_detail;
    EditText et_merchant_tel;
    LinearLayout ll_two;
    /**
     * After a picture is chosen, its tag holds the absolute file path. Submit reads this tag and
     * the tags of the two ID image views.
     */
    ImageView iv_business_license;
    EditText et_id_name;
    EditText et_id_num;
    ImageView iv_upload_num_one;
    ImageView iv_upload_num_two;
    /**
     * Shows fullname once the license screen returns complete data. Submit refuses to continue
     * while its text is empty.
     */
    TextView tv_license;
    private Resources resources;
    private RegisterPresenter mPresenter;

    /**
     * Stays 0 until a picture slot is tapped, and onActivityResult has no branch for 0, so a
     * picture returned then is not shown anywhere.
     */
    private int selectImage = 0;//1：营业执照，2：证件正面，3：证件反面
    private boolean pauseTag = false;
    /**
     * Set only from the address-search result. showRegisterResult reads the province, city,
     * district, snippet and coordinates from it.
     */
    PoiItem selectPoiItem;
    private String selectCity = "";
    private String selectCityId = "";

    /**
     * Created in initView. Each picker listener calls openCamera or an album method on this one
     * instance.
     */
    CameraUtil util;

    /**
     * Holds the latest image-source sheet so that onKeyDown can close it on back.
     */
    private AlertView alertView;

    /**
     * These three are filled from the license screen's result, passed back as extras when that
     * screen opens again, and sent with the authorization.
     */
    private String fullname = "";//执照全称
    private String l_number = "";//营业执照号码
    private String l_legal = "";//法人

    @Override
    protected int getLayoutId() {
        return R.layout.merchant_authorization_activity;
    }

    @Override
    protected void initView() {
        // The title bar gets a top margin instead of the window fitting system windows, so the
        // layout draws under a white status bar.
        ImmersionBar.with(this).titleBar(R.id.rl_title).statusBarColor(android.R.color.white).fitsSystemWindows(false).titleBarMarginTop(R.id.rl_title).init();
        pauseTag = false;
        util = new CameraUtil(this);
        resources = mContext.getResources();
        // mPresenter is null until this line runs, and every presenter call in the activity goes
        // through it.
        mPresenter = new RegisterPresenter(this, mContext);
        setTitleText(resources.getString(R.string.merchant_authorization_title));
        initTitleBar();

        // A missing location permission only shows a toast; the screen still opens.
        if (!Utils.checkLocationPermission(MerchantAuthorizationActivity.this)) {
            ToastUtils.showToast(MerchantAuthorizationActivity.this, mContext.getResources().getString(R.string.no_permissions_location_city));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showLoginResult(HashMap<String, Object> result) {

    }

    /**
     * Relies on an address having been picked first, because the province, city and coordinates
     * are read from selectPoiItem. The form fields from both steps go to the presenter together
     * with the given result map.
     */
    @Override
    public void showRegisterResult(HashMap<String, Object> result) {
        String merchantName = et_merchant_name.getText().toString().trim();
        String merchant_address = tv_merchant_address.getText().toString().trim();
        String merchant_address_detail = et_merchant_address_detail.getText().toString().trim();
        // merchant_name here is the ID holder's name from et_id_name, not the shop name.
        String merchant_name = et_id_name.getText().toString().trim();
        String id_num = et_id_num.getText().toString().trim();
        String merchant_tel = et_merchant_tel.getText().toString().trim();


        String province = selectPoiItem.getProvinceName();
        String city = selectPoiItem.getCityName();
        String county = selectPoiItem.getAdName();
        // The township value is the POI's snippet text.
        String township = selectPoiItem.getSnippet();
        String city_id = selectCityId;
        // county and county_id both come from the same getAdName() call.
        String county_id = selectPoiItem.getAdName();
        // The coordinates become strings by joining them to an empty string; for example, 121.47
        // becomes "121.47".
        String longitude = "" + selectPoiItem.getLatLonPoint().getLongitude();
        String latitude = "" + selectPoiItem.getLatLonPoint().getLatitude();
        // Every submission sends fixed values for merType and status.
        String merType = "1";
        String status = 2 + "";

        // The address is the picked address and the detail joined with no separator; "XX路" and
        // "3号" give "XX路3号". Five empty strings come before the result map.
        mPresenter.submitMerchantAuthorization(merchantName, merchant_address + merchant_address_detail,
                //商家名称，详细地址
                province, city, county, township, city_id, county_id, longitude, latitude, merType, status,
                merchant_tel, merchant_name, id_num,
                //商家电话，真实姓名，身份证号码，
                fullname, l_number, l_legal,

                "",
                "",
                "",
                "", "",
                result);
    }

    @Override
    public void showPersonalAuthorization(PersonalAuthorizationBean personalAuthorizationBean) {

    }

    @Override
    public void showMerchantAuthorization(MerchantAuthorizationBean merchantAuthorizationBean) {
        // Closes the dialog opened at submit. On code 0 it opens the result screen with type 3 and
        // examine_type 2 and finishes, so back does not return to this form; any other code shows
        // the server message.
        dismissLoadingDialog();
        if (merchantAuthorizationBean.getCode() == 0) {
            Intent intent = new Intent(mContext, ExamineResultActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("examine_type", 2);
            startActivity(intent);
            finish();
        } else
            Toast.makeText(mContext, merchantAuthorizationBean.getMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new action sheet on every call with a cancel button and two items. Index 0 is the
     * camera and index 1 is the album, which is what each listener checks.
     */
    private void showImageSourceDialog(OnItemClickListener listener) {
        alertView = new AlertView("上传图片", null, "取消", null, new String[]{"拍照","从相册中选择"}, this, AlertView.Style.ActionSheet, listener);
        alertView.show();
    }

    /**
     * Has two separate parts. Request code 0 is used by both the address picker and the license
     * screen, so only resultCode tells them apart. The second part handles picture results whose
     * resultCode is RESULT_OK, by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0){

            if (resultCode== Contants.SELECT_DETAILS_ADDRESS){
                if (data!=null&&data.getExtras()!=null){
                    // Without a "serviceAddress" parcelable, the earlier address choice and label
                    // stay as they were.
                    if (data.getExtras().getParcelable("serviceAddress")!=null){
                        selectPoiItem = data.getExtras().getParcelable("serviceAddress");
                        selectCity = data.getExtras().getString("selectCity");
                        selectCityId = data.getExtras().getString("selectCityId");
                        if (selectPoiItem!=null){
                            // The label joins province, city, district, snippet and title with no
                            // separators.
                            String addressName = selectPoiItem.getProvinceName()+selectPoiItem.getCityName()+selectPoiItem.getAdName()+selectPoiItem.getSnippet()+selectPoiItem.getTitle();
                            tv_merchant_address.setText(addressName);
                        }
                    }
                }
            }else {
                if (resultCode==Contants.INPUT_COMPANY_MESSAGE){
                    if (data!=null&&data.getExtras()!=null){
                        // All three fields are overwritten before the checks. If l_number comes
                        // back empty, fullname still changes, but tv_license keeps its old text.
                        fullname = data.getExtras().getString("fullname");
                        l_number = data.getExtras().getString("l_number");
                        l_legal = data.getExtras().getString("l_legal");
                        if (TextUtils.isEmpty(fullname)){
                            return;
                        }
                        if (TextUtils.isEmpty(l_number)){
                            return;
                        }
                        if (TextUtils.isEmpty(l_legal)){
                            return;
                        }
                        tv_license.setText(fullname);
                    }
                }
            }

        }
        // Runs for every request code. A request-0 result with RESULT_OK matches none of the
        // branches below, so file stays null.
        if (resultCode == RESULT_OK) {
            File file = null;
            String localPath = "";
            // Codes 20 and 50 turn the returned Uri into a local path through CameraUtil.getPath;
            // an empty path leaves file null.
            if (requestCode == 20) {
                if (data != null) {
                    localPath = CameraUtil.getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(localPath)) {
                        file = new File(localPath);
                    }
                }
            } else if (requestCode == 50) {
                if (data != null) {
                    localPath = CameraUtil.getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(localPath)) {
                        file = new File(localPath);
                    }
                }
            } else if (requestCode == 40) {
                // Codes 40 and 30 read a fixed temporary file in CameraUtil.IMGPATH, and code 30
                // does so only when data is non-null.
                file = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
            } else if (requestCode == 10) {//拍照
                //因为拍的照片会存在本地，所以直接获取本地的照片路径即可
                file = new File(CameraUtil.IMGPATH, CameraUtil.image_file_name);
            } else if (requestCode == 30) {
                if (data != null) {
                    file = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
                }
            } else if (requestCode == 10003) {
                // Code 10003 resolves the path with ImageUtil.getImagePath instead.
                localPath = ImageUtil.getImagePath(this, data.getData());
                if (!TextUtils.isEmpty(localPath)) {
                    file = new File(localPath);
                }

            }
            // Only a file that exists is shown. Its path goes into the target view's tag, which
            // submit reads later.
            if (file!=null&&file.exists()) {
                if (selectImage == 1) {
                    GlideUtils.loadImage(mContext, iv_business_license, file.getAbsolutePath());
                    iv_business_license.setTag(file.getAbsolutePath());
                } else {
                    if (selectImage==2) {
                        GlideUtils.loadImage(mContext, iv_upload_num_one, file.getAbsolutePath(), 5);
                        iv_upload_num_one.setTag(file.getAbsolutePath());
                    }else {
                        if (selectImage==3){
                            GlideUtils.loadImage(mContext, iv_upload_num_two, file.getAbsolutePath(), 5);
                            iv_upload_num_two.setTag(file.getAbsolutePath());
                        }
                    }
                }



            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back closes an open image-source sheet first and consumes the event; otherwise the default
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != alertView && alertView.isShowing()) {
                this.alertView.dismiss();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * One handler for every clickable view wired up by the binding class, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_business_license://营业执照
                // Without storage permission, a toast appears, no sheet opens and selectImage
                // keeps its old value.
                if (!Utils.checkStoragePermission(MerchantAuthorizationActivity.this)) {
                    ToastUtils.showToast(MerchantAuthorizationActivity.this, mContext.getResources().getString(R.string.no_permissions_pic));
                } else {
                    // Set before the sheet opens so that the later result lands in this slot.
                    selectImage = 1;
                    OnItemClickListener businesslicenseListener = new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int i) {
                            if (i == 0) {
                                util.openCamera();
                            } else {
                                if (i == 1) {
                                    if (APPApplication.mIsKitKat) {
                                        util.openAlbumKitKat();
                                    } else {
                                        util.openAlbum();
                                    }
                                }
                            }

                        }
                    };
                    showImageSourceDialog(businesslicenseListener);
                }
                break;
            case R.id.tv_license://营业执照

                // Opens with request code 0. Earlier values are attached only when fullname is
                // non-empty.
                Intent intent = new Intent(mContext, LicenseInformationActivity.class);
                if (!TextUtils.isEmpty(fullname)){
                    intent.putExtra("fullname", fullname);
                    intent.putExtra("l_number", l_number);
                    intent.putExtra("l_legal", l_legal);
                }
                startActivityForResult(intent, 0);
                break;
            case R.id.lv_upload_num_one://证件正面
                if (!Utils.checkStoragePermission(MerchantAuthorizationActivity.this)) {
                    ToastUtils.showToast(MerchantAuthorizationActivity.this, mContext.getResources().getString(R.string.no_permissions_pic));
                } else {
                    selectImage = 2;
                    OnItemClickListener idFrontListener = new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int i) {
                            if (i == 0) {
                                util.openCamera();
                            } else {
                                if (i == 1) {
                                    if (APPApplication.mIsKitKat) {
                                        util.openAlbumKitKat();
                                    } else {
                                        util.openAlbum();
                                    }
                                }
                            }
                        }
                    };
                    showImageSourceDialog(idFrontListener);
                }
                break;
            case R.id.lv_upload_num_two://证件反面
                if (!Utils.checkStoragePermission(MerchantAuthorizationActivity.this)) {
                    ToastUtils.showToast(MerchantAuthorizationActivity.this, mContext.getResources().getString(R.string.no_permissions_pic));
                } else {
                    selectImage = 3;
                    OnItemClickListener idBacklicenseListener = new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int i) {
                            if (i == 0) {
                                util.openCamera();
                            } else {
                                if (i == 1) {
                                    if (APPApplication.mIsKitKat) {
                                        util.openAlbumKitKat();
                                    } else {
                                        util.openAlbum();
                                    }
                                }
                            }
                        }
                    };
                    showImageSourceDialog(idBacklicenseListener);
                }
                break;
            case R.id.btn_next://下一步
                String merchantName = et_merchant_name.getText().toString().trim();//商家名称
                String merchant_address = tv_merchant_address.getText().toString().trim();//商家地址
                String merchant_address_detail = et_merchant_address_detail.getText().toString().trim();//商家地址详情
                String merchant_tel = et_merchant_tel.getText().toString().trim();//商家电话

                // Checks run in this order: name, address, detail, phone. The first empty one
                // shows its toast, and the panels switch only when all four are filled. Nothing is
                // sent here.
                if (TextUtils.isEmpty(merchantName)) {
                    ToastUtils.showToast(this, resources.getString(R.string.merchant_namehit));
                } else {
                    if (TextUtils.isEmpty(merchant_address)) {
                        ToastUtils.showToast(this, resources.getString(R.string.merchant_address_hit));
                    } else {
                        if (TextUtils.isEmpty(merchant_address_detail)) {
                            ToastUtils.showToast(this, resources.getString(R.string.merchant_address_detail_hit));
                        } else {
                            if (TextUtils.isEmpty(merchant_tel)) {
                                ToastUtils.showToast(this, resources.getString(R.string.merchant_tel_toast));
                            } else {
                                //下一步，切换到填写证件信息界面
                                ll_one.setVisibility(View.GONE);
                                ll_two.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                break;
            case R.id.btn_submit_review://提交审核
                String license_img = null;
                String id_num = null;
                String id_one_num = null;
                String id_two_num = null;
                // Step-two checks run in order: license picture, license text, ID name, ID number,
                // front picture, back picture. Each failure shows a toast and returns.
                if (iv_business_license.getTag() != null && !TextUtils.isEmpty(iv_business_license.getTag().toString())) {
                    license_img = iv_business_license.getTag().toString();
                } else {
                    ToastUtils.showToast(this, resources.getString(R.string.upload_business_license_hit));
                    return;
                }
                String id_name = tv_license.getText().toString().trim();//执照
                if (TextUtils.isEmpty(id_name)) {
                    ToastUtils.showToast(this, resources.getString(R.string.input_license_hit));
                    return;
                }
                String id_number_name = et_id_name.getText().toString().trim();
                if (TextUtils.isEmpty(id_number_name)) {
                    ToastUtils.showToast(this, resources.getString(R.string.input_name_hit));
                    return;
                }

                id_num = et_id_num.getText().toString().trim();//身份证号碼
                if (TextUtils.isEmpty(id_num)) {
                    ToastUtils.showToast(this, resources.getString(R.string.input_idnum_hit));
                    return;
                }
                if (iv_upload_num_one.getTag() != null && !TextUtils.isEmpty(iv_upload_num_one.getTag().toString())) {
                    id_one_num = iv_upload_num_one.getTag().toString();
                } else {
                    ToastUtils.showToast(this, resources.getString(R.string.upload_id_one_hit));
                    return;
                }

                if (iv_upload_num_two.getTag() != null && !TextUtils.isEmpty(iv_upload_num_two.getTag().toString())) {
                    id_two_num = iv_upload_num_two.getTag().toString();

                } else {
                    ToastUtils.showToast(this, resources.getString(R.string.upload_id_tow_hit));
                    return;
                }
                //验证通过
                showLoadingDialog();
                // The list order is license, front, back; the presenter gets it with index 0 and
                // an empty map.
                List<String> img = new ArrayList<>();
                img.clear();
                img.add(license_img);
                img.add(id_one_num);
                img.add(id_two_num);
                HashMap<String, Object> map = new HashMap<>();
                map.clear();
                mPresenter.uploadMerchantImages(0, img, map);
                break;
            case R.id.rl_merchant_address://选择商家地址
                // Uses request code 0, the same as the license screen; onActivityResult tells them
                // apart by resultCode.
                Intent intent1 = new Intent(mContext, PoiKeywordSearchActivity.class);
                startActivityForResult(intent1, 0);
                break;
            case R.id.iv_back:
                // On step one, the back icon closes the screen. On step two, it returns to step
                // one and keeps what was entered.
                if (ll_one.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.GONE);
                }
                break;
        }
    }
}
