/*
 * Exposes ModaleSheetBinding.bind as one shared function object that maps a View to its binding,
 * for use wherever a View-to-binding function is expected.
 */
package it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart

import android.view.View
import it.eldato.app.databinding.ModaleSheetBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A function reference implementation.
 */
internal object ChartDetailBottomSheetBindingFunction :
        FunctionReferenceImpl(1, ModaleSheetBinding::class.java, "bind", "bind(Landroid/view/View;)Lit/eldato/app/databinding/ModaleSheetBinding;", 0),
    Function1<View, ModaleSheetBinding> {

  override
    fun invoke(p1: View): ModaleSheetBinding {
      // Delegates straight to bind, which expects the view to hold the sheet's inflated layout.
      return ModaleSheetBinding.bind(p1)
    }
}
