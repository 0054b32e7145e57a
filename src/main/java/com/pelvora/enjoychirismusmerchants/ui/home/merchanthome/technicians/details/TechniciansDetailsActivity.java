/*
 * Runs the screen for adding a technician or editing an existing one, picking the mode from the
 * integer "t_id" extra, where 0 means add. In add mode the first page (ll_one) collects sex, job
 * number, WeChat code, nickname, description, one type tag and grid photos, and Next switches to a
 * second page (ll_two) for identity name, number, phone, SMS code and three single images.
 * submitReview uploads all images through the presenter, and showUploadResult then sends the save.
 * In edit mode loadDetails fills the form through showTechnicianDetails, and the title-bar save
 * runs saveTechnician. imgList and selectPicTag are shared by the click handlers, the adapter
 * callbacks and onActivityResult, which decides which image slot a camera or album result fills.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.bigkoo.alertview.OnItemClickListener;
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
import com.pelvora.enjoychirismusmerchants.utils.CameraUtil;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.ImageUtil;
import com.pelvora.enjoychirismusmerchants.utils.InputMethodUtils;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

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

public class TechniciansDetailsActivity extends BaseMvpActivity<TechniciansDetailsPresenter> implements TechniciansDetailsContract.View, UserImagesAdapter.OnItemReceiveLinster {
    /**
     * Set to true in onPause and back to false in onResume; no other method here reads it.
     */
    private boolean pauseTag;
    /**
     * Login data taken from the application in initPresenter. showUploadResult reads its IM user
     * from it, and selectImage tests it for null.
     */
    private LoginBean.DataBean dataBean;
    @BindView(R.id.etxt_phone)
    EditText etxtPhone;
    @BindView(R.id.etxt_pwd)
    EditText etxtPwd;
    @BindView(R.id.getyanzhengma)
    TextView getyanzhengma;
    @BindView(R.id.qualifications_img)
    ImageView qualifications_img;
    @BindView(R.id.et_id_name)
    EditText et_id_name;
    @BindView(R.id.et_id_num)
    EditText et_id_num;
    @BindView(R.id.iv_upload_num_one)
    ImageView iv_upload_num_one;
    @BindView(R.id.iv_upload_num_two)
    ImageView iv_upload_num_two;

    @BindView(R.id.tf_user_img)
    TagFlowLayout tf_user_img;
    @BindView(R.id.tv_tech_sex)
    TextView tv_tech_sex;
    @BindView(R.id.et_tech_number)
    EditText et_tech_number;
    @BindView(R.id.et_tech_nickname)
    EditText et_tech_nickname;
    @BindView(R.id.et_tech_wxcode)
    EditText et_tech_wxcode;
    @BindView(R.id.et_tech_msg)
    EditText et_tech_msg;
    @BindView(R.id.tv_user_type)
    TagFlowLayout tv_user_type;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * The title bar's right-hand text view, assigned in initPresenter. It is shown only in edit
     * mode, runs saveTechnician, and shows the examine text once the record has isCheck 1.
     */
    TextView mTvSave;

    UserImagesAdapter userImagesAdapter;
    /**
     * Photo-grid entries: type 1 carries an image path, local or from the server, and type 0 is
     * the "add" tile. When the type 0 tile is present it is kept as the last entry so new photos
     * can be inserted before it.
     */
    private List<UploadImgBean> imgList = new ArrayList<>();
    ProjectLabelTagAdapter adapterType;
    private List<ProjectLabelBean> typeList = new ArrayList<>();
    /**
     * Used only as a trim limit in onActivityResult. With 5 photos plus the add tile (6 entries),
     * adding a photo makes 7 entries, so index 6 (the add tile) is removed, leaving 6 photos and
     * no add tile.
     */
    private int maxImageLength = 7;//可以选择的最大图片数量

    private TechniciansDetailsPresenter mPresenter;
    private com.bigkoo.pickerview.OptionsPickerView mSexPikerView;
    private ArrayList<String> mSexList = new ArrayList<>();
    TechniciansDetailsBean.DataBean techData;
    /**
     * 0 selects add mode; any other value is the record to load and update.
     */
    private int t_id = 0;//技师id
    private com.bigkoo.alertview.AlertView alertView;
    /**
     * 1 and 2 are the two identity images, 3 is the qualifications image, and 4 (or any other
     * value) routes the result to the photo grid through selectBean.
     */
    private int selectPicTag = 0;//选择的哪一张图片
    CameraUtil util;
    /**
     * The grid tile last tapped in selectImage. A type 0 tile means a new photo is inserted;
     * otherwise the tile's path is replaced.
     */
    UploadImgBean selectBean;
    /**
     * 60 means no countdown is running, and only then does the get-code button send a request.
     * mCountHandler lowers it once per second and resets it to 60 at the end.
     */
    private int countSeconds = 60;
    private Resources resources;

    /**
     * Handles every bound click. Only the successful Next path and the back button on the second
     * page use break, so only they reach the scroll-to-top at the end; every other case returns.
     */
    @OnClick({R.id.btn_next, R.id.iv_back, R.id.btn_submit_review, R.id.getyanzhengma, R.id.lv_upload_num_one, R.id.iv_upload_num_one, R.id.lv_upload_num_two, R.id.iv_upload_num_two, R.id.qualifications_img, R.id.rl_tech_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The tag may hold an Integer (from the picker) or a String (from loaded details),
                // so it is checked through toString.
                if (tv_tech_sex.getTag() == null || TextUtils.isEmpty(tv_tech_sex.getTag().toString())) {
                    ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.choice_user_sex_hit));
                    return;
                }

                String sex = tv_tech_sex.getTag().toString().trim();
                if (TextUtils.isEmpty(et_tech_number.getText().toString().trim())) {
                    ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.tech_number_hit));
                    return;
                }

                String techNumber = et_tech_number.getText().toString().trim();
                if (TextUtils.isEmpty(et_tech_wxcode.getText().toString().trim())) {
                    ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.tech_wxcode_hit));
                    return;
                }
                String wxcode = et_tech_wxcode.getText().toString().trim();
                if (TextUtils.isEmpty(et_tech_nickname.getText().toString().trim())) {
                    ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.input_user_nickname_hit));
                    return;
                }

                String nickname = et_tech_nickname.getText().toString().trim();
                if (TextUtils.isEmpty(et_tech_msg.getText().toString().trim())) {
                    ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.tech_content_title_toast));
                    return;
                }
                String msg = et_tech_msg.getText().toString().trim();
                // The set holds positions into typeList, not type ids.
                Set<Integer> selectedList = tv_user_type.getSelectedList();
                if (selectedList.size() == 0) {
                    ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.user_type_tag_hit));
                    return;
                }
                String typeNumId = "";
                // After the loop, typeNumId holds the id of whichever selected position the set
                // yields last.
                for (int num : selectedList) {
                    typeNumId = "" + typeList.get(num).getId();
                }

                // The count includes the add tile, so three photos plus the tile (4 entries) pass,
                // while three photos alone do not.
                if (imgList.size() < 4) {
                    ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.add_img_hit3));
                    return;
                }
                // The page change is a visibility swap only; the first page's values stay in their
                // views for submitReview and showUploadResult to read later.
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                // On the second page, back returns to the first page and falls through to the
                // scroll reset instead of closing the screen.
                if (ll_two.getVisibility() == View.VISIBLE) {
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.GONE);
                    break;
                }

                finish();
                return;
            case R.id.btn_submit_review:
                submitReview();
                return;
            case R.id.getyanzhengma:
                // While a countdown runs, countSeconds is below 60, so the request is refused with
                // a toast.
                if (countSeconds == 60) {
                    sendVerifyCode(etxtPhone.getText().toString());
                } else {
                    Toast.makeText(TechniciansDetailsActivity.this, resources.getString(R.string.login_no_repeat_send_code), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case R.id.qualifications_img:
                if (!Utils.checkStoragePermission(this)) {
                    ToastUtils.showToast(TechniciansDetailsActivity.this, mContext.getResources().getString(R.string.no_permissions_pic));
                    return;
                } else {
                    // The slot must be recorded before the chooser opens, because onActivityResult
                    // reads selectPicTag when the camera or album returns.
                    selectPicTag = 3;
                    showUploadChoice(new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position 0 is the "take photo" button and position 1 the album
                            // button, matching the item order in showUploadChoice; Cancel triggers
                            // neither.
                            if (0 == position) {
                                util.openCamera();
                            } else if (1 == position) {
                                // The album is opened by one of two CameraUtil methods, chosen by
                                // the application-wide mIsKitKat flag.
                                if (APPApplication.mIsKitKat) {
                                    util.openAlbumKitKat();
                                } else {
                                    util.openAlbum();
                                }
                            }
                        }
                    });
                }
                return;
            case R.id.lv_upload_num_one:
            case R.id.iv_upload_num_one:
                if (!Utils.checkStoragePermission(this)) {
                    ToastUtils.showToast(TechniciansDetailsActivity.this, mContext.getResources().getString(R.string.no_permissions_pic));
                    return;
                } else {
                    selectPicTag = 1;
                    showUploadChoice(new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (0 == position) {
                                util.openCamera();
                            } else if (1 == position) {
                                if (APPApplication.mIsKitKat) {
                                    util.openAlbumKitKat();
                                } else {
                                    util.openAlbum();
                                }
                            }
                        }
                    });
                }
                return;
            case R.id.lv_upload_num_two:
            case R.id.iv_upload_num_two:
                if (!Utils.checkStoragePermission(this)) {
                    ToastUtils.showToast(TechniciansDetailsActivity.this, mContext.getResources().getString(R.string.no_permissions_pic));
                    return;
                } else {
                    selectPicTag = 2;
                    showUploadChoice(new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (0 == position) {
                                util.openCamera();
                            } else if (1 == position) {
                                if (APPApplication.mIsKitKat) {
                                    util.openAlbumKitKat();
                                } else {
                                    util.openAlbum();
                                }
                            }
                        }
                    });
                }
                return;
            case R.id.rl_tech_sex:
                // The keyboard is hidden before the sex picker is shown.
                InputMethodUtils.hideSoftInput(mContext, tv_tech_sex);
                mSexPikerView.show();
                return;
            default:
                return;
        }

        // Reached only through break, so the page that has just become visible starts at the top.
        scrollview.scrollTo(0, 0);
    }

    /**
     * Builds an action sheet with a Cancel button and two items, camera first and album second. It
     * is kept in alertView so onKeyDown can close it with the back key.
     */
    private void showUploadChoice(OnItemClickListener listener) {
        alertView = new com.bigkoo.alertview.AlertView("上传图片", null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                this, com.bigkoo.alertview.AlertView.Style
                .ActionSheet, listener);
        alertView.show();
    }


    /**
     * The presenter is called only for numbers that pass Utils.isPhoneNumber. The countdown
     * starts later, in showSubmitResult.
     */
    private void sendVerifyCode(String phoneStr) {

        if (!Utils.isPhoneNumber(phoneStr)) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.login_input_correct_phone));
            return;
        }

        mPresenter.sendSmsCode(phoneStr);
    }

    @Override
    protected int getLayoutId() {
        // This layout supplies every view bound above, including both page containers.
        return R.layout.technicians_details_activity;
    }

    @Override
    protected void initOther() {

    }

    /**
     * Relies on resources already being set by initPresenter. The sex tag is stored as Integer 1 or 2
     * here but as a String in showTechnicianDetails; both give "1" or "2" through toString, which
     * is all the readers use.
     */
    @Override
    protected void loadData() {
        // The index order fixes the picker positions: man at 0, woman at 1.
        mSexList.add(resources.getString(R.string.man_str));
        mSexList.add(resources.getString(R.string.woman_str));

        mSexPikerView = new com.bigkoo.pickerview.OptionsPickerView(TechniciansDetailsActivity.this);
        mSexPikerView.setPicker(mSexList);
        mSexPikerView.setTitle(mContext.getResources().getString(R.string.select_sex));
        mSexPikerView.setCyclic(false);

        mSexPikerView.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String text = mSexList.get(options1);
                // The tag is chosen by comparing text, so picking the man string stores 1 and any
                // other entry stores 2.
                if (text.equals(resources.getString(R.string.man_str))) {
                    tv_tech_sex.setText(text);
                    tv_tech_sex.setTag(1);
                } else {
                    tv_tech_sex.setText(text);
                    tv_tech_sex.setTag(2);
                }
            }
        });

        // The argument is not read; the request is made only in edit mode, and its result arrives
        // in showTechnicianDetails.
        loadDetails(1);
    }


    @Override
    protected void initListener() {
        // mTvSave is assigned in initPresenter, so this must run after it.
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveTechnician();
            }
        });
    }


    @Override
    protected void initPresenter() {
        // Starts with no image slot chosen, which routes results to the grid branch in
        // onActivityResult.
        selectPicTag = 0;
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);//注册
        dataBean = APPApplication.getInstance().getUserData();
        mTvSave = getRightTextView();
        mPresenter = new TechniciansDetailsPresenter(this, mContext);
        initTitleBar();
        util = new CameraUtil(this);
        // Fields assigned below this point, and anything that reads resources, depend on this
        // line, including the pickers in loadData and every validation toast.
        resources = mContext.getResources();
        t_id = getIntent().getIntExtra("t_id", 0);
        imgList.clear();
        // In add mode the grid starts with only the add tile and is editable. In edit mode no grid
        // adapter exists until showTechnicianDetails builds one, and Next is hidden so only the
        // title-bar save is offered.
        if (t_id == 0) {
            UploadImgBean model = new UploadImgBean();
            model.setType(0);
            imgList.add(model);
            userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_user_img, 1, true);
            userImagesAdapter.setOnItemReceiveLinster(this);
            tf_user_img.setAdapter(userImagesAdapter);
            setTitleText(mContext.getResources().getString(R.string.add_technician));
        } else {
            btn_next.setVisibility(View.GONE);
            mTvSave.setVisibility(View.VISIBLE);
            setTitleText(mContext.getResources().getString(R.string.edit_technician));
        }
        setToolbarOptions(false, false);

        // The type tags are loaded from the asset file before the adapter is built. If nothing
        // parses, adapterType stays null.
        loadTypeList();
        if (typeList != null && typeList.size() > 0) {
            adapterType = new ProjectLabelTagAdapter(typeList, mContext, tv_user_type);
            tv_user_type.setAdapter(adapterType);
        }


    }

    /**
     * Fills typeList from an asset holding a JSON array of objects with an int "id" and a string
     * "type", each starting unselected. A JSONException is caught after the failing element, so
     * entries parsed before it stay in the list.
     */
    public void loadTypeList() {
        String jsonData = Utils.readAsset("tech_type.json");
        typeList.clear();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int id = jsonObject.getInt("id");
                String type = jsonObject.getString("type");

                ProjectLabelBean bean = new ProjectLabelBean(id, type, false);
                typeList.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Validates the second page field by field in screen order and stops with a toast at the first
     * gap, then uploads the identity images and the grid photos in one batch. The first page is
     * not checked again here. The upload's result is handled in showUploadResult.
     */
    public void submitReview() {
        if (TextUtils.isEmpty(et_id_name.getText().toString().trim())) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.input_name_hit));
            return;
        }
        String idName = et_id_name.getText().toString().trim();

        if (TextUtils.isEmpty(et_id_num.getText().toString().trim())) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.input_idnum_hit));
            return;
        }
        String idNum = et_id_num.getText().toString().trim();

        if (TextUtils.isEmpty(etxtPhone.getText().toString().trim())) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.login_input_phone));
            return;
        }
        String mobile = etxtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(etxtPwd.getText().toString().trim())) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.login_input_code));
            return;
        }
        String smsCode = etxtPwd.getText().toString().trim();

        // An identity image counts as chosen only once onActivityResult has stored its absolute
        // path in the view's tag.
        if (qualifications_img.getTag() == null || TextUtils.isEmpty(qualifications_img.getTag().toString())) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.upload_id_three_hit));
            return;
        }
        String qualificationsImg = qualifications_img.getTag().toString();

        if (iv_upload_num_one.getTag() == null || TextUtils.isEmpty(iv_upload_num_one.getTag().toString())) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.upload_id_one_hit));
            return;
        }
        String imgOne = iv_upload_num_one.getTag().toString();

        if (iv_upload_num_two.getTag() == null || TextUtils.isEmpty(iv_upload_num_two.getTag().toString())) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.upload_id_tow_hit));
            return;
        }
        String imgtwo = iv_upload_num_two.getTag().toString();

        String sex = tv_tech_sex.getTag().toString().trim();

        String techNumber = et_tech_number.getText().toString().trim();

        String nickname = et_tech_nickname.getText().toString().trim();


        String msg = et_tech_msg.getText().toString().trim();

        Set<Integer> selectedList = tv_user_type.getSelectedList();
        String typeNumId = "";
        if (selectedList.size() > 0) {
            for (int num : selectedList) {
                typeNumId = "" + typeList.get(num).getId();
            }
        }

        // With an empty imgList nothing is uploaded and no loading dialog appears, so the tap does
        // nothing.
        if (imgList.size() > 0) {
            showLoadingDialog();
            List<String> images = new ArrayList<>();
            images.clear();

            // Each insert goes to index 0, so the list ends as [qualifications, identity one,
            // identity two]. The grid photos follow from index 3.
            images.add(0, imgtwo);
            images.add(0, imgOne);
            images.add(0, qualificationsImg);

            for (int i = 0; i < imgList.size(); i++) {
                // The add tile (type 0) has no path and is skipped.
                if (imgList.get(i).getType() == 1) {
                    images.add(imgList.get(i).getPath());
                }
            }

            // The map passed to the presenter starts empty.
            HashMap<String, Object> params = new HashMap<>();
            params.clear();
            mPresenter.uploadIdentityImages(0, images, params);
        }
    }

    /**
     * Saves edits from the title bar. It applies the same first-page checks as Next, but counts
     * only type 1 photos, so the add tile does not help reach the minimum. For example, two photos
     * plus the add tile give images.size() == 2 and a toast.
     */
    public void saveTechnician() {
        if (tv_tech_sex.getTag() == null || TextUtils.isEmpty(tv_tech_sex.getTag().toString())) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.choice_user_sex_hit));
            return;
        }

        String sex = tv_tech_sex.getTag().toString().trim();

        if (TextUtils.isEmpty(et_tech_number.getText().toString().trim())) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.tech_number_hit));
            return;
        }
        String techNumber = et_tech_number.getText().toString().trim();

        if (TextUtils.isEmpty(et_tech_wxcode.getText().toString().trim())) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.tech_wxcode_hit));
            return;
        }

        String wxcode = et_tech_wxcode.getText().toString().trim();
        if (TextUtils.isEmpty(et_tech_nickname.getText().toString().trim())) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.input_user_nickname_hit));
            return;
        }
        String nickname = et_tech_nickname.getText().toString().trim();
        if (TextUtils.isEmpty(et_tech_msg.getText().toString().trim())) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.tech_content_title_toast));
            return;
        }
        String msg = et_tech_msg.getText().toString().trim();

        Set<Integer> selectedList = tv_user_type.getSelectedList();
        if (selectedList.size() == 0) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.user_type_tag_hit));
            return;
        }
        String typeNumId = "";
        for (int num : selectedList) {
            typeNumId = "" + typeList.get(num).getId();
        }

        List<String> images = new ArrayList<>();

        // An empty list returns with no toast at all.
        if (imgList.size() == 0) {
            return;
        } else {
            images.clear();
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).getType() == 1) {
                    images.add(imgList.get(i).getPath());
                }
            }

            if (images.size() < 3) {
                ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.add_img_hit3));
                return;
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        params.clear();
        // The dialog is closed by hideLoading or showSaveResult.
        showLoadingDialog();
        mPresenter.uploadPictures(0, images, params);
    }

    /**
     * Only edit mode makes the request; the argument is not read.
     */
    public void loadDetails(int is_spike) {
        if (t_id != 0) {
            mPresenter.loadTechnicianDetails(t_id);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void showMessage(String msg) {
        super.showMessage(msg);
    }

    @Override
    public void showTechnicianDetails(TechniciansDetailsBean info) {
        // Any code other than 0 is ignored, leaving the form empty.
        if (info.getCode() == 0) {
            techData = info.getData();

            tv_tech_sex.setText(techData.getSexH());
            // The tag is stored as a String here, which is enough because every reader calls
            // toString.
            tv_tech_sex.setTag(techData.getSex() + "");

            et_tech_number.setText(techData.getJobNumber());
            et_tech_nickname.setText(techData.getNickname());
            et_tech_wxcode.setText(techData.getWechaCode());
            et_tech_msg.setText(techData.getContent());

            imgList.clear();

            // The main image goes first, followed by the comma-separated list. For example, img
            // "a.jpg" and imgList "b.jpg,c.jpg" give three type 1 entries in that order.
            if (!TextUtils.isEmpty(techData.getImg())) {
                UploadImgBean bean = new UploadImgBean();
                bean.setPath(techData.getImg());
                bean.setType(1);
                imgList.add(bean);
            }

            if (!TextUtils.isEmpty(techData.getImgList())) {
                String[] arr = techData.getImgList().split(",");
                for (int i = 0; i < arr.length; i++) {
                    UploadImgBean bean = new UploadImgBean();
                    bean.setPath(arr[i]);
                    bean.setType(1);
                    imgList.add(bean);
                }
            }
            // The add tile is appended only while there are fewer than 6 entries and the record is
            // not isCheck 1, so a checked record shows no add tile.
            if (imgList.size() < 6 && (techData == null || techData.getIsCheck() != 1)) {
                UploadImgBean model = new UploadImgBean();
                model.setType(0);
                imgList.add(model);
            }

            // The last adapter argument is false for checked records and true otherwise, which
            // matches the editable flag used in add mode.
            if (techData != null && techData.getIsCheck() == 1) {
                userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_user_img, 1, false);
            } else {
                userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_user_img, 1, true);
            }
            userImagesAdapter.setOnItemReceiveLinster(this);
            tf_user_img.setAdapter(userImagesAdapter);


            // Marks the tag whose id equals the record's appellation. notifyDataChanged then
            // redraws the tag layout with that selection.
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).getId() == techData.getAppellation()) {
                    typeList.get(i).setSelectTag(true);
                }

            }
            adapterType.notifyDataChanged();

            // For checked records only the job number, nickname and WeChat code are locked. Sex,
            // description and type stay editable.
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

    @Override
    public void showSubmitResult(BaseBean info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows 60 briefly; the immediate message right after it changes the label to 59.
                getyanzhengma.setText(countSeconds + "");
                mCountHandler.removeMessages(0);
                mCountHandler.sendEmptyMessage(0);
            }
        });

    }

    @Override
    public void showSaveResult(BaseBean info) {
        dismissLoadingDialog();
        if (info.getCode() == 0) {
            if (t_id == 0) {
                MessageEvent messageEvent = new MessageEvent("", 5);
                EventBus.getDefault().post(messageEvent);
                ToastUtils.showToast(mContext, "添加技师成功");
            } else {
                ToastUtils.showToast(mContext, "修改技师成功");
            }
            finish();

        } else {
            ToastUtils.showToast(mContext, info.getMsg());
        }
    }

    /**
     * Called after the add-mode upload. It reads the form fields again at this point, so edits
     * made during the upload are what get saved. It needs the login data from initPresenter to be
     * non-null.
     */
    @Override
    public void showUploadResult(HashMap<String, Object> arrRet) {
        String idName = et_id_name.getText().toString().trim();

        String idNum = et_id_num.getText().toString().trim();

        String mobile = etxtPhone.getText().toString().trim();
        String smsCode = etxtPwd.getText().toString().trim();

        String sex = tv_tech_sex.getTag().toString().trim();

        String techNumber = et_tech_number.getText().toString().trim();

        String nickname = et_tech_nickname.getText().toString().trim();


        String msg = et_tech_msg.getText().toString().trim();

        String wxcode = et_tech_wxcode.getText().toString().trim();

        // Only the id of the last position the selected set yields is sent.
        String typeNumId = "";
        Set<Integer> selectedList = tv_user_type.getSelectedList();
        if (selectedList.size() > 0) {
            for (int num : selectedList) {
                typeNumId = "" + typeList.get(num).getId();

            }
        }

        // Sends both pages' values together with the upload result map and the IM user from the
        // login data.
        mPresenter.saveTechnicianWithName(sex, techNumber, wxcode, nickname, msg, typeNumId, idName, idNum, mobile, smsCode, dataBean.getUserdata().getImUser(), arrRet);

    }

    @Override
    public void showEditResult(HashMap<String, Object> arr) {

    }

    @Override
    public void showDeleteResult(HashMap<String, Object> arr) {
        String sex = tv_tech_sex.getTag().toString().trim();
        String sexH = tv_tech_sex.getText().toString().trim();

        String techNumber = et_tech_number.getText().toString().trim();

        String nickname = et_tech_nickname.getText().toString().trim();


        String msg = et_tech_msg.getText().toString().trim();

        String wxcode = et_tech_wxcode.getText().toString().trim();

        Set<Integer> selectedList = tv_user_type.getSelectedList();
        if (selectedList.size() == 0) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, resources.getString(R.string.user_type_tag_hit));
            return;
        }
        String typeNumId = "";
        for (int num : selectedList) {
            typeNumId = "" + typeList.get(num).getId();
        }

        mPresenter.updateTechnicianProfile(t_id, nickname, sex, sexH, techNumber, wxcode, msg, typeNumId, arr);
    }

    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Cancelled or failed results leave every image slot unchanged.
        if (resultCode == RESULT_OK) {
            File file = null;
            // Codes 20 and 50 resolve the returned URI, and 40, 30 and 10 read fixed files under
            // CameraUtil.IMGPATH. 20, 50 and 10003 skip an empty path.
            if (20 == requestCode) {
                if (null != data) {
                    String filePath = CameraUtil.getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(filePath)) {
                        file = new File(filePath);
                    }
                }
            } else if (50 == requestCode) {
                if (null != data) {
                    String filePath = CameraUtil
                            .getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(filePath)) {
                        file = new File(filePath);
                    }
                }
            } else if (40 == requestCode) {
                file = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
            } else if (10 == requestCode) {
                file = new File(CameraUtil.IMGPATH, CameraUtil.image_file_name);
            } else if (30 == requestCode) {
                if (null != data) {
                    file = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
                }
            } else if (10003 == requestCode) {
                String filePath;
                filePath = ImageUtil.getImagePath(TechniciansDetailsActivity.this, data.getData());
                if (!TextUtils.isEmpty(filePath)) {
                    file = new File(filePath);
                }
            }

            // A file that does not exist on disk, or a code not listed above, leaves every slot as
            // it was.
            if (null != file && file.exists()) {

                if (selectPicTag == 1) {
                    GlideUtils.loadImage(mContext
                            , iv_upload_num_one
                            , file.getAbsolutePath()
                            , 5);
                    // The path stored in the tag is what submitReview checks and uploads.
                    iv_upload_num_one.setTag(file.getAbsolutePath());
                } else if (selectPicTag == 2) {
                    GlideUtils.loadImage(mContext
                            , iv_upload_num_two
                            , file.getAbsolutePath()
                            , 5);
                    iv_upload_num_two.setTag(file.getAbsolutePath());
                } else if (selectPicTag == 3) {
                    GlideUtils.loadImage(mContext
                            , qualifications_img
                            , file.getAbsolutePath()
                            , 5);
                    qualifications_img.setTag(file.getAbsolutePath());
                } else {
                    // A new photo is inserted just before the add tile. For example, [p1, p2, +]
                    // has size 3, so the photo goes to index 2, giving [p1, p2, new, +].
                    if (selectBean != null && selectBean.getType() == 0) {
                        UploadImgBean model = new UploadImgBean();
                        model.setType(1);
                        model.setPath(file.getAbsolutePath());
                        imgList.add(imgList.size() - 1, model);

                        // Reaching seven entries drops the add tile at index 6, so the grid holds
                        // at most six photos.
                        if (imgList.size() == maxImageLength) {
                            imgList.remove(maxImageLength - 1);
                        }
                    } else {
                        // Tapping an existing photo replaces its path in place, and the list size
                        // stays the same.
                        selectBean.setPath(file.getAbsolutePath());
                    }
                    userImagesAdapter.notifyDataChanged();
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued countdown messages keeps the handler from updating the button text after
        // the screen is destroyed.
        EventBus.getDefault().unregister(this);
        if (mCountHandler != null) {
            mCountHandler.removeMessages(0);
        }
    }

    @Override
    public void removeItem(int position, UploadImgBean imgPath) {
        imgList.remove(position);
        if (imgList.get(imgList.size() - 1).getType() != 0&&imgList.size()<6) {
            UploadImgBean bean = new UploadImgBean();
            bean.setType(0);
            imgList.add(bean);
        }
        userImagesAdapter.notifyDataChanged();

    }

    @Override
    public void selectImage(UploadImgBean imgPath) {
        // Photos of a checked record cannot be changed.
        if (dataBean != null && techData != null && techData.getIsCheck() == 1) {
            return;
        }
        selectBean = imgPath;
        if (!Utils.checkStoragePermission(this)) {
            ToastUtils.showToast(TechniciansDetailsActivity.this, mContext.getResources().getString(R.string.no_permissions_pic));
            return;
        } else {
            // Value 4 sends the result to the grid branch of onActivityResult, where selectBean
            // decides between insert and replace.
            selectPicTag = 4;
            showUploadChoice(new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (0 == position) {
                        util.openCamera();
                    } else if (1 == position) {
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

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (ll_two.getVisibility() == View.VISIBLE) {
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.GONE);
                scrollview.scrollTo(0, 0);
            } else {
                finish();
            }

            return true;
        } else {
            return super.onKeyUp(keyCode, event);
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
     * Each message 0 lowers countSeconds, shows it, and schedules the next message one second
     * later. Started at 60, the first message shows 59; the sixtieth, about 59 seconds in, reaches
     * 0, and the next one resets the count to 60 and shows the get-again text, which allows a new
     * request. A Handler made with no looper is bound to the creating thread, here the main
     * thread, so these view updates run there.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (countSeconds > 0) {

                countSeconds = countSeconds - 1;
                getyanzhengma.setText(resources.getString(R.string.login_count_down) + countSeconds);
                mCountHandler.sendEmptyMessageDelayed(0, 1000);

            } else {

                countSeconds = 60;
                getyanzhengma.setText(resources.getString(R.string.login_again_get_code));

            }
        }
    };
}
