/*
 * Wraps a Glide request in one fluent chain. with picks the RequestManager for a context or view,
 * load starts a request, and the optional steps replace it with a transformed copy. into then
 * starts loading into the view. The request lives in one mutable field, so load must come before
 * the other steps.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Short form of a Glide request: with(...).load(...)[.roundCorners(dp)][.thumbnail(f)].into(view).
 * load takes whatever Glide takes (url or path String, Uri, Bitmap, ...).
 */
public class ImageLoader {
    public final RequestManager manager;
    public RequestBuilder<?> request;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(Glide.with(view));
    }

    public ImageLoader load(Object model) {
        request = manager.load(model);
        return this;
    }

    public ImageLoader roundCorners(int dp) {
        // The radius is given in dp and converted to pixels for the screen density, so 8 dp on a
        // 3x screen becomes 24 px.
        request = request.transform(new RoundedCorners(SizeUtils.dp2px(dp)));
        return this;
    }

    public ImageLoader thumbnail(float sizeMultiplier) {
        request = request.thumbnail(sizeMultiplier);
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
