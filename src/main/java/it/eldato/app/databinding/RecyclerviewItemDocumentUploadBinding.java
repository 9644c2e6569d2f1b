/*
 * Binds an upload row built on a ConstraintLayout to its two image views and two text views.
 * inflate builds the view from recyclerview_item_document_upload, optionally adds it to the
 * parent, then calls bind. bind resolves the four children in declaration order and returns a
 * binding holding them, or throws a NullPointerException naming the first id it could not find.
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

public final class RecyclerviewItemDocumentUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewDeleteDocument;

  @NonNull
  public final ImageView imageviewDocumentIcon;

  @NonNull
  public final TextView textviewFileExtensionSize;

  @NonNull
  public final TextView textviewFilename;

  private RecyclerviewItemDocumentUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewDeleteDocument, @NonNull ImageView imageviewDocumentIcon,
      @NonNull TextView textviewFileExtensionSize, @NonNull TextView textviewFilename) {
    this.rootView = rootView;
    this.imageviewDeleteDocument = imageviewDeleteDocument;
    this.imageviewDocumentIcon = imageviewDocumentIcon;
    this.textviewFileExtensionSize = textviewFileExtensionSize;
    this.textviewFilename = textviewFilename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root. With true, the inflater would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.recyclerview_item_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemDocumentUploadBinding bind(@NonNull View rootView) {
    // id keeps the first child id that could not be found, for the error message.
    int id;
    // Example: with imageviewDeleteDocument and imageviewDocumentIcon present but
    // textviewFileExtensionSize absent, the break leaves id at R.id.textviewFileExtensionSize.
    // textviewFilename is skipped, and that first missing name goes into the message.
    missingId: {
      id = R.id.imageviewDeleteDocument;
      ImageView imageviewDeleteDocument = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDeleteDocument == null) {
        break missingId;
      }

      id = R.id.imageviewDocumentIcon;
      ImageView imageviewDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDocumentIcon == null) {
        break missingId;
      }

      id = R.id.textviewFileExtensionSize;
      TextView textviewFileExtensionSize = ViewBindings.findChildViewById(rootView, id);
      if (textviewFileExtensionSize == null) {
        break missingId;
      }

      id = R.id.textviewFilename;
      TextView textviewFilename = ViewBindings.findChildViewById(rootView, id);
      if (textviewFilename == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, matching the @NonNull fields.
      return new RecyclerviewItemDocumentUploadBinding((ConstraintLayout) rootView,
          imageviewDeleteDocument, imageviewDocumentIcon, textviewFileExtensionSize,
          textviewFilename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
