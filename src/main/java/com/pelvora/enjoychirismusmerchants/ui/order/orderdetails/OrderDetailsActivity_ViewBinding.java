/*
 * Connects OrderDetailsActivity's view fields to the views in its inflated layout, and clears them
 * again. The constructor looks up each id under the given root view, checks its type and writes it
 * straight into the activity field, which is why those fields cannot be private. unbind drops the
 * target and nulls the same fields. Any field added to the constructor must therefore also be
 * cleared in unbind.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.orderdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value marks the bindings as already cleared.
     */
    private OrderDetailsActivity target;

    /**
     * findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
     * requested class. A layout change that drops or retypes one of these views therefore fails
     * here at binding time, not later when the field is used.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity orderDetailsActivity, View view) {
        this.target = orderDetailsActivity;
        // The quoted field name is used only in the error message if the lookup fails.
        orderDetailsActivity.img_pic = Utils.findRequiredViewAsType(view, R.id.img_pic, "field 'img_pic'", ImageView.class);
        orderDetailsActivity.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        orderDetailsActivity.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        orderDetailsActivity.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        orderDetailsActivity.tv_service_tech = Utils.findRequiredViewAsType(view, R.id.tv_service_tech, "field 'tv_service_tech'", TextView.class);
        orderDetailsActivity.tv_service_time = Utils.findRequiredViewAsType(view, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
        orderDetailsActivity.tv_service_address = Utils.findRequiredViewAsType(view, R.id.tv_service_address, "field 'tv_service_address'", TextView.class);
        orderDetailsActivity.tv_service_tech_address = Utils.findRequiredViewAsType(view, R.id.tv_service_tech_address, "field 'tv_service_tech_address'", TextView.class);
        orderDetailsActivity.tv_one_way_distance = Utils.findRequiredViewAsType(view, R.id.tv_one_way_distance, "field 'tv_one_way_distance'", TextView.class);
        orderDetailsActivity.tv_trip_hit = Utils.findRequiredViewAsType(view, R.id.tv_trip_hit, "field 'tv_trip_hit'", TextView.class);
        orderDetailsActivity.tv_trip_fare = Utils.findRequiredViewAsType(view, R.id.tv_trip_fare, "field 'tv_trip_fare'", TextView.class);
        orderDetailsActivity.tv_service_price = Utils.findRequiredViewAsType(view, R.id.tv_service_price, "field 'tv_service_price'", TextView.class);
        orderDetailsActivity.tv_order_num = Utils.findRequiredViewAsType(view, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        orderDetailsActivity.tv_order_price = Utils.findRequiredViewAsType(view, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
        orderDetailsActivity.tv_order_contacts = Utils.findRequiredViewAsType(view, R.id.tv_order_contacts, "field 'tv_order_contacts'", TextView.class);
        orderDetailsActivity.tv_order_phone = Utils.findRequiredViewAsType(view, R.id.tv_order_phone, "field 'tv_order_phone'", TextView.class);
        orderDetailsActivity.rl_service_tech = Utils.findRequiredViewAsType(view, R.id.rl_service_tech, "field 'rl_service_tech'", RelativeLayout.class);
        // rl_service_tech is bound as a RelativeLayout, so the layout view with that id must be
        // one for the cast to succeed.
        orderDetailsActivity.tv_order_num_test = Utils.findRequiredViewAsType(view, R.id.tv_order_num_test, "field 'tv_order_num_test'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderDetailsActivity orderDetailsActivity = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (orderDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first. The fields are then reset through the local copy, so the
        // binding no longer keeps the activity reachable.
        this.target = null;
        orderDetailsActivity.img_pic = null;
        orderDetailsActivity.tv_name = null;
        orderDetailsActivity.tv_date = null;
        orderDetailsActivity.tv_price = null;
        orderDetailsActivity.tv_service_tech = null;
        orderDetailsActivity.tv_service_time = null;
        orderDetailsActivity.tv_service_address = null;
        orderDetailsActivity.tv_service_tech_address = null;
        orderDetailsActivity.tv_one_way_distance = null;
        orderDetailsActivity.tv_trip_hit = null;
        orderDetailsActivity.tv_trip_fare = null;
        orderDetailsActivity.tv_service_price = null;
        orderDetailsActivity.tv_order_num = null;
        orderDetailsActivity.tv_order_price = null;
        orderDetailsActivity.tv_order_contacts = null;
        orderDetailsActivity.tv_order_phone = null;
        orderDetailsActivity.rl_service_tech = null;
        orderDetailsActivity.tv_order_num_test = null;
    }
}
