/*
 * Binds the refund account data form layout. It holds two radio buttons in a radio group, a
 * request button, four HeraTextInput fields inside a LinearLayout container, and a description and
 * a title text view. inflate builds the view tree and passes it to bind. bind resolves each child
 * by id in a fixed order and throws, naming the first id it could not find. Unlike the other
 * children, layoutExpandableAccountData is never looked up. bind uses the root itself for it, so
 * that field and getRoot return the same ConstraintLayout.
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

public final class ViewCardBillRequestRefundAccountDataBinding implements ViewBinding {
  /**
   * This is the same object as layoutExpandableAccountData, because bind assigns the cast root to
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton buttonNo;

  @NonNull
  public final Button buttonRequest;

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
   * Not a separate child view: bind sets it from the root. Anything done to it, such as changing
   * visibility or padding, applies to the whole bound layout.
   */
  @NonNull
  public final ConstraintLayout layoutExpandableAccountData;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so instances come only from bind, after all eleven lookups have succeeded.
   */
  private ViewCardBillRequestRefundAccountDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton buttonNo, @NonNull Button buttonRequest,
      @NonNull RadioButton buttonYes, @NonNull HeraTextInput inputFirstname,
      @NonNull HeraTextInput inputFiscalCode, @NonNull HeraTextInput inputIban,
      @NonNull HeraTextInput inputLastname, @NonNull LinearLayout inputsContainer,
      @NonNull ConstraintLayout layoutExpandableAccountData, @NonNull RadioGroup radioGroup,
      @NonNull TextView textviewDescription, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonRequest = buttonRequest;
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
  public static ViewCardBillRequestRefundAccountDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardBillRequestRefundAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate the root's layout params. Attachment is left to the
    // check below, so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_card_bill_request_refund_account_data, parent, false);
    // If this flag is true, the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardBillRequestRefundAccountDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Eleven ids are checked in this block. id keeps the last one tried, so after a break the
    // message names the view that was missing. If several views are absent, the earliest in this
    // order is reported.
    missingId: {
      id = R.id.buttonNo;
      RadioButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonRequest;
      Button buttonRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequest == null) {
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

      // No lookup happens here and id is left unchanged, because the root view itself fills this
      // role. A root that is not a ConstraintLayout makes this cast throw ClassCastException
      // before radioGroup is searched. For the same reason, a missing view can never be reported
      // under this name.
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

      // Passes the same cast root twice: once as rootView and once as layoutExpandableAccountData.
      return new ViewCardBillRequestRefundAccountDataBinding((ConstraintLayout) rootView, buttonNo,
          buttonRequest, buttonYes, inputFirstname, inputFiscalCode, inputIban, inputLastname,
          inputsContainer, layoutExpandableAccountData, radioGroup, textviewDescription,
          textviewTitle);
    }
    // Converts the id back to its package:type/entry resource name, so the message shows, for
    // example, id/inputIban instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
