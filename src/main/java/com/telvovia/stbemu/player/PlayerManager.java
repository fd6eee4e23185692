/*
 * Keeps a registry of playback engines by id and one current engine, and swaps engines while
 * carrying over the media, the video state and the playing flag. Each swap builds the new engine
 * with replacePlayer2; setCurrentPlayer2 then makes it current, routes its state events into one
 * long-lived subject and records its id. The engine comes from the profile's setting or, when
 * per-channel engines are on, from the channel's, and each playlist item change re-picks it;
 * saveCurrentPlayer2 stores the current id back. getInstance shares one manager.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.Stream;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBProfileChannel;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.events.PlayerEvent;
import com.telvovia.stbemu.exceptions.UnknownException;
import com.telvovia.stbemu.playback.AndroidPlayerEngine;
import com.telvovia.stbemu.playback.AutoPlayer;
import com.telvovia.stbemu.playback.ExoPlayerEngine;
import com.telvovia.stbemu.playback.ExoPlayerWrapper;
import com.telvovia.stbemu.playback.ExternalPlayer;
import com.telvovia.stbemu.playback.IjkPlayer;
import com.telvovia.stbemu.playlist.PlaylistItem;
import com.telvovia.stbemu.playlist.PlaylistManager;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.logging.Logger;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class PlayerManager {

    static final Logger logger = Logger.getLogger(PlayerManager.class);

    /**
     * Keys are engine ids; the static block below fills it, and getPlayerRegistry hands out this
     * same map.
     */
    static HashMap<String, PlayerInfo> playerRegistry = new HashMap<>();
    /**
     * Names an engine the static block registers: "exo" only when that engine is registered, else
     * "ijk".
     */
    static String defaultPlayerId;
    protected PlaylistManager playlistManager;
    protected AppBootstrap appBootstrap;
    protected MediaSessionManager mediaSessionManager;
    static private PlayerManager instance;
    /**
     * Static, so it is shared across instances, unlike currentPlayerId; it stays null until
     * getCurrentPlayer or a swap sets it.
     */
    private static Player currentPlayer = null;
    private String currentPlayerId = "";
    /**
     * One subject for the manager's lifetime, so its subscribers keep receiving events across
     * engine swaps.
     */
    private PublishSubject<PlayerEvent> playerStateSubject = PublishSubject.create();
    private Disposable subscription = null;

    static {
        if (App.SdkVersion.hasJellyBean) {
            defaultPlayerId = "exo";
        } else {
            defaultPlayerId = "ijk";
        }

        playerRegistry.put("internal", new PlayerInfo(AndroidPlayerEngine.class, AndroidPlayerEngine.getInternalPlayerName()));
        playerRegistry.put("ijk", new PlayerInfo(IjkPlayer.class, IjkPlayer.getPlayerName()));
        if (App.SdkVersion.hasJellyBean)
            playerRegistry.put("exo", new PlayerInfo(ExoPlayerEngine.class, ExoPlayerEngine.getPlayerName()));
        playerRegistry.put("external", new PlayerInfo(ExternalPlayer.class, ExternalPlayer.getPlayerName()));
        playerRegistry.put("auto", new PlayerInfo(AutoPlayer.class, AutoPlayer.getPlayerName()));
    }

    private PlayerManager() {
        App.getServiceComponent().inject(this);

        // playlistManager must already be set by the inject call above.
        this.playlistManager.getItemSubject().subscribe(PlayerChangeConsumer.create(this));
    }

    public static PlayerManager getInstance() {
        PlayerManager result = instance;
        // Double-checked: the second read inside the class lock stops two racing first callers
        // from both building an instance.
        if (result == null) {
            synchronized (PlayerManager.class) {
                result = instance;
                if (result == null) {
                    instance = result = new PlayerManager();
                }
            }
        }

        return result;
    }

    private void initDefaultPlayer() {
        // switchPlayer already makes the engine current, so setting it again only swaps its
        // subscription for an equal one; with no current engine, replacePlayer2 logs an error and
        // builds the default engine from scratch.
        this.setCurrentPlayer2(switchPlayer(defaultPlayerId));
    }

    public HashMap<String, PlayerInfo> getPlayerRegistry() {
        return playerRegistry;
    }

    public String getCurrentPlayerId() {
        return currentPlayerId;
    }

    public synchronized Player getCurrentPlayer() {
        if (currentPlayer == null) {
            initDefaultPlayer();
        }

        return currentPlayer;
    }

    /**
     * Builds a replacement for the given engine but does not make it current; the parameter hides
     * the static field of the same name. Example: with an old engine playing item M, the new
     * engine gets setMedia(M), the old VideoInfo and start2; with null, it gets only a new empty
     * VideoInfo and is not started.
     */
    public Player replacePlayer2(Player currentPlayer, Class<? extends Player> playerClass) {
        logger.debug("replacePlayer(" + currentPlayer + ", " + playerClass + ")");
        MediaItem mItem = null;
        VideoInfo videoInfo = new VideoInfo();
        boolean isPlaying = false;

        if (currentPlayer != null) {
            mItem = currentPlayer.getMediaItem();
            videoInfo = currentPlayer.getVideoInfo();
            isPlaying = currentPlayer.isPlaying2();
            // The state is read first because these four calls stop and release the old engine.
            currentPlayer.stop2();
            currentPlayer.pause2();
            currentPlayer.release2();
            currentPlayer.release();
        } else {
            logger.error("Video Module is NULL!!!!!!!");
        }

        Player newPlayer;

        try {
            // Needs a public no-argument constructor; any failure, such as a missing constructor
            // or one that throws, falls back to an ExoPlayerWrapper.
            newPlayer = playerClass.getConstructor().newInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
            newPlayer = new ExoPlayerWrapper();
        }

        if (mItem != null) {
            newPlayer.setMedia(mItem);
        }
        newPlayer.setPlayerState(videoInfo);

        if (isPlaying) {
            try {
                // A start failure is only printed, and the new engine is returned anyway.
                newPlayer.start2();
            } catch (UnknownException ex) {
                ex.printStackTrace();
            }
        }

        logger.debug(String.format("Player replaced to: %1$s", playerClass.getName()));

        return newPlayer;
    }

    Player setCurrentPlayer2(Player player) {
        logger.debug("setCurrentPlayer(" + player + ")");
        // Only the current player is heard on playerStateSubject; the players the auto player
        // replaces inside it are heard through it, their handled errors marked.
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = player.getPlayerState().subscribe(playerStateSubject::onNext, playerStateSubject::onError,
                playerStateSubject::onComplete);
        currentPlayer = player;
        // The id is the key of the first registry entry that EntryFilter keeps for this engine;
        // get() throws if none is kept, and HashMap order decides among several.
        currentPlayerId = (String) Stream.of(playerRegistry).filter(EntryFilter.of(player)).map(EntryKeyFunction.getInstance()).peek(StringConsumer.getInstance()).findFirst().get();

        return player;
    }

    Player setCurrentPlayer(Player player) {
        return setCurrentPlayer2(player);
    }

    static boolean isEntryOfPlayer(Player player, Map.Entry entry) {
        // Exact runtime-class match, so a subclass instance matches no entry; an ExoPlayerEngine
        // matches only "exo".
        return ((PlayerInfo) entry.getValue()).getPlayerClass().equals(player.getClass());
    }

    static void logPlayerId(String playerId) {
        logger.debug("    -> " + playerId);
    }

    /**
     * Writes currentPlayerId to the current channel's settings when per-channel engines are on,
     * otherwise to the profile; with per-channel engines on but no current item, nothing is saved.
     */
    public void saveCurrentPlayer2() {
        logger.debug("saveCurrentPlayer() -> " + currentPlayerId);
        Profile profile = this.appBootstrap.getProfile();
        if (profile.isPerChannelPlayerEnabled()) {
            PlaylistItem playlistItem = this.playlistManager.getCurrentItem();
            if (playlistItem != null) {
                // Uses the first channel row SettingsFilter keeps for the item, else the one
                // PlayerSupplier provides; save() below runs either way.
                DBProfileChannel channelSettings = findOrCreateChannel(profile, this.playlistManager, playlistItem);
                logger.debug("    -> for channel " + channelSettings.getChannelNum());
                channelSettings.setMediaPlayer(currentPlayerId);
                channelSettings.save();
                // The profile's cached channel list does not hold a channel saved just now.
                profile.resetChannels();
            } else {
                logger.debug("Playlist item not found!");
            }
        } else {
            logger.debug("    -> for profile");
            profile.setMediaPlayer(currentPlayerId);
            profile.save();
        }
    }

    /**
     * An id with no registry entry still yields a class, taken from findPlayerClass's fallback
     * supplier.
     */
    public Player switchPlayer(String playerId) {
        return setCurrentPlayer2(this.replacePlayer2(currentPlayer, findPlayerClass(playerId)));
    }

    public Player switchPlayerClass(Class<? extends Player> playerClass) {
        return setCurrentPlayer2(this.replacePlayer2(currentPlayer, playerClass));
    }

    /**
     * Uses the current channel's id when per-channel engines are on and an item is current;
     * otherwise, including per-channel engines on with no item, uses the profile's id.
     */
    private Class<? extends Player> autoSelectPlayerClass2() {
        logger.debug("autoSelectPlayerClass()");
        Profile profile = this.appBootstrap.getProfile();
        if (profile.isPerChannelPlayerEnabled()) {
            PlaylistItem item = this.playlistManager.getCurrentItem();
            if (item != null) {
                String playerId = selectPlayerId(profile, item);
                logger.debug("    -> " + playerId);
                return findPlayerClass(playerId);
            }
        }

        logger.debug("    -> " + profile.getMediaPlayer());
        return findPlayerClass(profile.getMediaPlayer());
    }

    private static DBProfileChannel findOrCreateChannel(Profile profile, PlaylistManager playlistManager, PlaylistItem item) {
        return (DBProfileChannel) Stream.of(profile.getChannels()).filter(SettingsFilter.of(item))
                .findFirst().orElseGet(PlayerSupplier.of(profile, playlistManager, item));
    }

    /**
     * Builds a channel row for the item, with its type from the playlist's position and its number
     * from the item; nothing here saves it.
     */
    static DBProfileChannel createChannel(Profile profile, PlaylistManager playlistManager, PlaylistItem item) {
        logger.debug("Creating new channel item...");
        DBProfileChannel channel = new DBProfileChannel();
        channel.setProfile(profile);
        channel.setType(Integer.valueOf(playlistManager.getPosition()));
        channel.setChannelNum(Integer.valueOf(item.getNumber()));
        return channel;
    }

    /**
     * Runs for each item the playlist's item subject emits; a null item, or a profile without
     * per-channel engines, leaves the engine untouched.
     */
    void onPlaylistItemChanged(PlaylistItem item) {
        if (item != null) {
            if (this.appBootstrap.getProfile().isPerChannelPlayerEnabled()) {
                logger.debug("Playlist item changed to " + item + ". Selecting player...");
                currentPlayer = replacePlayer2(currentPlayer, autoSelectPlayerClass2());
                // Records the id too, as switchPlayer does, for the menu and saveCurrentPlayer2.
                setCurrentPlayer2(currentPlayer);
            }
        }
    }

    /**
     * Keeps entries whose key equals the id, maps them to PlayerInfo and takes the first that
     * PlayerStateFilter passes, else asks NamedPlayerSupplier; for example, "exo" on a device
     * without JellyBean has no entry, and a null id matches no key.
     */
    public static Class<? extends Player> findPlayerClass(String playerId) {
        return ((PlayerInfo) Stream.of(playerRegistry).filter(ChannelIdPredicate.create(playerId)).map(EntryValueFunction.getInstance()).filter(PlayerStateFilter.getInstance())
                .findFirst().orElseGet(NamedPlayerSupplier.create(playerId))).getPlayerClass();
    }

    static boolean isEntryWithId(String playerId, Map.Entry entry) {
        return ((String) entry.getKey()).equals(playerId);
    }

    static boolean isPlayerInfoPresent(PlayerInfo playerInfo) {
        return playerInfo != null;
    }

    static PlayerInfo fallbackPlayerInfo(String playerId) {
        // Returns the entry the static block always registers for defaultPlayerId.
        logger.warn("Player with ID " + playerId + " not found. Falling back to " + defaultPlayerId + " player!");
        return playerRegistry.get(defaultPlayerId);
    }

    /**
     * The id comes from the first of the profile's channels that match the item and yield a value
     * passing PlayerNameFilter, otherwise from ChannelDatabaseSupplier; findPlayerClass then
     * resolves it, so an unknown id still gets a class.
     */
    private static String selectPlayerId(Profile profile, PlaylistItem item) {
        String playerId = (String) Stream.of(profile.getChannels())

                .filter(ChannelFilterPredicate.create(item))
                .map(ChannelValueExtractor.getInstance())
                .filter(PlayerNameFilter.getInstance())
                .findFirst().orElseGet(ChannelDatabaseSupplier.create(profile));

        logger.debug("Selected player " + playerId + " for channel " + item);
        return playerId;
    }

    static boolean isPlayerIdPresent(String playerId) {
        return playerId != null;
    }

    public PublishSubject<PlayerEvent> getPlayerStateSubject() {
        return playerStateSubject;
    }
}
