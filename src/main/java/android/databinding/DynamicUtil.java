package android.databinding;

import android.os.Build;
import android.view.View;

/**
 * What the data binding generator makes for resource lookups in binding expressions.
 */
public class DynamicUtil {

    @SuppressWarnings("deprecation")
    public static int getColorFromResource(final View root, final int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return root.getContext().getColor(resourceId);
        }
        return root.getResources().getColor(resourceId);
    }
}
