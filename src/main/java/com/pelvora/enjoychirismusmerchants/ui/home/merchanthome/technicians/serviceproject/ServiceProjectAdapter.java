/*
 * Shows a technician's service projects as selectable rows. It reads the list and isCheck map
 * passed in by setData and writes checkbox changes back into that map. Until setData runs the list
 * is null, so the count is zero and nothing is drawn. Each bind draws image, name, duration and
 * price, then sets the box from whether the map holds the row's position.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.serviceproject;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansServiceProjectBean;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class ServiceProjectAdapter extends RecyclerView.Adapter<ServiceProjectAdapter.DefaultViewHolder> {
    private List<TechniciansServiceProjectBean.DataBean.ListBean> mData;
    private Context mContext;
    /**
     * Its key and value are both the row position. It must be set through setData before any bind,
     * because binding reads it without a null check.
     */
    private HashMap<Integer, Integer> isCheck;
    RecyclerView mRecyclerView;


    public ServiceProjectAdapter(Context ctx, RecyclerView recyclerView) {
        mContext = ctx;
        mData = mData;
        mRecyclerView = recyclerView;

    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }

        return mData.size();
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
        final TechniciansServiceProjectBean.DataBean.ListBean bean = mData.get(position);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getImg())) {
                GlideUtils.loadImage(mContext, holder.img_pic, bean.getImg(), 5);
            } else {
                // Clears the picture so a recycled row does not keep the previous project's image.
                holder.img_pic.setImageDrawable(null);
            }
            holder.tv_name.setText(bean.getProjectName());
            holder.tv_time.setText(mContext.getResources().getString(R.string.project_time2, bean.getTimer() + ""));
            holder.tv_price.setText(mContext.getResources().getString(R.string.project_price, Utils.formatPrice(bean.getPrice()) + ""));
            holder.cb_select.setVisibility(View.VISIBLE);
            // Whether the position key is present, not its value, decides the box state.
            if (isCheck.get(position) != null) {
                holder.cb_select.setChecked(true);
            } else {
                holder.cb_select.setChecked(false);
            }

            // Tapping the row can only tick the box; unticking needs the checkbox itself. The
            // change then goes through the listener below.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cb_select.setChecked(true);
                }
            });

            holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { //注意此处设置的要比adatper中的对象变量多了final修饰
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Skips changes fired while the list scrolls or lays out. An example is
                    // setChecked above running while the recycled row still has its previous
                    // position's listener.
                    if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                            && !mRecyclerView.isComputingLayout()) {
                        if (b) { //true表示选中了
                            isCheck.put(position, position); //将这个项目序号放入map中
                        } else {
                            isCheck.remove(position);
                        }
                    }
                }
            });

        }
    }

    /**
     * Stores references, not copies, so later edits the activity makes appear after
     * notifyDataSetChanged.
     */
    public void setData(List<TechniciansServiceProjectBean.DataBean.ListBean> data, HashMap<Integer, Integer> isCheck) {
        mData = data;
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }

    @Override
    public ServiceProjectAdapter.DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_project_recycle_item, parent, false);
        return new DefaultViewHolder(view);
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;   //项目名
        TextView tv_time;   //项目时长
        TextView tv_price;  //项目价格
        ImageView img_pic;  //项目图片

        CheckBox cb_select; //是否选中

        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
