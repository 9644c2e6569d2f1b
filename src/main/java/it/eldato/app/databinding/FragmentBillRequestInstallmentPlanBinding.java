/*
 * Gives typed access to the views of the installment plan request screen: two cards, each wrapped
 * in its own binding, and a title label, under a scroll view root. bind finds them by id in order
 * and throws with the resource name of the first missing one.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

/**
 * Unlike the other screens here, the scroll view root is only reachable through getRoot; there is
 * no separate public field for it.
 */
public final class FragmentBillRequestInstallmentPlanBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewBillInstallmentCardAmountBinding cardInstallmentAmount;

  @NonNull
  public final ViewBillInstallmentCardDetailBinding cardInstallmentDetail;

  @NonNull
  public final TextView textviewTitle;

  private FragmentBillRequestInstallmentPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewBillInstallmentCardAmountBinding cardInstallmentAmount,
      @NonNull ViewBillInstallmentCardDetailBinding cardInstallmentDetail,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cardInstallmentAmount = cardInstallmentAmount;
    this.cardInstallmentDetail = cardInstallmentDetail;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillRequestInstallmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillRequestInstallmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout parameters; attaching happens below, and passing true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bill_request_installment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillRequestInstallmentPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the code after this block report which view caused the
    // break.
    missingId: {
      id = R.id.cardInstallmentAmount;
      View cardInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardInstallmentAmount == null) {
        break missingId;
      }
      ViewBillInstallmentCardAmountBinding binding_cardInstallmentAmount = ViewBillInstallmentCardAmountBinding.bind(cardInstallmentAmount);

      id = R.id.cardInstallmentDetail;
      View cardInstallmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardInstallmentDetail == null) {
        break missingId;
      }
      // Inner views of the detail card are reached through this nested binding.
      ViewBillInstallmentCardDetailBinding binding_cardInstallmentDetail = ViewBillInstallmentCardDetailBinding.bind(cardInstallmentDetail);

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so missing views are always reported before
      // a wrong root type would throw ClassCastException.
      return new FragmentBillRequestInstallmentPlanBinding((NestedScrollView) rootView,
          binding_cardInstallmentAmount, binding_cardInstallmentDetail, textviewTitle);
    }
    // Resolves the int id left by the failed step to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
