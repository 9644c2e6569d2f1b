/*
 * Gives typed access to the views of the payment method selection screen: a scroll view root
 * holding a click-and-pay card, a message card, a container, three lists and four labels. The
 * inflate methods create the tree and call bind, which looks up each child by id and binds the
 * click-and-pay card through its own binding class. The object is built only after every lookup
 * succeeds, and callers then reach the lists and labels through the public final fields.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;

public final class FragmentBillPaymentMethodSelectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewBillSelectPaymentMethodClickandpayBinding cardClickAndPay;

  @NonNull
  public final HeraMessageCard cardClickAndPayDisabled;

  @NonNull
  public final LinearLayout clickAndPayContainer;

  /**
   * Same object as rootView, exposed under a public name.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewPaymentMethods;

  @NonNull
  public final RecyclerView recyclerViewPaymentMethodsOther;

  @NonNull
  public final RecyclerView recyclerViewPaymentMethodsOtherPlatforms;

  @NonNull
  public final TextView textViewClickAndPay;

  @NonNull
  public final TextView textViewPaymentMethod;

  @NonNull
  public final TextView textViewPaymentMethodOther;

  @NonNull
  public final TextView textViewPaymentPlatformOther;

  private FragmentBillPaymentMethodSelectBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewBillSelectPaymentMethodClickandpayBinding cardClickAndPay,
      @NonNull HeraMessageCard cardClickAndPayDisabled, @NonNull LinearLayout clickAndPayContainer,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewPaymentMethods,
      @NonNull RecyclerView recyclerViewPaymentMethodsOther,
      @NonNull RecyclerView recyclerViewPaymentMethodsOtherPlatforms,
      @NonNull TextView textViewClickAndPay, @NonNull TextView textViewPaymentMethod,
      @NonNull TextView textViewPaymentMethodOther,
      @NonNull TextView textViewPaymentPlatformOther) {
    this.rootView = rootView;
    this.cardClickAndPay = cardClickAndPay;
    this.cardClickAndPayDisabled = cardClickAndPayDisabled;
    this.clickAndPayContainer = clickAndPayContainer;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewPaymentMethods = recyclerViewPaymentMethods;
    this.recyclerViewPaymentMethodsOther = recyclerViewPaymentMethodsOther;
    this.recyclerViewPaymentMethodsOtherPlatforms = recyclerViewPaymentMethodsOtherPlatforms;
    this.textViewClickAndPay = textViewClickAndPay;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewPaymentMethodOther = textViewPaymentMethodOther;
    this.textViewPaymentPlatformOther = textViewPaymentPlatformOther;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPaymentMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPaymentMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here because attachToParent is passed as false;
    // the view is attached below when requested, and passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bill_payment_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPaymentMethodSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it holding the id that was not found;
    // lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.cardClickAndPay;
      View cardClickAndPay = ViewBindings.findChildViewById(rootView, id);
      if (cardClickAndPay == null) {
        break missingId;
      }
      // Only this card gets a nested binding; its inner views belong to that object.
      ViewBillSelectPaymentMethodClickandpayBinding binding_cardClickAndPay = ViewBillSelectPaymentMethodClickandpayBinding.bind(cardClickAndPay);

      id = R.id.cardClickAndPayDisabled;
      // The found view is assigned to the app's message card type with no check at the call, so a
      // view of another class under this id throws ClassCastException during bind.
      HeraMessageCard cardClickAndPayDisabled = ViewBindings.findChildViewById(rootView, id);
      if (cardClickAndPayDisabled == null) {
        break missingId;
      }

      id = R.id.clickAndPayContainer;
      LinearLayout clickAndPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickAndPayContainer == null) {
        break missingId;
      }

      // The root cast sits between lookups. With a wrong root type, a missing cardClickAndPay,
      // cardClickAndPayDisabled or clickAndPayContainer is still reported first, but any later
      // missing view is masked by ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.recyclerViewPaymentMethods;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing carries the id, which routes to the error below.
      RecyclerView recyclerViewPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentMethods == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaymentMethodsOther;
      RecyclerView recyclerViewPaymentMethodsOther = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentMethodsOther == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaymentMethodsOtherPlatforms;
      RecyclerView recyclerViewPaymentMethodsOtherPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentMethodsOtherPlatforms == null) {
        break missingId;
      }

      id = R.id.textViewClickAndPay;
      TextView textViewClickAndPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewClickAndPay == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethod;
      TextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodOther;
      TextView textViewPaymentMethodOther = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethodOther == null) {
        break missingId;
      }

      id = R.id.textViewPaymentPlatformOther;
      TextView textViewPaymentPlatformOther = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentPlatformOther == null) {
        break missingId;
      }

      // rootView is passed twice: as the private root behind getRoot and as the public
      // nestedScrollView field.
      return new FragmentBillPaymentMethodSelectBinding((NestedScrollView) rootView,
          binding_cardClickAndPay, cardClickAndPayDisabled, clickAndPayContainer, nestedScrollView,
          recyclerViewPaymentMethods, recyclerViewPaymentMethodsOther,
          recyclerViewPaymentMethodsOtherPlatforms, textViewClickAndPay, textViewPaymentMethod,
          textViewPaymentMethodOther, textViewPaymentPlatformOther);
    }
    // Converts the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
