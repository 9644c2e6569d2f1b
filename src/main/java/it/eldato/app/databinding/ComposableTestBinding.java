/*
 * Binds the composable_test layout, whose root is a FrameLayout, to one typed field per view id.
 * These cover discount band cards with current and next band icons and texts, a programmed
 * section, several constraint containers, three dotted lines and a GradientTextView. Both inflate
 * variants inflate the layout and hand its root to bind. bind looks the views up one by one in a
 * fixed order and either builds the binding with all of them or throws, naming the first missing
 * id. Fields are final and set only by the private constructor.
 */
package it.eldato.app.databinding;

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

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.hera2g.bd.uiState.GradientTextView;

public final class ComposableTestBinding implements ViewBinding {
  /**
   * The same object as framelayoutContainerAndroid; bind passes rootView to the constructor twice,
   * once as the root and once as that field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names follow the layout's ids, so this one keeps the capital letter of
   * R.id.TextCardFlat.
   */
  @NonNull
  public final TextView TextCardFlat;

  @NonNull
  public final MaterialButton buttonChangeBand;

  @NonNull
  public final ConstraintLayout cardViewLayoutConstraintInner;

  @NonNull
  public final MaterialCardView cardViewLayoutContainer;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer1;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer2;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer3;

  /**
   * Bound to R.id.constraint_layout_container_Flat, a separate id from the one behind
   * constraintLayoutContainerFlat1.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutContainerFlat;

  /**
   * Bound to R.id.constraintLayout_container_Flat; mixing up the two Flat fields would address the
   * other container.
   */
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

  /**
   * The dotted lines are typed only as View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View dottedLine;

  @NonNull
  public final View dottedLine2;

  @NonNull
  public final View dottedLine3;

  /**
   * Not looked up by id: bind assigns rootView itself, so this is the layout's root FrameLayout.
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
   * Typed as ImageView, so code treating it as a TextView will not compile.
   */
  @NonNull
  public final ImageView textView5;

  @NonNull
  public final TextView textviewPunAndFlat;

  /**
   * A GradientTextView from the uikit card components, bound to R.id.tv_gradeint_sub_titolo.
   */
  @NonNull
  public final GradientTextView tvGradeintSubTitolo;

  /**
   * Private, so instances come only from bind, which passes only views it has found and checked
   * for null.
   */
  private ComposableTestBinding(@NonNull FrameLayout rootView, @NonNull TextView TextCardFlat,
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
      @NonNull View dottedLine, @NonNull View dottedLine2, @NonNull View dottedLine3,
      @NonNull FrameLayout framelayoutContainerAndroid, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout layoutInformationB, @NonNull ImageView nextDiscountBandIcon,
      @NonNull TextView nextDiscountBandText, @NonNull TextView nextDiscountBandTitleText,
      @NonNull TextView programmedData, @NonNull ImageView programmedIcon,
      @NonNull TextView programmedOther, @NonNull TextView programmedTitle,
      @NonNull ImageView textView5, @NonNull TextView textviewPunAndFlat,
      @NonNull GradientTextView tvGradeintSubTitolo) {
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
   * Returns the inflated root FrameLayout, the same view as framelayoutContainerAndroid.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching, leaving the root with no
   * parent layout params.
   */
  @NonNull
  public static ComposableTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposableTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflate creates layout params for the root from it. Passing false keeps the
    // return value as the new root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.composable_test, parent, false);
    // Attaching is done here by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is itself a FrameLayout and whose subtree holds all required ids;
   * otherwise it throws before any binding exists.
   */
  @NonNull
  public static ComposableTestBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is kept for the error message.
    int id;
    // Each break leaves this block with id still holding the id that failed, skipping the return
    // and reaching the exception below.
    missingId: {
      // Lookups run in field order, so if both dottedLine2 and imageView2 are missing, the error
      // names dottedLine2, the earlier one.
      id = R.id.TextCardFlat;
      TextView TextCardFlat = ViewBindings.findChildViewById(rootView, id);
      if (TextCardFlat == null) {
        break missingId;
      }

      id = R.id.buttonChangeBand;
      MaterialButton buttonChangeBand = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeBand == null) {
        break missingId;
      }

      // Resource ids here use snake_case while the field is camelCase; renaming the id in the
      // layout changes R.id and so this lookup.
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

      // This id and the next differ only in constraint_layout versus constraintLayout; both must
      // exist in the layout, or bind throws.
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

      // The current band and the next band groups each take an icon, a text and a title text,
      // looked up in that order.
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

      // Also a MaterialCardView, like card_view_layout_container; the two are separate ids and
      // separate fields.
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

      // Looked up as a plain View, so a view of any type with this id satisfies the lookup.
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

      id = R.id.dottedLine3;
      View dottedLine3 = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine3 == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root FrameLayout is taken by
      // casting rootView itself. A root of another type throws ClassCastException here, partway
      // through the lookups, rather than a NullPointerException.
      FrameLayout framelayoutContainerAndroid = (FrameLayout) rootView;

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

      // The programmed group is bound as data, icon, other and title, and all four are required.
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

      // The generic findChildViewById result is cast to ImageView on assignment, so a view of
      // another type with this id throws ClassCastException.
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

      // Last of the 30 id lookups; if it succeeds, every child view the binding needs has been
      // found.
      id = R.id.tv_gradeint_sub_titolo;
      GradientTextView tvGradeintSubTitolo = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeintSubTitolo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. rootView reaches the
      // constructor twice: as the root and, through framelayoutContainerAndroid, as a field.
      return new ComposableTestBinding((FrameLayout) rootView, TextCardFlat, buttonChangeBand,
          cardViewLayoutConstraintInner, cardViewLayoutContainer, constraintLayoutContainer1,
          constraintLayoutContainer2, constraintLayoutContainer3, constraintLayoutContainerFlat,
          constraintLayoutContainerFlat1, constraintLayoutHeader, currentDiscountBandIcon,
          currentDiscountBandText, currentDiscountBandTitleText, discountCardContainer,
          discountCardTitle, dottedLine, dottedLine2, dottedLine3, framelayoutContainerAndroid,
          imageView2, layoutInformationB, nextDiscountBandIcon, nextDiscountBandText,
          nextDiscountBandTitleText, programmedData, programmedIcon, programmedOther,
          programmedTitle, textView5, textviewPunAndFlat, tvGradeintSubTitolo);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a lookup-specific
    // exception, so callers that catch it see this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
