/*
 * Handles clicks on the main toolbar menu and sets that menu up. The constructor injects its
 * dependencies, attaches a Cast route selector to the media-route item, and makes the profile,
 * media player, subtitle and audio-language submenus visible. onMenuItemClick first restarts the
 * popup controls' auto-hide and lets the drawer toggle claim the click. It then maps item ids to
 * remote-button presses, aspect-ratio changes, dialogs, settings or exit. The Xtream host dialog
 * writes the entered portal address to the current profile and reloads the portal.
 */
package com.telvovia.stbemu.gui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.MediaRouteActionProvider;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.EditText;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.emulator.api.input.RemoteButton;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.prefs.AppSettings;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

import javax.inject.Inject;

public class MainMenuHandler implements Toolbar.OnMenuItemClickListener {

    private static final Logger LOG = Logger.getLogger(MainMenuHandler.class);

    /**
     * These four fields are set by the injector during the constructor's inject call, so they are
     * null before it and usable in every method after.
     */
    @Inject
    protected AppBootstrap settings;
    @Inject
    protected PlayerManager aspectRatioController;
    @Inject
    protected DBSettings database;
    @Inject
    protected DatabaseAccess profileStore;

    private final MainActivity activity;
    private Menu menu;
    private MediaRouteSelector routeSelector;

    public MainMenuHandler(MainActivity activity, Menu menu) {

        // Injection must come before the setup calls, because setAspectRatio's argument is read
        // from database.
        App.getServiceComponent().inject(this);

        this.activity = activity;
        this.menu = menu;

        // The selector limits the media-route button to routes that support the given Cast
        // receiver application id; it is built once and returned by getRouteSelector.
        routeSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(
                        "YOUR_CAST_APP_ID"))
                .build();

        ((MediaRouteActionProvider) MenuItemCompat.getActionProvider(menu.findItem(
                R.id.action_mediaroute))).setRouteSelector(routeSelector);

