package pw.z.evnoren;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pw.z.evnoren";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 180;
  public static final String VERSION_NAME = "1.8.0";
  public static final String ENVIRONMENT = "RELEASE";
}
