/*
 * Plays one stream through ExoPlayer 2 behind the VideoPlayer interface. start2 releases any old
 * player, registers for audio capability changes and checks storage permission; preparePlayer then
 * builds a SimpleExoPlayer with an adaptive track selector and a DASH, SmoothStreaming, HLS or
 * extractor source chosen from the URI. Most controls go through getPlayerHolder, so they do
 * nothing once releasePlayer has nulled the player. Audio and subtitle lists and choices read the
 * MappingTrackSelector's current selections, with list ids numbered group index plus one so that
 * id 0 can stand for "Disabled". Player callbacks log, pass cues to the subtitle view, fill the
 * video info on size changes and turn errors into state codes, while the bandwidth meter and
 * cookie manager are static and shared by all instances.
 */
package com.telvovia.stbemu.playback;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.annimon.stream.Optional;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.trackselection.AdaptiveVideoTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelections;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.telvovia.stbemu.exceptions.UnknownException;
import com.telvovia.stbemu.player.TrackInfo;
import com.telvovia.stbemu.player.VideoInfo;
import com.telvovia.stbemu.player.VideoPlayer;
import com.telvovia.stbemu.player.playback.events.EventLogger;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.LanguageUtils;
import com.lannoren.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each listener interface is wired up in start2 or preparePlayer, so callbacks arrive only for the
 * receiver and player those methods built.
 */
