/*
 * Gives typed access to the views of the calendar-selection bottom sheet: two action buttons, a
 * close button, a handle bar, title and selected-dates texts, a guideline, a plain view and the
 * HeraCalendarVerticalScroll calendar. inflate builds the tree from the layout resource, and bind
 * collects each view by id among the root's descendants. Every lookup is required. The first
 * lookup that fails aborts binding with a NullPointerException naming that id, so no partial
 * binding is returned.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.calendar.HeraCalendarVerticalScroll;

public final class HeraBottomsheetCalendarSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActionFirst;

  @NonNull
  public final Button buttonActionSecond;

  @NonNull
  public final HeraCalendarVerticalScroll calendar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final ImageView imageViewHandleBar;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so it
   * is the root container itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textviewSelectedDates;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Typed only as View, so any widget class under the view2 id satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private HeraBottomsheetCalendarSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonActionFirst, @NonNull Button buttonActionSecond,
      @NonNull HeraCalendarVerticalScroll calendar, @NonNull Guideline guideline,
      @NonNull ImageButton imageButtonClose, @NonNull ImageView imageViewHandleBar,
      @NonNull ConstraintLayout main, @NonNull TextView textviewSelectedDates,
      @NonNull TextView textviewTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.buttonActionFirst = buttonActionFirst;
    this.buttonActionSecond = buttonActionSecond;
    this.calendar = calendar;
    this.guideline = guideline;
    this.imageButtonClose = imageButtonClose;
    this.imageViewHandleBar = imageViewHandleBar;
    this.main = main;
    this.textviewSelectedDates = textviewSelectedDates;
    this.textviewTitle = textviewTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetCalendarSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller attaches getRoot()
    // where it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetCalendarSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still takes layout params from a non-null parent but returns the layout
    // root itself, which bind needs. Attaching is done by addView below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hera_bottomsheet_calendar_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBottomsheetCalendarSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, where id still holds the
    // view that was not found. The first absent view in this order is the one reported.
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
      HeraCalendarVerticalScroll calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up by id, so this step cannot fail as missing. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textviewSelectedDates;
      TextView textviewSelectedDates = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectedDates == null) {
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

      return new HeraBottomsheetCalendarSelectionBinding((ConstraintLayout) rootView,
          buttonActionFirst, buttonActionSecond, calendar, guideline, imageButtonClose,
          imageViewHandleBar, main, textviewSelectedDates, textviewTitle, view2);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
