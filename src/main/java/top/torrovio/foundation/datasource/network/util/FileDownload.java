/*
 * Downloads a URL into a file asynchronously with OkHttp and reports progress, success or failure
 * through OnDownloadListener. The two shorter overloads use the app's internal files directory
 * from BaseContentProvider.context. The first also takes the file name from the URL. Both delegate
 * to the four-argument version, which enqueues the request and stores the call so cancel can stop
 * it. Listener methods run on an OkHttp background thread, not the main thread.
 */
package top.torrovio.foundation.datasource.network.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import top.torrovio.foundation.utils.BaseContentProvider;

public class FileDownload {
  Call call = null;

  public void downLoad(String url, final OnDownloadListener listener) {
    String fileName = url;
    int index = url.lastIndexOf("/");
    if (-1 != index) {
      fileName = url.substring(index + 1);
    }
    String destFileDir = "" + BaseContentProvider.context.getFilesDir().getAbsolutePath();
    downLoad(url, destFileDir, fileName, listener);
  }

  public void downLoad(String url, String name, final OnDownloadListener listener) {
    String destFileDir = "" + BaseContentProvider.context.getFilesDir().getAbsolutePath();
    downLoad(url, destFileDir, name, listener);
  }

  public void downLoad(String url, final String destFileDir,
                       final String destFileName, final OnDownloadListener listener) {

    Request request = new Request.Builder().url(url).build();
    OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(5000, TimeUnit.MILLISECONDS);
    // Each download overwrites call, so cancel reaches only the most recently started download of
    // this instance.
    call = builder.build().newCall(request);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        listener.onDownloadFailed(e);
      }

      @Override
      public void onResponse(Call call, Response response) {
        if (null == response.body()) {
          listener.onDownloadFailed(
              new Exception("null == response.body()"));
          return;
        }
        // HTTP error codes such as 404 close the response and report "HTTP 404" without creating a
        // file.
        if (!response.isSuccessful()) {
          response.close();
          listener.onDownloadFailed(new Exception("HTTP " + response.code()));
          return;
        }
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        File file = null;

        File dir = new File(destFileDir);
        if (!dir.exists()) {
          // If the directory can't be created, the download stops before anything is written.
          if (!dir.mkdirs()) {
            response.close();
            listener.onDownloadFailed(new Exception(" dir.mkdirs() failed"));
            return;
          }
        }
        try {
          is = response.body().byteStream();
          file = new File(dir, destFileName);
          try (FileOutputStream fos = new FileOutputStream(file)) {
            // OkHttp returns -1 when the length is unknown, so the total > 0 checks then suppress
            // all progress reports.
            long total = response.body().contentLength();
            long current = 0;
            long lastUpdateTime = System.currentTimeMillis();
            while ((len = is.read(buf)) != -1) {
              fos.write(buf, 0, len);
              current += len;
              // report progress at most every 500 ms
              long now = System.currentTimeMillis();
              if (total > 0 && now - lastUpdateTime >= 500) {
                // Float math avoids integer division: 1024 of 4096 bytes gives 0.25 × 100 = 25.
                listener.onDownloading((int) (current * 1.0f / total * 100));
                lastUpdateTime = now;
              }
            }
            fos.flush();
            fos.close();
            is.close();
            // The loop only reports every 500 ms, so this final call delivers the end value, e.g.
            // 4096 of 4096 gives 100.
            if (total > 0) {
              listener.onDownloading((int) (current * 1.0f / total * 100));
            }
            // Called only after the stream reached its end and the file was flushed.
            listener.onDownloadSuccess(file);
          }
        } catch (Exception e) {
          listener.onDownloadFailed(e);
        } finally {
          try {
            if (is != null) {
              is.close();
            }
          } catch (Exception e) {
            listener.onDownloadFailed(e);
          }
        }
      }
    });
  }

  /**
   * 回调接口
   */
  public interface OnDownloadListener {
    void onDownloadSuccess(File file);

    /**
     * Whole percent from 0 to 100, truncated toward zero.
     */
    void onDownloading(int progress);

    void onDownloadFailed(Exception e);
  }

  /**
   * Does nothing if no download was started.
   */
  public void cancel() {
    if (call != null) {
      call.cancel();
    }
  }
}
