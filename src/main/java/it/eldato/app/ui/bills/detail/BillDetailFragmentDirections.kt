/*
 * Builds the navigation actions that lead from the bill detail screen to installment plan detail,
 * installment plan request, refund, payment method selection and grouping detail. Each companion
 * factory wraps its screen-specific NavArgs in a private NavDirections, which pairs a fixed action
 * id with a Bundle holding the value under "data". Callers only receive the NavDirections
 * interface, so the concrete classes stay hidden. Unlike BillDetailFragmentArgs, every one of
 * these arguments is non-null.
 */
package it.eldato.app.ui.bills.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.bills.grouping.detail.BillGroupingDetailViewModel
import it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel
import it.eldato.app.presentation.bills.installmentPlan.request.BillRequestInstallmentPlanViewModel
import it.eldato.app.presentation.bills.payment.BillSelectPaymentMethodViewModel
import it.eldato.app.presentation.bills.refund.BillRefundViewModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point, and no instance
 * of this class is ever made.
 */
class BillDetailFragmentDirections private constructor() {
  /**
   * As a data class, it compares equal to another ToInstallmentPlanDetail that holds equal data,
   * because actionId sits in the body and not in the constructor.
   */
  private data class ToInstallmentPlanDetail(
    val `data`: InstallmentPlanDetailViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toInstallmentPlanDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins over Serializable when a NavArgs type implements both, which matches the
        // order used when the receiving side reads the value.
        if (Parcelable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          // The type check runs only when arguments is read, so an unsupported NavArgs type fails
          // at navigation time, not when the factory is called.
          throw UnsupportedOperationException(InstallmentPlanDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the installment plan request NavArgs under the key "data", with the same
   * Parcelable-then-Serializable choice.
   */
  private data class ToRequestInstallmentPlan(
    val `data`: BillRequestInstallmentPlanViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toRequestInstallmentPlan

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BillRequestInstallmentPlanViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillRequestInstallmentPlanViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(BillRequestInstallmentPlanViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps the refund screen's NavArgs; like the others, it throws only when its arguments are
   * read, never at construction.
   */
  private data class ToBillRefund(
    val `data`: BillRefundViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toBillRefund

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BillRefundViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillRefundViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(BillRefundViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Holds the payment method selection NavArgs, and its bundle keeps the same single "data" key
   * that the destination reads.
   */
  private data class ToBillPayment(
    val `data`: BillSelectPaymentMethodViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toBillPayment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BillSelectPaymentMethodViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillSelectPaymentMethodViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(BillSelectPaymentMethodViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps the grouping detail NavArgs; this is the only direction here whose action id is named
   * for bills grouping.
   */
  private data class ToBillsGroupingDetail(
    val `data`: BillGroupingDetailViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toBillsGroupingDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BillGroupingDetailViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillGroupingDetailViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(BillGroupingDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so a caller can pass the result straight to
   * navigation without seeing the private classes.
   */
  companion object {
    fun toInstallmentPlanDetail(`data`: InstallmentPlanDetailViewModel.NavArgs): NavDirections =
        ToInstallmentPlanDetail(data)

    fun toRequestInstallmentPlan(`data`: BillRequestInstallmentPlanViewModel.NavArgs):
        NavDirections = ToRequestInstallmentPlan(data)

    fun toBillRefund(`data`: BillRefundViewModel.NavArgs): NavDirections = ToBillRefund(data)

    fun toBillPayment(`data`: BillSelectPaymentMethodViewModel.NavArgs): NavDirections =
        ToBillPayment(data)

    /**
     * The argument is non-null, as in every factory here, so the destination always receives a
     * present, non-null "data" value.
     */
    fun toBillsGroupingDetail(`data`: BillGroupingDetailViewModel.NavArgs): NavDirections =
        ToBillsGroupingDetail(data)
  }
}
