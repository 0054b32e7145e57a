/*
 * Builds the tiles of a TagFlowLayout image grid from a list of UploadImgBean. getView inflates
 * one tile per entry: a type 0 entry becomes an add tile, and any other type loads its path
 * through Glide as a bitmap background. Taps on the image, taps on the operation icon and tag
 * selection changes all go to the OnItemReceiveLinster set by the owner, which decides whether to
 * pick a new image or remove one. Tile sizes are fractions of the screen width, read once in the
 * constructor.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.FlowLayout;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagAdapter;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class UserImagesAdapter extends TagAdapter<UploadImgBean> {
    Context mContext;
    TagFlowLayout iv_recycle;
    /**
     * Screen width from APPApplication, read once at construction; every tile size below is a
     * fraction of it.
     */
    private int width = 0;
    /**
     * When false, the operation icon (add or delete) is hidden on every tile.
     */
    private boolean realTag = false;
    List<UploadImgBean> mData;
    private OnItemReceiveLinster onItemReceiveLinster;
    /**
     * With value 1, the first image tile shows tv_touxiang.
     */
    private int type;
    RequestOptions mRequestOptions;

    public UserImagesAdapter(List<UploadImgBean> mData, Context mContext, TagFlowLayout iv_recycle, int type,boolean realTag) {
        super(mData);
        this.mContext = mContext;
        this.iv_recycle = iv_recycle;
        this.mData = mData;
        width = APPApplication.getScreenWidth(mContext);
        this.type = type;
        this.realTag = realTag;
        // Options applied to every image load, starting with corners rounded at radius 4 through a
        // bitmap transform.
        mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(4));
        mRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);
    }

    @Override
    public View getView(FlowLayout parent, final int position, final UploadImgBean bean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_info_upload_item, iv_recycle, false);
        final CategoryViewHolder holder = new CategoryViewHolder(view);
        view.setTag(holder);
        // Type 0 is the add placeholder: default background, add icon, and an image area of
        // width/4 by width/3 centred in the tile; a width of 1080 gives 270 by 360.
        if (bean.getType() == 0) {
            holder.iv_img.setBackgroundResource(R.drawable.upload_default_bg_normal);
            holder.iv_operation.setImageResource(R.mipmap.add_img);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / 4, width / 3);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.iv_img.setLayoutParams(params);
        } else {
            // Only position 0 of an adapter built with type 1 gets the tv_touxiang label.
            if (position==0 && type==1){
                holder.tv_touxiang.setVisibility(View.VISIBLE);
            }
            RequestBuilder<Bitmap> bitmapTypeRequest = Glide.with(mContext).asBitmap();
            bitmapTypeRequest.load(bean.getPath());
            bitmapTypeRequest.apply(mRequestOptions);
            // Glide is asked for a 300 by 300 bitmap; the callback can run after getView has
            // returned, so it writes to the tile through the captured holder.
            bitmapTypeRequest.into(new SimpleTarget<Bitmap>(300,300) {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    Bitmap bitmap1 = bitmap;
                    int bitmapWidth = bitmap1.getWidth();
                    int bitmapHeight = bitmap1.getHeight();

                    // 缩放率
                    float scaleWidth = 0.4f;
                    float scaleHeight = 0.4f;

                    // 创建操作图片的 matrix 对象
                    Matrix matrix = new Matrix();

                    // 缩放图片操作
                    matrix.setScale(scaleWidth, scaleHeight);

                    Bitmap newbm = Bitmap.createBitmap(bitmap1, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                    BitmapDrawable dra = new BitmapDrawable(bitmap);
                    // A loaded image gets the same centred width/4 by width/3 area as the
                    // placeholder, so both tile kinds line up.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UserImagesAdapter.this.width / 4,
                            UserImagesAdapter.this.width / 3);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    holder.iv_img.setLayoutParams(params);
                    holder.iv_img.setBackground(dra);
                }
            });
            // Loaded images show the delete icon instead of the add icon.
            holder.iv_operation.setImageResource(R.mipmap.delete_biao);
        }
        // The whole tile is width*37/120 by width*42/120 with a 30 top margin; with width 1080
        // that is 333 by 378. Multiplying before dividing keeps integer precision.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width * 37 / 120, width * 42 / 120);
        params.topMargin = 30;
        holder.ll_img.setLayoutParams(params);
        if (!realTag) {
            holder.iv_operation.setVisibility(View.GONE);
        } else {
            holder.iv_operation.setVisibility(View.VISIBLE);
        }
        // A tap on the image area asks the listener to select an image for this entry, whether it
        // is the placeholder or a loaded image.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemReceiveLinster != null) {
                    onItemReceiveLinster.selectImage(bean);
                }
            }
        });
        // The icon's action follows the entry type: on the placeholder it picks a new image, and
        // on a loaded image it asks for removal of this position.
        holder.iv_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemReceiveLinster != null) {
                    if (bean.getType() == 0) {
                        onItemReceiveLinster.selectImage(bean);
                    } else {
                        onItemReceiveLinster.removeItem(position, bean);
                    }
                }
            }
        });
        return view;
    }


    @Override
    public UploadImgBean getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Selecting and unselecting a tile both call selectImage for the entry at that position, so
     * toggling a tile either way opens the picker.
     */
    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        if (onItemReceiveLinster != null) {
            onItemReceiveLinster.selectImage(mData.get(position));
        }
    }

    public void setOnItemReceiveLinster(OnItemReceiveLinster onItemReceiveLinster) {
        this.onItemReceiveLinster = onItemReceiveLinster;
    }

    @Override
    public void onUnselected(int position, View view) {
        super.onUnselected(position, view);
        if (onItemReceiveLinster != null) {
            onItemReceiveLinster.selectImage(mData.get(position));
        }
    }

    /**
     * Holds one tile's views; ButterKnife fills its fields through the generated
     * CategoryViewHolder binding.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ll_img;
        ImageView iv_img;
        ImageView iv_operation;
        TextView tv_touxiang;

        public CategoryViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the owning screen; the adapter never edits its own list and only reports
     * which entry to remove or refill.
     */
    public interface OnItemReceiveLinster {
        /**
         * 删除图片
         */
        void removeItem(int position, UploadImgBean beans);
        /**
         * 选择图片
         */
        void selectImage(UploadImgBean beans);
    }
}
