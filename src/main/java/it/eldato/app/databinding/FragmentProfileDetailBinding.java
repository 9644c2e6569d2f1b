/*
 * Gives typed access to the views of the profile detail layout. An instance comes either from
 * inflate, which builds the layout and then delegates to bind, or from bind on a view tree that
 * already exists. bind looks up the ten required children by id in a fixed order and passes them,
 * with the root, to the private constructor. The first id it cannot find aborts the binding with
 * an exception, so no partly filled instance is ever created.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;
import it.eldato.app.uikit.components.card.switchMaterial.HeraCardSwitch;

/**
 * Every field is final and set only by the private constructor, which only bind calls.
 */
public final class FragmentProfileDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraDetailCard address;

  @NonNull
  public final Button buttonUnlinkProfile;

  @NonNull
  public final HeraDetailCard consents;

  @NonNull
  public final HeraDetailCard contacts;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HeraDetailCard personalData;

  @NonNull
  public final HeraDetailCard profileManagers;

  @NonNull
  public final HeraCardSwitch switchFavourite;

  @NonNull
  public final TextView textViewClientCode;

  @NonNull
  public final TextView textViewProfileName;

  private FragmentProfileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraDetailCard address, @NonNull Button buttonUnlinkProfile,
      @NonNull HeraDetailCard consents, @NonNull HeraDetailCard contacts,
      @NonNull NestedScrollView nestedScrollView, @NonNull HeraDetailCard personalData,
      @NonNull HeraDetailCard profileManagers, @NonNull HeraCardSwitch switchFavourite,
      @NonNull TextView textViewClientCode, @NonNull TextView textViewProfileName) {
    this.rootView = rootView;
    this.address = address;
    this.buttonUnlinkProfile = buttonUnlinkProfile;
    this.consents = consents;
    this.contacts = contacts;
    this.nestedScrollView = nestedScrollView;
    this.personalData = personalData;
    this.profileManagers = profileManagers;
    this.switchFavourite = switchFavourite;
    this.textViewClientCode = textViewClientCode;
    this.textViewProfileName = textViewProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and the break leaves this
    // block, id still names the missing view. Example: if address is found but buttonUnlinkProfile
    // is not, the break happens with id equal to R.id.buttonUnlinkProfile, and only that first gap
    // is reported even if later views are missing too.
    missingId: {
      id = R.id.address;
      HeraDetailCard address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.buttonUnlinkProfile;
      Button buttonUnlinkProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlinkProfile == null) {
        break missingId;
      }

      id = R.id.consents;
      HeraDetailCard consents = ViewBindings.findChildViewById(rootView, id);
      if (consents == null) {
        break missingId;
      }

      id = R.id.contacts;
      HeraDetailCard contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.personalData;
      HeraDetailCard personalData = ViewBindings.findChildViewById(rootView, id);
      if (personalData == null) {
        break missingId;
      }

      id = R.id.profileManagers;
      HeraDetailCard profileManagers = ViewBindings.findChildViewById(rootView, id);
      if (profileManagers == null) {
        break missingId;
      }

      id = R.id.switchFavourite;
      HeraCardSwitch switchFavourite = ViewBindings.findChildViewById(rootView, id);
      if (switchFavourite == null) {
        break missingId;
      }

      id = R.id.text_view_client_code;
      TextView textViewClientCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewClientCode == null) {
        break missingId;
      }

      id = R.id.textViewProfileName;
      TextView textViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the bound root to be a
      // ConstraintLayout, else a ClassCastException is thrown.
      return new FragmentProfileDetailBinding((ConstraintLayout) rootView, address,
          buttonUnlinkProfile, consents, contacts, nestedScrollView, personalData, profileManagers,
          switchFavourite, textViewClientCode, textViewProfileName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
