/*
 * Holds a layout made of a single HeraNotificationChannelCard with no inner views bound, so the
 * binding exposes only the card through getRoot. inflate builds the view and bind checks and casts
 * it.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.notification.HeraNotificationChannelCard;

public final class RecyclerviewNotificationManageChannelsBinding implements ViewBinding {
  @NonNull
  private final HeraNotificationChannelCard rootView;

  private RecyclerviewNotificationManageChannelsBinding(
      @NonNull HeraNotificationChannelCard rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HeraNotificationChannelCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewNotificationManageChannelsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewNotificationManageChannelsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card, not the parent; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_notification_manage_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewNotificationManageChannelsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HeraNotificationChannelCard fails this cast with ClassCastException.
    return new RecyclerviewNotificationManageChannelsBinding((HeraNotificationChannelCard) rootView);
  }
}
