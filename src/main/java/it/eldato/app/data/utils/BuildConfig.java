package it.eldato.app.data.utils;

/**
 * The build constants that BuildUtils reads, as the data module's build writes them: a release
 * build, and the app is built with no product flavor.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String FLAVOR = "";
}
