/*
 * Binds a section-header row layout whose root element is itself the header TextView. inflate
 * builds that single view from the layout resource, and bind wraps it with no child lookups. As a
 * result, rootView and textViewHeader always refer to the same TextView.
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

public final class HeraBottomsheetCheckboxHeaderListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewHeader;

  private HeraBottomsheetCheckboxHeaderListBinding(@NonNull TextView rootView,
      @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetCheckboxHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetCheckboxHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hera_bottomsheet_checkbox_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBottomsheetCheckboxHeaderListBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the header, so the cast is the whole lookup; a root of another type throws
    // ClassCastException.
    TextView textViewHeader = (TextView) rootView;

    return new HeraBottomsheetCheckboxHeaderListBinding((TextView) rootView, textViewHeader);
  }
}
