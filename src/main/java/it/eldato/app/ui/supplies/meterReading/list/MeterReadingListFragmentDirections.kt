/*
 * Builds the navigation actions that leave the meter reading list screen, one towards the detail
 * screen and one towards the send screen. Callers get a NavDirections from a companion function.
 * The private classes pair a fixed action id with the given NavArgs and pack it into a Bundle
 * under "data" only when arguments is read. The class itself cannot be instantiated.
 */
package it.eldato.app.ui.supplies.meterReading.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.supplies.meterReading.detail.MeterReadingDetailViewModel
import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel
import java.io.Serializable

public class MeterReadingListFragmentDirections private constructor() {
  private data class ToMeterReadingDetailFragment(
    val `data`: MeterReadingDetailViewModel.NavArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.to_meterReadingDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressWarnings("unchecked")
      get() {
        val result = Bundle()
        // The bundle is built anew on each read of arguments, and its "data" key matches the one
        // MeterReadingDetailFragmentArgs.fromBundle reads.
        if (Parcelable::class.java.isAssignableFrom(MeterReadingDetailViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MeterReadingDetailViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(MeterReadingDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToSupplyMeterReadingSend(
    val `data`: SupplyMeterReadingSendViewModel.NavArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toSupplyMeterReadingSend

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressWarnings("unchecked")
      get() {
        val result = Bundle()
        // This uses the same Parcelable-before-Serializable order as the detail action; a NavArgs
        // type that implements neither makes reading arguments throw, while creating the direction
        // does not.
        if (Parcelable::class.java.isAssignableFrom(SupplyMeterReadingSendViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SupplyMeterReadingSendViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(SupplyMeterReadingSendViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The action is returned as the NavDirections interface, so callers see only actionId and
     * arguments.
     */
    public fun toMeterReadingDetailFragment(`data`: MeterReadingDetailViewModel.NavArgs): NavDirections =
        ToMeterReadingDetailFragment(`data`)

    public fun toSupplyMeterReadingSend(`data`: SupplyMeterReadingSendViewModel.NavArgs): NavDirections =
        ToSupplyMeterReadingSend(`data`)
  }
}
