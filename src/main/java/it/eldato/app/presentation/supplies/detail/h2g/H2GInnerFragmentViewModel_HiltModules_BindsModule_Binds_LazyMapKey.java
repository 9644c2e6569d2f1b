/*
 * Holds the class-name string used as the BindsModule map key for H2GInnerFragmentViewModel.
 */
package it.eldato.app.presentation.supplies.detail.h2g;

public final class H2GInnerFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static H2GInnerFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.detail.h2g.H2GInnerFragmentViewModel";
}
