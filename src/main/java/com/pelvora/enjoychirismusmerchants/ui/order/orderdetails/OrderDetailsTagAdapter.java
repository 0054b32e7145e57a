/*
 * Supplies text tags to a TagFlowLayout. getView inflates one item per string, stores its holder
 * as the view's tag and shows the string. The selection callbacks read that tag back to switch the
 * title's enabled state on and off.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.orderdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.FlowLayout;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagAdapter;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class OrderDetailsTagAdapter extends TagAdapter<String> {

    Context mContext;
    List<String> mData;
    TagFlowLayout iv_recycle;
    @Override
    public View getView(FlowLayout parent, int position, String data) {
        // iv_recycle is passed only for layout params, with attachToRoot false, so the flow layout
        // adds the item itself; the cast requires the item layout's root to be a LinearLayout.
        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).
                inflate(R.layout.order_details_tag_adapter,iv_recycle, false);
        final CategoryViewHolder holder = new CategoryViewHolder(view);
        // onSelected and onUnselected depend on this tag, since they cast it back to
        // CategoryViewHolder.
        view.setTag(holder);
        holder.title.setText(data);
        return view;
    }


    @Override
    public String getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // Selection is shown only through the title's enabled state: true here, false in
        // onUnselected.
        CategoryViewHolder vh = (CategoryViewHolder) view.getTag();
        vh.title.setEnabled(true);
    }

    @Override
    public void onUnselected(int position, View view) {
        super.onUnselected(position, view);
        CategoryViewHolder vh = (CategoryViewHolder) view.getTag();
        vh.title.setEnabled(false);

    }

    protected OrderDetailsTagAdapter() {
        super(null);
    }


    class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView title;


        public CategoryViewHolder(View inflate) {
            super(inflate);
            // ButterKnife.bind fills title through the matching CategoryViewHolder binding, which
            // throws if the inflated view lacks R.id.title.
            ButterKnife.bind(this, inflate);
        }
    }

}
