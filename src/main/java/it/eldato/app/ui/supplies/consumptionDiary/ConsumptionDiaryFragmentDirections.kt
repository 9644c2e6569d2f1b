/*
 * Builds the navigation actions that leave the consumption diary screen. One action is defined
 * here and carries its argument in a Bundle under the key "data". The other two reuse the matching
 * actions of the supply detail graph. The private constructor leaves the companion factories as
 * the only entry point.
 */
package it.eldato.app.ui.supplies.consumptionDiary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.SupplyDetailGraphDirections
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import java.io.Serializable

class ConsumptionDiaryFragmentDirections private constructor() {
  private data class ToConsumptionDiarySubscribeTypFragment(
    val `data`: MessageViewModel.NavArgs
  ) : NavDirections {
    /**
     * The destination is fixed by this id, and the only varying part is the argument bundle.
     */
    override val actionId: Int = R.id.toConsumptionDiarySubscribeTypFragment

    /**
     * The bundle is rebuilt on every read, so an unsupported argument type fails only when the
     * arguments are read, not when the action is created.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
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
    public fun toConsumptionDiarySubscribeTypFragment(`data`: MessageViewModel.NavArgs):
        NavDirections = ToConsumptionDiarySubscribeTypFragment(data)

    /**
     * Delegates to the graph-level action, so this screen and others in the graph share the same
     * destination and argument handling.
     */
    public fun toSupplyManageFragment(`data`: SupplyManageViewModel.NavArgs): NavDirections =
        SupplyDetailGraphDirections.toSupplyManageFragment(data)

    public fun toSupplyConsumptionDiaryFragment(`data`: ConsumptionDiaryViewModel.NavArgs):
        NavDirections = SupplyDetailGraphDirections.toSupplyConsumptionDiaryFragment(data)
  }
}
