/*
 * Shows a list of order beans in a RecyclerView, followed by one extra footer row that can show a
 * no-data message. Each order row is filled from its bean. Status 1 to 5 picks the label, the text
 * colors, the bond highlight color and whether the action button shows. Images load through
 * GlideUtils, and the price gets a 25 px first character. Clicks go to the listener given by
 * setOnItemReceiveLinster, and the button is routed by status. The footer holder is kept so that
 * showEmptyView can reveal its message later.
 */
package com.pelvora.enjoychirismusmerchants.ui.grabbingorders;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.AboutOrderBean;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import java.util.List;

public class GrabbingOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The list is stored as passed in. The item count is its size plus one, so changes to it only
     * appear after a notify call.
     */
    private List<AboutOrderBean.DataBean.ListBean> datas;

    /**
     * The two view types are order rows and the single trailing footer.
     */
    private static final int NORMAL_VIEW = 0;
    private static final int FOOT_VIEW = 1;
    private int colorGray = 0;
    private int colorOrange = 0;
    private int colorRed = 0;
    private int colorBlack = 0;
    private OnItemReceiveLinster onItemReceiveLinster;
    /**
     * Holds the last footer holder that was bound, for showEmptyView. It stays null until the
     * footer has been bound once.
     */
    private BottomViewHolder bottomViewHolder;

    public GrabbingOrderAdapter(Context context, List<AboutOrderBean.DataBean.ListBean> datas) {

        this.context = context;
        this.datas = datas;

        // The colors are looked up once here, so binding a row does not query resources each time.
        colorGray = context.getResources().getColor(R.color.font_nine);
        colorBlack = context.getResources().getColor(R.color.font_one);
        colorRed = context.getResources().getColor(R.color.font_orange_two);
        colorOrange = context.getResources().getColor(R.color.font_orange_three);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than NORMAL_VIEW gets the footer layout.
        if (viewType == NORMAL_VIEW) {

            // With attachToRoot set to false, the row is not added to parent here, since
            // RecyclerView adds it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.grabbing_order_fragment_recycle_item, parent, false);
            return new OrderHolder(view);

        } else {

            View view = LayoutInflater.from(context).inflate(R.layout.item_foot_view, parent, false);
            return new BottomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == NORMAL_VIEW) {

            final OrderHolder viewHolder = (OrderHolder) holder;
            // position is always below datas.size() here, because the last position is the footer.
            final AboutOrderBean.DataBean.ListBean listBean = (AboutOrderBean.DataBean.ListBean) datas.get(position);

            viewHolder.order_user_name.setText(context.getResources().getString(R.string.order_user_name, listBean.getMemberMobile()));
            viewHolder.tv_order_name.setText(context.getResources().getString(R.string.order_project_name, listBean.getPTitle()));
            // The span below runs from index 8 up to, but not including, the bond length plus 9.
            // For a bond of "50" that is 8 to 11, coloring indices 8, 9 and 10. The formatted text
            // must be at least that long, or setSpan throws.
            SpannableString styledText = new SpannableString(context.getResources().getString(R.string.grabbing_order_hit2, listBean.getBond()));

            ForegroundColorSpan span;

            // the order status decides the label, the colors and the action button
            if (listBean.getStatus() == 1) {

                viewHolder.order_type.setText(R.string.my_order_neworder);
                viewHolder.order_type.setTextColor(colorOrange);
                // tv_btn_one is hidden for all five statuses, so only tv_btn_two ever carries an
                // action. Its text here must agree with the status checks in its click listener.
                viewHolder.tv_btn_one.setVisibility(View.GONE);
                viewHolder.tv_btn_two.setVisibility(View.VISIBLE);
                viewHolder.tv_btn_two.setText(R.string.confirm_receipt);
                viewHolder.tv_order_time.setTextColor(colorGray);
                viewHolder.tv_order_price.setTextColor(colorBlack);
                viewHolder.tv_bond_hit.setTextColor(colorGray);
                viewHolder.order_user_name.setTextColor(colorBlack);
                viewHolder.tv_order_name.setTextColor(colorBlack);
                viewHolder.tv_hit.setTextColor(colorRed);
                viewHolder.tv_order_price_title.setTextColor(colorBlack);

                span = new ForegroundColorSpan(Color.parseColor("#FF3B30"));
                styledText.setSpan(span, 8, listBean.getBond().length() + 8 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            } else if (listBean.getStatus() == 2) {

                viewHolder.order_type.setText(R.string.my_order_topay);
                viewHolder.order_type.setTextColor(colorOrange);
                viewHolder.tv_btn_one.setVisibility(View.GONE);
                viewHolder.tv_btn_two.setVisibility(View.VISIBLE);
                viewHolder.tv_btn_two.setText(R.string.to_be_pay);
                viewHolder.tv_order_time.setTextColor(colorGray);
                viewHolder.tv_order_price.setTextColor(colorBlack);
                viewHolder.tv_bond_hit.setTextColor(colorGray);
                viewHolder.order_user_name.setTextColor(colorBlack);
                viewHolder.tv_order_name.setTextColor(colorBlack);
                viewHolder.tv_hit.setTextColor(colorRed);
                viewHolder.tv_order_price_title.setTextColor(colorBlack);

                span = new ForegroundColorSpan(Color.parseColor("#FF3B30"));
                styledText.setSpan(span, 8, listBean.getBond().length() + 8 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            } else if (listBean.getStatus() == 3) {

                // Status 3 greys every text and the bond highlight and hides both buttons, so no
                // action can be taken for it.
                viewHolder.order_type.setText(R.string.my_order_invalid);
                viewHolder.order_type.setTextColor(colorBlack);
                viewHolder.tv_btn_one.setVisibility(View.GONE);
                viewHolder.tv_btn_two.setVisibility(View.GONE);

                viewHolder.tv_order_time.setTextColor(colorGray);
                viewHolder.tv_order_price.setTextColor(colorGray);
                viewHolder.tv_bond_hit.setTextColor(colorGray);
                viewHolder.order_user_name.setTextColor(colorGray);
                viewHolder.tv_order_name.setTextColor(colorGray);
                viewHolder.tv_hit.setTextColor(colorGray);
                viewHolder.tv_order_price_title.setTextColor(colorGray);

                span = new ForegroundColorSpan(Color.parseColor("#BBBBBB"));
                styledText.setSpan(span, 8, listBean.getBond().length() + 8 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            } else if (listBean.getStatus() == 4) {

                viewHolder.order_type.setText(R.string.my_order_toserved);
                viewHolder.order_type.setTextColor(colorOrange);
                viewHolder.tv_btn_one.setVisibility(View.GONE);
                viewHolder.tv_btn_two.setVisibility(View.VISIBLE);
                viewHolder.tv_btn_two.setText(R.string.change_js);
                viewHolder.tv_order_time.setTextColor(colorGray);
                viewHolder.tv_order_price.setTextColor(colorBlack);
                viewHolder.tv_bond_hit.setTextColor(colorGray);
                viewHolder.order_user_name.setTextColor(colorBlack);
                viewHolder.tv_order_name.setTextColor(colorBlack);
                viewHolder.tv_hit.setTextColor(colorRed);
                viewHolder.tv_order_price_title.setTextColor(colorBlack);

                span = new ForegroundColorSpan(Color.parseColor("#FF3B30"));
                styledText.setSpan(span, 8, listBean.getBond().length() + 8 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            } else if (listBean.getStatus() == 5) {

                // Status 5 hides both buttons but keeps the black and red scheme; only the label
                // turns grey.
                viewHolder.order_type.setText(R.string.my_order_completed);
                viewHolder.order_type.setTextColor(colorGray);
                viewHolder.tv_btn_one.setVisibility(View.GONE);
                viewHolder.tv_btn_two.setVisibility(View.GONE);
                viewHolder.tv_order_time.setTextColor(colorGray);
                viewHolder.tv_order_price.setTextColor(colorBlack);
                viewHolder.tv_bond_hit.setTextColor(colorGray);
                viewHolder.order_user_name.setTextColor(colorBlack);
                viewHolder.tv_order_name.setTextColor(colorBlack);
                viewHolder.tv_hit.setTextColor(colorRed);
                viewHolder.tv_order_price_title.setTextColor(colorBlack);

                span = new ForegroundColorSpan(Color.parseColor("#FF3B30"));
                styledText.setSpan(span, 8, listBean.getBond().length() + 8 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // A status outside 1 to 5 matches no branch. A recycled holder then keeps the label,
            // colors and buttons it showed before, and the bond text gets no color span.
            viewHolder.tv_order_time.setText(context.getResources().getString(R.string.order_time, listBean.getCreateTime()));
            viewHolder.tv_bond_hit.setText(styledText);

            // An empty or null URL clears the image, so a recycled row does not show the picture
            // of an earlier order.
            if (!TextUtils.isEmpty(listBean.getPImgUrl())) {
                GlideUtils.loadImage(context, viewHolder.order_pic, listBean.getPImgUrl(), 5);
            } else {
                viewHolder.order_pic.setImageDrawable(null);
            }

            if (!TextUtils.isEmpty(listBean.getMemberImg())) {
                GlideUtils.loadImage(context, viewHolder.order_user_pic, listBean.getMemberImg());
            } else {
                viewHolder.order_user_pic.setImageDrawable(null);
            }

            // getPayTotle must parse as a double: null throws NullPointerException and other
            // non-numeric text throws NumberFormatException.
            String price = Utils.formatPrice(Double.parseDouble(listBean.getPayTotle()));
            SpannableString spanStringPrice = new SpannableString(price);
            // Only the first character is set to 25 px, so formatPrice must return at least one
            // character or setSpan throws.
            spanStringPrice.setSpan(new AbsoluteSizeSpan(25), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tv_order_price.setText(spanStringPrice);

            // Handlers are attached only if a listener was set before this row was bound. listBean
            // is final so that each click reports this row's bean.
            if (null != onItemReceiveLinster) {

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        onItemReceiveLinster.onItemClick(listBean);
                    }
                });

                viewHolder.tv_btn_two.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // The status is read at click time: 1 calls onConfirmReceipt, 4 calls
                        // onChangeJs and 2 calls onToPay. Any other status does nothing.
                        if (listBean.getStatus() == 1) {

                            onItemReceiveLinster.onConfirmReceipt(listBean);

                        } else if (listBean.getStatus() == 4) {

                            onItemReceiveLinster.onChangeJs(listBean);

                        } else if (listBean.getStatus() == 2) {

                            onItemReceiveLinster.onToPay(listBean);
                        }
                    }
                });
            }

        } else {

            // The footer holder is stored for showEmptyView. Binding always hides the no-data
            // text, so rebinding the footer undoes an earlier showEmptyView.
            bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.tv_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still has one row.
        return datas.size() + 1;
    }

    public void setOnItemReceiveLinster(OnItemReceiveLinster onItemReceiveLinster) {
        this.onItemReceiveLinster = onItemReceiveLinster;
    }

    public interface OnItemReceiveLinster {

        void onToPay(AboutOrderBean.DataBean.ListBean listBean);

        void onChangeJs(AboutOrderBean.DataBean.ListBean listBean);

        void onConfirmReceipt(AboutOrderBean.DataBean.ListBean listBean);

        void onItemClick(AboutOrderBean.DataBean.ListBean listBean);
    }

    // the last position is the footer
    @Override
    public int getItemViewType(int position) {
        // With an empty list, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return FOOT_VIEW;
        } else {
            return NORMAL_VIEW;
        }
    }

    /**
     * Does nothing until the footer has been bound at least once, and a later rebind hides the
     * message again.
     */
    public void showEmptyView() {
        if (bottomViewHolder != null) {
            bottomViewHolder.tv_no_data.setVisibility(View.VISIBLE);
        }

    }

    /**
     * ButterKnife.bind assigns these fields directly, so they must not be private.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {
        TextView tv_no_data;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public class OrderHolder extends RecyclerView.ViewHolder {
        TextView order_user_name;
        ImageView order_user_pic;
        TextView tv_order_name;
        TextView order_type;
        ImageView order_pic;
        TextView tv_bond_hit;
        TextView tv_hit;
        TextView tv_order_time;
        TextView tv_order_price;
        TextView tv_btn_one;
        TextView tv_btn_two;
        RelativeLayout order_rl;
        TextView tv_order_price_title;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
