/*
 * Lets a merchant create or edit a service project by picking a category, a price and labels from
 * tag groups, entering a name and duration, choosing a picture and, for account type 3, choosing
 * technicians, then submitting. Loading is a chain: loadData asks the presenter for the option
 * lists, showContect builds the tag adapters and, for a nonzero p_id, requests the details that
 * showDetails uses to preselect tags and fill the fields. Saving is checked in saveProject. A
 * local picture path is uploaded first, and submission finishes in showUploadedImage with the
 * returned URL. A picture tag containing "http" goes straight to editProject. The image view's tag
 * holds the current picture path or URL.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.SelectTechniciansBean;
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsContectBean;
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsDetailsBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.tech.ProjectAddTechnicianActivity;
import com.pelvora.enjoychirismusmerchants.utils.CameraUtil;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.ImageUtil;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Presenter results come back through the contract View callbacks showContect, showDetails,
 * showUploadedImage and showResult, each running on this screen's state.
 */
public class ServiceItemsDetailsActivity extends BaseMvpActivity<ServiceItemsDetailsPresenter> implements ServiceItemsDetailsContract.View {

    @BindView( R.id.classTagTv )
    TagFlowLayout classTf;
    @BindView( R.id.labelTagTv )
    TagFlowLayout labelTf;
    @BindView( R.id.tf_project_details_price )
    TagFlowLayout tf_project_details_price;
    @BindView( R.id.et_project_details_name )
    EditText et_project_details_name;
    @BindView( R.id.et_project_details_time )
    EditText et_project_details_time;
    @BindView( R.id.project_img )
    ImageView project_img;

    @BindView( R.id.technician_recycleview )
    RecyclerView technician_recycleview;

    @BindView( R.id.to_door_can_tag )
    RadioButton to_door_can_tag;

    @BindView( R.id.ll_technicians )
    LinearLayout ll_technicians;

    @BindView( R.id.to_door_uncan_tag )
    RadioButton to_door_uncan_tag;
    @BindView( R.id.add_user_biao )
    ImageView add_user_biao;

    /**
     * Created in initView and used by the upload sheet to start the camera or album; the picked
     * image comes back through onActivityResult.
     */
    CameraUtil util;

    @BindView( R.id.ll_project_img )
    RelativeLayout ll_project_img;

    /**
     * Set in onPause and cleared in onResume; nothing else in this class reads it.
     */
    private boolean pauseTag = false;
    /**
     * Selection indexes reported by each TagFlowLayout are positions in these lists, so a list
     * must keep its order between adapter creation and saving.
     */
    private List<ProjectLabelBean> labelList = new ArrayList<>();
    private List<ProjectLabelBean> classList = new ArrayList<>();
    private List<ProjectLabelBean> priceList = new ArrayList<>();
    /**
     * Each adapter stays null while its list has only ever come back empty, which is why every use
     * below is null-checked.
     */
    ProjectLabelTagAdapter adapterLabel;
    ProjectLabelTagAdapter adapterClass;
    ProjectLabelTagAdapter adapterPrice;
    /**
     * Zero means a new project; any other value is the id of the project being edited, read from
     * the "p_id" extra.
     */
    private int p_id = 0;

    /**
     * Null until showDetails succeeds; an isCheck of 1 locks the form and blocks picture and
     * technician changes.
     */
    ServiceItemsDetailsBean.DataBean.ListBean listBean;
    private ServiceItemsDetailsPresenter mPresenter;
    TextView mTvSave;
    private Resources resources;
    private AlertView alertView;

    @OnClick( {R.id.ll_project_img, R.id.project_img, R.id.tv_add_tech, R.id.add_user_biao} )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_project_img:
            case R.id.project_img:
            case R.id.add_user_biao:
                // A new project has no listBean, so the check passes and the sheet opens; only a
                // loaded project with isCheck 1 stops here.
                if (null != listBean && listBean.getIsCheck() == 1) {
                    return;
                }

