/*
 * Binds a layout of two images and five text views under a ConstraintLayout root to final public
 * fields. The text views come in pairs of title and message, plus one overall title. inflate
 * builds the tree and calls bind, and bind checks the seven views in a fixed order, throwing on
 * the first one missing. A binding is only built once all seven are found, and getRoot then gives
 * the caller the tree to add or show.
 */
package it.eldato.app.databinding;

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

import it.eldato.app.R;

public final class ViewBottomsheetPaymentMethodInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the ids they are looked up by, numbers included.
   */
  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textviewRidMessage;

  @NonNull
  public final TextView textviewRidTitle;

  @NonNull
  public final TextView textviewSpotMessage;

  @NonNull
  public final TextView textviewSpotTitle;

  @NonNull
  public final TextView textviewTitle;

  private ViewBottomsheetPaymentMethodInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView15, @NonNull ImageView imageView2,
      @NonNull TextView textviewRidMessage, @NonNull TextView textviewRidTitle,
      @NonNull TextView textviewSpotMessage, @NonNull TextView textviewSpotTitle,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageView15 = imageView15;
    this.imageView2 = imageView2;
    this.textviewRidMessage = textviewRidMessage;
    this.textviewRidTitle = textviewRidTitle;
    this.textviewSpotMessage = textviewSpotMessage;
    this.textviewSpotTitle = textviewSpotTitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetPaymentMethodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container and no parent-supplied layout params
    // until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetPaymentMethodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not parent, depends on attachToRoot being false here; the view
    // is attached afterwards only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottomsheet_payment_method_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetPaymentMethodInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, on a break, it names the view that was not
      // found.
      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textviewRidMessage;
      // The result is cast to TextView at assignment, so a view of another type under this id
      // throws ClassCastException rather than breaking out.
      TextView textviewRidMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidMessage == null) {
        break missingId;
      }

      id = R.id.textviewRidTitle;
      TextView textviewRidTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidTitle == null) {
        break missingId;
      }

      id = R.id.textviewSpotMessage;
      TextView textviewSpotMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewSpotMessage == null) {
        break missingId;
      }

      id = R.id.textviewSpotTitle;
      TextView textviewSpotTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSpotTitle == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // This line runs only when all seven lookups returned non-null; the cast also requires the
      // root to be a ConstraintLayout.
      return new ViewBottomsheetPaymentMethodInfoBinding((ConstraintLayout) rootView, imageView15,
          imageView2, textviewRidMessage, textviewRidTitle, textviewSpotMessage, textviewSpotTitle,
          textviewTitle);
    }
    // Example: with both images and the first message found but textviewRidTitle absent, id holds
    // that view's id and the message names it; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
