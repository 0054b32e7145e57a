/*
 * Builds one tag view per project label for a TagFlowLayout and keeps how selected tags look in
 * step with the layout's selection. getView inflates a tag, sets the title width from the screen
 * width, and pre-selects any label whose flag is set by marking its position in the flow layout
 * and its adapter. The realTag flag picks between two modes. When true, tags share one selector
 * background and the select and unselect callbacks switch the title's enabled state. When false,
 * the enabled state and the background are fixed when the view is built. setRealTag only affects
 * views built after the call.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.FlowLayout;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagAdapter;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class ProjectLabelTagAdapter extends TagAdapter<ProjectLabelBean> {
    /**
     * Read once in the constructor and used to size every tag title.
     */
    private int width = 0;
    private boolean realTag = true;
    Context mContext;
    TagFlowLayout iv_recycle;
    List<ProjectLabelBean> mData;

    public ProjectLabelTagAdapter(List<ProjectLabelBean> mData, Context context, TagFlowLayout iv_recycle) {
        super(mData);
        mContext = context;
        this.iv_recycle = iv_recycle;
        this.mData = mData;
        width = APPApplication.getScreenWidth(context);
    }

    /**
     * Only delegates to the base adapter.
     */
    @Override
    public ProjectLabelBean getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(FlowLayout parent, int position, ProjectLabelBean projectLabelBean) {
        // The flow layout is passed as parent only for layout params and is not attached, since
        // the flow layout adds the view itself; the cast requires the layout root to be a
        // LinearLayout.
        View view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.project_tag_adapter, iv_recycle, false);

        CategoryViewHolder viewHolder = new CategoryViewHolder(view);
        // The selection callbacks read the holder back from the view's tag.
        view.setTag(viewHolder);

        // Multiplying before dividing keeps integer precision; for example, a width of 1080 gives
        // 1080 * 47 / 240 = 211 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 47 / 240, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        viewHolder.title.setLayoutParams(params);
        viewHolder.title.setText(projectLabelBean.getTitle());
        if (realTag) {
            if (projectLabelBean.isSelectTag()) {
                // A pre-selected label is registered with both the flow layout and its adapter, so
                // it starts in the selected set.
                iv_recycle.setSelectView(position);
                iv_recycle.getAdapter().setSelectedList(position);
                viewHolder.title.setEnabled(true);
            }
            viewHolder.category_lv.setBackgroundResource(R.drawable.project_tag_category_radiobutton);
        } else {
            // In this mode the look is decided once here from the flag, and the selection
            // callbacks below change nothing further.
            if (projectLabelBean.isSelectTag()) {
                iv_recycle.setSelectView(position);
                iv_recycle.getAdapter().setSelectedList(position);
                viewHolder.title.setEnabled(true);
                viewHolder.category_lv.setBackgroundResource(R.drawable.project_tag_background_selected);
            } else {
                viewHolder.title.setEnabled(false);
                viewHolder.category_lv.setBackgroundResource(R.drawable.project_tag_background_default);
            }
        }

        return view;
    }

    @Override
    public void onItemSelected(int position, View view) {
        super.onItemSelected(position, view);
        // Only in realTag mode does selection switch the title on, so the shared selector
        // background can show the selected state.
        if (realTag) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) view.getTag();
            viewHolder.title.setEnabled(true);
        }

    }

    public void setRealTag(boolean isRealTag) {
        realTag = isRealTag;
    }

    @Override
    public void onItemUnselected(int position, View view) {
        super.onItemUnselected(position, view);
        if (realTag) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) view.getTag();
            viewHolder.title.setEnabled(false);
        }

    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout category_lv;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
