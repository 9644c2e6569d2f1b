/*
 * Moshi-mapped response that carries only a nullable status string.
 */
package it.eldato.app.data.source.remote.dto.common.base

import com.squareup.moshi.Json

data class BaseResponse(
    @Json val status: String?,
)
