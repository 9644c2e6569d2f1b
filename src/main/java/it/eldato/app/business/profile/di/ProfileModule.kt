/*
 * Dagger configuration that makes any request for ProfileInteractor receive the
 * ProfileInteractorImpl instance.
 */
package it.eldato.app.business.profile.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.profile.ProfileInteractorImpl

@Module
object ProfileModule {

	@Module
	interface Bindings {
		@Binds
		fun profileInteractor(impl: ProfileInteractorImpl): ProfileInteractor
	}
}
