/*
 * Shows a list of technicians in a RecyclerView, one row per entry with the technician's picture
 * and job number. setData replaces the list and redraws every row. Each row inflates the same
 * layout and binds its views through ButterKnife in DefaultViewHolder.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.SelectTechniciansBean;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;

import java.util.List;

public class ServiceItemsDetailsTechAdapter extends
    RecyclerView.Adapter<ServiceItemsDetailsTechAdapter.DefaultViewHolder>  {

    private Context mContext;
    /**
     * Null until setData runs. getItemCount then reports 0, so onBindViewHolder is not reached
     * with a null list.
     */
    private List<SelectTechniciansBean> mData;

    public ServiceItemsDetailsTechAdapter(Context c) {
        mContext = c;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // A null item leaves the holder as last bound. An empty image clears the picture, since a
        // recycled view would otherwise keep its old picture.
        SelectTechniciansBean selectTechniciansBean = mData.get(position);
        if (selectTechniciansBean != null) {
            if (!TextUtils.isEmpty(selectTechniciansBean.getImg())) {
                GlideUtils.loadImage(mContext,holder.img_pic, selectTechniciansBean.getImg());
            } else {
                holder.img_pic.setImageDrawable(null);
            }
            // The text view shows the job number, not a name field.
            holder.tv_name.setText(selectTechniciansBean.getJobNumber());
        }
    }
    /**
     * The given list is stored as is, not copied. Later changes the caller makes to it appear only
     * after another notify call.
     */
    public void setData(List<SelectTechniciansBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to add the view.
        View layoutView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.service_items_details_tech_recycle_item, parent, false);
        return new DefaultViewHolder(layoutView);
    }

    /**
     * The fields are package-private so the binding class can assign them.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView img_pic;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
