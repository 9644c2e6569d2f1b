/*
 * Binds the payment-mode layout under a ConstraintLayout root: a HeraRadioGroupList of choices, a
 * help image, title and description texts, and a continue button. inflate loads the layout and
 * forwards the root to bind. bind looks up five children by id in order, fills container from the
 * root itself, and throws naming the first id not found.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.radioButton.list.HeraRadioGroupList;

public final class ViewPaymentModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  /**
   * Not a separate child: bind sets it to the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageviewHelp;

  @NonNull
  public final HeraRadioGroupList radioGroup;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  private ViewPaymentModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull ConstraintLayout container,
      @NonNull ImageView imageviewHelp, @NonNull HeraRadioGroupList radioGroup,
      @NonNull TextView textviewDescription, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.container = container;
    this.imageviewHelp = imageviewHelp;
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
  public static ViewPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout. When attachToParent is true, parent must be
    // non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.view_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so id is left unchanged. Only the buttonContinue check
      // precedes it, and a root of another type fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageviewHelp;
      ImageView imageviewHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHelp == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The value is assigned to HeraRadioGroupList. A view with this id but of another class
      // throws ClassCastException instead of reaching the missing-id message.
      HeraRadioGroupList radioGroup = ViewBindings.findChildViewById(rootView, id);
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

      return new ViewPaymentModeBinding((ConstraintLayout) rootView, buttonContinue, container,
          imageviewHelp, radioGroup, textviewDescription, textviewTitle);
    }
    // For instance, a missing textviewDescription leaves id set to that resource and the message
    // names it; textviewTitle is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
