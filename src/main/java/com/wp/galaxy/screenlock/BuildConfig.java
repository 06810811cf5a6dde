package com.wp.galaxy.screenlock;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
