/*
 * Binds the fragment_supply_meter_reading_send layout: a ConstraintLayout root with a send button,
 * a message card, a NestedScrollView and two FragmentContainerViews for hosting fragments. The
 * inflate overloads build the tree and hand it to bind. bind looks up the five children by id in
 * order and throws, naming the id, at the first one that is absent.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;

/**
 * Backed view binding for {@link it.eldato.app.R.layout#fragment_supply_meter_reading_send}
 * layout.
 */
public final class FragmentSupplyMeterReadingSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final FragmentContainerView fragmentContainerHeader;

  @NonNull
  public final FragmentContainerView fragmentContainerMeterReadingSendBySupplyTypology;

  @NonNull
  public final HeraMessageCard messageCardCalendarInfo;

  /**
   * Here nestedScrollView is a child found by id, not the root as it is in the manage layout's
   * binding.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentSupplyMeterReadingSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSend, @NonNull FragmentContainerView fragmentContainerHeader,
      @NonNull FragmentContainerView fragmentContainerMeterReadingSendBySupplyTypology,
      @NonNull HeraMessageCard messageCardCalendarInfo,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.fragmentContainerHeader = fragmentContainerHeader;
    this.fragmentContainerMeterReadingSendBySupplyTypology = fragmentContainerMeterReadingSendBySupplyTypology;
    this.messageCardCalendarInfo = messageCardCalendarInfo;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyMeterReadingSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyMeterReadingSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_supply_meter_reading_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyMeterReadingSendBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // If only messageCardCalendarInfo is missing, the first three lookups succeed and id becomes
    // R.id.messageCardCalendarInfo. nestedScrollView is never searched, and the exception names
    // messageCardCalendarInfo.
    missingId: {
      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.fragmentContainerHeader;
      FragmentContainerView fragmentContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerHeader == null) {
        break missingId;
      }

      id = R.id.fragmentContainerMeterReadingSendBySupplyTypology;
      FragmentContainerView fragmentContainerMeterReadingSendBySupplyTypology = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMeterReadingSendBySupplyTypology == null) {
        break missingId;
      }

      id = R.id.messageCardCalendarInfo;
      HeraMessageCard messageCardCalendarInfo = ViewBindings.findChildViewById(rootView, id);
      if (messageCardCalendarInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass, so a missing child
      // is reported before a wrong root type.
      return new FragmentSupplyMeterReadingSendBinding((ConstraintLayout) rootView, buttonSend,
          fragmentContainerHeader, fragmentContainerMeterReadingSendBySupplyTypology,
          messageCardCalendarInfo, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
