/*
 * Dagger module for the bills repositories: its nested Bindings interface maps five repository
 * interfaces to their Impl classes, so code that injects an interface receives the Impl. Each
 * binding is @Singleton, so a singleton-scoped component shares one instance across all injection
 * points.
 */
package it.eldato.app.data.repository.bills.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.bills.BillsConfigurationRepository
import it.eldato.app.data.repository.bills.BillsConfigurationRepositoryImpl
import it.eldato.app.data.repository.bills.BillsInstallmentPlanRepositoryImpl
import it.eldato.app.data.repository.bills.BillsPaymentRepositoryImpl
import it.eldato.app.data.repository.bills.BillsRepositoryImpl
import it.eldato.app.data.repository.bills.grouping.BillsGroupingRepositoryImpl
import it.eldato.app.dataaccess.repository.bills.BillsInstallmentPlanRepository
import it.eldato.app.dataaccess.repository.bills.BillsPaymentRepository
import it.eldato.app.dataaccess.repository.bills.BillsRepository
import it.eldato.app.dataaccess.repository.bills.grouping.BillsGroupingRepository

import javax.inject.Singleton

@Module
internal class BillsModule
{
    // Bindings is a module in its own right and takes effect only where a component or another
    // module includes it.
    @Module
    interface Bindings
    {
        // @Binds generates no factory code, so Dagger must be able to build each Impl by other
        // means, such as an injectable constructor.
        @Binds @Singleton fun billsConfigurationRepository(impl: BillsConfigurationRepositoryImpl): BillsConfigurationRepository
        @Binds @Singleton fun billsGroupingRepository(impl: BillsGroupingRepositoryImpl): BillsGroupingRepository
        @Binds @Singleton fun billsInstallmentPlanRepository(impl: BillsInstallmentPlanRepositoryImpl): BillsInstallmentPlanRepository
        @Binds @Singleton fun billsPaymentRepository(impl: BillsPaymentRepositoryImpl): BillsPaymentRepository
        @Binds @Singleton fun billsRepository(impl: BillsRepositoryImpl): BillsRepository
    }
}
