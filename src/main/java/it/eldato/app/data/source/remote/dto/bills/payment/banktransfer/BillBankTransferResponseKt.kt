/*
 * Maps the bank transfer response to its entity, carrying the transfer id over as the bulletin
 * number.
 */
package it.eldato.app.data.source.remote.dto.bills.payment.banktransfer

import it.eldato.app.entity.bill.payment.banktransfer.BillBankTransferData

fun BillBankTransferResponse.toEntity(): BillBankTransferData = BillBankTransferData(
    beneficiary = beneficiary,
    iban = iban,
    totalAmount = totalAmount,
    profileId = profileId,
    bulletinNumber = bankTransferId
)
