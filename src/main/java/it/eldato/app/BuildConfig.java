package it.eldato.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "it.eldato.app";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 260327194;

  public static final String VERSION_NAME = "6.6.1";

  public static final String packagename_zalleza = "it.eldato.app";

  public static final boolean isDebuggable = false;

  public static final boolean isRelease = true;

  public static final boolean isChatDeveloperMode = false;

  public static final boolean enableJsonMock = false;

  public static final boolean enableCrashlytics = true;

  public static final boolean enableNetworkLogging = false;

  public static final boolean enableShakeNetworkLogger = false;

  public static final boolean enableConsoleLogging = false;
}
