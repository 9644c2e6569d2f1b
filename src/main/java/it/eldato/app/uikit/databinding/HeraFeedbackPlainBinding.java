/*
 * Holds typed references to the five views of the hera_feedback_plain layout, so callers need no
 * findViewById calls. inflate adds the layout's views into a given parent and hands that parent to
 * bind, so the parent itself becomes the binding's root. bind looks up each required view by id in
 * a fixed order and builds the binding only if all five are found. The first missing one ends the
 * search with a NullPointerException naming its resource.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraFeedbackPlainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewReviews;

  @NonNull
  public final RadioButton radioButtonFeedbackDislike;

  @NonNull
  public final RadioButton radioButtonFeedbackLike;

  @NonNull
  public final RadioGroup radioGroupFeedback;

  @NonNull
  public final TextView textViewMessage;

  private HeraFeedbackPlainBinding(@NonNull View rootView, @NonNull ImageView imageViewReviews,
      @NonNull RadioButton radioButtonFeedbackDislike,
      @NonNull RadioButton radioButtonFeedbackLike, @NonNull RadioGroup radioGroupFeedback,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.imageViewReviews = imageViewReviews;
    this.radioButtonFeedbackDislike = radioButtonFeedbackDislike;
    this.radioButtonFeedbackLike = radioButtonFeedbackLike;
    this.radioGroupFeedback = radioGroupFeedback;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraFeedbackPlainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here with the message
    // "parent" before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this call attaches the inflated views to parent, so parent itself is
    // what bind wraps next.
    inflater.inflate(R.layout.hera_feedback_plain, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraFeedbackPlainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that view's id. For example, if
    // radioButtonFeedbackLike is absent, the group and message lookups never run and that id is
    // reported.
    missingId: {
      id = R.id.imageViewReviews;
      ImageView imageViewReviews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReviews == null) {
        break missingId;
      }

      id = R.id.radioButtonFeedbackDislike;
      RadioButton radioButtonFeedbackDislike = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFeedbackDislike == null) {
        break missingId;
      }

      id = R.id.radioButtonFeedbackLike;
      RadioButton radioButtonFeedbackLike = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFeedbackLike == null) {
        break missingId;
      }

      id = R.id.radioGroupFeedback;
      RadioGroup radioGroupFeedback = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFeedback == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new HeraFeedbackPlainBinding(rootView, imageViewReviews, radioButtonFeedbackDislike,
          radioButtonFeedbackLike, radioGroupFeedback, textViewMessage);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
