/*
 * Dagger module with no bindings of its own that includes DocumentsModule's bindings.
 */
package it.eldato.app.business.documents.di;

import dagger.Module;

@Module(
    includes = DocumentsModule.class
)
public final class HiltWrapper_DocumentsModule {
}
