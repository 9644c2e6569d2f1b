/*
 * Gives typed, non-null references to the views of one layout: a button, three text views, a list
 * and an image, all under a ConstraintLayout root. inflate creates the tree and passes its root to
 * bind. bind resolves every view by id and gives them to the private constructor, so each public
 * field is set once. Callers read the fields and get the whole tree through getRoot.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ViewBottomsheetConsumptionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSoglieDelMese;

  @NonNull
  public final TextView consumption;

  @NonNull
  public final TextView consumptionType;

  @NonNull
  public final RecyclerView consumptions;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView title;

  private ViewBottomsheetConsumptionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSoglieDelMese, @NonNull TextView consumption,
      @NonNull TextView consumptionType, @NonNull RecyclerView consumptions,
      @NonNull ImageView handle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSoglieDelMese = btnSoglieDelMese;
    this.consumption = consumption;
    this.consumptionType = consumptionType;
    this.consumptions = consumptions;
    this.handle = handle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetConsumptionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the layout file are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetConsumptionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps the returned view as the new root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_bottomsheet_consumption_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetConsumptionBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup, so on a break it holds the view that failed first; views
      // later in this order are not checked.
      id = R.id.btn_soglie_del_mese;
      Button btnSoglieDelMese = ViewBindings.findChildViewById(rootView, id);
      if (btnSoglieDelMese == null) {
        break missingId;
      }

      id = R.id.consumption;
      TextView consumption = ViewBindings.findChildViewById(rootView, id);
      if (consumption == null) {
        break missingId;
      }

      id = R.id.consumption_type;
      TextView consumptionType = ViewBindings.findChildViewById(rootView, id);
      if (consumptionType == null) {
        break missingId;
      }

      id = R.id.consumptions;
      // consumptions must be a RecyclerView or a subclass of it; any other view with this id makes
      // the assignment throw ClassCastException.
      RecyclerView consumptions = ViewBindings.findChildViewById(rootView, id);
      if (consumptions == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This point is reached only when all six lookups returned non-null; the cast requires the
      // layout's root to be a ConstraintLayout.
      return new ViewBottomsheetConsumptionBarBinding((ConstraintLayout) rootView,
          btnSoglieDelMese, consumption, consumptionType, consumptions, handle, title);
    }
    // getResourceName turns the stored int id into its full resource name, so the message shows a
    // readable name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
