/*
 * Binds the report-address card: a title, city and street inputs with autocompletion, a
 * house-number input and a continue button. bind checks them in the order button, city, house
 * number, street, title, so a layout missing several of them reports only the first. Each view
 * that is found is stored on a final field for the caller.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;
import it.eldato.app.uikit.components.textinput.HeraTextInputAutocomplete;

public final class ViewCardMakeReportAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinueCompiling;

  /**
   * Autocomplete input, as is inputStreet; inputHouseNumber uses the plain input type.
   */
  @NonNull
  public final HeraTextInputAutocomplete inputCity;

  @NonNull
  public final HeraTextInput inputHouseNumber;

  @NonNull
  public final HeraTextInputAutocomplete inputStreet;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; only bind creates instances, after all five views were found.
   */
  private ViewCardMakeReportAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinueCompiling, @NonNull HeraTextInputAutocomplete inputCity,
      @NonNull HeraTextInput inputHouseNumber, @NonNull HeraTextInputAutocomplete inputStreet,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinueCompiling = buttonContinueCompiling;
    this.inputCity = inputCity;
    this.inputHouseNumber = inputHouseNumber;
    this.inputStreet = inputStreet;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardMakeReportAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardMakeReportAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; parent, when given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.view_card_make_report_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardMakeReportAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which ID the error names when several are missing. For a
      // layout lacking both inputCity and textViewTitle, the break happens at inputCity, and the
      // message names that one.
      id = R.id.buttonContinueCompiling;
      Button buttonContinueCompiling = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueCompiling == null) {
        break missingId;
      }

      id = R.id.inputCity;
      // A view under this ID that is not of the declared type fails here with ClassCastException,
      // not with the missing-ID error.
      HeraTextInputAutocomplete inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.inputHouseNumber;
      HeraTextInput inputHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputHouseNumber == null) {
        break missingId;
      }

      id = R.id.inputStreet;
      HeraTextInputAutocomplete inputStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputStreet == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewCardMakeReportAddressBinding((ConstraintLayout) rootView, buttonContinueCompiling,
          inputCity, inputHouseNumber, inputStreet, textViewTitle);
    }
    // Reached only through a break; the stored ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
