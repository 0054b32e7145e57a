/*
 * Lets a user edit one technician service project. initView reads project_id from the launching
 * Intent, loadData asks the presenter for that project's details, and showProjectDetail fills the
 * name, duration, price, status and tip views. Duration and price are chosen from a bottom popup
 * wheel whose options come from the loaded details. Each TextView's tag keeps the raw chosen
 * value, while its text shows the value with a unit. saveProject checks the inputs and sends them
 * through the presenter, and onProjectEdited closes the screen on success. The popup and its views
 * are held in static fields shared by all instances and are released in onDestroy.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techserviceproject;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechServiceProjectBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansServiceProjectDetailsBean;
import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;
import com.pelvora.enjoychirismusmerchants.utils.InputMethodUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//编辑技师服务项目
public class ModifyTechniciansProjectActivity extends BaseMvpActivity<TechServiceProjectPresenter> implements TechServiceProjectContract.View {
    /**
     * Created in initView, so initView must run before loadData or saveProject use it.
     */
    TechServiceProjectPresenter mPresenter;
    EditText et_project_details_name;
    /**
     * Shows the duration with its unit for display; saveProject reads the tag, which holds the raw
     * duration value.
     */
    TextView et_project_details_time;
    /**
     * Shows the price with its unit; as with the duration view, the tag carries the value that is
     * sent.
     */
    TextView et_project_details_price;
    TextView tv_project_details_statue;
    TextView bt_save;
    /**
     * Used only as the anchor view whose window the options popup is shown over.
     */
    RelativeLayout ll_content;
    /**
     * Checked means status 1 (enabled) and unchecked means 0, both when loading and when saving.
     */
    CheckBox cb_select;
    LinearLayout ll_tip;
    TextView tv_tip_title;
    TextView tv_tip_content;

    /**
     * Falls back to 0 when the Intent has no "project_id" extra.
     */
    private int project_id;
    private String project_title;
    private String project_time;
    private String project_price;
    /**
     * Null until showProjectDetail receives a success code. The picker lists come from it, so a
     * picker opened before then stays empty.
     */
    TechniciansServiceProjectDetailsBean.DataBean dataBean;
    /**
     * 选项选择器
     */
    public static com.bigkoo.pickerview.view.WheelOptions wheelOptions;

    /**
     * Built on the first showOptionsPicker call and reused after that. A non-null value means
     * contentView, tvBtn, tv_title, wheelOptions and mOptionsItems all exist too.
     */
    public static PopupWindow popupWindow;
    public static TextView tvBtn;//确定按钮
    public static TextView tv_title;
    private static View contentView;
    /**
     * Display strings for the picker currently open. They are index-aligned with the time list or
     * price list, so a wheel position maps straight back to a raw value.
     */
    public static ArrayList<String> mOptionsItems;

    @Override
    protected void initExtra() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.modify_technicians_project_activity;
    }

    @Override
    protected void initView() {
        initTitleBar();
        setTitleText(mContext.getResources().getString(R.string.user_tech_edit_project));
        mPresenter = new TechServiceProjectPresenter(this,mContext);
        project_id = getIntent().getIntExtra("project_id", 0);
        et_project_details_name.setFilters(Utils.createInputFilters(7));
    }

    @Override
    protected void initListener() {
        cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the status label in step with the checkbox when the user toggles it.
                tv_project_details_statue.setText(isChecked ? R.string.enabled : R.string.not_enabled);
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.loadProjectDetail(project_id);
    }

    /**
     * Receives clicks forwarded by the view binding. Duration opens the picker with type 1 and
     * price with type 2, both anchored on ll_content.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                InputMethodUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.bt_save://保存项目
                saveProject();
                break;
            case R.id.et_project_details_time://设置项目时长
                showOptionsPicker(this, 1, ll_content);
                break;
            case R.id.et_project_details_price://设置项目价格
                showOptionsPicker(this, 2, ll_content);
                break;
        }
    }


    @Override
    public void showProjectList(TechServiceProjectBean bean) {

    }

    @Override
    public void showProjectDetail(TechniciansServiceProjectDetailsBean bean) {
        // On a nonzero code the views are left unchanged and no message is shown.
        if (bean.getCode() == 0) {
            dataBean = bean.getData();
            et_project_details_name.setText(dataBean.getTitle());//项目名称
            // For example, a serviceTime of 60 shows 60 followed by the minute string, and the tag
            // holds 60 itself rather than text.
            et_project_details_time.setText(dataBean.getServiceTime() + mContext.getResources().getString(R.string.minute));//服务时长
            et_project_details_time.setTag(dataBean.getServiceTime());//服务时长

            et_project_details_price.setText(dataBean.getPrice() + mContext.getResources().getString(R.string.element));//服务价格
            et_project_details_price.setTag(dataBean.getPrice());//服务价格

            //1启用，0不启用
            if (dataBean.getIsStatus() == 1) {
                cb_select.setChecked(true);
                tv_project_details_statue.setText(R.string.enabled);//状态
            } else {
                cb_select.setChecked(false);
                tv_project_details_statue.setText(R.string.not_enabled);//状态
            }

            // The tip block is shown only when a title is present; the content is shown as it is,
            // even if empty.
            if (!TextUtils.isEmpty(dataBean.getTipsTitle())) {
                ll_tip.setVisibility(View.VISIBLE);
                tv_tip_title.setText(dataBean.getTipsTitle());
                tv_tip_content.setText(dataBean.getTipsContent());
            } else {
                ll_tip.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onProjectEdited(BaseBean dataBean) {
        // On success, shows the submit_review text and closes. On failure, shows the server's
        // message and keeps the form open so the user can retry.
        if (dataBean.getCode() == 0) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.submit_review));
            this.finish();
        } else {
            ToastUtils.showToast(mContext, dataBean.getMsg());
        }
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    protected void onDestroy() {
        // Cleans up only when the shared popup was inflated with this activity as its context, so
        // a popup owned by another instance is left alone. Nulling every static makes the next
        // showOptionsPicker build everything again.
        if (popupWindow != null && contentView != null && contentView.getContext() == this) {
            popupWindow.dismiss();
            popupWindow = null;
            contentView = null;
            tvBtn = null;
            tv_title = null;
            wheelOptions = null;
            mOptionsItems = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hides the soft keyboard before the default back handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodUtils.hideSoftInput(this);
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Static, so state lives in the shared fields. Each call refills mOptionsItems for the given
     * type (1 for duration, anything else for price), rebinds the confirm button and shows the
     * popup at the bottom of v's window.
     */
    public static void showOptionsPicker(final ModifyTechniciansProjectActivity modifyTechniciansProjectActivity, final int type, View v) {
        if (popupWindow == null) {
            contentView = LayoutInflater.from(modifyTechniciansProjectActivity)
                    .inflate(R.layout.layout_service_project_time_dialog, null);

            LinearLayout optionspicker = (LinearLayout) contentView.findViewById(R.id.optionspicker);
            tvBtn = (TextView) contentView.findViewById(R.id.tvBtn);

            tv_title = (TextView) contentView.findViewById(R.id.tv_title);
            wheelOptions = new com.bigkoo.pickerview.view.WheelOptions(optionspicker);
            WheelView options1 = (WheelView) contentView.findViewById(R.id.options1);
            options1.setTextSize(18);
            options1.setCurrentItem(0);//初始化时显示的数据
            options1.setCyclic(false);//不循环滚动

            mOptionsItems = new ArrayList<>();

            // The popup fills the window. Clipping is off so it may extend past the screen edges,
            // and a transparent ColorDrawable is set as its background.
            popupWindow = new PopupWindow(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setClippingEnabled(false);
            popupWindow.setAnimationStyle(R.style.style_detail);
            ColorDrawable dw = new ColorDrawable(0x0);
            //设置弹出窗体的背景
            popupWindow.setBackgroundDrawable(dw);
        }

        // Cleared on every call so entries from the other type never remain. If dataBean or its
        // list is null, the wheel is not given new items and the list stays empty, so a confirm
        // only dismisses the popup.
        mOptionsItems.clear();
        if (type == 1) {
            tv_title.setText(R.string.set_project_time);

            if (modifyTechniciansProjectActivity.dataBean != null && modifyTechniciansProjectActivity.dataBean.getTimeList() != null) {
                for (int i = 0; i < modifyTechniciansProjectActivity.dataBean.getTimeList().size(); i++) {
                    // Each entry is the server value plus a unit, e.g. 30 becomes "30分钟". The
                    // order must match getTimeList so the chosen index maps back to the raw
                    // value.
                    mOptionsItems.add(modifyTechniciansProjectActivity.dataBean.getTimeList().get(i) + "分钟");
                }
                wheelOptions.setPicker(mOptionsItems);
            }
        } else {
            tv_title.setText(R.string.set_project_price);
            if (modifyTechniciansProjectActivity.dataBean != null && modifyTechniciansProjectActivity.dataBean.getPriceList() != null) {
                for (int i = 0; i < modifyTechniciansProjectActivity.dataBean.getPriceList().size(); i++) {
                    // For example, a price of 88 becomes "88元".
                    mOptionsItems.add(modifyTechniciansProjectActivity.dataBean.getPriceList().get(i) + "元");
                }
                wheelOptions.setPicker(mOptionsItems);
            }
        }

        //contentView里面的确定按钮
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first wheel index is used. An index outside mOptionsItems, as happens
                // with an empty list, closes the popup without changing either view. The listener
                // is set again on each call so it captures the current type and activity.
                int[] optionsCurreng = wheelOptions.getCurrentItems();
                if (optionsCurreng[0] < 0 || optionsCurreng[0] >= mOptionsItems.size()) {
                    popupWindow.dismiss();
                    return;
                }

                if (type == 1) {
                    modifyTechniciansProjectActivity.et_project_details_time.setText(mOptionsItems.get(optionsCurreng[0]));
                    // The tag here is the string form, while showProjectDetail stores the raw
                    // object; saveProject calls toString, so both work. For example, index 2 of a
                    // time list [30, 60, 90] gives the text "90分钟" and the tag "90".
                    modifyTechniciansProjectActivity.et_project_details_time.setTag(modifyTechniciansProjectActivity.dataBean.getTimeList().get(optionsCurreng[0]) + "");
                } else {
                    modifyTechniciansProjectActivity.et_project_details_price.setText(mOptionsItems.get(optionsCurreng[0]));
                    modifyTechniciansProjectActivity.et_project_details_price.setTag(modifyTechniciansProjectActivity.dataBean.getPriceList().get(optionsCurreng[0]) + "");
                }

                popupWindow.dismiss();
            }
        });

        // Shown at the bottom of the window that holds v, with no offset.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Checks run in order and stop at the first failure: name present, name free of digits,
     * duration tag present, price tag present. A missing value shows the hint dialog, while digits
     * show a toast.
     */
    public void saveProject() {
        String project_name = et_project_details_name.getText().toString().trim();//项目名称
        if (TextUtils.isEmpty(project_name)) {
            showSaveHint();
            return;
        }

        // 项目名称不能包含数字
        //使用编译(compile)时关闭大小写(Pattern.CASE_INSENSITIVE = 2)+Unicode case(Pattern.UNICODE_CASE = 64)
        String regex = "[0-9]";
        Pattern p = Pattern.compile(regex, 2 | Pattern.UNICODE_CASE);
        Matcher matcher2 = p.matcher(project_name);
        // find succeeds on any single digit anywhere in the name, so a name such as "Foot 2" is
        // rejected.
        if (matcher2.find()) {
            ToastUtils.showToast(mContext ,mContext.getResources().getString(R.string.project_name_hit));
            return;
        }

        Object timeTag = et_project_details_time.getTag();
        // A null tag, as before the details load, is treated the same as an empty value.
        String project_time = timeTag == null ? "" : timeTag.toString().trim();//项目时长
        if (TextUtils.isEmpty(project_time)) {
            showSaveHint();
            return;
        }

        Object priceTag = et_project_details_price.getTag();
        String project_price = priceTag == null ? "" : priceTag.toString().trim();//项目价格
        if (TextUtils.isEmpty(project_price)) {
            showSaveHint();
            return;
        }

        int project_status = cb_select.isChecked() ? 1 : 0;//状态
        // The presenter takes price before time in its argument order.
        mPresenter.editProject(project_id,project_name,project_price,project_time,project_status);
    }


    /**
     * One-button dialog that only informs the user; both callbacks do nothing.
     */
    public void showSaveHint() {
        String string = mContext.getResources().getString(R.string.service_project_save_hit);
        DialogUtils.showRefuseAcceptDialog(mContext, string, mContext.getResources().getString(R.string.got_it), false,
                new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

}
