/*
 * Binds a support-category list row with an arrow image and a label text inside a ConstraintLayout
 * root. bind looks up the arrow and then the label by id. If either is absent it throws
 * NullPointerException carrying the resource name of the first missing one. Both inflate overloads
 * inflate the row layout without attaching it and then call bind.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class RecyclerviewItemRequestSupportCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final TextView textViewLabel;

  private RecyclerviewItemRequestSupportCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewArrow, @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemRequestSupportCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemRequestSupportCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params and still returns the row root
    // rather than the parent.
    View root = inflater.inflate(R.layout.recyclerview_item_request_support_category, parent,
        false);
    // Adding the view here has the same effect as inflating attached, but the root is kept for
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemRequestSupportCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The arrow is looked up before the label, so if both are absent the error names the arrow.
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      // Reached only when the arrow was found; id is overwritten so a failure here names the
      // label.
      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root of another class throws
      // ClassCastException.
      return new RecyclerviewItemRequestSupportCategoryBinding((ConstraintLayout) rootView,
          imageViewArrow, textViewLabel);
    }
    // Example: with the label missing, id still equals R.id.textViewLabel and its resource name is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