public class ExoPlayerEngine extends VideoPlayer implements AudioCapabilitiesReceiver.Listener,
        ExoPlayer.EventListener, TextRenderer.Output,
        TrackSelector.EventListener<MappingTrackSelector.MappedTrackInfo>,
        SimpleExoPlayer.VideoListener {

    /**
     * Package-visible log tag, used by every log call in the class.
     */
    static final String TAG2 = ExoPlayerEngine.class.getName();
    /**
     * One fixed-selection factory shared by every override built here; each override made from it
     * pins exactly one track, index 0, of one group.
     */
    private static final TrackSelection.Factory fixedTrackSelectionFactory =
        new FixedTrackSelection.Factory();

    /**
     * Static, so all instances and both data source factories feed and read a single bandwidth
     * estimate, which the adaptive video selection uses to pick bitrates.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    /**
     * Shared cookie store; the static block sets its policy once and the constructor makes it the
     * process-wide default.
     */
    private static final CookieManager cookieManager = new CookieManager();

    /**
     * Null before preparePlayer and after releasePlayer; every control that goes through
     * getPlayerHolder is a no-op while it is null.
     */
    private SimpleExoPlayer player;
    /**
     * Created with the player and nulled with it, so track queries return nothing without a
     * prepared player.
     */
    private MappingTrackSelector trackSelector;
    protected SubtitleView subtitleView;
    private EventLogger eventLogger;

    private boolean playerReady;
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    /**
     * Parsed in start2 from media.url; the storage permission check reads it.
     */
    private Uri mediaUri;
    private String userAgent;

    /**
     * Bandwidth-metered factory built once in the constructor; HLS, extractor and
     * DASH/SmoothStreaming chunk loads use it.
     */
    private DataSource.Factory dataSourceFactory;
    /**
     * Starts true, is saved by releasePlayer from the old player and applied in preparePlayer, so
     * a rebuilt player keeps the last play/pause intent.
     */
    private boolean playWhenReady = true;

    /**
     * Created in the constructor, so it posts to the looper of the constructing thread; track
     * selector and media source events are delivered through it.
     */
    private Handler eventHandler;

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent
        // them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public ExoPlayerEngine() {
        // userAgent must be set before createDataSourceFactory, since the HTTP factory captures it
        // when built; swapping these lines would build that factory with a null agent.
        userAgent = Util.getUserAgent(getActivity(), "ExoPlayer");
        dataSourceFactory = createDataSourceFactory(true);
        eventHandler = new Handler();

        // Installs the shared manager as the default CookieHandler, which HttpURLConnection-based
        // HTTP data sources consult; the check skips the reset when an earlier instance already
        // installed it.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // Runs last, after the fields above are set; it reads the subtitle view from the activity.
        init();
    }

    public static String getPlayerName() {
        return AppUtils.getString(R.string.exo_player_name);
    }

    @Override
    public void init() {
        super.init();

        // The subtitle view must exist in the activity layout; onCues writes to it, so init has to
        // run before any cues arrive.
        subtitleView = (SubtitleView) getActivity().findViewById(R.id.subtitle_view);
        subtitleView.setUserDefaultStyle();
        subtitleView.setUserDefaultTextSize();
    }

    @Override
    public void attachSurface() {
        super.attachSurface();
    }

    @Override
    public void stop3() {
        // Pauses without releasing, so buffer and position survive for onStart or prepare to
        // resume.
        getPlayerHolder().ifPresent(p -> p.setPlayWhenReady(false));
        setState(4);
    }

    @Override
    public void seekTo(long l) {
        // Ignored when no player exists.
        getPlayerHolder().ifPresent(p -> p.seekTo(l));
    }

    // Wraps the current player, which may be null.
    private Optional<SimpleExoPlayer> getPlayerHolder() {
        // Built on each call, so it reflects the player field at the moment of the call.
        return Optional.ofNullable(player);
    }

    @Override
    public long getCurrentPosition2() {
        Log.d(TAG2, "getDuration()");
        long time = 0;
        if (player != null && player.getDuration() != -1L)
            time = player.getDuration();
        // ExoPlayer 2 tells an unknown duration (a live stream) as C.TIME_UNSET, below zero.
        if (time < 0)
            time = 0;
        Log.d(TAG2, "    -> " + time);
        return time;
    }

    @Override
    public long getDuration2() {
        return getPlayerHolder().map(SimpleExoPlayer::getCurrentPosition).orElse(0L);
    }

    @Override
    public boolean isPlaying2() {
        // Buffering counts as not playing even while play is requested; without a player the
        // answer is false.
        return getPlayerHolder().map(p -> p.getPlaybackState() == ExoPlayer.STATE_READY && p.getPlayWhenReady()).orElse(false);
    }

    @Override
    public int getPlaybackState() {
        return getPlayerHolder().map(SimpleExoPlayer::getBufferedPercentage).orElse(0);
    }

    @Override
    public void setSurface(Surface surface, Activity activity) {
        getPlayerHolder().ifPresent(p -> p.setVideoSurface(surface));
    }

    @Override
    public void pause2() {
        getPlayerHolder().ifPresent(p -> p.setVideoSurface(null));
    }

    /**
     * Continues what stop3 paused; a playing player is left as it is.
     */
    @Override
    public void onStart() {
        getPlayerHolder().ifPresent(ExoPlayerActionConsumer.getInstance());
    }

    @Override
    public void onStop() {
        // Only on API levels above 23 is the player released here; on 23 and below it lives on
        // until stop2 or the next start2 releases it.
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void stop2() {
        super.stop2();

        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is swallowed so stop2 can run more than once.
        try {
            if (audioCapabilitiesReceiver != null)
                audioCapabilitiesReceiver.unregister();
        } catch (IllegalArgumentException e) {
            // ignore
        }

        // After this the player is null, so later controls are no-ops until start2 builds a new
        // one.
        releasePlayer();
    }

    @Override
    public void setSpeed(int i) {
        // Speed is fixed: the request is only logged, and getSpeed always reports 1.
        Log.d(TAG2, "setSpeed(" + i + ")");
    }

    @Override
    public int getSpeed() {
        Log.d(TAG2, "getSpeed(): 1");
        return 1;
    }

    @Override
    public int getBufferedPercentage() {
        // Always 0: no buffered amount is reported (getBufferedPosition gives the playback position).
        return 0;
    }

    @Override
    public void setVolume(int i) {

    }

    /**
     * Returns the first selected track of the given renderer type, or an empty TrackInfo, never
     * null, when there is no selector, no selection or no match; callers can use the result
     * without a null check.
     */
    private TrackInfo getTrackInfo(final int rendererType) {
        return Optional
            .ofNullable(trackSelector)
            .map(selector -> selectTrack(rendererType, selector))
            .filter(trackInfo -> trackInfo != null)
            .orElse(new TrackInfo());
    }

    /**
     * Returns null rather than an empty TrackInfo when the player or selections are missing or
     * carry no mapped info; getTrackInfo turns that null into the default.
     */
    TrackInfo selectTrack(int rendererType, MappingTrackSelector selector) {
        if (player != null && selector != null) {
            TrackSelections trackSelections = selector.getCurrentSelections();
            if (trackSelections != null) {
                // The selections length is the renderer count, which bounds the renderer loop in
                // collectTrackInfo.
                int renderers = trackSelections.length;
                return Optional
                    .ofNullable(trackSelections.info)
                    .map(o -> collectTrackInfo(renderers, rendererType, trackSelections,
                        (MappingTrackSelector.MappedTrackInfo) o))
                    .orElseGet(() -> {
                        Log.w(TAG2, "Track not found!");
                        return null;
                    });
            }
        }
        return null;
    }

    /**
     * Scans renderers of rendererType in index order and, within them, groups then tracks,
     * returning the first track the renderer's current selection contains; e.g. an audio renderer
     * whose selection holds group 1, track 0 yields a TrackInfo with id 2. Returns null when no
     * track of that type is selected.
     */
    TrackInfo collectTrackInfo(int renderers, int rendererType, TrackSelections trackSelections,
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        for (int i = 0; i < renderers; i++) {
            // getRendererType gives the same codes callers pass in: 1 for audio, 3 for text.
            if (player.getRendererType(i) != rendererType)
                continue;

            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            TrackSelection selectedTrack = trackSelections.get(i);
            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup group = trackGroups.get(groupIndex);
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    if (isTrackSupported(selectedTrack, group, trackIndex)) {
                        return buildTrackInfo(mappedTrackInfo, selectedTrack, group, i, trackIndex, groupIndex);
                    }
                }
            }
        }

        return null;
    }

    /**
     * The id is groupIndex + 1, leaving 0 for the "Disabled" entry; setTrackOverride subtracts 1
     * again to find the group. The track index is not part of the id, so tracks in one group share
     * it.
     */
    private TrackInfo buildTrackInfo(MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            TrackSelection selectedTrack, TrackGroup group, int i,
            int trackIndex, int groupIndex) {
        Format trackFormat = group.getFormat(trackIndex);
        String[] array = LanguageUtils.getLanguageCodes(trackFormat.language);
        String name = describeFormat(trackFormat);
        // Raw renderer support is collapsed by mapSupportLevel, where only 0 lets setTrackOverride
        // and selectTrackByLanguage pin a track.
        int rendererSupport = mapSupportLevel(mappedTrackInfo.getTrackFormatSupport(i, groupIndex, trackIndex));
        boolean selected = isTrackSupported(selectedTrack, group, trackIndex);

        return new TrackInfo(groupIndex + 1, name, array, rendererSupport, selected);
    }

    /**
     * Observable.create is lazy: loadTracks runs on each subscription, so the list reflects the
     * selections at subscribe time, not when this method was called.
     */
    private Observable<TrackInfo> getTrackObservable(int rendererType) {
        return Observable.create(emitter -> loadTracks(rendererType, emitter));
    }

    /**
     * Completes in every branch, emitting nothing when the player or selector is missing or no
     * mapped info exists.
     */
    void loadTracks(int rendererType, ObservableEmitter emitter) throws Exception {
        if (player == null || trackSelector == null) {
            emitter.onComplete();
            return;
        }

        TrackSelections trackSelections = trackSelector.getCurrentSelections();
        if (trackSelections != null) {
            int renderers = trackSelections.length;
            // The Boolean result only keeps orElseGet from running; when info is null a warning is
            // logged instead of emitting tracks.
            Optional
                .ofNullable(trackSelector.getCurrentSelections().info)
                .map(o -> loadTrackList(renderers, rendererType, trackSelections, emitter,
                    (MappingTrackSelector.MappedTrackInfo) o))
                .orElseGet(() -> {
                    Log.w(TAG2, "Track not found!");
                    return false;
                });

            emitter.onComplete();
        } else {
            // No selection yet, the stream still preparing: no tracks.
            emitter.onComplete();
        }
    }

    /**
     * For each renderer of the type, emits a "Disabled" entry with id 0, then one entry per track
     * of every group in group-then-track order; with two matching renderers the list holds two
     * "Disabled" entries. Returns true so the Optional in loadTracks is non-empty.
     */
    Boolean loadTrackList(int renderers, int rendererType, TrackSelections trackSelections,
            ObservableEmitter emitter, MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        for (int i = 0; i < renderers; i++) {
            if (player.getRendererType(i) != rendererType)
                continue;

            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            TrackSelection selectedTrack = trackSelections.get(i);

            // Id 0 is the value setRendererTrack answers with a null override for that renderer.
            emitter.onNext(new TrackInfo(0, "Disabled", new String[]{"", ""}));

            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup group = trackGroups.get(groupIndex);
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    emitter.onNext(buildTrackInfo(mappedTrackInfo, selectedTrack, group, i, trackIndex, groupIndex));
                }
            }
        }

        return true;
    }

    /**
     * True only when the renderer's selection exists, refers to this very group object (identity,
     * not equality) and includes the track index.
     */
    private boolean isTrackSupported(TrackSelection selectedTrack,
            TrackGroup trackGroup, int trackIndex) {
        return selectedTrack != null && selectedTrack.getTrackGroup() == trackGroup && selectedTrack.indexOf(trackIndex) != -1;
    }

    /**
     * Collapses the raw support value: 0 and 1 become 1, 2 stays 2, anything else becomes 0, and
     * callers accept a track only when the result is 0. So a raw value of 4 maps to 0 and is
     * usable, while a raw 1 maps to 1 and is passed over.
     */
    private static int mapSupportLevel(int trackType) {
        switch (trackType) {
            case 0:
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Builds a comma-joined label from the known parts; e.g. a 1920x1080 video track at 5000000
     * bit/s with id "1" gives "1920x1080, 5.00Mbit,  (1)", and an "en" audio track with 2 channels
     * at 48000 Hz, no bitrate and no id gives "en, 2ch, 48000Hz". A track with nothing known reads
     * "unknown".
     */
    private static String describeFormat(Format format) {
        String description;
        if (MimeTypes.isVideo(format.sampleMimeType)) {
            String resolution = describeResolution(format);
            String bitrate = describeBitrate(format);
            description = joinDescriptions(resolution, bitrate);
            description = joinDescriptions(description, describeLabel(format));
        } else if (MimeTypes.isAudio(format.sampleMimeType)) {
            String languageAndChannelCount = joinDescriptions(getLanguage(format), describeAudio(format));
            String bitrate = describeBitrate(format);
            description = joinDescriptions(languageAndChannelCount, bitrate);
            description = joinDescriptions(description, describeLabel(format));
        } else {
            // Text and other tracks use language, bitrate and label only.
            String languageAndBitrate = joinDescriptions(getLanguage(format), describeBitrate(format));
            description = joinDescriptions(languageAndBitrate, describeLabel(format));
        }

        return description.length() == 0 ? "unknown" : description;
    }

    private static String describeResolution(Format format) {
        // -1 marks an unset dimension; both must be known, otherwise the part is empty.
        return format.width != -1 && format.height != -1 ? format.width + "x" + format.height
            : "";
    }

    private static String describeAudio(Format format) {
        return format.channelCount != -1 && format.sampleRate != -1 ? format.channelCount + "ch, " + format.sampleRate + "Hz"
            : "";
    }

    private static String getLanguage(Format format) {
        // "und" is the ISO 639 code for an undetermined language and is dropped like an empty one.
        return !TextUtils.isEmpty(format.language) && !"und".equals(format.language) ? format.language
            : "";
    }

    private static String describeBitrate(Format format) {
        // Locale.US keeps the decimal point a dot under any device locale; e.g. 128000 gives
        // "0.13Mbit".
        return format.bitrate == -1 ? ""
            : String.format(Locale.US, "%.2fMbit", (float) format.bitrate / 1000000.0F);
    }

    /**
     * Returns the non-empty one when only one is non-empty, both joined by ", " when both are, and
     * "" when neither is; e.g. ("en", "") gives "en" and ("", "2ch") gives "2ch".
     */
    private static String joinDescriptions(String description1, String description2) {
        if (description1.length() != 0) {
            description2 = description2.length() == 0 ? description1
                : description1 + ", " + description2;
        }
        return description2;
    }

    private static String describeLabel(Format format) {
        // Empty when the format has no id, otherwise the id in parentheses after a space.
        return format.id == null ? "" : " (" + format.id + ")";
    }

    /**
     * Does nothing without a player, selector or current selections; missing mapped info only logs
     * a warning.
     */
    private void setRendererTrack(int rendererType, int trackIndex) {
        if (player == null || trackSelector == null) {
            return;
        }

        TrackSelections trackSelections = trackSelector.getCurrentSelections();
        if (trackSelections != null) {
            int renderers = trackSelections.length;
            Optional
                .ofNullable(trackSelector.getCurrentSelections().info)
                .map(o -> setTrackOverride(renderers, rendererType, trackIndex,
                    (MappingTrackSelector.MappedTrackInfo) o))
                .orElseGet(() -> {
                    Log.w(TAG2, "Track not found!");
                    return false;
                });
        }
    }

    /**
     * Applies the chosen list id to every renderer of the type. Id 0 or below, or a group whose
     * first track mapSupportLevel does not accept, gets a null override; otherwise track 0 of
     * group id - 1 is pinned. E.g. id 3 pins group 2, track 0, whichever track of that group was
     * listed.
     */
    Boolean setTrackOverride(int renderers, int rendererType, int selectedIndex,
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        for (int i = 0; i < renderers; i++) {
            if (player.getRendererType(i) != rendererType)
                continue;

            final TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            // The || stops evaluation for id 0 and below, so getTrackFormatSupport is never asked
            // for group -1.
            if (selectedIndex <= 0
                || mapSupportLevel(mappedTrackInfo.getTrackFormatSupport(i, selectedIndex - 1, 0)) != 0) {
                trackSelector.setSelectionOverride(i, trackGroups, null);
            } else {
                final MappingTrackSelector.SelectionOverride selectionOverride =
                    new MappingTrackSelector.SelectionOverride(fixedTrackSelectionFactory, selectedIndex - 1, 0);
                trackSelector.setSelectionOverride(i, trackGroups, selectionOverride);
            }
        }

        return true;
    }

    /**
     * Same guards as setRendererTrack; the choosing happens in selectTrackByLanguage.
     */
    private void selectLanguageTrack(int rendererType, String tLanguage, String sLanguage) {
        if (player == null || trackSelector == null) {
            return;
        }

        TrackSelections trackSelections = trackSelector.getCurrentSelections();
        if (trackSelections != null) {
            int renderers = trackSelections.length;
            Optional
                .ofNullable(trackSelector.getCurrentSelections().info)
                .map(o -> selectTrackByLanguage(renderers, rendererType, tLanguage, sLanguage,
                    (MappingTrackSelector.MappedTrackInfo) o))
                .orElseGet(() -> {
                    Log.w(TAG2, "Track not found!");
                    return false;
                });
        }
    }

    /**
     * Scans each renderer of the type for groups whose first track has a language and a
     * mapSupportLevel of 0; a tLanguage match wins over an sLanguage match, and with neither the
     * renderer gets a null override. Matching is exact and case-sensitive.
     */
    Boolean selectTrackByLanguage(int renderers, int rendererType, String tLanguage, String sLanguage,
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        for (int rendererIndex = 0; rendererIndex < renderers; rendererIndex++) {
            if (player.getRendererType(rendererIndex) != rendererType)
                continue;

            final TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
            int selectedIndex = -1;
            int selectedSecondaryIndex = -1;

            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                Format trackFormat = trackGroups.get(groupIndex).getFormat(0);
                if (trackFormat.language == null || trackFormat.language.isEmpty()
                    || mapSupportLevel(mappedTrackInfo.getTrackFormatSupport(rendererIndex, groupIndex, 0)) != 0)
                    continue;
                // Later groups overwrite earlier matches, so the last matching group wins; e.g.
                // groups [en, de, en] with tLanguage "en" select group 2.
                if (trackFormat.language.equals(tLanguage))
                    selectedIndex = groupIndex;
                if (trackFormat.language.equals(sLanguage))
                    selectedSecondaryIndex = groupIndex;
            }

            if (selectedIndex > -1) {
                final MappingTrackSelector.SelectionOverride selectionOverride =
                    new MappingTrackSelector.SelectionOverride(fixedTrackSelectionFactory, selectedIndex, 0);
                trackSelector.setSelectionOverride(rendererIndex, trackGroups, selectionOverride);
            } else if (selectedSecondaryIndex > -1) {
                final MappingTrackSelector.SelectionOverride selectionOverride =
                    new MappingTrackSelector.SelectionOverride(fixedTrackSelectionFactory, selectedSecondaryIndex, 0);
                trackSelector.setSelectionOverride(rendererIndex, trackGroups, selectionOverride);
            } else {
                Log.d(TAG2, "Tracks for languages: " + tLanguage + " and " + sLanguage + " not found!");
                // No match ends in the same null override as the "Disabled" entry.
                trackSelector.setSelectionOverride(rendererIndex, trackGroups, null);
            }
        }

        return true;
    }

    @Override
    public void setAudioTrack(int i) {
        // 1 is the audio renderer type, the same one getAudioTracks lists.
        setRendererTrack(1, i);
    }

    @Override
    public void setSubtitleTrack(int i) {
        // 3 is the text renderer type; enableSubtitles(false) sends id 0 through here.
        setRendererTrack(3, i);

    }

    @Override
    public long getPosition() {
        return getPlayerHolder().map(SimpleExoPlayer::getDuration).orElse(0L);
    }

    @Override
    public long getBufferedPosition() {
        // The playback position, as the other engines give it (MainActivity saves the resume time from it).
        return getPlayerHolder().map(SimpleExoPlayer::getCurrentPosition).orElse(0L);
    }

    @Override
    public void setSubtitlesEncoding(String s) {
        Log.d(TAG2, "setSubtitlesEncoding(" + s + ")");
    }

    @Override
    public Observable<TrackInfo> getAudioTracks() {
        return getTrackObservable(1);
    }

    @Override
    public TrackInfo getSelectedAudioTrack() {
        return getTrackInfo(1);
    }

    @Override
    public Observable<TrackInfo> getSubtitleTracks() {
        return getTrackObservable(3);
    }

    @Override
    public TrackInfo getSelectedSubtitleTrack() {
        return getTrackInfo(3);
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public void prepare() throws UnknownException {
        // Resumes an existing player only; it never builds one, which is start2's job.
        getPlayerHolder().ifPresent(p -> p.setPlayWhenReady(true));
    }

    @Override
    public void start2() throws UnknownException {
        // Drops any previous player first, since preparePlayer builds only when player is null;
        // without this a new start would keep the old media.
        releasePlayer();
        Log.d(TAG2, "start();");

        // Acquired only when not already held, so a restart does not acquire it a second time.
        if (!wakeLock.isHeld())
            wakeLock.acquire();

        setState(13);
        audioCapabilitiesReceiver =
            new AudioCapabilitiesReceiver(getActivity(), this);
        // Registered on every start; stop2 unregisters it.
        audioCapabilitiesReceiver.register();

        mediaUri = Uri.parse(media.url);
        engine.onPlaybackStart();

        // When a permission request was issued, the player is not prepared here.
        if (!ensureStoragePermission()) {
            preparePlayer(true);
        }
    }

    @TargetApi(23)
    private boolean needsStoragePermission(Uri uri) {
        // Runtime permission checks exist from API 23, and only local file URIs need the storage
        // permission.
        return com.google.android.exoplayer.util.Util.SDK_INT >= 23 && com.google.android.exoplayer.util.Util.isLocalFileUri(uri)
            && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(23)
    private boolean ensureStoragePermission() {
        if (!needsStoragePermission(mediaUri))
            return false;

        // Request code 0; returning true tells start2 to skip preparing.
        getActivity().requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        return true;
    }

    /**
     * Builds the whole pipeline only when no player exists, so a second call without releasePlayer
     * changes nothing. The event logger is registered on selector, player and sources, and this
     * instance on selector, player, video and text output.
     */
    private void preparePlayer(boolean autoPlay) {
        if (player == null) {
            eventLogger = new EventLogger();
            final AdaptiveVideoTrackSelection.Factory trackSelectionFactory =
                new AdaptiveVideoTrackSelection.Factory(
                    bandwidthMeter);
            trackSelector =
                new DefaultTrackSelector(eventHandler, trackSelectionFactory);
            trackSelector.addListener(this);
            trackSelector.addListener(eventLogger);

            player = ExoPlayerFactory.newSimpleInstance(getActivity(), trackSelector,
                new DefaultLoadControl(), null, false);
            player.addListener(this);
            player.addListener(eventLogger);
            player.setAudioDebugListener(eventLogger);
            player.setVideoDebugListener(eventLogger);
            player.setId3Output(eventLogger);
            player.setVideoListener(this);
            player.setTextOutput(this);

            // surfaceHolder must already hold a surface; video goes to it from the start.
            player.setVideoSurface(surfaceHolder.getSurface());

            // A single URI with an empty extension, so the type is inferred from the path and the
            // ConcatenatingMediaSource branch below is never taken here.
            Uri[] uris = {Uri.parse(getName())};
            String[] extensions = {""};
            MediaSource[] mediaSources = new MediaSource[uris.length];
            for (int i = 0; i < mediaSources.length; i++) {
                mediaSources[i] = createMediaSource(uris[i], extensions[i]);
            }

            MediaSource mediaSource = mediaSources.length == 1 ? mediaSources[0]
                : new ConcatenatingMediaSource(mediaSources);
            player.prepare(mediaSource);

            // Applies the flag saved by releasePlayer (true on first start), unless the start asks
            // to play (autoPlay, as start2 does): a pause before it does not carry over.
            playWhenReady = playWhenReady || autoPlay;
            player.setPlayWhenReady(playWhenReady);
            playerReady = true;
        }
    }

    /**
     * With true, the bandwidth meter sees every transfer through both the default and the HTTP
     * factory; with false neither reports to it.
     */
    private DataSource.Factory createDataSourceFactory(boolean useBandwidthMeter) {
        return new DefaultDataSourceFactory(
            context, useBandwidthMeter ? bandwidthMeter : null,
            createHttpDataSourceFactory(useBandwidthMeter));
    }

    private HttpDataSource.Factory createHttpDataSourceFactory(boolean useBandwidthMeter) {
        return new DefaultHttpDataSourceFactory(
            userAgent, useBandwidthMeter ? bandwidthMeter : null);
    }

    private MediaSource createMediaSource(Uri uri, String extension) {
        // The type comes from the URI's last path segment unless an extension is given; e.g.
        // ".../live/index.m3u8" infers HLS (case 2), while ".../movie.mp4" falls to the extractor
        // source (case 3).
        final int type = TextUtils.isEmpty(extension)
            ? Util.inferContentType(uri.getLastPathSegment())
            : Util.inferContentType("." + extension);

        switch (type) {
            case 0:
                // Manifests load through an unmetered factory while chunks use the metered
                // dataSourceFactory, so only media segments feed the bandwidth estimate.
                return new DashMediaSource(uri,
                    createDataSourceFactory(false), new DefaultDashChunkSource.Factory(
                    dataSourceFactory), eventHandler, eventLogger);

            case 1:
                return new SsMediaSource(uri, createDataSourceFactory(false),
                    new DefaultSsChunkSource.Factory(
                        dataSourceFactory), eventHandler, eventLogger
                );

            case 2:
                return new HlsMediaSource(uri,
                    dataSourceFactory, eventHandler, eventLogger
                );

            case 3:
                return new ExtractorMediaSource(uri,
                    dataSourceFactory, new DefaultExtractorsFactory(), eventHandler, eventLogger
                );

            default:
                // Any other type throws here, and the exception escapes preparePlayer and start2.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // Saves the play/pause intent before release so the next preparePlayer can reuse it.
            playWhenReady = player.getPlayWhenReady();
            playbackPending = false;
            player.release();
            player.stop();
            // Nulling player, selector and logger together keeps the null checks elsewhere
            // consistent: controls become no-ops and track lists come back empty.
            player = null;
            trackSelector = null;
            eventLogger = null;
        }
    }

    // Timeline changes are ignored.
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
    }

    // Loading state changes are ignored.
    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    // Player state change callback.
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG2, "onPlayerStateChanged(" + playWhenReady + ", " + playbackState + ")");
    }

    private boolean playbackPending;

    // Player error callback: logs decoder problems and switches to an error state.
    @Override
    public void onPlayerError(ExoPlaybackException e) {
        String errorString = null;
        // Type 1 is the renderer type, the only one for which getRendererException may be called;
        // every other type sets state 6.
        if (e.type == 1) {
            Exception cause = e.getRendererException();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                    (MediaCodecRenderer.DecoderInitializationException) cause;
                // A null decoder name means no decoder was found, and the message then separates a
                // query failure, a missing secure decoder and a missing decoder for the MIME type;
                // a named decoder was found but failed to start.
                if (decoderInitializationException.decoderName == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = context.getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = context.getString(R.string.error_no_secure_decoder,
                            decoderInitializationException.mimeType);
                    } else {
                        errorString = context.getString(R.string.error_no_decoder,
                            decoderInitializationException.mimeType);
                    }
                } else {
                    errorString = context.getString(R.string.error_instantiating_decoder,
                        decoderInitializationException.decoderName);
                }
            }
            // An HTTP failure maps to state 6, and every other renderer cause to state 14.
            if (cause instanceof HttpDataSource.HttpDataSourceException) {
                setState(6);
            } else if (cause instanceof ExtractorMediaSource.UnrecognizedInputFormatException
                || cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                setState(14);
            } else {
                setState(14);
            }
        } else {
            setState(6);
        }

        // The message is only logged, never shown.
        if (errorString != null) {
            Log.d(TAG2, errorString);
        }

        playerReady = true;
    }

    // Position discontinuity callback.
    @Override
    public void onPositionDiscontinuity() {
        Log.d(TAG2, "onPositionDiscontinuity()");
    }

    // Track selection change callback.
    @Override
    public void onTrackSelectionsChanged(TrackSelections<? extends MappingTrackSelector.MappedTrackInfo> trackSelections) {
        Log.d(TAG2, "onTrackSelectionsChanged(" + trackSelections + ")");
    }

    // Audio capabilities change callback.
    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        Log.d(TAG2, "onAudioCapabilitiesChanged(" + audioCapabilities + ")");
    }

    // Subtitle cues are passed on to the subtitle view.
    @Override
    public void onCues(List<Cue> cues) {
        Log.d(TAG2, "onCues(" + cues + ")");

        // Replaces the displayed cues; an empty list clears them.
        subtitleView.setCues(cues);
    }

    // Video size change callback.
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Log.d(TAG2, "onVideoSizeChanged(" + width + ", " + height + ", " + unappliedRotationDegrees + ", " + pixelWidthHeightRatio + ")");
        // As the other engines do: the stream's size and sample aspect ratio (the pixel ratio in
        // thousandths) go to the layout.
        VideoInfo info = getVideoInfo();
        info.aspectRatio = settingsStore.getVideoAspectRatio();
        info.videoWidth = info.videoVisibleWidth = width;
        info.videoHeight = info.videoVisibleHeight = height;
        // E.g. a pixel ratio of 1.333 gives 1333/1000, and square pixels give 1000/1000.
        info.sarNum = Math.round(pixelWidthHeightRatio * 1000);
        info.sarDen = 1000;
        release3();
    }

    // First rendered frame callback.
    @Override
    public void onRenderedFirstFrame() {
        Log.d(TAG2, "onRenderedFirstFrame()");
        setState(8);
    }

    // Video tracks disabled callback.
    @Override
    public void onVideoTracksDisabled() {
        Log.d(TAG2, "onVideoTracksDisabled()");
        showShutter2();
    }

    /**
     * Subtitles on take the text track in the subtitles language; off clears the choice, as the
     * "Disabled" entry (id 0) does.
     */
    @Override
    public void enableSubtitles(boolean enabled) {
        Log.d(TAG2, "enableSubtitles(" + enabled + ")");
        if (enabled) {
            // Passes the subtitle language code as first choice and the language name as the
            // fallback.
            selectLanguageTrack(3, getVideoInfo().subtitlesLanguageCode, getVideoInfo().subtitlesLanguageName);
        } else {
            setSubtitleTrack(0);
        }
    }

    @Override
    public void selectAudioLanguage2(String language2char, String language3char) {
        // Prefers the two-letter code and falls back to the three-letter one, whichever the
        // stream's format carries.
        selectLanguageTrack(1, language2char, language3char);

    }

    // The bodies of the lambdas above, under the names the helper classes of this package call.

    static void performPlayerAction(SimpleExoPlayer p) {
        p.setPlayWhenReady(true);
    }

    static boolean readPlayerState(SimpleExoPlayer p) {
        // Same test as isPlaying2: ready and asked to play.
        return p.getPlaybackState() == ExoPlayer.STATE_READY && p.getPlayWhenReady();
    }

    static List<TrackInfo> createAudioTrackList() {
        // Returns a new empty list on each call.
        return new ArrayList<>();
    }

    static List<TrackInfo> createSubtitleTrackList() {
        return new ArrayList<>();
    }

    static boolean matchesAudioTrack(TrackInfo trackInfo) {
        // Same non-null test as the filter in getTrackInfo.
        return trackInfo != null;
    }

    static void stopPlayer(SimpleExoPlayer p) {
        p.setPlayWhenReady(false);
    }

    static void seekPlayerTo(long position, SimpleExoPlayer p) {
        p.seekTo(position);
    }

    static void setPlayerSurface(Surface surface, SimpleExoPlayer p) {
        p.setVideoSurface(surface);
    }
}
