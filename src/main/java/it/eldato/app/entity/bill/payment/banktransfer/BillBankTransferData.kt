/*
 * Groups a bill's bank transfer beneficiary, IBAN, amount and reference identifiers.
 */
package it.eldato.app.entity.bill.payment.banktransfer

class BillBankTransferData(
	val beneficiary: String,
	val iban: String,
	val totalAmount: Double,
	val profileId: String,
	val bulletinNumber: String,
)
