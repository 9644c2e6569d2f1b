package it.eldato.app.uikit.components.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Counterpart of BindableValue for errors, but it takes a read-only LiveData.
 */
interface BindableError {

  /**
   * Observes the passed [LiveData] and update the view accordingly.
   *
   * @param lifecycleOwner   the variable which manages the view lifecycle.
   */
  fun bindError(
    lifecycleOwner: LifecycleOwner,
    liveData: LiveData<CharSequence>
  )
}
