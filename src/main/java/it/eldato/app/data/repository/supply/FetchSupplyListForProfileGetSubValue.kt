/*
 * Wraps LabelTranscodingRepository.getSubValue as a function object bound to one repository
 * instance. Calling invoke with two nullable strings and a continuation runs getSubValue on that
 * repository. It returns the non-null string result directly, or the coroutine suspension marker
 * if getSubValue suspends, so callers must handle the return as suspend-call output.
 */
package it.eldato.app.data.repository.supply

import it.eldato.app.data.repository.labelTranscoding.LabelTranscodingRepository

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 counts both string arguments plus the continuation, and the repository passed in becomes
 * the bound receiver that invoke casts back.
 */
internal class FetchSupplyListForProfileGetSubValue(labelTranscoding: LabelTranscodingRepository) :
    FunctionReferenceImpl(3, labelTranscoding, LabelTranscodingRepository::class.java, "getSubValue", "getSubValue(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function3<String?, String?, Continuation<String>, Any?>, SuspendFunction {

    // Forwards to the bound repository's suspend getSubValue using the caller's continuation
    override fun invoke(first: String?, second: String?, continuation: Continuation<String>): Any? =
        suspend { (receiver as LabelTranscodingRepository).getSubValue(first, second) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
