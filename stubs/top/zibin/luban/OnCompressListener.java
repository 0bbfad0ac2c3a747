// Stand-in for the Luban library (not served by any registry): the listener that activity/uploadKit/UploadKitActivity hands to Luban.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Before compressing, on the main thread. */
    void onStart();

    /** With the compressed file (or the original, when it is small enough), on the main thread. */
    void onSuccess(File file);

    /** When the picture can't be read or written, on the main thread. */
    void onError(Throwable e);
}
