/*
 * Wraps the rating bar layout. inflate adds it to a parent and binds that parent. bind resolves an
 * error text view and a RatingBar by ID, and throws a NullPointerException naming the first
 * missing ID.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraRatingBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RatingBar ratingBar;

  private HeraRatingBarBinding(@NonNull View rootView, @NonNull TextView errorTextView,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_rating_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraRatingBarBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.errorTextView;
      // findChildViewById is generic, so its result is cast to the declared type here. A view with
      // this ID but of another class raises a ClassCastException instead of taking the
      // missing-view path.
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new HeraRatingBarBinding(rootView, errorTextView, ratingBar);
    }
    // The message is built from the resource name rather than the raw integer, so it reads in the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
