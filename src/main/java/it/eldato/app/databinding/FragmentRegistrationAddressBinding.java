/*
 * Binds the address step of registration: a ConstraintLayout root with a title, a description,
 * three autocomplete inputs for address, city and house number, and a next button. inflate builds
 * the tree from R.layout.fragment_registration_address and passes it to bind. bind looks up all
 * six children by ID in order. It either returns a binding holding them or throws with the
 * resource name of the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInputAutocomplete;

public final class FragmentRegistrationAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * Address, city and house number all use the same autocomplete input type, so all three
   * references offer the same API.
   */
  @NonNull
  public final HeraTextInputAutocomplete textinputAddress;

  @NonNull
  public final HeraTextInputAutocomplete textinputCity;

  @NonNull
  public final HeraTextInputAutocomplete textinputHouseNumber;

  /**
   * These fields keep the lower-case textview prefix of their IDs, matching
   * R.id.textviewDescription and R.id.textviewTitle, unlike textViewTitle in other bindings of
   * this package.
   */
  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  private FragmentRegistrationAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull HeraTextInputAutocomplete textinputAddress,
      @NonNull HeraTextInputAutocomplete textinputCity,
      @NonNull HeraTextInputAutocomplete textinputHouseNumber,
      @NonNull TextView textviewDescription, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.textinputAddress = textinputAddress;
    this.textinputCity = textinputCity;
    this.textinputHouseNumber = textinputHouseNumber;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. Attachment happens below, so
    // the binding always wraps the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_registration_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported below.
    int id;
    // buttonNext is checked first and textviewTitle last. With only textinputCity missing, id
    // holds R.id.textinputCity when the break fires, and the message reports that name.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.textinputAddress;
      HeraTextInputAutocomplete textinputAddress = ViewBindings.findChildViewById(rootView, id);
      if (textinputAddress == null) {
        break missingId;
      }

      id = R.id.textinputCity;
      HeraTextInputAutocomplete textinputCity = ViewBindings.findChildViewById(rootView, id);
      if (textinputCity == null) {
        break missingId;
      }

      id = R.id.textinputHouseNumber;
      HeraTextInputAutocomplete textinputHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (textinputHouseNumber == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null, which keeps the @NonNull contract on
      // each field.
      return new FragmentRegistrationAddressBinding((ConstraintLayout) rootView, buttonNext,
          textinputAddress, textinputCity, textinputHouseNumber, textviewDescription, textviewTitle);
    }
    // The resources come from the root view, so the ID's name is resolved against the same
    // resources the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
