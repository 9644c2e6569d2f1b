/*
 * Gives typed access to the views of the credentials-input bottom sheet: username and password
 * HeraTextInput fields, title, message and footer texts, a top image, a handle bar, a link button,
 * two action buttons, and a LinearLayout container. inflate builds the view tree from the layout
 * resource, and bind resolves each view by id among the root's descendants; main is taken from the
 * root itself. Any view not found stops binding with a NullPointerException that names the first
 * missing id in lookup order.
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
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class HeraBottomsheetCredentialsInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActionFirst;

  @NonNull
  public final Button buttonActionSecond;

  @NonNull
  public final Button buttonLink;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  /**
   * Same ConstraintLayout object as rootView; bind obtains it by casting the root.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * bind's assignment throws ClassCastException if the view under this id is not a HeraTextInput
   * or a subclass of it.
   */
  @NonNull
  public final HeraTextInput textInputPassword;

  @NonNull
  public final HeraTextInput textInputUsername;

  @NonNull
  public final TextView textViewFooter;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private HeraBottomsheetCredentialsInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonActionFirst, @NonNull Button buttonActionSecond,
      @NonNull Button buttonLink, @NonNull ImageView imageViewHandleBar,
      @NonNull ImageView imageViewTop, @NonNull LinearLayout linearLayoutContainer,
      @NonNull ConstraintLayout main, @NonNull HeraTextInput textInputPassword,
      @NonNull HeraTextInput textInputUsername, @NonNull TextView textViewFooter,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonActionFirst = buttonActionFirst;
    this.buttonActionSecond = buttonActionSecond;
    this.buttonLink = buttonLink;
    this.imageViewHandleBar = imageViewHandleBar;
    this.imageViewTop = imageViewTop;
    this.linearLayoutContainer = linearLayoutContainer;
    this.main = main;
    this.textInputPassword = textInputPassword;
    this.textInputUsername = textInputUsername;
    this.textViewFooter = textViewFooter;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetCredentialsInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetCredentialsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind expects, while a non-null parent
    // still shapes its layout params. The addView below attaches it when asked and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.hera_bottomsheet_credentials_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBottomsheetCredentialsInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still holding the failed lookup's id. If both textInputPassword and
    // textViewFooter were absent, the message would name textInputPassword, which is looked up
    // earlier.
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

      id = R.id.buttonLink;
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.imageViewTop;
      ImageView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this step cannot fail as missing. A root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textInputPassword;
      HeraTextInput textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.textInputUsername;
      HeraTextInput textInputUsername = ViewBindings.findChildViewById(rootView, id);
      if (textInputUsername == null) {
        break missingId;
      }

      id = R.id.textViewFooter;
      TextView textViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooter == null) {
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

      // Reached only after all eleven lookups returned views, so every field of the binding is
      // non-null.
      return new HeraBottomsheetCredentialsInputBinding((ConstraintLayout) rootView,
          buttonActionFirst, buttonActionSecond, buttonLink, imageViewHandleBar, imageViewTop,
          linearLayoutContainer, main, textInputPassword, textInputUsername, textViewFooter,
          textViewMessage, textViewTitle);
    }
    // getResourceName expands the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
