/*
 * Binds the profile menu layout, whose root is a scroll view, to a logout button, four menu
 * buttons and a container that hosts a child fragment. inflate creates the tree and passes its
 * root to bind. bind looks up six children by id, then reuses the root itself for the
 * nestedScrollView field. That field needs no lookup and so can never be the missing one; the
 * failure exit only ever names one of the six child ids.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.HeraButton;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final HeraButton buttonManageAddresses;

  @NonNull
  public final HeraButton buttonManageProfiles;

  @NonNull
  public final HeraButton buttonReferral;

  @NonNull
  public final HeraButton buttonSettings;

  /**
   * Hosts a child fragment. The binding exposes only the container, not the fragment shown inside
   * it.
   */
  @NonNull
  public final FragmentContainerView fragmentAccountType;

  /**
   * Refers to the same object as rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonLogout, @NonNull HeraButton buttonManageAddresses,
      @NonNull HeraButton buttonManageProfiles, @NonNull HeraButton buttonReferral,
      @NonNull HeraButton buttonSettings, @NonNull FragmentContainerView fragmentAccountType,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.buttonManageAddresses = buttonManageAddresses;
    this.buttonManageProfiles = buttonManageProfiles;
    this.buttonReferral = buttonReferral;
    this.buttonSettings = buttonSettings;
    this.fragmentAccountType = fragmentAccountType;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the scroll view itself comes back. addView then attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order written, and the first null one breaks out with its value in id.
    // The scroll view is the root itself, so it needs no lookup here.
    missingId: {
      id = R.id.buttonLogout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.buttonManageAddresses;
      HeraButton buttonManageAddresses = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageAddresses == null) {
        break missingId;
      }

      id = R.id.buttonManageProfiles;
      HeraButton buttonManageProfiles = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageProfiles == null) {
        break missingId;
      }

      id = R.id.buttonReferral;
      HeraButton buttonReferral = ViewBindings.findChildViewById(rootView, id);
      if (buttonReferral == null) {
        break missingId;
      }

      id = R.id.buttonSettings;
      HeraButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.fragmentAccountType;
      // The container is found by id only. Whatever fragment it hosts is not touched by bind.
      FragmentContainerView fragmentAccountType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountType == null) {
        break missingId;
      }

      // The root is this layout's scroll view, so it is cast rather than looked up. A root of
      // another class throws ClassCastException here.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // The same view is passed twice: once as the private root and once as the public
      // nestedScrollView field.
      return new FragmentProfileBinding((NestedScrollView) rootView, buttonLogout,
          buttonManageAddresses, buttonManageProfiles, buttonReferral, buttonSettings,
          fragmentAccountType, nestedScrollView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
