/*
 * Builds each screen inside a shared shell layout. onCreate inflates mvp_base_activity, adds the
 * header to the title container and inflates the subclass layout from getLayoutId into the content
 * frame. It then binds ButterKnife views, wires the refresh layout and the retry taps, and runs
 * the hooks. Every hook except getLayoutId has an empty default, so a subclass overrides only what
 * it needs. The header starts hidden and both refresh gestures start disabled, so a screen calls
 * initTitleBar and setToolbarOptions to use them. Loading goes through one lazily built
 * LoadingDialog, which onDestroy dismisses.
 */
package com.pelvora.enjoychirismusmerchants.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.utils.LoadingDialog;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Base activity that wraps each subclass in the shared frame of BaseMvpFragment: a header (back
 * button, title, right text, more button), a content area, an empty view and a refresh layout.
 * The hooks run in this order: initExtra, initPresenter, initView, initListener, initEvents,
 * initData, loadData, initOther, afterInit; releaseResources runs on destroy.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends AppCompatActivity implements IBaseView {

    /**
     * Never assigned by this class; a subclass that uses it must set it, and initPresenter runs
     * before initView and the later hooks.
     */
    public T mPresenter;
    protected Context mContext;
    protected View toolbar;
    protected SmartRefreshLayout smartRefreshLayout;
    protected LinearLayout llEmptyContainer;
    private Unbinder unbinder;
    private LinearLayout mLlTitle;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivMore;
    private ImageView mIvImg;
    private TextView mTvHint;
    /**
     * Built on the first showLoading and reused after that.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The shell layout must contain every id looked up below; a missing one leaves its field
        // null, and the calls that follow fail on it.
        setContentView(R.layout.mvp_base_activity);
        mLlTitle = findViewById(R.id.ll_container_title);
        FrameLayout flContent = findViewById(R.id.fl_container_content);
        llEmptyContainer = findViewById(R.id.ll_empty_container);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mIvImg = findViewById(R.id.iv_empty_img);
        mTvHint = findViewById(R.id.tv_empty_hint);
        Button btnError = findViewById(R.id.btn_default_error);

        // Inflated without attaching, so the header takes its layout params from mLlTitle, then
        // added by hand.
        toolbar = getLayoutInflater().inflate(R.layout.layout_header_view, mLlTitle, false);
        mLlTitle.addView(toolbar);
        tvTitle = toolbar.findViewById(R.id.tv_default_title);
        tvRight = toolbar.findViewById(R.id.tv_save);
        ivMore = toolbar.findViewById(R.id.iv_more);
        // Back finishes the activity without setting a result.
        toolbar.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Stays hidden until a subclass calls initTitleBar.
        mLlTitle.setVisibility(View.GONE);

        // The subclass layout goes into the content frame before ButterKnife.bind, so its views
        // exist when the annotated fields are bound.
        getLayoutInflater().inflate(getLayoutId(), flContent, true);
        unbinder = ButterKnife.bind(this);

        // Both gestures start off; setToolbarOptions turns them on.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is told to finish after 500 ms, whenever the subclass's reload
                // completes.
                refreshLayout.finishRefresh(500);
                BaseMvpActivity.this.onRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more is marked finished and successful before loadMore runs, so the footer
                // never waits on the subclass.
                refreshLayout.finishLoadMore(true);
                loadMore();
            }
        });
        // Taps on the empty view and on the error button reuse onRefresh as the retry action.
        llEmptyContainer.setOnClickListener(v -> onRefresh());
        btnError.setOnClickListener(v -> onRefresh());

        // The hooks run only after the shell and the subclass views are bound, so each hook can
        // use the bound fields and the header views.
        initExtra();
        initPresenter();
        initView();
        initListener();
        initEvents();
        initData();
        loadData();
        initOther();
        afterInit();
    }

    /**
     * Layout inflated into the content frame; read once, in onCreate.
     */
    protected abstract int getLayoutId();

    protected void initExtra() {
    }

    protected void initPresenter() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initEvents() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void initOther() {
    }

    protected void afterInit() {
    }

    protected void releaseResources() {
    }

    /** Called on a pull to refresh and on a tap on the empty or error view. */
    protected void onRefresh() {
    }

    protected void loadMore() {
    }

    /** Shows the header with its back button under a light status bar. */
    protected void initTitleBar() {
        // The header stays gone until this is called.
        mLlTitle.setVisibility(View.VISIBLE);
        // Asks for dark status bar icons and lets ImmersionBar place mLlTitle below the status
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(mLlTitle).init();
    }

    protected void hideHeader() {
        mLlTitle.setVisibility(View.GONE);
    }

    protected void setTitleText(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Also updates the activity's own title, unlike setTitleText, which changes only the
        // header text.
        super.setTitle(title);
        tvTitle.setText(title);
    }

    /** Shows the subtitle in the header's right text. */
    protected void setSubtitle(String subtitle) {
        // Makes the right text visible first; nothing in this class hides it again.
        showRightText();
        tvRight.setText(subtitle);
    }

    /** Enables pull to refresh and load more. */
    protected void setToolbarOptions(boolean enableRefresh, boolean enableLoadMore) {
        // Each flag is applied as given, so passing false turns that gesture off again.
        smartRefreshLayout.setEnableRefresh(enableRefresh);
        smartRefreshLayout.setEnableLoadMore(enableLoadMore);
    }

    protected TextView getRightTextView() {
        // Fetching the view also makes it visible.
        showRightText();
        return tvRight;
    }

    protected void showRightText() {
        tvRight.setVisibility(View.VISIBLE);
    }

    protected ImageView getMoreView() {
        return ivMore;
    }

    /** Shows the empty view with the given hint and image instead of the content. */
    protected void showEmptyView(String hint, int imageRes) {
        // Nothing in this class hides the empty view again, so a caller that later gets data sets
        // it GONE itself.
        llEmptyContainer.setVisibility(View.VISIBLE);
        mTvHint.setText(hint);
        mIvImg.setImageResource(imageRes);
    }

    protected void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    protected void showLoadingDialog() {
        showLoading(null, true);
    }

    /** Shows the loading dialog, or dismisses it when show is false. */
    protected void showLoading(String message, boolean show) {
        if (!show) {
            dismissLoadingDialog();
            return;
        }
        // Built once per activity: back can cancel it, a touch outside cannot.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).setCancelable(true).setCancelOutside(false).build();
        }
        // Not shown once the activity is finishing.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never built or is already hidden, so hideLoading and
        // onDestroy can both call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // IBaseView's loading calls map onto the dialog.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // releaseResources runs before the unbind, so a subclass can still use its bound views
        // there.
        releaseResources();
        dismissLoadingDialog();
        unbinder.unbind();
        super.onDestroy();
    }
}
