// Stand-in for the SmartRefreshLayout 1.x API (com.scwang.smartrefresh.layout), which no registry
// serves. It hands on to the served refresh-layout-kernel 2.x
// (com.scwang.smart.refresh.layout.SmartRefreshLayout): pulling, autoRefresh()/autoLoadMore(),
// setEnableRefresh/setEnableLoadMore/setEnableAutoLoadMore and the animations are the kernel's;
// this class adapts the 1.x listeners, so a refresh or load-more started by the user or by
// autoRefresh()/autoLoadMore() reaches the app's listener with this layout as its RefreshLayout.
// The kernel ships no header or footer (and moves nothing without them), so this class gives it a
// plain text header and footer that name the state (下拉可以刷新 / 释放立即刷新 / 正在刷新... /
// 刷新完成, 上拉加载更多 / 释放立即加载 / 正在加载... / 加载完成).
// Usable from XML layouts through the (Context, AttributeSet) constructor.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
        implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new Header(context));
        setRefreshFooter(new Footer(context));
    }

    public SmartRefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null
                : kernelLayout -> listener.onRefresh(SmartRefreshLayout.this));
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null
                : kernelLayout -> listener.onLoadMore(SmartRefreshLayout.this));
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        super.finishRefresh(delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        super.finishLoadMore(success);
        return this;
    }

    /** A line of text naming the refresh state. */
    private abstract static class StateText extends SimpleComponent {

        final TextView text;

        StateText(Context context, String initial) {
            super(context, null, 0);
            text = new TextView(context);
            text.setText(initial);
            text.setTextColor(0xFF666666);
            text.setTextSize(14);
            text.setGravity(Gravity.CENTER);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(text, params);
            setMinimumHeight(Math.round(60 * context.getResources().getDisplayMetrics().density));
        }
    }

    private static final class Header extends StateText implements RefreshHeader {

        Header(Context context) {
            super(context, "下拉可以刷新");
        }

        @Override
        public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   RefreshState oldState, RefreshState newState) {
            switch (newState) {
                case None:
                case PullDownToRefresh:
                    text.setText("下拉可以刷新");
                    break;
                case ReleaseToRefresh:
                    text.setText("释放立即刷新");
                    break;
                case RefreshReleased:
                case Refreshing:
                    text.setText("正在刷新...");
                    break;
                case RefreshFinish:
                    text.setText("刷新完成");
                    break;
                default:
                    break;
            }
        }
    }

    private static final class Footer extends StateText implements RefreshFooter {

        Footer(Context context) {
            super(context, "上拉加载更多");
        }

        @Override
        public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   RefreshState oldState, RefreshState newState) {
            switch (newState) {
                case None:
                case PullUpToLoad:
                    text.setText("上拉加载更多");
                    break;
                case ReleaseToLoad:
                    text.setText("释放立即加载");
                    break;
                case LoadReleased:
                case Loading:
                    text.setText("正在加载...");
                    break;
                case LoadFinish:
                    text.setText("加载完成");
                    break;
                default:
                    break;
            }
        }
    }
}
