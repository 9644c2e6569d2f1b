/*
 * Closed set of three bill detail display modes, so a when over them needs no else branch.
 */
package it.eldato.app.entity.bill

sealed interface BillDetailDisplayMode {
    data object Pdf : BillDetailDisplayMode
    data object AvailableOnlyThroughCallCenter : BillDetailDisplayMode
    data object Unavailable : BillDetailDisplayMode
}
