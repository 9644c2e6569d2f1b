/*
 * Declares suspending reads and one write for meter readings, each wrapped in Result. Most reads
 * take a contract number. The gas and electricity lists also take a pdr or pod string and come
 * back typed as MeterReading.Gas or MeterReading.Electricity, while the legacy list returns plain
 * MeterReading.
 */
package it.eldato.app.dataaccess.repository.supply

import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload
import it.eldato.app.entity.supply.meterreadings.MeterReadingPeriod
import it.eldato.app.entity.supply.meterreadings.SuppliesSelfReading

interface SupplyMetersRepository {
    suspend fun getMeterSelfReadingSuggestedPeriod(contractNumber: String): Result<List<MeterReadingPeriod>>

    suspend fun getLastMeterReading(contractNumber: String, idList: String): Result<LastMeterReading>

    suspend fun getGasMeterReadingList(
        contractNumber: String,
        pdr: String
    ): Result<List<MeterReading.Gas>>

    suspend fun getElectricityMeterReadingList(
        contractNumber: String,
        pod: String
    ): Result<List<MeterReading.Electricity>>

    /**
     * This is the only write in this interface, and success carries Unit, so the caller gets
     * nothing back about the stored readings.
     */
    suspend fun sendMeterReadingsForSupplyContract(meterReading: MeterReadingPayload): Result<Unit>

    suspend fun getLegacyMeterReadingList(contractNumber: String): Result<List<MeterReading>>

    suspend fun getSupplySelfReadingsStatuses(): Result<SuppliesSelfReading>

    suspend fun getActiveMeter(contractNumber: String): Result<Meter>
}
