// Stand-in for the Umeng share SDK (not served; the sharing itself is done by other apps): the share callback.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享回调。ShareAction 选中平台后先回调 onStart，再回调 onResult；取消或关掉面板不回调。
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
