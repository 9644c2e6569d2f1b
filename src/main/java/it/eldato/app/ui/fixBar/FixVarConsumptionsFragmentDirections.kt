/*
 * Navigation actions for the FixVarConsumptions screen: one without arguments, one carrying
 * FixVarMonthlyConsumptionsViewModel.NavArgs in a Bundle, and two that forward to
 * SupplyDetailGraphDirections. Each call builds a NavDirections object whose actionId and
 * arguments a NavController reads when it navigates.
 */
package it.eldato.app.ui.fixBar

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.eldato.app.R
import it.eldato.app.SupplyDetailGraphDirections
import it.eldato.app.presentation.fixVar.FixVarMonthlyConsumptionsViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel

import java.io.Serializable

class FixVarConsumptionsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal data compare equal; it holds the single required
   * argument.
   */
  private data class ToFixBarGrafico2(
    public val `data`: FixVarMonthlyConsumptionsViewModel.NavArgs,
  ) : NavDirections {
    override val actionId: Int = R.id.toFixBarGrafico2

    /**
     * Rebuilt on every read. The checks test the NavArgs class, not the instance, so the branch
     * depends only on how NavArgs is declared, and Parcelable is chosen when it implements both.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FixVarMonthlyConsumptionsViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FixVarMonthlyConsumptionsViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // Thrown only when NavArgs implements neither interface, and only when arguments is
          // read, not when the object is built.
          throw UnsupportedOperationException(FixVarMonthlyConsumptionsViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The action takes no arguments, so ActionOnlyNavDirections returns an empty Bundle.
     */
    fun toFixBar(): NavDirections = ActionOnlyNavDirections(R.id.toFixBar)

    fun toFixBarGrafico2(data: FixVarMonthlyConsumptionsViewModel.NavArgs): NavDirections =
        ToFixBarGrafico2(data)

    /**
     * The argument may be null, unlike the one for toSupplyConsumptionDiaryFragment.
     */
    fun toSupplyManageFragment(
      data: SupplyManageViewModel.NavArgs?,
    ): NavDirections = SupplyDetailGraphDirections.toSupplyManageFragment(
      data = data
    )

    fun toSupplyConsumptionDiaryFragment(
      data: ConsumptionDiaryViewModel.NavArgs,
    ): NavDirections = SupplyDetailGraphDirections.toSupplyConsumptionDiaryFragment(
      data = data
    )
  }
}
