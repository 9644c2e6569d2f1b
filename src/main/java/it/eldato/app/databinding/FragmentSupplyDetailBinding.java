/*
 * Gives typed access to three fragment containers in R.layout.fragment_supply_detail, whose root
 * is a NestedScrollView. bind finds fragmentAdviceSlider, fragmentContainerDetail and
 * fragmentContainerHeader by id, in that order, throwing NullPointerException with the first
 * missing id's name, and takes the scroll view from the root itself rather than by lookup.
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

public final class FragmentSupplyDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView fragmentAdviceSlider;

  @NonNull
  public final FragmentContainerView fragmentContainerDetail;

  @NonNull
  public final FragmentContainerView fragmentContainerHeader;

  /**
   * The same object as the private root returned by getRoot, exposed again under a public name.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentSupplyDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView fragmentAdviceSlider,
      @NonNull FragmentContainerView fragmentContainerDetail,
      @NonNull FragmentContainerView fragmentContainerHeader,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.fragmentAdviceSlider = fragmentAdviceSlider;
    this.fragmentContainerDetail = fragmentContainerDetail;
    this.fragmentContainerHeader = fragmentContainerHeader;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated NestedScrollView, not parent, is returned and bound;
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_supply_detail, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup exits this block with id holding the id just tried; a layout lacking
    // fragmentContainerDetail but holding the other two stops at the second lookup and reports
    // fragmentContainerDetail.
    missingId: {
      id = R.id.fragmentAdviceSlider;
      FragmentContainerView fragmentAdviceSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAdviceSlider == null) {
        break missingId;
      }

      id = R.id.fragmentContainerDetail;
      FragmentContainerView fragmentContainerDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerDetail == null) {
        break missingId;
      }

      id = R.id.fragmentContainerHeader;
      FragmentContainerView fragmentContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerHeader == null) {
        break missingId;
      }

      // No id lookup for the scroll view: the root passed in is cast and used directly, so this
      // throws ClassCastException if the root is not a NestedScrollView, and nestedScrollView and
      // getRoot() return one object.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new FragmentSupplyDetailBinding((NestedScrollView) rootView, fragmentAdviceSlider,
          fragmentContainerDetail, fragmentContainerHeader, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
