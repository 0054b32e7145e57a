/*
 * Runs the screen for adding or editing a technician record. A nonzero "t_id" intent extra selects
 * edit mode, in which the presenter loads the record and showTechnicianDetails fills the form;
 * with no extra the phone and SMS code rows stay visible for a new record. The save button runs
 * saveTechnician, which validates the form and hands the image paths to the presenter's upload.
 * showEditResult takes the resulting photo map and sends a create or update request, and
 * showSaveResult closes the screen when the reply code is 0. State shared across these steps is
 * imgList (image tiles with a trailing add placeholder), typeList (read from an asset) and
 * techData, whose isCheck value of 1 locks the whole form.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansDetailsBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details.ProjectLabelBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details.ProjectLabelTagAdapter;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo.UploadImgBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo.UserImagesAdapter;
import com.pelvora.enjoychirismusmerchants.ui.register.map.PoiKeywordSearchActivity;
import com.pelvora.enjoychirismusmerchants.utils.CameraUtil;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.ImageUtil;
import com.pelvora.enjoychirismusmerchants.utils.InputMethodUtils;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The image adapter calls back into removeItem and selectImage through the OnItemReceiveLinster
 * interface.
 */
public class TechniciansDetailsNewActivity extends BaseMvpActivity<TechniciansDetailsPresenter> implements TechniciansDetailsContract.View, UserImagesAdapter.OnItemReceiveLinster {

    @BindView(R.id.tf_user_img)
    TagFlowLayout tf_user_img;
    @BindView(R.id.et_tech_nickname)
    EditText et_tech_nickname;
    @BindView(R.id.tv_tech_sex)
    TextView tv_tech_sex;
    @BindView(R.id.tv_tech_age)
    TextView tv_tech_age;
    @BindView(R.id.et_tech_number)
    EditText et_tech_number;
    @BindView(R.id.et_tech_wxcode)
    EditText et_tech_wxcode;
    @BindView(R.id.tv_user_type)
    TagFlowLayout tv_user_type;

