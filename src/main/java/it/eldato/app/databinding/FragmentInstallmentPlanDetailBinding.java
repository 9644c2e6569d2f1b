/*
 * Binds the installment-plan detail screen, whose NestedScrollView root holds an open-plan button,
 * a payment status card, a list and an included header. bind checks each id in order and, for the
 * header, also calls ViewBillInstallmentPlanHeaderBinding.bind, so the nested layout's own
 * required views are checked before this binding exists. Any failure throws, either here with the
 * missing id's name or from the nested bind.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.bill.payment.HeraBillPaymentStatusCard;

/**
 * Typed references for fragment_installment_plan_detail.
 */
public final class FragmentInstallmentPlanDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonOpenInstallmentPlan;

  @NonNull
  public final HeraBillPaymentStatusCard cardPaymentData;

  /**
   * A nested binding rather than a view: the header's child views are reached through header's
   * fields, and its root through header.getRoot().
   */
  @NonNull
  public final ViewBillInstallmentPlanHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInstallmentPlanDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonOpenInstallmentPlan, @NonNull HeraBillPaymentStatusCard cardPaymentData,
      @NonNull ViewBillInstallmentPlanHeaderBinding header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonOpenInstallmentPlan = buttonOpenInstallmentPlan;
    this.cardPaymentData = cardPaymentData;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallmentPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_installment_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallmentPlanDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonOpenInstallmentPlan;
      Button buttonOpenInstallmentPlan = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenInstallmentPlan == null) {
        break missingId;
      }

      id = R.id.cardPaymentData;
      HeraBillPaymentStatusCard cardPaymentData = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentData == null) {
        break missingId;
      }

      id = R.id.header;
      // The included layout is first found as a plain View by its include id; its contents are
      // then wrapped by the nested bind below, which fails on its own terms if one of the header's
      // views is missing.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before recyclerView is looked up, so a broken header is reported even when the
      // list is also missing.
      ViewBillInstallmentPlanHeaderBinding binding_header = ViewBillInstallmentPlanHeaderBinding.bind(header);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentInstallmentPlanDetailBinding((NestedScrollView) rootView,
          buttonOpenInstallmentPlan, cardPaymentData, binding_header, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
