/*
 * Wraps an inflated view_card_request_support_office_reservation_time layout in a holder of its
 * three child views. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up buttonContinueCompiling, selectorTime and textViewTitle in that order and builds the
 * binding only when all are found; otherwise it throws, naming the first missing id.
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
import it.eldato.app.uikit.components.selector.HeraSelectorTime;

/**
 * Binding for view_card_request_support_office_reservation_time: a title, the time selector and a continue button, all required.
 */
public final class ViewCardRequestSupportOfficeReservationTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinueCompiling;

  @NonNull
  public final HeraSelectorTime selectorTime;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so only bind builds instances, after every lookup has succeeded.
   */
  private ViewCardRequestSupportOfficeReservationTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinueCompiling,
      @NonNull HeraSelectorTime selectorTime,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinueCompiling = buttonContinueCompiling;
    this.selectorTime = selectorTime;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRequestSupportOfficeReservationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRequestSupportOfficeReservationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; a non-null parent
    // is needed when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_card_request_support_office_reservation_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRequestSupportOfficeReservationTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a null result breaks out of this block,
    // id still names that view; the success path returns from inside the block.
    missingId: {
      id = R.id.buttonContinueCompiling;
      Button buttonContinueCompiling = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueCompiling == null) {
        break missingId;
      }

      id = R.id.selectorTime;
      HeraSelectorTime selectorTime = ViewBindings.findChildViewById(rootView, id);
      if (selectorTime == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ViewCardRequestSupportOfficeReservationTimeBinding((ConstraintLayout) rootView, buttonContinueCompiling, selectorTime, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
