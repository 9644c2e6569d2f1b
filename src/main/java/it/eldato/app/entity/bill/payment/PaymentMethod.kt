/*
 * A closed set of bill payment methods, where Spot and BankDirectDebit carry nullable bank
 * direct-debit data and None and Bulletin carry nothing.
 */
package it.eldato.app.entity.bill.payment

import it.eldato.app.entity.bank.BankDirectDebitData

sealed interface PaymentMethod {

    data object None : PaymentMethod
    data class Spot(val bankDirectDebitData: BankDirectDebitData?) : PaymentMethod

    data object Bulletin : PaymentMethod

    data class BankDirectDebit(val bankDirectDebitData: BankDirectDebitData?) : PaymentMethod
}
