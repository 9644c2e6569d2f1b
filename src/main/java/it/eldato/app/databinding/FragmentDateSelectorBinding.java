/*
 * Binds the fragment_date_selector layout: a LinearLayout root holding the testPeriod text view
 * and two image buttons, testPeriodPrev and testPeriodNext. Both inflate overloads end in bind,
 * which looks up the three children by id in the order testPeriod, testPeriodNext, testPeriodPrev
 * and throws with the name of the first one missing.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentDateSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView testPeriod;

  @NonNull
  public final ImageButton testPeriodNext;

  @NonNull
  public final ImageButton testPeriodPrev;

  private FragmentDateSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView testPeriod,
      @NonNull ImageButton testPeriodNext, @NonNull ImageButton testPeriodPrev) {
    this.rootView = rootView;
    this.testPeriod = testPeriod;
    this.testPeriodNext = testPeriodNext;
    this.testPeriodPrev = testPeriodPrev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateSelectorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If testPeriod is present but testPeriodNext is not, id stays R.id.testPeriodNext and
      // testPeriodPrev is never looked up.
      id = R.id.testPeriod;
      TextView testPeriod = ViewBindings.findChildViewById(rootView, id);
      if (testPeriod == null) {
        break missingId;
      }

      id = R.id.testPeriodNext;
      ImageButton testPeriodNext = ViewBindings.findChildViewById(rootView, id);
      if (testPeriodNext == null) {
        break missingId;
      }

      id = R.id.testPeriodPrev;
      ImageButton testPeriodPrev = ViewBindings.findChildViewById(rootView, id);
      if (testPeriodPrev == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // even after all three children were found.
      return new FragmentDateSelectorBinding((LinearLayout) rootView, testPeriod, testPeriodNext,
          testPeriodPrev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
