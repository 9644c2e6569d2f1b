/*
 * Binds the supplies fragment layout to typed references for its list button, progress indicator,
 * supply list and title. Either inflate path ends in bind, which resolves the four children by id
 * before building the immutable binding, so callers never see a partly filled one.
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
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

public final class FragmentSupplyClientYourSuppliesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSupplyList;

  @NonNull
  public final HeraProgressIndicator progressIndicatorSupplyList;

  @NonNull
  public final RecyclerView recyclerViewSupplies;

  @NonNull
  public final TextView textViewSupplyTitle;

  private FragmentSupplyClientYourSuppliesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSupplyList,
      @NonNull HeraProgressIndicator progressIndicatorSupplyList,
      @NonNull RecyclerView recyclerViewSupplies, @NonNull TextView textViewSupplyTitle) {
    this.rootView = rootView;
    this.buttonSupplyList = buttonSupplyList;
    this.progressIndicatorSupplyList = progressIndicatorSupplyList;
    this.recyclerViewSupplies = recyclerViewSupplies;
    this.textViewSupplyTitle = textViewSupplyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyClientYourSuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; use the three-argument form when layout params
    // from a container matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyClientYourSuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added manually, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_supply_client_your_supplies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyClientYourSuppliesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in order, and breaking out of this block skips the constructor and leaves
    // id set to the view that was not found. For example, with the button and progress indicator
    // present but no recycler view, id is R.id.recyclerViewSupplies when the throw runs.
    missingId: {
      id = R.id.buttonSupplyList;
      Button buttonSupplyList = ViewBindings.findChildViewById(rootView, id);
      if (buttonSupplyList == null) {
        break missingId;
      }

      id = R.id.progressIndicatorSupplyList;
      HeraProgressIndicator progressIndicatorSupplyList = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorSupplyList == null) {
        break missingId;
      }

      id = R.id.recyclerViewSupplies;
      RecyclerView recyclerViewSupplies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSupplies == null) {
        break missingId;
      }

      id = R.id.textViewSupplyTitle;
      TextView textViewSupplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSupplyTitle == null) {
        break missingId;
      }

      // Only the root is cast here. If the layout's top element is of a different type, this fails
      // with ClassCastException rather than the missing-view error.
      return new FragmentSupplyClientYourSuppliesBinding((ConstraintLayout) rootView,
          buttonSupplyList, progressIndicatorSupplyList, recyclerViewSupplies, textViewSupplyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
