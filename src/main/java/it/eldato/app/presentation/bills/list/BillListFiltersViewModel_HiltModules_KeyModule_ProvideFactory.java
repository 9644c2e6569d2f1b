package it.eldato.app.presentation.bills.list;

import dagger.internal.Factory;

/**
 * Returns true for the key-set entry by calling KeyModule.provide(). create() always returns the
 * one holder-built instance.
 */
public final class BillListFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillListFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillListFiltersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily and only once, on the first call to create(), through class
   * initialization.
   */
  private static final class InstanceHolder {
    static final BillListFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillListFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
