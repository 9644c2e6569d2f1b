/*
 * Binds the views of the fragment_service_main layout, including four included sub-layouts, to
 * typed fields. Either inflate overload creates the layout and passes its root to bind, and bind
 * can also be used on an existing root. For each included card, bind first finds the include's
 * root as a plain View and then passes it to the nested binding class's own bind, so each card
 * field is itself a binding object. The scroll root is reachable twice, through getRoot and
 * through the mainContainer field.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.eldato.app.R;

public final class FragmentServiceMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three mobility cards share one nested binding class, and each is built from the root found
   * under its own ID.
   */
  @NonNull
  public final ViewCardMobilityBinding cardEcoStation;

  @NonNull
  public final ViewCardMobilityBinding cardPointsHera;

  @NonNull
  public final ViewCardMobilityBinding cardRechargeStation;

  @NonNull
  public final ViewCardYourLocationBinding cardYourPosition;

  @NonNull
  public final FloatingActionButton fabExpandMap;

  /**
   * The same object as rootView. bind assigns the root itself instead of looking it up, so no ID
   * check exists for this field.
   */
  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final ConstraintLayout mapFragment;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final FragmentContainerView otherServices;

  @NonNull
  public final TextView titlePage;

  private FragmentServiceMainBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewCardMobilityBinding cardEcoStation,
      @NonNull ViewCardMobilityBinding cardPointsHera,
      @NonNull ViewCardMobilityBinding cardRechargeStation,
      @NonNull ViewCardYourLocationBinding cardYourPosition,
      @NonNull FloatingActionButton fabExpandMap, @NonNull NestedScrollView mainContainer,
      @NonNull ConstraintLayout mapFragment, @NonNull MapView mapView,
      @NonNull FragmentContainerView otherServices, @NonNull TextView titlePage) {
    this.rootView = rootView;
    this.cardEcoStation = cardEcoStation;
    this.cardPointsHera = cardPointsHera;
    this.cardRechargeStation = cardRechargeStation;
    this.cardYourPosition = cardYourPosition;
    this.fabExpandMap = fabExpandMap;
    this.mainContainer = mainContainer;
    this.mapFragment = mapFragment;
    this.mapView = mapView;
    this.otherServices = otherServices;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent. The
    // parent is still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.fragment_service_main, parent, false);
    // A true attachToParent requires a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceMainBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so the failure path after the block can name it.
    int id;
    // Any null lookup breaks out here and skips the constructor. Because lookups run in order,
    // only the first missing ID is reported, for example cardEcoStation ahead of fabExpandMap.
    missingId: {
      id = R.id.cardEcoStation;
      View cardEcoStation = ViewBindings.findChildViewById(rootView, id);
      if (cardEcoStation == null) {
        break missingId;
      }
      // Runs only after the include root was found. Any exception thrown by the nested bind
      // propagates unchanged from this call and does not go through this method's missing-ID
      // message.
      ViewCardMobilityBinding binding_cardEcoStation = ViewCardMobilityBinding.bind(cardEcoStation);

      id = R.id.cardPointsHera;
      View cardPointsHera = ViewBindings.findChildViewById(rootView, id);
      if (cardPointsHera == null) {
        break missingId;
      }
      ViewCardMobilityBinding binding_cardPointsHera = ViewCardMobilityBinding.bind(cardPointsHera);

      id = R.id.cardRechargeStation;
      View cardRechargeStation = ViewBindings.findChildViewById(rootView, id);
      if (cardRechargeStation == null) {
        break missingId;
      }
      ViewCardMobilityBinding binding_cardRechargeStation = ViewCardMobilityBinding.bind(cardRechargeStation);

      id = R.id.cardYourPosition;
      View cardYourPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardYourPosition == null) {
        break missingId;
      }
      ViewCardYourLocationBinding binding_cardYourPosition = ViewCardYourLocationBinding.bind(cardYourPosition);

      id = R.id.fabExpandMap;
      FloatingActionButton fabExpandMap = ViewBindings.findChildViewById(rootView, id);
      if (fabExpandMap == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView, before the
      // remaining lookups run. id is not updated here, because there is no lookup to fail.
      NestedScrollView mainContainer = (NestedScrollView) rootView;

      id = R.id.mapFragment;
      ConstraintLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.otherServices;
      FragmentContainerView otherServices = ViewBindings.findChildViewById(rootView, id);
      if (otherServices == null) {
        break missingId;
      }

      id = R.id.titlePage;
      TextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      // Reached only when every lookup and every nested bind has succeeded.
      return new FragmentServiceMainBinding((NestedScrollView) rootView, binding_cardEcoStation,
          binding_cardPointsHera, binding_cardRechargeStation, binding_cardYourPosition,
          fabExpandMap, mainContainer, mapFragment, mapView, otherServices, titlePage);
    }
    // Converts the recorded numeric ID to its resource name, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
