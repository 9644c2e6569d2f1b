/*
 * Binds the hera_bottomsheet_period_choose layout. Its ConstraintLayout root holds two action
 * buttons, a back button, a handle bar, a title and a period row with start and end
 * HeraTextInputDropdown inputs. inflate builds the tree and passes it to bind, which fetches each
 * child by ID in a fixed order and throws on the first one absent. The constructor then stores
 * them in public final fields. The main field is the root itself, so main and getRoot return the
 * same ConstraintLayout object.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown;

public final class HeraBottomsheetPeriodChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActionFirst;

  @NonNull
  public final Button buttonActionSecond;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final LinearLayout layoutPeriod;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final HeraTextInputDropdown textInputPeriodEnd;

  @NonNull
  public final HeraTextInputDropdown textInputPeriodStart;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Reached only from bind, which passes the same object as both rootView and main.
   */
  private HeraBottomsheetPeriodChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonActionFirst, @NonNull Button buttonActionSecond,
      @NonNull ImageButton buttonBack, @NonNull ImageView imageViewHandleBar,
      @NonNull LinearLayout layoutPeriod, @NonNull ConstraintLayout main,
      @NonNull HeraTextInputDropdown textInputPeriodEnd,
      @NonNull HeraTextInputDropdown textInputPeriodStart, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonActionFirst = buttonActionFirst;
    this.buttonActionSecond = buttonActionSecond;
    this.buttonBack = buttonBack;
    this.imageViewHandleBar = imageViewHandleBar;
    this.layoutPeriod = layoutPeriod;
    this.main = main;
    this.textInputPeriodEnd = textInputPeriodEnd;
    this.textInputPeriodStart = textInputPeriodStart;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetPeriodChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a tree that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetPeriodChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root. Attachment is left
    // to the check below, so the false here keeps the inflater from adding it twice.
    View root = inflater.inflate(R.layout.hera_bottomsheet_period_choose, parent, false);
    if (attachToParent) {
      // Adds the root with the layout params it was inflated with. A null parent here throws when
      // addView is called.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBottomsheetPeriodChooseBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still set to that view's ID, which is then
    // reported below. Reaching the return means all eight lookups found a view.
    missingId: {
      id = R.id.buttonActionFirst;
      Button buttonActionFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionFirst == null) {
        break missingId;
      }

      id = R.id.buttonActionSecond;
      Button buttonActionSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionSecond == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.layoutPeriod;
      LinearLayout layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }

      // The root is bound as main with no lookup and without changing id, so it can never trigger
      // the missing-view error. The cast throws ClassCastException if the root is some other view
      // type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textInputPeriodEnd;
      // findChildViewById is generic, so the result is cast to HeraTextInputDropdown at this
      // assignment. A view with this ID but of another class throws ClassCastException here rather
      // than being reported as missing.
      HeraTextInputDropdown textInputPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (textInputPeriodEnd == null) {
        break missingId;
      }

      id = R.id.textInputPeriodStart;
      HeraTextInputDropdown textInputPeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (textInputPeriodStart == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraBottomsheetPeriodChooseBinding((ConstraintLayout) rootView, buttonActionFirst,
          buttonActionSecond, buttonBack, imageViewHandleBar, layoutPeriod, main,
          textInputPeriodEnd, textInputPeriodStart, textViewTitle);
    }
    // For example, if only textInputPeriodStart is absent, id was last set to
    // R.id.textInputPeriodStart, and the message ends in id/textInputPeriodStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
