/*
 * Gives typed access to the views of the offer bottom sheet. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up two titles, two action buttons and
 * the handle bar among the root's descendants and keeps them in final fields. A binding exists
 * only when all five views are found; otherwise bind throws, naming the first missing view.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraBottomsheetBdOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firstAction;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final AppCompatImageView imageViewHandleBar;

  @NonNull
  public final Button secondAction;

  @NonNull
  public final TextView secondTitle;

  private HeraBottomsheetBdOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstAction, @NonNull TextView firstTitle,
      @NonNull AppCompatImageView imageViewHandleBar, @NonNull Button secondAction,
      @NonNull TextView secondTitle) {
    this.rootView = rootView;
    this.firstAction = firstAction;
    this.firstTitle = firstTitle;
    this.imageViewHandleBar = imageViewHandleBar;
    this.secondAction = secondAction;
    this.secondTitle = secondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetBdOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetBdOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply the root's layout params, while the manual
    // addView keeps the returned binding on the layout root rather than the parent. With
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.hera_bottomsheet_bd_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBottomsheetBdOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block, skips the return and reaches the throw with id still set to the
    // failed lookup. Lookups run in field order, so if firstTitle and secondAction were both
    // absent the message would name firstTitle.
    missingId: {
      id = R.id.firstAction;
      Button firstAction = ViewBindings.findChildViewById(rootView, id);
      if (firstAction == null) {
        break missingId;
      }

      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      AppCompatImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.secondAction;
      Button secondAction = ViewBindings.findChildViewById(rootView, id);
      if (secondAction == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new HeraBottomsheetBdOfferBinding((ConstraintLayout) rootView, firstAction, firstTitle,
          imageViewHandleBar, secondAction, secondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
