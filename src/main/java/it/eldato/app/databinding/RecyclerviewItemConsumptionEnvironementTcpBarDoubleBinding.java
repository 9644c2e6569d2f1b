/*
 * Binds a row with a title, a separator, a disposals label and value pair, and a liters label,
 * unit and value triple, seven children under a ConstraintLayout root. The inflate overloads
 * inflate the row layout and pass it to bind. bind resolves each child by ID in a fixed order and
 * builds the immutable holder only once all seven are found. If any is absent, it throws with that
 * ID's resource name.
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

public final class RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * separator is typed as plain View, so it is not required to be a TextView in the layout.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textViewDisposalsLabel;

  /**
   * The disposals pair has no unit view, unlike the liters triple.
   */
  @NonNull
  public final TextView textViewDisposalsValue;

  @NonNull
  public final TextView textViewLitersLabel;

  @NonNull
  public final TextView textViewLitersUnit;

  @NonNull
  public final TextView textViewLitersValue;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The constructor is private, so every instance comes from bind after all seven lookups have
   * succeeded.
   */
  private RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding(
      @NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull TextView textViewDisposalsLabel, @NonNull TextView textViewDisposalsValue,
      @NonNull TextView textViewLitersLabel, @NonNull TextView textViewLitersUnit,
      @NonNull TextView textViewLitersValue, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.separator = separator;
    this.textViewDisposalsLabel = textViewDisposalsLabel;
    this.textViewDisposalsValue = textViewDisposalsValue;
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
  public static RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row itself, which bind casts to
    // ConstraintLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_item_consumption_environement_tcp_bar_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id set to the
    // failed lookup.
    missingId: {
      // separator is checked first, so if both separator and textViewTitle are missing, the
      // message names separator only.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textViewDisposalsLabel;
      TextView textViewDisposalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisposalsLabel == null) {
        break missingId;
      }

      id = R.id.textViewDisposalsValue;
      TextView textViewDisposalsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisposalsValue == null) {
        break missingId;
      }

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

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Casting here, after the lookups, means a wrong root type shows up as ClassCastException
      // rather than as a missing-ID message.
      return new RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding((ConstraintLayout) rootView,
          separator, textViewDisposalsLabel, textViewDisposalsValue, textViewLitersLabel,
          textViewLitersUnit, textViewLitersValue, textViewTitle);
    }
    // getResourceName throws Resources.NotFoundException if id does not belong to these resources;
    // otherwise it gives "package:id/entry", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
