/*
 * Android service that keeps scheduled tasks per profile in one static map and persists them in
 * each profile's tasks data. On creation it injects dependencies, rebuilds the map from storage,
 * then schedules every task; on destruction it writes all sets back. addTask stores, schedules and
 * saves a task in one call. The static query methods read the same map and fall back to empty
 * results for unknown profiles. Each set is stored as Base64 text of its Java-serialized form.
 */
package com.telvovia.stbemu.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.setup.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;

public class TaskSchedulerService extends Service {

    private static final Logger logger = Logger.getLogger(TaskSchedulerService.class);

    /**
     * Keyed by profile id and shared by the service instance and every static method; only
     * restoreTasks and addTask put entries into it.
     */
    private static final HashMap<Long, HashSet<Task>> tasksByProfile =
            new HashMap<>();

    protected DatabaseAccess profileManager;

    public TaskSchedulerService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses any client that tries to bind.
        return null;
    }

    @Override
    public void onCreate() {
        logger.debug("Service created");
        App.getAppComponent().inject(this);

        // Restoring must come first, because scheduleAll walks the map, which is empty until
        // restoreTasks fills it.
        restoreTasks();
        scheduleAll();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.info("Received start id " + startId + ": " + intent);
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and reschedules the stored tasks.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        logger.debug("Service destroyed");
        saveTasks();
    }

    private synchronized void scheduleAll() {
        logger.debug("scheduleAll()");

        Stream.of(tasksByProfile.entrySet())
                .map(EntryValueFunction.getInstance())
                .flatMap(SetToObservableFunction.getInstance())
                .filter(NonNullTaskPredicate.getInstance())
                .forEach(TaskScheduleConsumer.getInstance());

        logger.debug("All tasks scheduled");
    }

    public static Task addTask(Long profileId, Task task) {
        // A profile's set is created when its first task is added.
        HashSet<Task> tasks = tasksByProfile.get(profileId);
        if (tasks == null) {
            tasks = new HashSet<>();
            tasksByProfile.put(profileId, tasks);
        }
        tasks.add(task);
        // Scheduling happens before saving, so any state the schedule call sets, such as finished
        // for an expired recording, is what gets stored.
        task.schedule();

        // This saves the sets of every listed profile, not only the one that changed.
        saveTasks();

        return task;
    }

    public static void saveTasks() {
        logger.debug("Saving tasks");

        Stream.of(App.getAppFacade().listAll(Profile.class))
                .forEach(ProfileSaveConsumer.getInstance());
    }

    static void saveTasksForProfile(Profile profile) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;

        try {
            oos = new ObjectOutputStream(baos);
            // A profile without a set writes a serialized null.
            oos.writeObject(tasksByProfile.get(profile.getId()));

            // Flag 0 is Base64.DEFAULT, the same flag that restoreTasks decodes with.
            String encryptedValue = new String(Base64.encode(baos.toByteArray(), 0));
            profile.setTasksData(encryptedValue);
            profile.save();
            logger.debug("DATA: " + profile.getTasksData());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        logger.debug("Tasks for profile " + profile + " have been saved.");
    }

    private static void restoreTasks() {
        logger.debug("Restoring tasks");

        // Clearing first drops the sets of profiles that are no longer listed, since only listed
        // profiles are put back.
        tasksByProfile.clear();

        for (Profile profile : App.getAppFacade().listAll(Profile.class)) {
            String encryptedValue = profile.getTasksData();
            ObjectInputStream bois = null;

            try {
                bois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encryptedValue, 0)));
                tasksByProfile.put(profile.getId(), (HashSet<Task>) bois.readObject());
            } catch (IOException | ClassNotFoundException | IllegalArgumentException | NullPointerException e) {
                logger.debug("Tasks for profile " + profile + " are broken. Saving empty values.");
                tasksByProfile.put(profile.getId(), new HashSet<Task>());

                saveTasksForProfile(profile);
            } finally {
                if (bois != null) {
                    try {
                        bois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        logger.debug("All tasks restored");
    }

    public static HashSet<? extends Task> getTasks(Long profileId) {
        // Returns the stored set itself, so callers see later changes; an unknown profile gets a
        // fresh empty set that is not put into the map.
        return Optional.ofNullable(tasksByProfile.get(profileId)).orElse(new HashSet<Task>());
    }

    public static int getTaskCount(Long profileId) {
        // A profile with no stored set counts as 0 tasks.
        return (Integer) Optional.ofNullable(tasksByProfile.get(profileId))
                .map(SetSizeFunction.getInstance())
                .orElse(0);
    }

    public static int getNextTaskId(Long profileId) {
        logger.debug("getMaxId(" + profileId + ")");

        // For ids 3, 7 and 5 the maximum is 7 and the method returns 8; a profile with no set
        // yields 0 and so returns 1.
        final int maxId = (Integer) Optional.ofNullable(tasksByProfile.get(profileId))
                .map(MaxTaskIdFunction.getInstance())
                .orElse(0);

        logger.debug("Max task ID is " + maxId + ". Returning the next value: " + (maxId + 1));
        return maxId + 1;
    }

    static int compareIds(final int one, final int two) {
        // Three-way compare without subtraction, so extreme values cannot overflow: compareIds(2,
        // 5) is -1, and equal ids give 0.
        return one < two ? -1 : (one == two) ? 0 : 1;
    }
}
