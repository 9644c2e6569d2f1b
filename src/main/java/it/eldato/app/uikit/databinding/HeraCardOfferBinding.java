/*
 * Gives typed access to eight child views of the hera_card_offer layout, whose views inflate
 * places directly into a caller's parent instead of under a root of their own. inflate adds the
 * layout's views to parent and then passes parent to bind, so the binding's root is that parent.
 * bind looks up each view by id in a fixed order and builds the binding only once all are found;
 * the first absent id ends the search with a NullPointerException that names it.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

import java.util.Objects;

@SuppressWarnings("unused")
public final class HeraCardOfferBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonLink;

  @NonNull
  public final Button buttonPrimaryAction;

  @NonNull
  public final FrameLayout frameImage;

  @NonNull
  public final ShapeableImageView imageViewImage;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final HeraTextViewGradient textViewOffer;

  @NonNull
  public final HeraTextViewGradient textViewTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private HeraCardOfferBinding(@NonNull View rootView, @NonNull Button buttonLink,
      @NonNull Button buttonPrimaryAction, @NonNull FrameLayout frameImage,
      @NonNull ShapeableImageView imageViewImage, @NonNull LinearLayout layoutContainer,
      @NonNull TextView textViewDescription, @NonNull HeraTextViewGradient textViewOffer,
      @NonNull HeraTextViewGradient textViewTitle) {
    this.rootView = rootView;
    this.buttonLink = buttonLink;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.frameImage = frameImage;
    this.imageViewImage = imageViewImage;
    this.layoutContainer = layoutContainer;
    this.textViewDescription = textViewDescription;
    this.textViewOffer = textViewOffer;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardOfferBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated, since the
    // views need a parent and bind then searches that same parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this form of inflate attaches the layout's views to parent and returns
    // parent itself, so the result is not kept.
    inflater.inflate(R.layout.hera_card_offer, parent);
    return HeraCardOfferBinding.bind(parent);
  }

  @NonNull
  public static HeraCardOfferBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores the id, then searches rootView's descendants, not rootView itself. A null
    // result breaks out while id still names that view: if buttonLink is found but
    // buttonPrimaryAction is not, the message reports buttonPrimaryAction.
    missingId: {
      id = R.id.buttonLink;
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.buttonPrimaryAction;
      Button buttonPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.frameImage;
      FrameLayout frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.imageViewImage;
      ShapeableImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewOffer;
      HeraTextViewGradient textViewOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffer == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      HeraTextViewGradient textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraCardOfferBinding(rootView, buttonLink, buttonPrimaryAction, frameImage,
          imageViewImage, layoutContainer, textViewDescription, textViewOffer, textViewTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
