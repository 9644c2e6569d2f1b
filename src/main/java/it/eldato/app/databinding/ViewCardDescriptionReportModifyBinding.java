/*
 * Binds the report-description edit card, which has a title, a description input and a
 * send-request button. bind looks for them beneath the root in the order button, field, title. It
 * builds the binding only when all three are present; otherwise it throws, naming the first
 * missing ID.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class ViewCardDescriptionReportModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSendRequest;

  @NonNull
  public final HeraTextInput textFieldDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; instances come only from bind, after all three views were found.
   */
  private ViewCardDescriptionReportModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSendRequest, @NonNull HeraTextInput textFieldDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSendRequest = buttonSendRequest;
    this.textFieldDescription = textFieldDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardDescriptionReportModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardDescriptionReportModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_description_report_modify, parent, false);
    // Attaching happens here, after inflation with attach set to false, and it needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardDescriptionReportModifyBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out with id holding its ID, so the code after the block names
    // exactly that view.
    missingId: {
      id = R.id.buttonSendRequest;
      Button buttonSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRequest == null) {
        break missingId;
      }

      id = R.id.textFieldDescription;
      HeraTextInput textFieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (textFieldDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewCardDescriptionReportModifyBinding((ConstraintLayout) rootView, buttonSendRequest,
          textFieldDescription, textViewTitle);
    }
    // The stored ID is turned into its resource name, which is placed in the message of the
    // NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
