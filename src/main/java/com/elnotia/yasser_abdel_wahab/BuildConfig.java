package com.elnotia.yasser_abdel_wahab;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
