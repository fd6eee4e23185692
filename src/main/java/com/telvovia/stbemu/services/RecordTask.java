/*
 * A recording job that copies a URL's stream into a file between a start time and an end time.
 * schedule either ends an expired task, starts it at once, or queues the start and the stop on the
 * task's Timer. startRecording prepares the file and runs a FileWriteThread on a new thread;
 * stopRecording marks the task finished and interrupts that writer, which closes its input. The
 * state and errorCode fields are written both by this class and by the writer thread.
 */
package com.telvovia.stbemu.services;

import java.io.FileOutputStream;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import com.telvovia.stbemu.setup.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordTask extends Task {

    private static final Logger logger = Logger.getLogger(RecordTask.class);

    /**
     * Per-profile number: getNextTaskId hands out one above the current maximum, and
     * MaxTaskIdFunction reads this field to find that maximum.
     */
    public int id;

    /**
     * Lifecycle code set by this class and by FileWriteThread: 2 is started, 3 is error and 4 is
     * finished. The writer checks for 4 to tell a stop apart from a failure.
     */
    public int state;
    /**
     * 0 when no error; -11 when the output file cannot be opened, -8 when the stream copy fails.
     */
    public int errorCode;

    public String fileName;
    public String url;

    /**
     * Not serialized with the task, so a restored task holds null here, and stopRecording skips
     * the interrupt until startRecording runs again.
     */
    private transient FileWriteThread fwThread;

    public RecordTask(TaskType type) {
        super(type);
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id", id);
            jsonObject.put("state", state);
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("fileName", fileName);
            jsonObject.put("url", url);
            // Both times are stored as whole seconds; for example, 90500 ms becomes 90.
            jsonObject.put("startTime", startTime.getTime() / 1000);
            jsonObject.put("endTime", endTime.getTime() / 1000);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    public int startRecording() {
        int taskStatus = 0;
        state = 2;//STARTED
        errorCode = 0;

        try {
            // Opening and closing the file first creates or truncates it. A bad path therefore
            // fails here, returning 3 with errorCode -11, before any thread starts.
            new FileOutputStream(fileName).close();
        } catch (Exception e) {
            e.printStackTrace();
            this.state = 3; //ERROR
            this.errorCode = -11;
            return 3;
        }

        logger.debug(String.format("Starting record task at %s from URL: %s to file: %s", new Date().toString(), url, fileName));

        fwThread = new FileWriteThread(this, url, fileName);
        Thread thread = new Thread(fwThread);
        thread.start();

        return taskStatus;
    }

    public int stopRecording() {
        state = 4;//FINISHED
        errorCode = 0;

        logger.debug("Record task finished at " + new Date().toString());

        // fwThread is null before any start. Because state is already 4 when interrupt closes the
        // writer's input stream, the IOException this raises ends the copy without recording an
        // error.
        if (fwThread != null) {
            fwThread.interrupt();
        }

        return 4;
    }

    @Override
    public int schedule() {
        int taskStatus = 0;
        Date now = new Date();

        // An end time already in the past marks the task finished at once and returns 4, and no
        // timer work is queued.
        if (endTime.getTime() < now.getTime()) {
            logger.debug(String.format("Task (%s):%s is out of date. Removing at %s", toString(), endTime.toString(), new Date().toString()));
            taskStatus = stopRecording();
        } else {
            logger.debug(String.format("Scheduling new %s task at %s", type.name(), startTime.toString()));

            // The Timer is transient in Task, so a deserialized task arrives with a null timer and
            // needs a new one here.
            if (timer == null) {
                timer = new Timer();
            }

            // Start times less than 10 seconds away, or already past, start at once. For example,
            // with now at 1000000 ms, a start of 1005000 passes because 1005000 < 1010000.
            if (startTime.getTime() < (now.getTime() + 10000)) {
                taskStatus = startRecording();
                // started at once, it still ends at its end time
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        stopRecording();
                    }
                }, endTime);
            } else {
                // Otherwise both steps run later on the timer's background thread: startRecording
                // at startTime, then stopRecording at endTime.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        startRecording();
                    }
                }, startTime);

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        stopRecording();
                    }
                }, endTime);
            }
        }

        return taskStatus;
    }
}
