package it.eldato.app.ui.supplies.meterreading.detail;

public interface MeterReadingDetailCardFragment_GeneratedInjector {
  /**
   * Supplies the dependencies of the given meter reading detail card fragment.
   */
  void injectMeterReadingDetailCardFragment(
      MeterReadingDetailCardFragment meterReadingDetailCardFragment);
}
