/*
 * Lets the user mark which time slots are open on up to three days and saves the choice. initView
 * creates mPresenter and builds three independent slot lists from the R.array.time labels, each
 * shown in a five-column grid, so it must run before initData calls loadSchedule. showSchedule
 * adds one tab per returned day and sets each slot's state from the server's lists; selecting a
 * tab records it in state and shows only that day's grid. The all-select and cancel handlers act
 * on the current day, and saving sends each day's slots in state 3 through updateWorkTime.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.schedulesetting;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.ChoiceDateTimeBean;
import com.pelvora.enjoychirismusmerchants.bean.ScheduleSettingBean;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：工作日程页面
 */
public class ScheduleSettingActivity extends BaseMvpActivity<ScheduleSettingPresenter> implements ScheduleSettingContract.View, TabLayout.OnTabSelectedListener {

    TabLayout mTablayout;
    RecyclerView todayRecycleview;
    RecyclerView tomorrowRecycleview;
    RecyclerView aftertomorrowRecycleview;
    TextView tv_select_date_hit;
    TextView tv_all_select;
    TextView tv_all_cancel;
    TextView mTvSave;

    ScheduleSettingAdapter mTodyAdapter;
    ScheduleSettingAdapter mTomorrowAdapter;
    ScheduleSettingAdapter mAfterTomorrowAdapter;
    /**
     * STATUS_ value of the selected tab, which decides the grid the all-select and cancel handlers
     * change; it stays 0 (today) until a tab is selected.
     */
    private int state;
    /**
     * Slot labels; label i belongs to slot number i + 1, both in the server data and in the saved
     * string.
     */
    String[] time;
    /**
     * Slot states used here: 2 is the starting, unchosen state and 3 the chosen one; 0 and 1 come
     * from the server's getPaseTime and getOrderTime lists, and neither all-select nor cancel
     * changes them.
     */
    private List<ChoiceDateTimeBean> todaylist = new ArrayList<>();
    private List<ChoiceDateTimeBean> tomorrowlist = new ArrayList<>();

    private List<ChoiceDateTimeBean> afterTomorrowlist = new ArrayList<>();
    /**
     * Days returned by the server, in tab order; its size (1 to 3 are used) sets both the tab
     * count and the number of keys saved.
     */
    private List<ScheduleSettingBean.DataBean.ListBean> choiceData = new ArrayList<>();
    /**
     * The STATUS_ values serve as both tab tags and tab indexes, since every branch of
     * showSchedule adds today first, then tomorrow, then the day after.
     */
    public static final int STATUS_TODAY = 0;
    public static final int STATUS_TOMORROW = 1;
    public static final int STATUS_AFTERTOMORROW = 2;

