/*
 * Binds view_card_request_support_telephone_numbers, resolving the number RadioGroup, the
 * textInputOtherPhone field, two text views and the continue button. Both inflate overloads end in
 * bind, which resolves the five required children in a fixed order and throws on the first that is
 * absent, so a returned binding always has every field set. Nothing is cached or shared between
 * instances; each inflate call produces a new view tree and a new binding.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

/**
 * Binding for view_card_request_support_telephone_numbers: a title, the number choices, another number field, the mandatory-field note and a continue button, all required.
 */
public final class ViewCardRequestSupportTelephoneNumbersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinueCompiling;

  @NonNull
  public final RadioGroup radioGroupNumbers;

  @NonNull
  public final HeraTextInput textInputOtherPhone;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textviewMandatoryField;

  /**
   * Private, and called only from bind with all five views resolved.
   */
  private ViewCardRequestSupportTelephoneNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinueCompiling,
      @NonNull RadioGroup radioGroupNumbers,
      @NonNull HeraTextInput textInputOtherPhone,
      @NonNull TextView textViewTitle,
      @NonNull TextView textviewMandatoryField) {
    this.rootView = rootView;
    this.buttonContinueCompiling = buttonContinueCompiling;
    this.radioGroupNumbers = radioGroupNumbers;
    this.textInputOtherPhone = textInputOtherPhone;
    this.textViewTitle = textViewTitle;
    this.textviewMandatoryField = textviewMandatoryField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRequestSupportTelephoneNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRequestSupportTelephoneNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root view, which bind needs to search
    // and cast; attaching, when asked, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_request_support_telephone_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRequestSupportTelephoneNumbersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and only the first missing view is reported; for example,
    // with both radioGroupNumbers and textviewMandatoryField absent, the message names
    // radioGroupNumbers.
    missingId: {
      id = R.id.buttonContinueCompiling;
      Button buttonContinueCompiling = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueCompiling == null) {
        break missingId;
      }

      id = R.id.radioGroupNumbers;
      RadioGroup radioGroupNumbers = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupNumbers == null) {
        break missingId;
      }

      id = R.id.textInputOtherPhone;
      HeraTextInput textInputOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputOtherPhone == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textviewMandatoryField;
      TextView textviewMandatoryField = ViewBindings.findChildViewById(rootView, id);
      if (textviewMandatoryField == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root has that type; otherwise
      // ClassCastException is thrown.
      return new ViewCardRequestSupportTelephoneNumbersBinding((ConstraintLayout) rootView, buttonContinueCompiling, radioGroupNumbers, textInputOtherPhone, textViewTitle, textviewMandatoryField);
    }
    // The message carries the full resource name, of the form package:id/name, for the id held at
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
