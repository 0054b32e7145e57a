/*
 * Lets a merchant add a new technician or edit an existing one, chosen by the "t_id" intent extra:
 * zero means add, and any other value is the id to load and update. initPresenter builds the image
 * slots, type labels and presenter. initView then sets up the sex and age pickers and calls
 * loadDefaultProjects, which asks the presenter for either the technician's details or the default
 * service projects; the answers arrive in showTechnicianDetails or showTechProjects and fill the
 * shared lists imgList, typeList and projectList. Saving runs in two steps: saveTechnician
 * validates the form and hands the filled image paths to the presenter, and showUploadedImages
 * then reads the form again and submits it through the presenter, whose outcome lands in
 * showResult. Picked images, the chosen address and edited project titles come back through
 * onActivityResult, and a loaded technician with isCheck equal to 1 has every editing path turned
 * off.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.TechDefaultListProjectBean;
import com.pelvora.enjoychirismusmerchants.bean.TechDefaultProjectBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansDetailsThirdBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details.ProjectLabelBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details.ProjectLabelTagAdapter;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo.UploadImgBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo.UserImagesAdapter;
import com.pelvora.enjoychirismusmerchants.ui.register.map.PoiKeywordSearchActivity;
import com.pelvora.enjoychirismusmerchants.utils.CameraUtil;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.ImageUtil;
import com.pelvora.enjoychirismusmerchants.utils.InputMethodUtils;
import com.pelvora.enjoychirismusmerchants.utils.JSONUtil;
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
 * 技师详情
 */

