/*
 * Module with no bindings of its own; it only includes RechargeModule.
 */
package it.eldato.app.data.repository.service.postmvp.di;

@dagger.Module(
    includes  = {
            RechargeModule.class
        })
public final class HiltWrapper_RechargeModule {
}
