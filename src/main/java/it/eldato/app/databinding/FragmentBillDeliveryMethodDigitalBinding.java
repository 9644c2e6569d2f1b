/*
 * Binds the digital bill delivery form under a ConstraintLayout root: a description, a radio group
 * with radioButtonEmail and radioButtonPec choices, an email input and its confirmation input, a
 * scrolling area, and cancel and proceed buttons. inflate builds the tree from the layout resource
 * and passes its root to bind. bind looks up all nine child views in a fixed order and returns
 * them in one instance, or throws naming the first id not found. The fields are public and final,
 * so callers reach each view directly, and none can be reassigned after binding.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class FragmentBillDeliveryMethodDigitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonProceed;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialRadioButton radioButtonEmail;

  @NonNull
  public final RadioGroup radioButtonGroup;

  @NonNull
  public final MaterialRadioButton radioButtonPec;

  @NonNull
  public final HeraTextInput textInputEmail;

  @NonNull
  public final TextView textViewDescription;

  /**
   * Spelled with a lowercase i, unlike textInputEmail, and it matches
   * R.id.textinputEmailConfirmation used in bind, so renaming the layout id without this code
   * stops the build.
   */
  @NonNull
  public final HeraTextInput textinputEmailConfirmation;

  private FragmentBillDeliveryMethodDigitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonProceed,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialRadioButton radioButtonEmail, @NonNull RadioGroup radioButtonGroup,
      @NonNull MaterialRadioButton radioButtonPec, @NonNull HeraTextInput textInputEmail,
      @NonNull TextView textViewDescription,
      @NonNull HeraTextInput textinputEmailConfirmation) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonProceed = buttonProceed;
    this.nestedScrollView = nestedScrollView;
    this.radioButtonEmail = radioButtonEmail;
    this.radioButtonGroup = radioButtonGroup;
    this.radioButtonPec = radioButtonPec;
    this.textInputEmail = textInputEmail;
    this.textViewDescription = textViewDescription;
    this.textinputEmailConfirmation = textinputEmailConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillDeliveryMethodDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillDeliveryMethodDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView runs only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_bill_delivery_method_digital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillDeliveryMethodDigitalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The lookups run in the order below, so when several views are absent, the message names
    // whichever comes first; for example, with both buttonProceed and radioButtonPec missing, the
    // block breaks at buttonProceed.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonProceed;
      MaterialButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radioButtonEmail;
      MaterialRadioButton radioButtonEmail = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEmail == null) {
        break missingId;
      }

      id = R.id.radioButtonGroup;
      // The group and both radio buttons are looked up separately under the root, so bind only
      // needs each id to exist somewhere in the tree, not in any nesting.
      RadioGroup radioButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGroup == null) {
        break missingId;
      }

      id = R.id.radioButtonPec;
      MaterialRadioButton radioButtonPec = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPec == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      HeraTextInput textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textinputEmailConfirmation;
      HeraTextInput textinputEmailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textinputEmailConfirmation == null) {
        break missingId;
      }

      // Nine successful lookups lead here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentBillDeliveryMethodDigitalBinding((ConstraintLayout) rootView, buttonCancel,
          buttonProceed, nestedScrollView, radioButtonEmail, radioButtonGroup, radioButtonPec,
          textInputEmail, textViewDescription, textinputEmailConfirmation);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
