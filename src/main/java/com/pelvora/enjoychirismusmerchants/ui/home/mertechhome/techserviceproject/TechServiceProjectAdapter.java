/*
 * Shows the merchant's service projects as RecyclerView rows and opens an edit screen when a row
 * is tapped. The list arrives through setData, which swaps the backing list and redraws every row;
 * until then getItemCount reports zero rows. For each row, onBindViewHolder fills the image,
 * title, time, price and tag text, then picks button and state colors from the project's isCheck
 * value. The click handler reads that same value, so a project in state 1 is shown gray and cannot
 * be opened.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techserviceproject;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.TechServiceProjectBean;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class TechServiceProjectAdapter
        extends RecyclerView.Adapter<TechServiceProjectAdapter.DefaultViewHolder> {
    /**
     * Text colors are resolved once from resources in the constructor and reused on every bind.
     */
    private int colorBlack = 0;
    private int colorGray = 0;
    private int colorBlue = 0;
    private int colorRed = 0;

    private Context mContext;
    private List<TechServiceProjectBean.DataBean>
            mData;
    private HashMap<Integer,Integer> isCheck;
    RecyclerView mRecyclerView;

    public TechServiceProjectAdapter(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mData = mData;
        this.mRecyclerView = recyclerView;

        colorBlack = context.getResources().getColor(R.color.font_one);
        colorGray = context.getResources().getColor(R.color.font_two);
        colorBlue = context.getResources().getColor(R.color.font_blue);
        colorRed = context.getResources().getColor(R.color.font_red_two);
    }


    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tech_service_project_recycle_item, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // mData is non-null here because getItemCount returns 0 while it is null.
        final TechServiceProjectBean.DataBean listBean = mData.get(position);

        if (listBean == null) {
            return;
        }

        // With an empty image URL or spot text, the view is cleared.
        if (!TextUtils.isEmpty(listBean.getProjectImg())) {
            GlideUtils.loadImage(mContext, holder.img_pic, listBean.getProjectImg(), 5);
        } else {
            // Rows are recycled, so without clearing, a row with no image URL would keep the
            // previous row's picture.
            holder.img_pic.setImageDrawable(null);
        }

        holder.tv_name.setText(listBean.getTitle());
        // The service time is turned into a string and passed as the format argument of
        // order_time_content2.
        holder.tv_time.setText(mContext.getResources().getString(R.string.order_time_content2, ""+listBean.getServiceTime()));
        holder.tv_price.setText(Utils.formatPrice(listBean.getPrice()));

        if (!TextUtils.isEmpty(listBean.getSpotContent())) {
            holder.tv_type.setText(listBean.getSpotContent());
        } else {
            holder.tv_type.setText("");
        }

        // Colors by isCheck: 1 gives a gray button and gray state text, 2 makes both blue, 3 gives
        // a blue button with red state text, and any other value, such as 0, looks the same as 2.
        if (listBean.getIsCheck() == 1) {

            holder.tv_edit.setBackgroundResource(R.drawable.gray_hollow_btn_25);
            holder.tv_edit.setTextColor(colorGray);

            holder.tv_state.setTextColor(colorGray);
        } else if (listBean.getIsCheck() == 2) {
            holder.tv_edit.setBackgroundResource(R.drawable.blue_hollow_btn_25);
            holder.tv_edit.setTextColor(colorBlue);

            holder.tv_state.setTextColor(colorBlue);
        } else if (listBean.getIsCheck() == 3) {
            holder.tv_edit.setBackgroundResource(R.drawable.blue_hollow_btn_25);
            holder.tv_edit.setTextColor(colorBlue);

            holder.tv_state.setTextColor(colorRed);
        } else {
            holder.tv_edit.setBackgroundResource(R.drawable.blue_hollow_btn_25);
            holder.tv_edit.setTextColor(colorBlue);

            holder.tv_state.setTextColor(colorBlue);
        }

        holder.tv_state.setText(listBean.getCheckContent());

        // A new listener is set on each bind, so the captured listBean always belongs to the row's
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isCheck is read at click time. State 1 only shows the state_toast message; every
                // other value opens the edit screen with the project's id under project_id.
                if (listBean.getIsCheck() != 1) {
                    Intent intent = new Intent(mContext, ModifyTechniciansProjectActivity.class);
                    intent.putExtra("project_id", listBean.getId());
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.state_toast));
                }
            }
        });
    }

    /**
     * Replaces the list and redraws every row. The map is kept in the isCheck field, while row
     * colors and clicks use each bean's getIsCheck.
     */
    public void setData(List<TechServiceProjectBean.DataBean> data1,HashMap<Integer,Integer> isCheck) {
        mData = data1;
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setData runs.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Fields are package-private so the ViewBinding class can assign them when ButterKnife.bind
     * runs in the constructor.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {
        TextView tv_edit;
        TextView tv_name;
        TextView tv_type;
        TextView tv_time;
        TextView tv_price;
        ImageView img_pic;
        TextView tv_state;

        public DefaultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
