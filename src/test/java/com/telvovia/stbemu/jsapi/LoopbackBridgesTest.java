/*
 * Drives the download manager and the firmware update bridge against HTTP servers on 127.0.0.1.
 * Pages.serve answers every path with one fixed body, while trickle sends a slow 1 MB body so a
 * job can be caught mid-way. Each test waits with Pages.await, which keeps the main looper idling,
 * until a background job reaches the expected state. close stops this class's own servers and then
 * lets Pages stop its servers and reset the singletons.
 */
package com.telvovia.stbemu.jsapi;

import static com.telvovia.stbemu.jsapi.Pages.bridge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import com.telvovia.stbemu.i.a.tuner.DownloadBridge;
import com.telvovia.stbemu.i.a.tuner.FirmwareUpdateBridge;
import com.telvovia.stbemu.setup.AppBootstrap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/** Downloads and the firmware update check, from a server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class LoopbackBridgesTest {
    private final Pages pages = new Pages();
    /**
     * Servers made by trickle; Pages keeps its own list for serve.
     */
    private final List<HttpServer> servers = new ArrayList<>();

    @After
    public void close() throws Exception {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        pages.close();
    }

    /**
     * Picks an element by its position in the returned array, which is not the same thing as a job
     * id.
     */
    private static JSONObject job(String queueInfo, int index) throws Exception {
        return new JSONArray(queueInfo).getJSONObject(index);
    }

    @Test
    public void downloadJobsRunStopAndGoWithTheirFileAndMeasureJobsReport() throws Exception {
        final DownloadBridge downloads = bridge(pages.open(), "stbDownloadManager");
        // The served body is the same 10 bytes on any path, so "file.bin" only names the URL.
        String url = pages.serve("application/octet-stream", "0123456789") + "file.bin";
        // downloads go into the box's storage (GetStorageInfo's mount path)
        File storage = Environment.getExternalStorageDirectory();
        // All three target files sit in the storage root, which AddJob accepts.
        File slow = File.createTempFile("slow", ".bin", storage);
        File target = File.createTempFile("download", ".bin", storage);
        File queued = File.createTempFile("queued", ".bin", storage);

        // Jobs get ids 0, 1 and 2 in the order added; the queries by id below rely on that.
        downloads.AddJob(trickle(), slow.getAbsolutePath());
        downloads.AddJob(url, target.getAbsolutePath());
        downloads.AddJob(url, queued.getAbsolutePath());
        // a path outside the storage is refused: nothing is queued to write there
        assertFalse(downloads.AddJob(url, new File(RuntimeEnvironment.getApplication().getFilesDir(), "app.bin").getAbsolutePath()));
        // Only three jobs are queued, because the refused one added nothing.
        assertEquals(3, new JSONArray(downloads.GetQueueInfo("")).length());

        // stopped mid-way: the job reads as stopped and its file keeps the part it had
        downloads.StartJob(0);
        // Waits until some bytes have arrived, so the stop lands mid-transfer.
        Pages.await(() -> job(downloads.GetQueueInfo("0"), 0).getLong("sizeDone") > 0);
        downloads.StopJob(0);
        Pages.await(() -> "Stopped".equals(job(downloads.GetQueueInfo("0"), 0).getString("stateStr")));
        // A pause after "Stopped" checks that no late progress update sets the state back.
        Thread.sleep(300);
        assertEquals("Stopped", job(downloads.GetQueueInfo("0"), 0).getString("stateStr"));
        // At 20 ms per kilobyte the full megabyte takes about 20 s, so a stopped job holds well
        // under 1 MB.
        assertTrue(slow.length() < 1024 * 1024);
        // started again it runs on a new task, and stops again
        assertTrue(downloads.StartJob(0));
        Pages.await(() -> "Running...".equals(job(downloads.GetQueueInfo("0"), 0).getString("stateStr")));
        downloads.StopJob(0);
        Pages.await(() -> "Stopped".equals(job(downloads.GetQueueInfo("0"), 0).getString("stateStr")));

        // Job 1 gets the 10-byte body: sizeDone is 10 and progress is 100 once it is "Completed".
        downloads.StartJob(1);
        Pages.await(() -> "Completed".equals(job(downloads.GetQueueInfo("1"), 0).getString("stateStr")));
        JSONObject done = job(downloads.GetQueueInfo("1"), 0);
        assertEquals(10, done.getLong("sizeDone"));
        assertEquals(100, done.getInt("progressPct"));
        assertEquals("0123456789", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));

        // deleted with its file; the job added next takes an id no queued job holds
        downloads.DeleteJob(1, true);
        assertFalse(target.exists());
        // A removed id answers an empty array, and start, stop and delete on it all return false.
        assertEquals("[]", downloads.GetQueueInfo("1"));
        assertFalse(downloads.StartJob(1));
        assertFalse(downloads.StopJob(1));
        assertFalse(downloads.DeleteJob(1, false));
        downloads.AddJob(url, target.getAbsolutePath());
        // The new job is id 3 here, while 0 and 2 remain, so the queue holds three jobs again.
        assertEquals(queued.getAbsolutePath(), job(downloads.GetQueueInfo("2"), 0).getString("filePath"));
        assertEquals(target.getAbsolutePath(), job(downloads.GetQueueInfo("3"), 0).getString("filePath"));
        assertEquals(3, new JSONArray(downloads.GetQueueInfo("")).length());

        // Measure jobs are reported through GetMeasureInfo and report the body size, 10, as
        // sizeTotal.
        downloads.AddMeasureJob(url);
        Pages.await(() -> "Completed".equals(job(downloads.GetMeasureInfo(), 0).getString("stateStr")));
        assertEquals(10, job(downloads.GetMeasureInfo(), 0).getLong("sizeTotal"));
    }

    /** A loopback server sending 1 MB a kilobyte at a time; its URL. */
    private String trickle() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A thread pool lets the slow handler run without holding up other requests to this
        // server.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            // The header declares the full 1 MB. The body then goes out 1024 times 1 KB, with a
            // flush and a 20 ms pause each time.
            exchange.sendResponseHeaders(200, 1024 * 1024);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < 1024; i++) {
                    out.write(new byte[1024]);
                    out.flush();
                    Thread.sleep(20);
                }
            } catch (InterruptedException | IOException closed) {
                // the client let go
            }
        });
        server.start();
        servers.add(server);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/slow.bin";
    }

    @Test
    public void firmwareCheckReadsTheImageHeader() throws Exception {
        final FirmwareUpdateBridge update = bridge(pages.open(), "stbUpdate");
        String url = pages.serve("application/octet-stream",
                "Date: 2020-01-02\nImage Version: 218\nImage Description: test image\nStart data...\nBINARY");
        update.startCheck(url + "imageupdate");
        // Waits while the status is 23.
        Pages.await(() -> update.getStatus() != 23);
        // The header lines are read up to "Start data...". Each value keeps the space after its
        // colon, so the version is " 218".
        assertEquals(21, update.getStatus());
        assertEquals("File check finished", update.getStatusStr());
        assertEquals(" 218", update.getImageVersionStr());
        assertEquals(" test image", update.getImageDescStr());
        assertEquals(" 2020-01-02", update.getImageDateStr());

        update.startUpdate(0, url);
        // startUpdate stores the checked image version in the current profile.
        assertEquals(" 218", AppBootstrap.getInstance().getProfile().getImageVersion());
    }

    @Test
    public void firmwareCheckFailureSetsStatus27() throws Exception {
        final FirmwareUpdateBridge update = bridge(pages.open(), "stbUpdate");
        // The port was bound and released, so the connection is refused and the status ends at 27.
        update.startCheck(Pages.refusedUrl() + "imageupdate");
        Pages.await(() -> update.getStatus() != 23);
        assertEquals(27, update.getStatus());
    }
}
