/*
 * Holds the lazy class key for the binds map entry as a fully qualified class-name string, next to
 * a field typed as the view model class.
 */
package it.eldato.app.presentation.documents.upload;

public final class DocumentsUploadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.documents.upload.DocumentsUploadViewModel";

  static DocumentsUploadViewModel keepFieldType;
}
