// Stand-in for the Luban library (not served by any registry): compresses the picture file for real with BitmapFactory/Bitmap, in the builder form activity/uploadKit/UploadKitActivity calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses a picture on a background thread: it is scaled down by a power of two until its
 * longer side is at most 1280 pixels and written as a JPEG of quality 60 into the target folder
 * (the context's cache folder by default). Files of at most ignoreBy KB are handed back as they are.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private File file;
        private int ignoreBy;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        /** Files of at most this many KB are not compressed. */
        public Builder ignoreBy(int kb) {
            this.ignoreBy = kb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler handler = new Handler(Looper.getMainLooper());
            listener.onStart();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File result = null;
                    Throwable error = null;
                    try {
                        result = compress();
                    } catch (Throwable e) {
                        error = e;
                    }
                    final File done = result;
                    final Throwable failed = error;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failed == null) {
                                listener.onSuccess(done);
                            } else {
                                listener.onError(failed);
                            }
                        }
                    });
                }
            }).start();
        }

        private File compress() throws IOException {
            if (file.isFile() && file.length() <= ignoreBy * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not a picture: " + file);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                throw new IOException("can't decode " + file);
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out;
        }
    }
}
