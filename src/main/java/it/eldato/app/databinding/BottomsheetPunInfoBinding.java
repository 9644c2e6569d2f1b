/*
 * Holds typed references to the children of the PUN info bottom sheet, whose root is a
 * ConstraintLayout that is also exposed as main. The inflate overloads inflate the layout and, if
 * asked, attach it to a parent. bind then finds each child by id and fails on the first one
 * missing. A successful bind passes all six views and the root to the private constructor, whose
 * final fields fix them for the life of the object.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class BottomsheetPunInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClose;

  /**
   * Declared as AppCompatImageView, so the view with this id must be that type or a subclass.
   * Otherwise the generic result of findChildViewById fails its cast on assignment with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewHandleBar;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  /**
   * Not a child lookup: bind stores the root here, so main and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textviewPunInfo;

  private BottomsheetPunInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose,
      @NonNull AppCompatImageView imageViewHandleBar, @NonNull LinearLayout linearLayoutContainer,
      @NonNull ConstraintLayout main, @NonNull TextView textViewTitle,
      @NonNull TextView textviewPunInfo) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageViewHandleBar = imageViewHandleBar;
    this.linearLayoutContainer = linearLayoutContainer;
    this.main = main;
    this.textViewTitle = textViewTitle;
    this.textviewPunInfo = textviewPunInfo;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params only. Attachment happens once, through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_pun_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPunInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // On a break, id keeps the id of the view whose lookup returned null; later ids are never
    // assigned.
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      AppCompatImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws a ClassCastException here, after the first
      // three lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textviewPunInfo;
      TextView textviewPunInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewPunInfo == null) {
        break missingId;
      }

      return new BottomsheetPunInfoBinding((ConstraintLayout) rootView, buttonClose,
          imageViewHandleBar, linearLayoutContainer, main, textViewTitle, textviewPunInfo);
    }
    // Example: if textviewPunInfo is absent, id is R.id.textviewPunInfo and the message ends with
    // its resource name of the form package:id/textviewPunInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
