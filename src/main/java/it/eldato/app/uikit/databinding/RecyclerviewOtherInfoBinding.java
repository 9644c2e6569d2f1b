/*
 * Binds a block of secondary details under a ConstraintLayout root and exposes fifteen children as
 * final fields. They are an arrow image, two plain divider views, four LinearLayout groups and
 * eight text views for labels, values and notes. bind checks all fifteen in a fixed sequence
 * before constructing anything, so a binding either carries every view or is not created. Unlike
 * the row bindings next to it, getRoot returns a ConstraintLayout, so code that handles these
 * roots together must use the View supertype.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class RecyclerviewOtherInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  /**
   * line1 and line2 are typed as plain View, so only View methods such as visibility apply to them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout linearLayoutCU;

  @NonNull
  public final LinearLayout linearLayoutChargeInfo;

  @NonNull
  public final LinearLayout linearLayoutOperator;

  @NonNull
  public final LinearLayout linearLayoutSerialNumber;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewNotes;

  @NonNull
  public final TextView tvOperatorLabel;

  @NonNull
  public final TextView tvSerialNumberLabel;

  @NonNull
  public final TextView tvValueCU;

  @NonNull
  public final TextView tvValueCULabel;

  @NonNull
  public final TextView tvValueOperator;

  @NonNull
  public final TextView tvValueSerialNumber;

  /**
   * Parameters follow the order bind finds the views. Many share the TextView type, so reordering
   * them here or at the call in bind would still compile but silently swap fields.
   */
  private RecyclerviewOtherInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageArrow, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout linearLayoutCU, @NonNull LinearLayout linearLayoutChargeInfo,
      @NonNull LinearLayout linearLayoutOperator, @NonNull LinearLayout linearLayoutSerialNumber,
      @NonNull TextView textViewLabel, @NonNull TextView textViewNotes,
      @NonNull TextView tvOperatorLabel, @NonNull TextView tvSerialNumberLabel,
      @NonNull TextView tvValueCU, @NonNull TextView tvValueCULabel,
      @NonNull TextView tvValueOperator, @NonNull TextView tvValueSerialNumber) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.line1 = line1;
    this.line2 = line2;
    this.linearLayoutCU = linearLayoutCU;
    this.linearLayoutChargeInfo = linearLayoutChargeInfo;
    this.linearLayoutOperator = linearLayoutOperator;
    this.linearLayoutSerialNumber = linearLayoutSerialNumber;
    this.textViewLabel = textViewLabel;
    this.textViewNotes = textViewNotes;
    this.tvOperatorLabel = tvOperatorLabel;
    this.tvSerialNumberLabel = tvSerialNumberLabel;
    this.tvValueCU = tvValueCU;
    this.tvValueCULabel = tvValueCULabel;
    this.tvValueOperator = tvValueOperator;
    this.tvValueSerialNumber = tvValueSerialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewOtherInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The sequence fixes which id is reported. With imageArrow present but both line1 and
      // tvValueCU absent, the message names line1 and the other thirteen views are not searched.
      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCU;
      LinearLayout linearLayoutCU = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCU == null) {
        break missingId;
      }

      id = R.id.linearLayoutChargeInfo;
      LinearLayout linearLayoutChargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChargeInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutOperator;
      LinearLayout linearLayoutOperator = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOperator == null) {
        break missingId;
      }

      id = R.id.linearLayoutSerialNumber;
      LinearLayout linearLayoutSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSerialNumber == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // A view found under an id but of a different class from its declared type throws
      // ClassCastException at the assignment rather than breaking out.
      id = R.id.textViewNotes;
      TextView textViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotes == null) {
        break missingId;
      }

      id = R.id.tvOperatorLabel;
      TextView tvOperatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorLabel == null) {
        break missingId;
      }

      id = R.id.tvSerialNumberLabel;
      TextView tvSerialNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvValueCU;
      TextView tvValueCU = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCU == null) {
        break missingId;
      }

      id = R.id.tvValueCULabel;
      TextView tvValueCULabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCULabel == null) {
        break missingId;
      }

      id = R.id.tvValueOperator;
      TextView tvValueOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOperator == null) {
        break missingId;
      }

      id = R.id.tvValueSerialNumber;
      TextView tvValueSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSerialNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A LinearLayout root would pass all fifteen lookups
      // and still fail at this cast.
      return new RecyclerviewOtherInfoBinding((ConstraintLayout) rootView, imageArrow, line1, line2,
          linearLayoutCU, linearLayoutChargeInfo, linearLayoutOperator, linearLayoutSerialNumber,
          textViewLabel, textViewNotes, tvOperatorLabel, tvSerialNumberLabel, tvValueCU,
          tvValueCULabel, tvValueOperator, tvValueSerialNumber);
    }
    // id holds the first absent child from the sequence above, turned into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
