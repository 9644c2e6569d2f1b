/*
 * Binds the views of the fragment_request_support_office layout to typed public fields, so callers
 * reach them without looking them up again. Both inflate overloads end in bind. bind finds each
 * required view by id, wraps each "Modify" include in its own binding, and builds the object only
 * when every lookup succeeds. Fields are final and set once in the private constructor, so a
 * binding always points at the tree it was bound from. A missing view stops construction with an
 * exception naming its resource.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.support.HeraCardSupportRequestStep;

public final class FragmentRequestSupportOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierDate;

  @NonNull
  public final Barrier barrierOfficeLocation;

  @NonNull
  public final Barrier barrierTime;

  @NonNull
  public final HeraCardSupportRequestStep cardContactMethod;

  /**
   * Holds a nested binding rather than a raw View: bind passed the view found under
   * cardContactMethodModify to the nested bind, so that include's own children are reachable
   * through this field.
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
  public final ViewCardRequestSupportOfficeOfficeLocationBinding cardOfficeLocationModify;

  @NonNull
  public final HeraCardSupportRequestStep cardTime;

  @NonNull
  public final ViewCardRequestSupportOfficeReservationTimeBinding cardTimeModify;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private FragmentRequestSupportOfficeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDate, @NonNull Barrier barrierOfficeLocation, @NonNull Barrier barrierTime,
      @NonNull HeraCardSupportRequestStep cardContactMethod,
      @NonNull ViewCardRequestSupportOfficeContactMethodBinding cardContactMethodModify,
      @NonNull HeraCardSupportRequestStep cardDate,
      @NonNull ViewCardRequestSupportOfficeReservationDateBinding cardDateModify,
      @NonNull HeraCardSupportRequestStep cardOfficeLocation,
      @NonNull ViewCardRequestSupportOfficeOfficeLocationBinding cardOfficeLocationModify,
      @NonNull HeraCardSupportRequestStep cardTime,
      @NonNull ViewCardRequestSupportOfficeReservationTimeBinding cardTimeModify) {
    this.rootView = rootView;
    this.barrierDate = barrierDate;
    this.barrierOfficeLocation = barrierOfficeLocation;
    this.barrierTime = barrierTime;
    this.cardContactMethod = cardContactMethod;
    this.cardContactMethodModify = cardContactMethodModify;
    this.cardDate = cardDate;
    this.cardDateModify = cardDateModify;
    this.cardOfficeLocation = cardOfficeLocation;
    this.cardOfficeLocationModify = cardOfficeLocationModify;
    this.cardTime = cardTime;
    this.cardTimeModify = cardTimeModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestSupportOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestSupportOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps it from
    // attaching; attaching happens just below and only on request. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_request_support_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestSupportOfficeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first view that was
    // not found. For example, if barrierDate is found but barrierOfficeLocation is not, the block
    // exits there and cardContactMethod and the later views are never searched. The message then
    // names barrierOfficeLocation.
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
      View cardContactMethodModify = ViewBindings.findChildViewById(rootView, id);
      if (cardContactMethodModify == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found and can throw for its own missing
      // children before the remaining views here are checked.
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

      id = R.id.cardOfficeLocationModify;
      View cardOfficeLocationModify = ViewBindings.findChildViewById(rootView, id);
      if (cardOfficeLocationModify == null) {
        break missingId;
      }
      ViewCardRequestSupportOfficeOfficeLocationBinding binding_cardOfficeLocationModify = ViewCardRequestSupportOfficeOfficeLocationBinding.bind(cardOfficeLocationModify);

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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentRequestSupportOfficeBinding((ConstraintLayout) rootView, barrierDate,
          barrierOfficeLocation, barrierTime, cardContactMethod, binding_cardContactMethodModify,
          cardDate, binding_cardDateModify, cardOfficeLocation, binding_cardOfficeLocationModify,
          cardTime, binding_cardTimeModify);
    }
    // Reached only through a break; getResourceName turns the int id left by the failed step into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
