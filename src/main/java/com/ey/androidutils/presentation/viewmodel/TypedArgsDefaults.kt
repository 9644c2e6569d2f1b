/*
 * Holds a constant key name, "data", for typed arguments.
 */
package com.ey.androidutils.presentation.viewmodel

object TypedArgsDefaults {
    const val NAME = "data"
}
