package it.eldato.app.uikit.components.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Interface defining whether a view can observe a value contained in a [LiveData].
 * @param T the type of data, it could be any type, even an uiState.
 */
interface BindableValue<T> {

  /**
   * Observes the passed [LiveData] and update the view accordingly.
   *
   * @param lifecycleOwner   the variable which manages the view lifecycle.
   */
  fun bindValue(
    lifecycleOwner: LifecycleOwner,
    liveData: MutableLiveData<T>
  )
}
