/*
 * Shows a paged list of system messages. initPresenter registers on EventBus and creates
 * SystemMessagePresenter; initView wires SystemMessageAdapter to listBeanList and asks for page 1.
 * showMessages merges each response into that list. page names the next page to fetch, and
 * loadMore reuses it.
 */
package com.pelvora.enjoychirismusmerchants.ui.message.system;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.MessageBean;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemMessageActivity extends BaseMvpActivity<BasePresenter> implements SystemMessageContract.View {
    private SystemMessagePresenter mPresenter;
    RecyclerView recycleview;
    SystemMessageAdapter mAdapter;
    /**
     * Starts at 1 and rises by one for each page that brought rows, so it always points one past
     * the last page shown.
     */
    private int page = 1;
    /**
     * Lets onResume tell a return from onPause apart from the first resume.
     */
    private boolean pauseTag = false;
    /**
     * The list object the adapter displays. It is only cleared or appended in place, never
     * replaced.
     */
    List<MessageBean.DataBean.ListBean> listBeanList = new ArrayList<>();


    @Override
    public void showMessages(MessageBean msg) {
        // Trace: with page 1, a code-0 response of 5 rows clears, sets page to 2 and shows 5 rows.
        // A later empty page with page 2 ends in the no-more-data toast. An empty or failed first
        // page shows the empty view.
        if (msg.getCode() == 0){
            // Sent for each code-0 response whether or not it has rows; handleData below also
            // receives it.
            MessageEvent messageEvent = new MessageEvent("", 7);
            EventBus.getDefault().post(messageEvent);

            if (msg.getData().getList().size() > 0){
                // True only for the first response after loadFirstPage, so earlier rows are
                // replaced exactly once.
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

        // Only later pages reach this toast, since every page-1 case has already returned.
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
        // The adapter keeps a reference to listBeanList rather than a copy, so later appends need
        // only notifyDataSetChanged.
        mAdapter = new SystemMessageAdapter(mContext);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(listBeanList);
        loadFirstPage(1);
    }

    public void loadFirstPage(int flag){
        // Resetting to 1 makes the next response clear the list. This requires mPresenter from
        // initPresenter.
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
        setTitleText(mContext.getResources().getString(R.string.system_msg_title));
        // Registering the same object twice makes EventBus throw, so this must run once per
        // instance; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initTitleBar();
        setToolbarOptions(true, true);
        mPresenter = new SystemMessagePresenter(this, mContext);
    }

    @Override
    protected void showMessage(String s) {
        super.showMessage(s);
    }

    @Override
    protected void loadMore() {
        // Sends the current page, already advanced by showMessages. Repeated calls before a reply
        // fetch that page again.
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
        // Redraws the held rows once per pause/resume cycle without fetching anything.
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
