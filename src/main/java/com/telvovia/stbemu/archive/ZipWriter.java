/*
 * Writes a zip archive at a fixed path. open creates the file, each addEntry copies a stream into
 * a new entry, and close finishes the archive. Calling addEntry before open logs an error and adds
 * nothing. Calling close before open does nothing.
 */
package com.telvovia.stbemu.archive;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.telvovia.stbemu.setup.logging.Logger;

public class ZipWriter {
	private static final Logger LOG = Logger.getLogger(ZipWriter.class);

	private String path;
	private ZipOutputStream zipStream = null;

	public ZipWriter(String path) {
		this.path = path;
	}

	public void open() throws FileNotFoundException {
		zipStream = new ZipOutputStream(
				new BufferedOutputStream(
						new FileOutputStream(path)));
	}

	public void close() throws IOException {
		if (zipStream != null) {
			zipStream.close();
		}
	}

	public void addEntry(String path, InputStream inputStream) throws IOException {
		if (zipStream == null) {
			LOG.error("Output stream not opened");
			return;
		}

		int bytesRead;
		int bufferSize = 2048;
		byte data[] = new byte[bufferSize];

		BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, bufferSize);

		// Only the text after the last slash names the entry. "a/b/c.txt" becomes "c.txt", so two
		// inputs with the same file name clash, and ZipOutputStream throws ZipException on a
		// duplicate name.
		ZipEntry zipEntry = new ZipEntry(
				path.substring(
						path.lastIndexOf("/") + 1
				)
		);

		zipStream.putNextEntry(zipEntry);

		// Copies in 2048-byte chunks until read returns -1 at end of stream.
		while ((bytesRead = bufferedInputStream.read(data, 0, bufferSize)) != -1) {
			zipStream.write(data, 0, bytesRead);
		}

		// Closing the wrapper also closes the caller's stream. The zip stream stays open for
		// further entries.
		bufferedInputStream.close();
	}
}
