/*
 * Holds typed references to the views of the hera_bottomsheet_dialog_message layout: a
 * LinearLayout root with a Lottie animation, a message card, five buttons, four text views, two
 * images and an extra-info container. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated tree to bind. Both routes end in bind, which looks up each
 * required id in a fixed order and only then calls the private constructor. An instance therefore
 * never holds a null view, and all its fields are final, so the references stay fixed for the
 * binding's lifetime.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;

public final class HeraBottomsheetDialogMessageBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object as linearLayoutContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView bottomImage;

  @NonNull
  public final Button buttonActionFirst;

  @NonNull
  public final Button buttonActionFourthLink;

  @NonNull
  public final Button buttonActionLink;

  @NonNull
  public final Button buttonActionSecond;

  @NonNull
  public final Button buttonActionThird;

  @NonNull
  public final HeraMessageCard cardMessageInfo;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final ImageView imageViewHandleBar;

  /**
   * Not found by a child lookup: bind fills it by casting the root, so it and getRoot() refer to
   * one view.
   */
  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final LinearLayout linearLayoutExtraInfoContainer;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewToptitle;

  @NonNull
  public final TextView textviewFooter;

  @NonNull
  public final ImageView topImage;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private HeraBottomsheetDialogMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView bottomImage, @NonNull Button buttonActionFirst,
      @NonNull Button buttonActionFourthLink, @NonNull Button buttonActionLink,
      @NonNull Button buttonActionSecond, @NonNull Button buttonActionThird,
      @NonNull HeraMessageCard cardMessageInfo, @NonNull ImageButton imageButtonClose,
      @NonNull ImageView imageViewHandleBar, @NonNull LinearLayout linearLayoutContainer,
      @NonNull LinearLayout linearLayoutExtraInfoContainer, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle, @NonNull TextView textViewToptitle,
      @NonNull TextView textviewFooter, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.buttonActionFirst = buttonActionFirst;
    this.buttonActionFourthLink = buttonActionFourthLink;
    this.buttonActionLink = buttonActionLink;
    this.buttonActionSecond = buttonActionSecond;
    this.buttonActionThird = buttonActionThird;
    this.cardMessageInfo = cardMessageInfo;
    this.imageButtonClose = imageButtonClose;
    this.imageViewHandleBar = imageViewHandleBar;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutExtraInfoContainer = linearLayoutExtraInfoContainer;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.textViewToptitle = textViewToptitle;
    this.textviewFooter = textviewFooter;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root gets matching LayoutParams.
    // Attachment, if asked for, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hera_bottomsheet_dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and throws if any is absent. rootView must be the
   * LinearLayout root of this layout, because it is cast rather than looked up.
   */
  @NonNull
  public static HeraBottomsheetDialogMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this order, so the first absent id wins. For example, with both bottomImage
    // and topImage missing, only bottomImage is reported.
    missingId: {
      id = R.id.bottomImage;
      LottieAnimationView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.buttonActionFirst;
      Button buttonActionFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionFirst == null) {
        break missingId;
      }

      id = R.id.buttonActionFourthLink;
      Button buttonActionFourthLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionFourthLink == null) {
        break missingId;
      }

      id = R.id.buttonActionLink;
      Button buttonActionLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionLink == null) {
        break missingId;
      }

      id = R.id.buttonActionSecond;
      Button buttonActionSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionSecond == null) {
        break missingId;
      }

      id = R.id.buttonActionThird;
      Button buttonActionThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionThird == null) {
        break missingId;
      }

      id = R.id.cardMessageInfo;
      HeraMessageCard cardMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageInfo == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      // The root is this container, so it is cast rather than searched. A root of another type
      // fails here with a ClassCastException rather than the missing-view error.
      LinearLayout linearLayoutContainer = (LinearLayout) rootView;

      id = R.id.linearLayoutExtraInfoContainer;
      LinearLayout linearLayoutExtraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExtraInfoContainer == null) {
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

      id = R.id.textViewToptitle;
      TextView textViewToptitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToptitle == null) {
        break missingId;
      }

      id = R.id.textviewFooter;
      TextView textviewFooter = ViewBindings.findChildViewById(rootView, id);
      if (textviewFooter == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The rootView argument, cast again, is the same
      // object passed as linearLayoutContainer.
      return new HeraBottomsheetDialogMessageBinding((LinearLayout) rootView, bottomImage,
          buttonActionFirst, buttonActionFourthLink, buttonActionLink, buttonActionSecond,
          buttonActionThird, cardMessageInfo, imageButtonClose, imageViewHandleBar,
          linearLayoutContainer, linearLayoutExtraInfoContainer, textViewMessage, textViewTitle,
          textViewToptitle, textviewFooter, topImage);
    }
    // getResourceName turns the numeric id into package:type/entry form. A missing textViewTitle,
    // for instance, gives a message ending in :id/textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
