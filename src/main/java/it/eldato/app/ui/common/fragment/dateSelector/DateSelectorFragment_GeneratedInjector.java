/*
 * Declares one method that receives a DateSelectorFragment to inject its dependencies.
 */
package it.eldato.app.ui.common.fragment.dateSelector;

public interface DateSelectorFragment_GeneratedInjector {
  void injectDateSelectorFragment(DateSelectorFragment dateSelectorFragment);
}
