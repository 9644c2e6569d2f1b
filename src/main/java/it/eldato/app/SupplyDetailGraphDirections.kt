/*
 * Navigation directions for the supply-detail graph. The only way in is the companion factories,
 * which wrap the caller's argument in a private NavDirections holding a fixed action id. When
 * navigation reads arguments, the value is put into a Bundle under the key "data". Whether it is
 * stored as Parcelable or Serializable is decided at that moment by checking the argument's class,
 * and a class that is neither makes the arguments getter throw UnsupportedOperationException.
 */
package it.eldato.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion functions are
 * used.
 */
class SupplyDetailGraphDirections private constructor() {
  /**
   * The argument may be null, so the Bundle can hold a null under "data".
   */
  private data class ToSupplyManageFragment(
    public val `data`: SupplyManageViewModel.NavArgs?,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_supplyManageFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class implementing both is stored as
        // Parcelable. The receiving side must read it back the same way.
        if (Parcelable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        } else {
          throw UnsupportedOperationException(SupplyManageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike ToSupplyManageFragment, this argument is non-null, so "data" always holds a value.
   */
  private data class ToSupplyConsumptionDiaryFragment(
    public val `data`: ConsumptionDiaryViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toSupplyConsumptionDiaryFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConsumptionDiaryViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(ConsumptionDiaryViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Returns the NavDirections interface, which keeps the concrete data class private to this
     * file.
     */
    public fun toSupplyManageFragment(`data`: SupplyManageViewModel.NavArgs?): NavDirections =
        ToSupplyManageFragment(`data`)

    public fun toSupplyConsumptionDiaryFragment(data: ConsumptionDiaryViewModel.NavArgs):
        NavDirections = ToSupplyConsumptionDiaryFragment(data)
  }
}
