/*
 * Holds typed references to the views of the installment card so callers can set amounts, labels,
 * the status tag and supply icons without looking views up themselves. inflate adds the layout's
 * views into a given parent and passes that parent to bind. bind finds each required child by id
 * and builds an immutable holder, and getRoot returns the view bind was given. If any required
 * view cannot be found, construction stops with a NullPointerException naming that id, so a holder
 * is never built with a null field.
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

public final class HeraCardInstallmentBinding implements ViewBinding {
  /**
   * The view passed to bind; when the holder comes from inflate, this is the caller's parent and
   * not a new view made from the layout.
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
  public final TextView textViewInstallmentAmount;

  @NonNull
  public final TextView textViewInstallmentPlanAmount;

  @NonNull
  public final TextView textviewPaymentTypeLabel;

  @NonNull
  public final TextView textviewPaymentTypeValue;

  @NonNull
  public final TextView textviewSuppliesLabel;

  @NonNull
  public final TextView textviewTitle;

  /**
   * A ConstraintLayout guide, bound like the other views even though it draws nothing.
   */
  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final View viewDottedLine;

  private HeraCardInstallmentBinding(@NonNull View rootView, @NonNull ImageView imageViewArrow,
      @NonNull HeraHorizontalIconTextContainer supplyIconsContainer, @NonNull HeraTag tagStatus,
      @NonNull TextView textViewInstallmentAmount,
      @NonNull TextView textViewInstallmentPlanAmount,
      @NonNull TextView textviewPaymentTypeLabel, @NonNull TextView textviewPaymentTypeValue,
      @NonNull TextView textviewSuppliesLabel, @NonNull TextView textviewTitle,
      @NonNull Guideline verticalGuideline, @NonNull View viewDottedLine) {
    // Each argument is stored as is; bind is the only caller and has already checked every one for
    // null.
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.supplyIconsContainer = supplyIconsContainer;
    this.tagStatus = tagStatus;
    this.textViewInstallmentAmount = textViewInstallmentAmount;
    this.textViewInstallmentPlanAmount = textViewInstallmentPlanAmount;
    this.textviewPaymentTypeLabel = textviewPaymentTypeLabel;
    this.textviewPaymentTypeValue = textviewPaymentTypeValue;
    this.textviewSuppliesLabel = textviewSuppliesLabel;
    this.textviewTitle = textviewTitle;
    this.verticalGuideline = verticalGuideline;
    this.viewDottedLine = viewDottedLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named "parent" before
    // anything is inflated, since this variant needs a container to put the views in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they can then be found by
    // searching parent; the return value is not needed.
    inflater.inflate(R.layout.hera_card_installment, parent);
    // Binding the parent means getRoot hands back the caller's container.
    return bind(parent);
  }

  @NonNull
  public static HeraCardInstallmentBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that, after a break, it still holds the id of the lookup
    // that failed.
    int id;
    // Lookups run in a fixed order and the first missing view leaves the block; for example, if
    // imageViewArrow and supplyIconsContainer are found but tagStatus is not, id is still
    // R.id.tagStatus when the error is built.
    missingId: {
      id = R.id.imageViewArrow;
      // findChildViewById searches below rootView, and its result is cast to the declared type at
      // assignment, so a view with this id but of another class fails with ClassCastException
      // rather than coming back null.
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.supplyIconsContainer;
      HeraHorizontalIconTextContainer supplyIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplyIconsContainer == null) {
        break missingId;
      }

      id = R.id.tagStatus;
      HeraTag tagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagStatus == null) {
        break missingId;
      }

      id = R.id.textViewInstallmentAmount;
      TextView textViewInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.textViewInstallmentPlanAmount;
      TextView textViewInstallmentPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallmentPlanAmount == null) {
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

      id = R.id.textviewSuppliesLabel;
      TextView textviewSuppliesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewSuppliesLabel == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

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

      // Reached only when all eleven lookups have succeeded.
      return new HeraCardInstallmentBinding(rootView, imageViewArrow, supplyIconsContainer, tagStatus,
          textViewInstallmentAmount, textViewInstallmentPlanAmount, textviewPaymentTypeLabel,
          textviewPaymentTypeValue, textviewSuppliesLabel, textviewTitle, verticalGuideline,
          viewDottedLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
