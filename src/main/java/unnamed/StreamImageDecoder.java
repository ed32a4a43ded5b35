package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes {@link Bitmap}s from {@link InputStream}s via {@link ImageDecoder}.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class StreamImageDecoder implements ResourceDecoder<InputStream, Bitmap> {

    public final BitmapDecoder bitmapDecoder = new BitmapDecoder();

    @Override
    public DecodedResource<Bitmap> b(@NonNull InputStream source, int width, int height,
                                           @NonNull DecodeOptions options) throws IOException {
        // Needs API 28 for ImageDecoder. The stream is wrapped by StreamUtil.fromStream before the
        // source is created.
        ImageDecoder.Source s = ImageDecoder.createSource(StreamUtil.fromStream(source));
        return bitmapDecoder.decode(s, width, height, options);
    }

    @Override
    public boolean a(@NonNull InputStream source, @NonNull DecodeOptions options) {
        // Accepts every stream, so format problems only appear when decoding.
        return true;
    }

}
