/*
 * Binds the hour_picker layout, whose root is a ConstraintLayout, to two NumberPicker fields and a
 * subtitle text view. Unlike the attach-only bindings, it inflates a standalone root and adds it
 * to a parent only on request, and bind receives that root. bind requires all three child ids and
 * casts the root to ConstraintLayout.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HourPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker hourPickerFake;

  @NonNull
  public final TextView tvSubTitle;

  private HourPickerBinding(@NonNull ConstraintLayout rootView, @NonNull NumberPicker hourPicker,
      @NonNull NumberPicker hourPickerFake, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.hourPickerFake = hourPickerFake;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout parameters, and adding the
    // view explicitly lets one path serve both cases. parent must be non-null when attachToParent
    // is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.hour_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.hourPicker_fake;
      NumberPicker hourPickerFake = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerFake == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast assumes bind is given the layout's own root. Passing a view of another class
      // throws a ClassCastException after the lookups succeed.
      return new HourPickerBinding((ConstraintLayout) rootView, hourPicker, hourPickerFake,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
