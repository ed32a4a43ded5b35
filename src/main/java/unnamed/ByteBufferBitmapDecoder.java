package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * ImageDecoder exists only from API 28.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
  public final BitmapDecoder decoder = new BitmapDecoder();


  @Override
  public DecodedResource<Bitmap> decode(@NonNull ByteBuffer source, int outWidth, int outHeight,
      @NonNull DecodeOptions options) throws IOException {
    // ImageDecoder reads the buffer from its position to its limit, so the buffer must not change
    // until decoding ends.
    ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
    return decoder.decode(imageSource, outWidth, outHeight, options);
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull DecodeOptions options) {
    // Accepts every buffer; unsupported data fails only inside decode.
    return true;
  }
}
