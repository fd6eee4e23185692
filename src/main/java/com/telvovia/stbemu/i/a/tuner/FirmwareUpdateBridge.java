/*
 * Emulates a firmware update API for page scripts. startCheck fetches an image header in the
 * background and fills imageInfo; the getImage*Str calls read it back; startUpdate copies it into
 * the profile; and repeated getPercents calls advance a fake progress counter to 100. The fields
 * state, status and percentDone are shared across these calls, getStatusStr and getStatus report
 * them, and the fetch task writes status and imageInfo from its own thread. startUpdate copies
 * values only after a check has found all three header lines.
 */
package com.telvovia.stbemu.i.a.tuner;

import android.os.AsyncTask;
import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.interop.js.bridge.ApiEntry;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.web.Browser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * JavaScript bridge emulating the firmware update API.
 * <p>
 * Most methods pretend to work, but, actually, don't
 */
public class FirmwareUpdateBridge extends ApiEntry {

    private static final Logger LOG = Logger.getLogger(FirmwareUpdateBridge.class);

    /**
     * Fake progress. startUpdate sets it to 20 and each getPercents call adds 20 until it reaches
     * 100; starting from 0 or 20, the steps always land exactly on 100.
     */
    int percentDone = 0;
    /**
     * 0 before any check. 2 after startCheck, until getStatusStr reports the finished check once.
     * 1 during the update phase.
     */
    int state = 0;
    /**
     * Declared volatile because the fetch task writes it on a background thread while script calls
     * read it.
     */
    volatile int status = 21;

    /**
     * Filled by the fetch task. Each field stays null until its header line is read, and nothing
     * here clears the fields between checks, so a later check that lacks a line keeps the earlier
     * value.
     */
    ImageInfo imageInfo = new ImageInfo();

    public FirmwareUpdateBridge(BridgeHost bridgeHost, Browser webView) {
        super(bridgeHost, webView);
    }

    public void log(String data) {
        LOG.info(data);
    }

    @JavascriptInterface
    public String getStatusStr() {
        String result = "";

        // idle
        if (state == 0) {
            result = "";
        }
        else if (state == 2) {
            result = "File check finished";
            // The check is reported only once; the next call falls into the state 1 branch.
            state  = 1;
        }
        else if (state == 1) {
            // A percentDone outside 0..100 matches no branch and leaves the empty string.
            if (percentDone == 0) {
                result = "IDLE";
            }
            else if (percentDone > 0 && percentDone < 100) {
                result = "Updating...";
            }
            else if (percentDone == 100) {
                result = "Finished";
            }
        }

        log("getStatusStr: " + result);

        return result;
    }

    @JavascriptInterface
    public int getStatus() {
        // 23 - downloading, checking image
        // 21 - image check complete
        // 6 - image upgrade in progress
        log("getStatus: " + status);
        return status;
    }

    @JavascriptInterface
    public int getPercents() {
        // Returns the value before the step. After startUpdate, successive calls return 20, 40,
        // 60, 80, 100, 100 and so on.
        int result = percentDone;

        if (percentDone < 100) {
            percentDone += 20;
        }

        // finished: set the final status and notify the UI thread
        if (percentDone == 100) {
            // Once percentDone is 100 it no longer changes, so every later call sets status 16
            // again and posts another ResetRunnable.
            status = 16;
            AppUtils.runOnUiThread(ResetRunnable.getInstance());
        }

        log("getPercents: " + result);

        return result;
    }

    @JavascriptInterface
    public int getActiveBank() {
        // Fixed answers: one flash bank, with bank 0 active.
        log("getActiveBank: " + 0);
        return 0;
    }

    @JavascriptInterface
    public int GetFlashBankCount() {
        log("GetFlashBankCount: " + 1);

        return 1;
    }


