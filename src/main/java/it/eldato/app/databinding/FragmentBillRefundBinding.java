/*
 * Gives typed access to the views of the bill refund screen: a scroll view root with three cards
 * and a text label. The inflate methods build the tree and call bind. bind finds each child by id,
 * binds each card through its own binding class, and throws naming the first id that is absent.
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

public final class FragmentBillRefundBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewCardBillRequestRefundAccountDataBinding cardAccountData;

  @NonNull
  public final ViewCardBillToRefundBinding cardBillToRefund;

  @NonNull
  public final ViewCardRefundRefundableAmountBinding cardRefundableAmount;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textviewRefund;

  private FragmentBillRefundBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewCardBillRequestRefundAccountDataBinding cardAccountData,
      @NonNull ViewCardBillToRefundBinding cardBillToRefund,
      @NonNull ViewCardRefundRefundableAmountBinding cardRefundableAmount,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView textviewRefund) {
    this.rootView = rootView;
    this.cardAccountData = cardAccountData;
    this.cardBillToRefund = cardBillToRefund;
    this.cardRefundableAmount = cardRefundableAmount;
    this.nestedScrollView = nestedScrollView;
    this.textviewRefund = textviewRefund;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching leaves the choice to the check below; passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bill_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id, so after a break id names the view that was missing.
    missingId: {
      id = R.id.cardAccountData;
      View cardAccountData = ViewBindings.findChildViewById(rootView, id);
      if (cardAccountData == null) {
        break missingId;
      }
      // The card's own labels are reached through this nested binding object.
      ViewCardBillRequestRefundAccountDataBinding binding_cardAccountData = ViewCardBillRequestRefundAccountDataBinding.bind(cardAccountData);

      id = R.id.cardBillToRefund;
      View cardBillToRefund = ViewBindings.findChildViewById(rootView, id);
      if (cardBillToRefund == null) {
        break missingId;
      }
      ViewCardBillToRefundBinding binding_cardBillToRefund = ViewCardBillToRefundBinding.bind(cardBillToRefund);

      id = R.id.cardRefundableAmount;
      View cardRefundableAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardRefundableAmount == null) {
        break missingId;
      }
      ViewCardRefundRefundableAmountBinding binding_cardRefundableAmount = ViewCardRefundRefundableAmountBinding.bind(cardRefundableAmount);

      // The root is cast before textviewRefund is looked up, so with a root of another type a
      // missing textviewRefund surfaces as ClassCastException instead.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.textviewRefund;
      // The found view is assigned to TextView with no check at the call, so a different view
      // class under this id throws ClassCastException.
      TextView textviewRefund = ViewBindings.findChildViewById(rootView, id);
      if (textviewRefund == null) {
        break missingId;
      }

      return new FragmentBillRefundBinding((NestedScrollView) rootView, binding_cardAccountData,
          binding_cardBillToRefund, binding_cardRefundableAmount, nestedScrollView, textviewRefund);
    }
    // Reached only by a break; turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
