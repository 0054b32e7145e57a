/*
 * Shows a paged list of messages. initPresenter registers the activity on EventBus and creates
 * OrderMessagePresenter; initView wires the adapter and asks for page 1. Each response goes to
 * showMessages, which merges its rows into listBeanList and redraws. page holds the number of the
 * next page to ask for. loadFirstPage resets it to 1, and loadMore asks for whatever it currently
 * holds.
 */
package com.pelvora.enjoychirismusmerchants.ui.message.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.MessageBean;
import com.pelvora.enjoychirismusmerchants.ui.message.system.SystemMessageAdapter;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderMessageActivity extends BaseMvpActivity<BasePresenter> implements OrderMessageContract.View {
    private OrderMessagePresenter mPresenter;
    RecyclerView recycleview;
    SystemMessageAdapter mAdapter;
    /**
     * Next page to request. It grows by one per non-empty page, so while it is 1 the next response
     * replaces the list instead of extending it.
     */
    private int page = 1;
    /**
     * Set only in onPause, so onResume redraws when coming back from a pause but not on the first
     * resume.
     */
    private boolean pauseTag = false;
    /**
     * The adapter gets this same list object through setData, so rows added here show after
     * notifyDataSetChanged.
     */
    List<MessageBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    public void showLoading() {

    }


    /**
     * On a first load page is 1, and a response with 10 rows clears the list, sets page to 2 and
     * shows 10 rows. If loadMore then gets an empty list, page is 2, so control falls through to
     * the no-more-data toast. An empty or non-zero-code response while page is 1 shows the empty
     * view instead.
     */
    @Override
    public void showMessages(MessageBean msg) {
        if (msg.getCode() == 0){
            // Posted for every code-0 response before its rows are checked, and this activity's
            // own handleData receives it as well.
            MessageEvent messageEvent = new MessageEvent("", 7);
            EventBus.getDefault().post(messageEvent);

            if (msg.getData().getList().size() > 0){
                // Old rows are dropped only on the first response after a reset, not on every
                // page.
                if (page <= 1){
                    listBeanList.clear();
                }

                page += 1;
                listBeanList.addAll(msg.getData().getList());
                mAdapter.notifyDataSetChanged();
                return;
            }else {
                if (page == 1){
                    showNoData();
                    return;
                }
            }
        }else {
            if (page == 1){
                showNoData();
                return;
            }
        }

        // Reached when a later page comes back empty or with a non-zero code.
        ToastUtils.showToast(APPApplication.getAppContext(), mContext.getResources().getString(R.string.no_more_data));
    }

    public void showNoData(){
        showEmptyView("", R.mipmap.no_data);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * 加载页面
     */
    @Override
    protected int getLayoutId() {
        return R.layout.currency_recyclerview;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // setData hands over listBeanList itself, so showMessages can addAll to it without calling
        // setData again.
        mAdapter = new SystemMessageAdapter(mContext);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(listBeanList);
        loadFirstPage(1);
    }

    public void loadFirstPage(int flag){
        // Resetting to 1 makes the next response clear the list. This needs mPresenter, which
        // initPresenter creates.
        page = 1;
        mPresenter.loadPage(page);
    }

    /**
     * 数据监听
     */
    @Override
    protected void initListener() {

    }

    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent) {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initPresenter() {
        setTitleText(mContext.getResources().getString(R.string.order_msg_title));
        initTitleBar();
        // Must run once per instance, because EventBus throws when an already registered object
        // registers again. onDestroy undoes it.
        EventBus.getDefault().register(this);
        setToolbarOptions(true, true);
        mPresenter = new OrderMessagePresenter(this, mContext);
    }

    @Override
    protected void showMessage(String s) {
        super.showMessage(s);
    }

    @Override
    protected void loadMore() {
        // Asks for the stored page, which showMessages advanced past the last non-empty page.
        // Calls made before that response arrives ask for the same page again.
        mPresenter.loadPage(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only redraws the rows already held; no new request is sent on resume.
        if (pauseTag){
            pauseTag = false;
            if (mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initOther() {
        super.initOther();

    }

}