public class TechniciansDetailsThirdActivity extends BaseMvpActivity<TechniciansDetailsThirdPresenter>
        implements TechniciansDetailsThirdContract.View, UserImagesAdapter.OnItemReceiveLinster, TechniciansDetailsProjectAdapter.OnItemReceiveLinster {
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_tech_nickname)
    EditText et_tech_nickname;
    @BindView(R.id.tv_tech_sex)
    TextView tv_tech_sex;
    @BindView(R.id.tv_tech_age)
    TextView tv_tech_age;
    @BindView(R.id.tv_door_address)
    TextView tv_door_address;
    @BindView(R.id.tf_user_img)
    TagFlowLayout tf_user_img;
    /**
     * Created once in initPresenter in add mode; in edit mode it is built in showTechnicianDetails
     * instead, so that editability follows isCheck.
     */
    UserImagesAdapter userImagesAdapter;
    /**
     * Its selected positions are used as indexes into typeList, so the labels shown and typeList
     * must stay in the same order.
     */
    @BindView(R.id.tv_user_type)
    TagFlowLayout tv_user_type;
    @BindView(R.id.et_tech_name)
    EditText et_tech_name;
    @BindView(R.id.etxt_phone)
    EditText etxt_phone;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_tech_name)
    RelativeLayout ll_tech_name;
    @BindView(R.id.line_phone)
    View line_phone;
    @BindView(R.id.tech_project_recycler)
    RecyclerView tech_project_recycler;
    TechniciansDetailsProjectAdapter techniciansDetailsProjectAdapter;
    private boolean pauseTag = false;
    /**
     * Image slots for the avatar and environment pictures: type 1 holds a path to upload, and type
     * 0 is an empty placeholder the user can tap to fill. Slots are emptied in place rather than
     * removed, so positions stay stable while the adapter shows them.
     */
    private List<UploadImgBean> imgList = new ArrayList<>();
    /**
     * Service type labels read from the tech_type.json asset; in edit mode the one whose id
     * matches the technician's appellation is preselected.
     */
    private List<ProjectLabelBean> typeList = new ArrayList<>();
    ProjectLabelTagAdapter adapterType;
    /**
     * Opens the camera or album from selectImage; the picked file is read back in onActivityResult
     * and written into selectBean.
     */
    CameraUtil util;
    //最大图片数量
    private int maxImageLength = 7;
    //拍照回来选中的图片坐标
    UploadImgBean selectBean;
    //选择性别 年龄
    private OptionsPickerView mSexPikerView;
    private OptionsPickerView mAgePikerView;
    private AlertView alertView;
    /**
     * Filled in initView with the two localized sex labels; the picker's selected index maps back
     * into this list.
     */
    private ArrayList<String> mSexList = new ArrayList<>();
    /**
     * Ages 18 through 100 as strings, 83 entries in all, filled in initView.
     */
    private ArrayList<String> mAgeList = new ArrayList<>();
    //本页专用mvpPersenter
    private TechniciansDetailsThirdPresenter mPresenter;

    //缓存
    private LoginBean.DataBean dataBean;
    /**
     * Zero in add mode; otherwise the technician id from the intent. It selects the add or edit
     * branch in loading, validation, submission and result handling.
     */
    private int t_id = 0;
    /**
     * Null until showTechnicianDetails gets code 0, so in add mode every isCheck guard passes. In
     * edit mode it also supplies the stored coordinates and region when no new address is picked.
     */
    TechniciansDetailsThirdBean.DataBean techData;
    TechDefaultProjectBean techDefaultProjectBean;
    /**
     * Null until an address is picked during this session. A new technician is only submitted when
     * it is set; an edit falls back to the stored location from techData.
     */
    PoiItem selectPoiItem;
    private int selectPicTag = 0;
    private String selectCity = "";
    private String selectCityId = "";

    //编辑技师时服务项目列表
    List<TechDefaultListProjectBean> projectList = new ArrayList<>();
    /**
     * Assigned in initPresenter; initView, the picker callbacks and the save checks read it, so
     * they rely on initPresenter having run first.
     */
    private Resources resources;
    private int countSeconds = 60;

    //选择图片来源
    private void showImageSourceDialog(OnItemClickListener listener) {
        // The sheet has a cancel button and two options; selectImage treats position 0 as the
        // camera and position 1 as the album. The instance is kept in alertView so that onKeyDown
        // can dismiss it with the back key.
        alertView = new AlertView("\u4e0a\u4f20\u56fe\u7247", null, "\u53d6\u6d88", null, new String[]{"\u62cd\u7167", "\u4ece\u76f8\u518c\u4e2d\u9009\u62e9"}, this, AlertView.Style.ActionSheet, listener);
        alertView.show();
    }

    /**
     * Rebuilds typeList from the tech_type.json asset, read as a JSON array of objects with an
     * integer "id" and a string "type"; each object becomes an unselected label. The list is
     * cleared first, so a second call does not duplicate labels.
     */
    public void loadTypeList() {
        String json = Utils.readAsset("tech_type.json");
        typeList.clear();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                int id = jsonObject.getInt("id");
                String title = jsonObject.getString("type");
                ProjectLabelBean bean = new ProjectLabelBean(id, title, false);
                typeList.add(bean);
            }
        } catch (JSONException e) {
            // On malformed JSON the stack trace is printed, and typeList keeps whatever entries
            // were parsed before the error, possibly none; initPresenter then creates no type
            // adapter when the list is empty.
            e.printStackTrace();
        }
    }

    //保存技师信息
    public void saveTechnician() {
        // isCheck 1 locks the technician for editing; saving is refused with a toast and nothing is
        // uploaded.
        if (techData != null && techData.getIsCheck() == 1) {
            ToastUtils.showToast(TechniciansDetailsThirdActivity.this, resources.getString(R.string.state_toast));
            return;
        }
        // The checks run in screen order and stop at the first failure with its own toast, so at
        // most one message shows per tap.
        if (TextUtils.isEmpty(tv_door_address.getText().toString().trim())) {
            ToastUtils.showToast(this, resources.getString(R.string.input_user_address_hit));
            return;
        }
        if (TextUtils.isEmpty(et_tech_name.getText().toString().trim())) {
            ToastUtils.showToast(this, resources.getString(R.string.input_user_name_hit));
            return;
        }
        // The sex tag is an Integer 1 or 2 when the picker sets it and a String when it comes from
        // the server; toString makes both read the same way.
        if (tv_tech_sex.getTag() == null || TextUtils.isEmpty(tv_tech_sex.getTag().toString())) {
            ToastUtils.showToast(this, resources.getString(R.string.choice_tech_sex_hit));
            return;
        }
        String userSex = tv_tech_sex.getTag().toString().trim();
        if (tv_tech_age.getTag() == null || TextUtils.isEmpty(tv_tech_age.getTag().toString())) {
            ToastUtils.showToast(this, resources.getString(R.string.choice_tech_age_hit));
            return;
        }
        String userAge = tv_tech_age.getTag().toString().trim();
        if (TextUtils.isEmpty(et_tech_nickname.getText().toString().trim())) {
            ToastUtils.showToast(this, resources.getString(R.string.input_user_nickname_hit));
            return;
        }
        // The phone is only checked when adding, because in edit mode initPresenter hides the
        // phone row and updateTechnician is not given a phone.
        if (t_id == 0 && !Utils.isPhoneNumber(etxt_phone.getText().toString().trim())) {
            ToastUtils.showToast(this, resources.getString(R.string.login_input_phone));
            return;
        }
        Set<Integer> selectPosSet = tv_user_type.getSelectedList();
        String typeTag = "";
        //检测标签数量
        if (selectPosSet.size() == 0) {
            ToastUtils.showToast(this, resources.getString(R.string.user_type_tag_hit));
            return;
        } else {
            // Each pass overwrites typeTag, so only one type id is kept: the last one the set
            // yields. With a single selection at position 2 it is the id of typeList.get(2).
            for (Integer integer : selectPosSet) {
                typeTag = "" + typeList.get(integer).getId();
            }
        }
        // Every project row must have a title before anything is uploaded; a title is filled
        // through ModifyTechniciansDetailsProjectActivity and written back in onActivityResult.
        for (int i = 0; i < projectList.size(); i++) {
            if (TextUtils.isEmpty(projectList.get(i).getTitle())) {
                ToastUtils.showToast(this, resources.getString(R.string.tech_project_details_imperfect));
                return;
            }
        }
        // Only filled slots (type 1) are collected and placeholders are skipped, so the count
        // reflects real pictures.
        final List<String> imgSaveList = new ArrayList<>();
        if (imgList.size() > 0) {
            imgSaveList.clear();
            //因为最后一式新增，so现在不是新增状态的话最后一个不添加
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).getType() == 1) {
                    imgSaveList.add(imgList.get(i).getPath());
                }
            }
        } else {
            ToastUtils.showToast(this, resources.getString(R.string.add_img_hit3));
            return;
        }
        // maxImageLength - 4 is 3, so at least three pictures are required; for example, two
        // filled slots out of six still show the hint and stop the save.
        if (imgSaveList.size() < maxImageLength - 4) {
            ToastUtils.showToast(this, resources.getString(R.string.add_img_hit3));
            return;
        }
        // The empty map and the paths go to the presenter. showUploadedImages later receives a
        // map, which it passes unchanged as the last argument of the save or update call.
        final HashMap<String, Object> map = new HashMap<>();
        map.clear();
        //图片上传
        showLoadingDialog();
        // The loading dialog opened here is closed in showResult or hideLoading.
        mPresenter.uploadImages(0, imgSaveList, map);
    }

    //user头像点击
    @Override
    public void selectImage(UploadImgBean bean) {
        //服务不可变
        if (techData != null && techData.getIsCheck() == 1) {
            return;
        }
        // Remembers which slot was tapped; onActivityResult writes the picked file into this same
        // object, so the slot inside imgList is updated in place.
        selectBean = bean;

        // Without storage permission a toast is shown and no picker opens; the remembered slot
        // stays as it was.
        if (!Utils.checkStoragePermission(this)) {
            ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_pic));
            return;
        }

        selectPicTag = 4;
        showImageSourceDialog(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {

                    util.openCamera();

                } else if (position == 1) {

                    // APPApplication.mIsKitKat chooses between the two album entry points of
                    // CameraUtil.
                    if (APPApplication.mIsKitKat) {
                        util.openAlbumKitKat();
                    } else {
                        util.openAlbum();
                    }
                }
            }
        });
    }

    //图片删除
    @Override
    public void removeItem(int index, UploadImgBean bean) {
        // The slot is reset to a placeholder instead of being removed, so imgList keeps its length
        // and positions, and the slot can be filled again by tapping it.
        bean.setPath("");
        bean.setType(0);
        userImagesAdapter.notifyDataChanged();
    }

    //编辑技师返回
    @Override
    public void showTechnicianDetails(TechniciansDetailsThirdBean info) {
        // With a non-zero code nothing on the form is filled in or changed.
        if (info.getCode() == 0) {
            techData = info.getData();
            tv_tech_sex.setText(techData.getSexH());
            tv_tech_sex.setTag("" + techData.getSex());
            tv_tech_age.setText("" + techData.getAge());
            tv_tech_age.setTag("" + techData.getAge());
            // Both name fields get the nickname. The real-name row is hidden in edit mode, yet
            // saveTechnician still requires that field to be non-empty, which this meets whenever
            // the nickname is non-empty.
            et_tech_name.setText(techData.getNickname());
            et_tech_nickname.setText(techData.getNickname());

            //技师头像
            imgList.clear();
            // The avatar goes first, then the comma-separated environment images, all as filled
            // slots.
            if (!TextUtils.isEmpty(techData.getImg())) {
                UploadImgBean bean1 = new UploadImgBean();
                bean1.setPath(techData.getImg());
                bean1.setType(1);
                imgList.add(bean1);
            }
            //技师头像环境
            if (!TextUtils.isEmpty(techData.getImgList())) {
                String[] tech_image = techData.getImgList().split(",");
                for (int i = 0; i < tech_image.length; i++) {
                    UploadImgBean bean = new UploadImgBean();
                    bean.setPath(tech_image[i]);
                    bean.setType(1);
                    imgList.add(bean);
                }
            }

            //不满6张且非审核状态时补充添加图片占位
            if (imgList.size() < 6 && (techData == null || techData.getIsCheck() != 1)) {
                // Starting at size minus one pads the list to six slots: with two images i runs
                // from 1 to 4 and adds four placeholders; with none it runs from -1 to 4 and adds
                // six. A locked technician gets no placeholders at all.
                for (int i = imgList.size() - 1; i < maxImageLength - 2; i++) {
                    UploadImgBean bean = new UploadImgBean();
                    bean.setType(0);
                    imgList.add(bean);
                }
            }
            //图片是否可编辑
            if (techData != null && techData.getIsCheck() == 1) {
                // A locked technician gets false as the last argument and anyone else gets true;
                // the adapter is recreated here because edit mode creates none in initPresenter.
                userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_user_img, 1, false);
            } else {
                userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_user_img, 1, true);
            }
            userImagesAdapter.setOnItemReceiveLinster(this);
            tf_user_img.setAdapter(userImagesAdapter);

            //服务类型
            //类型数据
            for (int i = 0; i < typeList.size(); i++) {
                // Marks the type whose id equals appellation as selected; with no match every
                // label stays unselected.
                if (typeList.get(i).getId() == techData.getAppellation()) {
                    typeList.get(i).setSelectTag(true);
                }
            }
            //服务类型是否可编辑
            if (techData != null && techData.getIsCheck() == 1) {
                adapterType.setRealTag(false);
            } else {
                adapterType.setRealTag(true);
            }
            adapterType.notifyDataChanged();

            //常住地点
            tv_door_address.setText(techData.getAddress());

            //服务项目
            if (techData.getProjectInfo() != null && techData.getProjectInfo().size() > 0) {
                // Reached only when the technician has projects; otherwise projectList keeps what
                // it held and no project adapter is attached here.
                projectList.clear();
                for (int i = 0; i < techData.getProjectInfo().size(); i++) {
                    TechDefaultListProjectBean bean = new TechDefaultListProjectBean();
                    bean.setId(techData.getProjectInfo().get(i).getId());
                    // The price is turned into text with + "", because this setter takes text.
                    bean.setPrice(techData.getProjectInfo().get(i).getPrice() + "");
                    bean.setProjectImg(techData.getProjectInfo().get(i).getProjectImg());
                    bean.setServiceTime(techData.getProjectInfo().get(i).getServiceTime());
                    bean.setTitle(techData.getProjectInfo().get(i).getTitle());
                    projectList.add(bean);
                }
                if (techData != null && techData.getIsCheck() == 1) {
                    techniciansDetailsProjectAdapter = new TechniciansDetailsProjectAdapter(mContext, false);
                } else {
                    techniciansDetailsProjectAdapter = new TechniciansDetailsProjectAdapter(mContext, true);
                }
                // The layout manager and adapter are set anew on each load, and the activity
                // listens for row taps to open the project editor.
                tech_project_recycler.setLayoutManager(new LinearLayoutManager(mContext));
                tech_project_recycler.setAdapter(techniciansDetailsProjectAdapter);
                techniciansDetailsProjectAdapter.setData(projectList);
                //点击跳转监听
                techniciansDetailsProjectAdapter.setOnItemReceiveLinster(this);
            }

            // For a locked technician the save button shows the examine text and both name fields
            // stop taking focus and input; saveTechnician also refuses to run.
            if (techData != null && techData.getIsCheck() == 1) {
                mTvSave.setText(mContext.getResources().getString(R.string.examine));
                //设置输入框不可编辑
                et_tech_nickname.setFocusable(false);
                et_tech_nickname.setFocusableInTouchMode(false);
                et_tech_nickname.setEnabled(false);
                et_tech_name.setFocusable(false);
                et_tech_name.setFocusableInTouchMode(false);
                et_tech_name.setEnabled(false);
            }
        }
    }

    @Override
    public void showSaveResult(BaseBean info) {

    }

    //添加/修改技师返回
    @Override
    public void showResult(BaseBean info) {
        dismissLoadingDialog();
        // On success the screen closes, and a new technician also posts a MessageEvent with code 5
        // through EventBus first. On failure the server message is shown and the form stays open
        // for another try.
        if (info.getCode() == 0) {
            if (t_id == 0) {
                MessageEvent messageEvent = new MessageEvent("", 5);
                EventBus.getDefault().post(messageEvent);
                ToastUtils.showToast(this.mContext, "\u6dfb\u52a0\u6280\u5e08\u6210\u529f");
            } else {
                ToastUtils.showToast(this.mContext, "\u4fee\u6539\u6280\u5e08\u6210\u529f");
            }
            finish();
        } else {
            ToastUtils.showToast(this.mContext, info.getMsg());
        }
    }

    //图片上传返回
    @Override
    public void showUploadedImages(HashMap<String, Object> info) {
        // The form is read again here instead of reusing the values checked in saveTechnician;
        // both branches pass method as an empty string.
        if (this.t_id == 0) {
            //增加技师
            String method = "";
            String address = tv_door_address.getText().toString().trim();
            String phone = etxt_phone.getText().toString().trim();
            String sexStr = tv_tech_sex.getTag().toString().trim();
            String age = tv_tech_age.getTag().toString().trim();
            String user_name = et_tech_name.getText().toString().trim();
            String tech_nickname = et_tech_nickname.getText().toString().trim();
            //遍历出类型值
            Set<Integer> selectPosSet = tv_user_type.getSelectedList();
            String typeTag = "";
            // Picks the type id the same way as saveTechnician, with the last selected position
            // winning.
            if (selectPosSet.size() > 0) {
                for (Integer integer : selectPosSet) {
                    typeTag = "" + typeList.get(integer).getId();
                }
            }
            // The projects go as one JSON string; with no projects an empty string is sent.
            String projectListString = "";
            if (projectList != null && projectList.size() > 0) {
                projectListString = JSONUtil.toJson((ArrayList<TechDefaultListProjectBean>) projectList);
            }
            //新增信息提交
            if (selectPoiItem != null) {
                //定位后提交
                double latitude = selectPoiItem.getLatLonPoint().getLatitude();
                double longitude = selectPoiItem.getLatLonPoint().getLongitude();
                // Longitude and latitude are sent as text in that order, together with the
                // province, city, ad name and snippet of the same place. Without a picked place
                // this branch sends nothing, but in add mode the address text that saveTechnician
                // requires is only set by picking a place.
                mPresenter.saveTechnician(phone, method, tech_nickname, user_name, sexStr, age, typeTag, longitude + "", "" + latitude,
                        address, dataBean.getUserdata().getImUser(), selectPoiItem.getProvinceName(), selectPoiItem.getCityName(), selectPoiItem.getAdName(), selectPoiItem.getSnippet(), projectListString,
                        info);
            }
        } else {
            //修改信息提交
            String method = "";
            String address = tv_door_address.getText().toString().trim();
            String sexStr = tv_tech_sex.getTag().toString().trim();
            String sex = tv_tech_sex.getText().toString().trim();
            String age = tv_tech_age.getTag().toString().trim();
            String tech_nickname = et_tech_nickname.getText().toString().trim();

            //遍历出类型值
            Set<Integer> selectPosSet = tv_user_type.getSelectedList();
            // The type selection is checked again here with the same toast as in saveTechnician,
            // and an empty selection stops the update.
            if (selectPosSet.size() == 0) {
                ToastUtils.showToast(this, resources.getString(R.string.user_type_tag_hit));
                return;
            }
            String typeTag = "";
            for (Integer integer : selectPosSet) {
                typeTag = "" + typeList.get(integer).getId();
            }
            String projectListString = "";
            if (projectList != null && projectList.size() > 0) {
                projectListString = JSONUtil.toJson((ArrayList<TechDefaultListProjectBean>) projectList);
            }
            //定位且更改地点信息
            if (selectPoiItem != null) {
                //定位后提交
                double latitude = selectPoiItem.getLatLonPoint().getLatitude();
                double longitude = selectPoiItem.getLatLonPoint().getLongitude();
                mPresenter.updateTechnician(t_id, method, tech_nickname, sexStr, age, typeTag, longitude + "", "" + latitude,
                        address, dataBean.getUserdata().getImUser(), selectPoiItem.getProvinceName(), selectPoiItem.getCityName(), selectPoiItem.getAdName(), selectPoiItem.getSnippet(), projectListString,
                        info);
            } else {
                //未更改地点信息
                if (TextUtils.isEmpty(address)) {
                    return;
                }
                // Without a new place, the stored longitude, latitude, province, city, area and
                // street from techData are reused along with the address text now on screen.
                mPresenter.updateTechnician(t_id, method, tech_nickname, sexStr, age, typeTag, techData.getLon() + "", techData.getLat() + "",
                        address, dataBean.getUserdata().getImUser(), techData.getProvince(), techData.getCity(), techData.getArea(), techData.getStreet(), projectListString,
                        info);
            }
        }
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog that saveTechnician opened before the upload.
        dismissLoadingDialog();
    }

    /**
     * 加载技师详情或默认服务项目
     */
    public void loadDefaultProjects(int selectPosition) {
        // The branch depends on t_id alone: edit mode loads the technician, and add mode loads
        // default projects with an empty city name; picking an address later reloads them by city.
        if (t_id != 0) {
            mPresenter.loadTechnician(t_id);
        } else {
            mPresenter.loadTechProjects("");
        }
    }

    //加载默认服务项目
    @Override
    public void showTechProjects(TechDefaultProjectBean data) {
        // The raw response is kept even on failure, and rows are rebuilt only for code 0 with at
        // least one project. The adapter is always editable here, since this load is only
        // requested in add mode.
        this.techDefaultProjectBean = data;
        if (data.getCode() == 0) {
            if (data.getData() != null && data.getData().size() > 0) {
                projectList.clear();
                for (int i = 0; i < data.getData().size(); i++) {
                    TechDefaultListProjectBean bean = new TechDefaultListProjectBean();
                    bean.setId(data.getData().get(i).getId());
                    bean.setPrice(data.getData().get(i).getPrice());
                    bean.setProjectImg(data.getData().get(i).getProjectImg());
                    bean.setServiceTime(data.getData().get(i).getServiceTime());
                    bean.setTitle(data.getData().get(i).getTitle());
                    projectList.add(bean);
                }
                //服务项目列表
                techniciansDetailsProjectAdapter = new TechniciansDetailsProjectAdapter(mContext, true);
                tech_project_recycler.setLayoutManager(new LinearLayoutManager(mContext));
                tech_project_recycler.setAdapter(techniciansDetailsProjectAdapter);
                techniciansDetailsProjectAdapter.setData(projectList);
                //点击跳转监听
                techniciansDetailsProjectAdapter.setOnItemReceiveLinster(this);
            }
        }
    }

    /**
     * 服务项目点击，跳转编辑
     *
     * @param position
     */
    @Override
    public void onItemClick(TechDefaultListProjectBean bean, int position) {
        // The row position travels to the editor as "project_id" and comes back in
        // onActivityResult, where it indexes projectList. Request code 0 is shared with the
        // address picker, so the result code tells the two apart.
        Intent intent = new Intent(mContext, ModifyTechniciansDetailsProjectActivity.class);
        intent.putExtra("project_id", position);
        intent.putExtra("project_title", bean.getTitle());
        startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.technicians_details_third_activity;
    }

    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //申请定位返回
        if (requestCode == 0) {
            //定位成功
            if (resultCode == Contants.SELECT_DETAILS_ADDRESS) {
                // The picked place is read from the "serviceAddress" extra; the address shown
                // joins province, city, ad name, snippet and title with no separators.
                if (data != null && data.getExtras() != null && data.getExtras().getParcelable("serviceAddress") != null) {
                    selectPoiItem = data.getExtras().getParcelable("serviceAddress");
                    selectCity = data.getExtras().getString("selectCity");
                    selectCityId = data.getExtras().getString("selectCityId");
                    if (selectPoiItem != null) {
                        String address = selectPoiItem.getProvinceName() + selectPoiItem.getCityName() + selectPoiItem.getAdName() + selectPoiItem.getSnippet() + selectPoiItem.getTitle();
                        tv_door_address.setText(address);

                        // Only a new technician reloads default projects for the picked city;
                        // showTechProjects then replaces the rows in projectList if the server
                        // returns any.
                        if (t_id == 0) {
                            //按城市搜索该城市下所有的服务项目
                            mPresenter.loadTechProjects(selectPoiItem.getCityName());
                        }
                    }
                }
                //服务项目添加成功
            } else if (resultCode == Contants.INPUT_TECH_PROJECT) {
                if (data != null && data.getExtras() != null) {
                    int project_id = data.getIntExtra("project_id", 0);
                    String project_title = data.getStringExtra("project_title");
                    // project_id is the position sent by onItemClick; the new title is written
                    // into that row and the list is redrawn.
                    projectList.get(project_id).setTitle(project_title);
                    techniciansDetailsProjectAdapter.notifyDataSetChanged();
                }
            }
        }
        // Image results are handled apart from the block above. Request codes 20, 50 and 10003
        // read a path from the returned URI, while 10, 40 and 30 read the capture file under
        // CameraUtil.IMGPATH, with 30 only when data is present.
        if (resultCode == Activity.RESULT_OK) {

            //相册
            File file = null;
            if (requestCode == 20) {
                if (data != null) {
                    String path = CameraUtil.getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        file = new File(path);
                    }
                }
            } else if (requestCode == 50) {
                if (data != null) {
                    String path = CameraUtil.getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        file = new File(path);
                    }
                }
            } else if (requestCode == 40) {
                file = new File(CameraUtil.IMGPATH, CameraUtil.image_file_name);
            } else if (requestCode == 10) {
                //获取照相返回的数据
                file = new File(CameraUtil.IMGPATH, CameraUtil.image_file_name);
            } else if (requestCode == 30) {
                if (data != null) {
                    file = new File(CameraUtil.IMGPATH, CameraUtil.image_file_name);
                }
            } else if (requestCode == 10003) {
                String path = ImageUtil.getImagePath(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    file = new File(path);
                }
            }
            // The file must exist; it is then written into the slot remembered by selectImage,
            // which becomes a filled slot.
            if (file != null && file.exists()) {
                //用户头像/执照专用
                selectBean.setType(1);
                selectBean.setPath(file.getAbsolutePath());
                userImagesAdapter.notifyDataChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call made in initPresenter.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the image source sheet is showing, the back key dismisses it and the screen stays
            // open.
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

    @Override
    protected void initView() {
        et_tech_name.setFilters(Utils.createInputFilters(7));
        et_tech_nickname.setFilters(Utils.createInputFilters(7));

        //初始化性别选择器
        mSexList.add(resources.getString(R.string.man_str));
        mSexList.add(resources.getString(R.string.woman_str));
        mSexPikerView = new OptionsPickerView(this);
        mSexPikerView.setPicker(mSexList);
        mSexPikerView.setTitle(mContext.getResources().getString(R.string.select_sex));
        mSexPikerView.setCyclic(false);
        // The tag, not the text, is what saveTechnician sends: 1 for the first label and 2 for any
        // other choice.
        mSexPikerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //sex 1 man 2 woman
                //返回的分别是三个级别的选中位置
                String id_sex = mSexList.get(options1);
                if (id_sex.equals(resources.getString(R.string.man_str))) {
                    tv_tech_sex.setText(id_sex);
                    tv_tech_sex.setTag(1);
                } else {
                    tv_tech_sex.setText(id_sex);
                    tv_tech_sex.setTag(2);
                }
            }
        });
        //初始化年龄选择器
        for (int i = 18; i < 101; i++) {
            // Covers 18 to 100 inclusive; picker index 0 maps to "18" and the last index, 82, maps
            // to "100".
            mAgeList.add(i + "");
        }
        mAgePikerView = new OptionsPickerView(this);
        mAgePikerView.setPicker(mAgeList);
        mAgePikerView.setTitle(mContext.getResources().getString(R.string.addrss_add_select_age));
        mAgePikerView.setCyclic(false);
        mAgePikerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String id_age = mAgeList.get(options1);
                tv_tech_age.setText(id_age + "");
                tv_tech_age.setTag(id_age + "");
            }
        });
        loadDefaultProjects(1);
    }

    @OnClick({R.id.iv_back, R.id.rl_tech_sex, R.id.rl_tech_age, R.id.rl_merchant_address})
    public void onViewClicked(View view) {
        // Address, sex and age are ignored for a locked technician, while back always closes the
        // screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //选择常驻地点
            case R.id.rl_merchant_address:
                if (techData != null && techData.getIsCheck() == 1) {
                    return;
                }
                // Request code 0 is shared with the project editor; onActivityResult separates the
                // two by the result code SELECT_DETAILS_ADDRESS.
                Intent intent = new Intent(mContext, PoiKeywordSearchActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_tech_sex:
                if (techData != null && techData.getIsCheck() == 1) {
                    return;
                }
                InputMethodUtils.hideSoftInput(mContext, tv_tech_sex);
                mSexPikerView.show();
                break;
            case R.id.rl_tech_age:
                if (techData != null && techData.getIsCheck() == 1) {
                    return;
                }
                InputMethodUtils.hideSoftInput(mContext, tv_tech_age);
                mAgePikerView.show();
                break;
        }
    }

    @Override
    protected void initPresenter() {
        // Sets up resources, t_id, the presenter and the camera helper, which initView and the
        // later callbacks read.
        selectPicTag = 0;
        EventBus.getDefault().register(this);
        dataBean = APPApplication.getInstance().getUserData();
        //右上角按钮
        mTvSave = getRightTextView();
        mPresenter = new TechniciansDetailsThirdPresenter(this, mContext);
        initTitleBar();
        util = new CameraUtil(this);
        this.resources = mContext.getResources();
        // 接受intent传值
        t_id = getIntent().getIntExtra("t_id", 0);

        imgList.clear();
        mTvSave.setVisibility(View.VISIBLE);

        //补充添加图片占位
        if (imgList.size() < 6) {
            // Starting from an empty list, i runs from -1 to 4, so a new technician starts with
            // six empty picture slots.
            for (int i = imgList.size() - 1; i < maxImageLength - 2; i++) {
                UploadImgBean bean = new UploadImgBean();
                bean.setType(0);
                imgList.add(bean);
            }
        }

        // In edit mode the image adapter is created later in showTechnicianDetails, once the
        // technician's images are known.
        if (t_id == 0) {
            userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_user_img, 1, true);
            userImagesAdapter.setOnItemReceiveLinster(this);
            tf_user_img.setAdapter(userImagesAdapter);
        }
        if (t_id == 0) {
            setTitleText(mContext.getResources().getString(R.string.add_technician));
        } else {
            // Edit mode hides the phone and real-name rows; the phone is then neither checked nor
            // sent.
            ll_phone.setVisibility(View.GONE);
            line_phone.setVisibility(View.GONE);
            ll_tech_name.setVisibility(View.GONE);
            setTitleText(mContext.getResources().getString(R.string.edit_technician));
        }
        setToolbarOptions(false, false);

        //服务类型加载
        loadTypeList();

        if (typeList != null && typeList.size() > 0) {
            adapterType = new ProjectLabelTagAdapter(typeList, mContext, tv_user_type);
            tv_user_type.setAdapter(adapterType);
        }
    }

    @Override
    protected void initListener() {
        // Each tap runs saveTechnician, whose isCheck test is what stops a locked technician from
        // being saved.
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveTechnician();
            }
        });
    }

    @Override
    protected void initOther() {

    }
}
