/*
 * Keeps the lazy map key's class name as a string, plus a field of type PNExplorePunViewModel that
 * keeps that type referenced.
 */
package it.eldato.app.presentation.offerh2g.pn.explorePun;

public final class PNExplorePunViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel";

  static PNExplorePunViewModel keepFieldType;
}
