package com.telvovia.stbemu.playback;

final class SelectedAudioTrackUnwrapper implements com.annimon.stream.function.Supplier {

    private static final SelectedAudioTrackUnwrapper INSTANCE = new SelectedAudioTrackUnwrapper();

    private SelectedAudioTrackUnwrapper() {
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
