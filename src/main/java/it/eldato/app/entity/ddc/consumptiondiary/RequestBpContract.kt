/*
 * Serializable request value whose contractID is nullable and is null when omitted.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import java.io.Serializable

data class RequestBpContract(val bpCode: String,
                             val contractID: String? = null)
    : Serializable
