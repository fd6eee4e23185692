/*
 * Describes one playable item by its url and optional metadata, and works out a numeric source
 * type from the url's prefix. resolveSourceType stores that type in sourceType, and toString
 * renders most fields as a JSON object.
 */
package com.telvovia.stbemu.player;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaItem {
    public String url;
    public Long duration;
    public Long startPosition;
    public String title = null;
    public String description = null;
    public Integer sourceType;
    public boolean isStream = false;
    public Long bitrate;
    public String resolution;
    public Long colorDepth;
    public Integer resolutionX;
    public Integer resolutionY;
    public Long sampleFrequency;
    public Long size;
    public URI importUri;
    public Long audioChannels;
    public String mimeType = "";
    public String protocol;
    public boolean useUdpxy;
    public String udpxyAddress;

    /** detectSourceType's literals, each before the shorter ones it begins with ("/"). */
    private static final String[] LITERALS = {"/media/upnp/", "/media/samba/", "smb://", "/media/usb-", "/", "rtp://", "udp://", "rtsp://"};

    /**
     * Boxed fields other than duration and sourceType stay null until set.
     */
    public MediaItem(String url, long duration, int sourceType) {
        this.url = url;
        this.duration = duration;
        this.sourceType = sourceType;
        protocol = "auto";
    }

    public MediaItem() {
        this("", 0L, 0);
    }

    private int detectSourceType() {
        int type = 5;
        if (this.sourceType != 0) {
            type = sourceType;
        } else {
            // url must not be null. The whole lowercased url is compared with each literal, so the
            // result is 0 unless one matches exactly or, below, the url begins with one.
            switch (this.url.toLowerCase()) {
                case "/media/upnp/":
                    type = 6;
                    break;
                case "/media/samba/":
                case "smb://":
                    break;
                case "/media/usb-":
                    type = 7;
                    break;
                case "/":
                    type = 1;
                    break;
                case "rtp://":
                    type = 2;
                    break;
                case "udp://":
                    type = 3;
                    break;
                case "rtsp://":
                    type = 4;
                    break;
                default:
                    type = 0;
                    // A folder's files and a stream's address take the type of their literal.
                    for (String literal : LITERALS) {
                        if (this.url.toLowerCase().startsWith(literal)) {
                            type = new MediaItem(literal, 0L, 0).detectSourceType();
                            break;
                        }
                    }
                    break;
            }
        }
        return type;
    }

    public void resolveSourceType() {
        // Only a sourceType of 0 is replaced by a detected value; any other value comes back
        // unchanged from detectSourceType.
        this.sourceType = this.detectSourceType();
    }

    @Override
    public String toString() {
        // org.json's put drops a key whose value is null, so unset fields are missing rather than
        // null; title, description, isStream, mimeType and the udpxy fields are never written, and
        // startPosition and audioChannels appear as "position" and "nrAudioChannels".
        JSONObject o = new JSONObject();
        try {
            o.put("url", url);
            o.put("duration", duration);
            o.put("position", startPosition);
            o.put("sourceType", sourceType);
            o.put("bitrate", bitrate);
            o.put("colorDepth", colorDepth);
            o.put("resolution", resolution);
            o.put("resolutionX", resolutionX);
            o.put("resolutionY", resolutionY);

            o.put("sampleFrequency", sampleFrequency);
            o.put("size", size);
            o.put("importUri", importUri);
            o.put("nrAudioChannels", audioChannels);
            o.put("protocol", protocol);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o.toString();
    }
}
