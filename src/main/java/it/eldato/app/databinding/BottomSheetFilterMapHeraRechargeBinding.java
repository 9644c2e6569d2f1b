/*
 * Wraps the bottom_sheet_filter_map_hera_recharge layout in typed fields: apply and remove
 * buttons, a distance seek bar with its value text, title texts, a separator, a scroll area and
 * three included checkbox groups. inflate builds the layout and passes its root to bind. bind
 * finds each required child by id in a fixed order and throws, naming the first one absent. Each
 * checkbox group is wrapped by a different binding class, so its inner boxes are reached through
 * that nested binding.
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

public final class BottomSheetFilterMapHeraRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyFilters;

  /**
   * The plug type, status and voltage groups are included layouts, each with its own binding
   * class, so their checkboxes are reached through these objects, not as direct fields here.
   */
  @NonNull
  public final CheckBoxCustomPlugTypeBinding checkBoxesPlugType;

  @NonNull
  public final LayoutStatoColoninnaBinding checkBoxesStatus;

  @NonNull
  public final CheckboxVoltaggioBinding checkBoxesVoltage;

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
   * Typed as a plain View, so any widget with the separator id satisfies the lookup.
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

  private BottomSheetFilterMapHeraRechargeBinding(@NonNull ConstraintLayout rootView,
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
  public static BottomSheetFilterMapHeraRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterMapHeraRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; a non-null parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_filter_map_hera_recharge, parent, false);
    // addView is called on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterMapHeraRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label shares its name with the String declared after the block without clashing, because
    // Java keeps labels in a separate namespace. id is written before each lookup, so a break
    // leaves it on the missing view.
    missingId: {
      id = R.id.btn_apply_filters;
      Button btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      // The three groups are looked up plug type, status, voltage; if status and voltage are both
      // absent, only checkBoxes_status is reported.
      id = R.id.checkBoxes_plug_type;
      View checkBoxesPlugType = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxesPlugType == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested binding never receives a missing view; the
      // same holds for the status and voltage groups below.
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

      // Bound as a SeekBar, so the view at seekBar_distance must be a SeekBar or a subclass of it.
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

      // The cast requires the inflated root to be a ConstraintLayout; any other type throws
      // ClassCastException rather than returning a binding.
      return new BottomSheetFilterMapHeraRechargeBinding((ConstraintLayout) rootView,
          btnApplyFilters, binding_checkBoxesPlugType, binding_checkBoxesStatus,
          binding_checkBoxesVoltage, layoutControls, layoutHeaderFilters, rimuoviFiltri,
          scrollableContent, seekBarDistance, separator, textViewTitle, tvDistanceValue,
          tvTitleDistance, tvTitlePlugType, tvTitoloColonnina, tvTitoloPz);
    }
    // getResourceName turns id into package:id/name, so an absent tv_titolo_pz is reported by that
    // name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
