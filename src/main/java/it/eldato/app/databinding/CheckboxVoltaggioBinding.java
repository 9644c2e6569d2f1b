/*
 * Binds checkbox_voltaggio, a LinearLayout holding five voltage checkboxes named default, fast,
 * powered, quick and ultra. inflate creates the views and passes them to bind. bind resolves each
 * checkbox by id in that order and returns an object with typed references. If any checkbox is
 * missing, binding fails with an exception that names the first absent id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class CheckboxVoltaggioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxVoltageDefault;

  @NonNull
  public final CheckBox checkBoxVoltageFast;

  @NonNull
  public final CheckBox checkBoxVoltagePowered;

  @NonNull
  public final CheckBox checkBoxVoltageQuick;

  @NonNull
  public final CheckBox checkBoxVoltageUltra;

  private CheckboxVoltaggioBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxVoltageDefault, @NonNull CheckBox checkBoxVoltageFast,
      @NonNull CheckBox checkBoxVoltagePowered, @NonNull CheckBox checkBoxVoltageQuick,
      @NonNull CheckBox checkBoxVoltageUltra) {
    this.rootView = rootView;
    this.checkBoxVoltageDefault = checkBoxVoltageDefault;
    this.checkBoxVoltageFast = checkBoxVoltageFast;
    this.checkBoxVoltagePowered = checkBoxVoltagePowered;
    this.checkBoxVoltageQuick = checkBoxVoltageQuick;
    this.checkBoxVoltageUltra = checkBoxVoltageUltra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxVoltaggioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is left detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxVoltaggioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. addView attaches separately, and
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.checkbox_voltaggio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxVoltaggioBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label keeps id set to the id that failed, which the code after the
    // block turns into a readable name.
    missingId: {
      id = R.id.checkBox_voltage_default;
      CheckBox checkBoxVoltageDefault = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVoltageDefault == null) {
        break missingId;
      }

      id = R.id.checkBox_voltage_fast;
      CheckBox checkBoxVoltageFast = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVoltageFast == null) {
        break missingId;
      }

      id = R.id.checkBox_voltage_powered;
      CheckBox checkBoxVoltagePowered = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVoltagePowered == null) {
        break missingId;
      }

      id = R.id.checkBox_voltage_quick;
      CheckBox checkBoxVoltageQuick = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVoltageQuick == null) {
        break missingId;
      }

      id = R.id.checkBox_voltage_ultra;
      CheckBox checkBoxVoltageUltra = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVoltageUltra == null) {
        break missingId;
      }

      // Every lookup returned non-null by this point, so all constructor arguments satisfy their
      // @NonNull markers.
      return new CheckboxVoltaggioBinding((LinearLayout) rootView, checkBoxVoltageDefault,
          checkBoxVoltageFast, checkBoxVoltagePowered, checkBoxVoltageQuick, checkBoxVoltageUltra);
    }
    // For example, if checkBox_voltage_quick is missing, id is R.id.checkBox_voltage_quick and the
    // message reads "Missing required view with ID: " followed by a name of the form
    // package:id/checkBox_voltage_quick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
