/*
 * Lets a Dagger component fill the dependencies of an OtherServicesFragment passed to it.
 */
package it.eldato.app.presentation.map.viewModel;

public interface OtherServicesFragment_GeneratedInjector {
  void injectOtherServicesFragment(OtherServicesFragment otherServicesFragment);
}