    ScheduleSettingPresenter mPresenter;

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_setting_activity/* 当前页面的布局文件 */;
    }

    @Override
    protected void initData() {
        mPresenter.loadSchedule();
    }

    @Override
    protected void initEvents() {
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSchedule();
            }
        });
    }

    /**
     * Collects, for each day, the 1-based numbers of slots in state 3 as a comma-joined string
     * with a trailing comma, then wraps them in a JSON object keyed by each day's getDays value.
     * Example: with today's indexes 0 and 2 chosen and two days labelled A and B with nothing
     * chosen on B, the result is {"A":"1,3,","B":""}.
     */
    private void submitSchedule() {
        String todayTime = "";
        for (int i = 0; i < todaylist.size(); i++) {
            // State 3 is the only one counted; a day with no chosen slot yields an empty string.
            if (todaylist.get(i).getSelectType() == 3) {
                todayTime += (i + 1) + ",";
            }
        }
        String tomorrowTime = "";
        for (int i = 0; i < tomorrowlist.size(); i++) {
            if (tomorrowlist.get(i).getSelectType() == 3) {
                tomorrowTime += (i + 1) + ",";
            }
        }
        String atferTomorrowTime = "";
        for (int i = 0; i < afterTomorrowlist.size(); i++) {
            if (afterTomorrowlist.get(i).getSelectType() == 3) {
                atferTomorrowTime += (i + 1) + ",";
            }
        }
        // For a choiceData size outside 1 to 3, including an empty list, no branch matches and the
        // empty string is passed on.
        String jsonTime = "";
        if (choiceData.size() == 1) {
            jsonTime = "{\"" + choiceData.get(0).getDays() + "\":\"" + todayTime + "\"" + "}";
        }
        if (choiceData.size() == 2) {
            jsonTime = "{\"" + choiceData.get(0).getDays() + "\":\"" + todayTime + "\"" + ","
                    + "\"" + choiceData.get(1).getDays() + "\":\"" + tomorrowTime + "\"" + "}";
        }
        if (choiceData.size() == 3) {
            jsonTime = "{\"" + choiceData.get(0).getDays() + "\":\"" + todayTime + "\"" + ","
                    + "\"" + choiceData.get(1).getDays() + "\":\"" + tomorrowTime + "\"" + ","
                    + "\"" + choiceData.get(2).getDays() + "\":\"" + atferTomorrowTime + "\"" + "}";
        }

        // The string goes to the presenter as built, trailing commas and empty day values
        // included.
        mPresenter.updateWorkTime(jsonTime);
    }

    @Override
    protected void initView() {
        setTitleText(mContext.getResources().getString(R.string.schedule_setting_title));
        this.initTitleBar();
        mPresenter = new ScheduleSettingPresenter(this, mContext);
        // mTvSave comes from the toolbar's right text view; initEvents attaches the save listener
        // to it, which needs this assignment done first.
        mTvSave = getRightTextView();
        mTvSave.setVisibility(View.VISIBLE);
        setToolbarOptions(false, false);
        // 第7到12个字符设为蓝色
        String selectDateHit = mContext.getResources().getString(R.string.select_date_hit);
        SpannableString spannableString = new SpannableString(selectDateHit);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#17A1FD"));
        // Indexes 7 to 11 get the colour (end 12 is excluded), so the select_date_hit string must
        // have at least 12 characters or setSpan throws.
        spannableString.setSpan(colorSpan, 7, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_select_date_hit.setText(spannableString);


        // Clearing first keeps the lists at exactly one bean per label if initView runs again.
        todaylist.clear();
        tomorrowlist.clear();
        afterTomorrowlist.clear();
        time = mContext.getResources().getStringArray(R.array.time);
        // Three separate beans per label keep the days independent; one shared bean would make a
        // change on one day show on all three.
        for (int i = 0; i < time.length; i++) {
            ChoiceDateTimeBean dateTimeBean = new ChoiceDateTimeBean();
            dateTimeBean.setTime(time[i]);
            dateTimeBean.setSelectType(2);
            todaylist.add(dateTimeBean);

            ChoiceDateTimeBean dateTimeBean2 = new ChoiceDateTimeBean();
            dateTimeBean2.setTime(time[i]);
            dateTimeBean2.setSelectType(2);
            tomorrowlist.add(dateTimeBean2);

            ChoiceDateTimeBean dateTimeBean3 = new ChoiceDateTimeBean();
            dateTimeBean3.setTime(time[i]);
            dateTimeBean3.setSelectType(2);
            afterTomorrowlist.add(dateTimeBean3);
        }

        todayRecycleview.setLayoutManager(new GridLayoutManager(mContext, 5));
        mTodyAdapter = new ScheduleSettingAdapter(mContext, todaylist);
        todayRecycleview.setAdapter(mTodyAdapter);

        tomorrowRecycleview.setLayoutManager(new GridLayoutManager(mContext, 5));
        mTomorrowAdapter = new ScheduleSettingAdapter(mContext, tomorrowlist);
        tomorrowRecycleview.setAdapter(mTomorrowAdapter);

        aftertomorrowRecycleview.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAfterTomorrowAdapter = new ScheduleSettingAdapter(mContext, afterTomorrowlist);
        aftertomorrowRecycleview.setAdapter(mAfterTomorrowAdapter);

        // Registered before any tab exists; showSchedule adds tabs later, and adding the first tab
        // to an empty TabLayout selects it, which calls onTabSelected.
        mTablayout.setOnTabSelectedListener(this);

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initExtra() {
        super.initExtra();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set in onPause and cleared in onResume; nothing in this class reads it.
     */
    private boolean pauseTag = false;

    @Override
    protected void onPause() {
        super.onPause();
        this.pauseTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.pauseTag) this.pauseTag = false;
    }

    /**
     * Handles the all-select and cancel taps for the day in state. All-select turns every slot in
     * state 2 into 3 and cancel turns every 3 back into 2, while slots in 0 or 1 stay as they are.
     * For example, today's states [2, 1, 3] become [3, 1, 3] on all-select and [2, 1, 2] on
     * cancel.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_select:
                switch (state) {
                    case STATUS_TODAY:
                        for (int i = 0; i < todaylist.size(); i++) {
                            int selectType = todaylist.get(i).getSelectType();
                            if (selectType == 2) {
                                todaylist.get(i).setSelectType(3);
                            }
                        }
                        mTodyAdapter.notifyDataSetChanged();
                        break;
                    case STATUS_TOMORROW:
                        for (int i = 0; i < tomorrowlist.size(); i++) {
                            int selectType = tomorrowlist.get(i).getSelectType();
                            if (selectType == 2) {
                                tomorrowlist.get(i).setSelectType(3);
                            }
                        }
                        mTomorrowAdapter.notifyDataSetChanged();
                        break;
                    case STATUS_AFTERTOMORROW:
                        for (int i = 0; i < afterTomorrowlist.size(); i++) {
                            int selectType = afterTomorrowlist.get(i).getSelectType();
                            if (selectType == 2) {
                                afterTomorrowlist.get(i).setSelectType(3);
                            }
                        }
                        mAfterTomorrowAdapter.notifyDataSetChanged();
                        break;
                }
                break;
            case R.id.tv_all_cancel:
                switch (state) {
                    case STATUS_TODAY:
                        for (int i = 0; i < todaylist.size(); i++) {
                            int selectType = todaylist.get(i).getSelectType();
                            if (selectType == 3) {
                                todaylist.get(i).setSelectType(2);
                            }
                        }
                        mTodyAdapter.notifyDataSetChanged();
                        break;
                    case STATUS_TOMORROW:
                        for (int i = 0; i < tomorrowlist.size(); i++) {
                            int selectType = tomorrowlist.get(i).getSelectType();
                            if (selectType == 3) {
                                tomorrowlist.get(i).setSelectType(2);
                            }
                        }
                        mTomorrowAdapter.notifyDataSetChanged();
                        break;
                    case STATUS_AFTERTOMORROW:
                        for (int i = 0; i < afterTomorrowlist.size(); i++) {
                            int selectType = afterTomorrowlist.get(i).getSelectType();
                            if (selectType == 3) {
                                afterTomorrowlist.get(i).setSelectType(2);
                            }
                        }
                        mAfterTomorrowAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    @Override
    public void showSchedule(ScheduleSettingBean response) {
        // A non-zero code is ignored without any message, and no tab is added.
        if (response.getCode() == 0) {
            // 显示tab和列表
            choiceData = response.getData().getList();
            // An empty or missing day list returns before any tab is added, so state stays at
            // today.
            if (choiceData == null || choiceData.size() <= 0) {
                return;
            }
            //初始化三个tab，最大三个
            if (choiceData.size() == 1) {
                TabLayout.Tab tab = mTablayout.newTab();
                tab.setText(mContext.getResources().getString(R.string.today) + "\n" + choiceData.get(0).getDays());
                // The tag must be an Integer STATUS_ value, since onTabSelected unboxes it.
                tab.setTag(STATUS_TODAY);
                // The tag is set before addTab because the first tab added to an empty TabLayout
                // is selected at once, and onTabSelected reads the tag then.
                mTablayout.addTab(tab);
            } else if (choiceData.size() == 2) {
                TabLayout.Tab tab = mTablayout.newTab();
                tab.setText(mContext.getResources().getString(R.string.today) + "\n" + choiceData.get(0).getDays());
                tab.setTag(STATUS_TODAY);
                mTablayout.addTab(tab);

                TabLayout.Tab tab2 = mTablayout.newTab();
                tab2.setText(mContext.getResources().getString(R.string.tomorrow) + "\n" + choiceData.get(1).getDays());
                tab2.setTag(STATUS_TOMORROW);
                mTablayout.addTab(tab2);
            } else {
                TabLayout.Tab tab = mTablayout.newTab();
                tab.setText(mContext.getResources().getString(R.string.today) + "\n" + choiceData.get(0).getDays());
                tab.setTag(STATUS_TODAY);
                mTablayout.addTab(tab);

                TabLayout.Tab tab2 = mTablayout.newTab();
                tab2.setText(mContext.getResources().getString(R.string.tomorrow) + "\n" + choiceData.get(1).getDays());
                tab2.setTag(STATUS_TOMORROW);
                mTablayout.addTab(tab2);

                TabLayout.Tab tab3 = mTablayout.newTab();
                tab3.setText(mContext.getResources().getString(R.string.after_tomorrow) + "\n" + choiceData.get(2).getDays());
                tab3.setTag(STATUS_AFTERTOMORROW);
                mTablayout.addTab(tab3);
            }
            // 默认选中今天
            mTablayout.getTabAt(STATUS_TODAY).select();
            //初始化数据
            if (choiceData.size() > 0) {
                ScheduleSettingBean.DataBean.ListBean listBean = choiceData.get(0);
                // 服务的时间
                if (listBean.getPaseTime() != null && listBean.getPaseTime().size() > 0) {
                    for (int i = 0; i < listBean.getPaseTime().size(); i++) {
                        // Server slot numbers are 1-based, so 5 maps to index 4; only the upper
                        // bound is checked, so each number must be at least 1.
                        int selectIndex = listBean.getPaseTime().get(i) - 1;
                        // The null check on the bean never fails for lists built in initView,
                        // whose entries are all non-null beans.
                        if (selectIndex < todaylist.size() && todaylist.get(selectIndex) != null) {
                            todaylist.get(selectIndex).setSelectType(0);
                        }
                    }
                }
                // 预约占用的时间
                if (listBean.getOrderTime() != null && listBean.getOrderTime().size() > 0) {
                    for (int i = 0; i < listBean.getOrderTime().size(); i++) {
                        int selectIndex = listBean.getOrderTime().get(i) - 1;
                        if (selectIndex < todaylist.size() && todaylist.get(selectIndex) != null) {
                            todaylist.get(selectIndex).setSelectType(1);
                        }
                    }
                }
                // 选中的时间
                if (listBean.getTechTime() != null && listBean.getTechTime().size() > 0) {
                    for (int i = 0; i < listBean.getTechTime().size(); i++) {
                        int selectIndex = listBean.getTechTime().get(i) - 1;
                        if (selectIndex < todaylist.size() && todaylist.get(selectIndex) != null) {
                            todaylist.get(selectIndex).setSelectType(3);
                        }
                    }
                }
                // Passes the adapter the same todaylist object it was built with, now holding the
                // server states.
                mTodyAdapter.setData(todaylist);
            }
            // The second and third days repeat the same three passes on their own lists, and only
            // when the server returned that many days.
            if (choiceData.size() > 1) {
                ScheduleSettingBean.DataBean.ListBean listBean = choiceData.get(1);
                // 服务的时间
                if (listBean.getPaseTime() != null && listBean.getPaseTime().size() > 0) {
                    for (int i = 0; i < listBean.getPaseTime().size(); i++) {
                        int selectIndex = listBean.getPaseTime().get(i) - 1;
                        if (selectIndex < tomorrowlist.size() && tomorrowlist.get(selectIndex) != null) {
                            tomorrowlist.get(selectIndex).setSelectType(0);
                        }
                    }
                }
                // 预约占用的时间
                if (listBean.getOrderTime() != null && listBean.getOrderTime().size() > 0) {
                    for (int i = 0; i < listBean.getOrderTime().size(); i++) {
                        int selectIndex = listBean.getOrderTime().get(i) - 1;
                        if (selectIndex < tomorrowlist.size() && tomorrowlist.get(selectIndex) != null) {
                            tomorrowlist.get(selectIndex).setSelectType(1);
                        }
                    }
                }
                // 选中的时间
                if (listBean.getTechTime() != null && listBean.getTechTime().size() > 0) {
                    for (int i = 0; i < listBean.getTechTime().size(); i++) {
                        int selectIndex = listBean.getTechTime().get(i) - 1;
                        if (selectIndex < tomorrowlist.size() && tomorrowlist.get(selectIndex) != null) {
                            tomorrowlist.get(selectIndex).setSelectType(3);
                        }
                    }
                }
                mTomorrowAdapter.setData(tomorrowlist);
            }
            if (choiceData.size() > 2) {
                ScheduleSettingBean.DataBean.ListBean listBean = choiceData.get(2);
                // 服务的时间
                if (listBean.getPaseTime() != null && listBean.getPaseTime().size() > 0) {
                    for (int i = 0; i < listBean.getPaseTime().size(); i++) {
                        int selectIndex = listBean.getPaseTime().get(i) - 1;
                        if (selectIndex < afterTomorrowlist.size() && afterTomorrowlist.get(selectIndex) != null) {
                            afterTomorrowlist.get(selectIndex).setSelectType(0);
                        }
                    }
                }
                // 预约占用的时间
                if (listBean.getOrderTime() != null && listBean.getOrderTime().size() > 0) {
                    for (int i = 0; i < listBean.getOrderTime().size(); i++) {
                        int selectIndex = listBean.getOrderTime().get(i) - 1;
                        if (selectIndex < afterTomorrowlist.size() && afterTomorrowlist.get(selectIndex) != null) {
                            afterTomorrowlist.get(selectIndex).setSelectType(1);
                        }
                    }
                }
                // 选中的时间
                if (listBean.getTechTime() != null && listBean.getTechTime().size() > 0) {
                    for (int i = 0; i < listBean.getTechTime().size(); i++) {
                        int selectIndex = listBean.getTechTime().get(i) - 1;
                        if (selectIndex < afterTomorrowlist.size() && afterTomorrowlist.get(selectIndex) != null) {
                            afterTomorrowlist.get(selectIndex).setSelectType(3);
                        }
                    }
                }
                mAfterTomorrowAdapter.setData(afterTomorrowlist);
            }
        }
    }

    @Override
    public void showUpdateResult(BaseBean response) {
        // On success the screen closes; otherwise the server's message is shown and the choices
        // stay on screen for another save.
        if (response.getCode() == 0) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.edit_success));
            finish();
        } else {
            ToastUtils.showToast(mContext, response.getMsg());
        }
    }

    @Override
    public void hideLoading() {
        // Hiding is delegated to showLoading with an empty message and false.
        showLoading("", false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The cast unboxes the Integer tag, so every tab needs a STATUS_ tag; an unknown value
        // hits default and leaves visibility unchanged, while state still takes that value.
        state = (int) tab.getTag();
        switch (state) {

            case STATUS_TODAY:
                todayRecycleview.setVisibility(View.VISIBLE);
                tomorrowRecycleview.setVisibility(View.GONE);
                aftertomorrowRecycleview.setVisibility(View.GONE);
                break;
            case STATUS_TOMORROW:
                todayRecycleview.setVisibility(View.GONE);
                tomorrowRecycleview.setVisibility(View.VISIBLE);
                aftertomorrowRecycleview.setVisibility(View.GONE);
                break;
            case STATUS_AFTERTOMORROW:
                todayRecycleview.setVisibility(View.GONE);
                tomorrowRecycleview.setVisibility(View.GONE);
                aftertomorrowRecycleview.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Nothing happens on unselect or reselect; the grid switch is done entirely in onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
