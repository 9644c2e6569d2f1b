/*
 * Binds the other-services screen's layout. Three linear layouts and a title are exposed as plain
 * views, while six card sub-layouts are each wrapped in their own ViewCardAqualogistBinding, so
 * callers reach a card's inner views through a nested binding. inflate creates the tree and passes
 * its root to bind. bind walks the ten ids in a fixed order and stops at the first one not found.
 * Every reference is fixed at construction and never changes afterward.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentOtherServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout acquologistLayout1;

  @NonNull
  public final LinearLayout acquologistLayout2;

  @NonNull
  public final LinearLayout acquologistLayout3;

  /**
   * Nested binding built from the view found under id cardAskEspert. The other five card fields
   * follow the same pattern.
   */
  @NonNull
  public final ViewCardAqualogistBinding cardAskEspert;

  @NonNull
  public final ViewCardAqualogistBinding cardWaterEconomy;

  @NonNull
  public final ViewCardAqualogistBinding cardWaterInterruption;

  @NonNull
  public final ViewCardAqualogistBinding cardWaterLooseReport;

  @NonNull
  public final ViewCardAqualogistBinding cardWaterQuality;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final ViewCardAqualogistBinding sixthCardAqualogist;

  /**
   * Only bind calls this, after all ten lookups and all six nested binds have succeeded, so no
   * field is ever null.
   */
  private FragmentOtherServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout acquologistLayout1, @NonNull LinearLayout acquologistLayout2,
      @NonNull LinearLayout acquologistLayout3, @NonNull ViewCardAqualogistBinding cardAskEspert,
      @NonNull ViewCardAqualogistBinding cardWaterEconomy,
      @NonNull ViewCardAqualogistBinding cardWaterInterruption,
      @NonNull ViewCardAqualogistBinding cardWaterLooseReport,
      @NonNull ViewCardAqualogistBinding cardWaterQuality, @NonNull TextView serviceTitle,
      @NonNull ViewCardAqualogistBinding sixthCardAqualogist) {
    this.rootView = rootView;
    this.acquologistLayout1 = acquologistLayout1;
    this.acquologistLayout2 = acquologistLayout2;
    this.acquologistLayout3 = acquologistLayout3;
    this.cardAskEspert = cardAskEspert;
    this.cardWaterEconomy = cardWaterEconomy;
    this.cardWaterInterruption = cardWaterInterruption;
    this.cardWaterLooseReport = cardWaterLooseReport;
    this.cardWaterQuality = cardWaterQuality;
    this.serviceTitle = serviceTitle;
    this.sixthCardAqualogist = sixthCardAqualogist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, and attaching it by hand
    // afterward keeps bind working on the right view. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_other_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherServicesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup breaks here with id set to the failing value, so the throw below names it.
    // The order is fixed: three layouts, five cards, the title, then the sixth card.
    missingId: {
      id = R.id.acquologistLayout1;
      LinearLayout acquologistLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (acquologistLayout1 == null) {
        break missingId;
      }

      id = R.id.acquologistLayout2;
      LinearLayout acquologistLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (acquologistLayout2 == null) {
        break missingId;
      }

      id = R.id.acquologistLayout3;
      LinearLayout acquologistLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (acquologistLayout3 == null) {
        break missingId;
      }

      id = R.id.cardAskEspert;
      // Found as a plain View because only its presence is checked here. Typed access to its
      // contents comes from the nested bind call.
      View cardAskEspert = ViewBindings.findChildViewById(rootView, id);
      if (cardAskEspert == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any exception it throws surfaces before later ids
      // such as cardWaterEconomy are even looked up.
      ViewCardAqualogistBinding binding_cardAskEspert = ViewCardAqualogistBinding.bind(cardAskEspert);

      id = R.id.cardWaterEconomy;
      View cardWaterEconomy = ViewBindings.findChildViewById(rootView, id);
      if (cardWaterEconomy == null) {
        break missingId;
      }
      ViewCardAqualogistBinding binding_cardWaterEconomy = ViewCardAqualogistBinding.bind(cardWaterEconomy);

      id = R.id.cardWaterInterruption;
      View cardWaterInterruption = ViewBindings.findChildViewById(rootView, id);
      if (cardWaterInterruption == null) {
        break missingId;
      }
      ViewCardAqualogistBinding binding_cardWaterInterruption = ViewCardAqualogistBinding.bind(cardWaterInterruption);

      id = R.id.cardWaterLooseReport;
      View cardWaterLooseReport = ViewBindings.findChildViewById(rootView, id);
      if (cardWaterLooseReport == null) {
        break missingId;
      }
      ViewCardAqualogistBinding binding_cardWaterLooseReport = ViewCardAqualogistBinding.bind(cardWaterLooseReport);

      id = R.id.cardWaterQuality;
      View cardWaterQuality = ViewBindings.findChildViewById(rootView, id);
      if (cardWaterQuality == null) {
        break missingId;
      }
      ViewCardAqualogistBinding binding_cardWaterQuality = ViewCardAqualogistBinding.bind(cardWaterQuality);

      id = R.id.serviceTitle;
      // The title is checked between the fifth and sixth cards, so a layout missing both
      // serviceTitle and sixthCardAqualogist reports serviceTitle.
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.sixthCardAqualogist;
      View sixthCardAqualogist = ViewBindings.findChildViewById(rootView, id);
      if (sixthCardAqualogist == null) {
        break missingId;
      }
      ViewCardAqualogistBinding binding_sixthCardAqualogist = ViewCardAqualogistBinding.bind(sixthCardAqualogist);

      // The root cast runs only after all ten lookups succeed. A root of another class throws
      // ClassCastException here.
      return new FragmentOtherServicesBinding((ConstraintLayout) rootView, acquologistLayout1,
          acquologistLayout2, acquologistLayout3, binding_cardAskEspert, binding_cardWaterEconomy,
          binding_cardWaterInterruption, binding_cardWaterLooseReport, binding_cardWaterQuality,
          serviceTitle, binding_sixthCardAqualogist);
    }
    // Reached only on the break path. Resolves the int id to its resource name so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
