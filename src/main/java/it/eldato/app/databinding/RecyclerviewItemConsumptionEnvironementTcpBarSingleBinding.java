/*
 * Binds a row with a title and one liters label, unit and value triple, four TextViews under a
 * ConstraintLayout root. Calls go through inflate, which inflates the row layout, or straight to
 * bind on an existing view. bind resolves the four children in order and returns a filled holder,
 * or throws naming the first ID not found.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class RecyclerviewItemConsumptionEnvironementTcpBarSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewLitersLabel;

  @NonNull
  public final TextView textViewLitersUnit;

  @NonNull
  public final TextView textViewLitersValue;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The constructor is private, so a binding exists only after bind has found all four TextViews.
   */
  private RecyclerviewItemConsumptionEnvironementTcpBarSingleBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView textViewLitersLabel,
      @NonNull TextView textViewLitersUnit, @NonNull TextView textViewLitersValue,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewLitersLabel = textViewLitersLabel;
    this.textViewLitersUnit = textViewLitersUnit;
    this.textViewLitersValue = textViewLitersValue;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemConsumptionEnvironementTcpBarSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemConsumptionEnvironementTcpBarSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the row root itself; parent is then used only
    // for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_item_consumption_environement_tcp_bar_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemConsumptionEnvironementTcpBarSingleBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks to the throw after this block, with id holding the ID that failed.
    missingId: {
      id = R.id.textViewLitersLabel;
      TextView textViewLitersLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLitersLabel == null) {
        break missingId;
      }

      id = R.id.textViewLitersUnit;
      TextView textViewLitersUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewLitersUnit == null) {
        break missingId;
      }

      id = R.id.textViewLitersValue;
      TextView textViewLitersValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewLitersValue == null) {
        break missingId;
      }

      // For example, if the three liters views exist but textViewTitle does not, id ends as
      // R.id.textViewTitle and the message names it.
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a non-ConstraintLayout root
      // gives ClassCastException, not the missing-ID error.
      return new RecyclerviewItemConsumptionEnvironementTcpBarSingleBinding((ConstraintLayout) rootView,
          textViewLitersLabel, textViewLitersUnit, textViewLitersValue, textViewTitle);
    }
    // The resource name comes back as "package:id/entry"; an unknown id would make getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
