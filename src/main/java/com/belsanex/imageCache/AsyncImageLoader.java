/*
 * Loads Drawables from URLs on background threads, keeping a map of soft references keyed by URL
 * in memory and a file cache in a directory on external storage. init creates one shared instance,
 * which getInstence returns; before init, getInstence returns null. loadDrawable returns a
 * still-referenced cached Drawable at once. Otherwise it starts a thread that runs getDrawable,
 * which reads the disk cache or downloads over HTTP, stores the result in the map and reports it
 * to the ImageCallBack on that same thread. Every access to the map synchronizes on the map
 * itself, so loader threads and callers can share it.
 */
package com.belsanex.imageCache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.game.pay.changeg.StaticMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

@SuppressLint("HandlerLeak")
public class AsyncImageLoader {
 /**
  * Keyed by the full URL; the garbage collector may clear a referent, so a key can be present with
  * a null Drawable, and loadDrawable treats that as a miss.
  */
 private HashMap<String, SoftReference<Drawable>> imageCache;
 private boolean getImage = false;
 /**
  * Ends with a slash so cache file names can be appended directly.
  */
 private final String CACHE_PATH = StaticMethod.getExternalStorageDirectory() + "/belsanex/landloards/cache/";
 private File shopDir = null;
 private Context context;

 static AsyncImageLoader instence = null;

 public AsyncImageLoader(Context context) {
  this.context = context;
  // The directory is created once, when the loader is built, so later createNewFile calls in
  // getDrawable have a parent directory.
  shopDir = new File(CACHE_PATH);
  if (!shopDir.exists()) {
   shopDir.mkdirs();
  }

  imageCache = new HashMap<String, SoftReference<Drawable>>();
 }

 private Drawable getDrawable(String urlPath) throws Exception {
  Drawable drawable = null;
  getImage = true;
  String cacheFileName;
  cacheFileName = urlPath.substring(urlPath.lastIndexOf("/") + 1).trim() + "sf";
  System.out.println("img file name = " + cacheFileName);
  String sdcardState = Environment.getExternalStorageState();
  if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
   File cacheFile = new File(CACHE_PATH + cacheFileName);
   if (getImage) {

    // Downloads only when the file did not exist and was just created, or when it exists but is
    // empty; an existing non-empty file short-circuits straight to decoding from disk.
    if ((!cacheFile.exists() && cacheFile.createNewFile()) || cacheFile.length() == 0) {
     InputStream inputStream = getInputStreamFromHttp(urlPath);
     byte[] streamByte = readStream(inputStream);
     writeCacheFile2SDCard(cacheFile, streamByte);
    }
    drawable = BitmapDrawable.createFromPath(CACHE_PATH + cacheFileName);
   }
  } else {
   // Without mounted storage, the image is decoded straight from the HTTP stream and nothing is
   // written to disk.
   if (getImage) {
    InputStream inputStream = getInputStreamFromHttp(urlPath);
    drawable = Drawable.createFromStream(inputStream, urlPath);
   }
  }
  return drawable;
 }

 private InputStream getInputStreamFromHttp(String httpPath) throws Exception {
  URL url = new URL(httpPath);
  HttpURLConnection conn = (HttpURLConnection) url.openConnection();
  conn.setUseCaches(true);
  conn.connect();
  return conn.getInputStream();
 }

 /**
  * Returns null until init has run.
  */
 public static AsyncImageLoader getInstence() {
  return instence;
 }

 /**
  * Only the first call creates the instance; contexts passed to later calls are ignored.
  */
 public static void init(Context context) {
  if (instence == null) {
   instence = new AsyncImageLoader(context);
  }
 }

 /**
  * Copies the stream in 1 KB chunks until read returns -1, closes the input, and returns all bytes
  * read.
  */
 private byte[] readStream(InputStream inStream) throws Exception {
  ByteArrayOutputStream outStream = new ByteArrayOutputStream();
  byte[] buffer = new byte[1024];
  int len = -1;
  while ((len = inStream.read(buffer)) != -1) {
   outStream.write(buffer, 0, len);
  }
  inStream.close();
  outStream.close();
  return outStream.toByteArray();

 }

 private void writeCacheFile2SDCard(File file, byte[] streamByte) throws Exception {
  FileOutputStream fos = new FileOutputStream(file);
  fos.write(streamByte);
  fos.flush();
  fos.close();
 }

 /**
  * On a cache hit the Drawable is returned and the callback is not called; on a miss the method
  * returns null and the result arrives later through imageCallback, with idx and imageUrl passed
  * back unchanged. Repeated calls for the same URL before a load finishes each start their own
  * thread.
  */
 public Drawable loadDrawable(final String imageUrl, final int idx, final ImageCallBack imageCallback) {
  synchronized (imageCache) {
   if (imageCache.containsKey(imageUrl)) {
    SoftReference<Drawable> softReference = imageCache.get(imageUrl);
    Drawable drawable = softReference.get();
    if (drawable != null) {
     return drawable;
    }
   }
  }
  
  
  new Thread() {
   Drawable drawable = null;

   @Override
   public void run() {
    try {
     drawable = getDrawable(imageUrl);

     synchronized (imageCache) {
      // A null result is stored too, which later reads treat as a miss, so the URL is loaded
      // again.
      imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
     }
     // The worker thread gets its own Looper so the Handler can be created here; the callback
     // therefore runs on this worker thread, not on the UI thread, and the Looper is quit once
     // the callback has run.
     Looper.prepare();
     Handler handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
       imageCallback.imageLoaded((Drawable) msg.obj, idx, imageUrl);
       getLooper().quit();
      }
     };

     // The message carries the Drawable to handleMessage; Looper.loop blocks this thread until
     // handleMessage quits the Looper.
     handler.sendMessage(handler.obtainMessage(0, drawable));
     Looper.loop();
    } catch (Exception e) {
     // If the success callback itself throws, this thread already has a Looper, and calling
     // prepare a second time would throw, so it is prepared only when missing.
     if (Looper.myLooper() == null) {
      Looper.prepare();
     }
     Handler handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
       imageCallback.imageLoadedFailed(idx, imageUrl);
       getLooper().quit();
      }
     };

     handler.sendMessage(handler.obtainMessage(0, drawable));
     Looper.loop();
     // The stack trace is printed only after the failure callback has run and the Looper has quit.
     e.printStackTrace();
    }
   }
  }.start();
  return null;
 }
 
 /**
  * Clears only the memory map; cache files stay on disk, and threads still running will add their
  * results back.
  */
 public void stopLoadDrawable() {
  synchronized (imageCache) {
   imageCache.clear();
  }
 }
}
