/*
 * Binds item_year_month_selector, a layout whose root is itself a single TextView, so the
 * binding's root and its text1 field are the same view.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.uikit.R;

public final class ItemYearMonthSelectorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemYearMonthSelectorBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearMonthSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearMonthSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_year_month_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearMonthSelectorBinding bind(@NonNull View rootView) {
    // No child lookup is done: bind only checks for null and casts. Any non-TextView passed in
    // throws a ClassCastException rather than the missing-view error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView refer to one object, so changing text1 changes the root.
    TextView text1 = (TextView) rootView;

    return new ItemYearMonthSelectorBinding((TextView) rootView, text1);
  }
}
