/*
 * Binds a ConstraintLayout card with a title, an office-selection dropdown and a continue button.
 * Both inflate overloads create the tree from the layout and hand it to bind, which resolves the
 * three children in a fixed order and builds the immutable holder only when all of them exist.
 * bind can also wrap a tree inflated elsewhere, as long as its root is a ConstraintLayout.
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

public final class ViewCardRequestSupportOfficeOfficeLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinueCompiling;

  /**
   * Declared as the app's custom dropdown, so the layout must use that class under
   * inputOfficeSelect.
   */
  @NonNull
  public final HeraTextInputDropdown inputOfficeSelect;

  @NonNull
  public final TextView textViewTitle;

  private ViewCardRequestSupportOfficeOfficeLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinueCompiling, @NonNull HeraTextInputDropdown inputOfficeSelect,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinueCompiling = buttonContinueCompiling;
    this.inputOfficeSelect = inputOfficeSelect;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRequestSupportOfficeOfficeLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; it must be attached before it can be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRequestSupportOfficeOfficeLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then adding below, keeps the layout params
    // correct. It also makes attachToParent true with a null parent throw.
    View root = inflater.inflate(R.layout.view_card_request_support_office_office_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRequestSupportOfficeOfficeLocationBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonContinueCompiling;
      Button buttonContinueCompiling = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueCompiling == null) {
        break missingId;
      }

      // If the button was found but this dropdown is absent, id stays at inputOfficeSelect and the
      // title is never looked up.
      id = R.id.inputOfficeSelect;
      HeraTextInputDropdown inputOfficeSelect = ViewBindings.findChildViewById(rootView, id);
      if (inputOfficeSelect == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewCardRequestSupportOfficeOfficeLocationBinding((ConstraintLayout) rootView,
          buttonContinueCompiling, inputOfficeSelect, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
