/*
 * Binds the fix/var consumption layout, whose root is a NestedScrollView. The layout holds two
 * fragment containers, a mode selector and an included period selector. The included section is
 * wrapped in its own binding object rather than exposed as a plain view. bind first checks that
 * each child exists, in declaration order. For the included section it also delegates to that
 * binding's bind, so a failure can come from either level.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.selector.HeraSelector;

public final class FragmentFixBarConsumtionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerConsumption;

  @NonNull
  public final FragmentContainerView fragmentContainerHeaderFixVar;

  /**
   * This field holds a nested binding built from the included layout, not the view itself. Callers
   * reach the period selector's children through it, and its root view through its getRoot.
   */
  @NonNull
  public final ViewSupplyConsumptionPeriodSelectorBinding periodLayout;

  @NonNull
  public final HeraSelector selectorViewMode;

  private FragmentFixBarConsumtionsBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView fragmentContainerConsumption,
      @NonNull FragmentContainerView fragmentContainerHeaderFixVar,
      @NonNull ViewSupplyConsumptionPeriodSelectorBinding periodLayout,
      @NonNull HeraSelector selectorViewMode) {
    this.rootView = rootView;
    this.fragmentContainerConsumption = fragmentContainerConsumption;
    this.fragmentContainerHeaderFixVar = fragmentContainerHeaderFixVar;
    this.periodLayout = periodLayout;
    this.selectorViewMode = selectorViewMode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixBarConsumtionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixBarConsumtionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching. The optional addView afterwards keeps bind working on
    // this layout's root in both cases.
    View root = inflater.inflate(R.layout.fragment_fix_bar_consumtions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixBarConsumtionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.fragmentContainerConsumption;
      FragmentContainerView fragmentContainerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerConsumption == null) {
        break missingId;
      }

      id = R.id.fragmentContainerHeaderFixVar;
      FragmentContainerView fragmentContainerHeaderFixVar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerHeaderFixVar == null) {
        break missingId;
      }

      id = R.id.periodLayout;
      // The included layout is found as a plain View first, so a missing include is reported here
      // with this layout's id. Only then are its inner views resolved.
      View periodLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLayout == null) {
        break missingId;
      }
      // The nested bind runs before selectorViewMode is looked up. If the included layout lacks
      // one of its own views, that binding's exception propagates, and a missing selector would
      // not be reported.
      ViewSupplyConsumptionPeriodSelectorBinding binding_periodLayout = ViewSupplyConsumptionPeriodSelectorBinding.bind(periodLayout);

      id = R.id.selectorViewMode;
      HeraSelector selectorViewMode = ViewBindings.findChildViewById(rootView, id);
      if (selectorViewMode == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or the cast throws ClassCastException.
      return new FragmentFixBarConsumtionsBinding((NestedScrollView) rootView,
          fragmentContainerConsumption, fragmentContainerHeaderFixVar, binding_periodLayout,
          selectorViewMode);
    }
    // After a break, id still holds the first id that returned null. Failures inside the nested
    // bind never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
