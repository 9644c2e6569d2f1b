/*
 * Binds a filter sheet layout. Its ConstraintLayout root holds two Buttons, a SeekBar, a
 * NestedScrollView, two container layouts, a separator, six TextViews, and three included groups,
 * each wrapped in its own generated binding type. inflate creates the tree unattached and passes
 * the root to bind. bind resolves all sixteen children in a fixed order and calls the constructor
 * only after every lookup succeeds. A missing child aborts with a NullPointerException naming its
 * resource id, so a partly bound sheet is never returned.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class SheetAquologoFiltriBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyFilters;

  /**
   * This holds the nested binding built from the checkBoxes_plug_type view, not that view itself;
   * the status and voltage fields below work the same way.
   */
  @NonNull
  public final CheckBoxCustomPlugTypeBinding checkBoxesPlugType;

  @NonNull
  public final LayoutStatoColoninnaBinding checkBoxesStatus;

  @NonNull
  public final CheckboxVoltaggioBinding checkBoxesVoltage;

  /**
   * It is looked up by id like the other children, not taken from the root, even though it has the
   * same type as the root.
   */
  @NonNull
  public final ConstraintLayout layoutControls;

  @NonNull
  public final LinearLayout layoutHeaderFilters;

  @NonNull
  public final Button rimuoviFiltri;

  @NonNull
  public final NestedScrollView scrollableContent;

  @NonNull
  public final SeekBar seekBarDistance;

  /**
   * Typed as plain View, so any view class with the separator id passes bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvTitleDistance;

  @NonNull
  public final TextView tvTitlePlugType;

  @NonNull
  public final TextView tvTitoloColonnina;

  @NonNull
  public final TextView tvTitoloPz;

  private SheetAquologoFiltriBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyFilters, @NonNull CheckBoxCustomPlugTypeBinding checkBoxesPlugType,
      @NonNull LayoutStatoColoninnaBinding checkBoxesStatus,
      @NonNull CheckboxVoltaggioBinding checkBoxesVoltage,
      @NonNull ConstraintLayout layoutControls, @NonNull LinearLayout layoutHeaderFilters,
      @NonNull Button rimuoviFiltri, @NonNull NestedScrollView scrollableContent,
      @NonNull SeekBar seekBarDistance, @NonNull View separator, @NonNull TextView textViewTitle,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvTitleDistance,
      @NonNull TextView tvTitlePlugType, @NonNull TextView tvTitoloColonnina,
      @NonNull TextView tvTitoloPz) {
    this.rootView = rootView;
    this.btnApplyFilters = btnApplyFilters;
    this.checkBoxesPlugType = checkBoxesPlugType;
    this.checkBoxesStatus = checkBoxesStatus;
    this.checkBoxesVoltage = checkBoxesVoltage;
    this.layoutControls = layoutControls;
    this.layoutHeaderFilters = layoutHeaderFilters;
    this.rimuoviFiltri = rimuoviFiltri;
    this.scrollableContent = scrollableContent;
    this.seekBarDistance = seekBarDistance;
    this.separator = separator;
    this.textViewTitle = textViewTitle;
    this.tvDistanceValue = tvDistanceValue;
    this.tvTitleDistance = tvTitleDistance;
    this.tvTitlePlugType = tvTitlePlugType;
    this.tvTitoloColonnina = tvTitoloColonnina;
    this.tvTitoloPz = tvTitoloPz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAquologoFiltriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAquologoFiltriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself; the parent only supplies
    // layout params, and attaching is handled just below.
    View root = inflater.inflate(R.layout.sheet_aquologo_filtri, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails in this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAquologoFiltriBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown at the end.
    int id;
    // Lookups follow the order written, and id is reassigned before each one. For example, if
    // everything up to scrollable_content is found but seekBar_distance is missing, id holds
    // R.id.seekBar_distance, the message names it, and the seven later lookups are skipped.
    missingId: {
      id = R.id.btn_apply_filters;
      Button btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      id = R.id.checkBoxes_plug_type;
      View checkBoxesPlugType = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxesPlugType == null) {
        break missingId;
      }
      // Each included group is wrapped as soon as it is found. If a later child is missing, these
      // nested bindings are discarded along with the thrown error.
      CheckBoxCustomPlugTypeBinding binding_checkBoxesPlugType = CheckBoxCustomPlugTypeBinding.bind(checkBoxesPlugType);

      id = R.id.checkBoxes_status;
      View checkBoxesStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxesStatus == null) {
        break missingId;
      }
      LayoutStatoColoninnaBinding binding_checkBoxesStatus = LayoutStatoColoninnaBinding.bind(checkBoxesStatus);

      id = R.id.checkBoxes_voltage;
      View checkBoxesVoltage = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxesVoltage == null) {
        break missingId;
      }
      CheckboxVoltaggioBinding binding_checkBoxesVoltage = CheckboxVoltaggioBinding.bind(checkBoxesVoltage);

      id = R.id.layout_controls;
      ConstraintLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.layout_header_filters;
      LinearLayout layoutHeaderFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderFilters == null) {
        break missingId;
      }

      id = R.id.rimuovi_filtri;
      Button rimuoviFiltri = ViewBindings.findChildViewById(rootView, id);
      if (rimuoviFiltri == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      NestedScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.seekBar_distance;
      SeekBar seekBarDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDistance == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_title_distance;
      TextView tvTitleDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDistance == null) {
        break missingId;
      }

      id = R.id.tv_title_plug_type;
      TextView tvTitlePlugType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlugType == null) {
        break missingId;
      }

      id = R.id.tv_titolo_colonnina;
      TextView tvTitoloColonnina = ViewBindings.findChildViewById(rootView, id);
      if (tvTitoloColonnina == null) {
        break missingId;
      }

      id = R.id.tv_titolo_pz;
      TextView tvTitoloPz = ViewBindings.findChildViewById(rootView, id);
      if (tvTitoloPz == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Several share the TextView
      // or Button type, so swapping two of them would still compile but bind the wrong views to
      // the fields.
      return new SheetAquologoFiltriBinding((ConstraintLayout) rootView, btnApplyFilters,
          binding_checkBoxesPlugType, binding_checkBoxesStatus, binding_checkBoxesVoltage,
          layoutControls, layoutHeaderFilters, rimuoviFiltri, scrollableContent, seekBarDistance,
          separator, textViewTitle, tvDistanceValue, tvTitleDistance, tvTitlePlugType,
          tvTitoloColonnina, tvTitoloPz);
    }
    // The resource name is derived from id, which at this point is the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
