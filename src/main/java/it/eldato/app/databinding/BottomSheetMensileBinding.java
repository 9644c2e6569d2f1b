/*
 * Inflates or wraps the bottom_sheet_mensile layout and exposes its two action buttons, the
 * year-month selector, the handle button and the title as public final fields. bind looks up each
 * child by id in a fixed order. It then builds the binding through the private constructor or
 * throws, naming the first id it could not find. The main field is not looked up: it is the root
 * view itself, so main and getRoot return the same object.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.selector.dateRangeSelector.HeraYearMonthSelector;

public final class BottomSheetMensileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActionFirst;

  @NonNull
  public final Button buttonActionSecond;

  @NonNull
  public final HeraYearMonthSelector hearYearMonthSelector;

  @NonNull
  public final ImageButton imageViewHandleBar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textviewTitle;

  private BottomSheetMensileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonActionFirst, @NonNull Button buttonActionSecond,
      @NonNull HeraYearMonthSelector hearYearMonthSelector,
      @NonNull ImageButton imageViewHandleBar, @NonNull ConstraintLayout main,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonActionFirst = buttonActionFirst;
    this.buttonActionSecond = buttonActionSecond;
    this.hearYearMonthSelector = hearYearMonthSelector;
    this.imageViewHandleBar = imageViewHandleBar;
    this.main = main;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMensileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and its XML layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMensileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the return value is always the inflated root.
    // Passing attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.bottom_sheet_mensile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMensileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks here with id naming the missing view. The checks run in order, so
    // a missing buttonActionFirst is reported even if later views are missing too.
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

      id = R.id.hearYearMonthSelector;
      HeraYearMonthSelector hearYearMonthSelector = ViewBindings.findChildViewById(rootView, id);
      if (hearYearMonthSelector == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageButton imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be missing and does not change
      // id. The cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new BottomSheetMensileBinding((ConstraintLayout) rootView, buttonActionFirst,
          buttonActionSecond, hearYearMonthSelector, imageViewHandleBar, main, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
