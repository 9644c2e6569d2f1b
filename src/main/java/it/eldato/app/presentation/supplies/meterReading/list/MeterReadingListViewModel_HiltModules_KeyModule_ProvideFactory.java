/*
 * A Dagger factory for KeyModule's boolean marker. Both get() and provide() delegate to
 * KeyModule.provide(), so every call returns true.
 */
package it.eldato.app.presentation.supplies.meterReading.list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MeterReadingListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // The primitive result is boxed to fit Factory<Boolean>.
  @Override
  public Boolean get() {
    return provide();
  }

  public static MeterReadingListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which the holder class creates on first use. This works because
    // the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeterReadingListViewModel_HiltModules.KeyModule.provide();
  }

  // The instance is not built until create() first touches this holder class.
  private static final class InstanceHolder {
    static final MeterReadingListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterReadingListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
