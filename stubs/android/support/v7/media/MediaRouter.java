// Stand-in for android.support.v7.media.MediaRouter (support library mediarouter-v7, not served by
// a registry here). Plain: no route is ever discovered or selected, and callbacks are never called.
package android.support.v7.media;

import android.content.Context;
import android.os.Bundle;

public final class MediaRouter {
    public static final int CALLBACK_FLAG_REQUEST_DISCOVERY = 1 << 2;

    private static final MediaRouter INSTANCE = new MediaRouter();

    private MediaRouter() {
    }

    public static MediaRouter getInstance(Context context) {
        return INSTANCE;
    }

    public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
    }

    public void removeCallback(Callback callback) {
    }

    public static class RouteInfo {
        RouteInfo() {
        }

        public Bundle getExtras() {
            return null;
        }
    }

    public static abstract class Callback {
        public void onRouteSelected(MediaRouter router, RouteInfo route) {
        }

        public void onRouteUnselected(MediaRouter router, RouteInfo route) {
        }
    }
}