    @BindView(R.id.etxt_phone)
    EditText etxt_phone;
    @BindView(R.id.etxt_pwd)
    EditText etxt_pwd;
    @BindView(R.id.getyanzhengma)
    TextView getyanzhengma;
    @BindView(R.id.view_phone)
    View view_phone;
    @BindView(R.id.view_phone_code)
    View view_phone_code;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_phone_code)
    RelativeLayout ll_phone_code;
    @BindView(R.id.tv_door_address)
    TextView tv_door_address;

    /**
     * Right-hand text view of the title bar, used as the save button; its label changes when a
     * loaded record is locked.
     */
    TextView mTvSave;

    ProjectLabelTagAdapter adapterType;
    private Resources resources;
    /**
     * Null until details load with code 0, so in add mode every isCheck guard lets the action
     * through.
     */
    TechniciansDetailsBean.DataBean techData;
    private LoginBean.DataBean dataBean;

    /**
     * Set in onPause and cleared in onResume; nothing else in this class reads it.
     */
    private boolean pauseTag = false;//是否暂停
    /**
     * Type 1 entries carry an image path to show and upload; a type 0 entry is the add tile and
     * sits last when present.
     */
    private List<UploadImgBean> imgList = new ArrayList<>();
    private List<ProjectLabelBean> typeList = new ArrayList<>();
    /**
     * 选择照片适配器
     */
    UserImagesAdapter userImagesAdapter;
    /**
     * Together with the insert in onActivityResult this caps the list at six images: the
     * placeholder is only re-added while the list has fewer than six entries.
     */
    private int maxImageLength = 7;
    private TechniciansDetailsPresenter mPresenter;

    private ArrayList<String> mSexList = new ArrayList<>();
    private ArrayList<String> mAgeList = new ArrayList<>();
    private OptionsPickerView mSexPikerView;
    private OptionsPickerView mAgePikerView;
    /**
     * 0 means add mode; any other value is the id of the technician being edited.
     */
    private int t_id = 0;
    CameraUtil util;
    /**
     * Tile the user tapped; a placeholder here means a new image is appended, otherwise that
     * tile's path is replaced.
     */
    UploadImgBean selectBean;
    private int selectPicTag = 0;
    /**
     * Address picked in PoiKeywordSearchActivity; while null, showEditResult sends either empty
     * coordinates or those from techData.
     */
    PoiItem selectPoiItem;
    private String selectCity = "";
    private String selectCityId = "";
    private AlertView alertView;

    @Override
    protected int getLayoutId() {
        return R.layout.technicians_details_new_activity;
    }

    @Override
    protected void initView() {
        selectPicTag = 0;
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        dataBean = APPApplication.getInstance().getUserData();
        mTvSave = getRightTextView();
        mPresenter = new TechniciansDetailsPresenter(this, mContext);
        initTitleBar();
        util = new CameraUtil(this);
        resources = mContext.getResources();
        // A missing extra also yields 0, so the screen falls back to add mode.
        t_id = getIntent().getIntExtra("t_id", 0);

        imgList.clear();
        mTvSave.setVisibility(View.VISIBLE);
        // Add mode seeds the list with one placeholder so the grid shows an add tile; in edit mode
        // the adapter is built later, in showTechnicianDetails.
        if (t_id == 0) {
            UploadImgBean imgBean = new UploadImgBean();
            imgBean.setType(0);
            imgList.add(imgBean);

            userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_user_img, 1, true);
            userImagesAdapter.setOnItemReceiveLinster(this);
            tf_user_img.setAdapter(userImagesAdapter);

            setTitle(mContext.getResources().getString(R.string.add_technician));
        } else {
            // The phone and code rows only apply to new records; saveTechnician skips their checks
            // when t_id is nonzero.
            ll_phone_code.setVisibility(View.GONE);
            ll_phone.setVisibility(View.GONE);
            view_phone.setVisibility(View.GONE);
            view_phone_code.setVisibility(View.GONE);

            setTitle(mContext.getResources().getString(R.string.edit_technician));
        }
        setToolbarOptions(false, false);

        // The type list must be filled before its adapter is created, and the adapter is only
        // created when the asset yielded at least one entry.
        loadTypeList();
        if (typeList != null && typeList.size() > 0) {
            adapterType = new ProjectLabelTagAdapter(typeList, mContext, tv_user_type);
            tv_user_type.setAdapter(adapterType);
        }

    }

    @Override
    protected void initData() {
        //性别
        mSexList.add(resources.getString(R.string.man_str));
        // The listener maps the picked text back to a numeric tag, 1 for the first entry and 2 for
        // any other; saveTechnician reads the tag, not the text.
        mSexList.add(resources.getString(R.string.woman_str));
        mSexPikerView = new OptionsPickerView<>(this);
        mSexPikerView.setPicker(mSexList);
        mSexPikerView.setTitle(mContext.getResources().getString(R.string.select_sex));
        mSexPikerView.setCyclic(false);
        mSexPikerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx = mSexList.get(options1);
                if (tx.equals(resources.getString(R.string.man_str))) {
                    tv_tech_sex.setText(tx);
                    tv_tech_sex.setTag(1);
                } else {
                    tv_tech_sex.setText(tx);
                    tv_tech_sex.setTag(2);
                }
            }
        });

        //年龄 18-100
        for (int i = 18; i < 101; i++) {
            mAgeList.add(i + "");
        }
        mAgePikerView = new OptionsPickerView<>(this);
        mAgePikerView.setPicker(mAgeList);
        mAgePikerView.setTitle(mContext.getResources().getString(R.string.addrss_add_select_age));
        mAgePikerView.setCyclic(false);
        mAgePikerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx = mAgeList.get(options1);
                tv_tech_age.setText(tx + "");
                // The tag mirrors the displayed age, and saveTechnician treats an age as chosen
                // only once this tag is set by a pick or by loaded details.
                tv_tech_age.setTag(tx + "");
            }
        });

        // The argument is ignored; the request is only made in edit mode.
        loadTechnicianDetails(1);


    }

    @Override
    protected void initListener() {
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTechnician();
            }
        });
    }

    /**
     * The reply arrives in showTechnicianDetails; in add mode nothing is requested.
     */
    public void loadTechnicianDetails(int type) {
        if (t_id != 0) {
            mPresenter.loadTechnicianDetails(t_id);
        }
    }

    /**
     * Parses the asset as a JSON array of objects with an int "id" and a string "type", each
     * becoming an unselected label; on a parse error the stack trace is printed and entries
     * already added stay in the list.
     */
    public void loadTypeList() {
        String strJson = Utils.readAsset("tech_type.json");
        typeList.clear();
        try {
            JSONArray jsonArray = new JSONArray(strJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsoni = jsonArray.getJSONObject(i);
                int id = jsoni.getInt("id");
                String type = jsoni.getString("type");

                ProjectLabelBean bean = new ProjectLabelBean(id, type, false);
                typeList.add(bean);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns; only when all
     * pass does the loading dialog open and the image upload start.
     */
    public void saveTechnician() {
        // A record with isCheck 1 cannot be saved at all.
        if (techData != null && techData.getIsCheck() == 1) {
            ToastUtils.showToast(this, resources.getString(R.string.state_toast));
            return;
        }

        if (TextUtils.isEmpty(et_tech_nickname.getText().toString().trim())) {
            ToastUtils.showToast(this, resources.getString(R.string.input_user_nickname_hit));
            return;
        }
        // The sex tag is an Integer after a pick and a String after loading details; both pass
        // through toString() here.
        if (tv_tech_sex.getTag() == null || TextUtils.isEmpty(tv_tech_sex.getTag().toString())) {
            ToastUtils.showToast(this, resources.getString(R.string.choice_tech_sex_hit));
            return;
        }
        String sex = tv_tech_sex.getTag().toString().trim();

        if (tv_tech_age.getTag() == null || TextUtils.isEmpty(tv_tech_age.getTag().toString())) {
            ToastUtils.showToast(this, resources.getString(R.string.choice_tech_age_hit));
            return;
        }
        String age = tv_tech_age.getTag().toString().trim();

        if (TextUtils.isEmpty(et_tech_number.getText().toString().trim())) {
            ToastUtils.showToast(this, resources.getString(R.string.tech_number_hit));
            return;
        }
        // Phone and verification code are only required when adding.
        if (t_id == 0) {
            if (TextUtils.isEmpty(etxt_phone.getText().toString().trim())) {
                ToastUtils.showToast(this, resources.getString(R.string.login_input_phone));
                return;
            }
            if (TextUtils.isEmpty(etxt_pwd.getText().toString().trim())) {
                ToastUtils.showToast(this, resources.getString(R.string.login_input_code));
                return;
            }
        }

        if (TextUtils.isEmpty(et_tech_wxcode.getText().toString().trim())) {
            ToastUtils.showToast(this, resources.getString(R.string.tech_wxcode_hit));
            return;
        }

        // The returned set holds positions into typeList, not type ids.
        Set<Integer> typeSet = tv_user_type.getSelectedList();
        if (typeSet.size() == 0) {
            ToastUtils.showToast(this, resources.getString(R.string.user_type_tag_hit));
            return;
        }

        for (Integer integer : typeSet) {
            String typeId = "" + typeList.get(integer).getId();
        }

        // Only type 1 entries count, so the placeholder is excluded: two images plus the add tile
        // give imgList size 3 but only 2 paths, and the three-image toast is shown.
        List<String> imgNetList = new ArrayList<>();
        if (imgList.size() > 0) {
            imgNetList.clear();
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).getType() == 1) {
                    imgNetList.add(imgList.get(i).getPath());
                }
            }

            if (imgNetList.size() < 3) {
                ToastUtils.showToast(this, resources.getString(R.string.add_img_hit3));
                return;
            }

            HashMap<String, Object> hashMapImg = new HashMap<>();
            hashMapImg.clear();

            showLoadingDialog();
            // The request carrying the form fields is built in showEditResult from the photo map,
            // not here.
            mPresenter.uploadPictureList(0, imgNetList, hashMapImg);
        } else {
            // An empty image list gets the same three-image toast.
            ToastUtils.showToast(this, resources.getString(R.string.add_img_hit3));
            return;
        }

    }

    /**
     * Drops the tapped entry, then appends a placeholder when the last entry is an image and fewer
     * than six entries remain: six images with no add tile become five images plus the tile. The
     * last-entry check needs at least one entry left after the removal.
     */
    @Override
    public void removeItem(int position, UploadImgBean bean) {
        imgList.remove(position);
        if (imgList.get(imgList.size() - 1).getType() != 0) {
            if (imgList.size() < (maxImageLength - 1)) {
                UploadImgBean imgBean = new UploadImgBean();
                imgBean.setType(0);
                imgList.add(imgBean);
            }
        }
        userImagesAdapter.notifyDataChanged();
    }


    /**
     * On code 0 the screen closes; otherwise the server message is shown and the form stays open
     * for another try.
     */
    @Override
    public void showSaveResult(BaseBean bean) {
        dismissLoadingDialog();
        if (bean.getCode() == 0) {
            if (t_id == 0) {
                // Only a successful add posts this event; an edit just shows its toast and
                // finishes.
                MessageEvent messageEvent = new MessageEvent("", 5);
                EventBus.getDefault().post(messageEvent);

                ToastUtils.showToast(mContext, "添加技师成功");
            } else {
                ToastUtils.showToast(mContext, "修改技师成功");
            }
            finish();
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void showTechnicianDetails(TechniciansDetailsBean bean) {
        // A nonzero code leaves the form as it was, with no message.
        if (bean.getCode() == 0) {
            techData = bean.getData();

            tv_tech_sex.setText(techData.getSexH());
            // Stored as a string tag so saveTechnician's checks pass without a new pick.
            tv_tech_sex.setTag(techData.getSex() + "");
            tv_tech_age.setText(techData.getAge() + "");
            tv_tech_age.setTag(techData.getAge() + "");
            et_tech_number.setText(techData.getJobNumber());
            et_tech_nickname.setText(techData.getNickname());
            et_tech_wxcode.setText(techData.getWechaCode());

            //卡片图标
            imgList.clear();
            if (!TextUtils.isEmpty(techData.getImg())) {
                UploadImgBean fmBean = new UploadImgBean();
                fmBean.setPath(techData.getImg());
                fmBean.setType(1);
                imgList.add(fmBean);
            }
            if (!TextUtils.isEmpty(techData.getImgList())) {
                String imgArray[] = techData.getImgList().split(",");
                for (int i = 0; i < imgArray.length; i++) {
                    UploadImgBean imgBean = new UploadImgBean();
                    imgBean.setPath(imgArray[i]);
                    imgBean.setType(1);
                    imgList.add(imgBean);
                }
            }
            // The add tile is only offered when fewer than six entries exist and the record is not
            // locked.
            if (imgList.size() < (maxImageLength - 1) && (techData != null && techData.getIsCheck() != 1)) {
                UploadImgBean imgBean = new UploadImgBean();
                imgBean.setType(0);
                imgList.add(imgBean);
            }

            // A locked record gets an adapter built with false as its last argument instead of
            // true.
            if (techData != null && techData.getIsCheck() == 1) {
                userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_user_img, 1, false);
            } else {
                userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_user_img, 1, true);
            }
            userImagesAdapter.setOnItemReceiveLinster(this);
            tf_user_img.setAdapter(userImagesAdapter);

            //服务类别
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).getId() == techData.getAppellation()) {
                    typeList.get(i).setSelectTag(true);
                }
            }
            // The label adapter gets the same lock state as the image adapter before being
            // refreshed.
            if (techData != null && techData.getIsCheck() == 1) {
                adapterType.setRealTag(false);
            } else {
                adapterType.setRealTag(true);
            }
            adapterType.notifyDataChanged();

            tv_door_address.setText(techData.getAddress());
            // For a locked record the save button takes the review label and the three text fields
            // stop taking focus or input; the pickers and address row are blocked by the same
            // isCheck test in onViewClicked.
            if (techData != null && techData.getIsCheck() == 1) {
                mTvSave.setText(mContext.getResources().getString(R.string.examine));
                et_tech_number.setFocusable(false);
                et_tech_number.setFocusableInTouchMode(false);
                et_tech_number.setEnabled(false);
                et_tech_nickname.setFocusable(false);
                et_tech_nickname.setFocusableInTouchMode(false);
                et_tech_nickname.setEnabled(false);
                et_tech_wxcode.setFocusable(false);
                et_tech_wxcode.setFocusableInTouchMode(false);
                et_tech_wxcode.setEnabled(false);
            }
        }
    }

    /**
     * Records the tapped tile, checks storage permission and then offers camera or album; the
     * picked file comes back through onActivityResult, which reads selectBean.
     */
    @Override
    public void selectImage(UploadImgBean bean) {
        if (techData != null && techData.getIsCheck() == 1) {
            return;
        }
        this.selectBean = bean;
        if (!Utils.checkStoragePermission(this)) {
            ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_pic));
            return;
        }
        selectPicTag = 4;
        showImageSourceDialog(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Index 0 is the first sheet item and index 1 the second, matching the array order
                // in showImageSourceDialog.
                if (position == 0) {
                    util.openCamera();

                } else if (position == 1) {
                    // The application-wide KitKat flag chooses which album-opening call CameraUtil
                    // makes.
                    if (APPApplication.mIsKitKat) {
                        util.openAlbumKitKat();
                    } else {
                        util.openAlbum();
                    }
                }
            }
        });


    }


    /**
     * Builds the final request from the current form and the photo map: add mode calls
     * saveTechnicianWithCode with phone, code and the logged-in user's IM user, and edit mode
     * calls updateTechnicianDetails with the sex both as its numeric tag and as its displayed
     * text.
     */
    @Override
    public void showEditResult(HashMap<String, Object> photoMap) {
        if (t_id == 0) {
            String newAddress = tv_door_address.getText().toString().trim();
            String phone = etxt_phone.getText().toString().trim();
            String code = etxt_pwd.getText().toString().trim();
            String sex = tv_tech_sex.getTag().toString().trim();
            String age = tv_tech_age.getTag().toString().trim();
            String number = et_tech_number.getText().toString().trim();
            String nickname = et_tech_nickname.getText().toString().trim();
            String wx = et_tech_wxcode.getText().toString().trim();

            Set<Integer> typeSet = tv_user_type.getSelectedList();
            String typeId = "";
            if (typeSet.size() > 0) {
                // The loop overwrites typeId on each pass, so the id taken is the last one the set
                // iterates; with one selection at position 2 it is typeList.get(2).getId().
                for (Integer integer : typeSet) {
                    typeId = "" + typeList.get(integer).getId();
                }
            }

            // Coordinates come from the picked POI and are sent as strings; without a pick, add
            // mode sends empty address and coordinates.
            if (selectPoiItem != null) {
                double lat = selectPoiItem.getLatLonPoint().getLatitude();
                double lon = selectPoiItem.getLatLonPoint().getLongitude();
                mPresenter.saveTechnicianWithCode(newAddress, lon + "",
                        lat + "", sex, age, number, wx,
                        nickname, "", typeId, phone,
                        code, dataBean.getUserdata().getImUser(), photoMap);
            } else {
                mPresenter.saveTechnicianWithCode("", "", "", sex, age, number, wx,
                        nickname, "", typeId, phone,
                        code, dataBean.getUserdata().getImUser(), photoMap);
            }

        } else {
            String newAddress = tv_door_address.getText().toString().trim();
            String sexNum = tv_tech_sex.getTag().toString().trim();
            String sex = tv_tech_sex.getText().toString().trim();
            String age = tv_tech_age.getTag().toString().trim();
            String number = et_tech_number.getText().toString().trim();
            String nickname = et_tech_nickname.getText().toString().trim();
            String wx = et_tech_wxcode.getText().toString().trim();

            // Edit mode checks the type selection a second time and stops without sending when
            // none is selected.
            Set<Integer> typeSet = tv_user_type.getSelectedList();
            if (typeSet.size() == 0) {
                ToastUtils.showToast(this, resources.getString(R.string.user_type_tag_hit));
                return;
            }
            String typeId = "";
            for (Integer integer : typeSet) {
                typeId = "" + typeList.get(integer).getId();
            }

            if (selectPoiItem != null) {
                double lat = selectPoiItem.getLatLonPoint().getLatitude();
                double lon = selectPoiItem.getLatLonPoint().getLongitude();
                mPresenter.updateTechnicianDetails(t_id, newAddress, lon + "",
                        lat + "", nickname, sexNum, sex, age, number, wx,
                        "", typeId, photoMap);
            } else {
                // Without a new pick, a nonempty address text makes the request reuse the stored
                // address and coordinates from techData, while an empty one sends three empty
                // strings.
                mPresenter.updateTechnicianDetails(t_id, TextUtils.isEmpty(newAddress) ? "" : techData.getAddress(),
                        TextUtils.isEmpty(newAddress) ? "" : (techData.getLon() + ""),
                        TextUtils.isEmpty(newAddress) ? "" : (techData.getLat() + ""),
                        nickname, sexNum, sex, age, number, wx, "", typeId, photoMap);
            }
        }
    }


    @Override
    public void showUploadResult(HashMap<String, Object> resultMap) {

    }

    /**
     * Starts the resend countdown on the main thread whatever the reply holds; removing any
     * pending message first keeps only one tick chain running.
     */
    @Override
    public void showSubmitResult(BaseBean resultBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getyanzhengma.setText(countSeconds + "");
                mCountHandler.removeMessages(0);
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 60 means no countdown is running; onViewClicked only sends a code while the value is 60.
     */
    private int countSeconds = 60;
    /**
     * Each message subtracts one, shows it and schedules the next after 1000 ms, so the count runs
     * from 59 down to 0; the message that finds 0 resets it to 60 and restores the resend label.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                getyanzhengma.setText(resources.getString(R.string.login_count_down) + countSeconds);
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                getyanzhengma.setText(resources.getString(R.string.login_again_get_code));
            }
        }
    };


    @Override
    public void showDeleteResult(HashMap<String, Object> resultMap) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }


    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the address search, whose success is signalled by
        // Contants.SELECT_DETAILS_ADDRESS rather than RESULT_OK.
        if (requestCode == 0) {
            if (resultCode == Contants.SELECT_DETAILS_ADDRESS) {
                if (data != null && data.getExtras() != null && data.getExtras().getParcelable("serviceAddress") != null) {
                    selectPoiItem = data.getExtras().getParcelable("serviceAddress");
                    selectCity = data.getExtras().getString("selectCity");
                    selectCityId = data.getExtras().getString("selectCityId");

                    if (selectPoiItem != null) {
                        // The shown address joins province, city, district, snippet and title with
                        // no separators.
                        String newAddress = selectPoiItem.getProvinceName()
                                + selectPoiItem.getCityName()
                                + selectPoiItem.getAdName()
                                + selectPoiItem.getSnippet()
                                + selectPoiItem.getTitle();
                        tv_door_address.setText(newAddress);
                    }
                }
            }
        }
        if (resultCode == RESULT_OK) {
            File file = null;
            // Codes 20, 50 and 10003 resolve a path from the returned Uri, while codes 40, 10 and
            // 30 read the fixed file under CameraUtil.IMGPATH.
            if (requestCode == 20) {
                if (data != null) {
                    String filepath = CameraUtil.getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(filepath)) {
                        file = new File(filepath);
                    }
                }
            } else if (requestCode == 50) {
                if (data != null) {
                    String filepath = CameraUtil.getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(filepath)) {
                        file = new File(filepath);
                    }
                }

            } else if (requestCode == 40) {
                file = new File(CameraUtil.IMGPATH, CameraUtil.image_file_name);
            } else if (requestCode == 10) {
                file = new File(CameraUtil.IMGPATH, CameraUtil.image_file_name);
            } else if (requestCode == 30) {
                if (data != null) {
                    file = new File(CameraUtil.IMGPATH, CameraUtil.image_file_name);
                }
            } else if (requestCode == 10003) {
                String filepath = ImageUtil.getImagePath(this, data.getData());
                if (!TextUtils.isEmpty(filepath)) {
                    file = new File(filepath);
                }

            }
            // Nothing changes unless a file was resolved and exists on disk.
            if (file != null && file.exists()) {
                if (selectBean != null && selectBean.getType() == 0) {
                    UploadImgBean imgBean = new UploadImgBean();
                    imgBean.setType(1);
                    imgBean.setPath(file.getAbsolutePath());
                    // Inserts before the last entry, the add tile; when that makes seven entries
                    // the tile at index 6 is dropped, so five images plus tile become six images
                    // with no tile.
                    imgList.add(imgList.size() - 1, imgBean);
                    if (imgList.size() == maxImageLength) {
                        imgList.remove(maxImageLength - 1);
                    }
                } else {
                    // Replacing an existing tile's image keeps its position and only swaps the
                    // path.
                    selectBean.setPath(file.getAbsolutePath());
                }

                userImagesAdapter.notifyDataChanged();
            }
        }

    }


    @Override
    protected void onDestroy() {
        // Removing pending countdown messages stops the handler from updating the button after the
        // screen is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCountHandler != null) {
            mCountHandler.removeMessages(0);
        }
    }


    @Override
    protected void initOther() {
    }

    //选图对话框,相机或相册
    private void showImageSourceDialog(OnItemClickListener onItemClickListener) {
        alertView = new AlertView("上传图片", null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                this, AlertView.Style.ActionSheet,
                onItemClickListener);
        alertView.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open image sheet and consumes the key; only otherwise does the
        // screen handle it normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (alertView != null && alertView.isShowing()) {
                alertView.dismiss();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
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
     * Address, age and sex changes are blocked for locked records, matching the disabled text
     * fields.
     */
    @OnClick({R.id.iv_back, R.id.rl_merchant_address, R.id.rl_tech_sex, R.id.rl_tech_age, R.id.getyanzhengma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getyanzhengma:
                // A code can only be requested while no countdown is running.
                if (countSeconds == 60) {
                    sendVerifyCode(etxt_phone.getText().toString());
                } else {
                    Toast.makeText(TechniciansDetailsNewActivity.this, resources.getString(R.string.login_no_repeat_send_code), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_merchant_address:
                if (techData != null && techData.getIsCheck() == 1) {
                    return;
                }
                startActivityForResult(new Intent(mContext, PoiKeywordSearchActivity.class), 0);
                break;
            case R.id.rl_tech_age:
                if (techData != null && techData.getIsCheck() == 1) {
                    return;
                }
                InputMethodUtils.hideSoftInput(mContext, tv_tech_age);
                mAgePikerView.show();
                break;
            case R.id.rl_tech_sex:
                if (techData != null && techData.getIsCheck() == 1) {
                    return;
                }
                InputMethodUtils.hideSoftInput(mContext, tv_tech_sex);
                mSexPikerView.show();
                break;
        }
    }


    /**
     * Only a number accepted by Utils.isPhoneNumber reaches the presenter; its reply starts the
     * countdown in showSubmitResult.
     */
    private void sendVerifyCode(String phone) {
        if (Utils.isPhoneNumber(phone)) {
            mPresenter.sendSmsCode(phone);
        } else {
            ToastUtils.showToast(this, resources.getString(R.string.login_input_correct_phone));
        }
    }
}
