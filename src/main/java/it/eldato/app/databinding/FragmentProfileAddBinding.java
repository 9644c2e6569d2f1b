/*
 * Binds the add-profile form layout: cancel, help and done buttons, a message card, a checkbox,
 * two text inputs, a description and the scroll container. inflate loads the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the nine children in
 * order. It either returns an instance holding all of them or throws for the first missing id, so
 * a caller never sees a partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;
import it.eldato.app.uikit.components.checkbox.HeraCheckbox;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class FragmentProfileAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCodeHelp;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final HeraMessageCard cardMessage;

  @NonNull
  public final HeraCheckbox checkboxRequisites;

  /**
   * Looked up as a child by id, so it is a separate view from rootView, which is a
   * ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HeraTextInput textinputClientCode;

  @NonNull
  public final HeraTextInput textinputContractCode;

  @NonNull
  public final TextView textviewDescription;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the life
   * of the instance.
   */
  private FragmentProfileAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCodeHelp, @NonNull Button buttonDone,
      @NonNull HeraMessageCard cardMessage, @NonNull HeraCheckbox checkboxRequisites,
      @NonNull NestedScrollView scrollView, @NonNull HeraTextInput textinputClientCode,
      @NonNull HeraTextInput textinputContractCode, @NonNull TextView textviewDescription) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCodeHelp = buttonCodeHelp;
    this.buttonDone = buttonDone;
    this.cardMessage = cardMessage;
    this.checkboxRequisites = checkboxRequisites;
    this.scrollView = scrollView;
    this.textinputClientCode = textinputClientCode;
    this.textinputContractCode = textinputContractCode;
    this.textviewDescription = textviewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The returned root has no parent yet, and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. The attachToParent flag is
    // honored by the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label gives all nine lookups one failure exit. id always holds the id just tried, so the
    // exception names the first view that is missing, not the last.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCodeHelp;
      Button buttonCodeHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonCodeHelp == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      HeraMessageCard cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.checkboxRequisites;
      HeraCheckbox checkboxRequisites = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRequisites == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textinputClientCode;
      // Both text inputs have the same class and are told apart only by id. Swapping the two ids
      // in the layout would swap the fields without any error.
      HeraTextInput textinputClientCode = ViewBindings.findChildViewById(rootView, id);
      if (textinputClientCode == null) {
        break missingId;
      }

      id = R.id.textinputContractCode;
      HeraTextInput textinputContractCode = ViewBindings.findChildViewById(rootView, id);
      if (textinputContractCode == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      // The rootView cast is deferred until all children are found. A root of any other class
      // fails here with ClassCastException.
      return new FragmentProfileAddBinding((ConstraintLayout) rootView, buttonCancel, buttonCodeHelp,
          buttonDone, cardMessage, checkboxRequisites, scrollView, textinputClientCode,
          textinputContractCode, textviewDescription);
    }
    // Converts the numeric id that failed into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
