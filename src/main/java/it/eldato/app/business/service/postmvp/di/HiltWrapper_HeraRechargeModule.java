/*
 * Module with no members that includes the recharge module named in its annotation, adding those
 * bindings to any component that installs it.
 */
package it.eldato.app.business.service.postmvp.di;

@dagger.Module(
    includes = HeraRechargeModule.class
)
public final class HiltWrapper_HeraRechargeModule {
}
