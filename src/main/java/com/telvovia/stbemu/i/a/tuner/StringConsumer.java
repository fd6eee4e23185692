package com.telvovia.stbemu.i.a.tuner;


import com.a.a.a.b_2;

/**
 * Every string received is written into the one EnvResult given at creation, through putEnvValue.
 */
final class StringConsumer implements b_2 {
    private final StbApi api;
    private final StbApi.EnvResult envResult;

    private StringConsumer(StbApi api, StbApi.EnvResult envResult) {
        this.api = api;
        this.envResult = envResult;
    }

    public static b_2 create(StbApi api, StbApi.EnvResult environmentResult) {
        return new StringConsumer(api, environmentResult);
    }

    @Override
    public void a(Object o) {
        this.api.putEnvValue(this.envResult, (String) o);
    }
}
