/*
 * Suspending lookups that turn an area and key pair into a string value or sub-value.
 */
package it.eldato.app.data.repository.labelTranscoding

interface LabelTranscodingRepository {

    suspend fun getSubValue(
        area: String,
        key: String

    ): String

    suspend fun getValue(
        area: String,
        key: String

    ): String
}
