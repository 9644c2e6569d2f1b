/*
 * Declares one method that receives a BusinessContinuityAlertFragment so its dependencies can be
 * injected.
 */
package it.eldato.app.ui.businessContinuity;

public interface BusinessContinuityAlertFragment_GeneratedInjector {
  void injectBusinessContinuityAlertFragment(
      BusinessContinuityAlertFragment businessContinuityAlertFragment);
}
