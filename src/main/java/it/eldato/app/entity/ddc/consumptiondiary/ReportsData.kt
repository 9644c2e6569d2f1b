/*
 * Immutable, serializable record of one report: its id, the bpCode, podOrPdrCode and contractCode
 * it belongs to, and the period it covers, with equality and copy generated from all six fields.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import java.io.Serializable
import java.time.LocalDateTime

data class ReportsData(val bpCode: String,
                       val podOrPdrCode: String,
                       val contractCode: String,
                       val reportId: Int,
                       val periodFrom: LocalDateTime,
                       val periodTo: LocalDateTime): Serializable
