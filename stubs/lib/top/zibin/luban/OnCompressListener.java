// Stand-in for top.zibin.luban.OnCompressListener (Luban): onSuccess comes once per compressed file.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
