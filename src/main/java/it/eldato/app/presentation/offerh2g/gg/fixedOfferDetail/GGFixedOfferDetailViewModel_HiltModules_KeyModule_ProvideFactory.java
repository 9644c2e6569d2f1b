/*
 * Supplies KeyModule's Boolean key-set entry as a Dagger factory; get and provide both delegate to
 * KeyModule.provide, which returns true.
 */
package it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail;

import dagger.internal.Factory;

public final class GGFixedOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory keeps no state, so one shared instance serves every caller; the holder class
   * creates it the first time it is accessed.
   */
  public static GGFixedOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GGFixedOfferDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GGFixedOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GGFixedOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