    @JavascriptInterface
    public void startCheck(String url) {
        log("startCheck: " + url);

        // State 2 makes the next getStatusStr report the finished check; status 23 holds until the
        // task sets 21 or 27.
        state  = 2;
        status = 23;

        // Runs fetchImageInfo on another thread, so this method returns before any header line is
        // read.
        new ImageInfoFetchTask().execute(url);
    }

    @JavascriptInterface
    public String getImageVersionStr() {
        log("getImageVersionStr: " + imageInfo.version);

        return imageInfo.version;
    }

    @JavascriptInterface
    public String getImageDateStr() {
        log("getImageDateStr: " + imageInfo.date);

        return imageInfo.date;
    }

    @JavascriptInterface
    public String getImageDescStr() {
        log("getImageDescStr: " + imageInfo.description);

        return imageInfo.description;
    }

    @JavascriptInterface
    public void startUpdate(int bankNum, String imageUrl) {
        log("startUpdate: bank=" + bankNum + ", image=" + imageUrl);

        // bankNum and imageUrl are only logged; progress always restarts at 20.
        state  = 1;
        status = 6;

        percentDone = 20;

        // Copies to the profile only when the check found all three header lines; otherwise the
        // profile is left as it was.
        if (imageInfo.version != null && imageInfo.description != null && imageInfo.date != null) {

            AppBootstrap.getInstance();
            LOG.warn("Upgrading MainActivity firmware...");
            profile.setImageVersion(imageInfo.version);
            profile.setImageDescription(imageInfo.description);
            profile.setImageDate(imageInfo.date);

            // Persists the inherited profile through the inherited profileStore.
            profileStore.update(profile);
        }
    }

    @JavascriptInterface
    public void startAutoUpdate(String imageUrl, boolean isCheckAppVersion) {
        log("startAutoUpdate: image=" + imageUrl + ", checkAppVersion=" + isCheckAppVersion);
    }

    @JavascriptInterface
    public void eventProgress() {
        log("eventProgress()");
    }

    @JavascriptInterface
    public void eventStateChanged() {
        log("eventStateChanged()");
    }

    /**
     * Plain holder for the three header values; every field starts as null.
     */
    static class ImageInfo {
        String date, version, description;
    }

    private class ImageInfoFetchTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            return fetchImageInfo(params);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            reportProgress(progress);
        }

        /**
         * Forwards to AsyncTask's own onProgressUpdate, which does nothing by default.
         */
        protected void reportProgress(Integer... progress) {
            super.onProgressUpdate(progress);
        }


        protected String fetchImageInfo(String... param) {
            try {
                status = 23;
                URL url = new URL(param[0]);
                String protocol = url.getProtocol();
                // Only http and https pass; any other scheme throws into the catch below and ends
                // with status 27.
                if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
                    throw new MalformedURLException("Unsupported protocol: " + protocol);
                }
                URLConnection connection = url.openConnection();
                connection.connect();

                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                // closed however the reading ends, so a failed read releases the connection too
                try {
                    String line;

                    while ((line = reader.readLine()) != null) {
                        LOG.debug("line: " + line);

                        // Each value keeps whatever follows its prefix, leading space included:
                        // "Image Version: 1.2" stores " 1.2".
                        if (line.startsWith("Date:")) {
                            imageInfo.date = line.substring("Date:".length());
                        }
                        else if (line.startsWith("Image Version:")) {
                            imageInfo.version = line.substring("Image Version:".length());
                        }
                        else if (line.startsWith("Image Description:")) {
                            imageInfo.description = line.substring("Image Description:".length());
                        }

                        // This is the terminator, we skip image contents
                        if (line.startsWith("Start data...")) {
                            break;
                        }

                    }
                } finally {
                    reader.close();
                }

                LOG.debug("Image info:" + imageInfo.date + "::" + imageInfo.version + "::" + imageInfo.description);

                // Reached only when the header was read without error.
                status = 21;

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including a rejected URL, ends here; fields read before the failure
                // keep their values.
                status = 27;
            }

            // The empty result carries nothing; the outcome is visible only through imageInfo and
            // status.
            return "";
        }
    }
}
