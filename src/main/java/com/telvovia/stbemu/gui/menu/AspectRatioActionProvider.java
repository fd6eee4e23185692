/*
 * Marks the current video aspect ratio in a submenu whose items already exist. Each time the
 * submenu is prepared, it reads the stored aspect-ratio code from the settings, maps the code to
 * one item id and checks that item. The settings field is filled by injection in the constructor,
 * so it is set before the first prepare.
 */
package com.telvovia.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

public class AspectRatioActionProvider extends ActionProvider
{
    private static final Logger log = Logger.getLogger(AspectRatioActionProvider.class);

    protected DBSettings settings;

    public AspectRatioActionProvider(Context context)
    {
        super(context);
        App.getServiceComponent().inject(this);
    }

    @Override
    public View onCreateActionView()
    {
        return null;
    }

    @Override
    public boolean hasSubMenu()
    {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {

        // Codes 0 to 5 each map to one item. For example, stored code 4 selects
        // btn_aspect_ratio_16_9. Any other code returns early and leaves every item as it was.
        final int buttonId;
        switch (settings.getVideoAspectRatio()) {
            case 0:
                buttonId = R.id.btn_aspect_ratio_auto;
                break;
            case 1:
                buttonId = R.id.btn_aspect_ratio_fit_horizontal;
                break;
            case 2:
                buttonId = R.id.btn_aspect_ratio_fit_vertical;
                break;
            case 3:
                buttonId = R.id.btn_aspect_ratio_fill;
                break;
            case 4:
                buttonId = R.id.btn_aspect_ratio_16_9;
                break;
            case 5:
                buttonId = R.id.btn_aspect_ratio_4_3;
                break;
            default:
                return;
        }

        // The item is looked up in this submenu. If no item has that id, setChecked throws, and
        // the exception is logged instead of escaping the callback.
        try {
            MenuItem item = subMenu.findItem(buttonId);
            item.setChecked(true);
        } catch (NullPointerException e) {
            log.error(String.valueOf(e));
        }
    }
}
