/*
 * Binds the views of one layout (two text views, a list, an image and a title) to final fields
 * under a ConstraintLayout root. The view set matches the sibling binding without the button.
 * Construction goes inflate, then bind, then the private constructor, and bind refuses to return
 * until every view is found.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ViewBottomsheetConsumptionBarMonthlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consumption;

  @NonNull
  public final TextView consumptionType;

  @NonNull
  public final RecyclerView consumptions;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView title;

  private ViewBottomsheetConsumptionBarMonthlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consumption, @NonNull TextView consumptionType,
      @NonNull RecyclerView consumptions, @NonNull ImageView handle, @NonNull TextView title) {
    this.rootView = rootView;
    this.consumption = consumption;
    this.consumptionType = consumptionType;
    this.consumptions = consumptions;
    this.handle = handle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetConsumptionBarMonthlyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetConsumptionBarMonthlyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the new root, which bind needs; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottomsheet_consumption_bar_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetConsumptionBarMonthlyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search the root's children for the id and yield null when nothing matches, which
      // ends the block early.
      id = R.id.consumption;
      TextView consumption = ViewBindings.findChildViewById(rootView, id);
      if (consumption == null) {
        break missingId;
      }

      id = R.id.consumption_type;
      TextView consumptionType = ViewBindings.findChildViewById(rootView, id);
      if (consumptionType == null) {
        break missingId;
      }

      id = R.id.consumptions;
      // Assigning the generic result casts it, so a view under this id that is not a RecyclerView
      // throws ClassCastException.
      RecyclerView consumptions = ViewBindings.findChildViewById(rootView, id);
      if (consumptions == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded to reach this line; the root must be a ConstraintLayout or the cast
      // throws.
      return new ViewBottomsheetConsumptionBarMonthlyBinding((ConstraintLayout) rootView,
          consumption, consumptionType, consumptions, handle, title);
    }
    // id still holds the last id looked up, which is the one that returned null, and it is
    // resolved to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
