/*
 * Base for screen-control fragments that turn taps on on-screen remote buttons into key codes and
 * show the media player's state as a bound play/pause icon. Subclasses supply the toolbar view,
 * the data binding and the player-state model. reset then wires, in order, the toolbar, its menu,
 * the button click listeners with the key table, and a player-state subscription. A click goes
 * through onClick, which looks the view id up in keyMap and forwards the key code to the window
 * controller's input handler. Player events arrive on the main thread, are reduced to their action
 * value and written into the model's state field; onDestroyView disposes that subscription and
 * unbinds the layout.
 */
package com.telvovia.stbemu.gui.fragments;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.gui.MainMenuHandler;
import com.telvovia.stbemu.gui.PopupControlsController;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.gui.input.KeyCodeMap;
import com.telvovia.stbemu.interfaces.ControlActions;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

public abstract class BaseScreenFragment extends Fragment implements View.OnClickListener,
        ControlActions {
    public final static Logger LOG = Logger.getLogger(BaseScreenFragment.class);
    protected Toolbar toolbar;
    /**
     * Maps button view ids to key codes; registerKeyMappings fills it and onClick reads it.
     */
    protected KeyCodeMap<Integer, Integer> keyMap = new KeyCodeMap<>();
    /**
     * Holds the subscription made in subscribeToEvents so onDestroyView can dispose it; null until
     * reset runs.
     */
    protected Disposable disposable = null;
    /**
     * Set in reset from the activity's window manager; it is a Boolean, so detectSoftKeys fails on
     * unboxing if it runs before reset sets it.
     */
    protected Boolean hasSoftKeys;
    /**
     * Created in setupMenu and installed as the toolbar's menu item listener; null before reset.
     */
    protected MainMenuHandler menuHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // A result of -1 skips sending a key; both suppliers registered for the switch buttons in
        // registerKeyMappings return -1.
        int keyCode = keyMap.get(v.getId());

        if (keyCode != -1) {
            WindowManager2.getInstance().getController().getInputHandler().sendKey(keyCode);
        }
    }

    @Override
    public void reset() {
        // Order matters: initToolbarView must set toolbar before setupToolbar and setupMenu use
        // it, and the binding from onCreateView must exist for getRoot below.
        initToolbarView();
        setupToolbar();
        setupMenu();

        hasSoftKeys = AppUtils.hasSoftNavigationBar(getActivity().getWindowManager());

        // Sets this fragment as click listener on every soft key, then fills keyMap.
        setClickListeners(getDataBinding().getRoot());
        detectSoftKeys();
        subscribeToEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Still null if reset never ran, in which case there is nothing to dispose.
        if (disposable != null) {
            disposable.dispose();
        }

        // The subscription is disposed first, so it stops writing to the model before the binding
        // is released.
        getDataBinding().unbind();
    }

    protected void setupToolbar() {
        toolbar.setLogo(R.drawable.app_logo);
        // The title is the app name with a fixed provider label appended.
        toolbar.setTitle(getString(R.string.app_name) + " (demoprovider : 10080852)");
    }

    protected void setupMenu() {
        LOG.debug("createToolbarMenu()");
        getToolbar().inflateMenu(R.menu.main_menu);

        Menu m = getToolbar().getMenu();
        // The handler needs the host activity to be a MainActivity; any other activity makes this
        // cast throw.
        menuHandler = new MainMenuHandler((MainActivity) getActivity(), m);
        toolbar.setOnMenuItemClickListener(menuHandler);

        // Provider-specific menu entries
        switch ("demoprovider") {
            case "orangetech":
                m.findItem(R.id.btn_about_app).setVisible(true);
                break;
            case "xtreamcodes":
                m.findItem(R.id.btn_profile_info).setVisible(true);
                break;
        }

        LOG.debug("menu created");
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Opens the toolbar's overflow menu and asks the popup controller to hide the popup controls
     * after its default delay; logs an error instead if initToolbarView has not set the toolbar.
     */
    public void showOverflowMenu() {
        if (toolbar != null) {
            LOG.debug("Showing menu...");
            toolbar.showOverflowMenu();
            PopupControlsController.getInstance().scheduleHideWithDefaultDelay();
        } else {
            LOG.error("Cannot show menu, toolbar doesn't exist!");
        }
    }

    protected void subscribeToEvents() {
        // Observed on the Android main thread because the consumer writes an observable field that
        // the UI reads; each PlayerEvent is mapped to its action and handed to setPlayerState
        // through MenuKeyConsumer.
        disposable = PlayerManager.getInstance().getPlayerStateSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .map(GetValueFunction.getInstance())
                .subscribe(MenuKeyConsumer.create(this));
    }

    /**
     * Writes the value into the subclass's model, notifying the field's observers.
     */
    void setPlayerState(Integer state) throws Exception {
        getPlayerState().state.set(state);
    }

    protected abstract void initToolbarView();

    protected abstract PlayerStateObservable getPlayerState();

    protected abstract ViewDataBinding getDataBinding();

    /**
     * Every id listed must exist in the root view, because setClickListeners calls
     * setOnClickListener on each lookup result without a null check.
     */
    protected int[] getSoftKeyIds() {
        return new int[]{
                R.id.btn_ok,
                R.id.btn_left,
                R.id.btn_right,
                R.id.btn_up,
                R.id.btn_down,

                R.id.btn_channel_plus,
                R.id.btn_channel_minus,

                R.id.btn_PgUp,
                R.id.btn_PgDown,

                R.id.btn_play_pause,
                R.id.btn_backward,
                R.id.btn_forward,

                R.id.btn_back,

                R.id.btn_volume_up,
                R.id.btn_volume_down,

                R.id.btn_red,
                R.id.btn_green,
                R.id.btn_yellow,
                R.id.btn_blue,

                R.id.switch_to_touch,
        };
    }

    /**
     * Ids without a mapping fall back to KEYCODE_UNKNOWN. The two switch buttons get suppliers
     * instead of fixed codes, and both return -1, the value onClick skips.
     */
    protected void registerKeyMappings() {
        keyMap.setDefault(KeyEvent.KEYCODE_UNKNOWN);
        keyMap.put(R.id.btn_ok, KeyEvent.KEYCODE_DPAD_CENTER);
        keyMap.put(R.id.btn_left, KeyEvent.KEYCODE_DPAD_LEFT);
        keyMap.put(R.id.btn_right, KeyEvent.KEYCODE_DPAD_RIGHT);
        keyMap.put(R.id.btn_up, KeyEvent.KEYCODE_DPAD_UP);
        keyMap.put(R.id.btn_down, KeyEvent.KEYCODE_DPAD_DOWN);

        keyMap.put(R.id.btn_channel_plus, KeyEvent.KEYCODE_CHANNEL_UP);
        keyMap.put(R.id.btn_channel_minus, KeyEvent.KEYCODE_CHANNEL_DOWN);

        keyMap.put(R.id.btn_PgUp, KeyEvent.KEYCODE_PAGE_UP);
        keyMap.put(R.id.btn_PgDown, KeyEvent.KEYCODE_PAGE_DOWN);

        keyMap.put(R.id.btn_red, KeyEvent.KEYCODE_PROG_RED);
        keyMap.put(R.id.btn_green, KeyEvent.KEYCODE_PROG_GREEN);
        keyMap.put(R.id.btn_yellow, KeyEvent.KEYCODE_PROG_YELLOW);
        keyMap.put(R.id.btn_blue, KeyEvent.KEYCODE_PROG_BLUE);

        keyMap.put(R.id.btn_play_pause, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        keyMap.put(R.id.btn_backward, KeyEvent.KEYCODE_MEDIA_REWIND);
        keyMap.put(R.id.btn_forward, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);

        keyMap.put(R.id.btn_back, KeyEvent.KEYCODE_HOME);

        keyMap.put(R.id.btn_volume_up, KeyEvent.KEYCODE_VOLUME_UP);
        keyMap.put(R.id.btn_volume_down, KeyEvent.KEYCODE_VOLUME_DOWN);

        keyMap.put(R.id.btn_switch_to_controls, DefaultKeyCodeSupplier.getInstance());
        keyMap.put(R.id.switch_to_touch, MainMenuSupplier.create(this));
    }

    /**
     * Switches the main activity to page index 1 with the flag set, and returns -1 so the
     * supplier's result sends no key.
     */
    Integer showMainMenu() {
        ((MainActivity) getActivity()).setCurrentPage(1, true);
        return -1;
    }

    /**
     * Listeners are attached before the key table is filled; both must be in place before any tap,
     * since onClick reads keyMap.
     */
    protected void setClickListeners(View parent) {
        int[] ids = getSoftKeyIds();

        for (int id : ids) {
            parent.findViewById(id).setOnClickListener(this);
        }

        registerKeyMappings();
    }

    protected void detectSoftKeys() {
        if (hasSoftKeys) {
            LOG.info("[DETECT] Soft keys detected. Checking for device type.");

            final float density = getResources().getDisplayMetrics().density;
            // Converts 48 dp to pixels and rounds to nearest: density 2.0 gives 96.5, which the
            // cast turns into 96; density 1.5 gives 72.5, which becomes 72. The value is only
            // logged.
            final int padding = (int) ((32 + 16) * density + 0.5);

            LOG.info(String.format("%sPadding for device %d", "[DETECT] ", padding));

            // Types 0 and 1 are logged as phone and tablet; any other value takes the default
            // branch.
            final int deviceType = AppUtils.getDeviceType();
            switch (deviceType) {
                case 0:
                    LOG.info(String.format("%sPhone detected.", "[DETECT] "));
                    break;
                case 1:
                    LOG.info(String.format("%sTablet detected.", "[DETECT] "));
                    break;
                default:
                    LOG.info(String.format("%sTV or something else.", "[DETECT] "));
                    break;
            }
        } else {
            LOG.info(String.format("%sDevice doesn't have soft buttons. Switching to full screen mode.", "[DETECT] "));
        }
    }

    public MainMenuHandler getMenuHandler() {
        return menuHandler;
    }

    /**
     * Bound view model for the player state; as an inner class, each instance is tied to the
     * fragment that created it. The state starts at 4, which getStateIcon maps to the play icon.
     */
    public class PlayerStateObservable extends BaseObservable {
        public ObservableField<Integer> state = new ObservableField<>(4);


        protected int getPlayIcon() { return R.drawable.player_play_64; }
        protected int getPauseIcon() { return R.drawable.player_pause_64; }

        /**
         * States 2, 8, 11 and 12 choose the pause icon and states 4, 5 and 6 the play icon; any
         * other value keeps the pause icon set before the switch. For example, state 5 yields
         * player_play_64 and state 3 yields player_pause_64.
         */
        public Drawable getStateIcon(int stateId) {
            LOG.debug("Media player state changed: " + stateId);
            int id = getPauseIcon();

            switch (stateId) {
                case 2:
                case 8:
                case 11:
                case 12:
                    id = getPauseIcon();
                    break;

                case 4:
                case 5:
                case 6:
                    id = getPlayIcon();
                    break;

            }

            // Resolved against the application instance rather than the fragment's activity.
            return ContextCompat.getDrawable(App.getInstance(), id);
        }
    }
}
