/*
 * Screen for editing a technician's nickname and photos. initData seeds the nickname from the
 * logged-in user, shows six blank photo slots and asks the presenter to load saved info; it relies
 * on mPresenter, which initView creates. showTechInfo rebuilds the slot list from the server reply
 * and locks the name and photos when isCheck is 1. Tapping a slot stores it in selectBean, and
 * onActivityResult writes the chosen file into it. Saving hands the filled paths to the
 * presenter's upload chain, which calls back submitWithImages and then onTechEdited.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techmsg;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.SelfSupportTechBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo.UploadImgBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo.UserImagesAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfSupportTechDetailsActivity extends BaseMvpActivity<SelfSupportTechDetailsPresenter> implements SelfSupportTechDetailsContract.View, UserImagesAdapter.OnItemReceiveLinster {


    TagFlowLayout tf_user_img;
    EditText et_name;
    TextView btn_save;


    private SelfSupportTechDetailsPresenter mPresenter;
    private Resources resources;
    private int colorWhite = 0;
    private AlertView alertView;
    UserImagesAdapter userImagesAdapter;
    LoginBean.DataBean user;
    //数据
    private List<UploadImgBean> imgList = new ArrayList<>();
    /**
     * Only read as maxImageLength - 2 = 5, the loop bound that pads the slot list to six entries.
     */
    private int maxImageLength = 7;
    private int width = 0;
    CameraUtil util;

    /**
     * The slot tapped last; it is an element of imgList, so when onActivityResult writes the file
     * into it the adapter sees the change on refresh.
     */
    UploadImgBean selectBean;

    /**
     * 上传图片的选择器
     */
    private void showPhotoDialog(OnItemClickListener itemListener) {
        alertView = new AlertView("上传图片", null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                this, AlertView.Style.ActionSheet, itemListener);

        alertView.show();
    }


    /**
     * 删除选中的某一张图片
     */
    @Override
    public void removeItem(int position, UploadImgBean uploadImgBean) {
        // Empties the slot in place instead of removing it, so the list keeps its length; type 0
        // marks it blank, and blank slots are skipped when saving.
        uploadImgBean.setPath("");
        uploadImgBean.setType(0);
        userImagesAdapter.notifyDataChanged();
    }

    SelfSupportTechBean.DataBean selfData;
    SelfSupportTechBean.DataBean.TechinfoBean techinfoBean;

    public void showTechInfo(SelfSupportTechBean selfSupportTechBean) {
        // Any non-zero code leaves the current slots and adapter untouched.
        if (selfSupportTechBean.getCode() == 0) {
            selfData=selfSupportTechBean.getData();
             if (selfData!=null){
              techinfoBean = selfData.getTechinfo();
                // isCheck of 1 locks the screen: the name cannot be edited and the button text
                // changes; selectImage and onViewClicked test the same flag.
                if (techinfoBean!=null&&techinfoBean.getIsCheck()==1){
                    et_name.setFocusable(false);
                    et_name.setFocusableInTouchMode(false);
                    et_name.setEnabled(false);
                    btn_save.setText(R.string.examine);
                }else{
                    et_name.setFocusable(true);
                    et_name.setFocusableInTouchMode(true);
                    et_name.setEnabled(true);
                    btn_save.setText(R.string.save);
                }
                if (techinfoBean!=null) {
                    et_name.setText(techinfoBean.getNickname());
                }
                // Rebuilt from scratch so the blanks added in initData don't remain; the head
                // image goes first, then each extra image, all as type 1 (filled).
                imgList.clear();
                if (techinfoBean!=null&&!TextUtils.isEmpty(techinfoBean.getImg())){
                    UploadImgBean uploadImgBean=new UploadImgBean();
                    uploadImgBean.setPath(techinfoBean.getImg());
                    uploadImgBean.setType(1);
                    imgList.add(uploadImgBean);
                }
                if (selfData.getTechimageinfo()!=null&&selfData.getTechimageinfo().size()>0){
                    for (int i=0;i<selfData.getTechimageinfo().size();i++){
                        UploadImgBean uploadImgBean=new UploadImgBean();
                        uploadImgBean.setPath(selfData.getTechimageinfo().get(i).getTImgUrl());
                        uploadImgBean.setType(1);
                        imgList.add(uploadImgBean);
                    }
                }
                // Pads to six entries: with two images i runs from 1 to 4, adding four blanks. Six
                // or more images add nothing, and a locked record gets no blanks at all.
                if (imgList.size() < 6) {
                     if (techinfoBean==null||techinfoBean.getIsCheck()!=1) {
                         for (int i = imgList.size() - 1; i < maxImageLength - 2; i++) {
                             UploadImgBean uploadImgBean = new UploadImgBean();
                             uploadImgBean.setType(0);
                             imgList.add(uploadImgBean);
                         }
                     }
                }
                 // A new adapter replaces the one from initData, so the listener has to be set on
                 // it again; the two branches differ only in the last argument.
                 if (techinfoBean!=null&&techinfoBean.getIsCheck()==1) {
                     userImagesAdapter =new UserImagesAdapter(imgList, mContext, tf_user_img, 1, false);
                 } else{
                     userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_user_img, 1, true);                }
                userImagesAdapter.setOnItemReceiveLinster(this);
                userImagesAdapter.notifyDataChanged();

                tf_user_img.setAdapter(userImagesAdapter);
            }
        }
    }

    /**
     * 选择图片的时候先选择对应位置，方便上传时获取
     */
    @Override
    public void selectImage(UploadImgBean uploadImgBean) {
        // Taps are ignored while locked. The slot is recorded before the picker opens so
        // onActivityResult knows where the file belongs.
        if (techinfoBean==null||techinfoBean.getIsCheck()!=1) {
            this.selectBean = uploadImgBean;
            // Without storage permission only a toast is shown; no permission request is made
            // here.
            if (!Utils.checkStoragePermission(this)) {
                ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_pic));
            } else {
                showPhotoDialog(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Positions follow the order of the button array in showPhotoDialog.
                        if (position == 0) {//拍照
                            util.openCamera();
                        } else if (position == 1) {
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
    }


    @Override
    public void submitWithImages(HashMap<String, Object> params) {
        // 上传修改,调用修改昵称的接口
        String nickname = et_name.getText().toString().trim();
        mPresenter.submitTechInfo(nickname, params);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onTechEdited(BaseBean bbs) {
        dismissLoadingDialog();
                // Code 0 posts a MessageEvent carrying 5 to EventBus subscribers and closes the
                // screen; any other code shows the server message and stays open.
                if (bbs.getCode() == 0) {
                    MessageEvent event = new MessageEvent("", 5);
                    EventBus.getDefault().post(event);
                    ToastUtils.showToast(mContext, "修改技师成功");
                    finish();
                } else {
                    ToastUtils.showToast(mContext, bbs.getMsg());
                }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void handleData(MessageEvent messageEvent) {
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.self_support_details_activity;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picks change nothing. Codes 20, 50 and 10003
        // resolve the returned Uri to a path, 10 and 40 read a fixed file under
        // CameraUtil.IMGPATH, and 30 does so only when data is non-null.
        if (resultCode == -1){
            File tmp = null;
            if (requestCode == 20) {
                if (null != data) {
                    Uri uri_image = data.getData();
                    String str_path = CameraUtil.getPath(getApplicationContext(), uri_image);
                    if (!TextUtils.isEmpty(str_path)) {
                        tmp = new File(str_path);
                    }
                }
            } else if (requestCode == 50) {
                if (null != data) {
                    Uri fileUri = data.getData();
                    String imagePath = CameraUtil.getPath(getApplicationContext(), fileUri);// 从系统表中查询指定Uri对应的照片
                    if (!TextUtils.isEmpty(imagePath)) {
                        tmp = new File(imagePath);
                    }
                }
            } else if (requestCode == 40) {
                tmp = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
            } else if (requestCode == 10) {
                tmp = new File(CameraUtil.IMGPATH,CameraUtil.image_file_name);
            } else if (requestCode == 30) {
                if (null != data) {
                    tmp = new File(CameraUtil.IMGPATH,"tmp_faceImage.jpeg");
                }
            } else if (requestCode == 10003) {
                String path = ImageUtil.getImagePath(this, data.getData());
                if (!TextUtils.isEmpty(path)){
                    tmp = new File(path);
                }
            }
            // Only a file that exists on disk fills the slot; type 1 marks it for upload on save.
            if (tmp != null && tmp.exists()&&selectBean!=null){
                selectBean.setType(1);
                selectBean.setPath(tmp.getAbsolutePath());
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
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes the photo sheet if it is showing and consumes the key;
                // otherwise normal back handling runs.
                if (alertView != null && alertView.isShowing()) {
                    alertView.dismiss();
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:// 发表发布
                if (techinfoBean!=null&&techinfoBean.getIsCheck() == 1) {
                    ToastUtils.showToast(this, resources.getString(R.string.state_toast));
                } else {
                    // A nickname is required before any upload starts.
                    if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                        //信息发不完整
                        ToastUtils.showToast(this, resources.getString(R.string.input_user_nickname_hit));
                        return;
                    }
                    // Collects paths of filled slots in list order; the first becomes img in the
                    // presenter's chain and the rest go into imglist.
                    List<String> imageTemp = new ArrayList<>();
                    if (imgList.size() > 0) {
                        imageTemp.clear();
                        for (int i = 0; i < imgList.size(); i++) {
                            if (imgList.get(i).getType() == 1)
                                imageTemp.add(imgList.get(i).getPath());
                        }
                        // At least three images are required; for example a head image plus one
                        // extra gives two and only shows a hint.
                        if (imageTemp.size() >= 3) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.clear();
                            // The dialog is closed by hideLoading or onTechEdited when the chain
                            // ends or an upload fails.
                            showLoadingDialog();
                            // Starting at index 0 makes the presenter reset its accumulated
                            // imglist string.
                            mPresenter.uploadImages(0, imageTemp, params);
                        } else {
                            ToastUtils.showToast(this, resources.getString(R.string.add_img_hit3));
                        }
                    } else {
                        ToastUtils.showToast(this, resources.getString(R.string.add_img_hit3));
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        colorWhite = mContext.getResources().getColor(R.color.white);
        user = APPApplication.getInstance().getUserData();
        // Shown until loadTechInfo returns; showTechInfo then replaces it with the server nickname
        // when techinfo is present.
        if (user != null && !TextUtils.isEmpty(user.getUserdata().getNickName())) {
            et_name.setText(user.getUserdata().getNickName());
        }
        // imgList is empty here, so i runs from -1 to 4 and six blank slots are added.
        if (imgList.size() < 6) {
            for (int i = imgList.size() - 1; i < maxImageLength - 2; i++) {
                UploadImgBean uploadImgBean = new UploadImgBean();
                uploadImgBean.setType(0);
                imgList.add(uploadImgBean);
            }
        }
        userImagesAdapter = new UserImagesAdapter(imgList, mContext, tf_user_img, 1, true);
        userImagesAdapter.setOnItemReceiveLinster(this);
        tf_user_img.setAdapter(userImagesAdapter);

        // The reply arrives later and rebuilds imgList and the adapter through showTechInfo.
        mPresenter.loadTechInfo();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_title)
                .statusBarColor(android.R.color.white)
                .fitsSystemWindows(false)
                .titleBarMarginTop(R.id.rl_title)
                .init();
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        width = APPApplication.getScreenWidth(mContext);
        util = new CameraUtil(this);
        resources = mContext.getResources();
        // The presenter attaches this activity as its view; initData later calls loadTechInfo on
        // it.
        mPresenter = new SelfSupportTechDetailsPresenter(this, mContext);
        setTitle(resources.getString(R.string.tech_edit_msg));
        initTitleBar();
    }
}
