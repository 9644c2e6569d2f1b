/*
 * Declares one top-level Float constant, 1.22, shared across this package.
 */
package it.eldato.app.presentation.common.formatter.utils

const val scaleRelativeSize: Float = 1.22f
