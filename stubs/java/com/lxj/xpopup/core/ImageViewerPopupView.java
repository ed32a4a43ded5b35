// Stand-in for XPopup's ImageViewerPopupView (com.lxj:xpopup, not served): shows one picture full screen on bgColor,
// loaded by its XPopupImageLoader, under the popup's own layout. It draws no placeholder, indicator or save button.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    protected XPopupImageLoader imageLoader;
    protected List<Object> urls = new ArrayList<>();
    protected int position;
    protected int bgColor = 0xFF20242E;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * srcView is ignored here; XPopup's viewer uses it as the view that its open and close
     * animation starts from and returns to.
     */
    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        urls.clear();
        urls.add(url);
        position = 0;
        return this;
    }

    public ImageViewerPopupView setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public ImageViewerPopupView isShowPlaceholder(boolean show) {
        return this;
    }

    public ImageViewerPopupView isShowIndicator(boolean show) {
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        return this;
    }

    public int getRealPosition() {
        return position;
    }

    @Override
    protected void initPopupContent() {
        ImageView image = new ImageView(getContext());
        image.setBackgroundColor(bgColor);
        addView(image, 0, new LayoutParams(-1, -1));
        if (imageLoader != null && position < urls.size()) imageLoader.loadImage(position, urls.get(position), image);
    }
}
