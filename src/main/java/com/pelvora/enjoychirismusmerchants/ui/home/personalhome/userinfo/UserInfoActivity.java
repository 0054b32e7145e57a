/*
 * Lets a technician edit a profile: nickname, content text, et_user_wxcode, one type chosen from a
 * fixed list, and an image grid. At start-up the type list is read from the tech_type.json asset,
 * and the presenter loads the current profile, which showPersonalTech copies into the fields and
 * into imgList. Grid callbacks open a camera or album picker, and onActivityResult turns the
 * returned file into a new entry or a replaced one. Saving validates the fields and hands the
 * image paths to the presenter's uploadImages. saveUserInfo, a contract callback, sends the text
 * fields together with the map it is given.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.PersonalTechBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details.ProjectLabelBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details.ProjectLabelTagAdapter;
import com.pelvora.enjoychirismusmerchants.utils.CameraUtil;
import com.pelvora.enjoychirismusmerchants.utils.ImageUtil;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the presenter's view and as the image grid's listener.
 */
public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View, UserImagesAdapter.OnItemReceiveLinster {
    EditText et_user_nickname;
    EditText et_user_content;
    EditText et_user_wxcode;
    TagFlowLayout tf_user_img;
    TagFlowLayout tv_user_type;
    private UserInfoPresenter mPresenter;
    UserImagesAdapter userImagesAdapter;
    ProjectLabelTagAdapter adapterType;
    private boolean pauseTag = false;
    /**
     * Grid model shared with userImagesAdapter: type 1 entries hold image paths, and a type 0 add
     * tile is kept at the end while there is room.
     */
    private List<UploadImgBean> imgList = new ArrayList<>();
    private List<ProjectLabelBean> typeList = new ArrayList<>();
    /**
     * Six real images plus the add tile bring the list to 7, at which point onActivityResult drops
     * the add tile at index 6.
     */
    private int maxImageLength = 7;
    PersonalTechBean.DataBean dataBean;
    TextView mTvSave;

    private AlertView alertView;

    /**
     * Shows an action sheet offering camera or album; the sheet is kept in alertView so the back
     * key can close it.
     */
    private void showImageSourceDialog(OnItemClickListener dialogListener) {

        alertView = new AlertView("上传图片",
                null,
                "取消",
                null,
                new String[]{"拍照", "从相册中选择"},
                this,
                AlertView.Style.ActionSheet,
                dialogListener);
        alertView.show();
    }

    CameraUtil util;
    private Resources resources;

    /**
     * Fills typeList from the asset, turning each entry's id and type into an unselected
     * ProjectLabelBean; on malformed JSON the loop stops and typeList keeps whatever was parsed
     * before the error.
     */
    public void loadTypeList() {
        String json = Utils.readAsset("tech_type.json");
        typeList.clear();
        JSONArray jsonArray= null;
        try {
            jsonArray = new JSONArray(json);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                int id=jsonObject.getInt("id");
                String type=jsonObject.getString("type");
                ProjectLabelBean projectLabelBean=new ProjectLabelBean(id,type,false);
                typeList.add(projectLabelBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks each field in order and stops at the first problem with a toast: nickname, content,
     * et_user_wxcode, then at least one selected type.
     */
    public void submit(){
        String name=et_user_nickname.getText().toString().trim();
        String title=et_user_content.getText().toString().trim();

        if (TextUtils.isEmpty(name)){
            ToastUtils.showToast(UserInfoActivity.this,resources.getString(R.string.user_nickname_hit));
            return;
        }
        if (TextUtils.isEmpty(title)){
            ToastUtils.showToast(UserInfoActivity.this,resources.getString(R.string.user_content_hit));
            return;
        }
        if (TextUtils.isEmpty(et_user_wxcode.getText().toString().trim())){
            ToastUtils.showToast(UserInfoActivity.this,resources.getString(R.string.tech_wxcode_hit));
            return;
        }
        // The selected set holds positions in the flow layout, which are used as indexes into
        // typeList.
        Set<Integer> typeSet=tv_user_type.getSelectedList();
        if (typeSet.size()==0){
            ToastUtils.showToast(UserInfoActivity.this,resources.getString(R.string.user_type_tag_hit));
            return;
        }
        String content="";
        for (int i : typeSet) {
            content=content+typeList.get(i).getId();
        }

        List<String> imgs = new ArrayList<>();

        // An empty grid ends the submit silently, without a toast.
        if (imgList.size() <= 0) {
            return;
        }

        imgs.clear();
        // Only type 1 entries carry a path, so the add tile is left out.
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).getType()==1){
                imgs.add(imgList.get(i).getPath());
            }
        }

        // At least three real images are required; for example, two images plus the add tile give
        // imgs a size of 2, which produces only a toast.
        if (imgs.size()<3){
            ToastUtils.showToast(UserInfoActivity.this,resources.getString(R.string.add_img_hit3));
        }else {
            HashMap<String, Object> maps = new HashMap<>();
            maps.clear();
            // The loading dialog opened here is closed in onSaveResult or hideLoading.
            showLoadingDialog();
            mPresenter.uploadImages(0, imgs, maps);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_info_activity;
    }

    @Override
    protected void initData() {
        // Both the first load and onRefresh fetch the profile through the presenter.
        loadData(1);
    }

    @Override
    protected void initListener() {
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initView() {
        mPresenter = new UserInfoPresenter(this, mContext);
        initTitleBar();
        // The title bar's right text view serves as the save button and is wired in initListener.
        mTvSave = getRightTextView();
        mTvSave.setVisibility(View.VISIBLE);
        util = new CameraUtil(this);
        resources = mContext.getResources();

        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setTitleText(mContext.getResources().getString(R.string.edit_user_msg));
        setToolbarOptions(false,false);

        // typeList is filled and its adapter set here; showPersonalTech marks the saved selection
        // in this same list and refreshes adapterType.
        loadTypeList();
        if (typeList!=null && typeList.size()>0){
            adapterType=new ProjectLabelTagAdapter(typeList,mContext,tv_user_type);
            tv_user_type.setAdapter(adapterType);
        }
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void onRefresh() {
        loadData(1);
    }

    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
    }


    public void loadData(final int type) {
        mPresenter.loadPersonalTech();
    }

    /**
     * 移除图片
     */
    @Override
    public void removeItem(int position, UploadImgBean uploadImgBean) {
        // Removes the entry, then restores an add tile at the end when the last entry is a real
        // image and fewer than 6 remain; for example, 6 images with no add tile become 5 images
        // plus a new add tile.
        imgList.remove(position);
        if (imgList.get(imgList.size() - 1).getType() != 0 && imgList.size() < 6) {
            UploadImgBean bean = new UploadImgBean();
            bean.setType(0);
            imgList.add(bean);
        }

        // The adapter was built on this same imgList, so it must be told after every change.
        userImagesAdapter.notifyDataChanged();
    }

    @Override
    public void onSaveResult(BaseBean baseBean) {
        dismissLoadingDialog();
        // Code 0 counts as success: a MessageEvent with code 5 is posted before the screen closes,
        // and any other code shows the server's message.
        if (baseBean.getCode() == 0) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.edit_success));
            MessageEvent event = new MessageEvent("", 5);
            EventBus.getDefault().post(event);
            finish();
        } else {
            ToastUtils.showToast(mContext, baseBean.getMsg());
        }
    }

    @Override
    public void showPersonalTech(PersonalTechBean baseBean) {
        if (baseBean.getCode() == 0) {
            dataBean = baseBean.getData();
            et_user_nickname.setText(dataBean.getList().getTec().getNickname());
            et_user_content.setText(dataBean.getList().getTec().getContent());
            et_user_wxcode.setText(dataBean.getList().getTec().getWechaCode());
            // Each server image becomes a type 1 entry appended to imgList.
            List<String> tagData = dataBean.getList().getImgs();
            if (tagData != null && dataBean.getList().getImgs().size() > 0) {
                for (int i = 0; i < dataBean.getList().getImgs().size(); i++) {
                    UploadImgBean imgBean = new UploadImgBean();
                    imgBean.setPath(dataBean.getList().getImgs().get(i));
                    imgBean.setType(1);
                    imgList.add(imgBean);
                }
            }
            // With fewer than 6 images a trailing add tile is appended; with 6 or more, no add
            // tile is shown.
            if (imgList.size() < 6) {
                UploadImgBean bean1 = new UploadImgBean();
                bean1.setType(0);
                imgList.add(bean1);
            }
            // Type 1 makes the adapter label the first image, and true shows the add and delete
            // icons.
            userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_user_img, 1,true);
            userImagesAdapter.setOnItemReceiveLinster(this);
            tf_user_img.setAdapter(userImagesAdapter);

            // Marks the type whose id matches the saved appellation id as selected, then refreshes
            // the type tags.
            if (dataBean.getList().getTec().getAppellation()!=null){
                for (int i=0;i<typeList.size();i++){
                    if (typeList.get(i).getId()==dataBean.getList().getTec().getAppellation().getId()){
                        typeList.get(i).setSelectTag(true);
                    }
                }
            }
            adapterType.notifyDataChanged();
        }
    }

    /**
     * The entry the current picker was opened for; onActivityResult either inserts a new image
     * before the add tile or replaces this entry's path.
     */
    UploadImgBean selectBean;

    /**
     * 点击上传图片
     */
    @Override
    public void selectImage(UploadImgBean beans) {
        // Without storage permission only a toast is shown, and selectBean is left unchanged.
        if (!Utils.checkStoragePermission(UserInfoActivity.this)) {
            ToastUtils.showToast(UserInfoActivity.this, mContext.getResources().getString(R.string.no_permissions_pic));
        } else {
            selectBean = beans;
            showImageSourceDialog(new OnItemClickListener() {
                @Override
                public void onItemClick(Object item, int which) {
                    // Index 0 is the first button (camera) and 1 the album; any other index does
                    // nothing.
                    if (which == 0) {
                        util.openCamera();
                    } else if (which == 1) {

                        // APPApplication.mIsKitKat chooses between CameraUtil's two album entry
                        // points.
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

    /**
     * 图片选择返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code decides where the resulting file is found: from the returned Uri
        // through CameraUtil.getPath or ImageUtil.getImagePath, or as a fixed file under
        // CameraUtil.IMGPATH.
        if (resultCode == RESULT_OK) {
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
                    String filePath = CameraUtil.getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(filePath)) {
                        file = new File(filePath);
                    }
                }
            } else if (requestCode == 40) {
                file = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
            } else if (requestCode == 10) {
                file = new File(CameraUtil.IMGPATH, CameraUtil.image_file_name);
            } else if (requestCode == 30) {
                if (data != null) {
                    file = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
                }
            } else if (requestCode == 10003 && data != null) {
                String filePath = ImageUtil.getImagePath(UserInfoActivity.this, data.getData());
                if (!TextUtils.isEmpty(filePath)) {
                    file = new File(filePath);
                }
            }
            // Only a file that exists on disk changes the grid.
            if (file != null && file.exists()) {
                if (selectBean != null && selectBean.getType() == 0) {

                    UploadImgBean bean = new UploadImgBean();
                    bean.setType(1);
                    bean.setPath(file.getAbsolutePath());
                    // The new image goes just before the last entry, the add tile; for example, 3
                    // images plus the add tile (size 4) become images at 0 to 3 and the add tile
                    // at 4.
                    imgList.add(imgList.size() - 1, bean);

                    // Reaching 7 entries means 6 images plus the add tile, so the add tile at
                    // index 6 is removed, capping the grid at 6 images.
                    if (imgList.size() == maxImageLength) {
                        imgList.remove(maxImageLength - 1);
                    }
                } else if (selectBean != null) {
                    // Picking for a loaded image replaces its path in place.
                    selectBean.setPath(file.getAbsolutePath());
                }
                userImagesAdapter.notifyDataChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {//点击返回

                // While the image source sheet is showing, back dismisses it instead of leaving the
                // screen.
                if (alertView != null && alertView.isShowing()) {
                    alertView.dismiss();
                    return true;
                }

                return super.onKeyDown(keyCode, event);
            }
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
    protected void showMessage(String content) {
        super.showMessage(content);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void saveUserInfo(final HashMap<String, Object> maps) {

        // Reads the same fields that submit validated; maps comes from the caller and is passed to
        // submitPersonalInfo unchanged.
        String name=et_user_nickname.getText().toString().trim();
        String title=et_user_content.getText().toString().trim();
        String wxcode=et_user_wxcode.getText().toString().trim();

        String tag="";
        Set<Integer> typeSet=tv_user_type.getSelectedList();
        for (int i : typeSet) {
            tag=""+typeList.get(i).getId();
        }

        mPresenter.submitPersonalInfo(name,wxcode,title,tag,maps);
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog opened in submit.
        dismissLoadingDialog();
    }
}
