/*
 * Holds typed references to the views of the day-title popup item layout: a LinearLayout root with
 * a LinearLayout and a TextView inside. Callers either inflate the layout through one of the two
 * inflate methods, which end in bind, or pass an already inflated root to bind directly. bind
 * looks up each child by id and fails with the missing id's resource name.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class ViewDayTitlePopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hera2gDaySelected;

  @NonNull
  public final TextView hera2gDayTitle;

  private ViewDayTitlePopupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hera2gDaySelected, @NonNull TextView hera2gDayTitle) {
    this.rootView = rootView;
    this.hera2gDaySelected = hera2gDaySelected;
    this.hera2gDayTitle = hera2gDayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayTitlePopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayTitlePopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind runs on the detached root; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_day_title_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayTitlePopupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hera2gDaySelected;
      LinearLayout hera2gDaySelected = ViewBindings.findChildViewById(rootView, id);
      if (hera2gDaySelected == null) {
        break missingId;
      }

      id = R.id.hera2gDayTitle;
      TextView hera2gDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (hera2gDayTitle == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException here.
      return new ViewDayTitlePopupItemBinding((LinearLayout) rootView, hera2gDaySelected,
          hera2gDayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
