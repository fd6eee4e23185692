/*
 * Plays one media URL through a PlaybackEngine behind the VideoPlayer interface. start2 tears down
 * any earlier engine, takes the wake lock and registers for audio capability changes. It then
 * sorts the URL by extension into one of four source types and builds and prepares the engine in
 * preparePlayer2, unless a storage permission request has to go out first. The engine calls back
 * through the playback, caption and metadata listener methods, which map its states to player
 * state codes, log ID3 frames and turn errors into toasts that force a re-prepare. Track queries
 * read formats from the live engine and render them as readable labels, and releasePlayer is the
 * teardown shared by start, stop, release and the audio-change rebuild.
 */
package com.telvovia.stbemu.playback;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import com.annimon.stream.Optional;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecUtil;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.metadata.id3.GeobFrame;
import com.google.android.exoplayer.metadata.id3.Id3Frame;
import com.google.android.exoplayer.metadata.id3.PrivFrame;
import com.google.android.exoplayer.metadata.id3.TxxxFrame;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.util.MimeTypes;
import com.google.android.exoplayer.util.Util;
import com.telvovia.stbemu.exceptions.UnknownException;
import com.telvovia.stbemu.player.TrackInfo;
import com.telvovia.stbemu.player.VideoPlayer;
import com.telvovia.stbemu.player.playback.engine.DashSourceFactory;
import com.telvovia.stbemu.player.playback.engine.DrmCallback;
import com.telvovia.stbemu.player.playback.engine.ExtractorSourceFactory;
import com.telvovia.stbemu.player.playback.engine.HlsSourceFactory;
import com.telvovia.stbemu.player.playback.engine.PlaybackEngine;
import com.telvovia.stbemu.player.playback.engine.PlayerEventHelper;
import com.telvovia.stbemu.player.playback.engine.SmoothSourceFactory;
import com.telvovia.stbemu.player.playback.engine.SmoothStreamOptions;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.SettingsStore;
import com.telvovia.stbemu.setup.TextSplitter;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

import java.util.List;
import java.util.Locale;

