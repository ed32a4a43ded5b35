package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A {@link ResourceDecoder} that wraps an in-memory {@link Bitmap} as a resource without decoding.
 */
public final class BitmapResourceDecoder implements ResourceDecoder<Bitmap, Bitmap> {

    @Override
    public DecodedResource<Bitmap> b(@NonNull Bitmap source, int targetWidth, int targetHeight, @NonNull DecodeOptions options) {
        // Wraps the bitmap as is: the target size and options are ignored, and no copy or scaling
        // happens.
        return new BitmapResource(source);
    }

    @Override
    public boolean a(@NonNull Bitmap source, @NonNull DecodeOptions options) {
        return true;
    }

    /**
     * DecodedResource<Bitmap> for an {@link android.graphics.Bitmap}.
     */
    public static final class BitmapResource implements DecodedResource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @NonNull
        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @NonNull
        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            // The reported size is the bitmap's byte size, not the wrapper's.
            return BitmapUtil.getBitmapByteSize(bitmap);
        }

        @Override
        public void recycle() {
        }
    }
}
