/*
 * Wraps the fragment_supply_manage_inactive_meter_list layout, whose whole tree is one
 * RecyclerView, so bind does no child lookup and exposes that RecyclerView both as the root and as
 * recyclerViewInactiveMeters.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;

/**
 * Backed view binding for {@link it.eldato.app.R.layout#fragment_supply_manage_inactive_meter_list}
 * layout.
 */
public final class FragmentSupplyManageInactiveMeterListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewInactiveMeters;

  private FragmentSupplyManageInactiveMeterListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewInactiveMeters) {
    this.rootView = rootView;
    this.recyclerViewInactiveMeters = recyclerViewInactiveMeters;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyManageInactiveMeterListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyManageInactiveMeterListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_supply_manage_inactive_meter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyManageInactiveMeterListBinding bind(@NonNull View rootView) {
    // This binding checks rootView explicitly, so a null argument throws NullPointerException with
    // the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so no id lookup is needed; a root that is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView recyclerViewInactiveMeters = (RecyclerView) rootView;

    return new FragmentSupplyManageInactiveMeterListBinding((RecyclerView) rootView, recyclerViewInactiveMeters);
  }
}
