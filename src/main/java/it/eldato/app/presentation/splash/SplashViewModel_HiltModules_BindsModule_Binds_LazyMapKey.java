/*
 * Holds SplashViewModel's fully qualified name as a string, the form of BindsModule's lazy class
 * key.
 */
package it.eldato.app.presentation.splash;

@SuppressWarnings("ALL")
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.splash.SplashViewModel";

  static SplashViewModel keepFieldType;
}
