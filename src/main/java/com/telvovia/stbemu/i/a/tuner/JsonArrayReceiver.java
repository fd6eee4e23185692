/*
 * RxJava Consumer that passes each received TrackInfo, together with the JSONArray captured at
 * creation, to StbApi.appendTrack, so every emitted track is handled against that same array.
 */
package com.telvovia.stbemu.i.a.tuner;


import org.json.JSONArray;

import io.reactivex.functions.Consumer;
import com.telvovia.stbemu.player.TrackInfo;

final class JsonArrayReceiver implements Consumer {
    private final JSONArray array;

    private JsonArrayReceiver(JSONArray array) {
        this.array = array;
    }

    public static Consumer create(JSONArray array) {
        return new JsonArrayReceiver(array);
    }

    @Override
    public void accept(Object o) throws Exception {
        StbApi.appendTrack(this.array, (TrackInfo) o);
    }
}
