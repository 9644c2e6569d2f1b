/*
 * Holds the class-name string behind the lazy class key of the BindsModule binding, and
 * keepFieldType references the view model type named by that string.
 */
package it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail;

public final class GGFixedOfferDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GGFixedOfferDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail.GGFixedOfferDetailViewModel";
}
