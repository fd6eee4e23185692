/*
 * Base class for the app's video engines. It keeps shared playback state, rewrites a requested
 * media URL into the form an engine plays, and lays the video surface out inside the web page's
 * coordinate space. play passes the URL through setUrl and then calls start or stop; state changes
 * go out through a PublishSubject and also toggle a shutter view. Layout runs in two steps, both
 * working on one VideoInfo object: updateVideoSize places the window, then changeSurfaceSize fits
 * the picture to the chosen aspect mode. Many contract methods just hand on to engine-named hooks
 * whose defaults do nothing.
 */
package com.telvovia.stbemu.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.events.PlayerEvent;
import com.telvovia.stbemu.exceptions.UnknownException;
import com.telvovia.stbemu.exceptions.WebViewNotFoundException;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.net.NetUtils;
import com.telvovia.stbemu.playlist.PlaylistManager;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.web.Browser;
import com.lannoren.R;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

public abstract class VideoPlayer implements Player {

    private static final String TAG = VideoPlayer.class.getName();
    private static final Logger LOG = Logger.getLogger(VideoPlayer.class);

    /**
     * The last value passed to setState. setState emits an event and toggles the shutter only when
     * a new value differs from this one.
     */
    protected int state;
    protected boolean prepared;
    protected int lastErrorCode;
    protected Context context;
    protected int currentTrack;
    protected int audioTrackIndex;
    protected int subtitleTrackIndex;
    protected int videoWidthCache;
    protected int videoHeightCache;
    protected PlaylistManager mediaController;
    /**
     * Set by init. Until then updateVideoSize computes nothing and skips its layout step.
     */
    private DisplayMetrics displayMetrics;
    protected Activity activity;
    protected PowerManager.WakeLock wakeLock;
    /**
     * The one layout record shared by updateVideoSize, changeSurfaceSize and the full-screen
     * methods. getVideoInfo hands out this live object, not a copy, and setPlayerState replaces
     * it.
     */
    private VideoInfo playerState;
    protected FileInputStream inputStream;
    protected MediaSessionManager engine;
    protected PlayerManager presenter;
    protected DBSettings settingsStore;
    protected AppBootstrap settings;
    /**
     * Looked up once in the constructor; showShutter and hideShutter switch it between VISIBLE and
     * GONE.
     */
    private View shutterView;
    private boolean onFront;
    private final Handler handler;
    /**
     * Created in init, and replaced by play and setMedia. setUrl writes the rewritten URL and the
     * udpxy settings into it, so it must be non-null before any setUrl call.
     */
    protected MediaItem media;
    protected SurfaceView surfaceView;
    protected SurfaceHolder surfaceHolder;
    protected final SurfaceHolder.Callback surfaceCallback;
    protected final SurfaceHolder.Callback subtitlesSurfaceCallback;
    protected long lastPosition;
    /**
     * A PublishSubject keeps no past events, so subscribers get only the events emitted after they
     * subscribe.
     */
    protected PublishSubject<PlayerEvent> stateSubject;

