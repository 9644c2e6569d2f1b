/*
 * Binds the bills fragment layout to typed references for its business-continuity layout, list
 * button, status message card, progress indicator, bill list and title. inflate turns the layout
 * resource into a view tree and hands it to bind. bind looks up all six children by id in a fixed
 * order and fails on the first one absent, so a returned binding always holds non-null views. The
 * root must be a ConstraintLayout for the cast in bind to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.businessContinuity.BusinessContinuityLayout;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

public final class FragmentSupplyClientYourBillsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BusinessContinuityLayout businessContinuityLayoutBillPaymentsStatus;

  @NonNull
  public final Button buttonBillList;

  @NonNull
  public final HeraMessageCard cardBillPaymentsStatus;

  @NonNull
  public final HeraProgressIndicator progressIndicatorBillList;

  @NonNull
  public final RecyclerView recyclerViewBills;

  @NonNull
  public final TextView textViewBillsTitle;

  private FragmentSupplyClientYourBillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BusinessContinuityLayout businessContinuityLayoutBillPaymentsStatus,
      @NonNull Button buttonBillList, @NonNull HeraMessageCard cardBillPaymentsStatus,
      @NonNull HeraProgressIndicator progressIndicatorBillList,
      @NonNull RecyclerView recyclerViewBills, @NonNull TextView textViewBillsTitle) {
    this.rootView = rootView;
    this.businessContinuityLayoutBillPaymentsStatus = businessContinuityLayoutBillPaymentsStatus;
    this.buttonBillList = buttonBillList;
    this.cardBillPaymentsStatus = cardBillPaymentsStatus;
    this.progressIndicatorBillList = progressIndicatorBillList;
    this.recyclerViewBills = recyclerViewBills;
    this.textViewBillsTitle = textViewBillsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyClientYourBillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyClientYourBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to build layout params. Adding happens separately, so when
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_supply_client_your_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyClientYourBillsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error below, and id always
    // holds the id of the lookup that failed.
    missingId: {
      id = R.id.businessContinuityLayoutBillPaymentsStatus;
      // Lookups run in declaration order, so only the first missing id is reported even if several
      // views are absent.
      BusinessContinuityLayout businessContinuityLayoutBillPaymentsStatus = ViewBindings.findChildViewById(rootView, id);
      if (businessContinuityLayoutBillPaymentsStatus == null) {
        break missingId;
      }

      id = R.id.buttonBillList;
      Button buttonBillList = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillList == null) {
        break missingId;
      }

      id = R.id.cardBillPaymentsStatus;
      HeraMessageCard cardBillPaymentsStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardBillPaymentsStatus == null) {
        break missingId;
      }

      id = R.id.progressIndicatorBillList;
      HeraProgressIndicator progressIndicatorBillList = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorBillList == null) {
        break missingId;
      }

      id = R.id.recyclerViewBills;
      RecyclerView recyclerViewBills = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBills == null) {
        break missingId;
      }

      id = R.id.textViewBillsTitle;
      TextView textViewBillsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBillsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSupplyClientYourBillsBinding((ConstraintLayout) rootView,
          businessContinuityLayoutBillPaymentsStatus, buttonBillList, cardBillPaymentsStatus,
          progressIndicatorBillList, recyclerViewBills, textViewBillsTitle);
    }
    // getResourceName yields the full "package:id/name" form, so a missing bill list, for
    // instance, is reported by its resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
