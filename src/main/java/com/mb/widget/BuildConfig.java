package com.mb.widget;

public final class BuildConfig {
}
