/*
 * Binds a ConstraintLayout card with a title, a date-selection dropdown and a continue button.
 * inflate builds the tree and always finishes through bind, which locates each required child by
 * id and aborts with a NullPointerException naming the first one absent. The holder stores nothing
 * beyond the root and these three views, all fixed at construction.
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
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown;

public final class ViewCardRequestSupportOfficeReservationDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinueCompiling;

  /**
   * Typed as the app's dropdown component. A different view class under inputDateSelect makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final HeraTextInputDropdown inputDateSelect;

  @NonNull
  public final TextView textViewTitle;

  private ViewCardRequestSupportOfficeReservationDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinueCompiling, @NonNull HeraTextInputDropdown inputDateSelect,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinueCompiling = buttonContinueCompiling;
    this.inputDateSelect = inputDateSelect;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRequestSupportOfficeReservationDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRequestSupportOfficeReservationDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_request_support_office_reservation_date, parent, false);
    // attachToParent controls only this addView. With a null parent, it throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRequestSupportOfficeReservationDateBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonContinueCompiling;
      Button buttonContinueCompiling = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueCompiling == null) {
        break missingId;
      }

      id = R.id.inputDateSelect;
      HeraTextInputDropdown inputDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (inputDateSelect == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast runs after the three lookups, so a missing child is reported before a wrong
      // root type.
      return new ViewCardRequestSupportOfficeReservationDateBinding((ConstraintLayout) rootView,
          buttonContinueCompiling, inputDateSelect, textViewTitle);
    }
    // Example: a layout missing the date input yields the message prefix followed by a name like
    // package:id/inputDateSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
