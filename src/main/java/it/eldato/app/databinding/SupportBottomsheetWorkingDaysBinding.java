/*
 * Binds the working-days bottom sheet layout to typed fields: an action button, an info card,
 * handle-bar and top images, title and message texts, an extra-info container and the LinearLayout
 * root. Both inflate overloads finish in bind, which looks up seven children in order and fails on
 * the first absent one. The root is exposed twice, through getRoot and through
 * linearLayoutContainer, so both refer to the same view object.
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
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;

public final class SupportBottomsheetWorkingDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final HeraMessageCard cardMessageInfo;

  @NonNull
  public final ImageView imageViewHandleBar;

  /**
   * Set from the root itself rather than from a child lookup, so it is the same object getRoot
   * returns.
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
  public final ImageView topImage;

  private SupportBottomsheetWorkingDaysBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAction, @NonNull HeraMessageCard cardMessageInfo,
      @NonNull ImageView imageViewHandleBar, @NonNull LinearLayout linearLayoutContainer,
      @NonNull LinearLayout linearLayoutExtraInfoContainer, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.cardMessageInfo = cardMessageInfo;
    this.imageViewHandleBar = imageViewHandleBar;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutExtraInfoContainer = linearLayoutExtraInfoContainer;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBottomsheetWorkingDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportBottomsheetWorkingDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the sheet root; parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.support_bottomsheet_working_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBottomsheetWorkingDaysBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips every later lookup and id then names the view that failed; a missing
    // textViewTitle, for instance, leaves id at R.id.textViewTitle and topImage is never searched.
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.cardMessageInfo;
      HeraMessageCard cardMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageInfo == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      // The root plays the role of the container, so there is no id to check and id keeps the
      // value from the previous lookup; a failing cast here throws ClassCastException, not the
      // missing-view error.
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

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root and linearLayoutContainer arguments are the same rootView, cast once more to
      // LinearLayout.
      return new SupportBottomsheetWorkingDaysBinding((LinearLayout) rootView, buttonAction,
          cardMessageInfo, imageViewHandleBar, linearLayoutContainer,
          linearLayoutExtraInfoContainer, textViewMessage, textViewTitle, topImage);
    }
    // getResourceName produces the full name of the failed id, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
