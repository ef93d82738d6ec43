package com.belsanex.downloader;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads one url into a folder, under the last segment of the url, in threadNum parts fetched
 * side by side with HTTP Range requests. The length each part has written is kept through
 * FileService, so a download that stops resumes where it left off.
 */
public class FileDownloader {
	private final FileService fileService;
	private final String downloadUrl;
	private final File saveFile;
	private final int threadNum;
	private final int fileSize;
	// 每条线程已经下载的长度，key为线程id（1..threadNum）
	private final Map<Integer, Integer> data = new ConcurrentHashMap<Integer, Integer>();

	public FileDownloader(Context context, String downloadUrl, File fileSaveDir, int threadNum) throws IOException {
		this.fileService = FileService.getInstence(context);
		this.downloadUrl = downloadUrl;
		this.threadNum = threadNum;
		if (!fileSaveDir.exists()) {
			fileSaveDir.mkdirs();
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
		conn.setConnectTimeout(10000);
		conn.setRequestMethod("GET");
		int code = conn.getResponseCode();
		fileSize = conn.getContentLength();
		conn.disconnect();
		if (code != HttpURLConnection.HTTP_OK || fileSize <= 0) {
			throw new IOException("cannot download " + downloadUrl + ": " + code);
		}
		saveFile = new File(fileSaveDir, downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1));
		Map<Integer, Integer> logs = fileService.getData(downloadUrl);
		if (logs.size() == threadNum && saveFile.exists()) {
			data.putAll(logs);
		}
	}

	public int getFileSize() {
		return fileSize;
	}

	/**
	 * Fetches the parts not yet written and reports the total written length to the listener
	 * after every block. Returns the total length; throws if a part failed.
	 */
	public int download(final DownloadProgressListener listener) throws Exception {
		if (data.size() != threadNum) {
			data.clear();
			for (int i = 1; i <= threadNum; i++) {
				data.put(i, 0);
			}
			fileService.delete(downloadUrl);
			fileService.save(downloadUrl, data);
		}
		final int block = (fileSize + threadNum - 1) / threadNum;
		final Exception[] error = new Exception[1];
		Thread[] threads = new Thread[threadNum];
		for (int i = 1; i <= threadNum; i++) {
			final int threadId = i;
			threads[i - 1] = new Thread(new Runnable() {
				public void run() {
					try {
						downloadPart(threadId, block, listener);
					} catch (Exception e) {
						error[0] = e;
					}
				}
			});
			threads[i - 1].start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		if (error[0] != null) {
			throw error[0];
		}
		fileService.delete(downloadUrl);
		return downloadSize();
	}

	private void downloadPart(int threadId, int block, DownloadProgressListener listener) throws IOException {
		int start = block * (threadId - 1) + data.get(threadId);
		int end = Math.min(block * threadId, fileSize) - 1;
		if (start > end) {
			return;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
		int code = conn.getResponseCode();
		// A whole-file reply (200) is right only for a part that starts at byte 0.
		if (code != HttpURLConnection.HTTP_PARTIAL && (code != HttpURLConnection.HTTP_OK || start > 0)) {
			conn.disconnect();
			throw new IOException("cannot download part of " + downloadUrl + ": " + code);
		}
		InputStream in = conn.getInputStream();
		RandomAccessFile out = new RandomAccessFile(saveFile, "rwd");
		try {
			out.seek(start);
			byte[] buffer = new byte[8192];
			int len;
			while (start <= end && (len = in.read(buffer)) != -1) {
				len = Math.min(len, end - start + 1);
				out.write(buffer, 0, len);
				start += len;
				data.put(threadId, data.get(threadId) + len);
				fileService.update(downloadUrl, data);
				listener.onDownloadSize(downloadSize());
			}
		} finally {
			out.close();
			in.close();
			conn.disconnect();
		}
		if (start <= end) {
			throw new IOException("download of " + downloadUrl + " ended early");
		}
	}

	private int downloadSize() {
		int size = 0;
		for (int len : data.values()) {
			size += len;
		}
		return size;
	}
}
