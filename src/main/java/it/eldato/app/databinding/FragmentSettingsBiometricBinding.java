/*
 * Wraps the biometric settings layout in an object that exposes its root and four child views as
 * typed fields. The inflate overloads load the layout and pass its root to bind. Bind fetches the
 * button, the two containers and the switch in that order, then calls the private constructor.
 * Each lookup must succeed before the next one runs, so a returned binding always has all four
 * fields set. A layout that lacks any of them fails at bind time rather than at first use.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.switchMaterial.HeraCardSwitch;

public final class FragmentSettingsBiometricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGoToSettings;

  @NonNull
  public final LinearLayout containerBiometricSwitch;

  @NonNull
  public final LinearLayout containerBiometricUnavailable;

  @NonNull
  public final HeraCardSwitch switchBiometricState;

  private FragmentSettingsBiometricBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button buttonGoToSettings,
      @NonNull final LinearLayout containerBiometricSwitch,
      @NonNull final LinearLayout containerBiometricUnavailable,
      @NonNull final HeraCardSwitch switchBiometricState) {
    this.rootView = rootView;
    this.buttonGoToSettings = buttonGoToSettings;
    this.containerBiometricSwitch = containerBiometricSwitch;
    this.containerBiometricUnavailable = containerBiometricUnavailable;
    this.switchBiometricState = switchBiometricState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBiometricBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBiometricBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent. The
    // explicit addView below attaches it only when asked, and in that case parent must be
    // non-null.
    final View root = inflater.inflate(R.layout.fragment_settings_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBiometricBinding bind(@NonNull final View rootView) {
    // Any missing child view jumps out with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.buttonGoToSettings;
      final Button buttonGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToSettings == null) {
        break missingId;
      }

      id = R.id.containerBiometricSwitch;
      final LinearLayout containerBiometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (containerBiometricSwitch == null) {
        break missingId;
      }

      id = R.id.containerBiometricUnavailable;
      final LinearLayout containerBiometricUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (containerBiometricUnavailable == null) {
        break missingId;
      }

      id = R.id.switchBiometricState;
      // Looked up last. If the button is present but both containers and the switch are missing,
      // the error names containerBiometricSwitch, the first absent id reached.
      final HeraCardSwitch switchBiometricState = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometricState == null) {
        break missingId;
      }

      return new FragmentSettingsBiometricBinding((ConstraintLayout) rootView, buttonGoToSettings,
          containerBiometricSwitch, containerBiometricUnavailable, switchBiometricState);
    }
    // Resources.getResourceName turns the int id into its package:type/entry name so the message
    // is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
