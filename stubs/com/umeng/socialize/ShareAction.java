// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: a plain sharing service.
// open() lays a share board over the activity's content with one button per platform of the display
// list (微信, 微信朋友圈, 微信收藏) and 取消. Choosing a platform closes the board, reports onStart and
// then hands the web page (title, description and link as text) to the WeChat app with a plain
// ACTION_SEND intent and reports onResult; when no WeChat (com.tencent.mm) activity takes it, as on
// this host where WeChat is not installed, it reports onError with a Throwable saying so. 取消 or a tap beside the board closes it
// without a report (onCancel is for a share cancelled inside the target app, which a plain intent
// never tells).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;
    private FrameLayout board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        float density = activity.getResources().getDisplayMetrics().density;
        board = new FrameLayout(activity);
        board.setBackgroundColor(0x99000000);
        board.setClickable(true);
        board.setOnClickListener(v -> close());
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        panel.addView(item("分享到", 0xFF888888, density));
        for (final SHARE_MEDIA platform : displayList) {
            TextView button = item(label(platform), 0xFF2A2A2A, density);
            button.setOnClickListener(v -> {
                close();
                share(platform);
            });
            panel.addView(button);
        }
        TextView cancel = item("取消", 0xFF1E88E5, density);
        cancel.setOnClickListener(v -> close());
        panel.addView(cancel);
        board.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(board,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void share(SHARE_MEDIA platform) {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(WECHAT_PACKAGE);
        if (web != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, (web.getDescription() == null ? "" : web.getDescription() + "\n")
                    + web.toUrl());
        }
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            if (callback != null) {
                callback.onError(platform, new Throwable("没有安装应用：微信 (" + WECHAT_PACKAGE + ")"));
            }
            return;
        }
        activity.startActivity(send);
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    private void close() {
        if (board != null && board.getParent() != null) {
            ((ViewGroup) board.getParent()).removeView(board);
        }
        board = null;
    }

    private static String label(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            default:
                return "微信收藏";
        }
    }

    private TextView item(String text, int color, float density) {
        TextView t = new TextView(activity);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(16);
        t.setGravity(Gravity.CENTER);
        t.setMinHeight(Math.round(48 * density));
        return t;
    }
}
