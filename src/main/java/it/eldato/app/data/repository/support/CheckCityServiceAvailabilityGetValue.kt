/*
 * Exposes getValue of a LabelTranscodingRepository as a suspend (String, String) -> String?
 * function object, bound to the receiver given at construction.
 */
package it.eldato.app.data.repository.support

import it.eldato.app.data.repository.labelTranscoding.LabelTranscodingRepository

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Riferimento alla funzione sospesa [LabelTranscodingRepository.getValue].
 */
internal class CheckCityServiceAvailabilityGetValue(receiver: Any?) :
    FunctionReferenceImpl(3, receiver, LabelTranscodingRepository::class.java, "getValue", "getValue(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend (String, String) -> String? {

    /**
     * Casts the receiver and forwards both arguments unchanged, so the result, including null, is
     * whatever getValue returns.
     */
    override suspend fun invoke(key: String, defaultValue: String): String? {
        return (receiver as LabelTranscodingRepository).getValue(key, defaultValue)
    }
}
