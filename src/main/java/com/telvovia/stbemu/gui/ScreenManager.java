package com.telvovia.stbemu.gui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvovia.stbemu.input.KeyHandler;
import com.telvovia.stbemu.setup.AppUtils;

/**
 * The main screen's remote control and soft keyboard, for the toolbar menu.
 */
public class ScreenManager {

    private static final ScreenManager INSTANCE = new ScreenManager();

    private ScreenManager() {
    }

    public static ScreenManager getInstance() {
        return INSTANCE;
    }

    /**
     * The key handler of the active browser: it presses the box's buttons on the page.
     */
    public KeyHandler getRemote() {
        return WindowManager2.getInstance().getController().getInputHandler();
    }

    public void setKeyboardVisible(boolean visible) {
        Activity activity = AppUtils.getCurrentActivity();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().getDecorView();

        if (visible) {
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
