/*
 * Gives typed access to the nine named child views of the fragment_hera_2g_gg_discount_detail
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind. bind looks up each
 * child by its R.id in a fixed order and only then calls the private constructor, so every public
 * field is set once and is non-null. If a child is missing, lookup stops at the first absent id
 * and a NullPointerException names that id's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.hera2g.changeDetail.Hera2GChangeDetailCard;
import it.eldato.app.uikit.components.card.hera2g.programmedDays.Hera2GDiscountedDaysCard;

public final class FragmentHera2gGgDiscountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Hera2GDiscountedDaysCard cardGGDaysDiscounted;

  @NonNull
  public final Hera2GChangeDetailCard changeBandCard;

  @NonNull
  public final Button explorePunLinkButton;

  @NonNull
  public final NestedScrollView ggDetail;

  @NonNull
  public final View imageViewHeaderRounded;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final View verticalSeparator;

  @NonNull
  public final View view4;

  private FragmentHera2gGgDiscountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Hera2GDiscountedDaysCard cardGGDaysDiscounted,
      @NonNull Hera2GChangeDetailCard changeBandCard, @NonNull Button explorePunLinkButton,
      @NonNull NestedScrollView ggDetail, @NonNull View imageViewHeaderRounded,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull View verticalSeparator,
      @NonNull View view4) {
    this.rootView = rootView;
    this.cardGGDaysDiscounted = cardGGDaysDiscounted;
    this.changeBandCard = changeBandCard;
    this.explorePunLinkButton = explorePunLinkButton;
    this.ggDetail = ggDetail;
    this.imageViewHeaderRounded = imageViewHeaderRounded;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.verticalSeparator = verticalSeparator;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHera2gGgDiscountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and is not attached, so
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHera2gGgDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that parent only supplies layout parameters. With true,
    // LayoutInflater would return the parent instead of the inflated view, and bind would then
    // search and cast the wrong root.
    View root = inflater.inflate(R.layout.fragment_hera_2g_gg_discount_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException; a null
      // parent is only valid together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHera2gGgDiscountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing constant.
    // For example, if cardGGDaysDiscounted and changeBandCard are found but explorePunLinkButton
    // is not, id is R.id.explorePunLinkButton and the remaining six lookups never run.
    missingId: {
      id = R.id.cardGGDaysDiscounted;
      Hera2GDiscountedDaysCard cardGGDaysDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (cardGGDaysDiscounted == null) {
        break missingId;
      }

      id = R.id.changeBandCard;
      Hera2GChangeDetailCard changeBandCard = ViewBindings.findChildViewById(rootView, id);
      if (changeBandCard == null) {
        break missingId;
      }

      id = R.id.explorePunLinkButton;
      Button explorePunLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (explorePunLinkButton == null) {
        break missingId;
      }

      id = R.id.ggDetail;
      NestedScrollView ggDetail = ViewBindings.findChildViewById(rootView, id);
      if (ggDetail == null) {
        break missingId;
      }

      id = R.id.imageViewHeaderRounded;
      View imageViewHeaderRounded = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeaderRounded == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.verticalSeparator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast runs only after all children are found, so a missing child is reported before a
      // root of the wrong type, which would throw ClassCastException here.
      return new FragmentHera2gGgDiscountDetailBinding((LinearLayout) rootView,
          cardGGDaysDiscounted, changeBandCard, explorePunLinkButton, ggDetail,
          imageViewHeaderRounded, textView7, textView8, verticalSeparator, view4);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
