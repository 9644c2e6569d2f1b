/*
 * Binds a LinearLayout-rooted pair of switches, one for email and one for SMS, each with a text
 * view and a label text view. bind finds the six children in the order email switch, SMS switch,
 * then the four text views, and throws on the first missing one with its resource name. inflate
 * inflates the layout detached, attaches it by hand if asked, and passes the root to bind. The
 * resulting fields are final, so each binding stays tied to one view tree.
 */
package it.eldato.app.databinding;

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

import it.eldato.app.R;

public final class ViewSwitchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchEmail;

  @NonNull
  public final SwitchCompat switchSms;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewEmailLabel;

  @NonNull
  public final TextView textViewSms;

  @NonNull
  public final TextView textViewSmsLabel;

  /**
   * Private so that a binding can only come from bind, which has already checked all six views.
   */
  private ViewSwitchListBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchEmail,
      @NonNull SwitchCompat switchSms, @NonNull TextView textViewEmail,
      @NonNull TextView textViewEmailLabel, @NonNull TextView textViewSms,
      @NonNull TextView textViewSmsLabel) {
    this.rootView = rootView;
    this.switchEmail = switchEmail;
    this.switchSms = switchSms;
    this.textViewEmail = textViewEmail;
    this.textViewEmailLabel = textViewEmailLabel;
    this.textViewSms = textViewSms;
    this.textViewSmsLabel = textViewSmsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.view_switch_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first; a missing view breaks out and reports that id.
    int id;
    // Example: if textViewEmail and textViewSms are both absent, the block exits at textViewEmail,
    // and that is the id named in the exception.
    missingId: {
      id = R.id.switchEmail;
      SwitchCompat switchEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchEmail == null) {
        break missingId;
      }

      id = R.id.switchSms;
      SwitchCompat switchSms = ViewBindings.findChildViewById(rootView, id);
      if (switchSms == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textViewEmailLabel;
      TextView textViewEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailLabel == null) {
        break missingId;
      }

      id = R.id.textViewSms;
      TextView textViewSms = ViewBindings.findChildViewById(rootView, id);
      if (textViewSms == null) {
        break missingId;
      }

      id = R.id.textViewSmsLabel;
      TextView textViewSmsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSmsLabel == null) {
        break missingId;
      }

      // Casting the root last means a root of the wrong type throws ClassCastException only when
      // all six children were found.
      return new ViewSwitchListBinding((LinearLayout) rootView, switchEmail, switchSms,
          textViewEmail, textViewEmailLabel, textViewSms, textViewSmsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
