/*
 * Binds the installment-plan list screen under a CoordinatorLayout root: two included layouts, a
 * header and an empty state, plus a progress indicator and the list. bind resolves them in the
 * order header, empty state, progress indicator, list. Each include is found as a plain View and
 * wrapped by its own binding's bind, so a returned binding has every nested view resolved as well.
 * The first view that cannot be found, here or inside an include, ends binding with an exception.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

/**
 * Typed references for fragment_installment_plan_list.
 */
public final class FragmentInstallmentPlanListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewBillInstallmentListHeaderBinding header;

  /**
   * Held as a nested binding, so the empty state's inner views are reached through its fields and
   * the whole block through layoutEmptyState.getRoot().
   */
  @NonNull
  public final ViewBillInstallmentListEmptyStateBinding layoutEmptyState;

  @NonNull
  public final HeraProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInstallmentPlanListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewBillInstallmentListHeaderBinding header,
      @NonNull ViewBillInstallmentListEmptyStateBinding layoutEmptyState,
      @NonNull HeraProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.layoutEmptyState = layoutEmptyState;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallmentPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_installment_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallmentPlanListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewBillInstallmentListHeaderBinding binding_header = ViewBillInstallmentListHeaderBinding.bind(header);

      id = R.id.layoutEmptyState;
      // The empty-state include must be present in the layout whatever its visibility; a missing
      // one fails bind like any other required view.
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      ViewBillInstallmentListEmptyStateBinding binding_layoutEmptyState = ViewBillInstallmentListEmptyStateBinding.bind(layoutEmptyState);

      id = R.id.progressIndicator;
      HeraProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // recyclerView is checked last, so with both it and progressIndicator missing, the message
      // names progressIndicator.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Stores the nested bindings, not the raw include views found above.
      return new FragmentInstallmentPlanListBinding((CoordinatorLayout) rootView, binding_header,
          binding_layoutEmptyState, progressIndicator, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
