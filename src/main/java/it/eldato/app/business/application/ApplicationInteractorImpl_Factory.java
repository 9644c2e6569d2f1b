/*
 * Supplies ApplicationInteractorImpl objects for Dagger, built from an ApplicationRepository
 * provider. create keeps the provider in a final field. Each get resolves one repository and
 * passes it through newInstance to the constructor. Tests or other code holding a repository can
 * call newInstance directly.
 */
package it.eldato.app.business.application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.application.ApplicationRepository;

public final class ApplicationInteractorImpl_Factory implements Factory<ApplicationInteractorImpl> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private ApplicationInteractorImpl_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public ApplicationInteractorImpl get() {
    // A new interactor is built each time, so any sharing must come from how this factory is
    // scoped where it is bound.
    return newInstance(applicationRepositoryProvider.get());
  }

  public static ApplicationInteractorImpl_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new ApplicationInteractorImpl_Factory(applicationRepositoryProvider);
  }

  public static ApplicationInteractorImpl newInstance(ApplicationRepository applicationRepository) {
    return new ApplicationInteractorImpl(applicationRepository);
  }
}
