package com.evderex.ztjtest.filecache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

/**
 * A file cache in the app's cache folder, one file per URL.
 */
public class FileCacheUtil {

	private final File dir;

	private FileCacheUtil(File dir) {
		this.dir = dir;
	}

	public static FileCacheUtil getFileCache(Context context) {
		return new FileCacheUtil(context.getCacheDir());
	}

	/** The cached copy of url, or null when nothing is cached. */
	public InputStream get(String url) throws IOException {
		File file = fileFor(url);
		return file.exists() ? new FileInputStream(file) : null;
	}

	public void put(String url, InputStream in) throws IOException {
		OutputStream out = new FileOutputStream(fileFor(url));
		try {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			out.close();
		}
	}

	public void delete(String url) throws IOException {
		fileFor(url).delete();
	}

	private File fileFor(String url) throws IOException {
		return new File(dir, URLEncoder.encode(url, "UTF-8"));
	}
}
