/*
 * Shows a technician's projects as RecyclerView rows, each with an image, title, price and service
 * time. setData replaces the whole list and redraws it, and onBindViewHolder fills one row from
 * its bean. The constructor flag decides whether rows show an edit label and pass taps on the row
 * or the label to the registered listener. When the flag is false, rows are display-only.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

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
import com.pelvora.enjoychirismusmerchants.bean.TechDefaultListProjectBean;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import java.util.List;

public class TechniciansDetailsProjectAdapter extends RecyclerView.Adapter<TechniciansDetailsProjectAdapter.DefaultViewHolder> {
    private List<TechDefaultListProjectBean> mData;
    private Context mContext;
    /**
     * Both text colors are resolved once in the constructor, so binding does not look up resources
     * for each row.
     */
    private int colorGray = 0;
    private int colorBlack = 0;
    /**
     * Copied from the constructor's tag; true shows the edit label and forwards clicks on every
     * row.
     */
    private boolean realTag = false;

    /**
     * 对外的接口
     */
    public interface OnItemReceiveLinster {
        /**
         * Receives the tapped row's bean and its adapter position as id.
         */
        void onItemClick(TechDefaultListProjectBean mData, int id);
    }

    private OnItemReceiveLinster onItemReceiveLinster;

    public void setOnItemReceiveLinster(OnItemReceiveLinster onItemReceiveLinster) {
        this.onItemReceiveLinster = onItemReceiveLinster;
    }

    @Override
    public int getItemCount() {
        // Before setData the list is null and the adapter reports no rows.
        if (mData == null) return 0;
        else return mData.size();
    }

    public void setData(List<TechDefaultListProjectBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.technicians_details_third_recycle_item, parent, false);
        return new DefaultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        // A null bean returns before any view is set, so a recycled holder keeps its earlier
        // contents.
        final TechDefaultListProjectBean mealBean = mData.get(position);
        if (mealBean == null) {
            return;
        }

        // Without an image URL the drawable is cleared, so a reused row does not keep another
        // project's picture.
        if (!TextUtils.isEmpty(mealBean.getProjectImg()))
            GlideUtils.loadImage(mContext, holder.img_pic, mealBean.getProjectImg(), 5);
        else
            holder.img_pic.setImageDrawable(null);

        // An empty title shows the add-project hint string in the gray color.
        if (TextUtils.isEmpty(mealBean.getTitle())) {
            holder.tv_tech_project_name.setText(R.string.add_project_hit);
            holder.tv_tech_project_name.setTextColor(colorGray);
        } else {
            holder.tv_tech_project_name.setText(mealBean.getTitle());
            holder.tv_tech_project_name.setTextColor(colorBlack);
        }

        holder.tv_tech_project_time.setText(mContext.getResources().getString(R.string.order_time_content2,
                mealBean.getServiceTime()));
        holder.tv_tech_project_time.setTextColor(colorBlack);

        if (realTag)
            holder.tv_tech_edit.setVisibility(View.VISIBLE);
        else
            holder.tv_tech_edit.setVisibility(View.GONE);
        // The price string is parsed with Double.parseDouble before formatting, e.g. "12.5"
        // becomes 12.5; a null or non-numeric price throws here.
        holder.tv_tech_project_price.setText(Utils.formatPrice(Double.parseDouble(mealBean.getPrice())));

        if (realTag) {
            // The listener is checked at click time, so it can be set after binding; the row and
            // the edit label report the same position, captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemReceiveLinster != null)
                        onItemReceiveLinster.onItemClick(mData.get(position), position);
                }
            });

            holder.tv_tech_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemReceiveLinster != null)
                        onItemReceiveLinster.onItemClick(mData.get(position), position);
                }
            });
        }
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {

        ImageView img_pic;
        TextView tv_tech_project_name;
        TextView tv_tech_project_price;
        TextView tv_tech_project_time;
        TextView tv_tech_edit;


        public DefaultViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * mContext must not be null, because the colors are resolved from it right away.
     */
    public TechniciansDetailsProjectAdapter(Context mContext, boolean tag) {
        this.mContext = mContext;
        this.mData = mData;
        this.realTag = tag;
        colorBlack = mContext.getResources().getColor(R.color.font_two);
        colorGray = mContext.getResources().getColor(R.color.font_two);
    }

}
