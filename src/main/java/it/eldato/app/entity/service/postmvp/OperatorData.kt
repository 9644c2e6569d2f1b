/*
 * Immutable record of an operator's ids, acronym, name and country code.
 */
package it.eldato.app.entity.service.postmvp

public data class OperatorData(
    val countryCode: String,
    val cpoId: String,
    val operatorAcronym: String,
    val operatorId: String,
    val operatorName: String,
)
