/*
 * Shows a merchant's orders in a RecyclerView, with one extra footer row at the end that can show
 * a no-data message. Each order row is filled from a ListBean: its type code picks a status label
 * and colour and decides which of two buttons appear and with what text. Further bean flags and
 * the app-wide user type from APPApplication refine that choice. Clicks on the row and its buttons
 * are sent to an OnItemReceiveLinster, routed by the same codes, but only if a listener was set
 * before the row was bound.
 */
package com.pelvora.enjoychirismusmerchants.ui.order;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.bean.OrderBean;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Status label colours, read once from resources in the constructor rather than on every bind.
     */
    private int colorGray = 0;
    private int colorOrange = 0;
    private int colorBlue = 0;
    private int colorRed = 0;

    private Context context;
    /**
     * View type codes returned by getItemViewType and checked in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int FOOT_VIEW = 1;
    private static final int NORMAL_VIEW = 0;
    /**
     * Footer holder from the most recent footer bind. It is null until the footer has been bound,
     * and until then showNoData does nothing.
     */
    private BottomViewHolder bottomViewHolder;
    /**
     * The caller's list is kept as given. Changes to it appear once the caller notifies the
     * adapter.
     */
    private List<OrderBean.DataBean.ListBean> datas;
    /**
     * Optional; when it is null, rows are bound without any click handlers.
     */
    private OnItemReceiveLinster onItemReceiveLinster;

    public OrderAdapter(Context context, List<OrderBean.DataBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
        colorGray = context.getResources().getColor(R.color.font_nine);
        colorOrange = context.getResources().getColor(R.color.font_orange_three);
        colorBlue = context.getResources().getColor(R.color.font_blue);
        colorRed = context.getResources().getColor(R.color.font_red_two);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 进行判断显示类型，来创建返回不同的View
        if (viewType == NORMAL_VIEW) {
            // attachToRoot is false because RecyclerView adds the item view itself. The parent is
            // passed only so the item layout's layout params are applied.
            View view = LayoutInflater.from(context).inflate(R.layout.order_fragment_recycle_item, parent, false);
            return new OrderHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot_view, parent, false);
            return new BottomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        //进行判断是否类型，来绑定不同的数据
        if (getItemViewType(position) == NORMAL_VIEW) {
            final OrderHolder mHolder = (OrderHolder) holder;
            // The position is used directly as the list index. This works because the footer is
            // the only extra row and it always comes last.
            final OrderBean.DataBean.ListBean listBean = datas.get(position);

            mHolder.order_user_name.setText(context.getResources().getString(R.string.order_user_name, listBean.getMemberNickname()));
            mHolder.tv_order_name.setText(context.getResources().getString(R.string.order_project_name, listBean.getPTitle()));
            // Type 5: the second button confirms or grabs the order. The first button offers
            // refusal only when needRefuse and isRefuse are both 1; for example, needRefuse 1 with
            // isRefuse 0 shows only the second button.
            if (listBean.getType() == 5) {//待接单
                mHolder.tv_order_see_details.setVisibility(View.VISIBLE);
                mHolder.order_type.setTextColor(colorBlue);
                mHolder.order_type.setVisibility(View.VISIBLE);
                if (listBean.getNeedRefuse() == 1) {//需要拒接
                    mHolder.tv_btn_two.setVisibility(View.VISIBLE);
                    mHolder.tv_btn_two.setText(R.string.confirm_receipt);
                    if (listBean.getIsRefuse() == 1) {//能拒接
                        mHolder.tv_btn_one.setVisibility(View.VISIBLE);
                        mHolder.tv_btn_one.setText(R.string.refuse_accept);
                    } else {//不能拒绝
                        mHolder.tv_btn_one.setVisibility(View.GONE);
                    }
                } else {//不需要拒接
                    mHolder.tv_btn_one.setVisibility(View.GONE);
                    mHolder.tv_btn_two.setVisibility(View.VISIBLE);
                    mHolder.tv_btn_two.setText(R.string.confirm_receipt);
                }
                mHolder.iv_been_grabbing.setVisibility(View.GONE);//被抢单
                if (!TextUtils.isEmpty(listBean.getConfirmOrderContent())) {//备注
                    mHolder.tv_order_hit.setText(listBean.getConfirmOrderContent());
                    mHolder.tv_order_hit.setVisibility(View.VISIBLE);
                } else {
                    mHolder.tv_order_hit.setVisibility(View.GONE);
                }
                // Runs after the button text was set above and overrides it. Push type 7 relabels
                // both the status and the second button for grabbing; any other push type keeps
                // the confirm text.
                if (listBean.getPushType() == 7) {//推送抢单
                    mHolder.order_type.setText(R.string.in_order_grabbing);
                    mHolder.tv_btn_two.setText(R.string.immediately_grabbing);
                } else {//正常推单
                    mHolder.order_type.setText(R.string.my_order_neworder);
                    mHolder.tv_btn_two.setText(R.string.confirm_receipt);
                }
                mHolder.tv_order_hit2.setVisibility(View.GONE);//提现
                mHolder.tv_order_hit3.setVisibility(View.GONE);//提现金额
            } else if (listBean.getType() == 8) {//待付款
                mHolder.tv_order_see_details.setVisibility(View.VISIBLE);
                mHolder.order_type.setText(R.string.my_order_topay);
                mHolder.order_type.setTextColor(colorOrange);
                mHolder.order_type.setVisibility(View.VISIBLE);
                if (APPApplication.getInstance().getUserType() == 5 || APPApplication.getInstance().getUserType() == 3) {
                    mHolder.tv_btn_one.setVisibility(View.GONE);
                    mHolder.tv_btn_two.setVisibility(View.VISIBLE);
                    mHolder.tv_btn_two.setText(R.string.to_be_pay);
                } else {
                    mHolder.tv_btn_one.setVisibility(View.GONE);
                    mHolder.tv_btn_two.setVisibility(View.GONE);
                }
                mHolder.iv_been_grabbing.setVisibility(View.GONE);//被抢单
                if (!TextUtils.isEmpty(listBean.getConfirmOrderContent())) {//备注
                    mHolder.tv_order_hit.setText(listBean.getConfirmOrderContent());
                    mHolder.tv_order_hit.setVisibility(View.VISIBLE);
                } else {
                    mHolder.tv_order_hit.setVisibility(View.GONE);
                }
                mHolder.tv_order_hit2.setVisibility(View.GONE);//提现
                mHolder.tv_order_hit3.setVisibility(View.GONE);//提现金额
            } else if (listBean.getType() == 1) {//进行中
                mHolder.tv_order_see_details.setVisibility(View.VISIBLE);
                // The label is the fixed in-service string when startServiceStatus is 1; otherwise
                // it is whatever text the bean carries in startServiceStatusMsg.
                if (listBean.getStartServiceStatus() == 1) {//服务中
                    mHolder.order_type.setText(R.string.my_order_toserved);
                } else {
                    mHolder.order_type.setText(listBean.getStartServiceStatusMsg());
                }
                mHolder.order_type.setTextColor(colorBlue);
                mHolder.order_type.setVisibility(View.VISIBLE);
                // User types 3 and 6 get a single change button. Types 5 and 2 get the contact
                // button when opContactUser is 2, and a second button whose text follows
                // techOpType: 1 is set out and 2 is arrived. Any other user type sees no buttons.
                if (APPApplication.getInstance().getUserType() == 3 || APPApplication.getInstance().getUserType() == 6) {//机械的变更
                    mHolder.tv_btn_one.setVisibility(View.GONE);
                    mHolder.tv_btn_two.setVisibility(View.VISIBLE);
                    mHolder.tv_btn_two.setText(R.string.change_js);
                } else if (APPApplication.getInstance().getUserType() == 5 || APPApplication.getInstance().getUserType() == 2) {//接单与跟单-联系用户，和进度
                    if (listBean.getOpContactUser() == 2) {//联系用户
                        mHolder.tv_btn_one.setVisibility(View.VISIBLE);
                        mHolder.tv_btn_one.setText(R.string.contact_users);
                    } else {
                        mHolder.tv_btn_one.setVisibility(View.GONE);
                    }
                    if (listBean.getTechOpType() == 1) {
                        mHolder.tv_btn_two.setVisibility(View.VISIBLE);
                        mHolder.tv_btn_two.setText(R.string.i_have_set_out);
                    } else if (listBean.getTechOpType() == 2) {
                        mHolder.tv_btn_two.setVisibility(View.VISIBLE);
                        mHolder.tv_btn_two.setText(R.string.i_have_arrived);
                    } else if (listBean.getTechOpType() == 3) {
                        mHolder.tv_btn_two.setVisibility(View.GONE);
                        mHolder.tv_btn_two.setText(R.string.start_service);
                    } else if (listBean.getTechOpType() == 4) {
                        //服务中
                        mHolder.tv_btn_two.setVisibility(View.GONE);
                    } else {
                        mHolder.tv_btn_two.setVisibility(View.GONE);
                    }
                } else {
                    mHolder.tv_btn_one.setVisibility(View.GONE);
                    mHolder.tv_btn_two.setVisibility(View.GONE);
                }
                mHolder.iv_been_grabbing.setVisibility(View.GONE);//被抢单
                mHolder.tv_order_hit.setVisibility(View.GONE);
                mHolder.tv_order_hit2.setVisibility(View.GONE);//提现
                mHolder.tv_order_hit3.setVisibility(View.GONE);//提现金额
            } else if (listBean.getType() == 2) {//已完成
                mHolder.tv_order_see_details.setVisibility(View.VISIBLE);
                if (APPApplication.getInstance().getUserType() == 5) {
                    if (listBean.getIsWithdrawal() == 1) {//提现
                        mHolder.tv_btn_one.setVisibility(View.GONE);
                        mHolder.tv_btn_two.setVisibility(View.VISIBLE);
                        mHolder.tv_btn_two.setText(R.string.withdrawal);
                        mHolder.tv_order_hit2.setVisibility(View.GONE);//提现
                        mHolder.order_type.setVisibility(View.GONE);
                    } else if (listBean.getIsWithdrawal() == 2) {//已提现
                        mHolder.order_type.setText(R.string.withdrawal_completed);
                        mHolder.order_type.setTextColor(colorBlue);
                        mHolder.order_type.setVisibility(View.VISIBLE);
                        mHolder.tv_btn_one.setVisibility(View.GONE);
                        mHolder.tv_btn_two.setVisibility(View.GONE);
                        mHolder.tv_order_hit2.setVisibility(View.VISIBLE);//提现
                        mHolder.tv_order_hit2.setText(listBean.getIsWithdrawalText());
                    } else if (listBean.getIsWithdrawal() == 3) {//正在提现
                        mHolder.order_type.setText(R.string.withdrawal_under_review);
                        mHolder.order_type.setTextColor(colorRed);
                        mHolder.order_type.setVisibility(View.VISIBLE);
                        mHolder.tv_btn_one.setVisibility(View.GONE);
                        mHolder.tv_btn_two.setVisibility(View.GONE);
                        mHolder.tv_order_hit2.setVisibility(View.VISIBLE);//提现
                        mHolder.tv_order_hit2.setText(listBean.getIsWithdrawalText());
                    } else if (listBean.getIsWithdrawal() == 4) {//提现受理中，可以重新提现
                        mHolder.tv_btn_one.setVisibility(View.GONE);
                        mHolder.tv_btn_two.setVisibility(View.VISIBLE);
                        mHolder.tv_btn_two.setText(R.string.withdrawal_again);
                        mHolder.order_type.setVisibility(View.GONE);
                        mHolder.tv_order_hit2.setVisibility(View.GONE);//提现
                    }

                    // Independent of the withdrawal state: the amount line appears only when
                    // showWithdrawAmount is 1, showing withdrawalPrice as given.
                    if (listBean.getShowWithdrawAmount() == 1) {//需要提现金额
                        mHolder.tv_order_hit3.setText(listBean.getWithdrawalPrice());
                        mHolder.tv_order_hit3.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.tv_order_hit3.setVisibility(View.GONE);
                    }
                } else {//隐藏按钮
                    mHolder.tv_btn_one.setVisibility(View.GONE);
                    mHolder.tv_btn_two.setVisibility(View.GONE);
                    mHolder.tv_order_hit2.setVisibility(View.GONE);
                    mHolder.order_type.setVisibility(View.GONE);
                    mHolder.tv_order_hit3.setVisibility(View.GONE);
                }

                mHolder.iv_been_grabbing.setVisibility(View.GONE);//被抢单
                mHolder.tv_order_hit.setVisibility(View.GONE);//备注

            } else if (listBean.getType() == 3) {//未完成（处理中、超时取消、被取消）
                mHolder.tv_order_see_details.setVisibility(View.VISIBLE);
                if (listBean.getCancelType() == 1) {//待处理
                    mHolder.order_type.setText(R.string.pending);
                    mHolder.order_type.setTextColor(colorRed);
                } else {
                    if (listBean.getCancelType() == 3) {//服务超时已取消
                        mHolder.order_type.setText(R.string.my_order_time_out2);
                    } else {//已取消
                        mHolder.order_type.setText(R.string.my_order_cancel);
                    }
                    mHolder.order_type.setTextColor(colorGray);
                }
                mHolder.order_type.setVisibility(View.VISIBLE);
                mHolder.tv_btn_one.setVisibility(View.GONE);
                // The process-orders button needs both user type 5 or 3 and isProcessOrder 2. For
                // example, user type 5 with isProcessOrder 1 hides it.
                if ((APPApplication.getInstance().getUserType() == 5 || APPApplication.getInstance().getUserType() == 3) && listBean.getIsProcessOrder() == 2) {
                    mHolder.tv_btn_two.setVisibility(View.VISIBLE);
                    mHolder.tv_btn_two.setText(R.string.processing_orders);
                } else {
                    mHolder.tv_btn_two.setVisibility(View.GONE);
                }
                mHolder.iv_been_grabbing.setVisibility(View.GONE);//被抢单
                mHolder.tv_order_hit.setVisibility(View.GONE);
                mHolder.tv_order_hit2.setVisibility(View.GONE);//提现
                mHolder.tv_order_hit3.setVisibility(View.GONE);//提现金额
            } else if (listBean.getType() == 9) {//抢单未成功
                mHolder.tv_order_see_details.setVisibility(View.GONE);
                mHolder.order_type.setText(R.string.my_order_robbed);
                mHolder.order_type.setTextColor(colorGray);
                mHolder.order_type.setVisibility(View.VISIBLE);
                mHolder.tv_btn_one.setVisibility(View.GONE);
                mHolder.tv_btn_two.setVisibility(View.GONE);
                mHolder.iv_been_grabbing.setVisibility(View.VISIBLE);//被抢单
                mHolder.tv_order_hit.setVisibility(View.GONE);
                mHolder.tv_order_hit2.setVisibility(View.GONE);//提现
                mHolder.tv_order_hit3.setVisibility(View.GONE);//提现金额
            } else if (listBean.getType() == 10) {//未完成（处理中、超时取消、被取消）
                mHolder.tv_order_see_details.setVisibility(View.GONE);
                if (listBean.getCancelType() == 1) {//待处理
                    mHolder.order_type.setText(R.string.pending);
                    mHolder.order_type.setTextColor(colorRed);
                } else {
                    if (listBean.getCancelType() == 3) {//服务超时已取消
                        mHolder.order_type.setText(R.string.my_order_time_out2);
                    } else {//已取消
                        mHolder.order_type.setText(R.string.my_order_cancel);
                    }
                    mHolder.order_type.setTextColor(colorGray);
                }
                mHolder.order_type.setVisibility(View.VISIBLE);
                mHolder.tv_btn_one.setVisibility(View.GONE);

                if ((APPApplication.getInstance().getUserType() == 5 || APPApplication.getInstance().getUserType() == 3) && listBean.getIsProcessOrder() == 2) {
                    mHolder.tv_btn_two.setVisibility(View.VISIBLE);
                    mHolder.tv_btn_two.setText(R.string.processing_orders);
                } else {
                    mHolder.tv_btn_two.setVisibility(View.GONE);
                }
                mHolder.iv_been_grabbing.setVisibility(View.GONE);//被抢单
                mHolder.tv_order_hit.setVisibility(View.GONE);
                mHolder.tv_order_hit2.setVisibility(View.GONE);//提现
                mHolder.tv_order_hit3.setVisibility(View.GONE);//提现金额

            }


            // The fields from here on are set for every order row, whatever its type.
            mHolder.tv_order_time.setText(context.getResources().getString(R.string.order_time, listBean.getCreateTime()));
            // An empty picture URL skips the load and clears the image view.
            if (!TextUtils.isEmpty(listBean.getPImgUrl())) {
                // The extra argument 5 is passed through to GlideUtils.loadImage; the avatar below
                // uses the overload without it.
                GlideUtils.loadImage(context, mHolder.order_pic, listBean.getPImgUrl(), 5);
            } else {
                mHolder.order_pic.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(listBean.getMemberImg())) {
                GlideUtils.loadImage(context, mHolder.order_user_pic, listBean.getMemberImg());
            } else {
                mHolder.order_user_pic.setImageDrawable(null);
            }
            //价格的第一个字符单独设置字号
            String price = Utils.formatPrice(listBean.getOrderPrice());
            // price must have at least one character, because the span covers index 0 up to 1.
            // AbsoluteSizeSpan(25) is measured in pixels, so only the first character is drawn at
            // 25px.
            SpannableString spannablePrice = new SpannableString(price);
            spannablePrice.setSpan(new AbsoluteSizeSpan(25), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mHolder.tv_order_price.setText(spannablePrice);
            // Handlers are attached only when a listener exists at bind time. A listener set later
            // applies to rows bound after that.
            if (onItemReceiveLinster != null) {
                // setOnClickListener replaces any handler from an earlier bind of this recycled
                // holder. The new handler captures this bind's listBean.
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemReceiveLinster.onItemClick(listBean);
                    }
                });
                //按钮二的点击
                mHolder.tv_btn_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type and user type are read again at click time. For type 1, user types
                        // 3 and 6 request a change, while 5 and 2 report progress only for
                        // techOpType 1 to 3. Types 3 and 10 both go to onProcessOrder under the
                        // same user-type and isProcessOrder test.
                        if (listBean.getType() == 5) {//待接单
                            onItemReceiveLinster.onConfirmReceipt(listBean);
                        } else if (listBean.getType() == 1) {//已接单
                            if (APPApplication.getInstance().getUserType() == 3 || APPApplication.getInstance().getUserType() == 6) {//机构
                                onItemReceiveLinster.onRequestChange(listBean);
                            } else if (APPApplication.getInstance().getUserType() == 5 || APPApplication.getInstance().getUserType() == 2) {//接单
                                if (listBean.getTechOpType() == 1 || listBean.getTechOpType() == 2 || listBean.getTechOpType() == 3) {//服务进度
                                    onItemReceiveLinster.onServiceProgress(listBean);
                                }
                            }
                        } else if (listBean.getType() == 8) {//待付款
                            if (APPApplication.getInstance().getUserType() == 3 || APPApplication.getInstance().getUserType() == 5) {//去支付
                                onItemReceiveLinster.onToPay(listBean);
                            }
                        } else if (listBean.getType() == 2) {//已完成
                            // Withdrawal is passed on only for isWithdrawal 1 or 4, the two states
                            // that label the button as withdraw or withdraw again.
                            if (APPApplication.getInstance().getUserType() == 5 || APPApplication.getInstance().getUserType() == 3) {//提现
                                if (listBean.getIsWithdrawal() == 1 || listBean.getIsWithdrawal() == 4) {//提现
                                    onItemReceiveLinster.onWithdraw(listBean);
                                }
                            }
                        } else if (listBean.getType() == 3) {//未完成
                            if ((APPApplication.getInstance().getUserType() == 5 || APPApplication.getInstance().getUserType() == 3) && listBean.getIsProcessOrder() == 2) {//处理中的订单
                                onItemReceiveLinster.onProcessOrder(listBean);
                            }
                        } else if (listBean.getType() == 10) {//处理中
                            if ((APPApplication.getInstance().getUserType() == 5 || APPApplication.getInstance().getUserType() == 3) && listBean.getIsProcessOrder() == 2) {//处理中的订单
                                onItemReceiveLinster.onProcessOrder(listBean);
                            }
                        }
                    }
                });
                //按钮一的点击
                mHolder.tv_btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // First button: for type 5, refusal needs needRefuse and isRefuse both to
                        // be 1. For type 1, contact needs opContactUser to be 2. Clicks on rows of
                        // any other type do nothing.
                        if (listBean.getType() == 5) {
                            if (listBean.getNeedRefuse() == 1) {//需要拒接
                                if (listBean.getIsRefuse() == 1) {//能拒接
                                    onItemReceiveLinster.onRefuseReceipt(listBean);
                                }
                            }
                        } else if (listBean.getType() == 1) {//已接单,联系用户
                            if (listBean.getOpContactUser() == 2) {//联系用户
                                onItemReceiveLinster.onContactUser(listBean);
                            }
                        }
                    }
                });
            }

        } else if (getItemViewType(position) == FOOT_VIEW) {
            // Stores the footer holder for showNoData and hides the message on every footer bind.
            // A refresh that rebinds the footer hides it again until showNoData is called.
            bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.tv_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Has an effect only after the footer has been bound, since it changes the stored holder's
     * view and not the data.
     */
    public void showNoData() {
        if (bottomViewHolder != null) {
            bottomViewHolder.tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据位置返回条目类型，最后一项为底部
     */
    @Override
    public int getItemViewType(int position) {
        // For example, with 3 orders getItemCount is 4: positions 0 to 2 are orders and 3 is the
        // footer. With an empty list, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return FOOT_VIEW;//底部
        }
        return NORMAL_VIEW;//正常的itemView
    }

    /**
     * 此处注意+1
     */
    @Override
    public int getItemCount() {
        // The extra 1 is the footer row. datas must not be null, or this throws.
        return datas.size() + 1;
    }

    /**
     * Must be set before rows are bound, because onBindViewHolder attaches click handlers only
     * when this is non-null.
     */
    public void setOnItemReceiveLinster(OnItemReceiveLinster onItemReceiveLinster) {
        this.onItemReceiveLinster = onItemReceiveLinster;
    }

    /**
     * Callbacks for row and button clicks, each given the bean of the row that was clicked.
     */
    public interface OnItemReceiveLinster {

        void onItemClick(OrderBean.DataBean.ListBean listBean);

        void onContactUser(OrderBean.DataBean.ListBean listBean);

        void onServiceProgress(OrderBean.DataBean.ListBean listBean);

        void onToPay(OrderBean.DataBean.ListBean listBean);

        void onWithdraw(OrderBean.DataBean.ListBean listBean);

        void onRequestChange(OrderBean.DataBean.ListBean listBean);

        void onProcessOrder(OrderBean.DataBean.ListBean listBean);

        void onConfirmReceipt(OrderBean.DataBean.ListBean listBean);

        void onRefuseReceipt(OrderBean.DataBean.ListBean listBean);

    }

    /**
     * The fields are package-private and filled by ButterKnife.bind through
     * OrderAdapter$OrderHolder_ViewBinding, which needs every one of the ids to exist in the item
     * layout.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {

        TextView order_user_name;
        ImageView order_user_pic;
        TextView tv_order_name;
        TextView order_type;
        ImageView order_pic;
        TextView tv_service_type;
        TextView tv_order_time;
        TextView tv_order_price;
        TextView tv_order_hit;
        TextView tv_order_hit2;
        TextView tv_order_hit3;
        TextView tv_btn_one;
        TextView tv_btn_two;
        RelativeLayout order_rl;
        ImageView iv_been_grabbing;
        TextView tv_order_see_details;

        public OrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's no-data text, which onBindViewHolder hides and showNoData shows.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {

        TextView tv_no_data;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
