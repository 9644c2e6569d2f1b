/*
 * Builds the navigation actions that lead out of the versus-others diary screen. The report action
 * is a private data class. Its actionId targets the report fragment, and its arguments Bundle is
 * built on each read. The two supply actions are passed on to SupplyDetailGraphDirections, so
 * their ids and arguments come from there. Callers reach all three actions only through the
 * companion's factory methods.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.SupplyDetailGraphDirections
import it.eldato.app.presentation.consumptiondiarypostmvp.report.ConsumptionDiaryReportViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import java.io.Serializable

/**
 * The private constructor means the class is never created; it only serves as a namespace for its
 * companion.
 */
class DiaryFragmentVersusOthersDirections private constructor() {
  private data class ActionFragmentVersusOthersToFragmentConsumptionDiaryReport(
    val `data`: ConsumptionDiaryReportViewModel.NavArgs?,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_fragmentVersusOthers_to_fragmentConsumptionDiaryReport

    /**
     * Rebuilt on every read with the same Parcelable-then-Serializable choice as the screen's own
     * arguments; a null data is stored as null under "data".
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryReportViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConsumptionDiaryReportViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        } else {
          throw UnsupportedOperationException(ConsumptionDiaryReportViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionFragmentVersusOthersToFragmentConsumptionDiaryReport(data: ConsumptionDiaryReportViewModel.NavArgs?): NavDirections =
        ActionFragmentVersusOthersToFragmentConsumptionDiaryReport(data)

    /**
     * Here data may be null, while toSupplyConsumptionDiaryFragment below requires a non-null
     * value.
     */
    fun toSupplyManageFragment(data: SupplyManageViewModel.NavArgs?): NavDirections =
        SupplyDetailGraphDirections.toSupplyManageFragment(data)

    fun toSupplyConsumptionDiaryFragment(data: ConsumptionDiaryViewModel.NavArgs): NavDirections =
        SupplyDetailGraphDirections.toSupplyConsumptionDiaryFragment(data)
  }
}
