/*
 * Lets a merchant view and edit the store's name, address, business hours, open or closed status
 * and a gallery of store photos. initView builds the presenter, camera helper and hours picker,
 * and initData asks the presenter for the current details, which come back through showStoreInfo
 * to fill the form and build imgList. Save validates the form and passes the image paths and an
 * empty map to the presenter's uploadImages. submitStoreInfo takes a map, gathers the form and
 * location, and calls saveBasicInfo, and handleEditResult reports the outcome. When the user's
 * step is 1, the gallery, address, hours, editors and save button are locked.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.store;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.StoreInfoBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo.UploadImgBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo.UserImagesAdapter;
import com.pelvora.enjoychirismusmerchants.ui.register.map.PoiKeywordSearchActivity;
import com.pelvora.enjoychirismusmerchants.utils.CameraUtil;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.ImageUtil;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  门店信息Activity
 */
public class StoreInfoActivity extends BaseMvpActivity<StoreInfoPresenter> implements StoreInfoContract.View, UserImagesAdapter.OnItemReceiveLinster {


    /**
     * Filled in by StoreInfoActivity_ViewBinding, and cleared to null again by its unbind.
     */
    EditText et_merchant_name;
    TextView tv_merchant_address;
    EditText et_merchant_address_detail;
    /**
     * Shows hours as "start-end", and its tag holds the same pair as "start,end", which
     * submitStoreInfo splits.
     */
    TextView tv_business_hours;
    TagFlowLayout tf_store_img;
    RadioButton in_business_tag;
    RadioButton not_open_tag;

    private Resources resources;

    private StoreInfoPresenter mPresenter;
    TextView mTvSave;  //头部编辑

    CameraUtil util;
    /**
     * Set in onPause and cleared in onResume, and nothing else reads it.
     */
    private boolean pauseTag = false;
    /**
     * Entries of type 1 are photos with a path, and a type 0 entry is the add placeholder kept at
     * the end while fewer than 6 photos are present.
     */
    private List<UploadImgBean> imgList = new ArrayList<>();  // 装载图片的集合数据
    UserImagesAdapter userImagesAdapter; //门店风采图的集合展示

    /**
     * The cell tapped in the gallery: type 0 means add a new photo, any other type means replace
     * this photo's path.
     */
    UploadImgBean selectBean; //门店风采图选择的数据
    private int width = 0;
    private int selectType = 0;
    private String selectCity = ""; //选择的城市
    private String selectCityId = "";  //选择的城市id
    /**
     * When an added photo makes the list this long, the trailing placeholder is dropped, which
     * caps the gallery at 6 photos.
     */
    private int maxImageLength = 7;  // 最多显示图片的个数

    /**
     * Stays null until the address picker returns, and submitStoreInfo then falls back to
     * dataBean's location.
     */
    PoiItem selectPoiItem;  // 选择的地址信息
    LoginBean.DataBean userdataBean;  //用户信息

    private AlertView alertView;  //自定义弹框
    private OptionsPickerView mTimePick;

    /**
     * Set by showStoreInfo, and submitStoreInfo needs it when no new address was picked.
     */
    private StoreInfoBean.DataBean dataBean;  //基本资料详情

    ArrayList<String> timeArray = new ArrayList<>();
    /**
     * Holds timeArray once as the second picker column, so start and end offer the same times.
     */
    ArrayList<ArrayList<String>> timeArrayTwo = new ArrayList<>();
    String[] time;

