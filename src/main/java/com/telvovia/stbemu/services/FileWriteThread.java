package com.telvovia.stbemu.services;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import com.telvovia.stbemu.setup.logging.Logger;

import org.apache.commons.io.IOUtils;

class FileWriteThread extends Thread {
    private static final Logger logger = Logger.getLogger(FileWriteThread.class);

    BufferedInputStream inputStream;
    FileOutputStream outputStream;
    RecordTask task;
    String url;
    String fileName;

    public FileWriteThread(RecordTask task, String url, String fileName) {
        setName("FileWriteThread");
        this.task = task;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            logger.debug("Writing file from stream...");
            inputStream = new BufferedInputStream(new URL(url).openStream());
            outputStream = new FileOutputStream(fileName);
            IOUtils.copy(inputStream, outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            task.errorCode = -11;
            task.state = 3; //ERROR
        } catch (IOException e) {
            // the stream closed by a stop (the task finished) is no error
            if (task.state == 4) {
                return;
            }
            task.errorCode = -8;
            task.state = 3; //ERROR
            e.printStackTrace();
        }

    }

    /**
     * RecordTask runs this on a Thread of its own, so interrupting this object reaches no copy:
     * closing the stream is what ends it.
     */
    @Override
    public void interrupt() {
        super.interrupt();
        IOUtils.closeQuietly(inputStream);
    }
}
