/*
 * Serializable request value for a podOrPdrCode whose year is 0 when omitted.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import java.io.Serializable

data class RequestReports(val podOrPdrCode: String,
                          val year: Int = 0)
    : Serializable
