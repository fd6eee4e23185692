package com.telvovia.stbemu.jsapi;

import static com.telvovia.stbemu.jsapi.Pages.bridge;
import static org.junit.Assert.assertEquals;

import com.telvovia.stbemu.i.a.tuner.DownloadBridge;
import com.telvovia.stbemu.i.a.tuner.FirmwareUpdateBridge;
import com.telvovia.stbemu.setup.AppBootstrap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Jobs 9 and 10: downloads and the firmware update check, from a server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class LoopbackBridgesTest {
    private final Pages pages = new Pages();

    @After
    public void close() throws Exception {
        pages.close();
    }

    private static JSONObject job(String queueInfo, int index) throws Exception {
        return new JSONArray(queueInfo).getJSONObject(index);
    }

    @Test
    public void downloadAndMeasureJobsRunAndReportTheirQueueInfo() throws Exception {
        final DownloadBridge downloads = bridge(pages.open(), "stbDownloadManager");
        String url = pages.serve("application/octet-stream", "0123456789") + "file.bin";
        File target = File.createTempFile("download", ".bin");
        File other = File.createTempFile("other", ".bin");

        downloads.AddJob(url, target.getAbsolutePath());
        downloads.AddJob(url, other.getAbsolutePath());
        assertEquals(2, new JSONArray(downloads.GetQueueInfo("")).length());
        downloads.DeleteJob(1, false);
        assertEquals(0.0, job(downloads.GetQueueInfo(""), 0).getDouble("id"), 0);

        downloads.StartJob(0);
        Pages.await(() -> "Completed".equals(job(downloads.GetQueueInfo("0"), 0).getString("stateStr")));
        JSONObject done = job(downloads.GetQueueInfo("0"), 0);
        assertEquals(10, done.getLong("sizeDone"));
        assertEquals(100, done.getInt("progressPct"));
        assertEquals("0123456789", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));

        downloads.AddMeasureJob(url);
        Pages.await(() -> "Completed".equals(job(downloads.GetMeasureInfo(), 0).getString("stateStr")));
        assertEquals(10, job(downloads.GetMeasureInfo(), 0).getLong("sizeTotal"));
    }

    @Test
    public void firmwareCheckReadsTheImageHeader() throws Exception {
        final FirmwareUpdateBridge update = bridge(pages.open(), "stbUpdate");
        String url = pages.serve("application/octet-stream",
                "Date: 2020-01-02\nImage Version: 218\nImage Description: test image\nStart data...\nBINARY");
        update.startCheck(url + "imageupdate");
        Pages.await(() -> update.getStatus() != 23);
        assertEquals(21, update.getStatus());
        assertEquals("File check finished", update.getStatusStr());
        assertEquals(" 218", update.getImageVersionStr());
        assertEquals(" test image", update.getImageDescStr());
        assertEquals(" 2020-01-02", update.getImageDateStr());

        update.startUpdate(0, url);
        assertEquals(" 218", AppBootstrap.getInstance().getProfile().getImageVersion());
    }

    @Test
    public void firmwareCheckFailureSetsStatus27() throws Exception {
        final FirmwareUpdateBridge update = bridge(pages.open(), "stbUpdate");
        update.startCheck(Pages.refusedUrl() + "imageupdate");
        Pages.await(() -> update.getStatus() != 23);
        assertEquals(27, update.getStatus());
    }
}
