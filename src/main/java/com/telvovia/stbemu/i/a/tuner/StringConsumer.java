/*
 * Stream Consumer that calls StbApi.putEnvValue with the EnvResult captured at creation and each
 * String element, so every element is handled against that same result object.
 */
package com.telvovia.stbemu.i.a.tuner;


import com.annimon.stream.function.Consumer;

final class StringConsumer implements Consumer {
    private final StbApi api;
    private final StbApi.EnvResult envResult;

    private StringConsumer(StbApi api, StbApi.EnvResult envResult) {
        this.api = api;
        this.envResult = envResult;
    }

    public static Consumer create(StbApi api, StbApi.EnvResult environmentResult) {
        return new StringConsumer(api, environmentResult);
    }

    @Override
    public void accept(Object o) {
        this.api.putEnvValue(this.envResult, (String) o);
    }
}
