/*
 * Holds SplashViewModel's fully qualified name as a string, the form of KeyModule's lazy class
 * key.
 */
package it.eldato.app.presentation.splash;

@SuppressWarnings("ALL")
public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.splash.SplashViewModel";

  static SplashViewModel keepFieldType;
}
