/*
 * Exposes a download queue to page JavaScript. Jobs sit in a map keyed by a double id, and each
 * has an AsyncTask that streams the URL into the job's file while updating the job's fields;
 * GetQueueInfo turns those fields into JSON. AddJob only registers a job, StartJob runs it, and
 * StopJob and DeleteJob cancel its task. A separate measure job lives in currentJob: AddMeasureJob
 * starts it at once and GetMeasureInfo reports it. Priority, playback, restore and catalog calls
 * only log.
 */
package com.telvovia.stbemu.i.a.tuner;

import android.os.AsyncTask;
import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.interop.js.bridge.ApiEntry;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.web.Browser;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadBridge extends ApiEntry {

    private static final Logger LOG = Logger.getLogger(DownloadBridge.class);

    /**
     * Mutable record of one download. The running DownloadTask writes its fields and toJson reads
     * them. state is always set together with stateStr: 0 with Stopped or Completed, 2 with
     * Running..., and 5 with Permanent error.
     */
    private static class DownloadJob {
        public int state = 0;
        String stateStr = "Stopped";
        public String url = "";
        String filePath = "/dev/null";

        int progressPct = 0;
        long sizeDone = 0;
        long sizeTotal = 0;
        int prio = 0;
        int attempt = 1;
        long timeWasted = 0;
        /**
         * A double, matching the double ids the JavaScript methods take and the map's Double keys.
         */
        public double id;
        /**
         * StartJob replaces this with a new task once the old one is no longer pending, since an
         * AsyncTask can be executed only once.
         */
        AsyncTask<String, Integer, String> task;

        DownloadJob(double id, String url) {
            this.id = id;
            this.url = url;
        }

        /**
         * Copies every field except task. If a JSONException occurs, the keys already put are kept
         * and the partial object is returned.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("id", id);
                json.put("state", state);
                json.put("stateStr", stateStr);
                json.put("url", url);
                json.put("filePath", filePath);
                json.put("progressPct", progressPct);
                json.put("sizeDone", sizeDone);
                json.put("sizeTotal", sizeTotal);
                json.put("prio", prio);
                json.put("attempt", attempt);
                json.put("timeWasted", timeWasted);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return json;
        }
    }

    /**
     * GetQueueInfo with an empty list walks this map in HashMap order, not by id.
     */
    private HashMap<Double, DownloadJob> jobs = new HashMap<>();

    /**
     * Null until AddMeasureJob. Each later call replaces it without cancelling the earlier task.
     */
    private DownloadJob currentJob;

    public DownloadBridge(BridgeHost host, Browser browser) {
        super(host, browser);
    }

    public void log(String s){
        LOG.info(s);
    }

    @JavascriptInterface
    public boolean DeleteJob(double id, boolean withFile) {
        log("DeleteJob: id = " + id + ", deleteFile = " + withFile);
        if (!jobs.containsKey(id)) {
            return false;
        }
        // cancel(true) sets the flag that the task's read loop checks between chunks.
        jobs.get(id).task.cancel(true);
        if (withFile) {
            new File(jobs.get(id).filePath).delete();
        }
        // After removal the id is free again for AddJob to hand out.
        jobs.remove(id);
        return true;
    }

    @JavascriptInterface
    public boolean StartJob(double id) {
        log("StartJob: id = " + id);
        DownloadJob job = jobs.get(id);
        if (job == null) {
            return false;
        }
        // a task runs once: a running job goes on, a stopped or finished one starts on a new task
        if (job.task.getStatus() == AsyncTask.Status.RUNNING && !job.task.isCancelled()) {
            return true;
        }
        // A PENDING task has never run, so it can be executed as is. A finished or cancelled task
        // is replaced by a fresh one bound to the same job, which reopens the file and writes it
        // from the start.
        if (job.task.getStatus() != AsyncTask.Status.PENDING) {
            DownloadTask task = new DownloadTask();
            task.job = job;
            job.task = task;
        }
        // Plain execute uses AsyncTask's default executor, so jobs run one after another rather
        // than side by side.
        job.task.execute(job.url);
        return true;
    }

    @JavascriptInterface
    public boolean StopJob(double id) {
        log("StopJob: id = " + id);
        if (!jobs.containsKey(id)) {
            return false;
        }
        // The job stays in the map, so StartJob can run it again later.
        jobs.get(id).task.cancel(true);
        return true;
    }

    @JavascriptInterface
    public void AdjustJobPriority(double id, boolean up) {
        log("AdjustJobPriority: id = " + id + ", rise = " + up);
    }

    @JavascriptInterface
    public void PlayDownloadedMedia(double id) {
        log("PlayDownloadedMedia: id = " + id);
    }

    @JavascriptInterface
    public boolean AddJob(String urlToDownload, String filePath) {
        log("AddJob: urlToDownload = " + urlToDownload + ", filePath = " + filePath);
        // Paths that AppUtils.isInStorage rejects give false, and no job is made.
        if (!AppUtils.isInStorage(new File(filePath))) {
            return false;
        }
        DownloadJob job = new DownloadJob(jobs.size(), urlToDownload);
        // after a delete the size can be the id of a job still queued
        while (jobs.containsKey(job.id)) {
            // With jobs 0, 1 and 2 and job 1 deleted, the size is 2, which is taken, so the id
            // climbs to 3.
            job.id++;
        }
        job.url = urlToDownload;
        job.filePath = filePath;
        // The task is created but not executed; StartJob runs it.
        DownloadTask task = new DownloadTask();
        task.job = job;
        job.task = task;

        jobs.put(job.id, job);
        return true;
    }

    @JavascriptInterface
    public boolean AddMeasureJob(String urlToDownload) {
        log("AddMeasureJob: urlToDownload = " + urlToDownload);
        // Uses id 0 and is never put in jobs. filePath stays /dev/null, so the bytes are discarded
        // and only the size, progress and time fields carry results.
        currentJob = new DownloadJob(0, urlToDownload);
        DownloadTask task = new DownloadTask();
        task.job = currentJob;
        currentJob.task = task;
        task.execute(urlToDownload);
        return true;
    }

    @JavascriptInterface
    public String GetQueueInfo() {
        log("GetQueueInfo()");
        // The no-argument overload returns an empty array whatever jobs exist.
        return "[]";
    }

    @JavascriptInterface
    public String GetQueueInfo(String idList) {
        // An empty list selects every job. A null idList throws here.
        if (idList.equals("")){
            String result = queueInfo();

            log("GetQueueInfo: idList = " + idList);
            return result;
        }
        JSONArray array = new JSONArray();
        // Ids are comma-separated and parsed as doubles, so "2" and "2.0" find the same job. Text
        // that is not a number throws NumberFormatException out of the call.
        for (String s : idList.split(",")) {
            DownloadJob job = jobs.get(Double.parseDouble(s));
            // a deleted job's id has no entry
            if (job != null) {
                array.put(job.toJson());
            }
        }

        String result = array.toString();
        log(String.format("GetQueueInfo: idList = %s, returns: %s", idList, result));

        return result;
    }

    private String queueInfo() {
        JSONArray array = new JSONArray();
        for (DownloadJob job : jobs.values()) {
            array.put(job.toJson());
        }
        return array.toString();
    }

    @JavascriptInterface
    public String GetMeasureInfo() {
        try {
            JSONArray array = new JSONArray();
            // Before any AddMeasureJob, currentJob is null. The resulting exception is caught
            // below and "[{}]" is returned.
            array.put(currentJob.toJson());
            String result = array.toString();
            log("GetMeasureInfo: " + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "[{}]";
        }
    }

    @JavascriptInterface
    public void RestoreJobs(String restoreData) {
        log("RestoreJobs: " + restoreData);
    }

    @JavascriptInterface
    public void InvalidateCatalog(String id) {
        log(String.format("InvalidateCatalog(%s)", id));
    }

    /**
     * Static, so it holds no bridge reference. job must be set before execute.
     */
    private static class DownloadTask extends AsyncTask<String, Integer, String> {

        DownloadJob job;

        @Override
        protected String doInBackground(String... sUrl) {
            BufferedInputStream input = null;
            OutputStream output = null;
            try {
                // Only the first argument is used. The URL is opened twice: once to read the
                // length, and again through openStream for the body.
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // вот так можно узнать длинну закачки
                int fileLength = connection.getContentLength();
                // getContentLength gives -1 when the length is unknown, and that value shows as
                // sizeTotal until the loop sets it.
                job.sizeTotal = fileLength;
                job.state = 2;
                job.stateStr = "Running...";

                long startTime = System.currentTimeMillis();

                // download the file
                input = new BufferedInputStream(url.openStream());
                // Creates or truncates the file. If it cannot be opened, control jumps to the
                // catch and the job ends in state 5.
                output = new FileOutputStream(job.filePath);

                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // StopJob cancels the task: the download ends here, its part kept
                    if (isCancelled()) {
                        // Returns before the flush below; the finally block still closes both
                        // streams.
                        job.state = 0;
                        job.stateStr = "Stopped";
                        return null;
                    }
                    total += count;
                    // Example: 512 bytes read of 2048 gives floor(0.25 * 100) = 25 percent.
                    if (fileLength > 0) {
                        job.sizeDone = total;
                        job.progressPct = (int) Math.floor(((double) total / (double) fileLength) * 100);
                    } else {
                        // With no length known, a fixed 1 MiB is reported as both total and done,
                        // at 100 percent, from the first chunk on.
                        job.sizeTotal = 1024 * 1024;
                        job.sizeDone = job.sizeTotal;
                        job.progressPct = 100;
                    }
                    // обновляем процент выполнения
                    if (fileLength > 0 && total > fileLength) break;
                    publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }

                long endTime = System.currentTimeMillis();
                long diff = endTime - startTime;
                // Elapsed milliseconds from after connect until the loop ends, whether it ran out
                // or broke.
                job.timeWasted = diff;
                job.stateStr = "Completed";
                // Completion shares state 0 with Stopped; only stateStr tells them apart.
                job.state = 0;
                output.flush();
            } catch (Exception e) {
                // Any failure, from a malformed URL to a read error, marks the job as a permanent
                // error. Bytes written so far stay in the file.
                e.printStackTrace();
                job.state = 5;
                job.stateStr = "Permanent error";
            } finally {
                // Each close has its own try, so a failing input close still lets the output
                // close.
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }
}
