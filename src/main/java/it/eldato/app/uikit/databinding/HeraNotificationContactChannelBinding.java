/*
 * Wraps the hera_notification_contact_channel layout, whose root must be a LinearLayout, with
 * fields for its switch and two labels. Unlike the bindings that fill a parent, inflate here
 * creates a standalone root, optionally adds it to a parent, and binds that root. bind finds the
 * three children by id and casts the root to LinearLayout only after all are present.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraNotificationContactChannelBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without callers casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchChannel;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewLabelValue;

  private HeraNotificationContactChannelBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchChannel, @NonNull TextView textViewLabel,
      @NonNull TextView textViewLabelValue) {
    this.rootView = rootView;
    this.switchChannel = switchChannel;
    this.textViewLabel = textViewLabel;
    this.textViewLabelValue = textViewLabelValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraNotificationContactChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraNotificationContactChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment is left to the addView below, so the
    // inflated root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.hera_notification_contact_channel, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraNotificationContactChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.switchChannel;
      SwitchCompat switchChannel = ViewBindings.findChildViewById(rootView, id);
      if (switchChannel == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewLabelValue;
      TextView textViewLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, even when all
      // three children were found.
      return new HeraNotificationContactChannelBinding((LinearLayout) rootView, switchChannel,
          textViewLabel, textViewLabelValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
