/*
 * Binds the support sub-item layout, whose root is a ConstraintLayout, to typed fields for its
 * status image, description, gradient owner text, title and dotted-line view. Both inflate
 * overloads create a fresh root view, optionally add it to a parent, and pass it to bind. bind
 * finds every child by id and fails on the first one that is absent. Instances exist only through
 * bind, because the constructor is private.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class HeraCardSupportSubitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewStatus;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final HeraTextViewGradient textViewOwner;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewDottedLine;

  private HeraCardSupportSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewStatus, @NonNull TextView textViewDescription,
      @NonNull HeraTextViewGradient textViewOwner, @NonNull TextView textViewTitle,
      @NonNull View viewDottedLine) {
    this.rootView = rootView;
    this.imageviewStatus = imageviewStatus;
    this.textViewDescription = textViewDescription;
    this.textViewOwner = textViewOwner;
    this.textViewTitle = textViewTitle;
    this.viewDottedLine = viewDottedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardSupportSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraCardSupportSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent. A
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.hera_card_support_subitem, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraCardSupportSubitemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If the status image and description exist but the owner text does not, id holds
    // R.id.textViewOwner when the block is left, and the error names that resource. The owner text
    // must be a HeraTextViewGradient, or the assignment throws ClassCastException.
    missingId: {
      id = R.id.imageviewStatus;
      ImageView imageviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatus == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewOwner;
      HeraTextViewGradient textViewOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwner == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDottedLine;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      // The cast runs only after every child is found. So a root that is not a ConstraintLayout
      // throws ClassCastException, but only when no child is missing.
      return new HeraCardSupportSubitemBinding((ConstraintLayout) rootView, imageviewStatus,
          textViewDescription, textViewOwner, textViewTitle, viewDottedLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
