/*
 * Binds a ConstraintLayout card with a title, a profile-selection dropdown input and a continue
 * button. inflate creates the view tree from its layout and always routes it through bind, which
 * resolves the three children by id and builds the immutable holder. Callers then wire listeners
 * and data onto the public fields, and getRoot gives the view to place in the hierarchy.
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

public final class ViewCardRequestServiceProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinueCompiling;

  /**
   * A custom dropdown type from the app's own component kit. The generic lookup result is assigned
   * to this type, so a view of another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final HeraTextInputDropdown inputProfileSelect;

  @NonNull
  public final TextView textViewTitle;

  private ViewCardRequestServiceProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinueCompiling, @NonNull HeraTextInputDropdown inputProfileSelect,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinueCompiling = buttonContinueCompiling;
    this.inputProfileSelect = inputProfileSelect;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRequestServiceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and its layout params are left for whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRequestServiceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_request_service_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRequestServiceProfileBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonContinueCompiling;
      Button buttonContinueCompiling = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueCompiling == null) {
        break missingId;
      }

      id = R.id.inputProfileSelect;
      HeraTextInputDropdown inputProfileSelect = ViewBindings.findChildViewById(rootView, id);
      if (inputProfileSelect == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewCardRequestServiceProfileBinding((ConstraintLayout) rootView,
          buttonContinueCompiling, inputProfileSelect, textViewTitle);
    }
    // Converts the numeric id to its resource name, in the form package:id/name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
