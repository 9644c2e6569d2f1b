/*
 * Binds the hera_pin_input layout's LinearLayout container, six HeraTextInput fields and an error
 * TextView. inflate inserts the layout's views into the given parent and binds that parent as
 * root. bind resolves the eight ids in the order container, input1 through input6, textViewError,
 * and builds the binding only if every one is found. The first absent id is reported by resource
 * name in a NullPointerException. The six inputs are separate fields, not an array, so code
 * needing them in sequence must list them itself.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class HeraPinInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * input1 to input6 are each found independently by id; the binding does not check that they sit
   * inside container or in any order.
   */
  @NonNull
  public final HeraTextInput input1;

  @NonNull
  public final HeraTextInput input2;

  @NonNull
  public final HeraTextInput input3;

  @NonNull
  public final HeraTextInput input4;

  @NonNull
  public final HeraTextInput input5;

  @NonNull
  public final HeraTextInput input6;

  @NonNull
  public final TextView textViewError;

  private HeraPinInputBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull HeraTextInput input1, @NonNull HeraTextInput input2, @NonNull HeraTextInput input3,
      @NonNull HeraTextInput input4, @NonNull HeraTextInput input5, @NonNull HeraTextInput input6,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.container = container;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraPinInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected with the message "parent" because the annotation does not stop null at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_pin_input, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraPinInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, a layout with only five inputs fails at input6 after six successful lookups,
    // and that id is reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.input1;
      // A view with this id that is not a HeraTextInput causes ClassCastException at the
      // assignment instead of the missing-view error.
      HeraTextInput input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input2;
      HeraTextInput input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.input3;
      HeraTextInput input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.input4;
      HeraTextInput input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = R.id.input5;
      HeraTextInput input5 = ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }

      id = R.id.input6;
      HeraTextInput input6 = ViewBindings.findChildViewById(rootView, id);
      if (input6 == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      return new HeraPinInputBinding(rootView, container, input1, input2, input3, input4, input5,
          input6, textViewError);
    }
    // id equals the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
