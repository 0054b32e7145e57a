/*
 * Builds and shows the app's custom alert dialogs, each from its own inflated layout, and reports
 * button taps to the caller through the two listener interfaces declared at the end. Every method
 * keeps the same order: create an AlertDialog, set its cancel rules, show it, inflate the layout,
 * fill in texts and wire the buttons, then put the layout into the window on a transparent
 * background and size it to a fraction of the screen width. Each button dismisses the dialog
 * before calling the listener, and every callback first checks that the listener is non-null. The
 * VIP dialog passes the static isCheck list to the recharge grid adapter and reads its first
 * element when the open button is tapped.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers.RechargeAdapter;
import com.pelvora.enjoychirismusmerchants.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public final class DialogUtils {

    /**
     * Shared by every VIP dialog and handed to RechargeAdapter. showVipDialog resets it to the
     * single value 0, and the open button reads element 0 at tap time, so whatever the list holds
     * then becomes the argument to onConfirm. Because it is static, opening a second VIP dialog
     * resets the list that an earlier one reads.
     */
    public static List<Integer> isCheck = new ArrayList<>();

    /**
     * Two-button dialog with a title and a message. isCleanOnTouch controls both outside-touch and
     * back-key dismissal, and each button dismisses first, then calls onCancel or onConfirm.
     */
    public static final void showRefuseOrderDialog(Context mContext, String titleStr, String mesStr, String cancelStr, String confirmStr, boolean isCleanOnTouch, final OnButtonEventListener onButtonEventListener) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        //点击屏幕，dialog消失
        dialog.setCanceledOnTouchOutside(isCleanOnTouch);
        //点击返回按钮，dialog是否消失
        dialog.setCancelable(isCleanOnTouch);
        // show() has to run before the window content is set: AlertDialog installs its own layout
        // when it is first shown, so content set earlier would be replaced by it.
        dialog.show();
        // The layout is inflated with no parent, so its root layout_* attributes are dropped; the
        // size is applied to the window instead.
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //加载自定义模板
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.refuse_order_dialog_layout,
                null);
        TextView title = (TextView) layout.findViewById(R.id.tv_title);
        title.setText(titleStr);
        TextView mes = (TextView) layout.findViewById(R.id.tv_msg);
        mes.setText(mesStr);
        TextView cancel = (TextView) layout.findViewById(R.id.tvCancel);
        cancel.setText(cancelStr);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != onButtonEventListener) {
                onButtonEventListener.onCancel();
            }
        });
        TextView confirm = (TextView) layout.findViewById(R.id.tvConfirm);
        confirm.setText(confirmStr);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != onButtonEventListener) {
                onButtonEventListener.onConfirm();
            }
        });
        //设置对话框大小
        int phoneWidth = APPApplication.getScreenWidth(mContext);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(layout);
        // A transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 2.3/2.6 of the screen, about 88%: on a 1080 px screen, (int)(1080 * 2.3 /
        // 2.6) = 955 px. The height wraps the content.
        lp.width = (int) (phoneWidth * 2.3 / 2.6);
        // lp is the window's own attribute object, so setAttributes re-applies the width written
        // above together with the wrap-content height set by setLayout.
        dialog.getWindow().setLayout(lp.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    /**
     * Rules dialog: shows a web page from urlPath above two check boxes. The commit button always
     * dismisses, but it only reports confirmation when the rules box is ticked. onCancel is never
     * called here.
     */
    public static final void showOrderRuleDialog(Context mContext, String accomplishStr, String commitStr, String urlPath, boolean isCleanOnTouch, final OnButtonEventListener onButtonEventListener) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        //点击屏幕，dialog消失
        dialog.setCanceledOnTouchOutside(isCleanOnTouch);
        //点击返回按钮，dialog是否消失
        dialog.setCancelable(isCleanOnTouch);
        dialog.show();
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        WebView mWebView;
        //加载自定义模板
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.order_rule_dialog_layout,
                null);
        mWebView = layout.findViewById(R.id.tv_msg);
        // Cache and history are cleared before each load, so every opening of the dialog fetches
        // the page again.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        // JavaScript and script-opened windows are allowed, and zoom gestures are on while the
        // on-screen zoom buttons are hidden. Wide viewport with overview mode fits the page to the
        // dialog width.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);// 设置出现缩放工具
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.loadUrl(urlPath);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any TLS certificate error cancels the request, so such a page does not display.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link tapped inside the page loads in this same WebView. Returning true
                // stops the system from handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        TextView btCommit = layout.findViewById(R.id.tvConfirm);
        CheckBox rb_order_rules = layout.findViewById(R.id.rb_order_rules);
        final CheckBox rb_refuse_accept_hit = layout.findViewById(R.id.rb_refuse_accept_hit);
        // Ticking the rules box shows the second check box and switches the button to the
        // confirm-receipt text. Unticking hides it and switches to the back text. From the first
        // toggle on, these resource texts replace commitStr.
        rb_order_rules.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_refuse_accept_hit.setVisibility(View.VISIBLE);
                    btCommit.setText(R.string.confirm_receipt);
                } else {
                    btCommit.setText(R.string.back);
                    rb_refuse_accept_hit.setVisibility(View.GONE);
                }
            }
        });

        // An empty or null commitStr leaves the button text from the layout.
        if (!TextUtils.isEmpty(commitStr)) {
            btCommit.setText(commitStr);
        }
        //确定的按钮被点击
        btCommit.setOnClickListener(v -> {
            dialog.dismiss();
            if (rb_order_rules.isChecked()) {
                boolean refuesOrded = rb_refuse_accept_hit.isChecked();
                PreferencesUtils.putBoolean(mContext, "confirmOrderRefuseShow", refuesOrded);
                if (null != onButtonEventListener) {
                    onButtonEventListener.onConfirm();
                }
            }
        });
        //设置对话框大小
        int phoneWidth = APPApplication.getScreenWidth(mContext);
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 2.4/2.6 of the screen width, which is 996 px on a 1080 px screen.
        dialog.getWindow().setLayout((int) (phoneWidth * 2.4 / 2.6), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * General message dialog. Outside touches never close it, and flag controls the back key. With
     * b false, the cancel button and its separator line are hidden, leaving only confirm. Confirm
     * calls onConfirm only when codeState is 0; any other code just dismisses. Cancel always
     * reports onCancel.
     */
    public static final void showCustomDialog(Context context, String message, String cancelTxt, String okTxt, boolean flag, boolean b, final OnButtonEventListener onButtonEventListener, int codeState) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        //点击屏幕，dialog消失
        dialog.setCanceledOnTouchOutside(false);
        //点击返回按钮，dialog是否消失
        dialog.setCancelable(flag);
        dialog.show();
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载自定义模板
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.coustom_dialog_layout,
                null);
        TextView textView = layout.findViewById(R.id.tv_msg);
        View horLine = layout.findViewById(R.id.line);
        //提示文案
        textView.setText(message);
        //确定的按钮被点击
        Button btnConfirm = layout.findViewById(R.id.btnConfirm);
        btnConfirm.setText(okTxt);
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (codeState == 0) {
                if (null != onButtonEventListener) {
                    onButtonEventListener.onConfirm();
                }
            }
        });
        Button btnCancel = layout.findViewById(R.id.btnCancel);
        if (!b) {
            btnCancel.setVisibility(View.GONE);
            horLine.setVisibility(View.GONE);
        }
        btnCancel.setText(cancelTxt);
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != onButtonEventListener) {
                onButtonEventListener.onCancel();
            }

        });
        //设置对话框大小
        int phoneWidth = APPApplication.getScreenWidth(context);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(layout);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 2.2/2.6 of the screen width, narrower than the other dialogs: (int)(1080 * 2.2 / 2.6) =
        // 913 px.
        lp.width = (int) (phoneWidth * 2.2 / 2.6);
        dialog.getWindow().setLayout(lp.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    /**
     * Single-button notice: confirm dismisses and calls onConfirm. An empty or null commitStr
     * keeps the button text from the layout.
     */
    public static final void showRefuseAcceptDialog(Context mContext, String mesStr, String commitStr, boolean isCleanOnTouch, final OnButtonEventListener onButtonEventListener) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        //点击屏幕，dialog消失
        dialog.setCanceledOnTouchOutside(isCleanOnTouch);
        //点击返回按钮，dialog是否消失
        dialog.setCancelable(isCleanOnTouch);
        dialog.show();
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //加载自定义模板
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.refuse_accept_dialog_layout,
                null);
        TextView mes = (TextView) layout.findViewById(R.id.tv_msg);
        mes.setText(mesStr);
        TextView confirm = (TextView) layout.findViewById(R.id.tvConfirm);
        if (!TextUtils.isEmpty(commitStr)) {
            confirm.setText(commitStr);
        }
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != onButtonEventListener) {
                onButtonEventListener.onConfirm();
            }
        });
        //设置对话框大小
        int phoneWidth = APPApplication.getScreenWidth(mContext);
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout((int) (phoneWidth * 2.4 / 2.6), ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * VIP recharge dialog: a three-column grid of data.getList() items, the recharge hint text, an
     * open button and a close area. The open button passes isCheck's first element to
     * onConfirm(check), and close dismisses without any callback. data must be non-null, since its
     * getters are called directly.
     */
    public static final void showVipDialog(Context mContext, String commitStr, boolean isCleanOnTouch, RechargeBean.DataBean data, final OnVipButtonEventListener onButtonEventListener) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(isCleanOnTouch);
        dialog.setCancelable(isCleanOnTouch);
        dialog.show();
        int phoneWidth = APPApplication.getScreenWidth(mContext);
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.user_vip_layout,
                null);
        LinearLayout ll_content = layout.findViewById(R.id.ll_content);
        RelativeLayout vip_title = layout.findViewById(R.id.vip_title);
        LinearLayout iv_close = layout.findViewById(R.id.iv_close);
        TextView open_vip_btn = layout.findViewById(R.id.open_vip_btn);
        RecyclerView recycleview = layout.findViewById(R.id.recycleview);
        TextView tv_hit = layout.findViewById(R.id.tv_hit);

        recycleview.setLayoutManager(new GridLayoutManager(mContext, 3));
        RechargeAdapter rechargeAdapter = new RechargeAdapter(mContext, recycleview, phoneWidth);
        // The shared list is reset to hold one value, 0, before the adapter receives it.
        isCheck.clear();
        isCheck.add(0);
        rechargeAdapter.setData(data.getList(), isCheck);
        recycleview.setAdapter(rechargeAdapter);

        tv_hit.setText(data.getRecharge());
        // The button's width is 480/700 of the screen width and its height 90/700, using integer
        // division: on a 1080 px screen, w = 518400 / 700 = 740 and h = 97200 / 700 = 138. The 50
        // and 60 margins are raw pixels and are not scaled.
        int w = phoneWidth * 480 / 700;
        int h = phoneWidth * 90 / 700;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = 50;
        params.bottomMargin = 60;
        open_vip_btn.setLayoutParams(params);

        open_vip_btn.setOnClickListener(v -> {
            // If the list is empty, a toast appears and the dialog stays open.
            if(isCheck != null && isCheck.size() > 0) {
                int check = isCheck.get(0);
                dialog.dismiss();
                if (null != onButtonEventListener) {
                    onButtonEventListener.onConfirm(check);
                }
            }else{
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.recharge_now_hit));

            }
        });

        // Closing reports nothing to the listener.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The same 2.4/2.6 width as the other dialogs is computed again here. It is applied to the
        // title, the content block and the window, so all three line up at 996 px on a 1080 px
        // screen.
        double phoneWScaled = APPApplication.getScreenWidth(mContext) * 2.4;
        int phoneW = (int) (phoneWScaled / 2.6);

        // 标题高度按标题宽度计算（1794:405），1080 px 约为 224 px
        double titleHeight = phoneW * 405.0 / 1794.0;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(phoneW, (int) titleHeight);

        vip_title.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(phoneW, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_content.setLayoutParams(layoutParams1);


        //设置对话框大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(layout);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialog.getWindow().setLayout(phoneW, ViewGroup.LayoutParams.WRAP_CONTENT);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

    }

    /**
     * Outside touch is always disabled and the back key follows isCleanOnTouch.
     */
    public static final void showAgreementDialog(Context mContext, String mesStr, boolean isCleanOnTouch, final OnButtonEventListener onButtonEventListener) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        //点击屏幕，dialog消失
        dialog.setCanceledOnTouchOutside(false);
        //点击返回按钮，dialog是否消失
        dialog.setCancelable(isCleanOnTouch);
        dialog.show();
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //加载自定义模板
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.agreement_dialog_layout,
                null);
        TextView mes = (TextView) layout.findViewById(R.id.tv_msg);
        mes.setText(mesStr);
        TextView user_agreement = (TextView) layout.findViewById(R.id.user_agreement);
        // Both links open WebViewActivity with a fixed page address in "webview_url" and a page
        // title in "title". The dialog is not dismissed when the page opens.
        user_agreement.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("webview_url", "https://m.merchant.example/register_agreement.html");
            intent.putExtra("title", "服务协议");
            mContext.startActivity(intent);

        });
        TextView user_statement = (TextView) layout.findViewById(R.id.user_statement);
        user_statement.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("webview_url", "https://m.merchant.example/privacy_agreement.html");
            intent.putExtra("title", "隐私政策");
            mContext.startActivity(intent);
        });
        TextView confirm = (TextView) layout.findViewById(R.id.tvConfirm);
        // Confirm and cancel each dismiss the dialog, then report onConfirm and onCancel
        // respectively.
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != onButtonEventListener) {
                onButtonEventListener.onConfirm();
            }
        });
        TextView cancel = (TextView) layout.findViewById(R.id.tvCancel);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != onButtonEventListener) {
                onButtonEventListener.onCancel();
            }
        });
        //设置对话框大小
        int phoneWidth = APPApplication.getScreenWidth(mContext);
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout((int) (phoneWidth * 2.4 / 2.6), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Receipt confirmation: a message and one confirm button that dismisses and calls onConfirm.
     * isCleanOnTouch governs both outside-touch and back-key dismissal.
     */
    public static final void showConfirmReceiptDialog(Context mContext, String mesStr, boolean isCleanOnTouch, final OnButtonEventListener onButtonEventListener) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        //点击屏幕，dialog消失
        dialog.setCanceledOnTouchOutside(isCleanOnTouch);
        //点击返回按钮，dialog是否消失
        dialog.setCancelable(isCleanOnTouch);
        dialog.show();
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //加载自定义模板
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.confirm_receipt_dialog_layout,
                null);
        TextView mes = (TextView) layout.findViewById(R.id.tv_msg);
        mes.setText(mesStr);
        CheckBox check_cb = (CheckBox) layout.findViewById(R.id.check_cb);
        TextView confirm = (TextView) layout.findViewById(R.id.tvConfirm);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != onButtonEventListener) {
                onButtonEventListener.onConfirm();
            }
        });
        //设置对话框大小
        int phoneWidth = APPApplication.getScreenWidth(mContext);
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout((int) (phoneWidth * 2.4 / 2.6), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Notification prompt with confirm and cancel buttons. Both outside-touch and back-key
     * dismissal follow isCleanOnTouch.
     */
    public static final void showNotificationDialog(Context mContext, String mesStr, boolean isCleanOnTouch, final OnButtonEventListener onButtonEventListener) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        //点击屏幕，dialog消失
        dialog.setCanceledOnTouchOutside(isCleanOnTouch);
        //点击返回按钮，dialog是否消失
        dialog.setCancelable(isCleanOnTouch);
        dialog.show();
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //加载自定义模板
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.notification_dialog_layout,
                null);
        TextView mes = (TextView) layout.findViewById(R.id.tv_msg);
        mes.setText(mesStr);
        TextView confirm = (TextView) layout.findViewById(R.id.tvConfirm);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != onButtonEventListener) {
                onButtonEventListener.onConfirm();
            }
        });
        TextView cancel = (TextView) layout.findViewById(R.id.tvCancel);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != onButtonEventListener) {
                onButtonEventListener.onCancel();
            }
        });
        //设置对话框大小
        int phoneWidth = APPApplication.getScreenWidth(mContext);
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout((int) (phoneWidth * 2.4 / 2.6), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Callbacks run after the dialog is already dismissed. The rules, refuse-accept and receipt
     * dialogs only ever call onConfirm.
     */
    public interface OnButtonEventListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Receives the value held at isCheck index 0 when the VIP open button is tapped.
     */
    public interface OnVipButtonEventListener {
        void onConfirm(int check);
    }
}
