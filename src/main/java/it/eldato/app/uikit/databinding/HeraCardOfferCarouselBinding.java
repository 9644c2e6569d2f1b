/*
 * Gives typed access to seven child views of the hera_card_offer_carousel layout, whose root is a
 * ConstraintLayout that the binding keeps. Both inflate overloads inflate the layout without
 * attaching it, add the root to parent only when asked, and then pass the root to bind. bind finds
 * each child by id in a fixed order and casts the root to ConstraintLayout. It stops at the first
 * absent view with a NullPointerException that names it.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

@SuppressWarnings("unused")
public final class HeraCardOfferCarouselBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot can return it without a cast at each call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View layoutCard;

  @NonNull
  public final MaskableFrameLayout maskableContainer;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final HeraTextViewGradient textViewOffer;

  @NonNull
  public final TextView textViewTitle;

  private HeraCardOfferCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAction, @NonNull ImageView imageView, @NonNull View layoutCard,
      @NonNull MaskableFrameLayout maskableContainer, @NonNull TextView textViewDescription,
      @NonNull HeraTextViewGradient textViewOffer, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imageView = imageView;
    this.layoutCard = layoutCard;
    this.maskableContainer = maskableContainer;
    this.textViewDescription = textViewDescription;
    this.textViewOffer = textViewOffer;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardOfferCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the caller adds it wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraCardOfferCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it. The add happens below only on request, and then parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.hera_card_offer_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraCardOfferCarouselBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each lookup, the search covers rootView's descendants, and a null result
    // exits the block while id names that view. For example, a missing maskableContainer after
    // three found views reports maskableContainer.
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      View layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.maskableContainer;
      MaskableFrameLayout maskableContainer = ViewBindings.findChildViewById(rootView, id);
      if (maskableContainer == null) {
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
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The argument to bind must be a ConstraintLayout; any other view type throws
      // ClassCastException here, even after all seven lookups have succeeded.
      return new HeraCardOfferCarouselBinding((ConstraintLayout) rootView, buttonAction, imageView,
          layoutCard, maskableContainer, textViewDescription, textViewOffer, textViewTitle);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
