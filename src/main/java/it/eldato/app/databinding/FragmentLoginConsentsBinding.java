/*
 * Collects the consent screen's views for a fragment: the back and continue buttons plus the
 * general-conditions and privacy checkboxes. inflate creates R.layout.fragment_login_consents and
 * forwards to bind, the only route to the private constructor. bind looks up all four ids under
 * the root and throws a NullPointerException naming the first one absent, so callers never get a
 * binding with a null field.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.checkbox.HeraCheckbox;

/**
 * Typed handles to the views of fragment_login_consents: the two mandatory consent checkboxes and the two buttons.
 */
public final class FragmentLoginConsentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonContinue;

  /**
   * Held as HeraCheckbox; bind's assignment fails with ClassCastException if the view at this id
   * in the layout is of an unrelated type.
   */
  @NonNull
  public final HeraCheckbox checkboxGeneralConditionUse;

  @NonNull
  public final HeraCheckbox checkboxPrivacy;

  private FragmentLoginConsentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBack, @NonNull Button buttonContinue,
      @NonNull HeraCheckbox checkboxGeneralConditionUse, @NonNull HeraCheckbox checkboxPrivacy) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonContinue = buttonContinue;
    this.checkboxGeneralConditionUse = checkboxGeneralConditionUse;
    this.checkboxPrivacy = checkboxPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_consents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginConsentsBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are looked up before checkboxes, so a layout missing both buttonContinue and
    // checkboxPrivacy reports buttonContinue.
    missingId: {
      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.checkboxGeneralConditionUse;
      HeraCheckbox checkboxGeneralConditionUse = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGeneralConditionUse == null) {
        break missingId;
      }

      // This is the last required lookup; once it succeeds, control falls through to the return
      // and skips the throw after this block.
      id = R.id.checkboxPrivacy;
      HeraCheckbox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      return new FragmentLoginConsentsBinding((ConstraintLayout) rootView, buttonBack,
          buttonContinue, checkboxGeneralConditionUse, checkboxPrivacy);
    }
    // getResourceName gives the package:type/entry form of the id, so the message identifies the
    // view by its layout id rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
