/*
 * Gives typed access to the views of the bill selection screen. These are a LinearLayout root
 * holding a confirm button, an owner name row, an empty-state layout with its own binding, a
 * progress indicator, a list and four amount labels. The inflate methods build the tree and call
 * bind, which looks up every child by id in order. It builds the object only when all are present,
 * and otherwise throws with the resource name of the first missing id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class FragmentBillSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final LinearLayout containerProfileOwnerName;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  /**
   * Nested binding for the empty-state layout; its inner views are fields of that object.
   */
  @NonNull
  public final ViewBillListEmptyStateBinding layoutEmptyState;

  @NonNull
  public final HeraProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewSelectedAmountLabel;

  @NonNull
  public final TextView textViewSelectedAmountValue;

  @NonNull
  public final TextView textViewToPayAmount;

  @NonNull
  public final TextView textViewToPayLabel;

  @NonNull
  public final HeraTextViewGradient textviewProfileOwnerName;

  private FragmentBillSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirm, @NonNull LinearLayout containerProfileOwnerName,
      @NonNull LinearLayout coordinatorLayout, @NonNull ViewBillListEmptyStateBinding layoutEmptyState,
      @NonNull HeraProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewSelectedAmountLabel,
      @NonNull TextView textViewSelectedAmountValue, @NonNull TextView textViewToPayAmount,
      @NonNull TextView textViewToPayLabel,
      @NonNull HeraTextViewGradient textviewProfileOwnerName) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.containerProfileOwnerName = containerProfileOwnerName;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutEmptyState = layoutEmptyState;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.textViewSelectedAmountLabel = textViewSelectedAmountLabel;
    this.textViewSelectedAmountValue = textViewSelectedAmountValue;
    this.textViewToPayAmount = textViewToPayAmount;
    this.textViewToPayLabel = textViewToPayLabel;
    this.textviewProfileOwnerName = textviewProfileOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout parameters; the addView below attaches
    // when asked, and passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bill_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id first, so after a break id holds the first missing view in this
    // order.
    missingId: {
      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.containerProfileOwnerName;
      LinearLayout containerProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileOwnerName == null) {
        break missingId;
      }

      // The root cast runs after two lookups. With a root that is not a LinearLayout, a missing
      // buttonConfirm or containerProfileOwnerName is still reported, while later missing views
      // are masked by ClassCastException.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.layoutEmptyState;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      ViewBillListEmptyStateBinding binding_layoutEmptyState = ViewBillListEmptyStateBinding.bind(layoutEmptyState);

      id = R.id.progressIndicator;
      // The found view is assigned to the app's progress indicator type with no check at the call,
      // so another view class under this id throws ClassCastException.
      HeraProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Lookups search below the root, not the root itself, and null here means no descendant has
      // this id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewSelectedAmountLabel;
      TextView textViewSelectedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedAmountLabel == null) {
        break missingId;
      }

      id = R.id.textViewSelectedAmountValue;
      TextView textViewSelectedAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedAmountValue == null) {
        break missingId;
      }

      id = R.id.textViewToPayAmount;
      TextView textViewToPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewToPayAmount == null) {
        break missingId;
      }

      id = R.id.textViewToPayLabel;
      TextView textViewToPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewToPayLabel == null) {
        break missingId;
      }

      id = R.id.textviewProfileOwnerName;
      // Same unchecked assignment as above, here to the app's gradient text view type.
      HeraTextViewGradient textviewProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileOwnerName == null) {
        break missingId;
      }

      // rootView is passed twice: as the private root and again as the public coordinatorLayout
      // field.
      return new FragmentBillSelectionBinding((LinearLayout) rootView, buttonConfirm,
          containerProfileOwnerName, coordinatorLayout, binding_layoutEmptyState,
          progressIndicator, recyclerView, textViewSelectedAmountLabel, textViewSelectedAmountValue,
          textViewToPayAmount, textViewToPayLabel, textviewProfileOwnerName);
    }
    // Maps the id from the failed step to its resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
