package com.mp.common.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.File;
import java.io.InputStream;

import unnamed.AppGlideModule;
import unnamed.DiskCache;
import unnamed.DiskLruCacheWrapper;
import unnamed.GlideUrl;
import unnamed.LruBitmapPool;
import unnamed.LruResourceCache;
import unnamed.MemorySizeCalculator;
import unnamed.Registry;
import unnamed.RequestOptions;

public final class GlideConfig extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        File cacheDir = new File(context.getCacheDir(), "glide");
        if (cacheDir.exists() && cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        builder.setDiskCache(() -> createDiskCache(cacheDir));

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();

        builder.setMemoryCache(new LruResourceCache((int) (1.2 * memoryCacheSize)));
        builder.setBitmapPool(new LruBitmapPool((int) (1.2 * bitmapPoolSize)));

        RequestOptions requestOptions = new RequestOptions()
                .Z(null)
                .i(null);

        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.r(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    // 500 MB disk cache
    public static DiskCache createDiskCache(File cacheDir) {
        return DiskLruCacheWrapper.c(cacheDir, 524288000L);
    }
}
