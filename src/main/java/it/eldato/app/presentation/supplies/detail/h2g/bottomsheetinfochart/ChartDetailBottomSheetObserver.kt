/*
 * Adapts a function into a LiveData Observer that forwards every changed value to it; equality and
 * hashing use the wrapped function instead of identity.
 */
package it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * An observer class.
 */
internal class ChartDetailBottomSheetObserver(
  private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {

  override fun onChanged(value: Any?) {
      function.invoke(value)
    }

  override
    fun equals(other: Any?): Boolean {
      if (other is Observer<*> && other is FunctionAdapter) {
          // Matches any Observer that is also a FunctionAdapter wrapping an equal function.
          return functionDelegate == other.functionDelegate
        } else {
          return false
        }
    }

  override fun hashCode(): Int {
      return functionDelegate.hashCode()
    }

  override fun getFunctionDelegate(): Function<*> {
      return function
    }
}
