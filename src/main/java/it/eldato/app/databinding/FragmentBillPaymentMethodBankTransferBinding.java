/*
 * Binds the fragment_bill_payment_method_bank_transfer layout: a back button, a detail card, a
 * scroll container and a title, under a ConstraintLayout root. inflate builds the tree and hands
 * it to bind, which looks up all four children in order and throws naming the first missing id, so
 * callers never receive a partly filled instance.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;

public final class FragmentBillPaymentMethodBankTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final HeraDetailCard cardBankTransferDetail;

  /**
   * Found below the root by id, so it is a different view from getRoot().
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textviewTitle;

  private FragmentBillPaymentMethodBankTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBack, @NonNull HeraDetailCard cardBankTransferDetail,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.cardBankTransferDetail = cardBankTransferDetail;
    this.nestedScrollView = nestedScrollView;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPaymentMethodBankTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no container layout params and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPaymentMethodBankTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only shapes its layout
    // params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bill_payment_method_bank_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPaymentMethodBankTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // e.g. if only textviewTitle is absent, the first three lookups succeed, id ends as
    // R.id.textviewTitle, and the message names textviewTitle.
    missingId: {
      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.cardBankTransferDetail;
      HeraDetailCard cardBankTransferDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardBankTransferDetail == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; any other root type throws ClassCastException
      // after all four children were found.
      return new FragmentBillPaymentMethodBankTransferBinding((ConstraintLayout) rootView,
          buttonBack, cardBankTransferDetail, nestedScrollView, textviewTitle);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
