// Stand-in for android.support.v7.app.MediaRouteActionProvider (support library mediarouter-v7,
// not served by a registry here). Plain: it shows no cast button (no action view) and keeps no
// selector.
package android.support.v7.app;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.support.v7.media.MediaRouteSelector;
import android.view.View;

public class MediaRouteActionProvider extends ActionProvider {
    public MediaRouteActionProvider(Context context) {
        super(context);
    }

    public void setRouteSelector(MediaRouteSelector selector) {
    }

    @Override
    public View onCreateActionView() {
        return null;
    }
}
