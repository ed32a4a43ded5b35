package com.mb.net;

public final class BuildConfig {
}
