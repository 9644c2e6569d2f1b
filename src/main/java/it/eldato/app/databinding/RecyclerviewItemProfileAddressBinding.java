/*
 * Binds a profile address row in a ConstraintLayout to three image views and two text views.
 * inflate builds the view from recyclerview_item_profile_address and hands it to bind, which
 * resolves the five children in a fixed order. When all exist it returns the binding; otherwise it
 * stops at the first gap and throws a NullPointerException carrying that view's resource name.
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

public final class RecyclerviewItemProfileAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewEdit;

  @NonNull
  public final ImageView imageViewFavourite;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewName;

  /**
   * Only bind calls this constructor, after checking that each argument is non-null.
   */
  private RecyclerviewItemProfileAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewEdit, @NonNull ImageView imageViewFavourite,
      @NonNull ImageView imageViewIcon, @NonNull TextView textViewAddress,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewEdit = imageViewEdit;
    this.imageViewFavourite = imageViewFavourite;
    this.imageViewIcon = imageViewIcon;
    this.textViewAddress = textViewAddress;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemProfileAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemProfileAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the row root that bind expects. Attaching happens
    // by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_item_profile_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemProfileAddressBinding bind(@NonNull View rootView) {
    // id keeps the first child id that could not be found, for the error message.
    int id;
    // With the three images present and textViewAddress missing, the break leaves id as
    // R.id.textViewAddress and textViewName is not searched. A later missing view is reported only
    // once the earlier ones are found.
    missingId: {
      id = R.id.imageViewEdit;
      ImageView imageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.id.imageViewFavourite;
      ImageView imageViewFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavourite == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every child was found.
      return new RecyclerviewItemProfileAddressBinding((ConstraintLayout) rootView, imageViewEdit,
          imageViewFavourite, imageViewIcon, textViewAddress, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
