/*
 * Binds the five required children of the hera_2g_card_gg_days_list layout (a list, a title, an
 * icon, a text and a button) into one object. inflate attaches the layout to the given parent and
 * binds against that parent. bind checks each id in turn and throws a NullPointerException naming
 * the first one that is absent.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class Hera2gCardGgDaysListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager, so
   * the caller must attach those before any rows appear.
   */
  @NonNull
  public final RecyclerView cardGGDay;

  @NonNull
  public final TextView ggDaysDiscussion;

  @NonNull
  public final ImageView ggDaysIcon;

  @NonNull
  public final Button ggDaysSubmit;

  @NonNull
  public final TextView ggDaysTitle;

  private Hera2gCardGgDaysListBinding(@NonNull View rootView, @NonNull RecyclerView cardGGDay,
      @NonNull TextView ggDaysDiscussion, @NonNull ImageView ggDaysIcon,
      @NonNull Button ggDaysSubmit, @NonNull TextView ggDaysTitle) {
    this.rootView = rootView;
    this.cardGGDay = cardGGDay;
    this.ggDaysDiscussion = ggDaysDiscussion;
    this.ggDaysIcon = ggDaysIcon;
    this.ggDaysSubmit = ggDaysSubmit;
    this.ggDaysTitle = ggDaysTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Hera2gCardGgDaysListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent because a non-null parent is given to the two-argument inflate, so
    // getRoot on the result returns parent.
    inflater.inflate(R.layout.hera_2g_card_gg_days_list, parent);
    return bind(parent);
  }

  @NonNull
  public static Hera2gCardGgDaysListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A break skips the constructor and reaches the error path with id still set to the failed
    // lookup.
    missingId: {
      id = R.id.cardGGDay;
      RecyclerView cardGGDay = ViewBindings.findChildViewById(rootView, id);
      if (cardGGDay == null) {
        break missingId;
      }

      id = R.id.ggDaysDiscussion;
      TextView ggDaysDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (ggDaysDiscussion == null) {
        break missingId;
      }

      id = R.id.ggDaysIcon;
      ImageView ggDaysIcon = ViewBindings.findChildViewById(rootView, id);
      if (ggDaysIcon == null) {
        break missingId;
      }

      id = R.id.ggDaysSubmit;
      // Cast to android.widget.Button at this assignment; a MaterialButton would also satisfy it,
      // being a Button subclass.
      Button ggDaysSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ggDaysSubmit == null) {
        break missingId;
      }

      id = R.id.ggDaysTitle;
      TextView ggDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (ggDaysTitle == null) {
        break missingId;
      }

      return new Hera2gCardGgDaysListBinding(rootView, cardGGDay, ggDaysDiscussion, ggDaysIcon,
          ggDaysSubmit, ggDaysTitle);
    }
    // Example: if cardGGDay is found but ggDaysDiscussion is not, the message names the resource
    // of ggDaysDiscussion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
