/*
 * Serializable request value holding a bpCode and contractID; profileID can be left out when
 * constructing it.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import java.io.Serializable

data class RequestBanner(val bpCode:String,
                         val contractID:String,
                         val profileID: String = "")
    : Serializable
