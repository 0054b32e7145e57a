/*
 * Lets the user rename one technician project and returns the new name to the screen that opened
 * it. initView reads project_id and project_title from the launching intent and pre-fills the edit
 * field, which the binding class assigns. initListener wires the title bar's right-hand text to
 * saveProjectAndFinish, which returns the id and trimmed title as a result and closes the screen.
 * Leaving by the back key or the back icon closes without setting a result here.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.InputMethodUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

/**
 * des: 修改技师项目名称
 */
public class ModifyTechniciansDetailsProjectActivity extends BaseMvpActivity<BasePresenter> {

    EditText et_project_details_name;

    /**
     * Defaults to 0 when the launching intent has no project_id, and is sent back unchanged
     * alongside the edited title.
     */
    private int project_id;
    private String project_title;
    TextView mTvSave;

    @Override
    protected int getLayoutId() {
        return R.layout.modify_technicians_details_project_activity;
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitleBar();

        setTitleText(mContext.getResources().getString(R.string.user_tech_edit_project));
        mTvSave = getRightTextView();
        mTvSave.setVisibility(View.VISIBLE);

        project_id = getIntent().getIntExtra("project_id", 0);
        project_title = getIntent().getStringExtra("project_title");
        // The field is filled only when the intent carries a non-empty title.
        if (!TextUtils.isEmpty(project_title)) {
            et_project_details_name.setText(project_title);
        }
        et_project_details_name.setFilters(Utils.createInputFilters(7));
    }

    @Override
    protected void initListener() {
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProjectAndFinish();
            }
        });
    }

    /**
     * Trims the input and rejects an empty or whitespace-only name with a hint toast, leaving the
     * screen open. Otherwise it hides the keyboard before finishing and returns result code
     * Contants.INPUT_TECH_PROJECT with project_id and the trimmed title, so the input "  Foot
     * massage " comes back as "Foot massage".
     */
    public void saveProjectAndFinish() {
        String project_title = et_project_details_name.getText().toString().trim();
        if (TextUtils.isEmpty(project_title)) {
            ToastUtils.showToast(this, mContext.getResources().getString(R.string.project_details_name_hit));
            return;
        }
        InputMethodUtils.hideSoftInput(this);
        Intent intent = new Intent();
        intent.putExtra("project_id", project_id);
        intent.putExtra("project_title", project_title);
        setResult(Contants.INPUT_TECH_PROJECT, intent);
        finish();
    }

    @Override
    protected void initOther() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key hides the keyboard first; both branches then defer to the default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodUtils.hideSoftInput(this);
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Click target for the back icon, wired by the binding class; any other view id is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            InputMethodUtils.hideSoftInput(this);
            finish();
        }
    }
}
