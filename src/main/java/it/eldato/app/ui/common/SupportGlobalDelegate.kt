/*
 * Interface whose implementers can override a flag that defaults to false.
 */
package it.eldato.app.ui.common

interface SupportGlobalDelegate {

    val hasSupportGlobalButton: Boolean
        get() = false

}
