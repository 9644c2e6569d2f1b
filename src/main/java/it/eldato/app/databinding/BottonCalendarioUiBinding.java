/*
 * Holds typed references to the views of a calendar bottom sheet whose root is a ConstraintLayout.
 * These are two buttons, a HeraCalendarVerticalScrollMM, a guideline, an image view, a year picker
 * made of a TextInputLayout wrapping an AutoCompleteTextView, a title text view and a plain view.
 * inflate builds the layout and passes its root to bind. bind resolves each id in turn and throws
 * a NullPointerException that names the first id it cannot find.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import it.eldato.app.R;
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.HeraCalendarVerticalScrollMM;

public final class BottonCalendarioUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActionFirst;

  @NonNull
  public final Button buttonActionSecond;

  @NonNull
  public final HeraCalendarVerticalScrollMM calendar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final TextInputLayout layoutSpinnerYear;

  /**
   * The same object as rootView. bind assigns it from the root rather than looking it up, so main
   * and getRoot() are identical on every instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AutoCompleteTextView spinnerYear;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final View view2;

  /**
   * Private; only bind creates instances, after every required view has been found.
   */
  private BottonCalendarioUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonActionFirst, @NonNull Button buttonActionSecond,
      @NonNull HeraCalendarVerticalScrollMM calendar, @NonNull Guideline guideline,
      @NonNull ImageView imageViewHandleBar, @NonNull TextInputLayout layoutSpinnerYear,
      @NonNull ConstraintLayout main, @NonNull AutoCompleteTextView spinnerYear,
      @NonNull TextView textviewTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.buttonActionFirst = buttonActionFirst;
    this.buttonActionSecond = buttonActionSecond;
    this.calendar = calendar;
    this.guideline = guideline;
    this.imageViewHandleBar = imageViewHandleBar;
    this.layoutSpinnerYear = layoutSpinnerYear;
    this.main = main;
    this.spinnerYear = spinnerYear;
    this.textviewTitle = textviewTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottonCalendarioUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottonCalendarioUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters but is not attached during inflation, so root is the
    // layout's own ConstraintLayout; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.botton_calendario_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottonCalendarioUiBinding bind(@NonNull View rootView) {
    // id tracks the last id tried. After a break it is the one that was missing, and it is used
    // for the error message.
    int id;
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

      id = R.id.calendar;
      HeraCalendarVerticalScrollMM calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      // The resource ids for the year picker are layout_spinner_year and spinner_year, with
      // underscores, while the fields are camel case; the ids must match the layout.
      id = R.id.layout_spinner_year;
      TextInputLayout layoutSpinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerYear == null) {
        break missingId;
      }

      // There is no lookup here, because the root itself is cast. So main can never cause the
      // missing-id error, and a root that is not a ConstraintLayout throws ClassCastException
      // instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spinner_year;
      AutoCompleteTextView spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new BottonCalendarioUiBinding((ConstraintLayout) rootView, buttonActionFirst,
          buttonActionSecond, calendar, guideline, imageViewHandleBar, layoutSpinnerYear, main,
          spinnerYear, textviewTitle, view2);
    }
    // Example: if all lookups up to textviewTitle succeed but view2 is absent, id is R.id.view2,
    // and its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
