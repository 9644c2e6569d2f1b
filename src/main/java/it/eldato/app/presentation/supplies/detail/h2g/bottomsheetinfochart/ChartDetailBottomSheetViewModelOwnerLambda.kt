package it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the view model store owner produced by the given function.
 */
internal class ChartDetailBottomSheetViewModelOwnerLambda(
  private val ownerProducer: Function0<Any?>,
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

  override
    fun invoke(): ViewModelStoreOwner {
      // The cast fails at runtime unless the producer returns a non-null ViewModelStoreOwner.
      return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