        setupProfileMenu(menu);
        setupMediaPlayerMenu(menu);
        setupSubtitleMenu(menu);
        setupAudioLangMenu(menu);
        // With apply false the stored ratio is read but the player is left unchanged.
        setAspectRatio(database.getVideoAspectRatio(), false);
    }

    /**
     * Each setup method only makes a submenu's item visible; the subtitle and audio-language ones
     * also set its icon.
     */
    private void setupProfileMenu(Menu menu) {

        SubMenu profileMenu = menu.findItem(R.id.menu_select_profile).getSubMenu();
        profileMenu.getItem().setVisible(true);
    }

    private void setupMediaPlayerMenu(Menu menu) {

        SubMenu mediaPlayersMenu = menu.findItem(R.id.menu_select_media_player).getSubMenu();
        mediaPlayersMenu.getItem().setVisible(true);
    }

    private void setupSubtitleMenu(Menu menu) {

        SubMenu subtitleMenu = menu.findItem(R.id.menu_select_subtitle).getSubMenu();
        subtitleMenu.setIcon(R.drawable.subtitles);
        subtitleMenu.getItem().setVisible(true);
    }

    private void setupAudioLangMenu(Menu menu) {

        SubMenu subMenu = menu.findItem(R.id.menu_select_audio_lang).getSubMenu();
        subMenu.setIcon(R.drawable.audio_lang);
        subMenu.getItem().setVisible(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        LOG.debug("onMenuItemClick: " + menuItem);

        // Any menu click restarts the countdown that hides the popup controls, using the current
        // default delay.
        PopupControlsController.getInstance().scheduleHideWithDefaultDelay();

        // override default action by drawer toggle
        if (activity.getDrawerToggle().onOptionsItemSelected(menuItem)) return true;

        // true tells the toolbar the click was consumed; ids not handled here, and extra_buttons,
        // return false.
        boolean result = true;

        switch (menuItem.getItemId()) {

            case R.id.btn_reload_portal:
                AppUtils.openDrawer();
                break;
            case R.id.btn_about_app:
                handleMacAddressItem();
                break;
            case R.id.btn_show_mac_address:
                showMacAddressDialog();
                break;
            case R.id.btn_profile_info:
                handleXtreamItem();
                break;
            case R.id.key_iptv_provider_web_site:
                openProviderWebSite();
                break;
            case R.id.btn_keyboard:

                // The stored keyboard type picks the action: 0 hides the on-screen keyboard, 1
                // calls activity.onReady(), any other value is only logged.
                int kbdType = database.getKeyboardType();
                switch (kbdType) {
                    case 0:
                        ScreenManager.getInstance().setKeyboardVisible(false);
                        break;

                    case 1:
                        activity.onReady();
                        break;

                    default:
                        LOG.debug("Unknown keyboard selected: " + kbdType);
                }
                break;

            // Ratio codes 0 to 5 go straight to the current player in the order auto, fit
            // horizontal, fit vertical, fill, 16:9, 4:3, matching the item ids.
            case R.id.btn_aspect_ratio_auto:
                setAspectRatio(0, true);
                break;
            case R.id.btn_aspect_ratio_fit_horizontal:
                setAspectRatio(1, true);
                break;
            case R.id.btn_aspect_ratio_fit_vertical:
                setAspectRatio(2, true);
                break;
            case R.id.btn_aspect_ratio_fill:
                setAspectRatio(3, true);
                break;
            case R.id.btn_aspect_ratio_16_9:
                setAspectRatio(4, true);
                break;
            case R.id.btn_aspect_ratio_4_3:
                setAspectRatio(5, true);
                break;

            // These items send the matching button press to the remote held by ScreenManager.
            case R.id.btn_stb_exit:
                ScreenManager.getInstance().getRemote().press(RemoteButton.BTN_EXIT);
                break;

            case R.id.btn_stb_service:
                ScreenManager.getInstance().getRemote().press(RemoteButton.BTN_SERVICE);
                break;

            case R.id.btn_stb_info:
                ScreenManager.getInstance().getRemote().press(RemoteButton.BTN_INFO);
                break;

            case R.id.btn_stb_menu:
                ScreenManager.getInstance().getRemote().press(RemoteButton.BTN_MENU);
                break;

            case R.id.btn_stb_app:
                ScreenManager.getInstance().getRemote().press(RemoteButton.BTN_APP);
                break;

            case R.id.btn_change_aspect_ratio:
                ScreenManager.getInstance().getRemote().press(RemoteButton.BTN_FRAME);
                break;

            case R.id.btn_exit:
                AppUtils.exitApp();
                break;

            case R.id.extra_buttons:
                result = false;
                break;

            case R.id.preferences:

                AppUtils.showSettings();
                break;

            default:
                result = false;
                break;
        }

        return result;
    }

    /**
     * Only forwards the ratio when apply is true; the constructor's startup call passes false.
     */
    private void setAspectRatio(int ratio, boolean apply) {

        if (apply) aspectRatioController.getCurrentPlayer().setAspectRatio(ratio);
    }

    private void handleMacAddressItem() {

        switch ("artiptv") {
            case "orangetech":
                showMacAddressDialog();
                break;
        }

    }

    private void handleXtreamItem() {

        switch ("artiptv") {
            case "xtreamcodes":
                showXtreamCodesHostDialog();
                break;
        }

    }

    /**
     * Shows a non-cancelable dialog whose message includes the profile's MAC address and whose
     * text field is prefilled with the current portal URL; OK is the only button and hands the
     * text to saveXtreamHost.
     */
    public void showXtreamCodesHostDialog() {

        LOG.debug("showXTreamCodesHostDialog()");

        final Profile profile = settings.getProfile();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AppUtils.getCurrentActivity());
        alertDialog.setTitle(AppUtils.getString2(R.string.loading_page));
        alertDialog.setCancelable(false);
        alertDialog.setMessage(String.format(activity.getString(R.string.enter_domain_name), profile.getMacAddress()));

        // Set an EditText view to get user input
        final EditText domainEditText = new EditText(activity);
        domainEditText.setText(profile.getPortalUrl());

        alertDialog.setView(domainEditText);

        alertDialog.setPositiveButton(activity.getString(R.string.btn_ok), (dialogInterface, i) -> saveXtreamHost(domainEditText, profile, dialogInterface, i));

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    void saveXtreamHost(EditText domainEditText, final Profile profile, DialogInterface dialogInterface, int i) {
        String domain = domainEditText.getText().toString().trim();
        if (domain.isEmpty()) {
            profile.setPortalUrl("");
        } else {
            if (!domain.startsWith("http://") && !domain.startsWith("https://"))
                domain = "http://" + domain;

            profile.setPortalUrl(domain.endsWith("/c/") || domain.endsWith("/c/index.html")
                    ? domain
                    : domain + "/c/index.html");
            profileStore.insertEntity(profile);
        }
        activity.reloadPortal();
    }

    /**
     * Shows the current profile's MAC address, formatted into the message string, in a simple
     * message dialog.
     */
    private void showMacAddressDialog() {

        AppUtils.showMessage(
                activity.getString(R.string.mac_address_title),
                String.format(activity.getString(R.string.mac_address_message), settings.getProfile().getMacAddress())
        );
    }

    /**
     * Opens the provider site URL from string resources in whatever app handles ACTION_VIEW.
     */
    private void openProviderWebSite() {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.iptv_provider_web_site_url)));
        activity.startActivity(browserIntent);
    }

    /**
     * Opens the current profile's settings.
     */
    public void openProfileEditor() {

        AppSettings.openProfileSettings(activity, settings.getProfile().getId());
    }

    /**
     * Triggers the profile submenu's item as if it were tapped, so the submenu opens without user
     * input.
     */
    public void openProfileMenu() {

        SubMenu profileMenu = menu.findItem(R.id.menu_select_profile).getSubMenu();
        menu.performIdentifierAction(profileMenu.getItem().getItemId(), 0);
    }

    /**
     * Opens the aspect-ratio submenu the same way openProfileMenu opens the profile one.
     */
    public void openAspectRatioMenu() {

        SubMenu profileMenu = menu.findItem(R.id.btn_stb_aspect_ratio).getSubMenu();
        menu.performIdentifierAction(profileMenu.getItem().getItemId(), 0);
    }

    /**
     * Returns the Cast selector built in the constructor, for other views that need the same route
     * filter.
     */
    public MediaRouteSelector getRouteSelector() {
        return routeSelector;
    }
}
