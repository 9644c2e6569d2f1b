/*
 * Computes the CreationExtras passed to view model creation; the owner is a Lazy, so it is
 * resolved only when the optional producer is missing or yields null.
 */
package it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the creation extras: the producer's result if any, otherwise the owner's defaults, otherwise empty extras.
 */
internal class ChartDetailBottomSheetViewModelExtrasLambda(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val owner: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

  override
    fun invoke(): CreationExtras {
      val producer = extrasProducer
      // A missing producer and a producer that returns null both fall through to the owner.
      if (producer != null) {
          val extras = producer.invoke()
       if (extras != null) {
          return extras
        }
       }

      val ownerValue = owner.value
      val factory = if (ownerValue is HasDefaultViewModelProviderFactory) ownerValue as HasDefaultViewModelProviderFactory else null
      // Owners without a default factory get CreationExtras.Empty rather than null, so the result
      // is never null.
      return if (factory != null)
          factory.defaultViewModelCreationExtras
        else
          CreationExtras.Empty
    }
}
