/*
 * Gives typed access to the views of the address editing layout: a save button, a scroll container
 * and three autocomplete inputs for street, house number and city. inflate builds the layout and
 * hands it to bind, which finds the five children in a fixed order and only then constructs the
 * binding. A missing child stops it with an exception naming that child.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInputAutocomplete;

public final class FragmentProfileDetailEditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HeraTextInputAutocomplete textInputCity;

  @NonNull
  public final HeraTextInputAutocomplete textInputHouseNumber;

  @NonNull
  public final HeraTextInputAutocomplete textInputStreet;

  private FragmentProfileDetailEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull NestedScrollView nestedScrollView,
      @NonNull HeraTextInputAutocomplete textInputCity,
      @NonNull HeraTextInputAutocomplete textInputHouseNumber,
      @NonNull HeraTextInputAutocomplete textInputStreet) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.nestedScrollView = nestedScrollView;
    this.textInputCity = textInputCity;
    this.textInputHouseNumber = textInputHouseNumber;
    this.textInputStreet = textInputStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but attachToRoot is false; attaching happens only
    // below, and only when asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_detail_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailEditAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, scroll view, city, house number, street, and each null
    // leaves the block with id still set to the view just sought. If both textInputCity and
    // textInputStreet are absent, the message names only textInputCity, since it is checked first.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textInputCity;
      HeraTextInputAutocomplete textInputCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputCity == null) {
        break missingId;
      }

      id = R.id.textInputHouseNumber;
      HeraTextInputAutocomplete textInputHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputHouseNumber == null) {
        break missingId;
      }

      id = R.id.textInputStreet;
      HeraTextInputAutocomplete textInputStreet = ViewBindings.findChildViewById(rootView, id);
      if (textInputStreet == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the cast fails with ClassCastException
      // otherwise.
      return new FragmentProfileDetailEditAddressBinding((ConstraintLayout) rootView, buttonSave,
          nestedScrollView, textInputCity, textInputHouseNumber, textInputStreet);
    }
    // getResourceName converts the id left over from the failed lookup into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
