package com.pelvora.enjoychirismusmerchants.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvora.enjoychirismusmerchants.R;

/**
 * Wraps a screen's content (its children in the layout) and shows either that content, an empty
 * state or an error state in its place. Tapping the empty or error state asks the
 * OnRefreshListener to load again.
 */
public class NetworkStateView extends FrameLayout {

    private View mEmptyView;
    private View mErrorView;
    private ImageView mEmptyImage;
    private OnRefreshListener mRefreshListener;

    public NetworkStateView(Context context) {
        this(context, null);
    }

    public NetworkStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyView = LayoutInflater.from(context).inflate(R.layout.nsv_empty_view, this, false);
        mErrorView = LayoutInflater.from(context).inflate(R.layout.nsv_error_view, this, false);
        mEmptyImage = (ImageView) mEmptyView.findViewById(R.id.nsv_empty_img);
        OnClickListener refresh = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }
        };
        mEmptyView.setOnClickListener(refresh);
        mErrorView.setOnClickListener(refresh);
        addView(mEmptyView);
        addView(mErrorView);
        showSuccess();
    }

    /** Shows the content. */
    public void showSuccess() {
        showState(null);
    }

    public void showEmpty() {
        showState(mEmptyView);
    }

    public void showError() {
        showState(mErrorView);
    }

    public void setmEmptyImageId(int imageId) {
        mEmptyImage.setImageResource(imageId);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** Shows stateView alone, or the content when it is null. */
    private void showState(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == mEmptyView || child == mErrorView;
            child.setVisibility((isState ? child == stateView : stateView == null) ? VISIBLE : GONE);
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
