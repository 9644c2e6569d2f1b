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

@AndroidEntryPoint
class SupplyMeterReadingSentTypFragment :
  Hilt_SupplyMeterReadingSentTypFragment(), NavigationBarDelegate {

  /**
   * Callers must pass a SupplyMeterReadingSendViewModel.NavArgs. Null or any other type makes this
   * cast throw.
   */
  override fun onAction(args: Parcelable?) {
    val contractNumber = (args as SupplyMeterReadingSendViewModel.NavArgs).contractNumber
    // Popping up to fragmentMeterReadingSentTyp with inclusive set to true also removes this
    // screen, so pressing back from the list does not return here.
    findNavController().popUpToOrNavigateToDeeplink(
      destination = R.id.supplyMeterReadingListFragment,
      deeplink = Uri.parse(getString(R.string.deeplink_meter_reading_list)),
      options = NavOptions.Builder()
        .setPopUpTo(R.id.fragmentMeterReadingSentTyp, true)
        .build(),
      args = MeterReadingListViewModel.NavArgs(
        contractNumber = contractNumber
      )
    )
  }

  /**
   * This action takes no args and, like onAction, removes this screen from the back stack.
   */
  override fun onActionSecondary(args: Parcelable?) {
    findNavController().popUpToOrNavigateToDeeplink(
      destination = R.id.fragmentSupplies,
      deeplink = Uri.parse(getString(R.string.deeplink_supplies)),
      options = NavOptions.Builder()
        .setPopUpTo(R.id.fragmentMeterReadingSentTyp, true)
        .build()
    )
  }
}
