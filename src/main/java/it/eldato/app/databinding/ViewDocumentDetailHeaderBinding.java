/*
 * Gives typed access to the status tag, document type, footer and profile owner name views of
 * view_document_detail_header. The inflate overloads pass the inflated root to bind. bind finds
 * the four children in order and builds the binding through the private constructor, or throws a
 * NullPointerException naming the first missing id. Instances hold only these final references and
 * the root.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.label.HeraTag;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

/**
 * Binding for view_document_detail_header.
 */
public final class ViewDocumentDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraTag tagStatus;

  @NonNull
  public final TextView textViewDocumentType;

  @NonNull
  public final TextView textViewFooter;

  @NonNull
  public final HeraTextViewGradient textViewProfileOwnerName;

  /**
   * Private; bind calls it only after all four lookups return non-null.
   */
  private ViewDocumentDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraTag tagStatus, @NonNull TextView textViewDocumentType,
      @NonNull TextView textViewFooter, @NonNull HeraTextViewGradient textViewProfileOwnerName) {
    this.rootView = rootView;
    this.tagStatus = tagStatus;
    this.textViewDocumentType = textViewDocumentType;
    this.textViewFooter = textViewFooter;
    this.textViewProfileOwnerName = textViewProfileOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocumentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocumentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent, if given,
    // only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_document_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocumentDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The success path returns from inside this block, so breaking out leads straight to the
    // error. id holds the view being sought at that moment: for example, R.id.textViewFooter when
    // tagStatus and textViewDocumentType were found but the footer was not.
    missingId: {
      id = R.id.tagStatus;
      HeraTag tagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagStatus == null) {
        break missingId;
      }

      id = R.id.textViewDocumentType;
      TextView textViewDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocumentType == null) {
        break missingId;
      }

      id = R.id.textViewFooter;
      TextView textViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooter == null) {
        break missingId;
      }

      id = R.id.textViewProfileOwnerName;
      HeraTextViewGradient textViewProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileOwnerName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ViewDocumentDetailHeaderBinding((ConstraintLayout) rootView, tagStatus,
          textViewDocumentType, textViewFooter, textViewProfileOwnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
