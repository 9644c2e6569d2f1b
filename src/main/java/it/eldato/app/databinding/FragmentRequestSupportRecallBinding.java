/*
 * Binds the views of the fragment_request_support_recall layout, under a ConstraintLayout root, to
 * public final fields for a screen that collects a phone number and sends a request. Either
 * inflate overload inflates the layout and passes the root to bind; bind can also be called on a
 * root inflated elsewhere. bind looks the views up in field order and builds the binding only if
 * all are present. The first absent view aborts with a NullPointerException naming its id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class FragmentRequestSupportRecallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonSendRequest;

  @NonNull
  public final HeraTextInput inputOtherPhone;

  /**
   * Found by id beneath the root, so it is a different object from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RadioGroup radioGroupPhoneNumbers;

  @NonNull
  public final TextView textViewContactMethod;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewPrivacy;

  /**
   * Private; bind is its only caller and has already checked that each argument is non-null.
   */
  private FragmentRequestSupportRecallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button buttonSendRequest,
      @NonNull HeraTextInput inputOtherPhone, @NonNull ConstraintLayout layoutMain,
      @NonNull RadioGroup radioGroupPhoneNumbers, @NonNull TextView textViewContactMethod,
      @NonNull TextView textViewPhoneNumber, @NonNull TextView textViewPrivacy) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonSendRequest = buttonSendRequest;
    this.inputOtherPhone = inputOtherPhone;
    this.layoutMain = layoutMain;
    this.radioGroupPhoneNumbers = radioGroupPhoneNumbers;
    this.textViewContactMethod = textViewContactMethod;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewPrivacy = textViewPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestSupportRecallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestSupportRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the root is added to it below only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_request_support_recall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestSupportRecallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break carries the failing id out of the block. If
    // barrier, buttonSendRequest and inputOtherPhone are found but layoutMain is not, id equals
    // R.id.layoutMain at the break. The radio group and the three text views are then never
    // searched, and the message names layoutMain.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonSendRequest;
      Button buttonSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRequest == null) {
        break missingId;
      }

      id = R.id.inputOtherPhone;
      HeraTextInput inputOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherPhone == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.radioGroupPhoneNumbers;
      RadioGroup radioGroupPhoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPhoneNumbers == null) {
        break missingId;
      }

      id = R.id.textViewContactMethod;
      TextView textViewContactMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactMethod == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewPrivacy;
      TextView textViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacy == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type would throw
      // ClassCastException here.
      return new FragmentRequestSupportRecallBinding((ConstraintLayout) rootView, barrier,
          buttonSendRequest, inputOtherPhone, layoutMain, radioGroupPhoneNumbers,
          textViewContactMethod, textViewPhoneNumber, textViewPrivacy);
    }
    // Runs only after a break; the id's resource name makes the message point at the exact view
    // missing from the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
