/*
 * Binds a layout made of a single FragmentContainerView, exposed both through getRoot and as
 * fragmentContainerView. bind does no id lookups, only a null check and a cast.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;

public final class FragmentSupplyConsumptionsDiaryBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object as rootView, not a child looked up by id.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private FragmentSupplyConsumptionsDiaryBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyConsumptionsDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the container gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyConsumptionsDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens manually below, so a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_supply_consumptions_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyConsumptionsDiaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is some other view type; otherwise both
    // fields hold this one object.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new FragmentSupplyConsumptionsDiaryBinding((FragmentContainerView) rootView, fragmentContainerView);
  }
}
