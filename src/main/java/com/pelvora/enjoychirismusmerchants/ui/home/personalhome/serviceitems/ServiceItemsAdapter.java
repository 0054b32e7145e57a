/*
 * Shows a merchant's service projects in a RecyclerView and sends delete, edit and technician
 * clicks to a listener set by the owner. Data arrives only through setData, which swaps the list
 * and rebinds every row; until then the list is null and the adapter reports zero rows. Each bind
 * fills one row from its bean and installs fresh click handlers that read the list again at click
 * time using the bound position. The logged-in user's data is read once in the constructor and
 * decides whether the technician button is shown on every row.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems;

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
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsBean;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import java.util.List;

public class ServiceItemsAdapter extends RecyclerView.Adapter<ServiceItemsAdapter.DefaultViewHolder> {

    private Context mContext;
    private List<ServiceItemsBean.DataBean.ListBean> mData;
    private OnItemReceiveLinster onItemReceiveLinster;
    private LoginBean.DataBean dataBean;

    public ServiceItemsAdapter(Context context) {
        mContext = context;
        mData = mData;
        // Captured once, so a later change to the user's type does not affect rows until a new
        // adapter is built.
        dataBean= APPApplication.getInstance().getUserData();
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setData, yields an empty list view instead of an
        // exception.
        if (mData == null) {
            return 0;
        } else {
            return mData.size();
        }
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row gets matching layout params.
        View view = layoutInflater.inflate(R.layout.service_items_recycle_item, parent, false);
        DefaultViewHolder viewHolder = new DefaultViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        final ServiceItemsBean.DataBean.ListBean listBean = mData.get(position);
        // A null entry skips all binding, including the click handlers.
        if (listBean != null) {
            // With an empty image path no load is issued and the ImageView is cleared.
            if (!TextUtils.isEmpty(listBean.getProjectImg())) {
                GlideUtils.loadImage(mContext, holder.img_pic, listBean.getProjectImg(), 5);
            } else {
                holder.img_pic.setImageDrawable(null);
            }

            holder.tv_name.setText(listBean.getTitle());
            // Appending "" turns the numeric count into a string for the format argument.
            holder.tv_project_num.setText(
                    mContext.getResources().getString(R.string.project_num, listBean.getOrderNum() + ""));
            holder.tv_project_price.setText(mContext.getResources().getString(R.string.project_price,
                    Utils.formatPrice(listBean.getPrice())));
            holder.tv_project_time.setText(mContext.getResources().getString(R.string.project_time, listBean.getServiceTime() + ""));
            holder.tv_examine_state.setText(listBean.getCheckText());
            holder.tv_delete_project.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemReceiveLinster != null) {
                        if (listBean != null) {
                            int isCheck = listBean.getIsCheck();
                            // A project whose isCheck is 1 cannot be deleted: the user sees a
                            // toast and the listener is not called; any other value forwards the
                            // delete.
                            if (isCheck == 1) {
                                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.state_toast));
                            } else {
                                onItemReceiveLinster.onDeleteClick(mData.get(position));
                            }
                        }

                    }
                }
            });
            // Editing has no isCheck guard; the edit button and a tap on the whole row both call
            // onEditClick with the same item.
            holder.tv_edit_project.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemReceiveLinster != null) {
                        onItemReceiveLinster.onEditClick(mData.get(position));
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemReceiveLinster != null) {
                        onItemReceiveLinster.onEditClick(mData.get(position));
                    }
                }
            });
            // Only a user whose type equals 3 sees the technician button; for every other type it
            // is GONE and takes no space in the row.
            if (dataBean.getType() == 3) {
                holder.tv_project_tech.setVisibility(View.VISIBLE);
            } else {
                holder.tv_project_tech.setVisibility(View.GONE);
            }
            holder.tv_project_tech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemReceiveLinster != null) {
                        if (listBean != null) {
                            int isCheck = listBean.getIsCheck();
                            // The technician action is blocked by the same isCheck rule as delete,
                            // with the same toast.
                            if (isCheck == 1) {
                                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.state_toast));
                            } else {
                                onItemReceiveLinster.onTechClick(mData.get(position));
                            }
                        }
                    }
                }
            });


        }

    }

    public void setOnItemReceiveListener(OnItemReceiveLinster onItemReceiveLinster) {
        this.onItemReceiveLinster = onItemReceiveLinster;
    }


    public void setData(List<ServiceItemsBean.DataBean.ListBean> data) {
        // The caller's list is stored by reference, not copied, so later changes to it show up at
        // the next bind or click.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Its fields are package-private so the generated binding class can assign them;
     * ButterKnife.bind fills them from the row view.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_project_time;
        ImageView img_pic;
        TextView tv_project_price;
        TextView tv_project_num;
        TextView tv_delete_project;
        TextView tv_edit_project;
        TextView tv_project_tech;
        TextView tv_examine_state;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the row actions; each receives the bean at the position the row was bound to.
     */
    public interface OnItemReceiveLinster {
        void onDeleteClick(ServiceItemsBean.DataBean.ListBean bean);

        void onEditClick(ServiceItemsBean.DataBean.ListBean bean);

        void onTechClick(ServiceItemsBean.DataBean.ListBean bean);
    }

}
