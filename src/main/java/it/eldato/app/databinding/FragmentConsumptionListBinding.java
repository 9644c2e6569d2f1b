/*
 * Binds the fragment_consumption_list layout, whose root is itself a RecyclerView, so the binding
 * holds that one view twice: as the private root and as the public recyclerView field. inflate
 * creates the view and hands it to bind, which needs no id lookup.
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

public final class FragmentConsumptionListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentConsumptionListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the RecyclerView itself; attaching happens
    // through addView only when requested.
    View root = inflater.inflate(R.layout.fragment_consumption_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionListBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class, such as a LinearLayout, throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentConsumptionListBinding((RecyclerView) rootView, recyclerView);
  }
}
