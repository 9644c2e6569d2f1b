/*
 * Holds a file-private capacity constant equal to the AdvicePosition default.
 */
package it.eldato.app.entity.advice

private const val MAX_ITEM_CAPACITY = Int.MAX_VALUE
