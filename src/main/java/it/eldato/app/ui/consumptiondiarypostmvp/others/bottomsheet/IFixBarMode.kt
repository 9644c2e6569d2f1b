/*
 * Declares a readable and writable fix bar mode flag plus a setter.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others.bottomsheet

interface IFixBarMode {
    var showFixBarMode: Boolean
    fun setFixBarMode(fixBarMode: Boolean)
}
