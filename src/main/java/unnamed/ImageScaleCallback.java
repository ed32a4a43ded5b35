package unnamed;

import android.widget.ImageView;

/**
 * 描述：图片放大倍数的接口回调
 */
public interface ImageScaleCallback {

    /**
     * 回调图片缩放的倍数
     */
    public void updateImageMatrix(ImageView imageView, float scaleH, float scaleV);

}
