package com.telvovia.stbemu.playback;

final class SelectedSubtitleUnwrapper implements com.annimon.stream.function.Supplier {

    private static final SelectedSubtitleUnwrapper INSTANCE = new SelectedSubtitleUnwrapper();

    private SelectedSubtitleUnwrapper() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    /**
     * No player is held, so no track is selected.
     */
    @Override
    public Object get() {
        return null;
    }
}
