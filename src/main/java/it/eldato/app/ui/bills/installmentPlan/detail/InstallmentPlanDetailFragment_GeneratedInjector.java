package it.eldato.app.ui.bills.installmentplan.detail;

public interface InstallmentPlanDetailFragment_GeneratedInjector {
  /**
   * Supplies the dependencies of the given installment plan detail fragment.
   */
  void injectInstallmentPlanDetailFragment(
      InstallmentPlanDetailFragment installmentPlanDetailFragment);
}
