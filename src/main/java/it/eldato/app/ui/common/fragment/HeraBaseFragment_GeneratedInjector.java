/*
 * Declares one method that receives a HeraBaseFragment to inject its dependencies.
 */
package it.eldato.app.ui.common.fragment;

public interface HeraBaseFragment_GeneratedInjector {
  void injectHeraBaseFragment(HeraBaseFragment heraBaseFragment);
}
