/*
 * Binds the notification-management header layout, a LinearLayout root with a container, an info
 * card, two text views and a gradient owner text, to typed public fields. Both inflate overloads
 * end in bind, which looks up the five children in fixed order and returns a holder only when
 * every one is found. The first missing id aborts with a NullPointerException carrying that id's
 * resource name, so later ids are never checked. Fields are final and set once, so the holder
 * stays tied to the views of one inflation.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class RecyclerviewNotificationManageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOptionsFor;

  @NonNull
  public final HeraMessageCard infoCard;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewOptionsFor;

  @NonNull
  public final HeraTextViewGradient textViewOwner;

  private RecyclerviewNotificationManageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOptionsFor, @NonNull HeraMessageCard infoCard,
      @NonNull TextView textViewMessage, @NonNull TextView textViewOptionsFor,
      @NonNull HeraTextViewGradient textViewOwner) {
    this.rootView = rootView;
    this.containerOptionsFor = containerOptionsFor;
    this.infoCard = infoCard;
    this.textViewMessage = textViewMessage;
    this.textViewOptionsFor = textViewOptionsFor;
    this.textViewOwner = textViewOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewNotificationManageHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewNotificationManageHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the header root; addView
    // attaches it afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.recyclerview_notification_manage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewNotificationManageHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still holding the failed lookup; a missing
    // textViewMessage, for example, leaves id at R.id.textViewMessage and the two remaining
    // lookups are skipped.
    missingId: {
      id = R.id.containerOptionsFor;
      LinearLayout containerOptionsFor = ViewBindings.findChildViewById(rootView, id);
      if (containerOptionsFor == null) {
        break missingId;
      }

      id = R.id.infoCard;
      HeraMessageCard infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewOptionsFor;
      TextView textViewOptionsFor = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionsFor == null) {
        break missingId;
      }

      id = R.id.textViewOwner;
      HeraTextViewGradient textViewOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwner == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new RecyclerviewNotificationManageHeaderBinding((LinearLayout) rootView,
          containerOptionsFor, infoCard, textViewMessage, textViewOptionsFor, textViewOwner);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
