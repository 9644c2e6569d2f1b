/*
 * Binds the payment account-data form under a ConstraintLayout root. It holds yes/no radio buttons
 * inside a RadioGroup, HeraTextInput fields for first name, last name, fiscal code and IBAN inside
 * a LinearLayout container, a continue button, and title and description texts. inflate loads the
 * layout and passes its root to bind, which resolves each child in field order and throws on the
 * first missing one. The root is exposed twice, through getRoot and as
 * layoutExpandableAccountData.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class ViewPaymentAccountDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final RadioButton buttonNo;

  @NonNull
  public final RadioButton buttonYes;

  @NonNull
  public final HeraTextInput inputFirstname;

  @NonNull
  public final HeraTextInput inputFiscalCode;

  @NonNull
  public final HeraTextInput inputIban;

  @NonNull
  public final HeraTextInput inputLastname;

  @NonNull
  public final LinearLayout inputsContainer;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutExpandableAccountData;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  private ViewPaymentAccountDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull RadioButton buttonNo, @NonNull RadioButton buttonYes,
      @NonNull HeraTextInput inputFirstname, @NonNull HeraTextInput inputFiscalCode,
      @NonNull HeraTextInput inputIban, @NonNull HeraTextInput inputLastname,
      @NonNull LinearLayout inputsContainer,
      @NonNull ConstraintLayout layoutExpandableAccountData, @NonNull RadioGroup radioGroup,
      @NonNull TextView textviewDescription, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.inputFirstname = inputFirstname;
    this.inputFiscalCode = inputFiscalCode;
    this.inputIban = inputIban;
    this.inputLastname = inputLastname;
    this.inputsContainer = inputsContainer;
    this.layoutExpandableAccountData = layoutExpandableAccountData;
    this.radioGroup = radioGroup;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentAccountDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached form with no parent layout params; to show it, the caller adds getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so root stays the form's own root.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_payment_account_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentAccountDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve fields are filled here, eleven by lookup and one by cast. The first lookup returning
    // null breaks out with id still set to that view's id, so nothing after it is searched.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      // buttonNo and buttonYes are searched from the root like the rest, not through radioGroup,
      // which is only resolved later.
      RadioButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      RadioButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.inputFirstname;
      HeraTextInput inputFirstname = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstname == null) {
        break missingId;
      }

      id = R.id.inputFiscalCode;
      HeraTextInput inputFiscalCode = ViewBindings.findChildViewById(rootView, id);
      if (inputFiscalCode == null) {
        break missingId;
      }

      id = R.id.inputIban;
      HeraTextInput inputIban = ViewBindings.findChildViewById(rootView, id);
      if (inputIban == null) {
        break missingId;
      }

      id = R.id.inputLastname;
      HeraTextInput inputLastname = ViewBindings.findChildViewById(rootView, id);
      if (inputLastname == null) {
        break missingId;
      }

      id = R.id.inputsContainer;
      LinearLayout inputsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputsContainer == null) {
        break missingId;
      }

      // There is no lookup here, so id is not updated and this step cannot trigger the
      // missing-view path. A root that is not a ConstraintLayout throws ClassCastException here,
      // after the first eight lookups have already succeeded.
      ConstraintLayout layoutExpandableAccountData = (ConstraintLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      // rootView and layoutExpandableAccountData receive the same instance, so changes made
      // through either field affect one view.
      return new ViewPaymentAccountDataBinding((ConstraintLayout) rootView, buttonContinue,
          buttonNo, buttonYes, inputFirstname, inputFiscalCode, inputIban, inputLastname,
          inputsContainer, layoutExpandableAccountData, radioGroup, textviewDescription,
          textviewTitle);
    }
    // If, for example, inputIban is absent, id holds its id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
