/*
 * Binds check_box_custom_plug_type, a LinearLayout holding six plug-type checkboxes. inflate
 * builds the view tree and passes it to bind. bind finds each checkbox by id in the order CCS,
 * CHAdeMO, Schuko, Type 2, Type 2 cable and Type 3a. It then returns an object with direct
 * references, so callers can read or set checked states without searching the tree again. A
 * missing checkbox ends binding with an exception naming it.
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

public final class CheckBoxCustomPlugTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxPlugTypeCCS;

  @NonNull
  public final CheckBox checkBoxPlugTypeCHAdeMO;

  @NonNull
  public final CheckBox checkBoxPlugTypeSchuko;

  @NonNull
  public final CheckBox checkBoxPlugTypeType2;

  @NonNull
  public final CheckBox checkBoxPlugTypeType2Cable;

  @NonNull
  public final CheckBox checkBoxPlugTypeType3a;

  private CheckBoxCustomPlugTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxPlugTypeCCS, @NonNull CheckBox checkBoxPlugTypeCHAdeMO,
      @NonNull CheckBox checkBoxPlugTypeSchuko, @NonNull CheckBox checkBoxPlugTypeType2,
      @NonNull CheckBox checkBoxPlugTypeType2Cable, @NonNull CheckBox checkBoxPlugTypeType3a) {
    this.rootView = rootView;
    this.checkBoxPlugTypeCCS = checkBoxPlugTypeCCS;
    this.checkBoxPlugTypeCHAdeMO = checkBoxPlugTypeCHAdeMO;
    this.checkBoxPlugTypeSchuko = checkBoxPlugTypeSchuko;
    this.checkBoxPlugTypeType2 = checkBoxPlugTypeType2;
    this.checkBoxPlugTypeType2Cable = checkBoxPlugTypeType2Cable;
    this.checkBoxPlugTypeType3a = checkBoxPlugTypeType3a;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxCustomPlugTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxCustomPlugTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the addView call below
    // performs the attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.check_box_custom_plug_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxCustomPlugTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves the block early with id set to the id that was being searched for.
    // The order of the six checks therefore decides which id the error reports when several are
    // missing.
    missingId: {
      id = R.id.checkBox_plugType_CCS;
      CheckBox checkBoxPlugTypeCCS = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPlugTypeCCS == null) {
        break missingId;
      }

      id = R.id.checkBox_plugType_CHAdeMO;
      CheckBox checkBoxPlugTypeCHAdeMO = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPlugTypeCHAdeMO == null) {
        break missingId;
      }

      id = R.id.checkBox_plugType_Schuko;
      CheckBox checkBoxPlugTypeSchuko = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPlugTypeSchuko == null) {
        break missingId;
      }

      id = R.id.checkBox_plugType_Type_2;
      CheckBox checkBoxPlugTypeType2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPlugTypeType2 == null) {
        break missingId;
      }

      id = R.id.checkBox_plugType_Type_2_cable;
      CheckBox checkBoxPlugTypeType2Cable = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPlugTypeType2Cable == null) {
        break missingId;
      }

      id = R.id.checkBox_plugType_Type_3a;
      CheckBox checkBoxPlugTypeType3a = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPlugTypeType3a == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new CheckBoxCustomPlugTypeBinding((LinearLayout) rootView, checkBoxPlugTypeCCS,
          checkBoxPlugTypeCHAdeMO, checkBoxPlugTypeSchuko, checkBoxPlugTypeType2,
          checkBoxPlugTypeType2Cable, checkBoxPlugTypeType3a);
    }
    // For example, with only the Type 3a checkbox missing, id equals
    // R.id.checkBox_plugType_Type_3a and the message ends with its full resource name of the form
    // package:id/checkBox_plugType_Type_3a.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
