/*
 * Renders the share entries of a bond balance result as RecyclerView rows. Each row can carry an
 * image sized to 85% of the screen width, a title with an optional water-drop icon, multi-line
 * content, and an invitation button shown only for type 1 entries. The image URL goes to
 * GlideUtils.loadImage and is also requested as a bitmap. That bitmap becomes the view background
 * and resizes the view to its height. Each holder keeps its pending bitmap target and its first
 * layout params, so a recycled row can cancel the old load and restore its size when the new entry
 * has no image.
 */
package com.pelvora.enjoychirismusmerchants.ui.techaccount;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.bean.BondBalanceBean;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class ExtensionMoneyMethodAdapter extends RecyclerView.Adapter<ExtensionMoneyMethodAdapter.GridViewHolder> {
    List<BondBalanceBean.ShareBean> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Screen width in pixels, read once at construction and used for every image size below.
     */
    private int width = 0;
    private boolean showImgTag;
    Drawable waterDropDrawable;

    public ExtensionMoneyMethodAdapter(Context context, boolean showImgTag) {
        this.context = context;
        this.showImgTag = showImgTag;
        waterDropDrawable = context.getResources().getDrawable(R.mipmap.water_drop);
        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set to
        // its minimum size here.
        waterDropDrawable.setBounds(0, 0, waterDropDrawable.getMinimumWidth(), waterDropDrawable.getMinimumHeight());
        width = APPApplication.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        if (null == mData) {
            return 0;
        } else {
            return mData.size();
        }
    }

    @Override
    public void onBindViewHolder(final GridViewHolder holder, int i) {
        final BondBalanceBean.ShareBean listBean = mData.get(i);
        // Cancels the previous bitmap load so a late result for another entry cannot land on this
        // recycled row.
        if (holder.imageTarget != null) {
            Glide.with(context).clear(holder.imageTarget);
            holder.imageTarget = null;
        }
        // Captured once, before any onResourceReady replaces the params, so the layout's own size
        // can be restored later.
        if (holder.defaultImageParams == null) {
            holder.defaultImageParams = holder.iv_image.getLayoutParams();
        }
        if (!TextUtils.isEmpty(listBean.getImageurl())) {
            GlideUtils.loadImage(context, holder.iv_image, listBean.getImageurl());

            final RequestOptions imageOptions = new RequestOptions();
            imageOptions.placeholder(R.drawable.default_bg_normal);
            imageOptions.error(R.drawable.default_bg_normal);
            RequestBuilder<Bitmap> imageRequest = Glide.with(context).asBitmap();
            imageRequest.load(listBean.getImageurl());
            imageRequest.apply(imageOptions);

            // Multiplying before dividing keeps integer precision; a width of 1080 gives 1080 * 85
            // / 100 = 918 pixels on each side of the requested bitmap.
            holder.imageTarget = imageRequest.into(new SimpleTarget<Bitmap>(width * 85 / 100, width * 85 / 100) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    final BitmapDrawable drawable = new BitmapDrawable(resource);
                    // The width is fixed at 85% of the screen and the height follows the delivered
                    // bitmap, e.g. 918 by whatever height the bitmap arrives with.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 85 / 100, resource.getHeight());
                    layoutParams.gravity = Gravity.CENTER;
                    holder.iv_image.setLayoutParams(layoutParams);
                    holder.iv_image.setBackground(drawable);
                }
            });
        } else {
            // With no URL, pending loads on the view are cleared and the captured default size is
            // restored, undoing any resize from an earlier entry.
            Glide.with(context).clear(holder.iv_image);
            holder.iv_image.setBackground(null);
            holder.iv_image.setLayoutParams(holder.defaultImageParams);
        }
        holder.tv_title.setText(listBean.getTitle());
        String content = listBean.getContent();
        if (!TextUtils.isEmpty(content)) {
            // Turns the two-character sequence backslash-n into a real line break, so "a\nb" as
            // sent shows on two lines.
            content = content.replace("\\n", "\n");
        }
        holder.tv_content.setText(content);

        // showImgTag is fixed for the adapter, so either every row gets the icon or none do.
        if (showImgTag) {
            holder.tv_title.setCompoundDrawables(waterDropDrawable, null, null, null);
        }

        // Only type 1 entries show the invitation button.
        if (listBean.getType() == 1) {
            holder.tv_invitation_btn.setVisibility(View.VISIBLE);
        } else {
            holder.tv_invitation_btn.setVisibility(View.GONE);
        }

        // The listener is attached only if it was set before this bind, and each click reports the
        // entry captured at bind time.
        if (onItemClickListener != null) {
            holder.tv_invitation_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(listBean);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setData(List<BondBalanceBean.ShareBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.self_support_share_method_recycle_item, parent, false);
        GridViewHolder holder = new GridViewHolder(view);
        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(BondBalanceBean.ShareBean bean);
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_invitation_btn;

        TextView tv_title;
        TextView tv_content;

        /**
         * Pending bitmap load for this row, kept so the next bind can cancel it.
         */
        SimpleTarget<Bitmap> imageTarget;
        ViewGroup.LayoutParams defaultImageParams;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
