/*
 * Copies an InputStream into a file through a 65536-byte buffer taken from bytePool, returning
 * whether the whole copy and close succeeded. The buffer goes back to bytePool in finally on every
 * path.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes an InputStream to a file. The input stream is not closed.
 */
public class InputStreamEncoder implements com.bumptech.glide.load.Encoder<InputStream> {
    private final com.bumptech.glide.load.engine.bitmap_recycle.d3t bytePool;

    public InputStreamEncoder(com.bumptech.glide.load.engine.bitmap_recycle.d3t byteArrayPool) {
        this.bytePool = byteArrayPool;
    }

    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file,
                          @NonNull com.bumptech.glide.load.Options options) {
        byte[] buffer = bytePool.d3t(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try makes a failing close count as a failure. The close in
            // finally covers the exception path and has no effect on a stream that is already
            // closed.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            bytePool.put(buffer);
        }
        return success;
    }
}
