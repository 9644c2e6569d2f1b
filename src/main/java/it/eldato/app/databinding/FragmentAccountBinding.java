/*
 * Connects the account screen layout to typed view fields. inflate() delegates to bind(), which
 * checks the required views in a fixed order: delete button, consents, email, password, personal
 * data. It builds the binding only if every one is found. A missing view stops the search at the
 * first gap and raises a NullPointerException carrying that view's resource name, so one failure
 * names one view even when several are absent.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;

/**
 * References to the views of R.layout.fragment_account: the email, password, personal data and
 * consents cards and the delete account button, all required.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Root of the layout, a NestedScrollView, kept private and exposed through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonDeleteAccount;

  @NonNull
  public final HeraDetailCard cardConsents;

  @NonNull
  public final HeraDetailCard cardEmail;

  @NonNull
  public final HeraDetailCard cardPassword;

  @NonNull
  public final HeraDetailCard cardPersonalData;

  private FragmentAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonDeleteAccount, @NonNull HeraDetailCard cardConsents,
      @NonNull HeraDetailCard cardEmail, @NonNull HeraDetailCard cardPassword,
      @NonNull HeraDetailCard cardPersonalData) {
    this.rootView = rootView;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.cardConsents = cardConsents;
    this.cardEmail = cardEmail;
    this.cardPassword = cardPassword;
    this.cardPersonalData = cardPersonalData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added to the parent afterwards,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, which is the missing one when the labeled block is left
    // by a break.
    int id;
    missingId: {
      id = R.id.buttonDeleteAccount;
      MaterialButton buttonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccount == null) {
        break missingId;
      }

      id = R.id.cardConsents;
      HeraDetailCard cardConsents = ViewBindings.findChildViewById(rootView, id);
      if (cardConsents == null) {
        break missingId;
      }

      id = R.id.cardEmail;
      HeraDetailCard cardEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardEmail == null) {
        break missingId;
      }

      id = R.id.cardPassword;
      HeraDetailCard cardPassword = ViewBindings.findChildViewById(rootView, id);
      if (cardPassword == null) {
        break missingId;
      }

      id = R.id.cardPersonalData;
      HeraDetailCard cardPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (cardPersonalData == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView. A different root type in the layout fails here with
      // ClassCastException.
      return new FragmentAccountBinding((NestedScrollView) rootView, buttonDeleteAccount,
          cardConsents, cardEmail, cardPassword, cardPersonalData);
    }
    // Only reached through a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
