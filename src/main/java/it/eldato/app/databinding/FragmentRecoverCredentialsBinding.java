/*
 * Holds direct references to the views of the recover-credentials layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_recover_credentials and passes its root to bind. An existing tree can also go
 * straight to bind. bind finds each of the nine required children by ID and hands them all to the
 * private constructor. The root must be a ConstraintLayout, because bind casts it. A missing child
 * ends binding with a NullPointerException naming the absent ID, instead of returning a partly
 * filled object.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to one
 * view tree. A new tree needs a new call to inflate or bind.
 */
public final class FragmentRecoverCredentialsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot so a fragment can hand it back as its
   * content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRecoverCredentials;

  @NonNull
  public final HeraMessageCard cardMessage;

  @NonNull
  public final RadioButton radioButtonEmail;

  @NonNull
  public final RadioButton radioButtonPassword;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewSelectionDescription;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final HeraTextInput textinputFiscalCodeOrVatNumber;

  /**
   * Private, so instances come only from bind, which has already checked that none of the child
   * arguments is null.
   */
  private FragmentRecoverCredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRecoverCredentials, @NonNull HeraMessageCard cardMessage,
      @NonNull RadioButton radioButtonEmail, @NonNull RadioButton radioButtonPassword,
      @NonNull RadioGroup radioGroup, @NonNull TextView textViewDescription,
      @NonNull TextView textViewSelectionDescription, @NonNull TextView textViewTitle,
      @NonNull HeraTextInput textinputFiscalCodeOrVatNumber) {
    this.rootView = rootView;
    this.buttonRecoverCredentials = buttonRecoverCredentials;
    this.cardMessage = cardMessage;
    this.radioButtonEmail = radioButtonEmail;
    this.radioButtonPassword = radioButtonPassword;
    this.radioGroup = radioGroup;
    this.textViewDescription = textViewDescription;
    this.textViewSelectionDescription = textViewSelectionDescription;
    this.textViewTitle = textViewTitle;
    this.textinputFiscalCodeOrVatNumber = textinputFiscalCodeOrVatNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoverCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so layout parameters declared on the
    // root in XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoverCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's XML layout parameters are built for that container, but always
    // with attach set to false. Attaching is done by hand below, so the value returned is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_recover_credentials, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, so callers that
      // attach must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoverCredentialsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported below.
    int id;
    // The checks run in the listed order, so when several views are absent only the first is
    // reported. For example, if radioButtonEmail and textViewTitle are both missing, the break
    // fires with id equal to R.id.radioButtonEmail.
    missingId: {
      id = R.id.buttonRecoverCredentials;
      Button buttonRecoverCredentials = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverCredentials == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      HeraMessageCard cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.radioButtonEmail;
      RadioButton radioButtonEmail = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEmail == null) {
        break missingId;
      }

      id = R.id.radioButtonPassword;
      RadioButton radioButtonPassword = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPassword == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewSelectionDescription;
      TextView textViewSelectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectionDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textinputFiscalCodeOrVatNumber;
      HeraTextInput textinputFiscalCodeOrVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (textinputFiscalCodeOrVatNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new FragmentRecoverCredentialsBinding((ConstraintLayout) rootView,
          buttonRecoverCredentials, cardMessage, radioButtonEmail, radioButtonPassword, radioGroup,
          textViewDescription, textViewSelectionDescription, textViewTitle,
          textinputFiscalCodeOrVatNumber);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the ID is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
