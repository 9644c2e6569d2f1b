/*
 * Supplies the key-set flag for DocumentsUploadViewModel. get and the static provide both delegate
 * to KeyModule.provide, and create returns one shared factory instance.
 */
package it.eldato.app.presentation.documents.upload;

import dagger.internal.Factory;

public final class DocumentsUploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DocumentsUploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DocumentsUploadViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is initialized only when create first touches this holder class, and JVM class
   * initialization makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    static final DocumentsUploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentsUploadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
