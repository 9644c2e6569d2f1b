/*
 * Wraps LabelTranscodingRepository.getSubValue as a suspend (key, default) function, so the
 * repository call can be passed wherever that function type is expected.
 */
package it.eldato.app.data.repository.supplies

import it.eldato.app.data.repository.labelTranscoding.LabelTranscodingRepository

internal class SupplyListForProfileGetSubValueReference(
    private val receiver: LabelTranscodingRepository
) : suspend (String?, String?) -> String? {
    override suspend fun invoke(key: String?, defaultValue: String?): String? =
        receiver.getSubValue(key, defaultValue)
}
