/*
 * Confirmation screen shown after a meter reading is sent, with two actions. The primary action
 * leads to the contract's meter reading list, and the secondary action leads to the supplies
 * screen. Each action passes popUpToOrNavigateToDeeplink a destination id, a deeplink URI from
 * string resources, and NavOptions that pop up to and including R.id.fragmentMeterReadingSentTyp.
 */
package it.eldato.app.ui.supplies.meterReading.send

import android.net.Uri
import android.os.Parcelable
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.navigation.popUpToOrNavigateToDeeplink
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.presentation.supplies.meterReading.list.MeterReadingListViewModel
import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel
import it.eldato.app.ui.common.fragment.HeraMessageFragment

@AndroidEntryPoint(HeraMessageFragment::class)
class SupplyMeterReadingSentTypFragment :
  Hilt_SupplyMeterReadingSentTypFragment(), NavigationBarDelegate {

  override fun onAction(args: Parcelable?) {
    // args must be a non-null SupplyMeterReadingSendViewModel.NavArgs; null or any other type
    // makes this cast throw.
    val contractNumber = (args as SupplyMeterReadingSendViewModel.NavArgs).contractNumber
    // The contract number read above is forwarded as MeterReadingListViewModel.NavArgs so the list
    // opens for the same contract.
    findNavController().popUpToOrNavigateToDeeplink(
      popUpToDestinationId = R.id.supplyMeterReadingListFragment,
      uri = Uri.parse(getString(R.string.deeplink_meter_reading_list)),
      navOptions = NavOptions.Builder()
        .setPopUpTo(R.id.fragmentMeterReadingSentTyp, true)
        .build(),
      navArgs = MeterReadingListViewModel.NavArgs(
        contractNumber = contractNumber
      )
    )
  }

  override fun onActionSecondary(args: Parcelable?) {
    // Unlike onAction, this call passes no navArgs and ignores args.
    findNavController().popUpToOrNavigateToDeeplink(
      popUpToDestinationId = R.id.fragmentSupplies,
      uri = Uri.parse(getString(R.string.deeplink_supplies)),
      navOptions = NavOptions.Builder()
        .setPopUpTo(R.id.fragmentMeterReadingSentTyp, true)
        .build()
    )
  }
}
