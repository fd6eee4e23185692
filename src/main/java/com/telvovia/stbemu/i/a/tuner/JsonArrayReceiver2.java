/*
 * RxJava Consumer that passes each received TrackInfo, together with the JSONArray captured at
 * creation, to StbApi.appendTrackEntry, so every emitted track is handled against that same array.
 */
package com.telvovia.stbemu.i.a.tuner;


import org.json.JSONArray;

import io.reactivex.functions.Consumer;
import com.telvovia.stbemu.player.TrackInfo;

final class JsonArrayReceiver2 implements Consumer {
    private final JSONArray array;

    private JsonArrayReceiver2(JSONArray array) {
        this.array = array;
    }

    public static Consumer create(JSONArray array) {
        return new JsonArrayReceiver2(array);
    }

    @Override
    public void accept(Object o) throws Exception {
        StbApi.appendTrackEntry(this.array, (TrackInfo) o);
    }
}
