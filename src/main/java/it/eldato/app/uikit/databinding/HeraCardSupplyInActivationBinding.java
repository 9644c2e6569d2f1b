/*
 * Binds the views of hera_card_supply_in_activation: a card container, two images, a
 * HeraStepsView, header, subtitle and title texts, and a band view. inflate adds the layout into
 * the caller's parent and binds that parent, so the parent becomes the root. bind can also be
 * called directly on any container that already holds these children. Every child is required, and
 * the first one not found aborts binding with an exception naming its id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.card.supply.HeraStepsView;

public final class HeraCardSupplyInActivationBinding implements ViewBinding {
  /**
   * Stays the plain View it was given. No cast happens, unlike the ConstraintLayout-rooted
   * binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final ImageView imageViewSupply;

  /**
   * Typed as HeraStepsView, so the lookup in bind also requires the layout to use that class for
   * stepsContainer.
   */
  @NonNull
  public final HeraStepsView stepsContainer;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewBandType;

  private HeraCardSupplyInActivationBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ImageView imageViewRight,
      @NonNull ImageView imageViewSupply, @NonNull HeraStepsView stepsContainer,
      @NonNull TextView textViewHeader, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle, @NonNull View viewBandType) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imageViewRight = imageViewRight;
    this.imageViewSupply = imageViewSupply;
    this.stepsContainer = stepsContainer;
    this.textViewHeader = textViewHeader;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.viewBandType = viewBandType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardSupplyInActivationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front with the message parent, because this overload always inflates into a
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null parent with attaching returns parent itself. That is why the
    // result is ignored and parent is passed to bind.
    inflater.inflate(R.layout.hera_card_supply_in_activation, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardSupplyInActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All eight lookups must succeed before the constructor runs, so a partly filled binding is
    // never built.
    missingId: {
      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.imageViewSupply;
      ImageView imageViewSupply = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSupply == null) {
        break missingId;
      }

      id = R.id.stepsContainer;
      // If the view under this id is another class, this assignment throws ClassCastException
      // instead of reaching the missing-id path.
      HeraStepsView stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewBandType;
      View viewBandType = ViewBindings.findChildViewById(rootView, id);
      if (viewBandType == null) {
        break missingId;
      }

      return new HeraCardSupplyInActivationBinding(rootView, cardContainer, imageViewRight,
          imageViewSupply, stepsContainer, textViewHeader, textViewSubtitle, textViewTitle,
          viewBandType);
    }
    // Only reached by break, so id is the failing lookup. For instance, with only viewBandType
    // absent, the seven earlier lookups succeed and the message ends in id/viewBandType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
