package com.telvovia.stbemu.services;

import com.telvovia.stbemu.database.Profile;

final class ProfileSaveConsumer implements com.a.a.a.b_2 {
    private static final ProfileSaveConsumer INSTANCE = new ProfileSaveConsumer();

    private ProfileSaveConsumer() {
    }

    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object obj) {
        TaskSchedulerService.saveTasksForProfile((Profile) obj);
    }
}
