/*
 * Binds the residential registration form: a LinearLayout root with three HeraTextInput children
 * for first name, fiscal code and last name. It uses the same field names and IDs as the business
 * form binding, minus the VAT input. The two classes share no type beyond ViewBinding, so common
 * fields can be matched only by name.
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

public final class ViewRegistrationAnagraphicResidentialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeraTextInput textinputFirstName;

  @NonNull
  public final HeraTextInput textinputFiscalCode;

  @NonNull
  public final HeraTextInput textinputLastName;

  private ViewRegistrationAnagraphicResidentialBinding(@NonNull LinearLayout rootView,
      @NonNull HeraTextInput textinputFirstName, @NonNull HeraTextInput textinputFiscalCode,
      @NonNull HeraTextInput textinputLastName) {
    this.rootView = rootView;
    this.textinputFirstName = textinputFirstName;
    this.textinputFiscalCode = textinputFiscalCode;
    this.textinputLastName = textinputLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationAnagraphicResidentialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationAnagraphicResidentialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates a different layout resource from the business form; bind then needs
    // textinputFirstName, textinputFiscalCode and textinputLastName to exist in it.
    View root = inflater.inflate(R.layout.view_registration_anagraphic_residential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationAnagraphicResidentialBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a forward jump: any null lookup breaks out with id still holding
    // that ID. The code after the block turns that ID into a resource name for the exception.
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

      return new ViewRegistrationAnagraphicResidentialBinding((LinearLayout) rootView,
          textinputFirstName, textinputFiscalCode, textinputLastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
