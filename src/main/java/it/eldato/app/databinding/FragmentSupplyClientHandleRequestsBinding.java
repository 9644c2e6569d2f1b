/*
 * Binds a ConstraintLayout layout holding a request list button, an empty-state detail card, a
 * progress indicator, a recycler list and a title. Inflate loads the layout and passes the root to
 * bind. Bind checks the five children by id in that order before handing them to the private
 * constructor. The binding only records references, and nothing here changes visibility of the
 * list, card or indicator.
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
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

public final class FragmentSupplyClientHandleRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRequestList;

  /**
   * A HeraDetailCard from the uikit package. Bind casts whatever view carries this id to that
   * type.
   */
  @NonNull
  public final HeraDetailCard cardRequestEmptyState;

  @NonNull
  public final HeraProgressIndicator progressIndicatorRequestList;

  /**
   * Found like the other children. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewRequest;

  @NonNull
  public final TextView textViewRequestTitle;

  private FragmentSupplyClientHandleRequestsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button buttonRequestList,
      @NonNull final HeraDetailCard cardRequestEmptyState,
      @NonNull final HeraProgressIndicator progressIndicatorRequestList,
      @NonNull final RecyclerView recyclerViewRequest,
      @NonNull final TextView textViewRequestTitle) {
    this.rootView = rootView;
    this.buttonRequestList = buttonRequestList;
    this.cardRequestEmptyState = cardRequestEmptyState;
    this.progressIndicatorRequestList = progressIndicatorRequestList;
    this.recyclerViewRequest = recyclerViewRequest;
    this.textViewRequestTitle = textViewRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyClientHandleRequestsBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Single-argument form with no parent and no attachment, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyClientHandleRequestsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing false keeps inflate from returning parent. The new root is attached below only when
    // requested, and then parent must not be null.
    final View root = inflater.inflate(R.layout.fragment_supply_client_handle_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyClientHandleRequestsBinding bind(@NonNull final View rootView) {
    // Any missing child view jumps out with its id and ends in the exception below.
    int id;
    // Each lookup overwrites id before it runs, so at the break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.buttonRequestList;
      final Button buttonRequestList = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestList == null) {
        break missingId;
      }

      id = R.id.cardRequestEmptyState;
      final HeraDetailCard cardRequestEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (cardRequestEmptyState == null) {
        break missingId;
      }

      id = R.id.progressIndicatorRequestList;
      final HeraProgressIndicator progressIndicatorRequestList = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorRequestList == null) {
        break missingId;
      }

      id = R.id.recyclerViewRequest;
      final RecyclerView recyclerViewRequest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRequest == null) {
        break missingId;
      }

      id = R.id.textViewRequestTitle;
      final TextView textViewRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null. The cast then requires the root to be
      // a ConstraintLayout.
      return new FragmentSupplyClientHandleRequestsBinding((ConstraintLayout) rootView,
          buttonRequestList, cardRequestEmptyState, progressIndicatorRequestList,
          recyclerViewRequest, textViewRequestTitle);
    }
    // For example, if buttonRequestList exists but cardRequestEmptyState does not, the block
    // leaves at the second check and the message carries the cardRequestEmptyState resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
