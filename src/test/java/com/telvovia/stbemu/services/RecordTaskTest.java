/*
 * Robolectric tests of recording tasks and how the scheduler service restores them from a
 * profile's stored task data. The first test creates the service over empty and malformed data.
 * The second test starts an endless loopback HTTP stream and adds a task whose end time is 1.5 s
 * away. It then checks the task's state, error code and file growth over time. Finally it creates
 * the service again to read the saved task back. The @After hook stops the server when one was
 * started and resets app state.
 */
package com.telvovia.stbemu.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.telvovia.stbemu.Launch;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.setup.AppBootstrap;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A record task copies a live stream from a loopback server into its file from its start to
 * its end time; the profile keeps it, and the scheduler service restores it when created.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTaskTest {

    /**
     * Only the streaming test starts this server, so close checks for null before stopping it with
     * no delay.
     */
    private HttpServer server;

    @After
    public void close() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        Launch.reset();
    }

    @Test
    public void profilesWithNoOrBrokenTaskDataStartWithNoTasks() throws Exception {
        Profile profile = AppBootstrap.getInstance().getProfile();
        // Both null task data and data that is not Base64 must leave the profile with no tasks
        // once the service is created, without failing its creation.
        profile.setTasksData(null);
        profile.save();
        Robolectric.buildService(TaskSchedulerService.class).create();
        assertTrue(TaskSchedulerService.getTasks(profile.getId()).isEmpty());

        profile.setTasksData("not base64 !");
        profile.save();
        Robolectric.buildService(TaskSchedulerService.class).create();
        assertTrue(TaskSchedulerService.getTasks(profile.getId()).isEmpty());
    }

    @Test
    public void streamIsCopiedUntilTheEndTimeAndTheTaskIsRestoredWithItsProfile() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Response length 0 makes the server send chunked data with no set length. The handler
        // writes 1024 zero bytes every 20 ms until a write fails, which happens once the recorder
        // closes the connection.
        server.createContext("/live.ts", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                while (true) {
                    out.write(new byte[1024]);
                    out.flush();
                    Thread.sleep(20);
                }
            } catch (Exception recorderGone) {
                exchange.close();
            }
        });
        // A cached pool gives the endless handler its own thread, so it does not block other
        // exchanges.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();

        Long profileId = AppBootstrap.getInstance().getProfile().getId();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "record.ts");
        RecordTask task = new RecordTask(Task.TaskType.RECORD);
        task.id = 1;
        task.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/live.ts";
        task.fileName = file.getPath();
        task.startTime = new Date();
        // The end time is 1.5 s after the start. The test waits 2.5 s before checking, which
        // leaves one second of slack.
        task.endTime = new Date(System.currentTimeMillis() + 1500);

        TaskSchedulerService.addTask(profileId, task);
        // The start time is now, so addTask starts the task at once; the raw state codes expected
        // before and after the end time are 2 and 4.
        assertEquals(2, task.state);
        Thread.sleep(2500);
        assertEquals(4, task.state);
        assertEquals(0, task.errorCode);
        long size = file.length();
        assertTrue(size > 0);
        // The size must not change over another 300 ms while the server keeps sending, which shows
        // copying stopped at the end time.
        Thread.sleep(300);
        assertEquals("copying ends at the end time", size, file.length());

        // A new service instance reads the profile's saved tasks. The single task restored keeps
        // its url and file name. Being past its end time, it is finished rather than started
        // again, so its state is 4 and the file size is unchanged.
        Robolectric.buildService(TaskSchedulerService.class).create();
        Set<? extends Task> restored = TaskSchedulerService.getTasks(profileId);
        assertEquals(1, restored.size());
        RecordTask back = (RecordTask) restored.iterator().next();
        assertEquals(task.url, back.url);
        assertEquals(task.fileName, back.fileName);
        // out of date when scheduled again: finished, not started anew
        assertEquals(4, back.state);
        assertEquals(size, file.length());
    }
}
