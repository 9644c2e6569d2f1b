/*
 * Empty Dagger module used only to include LabelTranscodingModule's bindings.
 */
package it.eldato.app.data.repository.labelTranscoding.di;

import dagger.Module;

@Module(
    includes = LabelTranscodingModule.class
)
public final class HiltWrapper_LabelTranscodingModule {
}
