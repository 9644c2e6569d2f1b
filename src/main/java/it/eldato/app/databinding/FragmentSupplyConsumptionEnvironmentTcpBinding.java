/*
 * Binds a consumption layout with a ConstraintLayout root holding a main fragment container, a
 * header fragment container, an included period-selector layout and a view-mode selector. bind
 * finds the four children by id in order, turning the included layout into its own nested binding,
 * and throws naming the first absent id. Otherwise all final fields are filled in one constructor
 * call.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.selector.HeraSelector;

public final class FragmentSupplyConsumptionEnvironmentTcpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainerHeader;

  /**
   * Nested binding for the included period layout, so its children are reached through this
   * object.
   */
  @NonNull
  public final ViewSupplyConsumptionEnvironmentTcpPeriodSelectorBinding layoutPeriod;

  @NonNull
  public final HeraSelector selectorViewMode;

  private FragmentSupplyConsumptionEnvironmentTcpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull FragmentContainerView fragmentContainerHeader,
      @NonNull ViewSupplyConsumptionEnvironmentTcpPeriodSelectorBinding layoutPeriod,
      @NonNull HeraSelector selectorViewMode) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainerHeader = fragmentContainerHeader;
    this.layoutPeriod = layoutPeriod;
    this.selectorViewMode = selectorViewMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyConsumptionEnvironmentTcpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyConsumptionEnvironmentTcpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here. When attachToParent is true the view is added below,
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_supply_consumption_environment_tcp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyConsumptionEnvironmentTcpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id equal to the view that
    // was not found.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerHeader;
      FragmentContainerView fragmentContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerHeader == null) {
        break missingId;
      }

      id = R.id.layoutPeriod;
      // Looked up as a plain View and converted only once found, so a missing include is reported
      // under R.id.layoutPeriod.
      View layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }
      // The nested bind runs before selectorViewMode is checked, so a problem inside the included
      // layout is hit first.
      ViewSupplyConsumptionEnvironmentTcpPeriodSelectorBinding binding_layoutPeriod = ViewSupplyConsumptionEnvironmentTcpPeriodSelectorBinding.bind(layoutPeriod);

      id = R.id.selectorViewMode;
      HeraSelector selectorViewMode = ViewBindings.findChildViewById(rootView, id);
      if (selectorViewMode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSupplyConsumptionEnvironmentTcpBinding((ConstraintLayout) rootView,
          fragmentContainer, fragmentContainerHeader, binding_layoutPeriod, selectorViewMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
