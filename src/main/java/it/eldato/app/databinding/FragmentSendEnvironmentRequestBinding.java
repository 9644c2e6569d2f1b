/*
 * Binds the fragment_send_environment_request layout, rooted at a NestedScrollView, to two step
 * cards and a nested send-request binding. bind finds the cards by id, reuses the root itself as
 * the scroll-view field, then binds the included send-request container. Binding the include runs
 * FragmentRequestSupportSendRequestBinding.bind, so any of that layout's required views that are
 * missing make this call throw too.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.support.HeraCardSupportRequestStep;

public final class FragmentSendEnvironmentRequestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HeraCardSupportRequestStep cardCity;

  @NonNull
  public final HeraCardSupportRequestStep cardCurrentProfile;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Gives access to the included send-request layout's cards and nested bindings as one object,
   * bound from the view with id sendRequestContainer.
   */
  @NonNull
  public final FragmentRequestSupportSendRequestBinding sendRequestContainer;

  private FragmentSendEnvironmentRequestBinding(@NonNull NestedScrollView rootView,
      @NonNull HeraCardSupportRequestStep cardCity,
      @NonNull HeraCardSupportRequestStep cardCurrentProfile,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull FragmentRequestSupportSendRequestBinding sendRequestContainer) {
    this.rootView = rootView;
    this.cardCity = cardCity;
    this.cardCurrentProfile = cardCurrentProfile;
    this.nestedScrollView = nestedScrollView;
    this.sendRequestContainer = sendRequestContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendEnvironmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendEnvironmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_environment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendEnvironmentRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break carries out the id set just before the failed lookup; for example, if cardCity is
    // found but cardCurrentProfile is not, the message names cardCurrentProfile and the root cast
    // and include are skipped.
    missingId: {
      id = R.id.cardCity;
      HeraCardSupportRequestStep cardCity = ViewBindings.findChildViewById(rootView, id);
      if (cardCity == null) {
        break missingId;
      }

      id = R.id.cardCurrentProfile;
      HeraCardSupportRequestStep cardCurrentProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentProfile == null) {
        break missingId;
      }

      // Taken from the root itself with no id check, so this step cannot cause a break; a root
      // that is not a NestedScrollView throws ClassCastException here instead.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.sendRequestContainer;
      View sendRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestContainer == null) {
        break missingId;
      }
      // This nested bind casts the included view to ConstraintLayout and looks up its own views,
      // throwing with its own missing id before this binding is built.
      FragmentRequestSupportSendRequestBinding binding_sendRequestContainer = FragmentRequestSupportSendRequestBinding.bind(sendRequestContainer);

      return new FragmentSendEnvironmentRequestBinding((NestedScrollView) rootView, cardCity,
          cardCurrentProfile, nestedScrollView, binding_sendRequestContainer);
    }
    // Only reached via a break, so id is the cardCity, cardCurrentProfile or sendRequestContainer
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
