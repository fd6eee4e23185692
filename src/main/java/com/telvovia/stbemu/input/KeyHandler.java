/*
 * Turns Android key events into actions for the embedded web page or the app, using per-remote key
 * maps loaded from the database plus a fixed key-code table as fallback. updateKeyLists rebuilds
 * deviceKeys from the stored remotes and key rows, and applyKeyChange files each row into the
 * key-down, key-up or long-press map of its remote. onKeyDown, onKeyUp and onKeyLongPress pass
 * modes 0, 1 and 2 to processKeyEvent2. processKeyEvent2 looks the key up for the sending device,
 * then for the "-predefined-" remote, then in buttonNames. It then runs an app action, sends a
 * translated action to the page, or types a character. The static initDefaultKeymap and
 * upgradeDefaultKeymap write the stored rows that updateKeyLists later reads.
 */
package com.telvovia.stbemu.input;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.database.DBRcKey;
import com.telvovia.stbemu.database.DBRemoteControl;
import com.telvovia.stbemu.database.DBRemoteControlDao;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.keyboard.KeyCombination;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.player.Player;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.web.Browser;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class KeyHandler {

    public static final Logger LOG = Logger.forClass(KeyHandler.class);

    /**
     * Supplies the current player for the audio-track and subtitle actions in performAction.
     */
    @Inject
    protected PlayerManager player;
    @Inject
    protected DatabaseAccess appData;

    /**
     * Maps a remote-control name to its three key maps. Keys are input-device names plus
     * "-predefined-", which lookupKey and hasMappedKey use as the fallback for every device.
     * Cleared and refilled by updateKeyLists.
     */
    private HashMap<String, DeviceKeyMaps> deviceKeys = new HashMap<>();

    /**
     * Fallback from Android key code to button or app-action name, read when no remote map gives
     * an action. Several codes share a name: KEYCODE_ESCAPE and KEYCODE_BACK both give BTN_EXIT,
     * and F1 and PROG_RED both give BTN_RED. In processKeyEvent2, APP_ACTION_ names are run by
     * performAction and the rest go to the page.
     */
    private static HashMap<Integer, String> buttonNames = new HashMap<>();
    static {
        buttonNames.put(KeyEvent.KEYCODE_CHANNEL_UP,     "BTN_CHANNEL_PLUS");
        buttonNames.put(KeyEvent.KEYCODE_CHANNEL_DOWN,   "BTN_CHANNEL_MINUS");
        buttonNames.put(KeyEvent.KEYCODE_PAGE_UP,        "BTN_PG_UP");
        buttonNames.put(KeyEvent.KEYCODE_PAGE_DOWN,      "BTN_PG_DOWN");
        buttonNames.put(KeyEvent.KEYCODE_HOME,           "BTN_BACK");
        buttonNames.put(KeyEvent.KEYCODE_ESCAPE,         "BTN_EXIT");
        buttonNames.put(KeyEvent.KEYCODE_BACK,           "BTN_EXIT");
        buttonNames.put(KeyEvent.KEYCODE_MENU,           "APP_ACTION_MENU");
        buttonNames.put(KeyEvent.KEYCODE_VOLUME_UP,      "BTN_VOLUME_UP");
        buttonNames.put(KeyEvent.KEYCODE_VOLUME_DOWN,    "BTN_VOLUME_DOWN");
        buttonNames.put(KeyEvent.KEYCODE_MEDIA_PLAY, "BTN_VIDEO_PLAY_PAUSE");
        buttonNames.put(KeyEvent.KEYCODE_SPACE, "BTN_VIDEO_PLAY_PAUSE");
        buttonNames.put(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, "BTN_VIDEO_PLAY_PAUSE");
        buttonNames.put(KeyEvent.KEYCODE_MEDIA_STOP,    "BTN_VIDEO_STOP");
        buttonNames.put(KeyEvent.KEYCODE_MEDIA_REWIND,  "BTN_VIDEO_REWIND");
        buttonNames.put(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, "BTN_VIDEO_FORWARD");
        buttonNames.put(KeyEvent.KEYCODE_MEDIA_NEXT,    "BTN_VIDEO_NEXT");
        buttonNames.put(KeyEvent.KEYCODE_MEDIA_PREVIOUS, "BTN_VIDEO_PREVIOUS");
        buttonNames.put(KeyEvent.KEYCODE_DPAD_UP,        "BTN_UP");
        buttonNames.put(KeyEvent.KEYCODE_DPAD_DOWN,      "BTN_DOWN");
        buttonNames.put(KeyEvent.KEYCODE_DPAD_LEFT,      "BTN_LEFT");
        buttonNames.put(KeyEvent.KEYCODE_DPAD_RIGHT,     "BTN_RIGHT");
        buttonNames.put(KeyEvent.KEYCODE_ENTER,          "BTN_OK");
        buttonNames.put(KeyEvent.KEYCODE_DPAD_CENTER,    "BTN_OK");
        buttonNames.put(KeyEvent.KEYCODE_F1, "BTN_RED");
        buttonNames.put(KeyEvent.KEYCODE_PROG_RED, "BTN_RED");
        buttonNames.put(KeyEvent.KEYCODE_F2, "BTN_GREEN");
        buttonNames.put(KeyEvent.KEYCODE_PROG_GREEN, "BTN_GREEN");
        buttonNames.put(KeyEvent.KEYCODE_F3, "BTN_YELLOW");
        buttonNames.put(KeyEvent.KEYCODE_PROG_YELLOW, "BTN_YELLOW");
        buttonNames.put(KeyEvent.KEYCODE_F4, "BTN_BLUE");
        buttonNames.put(KeyEvent.KEYCODE_PROG_BLUE, "BTN_BLUE");
        buttonNames.put(KeyEvent.KEYCODE_MUTE, "BTN_MUTE");
        buttonNames.put(KeyEvent.KEYCODE_F5, "BTN_REFRESH");
        buttonNames.put(KeyEvent.KEYCODE_F6, "BTN_VIDEO_REWIND");
        buttonNames.put(KeyEvent.KEYCODE_F7, "BTN_VIDEO_FORWARD");
        buttonNames.put(KeyEvent.KEYCODE_F8, "BTN_EPG");
        buttonNames.put(KeyEvent.KEYCODE_F9, "BTN_TV");
        buttonNames.put(KeyEvent.KEYCODE_F12, "BTN_APP");
        buttonNames.put(KeyEvent.KEYCODE_CTRL_LEFT, "BTN_INFO");
        buttonNames.put(KeyEvent.KEYCODE_CTRL_RIGHT, "BTN_INFO");
        buttonNames.put(KeyEvent.KEYCODE_INFO, "BTN_INFO");
        buttonNames.put(KeyEvent.KEYCODE_SETTINGS, "APP_ACTION_OPEN_SETTINGS");
    }

    /**
     * Target page: its firmware object translates action names, and it evaluates or runs the
     * resulting strings.
     */
    private Browser webController;

    /**
     * Three maps per remote, keyed by key code, or by scan code when processKeyEvent2 substitutes
     * one. Mode 0 reads keyDownMap, mode 1 onKeyUpMap and mode 2 longPressMap. A value of
     * "-ignore-" consumes the event with no action.
     */
    private static class DeviceKeyMaps {
        HashMap<Integer, String> onKeyUpMap = new HashMap<>();
        HashMap<Integer, String> keyDownMap = new HashMap<>();
        HashMap<Integer, String> longPressMap = new HashMap<>();
    }

    /**
     * Loading starts here, but the per-remote entries arrive later on a computation thread (see
     * loadKeys). Events right after construction may find only empty remote maps and fall through
     * to the fallback table.
     */
    public KeyHandler(Browser webController) {
        this.webController = webController;
        App.getServiceComponent().inject(this);
        updateKeyLists();
    }

    /**
     * Any code in buttonNames counts as mapped at once. Otherwise the device's maps and then the
     * "-predefined-" maps are checked for the event's action.
     */
    public boolean hasMappedKey(int keyCode, KeyEvent event)
    {
        boolean result = true;

        String deviceName = (event.getDevice() != null) ? event.getDevice().getName() : "";

        if (!buttonNames.containsKey(keyCode)) {
            // the device's own key map is checked first, then the predefined one
            String[] deviceNames = {deviceName, "-predefined-"};
            boolean found = false;
            for (String name : deviceNames) {
                // Names with no map set, such as an unknown device, are skipped without affecting
                // found.
                DeviceKeyMaps keyMaps = deviceKeys.get(name);
                if (keyMaps != null) {
                    // ACTION_DOWN counts either a long-press or a key-down entry, while ACTION_UP
                    // counts only a key-up entry. Any other action leaves found false, so such
                    // events report unmapped unless the code is in buttonNames.
                    switch (event.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            found = keyMaps.longPressMap.containsKey(keyCode)
                                    || keyMaps.keyDownMap.containsKey(keyCode);
                            break;
                        case KeyEvent.ACTION_UP:
                            found = keyMaps.onKeyUpMap.containsKey(keyCode);
                            break;
                        default:
                            break;
                    }
                    LOG.debug("Found: " + found);
                    // A hit in the device maps returns at once, so the predefined maps are read
                    // only when the device has no entry.
                    if (found) {
                        return result;
                    }
                }
            }
            result = false;
        }
        return result;
    }

    /**
     * Builds an empty map set for each stored remote right away, then lets loadKeys fill in the
     * key rows asynchronously. An absent remotes query gives an empty list, and an absent key
     * query leaves every map set empty.
     */
    public void updateKeyLists() {
        LOG.debug("updateKeyLists");

        final DatabaseAccess db = App.getAppFacade();

        List<DBRemoteControl> remotes;

        Optional<QueryBuilder<DBRemoteControl>> remotesQuery = db.observeAll(DBRemoteControl.class);

        if (remotesQuery.isPresent()) {
            remotes = remotesQuery.get().list();
        } else {
            remotes = new ArrayList<DBRemoteControl>();
        }
        // Old entries are dropped before the new rows arrive, so mappings of a remote no longer
        // stored do not linger.
        deviceKeys.clear();
        // Entries must exist before loadKeys runs, because applyKeyChange fetches the map set by
        // remote name and writes straight into it.
        Stream.of(remotes).forEach(this::addDevice);

        db.observeAll(DBRcKey.class)
                .ifPresent(keysQuery -> loadKeys(remotes, keysQuery));
    }

    /**
     * Registers an empty map set under the remote's name for applyKeyChange to fill.
     */
    void addDevice(DBRemoteControl remoteControl) {
        deviceKeys.put(remoteControl.getName(), new DeviceKeyMaps());
    }

    /**
     * keysQuery.list() runs on the calling thread while the Flowable is built. Only the emission
     * moves to the io scheduler, and applyKeyChange runs on the computation scheduler, one row at
     * a time in list order.
     */
    void loadKeys(List<DBRemoteControl> remotes, QueryBuilder<DBRcKey> keysQuery) {
        Flowable.fromIterable(keysQuery.list()).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(dbKey -> applyKeyChange(remotes, dbKey));
    }

    /**
     * Files one key row under the remote whose id equals the row's remote-control id; rows for
     * unknown remotes are skipped. The outcome does not depend on row order. A key with both a
     * short and a long-press row ends with keyDownMap at -ignore-, onKeyUpMap holding the short
     * action and longPressMap the long one.
     */
    void applyKeyChange(List<DBRemoteControl> remotes, DBRcKey dbKey) throws Exception {
        LOG.debug("key: " + dbKey.getKey() + " (" + dbKey.getAction() + ") added to remote control list");
        for (DBRemoteControl remote : remotes) {
            if (remote.getId().equals(dbKey.getRemoteControlId())) {

                    DeviceKeyMaps remoteKeymap = deviceKeys.get(remote.getName());

                    int key = dbKey.getKey();
                    String action = dbKey.getAction();

                    // Example, short BTN_EXIT and long-press APP_ACTION_APP_EXIT rows for key 4.
                    // Short first: keyDownMap[4]=BTN_EXIT; the long row then sets longPressMap[4],
                    // moves BTN_EXIT to onKeyUpMap[4] and sets keyDownMap[4]=-ignore-. Long first:
                    // longPressMap[4] and keyDownMap[4]=-ignore-, then the short row lands in
                    // onKeyUpMap[4].
                    if (!dbKey.getIsLongPress()) {
                        // A long-press mapping already exists, so the short action moves to key-up
                        // and the press itself is suppressed. Holding the key then does not also
                        // fire the short action on press.
                        if (remoteKeymap.longPressMap.containsKey(key)) {
                            remoteKeymap.onKeyUpMap.put(key, action);
                            remoteKeymap.keyDownMap.put(key, "-ignore-");
                        } else {
                            remoteKeymap.keyDownMap.put(key, action);
                        }
                    } else {
                        remoteKeymap.longPressMap.put(key, action);

                        if (remoteKeymap.keyDownMap.containsKey(key)) {
                            LOG.debug("Moving key " + key + "(" + remoteKeymap.keyDownMap.get(key) + ") to onKeyUpList");
                            remoteKeymap.onKeyUpMap.put(key, remoteKeymap.keyDownMap.get(key));
                            remoteKeymap.keyDownMap.put(key, "-ignore-");
                        } else {
                            // A long-press-only key still suppresses key-down. Its key-up finds no
                            // device entry and falls back to the "-predefined-" maps and the later
                            // fallbacks.
                            remoteKeymap.keyDownMap.put(key, "-ignore-");
                        }
                    }

                LOG.debug("    -> " + remote.getName() + ", long press: " + dbKey.getIsLongPress().toString());
                // Stops at the first remote with a matching id.
                break;
            }
        }
    }

    /**
     * Reads only the fallback table, ignoring every remote's maps, and always sends the name to
     * the page, even for APP_ACTION_ names.
     */
    public void sendKey(int keyCode) {
        sendAction(buttonNames.get(keyCode));
    }

    /**
     * Presses a box button, given by its action name, on the page.
     */
    public void press(String button) {
        sendAction(button);
    }

    /**
     * Asks the page's firmware object to turn an action name into the string that is then
     * evaluated or run on the page.
     */
    private String translate(String actionName) {
        return webController.getFirmwareObject().translate(actionName);
    }

    private void sendAction(String actionName) {
        String action = translate(actionName);
        webController.evaluateScript(action);
    }

    /**
     * Modes 0, 1 and 2 select the key-down, key-up and long-press maps throughout this class.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return processKeyEvent2(keyCode, event, 0);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return processKeyEvent2(keyCode, event, 1);
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return processKeyEvent2(keyCode, event, 2);
    }

    /**
     * Handles the menu key ahead of all maps: its press is consumed with no action, and its
     * release hides the controls of the current MainActivity. Other keys, and any long press,
     * return false and go on to lookup.
     */
    private boolean handleSpecialKey(int keyCode, int mode) {
        switch (mode) {
            case 0: switch (keyCode) {
                case KeyEvent.KEYCODE_MENU:
                    LOG.debug("Ignoring menu onKeyDown");
                    return true;
            } break;
            case 1: switch (keyCode) {
                case KeyEvent.KEYCODE_MENU:
                    ((MainActivity)AppUtils.getCurrentActivity()).hideControls();
                    return true;
            } break;
        }
        return false;
    }

    /**
     * Runs the app-level APP_ACTION_ names. It returns false for null or any other name, and the
     * caller then sends that name to the page instead.
     */
    private boolean performAction(String action, int mode) {
        boolean status = false;

        if (action != null) {
            Player currentPlayer = player.getCurrentPlayer();

            switch (action) {
                case "APP_ACTION_MENU":
                    ((MainActivity) AppUtils.getCurrentActivity()).hideControls();
                    status = true;
                    break;
                case "APP_ACTION_SELECT_PROFILE":
                    ((MainActivity) AppUtils.getCurrentActivity()).getNavigator().openProfileMenu();
                    status = true;
                    break;
                case "APP_ACTION_OPEN_SETTINGS":
                    AppUtils.showSettings();
                    status = true;
                    break;
                case "APP_ACTION_OPEN_KEYBOARD":
                    WindowManager2.getInstance().showKeyboard(false);
                    status = true;
                    break;
                case "APP_ACTION_SELECT_ASPECT_RATIO":
                    ((MainActivity) AppUtils.getCurrentActivity()).getNavigator().openAspectRatioMenu();
                    status = true;
                    break;
                case "APP_ACTION_APP_EXIT":
                    AppUtils.showNoticeDialog();
                    status = true;
                    break;
                // Steps of -1 and 1 move to the previous or next audio track, and likewise for
                // subtitles below.
                case "APP_ACTION_PREV_AUDIO_LANG":
                    currentPlayer.changeAudioTrack(-1);
                    status = true;
                    break;
                case "APP_ACTION_NEXT_AUDIO_LANG":
                    currentPlayer.changeAudioTrack(1);
                    status = true;
                    break;
                case "APP_ACTION_PREV_SUBTITLE":
                    currentPlayer.changeSubtitle(-1);
                    status = true;
                    break;
                case "APP_ACTION_NEXT_SUBTITLE":
                    currentPlayer.changeSubtitle(1);
                    status = true;
                    break;
            }
        }
        return status;
    }

    /**
     * Returns the device's entry for the mode, else the "-predefined-" entry, else null. Any
     * device value, -ignore- included, stops the fallback, so a remote can suppress a key that the
     * predefined map would act on.
     */
    protected String lookupKey(int keyCode, String deviceName, int mode) {
        String action = null;

        if ((deviceName != null) && (deviceKeys.containsKey(deviceName))) {
            // A mode other than 0, 1 or 2 leaves action null here and in the fallback below.
            switch (mode) {
                case 0:
                    action = deviceKeys.get(deviceName).keyDownMap.get(keyCode);
                    break;
                case 1:
                    action = deviceKeys.get(deviceName).onKeyUpMap.get(keyCode);
                    break;
                case 2:
                    action = deviceKeys.get(deviceName).longPressMap.get(keyCode);
                    break;
            }
        }

        // With no "-predefined-" entry, get returns null and the resulting NullPointerException is
        // swallowed, leaving action null.
        if (action == null) {
            try {
                switch (mode) {
                    case 0:
                        action = deviceKeys.get("-predefined-").keyDownMap.get(keyCode);
                        break;
                    case 1:
                        action = deviceKeys.get("-predefined-").onKeyUpMap.get(keyCode);
                        break;
                    case 2:
                        action = deviceKeys.get("-predefined-").longPressMap.get(keyCode);
                        break;
                }
            } catch (Exception ex) {}
        }

        return action;
    }

    /**
     * Order of decisions: special keys, the ignore marker, app actions, page actions from the
     * remote maps, the buttonNames fallback for press and long press, and finally typed
     * characters. With a non-null event every branch returns true. False comes back only for a
     * null event that is neither special nor mapped.
     */
    private boolean processKeyEvent2(int keyCode, KeyEvent event, int mode) {
        LOG.debug("processKeyEvent(" + keyCode + ", " + event + ", " + mode + ")");

        String deviceName;
        String action;
        boolean status = false;

        // A zero key code is replaced by the event's key code or, when that is not positive, by
        // its scan code, so stored rows can be keyed by scan code.
        if (keyCode == 0 && event != null) {
            keyCode = (event.getKeyCode() > 0 ? event.getKeyCode() : event.getScanCode());
        }

        if (handleSpecialKey(keyCode, mode)) {
            LOG.debug("Special event: not processing");
            status = true;
        } else {
            // A null event or device gives a null name, which sends lookupKey straight to the
            // "-predefined-" maps.
            if (event != null && event.getDevice() != null ) {
                deviceName = event.getDevice().getName();
            } else {
                deviceName = null;
            }

            LOG.debug("Device name: " + deviceName);

            action = lookupKey(keyCode, deviceName, mode);


            // The marker set by applyKeyChange: the event is consumed so the key's short action
            // waits for key-up or long press.
            if (action != null && "-ignore-".equals(action)) {
                LOG.debug("Action " + action  + " is in ignore list");
                status = true;
            } else if (performAction(action, mode)) {
                status = true;
            } else if (action != null) {
                LOG.debug("Send action " + action + " to WebView #" + webController.getWebViewId());
                sendAction(action);
                status = true;
            } else if (event != null && mode != 1 && buttonNames.containsKey(keyCode)) {
                // A key no remote maps runs the app action or presses the page's button that the
                // fallback table names (translate gives a script to run, not an action in braces).
                if (!performAction(buttonNames.get(keyCode), mode)) {
                    sendAction(buttonNames.get(keyCode));
                }
                status = true;
            } else if (event != null) {
                LOG.debug("KEY EVENT: " + event.getDeviceId() + ", " + event.getKeyCode() + ", " + event.getMetaState() +
                        "," + event.getCharacters() + ", " + event.getAction() + ", " + event.getNumber() + ", " + event.getScanCode());
                if (mode != 1) {
                    if (buttonNames.containsKey(keyCode)) {
                        action = translate(buttonNames.get(keyCode));
                    } else {
                        // The sending device's character map gives the Unicode character for the
                        // event's own key code and meta state, or 0 if there is none. It reads
                        // event.getKeyCode(), not a scan-code substitute.
                        KeyCharacterMap characterMap = KeyCharacterMap.load(event.getDeviceId());
                        int symbol = characterMap.get(event.getKeyCode(), event.getMetaState());

                        LOG.debug("key value -> " + symbol);
                        // Only a printable result builds a KeyCombination, with the character in
                        // both of the first two arguments plus the modifier flags. For example,
                        // Shift+a yields 'A' (65) with shift true.
                        if (symbol > 0) {
                            action = new KeyCombination(
                                    symbol,
                                    symbol,
                                    event.isAltPressed(),
                                    event.isCtrlPressed(),
                                    event.isShiftPressed()
                                    ).toString();
                        }
                    }

                    LOG.debug("ACTION: " + action);
                    // runAction gets the string only when it is wrapped in braces. Anything else,
                    // including null from a non-printing key, is logged, and the event is still
                    // consumed.
                    if (action != null && (action.startsWith("{") && action.endsWith("}"))) {
                        webController.runAction(action);
                    } else {
                        LOG.warn("incorrect action!");
                    }
                    status = true;
                } else {
                    // let's suppress unsupported key up events too.
                    status = true;
                }
            }
        }
        return status;
    }

    /**
     * Adds the rows for each case value from from up to and including to, for the "-predefined-"
     * remote, and only when from < to. Both ends are inclusive: going from 1007120 to 1007121
     * still adds the 1007120 rows. It writes only to the database, so a KeyHandler picks the rows
     * up at its next updateKeyLists.
     */
    public static void upgradeDefaultKeymap(int from, int to) {
        LOG.debug("InputHandler::upgrade(" + from + " -> " + to + ")");

        final DatabaseAccess db = App.getAppFacade();
        final KeyMapBatch batch = new KeyMapBatch();

        final DBRemoteControl rc = db.queryOne(
                DBRemoteControl.class,
                DBRemoteControlDao.Properties.Name.eq("-predefined-"));

        if (rc != null) {
            if (from < to) {
                LOG.info("   -->> from " + from + " to " + to);
                while (from <= to) {
                    switch (from) {
                        case 1007120: {
                            // Each key gets two rows that differ in action and the first flag, the
                            // same pattern the predefined key-4 rows follow in
                            // createDefaultKeymap.
                            batch.add(new DBRcKey(null, 66, "APP_ACTION_MENU", true, true, rc.getId()));
                            batch.add(new DBRcKey(null, 23, "APP_ACTION_MENU", true, true, rc.getId()));
                            batch.add(new DBRcKey(null, 66, "BTN_OK", false, true, rc.getId()));
                            batch.add(new DBRcKey(null, 23, "BTN_OK", false, true, rc.getId()));
                            batch.add(new DBRcKey(null, 85, "BTN_VIDEO_PLAY_PAUSE", false, true, rc.getId()));
                            batch.add(new DBRcKey(null, 126, "BTN_VIDEO_PLAY_PAUSE", false, true, rc.getId()));
                            // Saved inside the case, so a range that skips this value adds
                            // nothing.
                            batch.saveAll();
                            break;
                        }
                    }
                    from++;
                }
            }
        } else {
            LOG.error("Default remote control DB entry not found! Is app initialized correctly?");
        }
    }

    /**
     * Collects DBRcKey rows and inserts each one through the app facade when saveAll runs.
     */
    static class KeyMapBatch {
        final DatabaseAccess store = App.getAppFacade();
        List<DBRcKey> keys;

        KeyMapBatch(DBRcKey... keys) {
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list on which
            // add would throw.
            this.keys = new ArrayList<DBRcKey>(Arrays.asList(keys));
        }

        void add(DBRcKey key) {
            keys.add(key);
        }

        /**
         * Inserts in add order and keeps the list, so calling saveAll twice inserts every row
         * twice.
         */
        void saveAll() {
            Stream.of(keys).forEach(store::insert);
        }
    }

    /**
     * Wipes and recreates the stored remotes and keys inside one DAO-session transaction. An
     * exception rolls the transaction back, leaving the previous rows in place; it is reported to
     * Crashlytics and printed, not rethrown.
     */
    public static void initDefaultKeymap() {
        LOG.debug("Initializing default keymap values...");

        final DatabaseAccess db = App.getAppFacade();
        final KeyMapBatch batch = new KeyMapBatch();

        try {
            db.getDaoSession().callInTx(() -> createDefaultKeymap(db, batch));
        } catch (Exception ex) {
            Crashlytics.getInstance().core.logException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Keys are deleted before remotes. Each remote is then inserted before any row naming it is
     * built, since a row takes the remote's getId(). All rows wait in the batch until the end,
     * inside the caller's transaction; true is the value callInTx returns.
     */
    static Boolean createDefaultKeymap(DatabaseAccess db, KeyMapBatch batch) throws Exception {
        db.deleteAll(DBRcKey.class);
        db.deleteAll(DBRemoteControl.class);

        // The fallback remote that lookupKey and hasMappedKey consult for every device.
        DBRemoteControl predefined = new DBRemoteControl();
        predefined.setName("-predefined-");
        db.insert(predefined);

        DBRemoteControl amlKeypad = new DBRemoteControl();
        amlKeypad.setName("aml_keypad");
        db.insert(amlKeypad);
        batch.add(new DBRcKey(null, 137, "APP_ACTION_OPEN_SETTINGS", false, true, amlKeypad.getId()));
        batch.add(new DBRcKey(null, 83, "BTN_INFO", false, true, amlKeypad.getId()));
        // These two key-4 rows belong to the predefined remote, not to the keypad remote listed
        // around them.
        batch.add(new DBRcKey(null, 4, "BTN_EXIT", false, true, predefined.getId()));
        batch.add(new DBRcKey(null, 4, "APP_ACTION_APP_EXIT", true, true, predefined.getId()));

        DBRemoteControl sun7iRemote = new DBRemoteControl();
        sun7iRemote.setName("sun7i-ir");
        db.insert(sun7iRemote);
        batch.add(new DBRcKey(null, 4, "BTN_EXIT", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 4, "APP_ACTION_APP_EXIT", true, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 31, "BTN_VIDEO_PLAY_PAUSE", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 47, "BTN_VIDEO_STOP", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 63, "BTN_VIDEO_FORWARD", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 77, "APP_ACTION_APP_EXIT", true, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 85, "BTN_EPG", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 90, "BTN_MENU", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 129, "BTN_TV", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 161, "BTN_APP", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 162, "BTN_VIDEO_NEXT", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 163, "BTN_VIDEO_PREVIOUS", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 164, "BTN_FAV", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 165, "BTN_EXIT", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 178, "BTN_SETUP", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 179, "BTN_INFO", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 180, "BTN_FRAME", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 193, "BTN_ASPECT_RATIO", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 195, "BTN_EXIT", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 196, "BTN_VIDEO_REWIND", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 209, "BTN_RED", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 210, "BTN_GREEN", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 211, "BTN_YELLOW", false, true, sun7iRemote.getId()));
        batch.add(new DBRcKey(null, 212, "BTN_BLUE", false, true, sun7iRemote.getId()));

        DBRemoteControl memsArtRemote = new DBRemoteControl();
        memsArtRemote.setName("MemsArt MA164 rf Controller");
        db.insert(memsArtRemote);
        batch.add(new DBRcKey(null, 384, "BTN_RED", false, true, memsArtRemote.getId()));
        batch.add(new DBRcKey(null, 378, "BTN_GREEN", false, true, memsArtRemote.getId()));
        batch.add(new DBRcKey(null, 381, "BTN_YELLOW", false, true, memsArtRemote.getId()));
        batch.add(new DBRcKey(null, 173, "BTN_BLUE", false, true, memsArtRemote.getId()));
        batch.add(new DBRcKey(null, 82, "BTN_MENU", false, true, memsArtRemote.getId()));
        batch.add(new DBRcKey(null, 134, "BTN_MENU", false, true, memsArtRemote.getId()));
        batch.add(new DBRcKey(null, 165, "BTN_INFO", false, true, memsArtRemote.getId()));

        DBRemoteControl xiaocongRemote = new DBRemoteControl();
        xiaocongRemote.setName("xiaocong keymouse");
        db.insert(xiaocongRemote);
        batch.add(new DBRcKey(null, 351, "APP_ACTION_OPEN_SETTINGS", false, true, xiaocongRemote.getId()));

        // disabled unless both constants match
        if ("firstbrand".equals("secondbrand")) {
            batch.add(new DBRcKey(null, 4, "BTN_EXIT", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 7, "BTN_KEYPAD_0", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 8, "BTN_KEYPAD_1", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 9, "BTN_KEYPAD_2", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 10, "BTN_KEYPAD_3", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 11, "BTN_KEYPAD_4", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 12, "BTN_KEYPAD_5", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 13, "BTN_KEYPAD_6", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 14, "BTN_KEYPAD_7", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 15, "BTN_KEYPAD_8", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 16, "BTN_KEYPAD_9", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 24, "BTN_VOLUME_UP", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 25, "BTN_VOLUME_DOWN", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 67, "BTN_FRAME", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 74, "APP_ACTION_OPEN_KEYBOARD", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 82, "BTN_MENU", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 85, "BTN_VIDEO_PLAY_PAUSE", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 86, "BTN_VIDEO_STOP", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 87, "BTN_VIDEO_NEXT", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 88, "BTN_VIDEO_PREVIOUS", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 89, "BTN_VIDEO_REWIND", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 90, "BTN_VIDEO_FORWARD", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 167, "BTN_CHANNEL_MINUS", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 166, "BTN_CHANNEL_PLUS", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 93, "BTN_PG_UP", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 92, "BTN_PG_DOWN", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 164, "BTN_MUTE", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 170, "BTN_EXIT", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 237, "BTN_TV", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 239, "BTN_APP", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 243, "BTN_RED", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 244, "BTN_GREEN", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 245, "BTN_YELLOW", false, true, amlKeypad.getId()));
            batch.add(new DBRcKey(null, 246, "BTN_BLUE", false, true, amlKeypad.getId()));
        }
        // One insert pass covers every remote's rows. If an insert throws, callInTx rolls back the
        // deletes and remote inserts as well.
        batch.saveAll();
        return true;
    }
}
