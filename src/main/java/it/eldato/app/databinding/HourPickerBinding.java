/*
 * Binds the hour_picker layout, a ConstraintLayout root holding two NumberPickers and a subtitle
 * TextView. inflate creates the view tree and hands it to bind. bind finds each child by id in a
 * fixed order and builds the binding only when all three are present, so a returned instance never
 * has a null field.
 */
package it.eldato.app.databinding;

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

import it.eldato.app.R;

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
    // Inflating against parent without attaching lets layout params come from it while the
    // inflated root itself is returned. The separate addView then attaches it, which fails on a
    // null parent.
    View root = inflater.inflate(R.layout.hour_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its identifier in id before searching, so a break leaves id naming the
    // first absent view. For example, if hourPicker is found but hourPicker_fake is not, the
    // exception names hourPicker_fake and tv_sub_title is never searched.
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HourPickerBinding((ConstraintLayout) rootView, hourPicker, hourPickerFake,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
