package com.telvovia.stbemu.i.a.tuner;


import org.json.JSONArray;

import b.b.d.d_2;
import com.telvovia.stbemu.player.TrackInfo;

/**
 * Like JsonArrayReceiver, but goes through appendTrackEntry. It still changes the caller's array
 * in place.
 */
final class JsonArrayReceiver2 implements d_2 {
    private final JSONArray array;

    private JsonArrayReceiver2(JSONArray array) {
        this.array = array;
    }

    public static d_2 create(JSONArray array) {
        return new JsonArrayReceiver2(array);
    }

    @Override
    public void a(Object o) throws Exception {
        StbApi.appendTrackEntry(this.array, (TrackInfo) o);
    }
}
