/*
 * Collects typed references to the eleven views of the hera_meter_reading_view layout: a
 * container, two text input layouts with their edit texts, a row layout and five text views.
 * inflate adds the layout into the given parent and binds that parent, so getRoot returns the
 * caller's own view group. bind resolves every id in the declared order and returns a binding only
 * when all eleven resolve; otherwise it reports the first missing id by resource name in a
 * NullPointerException. The binding keeps no state beyond these final references.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.eldato.app.uikit.R;

public final class HeraMeterReadingViewBinding implements ViewBinding {
  /**
   * Not necessarily the ConstraintLayout below: cardContainer is looked up as a child, so the root
   * is whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Each edit text and each TextInputLayout is resolved independently by id, so the binding does
   * not check that an edit text sits inside its matching input layout.
   */
  @NonNull
  public final TextInputEditText editTextDecimalValue;

  @NonNull
  public final TextInputEditText editTextValue;

  @NonNull
  public final LinearLayout linearLayoutValues;

  @NonNull
  public final TextInputLayout textInputLayoutDecimalValue;

  @NonNull
  public final TextInputLayout textInputLayoutValue;

  @NonNull
  public final TextView textViewComma;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewStaticDecimal;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only way to build an instance, which means all eleven arguments were
   * found.
   */
  private HeraMeterReadingViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull TextInputEditText editTextDecimalValue,
      @NonNull TextInputEditText editTextValue, @NonNull LinearLayout linearLayoutValues,
      @NonNull TextInputLayout textInputLayoutDecimalValue,
      @NonNull TextInputLayout textInputLayoutValue, @NonNull TextView textViewComma,
      @NonNull TextView textViewError, @NonNull TextView textViewStaticDecimal,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.editTextDecimalValue = editTextDecimalValue;
    this.editTextValue = editTextValue;
    this.linearLayoutValues = linearLayoutValues;
    this.textInputLayoutDecimalValue = textInputLayoutDecimalValue;
    this.textInputLayoutValue = textInputLayoutValue;
    this.textViewComma = textViewComma;
    this.textViewError = textViewError;
    this.textViewStaticDecimal = textViewStaticDecimal;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraMeterReadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" when given null, since the annotation alone is not checked
    // at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_meter_reading_view, parent);
    // The parent, now holding the inflated views, is bound rather than a separate root view.
    return bind(parent);
  }

  @NonNull
  public static HeraMeterReadingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the constructor call to the error path below. For example,
    // a layout lacking textViewStaticDecimal fails after eight successful lookups and reports that
    // id.
    missingId: {
      id = R.id.cardContainer;
      // findChildViewById searches beneath rootView and does not match the root itself. If
      // rootView is not a ViewGroup it returns null, so binding fails at cardContainer.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.editTextDecimalValue;
      TextInputEditText editTextDecimalValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextDecimalValue == null) {
        break missingId;
      }

      id = R.id.editTextValue;
      TextInputEditText editTextValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue == null) {
        break missingId;
      }

      id = R.id.linearLayoutValues;
      LinearLayout linearLayoutValues = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutValues == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDecimalValue;
      TextInputLayout textInputLayoutDecimalValue = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDecimalValue == null) {
        break missingId;
      }

      id = R.id.textInputLayoutValue;
      TextInputLayout textInputLayoutValue = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutValue == null) {
        break missingId;
      }

      id = R.id.textViewComma;
      TextView textViewComma = ViewBindings.findChildViewById(rootView, id);
      if (textViewComma == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewStaticDecimal;
      TextView textViewStaticDecimal = ViewBindings.findChildViewById(rootView, id);
      if (textViewStaticDecimal == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraMeterReadingViewBinding(rootView, cardContainer, editTextDecimalValue,
          editTextValue, linearLayoutValues, textInputLayoutDecimalValue, textInputLayoutValue,
          textViewComma, textViewError, textViewStaticDecimal, textViewSubtitle, textViewTitle);
    }
    // id still holds the value from the last lookup attempted, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
