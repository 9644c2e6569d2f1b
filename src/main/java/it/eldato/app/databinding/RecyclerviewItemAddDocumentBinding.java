/*
 * Wraps the recyclerview_item_add_document layout, whose whole content is one HeraButton serving
 * as root. bind needs no child search: it casts the root and stores that one object in both
 * rootView and button.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.HeraButton;

public final class RecyclerviewItemAddDocumentBinding implements ViewBinding {
  @NonNull
  private final HeraButton rootView;

  @NonNull
  public final HeraButton button;

  private RecyclerviewItemAddDocumentBinding(@NonNull HeraButton rootView,
      @NonNull HeraButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public HeraButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_item_add_document, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemAddDocumentBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root; a root of any type other than HeraButton throws ClassCastException here.
    HeraButton button = (HeraButton) rootView;

    return new RecyclerviewItemAddDocumentBinding((HeraButton) rootView, button);
  }
}
