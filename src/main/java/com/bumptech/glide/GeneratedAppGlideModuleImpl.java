/*
 * Links Glide's generated entry point to GlideConfig. The constructor makes one GlideConfig, and
 * each override passes its call straight to it, except getExcludedModuleClasses, which returns an
 * empty set so no library module is excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mp.common.glide.GlideConfig;

import java.util.Collections;
import java.util.Set;

/**
 * As Glide's annotation processor writes it for the app's @GlideModule: Glide loads this class by
 * name and so applies GlideConfig.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideConfig appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new GlideConfig();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  /**
   * GlideConfig decides whether Glide also reads modules declared in the manifest.
   */
  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means every other module Glide finds is kept.
    return Collections.emptySet();
  }
}
