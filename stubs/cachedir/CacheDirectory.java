// Stand-in for an unidentified library's init, which App calls with itself as it starts (not
// served by any registry). App.emitCacheDirectory emits its result as the cache directory
// value; this plain stand-in gives the context's cache directory, or the JVM's temporary directory
// when there is none, so the value is never null (RxJava 2 takes no null onNext value).
package cachedir;

import android.content.Context;

import java.io.File;

public final class CacheDirectory {
    private CacheDirectory() {
    }

    public static File resolve(Context context) {
        File dir = context.getCacheDir();
        return dir != null ? dir : new File(System.getProperty("java.io.tmpdir"));
    }
}
