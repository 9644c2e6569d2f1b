/*
 * Two modes for a paper delivery update, NEW or EDIT.
 */
package it.eldato.app.entity.bill.grouping.deliverymethod

enum class BillDeliveryMethodPaperUpdateMode {
    NEW,
    EDIT
}
