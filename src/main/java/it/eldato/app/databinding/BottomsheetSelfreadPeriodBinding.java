/*
 * Holds typed references to the self-reading period bottom sheet, whose ConstraintLayout root
 * holds a calendar with a month selector, a handle bar, two title texts, a message, a placeholder
 * and a primary button row. The two inflate overloads create the layout and hand it to bind. bind
 * resolves nine children by id, throws a NullPointerException naming the first one that is
 * missing, and builds the object through the private constructor. The root is kept both as
 * rootView and as main, and all fields are final once bind returns.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.calendar.HeraCalendarWithMonthSelector;

public final class BottomsheetSelfreadPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActionPrimary;

  /**
   * Custom calendar type. The view with this id must be a HeraCalendarWithMonthSelector or a
   * subclass, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final HeraCalendarWithMonthSelector heraCalendarWithMonthSelector;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  /**
   * The root itself, filled by a cast in bind rather than a lookup, so main and getRoot() are one
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewPlaceholder;

  @NonNull
  public final TextView textViewTitle;

  /**
   * A second title view separate from textViewTitle; both are required, and neither may be absent
   * from the layout.
   */
  @NonNull
  public final TextView textViewTitle2;

  private BottomsheetSelfreadPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonActionPrimary,
      @NonNull HeraCalendarWithMonthSelector heraCalendarWithMonthSelector,
      @NonNull ImageView imageViewHandleBar, @NonNull LinearLayout layoutActionButtons,
      @NonNull LinearLayout linearLayoutContainer, @NonNull ConstraintLayout main,
      @NonNull TextView textViewMessage, @NonNull TextView textViewPlaceholder,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTitle2) {
    this.rootView = rootView;
    this.buttonActionPrimary = buttonActionPrimary;
    this.heraCalendarWithMonthSelector = heraCalendarWithMonthSelector;
    this.imageViewHandleBar = imageViewHandleBar;
    this.layoutActionButtons = layoutActionButtons;
    this.linearLayoutContainer = linearLayoutContainer;
    this.main = main;
    this.textViewMessage = textViewMessage;
    this.textViewPlaceholder = textViewPlaceholder;
    this.textViewTitle = textViewTitle;
    this.textViewTitle2 = textViewTitle2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSelfreadPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSelfreadPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; addView below attaches the root once. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_selfread_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSelfreadPeriodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Each id is stored before its search. A break therefore leaves id on the first view, in field
    // order, that could not be found below the root.
    missingId: {
      id = R.id.buttonActionPrimary;
      Button buttonActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionPrimary == null) {
        break missingId;
      }

      id = R.id.heraCalendarWithMonthSelector;
      // findChildViewById is generic, so the declared type here fixes the expected class of the
      // view with this id.
      HeraCalendarWithMonthSelector heraCalendarWithMonthSelector = ViewBindings.findChildViewById(rootView, id);
      if (heraCalendarWithMonthSelector == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.layoutActionButtons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      // Unchecked cast made after five lookups. A root of another type throws a ClassCastException
      // here instead of the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewPlaceholder;
      TextView textViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle2;
      TextView textViewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views, so the constructor receives no
      // null argument.
      return new BottomsheetSelfreadPeriodBinding((ConstraintLayout) rootView, buttonActionPrimary,
          heraCalendarWithMonthSelector, imageViewHandleBar, layoutActionButtons,
          linearLayoutContainer, main, textViewMessage, textViewPlaceholder, textViewTitle,
          textViewTitle2);
    }
    // Example: with textViewPlaceholder missing, id stays at R.id.textViewPlaceholder, and the
    // message ends with a name of the form package:id/textViewPlaceholder, not a later id such as
    // textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
