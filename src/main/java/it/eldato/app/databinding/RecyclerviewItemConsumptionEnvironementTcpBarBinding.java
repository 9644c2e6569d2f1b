/*
 * Gives typed access to a layout holding a separator view and six TextViews: a title, a disposals
 * label and value, and a liters label, value and unit. inflate builds the view tree without
 * attaching it and passes the root to bind. bind resolves the seven children one by one and calls
 * the constructor only once all of them are found. The fields are final and set only by the
 * constructor, so a binding stays tied to the single view tree it was created from.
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

public final class RecyclerviewItemConsumptionEnvironementTcpBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the separator id satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textViewDisposalsLabel;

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

  private RecyclerviewItemConsumptionEnvironementTcpBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull TextView textViewDisposalsLabel,
      @NonNull TextView textViewDisposalsValue, @NonNull TextView textViewLitersLabel,
      @NonNull TextView textViewLitersUnit, @NonNull TextView textViewLitersValue,
      @NonNull TextView textViewTitle) {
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
  public static RecyclerviewItemConsumptionEnvironementTcpBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemConsumptionEnvironementTcpBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the new root itself, which bind
    // needs; the parent still determines its layout params.
    View root = inflater.inflate(R.layout.recyclerview_item_consumption_environement_tcp_bar, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemConsumptionEnvironementTcpBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown at the end.
    int id;
    // Children are resolved in the order written and the first null ends the block. For example,
    // if separator is found but textViewDisposalsLabel is not, id holds
    // R.id.textViewDisposalsLabel and the thrown message names that view, while the last five
    // lookups are skipped.
    missingId: {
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

      // The constructor's arguments follow the same order as its parameters; the cast makes a root
      // that is not a ConstraintLayout fail with ClassCastException.
      return new RecyclerviewItemConsumptionEnvironementTcpBarBinding((ConstraintLayout) rootView,
          separator, textViewDisposalsLabel, textViewDisposalsValue, textViewLitersLabel,
          textViewLitersUnit, textViewLitersValue, textViewTitle);
    }
    // getResourceName turns the failing id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
