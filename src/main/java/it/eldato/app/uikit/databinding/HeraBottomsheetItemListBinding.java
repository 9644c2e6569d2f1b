/*
 * Binds the hera_bottomsheet_item_list layout, a LinearLayout root with a handle bar, title,
 * message, a RecyclerView and a footer. The inflate overloads produce the tree and pass it to
 * bind. bind resolves each child id in order and creates the instance only when all five are
 * present.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraBottomsheetItemListBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; no other field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewFooter;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private so that instances come only from bind after its checks.
   */
  private HeraBottomsheetItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewHandleBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewFooter, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewHandleBar = imageViewHandleBar;
    this.recyclerView = recyclerView;
    this.textViewFooter = textViewFooter;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView only if asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hera_bottomsheet_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the constructor call casts it.
   */
  @NonNull
  public static HeraBottomsheetItemListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent id in this order is reported; a missing recyclerView hides any later gap
    // such as textViewTitle.
    missingId: {
      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewFooter;
      TextView textViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooter == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new HeraBottomsheetItemListBinding((LinearLayout) rootView, imageViewHandleBar,
          recyclerView, textViewFooter, textViewMessage, textViewTitle);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
