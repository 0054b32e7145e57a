/*
 * Connects OrderDetailsNewActivity to its layout. The constructor looks up each view the activity
 * uses by resource id and stores it in the activity's fields, then routes clicks on the address
 * row to the activity's onViewClicked. unbind reverses this: it clears every field the constructor
 * set, detaches the click listener, and may run only once per binding. The constructor needs the
 * activity's content already present in source, because every lookup is required.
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

public class OrderDetailsNewActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private OrderDetailsNewActivity target;

    /**
     * The address row is kept here only so unbind can remove its click listener; it is not stored
     * on the activity.
     */
    private View rlChoiceAddressView;

    /**
     * Each findRequiredViewAsType call throws IllegalStateException, quoting the given field
     * description, when the id is missing from source or the view has another type. A layout
     * change that removes or retypes one of these views therefore fails here at bind time, not
     * later as a null field.
     */
    public OrderDetailsNewActivity_ViewBinding(final OrderDetailsNewActivity target, View source) {
        this.target = target;

        target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source
                , R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source
                , R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_choice_address_title = Utils.findRequiredViewAsType(source
                , R.id.tv_choice_address_title, "field 'tv_choice_address_title'", TextView.class);
        target.tv_choice_address_content = Utils.findRequiredViewAsType(source
                , R.id.tv_choice_address_content, "field 'tv_choice_address_content'", TextView.class);
        target.tv_choice_date = Utils.findRequiredViewAsType(source
                , R.id.tv_choice_date, "field 'tv_choice_date'", TextView.class);
        target.iv_choice_technician = Utils.findRequiredViewAsType(source
                , R.id.iv_choice_technician, "field 'iv_choice_technician'", ImageView.class);
        target.tv_choice_techname = Utils.findRequiredViewAsType(source
                , R.id.tv_choice_techname, "field 'tv_choice_techname'", TextView.class);
        target.tv_technician_address = Utils.findRequiredViewAsType(source
                , R.id.tv_technician_address, "field 'tv_technician_address'", TextView.class);
        target.tv_technician_distance = Utils.findRequiredViewAsType(source
                , R.id.tv_technician_distance, "field 'tv_technician_distance'", TextView.class);
        target.tv_travelling_money = Utils.findRequiredViewAsType(source
                , R.id.tv_travelling_money, "field 'tv_travelling_money'", TextView.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source
                , R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.tv_subtotal = Utils.findRequiredViewAsType(source
                , R.id.tv_subtotal, "field 'tv_subtotal'", TextView.class);
        target.tv_user_coupon = Utils.findRequiredViewAsType(source
                , R.id.tv_user_coupon, "field 'tv_user_coupon'", TextView.class);
        target.order_number = Utils.findRequiredViewAsType(source
                , R.id.order_number, "field 'order_number'", TextView.class);

        // Dividers are looked up with findRequiredView, which returns a plain View and checks no
        // type; only the row containers after them are cast to RelativeLayout.
        target.line_coupon = Utils.findRequiredView(source, R.id.line_coupon, "field 'line_coupon'");
        target.rl_coupon = Utils.findRequiredViewAsType(source
                , R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
        target.line_choice_technician = Utils.findRequiredView(source
                , R.id.line_choice_technician, "field 'line_choice_technician'");
        target.rl_choice_technician = Utils.findRequiredViewAsType(source
                , R.id.rl_choice_technician, "field 'rl_choice_technician'", RelativeLayout.class);
        target.line_technician_address = Utils.findRequiredView(source
                , R.id.line_technician_address, "field 'line_technician_address'");
        target.rl_technician_address = Utils.findRequiredViewAsType(source
                , R.id.rl_technician_address, "field 'rl_technician_address'", RelativeLayout.class);

        View view;
        // The description names a method rather than a field, so a missing rl_choice_address
        // reports that onViewClicked could not be bound.
        view = Utils.findRequiredView(source
                , R.id.rl_choice_address, "method 'onViewClicked'");
        rlChoiceAddressView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so onViewClicked can branch on its id.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsNewActivity target = this.target;
        // A second unbind fails here instead of quietly repeating the work on a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first; this null is what the check above sees on any later call.
        this.target = null;

        target.img_pic = null;
        target.tv_name = null;
        target.tv_date = null;
        target.tv_price = null;
        target.tv_choice_address_title = null;
        target.tv_choice_address_content = null;
        target.tv_choice_date = null;
        target.iv_choice_technician = null;
        target.tv_choice_techname = null;
        target.tv_technician_address = null;
        target.tv_technician_distance = null;
        target.tv_travelling_money = null;
        target.tv_coupon = null;
        target.tv_subtotal = null;
        target.tv_user_coupon = null;
        target.order_number = null;

        target.line_coupon = null;
        target.rl_coupon = null;
        target.line_choice_technician = null;
        target.rl_choice_technician = null;
        target.line_technician_address = null;
        target.rl_technician_address = null;

        // Removing the listener breaks the link from the view to the anonymous listener that holds
        // the activity, so a view kept after this call no longer reaches it.
        rlChoiceAddressView.setOnClickListener(null);
        rlChoiceAddressView = null;
    }
}
