// Stand-in for the unserved ShareSDK one-key share: no share targets are to be had here, so showing it shares nothing and reports a cancel.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** No platform is chosen, so the share is cancelled (action 9, share). */
    public void show(Context context) {
        if (callback != null) {
            callback.onCancel(null, 9);
        }
    }
}
