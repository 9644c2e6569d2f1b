/*
 * Gives typed access to the ten views of the hera_card_bill_installment layout after it is
 * inflated directly into a caller-supplied parent. inflate adds the layout's content to that
 * parent and then passes the parent itself to bind, so the parent becomes the binding's root. bind
 * looks up each required view under that root and either returns a fully populated binding or
 * throws, naming the first view it could not find. Every field is final and set once in the
 * private constructor, so instances come only from bind.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.container.supply.HeraHorizontalIconTextContainer;

public final class HeraCardBillInstallmentBinding implements ViewBinding {
  /**
   * Holds the view given to bind. On the inflate path this is the caller's own parent container
   * rather than a new view, and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HeraHorizontalIconTextContainer iconTextContainer;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final LinearLayout installmentsContainer;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textviewEmissionDateLabel;

  @NonNull
  public final TextView textviewEmissionDateValue;

  @NonNull
  public final TextView textviewPaymentMethodLabel;

  @NonNull
  public final TextView textviewPaymentMethodValue;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final View viewDottedLine;

  /**
   * Private so that instances can only come from bind, which has already confirmed that every
   * argument was found and is non-null before it is stored.
   */
  private HeraCardBillInstallmentBinding(@NonNull View rootView,
      @NonNull HeraHorizontalIconTextContainer iconTextContainer,
      @NonNull ImageView imageViewArrow, @NonNull LinearLayout installmentsContainer,
      @NonNull TextView textViewAmount, @NonNull TextView textviewEmissionDateLabel,
      @NonNull TextView textviewEmissionDateValue, @NonNull TextView textviewPaymentMethodLabel,
      @NonNull TextView textviewPaymentMethodValue, @NonNull Guideline verticalGuideline,
      @NonNull View viewDottedLine) {
    this.rootView = rootView;
    this.iconTextContainer = iconTextContainer;
    this.imageViewArrow = imageViewArrow;
    this.installmentsContainer = installmentsContainer;
    this.textViewAmount = textViewAmount;
    this.textviewEmissionDateLabel = textviewEmissionDateLabel;
    this.textviewEmissionDateValue = textviewEmissionDateValue;
    this.textviewPaymentMethodLabel = textviewPaymentMethodLabel;
    this.textviewPaymentMethodValue = textviewPaymentMethodValue;
    this.verticalGuideline = verticalGuideline;
    this.viewDottedLine = viewDottedLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardBillInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here.
    // Without a parent, the inflated content would have nowhere to attach and bind would have no
    // root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument LayoutInflater.inflate attaches the inflated content to the non-null
    // parent. Its return value is ignored because the lookups below run against the parent.
    inflater.inflate(R.layout.hera_card_bill_installment, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardBillInstallmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up. It is assigned before each search, so
    // when a search fails and control breaks out of the block, it names exactly the missing view.
    int id;
    // Each lookup either succeeds and falls through to the next one or breaks out of this labeled
    // block. The checks run in field order, so only the first missing view is reported. For
    // example, if installmentsContainer is absent, id still equals R.id.installmentsContainer at
    // the break, and the exception message ends with that ID's full resource name.
    missingId: {
      id = R.id.iconTextContainer;
      // ViewBindings.findChildViewById searches the root's descendants by ID and returns null when
      // none matches. The result is assigned to the declared type, so a view of an unexpected
      // class fails with a ClassCastException rather than reaching the null check.
      HeraHorizontalIconTextContainer iconTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconTextContainer == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.installmentsContainer;
      LinearLayout installmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (installmentsContainer == null) {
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

      id = R.id.textviewPaymentMethodLabel;
      TextView textviewPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.textviewPaymentMethodValue;
      TextView textviewPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentMethodValue == null) {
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

      // Reached only when all ten lookups returned non-null views.
      return new HeraCardBillInstallmentBinding(rootView, iconTextContainer, imageViewArrow,
          installmentsContainer, textViewAmount, textviewEmissionDateLabel,
          textviewEmissionDateValue, textviewPaymentMethodLabel, textviewPaymentMethodValue,
          verticalGuideline, viewDottedLine);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message is
    // readable. This lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
