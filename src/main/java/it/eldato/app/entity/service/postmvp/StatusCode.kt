/*
 * A non-null code, description and extra info, marked Serializable for Java serialization.
 */
package it.eldato.app.entity.service.postmvp

import java.io.Serializable

data class StatusCode(
    val additionalInfo: String,
    val code: String,
    val description: String
) : Serializable
