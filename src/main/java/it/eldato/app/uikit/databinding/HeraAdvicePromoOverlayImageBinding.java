/*
 * Binds the hera_advice_promo_overlay_image layout: inflate builds the view tree, and bind looks
 * up the dismiss button, the promo image and the title text beneath the root. The private
 * constructor stores those views together with the root. The root is a LinearLayout and is exposed
 * both through getRoot and the main field. Lookups run in a fixed order, and the first that comes
 * back null ends bind with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraAdvicePromoOverlayImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDismiss;

  @NonNull
  public final ImageView imageViewPromoImage;

  /**
   * Not a separate child: bind assigns the root itself cast to LinearLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textViewTitle;

  private HeraAdvicePromoOverlayImageBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDismiss, @NonNull ImageView imageViewPromoImage,
      @NonNull LinearLayout main, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.imageViewPromoImage = imageViewPromoImage;
    this.main = main;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraAdvicePromoOverlayImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraAdvicePromoOverlayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent; bind relies
    // on receiving that root.
    View root = inflater.inflate(R.layout.hera_advice_promo_overlay_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraAdvicePromoOverlayImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a null lookup jumps past the return to the error code below, with id naming
    // the failing view.
    missingId: {
      id = R.id.buttonDismiss;
      Button buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.imageViewPromoImage;
      ImageView imageViewPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromoImage == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraAdvicePromoOverlayImageBinding((LinearLayout) rootView, buttonDismiss,
          imageViewPromoImage, main, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
