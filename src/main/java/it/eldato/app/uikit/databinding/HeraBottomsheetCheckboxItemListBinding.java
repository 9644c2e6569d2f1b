/*
 * Binds a checkbox row layout whose root element is the CheckBox itself. inflate builds that one
 * view, and bind wraps it without searching for children. As a result, rootView and checkBoxItem
 * always hold the same CheckBox object.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.uikit.R;

public final class HeraBottomsheetCheckboxItemListBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox checkBoxItem;

  private HeraBottomsheetCheckboxItemListBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox checkBoxItem) {
    this.rootView = rootView;
    this.checkBoxItem = checkBoxItem;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetCheckboxItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetCheckboxItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means the returned binding wraps the inflated
    // CheckBox, not the parent. A non-null parent still provides its layout params.
    View root = inflater.inflate(R.layout.hera_bottomsheet_checkbox_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBottomsheetCheckboxItemListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast replaces any lookup; a root that is not a CheckBox throws ClassCastException.
    CheckBox checkBoxItem = (CheckBox) rootView;

    return new HeraBottomsheetCheckboxItemListBinding((CheckBox) rootView, checkBoxItem);
  }
}
