package com.pelvora.enjoychirismusmerchants.ui.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View rlOrderNoticeView;
  private View rlSystemMessageView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;


    target.tv_default_title = Utils.findRequiredViewAsType(source,R.id.tv_default_title,"field \'tv_default_title\'",TextView.class);

    target.tv_system_content = Utils.findRequiredViewAsType(source,R.id.tv_system_content,"field \'tv_system_content\'",TextView.class);

    target.tv_system_date = Utils.findRequiredViewAsType(source,R.id.tv_system_date,"field \'tv_system_date\'",TextView.class);

    target.tv_system_num = Utils.findRequiredViewAsType(source,R.id.tv_system_num,"field \'tv_system_num\'",TextView.class);

    target.tv_order_content = Utils.findRequiredViewAsType(source,R.id.tv_order_content,"field \'tv_order_content\'",TextView.class);

    target.tv_order_date = Utils.findRequiredViewAsType(source,R.id.tv_order_date,"field \'tv_order_date\'",TextView.class);

    target.tv_order_num = Utils.findRequiredViewAsType(source,R.id.tv_order_num,"field \'tv_order_num\'",TextView.class);

    target.container = Utils.findRequiredViewAsType(source,R.id.container,"field \'container\'",FrameLayout.class);

    target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field \'toolbar\'",Toolbar.class);

    rlOrderNoticeView = Utils.findRequiredView(source,R.id.rl_order_notice,"method \'toClick\'");
    rlOrderNoticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });

    rlSystemMessageView = Utils.findRequiredView(source,R.id.rl_system_message,"method \'toClick\'");
    rlSystemMessageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_default_title = null;

    target.tv_system_content = null;

    target.tv_system_date = null;

    target.tv_system_num = null;

    target.tv_order_content = null;

    target.tv_order_date = null;

    target.tv_order_num = null;

    target.container = null;

    target.toolbar = null;

    rlOrderNoticeView.setOnClickListener(null);
    rlOrderNoticeView = null;
    rlSystemMessageView.setOnClickListener(null);
    rlSystemMessageView = null;
  }
}
