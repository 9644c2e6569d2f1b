/*
 * Binds the fragment_fix_var_consumptions_list layout, whose root is itself a RecyclerView, so no
 * child lookup is needed: bind checks for null, casts the root, and stores that one object both as
 * the root and as fixVarConsumptionsList. inflate inflates without attaching, then adds the view
 * to parent by hand when attachToParent is true.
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

public final class FragmentFixVarConsumptionsListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView fixVarConsumptionsList;

  private FragmentFixVarConsumptionsListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView fixVarConsumptionsList) {
    this.rootView = rootView;
    this.fixVarConsumptionsList = fixVarConsumptionsList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixVarConsumptionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixVarConsumptionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fix_var_consumptions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixVarConsumptionsListBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup runs that could fail first; a null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    RecyclerView fixVarConsumptionsList = (RecyclerView) rootView;

    return new FragmentFixVarConsumptionsListBinding((RecyclerView) rootView,
        fixVarConsumptionsList);
  }
}
