package com.lorrivex.golive;

/**
 * The build's constants.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.lorrivex.golive";
    public static final String BUILD_TYPE = "debug";
    public static final String VERSION_NAME = "1.3.4";
    /** Suffix of the third-party sign-in key (MD5 of the access token and this). */
    public static final String DOMAIN_KEY = "&DOMAIN_KEY_PLACEHOLDER";
}
