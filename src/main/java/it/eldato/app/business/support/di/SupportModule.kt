/*
 * Dagger module wiring the support feature's interactor interfaces to their implementations
 * through abstract @Binds methods in the nested Bindings interface. The outer object declares no
 * includes, so Bindings takes effect only where a component or another module lists it.
 * Booking-for-profile and request-for-profile each get two bindings qualified APP_PROFILE and
 * SUPPORT_PROFILE, so injection sites must carry the matching @Named qualifier to receive one.
 */
package it.eldato.app.business.support.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.support.booking.SupportBookingInteractor
import it.eldato.app.business.support.booking.SupportBookingInteractorForCurrentProfile
import it.eldato.app.business.support.booking.SupportBookingInteractorForProfile
import it.eldato.app.business.support.booking.SupportBookingInteractorForSupportProfile
import it.eldato.app.business.support.booking.SupportBookingInteractorImpl
import it.eldato.app.business.support.chat.SupportChatInteractor
import it.eldato.app.business.support.chat.SupportChatInteractorImpl
import it.eldato.app.business.support.di.SupportRequestInteractorInstance.Companion.APP_PROFILE
import it.eldato.app.business.support.di.SupportRequestInteractorInstance.Companion.SUPPORT_PROFILE
import it.eldato.app.business.support.request.SupportRequestInteractorForAppProfile
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile
import it.eldato.app.business.support.request.SupportRequestInteractorForSupportProfile
import it.eldato.app.business.support.suggestion.SupportSuggestionInteractor
import it.eldato.app.business.support.suggestion.SupportSuggestionInteractorImpl
import it.eldato.app.business.support.utils.SupportUtilsInteractor
import it.eldato.app.business.support.utils.SupportUtilsInteractorImpl
import javax.inject.Named

@Module
object SupportModule {

    @Module
    internal interface Bindings {

        @Binds
        fun bookingInteractor(impl: SupportBookingInteractorImpl): SupportBookingInteractor

        /**
         * Bound to the current-profile class under APP_PROFILE; there is no unqualified
         * SupportBookingInteractorForProfile binding, only the two named ones.
         */
        @Binds
        @Named(APP_PROFILE)
        fun supportBookingInteractorForAppProfile(impl: SupportBookingInteractorForCurrentProfile):
            SupportBookingInteractorForProfile

        @Binds
        @Named(SUPPORT_PROFILE)
        fun supportBookingInteractorForSupportProfile(impl: SupportBookingInteractorForSupportProfile):
            SupportBookingInteractorForProfile

        @Binds
        fun supportChatInteractor(impl: SupportChatInteractorImpl): SupportChatInteractor

        /**
         * Same qualifier pair as the booking bindings; the constant strings must match exactly at
         * injection sites or Dagger reports a missing binding.
         */
        @Binds
        @Named(APP_PROFILE)
        fun supportRequestInteractorForAppProfile(impl: SupportRequestInteractorForAppProfile):
            SupportRequestInteractorForProfile

        @Binds
        @Named(SUPPORT_PROFILE)
        fun supportRequestInteractorForSupportProfile(impl: SupportRequestInteractorForSupportProfile):
            SupportRequestInteractorForProfile

        @Binds
        fun supportSuggestionInteractor(impl: SupportSuggestionInteractorImpl): SupportSuggestionInteractor

        @Binds
        fun supportUtilsInteractor(impl: SupportUtilsInteractorImpl): SupportUtilsInteractor
    }
}
