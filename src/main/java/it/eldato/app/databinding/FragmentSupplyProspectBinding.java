/*
 * Binds the fragment_supply_prospect layout, whose root is a LinearLayout, to five typed children:
 * two buttons and three text views. inflate builds the view tree and hands it to bind. bind looks
 * up each required child in a fixed order and returns a holder with all five, or throws naming the
 * first child not found.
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

import com.google.android.material.button.MaterialButton;

import it.eldato.app.R;

public final class FragmentSupplyProspectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddProfile;

  @NonNull
  public final MaterialButton buttonDiscoverOffers;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView textviewTitle;

  private FragmentSupplyProspectBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddProfile, @NonNull MaterialButton buttonDiscoverOffers,
      @NonNull TextView message, @NonNull TextView messageTitle, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonAddProfile = buttonAddProfile;
    this.buttonDiscoverOffers = buttonDiscoverOffers;
    this.message = message;
    this.messageTitle = messageTitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the inflated root gets no layout params
   * from a parent and is attached nowhere.
   */
  @NonNull
  public static FragmentSupplyProspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyProspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching happens
    // on the next line, only when asked, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_supply_prospect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyProspectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if message is absent, id
    // holds R.id.message when the break runs, so the exception names that view and messageTitle
    // and textviewTitle are never searched.
    missingId: {
      id = R.id.buttonAddProfile;
      // findChildViewById infers the target type from the assignment, so a view found under this
      // id but of another class throws ClassCastException here rather than the missing-view error.
      Button buttonAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProfile == null) {
        break missingId;
      }

      id = R.id.buttonDiscoverOffers;
      MaterialButton buttonDiscoverOffers = ViewBindings.findChildViewById(rootView, id);
      if (buttonDiscoverOffers == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new FragmentSupplyProspectBinding((LinearLayout) rootView, buttonAddProfile,
          buttonDiscoverOffers, message, messageTitle, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
