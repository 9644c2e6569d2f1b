/*
 * Holds direct references to the views of the hera_advice_promo_overlay layout so callers skip
 * repeated lookups. Either inflate overload creates the view tree and hands its root to bind. bind
 * can also take a tree inflated elsewhere: it finds the dismiss button, the offer card and both
 * title texts, then builds the instance. The root must be a LinearLayout and is stored twice, as
 * rootView and as main. A missing child stops bind with an exception naming that view's resource
 * id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.card.offer.HeraOfferCard;

public final class HeraAdvicePromoOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDismiss;

  @NonNull
  public final HeraOfferCard heraOfferCard;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitlePre;

  /**
   * Private, so bind is the only way to get an instance, and it passes a non-null view for every
   * argument.
   */
  private HeraAdvicePromoOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDismiss, @NonNull HeraOfferCard heraOfferCard,
      @NonNull LinearLayout main, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTitlePre) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.heraOfferCard = heraOfferCard;
    this.main = main;
    this.textViewTitle = textViewTitle;
    this.textViewTitlePre = textViewTitlePre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraAdvicePromoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraAdvicePromoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view, so the layout's own root comes back for bind; it is added to parent
    // below only when asked.
    View root = inflater.inflate(R.layout.hera_advice_promo_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraAdvicePromoOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id of the view that
      // was not found.
      id = R.id.buttonDismiss;
      Button buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.heraOfferCard;
      HeraOfferCard heraOfferCard = ViewBindings.findChildViewById(rootView, id);
      if (heraOfferCard == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitlePre;
      TextView textViewTitlePre = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePre == null) {
        break missingId;
      }

      return new HeraAdvicePromoOverlayBinding((LinearLayout) rootView, buttonDismiss,
          heraOfferCard, main, textViewTitle, textViewTitlePre);
    }
    // Example: with buttonDismiss and heraOfferCard present but textViewTitle absent, the break
    // leaves id at R.id.textViewTitle, and the message ends in a name of the form
    // package:id/textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
