/*
 * Fills the applicationInteractor field of an application object under Dagger's MembersInjector
 * contract. create wraps a provider. Each injectMembers call pulls one interactor from that
 * provider and passes it to the static setter. Code that already holds an interactor can call the
 * setter directly.
 */
package it.eldato.app;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.application.ApplicationInteractor;

public final class ZalleZaApplication_MembersInjector implements MembersInjector<ZalleZaApplication> {
  private final Provider<ApplicationInteractor> applicationInteractorProvider;

  private ZalleZaApplication_MembersInjector(
      Provider<ApplicationInteractor> applicationInteractorProvider) {
    this.applicationInteractorProvider = applicationInteractorProvider;
  }

  @Override
  public void injectMembers(ZalleZaApplication instance) {
    // The provider is asked on every call, so its binding scope decides whether repeated
    // injections share one interactor.
    injectApplicationInteractor(instance, applicationInteractorProvider.get());
  }

  public static MembersInjector<ZalleZaApplication> create(
      Provider<ApplicationInteractor> applicationInteractorProvider) {
    return new ZalleZaApplication_MembersInjector(applicationInteractorProvider);
  }

  public static void injectApplicationInteractor(ZalleZaApplication instance,
      ApplicationInteractor applicationInteractor) {
    // This is a direct field write, so the target field must not be private; a second call
    // replaces the earlier value.
    instance.applicationInteractor = applicationInteractor;
  }
}
