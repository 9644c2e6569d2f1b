/*
 * Binds the views of the fragment_supply_detail_env_tcp_active layout to typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind, and callers can also pass an already inflated root to bind directly. bind looks up
 * the eight required children by id in a fixed order and builds the instance only once all of them
 * are found. The first missing child stops binding with an exception that names it. The root is
 * cast to ConstraintLayout, so the layout's top element must be one.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.HeraButton;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;

/**
 * Backed view binding for {@link it.eldato.app.R.layout#fragment_supply_detail_env_tcp_active}
 * layout.
 */
public final class FragmentSupplyDetailEnvTcpActiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierSelector;

  @NonNull
  public final Button buttonConsumptionList;

  @NonNull
  public final HeraButton buttonManageSupply;

  @NonNull
  public final HeraDetailCard cardEquipements;

  @NonNull
  public final HeraDetailCard cardServices;

  @NonNull
  public final FragmentContainerView fragmentContainerConsumption;

  @NonNull
  public final TextView textViewConsumptionTitle;

  @NonNull
  public final TextView textViewEquipmentsAndServicesTitle;

  /**
   * Private, so instances come only from bind, which passes each view only after checking that it
   * is non-null.
   */
  private FragmentSupplyDetailEnvTcpActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSelector, @NonNull Button buttonConsumptionList,
      @NonNull HeraButton buttonManageSupply, @NonNull HeraDetailCard cardEquipements,
      @NonNull HeraDetailCard cardServices,
      @NonNull FragmentContainerView fragmentContainerConsumption,
      @NonNull TextView textViewConsumptionTitle,
      @NonNull TextView textViewEquipmentsAndServicesTitle) {
    this.rootView = rootView;
    this.barrierSelector = barrierSelector;
    this.buttonConsumptionList = buttonConsumptionList;
    this.buttonManageSupply = buttonManageSupply;
    this.cardEquipements = cardEquipements;
    this.cardServices = cardServices;
    this.fragmentContainerConsumption = fragmentContainerConsumption;
    this.textViewConsumptionTitle = textViewConsumptionTitle;
    this.textViewEquipmentsAndServicesTitle = textViewEquipmentsAndServicesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyDetailEnvTcpActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyDetailEnvTcpActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent's type without adding the view; adding happens separately below.
    View root = inflater.inflate(R.layout.fragment_supply_detail_env_tcp_active, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they follow the same lookup rules as a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyDetailEnvTcpActiveBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Each lookup sets id first. If buttonManageSupply is absent, for example, id still holds
    // R.id.buttonManageSupply when the break jumps out. The two cards, the container and the two
    // titles after it are then never looked up.
    missingId: {
      id = R.id.barrierSelector;
      Barrier barrierSelector = ViewBindings.findChildViewById(rootView, id);
      if (barrierSelector == null) {
        break missingId;
      }

      id = R.id.buttonConsumptionList;
      Button buttonConsumptionList = ViewBindings.findChildViewById(rootView, id);
      if (buttonConsumptionList == null) {
        break missingId;
      }

      id = R.id.buttonManageSupply;
      HeraButton buttonManageSupply = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageSupply == null) {
        break missingId;
      }

      id = R.id.cardEquipements;
      HeraDetailCard cardEquipements = ViewBindings.findChildViewById(rootView, id);
      if (cardEquipements == null) {
        break missingId;
      }

      id = R.id.cardServices;
      HeraDetailCard cardServices = ViewBindings.findChildViewById(rootView, id);
      if (cardServices == null) {
        break missingId;
      }

      id = R.id.fragmentContainerConsumption;
      FragmentContainerView fragmentContainerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerConsumption == null) {
        break missingId;
      }

      id = R.id.textViewConsumptionTitle;
      TextView textViewConsumptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsumptionTitle == null) {
        break missingId;
      }

      id = R.id.textViewEquipmentsAndServicesTitle;
      TextView textViewEquipmentsAndServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEquipmentsAndServicesTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSupplyDetailEnvTcpActiveBinding((ConstraintLayout) rootView, barrierSelector,
          buttonConsumptionList, buttonManageSupply, cardEquipements, cardServices,
          fragmentContainerConsumption, textViewConsumptionTitle,
          textViewEquipmentsAndServicesTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
