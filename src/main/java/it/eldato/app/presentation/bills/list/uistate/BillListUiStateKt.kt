/*
 * Declares only an empty class with no members or behaviour.
 */
package it.eldato.app.presentation.bills.list.uistate

class BillListUiStateKt
