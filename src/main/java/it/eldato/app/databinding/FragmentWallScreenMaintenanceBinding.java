/*
 * Binds fragment_wall_screen_maintenance, rooted in a NestedScrollView, to an alert icon, a title,
 * a description and two label/value pairs whose values are HeraTextViewGradient views. inflate
 * creates the tree and passes it to bind. bind resolves all seven children in order and returns
 * the holder, or throws a NullPointerException naming the first child not found.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class FragmentWallScreenMaintenanceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageViewAlertIcon;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewFirstContactLabel;

  /**
   * Both value fields are HeraTextViewGradient while the labels are plain TextView; a value view
   * of another class under these ids fails at lookup with ClassCastException.
   */
  @NonNull
  public final HeraTextViewGradient textViewFirstContactValue;

  @NonNull
  public final TextView textViewSecondContactLabel;

  @NonNull
  public final HeraTextViewGradient textViewSecondContactValue;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so every instance comes from bind and has all seven fields set to found views.
   */
  private FragmentWallScreenMaintenanceBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageViewAlertIcon, @NonNull TextView textViewDescription,
      @NonNull TextView textViewFirstContactLabel,
      @NonNull HeraTextViewGradient textViewFirstContactValue,
      @NonNull TextView textViewSecondContactLabel,
      @NonNull HeraTextViewGradient textViewSecondContactValue, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewAlertIcon = imageViewAlertIcon;
    this.textViewDescription = textViewDescription;
    this.textViewFirstContactLabel = textViewFirstContactLabel;
    this.textViewFirstContactValue = textViewFirstContactValue;
    this.textViewSecondContactLabel = textViewSecondContactLabel;
    this.textViewSecondContactValue = textViewSecondContactValue;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallScreenMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallScreenMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching follows only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wall_screen_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallScreenMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order and the first null ends the block. For example, if only the
    // second contact pair is absent, id is R.id.text_view_second_contact_label at the break, and
    // the value and title lookups are skipped.
    missingId: {
      id = R.id.imageViewAlertIcon;
      ImageView imageViewAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlertIcon == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // The contact pair ids are snake_case while their fields are camelCase, so search by these
      // names when editing the layout.
      id = R.id.text_view_first_contact_label;
      TextView textViewFirstContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstContactLabel == null) {
        break missingId;
      }

      id = R.id.text_view_first_contact_value;
      HeraTextViewGradient textViewFirstContactValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstContactValue == null) {
        break missingId;
      }

      id = R.id.text_view_second_contact_label;
      TextView textViewSecondContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondContactLabel == null) {
        break missingId;
      }

      id = R.id.text_view_second_contact_value;
      HeraTextViewGradient textViewSecondContactValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondContactValue == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Needs a NestedScrollView root; another root type throws ClassCastException here, after all
      // lookups succeed.
      return new FragmentWallScreenMaintenanceBinding((NestedScrollView) rootView,
          imageViewAlertIcon, textViewDescription, textViewFirstContactLabel,
          textViewFirstContactValue, textViewSecondContactLabel, textViewSecondContactValue,
          textViewTitle);
    }
    // The message carries the full resource name of the last id tried, which is the first child
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
