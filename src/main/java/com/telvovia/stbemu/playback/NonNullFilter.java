package com.telvovia.stbemu.playback;

final class NonNullFilter implements com.annimon.stream.function.Predicate {

    private static final NonNullFilter INSTANCE = new NonNullFilter();

    private NonNullFilter() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
