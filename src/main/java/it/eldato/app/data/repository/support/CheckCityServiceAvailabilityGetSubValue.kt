/*
 * Wraps a LabelTranscodingRepository, held as an untyped receiver, so that its getSubValue can be
 * passed around as a suspend (String, String) -> String? value.
 */
package it.eldato.app.data.repository.support

import it.eldato.app.data.repository.labelTranscoding.LabelTranscodingRepository

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Riferimento alla funzione sospesa [LabelTranscodingRepository.getSubValue].
 */
internal class CheckCityServiceAvailabilityGetSubValue(receiver: Any?) :
    FunctionReferenceImpl(3, receiver, LabelTranscodingRepository::class.java, "getSubValue", "getSubValue(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend (String, String) -> String? {

    /**
     * The receiver is cast on each call, so a receiver of the wrong type fails only when invoked,
     * never at construction.
     */
    override suspend fun invoke(key: String, defaultValue: String): String? {
        return (receiver as LabelTranscodingRepository).getSubValue(key, defaultValue)
    }
}
