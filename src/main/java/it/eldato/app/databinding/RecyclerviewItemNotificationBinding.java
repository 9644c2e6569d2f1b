/*
 * Holds a notification list row whose entire layout is one HeraNotificationView, reachable only
 * through getRoot; there are no child view fields. inflate builds it from
 * recyclerview_item_notification, and bind casts the root.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.notifications.HeraNotificationView;

public final class RecyclerviewItemNotificationBinding implements ViewBinding {
  @NonNull
  private final HeraNotificationView rootView;

  private RecyclerviewItemNotificationBinding(@NonNull HeraNotificationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HeraNotificationView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the notification view itself. Attachment is done
    // below only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemNotificationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another class fails this cast with a ClassCastException.
    return new RecyclerviewItemNotificationBinding((HeraNotificationView) rootView);
  }
}
