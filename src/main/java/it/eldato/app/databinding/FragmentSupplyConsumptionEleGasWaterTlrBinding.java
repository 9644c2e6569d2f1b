/*
 * Binds a consumption screen layout whose root CoordinatorLayout holds a business-continuity
 * container for the period filter, three fragment containers (chart, list, header), a scrollable
 * header, a view-mode selector and an included period-selector layout. bind resolves them in a
 * fixed order. The root doubles as coordinatorLayout, and the period layout is wrapped in its own
 * binding instead of being stored as a raw view. Any absent id stops the chain and throws, naming
 * that id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ey.androidutils.ui.view.coordinatorlayout.ScrollableHeader;

import it.eldato.app.R;
import it.eldato.app.uikit.components.businessContinuity.BusinessContinuityLayout;
import it.eldato.app.uikit.components.selector.HeraSelector;

public final class FragmentSupplyConsumptionEleGasWaterTlrBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BusinessContinuityLayout businessContinuityContainerPeriodFilter;

  /**
   * Refers to the same CoordinatorLayout as rootView, not to a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerConsumptionChart;

  @NonNull
  public final FragmentContainerView fragmentContainerConsumptionList;

  @NonNull
  public final FragmentContainerView fragmentContainerHeader;

  /**
   * A nested binding for the included period selector, so its inner views are reached through this
   * object rather than by id here.
   */
  @NonNull
  public final ViewSupplyConsumptionPeriodSelectorBinding periodLayout;

  @NonNull
  public final ScrollableHeader scrollableHeader;

  @NonNull
  public final HeraSelector selectorViewMode;

  private FragmentSupplyConsumptionEleGasWaterTlrBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BusinessContinuityLayout businessContinuityContainerPeriodFilter,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FragmentContainerView fragmentContainerConsumptionChart,
      @NonNull FragmentContainerView fragmentContainerConsumptionList,
      @NonNull FragmentContainerView fragmentContainerHeader,
      @NonNull ViewSupplyConsumptionPeriodSelectorBinding periodLayout,
      @NonNull ScrollableHeader scrollableHeader, @NonNull HeraSelector selectorViewMode) {
    this.rootView = rootView;
    this.businessContinuityContainerPeriodFilter = businessContinuityContainerPeriodFilter;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainerConsumptionChart = fragmentContainerConsumptionChart;
    this.fragmentContainerConsumptionList = fragmentContainerConsumptionList;
    this.fragmentContainerHeader = fragmentContainerHeader;
    this.periodLayout = periodLayout;
    this.scrollableHeader = scrollableHeader;
    this.selectorViewMode = selectorViewMode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyConsumptionEleGasWaterTlrBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyConsumptionEleGasWaterTlrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_supply_consumption_ele_gas_water_tlr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyConsumptionEleGasWaterTlrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in this order: continuity container, chart, list, header, period layout,
    // scrollable header, selector. id holds the last one tried, which is what the error reports.
    missingId: {
      id = R.id.businessContinuityContainerPeriodFilter;
      BusinessContinuityLayout businessContinuityContainerPeriodFilter = ViewBindings.findChildViewById(rootView, id);
      if (businessContinuityContainerPeriodFilter == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is cast. This step cannot break out; it can
      // only throw ClassCastException for a root of another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragmentContainerConsumptionChart;
      FragmentContainerView fragmentContainerConsumptionChart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerConsumptionChart == null) {
        break missingId;
      }

      id = R.id.fragmentContainerConsumptionList;
      FragmentContainerView fragmentContainerConsumptionList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerConsumptionList == null) {
        break missingId;
      }

      id = R.id.fragmentContainerHeader;
      FragmentContainerView fragmentContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerHeader == null) {
        break missingId;
      }

      id = R.id.periodLayout;
      // Found as a plain View because only the nested binding knows its inner types.
      View periodLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLayout == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind on the included root. This runs before
      // scrollableHeader is looked up, so anything it throws surfaces first.
      ViewSupplyConsumptionPeriodSelectorBinding binding_periodLayout = ViewSupplyConsumptionPeriodSelectorBinding.bind(periodLayout);

      id = R.id.scrollableHeader;
      ScrollableHeader scrollableHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollableHeader == null) {
        break missingId;
      }

      id = R.id.selectorViewMode;
      HeraSelector selectorViewMode = ViewBindings.findChildViewById(rootView, id);
      if (selectorViewMode == null) {
        break missingId;
      }

      // The root is cast a second time here, and both casts refer to the same object.
      return new FragmentSupplyConsumptionEleGasWaterTlrBinding((CoordinatorLayout) rootView,
          businessContinuityContainerPeriodFilter, coordinatorLayout,
          fragmentContainerConsumptionChart, fragmentContainerConsumptionList,
          fragmentContainerHeader, binding_periodLayout, scrollableHeader, selectorViewMode);
    }
    // For example, if everything up to the scrollable header is present but selectorViewMode is
    // missing, id is R.id.selectorViewMode and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
