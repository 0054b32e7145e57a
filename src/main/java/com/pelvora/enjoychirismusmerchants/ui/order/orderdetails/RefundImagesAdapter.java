/*
 * Shows refund images in a TagFlowLayout. For each item, Glide loads the image path as a bitmap
 * using rounded-corner options set up in the constructor, and the loaded bitmap becomes the
 * background of the item's image view. Sizes come from the screen width read once in the
 * constructor, so the item cell and the image are both square fractions of that width. The holder
 * is stored as the item view's tag, and the selection callbacks only pass through to TagAdapter.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.orderdetails;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo.UploadImgBean;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.FlowLayout;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagAdapter;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class RefundImagesAdapter extends TagAdapter<UploadImgBean> {

    Context mContext;
    List<UploadImgBean> mData;
    TagFlowLayout iv_recycle;
    RequestOptions mRequestOptions;
    /**
     * Screen width in pixels, read once in the constructor and used for every item and image size.
     */
    private int width = 0;

    @Override
    public View getView(FlowLayout parent, int position, UploadImgBean data) {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.refund_image_item,iv_recycle, false);
        final CategoryViewHolder holder = new CategoryViewHolder(view);
        view.setTag(holder);

        RequestBuilder<Bitmap> imgBitmapRequestBuilder = Glide.with(mContext).asBitmap();
        imgBitmapRequestBuilder.load(data.getPath());
        imgBitmapRequestBuilder.apply(mRequestOptions);
        // The 300 by 300 target asks Glide for a bitmap of that size; the callback may run after
        // getView has returned the view, so the image's size and background are set
        // asynchronously.
        imgBitmapRequestBuilder.into(new SimpleTarget<Bitmap>(300, 300) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                //得到正常的图片并进行处理
                int bitmapWidth = resource.getWidth();
                int bitmapHeight = resource.getHeight();

                //图片的缩放的比例
                float scaleWidth = 0.4f;
                float scaleHight = 0.4f;

                Matrix matrix = new Matrix();
                matrix.setScale(scaleWidth, scaleHight);
                // the scaled copy is not used; the original bitmap becomes the background
                Bitmap.createBitmap(resource, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                // The image square is a fifth of the screen width: for a width of 1080 it is 216
                // px, centred in its parent.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width / 5, width / 5);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_img.setLayoutParams(layoutParams);

                holder.iv_img.setBackground(bitmapDrawable);
            }
        });

        // The cell square is width * 30 / 120, a quarter of the width: 1080 gives 32400 / 120 =
        // 270 px, so the 216 px image leaves a margin around it inside the cell.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width * 30 / 120, width * 30 / 120);
        holder.ll_img.setLayoutParams(layoutParams);

        return view;
    }


    @Override
    public UploadImgBean getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void onUnselected(int position, View view) {
        super.onUnselected(position, view);
    }

    public RefundImagesAdapter(List<UploadImgBean> mData, Context mContext, TagFlowLayout iv_recycle) {
        super(mData);
        this.mContext = mContext;
        this.iv_recycle = iv_recycle;
        this.mData = mData;
        width = APPApplication.getScreenWidth(mContext);
        // Corners are rounded with a 30 px radius; the disk cache keeps all data while the memory
        // cache is skipped, so repeated loads come from disk or network.
        mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
        mRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);
    }


    class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_img;
        RelativeLayout ll_img;


        public CategoryViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

}
