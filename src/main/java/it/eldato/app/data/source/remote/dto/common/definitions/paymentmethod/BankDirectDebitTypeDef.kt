/*
 * Defines the bank direct debit type strings as constants, plus an annotation that marks String
 * types, parameters, functions and properties meant to hold one of them.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.paymentmethod

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.TYPE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY
)
/**
 * SOURCE retention drops the annotation at compile time, so it only serves lint and readers and
 * cannot be read by reflection at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class BankDirectDebitTypeDef {
    companion object {
        const val NONE = "NONE"
        const val SPOT = "SPOT"
        const val RID = "RID"
    }
}
