/*
 * Binds the feedback card: a reviews image, like and dislike radio buttons, their radio group and
 * a message text. inflate places the layout's views into the given parent and binds the parent, so
 * getRoot returns that parent. bind fetches each child by id in a fixed order and throws with the
 * name of the first missing one.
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

public final class HeraFeedbackCardBinding implements ViewBinding {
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

  private HeraFeedbackCardBinding(@NonNull View rootView, @NonNull ImageView imageViewReviews,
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
  public static HeraFeedbackCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit run-time check with the message "parent", since the annotation alone does not stop
    // a null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_feedback_card, parent);
    // The parent, now holding the card's views, becomes the root.
    return bind(parent);
  }

  @NonNull
  public static HeraFeedbackCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The two radio buttons are found by their own ids from rootView, separately from
    // radioGroupFeedback, and all three must exist. If the dislike button is present but the like
    // button is not, the break leaves R.id.radioButtonFeedbackLike in id.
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

      // Every field is non-null here, matching the @NonNull declarations.
      return new HeraFeedbackCardBinding(rootView, imageViewReviews, radioButtonFeedbackDislike,
          radioButtonFeedbackLike, radioGroupFeedback, textViewMessage);
    }
    // Converts id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
