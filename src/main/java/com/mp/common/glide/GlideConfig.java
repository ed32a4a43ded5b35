/*
 * Configures the app-wide Glide image loader. It sets a disk cache under the app cache directory
 * and memory caches 20% above Glide's computed defaults. It also sets no default placeholder or
 * error image and routes network fetches through OkHttp. Glide finds this module through the
 * @GlideModule annotation and calls applyOptions and registerComponents while building its
 * singleton.
 */
package com.mp.common.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.Registry;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public final class GlideConfig extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        File cacheDir = new File(context.getCacheDir(), "glide");
        // A plain file named glide would make mkdirs fail, so it is deleted before the directory
        // is created.
        if (cacheDir.exists() && cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // The factory runs lazily, when Glide first needs the disk cache.
        builder.setDiskCache(() -> createDiskCache(cacheDir));

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();

        // Example: a computed memory cache of 10,000,000 bytes becomes (int)(1.2 * 10,000,000) =
        // 12,000,000 bytes; the bitmap pool is scaled the same way.
        builder.setMemoryCache(new LruResourceCache((int) (1.2 * memoryCacheSize)));
        builder.setBitmapPool(new LruBitmapPool((int) (1.2 * bitmapPoolSize)));

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(null)
                .error(null);

        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Replaces the existing loader for GlideUrl rather than adding another one, so HTTP image
        // requests go through OkHttp.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Skips scanning the manifest for older-style Glide modules.
        return false;
    }

    // 500 MB disk cache
    public static DiskCache createDiskCache(File cacheDir) {
        return DiskLruCacheWrapper.create(cacheDir, 524288000L);
    }
}
