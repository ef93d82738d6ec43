/*
 * Static and instance helpers for files: hex MD5 of a string, recursive delete, human-readable
 * size formatting, recursive size and entry counts, and a single file's size.
 */
package com.belsanex.downloader;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;

public class FileManager
{
  private static FileManager instance;
  
  /**
   * Each char is narrowed to its low 8 bits before hashing, so the result matches a byte-wise MD5
   * only for text whose chars are all below 256; an unavailable algorithm yields an empty string.
   */
  public static String MD5(String text)
  {
    MessageDigest digest;
    try
    {
      digest = MessageDigest.getInstance("MD5");
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      return "";
    }
    char[] chars = text.toCharArray();
    byte[] bytes = new byte[chars.length];
    for (int i = 0; i < chars.length; i++) {
      bytes[i] = ((byte)chars[i]);
    }
    byte[] hash = digest.digest(bytes);
    StringBuffer buffer = new StringBuffer();
    for (int j = 0; j < hash.length; j++)
    {
      int k = 0xFF & hash[j];
      // Pads each byte to two hex digits, for example 0x0a becomes "0a" instead of "a".
      if (k < 16) {
        buffer.append("0");
      }
      buffer.append(Integer.toHexString(k));
    }
    return buffer.toString();
  }
  
  /**
   * Deletes a directory's children depth-first before the directory itself, because a non-empty
   * directory cannot be deleted.
   */
  public static void deleteFile(File file)
  {
    if (file.exists())
    {
      if (file.isFile()) {
        file.delete();
      } else if (file.isDirectory()) {
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
          deleteFile(files[i]);
        }
      }
      file.delete();
    }
    else
    {
      System.out.println("文件不存在！" + "\n");
    }
  }
  
  public static FileManager getInstance()
  {
    if (instance == null) {
      instance = new FileManager();
    }
    return instance;
  }
  
  /**
   * Uses the largest unit that keeps the value below 1024. For example, 1536 bytes gives
   * 1536/1024.0 = 1.5, shown as "1.50K". With the "#.00" pattern, 0 bytes shows as ".00B".
   */
  public String FormetFileSize(long size)
  {
    DecimalFormat format = new DecimalFormat("#.00");
    if (size < 1024L) {
      return format.format((double) size) + "B";
    }
    if (size < 1048576L) {
      return format.format(size / 1024.0D) + "K";
    }
    if (size < 1073741824L) {
      return format.format(size / 1048576.0D) + "M";
    }
    return format.format(size / 1073741824.0D) + "G";
  }
  
  /**
   * Sums the lengths of regular files at every depth below the directory; directories add no size
   * of their own, and a missing path returns 0.
   */
  public long getFileSize(File file)
  {
    long l = 0L;
    if (file.exists())
    {
      File[] files = file.listFiles();
      for (int i = 0; i < files.length; i++)
      {
        if (files[i].isDirectory()) {
          l += getFileSize(files[i]);
        } else {
          l += files[i].length();
        }
      }
    }
    return l;
  }
  
  /**
   * Returns available() from a fresh stream on the file, or 0 when the file is missing or opening
   * fails; the stream is closed in finally either way.
   */
  public long getFileSizes(File file)
  {
    FileInputStream fis = null;
    long size = 0L;
    try
    {
      if (file.exists())
      {
        fis = new FileInputStream(file);
        size = fis.available();
      }
      else
      {
        System.out.println("文件不存在");
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    finally
    {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception ignored) {
        }
      }
    }
    long l = size;
    return l;
  }
  
  /**
   * Counts non-directory entries at all depths. Each subdirectory is swapped for its own count,
   * for example 2 files plus a folder holding 3 files gives 3 + (3 - 1) = 5.
   */
  public long getlist(File file)
  {
    File[] files = file.listFiles();
    long l = files.length;
    for (int i = 0; i < files.length; i++) {
      if (files[i].isDirectory()) {
        l = l + getlist(files[i]) - 1L;
      }
    }
    return l;
  }
}
