/*
 * Supplies KeyModule's marker as a Dagger Factory: get() and the static provide() both return
 * KeyModule.provide(), which is always true. create() returns one shared instance from a nested
 * holder class, which the JVM initializes on first access.
 */
package it.eldato.app.presentation.support.requestSupport.makeReport;

import dagger.internal.Factory;

public final class RequestSupportMakeReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestSupportMakeReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestSupportMakeReportViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RequestSupportMakeReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestSupportMakeReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
