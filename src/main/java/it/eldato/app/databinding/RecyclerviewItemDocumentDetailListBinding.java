/*
 * Wraps a document detail row laid out in a ConstraintLayout, exposing its action button, status
 * tag and name text as fields. inflate builds the view from recyclerview_item_document_detail_list
 * and hands it to bind. bind looks up each required child by id and either returns a binding or
 * throws a NullPointerException naming the first missing view.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.label.HeraTag;

public final class RecyclerviewItemDocumentDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final HeraTag tagDocumentStatus;

  @NonNull
  public final TextView textViewDocumentName;

  private RecyclerviewItemDocumentDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull HeraTag tagDocumentStatus,
      @NonNull TextView textViewDocumentName) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.tagDocumentStatus = tagDocumentStatus;
    this.textViewDocumentName = textViewDocumentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemDocumentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemDocumentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_item_document_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemDocumentDetailListBinding bind(@NonNull View rootView) {
    // id keeps the first child id that could not be found, for the error message.
    int id;
    // Children are looked up in a fixed order, and the first miss breaks out with id still set.
    // For example, if actionButton is found but tagDocumentStatus is not, the error names
    // tagDocumentStatus and textViewDocumentName is never searched.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tagDocumentStatus;
      HeraTag tagDocumentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagDocumentStatus == null) {
        break missingId;
      }

      id = R.id.textViewDocumentName;
      TextView textViewDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocumentName == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root of another ViewGroup type
      // fails here with a ClassCastException rather than the missing-view error.
      return new RecyclerviewItemDocumentDetailListBinding((ConstraintLayout) rootView, actionButton,
          tagDocumentStatus, textViewDocumentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
