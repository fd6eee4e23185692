// Stand-in for the unknown library whose init the decompiled App called as com.b.a.a_2.a(app)
// (not identified, so not served). App.emitCacheDirectory emits its result as the cache directory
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
