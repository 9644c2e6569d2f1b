/*
 * Serializable value holding a tip's text alongside two icon strings.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import java.io.Serializable

data class TipData(
    val tipText: String,
    val tipIcon: String,
    val tipIconSvg: String
) : Serializable
