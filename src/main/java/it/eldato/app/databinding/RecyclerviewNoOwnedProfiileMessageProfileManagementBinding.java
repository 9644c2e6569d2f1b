/*
 * Wraps a layout whose root view is itself a HeraMessageCard, exposing that one view both through
 * getRoot and as cardMessageInfo; inflate creates the layout and hands it to bind, which only
 * checks and casts it.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;

public final class RecyclerviewNoOwnedProfiileMessageProfileManagementBinding implements ViewBinding {
  @NonNull
  private final HeraMessageCard rootView;

  @NonNull
  public final HeraMessageCard cardMessageInfo;

  private RecyclerviewNoOwnedProfiileMessageProfileManagementBinding(
      @NonNull HeraMessageCard rootView, @NonNull HeraMessageCard cardMessageInfo) {
    this.rootView = rootView;
    this.cardMessageInfo = cardMessageInfo;
  }

  @Override
  @NonNull
  public HeraMessageCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewNoOwnedProfiileMessageProfileManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewNoOwnedProfiileMessageProfileManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the card itself, not parent, is returned; parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_no_owned_profiile_message_profile_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewNoOwnedProfiileMessageProfileManagementBinding bind(
      @NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected explicitly
    // with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the card; a root of another type fails here
    // with ClassCastException.
    HeraMessageCard cardMessageInfo = (HeraMessageCard) rootView;

    return new RecyclerviewNoOwnedProfiileMessageProfileManagementBinding((HeraMessageCard) rootView,
        cardMessageInfo);
  }
}
