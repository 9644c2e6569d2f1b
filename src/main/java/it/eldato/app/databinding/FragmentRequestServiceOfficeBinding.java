/*
 * Connects the views of the office-reservation request layout to typed fields, so callers reach
 * each one without a repeated lookup by id. Either inflate overload builds the view tree from
 * R.layout.fragment_request_service_office and hands its root to bind. bind looks up every
 * required child in a fixed order, wraps four included card layouts in their own binding objects,
 * and passes the results to the private constructor. All fields are final, so an instance always
 * points at the tree it was bound to. If any required view is absent, binding stops and the error
 * names the resource id of the first one not found.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.support.HeraCardSupportRequestStep;

/**
 * The root is typed as NestedScrollView because bind casts the supplied view to that type; each
 * public field corresponds to one id that bind requires.
 */
public final class FragmentRequestServiceOfficeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier barrierDate;

  @NonNull
  public final Barrier barrierOfficeLocation;

  @NonNull
  public final Barrier barrierProfile;

  @NonNull
  public final Barrier barrierTime;

  @NonNull
  public final HeraCardSupportRequestStep cardContactMethod;

  /**
   * A nested binding rather than a View: bind finds the included layout's root by id and wraps it,
   * so that layout's own children are reached through this object instead of through fields here.
   */
  @NonNull
  public final ViewCardRequestSupportOfficeContactMethodBinding cardContactMethodModify;

  @NonNull
  public final HeraCardSupportRequestStep cardDate;

  @NonNull
  public final ViewCardRequestSupportOfficeReservationDateBinding cardDateModify;

  @NonNull
  public final HeraCardSupportRequestStep cardOfficeLocation;

  @NonNull
  public final HeraCardSupportRequestStep cardProfile;

  @NonNull
  public final ViewCardRequestServiceProfileBinding cardProfileModify;

  @NonNull
  public final HeraCardSupportRequestStep cardTime;

  @NonNull
  public final ViewCardRequestSupportOfficeReservationTimeBinding cardTimeModify;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentRequestServiceOfficeBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierDate, @NonNull Barrier barrierOfficeLocation,
      @NonNull Barrier barrierProfile, @NonNull Barrier barrierTime,
      @NonNull HeraCardSupportRequestStep cardContactMethod,
      @NonNull ViewCardRequestSupportOfficeContactMethodBinding cardContactMethodModify,
      @NonNull HeraCardSupportRequestStep cardDate,
      @NonNull ViewCardRequestSupportOfficeReservationDateBinding cardDateModify,
      @NonNull HeraCardSupportRequestStep cardOfficeLocation,
      @NonNull HeraCardSupportRequestStep cardProfile,
      @NonNull ViewCardRequestServiceProfileBinding cardProfileModify,
      @NonNull HeraCardSupportRequestStep cardTime,
      @NonNull ViewCardRequestSupportOfficeReservationTimeBinding cardTimeModify) {
    this.rootView = rootView;
    this.barrierDate = barrierDate;
    this.barrierOfficeLocation = barrierOfficeLocation;
    this.barrierProfile = barrierProfile;
    this.barrierTime = barrierTime;
    this.cardContactMethod = cardContactMethod;
    this.cardContactMethodModify = cardContactMethodModify;
    this.cardDate = cardDate;
    this.cardDateModify = cardDateModify;
    this.cardOfficeLocation = cardOfficeLocation;
    this.cardProfile = cardProfile;
    this.cardProfileModify = cardProfileModify;
    this.cardTime = cardTime;
    this.cardTimeModify = cardTimeModify;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestServiceOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent
    // container; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestServiceOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, because inflate with true would return
    // the parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_request_service_office, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestServiceOfficeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.barrierDate;
      Barrier barrierDate = ViewBindings.findChildViewById(rootView, id);
      if (barrierDate == null) {
        break missingId;
      }

      id = R.id.barrierOfficeLocation;
      Barrier barrierOfficeLocation = ViewBindings.findChildViewById(rootView, id);
      if (barrierOfficeLocation == null) {
        break missingId;
      }

      id = R.id.barrierProfile;
      Barrier barrierProfile = ViewBindings.findChildViewById(rootView, id);
      if (barrierProfile == null) {
        break missingId;
      }

      id = R.id.barrierTime;
      Barrier barrierTime = ViewBindings.findChildViewById(rootView, id);
      if (barrierTime == null) {
        break missingId;
      }

      id = R.id.cardContactMethod;
      HeraCardSupportRequestStep cardContactMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardContactMethod == null) {
        break missingId;
      }

      id = R.id.cardContactMethodModify;
      // Included card layouts are found as plain View, since only their root is needed; the
      // matching binding class's bind then maps the views inside it.
      View cardContactMethodModify = ViewBindings.findChildViewById(rootView, id);
      if (cardContactMethodModify == null) {
        break missingId;
      }
      ViewCardRequestSupportOfficeContactMethodBinding binding_cardContactMethodModify = ViewCardRequestSupportOfficeContactMethodBinding.bind(cardContactMethodModify);

      id = R.id.cardDate;
      HeraCardSupportRequestStep cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.cardDateModify;
      View cardDateModify = ViewBindings.findChildViewById(rootView, id);
      if (cardDateModify == null) {
        break missingId;
      }
      ViewCardRequestSupportOfficeReservationDateBinding binding_cardDateModify = ViewCardRequestSupportOfficeReservationDateBinding.bind(cardDateModify);

      id = R.id.cardOfficeLocation;
      HeraCardSupportRequestStep cardOfficeLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardOfficeLocation == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      HeraCardSupportRequestStep cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.cardProfileModify;
      View cardProfileModify = ViewBindings.findChildViewById(rootView, id);
      if (cardProfileModify == null) {
        break missingId;
      }
      ViewCardRequestServiceProfileBinding binding_cardProfileModify = ViewCardRequestServiceProfileBinding.bind(cardProfileModify);

      id = R.id.cardTime;
      HeraCardSupportRequestStep cardTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTime == null) {
        break missingId;
      }

      id = R.id.cardTimeModify;
      View cardTimeModify = ViewBindings.findChildViewById(rootView, id);
      if (cardTimeModify == null) {
        break missingId;
      }
      ViewCardRequestSupportOfficeReservationTimeBinding binding_cardTimeModify = ViewCardRequestSupportOfficeReservationTimeBinding.bind(cardTimeModify);

      // The cast to NestedScrollView runs only after every child was found, so a root of another
      // type fails here with a ClassCastException rather than with the missing-view error.
      return new FragmentRequestServiceOfficeBinding((NestedScrollView) rootView, barrierDate,
          barrierOfficeLocation, barrierProfile, barrierTime, cardContactMethod,
          binding_cardContactMethodModify, cardDate, binding_cardDateModify, cardOfficeLocation,
          cardProfile, binding_cardProfileModify, cardTime, binding_cardTimeModify);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
