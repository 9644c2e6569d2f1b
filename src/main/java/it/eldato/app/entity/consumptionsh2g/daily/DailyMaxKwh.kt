package it.eldato.app.entity.consumptionsh2g.daily

/**
 * One hour slot paired with its hourly kWh, as the daily peak.
 */
data class DailyMaxKwh (
    /**
    Fascia oraria di rilevazione del consumo massimo
     */
    val hour: Int,

    /**
    Consumo orario in kWh
     */
    val hourlyKwh: Double
)
