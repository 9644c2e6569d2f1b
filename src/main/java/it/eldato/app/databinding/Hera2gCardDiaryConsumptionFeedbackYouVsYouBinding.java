/*
 * Binds the hera_2g_card_diary_consumption_feedback_you_vs_you layout, a MaterialCardView with a
 * container, a face image and three texts, to final fields. bind resolves the five children among
 * the root's descendants in field order and casts the root for materialCardView. It throws
 * NullPointerException naming the first absent id. The inflate overloads simply produce a root for
 * bind.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import it.eldato.app.R;

public final class Hera2gCardDiaryConsumptionFeedbackYouVsYouBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;

  @NonNull public final ConstraintLayout cardContainer;

  @NonNull public final ShapeableImageView imgFace;

  /**
   * Same object as rootView; exposed as a field as well as through getRoot.
   */
  @NonNull public final MaterialCardView materialCardView;

  @NonNull public final TextView textViewPercentage;

  @NonNull public final TextView textviewNoPYData;

  @NonNull public final TextView textviewSubtitle;

  private Hera2gCardDiaryConsumptionFeedbackYouVsYouBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ShapeableImageView imgFace,
      @NonNull MaterialCardView materialCardView, @NonNull TextView textViewPercentage,
      @NonNull TextView textviewNoPYData, @NonNull TextView textviewSubtitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imgFace = imgFace;
    this.materialCardView = materialCardView;
    this.textViewPercentage = textViewPercentage;
    this.textviewNoPYData = textviewNoPYData;
    this.textviewSubtitle = textviewSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hera2gCardDiaryConsumptionFeedbackYouVsYouBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hera2gCardDiaryConsumptionFeedbackYouVsYouBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. Attaching by hand afterwards keeps
    // bind working on the card rather than on parent.
    View root = inflater.inflate(R.layout.hera_2g_card_diary_consumption_feedback_you_vs_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hera2gCardDiaryConsumptionFeedbackYouVsYouBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, R.id.cardContainer);
      if (cardContainer == null) {
        missingId = R.id.cardContainer;
        break missingId;
      }

      ShapeableImageView imgFace = ViewBindings.findChildViewById(rootView, R.id.imgFace);
      if (imgFace == null) {
        missingId = R.id.imgFace;
        break missingId;
      }

      // No null check: the root is always present, and the cast throws ClassCastException if the
      // layout's root is not a MaterialCardView.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      TextView textViewPercentage = ViewBindings.findChildViewById(rootView, R.id.textViewPercentage);
      if (textViewPercentage == null) {
        missingId = R.id.textViewPercentage;
        break missingId;
      }

      // textviewNoPYData is required like every other child, so a layout without it cannot be
      // bound.
      TextView textviewNoPYData = ViewBindings.findChildViewById(rootView, R.id.textviewNoPYData);
      if (textviewNoPYData == null) {
        missingId = R.id.textviewNoPYData;
        break missingId;
      }

      // Example: if textviewNoPYData is present but textviewSubtitle is absent, four checks pass
      // and missingId becomes R.id.textviewSubtitle.
      TextView textviewSubtitle = ViewBindings.findChildViewById(rootView, R.id.textviewSubtitle);
      if (textviewSubtitle == null) {
        missingId = R.id.textviewSubtitle;
        break missingId;
      }

      return new Hera2gCardDiaryConsumptionFeedbackYouVsYouBinding((MaterialCardView) rootView,
          cardContainer, imgFace, materialCardView, textViewPercentage, textviewNoPYData,
          textviewSubtitle);
    }
    // The id's resource name, in the form package:id/entry, is appended so the exception shows
    // which view was missing.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
