/*
 * Binds the hera_bottomsheet_info layout: a ConstraintLayout root with a header row, a status tag,
 * an image, a title, a RecyclerView of info rows, a footer and an action button. The inflate
 * overloads create the tree and hand it to bind. bind checks each id in order and builds the
 * instance only when all are present. The root is reachable only through getRoot.
 */
package it.eldato.app.uikit.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.label.HeraTag;

public final class HeraBottomsheetInfoBinding implements ViewBinding {
  /**
   * Top of the tree; unlike some bindings here, no public field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final HeraTag chipStatus;

  @NonNull
  public final ImageView imagePoi;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerViewInfo;

  @NonNull
  public final TextView textViewFooter;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private HeraBottomsheetInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull HeraTag chipStatus, @NonNull ImageView imagePoi,
      @NonNull ImageView imageViewHandleBar, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView recyclerViewInfo, @NonNull TextView textViewFooter,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.chipStatus = chipStatus;
    this.imagePoi = imagePoi;
    this.imageViewHandleBar = imageViewHandleBar;
    this.layoutHeader = layoutHeader;
    this.recyclerViewInfo = recyclerViewInfo;
    this.textViewFooter = textViewFooter;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived LayoutParams are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When attachToParent is true, the addView below attaches the root
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.hera_bottomsheet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the final constructor call casts it.
   */
  @NonNull
  public static HeraBottomsheetInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first id in this order that is absent is the one named in the exception.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.chipStatus;
      HeraTag chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      id = R.id.imagePoi;
      ImageView imagePoi = ViewBindings.findChildViewById(rootView, id);
      if (imagePoi == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      // The XML id is layout_header while the field is layoutHeader, so a missing header is
      // reported under the XML name.
      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewInfo;
      RecyclerView recyclerViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewFooter;
      TextView textViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooter == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new HeraBottomsheetInfoBinding((ConstraintLayout) rootView, actionButton, chipStatus,
          imagePoi, imageViewHandleBar, layoutHeader, recyclerViewInfo, textViewFooter,
          textViewTitle);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
