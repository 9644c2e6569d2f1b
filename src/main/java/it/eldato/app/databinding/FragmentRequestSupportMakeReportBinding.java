/*
 * Connects the views of the make-report support layout to typed fields. The layout has three step
 * cards (address, description, phone number), each paired with an included layout for its editable
 * form, plus two barriers. inflate builds the tree from
 * R.layout.fragment_request_support_make_report and hands the root to bind. bind finds each view
 * by id in a fixed order and wraps each included form in its own binding. It passes everything to
 * the private constructor, or throws naming the first id it could not find.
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

public final class FragmentRequestSupportMakeReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierContract;

  @NonNull
  public final Barrier barrierPhoneNumber;

  @NonNull
  public final HeraCardSupportRequestStep cardAddress;

  /**
   * A nested binding: bind finds the included layout's root by id and wraps it, so the form's
   * inner views are reached through this object.
   */
  @NonNull
  public final ViewCardMakeReportAddressBinding cardAddressModify;

  @NonNull
  public final HeraCardSupportRequestStep cardDescription;

  /**
   * Paired with cardDescription in the same way as the address pair: the card is looked up first,
   * then the view with this id is wrapped.
   */
  @NonNull
  public final ViewCardDescriptionReportModifyBinding cardDescriptionModify;

  @NonNull
  public final HeraCardSupportRequestStep cardPhoneNumber;

  @NonNull
  public final ViewCardRequestSupportTelephoneNumbersBinding cardPhoneNumberModify;

  /**
   * Private, so only bind creates instances, after every argument was found and checked for null.
   */
  private FragmentRequestSupportMakeReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContract, @NonNull Barrier barrierPhoneNumber,
      @NonNull HeraCardSupportRequestStep cardAddress,
      @NonNull ViewCardMakeReportAddressBinding cardAddressModify,
      @NonNull HeraCardSupportRequestStep cardDescription,
      @NonNull ViewCardDescriptionReportModifyBinding cardDescriptionModify,
      @NonNull HeraCardSupportRequestStep cardPhoneNumber,
      @NonNull ViewCardRequestSupportTelephoneNumbersBinding cardPhoneNumberModify) {
    this.rootView = rootView;
    this.barrierContract = barrierContract;
    this.barrierPhoneNumber = barrierPhoneNumber;
    this.cardAddress = cardAddress;
    this.cardAddressModify = cardAddressModify;
    this.cardDescription = cardDescription;
    this.cardDescriptionModify = cardDescriptionModify;
    this.cardPhoneNumber = cardPhoneNumber;
    this.cardPhoneNumberModify = cardPhoneNumberModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestSupportMakeReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestSupportMakeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view manually, because inflate with true would return the parent
    // and bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_request_support_make_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestSupportMakeReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.barrierContract;
      Barrier barrierContract = ViewBindings.findChildViewById(rootView, id);
      if (barrierContract == null) {
        break missingId;
      }

      id = R.id.barrierPhoneNumber;
      Barrier barrierPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (barrierPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cardAddress;
      HeraCardSupportRequestStep cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.cardAddressModify;
      View cardAddressModify = ViewBindings.findChildViewById(rootView, id);
      if (cardAddressModify == null) {
        break missingId;
      }
      // Created right after the null check, so later lookups run only once this included form has
      // been wrapped.
      ViewCardMakeReportAddressBinding binding_cardAddressModify = ViewCardMakeReportAddressBinding.bind(cardAddressModify);

      id = R.id.cardDescription;
      HeraCardSupportRequestStep cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.cardDescriptionModify;
      View cardDescriptionModify = ViewBindings.findChildViewById(rootView, id);
      if (cardDescriptionModify == null) {
        break missingId;
      }
      ViewCardDescriptionReportModifyBinding binding_cardDescriptionModify = ViewCardDescriptionReportModifyBinding.bind(cardDescriptionModify);

      id = R.id.cardPhoneNumber;
      HeraCardSupportRequestStep cardPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cardPhoneNumberModify;
      View cardPhoneNumberModify = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoneNumberModify == null) {
        break missingId;
      }
      ViewCardRequestSupportTelephoneNumbersBinding binding_cardPhoneNumberModify = ViewCardRequestSupportTelephoneNumbersBinding.bind(cardPhoneNumberModify);

      // The cast to ConstraintLayout runs last, after every child lookup succeeded; a root of
      // another type throws ClassCastException here.
      return new FragmentRequestSupportMakeReportBinding((ConstraintLayout) rootView,
          barrierContract, barrierPhoneNumber, cardAddress, binding_cardAddressModify,
          cardDescription, binding_cardDescriptionModify, cardPhoneNumber,
          binding_cardPhoneNumberModify);
    }
    // Turns the failing numeric id into its readable resource name, so the message points at the
    // exact view expected in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
