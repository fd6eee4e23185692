package com.telvovia.stbemu.i.a.tuner;


import org.json.JSONArray;

import b.b.d.d_2;
import com.telvovia.stbemu.player.TrackInfo;

/**
 * Appends each TrackInfo into the JSONArray passed at creation. That array is changed in place, so
 * the caller sees every append.
 */
final class JsonArrayReceiver implements d_2 {
    private final JSONArray array;

    private JsonArrayReceiver(JSONArray array) {
        this.array = array;
    }

    public static d_2 create(JSONArray array) {
        return new JsonArrayReceiver(array);
    }

    @Override
    public void a(Object o) throws Exception {
        StbApi.appendTrack(this.array, (TrackInfo) o);
    }
}
