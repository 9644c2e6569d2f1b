/*
 * Binds the views of the fragment_wall_screen_update layout, whose root is a NestedScrollView, to
 * typed final fields. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or call bind directly on a view they already hold. bind resolves nine
 * child ids in a fixed order and either returns a fully populated instance or throws, so a
 * returned binding never holds a null view. The instance keeps no other state and has no setters,
 * so its fields stay fixed after construction.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class FragmentWallScreenUpdateBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonMain;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final ImageView imageViewAlertIcon;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewFirstContactLabel;

  /**
   * Typed as HeraTextViewGradient rather than TextView, so the view with this id must be that
   * class or a subclass; otherwise the assignment inside bind throws a ClassCastException.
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
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentWallScreenUpdateBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonMain, @NonNull Button buttonSkip, @NonNull ImageView imageViewAlertIcon,
      @NonNull TextView textViewDescription, @NonNull TextView textViewFirstContactLabel,
      @NonNull HeraTextViewGradient textViewFirstContactValue,
      @NonNull TextView textViewSecondContactLabel,
      @NonNull HeraTextViewGradient textViewSecondContactValue, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonMain = buttonMain;
    this.buttonSkip = buttonSkip;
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
  public static FragmentWallScreenUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout_* attributes have no container to build
    // LayoutParams from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallScreenUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attachToParent is true: the parent is still used to build
    // LayoutParams for the root, and attaching is done by hand below so that root is the inflated
    // layout itself rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_wall_screen_update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null here addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallScreenUpdateBinding bind(@NonNull View rootView) {
    // Each step assigns the id before its lookup, so after a break this still names exactly the
    // view that was not found.
    int id;
    // Any failed lookup breaks out to the error path below, while success returns from inside, so
    // the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.buttonMain;
      Button buttonMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonMain == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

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

      // The contact ids use snake_case in R.id while their fields use camelCase, so searching the
      // layout for the field name will not find them.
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

      // Casts the root to NestedScrollView; a root of any other type throws a ClassCastException
      // here, after all nine lookups have succeeded.
      return new FragmentWallScreenUpdateBinding((NestedScrollView) rootView, buttonMain,
          buttonSkip, imageViewAlertIcon, textViewDescription, textViewFirstContactLabel,
          textViewFirstContactValue, textViewSecondContactLabel, textViewSecondContactValue,
          textViewTitle);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, for the
    // message; lookups run in order, so only the first missing view is reported even if several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
