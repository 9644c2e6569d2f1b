/*
 * Binds layout_calendario_texview, whose root is itself a single TextView, so no child lookup
 * happens. bind casts the given view and stores it both as the root and as dropdownItemText.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;

public final class LayoutCalendarioTexviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so changes made through either field affect the one TextView.
   */
  @NonNull
  public final TextView dropdownItemText;

  private LayoutCalendarioTexviewBinding(@NonNull TextView rootView,
      @NonNull TextView dropdownItemText) {
    this.rootView = rootView;
    this.dropdownItemText = dropdownItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarioTexviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarioTexviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_calendario_texview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarioTexviewBinding bind(@NonNull View rootView) {
    // There is no lookup that could fail, so this check is the only guard. A null view gives a
    // NullPointerException with the message rootView rather than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView dropdownItemText = (TextView) rootView;

    return new LayoutCalendarioTexviewBinding((TextView) rootView, dropdownItemText);
  }
}
