/*
 * Defines an abstract Hilt-injected base for meter reading send fragments: subclasses implement
 * the sending and share one navigation to the thank-you page.
 */
package it.eldato.app.ui.supplies.meterReading.send

import androidx.annotation.LayoutRes

import com.ey.androidutils.ui.fragment.navigateTo

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
abstract class BaseMeterReadingSendFragment(@LayoutRes contentLayoutId: Int) :
    Hilt_BaseMeterReadingSendFragment(contentLayoutId) {

    abstract fun sendMeterReadings()

    /**
     * Navigates using the action generated for SupplyMeterReadingSendFragment and passes the
     * message arguments through unchanged.
     */
    protected fun navigateToThankYouPage(navArgs: MessageViewModel.NavArgs) {
        navigateTo(
            SupplyMeterReadingSendFragmentDirections.toSupplyMeterReadingSentTyp(navArgs)
        )
    }
}
