/*
 * Binds a layout that is inflated straight into a parent the caller supplies, so the binding's
 * root is that parent rather than a view from the layout. It exposes a CalendarView, a
 * ConstraintLayout and a plain View, each found by id under the root, and throws a
 * NullPointerException naming the first id that is missing.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;

import it.eldato.app.R;

public final class CalendarioLibBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CalendarView calendar2g;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final View divider;

  private CalendarioLibBinding(@NonNull View rootView, @NonNull CalendarView calendar2g,
      @NonNull ConstraintLayout cardContainer, @NonNull View divider) {
    this.rootView = rootView;
    this.calendar2g = calendar2g;
    this.cardContainer = cardContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only this one inflate form because the layout is always attached to parent as it is
   * inflated. parent is therefore required, and a null one throws NullPointerException with the
   * message parent.
   */
  @NonNull
  public static CalendarioLibBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, and bind then searches parent. So
    // getRoot returns parent, and the lookups find the views just added to it.
    inflater.inflate(R.layout.calendario_lib, parent);
    return bind(parent);
  }

  @NonNull
  public static CalendarioLibBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar2g;
      CalendarView calendar2g = ViewBindings.findChildViewById(rootView, id);
      if (calendar2g == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so bind accepts a root of any class.
      return new CalendarioLibBinding(rootView, calendar2g, cardContainer, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
