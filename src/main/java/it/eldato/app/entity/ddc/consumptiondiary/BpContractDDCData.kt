/*
 * Serializable contract record; the consumption dates may be null, contractDateStart is required,
 * and occupants and surface are plain numbers.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import java.io.Serializable
import java.time.LocalDateTime

data class BpContractDDCData(
    val consumptionDateEnd: LocalDateTime?,
    val consumptionDateStart: LocalDateTime?,
    val contractDateStart: LocalDateTime,
    val podOrPdrOccupants: Int,
    val podOrPdrSurface: Double
    ) : Serializable
