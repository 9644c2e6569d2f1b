/*
 * Collects each distinct grouping address, keeping first-seen order.
 */
@file:JvmName("BillGroupingKt")

package it.eldato.app.entity.bill.grouping

fun List<BillGrouping>.getAddressList(): List<BillGrouping.Address> = map { it.address }.distinct()
