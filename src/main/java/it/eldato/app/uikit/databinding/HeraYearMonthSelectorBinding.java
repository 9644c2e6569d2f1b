/*
 * Binds the hera_year_month_selector layout to a month and a year AutoCompleteTextView, two
 * TextInputLayouts and an error text view. inflate attaches the layout to the caller's parent and
 * binds against that parent, so getRoot returns the parent. bind looks up five ids in order and
 * throws a NullPointerException with the resource name of the first one it cannot find.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import it.eldato.app.uikit.R;

public final class HeraYearMonthSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextViewMonth;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextViewYear;

  @NonNull
  public final TextInputLayout textInputLayoutMonth;

  @NonNull
  public final TextInputLayout textInputLayoutYear;

  /**
   * textViewError is required like the others, so a layout without it fails in bind even if no
   * error is ever shown.
   */
  @NonNull
  public final TextView textViewError;

  private HeraYearMonthSelectorBinding(@NonNull View rootView,
      @NonNull AutoCompleteTextView autoCompleteTextViewMonth,
      @NonNull AutoCompleteTextView autoCompleteTextViewYear,
      @NonNull TextInputLayout textInputLayoutMonth, @NonNull TextInputLayout textInputLayoutYear,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.autoCompleteTextViewMonth = autoCompleteTextViewMonth;
    this.autoCompleteTextViewYear = autoCompleteTextViewYear;
    this.textInputLayoutMonth = textInputLayoutMonth;
    this.textInputLayoutYear = textInputLayoutYear;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraYearMonthSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_year_month_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraYearMonthSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two auto-complete views use snake_case ids while their field names are camelCase. The
      // ids here must match the layout resource, not the field names.
      id = R.id.auto_complete_text_view_month;
      AutoCompleteTextView autoCompleteTextViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewMonth == null) {
        break missingId;
      }

      id = R.id.auto_complete_text_view_year;
      AutoCompleteTextView autoCompleteTextViewYear = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewYear == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMonth;
      TextInputLayout textInputLayoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMonth == null) {
        break missingId;
      }

      id = R.id.textInputLayoutYear;
      TextInputLayout textInputLayoutYear = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutYear == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      return new HeraYearMonthSelectorBinding(rootView, autoCompleteTextViewMonth,
          autoCompleteTextViewYear, textInputLayoutMonth, textInputLayoutYear, textViewError);
    }
    // Example: both auto-complete views are found but there is no textInputLayoutMonth. Control
    // breaks out with id equal to R.id.textInputLayoutMonth, and the message is built from its
    // full name. textInputLayoutYear and textViewError are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
