/*
 * Picks the ViewModelProvider.Factory for view model creation, reading the lazy owner on each call
 * and using its default factory when it has one.
 */
package it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the owner's default view model factory, falling back to the fragment's.
 */
internal class ChartDetailBottomSheetViewModelFactoryLambda(
  private val fragment: Fragment,
  private val owner: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

  override
    fun invoke(): ViewModelProvider.Factory {
      val ownerValue = owner.value
      // The as? cast yields null for owners without HasDefaultViewModelProviderFactory, which
      // selects the fragment's factory instead.
      return (ownerValue as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
    }
}
