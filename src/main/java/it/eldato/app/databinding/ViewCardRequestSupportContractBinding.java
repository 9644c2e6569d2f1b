/*
 * Binds a ConstraintLayout card with a title, a contract-selection dropdown and a continue button.
 * Construction goes through inflate, which inflates the layout and calls bind, or straight through
 * bind on an existing tree. Either way, each child is resolved once and stored in a final field.
 * The holder keeps no other state, so one instance belongs to one inflated view.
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

public final class ViewCardRequestSupportContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinueCompiling;

  /**
   * The layout must hold a dropdown of this exact custom type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HeraTextInputDropdown inputContractSelect;

  @NonNull
  public final TextView textViewTitle;

  private ViewCardRequestSupportContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinueCompiling, @NonNull HeraTextInputDropdown inputContractSelect,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinueCompiling = buttonContinueCompiling;
    this.inputContractSelect = inputContractSelect;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRequestSupportContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRequestSupportContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added manually below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_card_request_support_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRequestSupportContractBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run in the order button, dropdown, title. With the button and title both missing,
      // only the button's id reaches the exception.
      id = R.id.buttonContinueCompiling;
      Button buttonContinueCompiling = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueCompiling == null) {
        break missingId;
      }

      id = R.id.inputContractSelect;
      HeraTextInputDropdown inputContractSelect = ViewBindings.findChildViewById(rootView, id);
      if (inputContractSelect == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a missing child is reported before a
      // wrong root type would be.
      return new ViewCardRequestSupportContractBinding((ConstraintLayout) rootView,
          buttonContinueCompiling, inputContractSelect, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
