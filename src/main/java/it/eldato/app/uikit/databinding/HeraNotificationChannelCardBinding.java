/*
 * Binds the hera_notification_channel_card layout to typed fields: a Material checkbox, a
 * ConstraintLayout card, a RecyclerView, a plain TextView and a HeraTextViewGradient title.
 * inflate fills the supplied parent with the layout and then binds that parent as the root. bind
 * looks each view up by id and constructs the binding only if all five exist. Otherwise it throws
 * a NullPointerException that names the first missing resource.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class HeraNotificationChannelCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCheckBox checkboxChannel;

  /**
   * Filled from R.id.layout_card, not a camel-case id, so searching the layout for layoutCard
   * finds nothing.
   */
  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final RecyclerView recyclerViewContactChannels;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final HeraTextViewGradient textViewTitle;

  private HeraNotificationChannelCardBinding(@NonNull View rootView,
      @NonNull MaterialCheckBox checkboxChannel, @NonNull ConstraintLayout layoutCard,
      @NonNull RecyclerView recyclerViewContactChannels, @NonNull TextView textViewDescription,
      @NonNull HeraTextViewGradient textViewTitle) {
    this.rootView = rootView;
    this.checkboxChannel = checkboxChannel;
    this.layoutCard = layoutCard;
    this.recyclerViewContactChannels = recyclerViewContactChannels;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraNotificationChannelCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views end up as children of parent, which is then passed to bind as the root.
    inflater.inflate(R.layout.hera_notification_channel_card, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraNotificationChannelCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so the first missing id in that order is the one reported.
    missingId: {
      id = R.id.checkboxChannel;
      MaterialCheckBox checkboxChannel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxChannel == null) {
        break missingId;
      }

      id = R.id.layout_card;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.recyclerViewContactChannels;
      RecyclerView recyclerViewContactChannels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContactChannels == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      // The cast to HeraTextViewGradient happens at this assignment, so a view with this id of
      // another class throws ClassCastException instead of taking the missing-view path.
      HeraTextViewGradient textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraNotificationChannelCardBinding(rootView, checkboxChannel, layoutCard,
          recyclerViewContactChannels, textViewDescription, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
