/*
 * Binds the password-rules layout: a LinearLayout root containing a description text and a
 * ChipGroup with four HeraChipPassword chips, one each for the lowercase, number,
 * special-character and uppercase rules. inflate creates the tree and forwards the root to bind.
 * bind resolves six children by id in a fixed order and constructs the holder only when none is
 * missing. The chips are looked up from the root, not through chipGroupRules.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import it.eldato.app.R;
import it.eldato.app.uikit.components.chip.HeraChipPassword;

public final class ViewPasswordRulesChipGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroupRules;

  @NonNull
  public final HeraChipPassword chipLowercaseRule;

  @NonNull
  public final HeraChipPassword chipNumberRule;

  @NonNull
  public final HeraChipPassword chipSpecialCharRule;

  @NonNull
  public final HeraChipPassword chipUppercaseRule;

  @NonNull
  public final TextView textviewRulesDescription;

  private ViewPasswordRulesChipGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroupRules, @NonNull HeraChipPassword chipLowercaseRule,
      @NonNull HeraChipPassword chipNumberRule, @NonNull HeraChipPassword chipSpecialCharRule,
      @NonNull HeraChipPassword chipUppercaseRule, @NonNull TextView textviewRulesDescription) {
    this.rootView = rootView;
    this.chipGroupRules = chipGroupRules;
    this.chipLowercaseRule = chipLowercaseRule;
    this.chipNumberRule = chipNumberRule;
    this.chipSpecialCharRule = chipSpecialCharRule;
    this.chipUppercaseRule = chipUppercaseRule;
    this.textviewRulesDescription = textviewRulesDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordRulesChipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordRulesChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the view is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_password_rules_chip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordRulesChipGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in the order of the fields. If, say, chipNumberRule is absent, the two
    // lookups before it succeed, the break fires with id set to chipNumberRule's id, and the
    // remaining three are never searched.
    missingId: {
      id = R.id.chipGroupRules;
      ChipGroup chipGroupRules = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupRules == null) {
        break missingId;
      }

      id = R.id.chipLowercaseRule;
      HeraChipPassword chipLowercaseRule = ViewBindings.findChildViewById(rootView, id);
      if (chipLowercaseRule == null) {
        break missingId;
      }

      id = R.id.chipNumberRule;
      HeraChipPassword chipNumberRule = ViewBindings.findChildViewById(rootView, id);
      if (chipNumberRule == null) {
        break missingId;
      }

      id = R.id.chipSpecialCharRule;
      HeraChipPassword chipSpecialCharRule = ViewBindings.findChildViewById(rootView, id);
      if (chipSpecialCharRule == null) {
        break missingId;
      }

      id = R.id.chipUppercaseRule;
      HeraChipPassword chipUppercaseRule = ViewBindings.findChildViewById(rootView, id);
      if (chipUppercaseRule == null) {
        break missingId;
      }

      id = R.id.textviewRulesDescription;
      TextView textviewRulesDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewRulesDescription == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ViewPasswordRulesChipGroupBinding((LinearLayout) rootView, chipGroupRules,
          chipLowercaseRule, chipNumberRule, chipSpecialCharRule, chipUppercaseRule,
          textviewRulesDescription);
    }
    // The message carries the resource name resolved from id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
