// Stand-in for the Umeng share SDK (not served; the sharing itself is done by other apps): the share panel.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享面板。open() 用对话框列出 setDisplayList 给的平台：选中一个就回调 onStart，把标题、文字和链接
 * 用 ACTION_SEND 交给别的应用（真正的分享由它们完成），再回调 onResult；点"取消"只关掉面板。
 */
public class ShareAction {

    private final Activity activity;
    private String text;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList == null ? new SHARE_MEDIA[0] : displayList.clone();
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 打开分享面板
     */
    public void open() {
        final SHARE_MEDIA[] platforms = displayList;
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].toString();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onStart(platforms[which]);
                        }
                        // Unlike the Umeng SDK, which shares through the chosen platform's own SDK
                        // and reports how that share ended, this stub hands the content to another
                        // app with ACTION_SEND and calls onResult right away, never onError or
                        // onCancel.
                        activity.startActivity(content());
                        if (listener != null) {
                            listener.onResult(platforms[which]);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 交给别的应用的内容：主题是网页标题，正文是文字、描述和链接（各占一行，空的略去）
     */
    private Intent content() {
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{text, web == null ? null : web.getDescription(), web == null ? null : web.getUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                body.append(body.length() == 0 ? "" : "\n").append(part);
            }
        }
        return new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, web == null ? text : web.getTitle())
                .putExtra(Intent.EXTRA_TEXT, body.toString());
    }
}
