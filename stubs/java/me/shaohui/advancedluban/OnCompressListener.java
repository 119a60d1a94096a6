// Stand-in for Advanced Luban's OnCompressListener (me.shaohui.advancedluban): the answer to a compression, on the main thread.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
