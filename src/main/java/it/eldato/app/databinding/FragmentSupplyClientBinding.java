/*
 * Binds the client supply layout, a ConstraintLayout with two barriers, a profile card, six
 * fragment containers and a title. Inflate loads the layout and hands the root to bind. Bind looks
 * up all ten children by id one after another, and only then builds the binding through the
 * private constructor. The barriers are ConstraintLayout helpers, yet they are fetched and held
 * like any other child, so the layout must give each of them its id. A successful bind guarantees
 * that all ten fields are non-null, while the first absent id ends it with an exception.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.profile.HeraProfileCard;

public final class FragmentSupplyClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are views in the tree, so findChildViewById finds them the same way as visible
   * children.
   */
  @NonNull
  public final Barrier barrierBillsSection;

  @NonNull
  public final Barrier barrierSuppliesSection;

  @NonNull
  public final HeraProfileCard cardCurrentClient;

  /**
   * The six fragment containers share the FragmentContainerView type, so only their ids tell them
   * apart, and bind would not catch two swapped ids.
   */
  @NonNull
  public final FragmentContainerView fragmentAdviceAlertSpecific;

  @NonNull
  public final FragmentContainerView fragmentHandleRequests;

  @NonNull
  public final FragmentContainerView fragmentHandleSupplies;

  @NonNull
  public final FragmentContainerView fragmentNextInstallment;

  @NonNull
  public final FragmentContainerView fragmentYourBills;

  @NonNull
  public final FragmentContainerView fragmentYourSupplies;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentSupplyClientBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Barrier barrierBillsSection, @NonNull final Barrier barrierSuppliesSection,
      @NonNull final HeraProfileCard cardCurrentClient,
      @NonNull final FragmentContainerView fragmentAdviceAlertSpecific,
      @NonNull final FragmentContainerView fragmentHandleRequests,
      @NonNull final FragmentContainerView fragmentHandleSupplies,
      @NonNull final FragmentContainerView fragmentNextInstallment,
      @NonNull final FragmentContainerView fragmentYourBills,
      @NonNull final FragmentContainerView fragmentYourSupplies,
      @NonNull final TextView textViewTitle) {
    this.rootView = rootView;
    this.barrierBillsSection = barrierBillsSection;
    this.barrierSuppliesSection = barrierSuppliesSection;
    this.cardCurrentClient = cardCurrentClient;
    this.fragmentAdviceAlertSpecific = fragmentAdviceAlertSpecific;
    this.fragmentHandleRequests = fragmentHandleRequests;
    this.fragmentHandleSupplies = fragmentHandleSupplies;
    this.fragmentNextInstallment = fragmentNextInstallment;
    this.fragmentYourBills = fragmentYourBills;
    this.fragmentYourSupplies = fragmentYourSupplies;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyClientBinding inflate(@NonNull final LayoutInflater inflater) {
    // Convenience form with no parent, which leaves the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyClientBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root. Attaching is done by hand
    // below, which requires parent to be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_supply_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyClientBinding bind(@NonNull final View rootView) {
    // Any missing child view jumps out with its id and ends in the exception below.
    int id;
    // Lookups follow the field order, and each failure breaks out at once, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.barrierBillsSection;
      final Barrier barrierBillsSection = ViewBindings.findChildViewById(rootView, id);
      if (barrierBillsSection == null) {
        break missingId;
      }

      id = R.id.barrierSuppliesSection;
      final Barrier barrierSuppliesSection = ViewBindings.findChildViewById(rootView, id);
      if (barrierSuppliesSection == null) {
        break missingId;
      }

      id = R.id.cardCurrentClient;
      final HeraProfileCard cardCurrentClient = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentClient == null) {
        break missingId;
      }

      id = R.id.fragmentAdviceAlertSpecific;
      final FragmentContainerView fragmentAdviceAlertSpecific = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAdviceAlertSpecific == null) {
        break missingId;
      }

      id = R.id.fragmentHandleRequests;
      final FragmentContainerView fragmentHandleRequests = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHandleRequests == null) {
        break missingId;
      }

      id = R.id.fragmentHandleSupplies;
      final FragmentContainerView fragmentHandleSupplies = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHandleSupplies == null) {
        break missingId;
      }

      id = R.id.fragmentNextInstallment;
      final FragmentContainerView fragmentNextInstallment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNextInstallment == null) {
        break missingId;
      }

      id = R.id.fragmentYourBills;
      final FragmentContainerView fragmentYourBills = ViewBindings.findChildViewById(rootView, id);
      if (fragmentYourBills == null) {
        break missingId;
      }

      id = R.id.fragmentYourSupplies;
      final FragmentContainerView fragmentYourSupplies = ViewBindings.findChildViewById(rootView, id);
      if (fragmentYourSupplies == null) {
        break missingId;
      }

      // Checked last. If cardCurrentClient and textViewTitle were both missing, the block would
      // leave at cardCurrentClient and the message would never mention textViewTitle.
      id = R.id.textViewTitle;
      final TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and it runs only after all ten lookups succeed.
      return new FragmentSupplyClientBinding((ConstraintLayout) rootView, barrierBillsSection,
          barrierSuppliesSection, cardCurrentClient, fragmentAdviceAlertSpecific,
          fragmentHandleRequests, fragmentHandleSupplies, fragmentNextInstallment, fragmentYourBills,
          fragmentYourSupplies, textViewTitle);
    }
    // id holds the failed lookup, and getResourceName turns it into its package:type/entry form
    // for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
