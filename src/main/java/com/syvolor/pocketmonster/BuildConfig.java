package com.syvolor.pocketmonster;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
