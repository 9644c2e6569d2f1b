/*
 * Gives typed access to the prospect profile management layout: a LinearLayout root with two
 * buttons, one to add a profile and one to discover offers, plus a title and a message. inflate
 * builds the layout and passes it to bind, which needs all four children and a LinearLayout root
 * before it builds the binding.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentProfileManagementProspectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddProfile;

  @NonNull
  public final Button buttonDiscoverOffers;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private FragmentProfileManagementProspectBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddProfile, @NonNull Button buttonDiscoverOffers,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAddProfile = buttonAddProfile;
    this.buttonDiscoverOffers = buttonDiscoverOffers;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileManagementProspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileManagementProspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only gives layout parameters; addView below
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_management_prospect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileManagementProspectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run add button, offers button, message, title; id is set before each, so a null
    // result breaks out with id naming the first absent view. A layout missing only title passes
    // three lookups and reports title.
    missingId: {
      id = R.id.buttonAddProfile;
      Button buttonAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProfile == null) {
        break missingId;
      }

      id = R.id.buttonDiscoverOffers;
      Button buttonDiscoverOffers = ViewBindings.findChildViewById(rootView, id);
      if (buttonDiscoverOffers == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new FragmentProfileManagementProspectBinding((LinearLayout) rootView, buttonAddProfile,
          buttonDiscoverOffers, message, title);
    }
    // getResourceName turns the remaining id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
