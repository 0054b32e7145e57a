/*
 * Binds technician rows with picture, nickname, mobile and a delete icon whose visibility follows
 * showDeleteTag. enableDelete sets the flag and rebinds every row. Delete taps go to
 * ManageLisneter with the bean and position captured at bind time.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.managesettings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;

import java.util.List;

public class ManageTechAdapter extends SimpleAdapter<TechniciansListBean.DataBean.ListBean> {

    private ManageLisneter lisneter;
    private Context mContext;
    private boolean showDeleteTag = false;

    public ManageTechAdapter(Context context, List<TechniciansListBean.DataBean.ListBean> datas, ManageLisneter lisneter) {
        super(context, R.layout.manage_tech_recycle_item, datas);
        this.lisneter = lisneter;
        mContext = context;
        // Delete icons start hidden until enableDelete is called.
        showDeleteTag = false;
    }


    @Override
    protected void bindItem(BaseViewHolder holder, TechniciansListBean.DataBean.ListBean bean, int position) {
        if (!TextUtils.isEmpty(bean.getImg())){
            GlideUtils.loadImage(mContext,holder.getImageView(R.id.img_pic),bean.getImg());
        } else {
            // Clearing the image stops a recycled row from keeping the previous technician's
            // picture.
            holder.getImageView(R.id.img_pic).setImageDrawable(null);
        }

        holder.getTextView(R.id.tv_name).setText(bean.getNickname());
        holder.getTextView(R.id.tv_phone).setText(bean.getMobile());
        ImageView deleteView;
        // Visibility is set on every bind because holders are reused; a row bound while hidden
        // must be shown again after enableDelete.
        if (showDeleteTag){
            deleteView = holder.getImageView(R.id.iv_delete);
            deleteView.setVisibility(View.VISIBLE);
        }else {
            deleteView = holder.getImageView(R.id.iv_delete);
            deleteView.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on each bind, so it holds this bind's bean and
        // position.
        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lisneter.onDeleteClick(bean, position);
            }
        });
    }

    public void enableDelete() {
        showDeleteTag = true;
        // notifyDataSetChanged rebinds all rows so every delete icon picks up the new flag.
        notifyDataSetChanged();
    }

    public interface ManageLisneter {
        void onDeleteClick(TechniciansListBean.DataBean.ListBean bean, int position);
    }
}
