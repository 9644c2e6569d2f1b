/*
 * Holds the view tree of one installment-plan list row, whose root is itself a
 * HeraInstallmentPlanCard, so the same card is exposed both as the root and as card. Either
 * inflate overload inflates the row layout and passes the result to bind, and bind can also be
 * called directly on a view the caller already has.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.bill.installmentPlan.HeraInstallmentPlanCard;

public final class RecyclerviewItemBillInstallmentListBinding implements ViewBinding {
  @NonNull
  private final HeraInstallmentPlanCard rootView;

  /**
   * This is the same object as rootView, because bind passes one cast view for both constructor
   * arguments.
   */
  @NonNull
  public final HeraInstallmentPlanCard card;

  private RecyclerviewItemBillInstallmentListBinding(@NonNull HeraInstallmentPlanCard rootView,
      @NonNull HeraInstallmentPlanCard card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public HeraInstallmentPlanCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemBillInstallmentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemBillInstallmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attaching, so root is always the row
    // itself and parent only supplies layout params; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_item_bill_installment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemBillInstallmentListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the given view is not a HeraInstallmentPlanCard;
    // there is no child lookup because the row has no children to bind.
    HeraInstallmentPlanCard card = (HeraInstallmentPlanCard) rootView;

    return new RecyclerviewItemBillInstallmentListBinding((HeraInstallmentPlanCard) rootView, card);
  }
}
