/*
 * Places its children left to right in rows and starts a new row when the next child, with its
 * margins, would pass the width inside the padding. onMeasure splits the children into rows in
 * views and records each row's height in heights, and onLayout reads both lists, so a layout pass
 * relies on the measure pass before it. When the content is taller than the height it is given,
 * vertical drags scroll it with scrollTo, and the offset is clamped on release. Every child must
 * carry MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.pelvora.enjoychirismusmerchants.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * measuredHeight is the height shown and realHeight is the content height plus padding;
     * scrolledHeight is the scroll offset kept between gestures, and offsetY is the offset of the
     * drag in progress.
     */
    private int measuredHeight;
    private float x2;
    private float y2;
    private float touchDownX;
    private float touchDownY;
    private boolean pointerDown;
    private int startY;
    private int scrolledHeight;
    private int offsetY;
    private int realHeight;
    private boolean isRealHeight;
    private boolean mScrolling;
    private boolean scrollable;
    /**
     * Set by onMeasure to the number of children.
     */
    public int lines;
    private int distance;

    private List<List<View>> views;//每一行哪些view 保存这种关系
    private List<View> lineViews;
    private List<Integer> heights;
    private void initLists(){
        views = new ArrayList<>();
        lineViews = new ArrayList<>();
        heights = new ArrayList<>();

    }


    //必须要有
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Default params have zero margins, so the MarginLayoutParams casts in onMeasure and
        // onLayout hold for children added without params.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    //必须要有
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    //必须要有
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记下当前坐标
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 滑动时
                // 记下当前坐标
                x2 = ev.getX();
                y2 = ev.getY();
                // 如果是滚动状态，则要拦截
                if ((Math.abs(touchDownX - ev.getX()) < ViewConfiguration.get(getContext()).getScaledTouchSlop() &&
                        Math.abs(touchDownY - ev.getY()) < ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    mScrolling = false;
                } else {
                    // Only rightward or vertical drags of more than 20px beyond the touch slop
                    // start interception; other moves stay with the child.
                    if (x2 - touchDownX > 0 && Math.abs(x2 - touchDownX) > 20) {
                        mScrolling = true;
                    } else if (Math.abs(y2 - touchDownY) > 20) {
                        mScrolling = true;
                    }else {
                        mScrolling = false;
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                // 手指离开屏幕，设置为不滚动
                mScrolling = false;
                break;
        }
        return mScrolling;
    }

    public void setRealHeight(boolean isRealHeight){
        this.isRealHeight = isRealHeight;
    }

    /**
     * The l, t, r and b bounds are not read; positions start at the top-left padding. Each row
     * moves down by its recorded height, which includes vertical margins, and children are aligned
     * to the top of their row.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //重新摆放 组装
        int currHeight = 0;
        currHeight = getPaddingTop();
        int currX = getPaddingLeft();
        for (int i = 0; i < views.size(); i++) {
            int height = heights.get(i);
            List<View> lineViews = views.get(i);
            //当前行的每个view
            for (int j = 0; j < lineViews.size(); j++) {
                View view = lineViews.get(j);
                MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();

                int leftX = currX + layoutParams.leftMargin;//加上 直线间距
                int topY = currHeight + layoutParams.topMargin;
                view.layout(leftX, topY, leftX + view.getMeasuredWidth(), topY + view.getMeasuredHeight());
                //摆放完之后，往右边偏移
                currX += layoutParams.leftMargin + view.getMeasuredWidth() + layoutParams.rightMargin;

            }
            //新的一行
            currHeight += height;
            currX = getPaddingLeft();
        }





    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //父控件的限制
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);

        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        //模拟摆放，按照行来装
        int currWidth = 0;
        int currHeight = 0;

        // onMeasure can run several times per layout, so the row lists are rebuilt on each pass;
        // otherwise rows from earlier passes would pile up.
        initLists();

        //自己的宽和高
        int selfWidth = 0;

        //当前行 的 宽和高
        int lineWidth = 0;
        int lineHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);//1得到孩子
            //2.得到孩子的宽高
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);//先测量
            int cWidth = childAt.getMeasuredWidth();
            int cHeight = childAt.getMeasuredHeight();
            //需要得到孩子的标签参数
            MarginLayoutParams layoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            // Example: width 300 with 10px padding on each side leaves 280; children of 120, 120
            // and 60 (margins included) give 240 after two, and 240 + 60 = 300 > 280, so the third
            // child starts a new row. A first child wider than 280 also takes this branch and
            // pushes an empty row of height 0 ahead of it.
            if (currWidth + cWidth + layoutParams.leftMargin + layoutParams.rightMargin > width - getPaddingLeft() - getPaddingRight()) {//放不下了
                //换行 换行的时候需要 把之前的保存起来
                views.add(lineViews);
                lineViews = new ArrayList<>();//重新换成一个新的
                //view之前摆放的关系 此时此刻是需要的
                //换行就是保存起来，新建，保存起来
                //view 高度的确认

                selfWidth = Math.max(selfWidth, lineWidth);
                lineWidth = 0;
                currHeight += lineHeight;
                heights.add(lineHeight);
                //换行
                currWidth = 0;
                lineHeight = 0;
            }
            //直到放不下才去换行
            lineViews.add(childAt);//把对应的view添加给哪一行
            //每行宽高叠加
            currWidth += cWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            lineWidth += cWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            lineHeight = Math.max(lineHeight, cHeight + layoutParams.topMargin + layoutParams.bottomMargin);
            //最后一个控件时保存最后一行
            if (i == childCount - 1) {
                selfWidth = Math.max(selfWidth, lineWidth);
                currHeight += lineHeight;
                heights.add(lineHeight);
                views.add(lineViews);
            }
        }
        // An exact width is used as given; otherwise the widest row plus horizontal padding is
        // used.
        if (widthModel == MeasureSpec.EXACTLY) {
            selfWidth = width;
        } else {
            //累计的
            selfWidth = selfWidth + getPaddingLeft() + getPaddingRight();
        }

        realHeight = currHeight + getPaddingTop()
                + getPaddingBottom();
        // Example: rows of 40 and 50 with 8px top and bottom padding give 106; with an exact
        // height of 80, realHeight stays 106, so the content is scrollable.
        if (heightModel == MeasureSpec.EXACTLY) {
            realHeight = Math.max(measuredHeight, realHeight);
        }
        // With no height given (UNSPECIFIED, e.g. inside a ScrollView) the spec size is only a hint
        // (0 or the scroll view's height), so the content height is taken as the given height.
        if (heightModel == MeasureSpec.UNSPECIFIED) {
            measuredHeight = realHeight;
        }

        int pos = 0;
        for (int i = 0, n = getChildCount(); i < n; i++) {
            View child = getChildAt(i);
            pos++;
        }
        lines = pos;

        scrollable = realHeight > measuredHeight ? true : false;
        // With three children or fewer the view takes its content height; otherwise it takes the
        // given height, which under UNSPECIFIED is already the content height.
        setMeasuredDimension(selfWidth, pos <= 3 ? realHeight : measuredHeight);

    }

    /**
     * ACTION_DOWN is not handled here, so the first ACTION_MOVE of a gesture sets startY, and
     * later moves scroll by the distance dragged from it, added to scrolledHeight.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollable) {
            int moveY = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!pointerDown) {
                        // first pointer, reset start for smoothly swipe
                        startY = moveY;
                        pointerDown = true;
                    } else {
                        offsetY = +startY - moveY;
                        scrollTo(0, scrolledHeight + offsetY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On release the drag offset is added and then clamped to 0 through realHeight
                    // - measuredHeight; with 106 and 80 a release at 40 is pulled back to 26.
                    scrolledHeight += offsetY;
                    if (scrolledHeight < 0) {
                        scrollTo(0, 0);
                        scrolledHeight = 0;
                    } else if (scrolledHeight + measuredHeight > realHeight) {
                        scrollTo(0, realHeight - measuredHeight);
                        scrolledHeight = realHeight - measuredHeight;
                    }
                    pointerDown = false;
                    offsetY = 0;
                    break;
            }

        }
        return super.onTouchEvent(event);
    }

    protected FlowLayout() {
        super(null);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
