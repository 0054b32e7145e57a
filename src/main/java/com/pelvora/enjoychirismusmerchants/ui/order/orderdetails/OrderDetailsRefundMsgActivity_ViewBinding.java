/*
 * Binds the refund-detail screen of an order to its layout. The constructor looks up each required
 * view in source by id and stores it in the matching field of the activity. It also attaches
 * debounced click listeners to six views, and all of them forward to the activity's onViewClicked.
 * unbind reverses this: it nulls the activity's view fields and detaches those listeners, so it
 * must run after the constructor and only a single time.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.orderdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

public class OrderDetailsRefundMsgActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private OrderDetailsRefundMsgActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; three of them (save, see
     * detail, call phone) have no field on the activity, so these references are the only way to
     * reach them.
     */
    private View refundMoneyHitView;
    private View serviceView;
    private View agreenApplyView;
    private View saveView;
    private View seeDetailView;
    private View callPhoneView;

    public OrderDetailsRefundMsgActivity_ViewBinding(final OrderDetailsRefundMsgActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped first, so the same View object can
        // be cast into the activity field and also kept for unbind.
        View view;
        // Each lookup throws IllegalStateException if the id is missing from source or has the
        // wrong type, and the quoted text names the field in that message; a layout change that
        // drops or retypes a view therefore fails here at bind time rather than later as a null.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tv_default_title = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tv_default_title'", TextView.class);
        target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_order_service_time = Utils.findRequiredViewAsType(source, R.id.tv_order_service_time, "field 'tv_order_service_time'", TextView.class);
        target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
        target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
        target.tv_order_service_tech = Utils.findRequiredViewAsType(source, R.id.tv_order_service_tech, "field 'tv_order_service_tech'", TextView.class);
        target.tv_order_service_tech_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_service_tech_phone, "field 'tv_order_service_tech_phone'", TextView.class);
        target.ll_service_tech_phone = Utils.findRequiredViewAsType(source, R.id.ll_service_tech_phone, "field 'll_service_tech_phone'", RelativeLayout.class);
        target.tv_refund_reasons = Utils.findRequiredViewAsType(source, R.id.tv_refund_reasons, "field 'tv_refund_reasons'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_refund_money_hit, "field 'tv_refund_money_hit' and method 'onViewClicked'");
        target.tv_refund_money_hit = Utils.castView(view, R.id.tv_refund_money_hit, "field 'tv_refund_money_hit'", TextView.class);
        refundMoneyHitView = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread
        // re-enables clicks, so a fast double tap reaches onViewClicked only once; doClick is its
        // hook instead of onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this same method with the clicked view v, so
                // the handler has to tell the sources apart itself.
                target.onViewClicked(v);
            }
        });
        target.iv_order_titlebg = Utils.findRequiredViewAsType(source, R.id.iv_order_titlebg, "field 'iv_order_titlebg'", ImageView.class);
        target.tv_refund_price = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tv_refund_price'", TextView.class);
        target.tv_refund_type = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tv_refund_type'", TextView.class);
        target.tv_refund_date = Utils.findRequiredViewAsType(source, R.id.tv_refund_date, "field 'tv_refund_date'", TextView.class);
        target.tv_refund_content = Utils.findRequiredViewAsType(source, R.id.tv_refund_content, "field 'tv_refund_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onViewClicked'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreen_apply, "field 'tv_agreen_apply' and method 'onViewClicked'");
        target.tv_agreen_apply = Utils.castView(view, R.id.tv_agreen_apply, "field 'tv_agreen_apply'", TextView.class);
        agreenApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_user_refund_content = Utils.findRequiredViewAsType(source, R.id.tv_user_refund_content, "field 'tv_user_refund_content'", TextView.class);
        target.tf_refund_img = Utils.findRequiredViewAsType(source, R.id.tf_refund_img, "field 'tf_refund_img'", TagFlowLayout.class);
        // Click-only view: its description names just the method, because the activity keeps no
        // field for it.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_detail, "method 'onViewClicked'");
        seeDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'onViewClicked'");
        callPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the activity's fields can still be
        // nulled after the binding stops referencing it.
        OrderDetailsRefundMsgActivity target = this.target;
        // A second unbind lands here, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the view tree after unbinding; any
        // code that reads these fields afterwards gets null.
        target.ivBack = null;
        target.tv_default_title = null;
        target.order_name = null;
        target.tv_order_number = null;
        target.tv_order_service_time = null;
        target.tv_order_price = null;
        target.tv_order_date = null;
        target.tv_order_service_tech = null;
        target.tv_order_service_tech_phone = null;
        target.ll_service_tech_phone = null;
        target.tv_refund_reasons = null;
        target.tv_refund_money_hit = null;
        target.iv_order_titlebg = null;
        target.tv_refund_price = null;
        target.tv_refund_type = null;
        target.tv_refund_date = null;
        target.tv_refund_content = null;
        target.tv_service = null;
        target.tv_agreen_apply = null;
        target.tv_user_refund_content = null;
        target.tf_refund_img = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would otherwise keep the activity reachable from views that are
        // still alive.
        refundMoneyHitView.setOnClickListener(null);
        refundMoneyHitView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        agreenApplyView.setOnClickListener(null);
        agreenApplyView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        seeDetailView.setOnClickListener(null);
        seeDetailView = null;
        callPhoneView.setOnClickListener(null);
        callPhoneView = null;
    }
}
