package it.eldato.app.business.supplies

import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.supplies.SuppliesRepository
import it.eldato.app.dataaccess.repository.supply.SupplyConsumptionsRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.consumption.FixVarData
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.SupplyConsumptions.Consumption
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * A contract is fix/var when a read carries a threshold; its period spans all its consumptions.
 * Both supply interactors answer alike.
 */
class FixVarDataTest {

    private inline fun <reified T : Any> unimplemented(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private fun read(threshold: Double?) = Consumption.Read("F", 1.0, 100f, threshold)

    private fun band(from: String, to: String, threshold: Double?) = Consumption.TrialBand(
        from, LocalDate.parse(from).atStartOfDay(), LocalDate.parse(to).atStartOfDay(), SupplyConsumptionReadType.REAL,
        1.0, 1.0, ConsumptionUnit.ELECTRICITY, read(null), read(null), read(threshold), read(null),
    )

    private fun electricity(vararg bands: Consumption.TrialBand) = SupplyConsumptions.Electricity(bands.toList(), 1.0, 1.0)

    private val gasWithThreshold = SupplyConsumptions.Gas(
        listOf(
            Consumption.MonoBand(
                "g", LocalDate.parse("2024-03-01").atStartOfDay(), LocalDate.parse("2024-04-01").atStartOfDay(),
                SupplyConsumptionReadType.REAL, 1.0, 1.0, ConsumptionUnit.GAS, read(5.0),
            ),
        ),
        1.0, 1.0,
    )

    private suspend fun fixVarData(consumptions: Result<SupplyConsumptions>): List<FixVarData> {
        val supplyRepository = object : SupplyRepository by unimplemented() {
            override suspend fun getSupplyContractConsumptions(contractNumber: String) = consumptions
        }
        val suppliesRepository = object : SuppliesRepository by unimplemented() {
            override suspend fun getSupplyContractConsumptions(contractNumber: String) = consumptions
        }
        val businessContinuity = object : BusinessContinuityRepository by unimplemented() {
            override val isEnabledFlow = flowOf(false)
        }
        return listOf(
            SupplyInteractorImpl(supplyRepository, unimplemented<SupplyConsumptionsRepository>(), businessContinuity)
                .getFixVarData("C1"),
            SuppliesInteractorImpl(suppliesRepository, businessContinuity).getFixVarData("C1"),
        )
    }

    @Test
    fun `a threshold makes the contract fix-var over the whole consumption period`() = runTest {
        val consumptions = electricity(
            band("2024-02-01", "2024-03-01", null),
            band("2024-01-01", "2024-02-01", 0.3),
            band("2024-03-01", "2024-04-01", null),
        )

        fixVarData(Result.success(consumptions)).forEach {
            assertEquals(FixVarData(true, LocalDate.parse("2024-01-01"), LocalDate.parse("2024-04-01")), it)
        }
        fixVarData(Result.success(gasWithThreshold)).forEach {
            assertEquals(FixVarData(true, LocalDate.parse("2024-03-01"), LocalDate.parse("2024-04-01")), it)
        }
    }

    @Test
    fun `no threshold, no consumptions or a failed lookup mean not fix-var`() = runTest {
        listOf(
            Result.success(electricity(band("2024-01-01", "2024-02-01", null))),
            Result.success(electricity()),
            Result.failure(IllegalStateException("offline")),
        ).forEach { consumptions ->
            fixVarData(consumptions).forEach { assertFalse(it.isFixVar) }
        }
    }
}
