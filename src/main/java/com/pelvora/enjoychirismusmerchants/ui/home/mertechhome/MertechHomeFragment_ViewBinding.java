/*
 * Connects the home fragment's layout to its fields and its single click handler. The constructor
 * looks up each required view by id, stores those the fragment keeps as fields, and sends taps
 * from thirteen views to toClick. Six of these views also have a fragment field and seven exist
 * only as click targets; the remaining views are stored without a listener. unbind clears the
 * fragment's view fields, detaches every listener and drops the views it kept. ButterKnife.bind in
 * the fragment's onCreateView creates this binding, and unbind can succeed only once, because a
 * second call finds target null and throws.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class MertechHomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MertechHomeFragment target;

    /**
     * Each clickable view is kept here, including the seven with no fragment field, so unbind can
     * remove its listener.
     */
    private View viewIvSaomiao;
    private View viewTvName;
    private View viewIvPic;
    private View viewLlShareTech;
    private View viewLlRecommend;
    private View viewRbReceivingOrderStatus;
    private View viewLlPersonalTime;
    private View viewLlLogout;
    private View viewLlPersonalAddress;
    private View viewLlRule;
    private View viewLlServiceProjcet;
    private View viewLlReceivingOrderStatus;
    private View viewIvKefu;

    public MertechHomeFragment_ViewBinding(final MertechHomeFragment target, View source) {
        // source is the inflated layout root; the find calls throw when an id is missing, and
        // their description strings name the field or method in that error.
        this.target = target;

        View view;
        // Clickable views with a field are found and cast in two steps, so one reference serves as
        // the fragment field, the stored view and the listener host.
        view = Utils.findRequiredView(source, R.id.iv_saomiao, "field 'iv_saomiao' and method 'toClick'");
        target.iv_saomiao = Utils.castView(view, R.id.iv_saomiao, "field 'iv_saomiao'", ImageView.class);
        viewIvSaomiao = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps gives one
        // toClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        // Views with no click handler are found and cast in one call and are kept only in the
        // fragment.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_default_title = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tv_default_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'toClick'");
        target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        viewTvName = view;
        // Every listener forwards to the same toClick, which tells views apart by id, so tv_name
        // and iv_pic end up in one shared branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'toClick'");
        target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        viewIvPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        target.iv_share_tech = Utils.findRequiredViewAsType(source, R.id.iv_share_tech, "field 'iv_share_tech'", ImageView.class);
        target.tv_share_tech = Utils.findRequiredViewAsType(source, R.id.tv_share_tech, "field 'tv_share_tech'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_share_tech, "field 'll_share_tech' and method 'toClick'");
        target.ll_share_tech = Utils.castView(view, R.id.ll_share_tech, "field 'll_share_tech'", RelativeLayout.class);
        viewLlShareTech = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", ImageView.class);
        target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'll_recommend' and method 'toClick'");
        target.ll_recommend = Utils.castView(view, R.id.ll_recommend, "field 'll_recommend'", RelativeLayout.class);
        viewLlRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_personal_address = Utils.findRequiredViewAsType(source, R.id.tv_personal_address, "field 'tv_personal_address'", TextView.class);
        target.tv_receiving_order_status = Utils.findRequiredViewAsType(source, R.id.tv_receiving_order_status, "field 'tv_receiving_order_status'", TextView.class);
        // The icon and ll_receiving_order_status, bound further down, both call toClick, which
        // handles them in one case.
        view = Utils.findRequiredView(source, R.id.rb_receiving_order_status, "field 'rb_receiving_order_status' and method 'toClick'");
        target.rb_receiving_order_status = Utils.castView(view, R.id.rb_receiving_order_status, "field 'rb_receiving_order_status'", ImageView.class);
        viewRbReceivingOrderStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        // From here on the views have no fragment field; the binding only attaches a listener and
        // keeps the view so it can detach it later.
        view = Utils.findRequiredView(source, R.id.ll_personal_time, "method 'toClick'");
        viewLlPersonalTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logout, "method 'toClick'");
        viewLlLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_address, "method 'toClick'");
        viewLlPersonalAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rule, "method 'toClick'");
        viewLlRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_projcet, "method 'toClick'");
        viewLlServiceProjcet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_receiving_order_status, "method 'toClick'");
        viewLlReceivingOrderStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        // The last binding; toClick opens the call dialog for this id.
        view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'toClick'");
        viewIvKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fragment's fields be cleared after this.target is nulled.
        MertechHomeFragment target = this.target;
        // Calling unbind a second time throws instead of clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After these assignments the fragment no longer references the layout's views, so its
        // view-using methods must not run past this point.
        target.iv_saomiao = null;
        target.toolbar = null;
        target.tv_default_title = null;
        target.tv_name = null;
        target.iv_pic = null;
        target.iv_share_tech = null;
        target.tv_share_tech = null;
        target.ll_share_tech = null;
        target.iv_recommend = null;
        target.tv_recommend = null;
        target.ll_recommend = null;
        target.tv_store = null;
        target.tv_state = null;
        target.tv_personal_address = null;
        target.tv_receiving_order_status = null;
        target.rb_receiving_order_status = null;
        // Setting each listener to null drops the anonymous listener that holds target, so the
        // views no longer keep the fragment reachable.
        viewIvSaomiao.setOnClickListener(null);
        viewIvSaomiao = null;
        viewTvName.setOnClickListener(null);
        viewTvName = null;
        viewIvPic.setOnClickListener(null);
        viewIvPic = null;
        viewLlShareTech.setOnClickListener(null);
        viewLlShareTech = null;
        viewLlRecommend.setOnClickListener(null);
        viewLlRecommend = null;
        viewRbReceivingOrderStatus.setOnClickListener(null);
        viewRbReceivingOrderStatus = null;
        viewLlPersonalTime.setOnClickListener(null);
        viewLlPersonalTime = null;
        viewLlLogout.setOnClickListener(null);
        viewLlLogout = null;
        viewLlPersonalAddress.setOnClickListener(null);
        viewLlPersonalAddress = null;
        viewLlRule.setOnClickListener(null);
        viewLlRule = null;
        viewLlServiceProjcet.setOnClickListener(null);
        viewLlServiceProjcet = null;
        viewLlReceivingOrderStatus.setOnClickListener(null);
        viewLlReceivingOrderStatus = null;
        // The last of the thirteen listeners; after this the binding holds no view references.
        viewIvKefu.setOnClickListener(null);
        viewIvKefu = null;
    }
}
