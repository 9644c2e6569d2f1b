/*
 * Declares a Dagger module whose nested Bindings interface maps each of the four bills interactor
 * interfaces to its Impl class, so injection sites ask for the interface and Dagger supplies the
 * implementation.
 */
package it.eldato.app.business.bills.di

import dagger.Binds
import it.eldato.app.business.bills.BillsInstallmentPlanInteractor
import it.eldato.app.business.bills.BillsInstallmentPlanInteractorImpl
import it.eldato.app.business.bills.BillsInteractor
import it.eldato.app.business.bills.BillsInteractorImpl
import it.eldato.app.business.bills.BillsPaymentInteractor
import it.eldato.app.business.bills.BillsPaymentInteractorImpl
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor
import it.eldato.app.business.bills.grouping.BillsGroupingInteractorImpl

@dagger.Module
object BillsModule {

    @dagger.Module
    interface Bindings {
        @Binds
        fun billsInteractor(impl: BillsInteractorImpl): BillsInteractor

        @Binds
        fun billsGroupingInteractor(impl: BillsGroupingInteractorImpl): BillsGroupingInteractor

        @Binds
        fun billsInstallmentPlanInteractor(impl: BillsInstallmentPlanInteractorImpl): BillsInstallmentPlanInteractor

        @Binds
        fun billsPaymentInteractor(impl: BillsPaymentInteractorImpl): BillsPaymentInteractor
    }
}
