/*
 * Wraps one installment row in a ConstraintLayout, exposing a pay button, a status tag, four text
 * views and a separator view. inflate creates the view from recyclerview_item_installment_detail
 * and delegates to bind. bind checks the seven children one by one and builds the binding only
 * when all exist; otherwise it reports the first missing id in a NullPointerException. The binding
 * only holds the views and sets no text or listeners.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.label.HeraTag;

public final class RecyclerviewItemInstallmentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPayNow;

  @NonNull
  public final HeraTag tagInstallmentStatus;

  @NonNull
  public final TextView textViewSecondaryDescription;

  @NonNull
  public final TextView textviewAmount;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewInstallmentNumber;

  @NonNull
  public final View viewSeparator;

  /**
   * Private so that instances come only from bind, which ensures every field is non-null.
   */
  private RecyclerviewItemInstallmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPayNow, @NonNull HeraTag tagInstallmentStatus,
      @NonNull TextView textViewSecondaryDescription, @NonNull TextView textviewAmount,
      @NonNull TextView textviewDescription, @NonNull TextView textviewInstallmentNumber,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.buttonPayNow = buttonPayNow;
    this.tagInstallmentStatus = tagInstallmentStatus;
    this.textViewSecondaryDescription = textViewSecondaryDescription;
    this.textviewAmount = textviewAmount;
    this.textviewDescription = textviewDescription;
    this.textviewInstallmentNumber = textviewInstallmentNumber;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemInstallmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemInstallmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row itself rather than the parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.recyclerview_item_installment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemInstallmentDetailBinding bind(@NonNull View rootView) {
    // id keeps the first child id that could not be found, for the error message.
    int id;
    // The lookup order decides which view is reported. If buttonPayNow and tagInstallmentStatus
    // exist but both textViewSecondaryDescription and viewSeparator are missing, only
    // textViewSecondaryDescription is named, because the break happens before viewSeparator is
    // searched.
    missingId: {
      id = R.id.buttonPayNow;
      Button buttonPayNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayNow == null) {
        break missingId;
      }

      id = R.id.tagInstallmentStatus;
      HeraTag tagInstallmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagInstallmentStatus == null) {
        break missingId;
      }

      id = R.id.textViewSecondaryDescription;
      TextView textViewSecondaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondaryDescription == null) {
        break missingId;
      }

      id = R.id.textviewAmount;
      TextView textviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAmount == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textviewInstallmentNumber;
      TextView textviewInstallmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewInstallmentNumber == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // viewSeparator is typed as plain View, so any view class with this id is accepted.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another ViewGroup type that has all
      // seven children fails with a ClassCastException, not the missing-view message.
      return new RecyclerviewItemInstallmentDetailBinding((ConstraintLayout) rootView, buttonPayNow,
          tagInstallmentStatus, textViewSecondaryDescription, textviewAmount, textviewDescription,
          textviewInstallmentNumber, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "it.eldato.app:id/buttonPayNow".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
