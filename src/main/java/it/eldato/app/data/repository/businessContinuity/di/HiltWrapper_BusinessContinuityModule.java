package it.eldato.app.data.repository.businessContinuity.di;

/**
 * Has no body; it exists only to pull in BusinessContinuityModule's bindings.
 */
@dagger.Module(includes = BusinessContinuityModule.class)
public final class HiltWrapper_BusinessContinuityModule {
}
