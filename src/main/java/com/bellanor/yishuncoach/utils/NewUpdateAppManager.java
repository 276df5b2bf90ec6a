/*
 * Downloads an installer package over HTTP and hands it to the system installer, showing a
 * horizontal progress dialog meanwhile. OkHttp runs the request on its own thread, so every change
 * to the dialog or toast is posted through a main-looper Handler. The file is written to the app's
 * external downloads directory as appName_version.apk, so downloading the same version again
 * overwrites the earlier file. On success the dialog closes and installApk opens the installer; on
 * any failure the dialog closes and a toast is shown.
 */
package com.bellanor.yishuncoach.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.widget.Toast;

import com.bellanor.yishuncoach.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * desc: 新版本下载安装
 * 后台下载安装包，对话框显示进度；下载完成后打开系统安装程序，失败时提示
 */
public class NewUpdateAppManager {

    public static void showDownloadDialog(final Activity activity, String apkUrl, String title, String appName, String version) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle(title);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // With cancel disabled, the back key cannot close the dialog mid-download; only the
        // dismiss calls in the callbacks close it.
        dialog.setCancelable(false);
        dialog.show();

        final File apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), appName + "_" + version + ".apk");
        // UI work from OkHttp's background thread goes through this handler, because views may
        // only be touched on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        Toast.makeText(activity, R.string.utils_download_failed, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes both streams, even on an exception. The output file is
                // opened before the status check, so an unsuccessful response still creates or
                // empties the file before failing.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; the total > 0 test
                    // below then keeps progress at 0 and avoids dividing by zero.
                    final long total = response.body().contentLength();
                    byte[] buffer = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        // Worked in long so sum * 100 cannot overflow; for example, 4,096,000 of
                        // 8,192,000 bytes gives 50.
                        final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        // A progress update is posted for every buffer read, at most one per 8 KB
                        // chunk.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setProgress(progress);
                            }
                        });
                    }
                } catch (IOException e) {
                    // Reuses the failure path, so an HTTP error and an I/O error both close the
                    // dialog with the same toast; return keeps the install step from running.
                    onFailure(call, e);
                    return;
                }
                // Posted only after the try block has closed both streams, so the installer sees
                // the complete file.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        installApk(activity, apkFile);
                    }
                });
            }
        });
    }

    /**
     * 打开系统安装程序
     */
    private static void installApk(Activity activity, File apkFile) {
        // 直接使用 file:// 地址，放宽 StrictMode 的检测（否则 7.0 以上会抛 FileUriExposedException）
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type is what lets the system installer take this intent.
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // NEW_TASK starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
