/*
 * Gathers typed references to the thirty-two required children of the hera_2g_card_change_detail
 * layout into one immutable object; these include Material card and button widgets and a
 * HeraTextViewGradient. inflate places the layout into a caller's parent and then calls bind on
 * that parent, so the binding's root is the parent itself. bind resolves each id in a fixed order,
 * stops at the first one it cannot find, and reports that id by its resource name in a
 * NullPointerException. The private constructor is reached only after all thirty-two lookups
 * succeed. Callers then read the public final fields directly and never query the view tree again.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

/**
 * Implements ViewBinding, so code that works with any binding can take the top view from getRoot,
 * while screen code uses the typed fields.
 */
public final class Hera2gCardChangeDetailBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate it is the parent container passed in, not a view
   * created for this card.
   */
  @NonNull
  private final View rootView;

  /**
   * Named with a capital letter exactly as its resource id is; most other fields are camelCase
   * forms of their ids, which may use underscores, as in card_view_layout_container.
   */
  @NonNull
  public final TextView TextCardFlat;

  /**
   * A MaterialButton, so Material-specific members such as the icon and stroke setters are
   * reachable without a cast.
   */
  @NonNull
  public final MaterialButton buttonChangeBand;

  @NonNull
  public final ConstraintLayout cardViewLayoutConstraintInner;

  /**
   * Two separate MaterialCardView references exist: this one under card_view_layout_container and
   * discountCardContainer under discountCard_container.
   */
  @NonNull
  public final MaterialCardView cardViewLayoutContainer;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer1;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer2;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer3;

  /**
   * This field and constraintLayoutContainerFlat1 come from two distinct ids,
   * constraint_layout_container_Flat and constraintLayout_container_Flat; both views must exist in
   * the layout or bind fails.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutContainerFlat;

  @NonNull
  public final ConstraintLayout constraintLayoutContainerFlat1;

  @NonNull
  public final ConstraintLayout constraintLayoutHeader;

  @NonNull
  public final ImageView currentDiscountBandIcon;

  @NonNull
  public final TextView currentDiscountBandText;

  @NonNull
  public final TextView currentDiscountBandTitleText;

  @NonNull
  public final MaterialCardView discountCardContainer;

  @NonNull
  public final TextView discountCardTitle;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final View dottedLine2;

  /**
   * Bound under its own id dottedLine2WithDay, separate from dottedLine2; both are plain View
   * references and both are required.
   */
  @NonNull
  public final View dottedLine2WithDay;

  @NonNull
  public final View dottedLine3;

  /**
   * A FrameLayout reference; the binding exposes it but adds no children to it.
   */
  @NonNull
  public final FrameLayout framelayoutContainerAndroid;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout layoutInformationB;

  @NonNull
  public final ImageView nextDiscountBandIcon;

  @NonNull
  public final TextView nextDiscountBandText;

  @NonNull
  public final TextView nextDiscountBandTitleText;

  @NonNull
  public final TextView programmedData;

  @NonNull
  public final ImageView programmedIcon;

  @NonNull
  public final TextView programmedOther;

  @NonNull
  public final TextView programmedTitle;

  /**
   * An ImageView, so only image methods such as setImageResource are available on it.
   */
  @NonNull
  public final ImageView textView5;

  @NonNull
  public final TextView textviewPunAndFlat;

  /**
   * Typed as HeraTextViewGradient, so members declared by that class are reachable here without a
   * cast; the field name keeps the spelling of its id, tv_gradeint_sub_titolo.
   */
  @NonNull
  public final HeraTextViewGradient tvGradeintSubTitolo;

  /**
   * Private: bind is the only caller, and it passes the thirty-two views in the same order as the
   * field declarations.
   */
  private Hera2gCardChangeDetailBinding(@NonNull View rootView, @NonNull TextView TextCardFlat,
      @NonNull MaterialButton buttonChangeBand,
      @NonNull ConstraintLayout cardViewLayoutConstraintInner,
      @NonNull MaterialCardView cardViewLayoutContainer,
      @NonNull ConstraintLayout constraintLayoutContainer1,
      @NonNull ConstraintLayout constraintLayoutContainer2,
      @NonNull ConstraintLayout constraintLayoutContainer3,
      @NonNull ConstraintLayout constraintLayoutContainerFlat,
      @NonNull ConstraintLayout constraintLayoutContainerFlat1,
      @NonNull ConstraintLayout constraintLayoutHeader, @NonNull ImageView currentDiscountBandIcon,
      @NonNull TextView currentDiscountBandText, @NonNull TextView currentDiscountBandTitleText,
      @NonNull MaterialCardView discountCardContainer, @NonNull TextView discountCardTitle,
      @NonNull View dottedLine, @NonNull View dottedLine2, @NonNull View dottedLine2WithDay,
      @NonNull View dottedLine3, @NonNull FrameLayout framelayoutContainerAndroid,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout layoutInformationB,
      @NonNull ImageView nextDiscountBandIcon, @NonNull TextView nextDiscountBandText,
      @NonNull TextView nextDiscountBandTitleText, @NonNull TextView programmedData,
      @NonNull ImageView programmedIcon, @NonNull TextView programmedOther,
      @NonNull TextView programmedTitle, @NonNull ImageView textView5,
      @NonNull TextView textviewPunAndFlat, @NonNull HeraTextViewGradient tvGradeintSubTitolo) {
    this.rootView = rootView;
    this.TextCardFlat = TextCardFlat;
    this.buttonChangeBand = buttonChangeBand;
    this.cardViewLayoutConstraintInner = cardViewLayoutConstraintInner;
    this.cardViewLayoutContainer = cardViewLayoutContainer;
    this.constraintLayoutContainer1 = constraintLayoutContainer1;
    this.constraintLayoutContainer2 = constraintLayoutContainer2;
    this.constraintLayoutContainer3 = constraintLayoutContainer3;
    this.constraintLayoutContainerFlat = constraintLayoutContainerFlat;
    this.constraintLayoutContainerFlat1 = constraintLayoutContainerFlat1;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.currentDiscountBandIcon = currentDiscountBandIcon;
    this.currentDiscountBandText = currentDiscountBandText;
    this.currentDiscountBandTitleText = currentDiscountBandTitleText;
    this.discountCardContainer = discountCardContainer;
    this.discountCardTitle = discountCardTitle;
    this.dottedLine = dottedLine;
    this.dottedLine2 = dottedLine2;
    this.dottedLine2WithDay = dottedLine2WithDay;
    this.dottedLine3 = dottedLine3;
    this.framelayoutContainerAndroid = framelayoutContainerAndroid;
    this.imageView2 = imageView2;
    this.layoutInformationB = layoutInformationB;
    this.nextDiscountBandIcon = nextDiscountBandIcon;
    this.nextDiscountBandText = nextDiscountBandText;
    this.nextDiscountBandTitleText = nextDiscountBandTitleText;
    this.programmedData = programmedData;
    this.programmedIcon = programmedIcon;
    this.programmedOther = programmedOther;
    this.programmedTitle = programmedTitle;
    this.textView5 = textView5;
    this.textviewPunAndFlat = textviewPunAndFlat;
    this.tvGradeintSubTitolo = tvGradeintSubTitolo;
  }

  /**
   * No lookup happens here; the stored root is returned as is, which after inflate is the caller's
   * parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected with a NullPointerException whose message is parent, before the
   * layout is inflated.
   */
  @NonNull
  public static Hera2gCardChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the new views to it, so bind on the
    // next line finds them as descendants of parent.
    inflater.inflate(R.layout.hera_2g_card_change_detail, parent);
    return bind(parent);
  }

  /**
   * Every lookup searches below rootView and is null-checked before the next one, so this sequence
   * fixes which id is reported when several are missing; reordering it changes the error, not the
   * result.
   */
  @NonNull
  public static Hera2gCardChangeDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A break jumps past the constructor call to the code after the block; the block cannot
    // otherwise finish without returning, because its last statement is the return.
    missingId: {
      id = R.id.TextCardFlat;
      TextView TextCardFlat = ViewBindings.findChildViewById(rootView, id);
      if (TextCardFlat == null) {
        break missingId;
      }

      id = R.id.buttonChangeBand;
      // The lookup is generic, so the result is cast to MaterialButton at this assignment; a
      // different widget under buttonChangeBand throws ClassCastException rather than reaching the
      // missing-id error.
      MaterialButton buttonChangeBand = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeBand == null) {
        break missingId;
      }

      id = R.id.card_view_layout_constraint_inner;
      ConstraintLayout cardViewLayoutConstraintInner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayoutConstraintInner == null) {
        break missingId;
      }

      id = R.id.card_view_layout_container;
      MaterialCardView cardViewLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayoutContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout_container_1;
      ConstraintLayout constraintLayoutContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainer1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_container_2;
      ConstraintLayout constraintLayoutContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainer2 == null) {
        break missingId;
      }

      id = R.id.constraint_layout_container_3;
      ConstraintLayout constraintLayoutContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainer3 == null) {
        break missingId;
      }

      // This lookup and the next use two distinct ids whose names differ only in spelling; both
      // views must be present, so a layout that defines just one of them fails here or at the next
      // step.
      id = R.id.constraint_layout_container_Flat;
      ConstraintLayout constraintLayoutContainerFlat = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainerFlat == null) {
        break missingId;
      }

      id = R.id.constraintLayout_container_Flat;
      ConstraintLayout constraintLayoutContainerFlat1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainerFlat1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_header;
      ConstraintLayout constraintLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHeader == null) {
        break missingId;
      }

      id = R.id.currentDiscountBandIcon;
      ImageView currentDiscountBandIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentDiscountBandIcon == null) {
        break missingId;
      }

      id = R.id.currentDiscountBandText;
      TextView currentDiscountBandText = ViewBindings.findChildViewById(rootView, id);
      if (currentDiscountBandText == null) {
        break missingId;
      }

      id = R.id.currentDiscountBandTitleText;
      TextView currentDiscountBandTitleText = ViewBindings.findChildViewById(rootView, id);
      if (currentDiscountBandTitleText == null) {
        break missingId;
      }

      id = R.id.discountCard_container;
      MaterialCardView discountCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountCardContainer == null) {
        break missingId;
      }

      id = R.id.discountCardTitle;
      TextView discountCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountCardTitle == null) {
        break missingId;
      }

      id = R.id.dottedLine;
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.dottedLine2;
      View dottedLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine2 == null) {
        break missingId;
      }

      id = R.id.dottedLine2WithDay;
      View dottedLine2WithDay = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine2WithDay == null) {
        break missingId;
      }

      id = R.id.dottedLine3;
      View dottedLine3 = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine3 == null) {
        break missingId;
      }

      id = R.id.framelayout_container_android;
      FrameLayout framelayoutContainerAndroid = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutContainerAndroid == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout_information_b;
      ConstraintLayout layoutInformationB = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformationB == null) {
        break missingId;
      }

      id = R.id.nextDiscountBandIcon;
      ImageView nextDiscountBandIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextDiscountBandIcon == null) {
        break missingId;
      }

      id = R.id.nextDiscountBandText;
      TextView nextDiscountBandText = ViewBindings.findChildViewById(rootView, id);
      if (nextDiscountBandText == null) {
        break missingId;
      }

      id = R.id.nextDiscountBandTitleText;
      TextView nextDiscountBandTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nextDiscountBandTitleText == null) {
        break missingId;
      }

      id = R.id.programmedData;
      TextView programmedData = ViewBindings.findChildViewById(rootView, id);
      if (programmedData == null) {
        break missingId;
      }

      id = R.id.programmedIcon;
      ImageView programmedIcon = ViewBindings.findChildViewById(rootView, id);
      if (programmedIcon == null) {
        break missingId;
      }

      id = R.id.programmedOther;
      TextView programmedOther = ViewBindings.findChildViewById(rootView, id);
      if (programmedOther == null) {
        break missingId;
      }

      id = R.id.programmedTitle;
      TextView programmedTitle = ViewBindings.findChildViewById(rootView, id);
      if (programmedTitle == null) {
        break missingId;
      }

      // Cast to ImageView at this assignment, so the view under textView5 must be an ImageView or
      // a subclass of it.
      id = R.id.textView5;
      ImageView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textviewPunAndFlat;
      TextView textviewPunAndFlat = ViewBindings.findChildViewById(rootView, id);
      if (textviewPunAndFlat == null) {
        break missingId;
      }

      // Last lookup; the view's class must match HeraTextViewGradient or the cast fails at this
      // assignment.
      id = R.id.tv_gradeint_sub_titolo;
      HeraTextViewGradient tvGradeintSubTitolo = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeintSubTitolo == null) {
        break missingId;
      }

      // Reached only after all thirty-two views were found, so every constructor argument is
      // non-null.
      return new Hera2gCardChangeDetailBinding(rootView, TextCardFlat, buttonChangeBand,
          cardViewLayoutConstraintInner, cardViewLayoutContainer, constraintLayoutContainer1,
          constraintLayoutContainer2, constraintLayoutContainer3, constraintLayoutContainerFlat,
          constraintLayoutContainerFlat1, constraintLayoutHeader, currentDiscountBandIcon,
          currentDiscountBandText, currentDiscountBandTitleText, discountCardContainer,
          discountCardTitle, dottedLine, dottedLine2, dottedLine2WithDay, dottedLine3,
          framelayoutContainerAndroid, imageView2, layoutInformationB, nextDiscountBandIcon,
          nextDiscountBandText, nextDiscountBandTitleText, programmedData, programmedIcon,
          programmedOther, programmedTitle, textView5, textviewPunAndFlat, tvGradeintSubTitolo);
    }
    // Example: if everything through currentDiscountBandText is found but
    // currentDiscountBandTitleText is not, id holds R.id.currentDiscountBandTitleText, and
    // getResourceName gives a name of the form package:id/currentDiscountBandTitleText.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named; any others missing later in the sequence go unreported
    // until this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
