/*
 * Binds a month header whose root is a LinearLayout holding a header text view, a days container
 * and seven day-legend views, each wrapped in its own CalendarDayLegendText2gBinding. bind finds
 * each day view by id and at once binds it as a nested binding, then finds the container and the
 * header. The first id it cannot find ends the search with a NullPointerException naming that id.
 * inflate builds the layout and hands its root to bind.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class CalendarMonthHeader2gBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: its getRoot and textViewDayName2G are the same TextView
   * found under id day1Postmvp, and the same holds for the other six day fields.
   */
  @NonNull
  public final CalendarDayLegendText2gBinding day1Postmvp;

  @NonNull
  public final CalendarDayLegendText2gBinding day2Postmvp;

  @NonNull
  public final CalendarDayLegendText2gBinding day3Postmvp;

  @NonNull
  public final CalendarDayLegendText2gBinding day4Postmvp;

  @NonNull
  public final CalendarDayLegendText2gBinding day5Postmvp;

  @NonNull
  public final CalendarDayLegendText2gBinding day6Postmvp;

  @NonNull
  public final CalendarDayLegendText2gBinding day7Postmvp;

  @NonNull
  public final LinearLayout daysContainer2g;

  @NonNull
  public final TextView textviewHeader2g;

  /**
   * Private; bind creates an instance only after all seven nested bindings and both plain views
   * exist.
   */
  private CalendarMonthHeader2gBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarDayLegendText2gBinding day1Postmvp,
      @NonNull CalendarDayLegendText2gBinding day2Postmvp,
      @NonNull CalendarDayLegendText2gBinding day3Postmvp,
      @NonNull CalendarDayLegendText2gBinding day4Postmvp,
      @NonNull CalendarDayLegendText2gBinding day5Postmvp,
      @NonNull CalendarDayLegendText2gBinding day6Postmvp,
      @NonNull CalendarDayLegendText2gBinding day7Postmvp,
      @NonNull LinearLayout daysContainer2g, @NonNull TextView textviewHeader2g) {
    this.rootView = rootView;
    this.day1Postmvp = day1Postmvp;
    this.day2Postmvp = day2Postmvp;
    this.day3Postmvp = day3Postmvp;
    this.day4Postmvp = day4Postmvp;
    this.day5Postmvp = day5Postmvp;
    this.day6Postmvp = day6Postmvp;
    this.day7Postmvp = day7Postmvp;
    this.daysContainer2g = daysContainer2g;
    this.textviewHeader2g = textviewHeader2g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthHeader2gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthHeader2gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout parameters without attaching, so root is
    // the layout's LinearLayout; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_month_header_2g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthHeader2gBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.day1Postmvp;
      // Found as a plain View because the nested bind does the typing. That bind casts the view to
      // TextView, so a day view of another class throws ClassCastException rather than the
      // missing-id error.
      View day1Postmvp = ViewBindings.findChildViewById(rootView, id);
      if (day1Postmvp == null) {
        break missingId;
      }
      // Each day view is bound before the next lookup. If, say, day4Postmvp is absent, the first
      // three nested bindings are already made but are discarded when the exception is thrown.
      CalendarDayLegendText2gBinding binding_day1Postmvp = CalendarDayLegendText2gBinding.bind(day1Postmvp);

      id = R.id.day2Postmvp;
      View day2Postmvp = ViewBindings.findChildViewById(rootView, id);
      if (day2Postmvp == null) {
        break missingId;
      }
      CalendarDayLegendText2gBinding binding_day2Postmvp = CalendarDayLegendText2gBinding.bind(day2Postmvp);

      id = R.id.day3Postmvp;
      View day3Postmvp = ViewBindings.findChildViewById(rootView, id);
      if (day3Postmvp == null) {
        break missingId;
      }
      CalendarDayLegendText2gBinding binding_day3Postmvp = CalendarDayLegendText2gBinding.bind(day3Postmvp);

      id = R.id.day4Postmvp;
      View day4Postmvp = ViewBindings.findChildViewById(rootView, id);
      if (day4Postmvp == null) {
        break missingId;
      }
      CalendarDayLegendText2gBinding binding_day4Postmvp = CalendarDayLegendText2gBinding.bind(day4Postmvp);

      id = R.id.day5Postmvp;
      View day5Postmvp = ViewBindings.findChildViewById(rootView, id);
      if (day5Postmvp == null) {
        break missingId;
      }
      CalendarDayLegendText2gBinding binding_day5Postmvp = CalendarDayLegendText2gBinding.bind(day5Postmvp);

      id = R.id.day6Postmvp;
      View day6Postmvp = ViewBindings.findChildViewById(rootView, id);
      if (day6Postmvp == null) {
        break missingId;
      }
      CalendarDayLegendText2gBinding binding_day6Postmvp = CalendarDayLegendText2gBinding.bind(day6Postmvp);

      id = R.id.day7Postmvp;
      View day7Postmvp = ViewBindings.findChildViewById(rootView, id);
      if (day7Postmvp == null) {
        break missingId;
      }
      CalendarDayLegendText2gBinding binding_day7Postmvp = CalendarDayLegendText2gBinding.bind(day7Postmvp);

      // The id is days_container_2g while the field is daysContainer2g; it is the id that must
      // match the layout.
      id = R.id.days_container_2g;
      LinearLayout daysContainer2g = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer2g == null) {
        break missingId;
      }

      id = R.id.textviewHeader2g;
      TextView textviewHeader2g = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeader2g == null) {
        break missingId;
      }

      return new CalendarMonthHeader2gBinding((LinearLayout) rootView, binding_day1Postmvp,
          binding_day2Postmvp, binding_day3Postmvp, binding_day4Postmvp, binding_day5Postmvp,
          binding_day6Postmvp, binding_day7Postmvp, daysContainer2g, textviewHeader2g);
    }
    // id here is the first id whose lookup returned null. It is turned into its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
