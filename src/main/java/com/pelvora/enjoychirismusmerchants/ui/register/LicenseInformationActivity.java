/*
 * Collects the enterprise name, licence number and legal representative from three text fields and
 * hands them back to the screen that opened it. Values passed in as extras prefill the fields
 * under the same keys used in the result. Leaving by the back icon or the back key packs the
 * trimmed field text into a result intent with code INPUT_COMPANY_MESSAGE. A reply from an address
 * picker is stored in selectPoiItem, selectCity and selectCityId.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.utils.Contants;

import com.amap.api.services.core.PoiItem;

/**
 * 填写营业执照里面的信息
 */
public class LicenseInformationActivity extends BaseMvpActivity<BasePresenter> {


    /**
     * Set and cleared by LicenseInformationActivity_ViewBinding.
     */
    EditText et_merchant_enterprise_name;
    EditText et_merchant_enterprise_license;
    EditText et_merchant_enterprise_legal;

    private boolean pauseTag = false;

    /**
     * Holds the PoiItem from the address picker's reply, and stays null until one arrives.
     */
    PoiItem selectPoiItem = null;

    //选择的城市
    private String selectCity = "";

    private String selectCityId = "";

    private RegisterPresenter mPresenter;

    private Resources resources;

    /**
     * Prefill value read in initView. Its extra key matches the one put into the result intent.
     */
    private String fullname= "";

    private String l_number= "";

    private String l_legal= "";


    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_title)
                .statusBarColor(android.R.color.white)
                .fitsSystemWindows(false)
                .titleBarMarginTop(R.id.rl_title)
                .init();
        pauseTag = false;

        resources = mContext.getResources();

        Intent intent = getIntent();
        fullname = intent.getStringExtra("fullname");
        l_number = intent.getStringExtra("l_number");
        l_legal = intent.getStringExtra("l_legal");



        setTitleText(resources.getString(R.string.license_information));
        initTitleBar();
        // Prefill happens only for a non-empty name. The other two fields are set along with it
        // even when their extras are null, and setText with null shows an empty field.
        if(!TextUtils.isEmpty(fullname)){
            et_merchant_enterprise_name.setText(fullname);
            et_merchant_enterprise_license.setText(l_number);
            et_merchant_enterprise_legal.setText(l_legal);
        }

    }


    @Override
    protected void initListener() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.license_information_activity;
    }

    @Override
    protected void initEvents() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择地址返回信息
        if (requestCode == 0 && resultCode == Contants.SELECT_DETAILS_ADDRESS) {
            if (data != null && data.getExtras() != null) {
                Parcelable parcelable = data.getExtras().getParcelable("serviceAddress");
                // Checked first so that a reply without serviceAddress leaves the earlier
                // selection untouched, including city and city id.
                if (parcelable != null) {
                    selectPoiItem = (PoiItem) data.getExtras().getParcelable("serviceAddress");
                    selectCity = data.getExtras().getString("selectCity");
                    selectCityId = data.getExtras().getString("selectCityId");

                }
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                // trim drops surrounding spaces, so a field holding only spaces comes back as an
                // empty string.
                String businessName = et_merchant_enterprise_name.getText().toString().trim();
                String businessNumber = et_merchant_enterprise_license.getText().toString().trim();
                String legal_person = et_merchant_enterprise_legal.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("fullname", businessName);
                intent.putExtra("l_number", businessNumber);
                intent.putExtra("l_legal", legal_person);
                // The result code is INPUT_COMPANY_MESSAGE rather than RESULT_OK, so the caller
                // has to match on that code.
                setResult(Contants.INPUT_COMPANY_MESSAGE, intent);

                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key returns the same three values as the back icon, so the entered text
                // is kept whichever way the user leaves.
                String businessName = et_merchant_enterprise_name.getText().toString().trim();
                String businessNumber = et_merchant_enterprise_license.getText().toString().trim();
                String legal_person = et_merchant_enterprise_legal.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("fullname", businessName);
                intent.putExtra("l_number", businessNumber);
                intent.putExtra("l_legal", legal_person);
                setResult(Contants.INPUT_COMPANY_MESSAGE, intent);
                finish();
                break;
        }

        // Other keys fall through to default handling.
        return super.onKeyDown(keyCode, event);
    }
}
