/*
 * Serializable request value that pairs a podOrPdrCode with a bpCode.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import java.io.Serializable

data class RequestTip(val podOrPdrCode: String,
                      val bpCode: String)
    : Serializable