    /**
     * 展示提示弹框的方法
     */
    private void showImageSourceDialog(OnItemClickListener listener) {
        // Action sheet item 0 is the first option and item 1 the second. The field is kept so
        // onKeyDown can close the sheet on back.
        alertView = new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, listener);
        alertView.show();
    }
    /**
     * Checks name, address and hours in that order and shows the hint for the first empty one.
     */
    public void saveStoreInfo() {
        if (TextUtils.isEmpty(et_merchant_name.getText().toString().trim())) {
            ToastUtils.showToast(this, resources.getString(R.string.merchant_namehit));
        } else if (TextUtils.isEmpty(tv_merchant_address.getText().toString().trim())) {
            ToastUtils.showToast(this, resources.getString(R.string.merchant_address_hit));
        }  else if (TextUtils.isEmpty(tv_business_hours.getText().toString().trim())) {
            ToastUtils.showToast(this, resources.getString(R.string.select_store_time));
        } else {

            //处理门店风采图片的集合
            List<String> imgSelectUrls = new ArrayList<>();
            // If imgList is empty, nothing is shown or sent.
            if (imgList.size() > 0) {
                imgSelectUrls.clear();
                for (int i = 0; i < imgList.size(); i++) {
                    if (imgList.get(i).getType() == 1) {
                        imgSelectUrls.add(imgList.get(i).getPath());
                    }
                }

                // For example, two photos plus the placeholder give two paths, so only the
                // add_img_hit3 hint appears.
                if (imgSelectUrls.size() >= 3) {  //对图片的张数进行限制
                    HashMap<String, Object> uploadImageMap = new HashMap<>();
                    uploadImageMap.clear();
                    showLoadingDialog();

                    // The loading dialog shown just before is dismissed in handleEditResult or
                    // hideLoading.
                    mPresenter.uploadImages(0, imgSelectUrls, uploadImageMap);
                } else {
                    ToastUtils.showToast(this, resources.getString(R.string.add_img_hit3));
                }
            }
        }
    }

    @Override
    public void removeItem(int position, UploadImgBean bean) {
        imgList.remove(position);
        if (imgList.get(imgList.size() - 1).getType() != 0) {
            if (imgList.size() < 6) {
                UploadImgBean uploadImgBean = new UploadImgBean();
                uploadImgBean.setType(0);

                imgList.add(uploadImgBean);
            }
        }

        userImagesAdapter.notifyDataChanged();
    }

    @Override
    public void showStoreInfo(StoreInfoBean basicInfoBean) {
        if (basicInfoBean.getCode() == 0) {
            this.dataBean = basicInfoBean.getData();

            //基本信息填写
            et_merchant_name.setText(dataBean.getName());
            tv_merchant_address.setText(dataBean.getAddress());
            if (!TextUtils.isEmpty(dataBean.getServiceTimeStart()) && !TextUtils.isEmpty(dataBean.getServiceTimeEnd())) {
                tv_business_hours.setText(dataBean.getServiceTimeStart() + "-" + dataBean.getServiceTimeEnd());
                tv_business_hours.setTag(dataBean.getServiceTimeStart() + "," + dataBean.getServiceTimeEnd());
            }

            //营业状态的设置
            if(dataBean.getIsStatus() == 1) {
                in_business_tag.setChecked(true);
            } else {
                not_open_tag.setChecked(true);
            }

            //门店风采图的集合的处理
            imgList.clear();
            // The logo photo comes first, followed by each comma-separated entry of imgs. For
            // example, a logo and "a,b,c" give 4 photos and then a placeholder.
            if (!TextUtils.isEmpty(dataBean.getLogoPhoto())) {
                UploadImgBean uploadImgBean1 = new UploadImgBean();
                uploadImgBean1.setPath(dataBean.getLogoPhoto());
                uploadImgBean1.setType(1);

                imgList.add(uploadImgBean1);
            }

            if (!TextUtils.isEmpty(dataBean.getImgs())) {
                String[] cardUrlArray = dataBean.getImgs().split(",");

                for (int i = 0; i < cardUrlArray.length; i++) {
                    UploadImgBean uploadImgBean1 = new UploadImgBean();
                    uploadImgBean1.setPath(cardUrlArray[i]);
                    uploadImgBean1.setType(1);

                    imgList.add(uploadImgBean1);
                }
            }

            UploadImgBean uploadImgBean;
            // With 6 or more photos, no add slot is appended.
            if(imgList.size() < 6) {
                uploadImgBean = new UploadImgBean();
            } else {
                uploadImgBean = null;
            }
            if (uploadImgBean != null) {
                uploadImgBean.setType(0);

                imgList.add(uploadImgBean);
            }
            if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getStep() == 1) {
                // At step 1 the adapter gets false as its last argument, and otherwise true.
                userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_store_img, 1, false);
            } else {
                userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_store_img, 1, true);
            }
            userImagesAdapter.setOnItemReceiveLinster(this);
            tf_store_img.setAdapter(userImagesAdapter);

            // At step 1 the save button is relabelled and the name, detail address and status
            // inputs are disabled. onViewClicked and selectImage block the rest.
            if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getStep() == 1) {
                mTvSave.setText(mContext.getResources().getString(R.string.examine));
                et_merchant_name.setFocusable(false);
                et_merchant_name.setFocusableInTouchMode(false);
                et_merchant_name.setEnabled(false);

                et_merchant_address_detail.setFocusable(false);
                et_merchant_address_detail.setFocusableInTouchMode(false);
                et_merchant_address_detail.setEnabled(false);

                in_business_tag.setFocusable(false);
                in_business_tag.setFocusableInTouchMode(false);
                in_business_tag.setEnabled(false);

                not_open_tag.setFocusable(false);
                not_open_tag.setFocusableInTouchMode(false);
                not_open_tag.setEnabled(false);
            }
        }
    }

    @Override
    public void selectImage(UploadImgBean bean) {
        if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getStep() == 1) { //正在审核中
            return;
        }
        this.selectBean = bean;

        // 拍照上传照片
        if (!Utils.checkStoragePermission(this)) {
            ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_pic));
        } else {
            showImageSourceDialog(new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        util.openCamera();
                    } else if (position == 1) {
                        // The album is opened with openAlbumKitKat or openAlbum, depending on
                        // APPApplication.mIsKitKat.
                        if (APPApplication.mIsKitKat) {
                            util.openAlbumKitKat();
                        } else {
                            util.openAlbum();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void submitStoreInfo(HashMap<String, Object> map) {
        String merchantName = et_merchant_name.getText().toString().trim();  //商家名称
        String merchantAddress = tv_merchant_address.getText().toString().trim();  //商家地址
        String merchantAddressDetail = et_merchant_address_detail.getText().toString().trim();  //详细地址


        String[] timeSplit = tv_business_hours.getTag().toString().trim().split(",");
        String startTime = "";
        String endTime = "";
        if (timeSplit.length > 1) {
            startTime = timeSplit[0];
            endTime = timeSplit[1];
        }

        // The status is sent as 1 for in business and 2 otherwise.
        int businessCheck = 1;
        if (in_business_tag.isChecked()) {
            businessCheck = 1;
        } else {
            businessCheck = 2;
        }
        String cityId = "";
        double latitude = 0d;
        double longitude = 0d;
        String provice = "";
        String city = "";
        String area = "";
        String address = "";

        // Coordinates and region come from the newly picked POI. Otherwise they come from the
        // loaded details, whose numeric city id is turned into a string.
        if (selectPoiItem != null) {
            cityId = selectCityId;
            latitude = selectPoiItem.getLatLonPoint().getLatitude();
            longitude = selectPoiItem.getLatLonPoint().getLongitude();
            provice = selectPoiItem.getProvinceName();
            city = selectPoiItem.getCityName();
            area = selectPoiItem.getAdName();
            address = selectPoiItem.getSnippet();
        } else {
            cityId =  "" + dataBean.getCityId();
            latitude = dataBean.getLat();
            longitude = dataBean.getLon();
            provice = dataBean.getProvince();
            city = dataBean.getCity();
            area = dataBean.getArea();
            address = dataBean.getStreet();
        }

        // The address is sent as the picked address text joined directly to the detail text, with
        // no separator.
        mPresenter.saveBasicInfo(merchantName, merchantAddress + merchantAddressDetail, cityId, latitude, longitude, startTime, endTime, businessCheck, provice, city, area, address, map);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    /**
     * The step argument is not used, and each call reloads the details.
     */
    public void loadData(int step) {
        mPresenter.loadBasicInfo();
    }

    @Override
    public void handleEditResult(BaseBean baseBean) {
        dismissLoadingDialog();
        if (baseBean.getCode() == 0) { //成功
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.edit_success));
            MessageEvent muMessageEvent = new MessageEvent("", 5);
            EventBus.getDefault().post(muMessageEvent);
            finish();

        } else {
            ToastUtils.showToast(mContext, baseBean.getMsg());
        }
    }

    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.store_info_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && resultCode == Contants.SELECT_DETAILS_ADDRESS) { //地址选择返回
            if (data != null && data.getExtras() != null) {

                if (data.getExtras().getParcelable("serviceAddress") != null) {
                    selectPoiItem = data.getExtras().getParcelable("serviceAddress");
                    selectCity = data.getExtras().getString("selectCity");
                    selectCityId = data.getExtras().getString("selectCityId");

                    if (selectPoiItem != null) {
                        // The display address joins province, city, district, snippet and title
                        // with no separators.
                        String addr = selectPoiItem.getProvinceName() + selectPoiItem.getCityName() + selectPoiItem.getAdName() + selectPoiItem.getSnippet() + selectPoiItem.getTitle();
                        tv_merchant_address.setText(addr);
                    }
                }
            }
        }

        // Each image request code resolves the file its own way: a returned URI turned into a
        // path, a fixed temp file under CameraUtil.IMGPATH, or CameraUtil.image_file_name.
        if (resultCode == RESULT_OK) {  //图片选择
            File pic = null;
            if (requestCode == 20) {

                if (data != null) {
                    String fileName = CameraUtil.getPath(getApplicationContext(), data.getData());
                    pic = new File(fileName);
                }
            } else if (requestCode == 50) {

                if (data != null) {
                    String fileName = CameraUtil.getPath(getApplicationContext(), data.getData());

                    if (!TextUtils.isEmpty(fileName)) {
                        pic = new File(fileName);
                    }
                }
            } else if (requestCode == 40) {
                File destFile = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
                pic = destFile;

            } else if (requestCode == 10) {
                pic = new File(CameraUtil.IMGPATH, CameraUtil.image_file_name);

            } else if (requestCode == 30) {
                if (data != null) {
                    File destFile = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
                    pic = destFile;
                }
            } else if (requestCode == 10003) {
                String file = ImageUtil.getImagePath(this, data.getData());
                if (!TextUtils.isEmpty(file)) {
                    pic = new File(file);
                }
            }

            // The result is used only if the file exists and a cell was tapped first.
            if (pic != null && pic.exists() && selectBean != null) {
                if (selectBean != null && selectBean.getType() == 0) {
                    UploadImgBean uploadImgBean3 = new UploadImgBean();
                    uploadImgBean3.setType(1);
                    uploadImgBean3.setPath(pic.getAbsolutePath());

                    // For example, 5 photos plus the placeholder (size 6) become size 7 after
                    // inserting before the placeholder. Index 6 is then removed, leaving 6 photos
                    // and no add slot.
                    imgList.add(imgList.size() - 1, uploadImgBean3);
                    if (imgList.size() == maxImageLength) {
                        imgList.remove(maxImageLength - 1);
                    }
                } else {
                    selectBean.setPath(pic.getAbsolutePath());
                }
                userImagesAdapter.notifyDataChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open action sheet and consumes the key, and otherwise behaves as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (alertView != null && alertView.isShowing()) {
                alertView.dismiss();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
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
     * Reached from both rows wired in the binding class, and at step 1 neither opens. The address
     * search uses request code 0, which onActivityResult checks.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_business_hours:  //营业时间
                if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getStep() == 1) { //正在审核中
                    return;
                }

                mTimePick.show();
                break;
            case R.id.rl_merchant_address:   //选择商家地址
                if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getStep() == 1) { //正在审核中
                    return;
                }
                Intent intent = new Intent(mContext, PoiKeywordSearchActivity.class);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void initData() {
        // The first load of store details happens here, and onRefresh repeats it.
        loadData(1);
    }

    @Override
    protected void initListener() {
        // At step 1 the save button does nothing, since it then shows the examine label.
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getStep() == 1) { //正在审核中
                    return;
                }
                saveStoreInfo();
            }
        });
    }


    @Override
    protected void initView() {
        // Sets resources, which saveStoreInfo reads for its hints, and registers for events, which
        // onDestroy undoes.
        width = APPApplication.getScreenWidth(mContext);
        mPresenter = new StoreInfoPresenter(this, mContext);

        userdataBean = APPApplication.getInstance().getUserData();
        initTitleBar();
        mTvSave = getRightTextView();
        mTvSave.setVisibility(View.VISIBLE);

        util = new CameraUtil(this);
        resources = mContext.getResources();
        setTitleText(mContext.getResources().getString(R.string.store_msg_edit));
        EventBus.getDefault().register(this);

        timeArray.clear();
        timeArrayTwo.clear();
        time = mContext.getResources().getStringArray(R.array.select_time);
        // Both picker columns are filled from the select_time string array.
        for (int i = 0; i < time.length; i++) {
            timeArray.add(time[i]);
        }
        timeArrayTwo.add(timeArray);

        setToolbarOptions(false, false);
        mTimePick = new OptionsPickerView<>(mContext);
        mTimePick.setPicker(timeArray, timeArrayTwo, false);
        mTimePick.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i1, int i2, int i3) {
                // i1 picks the start and i2 the end from the same list, and i3 is unused. For
                // example, picking indexes 0 and 2 shows "time0-time2" and tags "time0,time2".
                tv_business_hours.setText(timeArray.get(i1) + "-" + timeArray.get(i2));
                tv_business_hours.setTag(timeArray.get(i1) + "," + timeArray.get(i2));
            }
        });

    }
    @Override
    protected void afterInit() {

    }

    @Override
    protected void onRefresh() {
        loadData(1);
    }
}
