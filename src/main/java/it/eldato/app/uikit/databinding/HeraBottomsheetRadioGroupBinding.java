/*
 * Binds the hera_bottomsheet_radio_group layout. Its ConstraintLayout root holds a title, a
 * message, a link text, a HeraRadioGroupList and two action buttons inside a LinearLayout
 * container, plus a handle bar. inflate creates the tree and bind resolves every child by ID in
 * turn, throwing on the first missing one, before the constructor stores them all. The main field
 * and getRoot both refer to the root view.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.radioButton.list.HeraRadioGroupList;

public final class HeraBottomsheetRadioGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActionFirst;

  @NonNull
  public final Button buttonActionSecond;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final HeraRadioGroupList radioGroup;

  @NonNull
  public final TextView textViewLink;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, and it passes the root twice: once as rootView and once as main.
   */
  private HeraBottomsheetRadioGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonActionFirst, @NonNull Button buttonActionSecond,
      @NonNull ImageView imageViewHandleBar, @NonNull LinearLayout linearLayoutContainer,
      @NonNull ConstraintLayout main, @NonNull HeraRadioGroupList radioGroup,
      @NonNull TextView textViewLink, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonActionFirst = buttonActionFirst;
    this.buttonActionSecond = buttonActionSecond;
    this.imageViewHandleBar = imageViewHandleBar;
    this.linearLayoutContainer = linearLayoutContainer;
    this.main = main;
    this.radioGroup = radioGroup;
    this.textViewLink = textViewLink;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested; the parent only
    // supplies layout params. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hera_bottomsheet_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBottomsheetRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error code with id still naming the view that was not
    // found. Eight lookups must all succeed to build the binding.
    missingId: {
      id = R.id.buttonActionFirst;
      Button buttonActionFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionFirst == null) {
        break missingId;
      }

      id = R.id.buttonActionSecond;
      Button buttonActionSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionSecond == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      // The root stands in as main without a lookup, so id is left unchanged. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.radioGroup;
      // The generic lookup is cast to HeraRadioGroupList here, so a view with this ID of another
      // class throws ClassCastException instead of the missing-view error.
      HeraRadioGroupList radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The layout ID is text_view_link while the field is camel-cased as textViewLink. A
      // missing-view message for this step shows the layout name text_view_link.
      id = R.id.text_view_link;
      TextView textViewLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewLink == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraBottomsheetRadioGroupBinding((ConstraintLayout) rootView, buttonActionFirst,
          buttonActionSecond, imageViewHandleBar, linearLayoutContainer, main, radioGroup,
          textViewLink, textViewMessage, textViewTitle);
    }
    // Looks up the resource name of the last ID set, for example id/textViewMessage when the link
    // was found but the message view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
