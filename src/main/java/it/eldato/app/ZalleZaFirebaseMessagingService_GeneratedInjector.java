/*
 * Interface with one method that takes the messaging service instance to inject into.
 */
package it.eldato.app;

public interface ZalleZaFirebaseMessagingService_GeneratedInjector {
  void injectZalleZaFirebaseMessagingService(ZalleZaFirebaseMessagingService zalleZaFirebaseMessagingService);
}
