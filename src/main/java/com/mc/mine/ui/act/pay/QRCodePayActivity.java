/*
 * Shows a payment QR code and lets the user save it to the gallery. On initView it asks
 * UserManager.buyVip for a purchase using the autowired extras, encodes the returned pay URL into
 * a bitmap, keeps it in qrBitmap and shows it. The save button asks for storage permission, then
 * writes that bitmap as a PNG on a pool thread. API 29 and above write through MediaStore, while
 * older devices write a DCIM file and scan it with MediaScanListener.
 */
package com.mc.mine.ui.act.pay;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.util.XPermission;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.R;
import com.mc.mine.databinding.ActQrcodePayBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.net.user.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import unnamed.ThreadPool;
import com.blankj.utilcode.util.SizeUtils;
import unnamed.ErrorLogger;
import unnamed.ImageLoader;
import unnamed.JsonUtils;
import unnamed.QrCodeEncoder;

@Route(path = "/mine/QRCodePayActivity")
public class QRCodePayActivity extends BaseActivity<ActQrcodePayBinding, BaseView, BasePresenter> {

    /**
     * These four fields are filled by QRCodePayActivity$$ARouter$$Autowired from extras with the
     * same names, and initView reads them.
     */
    @Autowired
    public int vipLevel;
    @Autowired
    public int payType;
    @Autowired
    public double version;
    @Autowired
    public int appPay;

    @Override
    public int bindLayout() {
        return R.layout.act_qrcode_pay;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<BaseView>();
    }

    @Override
    public void initEvent() {
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void initView() {
        // The purchase parameters come straight from the injected extras, so the request depends
        // on injection having run before initView.
        new UserManager().buyVip(version, appPay, payType, vipLevel, 1, this,new ICallback<BuyVipBena>() {
            @Override
            public void onSuccess(BuyVipBena value) {
                    LogUtils.dTag("LOGTAG:::","QRCodePayActivity.onSuccess: "+ JsonUtils.toJson(value));
                    // The bitmap encoding and image loading in showQrCode are deferred through
                    // post rather than run inside the callback itself.
                    post(() -> showQrCode(value));
            }
            private void showQrCode(BuyVipBena value){
                // The side length is given in dp and converted to pixels, so on a 3x density
                // screen 220dp becomes a 660-pixel square QR image.
                Bitmap bitmap = new QrCodeEncoder().encode(value.getPayUrl(), SizeUtils.dp2px(220));
                // The field keeps the shown bitmap so the save button writes exactly what is on
                // screen, and it stays null until a purchase succeeds.
                qrBitmap = bitmap;
                ImageLoader.with(QRCodePayActivity.this).load(bitmap).into(binding.qrCodeImage);
            }
            @Override
            public void onFailure(ApiException exception) {

                // The failure toast is the purchase error prefix followed by the server's error
                // message.
                ErrorLogger.show("购买错误:"+exception.getErrorMsg());
            }
        });
    }
    public Bitmap qrBitmap;
    /**
     * The save uses whatever qrBitmap holds at the moment of the click.
     */
    private void onSaveClick(View view){
      saveWithPermission(this,qrBitmap);
    }

    public void saveWithPermission(Context context,Bitmap bitmap){
        // The callback links the permission result to the save: granted starts the background
        // save, denied only shows a toast and nothing is written.
        XPermission.create(context, "STORAGE")
                .callback(new XPermission.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        saveInBackground(context, bitmap);
                    }

                    @Override
                    public void onDenied() {
                        showToast("图片保存失败，权限未开通");
                    }
                }).request();
    }

    public void saveInBackground(final Context context, final Bitmap bitmap){
        // The file or MediaStore I/O and the PNG compression run on the shared executor instead of
        // the calling thread.
        ThreadPool.getExecutor().execute(()->{
            saveBitmapToAlbum(context,bitmap);
        });
    }

    private void saveBitmapToAlbum(Context context, Bitmap bitmap) {

        try {
            File dcimDir =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!dcimDir.exists()) {
                dcimDir.mkdirs();
            }

            // The file name is the current time in milliseconds plus .png, and on API 29 and above
            // only its name is reused as DISPLAY_NAME.
            File file = new File(dcimDir, System.currentTimeMillis() + ".png");
            // On API 29 and above, a pending MediaStore entry is inserted under DCIM/<package>,
            // the bitmap bytes are written into it and it is then published; the DCIM file below
            // is not used. A null uri stops here, before anything is written.
            if (Build.VERSION.SDK_INT >= 29) {
                LogUtils.dTag("LOGTAG:::","QRCodePayActivity.saveBmpToAlbum:11111111111111111 ");
                // 使用MediaStore API
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");

                Uri collectionUri;
                // Uses the external images collection when external storage is mounted, and falls
                // back to the internal one otherwise.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }else{
                    collectionUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                }
                values.put(MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM + "/" + context.getPackageName());
                // While IS_PENDING is 1, other apps do not see the entry, so a partly written
                // image is never listed.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);

                Uri uri = context.getContentResolver().insert(collectionUri, values);
                if (uri == null) {
                    ErrorLogger.show("图片保存失败");
                    return;
                }
                // The try-with-resources closes the stream before IS_PENDING is cleared, so the
                // image is complete when it is published.
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    // PNG is lossless, so Android ignores the quality value of 100 here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                context.getContentResolver().update(uri, values, null, null);
                ErrorLogger.show("已保存到相册");
                return;
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }

            // Scanning the finished file makes it appear in the gallery, and MediaScanListener
            // shows the success toast once the scan completes.
            MediaScannerConnection.scanFile(context,
                    new String[]{file.getAbsolutePath()},
                    null,
                    new MediaScanListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.show("图片保存失败");
        }
    }
    @Override
    public void initParams() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void onFailure(ApiException exception) {
        super.onFailure(exception);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
