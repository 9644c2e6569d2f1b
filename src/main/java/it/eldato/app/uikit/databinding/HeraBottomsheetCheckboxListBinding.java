/*
 * Gives typed access to the views of the checkbox-list bottom sheet: a title, a handle bar, a
 * RecyclerView for the checkbox rows, and a LinearLayout holding primary and secondary action
 * buttons. inflate builds the tree from the layout resource, and bind finds each view by id among
 * the root's descendants; main is the root itself. All six lookups must succeed, and the first
 * that fails aborts with a NullPointerException naming its id.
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

public final class HeraBottomsheetCheckboxListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActionPrimary;

  @NonNull
  public final Button buttonActionSecondary;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final LinearLayout layoutActionButtons;

  /**
   * Refers to the same ConstraintLayout as rootView; bind fills it by cast.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewCheckboxItems;

  @NonNull
  public final TextView textViewTitle;

  private HeraBottomsheetCheckboxListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonActionPrimary, @NonNull Button buttonActionSecondary,
      @NonNull ImageView imageViewHandleBar, @NonNull LinearLayout layoutActionButtons,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerViewCheckboxItems,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonActionPrimary = buttonActionPrimary;
    this.buttonActionSecondary = buttonActionSecondary;
    this.imageViewHandleBar = imageViewHandleBar;
    this.layoutActionButtons = layoutActionButtons;
    this.main = main;
    this.recyclerViewCheckboxItems = recyclerViewCheckboxItems;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetCheckboxListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetCheckboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, which bind needs, yet still uses a non-null
    // parent for layout params. Attaching is done separately below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.hera_bottomsheet_checkbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBottomsheetCheckboxListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw below with id left at the failed lookup. For example,
    // if both layoutActionButtons and textViewTitle were missing, the message would name
    // layoutActionButtons, since it is looked up first.
    missingId: {
      id = R.id.buttonActionPrimary;
      Button buttonActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionPrimary == null) {
        break missingId;
      }

      id = R.id.buttonActionSecondary;
      Button buttonActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionSecondary == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.layoutActionButtons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      // Taken by cast rather than by id, so it cannot be missing. It throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewCheckboxItems;
      RecyclerView recyclerViewCheckboxItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckboxItems == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraBottomsheetCheckboxListBinding((ConstraintLayout) rootView, buttonActionPrimary,
          buttonActionSecondary, imageViewHandleBar, layoutActionButtons, main,
          recyclerViewCheckboxItems, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
