/*
 * Provides typed fields for the seven views of the hera_notification_view layout: two ImageViews,
 * a LinearLayout, three TextViews and a HeraTextViewGradient. inflate puts the layout's views into
 * the given parent and binds that parent, so the caller's group is the root. bind checks each id
 * in turn and builds the binding when all seven are found. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class HeraNotificationViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageRedDot;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final LinearLayout layoutProfileTitle;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final HeraTextViewGradient textViewProfileName;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, so all seven references are non-null.
   */
  private HeraNotificationViewBinding(@NonNull View rootView, @NonNull ImageView imageRedDot,
      @NonNull ImageView imageViewArrow, @NonNull LinearLayout layoutProfileTitle,
      @NonNull TextView textViewDate, @NonNull TextView textViewMessage,
      @NonNull HeraTextViewGradient textViewProfileName, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageRedDot = imageRedDot;
    this.imageViewArrow = imageViewArrow;
    this.layoutProfileTitle = layoutProfileTitle;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.textViewProfileName = textViewProfileName;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front because @NonNull is advisory; passing null on would leave bind with no
    // root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_notification_view, parent);
    // bind receives parent because inflating into a non-null root attaches the views there.
    return bind(parent);
  }

  @NonNull
  public static HeraNotificationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of lookups fixes which id is reported. With both imageViewArrow and textViewDate
    // missing, the error names imageViewArrow.
    missingId: {
      id = R.id.imageRedDot;
      ImageView imageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (imageRedDot == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.layoutProfileTitle;
      LinearLayout layoutProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileTitle == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewProfileName;
      // The cast to HeraTextViewGradient happens at this assignment, so a view with this id of
      // another class throws ClassCastException instead of taking the missing-view path.
      HeraTextViewGradient textViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraNotificationViewBinding(rootView, imageRedDot, imageViewArrow,
          layoutProfileTitle, textViewDate, textViewMessage, textViewProfileName, textViewTitle);
    }
    // Reached only via break, with id equal to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
