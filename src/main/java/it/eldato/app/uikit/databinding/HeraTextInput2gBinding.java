/*
 * Binds the views of the hera_text_input_2g layout to typed final fields, so callers reach the
 * label, the two edit texts and the two input layouts without looking them up again. inflate adds
 * the layout to a caller-supplied parent and passes that parent to bind, so the parent itself
 * becomes the binding's root. bind looks up each required child by id in a fixed order. It stops
 * at the first one that is absent and reports that id's resource name in a NullPointerException.
 * The constructor is private, so a binding only comes from bind or inflate.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.eldato.app.uikit.R;

public final class HeraTextInput2gBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputEditText textInputEditTextSelected;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayoutSelected;

  private HeraTextInput2gBinding(@NonNull View rootView, @NonNull TextView labelTextView,
      @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputEditText textInputEditTextSelected,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayoutSelected) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.textInputEditText = textInputEditText;
    this.textInputEditTextSelected = textInputEditTextSelected;
    this.textInputLayout = textInputLayout;
    this.textInputLayoutSelected = textInputLayoutSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraTextInput2gBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. bind is then given parent
    // rather than a separate root, so getRoot returns the caller's own container.
    inflater.inflate(R.layout.hera_text_input_2g, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraTextInput2gBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. A break therefore leaves it naming the first required
    // view that was not found, and the checks after it are skipped.
    missingId: {
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputEditTextSelected;
      TextInputEditText textInputEditTextSelected = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextSelected == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutSelected;
      TextInputLayout textInputLayoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSelected == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded, so every field of the binding
      // is non-null.
      return new HeraTextInput2gBinding(rootView, labelTextView, textInputEditText,
          textInputEditTextSelected, textInputLayout, textInputLayoutSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
