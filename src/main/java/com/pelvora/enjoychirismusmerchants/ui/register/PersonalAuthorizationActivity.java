/*
 * Collects an individual merchant's authorization details (head photo, name, sex, ID number,
 * nickname, map-picked address with detail text, a licence photo and both sides of an ID card) and
 * submits them through RegisterPresenter in two steps. Tapping an image area records which slot is
 * being filled in selectImage and opens a camera-or-album sheet. onActivityResult resolves the
 * picked file and stores its absolute path as the matching ImageView's tag, which is the only
 * record of that choice. The next button validates every field in a fixed order, then uploads the
 * four image paths. showLoginResult forwards an upload result map with the form fields to
 * submitPersonalAuthorization, and showPersonalAuthorization routes on the server reply.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.amap.api.services.core.PoiItem;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.MerchantAuthorizationBean;
import com.pelvora.enjoychirismusmerchants.bean.PersonalAuthorizationBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.ui.login.LoginActivity;
import com.pelvora.enjoychirismusmerchants.ui.register.map.PoiKeywordSearchActivity;
import com.pelvora.enjoychirismusmerchants.utils.CameraUtil;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.ImageUtil;
import com.pelvora.enjoychirismusmerchants.utils.InputMethodUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen that implements RegisterContract.View, so the presenter reports upload and submission
 * results back through the show* callbacks below.
 */
