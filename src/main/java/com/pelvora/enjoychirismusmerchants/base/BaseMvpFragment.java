/*
 * Builds each fragment screen on one shared shell. The shell has a title strip that takes a header
 * layout, a frame that takes the subclass's content layout, and an empty-state area with an error
 * button, all inside a SmartRefreshLayout. onCreateView inflates the shell, fills and wires it in
 * bindBaseViews, then binds ButterKnife. onActivityCreated later calls initView and then initData.
 * Pull-to-refresh, taps on the empty area and the error button all lead to onRefresh, and
 * load-more leads to onLoadMore; both do nothing until overridden.
 */
package com.pelvora.enjoychirismusmerchants.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements IBaseView {

    /**
     * Not created or attached in this class; a subclass must assign it, or it stays null.
     */
    public T mPresenter;
    private Unbinder bind;
    Unbinder unbinder;
    private FrameLayout mFlContent;
    private RelativeLayout mRlTitle;
    private ImageView mIvBack;
    private View mHeaderView;
    private LinearLayout mLlTitle;
    private LinearLayout rootView;
    /**
     * Protected so subclasses can show or hide the empty state and switch refresh or load-more
     * back on.
     */
    protected LinearLayout llEmptyContainer;
    protected SmartRefreshLayout smartRefreshLayout;
    private ImageView mIvImg;
    private TextView mTvHint;
    private Button mBtnError;
    boolean isInidData = true;
    private TextView tvAddress;
    private View viewLine;
    private TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mvp_base_activity, container, false);
        bindBaseViews(view);
        // Binding comes after bindBaseViews so the content layout added there is already in the
        // tree when annotated views are looked up; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void bindBaseViews(View view) {
        rootView = (LinearLayout) view.findViewById(R.id.root_view);
        mFlContent = (FrameLayout) view.findViewById(R.id.fl_container_content);
        mLlTitle = (LinearLayout) view.findViewById(R.id.ll_container_title);
        llEmptyContainer = (LinearLayout) view.findViewById(R.id.ll_empty_container);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        mIvImg = (ImageView) view.findViewById(R.id.iv_empty_img);
        mTvHint = (TextView) view.findViewById(R.id.tv_empty_hint);
        mBtnError = (Button) view.findViewById(R.id.btn_default_error);

        // A header id of 0 skips the header and leaves tvTitle, mRlTitle and tvAddress null.
        // tvTitle is searched only inside the title strip; the other two are searched in the whole
        // shell.
        if (getHeaderLayoutId() != 0) {
            mHeaderView = getActivity().getLayoutInflater().inflate(getHeaderLayoutId(), mLlTitle, false);
            mLlTitle.addView(mHeaderView);
            tvTitle = (TextView) mLlTitle.findViewById(R.id.tv_default_title);
            mRlTitle = (RelativeLayout) view.findViewById(R.id.rl_default_title);

            tvAddress = (TextView) view.findViewById(R.id.iv_address);
        }

        // The content root is added with MATCH_PARENT both ways, so it fills the frame whatever
        // size its own root declares; an id of 0 leaves the frame empty.
        if (getContentLayoutId() != 0) {
            View view2 = getActivity().getLayoutInflater().inflate(getContentLayoutId(), mFlContent, false);
            mFlContent.addView(view2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        if (null != mIvBack) {
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        }
        // Both gestures start switched off, so the refresh and load-more listeners below fire only
        // after a subclass enables them on smartRefreshLayout.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // Each listener is a separate package-private class whose fragment field is set right
        // after construction; it must be set before any callback runs, because onRefresh and
        // onLoadMore are reached through it.
        BaseMvpFragmentRefreshListener refreshListener = new BaseMvpFragmentRefreshListener();
        refreshListener.fragment = this;
        smartRefreshLayout.setOnRefreshListener(refreshListener);
        BaseMvpFragmentLoadMoreListener loadMoreListener = new BaseMvpFragmentLoadMoreListener();
        loadMoreListener.fragment = this;
        smartRefreshLayout.setOnLoadMoreListener(loadMoreListener);
        BaseMvpFragmentEmptyClickListener emptyClickListener = new BaseMvpFragmentEmptyClickListener();
        emptyClickListener.fragment = this;
        llEmptyContainer.setOnClickListener(emptyClickListener);
        BaseMvpFragmentErrorClickListener errorClickListener = new BaseMvpFragmentErrorClickListener();
        errorClickListener.fragment = this;
        mBtnError.setOnClickListener(errorClickListener);
    }


    /**
     * Default header for every screen; override and return 0 to show none.
     */
    protected int getHeaderLayoutId() {
        return R.layout.layout_header_view;
    }

    protected abstract int getContentLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before initData, and both run after onCreateView, so either can touch the
        // inflated views.
        initView();
        initData();
    }


    protected void onRefresh() {

    }

    protected void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes the application context, reached through
        // getActivity, to init on the shared OkHttpHelper instance.
        OkHttpHelper.getInstance().init(getActivity().getApplicationContext());
    }
}
