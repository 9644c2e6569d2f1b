/*
 * Binds the hera_2g_card_diary_consumption_feedback_you_vs_others layout, a MaterialCardView
 * holding a button, two constraint containers, a face image, a linear text container and two
 * texts, to final fields. The inflate overloads feed the inflated root into bind. bind resolves
 * seven children by id in field order and casts the root for materialCardView. A missing child
 * stops binding at the first gap and raises NullPointerException naming that id, so a partly
 * filled binding is never returned.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import it.eldato.app.R;

public final class Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;

  @NonNull public final Button btnOpenGraph;

  @NonNull public final ConstraintLayout cardContainer;

  @NonNull public final ConstraintLayout cardContainerContent;

  @NonNull public final ShapeableImageView imgFace;

  @NonNull public final LinearLayout layoutContainerInfoText;

  /**
   * Holds the same object as rootView and getRoot; bind assigns it from the root cast, not from a
   * child lookup.
   */
  @NonNull public final MaterialCardView materialCardView;

  @NonNull public final TextView textViewPercentage;

  @NonNull public final TextView textviewComment;

  private Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnOpenGraph, @NonNull ConstraintLayout cardContainer,
      @NonNull ConstraintLayout cardContainerContent, @NonNull ShapeableImageView imgFace,
      @NonNull LinearLayout layoutContainerInfoText, @NonNull MaterialCardView materialCardView,
      @NonNull TextView textViewPercentage, @NonNull TextView textviewComment) {
    this.rootView = rootView;
    this.btnOpenGraph = btnOpenGraph;
    this.cardContainer = cardContainer;
    this.cardContainerContent = cardContainerContent;
    this.imgFace = imgFace;
    this.layoutContainerInfoText = layoutContainerInfoText;
    this.materialCardView = materialCardView;
    this.textViewPercentage = textViewPercentage;
    this.textviewComment = textviewComment;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the card root is detached and carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to derive layout params. attachToParent true with a null parent would
    // throw at addView.
    View root = inflater.inflate(R.layout.hera_2g_card_diary_consumption_feedback_you_vs_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // btnOpenGraph is checked first, so a layout missing it reports this id before any other,
      // whatever else is absent.
      Button btnOpenGraph = ViewBindings.findChildViewById(rootView, R.id.btnOpenGraph);
      if (btnOpenGraph == null) {
        missingId = R.id.btnOpenGraph;
        break missingId;
      }

      // Both containers share the ConstraintLayout type but are matched by distinct ids. If the
      // layout swapped those ids, no error would be raised here.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, R.id.cardContainer);
      if (cardContainer == null) {
        missingId = R.id.cardContainer;
        break missingId;
      }

      ConstraintLayout cardContainerContent = ViewBindings.findChildViewById(rootView, R.id.cardContainerContent);
      if (cardContainerContent == null) {
        missingId = R.id.cardContainerContent;
        break missingId;
      }

      ShapeableImageView imgFace = ViewBindings.findChildViewById(rootView, R.id.imgFace);
      if (imgFace == null) {
        missingId = R.id.imgFace;
        break missingId;
      }

      LinearLayout layoutContainerInfoText = ViewBindings.findChildViewById(rootView, R.id.layoutContainerInfoText);
      if (layoutContainerInfoText == null) {
        missingId = R.id.layoutContainerInfoText;
        break missingId;
      }

      // Casts the root itself; it sits between lookups only because bind follows field order, and
      // it cannot fail for a missing id.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      TextView textViewPercentage = ViewBindings.findChildViewById(rootView, R.id.textViewPercentage);
      if (textViewPercentage == null) {
        missingId = R.id.textViewPercentage;
        break missingId;
      }

      TextView textviewComment = ViewBindings.findChildViewById(rootView, R.id.textviewComment);
      if (textviewComment == null) {
        missingId = R.id.textviewComment;
        break missingId;
      }

      // rootView is cast a second time for the constructor, so rootView and materialCardView end
      // up as the same reference.
      return new Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding((MaterialCardView) rootView,
          btnOpenGraph, cardContainer, cardContainerContent, imgFace, layoutContainerInfoText,
          materialCardView, textViewPercentage, textviewComment);
    }
    // Only reached by break. getResourceName gives a name like package:id/textviewComment for the
    // message.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
