/*
 * Binds the hera_bill_detail_card layout into a container supplied by the caller: inflate adds the
 * layout's views to parent and binds parent, so getRoot returns that container. bind looks up
 * twelve required children: three action views, a message card, a guideline, the emitted-on and
 * expires-on rows with their label and value texts, and a container for sub-items. It stores them
 * through the private constructor. Lookups run in field order, and the first missing one ends bind
 * with a NullPointerException naming its resource id, so no partly filled binding is returned.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;

public final class HeraBillDetailCardBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonOpenBill;

  @NonNull
  public final Button buttonOpenBollettaSmart;

  /**
   * Typed as TextView, so the layout may use any TextView subclass here, a Button included.
   */
  @NonNull
  public final TextView buttonOpenDetailBill;

  @NonNull
  public final HeraMessageCard cardUnavailableBillMessage;

  /**
   * A ConstraintLayout guideline is a view like the others, so it is required and looked up the
   * same way.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout layoutEmittedOn;

  @NonNull
  public final LinearLayout layoutExpiresOn;

  /**
   * Only the container is held; views added to it later are not tracked by this binding.
   */
  @NonNull
  public final LinearLayout subItemsContainer;

  @NonNull
  public final TextView textViewEmittedOnLabel;

  @NonNull
  public final TextView textViewEmittedOnValue;

  @NonNull
  public final TextView textViewExpiresOnLabel;

  @NonNull
  public final TextView textViewExpiresOnValue;

  private HeraBillDetailCardBinding(@NonNull View rootView, @NonNull Button buttonOpenBill,
      @NonNull Button buttonOpenBollettaSmart, @NonNull TextView buttonOpenDetailBill,
      @NonNull HeraMessageCard cardUnavailableBillMessage, @NonNull Guideline guideline2,
      @NonNull LinearLayout layoutEmittedOn, @NonNull LinearLayout layoutExpiresOn,
      @NonNull LinearLayout subItemsContainer, @NonNull TextView textViewEmittedOnLabel,
      @NonNull TextView textViewEmittedOnValue, @NonNull TextView textViewExpiresOnLabel,
      @NonNull TextView textViewExpiresOnValue) {
    this.rootView = rootView;
    this.buttonOpenBill = buttonOpenBill;
    this.buttonOpenBollettaSmart = buttonOpenBollettaSmart;
    this.buttonOpenDetailBill = buttonOpenDetailBill;
    this.cardUnavailableBillMessage = cardUnavailableBillMessage;
    this.guideline2 = guideline2;
    this.layoutEmittedOn = layoutEmittedOn;
    this.layoutExpiresOn = layoutExpiresOn;
    this.subItemsContainer = subItemsContainer;
    this.textViewEmittedOnLabel = textViewEmittedOnLabel;
    this.textViewEmittedOnValue = textViewEmittedOnValue;
    this.textViewExpiresOnLabel = textViewExpiresOnLabel;
    this.textViewExpiresOnValue = textViewExpiresOnValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBillDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before any inflating, since both attaching
    // and binding use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the layout's views to it, and bind
    // then searches them there.
    inflater.inflate(R.layout.hera_bill_detail_card, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraBillDetailCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that a break leaves id naming the missing
      // view; reordering these blocks changes which id gets reported when several views are
      // missing.
      id = R.id.buttonOpenBill;
      Button buttonOpenBill = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenBill == null) {
        break missingId;
      }

      id = R.id.buttonOpenBollettaSmart;
      Button buttonOpenBollettaSmart = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenBollettaSmart == null) {
        break missingId;
      }

      id = R.id.buttonOpenDetailBill;
      TextView buttonOpenDetailBill = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenDetailBill == null) {
        break missingId;
      }

      id = R.id.cardUnavailableBillMessage;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking.
      HeraMessageCard cardUnavailableBillMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardUnavailableBillMessage == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.layoutEmittedOn;
      LinearLayout layoutEmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmittedOn == null) {
        break missingId;
      }

      id = R.id.layoutExpiresOn;
      LinearLayout layoutExpiresOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiresOn == null) {
        break missingId;
      }

      id = R.id.subItemsContainer;
      LinearLayout subItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subItemsContainer == null) {
        break missingId;
      }

      id = R.id.textViewEmittedOnLabel;
      TextView textViewEmittedOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmittedOnLabel == null) {
        break missingId;
      }

      id = R.id.textViewEmittedOnValue;
      TextView textViewEmittedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmittedOnValue == null) {
        break missingId;
      }

      id = R.id.textViewExpiresOnLabel;
      TextView textViewExpiresOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpiresOnLabel == null) {
        break missingId;
      }

      id = R.id.textViewExpiresOnValue;
      TextView textViewExpiresOnValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpiresOnValue == null) {
        break missingId;
      }

      return new HeraBillDetailCardBinding(rootView, buttonOpenBill, buttonOpenBollettaSmart,
          buttonOpenDetailBill, cardUnavailableBillMessage, guideline2, layoutEmittedOn,
          layoutExpiresOn, subItemsContainer, textViewEmittedOnLabel, textViewEmittedOnValue,
          textViewExpiresOnLabel, textViewExpiresOnValue);
    }
    // Example: if every view down to layoutExpiresOn exists but subItemsContainer does not, id is
    // R.id.subItemsContainer here, and getResourceName turns it into a
    // package:id/subItemsContainer string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
