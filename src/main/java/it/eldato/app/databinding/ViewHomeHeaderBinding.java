/*
 * Binds view_home_header, whose root ConstraintLayout is handed out twice, as getRoot and as the
 * container field. The inflate overloads inflate the layout and call bind. bind looks up the
 * profile card, the fragmentLoyaltyRegistered container and the account owner text, and throws
 * naming the first of them that is missing. The fragment container view is only exposed here;
 * nothing in this class adds a fragment to it.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.profile.HeraProfileCard;

/**
 * Typed handles to the views of view_home_header, the header included at the top of the home.
 * The root itself is exposed as container.
 */
public final class ViewHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraProfileCard buttonProfile;

  /**
   * The same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fragmentLoyaltyRegistered;

  @NonNull
  public final TextView textViewAccountOwner;

  /**
   * Private, so instances come only from bind, with every lookup checked.
   */
  private ViewHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraProfileCard buttonProfile, @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView fragmentLoyaltyRegistered,
      @NonNull TextView textViewAccountOwner) {
    this.rootView = rootView;
    this.buttonProfile = buttonProfile;
    this.container = container;
    this.fragmentLoyaltyRegistered = fragmentLoyaltyRegistered;
    this.textViewAccountOwner = textViewAccountOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation so bind gets the header root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonProfile;
      HeraProfileCard buttonProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfile == null) {
        break missingId;
      }

      // container is the root cast rather than looked up, so it has no id check; a root that is
      // not a ConstraintLayout throws ClassCastException here, before the remaining lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fragmentLoyaltyRegistered;
      FragmentContainerView fragmentLoyaltyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyRegistered == null) {
        break missingId;
      }

      id = R.id.textViewAccountOwner;
      TextView textViewAccountOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountOwner == null) {
        break missingId;
      }

      return new ViewHomeHeaderBinding((ConstraintLayout) rootView, buttonProfile, container,
          fragmentLoyaltyRegistered, textViewAccountOwner);
    }
    // Reached only when a lookup broke out; for example, a missing textViewAccountOwner leaves id
    // at R.id.textViewAccountOwner and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
