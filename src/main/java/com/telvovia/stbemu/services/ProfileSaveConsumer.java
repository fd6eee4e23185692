/*
 * Adapter that hands each Profile listed by saveTasks to TaskSchedulerService.saveTasksForProfile,
 * so every stored profile gets its current task set written back.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.Profile;

final class ProfileSaveConsumer implements Consumer {
    private static final ProfileSaveConsumer INSTANCE = new ProfileSaveConsumer();

    private ProfileSaveConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        TaskSchedulerService.saveTasksForProfile((Profile) obj);
    }
}
