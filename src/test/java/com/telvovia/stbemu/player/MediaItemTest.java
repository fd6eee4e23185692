/*
 * Checks that MediaItem.resolveSourceType keeps a non-zero given type and otherwise sets
 * sourceType from the URL's leading literal, with 0 for one it does not know. It also checks the
 * JSON that toString writes.
 */
package com.telvovia.stbemu.player;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class MediaItemTest {

    @Test
    public void sourceTypeGivenIsKeptAndUnknownUrlIsZero() {
        MediaItem given = new MediaItem("udp://", 0L, 5);
        given.resolveSourceType();
        assertEquals(5, (int) given.sourceType);

        MediaItem rtsp = new MediaItem("rtsp://", 0L, 0);
        rtsp.resolveSourceType();
        assertEquals(4, (int) rtsp.sourceType);

        MediaItem unknown = new MediaItem("ftp://", 0L, 0);
        unknown.resolveSourceType();
        assertEquals(0, (int) unknown.sourceType);
    }

    @Test
    public void urlBeginningWithALiteralTakesItsType() {
        String[] urls = {"/media/UPnP/Server/film.mkv", "smb://nas/share/a.ts", "/media/USB-1234/a.ts", "/sdcard/a.ts",
                "udp://@239.0.0.1:1234", "rtsp://127.0.0.1/live"};
        int[] types = {6, 5, 7, 1, 3, 4};
        for (int i = 0; i < urls.length; i++) {
            MediaItem item = new MediaItem(urls[i], 0L, 0);
            item.resolveSourceType();
            // The URL is the failure message, so a broken case names itself.
            assertEquals(urls[i], types[i], (int) item.sourceType);
        }
    }

    @Test
    public void toStringWritesAudioChannelsUnderItsPageName() throws Exception {
        MediaItem item = new MediaItem("http://x/a.ts", 10L, 1);
        item.audioChannels = 2L;
        // audioChannels is written as "nrAudioChannels", and protocol comes out as "auto" for this
        // item.
        JSONObject o = new JSONObject(item.toString());
        assertEquals(2, o.getInt("nrAudioChannels"));
        assertEquals("auto", o.getString("protocol"));
    }
}
