/*
 * Singleton that shows and auto-hides the on-screen popup controls for one activity and one
 * ControlActions screen. Callers register both with setActivity and setScreen. showPopupButtons2
 * posts the change to the UI thread, where applyControlsVisibility drives the screen, publishes
 * the new state and, when showing, schedules a hide. scheduleControlsHide restarts a
 * java.util.Timer whose task later requests hiding, so every show or menu click pushes the hide
 * back by hideDelayMs.
 */
package com.telvovia.stbemu.gui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.interfaces.ControlActions;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.logging.Logger;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import io.reactivex.subjects.PublishSubject;

/**
 * Class for handling all the themes of showing popup buttons
 * <p>
 * Provides these functions:
 * - show/hide of popup buttons toolbar
 * - auto hide of popup buttons after some time
 * - manual hide of popup buttons
 */
public class PopupControlsController {

    public static final Logger LOG = Logger.getLogger(PopupControlsController.class);

    /**
     * volatile lets getInstance's unlocked first read see a fully constructed instance published
     * by another thread.
     */
    private static volatile PopupControlsController instance = null;

    @Inject
    DBSettings database;
    private ControlActions screen;
    /**
     * 3000 ms until loadHideDelay replaces it with the configured timeout.
     */
    private int hideDelayMs;
    private Timer hideTimer = null;
    private boolean controlsVisible;

    private Activity activity = null;

    private PublishSubject<Boolean> visibilitySubject = PublishSubject.create();
    private Supplier<Boolean> visibilitySupplier;

    private PopupControlsController() {

        hideDelayMs = 3000;
        controlsVisible = false;

        App.getAppComponent().inject(this);


        // The supplier always answers true, so isAutoHideEnabled returns true.
        visibilitySupplier = () -> true;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check inside it stops two threads from both constructing one.
     */
    public static PopupControlsController getInstance() {

        PopupControlsController result = PopupControlsController.instance;

        if (result == null) {
            synchronized (PopupControlsController.class) {
                result = PopupControlsController.instance;
                if (result == null) {
                    PopupControlsController.instance = result = new PopupControlsController();
                }
            }
        }

        return result;
    }

    public void setActivity(Activity activity) {

        this.activity = activity;
    }

    public void setScreen(ControlActions screen) {

        this.screen = screen;
    }

    public ControlActions getScreen() {

        return screen;
    }

    /**
     * Shows or hides popup buttons on the screen
     */
    public void showPopupButtons2(final boolean visible) {

        LOG.debug("showPopupButtons(" + visible + ")");

        // Without an activity the request is dropped silently; timer callbacks arrive off the UI
        // thread, so the change is always posted there.
        if (activity != null) activity.runOnUiThread(() -> applyControlsVisibility(visible));
    }

    @SuppressWarnings("deprecation")
    void applyControlsVisibility(boolean visible) {


        // Subscribers get the new value before the screen calls, so they are notified even if
        // screen is null.
        visibilitySubject.onNext(visible);

        try {
            if (visible) {

                // Showing runs start, pause and resume on the screen in that order, then arms the
                // auto-hide with the current delay.
                screen.start();
                screen.pause();
                screen.resume();
                scheduleControlsHide(hideDelayMs);
            } else {

                screen.quit();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    // hide navigation bar
                    if (database.getHideNavigationBar()) hideSystemUi();
                }
            }

            // Reached only if no exception was thrown, so an unset screen leaves controlsVisible
            // at its previous value.
            controlsVisible = visible;

        } catch (NullPointerException e) {
            LOG.error("Screen interface object not set!");
        }
    }

    @TargetApi(16)
    private void hideSystemUi() {
        if(activity != null){
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Loads the value of delay for hiding popup buttons
     */
    public void loadHideDelay() {

        LOG.debug("startPopupButtonsTimer()");

        try {
            // Configured timeout with a floor of one second: 400 becomes 1000, 2500 stays 2500;
            // any exception while reading it sets 5000.
            hideDelayMs = AppBootstrap.getInstance().getConfig().getControlsDisplayTimeout();

            if (hideDelayMs < 1000) {
                hideDelayMs = 1000;
            }

        } catch (Exception e) {
            LOG.error(String.valueOf(e));
            hideDelayMs = 5000;
        }
    }

    public void scheduleHideWithDefaultDelay() {

        scheduleControlsHide(hideDelayMs);
    }

    public boolean isControlsVisible() {

        return controlsVisible;
    }

    /**
     * Cancels any pending timer and starts a fresh Timer, so only the latest request fires; its
     * task runs on the timer's thread and calls showPopupButtons2(false).
     */
    public void scheduleControlsHide(long delay) {

        LOG.debug("setGuiControlsHideTimer: " + delay);

        if (hideTimer != null) {

            hideTimer.cancel();
            hideTimer.purge();
        }

        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                showPopupButtons2(false);
            }
        }, delay);
    }

    /**
     * Stops a pending hide and nulls the timer, so a later scheduleControlsHide starts from
     * scratch.
     */
    public void cancelControlsHide() {

        LOG.debug("Canceling controls hide");

        if (hideTimer != null) {

            hideTimer.cancel();
            hideTimer.purge();
            hideTimer = null;
        }
    }

    public boolean isAutoHideEnabled() {

        return visibilitySupplier.get();
    }
}
