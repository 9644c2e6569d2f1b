/*
 * Builds NavDirections for two navigation actions, each carrying a single NavArgs value under the
 * bundle key "data". Callers go through the companion factories, because the outer class and both
 * action classes are private. Each factory wraps its argument in an immutable data class. That
 * class's arguments getter builds a new Bundle on every read.
 */
package it.eldato.app.ui.offerh2g.gg.programDiscount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGProgrammedDiscountsViewModel
import java.io.Serializable

/**
 * The private constructor stops instances from being made, so only the companion functions are
 * reachable.
 */
class GGProgramDiscountFragmentDirections private constructor() {
  private data class ActionSpecialDayProgramDiscountsToSpecialDayProgrammedDiscounts(val
      data: GGProgrammedDiscountsViewModel.NavArgs) : NavDirections {
    override val actionId: Int =
        R.id.action_specialDayProgramDiscounts_to_specialDayProgrammedDiscounts

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared NavArgs class, not the runtime value, so the branch is
        // fixed at compile time. Parcelable wins when NavArgs implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(GGProgrammedDiscountsViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GGProgrammedDiscountsViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // Reached only when NavArgs implements neither interface, and then it throws on every
          // read of arguments.
          throw UnsupportedOperationException(GGProgrammedDiscountsViewModel.NavArgs::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Bundles MessageViewModel.NavArgs the same way, for the move from the edit-discount-detail
   * screen to the service-error destination.
   */
  private data class ActionSpecialDayEditDiscountDetailToServiceError(val data: MessageViewModel.NavArgs) : NavDirections {
    override val actionId: Int = R.id.action_specialDayEditDiscountDetail_to_serviceError

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Being data classes, two directions built from equal NavArgs compare as equal.
     */
    fun actionSpecialDayProgramDiscountsToSpecialDayProgrammedDiscounts(data: GGProgrammedDiscountsViewModel.NavArgs):
        NavDirections = ActionSpecialDayProgramDiscountsToSpecialDayProgrammedDiscounts(data)

    fun actionSpecialDayEditDiscountDetailToServiceError(data: MessageViewModel.NavArgs):
        NavDirections = ActionSpecialDayEditDiscountDetailToServiceError(data)
  }
}
