/*
 * Empty Dagger module used only to include DocumentsModule's bindings.
 */
package it.eldato.app.data.repository.documents.di;

import dagger.Module;

@Module(
    includes = DocumentsModule.class
)
public final class HiltWrapper_DocumentsModule {
}