                // Without storage permission a toast explains why and no sheet is shown.
                if (!Utils.checkStoragePermission(ServiceItemsDetailsActivity.this)) {
                    ToastUtils.showToast(ServiceItemsDetailsActivity.this, mContext.getResources().getString(R.string.no_permissions_pic));
                    return;
                }
                showUploadSheet(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object object, int position) {
                        // Position 0 is the first sheet button and opens the camera, position 1
                        // opens the album; the cancel button matches neither and does nothing.
                        if (position == 0) {
                            util.openCamera();
                        } else if (position == 1) {
                            // The album is opened through a different CameraUtil method depending
                            // on the application's mIsKitKat flag.
                            if (APPApplication.mIsKitKat) {
                                util.openAlbumKitKat();
                            } else {
                                //接下来就是调起系统相册
                                util.openAlbum();
                            }
                        }
                    }
                });
                break;
            case R.id.tv_add_tech:
                if (null != listBean && listBean.getIsCheck() == 1) {
                    return;
                }

                Intent intent = new Intent( mContext, ProjectAddTechnicianActivity.class );
                // The picker returns under request code 0, which onActivityResult matches together
                // with Contants.SELECT_SERVICE_TECH.
                intent.putExtra( "type", "add" );

                // Only when editing as a type 3 account are the project's already-assigned
                // technicians handed to the picker; a new project opens it with no preselection.
                if (p_id != 0 && null != userDataBean && userDataBean.getType() == 3) {
                    if (null != listBean && null != listBean.getTech() && listBean.getTech().size() > 0) {
                        intent.putExtra( "selectTechId", (Serializable) listBean.getTech() );
                    }
                }
                startActivityForResult( intent, 0 );
                break;
        }
    }

    /**
     * Kept in a field so that onKeyDown can close the sheet on back instead of leaving the screen.
     */
    private void showUploadSheet(OnItemClickListener listener) {
        alertView = new AlertView("上传图片", null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                ServiceItemsDetailsActivity.this,
                AlertView.Style.ActionSheet, listener);
        alertView.show();
    }


    private LoginBean.DataBean userDataBean;
    ServiceItemsDetailsTechAdapter serviceItemsDetailsTechAdapter;
    /**
     * This same list instance is given to the technician adapter in initView, so it is cleared and
     * refilled in place, never replaced, followed by notifyDataSetChanged.
     */
    List<SelectTechniciansBean> selectTech = new ArrayList<>();

    @Override
    protected void initView() {
        mPresenter = new ServiceItemsDetailsPresenter(this, mContext);
        initTitleBar();
        // Read before the title is set because the title switches between the add and edit strings
        // on it.
        p_id = getIntent().getIntExtra( "p_id", 0 );
        mTvSave = getRightTextView();
        mTvSave.setVisibility( View.VISIBLE );


        util = new CameraUtil( this );

        resources = mContext.getResources();

        setTitleText( p_id == 0 ? resources.getString( R.string.add_project ) : resources.getString( R.string.edit_project ) );
        setToolbarOptions( false,false );

        userDataBean = APPApplication.getInstance().getUserData();

        // Type 3 accounts see and fill the technician row; for other accounts the row is hidden
        // and the technician adapter is never created.
        if (null != userDataBean && userDataBean.getType() == 3) {
            ll_technicians.setVisibility( View.VISIBLE );
            serviceItemsDetailsTechAdapter = new ServiceItemsDetailsTechAdapter( mContext );

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager( mContext );
            linearLayoutManager.setOrientation( LinearLayoutManager.HORIZONTAL );
            technician_recycleview.setLayoutManager( linearLayoutManager );


            technician_recycleview.setAdapter( serviceItemsDetailsTechAdapter );
            serviceItemsDetailsTechAdapter.setData( selectTech );

        } else {
            ll_technicians.setVisibility( View.GONE );
        }

    }

    @Override
    protected void initListener() {
        mTvSave.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProject();
            }
        } );
    }


    /**
     * Checks run in this order: name, price, duration, picture, technicians (type 3 only),
     * category, labels; the first failure shows its hint toast and stops without a request.
     */
    public void saveProject() {

        String project_name = et_project_details_name.getText().toString().trim();

        if (TextUtils.isEmpty( project_name )) {
            String string = resources.getString( R.string.project_details_name_hit );
            ToastUtils.showToast( this, string );
            return;
        }

        Set<Integer> selectedList3 = tf_project_details_price.getSelectedList();

        if (selectedList3.size() == 0) {
            String string = resources.getString( R.string.project_details_price_hit2 );
            ToastUtils.showToast( this, string );
            return;
        }

        String project_price = "";

        // If one price is selected this yields its title; if several were, the one visited last
        // wins.
        for (Integer integer : selectedList3) {
            project_price = "" + priceList.get( integer ).getTitle();
        }

        String time = et_project_details_time.getText().toString().trim();

        if (TextUtils.isEmpty( time )) {
            String string = resources.getString( R.string.project_details_time_hit );
            ToastUtils.showToast( this, string );
            return;
        }

        // A missing or empty tag means no picture has been loaded from the server or picked
        // locally.
        if (project_img.getTag() == null || TextUtils.isEmpty( project_img.getTag().toString() )) {
            String string = resources.getString( R.string.project_details_pic_hit );
            ToastUtils.showToast( this, string );
            return;
        }

        String projectImg = project_img.getTag().toString();

        String technician_ids = "";

        if (null != userDataBean && userDataBean.getType() == 3) {
            if (null == selectTech || selectTech.size() == 0) {
                String string = resources.getString( R.string.project_details_technician_hit );
                ToastUtils.showToast( this, string );
                return;
            }

            // Ids are joined with a trailing comma, so technicians 3 and 7 give "3,7,".
            for (SelectTechniciansBean techniciansBean : selectTech) {
                technician_ids += techniciansBean.getId() + ",";
            }
        }

        Set<Integer> selectedList = classTf.getSelectedList();

        if (selectedList.size() == 0) {
            String string = resources.getString( R.string.project_details_category_hit );
            ToastUtils.showToast( this, string );
            return;
        }

        String classId = "";
        // As with price, a single selected category gives its id; with several, the last one
        // visited is used.
        for (Integer integer : selectedList) {
            classId = "" + classList.get( integer ).getId();
        }

        String labelIds = "";

        Set<Integer> selectedList1 = labelTf.getSelectedList();

        if (selectedList1.size() == 0) {
            String string = resources.getString( R.string.project_details_position_hit );
            ToastUtils.showToast( this, string );
            return;
        }

        // Label ids are joined the same way, e.g. labels 4 and 9 give "4,9,".
        for (Integer integer : selectedList1) {
            labelIds += labelList.get( integer ).getId() + ",";
        }


        // 1 when the "can" button is checked, 2 in every other case, including neither button
        // checked.
        int to_door = to_door_can_tag.isChecked() ? 1 : 2;

        // An "http" tag is the server picture that showDetails loaded and that was not changed, so
        // no upload is needed; that path only submits when p_id is nonzero. A local path is
        // uploaded first and the presenter continues through showUploadedImage.
        if (TextUtils.isEmpty( projectImg ) || projectImg.indexOf( "http" ) != -1) {
            if (p_id != 0) {
                mPresenter.editProject( p_id + "", technician_ids, project_name, project_price + "", time, projectImg, classId, labelIds, to_door );
            }
        } else {
            showLoadingDialog();
            mPresenter.uploadImage( projectImg );
        }

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showDetails(ServiceItemsDetailsBean body) {
        // Any nonzero code leaves the form as it was.
        if (body.getCode() == 0) {
            listBean = body.getData().getList();
            if (null != userDataBean && userDataBean.getType() == 3) {

                // Server technicians are copied into SelectTechniciansBean entries (id, job
                // number, image); an empty or missing list keeps the current selection.
                if (null != listBean.getTech() && listBean.getTech().size() > 0) {
                    selectTech.clear();
                    for (ServiceItemsDetailsBean.DataBean.ListBean.TechBean techBean : listBean.getTech()) {

                        SelectTechniciansBean bean = new SelectTechniciansBean();
                        bean.setId( techBean.getId() );
                        bean.setJobNumber( techBean.getJobNumber() );
                        bean.setImg( techBean.getImg() );

                        selectTech.add( bean );
                    }
                    serviceItemsDetailsTechAdapter.notifyDataSetChanged();
                }
            }

            // 显示不可操作页面
            if (null != listBean && listBean.getIsCheck() == 1) {
                // Locked mode: the save button shows the examine text, text fields and radio
                // buttons are disabled, tag groups are told not to accept taps, and the add icon
                // is hidden.
                mTvSave.setText( mContext.getResources().getString(R.string.examine) );

                et_project_details_name.setFocusable(false);// 否可以获取焦点
                et_project_details_name.setFocusableInTouchMode(false);// 按钮是否可被触屏模式下触摸
                et_project_details_name.setEnabled(false);// 按钮是否有效

                et_project_details_time.setFocusable(false);
                et_project_details_time.setFocusableInTouchMode(false);
                et_project_details_time.setEnabled(false);

                to_door_can_tag.setFocusable(false);
                to_door_can_tag.setFocusableInTouchMode(false);
                to_door_can_tag.setEnabled(false);

                to_door_uncan_tag.setFocusable(false);
                to_door_uncan_tag.setFocusableInTouchMode(false);
                to_door_uncan_tag.setEnabled(false);

                // The tag flags are set on both branches so that a refresh of an unlocked project
                // turns tag selection back on.
                if (null != adapterLabel) adapterLabel.setRealTag( false );
                if (null != adapterClass) adapterClass.setRealTag( false );
                if (null != adapterPrice) adapterPrice.setRealTag( false );

                add_user_biao.setVisibility( View.GONE );
            } else {
                if (null != adapterLabel) adapterLabel.setRealTag( true );
                if (null != adapterClass) adapterClass.setRealTag( true );
                if (null != adapterPrice) adapterPrice.setRealTag( true );
            }


            // 类别
            for (int i = 0; i < classList.size(); i++) {
                if (classList.get( i ).getId() == listBean.getProjectClassId()) {
                    classList.get( i ).setSelectTag( true );
                }
            }
            // 刷新类别组件
            if (null != adapterClass) adapterClass.notifyDataChanged();


            // 标签
            if (!TextUtils.isEmpty( listBean.getLabelIds() )) {
                // Ids are compared as strings, so "4,9" marks the labels with ids 4 and 9;
                // String.split drops the empty entry after a trailing comma.
                String[] split = listBean.getLabelIds().split( "," );
                for (int i = 0; i < labelList.size(); i++) {
                    for (int i1 = 0; i1 < split.length; i1++) {
                        if ((labelList.get( i ).getId() + "").equals( split[i1] )) {
                            labelList.get( i ).setSelectTag( true );
                        }
                    }
                }
                // 刷新标签组件
                if (null != adapterLabel) adapterLabel.notifyDataChanged();
            }

            if (!TextUtils.isEmpty( listBean.getProjectImg() )) {
                GlideUtils.loadImage( mContext, project_img, listBean.getProjectImg(), 5 );
                // Storing the server URL in the tag lets saveProject recognise an unchanged
                // picture by its "http" prefix and skip the upload.
                project_img.setTag( listBean.getProjectImg() );
            }

            et_project_details_name.setText( listBean.getTitle() );

            for (int i = 0; i < priceList.size(); i++) {
                // Price titles were made from numbers in showContect, so they parse back to double
                // and compare numerically, e.g. title "88.0" matches a price of 88.
                if (Double.parseDouble( priceList.get( i ).getTitle() ) == listBean.getPrice()) {
                    priceList.get( i ).setSelectTag( true );
                }
            }
            // 刷新价格组件
            if (null != adapterPrice) adapterPrice.notifyDataChanged();

            et_project_details_time.setText( listBean.getServiceTime() + "" );

            // A spot value of 1 checks the "can" button; any other value checks the other one.
            RadioButton btn = listBean.getSpot() == 1 ? to_door_can_tag : to_door_uncan_tag;
            btn.setChecked( true );

        }

    }

    /**
     * 保存项目
     */
    @Override
    public void showUploadedImage(String img_url) {

        // Rebuilds the same request fields as saveProject from the current form, without checking
        // them again, and uses the uploaded URL in place of the local picture path; p_id decides
        // add versus edit.
        String project_name = et_project_details_name.getText().toString().trim();
        String project_price = "";

        Set<Integer> selectedList3 = tf_project_details_price.getSelectedList();

        for (Integer integer : selectedList3) {
            project_price = "" + priceList.get( integer ).getTitle();
        }

        String time = et_project_details_time.getText().toString().trim();
        String technician_ids = "";

        if (null != userDataBean && userDataBean.getType() == 3) {
            for (SelectTechniciansBean techniciansBean : selectTech) {
                technician_ids += techniciansBean.getId() + ",";
            }
        }


        Set<Integer> selectedList = classTf.getSelectedList();
        String classId = "";
        for (Integer integer : selectedList) {
            classId = "" + classList.get( integer ).getId();
        }

        String labelIds = "";

        Set<Integer> selectedList1 = labelTf.getSelectedList();


        for (Integer integer : selectedList1) {
            labelIds += labelList.get( integer ).getId() + ",";
        }

        int to_door = to_door_can_tag.isChecked() ? 1 : 2;

        if (p_id == 0) {
            mPresenter.addProject( technician_ids, project_name, project_price + "", time, img_url, classId, labelIds, to_door );
        } else {
            mPresenter.editProject( p_id + "", technician_ids, project_name, project_price + "", time, img_url, classId, labelIds, to_door );
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog that saveProject opened before the upload.
        dismissLoadingDialog();
    }

    @Override
    protected void showMessage(String msg) {
        super.showMessage( msg );
    }


    /**
     * The argument is not used; both loadData and onRefresh start with the option lists, and the
     * details follow from showContect.
     */
    public void requestDetails(int p_id) {
        mPresenter.loadContect();
    }

    @Override
    public void showResult(BaseBean body) {

        // The toast text depends on add versus edit mode, then the screen closes.
        ToastUtils.showToast( mContext, p_id == 0 ? mContext.getResources().getString( R.string.add_project_success ) : mContext.getResources().getString( R.string.edit_project_success ) );

        finish();
    }

    @Override
    protected void loadData() {
        requestDetails( 1 );
    }

    @Override
    protected void onRefresh() {
        requestDetails( 1 );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_items_details_activity;
    }

    @Override
    public void showContect(ServiceItemsContectBean body) {

        if (body.getCode() == 0) {
            // Clearing first keeps a refresh from duplicating entries.
            classList.clear();
            labelList.clear();
            priceList.clear();
            if (body.getData().getClassList() != null && body.getData().getClassList().size() > 0) {
                for (int i = 0; i < body.getData().getClassList().size(); i++) {

                    ProjectLabelBean projectLabelBean = new ProjectLabelBean(body.getData().getClassList().get( i ).getId(), body.getData().getClassList().get( i ).getTitle(), false);
                    classList.add( projectLabelBean );
                }
            }


            if (body.getData().getLabelList() != null && body.getData().getLabelList().size() > 0) {
                for (int i = 0; i < body.getData().getLabelList().size(); i++) {

                    ProjectLabelBean projectLabelBean = new ProjectLabelBean(body.getData().getLabelList().get( i ).getId(), body.getData().getLabelList().get( i ).getLabelName(), false);
                    labelList.add( projectLabelBean );
                }
            }


            if (body.getData().getPriceList() != null && body.getData().getPriceList().size() > 0) {
                for (int i = 0; i < body.getData().getPriceList().size(); i++) {

                    // The numeric price becomes the tag title, which showDetails parses back and
                    // saving sends as project_price.
                    ProjectLabelBean projectLabelBean = new ProjectLabelBean(body.getData().getPriceList().get( i ).getId(), body.getData().getPriceList().get( i ).getPrice() + "", false);
                    priceList.add( projectLabelBean );
                }
            }

            // An adapter is created only for a non-empty list; otherwise any adapter from an
            // earlier load stays attached.
            if (classList != null && classList.size() > 0) {
                adapterClass = new ProjectLabelTagAdapter( classList, mContext, classTf );
                classTf.setAdapter( adapterClass );
            }

            if (priceList != null && priceList.size() > 0) {
                adapterPrice = new ProjectLabelTagAdapter( priceList, mContext, tf_project_details_price );
                tf_project_details_price.setAdapter( adapterPrice );
            }

            if (labelList != null && labelList.size() > 0) {
                adapterLabel = new ProjectLabelTagAdapter( labelList, mContext, labelTf );
                labelTf.setAdapter( adapterLabel );
            }

        }

        // Details are requested whenever editing, even if the option response code was nonzero, so
        // the form fields still fill.
        if (p_id != 0) {
            mPresenter.loadDetails( p_id );
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Only a non-empty picker result replaces the technician list; an empty or missing result
        // keeps the previous choice.
        if (requestCode == 0 && resultCode == Contants.SELECT_SERVICE_TECH) {
            if (null != data) {
                if (null != data.getExtras()) {
                    // The picker's list is converted into SelectTechniciansBean entries carrying
                    // id, job number and image, the same fields showDetails copies.
                    List<TechniciansListBean.DataBean.ListBean> selectTechId = (List<TechniciansListBean.DataBean.ListBean>) data.getExtras().getSerializable( "selectTechId" );

                    if (null != selectTechId && selectTechId.size() > 0) {
                        selectTech.clear();
                        for (TechniciansListBean.DataBean.ListBean listBean : selectTechId) {
                            SelectTechniciansBean bean = new SelectTechniciansBean();
                            bean.setId( listBean.getId() );
                            bean.setJobNumber( listBean.getJobNumber() );
                            bean.setImg( listBean.getImg() );

                            selectTech.add( bean );
                        }
                        serviceItemsDetailsTechAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // -1 is Activity.RESULT_OK; the request code decides where the chosen or captured image
        // file is found.
        if (resultCode == -1) {
            int from = requestCode;
            File outputImage = null;
            // Request codes 20 and 50 resolve the picked content URI to a file path through
            // CameraUtil.getPath; an empty path leaves no file.
            if (from == 20) {
                //选择照片
                if (data != null) {
                    String picturePath = CameraUtil.getPath( getApplicationContext(), data.getData() );
                    if (!TextUtils.isEmpty( picturePath )) {
                        outputImage = new File( picturePath );
                    }
                }
            } else if (from == 50) {
                //选择照片 新的
                if (data != null) {
                    String picturePath = CameraUtil.getPath( getApplicationContext(), data.getData() );
                    if (!TextUtils.isEmpty( picturePath )) {
                        outputImage = new File( picturePath );
                    }
                }
            } else if (from == 40) {
                //拍照不裁剪
                outputImage = new File( CameraUtil.IMGPATH, "tmp_faceImage.jpeg" );
            } else if (from == 10) {
                //调用相机拍照
                outputImage = new File( CameraUtil.IMGPATH, CameraUtil.image_file_name );
            } else if (from == 30) {
                //裁剪后
                if (data != null) {
                    outputImage = new File( CameraUtil.IMGPATH, "tmp_faceImage.jpeg" );
                }
            } else if (from == 10003) {
                // This code resolves the path through ImageUtil instead of CameraUtil.
                String picturePath = ImageUtil.getImagePath( ServiceItemsDetailsActivity.this, data.getData() );
                if (!TextUtils.isEmpty( picturePath )) {
                    outputImage = new File( picturePath );
                }
            }

            // Only an existing file is shown and stored as an absolute path in the tag; having no
            // "http", it makes saveProject upload before submitting.
            if (outputImage != null) {
                if (outputImage.exists()) {
                    GlideUtils.loadImage( mContext, project_img, outputImage.getAbsolutePath(), 5 );
                    project_img.setTag( outputImage.getAbsolutePath() );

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

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes an open upload sheet and consumes the key; otherwise normal
                // back handling applies.
                if (null != alertView && alertView.isShowing()) {
                    alertView.dismiss();
                    return true;
                } else {
                    return super.onKeyDown( keyCode, event );
                }
        }

        return super.onKeyDown( keyCode, event );
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the pause flag; no other code here depends on it.
        if (pauseTag) {
            pauseTag = false;
        }
    }
}
