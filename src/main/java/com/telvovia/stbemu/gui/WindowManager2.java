/*
 * Keeps the open Browser windows on a stack whose top is the current window, and adds each one as
 * a full-size child of the browser container once that container is set. createWindow pushes and
 * loads a window, and raiseWindow moves one to the top and to the front. closeWindow takes a
 * window off the stack at once but removes and destroys its view later, on the UI thread. The
 * first window created while the stack is empty is kept as the portal window until it is closed.
 * The getters for the player, controller and browser all return the top window.
 */
package com.telvovia.stbemu.gui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.telvovia.stbemu.exceptions.WebViewNotFoundException;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.web.Browser;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The portal's windows: one Browser each, stacked in the activity's browser container. The first
 * window opened after a reset is the portal window; the top of the stack is the current one.
 */
public class WindowManager2 {
    /**
     * One shared instance, made when the class loads; the static createWindow works on it too.
     */
    private static final WindowManager2 INSTANCE = new WindowManager2();

    /**
     * Stack extends Vector, so iteration in getWindow, pause and resume runs from the bottom, the
     * oldest window, to the top.
     */
    private final Stack<Browser> windows = new Stack<>();
    private FrameLayout browserContainer;
    private Browser portalWindow;
    private String portalType;

    public static WindowManager2 getInstance() {
        return INSTANCE;
    }

    /** The kind of portal a URL names: its protocol ("http", "https", "file"), or null. */
    public static String getPortalType(URL url) {
        return url != null ? url.getProtocol() : null;
    }

    public void setPortalType(String portalType) {
        this.portalType = portalType;
    }

    public void setBrowserContainer(FrameLayout browserContainer) {
        this.browserContainer = browserContainer;
    }

    /** Opens a new window on top, loading the URL when one is given. */
    public static Browser createWindow(URL url) {
        WindowManager2 manager = getInstance();
        Browser browser = new Browser(AppUtils.getActivity());
        // Only an empty stack makes a portal window: if the portal window is closed while others
        // stay open, no later window becomes the portal window.
        if (manager.windows.isEmpty()) {
            manager.portalWindow = browser;
        }
        manager.windows.push(browser);
        // Before setBrowserContainer is called, the window is still pushed and loaded, but no view
        // holds it.
        if (manager.browserContainer != null) {
            manager.browserContainer.addView(browser, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (url != null) {
            browser.load(url, true);
        }
        return browser;
    }

    /** Closes every window. */
    public void reset() {
        while (!windows.isEmpty()) {
            // closeWindow removes the browser from the stack right away, so each pass shrinks the
            // stack and the loop ends.
            closeWindow(windows.peek());
        }
    }

    public void closeWindow(int id) {
        try {
            // An unknown id only prints the stack trace; nothing is closed.
            closeWindow(getWindow(id));
        } catch (WebViewNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void closeWindow(final Browser browser) {
        windows.remove(browser);
        if (browser == portalWindow) {
            portalWindow = null;
        }
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (browserContainer != null) {
                    browserContainer.removeView(browser);
                }
                browser.destroy();
            }
        });
    }

    public Browser getWindow(int id) throws WebViewNotFoundException {
        for (Browser browser : windows) {
            if (browser.getWebViewId() == id) {
                return browser;
            }
        }
        throw new WebViewNotFoundException(id);
    }

    public List<Browser> getWindows() {
        return new ArrayList<>(windows);
    }

    /** Puts the window on top: shown, in front, current. */
    public void raiseWindow(Browser browser) {
        // Removing first keeps one entry per window; a browser that is not on the stack is simply
        // pushed, though it is not added to the container.
        windows.remove(browser);
        windows.push(browser);
        browser.setVisibility(View.VISIBLE);
        browser.bringToFront();
    }

    public Browser getPortalWindow() throws WebViewNotFoundException {
        if (portalWindow == null) {
            throw new WebViewNotFoundException(1);
        }
        return portalWindow;
    }

    /** The current window; EmptyStackException when there is none. */
    public Browser getCurrentWindow() {
        // getPlayerView, getController and getBrowser share this and throw EmptyStackException
        // when nothing is open, while getWebView checks first and throws WebViewNotFoundException
        // instead.
        return windows.peek();
    }

    public Browser getPlayerView() {
        return getCurrentWindow();
    }

    public Browser getController() {
        return getCurrentWindow();
    }

    public Browser getBrowser() {
        return getCurrentWindow();
    }

    public Browser getWebView() throws WebViewNotFoundException {
        if (windows.isEmpty()) {
            throw new WebViewNotFoundException(-1);
        }
        return windows.peek();
    }

    public Browser getCurrentWebView() throws WebViewNotFoundException {
        return getWebView();
    }

    public void pause() {
        for (Browser browser : windows) {
            browser.onPause();
        }
    }

    public void resume() {
        for (Browser browser : windows) {
            browser.onResume();
        }
    }

    /**
     * Hiding the controls means only hiding the soft keyboard of the top window.
     */
    public void hideControls() {
        showKeyboard(false);
    }

    public void showKeyboard(boolean show) {
        if (windows.isEmpty()) {
            return;
        }
        Browser browser = windows.peek();
        InputMethodManager imm = (InputMethodManager) browser.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.showSoftInput(browser, 0);
        } else {
            imm.hideSoftInputFromWindow(browser.getWindowToken(), 0);
        }
    }
}
