package com.telvovia.stbemu.services;

import com.telvovia.stbemu.database.Profile;

final class ProfileSaveConsumer implements com.annimon.stream.function.Consumer {
    private static final ProfileSaveConsumer INSTANCE = new ProfileSaveConsumer();

    private ProfileSaveConsumer() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        TaskSchedulerService.saveTasksForProfile((Profile) obj);
    }
}
