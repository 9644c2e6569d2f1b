/*
 * One void method that accepts a MeterReadingDetailCardFragment instance for an implementer to act
 * on.
 */
package it.eldato.app.ui.supplies.meterReading.detail;

public interface MeterReadingDetailCardFragment_GeneratedInjector {
  void injectMeterReadingDetailCardFragment(
      MeterReadingDetailCardFragment meterReadingDetailCardFragment);
}
