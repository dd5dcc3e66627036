package jp.Renvemex;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
