/*
 * Binds the hera_card_signon layout to nine typed view fields once inflate has added its views to
 * a caller's parent: three MaterialButtons, two ImageViews, two containers and two text views.
 * inflate attaches the views to parent and binds parent, so getRoot returns that parent. bind
 * looks up each id in declared order among the root's descendants and returns the binding only
 * when every lookup succeeds. The first null ends the search with a NullPointerException that
 * names that id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.eldato.app.uikit.R;

import java.util.Objects;

@SuppressWarnings("unused")
public final class HeraCardSignonBinding implements ViewBinding {
  /**
   * Set by bind; after inflate it is the parent passed in, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The three action buttons are declared as MaterialButton, so if a view with one of these ids is
   * not a MaterialButton, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton buttonActionPrimary;

  @NonNull
  public final MaterialButton buttonActionSecondary;

  @NonNull
  public final MaterialButton buttonActionTertiary;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageButtonClose;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  private HeraCardSignonBinding(@NonNull View rootView,
      @NonNull MaterialButton buttonActionPrimary,
      @NonNull MaterialButton buttonActionSecondary, @NonNull MaterialButton buttonActionTertiary,
      @NonNull ImageView image, @NonNull ImageView imageButtonClose,
      @NonNull LinearLayout itemContainer, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonActionPrimary = buttonActionPrimary;
    this.buttonActionSecondary = buttonActionSecondary;
    this.buttonActionTertiary = buttonActionTertiary;
    this.image = image;
    this.imageButtonClose = imageButtonClose;
    this.itemContainer = itemContainer;
    this.mainContainer = mainContainer;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardSignonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent.
    Objects.requireNonNull(parent, "parent");
    // This form of inflate attaches the views under parent, which bind then searches.
    inflater.inflate(R.layout.hera_card_signon, parent);
    return HeraCardSignonBinding.bind(parent);
  }

  @NonNull
  public static HeraCardSignonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // For example, if the three buttons and image are found but imageButtonClose is absent, the
    // break happens while id is R.id.imageButtonClose, and that name goes into the message.
    missingId: {
      id = R.id.buttonActionPrimary;
      MaterialButton buttonActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionPrimary == null) {
        break missingId;
      }

      id = R.id.buttonActionSecondary;
      MaterialButton buttonActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionSecondary == null) {
        break missingId;
      }

      id = R.id.buttonActionTertiary;
      MaterialButton buttonActionTertiary = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionTertiary == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded.
      return new HeraCardSignonBinding(rootView, buttonActionPrimary, buttonActionSecondary,
          buttonActionTertiary, image, imageButtonClose, itemContainer, mainContainer,
          textViewSubtitle, textViewTitle);
    }
    // Converts the numeric id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
