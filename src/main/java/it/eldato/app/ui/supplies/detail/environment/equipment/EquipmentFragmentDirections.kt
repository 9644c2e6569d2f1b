/*
 * Builds the navigation action from the equipment screen to the equipment archive screen, carrying
 * a non-null EquipmentArchiveViewModel.NavArgs. Callers must use the companion factory, because
 * the outer class has a private constructor and the action class is private. The returned
 * NavDirections supplies the action id and an argument bundle.
 */
package it.eldato.app.ui.supplies.detail.environment.equipment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentArchiveViewModel
import java.io.Serializable

public class EquipmentFragmentDirections private constructor() {
  private data class ActionEquipmentFragmentToEquipmentArchiveFragment(
    public val `data`: EquipmentArchiveViewModel.NavArgs
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_equipmentFragment_to_equipmentArchiveFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EquipmentArchiveViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EquipmentArchiveViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(EquipmentArchiveViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionEquipmentFragmentToEquipmentArchiveFragment(`data`: EquipmentArchiveViewModel.NavArgs): NavDirections =
        ActionEquipmentFragmentToEquipmentArchiveFragment(`data`)
  }
}
