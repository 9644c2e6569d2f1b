/*
 * Provides typed access to the fragment_documents_upload_attach_file layout: two Buttons, a
 * Guideline, an ImageView and two TextViews under a ConstraintLayout root. The no-parent inflate
 * delegates to the three-argument inflate, which builds the tree and calls bind. bind resolves the
 * six children one after another and gives up at the first missing one, reporting that id's
 * resource name. Callers keep the returned holder and use its fields directly. Nothing is looked
 * up again after bind.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentDocumentsUploadAttachFileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which callers use to hand the tree to a fragment or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInfoFileType;

  @NonNull
  public final Button buttonUploadFile;

  /**
   * A Guideline is itself a View in the tree, so it is required by bind like any other child.
   * Removing it from the layout makes every bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageviewIcon;

  @NonNull
  public final TextView textViewAllowedFormats;

  @NonNull
  public final TextView textViewMaxFileSize;

  private FragmentDocumentsUploadAttachFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInfoFileType, @NonNull Button buttonUploadFile,
      @NonNull Guideline guideline, @NonNull ImageView imageviewIcon,
      @NonNull TextView textViewAllowedFormats, @NonNull TextView textViewMaxFileSize) {
    this.rootView = rootView;
    this.buttonInfoFileType = buttonInfoFileType;
    this.buttonUploadFile = buttonUploadFile;
    this.guideline = guideline;
    this.imageviewIcon = imageviewIcon;
    this.textViewAllowedFormats = textViewAllowedFormats;
    this.textViewMaxFileSize = textViewMaxFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsUploadAttachFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The root then lacks
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsUploadAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. A given parent only supplies layout parameters, and the
    // optional addView follows. Calling with attachToParent true but a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_documents_upload_attach_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsUploadAttachFileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checks follow field order. With both buttonUploadFile and imageviewIcon absent, the
      // message names buttonUploadFile, since it is tried first.
      id = R.id.buttonInfoFileType;
      Button buttonInfoFileType = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfoFileType == null) {
        break missingId;
      }

      id = R.id.buttonUploadFile;
      Button buttonUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadFile == null) {
        break missingId;
      }

      // The Guideline lookup uses the same descendant search as the other children, so a missing
      // or renamed guideline id stops the bind here.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageviewIcon;
      ImageView imageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcon == null) {
        break missingId;
      }

      id = R.id.textViewAllowedFormats;
      TextView textViewAllowedFormats = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllowedFormats == null) {
        break missingId;
      }

      id = R.id.textViewMaxFileSize;
      TextView textViewMaxFileSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxFileSize == null) {
        break missingId;
      }

      // Runs only once all six views are found. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentDocumentsUploadAttachFileBinding((ConstraintLayout) rootView,
          buttonInfoFileType, buttonUploadFile, guideline, imageviewIcon, textViewAllowedFormats,
          textViewMaxFileSize);
    }
    // Only one id is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
