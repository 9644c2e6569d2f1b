/*
 * Pairs KeyModule's lazy class key with the view model's fully qualified name, next to a field
 * typed with that class.
 */
package it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail;

public final class BDFixedOfferDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BDFixedOfferDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail.BDFixedOfferDetailViewModel";
}
