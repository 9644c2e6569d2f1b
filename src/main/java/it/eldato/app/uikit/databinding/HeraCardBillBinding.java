/*
 * Binds the hera_card_bill layout, exposing its arrow image, supply icon container, status tag,
 * amount text, label/value text pairs for emission date and payment type, a vertical guideline and
 * a dotted line view. inflate expands the layout into the caller's parent and passes that parent
 * to bind. bind looks up the ten ids in a fixed order and builds the instance through the private
 * constructor only when every one is found. A missing id stops the search and throws a
 * NullPointerException with its resource name, so a half-filled binding never exists.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.container.supply.HeraHorizontalIconTextContainer;
import it.eldato.app.uikit.components.label.HeraTag;

public final class HeraCardBillBinding implements ViewBinding {
  /**
   * This is the view bind searched. After inflate it is the caller's parent, and getRoot returns
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final HeraHorizontalIconTextContainer supplyIconsContainer;

  @NonNull
  public final HeraTag tagStatus;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textviewEmissionDateLabel;

  @NonNull
  public final TextView textviewEmissionDateValue;

  @NonNull
  public final TextView textviewPaymentTypeLabel;

  @NonNull
  public final TextView textviewPaymentTypeValue;

  /**
   * A layout helper that is still exposed and required, so a layout without it fails bind even
   * though callers may never touch it.
   */
  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final View viewDottedLine;

  private HeraCardBillBinding(@NonNull View rootView, @NonNull ImageView imageViewArrow,
      @NonNull HeraHorizontalIconTextContainer supplyIconsContainer, @NonNull HeraTag tagStatus,
      @NonNull TextView textViewAmount, @NonNull TextView textviewEmissionDateLabel,
      @NonNull TextView textviewEmissionDateValue, @NonNull TextView textviewPaymentTypeLabel,
      @NonNull TextView textviewPaymentTypeValue, @NonNull Guideline verticalGuideline,
      @NonNull View viewDottedLine) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.supplyIconsContainer = supplyIconsContainer;
    this.tagStatus = tagStatus;
    this.textViewAmount = textViewAmount;
    this.textviewEmissionDateLabel = textviewEmissionDateLabel;
    this.textviewEmissionDateValue = textviewEmissionDateValue;
    this.textviewPaymentTypeLabel = textviewPaymentTypeLabel;
    this.textviewPaymentTypeValue = textviewPaymentTypeValue;
    this.verticalGuideline = verticalGuideline;
    this.viewDottedLine = viewDottedLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardBillBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull has no runtime effect, so a null parent is caught here with the argument named
    // instead of failing later inside the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent and the returned view is ignored; bind therefore
    // looks up every id under parent.
    inflater.inflate(R.layout.hera_card_bill, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardBillBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged by a break, so the code after the block knows
    // which id was absent.
    int id;
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.supplyIconsContainer;
      // findChildViewById is generic and its result is cast to the declared type, so a view with
      // this id of another class throws ClassCastException rather than giving null.
      HeraHorizontalIconTextContainer supplyIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplyIconsContainer == null) {
        break missingId;
      }

      id = R.id.tagStatus;
      HeraTag tagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagStatus == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textviewEmissionDateLabel;
      TextView textviewEmissionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmissionDateLabel == null) {
        break missingId;
      }

      id = R.id.textviewEmissionDateValue;
      TextView textviewEmissionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmissionDateValue == null) {
        break missingId;
      }

      id = R.id.textviewPaymentTypeLabel;
      TextView textviewPaymentTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentTypeLabel == null) {
        break missingId;
      }

      id = R.id.textviewPaymentTypeValue;
      TextView textviewPaymentTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentTypeValue == null) {
        break missingId;
      }

      // Looked up like any other view, so the guideline must carry this id in the layout.
      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.viewDottedLine;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. If textViewAmount and viewDottedLine were
      // both missing, the break at textViewAmount would make the message name that one.
      return new HeraCardBillBinding(rootView, imageViewArrow, supplyIconsContainer, tagStatus,
          textViewAmount, textviewEmissionDateLabel, textviewEmissionDateValue,
          textviewPaymentTypeLabel, textviewPaymentTypeValue, verticalGuideline, viewDottedLine);
    }
    // getResourceName yields a name such as package:id/textViewAmount, making the exception point
    // at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
