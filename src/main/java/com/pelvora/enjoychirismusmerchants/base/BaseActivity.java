package com.pelvora.enjoychirismusmerchants.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

/**
 * Plain base activity: subclasses set their own content view.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** Screens that implement a presenter's view show no loading state unless they override these. */
    public void showLoading() {
    }

    public void hideLoading() {
    }

    protected void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    /** Sets the text of the header title, where the layout has one. */
    protected void setTitleText(String title) {
        TextView tvTitle = findViewById(R.id.tv_default_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
