/*
 * Binds the description-edit card, giving typed access to its title, its description input and its
 * send-request button. inflate builds the tree, and bind checks for the three children in the
 * order button, description field, title. It throws on the first one that is missing.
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

public final class ViewCardDescriptionModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSendRequest;

  @NonNull
  public final HeraTextInput textFieldDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * All three views are non-null by this point, since bind exits by exception if any lookup fails.
   */
  private ViewCardDescriptionModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSendRequest, @NonNull HeraTextInput textFieldDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSendRequest = buttonSendRequest;
    this.textFieldDescription = textFieldDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardDescriptionModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a tree that the caller will place in a parent later, for example with
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardDescriptionModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_card_description_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardDescriptionModifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSendRequest;
      Button buttonSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRequest == null) {
        break missingId;
      }

      id = R.id.textFieldDescription;
      // The view is fetched as the input component type declared for the description. A view of
      // another type under this ID fails at this assignment with ClassCastException.
      HeraTextInput textFieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (textFieldDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewCardDescriptionModifyBinding((ConstraintLayout) rootView, buttonSendRequest,
          textFieldDescription, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
