/*
 * Holds typed references to the title, the inputServiceSelect dropdown and the continue button of
 * view_card_request_support_service. Inflation always goes through bind, which checks the three
 * ids in turn. It either returns a binding built by the private constructor or throws a
 * NullPointerException carrying the resource name of the first id it could not resolve.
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

/**
 * Binding for view_card_request_support_service: a title, a service dropdown and a continue button, all required.
 */
public final class ViewCardRequestSupportServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinueCompiling;

  @NonNull
  public final HeraTextInputDropdown inputServiceSelect;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so only bind builds instances, once all three views are found.
   */
  private ViewCardRequestSupportServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinueCompiling,
      @NonNull HeraTextInputDropdown inputServiceSelect,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinueCompiling = buttonContinueCompiling;
    this.inputServiceSelect = inputServiceSelect;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRequestSupportServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRequestSupportServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_card_request_support_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRequestSupportServiceBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only inputServiceSelect is missing, buttonContinueCompiling is found first,
    // id then holds R.id.inputServiceSelect, the break skips the textViewTitle lookup, and the
    // message reports inputServiceSelect.
    missingId: {
      id = R.id.buttonContinueCompiling;
      Button buttonContinueCompiling = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueCompiling == null) {
        break missingId;
      }

      id = R.id.inputServiceSelect;
      HeraTextInputDropdown inputServiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (inputServiceSelect == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewCardRequestSupportServiceBinding((ConstraintLayout) rootView, buttonContinueCompiling, inputServiceSelect, textViewTitle);
    }
    // Reached only after a break, because the success path has already returned; the id is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
