/*
 * Gives typed access to a document list row whose layout root is itself a HeraMessageActionCard.
 * inflate creates the row from recyclerview_item_document_list, and bind casts that root and keeps
 * it as both rootView and documentCard.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.action.HeraMessageActionCard;

public final class RecyclerviewItemDocumentListBinding implements ViewBinding {
  @NonNull
  private final HeraMessageActionCard rootView;

  @NonNull
  public final HeraMessageActionCard documentCard;

  private RecyclerviewItemDocumentListBinding(@NonNull HeraMessageActionCard rootView,
      @NonNull HeraMessageActionCard documentCard) {
    this.rootView = rootView;
    this.documentCard = documentCard;
  }

  @Override
  @NonNull
  public HeraMessageActionCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.recyclerview_item_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemDocumentListBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException before the cast. A non-null root of any
    // other view class fails the cast with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HeraMessageActionCard documentCard = (HeraMessageActionCard) rootView;

    return new RecyclerviewItemDocumentListBinding((HeraMessageActionCard) rootView, documentCard);
  }
}
