/*
 * Gives typed access to the four required children of the fragment_supply_guest layout, whose root
 * must be a LinearLayout. The inflate overloads create the view tree and pass it to bind. bind
 * looks up buttonRegister, message, textviewTitle and title in that order. At the first one
 * missing it stops and throws an exception naming that id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

/**
 * Backed view binding for {@link it.eldato.app.R.layout#fragment_supply_guest} layout.
 */
public final class FragmentSupplyGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, and it does so only after every argument has been
   * found.
   */
  private FragmentSupplyGuestBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRegister, @NonNull TextView message, @NonNull TextView textviewTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.message = message;
    this.textviewTitle = textviewTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params unless attachToParent is true, and in that
    // case it must not be null.
    View root = inflater.inflate(R.layout.fragment_supply_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyGuestBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // If message is absent, buttonRegister is found first and id becomes R.id.message. The break
    // then skips the return, and the thrown message names message.
    missingId: {
      id = R.id.buttonRegister;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four views are non-null here, which matches the @NonNull fields.
      return new FragmentSupplyGuestBinding((LinearLayout) rootView, buttonRegister, message,
          textviewTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
