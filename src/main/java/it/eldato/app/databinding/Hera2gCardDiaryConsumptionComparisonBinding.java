/*
 * Binds the hera_2g_card_diary_consumption_comparison layout, rooted in a MaterialCardView, to six
 * typed child views: a container, two images and three texts. Inflation always goes through bind.
 * bind looks up each child by id among the root's descendants, in field order, and throws at the
 * first one absent. No field aliases the root, so the card is reachable only through getRoot.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import it.eldato.app.R;

public final class Hera2gCardDiaryConsumptionComparisonBinding implements ViewBinding {
  /**
   * The card root returned by getRoot; it has no public field of its own here.
   */
  @NonNull private final MaterialCardView rootView;

  @NonNull public final ConstraintLayout cardContainer;

  @NonNull public final ImageView imageViewRight;

  @NonNull public final ShapeableImageView imgFace;

  @NonNull public final TextView textViewPercentage;

  @NonNull public final TextView textViewSubtitle;

  @NonNull public final TextView textViewTitleCard;

  private Hera2gCardDiaryConsumptionComparisonBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ImageView imageViewRight,
      @NonNull ShapeableImageView imgFace, @NonNull TextView textViewPercentage,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitleCard) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imageViewRight = imageViewRight;
    this.imgFace = imgFace;
    this.textViewPercentage = textViewPercentage;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitleCard = textViewTitleCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hera2gCardDiaryConsumptionComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the card root gets no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hera2gCardDiaryConsumptionComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the card root
    // itself rather than parent.
    View root = inflater.inflate(R.layout.hera_2g_card_diary_consumption_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hera2gCardDiaryConsumptionComparisonBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // Each lookup returns null rather than throwing. That is what lets a missing view be turned
      // into a named error below.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, R.id.cardContainer);
      if (cardContainer == null) {
        missingId = R.id.cardContainer;
        break missingId;
      }

      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, R.id.imageViewRight);
      if (imageViewRight == null) {
        missingId = R.id.imageViewRight;
        break missingId;
      }

      // The generic result is cast to ShapeableImageView at this assignment, so a different view
      // type under this id fails with ClassCastException.
      ShapeableImageView imgFace = ViewBindings.findChildViewById(rootView, R.id.imgFace);
      if (imgFace == null) {
        missingId = R.id.imgFace;
        break missingId;
      }

      TextView textViewPercentage = ViewBindings.findChildViewById(rootView, R.id.textViewPercentage);
      if (textViewPercentage == null) {
        missingId = R.id.textViewPercentage;
        break missingId;
      }

      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, R.id.textViewSubtitle);
      if (textViewSubtitle == null) {
        missingId = R.id.textViewSubtitle;
        break missingId;
      }

      // Last check: reaching the return means all six children were found.
      TextView textViewTitleCard = ViewBindings.findChildViewById(rootView, R.id.textViewTitleCard);
      if (textViewTitleCard == null) {
        missingId = R.id.textViewTitleCard;
        break missingId;
      }

      return new Hera2gCardDiaryConsumptionComparisonBinding((MaterialCardView) rootView,
          cardContainer, imageViewRight, imgFace, textViewPercentage, textViewSubtitle,
          textViewTitleCard);
    }
    // Example: if textViewSubtitle is absent, the first four checks pass and missingId becomes
    // R.id.textViewSubtitle. The message then ends with its resource name.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
