/*
 * Callback through which a download reports a size as an int.
 */
package com.belsanex.downloader;

public abstract interface DownloadProgressListener
{
  public abstract void onDownloadSize(int size);
}
