/*
 * Turns a Glide Bitmap resource into a byte array by compressing it with a fixed format and
 * quality, which default to JPEG at quality 100.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public class BitmapBytesEncoder implements Transcoder<Bitmap, byte[]> {
	private final Bitmap.CompressFormat format;
	private final int quality;

	public BitmapBytesEncoder() {
		this(Bitmap.CompressFormat.JPEG, 100);
	}

	public BitmapBytesEncoder(@NonNull Bitmap.CompressFormat format, int quality) {
		this.format = format;
		this.quality = quality;
	}

	@Nullable
	@Override
	public Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource,
	                                  @NonNull Options options) {
		Bitmap bitmap = resource.get();
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		bitmap.compress(format, quality, os);
		// The input resource is recycled as soon as it has been compressed, so callers must not
		// use it after transcode returns; the returned resource holds its own byte array.
		resource.recycle();

		return new ByteArrayResource(os.toByteArray());
	}
}
