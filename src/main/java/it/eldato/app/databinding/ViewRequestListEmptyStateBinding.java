/*
 * Binds the request-list empty-state layout: a LinearLayout root with an icon, a title, a
 * description and a button. bind finds each child by ID in the order button, icon, description,
 * title. Only if all four exist does it build the binding; otherwise it throws, naming the first
 * missing ID.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ViewRequestListEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBackToSupport;

  @NonNull
  public final ImageView imageviewIcon;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private ViewRequestListEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBackToSupport, @NonNull ImageView imageviewIcon,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBackToSupport = buttonBackToSupport;
    this.imageviewIcon = imageviewIcon;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRequestListEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent to produce layout params from, and the view is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRequestListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so the View
    // passed to bind is the layout root.
    View root = inflater.inflate(R.layout.view_request_list_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequestListEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception after the block reports the ID that
    // failed. For example, a missing imageviewIcon leaves id at R.id.imageviewIcon after the
    // button lookup has passed.
    missingId: {
      id = R.id.buttonBackToSupport;
      Button buttonBackToSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToSupport == null) {
        break missingId;
      }

      id = R.id.imageviewIcon;
      ImageView imageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcon == null) {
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

      return new ViewRequestListEmptyStateBinding((LinearLayout) rootView, buttonBackToSupport,
          imageviewIcon, textViewDescription, textViewTitle);
    }
    // getResourceName itself throws Resources.NotFoundException if the root's resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
