package com.solmevan.provincequiz;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
