/*
 * Binds the paper bill address edit form under a ConstraintLayout root. It holds first and last
 * name inputs, autocomplete inputs for city, street and house number, a description, and cancel,
 * delete and save buttons, with a scrolling area. inflate creates the view tree from its layout
 * resource, and bind resolves all ten children by id. bind either returns them together or throws
 * a NullPointerException naming the first id it could not find. Once built, every field is
 * non-null and fixed, so callers can set up listeners on them without null checks.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;
import it.eldato.app.uikit.components.textinput.HeraTextInputAutocomplete;

public final class FragmentBillDeliveryMethodPaperAddressEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * An autocomplete input, like the street and house number fields, while the two name fields use
   * the plain text input type.
   */
  @NonNull
  public final HeraTextInputAutocomplete textInputCity;

  @NonNull
  public final HeraTextInput textInputFirstname;

  @NonNull
  public final HeraTextInputAutocomplete textInputHouseNumber;

  @NonNull
  public final HeraTextInput textInputLastname;

  @NonNull
  public final HeraTextInputAutocomplete textInputStreet;

  @NonNull
  public final TextView textViewDescription;

  private FragmentBillDeliveryMethodPaperAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonDelete,
      @NonNull MaterialButton buttonSave, @NonNull NestedScrollView nestedScrollView,
      @NonNull HeraTextInputAutocomplete textInputCity,
      @NonNull HeraTextInput textInputFirstname,
      @NonNull HeraTextInputAutocomplete textInputHouseNumber,
      @NonNull HeraTextInput textInputLastname,
      @NonNull HeraTextInputAutocomplete textInputStreet,
      @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.buttonSave = buttonSave;
    this.nestedScrollView = nestedScrollView;
    this.textInputCity = textInputCity;
    this.textInputFirstname = textInputFirstname;
    this.textInputHouseNumber = textInputHouseNumber;
    this.textInputLastname = textInputLastname;
    this.textInputStreet = textInputStreet;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillDeliveryMethodPaperAddressEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillDeliveryMethodPaperAddressEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; attachToParent true with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_bill_delivery_method_paper_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillDeliveryMethodPaperAddressEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each lookup must succeed in turn, and a break skips the constructor, carrying the current id
    // to the throw below. For example, if buttonSave and textInputStreet are both absent, the
    // message names buttonSave, since it is checked first.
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textInputCity;
      // findChildViewById takes its return type from this variable, so a view of another class
      // under this id fails with ClassCastException rather than with the missing-id message.
      HeraTextInputAutocomplete textInputCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputCity == null) {
        break missingId;
      }

      id = R.id.textInputFirstname;
      HeraTextInput textInputFirstname = ViewBindings.findChildViewById(rootView, id);
      if (textInputFirstname == null) {
        break missingId;
      }

      id = R.id.textInputHouseNumber;
      HeraTextInputAutocomplete textInputHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputHouseNumber == null) {
        break missingId;
      }

      id = R.id.textInputLastname;
      HeraTextInput textInputLastname = ViewBindings.findChildViewById(rootView, id);
      if (textInputLastname == null) {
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

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentBillDeliveryMethodPaperAddressEditBinding((ConstraintLayout) rootView,
          buttonCancel, buttonDelete, buttonSave, nestedScrollView, textInputCity,
          textInputFirstname, textInputHouseNumber, textInputLastname, textInputStreet,
          textViewDescription);
    }
    // Converts the numeric id of the failed lookup into its resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
