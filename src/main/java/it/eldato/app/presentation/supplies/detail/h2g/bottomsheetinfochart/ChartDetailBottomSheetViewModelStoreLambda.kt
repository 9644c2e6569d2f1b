/*
 * Returns the ViewModelStore of the owner, reading the Lazy at call time so the owner is resolved
 * once, only when the store is first needed.
 */
package it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the view model store of the lazily resolved owner.
 */
internal class ChartDetailBottomSheetViewModelStoreLambda(
  private val owner: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

  override
    fun invoke(): ViewModelStore {
      return owner.value.viewModelStore
    }
}
