/*
 * Holds typed references to the eight children of a ConstraintLayout card: two checkboxes, two
 * custom text inputs, a button, two text views and a Barrier. inflate inflates the layout and
 * routes it through bind, which must find all eight before it builds the holder. A single absent
 * child aborts binding with a NullPointerException naming it. The fields are final and public, so
 * callers read and wire them directly but cannot swap them.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class ViewCardRequestSupportOfficeContactMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, not a visible widget. It is still a required child
   * here, so removing it from the layout breaks bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonReserve;

  @NonNull
  public final CheckBox checkboxEmail;

  @NonNull
  public final CheckBox checkboxSms;

  /**
   * Custom text input type. The lookup result is checked against it, so a plain EditText under
   * inputEmail would throw ClassCastException.
   */
  @NonNull
  public final HeraTextInput inputEmail;

  @NonNull
  public final HeraTextInput inputSms;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private ViewCardRequestSupportOfficeContactMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button buttonReserve, @NonNull CheckBox checkboxEmail,
      @NonNull CheckBox checkboxSms, @NonNull HeraTextInput inputEmail,
      @NonNull HeraTextInput inputSms, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonReserve = buttonReserve;
    this.checkboxEmail = checkboxEmail;
    this.checkboxSms = checkboxSms;
    this.inputEmail = inputEmail;
    this.inputSms = inputSms;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRequestSupportOfficeContactMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRequestSupportOfficeContactMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that fit it. Attaching is done
    // separately below, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_card_request_support_office_contact_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRequestSupportOfficeContactMethodBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Eight lookups run in this fixed order. For example, if checkboxSms and inputEmail are both
      // absent, bind breaks at checkboxSms, the message names only that id, and inputEmail is
      // never looked up.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonReserve;
      Button buttonReserve = ViewBindings.findChildViewById(rootView, id);
      if (buttonReserve == null) {
        break missingId;
      }

      id = R.id.checkboxEmail;
      CheckBox checkboxEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEmail == null) {
        break missingId;
      }

      id = R.id.checkboxSms;
      CheckBox checkboxSms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSms == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      HeraTextInput inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputSms;
      HeraTextInput inputSms = ViewBindings.findChildViewById(rootView, id);
      if (inputSms == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All eight children were found. The root cast is the last check and throws if the root is
      // not a ConstraintLayout.
      return new ViewCardRequestSupportOfficeContactMethodBinding((ConstraintLayout) rootView,
          barrier, buttonReserve, checkboxEmail, checkboxSms, inputEmail, inputSms,
          textViewDescription, textViewTitle);
    }
    // Turns the last id assigned into a name like package:id/checkboxSms for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
