/*
 * Binds the business registration form layout: a LinearLayout root holding four HeraTextInput
 * children, exposed as final fields. inflate builds the tree and passes it to bind. bind resolves
 * the four inputs in field order and throws on the first one missing, so a binding never carries a
 * null input.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class ViewRegistrationAnagraphicBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeraTextInput textinputFirstName;

  @NonNull
  public final HeraTextInput textinputFiscalCode;

  @NonNull
  public final HeraTextInput textinputLastName;

  /**
   * Only this form variant has the VAT number input; the residential binding stops at three
   * fields.
   */
  @NonNull
  public final HeraTextInput textinputVatNumber;

  private ViewRegistrationAnagraphicBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull HeraTextInput textinputFirstName, @NonNull HeraTextInput textinputFiscalCode,
      @NonNull HeraTextInput textinputLastName, @NonNull HeraTextInput textinputVatNumber) {
    this.rootView = rootView;
    this.textinputFirstName = textinputFirstName;
    this.textinputFiscalCode = textinputFiscalCode;
    this.textinputLastName = textinputLastName;
    this.textinputVatNumber = textinputVatNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationAnagraphicBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationAnagraphicBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the call returns the layout root, then added by hand when
    // requested. With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_registration_anagraphic_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationAnagraphicBusinessBinding bind(@NonNull View rootView) {
    int id;
    // For example, if textinputLastName is absent, the first two lookups pass, id becomes
    // R.id.textinputLastName, the break skips the VAT lookup, and the message names
    // textinputLastName.
    missingId: {
      id = R.id.textinputFirstName;
      HeraTextInput textinputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textinputFirstName == null) {
        break missingId;
      }

      id = R.id.textinputFiscalCode;
      HeraTextInput textinputFiscalCode = ViewBindings.findChildViewById(rootView, id);
      if (textinputFiscalCode == null) {
        break missingId;
      }

      id = R.id.textinputLastName;
      HeraTextInput textinputLastName = ViewBindings.findChildViewById(rootView, id);
      if (textinputLastName == null) {
        break missingId;
      }

      id = R.id.textinputVatNumber;
      HeraTextInput textinputVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (textinputVatNumber == null) {
        break missingId;
      }

      // Reached only when all four inputs are non-null; the root cast requires a LinearLayout.
      return new ViewRegistrationAnagraphicBusinessBinding((LinearLayout) rootView,
          textinputFirstName, textinputFiscalCode, textinputLastName, textinputVatNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