public class PersonalAuthorizationActivity extends BaseMvpActivity<RegisterPresenter>
        implements RegisterContract.View {

    /**
     * The four image slots below double as storage: each one's tag holds the absolute path of the
     * chosen file, or stays null until a picture is applied to it.
     */
    ImageView qualifications_img;
    ImageView iv_upload_num_one;
    ImageView iv_upload_num_two;
    ImageView user_img;

    EditText et_name;
    EditText et_id_number;
    EditText et_nickname;
    TextView tv_choice_sex;
    TextView tv_merchant_address;
    EditText et_merchant_address_detail;

    /**
     * Held so the back key can close the upload sheet instead of leaving the screen.
     */
    private AlertView alertView;
    private OptionsPickerView mSexPikerView;
    /**
     * Picker entries in display order, so index 0 is the man string and index 1 the woman string,
     * both read from resources in initData.
     */
    private ArrayList<String> mSexList = new ArrayList<>();

    private OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private Resources resources;

    private RegisterPresenter mPresenter;

    /**
     * 图片选择 0-取消 1-本人头像 2-身份证正面 3-身份证反面 4-营业执照
     */
    private int selectImage = 0;
    /**
     * 拍照 从相册获取照片工具类
     */
    CameraUtil util;
    /**
     * 选择的地址
     */
    PoiItem selectPoiItem;
    private String selectCity = "";
    /**
     * City id returned by the address picker, sent as the city parameter on submission alongside
     * the province and district names read from selectPoiItem.
     */
    private String selectCityId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.personal_authorization_activity;
    }

    /**
     * Handles two independent kinds of result: the address picker (request 0) and image capture or
     * selection (request codes 10, 20, 30, 40, 50 and 10003, only when RESULT_OK). The resolved
     * image file goes to whichever slot selectImage names.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        File file = null;
        // The address picker reports success through the custom result code
        // Contants.SELECT_DETAILS_ADDRESS rather than RESULT_OK, and the branch also needs a
        // non-null "serviceAddress" parcelable in the extras.
        if (requestCode == 0 && resultCode == Contants.SELECT_DETAILS_ADDRESS &&
                null != intent && intent.getExtras() != null && null != intent.getExtras().getParcelable("serviceAddress")) {
            selectPoiItem = intent.getExtras().getParcelable("serviceAddress");
            selectCity = intent.getExtras().getString("selectCity");
            selectCityId = intent.getExtras().getString("selectCityId");
            if (null != selectPoiItem) {
                // Builds the displayed address by plain concatenation with no separators:
                // province, city, district (getAdName), snippet and title. For example, the parts
                // "P", "C", "D", "Street 5" and "Shop" show as "PCDStreet 5Shop".
                String address = selectPoiItem.getProvinceName() + selectPoiItem.getCityName() + selectPoiItem.getAdName() +
                        selectPoiItem.getSnippet() + selectPoiItem.getTitle();
                tv_merchant_address.setText(address);
            }
        }
        // Image results are checked separately from the address branch, so a request-0 result
        // never reaches this block unless its result code also equals RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            // 根据请求码取得所选图片文件
            if (requestCode == 10) {
                // Request 10 reads a fixed file under CameraUtil.IMGPATH named by
                // CameraUtil.image_file_name rather than anything in the returned intent.
                file = new File(CameraUtil.IMGPATH, CameraUtil.image_file_name);
            } else if (requestCode == 20) {
                if (null != intent) {
                    Uri uri = intent.getData();
                    String path = CameraUtil.getPath(getApplicationContext(), uri);
                    if (!TextUtils.isEmpty(path)) {
                        file = new File(path);
                    }
                }
            } else if (requestCode == 40) {
                // Requests 40 and 30 both read the same fixed temporary file; only request 30 also
                // needs a non-null intent.
                file = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
            } else if (requestCode == 30) {
                if (null != intent) {
                    file = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
                }
            } else if (requestCode == 50) {
                if (null != intent) {
                    Uri uri = intent.getData();
                    String path = CameraUtil.getPath(getApplicationContext(), uri);
                    if (!TextUtils.isEmpty(path)) {
                        file = new File(path);
                    }
                }
            } else if (requestCode == 10003) {
                // Request 10003 resolves the path through ImageUtil instead of CameraUtil.getPath.
                String path = ImageUtil.getImagePath(PersonalAuthorizationActivity.this, intent.getData());
                if (!TextUtils.isEmpty(path)) {
                    file = new File(path);
                }
            }
            // A file is applied only if it was resolved and exists on disk. selectImage 1 goes to
            // the head photo, 2 to the ID front, 3 to the ID back and 4 to the licence. Any other
            // value, such as the initial 0, leaves every slot unchanged.
            if (file != null && file.exists()) {
                if (selectImage == 1) {
                    GlideUtils.loadImage(mContext, user_img, file.getAbsolutePath(), 5);
                    user_img.setTag(file.getAbsolutePath());
                } else if (selectImage == 2) {
                    GlideUtils.loadImage(mContext, iv_upload_num_one, file.getAbsolutePath(), 5);
                    iv_upload_num_one.setTag(file.getAbsolutePath());
                } else if (selectImage == 3) {
                    GlideUtils.loadImage(mContext, iv_upload_num_two, file.getAbsolutePath(), 5);
                    iv_upload_num_two.setTag(file.getAbsolutePath());
                }else if (selectImage == 4) {
                    GlideUtils.loadImage(mContext, qualifications_img, file.getAbsolutePath());
                    qualifications_img.setTag(file.getAbsolutePath());
                }
            }
        }
    }

    @Override
    protected void initView() {
        // Configures an immersive status bar with white colour and pads the title bar
        // (R.id.rl_title) so it clears the status bar.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);//沉浸式状态栏
        mImmersionBar.titleBar(R.id.rl_title);
        mImmersionBar.statusBarColor(android.R.color.white);
        mImmersionBar.fitsSystemWindows(false);
        mImmersionBar.titleBarMarginTop(R.id.rl_title);
        mImmersionBar.init();
        // CameraUtil receives this activity, which is where onActivityResult must receive the
        // camera and album results it starts.
        util = new CameraUtil(this);
        // The resources field is assigned only here, and initData and the click handler both read
        // it.
        resources = mContext.getResources();
        mPresenter = new RegisterPresenter(this, mContext);
        setTitleText(resources.getString(R.string.personal_authorization_title));
        initTitleBar();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showRegisterResult(HashMap<String, Object> result) {

    }

    /**
     * Second half of the submit flow. It re-reads the form fields, joins address and detail into
     * one string, takes province, district and coordinates from selectPoiItem and passes the
     * received map through as the last argument. The "1" argument is sent unchanged on every call.
     */
    @Override
    public void showLoginResult(HashMap<String, Object> result) {
        String name = et_name.getText().toString().trim();
        // The sex tag is the Integer 1 or 2 set by the picker, so this produces "1" or "2".
        String sex = tv_choice_sex.getTag().toString().trim();
        String idCard = et_id_number.getText().toString().trim();
        String nickName = et_nickname.getText().toString().trim();
        String address = tv_merchant_address.getText().toString().trim();
        String addressDetail = et_merchant_address_detail.getText().toString().trim();
        //调用接口
        mPresenter.submitPersonalAuthorization(name, sex, idCard, nickName, address + addressDetail, selectPoiItem.getProvinceName(),
                selectCityId, selectPoiItem.getAdName(), selectPoiItem.getLatLonPoint().getLongitude() + "",
                "" + selectPoiItem.getLatLonPoint().getLatitude(), "1", result);
    }

    @Override
    public void showMerchantAuthorization(MerchantAuthorizationBean merchantAuthorizationBean) {

    }

    /**
     * Hides the loading dialog first, then routes on the reply. Code 0 with status 1 shows a
     * success toast, opens LoginActivity and finishes this screen. Code 0 with any other status
     * opens ExamineResultActivity and keeps this screen. Any non-zero code only shows the server
     * message.
     */
    @Override
    public void showPersonalAuthorization(PersonalAuthorizationBean personalAuthorizationBean) {
        dismissLoadingDialog();
        if (personalAuthorizationBean.getCode() == 0) {
            if (personalAuthorizationBean.getData().getStatus() == 1) {
                Toast.makeText(mContext, resources.getString(R.string.personal_authorization_submit_success), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                // The result screen receives type 4, the whole reply bean and its status as
                // examine_type, so it can render the pending or rejected state.
                Intent intent = new Intent(mContext, ExamineResultActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("per_data", personalAuthorizationBean);
                intent.putExtra("examine_type", personalAuthorizationBean.getData().getStatus());
                startActivity(intent);
            }
        } else {
            Toast.makeText(mContext, personalAuthorizationBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Back first closes an open upload sheet and consumes the event by returning true. Otherwise
     * it falls through to normal back handling, as every other key does.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (alertView != null && alertView.isShowing()) {
                alertView.dismiss();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Single click handler for all bound views, dispatched on view id.
     */
    public void onViewClicked(View view) {
        OnItemClickListener selectItemListener;
        switch (view.getId()) {
            //选择性别
            case R.id.rl_choice_sex:
                InputMethodUtils.hideSoftInput(mContext, tv_choice_sex);
                mSexPikerView.show();
                break;
            //商家地址
            case R.id.rl_merchant_address:
                // Request code 0 matches the address branch in onActivityResult.
                Intent intent = new Intent(mContext, PoiKeywordSearchActivity.class);
                startActivityForResult(intent, 0);
                break;
            //下一步
            case R.id.btn_next:
                //头像
                String imgHeadPortrait = "";
                // Checks stop at the first failure with a toast, in this order: head photo, name,
                // sex, ID number, nickname, address, address detail, licence, ID front, ID back.
                // Image and sex checks rely on view tags, so a slot with no applied file counts as
                // missing.
                if (user_img.getTag() != null && !TextUtils.isEmpty(user_img.getTag().toString())) {
                    imgHeadPortrait = user_img.getTag().toString();
                } else {
                    ToastUtils.showToast(PersonalAuthorizationActivity.this, resources.getString(R.string.upload_user_img_hit));
                    return;
                }
                //姓名
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(PersonalAuthorizationActivity.this, resources.getString(R.string.input_name_hit));
                    return;
                }
                //性别
                String sex = "";
                if (tv_choice_sex.getTag() != null && !TextUtils.isEmpty(tv_choice_sex.getTag().toString())) {
                    sex = tv_choice_sex.getTag().toString().trim();
                } else {
                    ToastUtils.showToast(PersonalAuthorizationActivity.this, resources.getString(R.string.choice_user_sex_hit));
                    return;
                }
                //身份证
                String idNum = et_id_number.getText().toString().trim();
                if (TextUtils.isEmpty(idNum)) {
                    ToastUtils.showToast(PersonalAuthorizationActivity.this, resources.getString(R.string.input_idnum_hit));
                    return;
                }
                //昵称
                String nickName = et_nickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showToast(PersonalAuthorizationActivity.this, resources.getString(R.string.input_user_nickname_hit));
                    return;
                }
                //商家地址
                String address = tv_merchant_address.getText().toString().trim();
                // Only the displayed address text is checked here; selectPoiItem is set only by
                // the address-picker result.
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(PersonalAuthorizationActivity.this, resources.getString(R.string.personal_address_hit));
                    return;
                }
                //商家地址详细信息
                String addressDetail = et_merchant_address_detail.getText().toString().trim();
                if (TextUtils.isEmpty(addressDetail)) {
                    ToastUtils.showToast(PersonalAuthorizationActivity.this, resources.getString(R.string.merchant_address_detail_hit));
                    return;
                }
                //营业执照
                String qualifications = "";
                if (qualifications_img.getTag() != null && !TextUtils.isEmpty(qualifications_img.getTag().toString())) {
                    qualifications = qualifications_img.getTag().toString();
                } else {
                    ToastUtils.showToast(PersonalAuthorizationActivity.this, resources.getString(R.string.upload_id_three_hit));
                    return;
                }
                //身份证前面
                String idNumOne = "";
                if (iv_upload_num_one.getTag() != null && !TextUtils.isEmpty(iv_upload_num_one.getTag().toString())) {
                    idNumOne = iv_upload_num_one.getTag().toString();
                } else {
                    ToastUtils.showToast(PersonalAuthorizationActivity.this, resources.getString(R.string.upload_id_one_hit));
                    return;
                }
                //身份证反面
                String idNumTwo = "";
                if (iv_upload_num_two.getTag() != null && !TextUtils.isEmpty(iv_upload_num_two.getTag().toString())) {
                    idNumTwo = iv_upload_num_two.getTag().toString();
                } else {
                    ToastUtils.showToast(PersonalAuthorizationActivity.this, resources.getString(R.string.upload_id_tow_hit));
                    return;
                }
                //先做文件上传 然后调用认证接口
                showLoadingDialog();
                // The four paths are added in a fixed order: head photo, licence, ID front, ID
                // back.
                List<String> list = new ArrayList<>();
                list.clear();
                list.add(imgHeadPortrait);
                list.add(qualifications);
                list.add(idNumOne);
                list.add(idNumTwo);
                HashMap<String, Object> map = new HashMap<>();
                map.clear();
                // Starts the image upload with an empty map, while the loading dialog stays up
                // until a result callback dismisses it.
                mPresenter.uploadPersonalImages(0, list, map);
                break;
            //身份证前面
            case R.id.lv_upload_num_one:
                // Without storage permission the tap only shows a toast, and selectImage keeps its
                // previous value.
                if (!Utils.checkStoragePermission(this)) {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_pic));
                    return;
                }
                // selectImage must be set before the sheet opens, because onActivityResult uses it
                // later to decide which slot receives the file.
                selectImage = 2;
                selectItemListener = new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object object, int position) {
                        // Sheet position 0 is the take-photo item and 1 is choose-from-album;
                        // cancel matches neither, so it does nothing.
                        if (position == 0) {
                            util.openCamera();
                        } else if (position == 1) {
                            // APPApplication.mIsKitKat selects which album launcher CameraUtil
                            // uses.
                            if (APPApplication.mIsKitKat) {
                                util.openAlbumKitKat();
                            } else {
                                util.openAlbum();
                            }
                        }
                    }
                };
                showUploadDialog(selectItemListener);
                break;
            //身份证反面
            case R.id.lv_upload_num_two:
                if (!Utils.checkStoragePermission(this)) {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_pic));
                    return;
                }
                selectImage = 3;
                selectItemListener = new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object object, int position) {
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
                showUploadDialog(selectItemListener);
                break;
            //营业执照
            case R.id.qualifications_img:
                if (!Utils.checkStoragePermission(this)) {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_pic));
                    return;
                }
                selectImage = 4;
                selectItemListener = new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object object, int position) {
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
                showUploadDialog(selectItemListener);
                break;
            //拍摄头像
            case R.id.user_img:
                if (!Utils.checkStoragePermission(this)) {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_pic));
                    return;
                }
                selectImage = 1;
                selectItemListener = new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object object, int position) {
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
                showUploadDialog(selectItemListener);
                break;
        }
    }

    /**
     * 上传图像弹框
     */
    private void showUploadDialog(OnItemClickListener listener) {
        // Action sheet titled for image upload with a cancel button and two items, take photo then
        // choose from album. Their order fixes the positions tested in the click listeners.
        alertView = new AlertView("上传图片", null, "取消",
                null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, listener);
        alertView.show();
    }

    /**
     * 初始化性别选择器
     */
    @Override
    protected void initData() {
        // Builds the sex picker from mSexList, so mSexList ends up with its two entries. Selecting
        // one sets the label text and stores 1 for the man string or 2 for any other entry as the
        // tag.
        mSexList.add(resources.getString(R.string.man_str));
        mSexList.add(resources.getString(R.string.woman_str));
        mSexPikerView = new OptionsPickerView<>(this);
        mSexPikerView.setPicker(mSexList);
        mSexPikerView.setTitle(mContext.getResources().getString(R.string.select_sex));
        mSexPikerView.setCyclic(false);
        mSexPikerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // options1 is the index into mSexList; the picker has one column, so options2 and
                // options3 are ignored.
                String sex = mSexList.get(options1);
                if (sex.equals(resources.getString(R.string.man_str))) {
                    tv_choice_sex.setText(sex);
                    tv_choice_sex.setTag(1);
                } else {
                    tv_choice_sex.setText(sex);
                    tv_choice_sex.setTag(2);
                }
            }
        });
    }

}
