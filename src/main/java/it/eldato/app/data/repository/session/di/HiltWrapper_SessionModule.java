/*
 * Module with no bindings of its own; it only includes SessionModule.
 */
package it.eldato.app.data.repository.session.di;

@dagger.Module(
    includes  = {
            SessionModule.class
        })
public final class HiltWrapper_SessionModule {
}
