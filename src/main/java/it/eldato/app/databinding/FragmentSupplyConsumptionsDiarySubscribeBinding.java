/*
 * Holds typed references to the views of R.layout.fragment_supply_consumptions_diary_subscribe so
 * callers reach them without their own id lookups. An instance comes from inflate, which builds
 * that layout and passes the new root to bind, or from bind called directly on a view tree that
 * already exists. bind resolves all seventeen public views by id before the private constructor
 * runs, so a returned instance never has a null field. The fields are final and are set once, in
 * the constructor.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown;

public final class FragmentSupplyConsumptionsDiarySubscribeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the exact view handed to bind, cast to
   * ConstraintLayout, so the layout's top-level element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActivate;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonEmailHelp;

  @NonNull
  public final LinearLayout containerIconAndTitle;

  @NonNull
  public final LinearLayout containerTextInput;

  @NonNull
  public final ImageView imageViewSupplyType;

  @NonNull
  public final TextView isHouseOwnerError;

  @NonNull
  public final RadioGroup radioButtonGroup;

  @NonNull
  public final MaterialRadioButton radioButtonIsHouseOwner;

  @NonNull
  public final MaterialRadioButton radioButtonIsNotHouseOwner;

  @NonNull
  public final HeraTextInput textinputEmail;

  @NonNull
  public final HeraTextInput textinputHouseArea;

  @NonNull
  public final HeraTextInputDropdown textinputHouseTypology;

  @NonNull
  public final HeraTextInput textinputPeopleNumber;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewInsertPassword;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null; the constructor itself only stores the references.
   */
  private FragmentSupplyConsumptionsDiarySubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonActivate, @NonNull Button buttonCancel, @NonNull Button buttonEmailHelp,
      @NonNull LinearLayout containerIconAndTitle, @NonNull LinearLayout containerTextInput,
      @NonNull ImageView imageViewSupplyType, @NonNull TextView isHouseOwnerError,
      @NonNull RadioGroup radioButtonGroup, @NonNull MaterialRadioButton radioButtonIsHouseOwner,
      @NonNull MaterialRadioButton radioButtonIsNotHouseOwner,
      @NonNull HeraTextInput textinputEmail, @NonNull HeraTextInput textinputHouseArea,
      @NonNull HeraTextInputDropdown textinputHouseTypology,
      @NonNull HeraTextInput textinputPeopleNumber, @NonNull TextView textviewDescription,
      @NonNull TextView textviewInsertPassword, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonActivate = buttonActivate;
    this.buttonCancel = buttonCancel;
    this.buttonEmailHelp = buttonEmailHelp;
    this.containerIconAndTitle = containerIconAndTitle;
    this.containerTextInput = containerTextInput;
    this.imageViewSupplyType = imageViewSupplyType;
    this.isHouseOwnerError = isHouseOwnerError;
    this.radioButtonGroup = radioButtonGroup;
    this.radioButtonIsHouseOwner = radioButtonIsHouseOwner;
    this.radioButtonIsNotHouseOwner = radioButtonIsNotHouseOwner;
    this.textinputEmail = textinputEmail;
    this.textinputHouseArea = textinputHouseArea;
    this.textinputHouseTypology = textinputHouseTypology;
    this.textinputPeopleNumber = textinputPeopleNumber;
    this.textviewDescription = textviewDescription;
    this.textviewInsertPassword = textviewInsertPassword;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout params
   * from and nothing is attached; the caller must place getRoot() in a view hierarchy itself.
   */
  @NonNull
  public static FragmentSupplyConsumptionsDiarySubscribeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyConsumptionsDiarySubscribeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater create layout params that suit it, while doing the add separately keeps
    // the inflated view, rather than parent, as the value returned and bound.
    View root = inflater.inflate(R.layout.fragment_supply_consumptions_diary_subscribe, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing the exception is thrown with root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyConsumptionsDiarySubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this labeled block with break, skipping the return, and control
    // falls to the error path after it with id still holding the id that was just searched for.
    missingId: {
      // Lookups run in field order and stop at the first miss: if buttonCancel and textviewTitle
      // were both absent, only buttonCancel would be reported.
      id = R.id.buttonActivate;
      // findChildViewById returns null rather than throwing when no view below rootView has this
      // id; a view that has the id but is not a Button fails with ClassCastException on this
      // assignment instead of reaching the message below.
      Button buttonActivate = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivate == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonEmailHelp;
      Button buttonEmailHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmailHelp == null) {
        break missingId;
      }

      id = R.id.containerIconAndTitle;
      LinearLayout containerIconAndTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerIconAndTitle == null) {
        break missingId;
      }

      id = R.id.containerTextInput;
      LinearLayout containerTextInput = ViewBindings.findChildViewById(rootView, id);
      if (containerTextInput == null) {
        break missingId;
      }

      id = R.id.imageViewSupplyType;
      ImageView imageViewSupplyType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSupplyType == null) {
        break missingId;
      }

      id = R.id.isHouseOwnerError;
      TextView isHouseOwnerError = ViewBindings.findChildViewById(rootView, id);
      if (isHouseOwnerError == null) {
        break missingId;
      }

      id = R.id.radioButtonGroup;
      RadioGroup radioButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGroup == null) {
        break missingId;
      }

      id = R.id.radioButtonIsHouseOwner;
      MaterialRadioButton radioButtonIsHouseOwner = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonIsHouseOwner == null) {
        break missingId;
      }

      id = R.id.radioButtonIsNotHouseOwner;
      MaterialRadioButton radioButtonIsNotHouseOwner = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonIsNotHouseOwner == null) {
        break missingId;
      }

      id = R.id.textinputEmail;
      HeraTextInput textinputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textinputEmail == null) {
        break missingId;
      }

      id = R.id.textinputHouseArea;
      HeraTextInput textinputHouseArea = ViewBindings.findChildViewById(rootView, id);
      if (textinputHouseArea == null) {
        break missingId;
      }

      id = R.id.textinputHouseTypology;
      HeraTextInputDropdown textinputHouseTypology = ViewBindings.findChildViewById(rootView, id);
      if (textinputHouseTypology == null) {
        break missingId;
      }

      id = R.id.textinputPeopleNumber;
      HeraTextInput textinputPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (textinputPeopleNumber == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textviewInsertPassword;
      TextView textviewInsertPassword = ViewBindings.findChildViewById(rootView, id);
      if (textviewInsertPassword == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new FragmentSupplyConsumptionsDiarySubscribeBinding((ConstraintLayout) rootView,
          buttonActivate, buttonCancel, buttonEmailHelp, containerIconAndTitle, containerTextInput,
          imageViewSupplyType, isHouseOwnerError, radioButtonGroup, radioButtonIsHouseOwner,
          radioButtonIsNotHouseOwner, textinputEmail, textinputHouseArea, textinputHouseTypology,
          textinputPeopleNumber, textviewDescription, textviewInsertPassword, textviewTitle);
    }
    // getResourceName turns the numeric id into its name, of the form package:id/entry, so a
    // missing buttonEmailHelp yields a message ending in id/buttonEmailHelp.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks one of these views fails at bind time rather
    // than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
