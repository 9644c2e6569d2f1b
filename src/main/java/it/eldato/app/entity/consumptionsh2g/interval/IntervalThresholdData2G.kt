package it.eldato.app.entity.consumptionsh2g.interval

/**
 * kwhOverThreshold is always set even when kwhThreshold is null; showPosition orders the threshold
 * breakdown.
 */
data class IntervalThresholdData2G(
    // consumo in kWh nell'intervallo
    val kwhTotal: Double,

    // soglia di consumo dell'intervallo
    val kwhThreshold: Double?,

    // kWh sopra soglia nell'interval
    val kwhOverThreshold: Double,

    // tipologia soglia in quel momento ( 25L, 35L ecc in stringa )
    val thresholdType: String,

    // indice  all'interno dell'array per mostrare il breakdown delle soglie
    val showPosition: Int
)
