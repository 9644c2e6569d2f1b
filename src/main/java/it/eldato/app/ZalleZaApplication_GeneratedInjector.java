/*
 * Interface with one method that takes the application instance to inject into.
 */
package it.eldato.app;

public interface ZalleZaApplication_GeneratedInjector {
  void injectZalleZaApplication(ZalleZaApplication zalleZaApplication);
}
