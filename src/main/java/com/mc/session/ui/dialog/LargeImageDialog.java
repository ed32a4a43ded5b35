/*
 * Shows a full-screen image viewer with close, share and save buttons, where share and save differ
 * only in an integer type (0 saves, 1 shares). Both first ask for the storage permission through
 * XPermission. When it is granted, they copy the image now on screen from the loader's file into
 * DCIM/<package name> on a pool thread. Below Android Q the copy writes the file directly and
 * broadcasts a media scan. From Q on, it inserts a MediaStore entry and writes through the content
 * resolver. Then type 0 shows a saved message and type 1 opens a share chooser, and any failure
 * shows a message chosen by type.
 */
package com.mc.session.ui.dialog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.XPermission;
import com.mc.session.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ErrorLogger;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import unnamed.ImageTypeUtils;
import unnamed.ThreadPool;

/**
 * 大图预览
 */
public class LargeImageDialog extends ImageViewerPopupView {

    public ImageCallback listener;

    public interface ImageCallback {

    }

    public LargeImageDialog(@NonNull Context context, ImageCallback listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_large_image;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // With outside taps and back presses turned off, the close button is the only control here
        // that dismisses the viewer.
        popupInfo.isDismissOnTouchOutside = false;
        popupInfo.isDismissOnBackPressed = false;

        findViewById(R.id.id_break).setOnClickListener(this::onCloseClick);
        findViewById(R.id.idShare).setOnClickListener(this::onShareClick);
        findViewById(R.id.idSave).setOnClickListener(this::onSaveClick);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    // 关闭按钮
    private void onCloseClick(View view) {
        dismiss();
    }

    // 分享按钮
    private void onShareClick(View view) {
        requestPermissionThenSave(1);
    }

    // 保存按钮
    private void onSaveClick(View view) {
        requestPermissionThenSave(0);
    }

    // 申请相册或者本地存储权限
    public void requestPermissionThenSave(int type) {
        // Type 0 means save and type 1 means share. Any other value still copies the image when
        // permission is granted, but shows no message after success or when permission is denied.
        XPermission.create(getContext(), "STORAGE").callback(new XPermission.SimpleCallback() {
            @Override
            public void onGranted() {
                // The image loader and the URL list come from the base viewer, and getRealPosition
                // picks the image now on screen.
                saveInBackground(getContext(), imageLoader, urls.get(getRealPosition()), type);
            }

            @Override
            public void onDenied() {
                if (type == 0) {
                    ErrorLogger.show("图片保存失败，权限未开通");
                } else if (type == 1) {
                    ErrorLogger.show("图片分享失败，权限未开通");
                }
            }
        }).request();
    }

    @Override
    public void onShow() {
        super.onShow();
    }


    // 子线程保存图片到相册
    public static void saveInBackground(final Context context, final XPopupImageLoader imageSource, final Object object, final int type) {
        // Copying runs on the executor from ThreadPool instead of the thread that handles the tap.
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                saveOrShareImage(imageSource, context, object, type);
            }
        });
    }

    // 保存或分享图片
    public static void saveOrShareImage(XPopupImageLoader imageSource, Context context, Object object, int type) {
        // A null file means the loader has no local file for this URL, so nothing is copied and
        // only a message is shown.
        File resultFile = imageSource.getImageFile(context, object);

        if (resultFile == null) {// 图片不存在
            ErrorLogger.show("图片不存在");
            return;
        }
        try {
            // Both API branches write to DCIM/<package name>, and the share step further down
            // rebuilds its path from this folder.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getPackageName());
            if (!file.exists()) file.mkdirs();
            // The name is the current time in milliseconds, a dot, and the extension that
            // ImageTypeUtils.getImageType returns for the source file.
            File photo = new File(file, System.currentTimeMillis() + "." + ImageTypeUtils.getImageType(resultFile));

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Any file with the same name is replaced. A failed copy throws IOException, which
                // the outer catch turns into the failure message.
                if (photo.exists()) photo.delete();
                photo.createNewFile();
                try (OutputStream output = new FileOutputStream(photo)) {
                    if (!copyStream(output, new FileInputStream(resultFile))) throw new IOException("copy failed");
                }

                // The scan broadcast asks the media scanner to index the new file so it shows up
                // in the gallery.
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(Uri.parse("file://" + photo.getAbsolutePath()));
                context.sendBroadcast(scanIntent);
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, photo.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                // The entry goes to the external image collection when storage is mounted, and to
                // the internal one otherwise.
                Uri external = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.getPackageName());
                // IS_PENDING 1 keeps the new entry hidden from other apps until the copy finishes.
                // It is cleared once the copy is done.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                // A null URI means the insert failed. That case shows its own message and returns
                // without reaching the catch.
                Uri uri = context.getContentResolver().insert(external, values);
                if (uri == null) {// 保存失败
                    if (type == 0) {
                        ErrorLogger.show("图片保存失败");
                    } else if (type == 1) {
                        ErrorLogger.show("图片分享失败");
                    }
                    return;
                }
                ContentResolver resolver = context.getContentResolver();
                try (OutputStream output = resolver.openOutputStream(uri)) {
                    if (!copyStream(output, new FileInputStream(resultFile))) throw new IOException("copy failed");
                }
                // The same values object is reused, so clear() removes the name, MIME type and
                // path and leaves the update to change only IS_PENDING.
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
            }
            // After a successful copy, only types 0 and 1 do anything more.
            switch (type) {
                case 0:
                    ErrorLogger.show("已保存到相册");
                    break;
                case 1:
                    // The content URI is built from the DCIM folder plus the new name, under the
                    // authority "<package name>.provider". FileProvider.getUriForFile throws when
                    // no matching provider or path is set up, and the catch reports that as a
                    // share failure.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(file + File.separator + photo.getName()));
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/*");
                    context.startActivity(Intent.createChooser(intent, "分享到"));
                    break;
            }
        } catch (Exception e) {
            // Every exception from the copy, the MediaStore calls or the share step ends here with
            // a stack trace and the failure message for the type.
            e.printStackTrace();
            if (type == 0) {
                ErrorLogger.show("图片保存失败");
            } else if (type == 1) {
                ErrorLogger.show("图片分享失败");
            }
        }
    }

    // 流拷贝，结束后关闭两个流
    public static boolean copyStream(OutputStream output, InputStream input) {
        // Both streams are closed in finally, and closing the buffered stream also closes the
        // given output. The result is false only when a read or write throws, and errors on close
        // are only printed.
        BufferedOutputStream bufferedOutput = null;

        try {
            bufferedOutput = new BufferedOutputStream(output);
            byte[] buffer = new byte[8192];

            int count;
            // The copy reads up to 8192 bytes at a time and writes only count bytes. A 20000-byte
            // file, for example, gives chunks of 8192, 8192 and 3616, then -1 ends the loop.
            while ((count = input.read(buffer, 0, 8192)) != -1) {
                bufferedOutput.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bufferedOutput != null) {
                try {
                    bufferedOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

}
