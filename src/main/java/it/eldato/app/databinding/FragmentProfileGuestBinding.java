/*
 * Gives typed access to the guest profile layout, whose root is a LinearLayout holding an account
 * card and an account text. inflate builds the layout and delegates to bind, which checks both
 * children before building the binding and throws when either is absent.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;

public final class FragmentProfileGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeraDetailCard cardAccount;

  @NonNull
  public final TextView textViewAccount;

  private FragmentProfileGuestBinding(@NonNull LinearLayout rootView,
      @NonNull HeraDetailCard cardAccount, @NonNull TextView textViewAccount) {
    this.rootView = rootView;
    this.cardAccount = cardAccount;
    this.textViewAccount = textViewAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileGuestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card first, then text; the id of whichever is first found missing is still in id
    // when the break leaves the block.
    missingId: {
      id = R.id.cardAccount;
      HeraDetailCard cardAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardAccount == null) {
        break missingId;
      }

      id = R.id.textViewAccount;
      TextView textViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccount == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentProfileGuestBinding((LinearLayout) rootView, cardAccount, textViewAccount);
    }
    // The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
