/*
 * Wraps the inflated home layout and gives typed access to its views. inflate builds it from the
 * layout resource and hands the root to bind, which resolves twenty children by id in a fixed
 * order. The constructor stores them in public final fields. Seventeen are FragmentContainerView
 * slots, one is a nested ViewHomeHeaderBinding built from the header's sub-tree, and two are a
 * NestedScrollView and a LinearLayout. The first id that cannot be found stops bind with a
 * NullPointerException naming it. This class only exposes the containers; it places no fragments
 * in any of them.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each FragmentContainerView field is an empty host as far as this class goes. Whatever fills it
   * must use the container's id, and the field names do not always spell those ids.
   */
  @NonNull
  public final FragmentContainerView fragmentLoyaltyProposal;

  /**
   * fragmentPosition0 to fragmentPosition5 come from ids spelled fragmentPosition_0 to
   * fragmentPosition_5. The error message from bind uses the id spelling with the underscore, not
   * the field name.
   */
  @NonNull
  public final FragmentContainerView fragmentPosition0;

  @NonNull
  public final FragmentContainerView fragmentPosition1;

  @NonNull
  public final FragmentContainerView fragmentPosition2;

  @NonNull
  public final FragmentContainerView fragmentPosition3;

  @NonNull
  public final FragmentContainerView fragmentPosition4;

  @NonNull
  public final FragmentContainerView fragmentPosition5;

  /**
   * Comes from the id fragmentPosition_mgm. The field name drops the underscore and capitalises
   * the suffix.
   */
  @NonNull
  public final FragmentContainerView fragmentPositionMgm;

  @NonNull
  public final FragmentContainerView fragmentWidgetStickySelfReading;

  /**
   * Comes from fragment_Zone_0, while every other zone field matches its id exactly. A text search
   * for the id needs this spelling.
   */
  @NonNull
  public final FragmentContainerView fragmentZone0;

  @NonNull
  public final FragmentContainerView fragmentZone2;

  @NonNull
  public final FragmentContainerView fragmentZone3;

  @NonNull
  public final FragmentContainerView fragmentZone4;

  @NonNull
  public final FragmentContainerView fragmentZone5a;

  @NonNull
  public final FragmentContainerView fragmentZone5b;

  @NonNull
  public final FragmentContainerView fragmentZone6;

  @NonNull
  public final FragmentContainerView fragmentZone7;

  /**
   * A nested binding, not a view. It is produced by ViewHomeHeaderBinding.bind from the view found
   * under layoutHeader, so header views are reached through it.
   */
  @NonNull
  public final ViewHomeHeaderBinding layoutHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Seventeen adjacent parameters share the FragmentContainerView type, so swapping two of them
   * still compiles. The only guard is that bind passes arguments in the same order as this list.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentLoyaltyProposal,
      @NonNull FragmentContainerView fragmentPosition0,
      @NonNull FragmentContainerView fragmentPosition1,
      @NonNull FragmentContainerView fragmentPosition2,
      @NonNull FragmentContainerView fragmentPosition3,
      @NonNull FragmentContainerView fragmentPosition4,
      @NonNull FragmentContainerView fragmentPosition5,
      @NonNull FragmentContainerView fragmentPositionMgm,
      @NonNull FragmentContainerView fragmentWidgetStickySelfReading,
      @NonNull FragmentContainerView fragmentZone0, @NonNull FragmentContainerView fragmentZone2,
      @NonNull FragmentContainerView fragmentZone3, @NonNull FragmentContainerView fragmentZone4,
      @NonNull FragmentContainerView fragmentZone5a,
      @NonNull FragmentContainerView fragmentZone5b,
      @NonNull FragmentContainerView fragmentZone6, @NonNull FragmentContainerView fragmentZone7,
      @NonNull ViewHomeHeaderBinding layoutHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout scrollContent) {
    this.rootView = rootView;
    this.fragmentLoyaltyProposal = fragmentLoyaltyProposal;
    this.fragmentPosition0 = fragmentPosition0;
    this.fragmentPosition1 = fragmentPosition1;
    this.fragmentPosition2 = fragmentPosition2;
    this.fragmentPosition3 = fragmentPosition3;
    this.fragmentPosition4 = fragmentPosition4;
    this.fragmentPosition5 = fragmentPosition5;
    this.fragmentPositionMgm = fragmentPositionMgm;
    this.fragmentWidgetStickySelfReading = fragmentWidgetStickySelfReading;
    this.fragmentZone0 = fragmentZone0;
    this.fragmentZone2 = fragmentZone2;
    this.fragmentZone3 = fragmentZone3;
    this.fragmentZone4 = fragmentZone4;
    this.fragmentZone5a = fragmentZone5a;
    this.fragmentZone5b = fragmentZone5b;
    this.fragmentZone6 = fragmentZone6;
    this.fragmentZone7 = fragmentZone7;
    this.layoutHeader = layoutHeader;
    this.nestedScrollView = nestedScrollView;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params apply and nothing is attached. The
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so it returns the layout's own root instead of parent. parent
   * still contributes layout params. When attachToParent is true, addView is called on parent,
   * which must then be non-null.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only when building the result, so a wrong
   * root type throws ClassCastException after all twenty lookups have passed.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    // Lookups run top to bottom and the first absent id ends the block. For example, if
    // fragmentPosition_3 and fragmentZone6 are both missing, id holds R.id.fragmentPosition_3 at
    // the break, and only that name appears.
    missingId: {
      id = R.id.fragmentLoyaltyProposal;
      // The generic result is cast to FragmentContainerView on assignment. An id that exists on
      // some other view type throws ClassCastException here rather than the missing-view
      // exception.
      FragmentContainerView fragmentLoyaltyProposal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyProposal == null) {
        break missingId;
      }

      id = R.id.fragmentPosition_0;
      FragmentContainerView fragmentPosition0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPosition0 == null) {
        break missingId;
      }

      id = R.id.fragmentPosition_1;
      FragmentContainerView fragmentPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPosition1 == null) {
        break missingId;
      }

      id = R.id.fragmentPosition_2;
      FragmentContainerView fragmentPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPosition2 == null) {
        break missingId;
      }

      id = R.id.fragmentPosition_3;
      FragmentContainerView fragmentPosition3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPosition3 == null) {
        break missingId;
      }

      id = R.id.fragmentPosition_4;
      FragmentContainerView fragmentPosition4 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPosition4 == null) {
        break missingId;
      }

      id = R.id.fragmentPosition_5;
      FragmentContainerView fragmentPosition5 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPosition5 == null) {
        break missingId;
      }

      id = R.id.fragmentPosition_mgm;
      FragmentContainerView fragmentPositionMgm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPositionMgm == null) {
        break missingId;
      }

      id = R.id.fragmentWidgetStickySelfReading;
      FragmentContainerView fragmentWidgetStickySelfReading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWidgetStickySelfReading == null) {
        break missingId;
      }

      id = R.id.fragment_Zone_0;
      FragmentContainerView fragmentZone0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentZone0 == null) {
        break missingId;
      }

      id = R.id.fragmentZone2;
      FragmentContainerView fragmentZone2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentZone2 == null) {
        break missingId;
      }

      id = R.id.fragmentZone3;
      FragmentContainerView fragmentZone3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentZone3 == null) {
        break missingId;
      }

      id = R.id.fragmentZone4;
      FragmentContainerView fragmentZone4 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentZone4 == null) {
        break missingId;
      }

      id = R.id.fragmentZone5a;
      FragmentContainerView fragmentZone5a = ViewBindings.findChildViewById(rootView, id);
      if (fragmentZone5a == null) {
        break missingId;
      }

      id = R.id.fragmentZone5b;
      FragmentContainerView fragmentZone5b = ViewBindings.findChildViewById(rootView, id);
      if (fragmentZone5b == null) {
        break missingId;
      }

      id = R.id.fragmentZone6;
      FragmentContainerView fragmentZone6 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentZone6 == null) {
        break missingId;
      }

      id = R.id.fragmentZone7;
      FragmentContainerView fragmentZone7 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentZone7 == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // Looked up as a plain View because only the nested binding needs its type. id still holds
      // R.id.layoutHeader while the nested bind runs on the next step.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      ViewHomeHeaderBinding binding_layoutHeader = ViewHomeHeaderBinding.bind(layoutHeader);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // Arguments are positional and must line up with the constructor's parameters. Adding or
      // removing a slot means changing the fields, the constructor, the lookups and this call
      // together.
      return new FragmentHomeBinding((ConstraintLayout) rootView, fragmentLoyaltyProposal,
          fragmentPosition0, fragmentPosition1, fragmentPosition2, fragmentPosition3,
          fragmentPosition4, fragmentPosition5, fragmentPositionMgm, fragmentWidgetStickySelfReading,
          fragmentZone0, fragmentZone2, fragmentZone3, fragmentZone4, fragmentZone5a, fragmentZone5b,
          fragmentZone6, fragmentZone7, binding_layoutHeader, nestedScrollView, scrollContent);
    }
    // getResourceName maps the int back to package:type/entry form. For example, a missing
    // fragmentPosition_mgm gives a message ending in id/fragmentPosition_mgm, not in the field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
