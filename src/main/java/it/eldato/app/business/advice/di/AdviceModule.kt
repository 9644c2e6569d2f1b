/*
 * Dagger module that wires the advice interfaces to their implementations, so classes injecting
 * AdviceInteractor or AlertInteractor receive the implementation classes.
 */
package it.eldato.app.business.advice.di

import dagger.Binds
import dagger.Module

import it.eldato.app.business.advice.AdviceInteractor
import it.eldato.app.business.advice.AdviceInteractorImpl
import it.eldato.app.business.advice.AdviceOverlayInteractorImpl
import it.eldato.app.business.advice.AlertInteractor

@Module
object AdviceModule {

    @Module
    interface Bindings {
        @Binds
        fun adviceInteractor(impl: AdviceInteractorImpl): AdviceInteractor

        /**
         * AlertInteractor is served by AdviceOverlayInteractorImpl, not by a class named after the
         * interface.
         */
        @Binds
        fun alertInteractor(impl: AdviceOverlayInteractorImpl): AlertInteractor
    }
}
