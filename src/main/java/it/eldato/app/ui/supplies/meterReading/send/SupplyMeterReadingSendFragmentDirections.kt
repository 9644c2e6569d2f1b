/*
 * Builds the navigation from the meter-reading send screen to its sent confirmation. The companion
 * factory wraps a MessageViewModel.NavArgs in a private NavDirections whose actionId is
 * R.id.toSupplyMeterReadingSentTyp. Its arguments store the value under the key "data", which
 * SupplyMeterReadingSentTypFragmentArgs reads back.
 */
package it.eldato.app.ui.supplies.meterReading.send

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class SupplyMeterReadingSendFragmentDirections private constructor() {
  private data class ToSupplyMeterReadingSentTyp(
    val `data`: MessageViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toSupplyMeterReadingSentTyp

    /**
     * A new Bundle is built on each read of arguments, with the same Parcelable-first choice as
     * the args classes.
     */
    override val arguments: Bundle
      @SuppressLint("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          // The cast is non-null because the data field cannot hold null.
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toSupplyMeterReadingSentTyp(`data`: MessageViewModel.NavArgs): NavDirections = ToSupplyMeterReadingSentTyp(data)
  }
}
