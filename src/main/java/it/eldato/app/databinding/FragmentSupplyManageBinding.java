/*
 * Binds the fragment_supply_manage layout, whose root is a NestedScrollView, to typed fields for
 * its button, detail cards, titles and two fragment containers. Inflation and direct binding both
 * end in bind, which resolves seven children by id one after another. It aborts at the first
 * absent child with an exception naming that resource. The nestedScrollView field is not looked
 * up: it is the root itself, so it and getRoot return the same object.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;

/**
 * Backed view binding for {@link it.eldato.app.R.layout#fragment_supply_manage} layout.
 */
public final class FragmentSupplyManageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonInactiveMeters;

  @NonNull
  public final HeraDetailCard cardInfo;

  @NonNull
  public final FragmentContainerView fragmentContainerHeader;

  /**
   * Looked up by the underscored id R.id.fragment_service_generic_banner, unlike the camel-case
   * ids of its siblings, so renaming that id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final FragmentContainerView fragmentServiceGenericBanner;

  @NonNull
  public final HeraDetailCard meterInfo;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textViewInfoTitle;

  @NonNull
  public final TextView textViewMeterTitle;

  private FragmentSupplyManageBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonInactiveMeters, @NonNull HeraDetailCard cardInfo,
      @NonNull FragmentContainerView fragmentContainerHeader,
      @NonNull FragmentContainerView fragmentServiceGenericBanner,
      @NonNull HeraDetailCard meterInfo, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView textViewInfoTitle, @NonNull TextView textViewMeterTitle) {
    this.rootView = rootView;
    this.buttonInactiveMeters = buttonInactiveMeters;
    this.cardInfo = cardInfo;
    this.fragmentContainerHeader = fragmentContainerHeader;
    this.fragmentServiceGenericBanner = fragmentServiceGenericBanner;
    this.meterInfo = meterInfo;
    this.nestedScrollView = nestedScrollView;
    this.textViewInfoTitle = textViewInfoTitle;
    this.textViewMeterTitle = textViewMeterTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_supply_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyManageBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonInactiveMeters;
      Button buttonInactiveMeters = ViewBindings.findChildViewById(rootView, id);
      if (buttonInactiveMeters == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      HeraDetailCard cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.fragmentContainerHeader;
      FragmentContainerView fragmentContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerHeader == null) {
        break missingId;
      }

      // If this container is missing, the error message names fragment_service_generic_banner, not
      // the field name.
      id = R.id.fragment_service_generic_banner;
      FragmentContainerView fragmentServiceGenericBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentServiceGenericBanner == null) {
        break missingId;
      }

      id = R.id.meterInfo;
      HeraDetailCard meterInfo = ViewBindings.findChildViewById(rootView, id);
      if (meterInfo == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so it can never reach the missing-view branch. A
      // root of another type throws ClassCastException here, after the first five lookups have
      // passed.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.textViewInfoTitle;
      TextView textViewInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoTitle == null) {
        break missingId;
      }

      id = R.id.textViewMeterTitle;
      TextView textViewMeterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeterTitle == null) {
        break missingId;
      }

      // The first and seventh constructor arguments are the same root view.
      return new FragmentSupplyManageBinding((NestedScrollView) rootView, buttonInactiveMeters,
          cardInfo, fragmentContainerHeader, fragmentServiceGenericBanner, meterInfo,
          nestedScrollView, textViewInfoTitle, textViewMeterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
