/*
 * Wraps the views of the fragment_bill_detail layout so callers reach each card, title and
 * container through typed fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and hands it to bind, or a caller passes an existing tree to bind directly. bind
 * resolves every required child once, in a fixed order, and either returns a fully populated
 * holder or throws naming the first missing id. The header field is itself a nested binding over
 * the header subtree, so its children are checked by that class's own bind.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.bill.detail.HeraBillDetailCard;
import it.eldato.app.uikit.components.card.bill.payment.HeraBillPaymentStatusCard;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;

/**
 * Every public field is final and set once by the private constructor, so inflate and bind are the
 * only ways to get an instance, and both check every view before construction.
 */
public final class FragmentBillDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its narrowed
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HeraBillDetailCard cardBillInfoDetail;

  @NonNull
  public final HeraMessageCard cardHelpReadBill;

  @NonNull
  public final HeraDetailCard cardInfo;

  @NonNull
  public final HeraDetailCard cardInstallment;

  @NonNull
  public final HeraMessageCard cardMessage;

  @NonNull
  public final HeraBillPaymentStatusCard cardPayBill;

  /**
   * Holds the wrapper around the header subtree, not the header View itself.
   */
  @NonNull
  public final ViewBillDetailHeaderBinding header;

  @NonNull
  public final ConstraintLayout installmentContainer;

  @NonNull
  public final TextView textViewInfoTitle;

  @NonNull
  public final TextView textViewInstallmentTitle;

  @NonNull
  public final TextView textViewYourBillTitle;

  @NonNull
  public final View view3;

  private FragmentBillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull HeraBillDetailCard cardBillInfoDetail, @NonNull HeraMessageCard cardHelpReadBill,
      @NonNull HeraDetailCard cardInfo, @NonNull HeraDetailCard cardInstallment,
      @NonNull HeraMessageCard cardMessage, @NonNull HeraBillPaymentStatusCard cardPayBill,
      @NonNull ViewBillDetailHeaderBinding header, @NonNull ConstraintLayout installmentContainer,
      @NonNull TextView textViewInfoTitle, @NonNull TextView textViewInstallmentTitle,
      @NonNull TextView textViewYourBillTitle, @NonNull View view3) {
    this.rootView = rootView;
    this.cardBillInfoDetail = cardBillInfoDetail;
    this.cardHelpReadBill = cardHelpReadBill;
    this.cardInfo = cardInfo;
    this.cardInstallment = cardInstallment;
    this.cardMessage = cardMessage;
    this.cardPayBill = cardPayBill;
    this.header = header;
    this.installmentContainer = installmentContainer;
    this.textViewInfoTitle = textViewInfoTitle;
    this.textViewInstallmentTitle = textViewInstallmentTitle;
    this.textViewYourBillTitle = textViewYourBillTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without any container's layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than parent, and parent only supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_bill_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming exactly the failed view; e.g. if
    // cardInfo is absent, cardBillInfoDetail and cardHelpReadBill are found, id holds
    // R.id.cardInfo, and views later in the order are never searched.
    missingId: {
      id = R.id.card_bill_info_detail;
      // findChildViewById returns null rather than throwing when no child carries the id; its
      // generic result is cast to the declared type, so a view with the right id but another class
      // throws ClassCastException here.
      HeraBillDetailCard cardBillInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardBillInfoDetail == null) {
        break missingId;
      }

      id = R.id.cardHelpReadBill;
      HeraMessageCard cardHelpReadBill = ViewBindings.findChildViewById(rootView, id);
      if (cardHelpReadBill == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      HeraDetailCard cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.cardInstallment;
      HeraDetailCard cardInstallment = ViewBindings.findChildViewById(rootView, id);
      if (cardInstallment == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      HeraMessageCard cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.cardPayBill;
      HeraBillPaymentStatusCard cardPayBill = ViewBindings.findChildViewById(rootView, id);
      if (cardPayBill == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind checks the header's own children and may throw with its own missing id
      // before the remaining views here are searched.
      ViewBillDetailHeaderBinding binding_header = ViewBillDetailHeaderBinding.bind(header);

      id = R.id.installmentContainer;
      ConstraintLayout installmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (installmentContainer == null) {
        break missingId;
      }

      id = R.id.textViewInfoTitle;
      TextView textViewInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoTitle == null) {
        break missingId;
      }

      id = R.id.textViewInstallmentTitle;
      TextView textViewInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.textViewYourBillTitle;
      TextView textViewYourBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourBillTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException, even after every child was found.
      return new FragmentBillDetailBinding((NestedScrollView) rootView, cardBillInfoDetail,
          cardHelpReadBill, cardInfo, cardInstallment, cardMessage, cardPayBill, binding_header,
          installmentContainer, textViewInfoTitle, textViewInstallmentTitle, textViewYourBillTitle,
          view3);
    }
    // getResourceName returns the full package:type/entry name, so the message ends like
    // ':id/cardInfo' for a missing cardInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
