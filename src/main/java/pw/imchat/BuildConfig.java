package pw.imchat;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "pw.z.imchat";
    public static final String BUILD_TYPE = "release";
}