public class ExoPlayerWrapper extends VideoPlayer implements AudioCapabilitiesReceiver.Listener,
        PlaybackEngine.CaptionListener, PlaybackEngine.MetadataListener, PlaybackEngine.PlaybackListener {

    /**
     * One logger shared by all instances of the class.
     */
    static Logger LOG3 = Logger.getLogger(ExoPlayerWrapper.class);

    /**
     * Null whenever no session is live; the public methods that use it check it first and fall
     * back to 0, an empty list, an empty TrackInfo or a no-op.
     */
    private PlaybackEngine player = null;
    private Uri sourceUri;
    /**
     * Set in start2 from getContentType and read by createSource to pick the factory: 0 Dash, 1
     * Smooth, 2 Hls, 3 Extractor.
     */
    private int contentType;
    /**
     * userAgent is defaulted to empty in start2 and only reaches DrmCallback; deviceId is re-read
     * from settings on each start.
     */
    private String userAgent, deviceId;
    /**
     * Registered in start2 so this instance receives onAudioCapabilitiesChanged, and unregistered
     * in stop2.
     */
    private AudioCapabilitiesReceiver sourceLoader;
    /**
     * True when the next preparePlayer2 must call prepare on the engine: set for a fresh engine
     * and after any error, cleared once prepare has run.
     */
    private boolean needsPrepare;
    /**
     * Lives exactly as long as player: attached when the engine is built and detached when it is
     * released.
     */
    private PlayerEventHelper playerEventHelper = null;

    public ExoPlayerWrapper() {
        init();
    }

    @Override
    public void prepare() throws UnknownException {
        if (player != null)
            player.setPlayWhenReady(true);
    }

    @Override
    public void start2() throws UnknownException {
        // Releasing first means a second start replaces the previous engine instead of leaving it
        // running; this also drops the wake lock, which is taken again just below.
        releasePlayer();
        LOG3.debug("start();");

        // The isHeld check keeps a single acquire outstanding, so the one release in releasePlayer
        // frees it.
        if (!wakeLock.isHeld()) wakeLock.acquire();
        setState(13);

        sourceLoader = new AudioCapabilitiesReceiver(getActivity(), this);
        sourceLoader.register();

        // preparing
        sourceUri = Uri.parse(media.url);
        String sourcePath = sourceUri.getPath();
        // The extension keeps its dot: "/live/ch1.m3u8" gives ".m3u8", while a path with no dot
        // gives an empty string, so getContentType falls back to the last path segment.
        int lastDotIndex = sourcePath.lastIndexOf(".");
        String extension = lastDotIndex >= 0 ? sourcePath.substring(lastDotIndex) : "";
        contentType = getContentType(sourceUri, extension);

        if (userAgent == null) userAgent="";
        deviceId = SettingsStore.getInstance().getDeviceId();

        engine.startSession();

        // When a permission request is sent, the engine is not built here; otherwise preparation
        // starts with play-when-ready on.
        if (!requestStoragePermissionIfNeeded())
            preparePlayer2(true);
    }

    @TargetApi(23)
    private boolean requestStoragePermissionIfNeeded() {
        boolean result;
        // Returns true only when a request was actually sent, which tells start2 to skip
        // preparing.
        if (needsStoragePermission(sourceUri)) {
            getActivity().requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @TargetApi(23)
    private boolean needsStoragePermission(Uri uri) {
        // The order of the checks matters: checkSelfPermission exists only from API 23, so the SDK
        // test must short-circuit first, and non-local URIs never need the permission.
        return Util.SDK_INT >= 23 && Util.isLocalFileUri(uri)
                && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void stop2() {
        super.stop2();
        // Android throws IllegalArgumentException when unregistering a receiver that is no longer
        // registered, as on a second stop2; it is ignored so the engine is still released.
        try {
            if (sourceLoader != null) {
                sourceLoader.unregister();
            }
        } catch (IllegalArgumentException ignored) {
        }
        releasePlayer();
    }

    @Override
    public void stop3() {
        // Pauses without releasing the engine, so it keeps its buffer and position; Optional skips
        // the call when there is no engine, and the state becomes 4 either way.
        Optional.ofNullable(player).ifPresent(StopPlayerConsumer.getInstance());
        setState(4);
    }

    @Override
    public void seekTo(long position) {
        if (player != null)
            player.seekTo(position);
    }

    @Override
    public long getCurrentPosition2() {
        LOG3.debug("getDuration()");
        // Yields the engine's duration, falling back to 0 when there is no engine or the engine
        // reports -1.
        long result = 0L;
        if (player != null && player.getDuration() != -1L)
            result = player.getDuration();
        LOG3.debug("    -> " + result);
        return result;
    }

    @Override
    public long getDuration2() {
        LOG3.debug("getCurrentPosition()");
        // Yields the engine's current position, but only when its duration is known; with a
        // duration of -1 it stays 0 however far playback has gone.
        long result = 0L;
        if (player != null && player.getDuration() != -1L)
            result = player.getCurrentPosition();
        LOG3.debug("    -> " + result);
        return result;
    }

    @Override
    public boolean isPlaying2() {
        return player != null && player.getExoPlayer().isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    @Override
    public void setVideoSurface(Surface surface, Activity activity) {
        if (player != null)
            player.setVideoSurface(surface);
    }

    @Override
    public void pause2() {
        if (player != null)
            player.pause();
    }

    @Override
    public void reset2() {
    }

    @Override
    public void release4() {
        LOG3.debug("release()");
        releasePlayer();
    }

    @Override
    public void setSpeed2(int speed) {
        // Only logs the request; the engine's speed is left unchanged.
        LOG3.info("setSpeed(" + speed + ")");
    }

    @Override
    public int getVideoWidth() {
        LOG3.info("getSpeed(): 1");
        // Fixed values that are not read from the stream: width 1 here and height 0 below.
        return 1;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void setVolume2(int volume) {
        // Only logs; the engine's volume is not touched.
        LOG3.info("setVolume(" + volume + ")");
    }

    @Override
    public Observable<TrackInfo> getSubtitleTracks() {
        LOG3.debug("getSubtitlePIDs()");
        // Track type 2 selects subtitle tracks in the engine, and type 1 audio tracks.
        return buildTrackList(2);
    }

    @Override
    public TrackInfo getSelectedSubtitleTrack() {
        LOG3.debug("getSubtitlePID()");
        return getTrack(2);
    }

    @Override
    public Observable<TrackInfo> getAudioTracks() {
        LOG3.debug("getAudioPIDs()");
        return buildTrackList(1);
    }

    @Override
    public TrackInfo getSelectedAudioTrack() {
        LOG3.debug("getAudioPIDs()");
        return getTrack(1);
    }

    @Override
    public void setAudioTrack(int audioTrackIndex) {
        if (player != null) {
            // The index is passed to the engine unchecked; with no engine the call does nothing.
            player.setTrack(1, audioTrackIndex);
        }
    }

    @Override
    public void setSubtitleTrack(int subtitleTrackIndex) {
        if (player != null) {
            player.setTrack(2, subtitleTrackIndex);
        }
    }

    /**
     * The track count is fixed now, but formats are read only when someone subscribes, through
     * TrackListSource calling emitTracks. With no engine or zero tracks the Observable completes
     * at once with no items.
     */
    private Observable<TrackInfo> buildTrackList(int trackType) {
        Observable<TrackInfo> result;
        if (player == null) {
            result = Observable.empty();
        } else {
            int count = player.getTrackCount(trackType);
            if (count == 0) {
                result = Observable.empty();
            } else {
                result = Observable.create(TrackListSource.create(this, count, trackType));
            }
        }
        return result;
    }

    /* package */ void emitTracks(int trackCount, int trackType, ObservableEmitter<TrackInfo> subscriber) throws Exception {
        // Tracks with no format are skipped, not renumbered, so each TrackInfo keeps the engine
        // index: with 3 tracks and no format at 1, it emits ids 0 and 2 and then completes.
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = player.getFormat(trackType, i);
            if (format == null) continue;

            String[] split = TextSplitter.split(format.language);
            subscriber.onNext(new TrackInfo(i, describeFormat(format), split));
        }
        subscriber.onComplete();
    }

    private TrackInfo getTrack(int type) {
        TrackInfo result;
        if (player == null) {
            result = new TrackInfo();
        } else {
            // Describes the format at the engine's selected index for this type; no engine or no
            // format gives an empty TrackInfo.
            int trackId = player.getSelectedTrack(type);
            MediaFormat format = player.getFormat(type, trackId);
            if (format == null) {
                result = new TrackInfo();
            } else {
                String[] split = TextSplitter.split(format.language);
                result = new TrackInfo(trackId, describeFormat(format), split);
            }
        }
        return result;
    }

    @Override
    public long getPosition() {
        // Reports the engine's duration, or 0 with no engine.
        return player == null ? 0L : player.getDuration();
    }

    @Override
    public long getBufferedPosition() {
        // Reports the engine's current playback position, or 0 with no engine.
        return  player == null ? 0L : player.getCurrentPosition();
    }

    @Override
    public void setSubtitlesEncoding2(String encoding) {
        // Only logs; the encoding is not applied anywhere.
        LOG3.info("setSubtitlesEncoding(" + encoding + ")");
    }

    @Override
    public boolean isSeekable() {
        // Reported as not seekable for every stream.
        return false;
    }

    /* PlaybackEngine.CaptionListener implementation */

    @Override
    public void onCues(List<Cue> cues) {
    }

    /* PlaybackEngine.MetadataListener implementation */

    @Override
    public void onMetadata(List<Id3Frame> metadata) {
        // Each frame is logged with the fields of its type, and frames of any other ID3 type log
        // only their id; metadata is used for nothing else.
        for (Id3Frame metaData : metadata) {
            if (metaData instanceof TxxxFrame) {
                TxxxFrame txxxMetadata = (TxxxFrame) metaData;
                LOG3.debug(String.format("ID3 TimedMetadata %s: description=%s, value=%s",
                        txxxMetadata.id, txxxMetadata.description, txxxMetadata.value));
            } else if (metaData instanceof PrivFrame) {
                PrivFrame privMetadata = (PrivFrame) metaData;
                LOG3.debug(String.format("ID3 TimedMetadata %s: owner=%s",
                        privMetadata.id, privMetadata.owner));
            } else if (metaData instanceof GeobFrame) {
                GeobFrame geobMetadata = (GeobFrame) metaData;
                LOG3.debug(String.format("ID3 TimedMetadata %s: mimeType=%s, filename=%s, description=%s",
                        geobMetadata.id, geobMetadata.mimeType, geobMetadata.filename, geobMetadata.description));
            } else {
                LOG3.debug(String.format("ID3 TimedMetadata %s", metaData.id));
            }
        }
    }

    /* PlaybackEngine.PlaybackListener implementation */

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append("playWhenReady=").append(playWhenReady).append(", playbackState=");
        // Engine states map to player states: 1 idle to 5, 2 preparing to 12, 3 buffering to 11, 4
        // ready to 8, 5 ended to 1. Any other value leaves the player state as it was and is
        // logged as unknown.
        switch(playbackState) {
            case 3:
                setState(11);
                messageBuilder.append("buffering");
                break;

            case 5:
                setState(1);
                messageBuilder.append("ended");
                break;

            case 1:
                setState(5);
                messageBuilder.append("idle");
                break;

            case 2:
                setState(12);
                messageBuilder.append("preparing");
                break;

            case 4:
                setState(8);
                messageBuilder.append("ready");
                break;

            default:
                messageBuilder.append("unknown");
                break;
        }

        LOG3.debug(messageBuilder.toString());
    }

    @Override
    public void onError(Exception e) {

        // Stays null for any other kind of exception, so no toast appears, but the error state is
        // still set below.
        String errorString = null;
        if (e instanceof UnsupportedDrmException) {
            UnsupportedDrmException eDrm = (UnsupportedDrmException) e;
            // Below API 18 DRM is reported as unsupported outright; otherwise reason 1 picks the
            // unsupported-scheme message and any other reason the generic DRM one.
            errorString = getActivity().getString(Util.SDK_INT < 18 ? R.string.error_drm_not_supported
                    : eDrm.reason == 1 ? R.string.error_drm_unsupported_scheme
                    : R.string.error_drm_unknown);
        } else if ((e instanceof ExoPlaybackException) && (e.getCause() instanceof MediaCodecTrackRenderer.DecoderInitializationException)) {
            MediaCodecTrackRenderer.DecoderInitializationException decoderInitializationException =
                    (MediaCodecTrackRenderer.DecoderInitializationException) e.getCause();
            // A null decoderName means no decoder was chosen: the codec query failed, no secure
            // decoder exists, or none exists for the MIME type. A named decoder means one was
            // found but failed to start.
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

        if (errorString != null) {
            Toast.makeText(context.getApplicationContext(), errorString, Toast.LENGTH_LONG).show();
        }

        // Every error, toasted or not, ends in state 6 and marks the engine to be prepared again
        // on the next preparePlayer2 call.
        setState(6);

        needsPrepare = true;
    }

    @Override
    public void onVideoSizeChanged2(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        LOG3.debug("onVideoSizeChanged(width: " + width + ", height: " + height + ")");
        // Only a size that differs from the stored video info refreshes the aspect ratio from
        // settings and calls release3.
        if (width != getVideoInfo().width || height != getVideoInfo().height) {
            getVideoInfo().aspectRatio = settingsStore.getVideoAspectRatio();
            release3();
        }
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities info) {
        if (player != null) {
            // Both flags are read before releasePlayer nulls the engine. The rebuilt engine is
            // prepared again and takes the prepared flag as its play-when-ready, and the earlier
            // play-when-ready is then handed to restorePlayWhenReady.
            boolean playWhenReady = player.isPlayWhenReady();
            boolean playerNeedsSource = player.isPrepared();
            releasePlayer();
            preparePlayer2(playerNeedsSource);
            player.restorePlayWhenReady(playWhenReady);
        }
    }

    // Internal methods
    private PlaybackEngine.SourceFactory createSource() {
        // This agent string, built from the app context, is what the sources send; it shadows the
        // userAgent field, which only DrmCallback receives.
        String userAgent = Util.getUserAgent(context, "ExoPlayerDemo");
        PlaybackEngine.SourceFactory source;
        // getContentType only returns 0 to 3, so URLs from start2 never reach the default branch.
        switch(contentType) {
            case 0: {
                // Type 0 covers .mpd and .wvm URLs and is the only one given a DrmCallback, built
                // with the user agent and device id from start2.
                source = new DashSourceFactory(context, userAgent, sourceUri.toString(),
                        new DrmCallback(this.userAgent, deviceId));
                break;
            }
            case 1: {
                source = new SmoothSourceFactory(context, userAgent, sourceUri.toString(),
                        new SmoothStreamOptions());
                break;
            }
            case 2: {
                source = new HlsSourceFactory(context, userAgent, sourceUri.toString());
                break;
            }
            case 3: {
                // Type 3 is the fallback for any URL without a known extension, and unlike the
                // others it takes the Uri itself, not its string.
                source = new ExtractorSourceFactory(context, userAgent, sourceUri);
                break;
            }
            default: {
                throw new IllegalStateException("Unsupported type: " + contentType);
            }
        }
        return source;
    }

    private void preparePlayer2(boolean updateSource) {
        LOG3.debug("preparePlayer()");

        // An engine is built only when none exists, so later calls reuse it and only repeat the
        // prepare check, the surface and the play flag.
        if (player == null) {
            player = new PlaybackEngine(createSource());

            player.addPlaybackListener(this);
            player.addCaptionListener(this);
            player.addMetadataListener(this);

            // A freshly built engine always needs prepare.
            needsPrepare = true;

            playerEventHelper = new PlayerEventHelper(this);
            playerEventHelper.attach();
            player.addPlaybackListener(this);
            player.addEventListener(playerEventHelper);

            AppUtils.runOnUiThread(NoOpRunnable.getInstance());
        }

        // After onError sets the flag, calling this again re-prepares the existing engine. The
        // flag is cleared only after prepare returns, so it stays set if prepare throws.
        if (needsPrepare) {
            setState(12);
            player.prepare();
            needsPrepare = false;
        }

        // surfaceHolder must already be set, since its surface goes to the engine on every call;
        // updateSource decides whether playback starts at once.
        player.setVideoSurface(surfaceHolder.getSurface());
        player.setPlayWhenReady(updateSource);
    }

    private void releasePlayer() {
        // Each step acts only on what exists, so a second call just rechecks the wake lock, which
        // is dropped even when no engine was live.
        if (player != null) {
            player.release();
            player = null;

            if (null != playerEventHelper) {
                playerEventHelper.detach();
                playerEventHelper = null;
            }
        }

        if (wakeLock.isHeld()) wakeLock.release();
    }

    private static String describeFormat(MediaFormat format) {
        String res;
        // Adaptive formats are labelled "auto" with no detail. Otherwise the parts are joined with
        // commas and empty ones dropped: audio with language en, 2 channels, 48000 Hz and bitrate
        // 128000 gives "en, 2ch, 48000Hz, 0.13Mbit".
        if (format.adaptive) {
            res = "auto";
        } else {
            if (MimeTypes.isVideo(format.mimeType)) {
                res = joinDescriptions(joinDescriptions(getResolutionText(format), getBitrateText(format)),
                        getLabelText(format));
            } else if (MimeTypes.isAudio(format.mimeType)) {
                res = joinDescriptions(joinDescriptions(joinDescriptions(getLanguageText(format),
                        getChannelText(format)), getBitrateText(format)), getLabelText(format));
            } else {
                res = joinDescriptions(joinDescriptions(getLanguageText(format), getBitrateText(format)),
                        getLabelText(format));
            }
            // The string is empty only when every part was missing.
            if (res.length() == 0) {
                res = "unknown";
            }
        }
        return res;
    }


    private static String getResolutionText(MediaFormat format) {
        // -1 marks an unset dimension, and either one missing drops the resolution part.
        return format.width == -1 || format.height == -1 ?
                "" : format.width + "x" + format.height;
    }

    private static String getChannelText(MediaFormat format) {
        return format.channelCount == -1 || format.sampleRate == -1 ?
                "" : format.channelCount + "ch, " + format.sampleRate + "Hz";
    }

    private static String getLanguageText(MediaFormat format) {
        // "und", the ISO 639 code for an undetermined language, is treated like no language.
        return TextUtils.isEmpty(format.language) || "und".equals(format.language) ? "" : format.language;
    }

    private static String getBitrateText(MediaFormat format) {
        // Locale.US fixes the decimal point whatever the device locale; 2500000 gives "2.50Mbit".
        return format.bitrate == -1 ? ""
                : String.format(Locale.US, "%.2fMbit", format.bitrate / 1000000f);
    }

    private static String joinDescriptions(String description1, String description2) {
        // Empty parts are dropped so no stray separator appears: ("", "x") gives "x", and ("a",
        // "b") gives "a, b".
        if (description1.length() == 0) {
            return description2;
        } else {
            return description2.length() == 0 ? description1 : description1 + ", " + description2;
        }
    }

    private static String getLabelText(MediaFormat format) {
        // A null track id gives an empty part; otherwise the id is wrapped as " (id)".
        return format.trackId == null ? "" : " (" + format.trackId + ")";
    }

    public static int getContentType(Uri uri, String tag) {
        String lastPathSegment;
        // A non-empty tag wins over the URI and gets a dot prefixed. Since start2 passes the
        // extension with its dot, ".m3u8" becomes "..m3u8", which still ends with ".m3u8" and
        // yields 2.
        if (!TextUtils.isEmpty(tag)) {
            lastPathSegment = "." + tag;
        } else {
            lastPathSegment = uri.getLastPathSegment();
        }
        // Anything unmatched, including a null last segment, falls back to 3.
        int type = 3;
        if (lastPathSegment != null) {
            if (lastPathSegment.endsWith(".mpd")) {
                type = 0;
            } else if (lastPathSegment.endsWith(".wvm")) {
                type = 0;
            } else if (lastPathSegment.endsWith(".ism")) {
                type = 1;
            } else if (lastPathSegment.endsWith(".m3u8")) {
                type = 2;
            }
        }
        return type;
    }
}
