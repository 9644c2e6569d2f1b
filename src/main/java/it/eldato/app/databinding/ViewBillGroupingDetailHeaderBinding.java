/*
 * Binds the bill grouping detail header, a ConstraintLayout with an icon-text container, an
 * address text, a grouping key and value pair of texts and a gradient owner-name text, to typed
 * fields. Callers inflate through either overload or pass an existing root to bind; every path
 * runs bind, which resolves five children in order. Construction succeeds only when every child is
 * present, so each public field is non-null for the holder's life. A missing child raises a
 * NullPointerException with that child's resource name, and the lookups after it are skipped.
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
import it.eldato.app.uikit.components.container.supply.HeraHorizontalIconTextContainer;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class ViewBillGroupingDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches the id it is looked up by in bind, R.id.contanerIconText.
   */
  @NonNull
  public final HeraHorizontalIconTextContainer contanerIconText;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewGroupingKey;

  @NonNull
  public final TextView textViewGroupingValue;

  @NonNull
  public final HeraTextViewGradient textViewProfileOwnerName;

  private ViewBillGroupingDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraHorizontalIconTextContainer contanerIconText,
      @NonNull TextView textViewAddress, @NonNull TextView textViewGroupingKey,
      @NonNull TextView textViewGroupingValue,
      @NonNull HeraTextViewGradient textViewProfileOwnerName) {
    this.rootView = rootView;
    this.contanerIconText = contanerIconText;
    this.textViewAddress = textViewAddress;
    this.textViewGroupingKey = textViewGroupingKey;
    this.textViewGroupingValue = textViewGroupingValue;
    this.textViewProfileOwnerName = textViewProfileOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillGroupingDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillGroupingDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the header root rather than parent; addView attaches it
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bill_grouping_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillGroupingDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contanerIconText;
      HeraHorizontalIconTextContainer contanerIconText = ViewBindings.findChildViewById(rootView, id);
      if (contanerIconText == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      // The key and value texts are checked in this order, so when both are absent the error names
      // textViewGroupingKey.
      id = R.id.textViewGroupingKey;
      TextView textViewGroupingKey = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupingKey == null) {
        break missingId;
      }

      id = R.id.textViewGroupingValue;
      TextView textViewGroupingValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupingValue == null) {
        break missingId;
      }

      id = R.id.textViewProfileOwnerName;
      HeraTextViewGradient textViewProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileOwnerName == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout makes this cast throw ClassCastException.
      return new ViewBillGroupingDetailHeaderBinding((ConstraintLayout) rootView,
          contanerIconText, textViewAddress, textViewGroupingKey, textViewGroupingValue,
          textViewProfileOwnerName);
    }
    // The full resource name of the last searched id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
