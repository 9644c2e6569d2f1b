/*
 * Builds the NavDirections used to leave the versus-you screen. Two companion functions forward to
 * SupplyDetailGraphDirections. The third wraps its argument in a private action whose Bundle is
 * rebuilt each time arguments is read. The private constructor leaves the companion as the only
 * entry point.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.SupplyDetailGraphDirections
import it.eldato.app.presentation.consumptiondiarypostmvp.report.ConsumptionDiaryReportViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import java.io.Serializable

public class DiaryfragmentVersusYouDirections private constructor() {
  private data class ActionFragmentVersusYouToFragmentConsumptionDiaryReport(
    public val data: ConsumptionDiaryReportViewModel.NavArgs?,
  ) : NavDirections {
    /**
     * Navigation resolves the destination from this action resource id.
     */
    public override val actionId: Int =
        it.eldato.app.R.id.action_fragmentVersusYou_to_fragmentConsumptionDiaryReport

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored under the key "data", and Parcelable is preferred when NavArgs implements both
        // interfaces; a null data still follows the class-based branch.
        if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryReportViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConsumptionDiaryReportViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.data as Serializable?)
        } else {
          throw UnsupportedOperationException(ConsumptionDiaryReportViewModel.NavArgs::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toSupplyManageFragment(data: SupplyManageViewModel.NavArgs?): NavDirections =
        SupplyDetailGraphDirections.toSupplyManageFragment(data)

    /**
     * Unlike the other two functions, this one requires a non-null argument.
     */
    public fun toSupplyConsumptionDiaryFragment(data: ConsumptionDiaryViewModel.NavArgs):
        NavDirections = SupplyDetailGraphDirections.toSupplyConsumptionDiaryFragment(data)

    public
        /**
         * Being a data class, two actions built from equal data compare equal.
         */
        fun actionFragmentVersusYouToFragmentConsumptionDiaryReport(data: ConsumptionDiaryReportViewModel.NavArgs?): NavDirections =
        ActionFragmentVersusYouToFragmentConsumptionDiaryReport(data)
  }
}
