/*
 * Delivery channels for a bill, including the electronic XML formats and an UNKNOWN entry.
 */
package it.eldato.app.entity.bill

enum class BillDeliveryType {
    XML,
    XML_PA,
    PAPER,
    EMAIL,
    PEC,
    UNKNOWN,
    PAPEREMAIL,
    ;
}
