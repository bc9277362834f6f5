// Stand-in for the unserved ShareSDK: a share target; nothing is shared here.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {

    public void share(ShareParams params) {
    }

    public static class ShareParams {
        private int shareType;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
