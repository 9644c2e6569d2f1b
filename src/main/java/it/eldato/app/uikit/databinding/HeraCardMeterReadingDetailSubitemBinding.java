/*
 * Binds one sub-item row of the meter reading detail: a label, a value and a separator view inside
 * a ConstraintLayout root. Unlike the parent-attaching cards, inflate here creates the row from
 * the layout, optionally adds it to a parent and binds the new row itself. getRoot therefore
 * returns the row rather than the parent.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraCardMeterReadingDetailSubitemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which is why bind casts its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewValue;

  @NonNull
  public final View viewSeparator;

  private HeraCardMeterReadingDetailSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewLabel, @NonNull TextView textViewValue,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.textViewLabel = textViewLabel;
    this.textViewValue = textViewValue;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardMeterReadingDetailSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the layout_ attributes on the row's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraCardMeterReadingDetailSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that parent only supplies layout params; adding
    // happens separately below, so the new row, not parent, is what inflate returns.
    View root = inflater.inflate(R.layout.hera_card_meter_reading_detail_subitem, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraCardMeterReadingDetailSubitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; binding a view of any other
      // type throws ClassCastException here.
      return new HeraCardMeterReadingDetailSubitemBinding((ConstraintLayout) rootView, textViewLabel,
          textViewValue, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
