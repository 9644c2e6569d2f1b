/*
 * Holds typed references to the views of the fragment_bill_grouping_detail layout: four detail
 * cards, two section titles, a nested header binding and the scroll root. inflate builds the tree
 * and delegates to bind, which checks each required child in order and throws naming the first
 * missing one. The root view doubles as the nestedScrollView field, so getRoot() and
 * nestedScrollView return the same object.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;

public final class FragmentBillGroupingDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HeraDetailCard cardAddress;

  @NonNull
  public final HeraDetailCard cardDigitalBill;

  @NonNull
  public final HeraDetailCard cardElectronicInvoice;

  @NonNull
  public final HeraDetailCard cardPaymentMethod;

  /**
   * Wrapper around the header subtree, whose own children are validated by its bind.
   */
  @NonNull
  public final ViewBillGroupingDetailHeaderBinding header;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textviewBillTitle;

  @NonNull
  public final TextView textviewPaymentsTitle;

  private FragmentBillGroupingDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull HeraDetailCard cardAddress, @NonNull HeraDetailCard cardDigitalBill,
      @NonNull HeraDetailCard cardElectronicInvoice, @NonNull HeraDetailCard cardPaymentMethod,
      @NonNull ViewBillGroupingDetailHeaderBinding header,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView textviewBillTitle,
      @NonNull TextView textviewPaymentsTitle) {
    this.rootView = rootView;
    this.cardAddress = cardAddress;
    this.cardDigitalBill = cardDigitalBill;
    this.cardElectronicInvoice = cardElectronicInvoice;
    this.cardPaymentMethod = cardPaymentMethod;
    this.header = header;
    this.nestedScrollView = nestedScrollView;
    this.textviewBillTitle = textviewBillTitle;
    this.textviewPaymentsTitle = textviewPaymentsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillGroupingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillGroupingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bill_grouping_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillGroupingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is cardAddress, cardDigitalBill, cardElectronicInvoice, cardPaymentMethod, header,
    // textviewBillTitle, textviewPaymentsTitle; if both titles were missing, only
    // textviewBillTitle would be reported, since the first failure ends the block.
    missingId: {
      id = R.id.cardAddress;
      HeraDetailCard cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.cardDigitalBill;
      HeraDetailCard cardDigitalBill = ViewBindings.findChildViewById(rootView, id);
      if (cardDigitalBill == null) {
        break missingId;
      }

      id = R.id.cardElectronicInvoice;
      HeraDetailCard cardElectronicInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cardElectronicInvoice == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      HeraDetailCard cardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // May throw from inside the nested bind, naming a missing header child, before the title
      // lookups run.
      ViewBillGroupingDetailHeaderBinding binding_header = ViewBillGroupingDetailHeaderBinding.bind(header);

      // Taken from the root by casting instead of an id lookup, and id is not updated for it; a
      // root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.textviewBillTitle;
      TextView textviewBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBillTitle == null) {
        break missingId;
      }

      id = R.id.textviewPaymentsTitle;
      TextView textviewPaymentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentsTitle == null) {
        break missingId;
      }

      // This cast yields the same object as nestedScrollView above.
      return new FragmentBillGroupingDetailBinding((NestedScrollView) rootView, cardAddress,
          cardDigitalBill, cardElectronicInvoice, cardPaymentMethod, binding_header,
          nestedScrollView, textviewBillTitle, textviewPaymentsTitle);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
