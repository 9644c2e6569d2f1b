/*
 * Identifies a plug type by an Int id and a name string.
 */
package it.eldato.app.entity.service.postmvp

public data class PlugType(
    val plugTypeId: Int,
    val plugTypeName: String,
)
