/*
 * Holds the address-edit screen's views for a fragment: three autocomplete inputs for city, street
 * and house number, a plain name input, a description text, and save, delete and cancel buttons.
 * inflate builds the layout and delegates to bind, which resolves all eight ids under the root
 * before constructing anything, so a returned binding never has a partly filled set of fields. A
 * missing id aborts the whole bind with a NullPointerException that names it.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;
import it.eldato.app.uikit.components.textinput.HeraTextInputAutocomplete;

/**
 * References to the views of R.layout.fragment_address_edit: the description, the address name,
 * the three autocompleted address inputs and the save, delete and cancel buttons.
 */
public final class FragmentAddressEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * City, street and house number use the autocomplete input type, while the name uses the plain
   * HeraTextInput; bind assigns each lookup to the matching type, so a widget class changed in the
   * layout surfaces as a ClassCastException at that assignment unless the type here changes too.
   */
  @NonNull
  public final HeraTextInputAutocomplete textInputCity;

  @NonNull
  public final HeraTextInputAutocomplete textInputHouseNumber;

  @NonNull
  public final HeraTextInput textInputName;

  @NonNull
  public final HeraTextInputAutocomplete textInputStreet;

  @NonNull
  public final TextView textViewDescription;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonDelete,
      @NonNull MaterialButton buttonSave, @NonNull HeraTextInputAutocomplete textInputCity,
      @NonNull HeraTextInputAutocomplete textInputHouseNumber, @NonNull HeraTextInput textInputName,
      @NonNull HeraTextInputAutocomplete textInputStreet, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.buttonSave = buttonSave;
    this.textInputCity = textInputCity;
    this.textInputHouseNumber = textInputHouseNumber;
    this.textInputName = textInputName;
    this.textInputStreet = textInputStreet;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater drops the root's own layout_ attributes, so a container the
   * root is added to later supplies default layout params instead.
   */
  @NonNull
  public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, buttons first and textViewDescription last; for example, a
    // layout lacking both buttonDelete and textInputStreet fails reporting buttonDelete.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      id = R.id.textInputName;
      HeraTextInput textInputName = ViewBindings.findChildViewById(rootView, id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.textInputStreet;
      HeraTextInputAutocomplete textInputStreet = ViewBindings.findChildViewById(rootView, id);
      if (textInputStreet == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      return new FragmentAddressEditBinding((ConstraintLayout) rootView, buttonCancel, buttonDelete,
          buttonSave, textInputCity, textInputHouseNumber, textInputName, textInputStreet,
          textViewDescription);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