    public VideoPlayer() {
        state = 0;
        prepared = false;
        lastErrorCode = -1;
        currentTrack = -1;
        audioTrackIndex = 0;
        subtitleTrackIndex = 0;
        videoWidthCache = 0;
        videoHeightCache = 0;
        wakeLock = null;
        stateSubject = PublishSubject.create();
        surfaceCallback = new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                try {
                    LOG.debug("mSurfaceCallback::surfaceChanged << " + holder.getSurface() + "(format: " + format + ", width: " + width + ", height: " + height + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LOG.debug("mSurfaceCallback::surfaceCreated");
                // The new surface goes to the engine first. refreshVideoSize then re-lays out the
                // video only when the player is full screen.
                setSurface(holder.getSurface(), getActivity());
                refreshVideoSize();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LOG.debug("mSurfaceCallback::surfaceDestroyed");
                try {
                    // Losing the surface hands on to releaseSurface, which calls pause2. Any
                    // exception is printed and not rethrown.
                    releaseSurface();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Only logs the subtitle surface's events and pixel format; nothing is drawn here.
        subtitlesSurfaceCallback = new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                try {
                    LOG.debug("mSubtitlesSurfaceCallback::surfaceChanged");
                    switch (format) {
                        case PixelFormat.RGBX_8888:
                            LOG.debug("Pixel format is RGBX_8888");
                            break;
                        case PixelFormat.RGB_565:
                            LOG.debug("Pixel format is RGB_565");
                            break;
                        case ImageFormat.YV12:
                            LOG.debug("Pixel format is YV12");
                            break;
                        default:
                            LOG.debug("Pixel format is other/unknown");
                            break;
                    }
                    LOG.debug("surface changed: " + holder.getSurface());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LOG.debug("mSubtitlesSurfaceCallback::surfaceCreated");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                try {
                    LOG.debug("mSubtitlesSurfaceCallback::surfaceDestroyed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Built with this before any subclass field initialisers run, because Java runs this
        // constructor first.
        handler = new PlaybackHandler(this);
        // The lines below read activity at once, so this injection must have set it, or
        // getActivity().findViewById throws a NullPointerException.
        App.getInjector().inject(this);
        context = activity;
        playerState = new VideoInfo();
        shutterView = getActivity().findViewById(R.id.shutter);
    }

    @Override
    public void stop2() {
        // Stops the session manager and emits state 5 without updating the state field, so a later
        // setState(5) still emits.
        engine.stop();
        stateSubject.onNext(new PlayerEvent(5));
    }

    @Override
    public void release() {
        release4();
    }

    @Override
    public void setAspectRatio(int value) {
        playerState.aspectRatio = value;
        LOG.debug("setAspectRatio(" + value + ")");
        settingsStore.setVideoAspectRatio(Integer.valueOf(value));
        settingsStore.save();
        changeSurfaceSize();
    }

    /**
     * Must run after construction and before setUrl(String), because it creates media and sets
     * displayMetrics. The wake lock is created only once and is not acquired here.
     */
    public void init() {
        LOG.debug("Player init");
        surfaceView = (SurfaceView) activity.findViewById(R.id.video_surface);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.RGBX_8888);
        bindSurface(surfaceHolder);
        media = new MediaItem();
        displayMetrics = AppUtils.getDisplayMetrics(activity);
        LOG.debug("displayMetrics: " + displayMetrics.widthPixels + "x" + displayMetrics.heightPixels);
        playerState.viewWidth = displayMetrics.widthPixels;
        playerState.viewHeight = displayMetrics.heightPixels;
        // Reapplies the saved mode; changeSurfaceSize returns early while VideoInfo still holds a
        // zero video size.
        setAspectRatio(settingsStore.getVideoAspectRatio().intValue());
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, VideoPlayer.class.getSimpleName());
        }
    }

    @Override
    public void attachSurface() {
        unbindSurface(surfaceHolder);
    }

    protected void unbindSurface(SurfaceHolder holder) {
        // A null holder is ignored because the call goes through Optional.
        Optional.ofNullable(holder).ifPresent(surfaceHolder -> removeSurfaceCallback(surfaceHolder));
    }

    void removeSurfaceCallback(SurfaceHolder holder) {
        holder.removeCallback(surfaceCallback);
    }

    protected void bindSurface(SurfaceHolder holder) {
        Optional.ofNullable(holder).ifPresent(surfaceHolder -> addSurfaceCallback(surfaceHolder));
    }

    void addSurfaceCallback(SurfaceHolder holder) {
        holder.addCallback(surfaceCallback);
    }

    @Override
    public MediaItem getMediaItem() {
        return media;
    }

    @Override
    public void setMedia(MediaItem file) {
        media = file;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public String getName() {
        // Returns an empty name when no media is set; getUrl reuses this, which is what play
        // compares against.
        return media != null ? media.url : "";
    }

    protected void setState(int newState) {
        LOG.debug("setStateChanged(newState: " + newState + ")");
        // A repeated value does nothing, not even emit. States 1, 5 and 14 show the shutter,
        // states 2 and 8 hide it, and any other state leaves it as it is.
        if (state != newState) {
            state = newState;
            stateSubject.onNext(new PlayerEvent(newState));
            switch (state) {
                case 1:
                case 5:
                case 14:
                    showShutter();
                    break;
                case 2:
                case 8:
                    hideShutter();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Searches MediaPlayer's fields by reflection for a public static final field whose name
     * starts with MEDIA_ERROR and whose int value equals code, and returns the first such name, or
     * "no error" if none matches. getInt ignores its argument for static fields. A null code
     * throws inside the try for each candidate, so the result is then "no error".
     */
    protected static String getMediaErrorName(Object player, Integer code) {
        for (Field field : MediaPlayer.class.getDeclaredFields()) {
            field.setAccessible(true);
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) && Modifier.isPublic(mod) && Modifier.isFinal(mod) && field.getName().startsWith("MEDIA_ERROR")) {
                try {
                    if (field.getInt(player) == code.intValue()) {
                        return field.getName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "no error";
    }

    @Override
    public void play(MediaItem file) {
        LOG.debug("Play()");
        showShutter();
        // An empty URL or the blocked marker falls through with the shutter still shown and no
        // state change.
        if (!file.url.isEmpty() && !file.url.equals("http://blocked")) {
            // Asking for the URL that is already playing returns early without restarting.
            if (file.url.equals(getUrl()) && isPlaying()) {
                LOG.warn("Already have this URL");
                // No state change follows to hide the shutter shown above.
                hideShutter();
                return;
            }
            String src = file.url;
            if (src.equals("http://")) {
                LOG.debug("rewriting empty URL");
                src = getUrl();
            }
            media = file;
            // Resets the state before rewriting, so a later state 0 from the engine is not
            // re-emitted.
            setState(0);
            AppBootstrap bootstrap = AppBootstrap.getInstance();
            Profile profile = bootstrap.getProfile();
            Boolean useUdpxy = profile.getUdpxyEnabled();
            String udpxyEndpoint = profile.getUdpxyUrl();
            // media is now the caller's object, so setUrl rewrites file.url in place. A false
            // result means the URL was empty, and then stop runs instead of start.
            boolean isEmpty = !setUrl(src, useUdpxy.booleanValue(), udpxyEndpoint);
            try {
                if (isEmpty) {
                    LOG.error("Skipping empty media URL");
                    stop();
                } else {
                    start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean setUrl(String url, boolean useUdpxy, String udpxyListenAddress) {
        // Empty input returns false and leaves media untouched. Otherwise the URL is rewritten by
        // kind, stored in media together with the udpxy settings, and true is returned.
        String proto = "";
        boolean result = false;
        LOG.debug("URL = " + url + ", udpxy = " + useUdpxy + ", proto = " + media.protocol);
        if (url.isEmpty()) {
            LOG.debug("Url is empty");
        } else {
            if (url.startsWith("/")) {
                url = "file://" + url.replace("//", "/").replace("/media/USB-pseudo-1", Environment.getExternalStorageDirectory().getAbsolutePath());
                prepared = false;
            } else {
                prepared = false;
                int m = url.indexOf("://");
                if (m >= 0) {
                    proto = url.substring(0, m);
                }
                LOG.debug("setURL: " + url);
                // This branch takes every non-udp, non-rtp URL, and all URLs when udpxy is on. A
                // udp or rtp URL with udpxy off goes to the multicast branch instead.
                if (useUdpxy || (!proto.equals("udp") && !proto.equals("rtp"))) {
                    String overwriteStreamProtocolValue = AppBootstrap.getInstance().getProfile().getOverwriteStreamProtocol();
                    LOG.debug("overWriteStreamProtocolValue: " + overwriteStreamProtocolValue);
                    if (!(overwriteStreamProtocolValue.equals("0") || overwriteStreamProtocolValue.isEmpty())) {
                        url = url.replaceAll("(udp|rtp)://", overwriteStreamProtocolValue + "://");
                    }
                    if (proto.equals("udp")) {
                        String url2 = url.replace("udp://", udpxyListenAddress + "/udp/");
                        LOG.debug("Rewriting URL (udp) for UDPXY: " + url + " -> " + url2);
                        url = url2;
                    } else if (proto.equals("rtp")) {
                        String url2 = url.replace("rtp://", udpxyListenAddress + "/rtp/");
                        LOG.debug("Rewriting URL (rtp) for UDPXY: " + url + " -> " + url2);
                        url = url2;
                    }
                } else {
                    NetUtils.acquireMulticastLock();
                    if (url.charAt(url.indexOf("//") + 2) != '@') {
                        url = url.replace("//", "//@");
                        LOG.debug("Inserted @ char into url -> " + url);
                    }
                }
            }
            media.url = url;
            media.useUdpxy = useUdpxy;
            media.udpxyAddress = udpxyListenAddress;
            LOG.debug("file metadata: url: " + media.url);
            result = true;
        }
        return result;
    }

    @Override
    public boolean isFullScreen() {
        LOG.debug("isFullScreen(): returns " + playerState.toString());
        return playerState.fullScreen;
    }

    @Override
    public void setVideoBounds(int width, int height, int left, int top) {
        // Leaving full screen first makes release3 do nothing, so only this call's window layout
        // applies.
        setFullScreen(false);
        updateVideoSize(width, height, left, top);
    }

    @Override
    public void setFullScreen2(boolean value) {
        LOG.debug("setFullScreen(" + value + ")");
        playerState.fullScreen = value;
        // Full screen is laid out at once (the page's SetPIG), not only on the next size change.
        release3();
    }

    @Override
    public void release3() {
        // Re-lays out only in full screen, from the stored video size at origin 0,0; a stored zero
        // size is then rejected by updateVideoSize.
        if (isFullScreen()) {
            updateVideoSize(playerState.videoWidth, playerState.videoHeight, 0, 0);
        }
    }

    @Override
    public void updateVideoSize(int videoWidth, int videoHeight, int x, int y) {
        LOG.debug("updateVideoSize(width=" + videoWidth + ", height=" + videoHeight + ", x=" + x + ", y=" + y + ")");
        // Only a zero product is rejected; negative sizes are not rejected here.
        if (videoWidth * videoHeight == 0) {
            Log.w(TAG, "Incorrect video size(" + videoWidth + ", " + videoHeight + ")");
            return;
        }
        try {
            Browser surface = WindowManager2.getInstance().getWebView();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surface.getLayoutParams();
            // This works on the stored video size, not the arguments. It is swapped to landscape,
            // and any unset side is then taken from the arguments.
            if (playerState.videoWidth < playerState.videoHeight) {
                int tw = playerState.videoWidth;
                playerState.videoWidth = playerState.videoHeight;
                playerState.videoHeight = tw;
            }
            if (playerState.videoHeight <= 0) {
                playerState.videoHeight = videoHeight;
            }
            if (playerState.videoWidth <= 0) {
                playerState.videoWidth = videoWidth;
            }
            if (displayMetrics != null) {
                LOG.debug("DISPLAY: w:" + displayMetrics.widthPixels + ", h:" + displayMetrics.heightPixels);
                if (playerState.fullScreen) {
                    playerState.viewWidth = displayMetrics.widthPixels;
                    playerState.viewHeight = displayMetrics.heightPixels;
                    playerState.viewLeft = 0;
                    playerState.viewTop = 0;
                } else {
                    // Page coordinates are on a 1920x1080 grid, scaled by the smaller of the two
                    // factors so the aspect is kept. On a 960x540 display, for example, the factor
                    // is 0.5, and x=100, y=50, 640x360 gives an offset of 50,25 from the web
                    // view's margins and a size of 320x180.
                    double xNorm = ((double) displayMetrics.widthPixels) / 1920.0d;
                    double yNorm = ((double) displayMetrics.heightPixels) / 1080.0d;
                    if (yNorm >= xNorm) {
                        yNorm = xNorm;
                    }
                    playerState.viewTop = lp.topMargin + Double.valueOf(((double) y) * yNorm).intValue();
                    playerState.viewLeft = lp.leftMargin + Double.valueOf(((double) x) * yNorm).intValue();
                    playerState.viewWidth = Double.valueOf(((double) videoWidth) * yNorm).intValue();
                    playerState.viewHeight = Double.valueOf(yNorm * ((double) videoHeight)).intValue();
                }
                // The layout views are touched only on the UI thread.
                activity.runOnUiThread(() -> refreshVideoView(surface));
            }
        } catch (WebViewNotFoundException e) {
            e.printStackTrace();
        }
    }

    void refreshVideoView(Browser surface) {
        // This already runs on the UI thread, so the runOnUiThread inside changeSurfaceSize
        // executes immediately. The surface params are therefore set before the parent's params.
        changeSurfaceSize();
        updateParentView();
        surface.invalidate();
    }

    @Override
    public void updateParentView() {
        LOG.debug("updateParentView");
        if (surfaceView != null) {
            // The surface's parent must be a FrameLayout with FrameLayout params, or these casts
            // throw.
            FrameLayout wrapper = (FrameLayout) surfaceView.getParent();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) wrapper.getLayoutParams();
            params.leftMargin = playerState.viewLeft;
            params.topMargin = playerState.viewTop;
            params.width = playerState.viewWidth;
            params.height = playerState.viewHeight;
            wrapper.setLayoutParams(params);
        }
    }

    @Override
    public void changeSurfaceSize() {
        LOG.debug("changeSurfaceSize()");
        // Does nothing before init has found the surface view. It also returns early while either
        // the view area or the video area is zero.
        if (surfaceView != null) {
            double dw = (double) playerState.viewWidth;
            double dh = (double) playerState.viewHeight;
            if ((dw * dh == 0.0d) || playerState.videoWidth * playerState.videoHeight == 0) {
                LOG.warn("dw:" + dw + ", dh: " + dh + ", mVideoWidth: " + playerState.videoWidth + ", mVideoHeight:" + playerState.videoHeight);
                return;
            }
            // When unset, the visible size defaults to the full decoded size and the sample aspect
            // ratio defaults to 1:1.
            if (playerState.videoVisibleWidth == 0 || playerState.videoVisibleHeight == 0) {
                playerState.videoVisibleWidth = playerState.videoWidth;
                playerState.videoVisibleHeight = playerState.videoHeight;
            }
            if (playerState.sarNum == 0 || playerState.sarDen == 0) {
                playerState.sarNum = 1;
                playerState.sarDen = 1;
            }
            LOG.debug("mSarNum:" + playerState.sarNum + ", mSarDen:" + playerState.sarDen);
            // The display aspect is the sample ratio times the visible width, over the visible
            // height. For example, 640x480 at 1:1 gives 1.333.
            double sar = (double) playerState.sarNum / playerState.sarDen;
            double rawVideoWidth;
            double displayAspectRatio;
            if (sar == 1.0d) {
                rawVideoWidth = playerState.videoVisibleWidth;
                displayAspectRatio = (double) playerState.videoVisibleWidth / playerState.videoVisibleHeight;
            } else {
                rawVideoWidth = sar * playerState.videoVisibleWidth;
                displayAspectRatio = rawVideoWidth / playerState.videoVisibleHeight;
            }
            double viewAspectRatio = dw / dh;
            // Start from the full view area; the size method below shrinks one side
            double wRatio = dw;
            double hRatio = dh;
            LOG.debug("Current size method:" + playerState.aspectRatio);
            // Modes: 0 fits the whole picture inside the view, 1 fills the width, 2 fills the
            // height, 3 and any unknown value stretch to the view, 4 and 5 fit a 16:9 or 4:3 box,
            // and 6 uses the picture's own size. For example, in mode 0 a 1920x1080 view (1.778)
            // and a display aspect of 1.333 give 1440x1080.
            switch (playerState.aspectRatio) {
                case 0:
                    if (viewAspectRatio < displayAspectRatio) {
                        hRatio = dw / displayAspectRatio;
                        break;
                    }
                    wRatio = hRatio * displayAspectRatio;
                    break;
                case 1:
                    hRatio = dw / displayAspectRatio;
                    break;
                case 2:
                    wRatio = hRatio * displayAspectRatio;
                    break;
                case 3:
                    break;
                case 4:
                    // For example, a 1440x1080 view (1.333) is narrower than 16:9, so the height
                    // becomes 1440 / 1.778 = 810 and the top margin (1080 - 810) / 2 = 135.
                    if (viewAspectRatio < 1.7777777777777777d) {
                        hRatio = dw / 1.7777777777777777d;
                        break;
                    }
                    wRatio = 1.7777777777777777d * hRatio;
                    break;
                case 5:
                    if (viewAspectRatio < 1.3333333333333333d) {
                        hRatio = dw / 1.3333333333333333d;
                        break;
                    }
                    wRatio = 1.3333333333333333d * hRatio;
                    break;
                case 6:
                    hRatio = (double) playerState.videoVisibleHeight;
                    wRatio = rawVideoWidth;
                    break;
                default:
                    break;
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
            // These scales equal the ratios used in the size lines below, so they cancel, and the
            // final size is wRatio by hRatio, truncated.
            double wScale = (double) playerState.videoWidth / playerState.videoVisibleWidth;
            double hScale = (double) playerState.videoHeight / playerState.videoVisibleHeight;
            LOG.debug("wScale = " + wScale + ", hScale = " + hScale);
            // The margins centre the picture. For 1440 wide in a 1920 view the left margin is 240.
            // A margin goes negative when the chosen size exceeds the view, as modes 1, 2 and 6
            // can produce, which centres the overflow.
            int leftMargin = Double.valueOf((dw - wRatio) / 2.0d).intValue();
            int topMargin = Double.valueOf((dh - hRatio) / 2.0d).intValue();
            LOG.debug("margins (left: " + leftMargin + ", top: " + topMargin + ")");
            lp.width = Double.valueOf(wRatio * playerState.videoWidth / playerState.videoVisibleWidth / wScale).intValue();
            lp.height = Double.valueOf(hRatio * playerState.videoHeight / playerState.videoVisibleHeight / hScale).intValue();
            lp.leftMargin = leftMargin;
            lp.topMargin = topMargin;
            LOG.debug("size(w: " + lp.width + ", h: " + lp.height + ")");
            // The buffer is set to the visible video size, while the view params scale it for
            // display.
            if (surfaceHolder.getSurface() != null) {
                LOG.debug("mSurfaceHolder.setFixedSize(" + playerState.videoVisibleWidth + "x" + playerState.videoVisibleHeight + ")");
                surfaceHolder.setFixedSize(playerState.videoVisibleWidth, playerState.videoVisibleHeight);
            }
            activity.runOnUiThread(() -> applyLayoutParams(lp));
        }
    }

    void applyLayoutParams(FrameLayout.LayoutParams params) {
        surfaceView.setLayoutParams(params);
    }

    @Override
    public void setChromaKeyEnabled(boolean enabled) {
        LOG.debug("stub: setEnableChromaKey(" + enabled + ")");
    }

    @Override
    public boolean isOnFront() {
        LOG.debug("isOnFront: " + onFront);
        return onFront;
    }

    @Override
    public void setOnFront(boolean onFront) {
        LOG.debug("setOnFront: " + onFront);
        this.onFront = onFront;
    }

    @Override
    public void cycleAudioTrack(int offset) {
        try {
            // The try covers only exceptions thrown while building and subscribing; the work runs
            // in the subscriber once the filtered list arrives.
            TrackInfo tr = getSelectedAudioTrack();
            getAudioTracks().filter(AudioTrackFilter.getInstance()).toList().subscribe(tracks -> applyAudioTrackOffset(tr, offset, tracks));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the selected track by id and moves by offset. Leaving either end wraps to the opposite
     * end, not by the remainder: with 3 tracks, index 2 plus 1 gives 0, and index 0 minus 1 gives
     * 2. If the selected id is missing from the list, nothing happens.
     */
    void applyAudioTrackOffset(TrackInfo tr, int offset, List tracks) throws Exception {
        int current = 0;
        int i = 0;
        while (i < tracks.size()) {
            if (((TrackInfo) tracks.get(i)).getId() != tr.getId()) {
                i++;
            } else {
                current = i + offset;
                if (current < 0) {
                    current = tracks.size() - 1;
                }
                if (current >= tracks.size()) {
                    current = 0;
                }
                LOG.debug("Selecting audio id: " + current);
                TrackInfo selectedTr = (TrackInfo) tracks.get(current);
                selectAudioTrack(selectedTr.getId());
                showMessage(activity.getString(R.string.msg_audio_lang_changed) + selectedTr.getName(), 3000L);
                return;
            }
        }
    }

    @Override
    public void cycleSubtitleTrack(int offset) {
        TrackInfo trackToDeselect = getSelectedSubtitleTrack();
        getSubtitleTracks().filter(SubtitleTrackFilter.getInstance()).toList().toObservable().subscribe(
                tracks -> applySubtitleTrackOffset(trackToDeselect, offset, tracks),
                SubtitleTracksErrorHandler.getInstance());
    }

    /**
     * Uses the same lookup and wrap rule as the audio version, but it selects a subtitle track and
     * shows the subtitle message.
     */
    void applySubtitleTrackOffset(TrackInfo tr, int offset, List tracks) throws Exception {
        int current = 0;
        int i = 0;
        while (i < tracks.size()) {
            if (((TrackInfo) tracks.get(i)).getId() != tr.getId()) {
                i++;
            } else {
                current = i + offset;
                if (current < 0) {
                    current = tracks.size() - 1;
                }
                if (current >= tracks.size()) {
                    current = 0;
                }
                LOG.debug("Selecting subtitle id: " + current);
                TrackInfo selectedTr = (TrackInfo) tracks.get(current);
                selectSubtitleTrack(selectedTr.getId());
                showMessage(getActivity().getString(R.string.msg_subtitle_changed) + selectedTr.getName(), 3000L);
                return;
            }
        }
    }

    @Override
    public void showMessage(String message, long duration) {
    }

    @Override
    public VideoInfo getVideoInfo() {
        return playerState;
    }

    @Override
    public void setPlayerState(VideoInfo playerInfo) {
        playerState = playerInfo;
        LOG.debug("Player state: " + playerInfo.toString());
    }

    @Override
    public void makeCurrent() {
        presenter.setCurrentPlayer(this);
    }

    @Override
    public PublishSubject<PlayerEvent> getPlayerState() {
        return stateSubject;
    }

    protected void showShutter() {
        Log.d(TAG, "showShutter()");
        activity.runOnUiThread(this::showShutterView);
    }

    void showShutterView() {
        shutterView.setVisibility(View.VISIBLE);
    }

    protected void hideShutter() {
        Log.d(TAG, "hideShutter()");
        activity.runOnUiThread(this::hideShutterView);
    }

    void hideShutterView() {
        shutterView.setVisibility(View.GONE);
    }

    @Override
    public void setAudioLanguage(String id, String name) {
        Log.d(TAG, "setAudioLanguage(" + id + ", " + name + ")");
        getVideoInfo().audioLanguageCode = id;
        getVideoInfo().audioLanguageName = name;
    }

    @Override
    public void setSubtitlesLanguage(String id, String name) {
        Log.d(TAG, "setSubtitlesLanguage(" + id + ", " + name + ")");
        getVideoInfo().subtitlesLanguageCode = id;
        getVideoInfo().subtitlesLanguageName = name;
    }

    public void selectAudioLanguage(String id, String name) {
        LOG.info("selectAudioLanguage(" + id + ", " + name + ")");
        // Hands on to the hook selectAudioLanguage2, which does nothing unless an engine overrides
        // it.
        selectAudioLanguage2(id, name);
    }

    @Override
    public void enableSubtitles(boolean isSubtitlesEnabled) {
        LOG.info("enableSubtitles(" + isSubtitlesEnabled + ")");
        if (isSubtitlesEnabled) {
            VideoInfo info = getVideoInfo();
            selectAudioLanguage(info.subtitlesLanguageCode, info.subtitlesLanguageCode);
            return;
        }
        selectAudioLanguage(null, null);
    }

    @Override
    public void stop() {
        stop2();
    }

    @Override
    public void start() throws UnknownException {
        start2();
    }

    @Override
    public void pause() {
        stop3();
    }

    @Override
    public void resume() {
        onResume();
    }

    @Override
    public void destroy() {
        release();
    }

    /**
     * A reset stops playback, as stop2 does.
     */
    @Override
    public void reset() {
        stop2();
        reset2();
    }

    public String getUrl() {
        return getName();
    }

    public boolean isPlaying() {
        return isPlaying2();
    }

    public void setFullScreen(boolean value) {
        setFullScreen2(value);
    }

    public void refreshVideoSize() {
        release3();
    }

    protected void releaseSurface() {
        pause2();
    }

    @Override
    public void selectAudioTrack(int id) {
        setAudioTrack(id);
    }

    @Override
    public void selectSubtitleTrack(int id) {
        setSubtitleTrack(id);
    }

    @Override
    public void changeAudioTrack(int offset) {
        cycleAudioTrack(offset);
    }

    @Override
    public void changeSubtitle(int offset) {
        cycleSubtitleTrack(offset);
    }

    /**
     * Ready means shown full screen.
     */
    @Override
    public boolean isReady() {
        return isFullScreen();
    }

    /**
     * True while the player is not on front.
     */
    @Override
    public boolean hasError() {
        return !isOnFront();
    }

    @Override
    public void release2() {
        onStop();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
        // Resuming runs the engine's start hook before restoring its display.
        onStart();
        resumeDisplay();
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void setUrl(String url) {
        // Reuses the current media's udpxy choice and address, so media must already exist.
        setUrl(url, media.useUdpxy, media.udpxyAddress);
    }

    @Override
    public void setSpeed(int speed) {
        setSpeed2(speed);
    }

    @Override
    public void setVolume(int vol) {
        setVolume2(vol);
    }

    @Override
    public int getVolume() {
        // Always reports 0 here; no volume is tracked.
        return 0;
    }

    @Override
    public void toggleMute() {
    }

    @Override
    public int getBufferedPercent() {
        // Ends at 0 unless an engine overrides one link of the chain below.
        return getPlaybackState();
    }

    @Override
    public void setSubtitleDelay(int delay) {
    }

    @Override
    public void setSubtitlesEncoding(String encoding) {
        setSubtitlesEncoding2(encoding);
    }

    /*
     * The engines' own names for jobs of the contract. Each contract method above hands on to the
     * engine's name, and the defaults here keep the behaviour of an engine that has none.
     */

    @Override
    public void setSurface(Surface surface, Activity activity) {
        setVideoSurface(surface, activity);
    }

    /**
     * A no-op by default: an engine without surface handling ignores the new surface.
     */
    public void setVideoSurface(Surface surface, Activity activity) {
    }

    @Override
    public void seekTo(long position) {
        seek(position);
    }

    /**
     * Seeking does nothing unless an engine overrides it.
     */
    public void seek(long position) {
    }

    @Override
    public void setSubtitleTrack(int index) {
        setSpuTrack(index);
    }

    public void setSpuTrack(int index) {
    }

    /**
     * The engines log "getSpeed(): 1" here: the contract's getVideoWidth is the speed query.
     */
    @Override
    public int getVideoWidth() {
        return getSpeed();
    }

    public int getSpeed() {
        // The default is normal speed 1, which getVideoWidth therefore reports.
        return 1;
    }

    @Override
    public int getVideoHeight() {
        // Always reports 0 here.
        return 0;
    }

    /**
     * getBufferedPercent hands on to getPlaybackState (exo), then getBufferedPercentage
     * (ExoPlayer 1 wrapper), then getBufferPercentage (ijk).
     */
    public int getPlaybackState() {
        return getBufferedPercentage();
    }

    public int getBufferedPercentage() {
        return getBufferPercentage();
    }

    public int getBufferPercentage() {
        return 0;
    }

    public void initialize() {
        // Same as init; it exists as the engine-named entry point.
        init();
    }

    protected void showShutter2() {
        showShutter();
    }

    /**
     * The defaults from here to the end of the class do nothing; an engine overrides the ones it
     * supports.
     */
    public void selectAudioLanguage2(String id, String name) {
    }

    public void reset2() {
    }

    public void release4() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void resumeDisplay() {
    }

    public void setSpeed2(int speed) {
    }

    public void setVolume2(int vol) {
    }

    public void setSubtitlesEncoding2(String encoding) {
    }
}
