/*
 * Binds the fragment_request_support_send_request layout to fields: four step cards, two barriers,
 * and four nested bindings for the included "Modify" views. bind looks each view up by id in field
 * order. For an include it immediately calls that include's own bind, so a failure inside a nested
 * layout surfaces during this call. The binding is built only once every lookup succeeds. This
 * class is also bound from an enclosing layout, so its root must be a ConstraintLayout there too.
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

public final class FragmentRequestSupportSendRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier fields give callers the constraint helpers in case their referenced views need
   * changing at runtime; they hold no data of their own.
   */
  @NonNull
  public final Barrier barrierContract;

  @NonNull
  public final Barrier barrierPhoneNumber;

  @NonNull
  public final HeraCardSupportRequestStep cardContract;

  /**
   * A nested binding built from the view found under cardContractModify, so that include's
   * children are reached through it rather than through this class.
   */
  @NonNull
  public final ViewCardRequestSupportContractBinding cardContractModify;

  @NonNull
  public final HeraCardSupportRequestStep cardDescription;

  @NonNull
  public final ViewCardDescriptionModifyBinding cardDescriptionModify;

  @NonNull
  public final HeraCardSupportRequestStep cardPhoneNumber;

  @NonNull
  public final ViewCardRequestSupportTelephoneNumbersBinding cardPhoneNumberModify;

  @NonNull
  public final HeraCardSupportRequestStep cardService;

  @NonNull
  public final ViewCardRequestSupportServiceBinding cardServiceModify;

  /**
   * Private so the only path to an instance goes through bind's null checks; nothing here
   * validates the arguments.
   */
  private FragmentRequestSupportSendRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContract, @NonNull Barrier barrierPhoneNumber,
      @NonNull HeraCardSupportRequestStep cardContract,
      @NonNull ViewCardRequestSupportContractBinding cardContractModify,
      @NonNull HeraCardSupportRequestStep cardDescription,
      @NonNull ViewCardDescriptionModifyBinding cardDescriptionModify,
      @NonNull HeraCardSupportRequestStep cardPhoneNumber,
      @NonNull ViewCardRequestSupportTelephoneNumbersBinding cardPhoneNumberModify,
      @NonNull HeraCardSupportRequestStep cardService,
      @NonNull ViewCardRequestSupportServiceBinding cardServiceModify) {
    this.rootView = rootView;
    this.barrierContract = barrierContract;
    this.barrierPhoneNumber = barrierPhoneNumber;
    this.cardContract = cardContract;
    this.cardContractModify = cardContractModify;
    this.cardDescription = cardDescription;
    this.cardDescriptionModify = cardDescriptionModify;
    this.cardPhoneNumber = cardPhoneNumber;
    this.cardPhoneNumberModify = cardPhoneNumberModify;
    this.cardService = cardService;
    this.cardServiceModify = cardServiceModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestSupportSendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestSupportSendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the check below; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_request_support_send_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestSupportSendRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id and then looks up the view, so on a break id names the first view not
    // found. If barrierContract, barrierPhoneNumber and cardContract are found but
    // cardContractModify is not, id is R.id.cardContractModify. No nested bind has run yet, and
    // the message names that include.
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

      id = R.id.cardContract;
      HeraCardSupportRequestStep cardContract = ViewBindings.findChildViewById(rootView, id);
      if (cardContract == null) {
        break missingId;
      }

      id = R.id.cardContractModify;
      View cardContractModify = ViewBindings.findChildViewById(rootView, id);
      if (cardContractModify == null) {
        break missingId;
      }
      // Nested binds run in the order their includes are found, and any of them can throw for its
      // own missing child before the later cards here are searched.
      ViewCardRequestSupportContractBinding binding_cardContractModify = ViewCardRequestSupportContractBinding.bind(cardContractModify);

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
      ViewCardDescriptionModifyBinding binding_cardDescriptionModify = ViewCardDescriptionModifyBinding.bind(cardDescriptionModify);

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

      id = R.id.cardService;
      HeraCardSupportRequestStep cardService = ViewBindings.findChildViewById(rootView, id);
      if (cardService == null) {
        break missingId;
      }

      id = R.id.cardServiceModify;
      View cardServiceModify = ViewBindings.findChildViewById(rootView, id);
      if (cardServiceModify == null) {
        break missingId;
      }
      ViewCardRequestSupportServiceBinding binding_cardServiceModify = ViewCardRequestSupportServiceBinding.bind(cardServiceModify);

      // The cast requires a ConstraintLayout root; when bound through
      // FragmentSendEnvironmentRequestBinding, the view passed in is the included container, so
      // that include must also be a ConstraintLayout.
      return new FragmentRequestSupportSendRequestBinding((ConstraintLayout) rootView,
          barrierContract, barrierPhoneNumber, cardContract, binding_cardContractModify,
          cardDescription, binding_cardDescriptionModify, cardPhoneNumber,
          binding_cardPhoneNumberModify, cardService, binding_cardServiceModify);
    }
    // Reached only through a break; the resource name of the failing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
