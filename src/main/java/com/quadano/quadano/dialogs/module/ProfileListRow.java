/*
 * Fills this layout with one inflated, data-bound row per profile. The click listener, current
 * profile id and BC flag are read only while rows are built, so callers set them before
 * setProfileList; changing them later does not touch existing rows. Each row's icon comes from
 * resolveIcon, chosen from whether the profile is current, is default and is cached, together with
 * the BC flag.
 */
package com.quadano.quadano.dialogs.module;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quadano.quadano.network.responses.Profile;

import databinding.ProfileRowBinding;

import it.eldato.app.R;

import java.util.List;

import resources.DrawableResources;

public class ProfileListRow extends LinearLayout {

    /**
     * Holds only the binding of the last row built, because each loop pass overwrites it.
     */
    private ProfileRowBinding rowBinding;
    private List<Profile> profiles;
    private ProfileListDialog.ProfileClickListener clickAction;
    private boolean bcEnabled;
    private String currentProfileId;

    public ProfileListRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Picks one of six drawables. The current profile splits only on default. Other profiles get
     * the ic_utente_bloccato variants when BC is on and the profile is not automatically
     * authenticated, and the ic_altro_profilo variants otherwise. Example: not current, default,
     * bcEnabled true and isAutomaticallyAuthenticated false gives ic_utente_bloccato_default.
     */
    private Drawable resolveIcon(boolean isCurrent, boolean isDefault, boolean isAutomaticallyAuthenticated) {
        int drawableId;

        if (isCurrent) {
            if(!isDefault) {
                drawableId = R.drawable.ic_tuo_profilo;
            }else{
                drawableId = R.drawable.ic_tuo_profilo_default;
            }

        } else {
            if (!isDefault) {
                if ((bcEnabled) && (!isAutomaticallyAuthenticated)) {
                    drawableId = R.drawable.ic_utente_bloccato;
                }else{
                    drawableId = R.drawable.ic_altro_profilo;
                }
            } else {
                if ((bcEnabled) && (!isAutomaticallyAuthenticated)) {
                    drawableId = R.drawable.ic_utente_bloccato_default;
                }else{
                    drawableId = R.drawable.ic_altro_profilo_default;
                }
            }
        }

        return DrawableResources.getDrawable(getContext(), drawableId);
    }

    /**
     * Populate each row of profile with current data.
     */
    public void populateRows(int size) {

        // Clears earlier rows so that a repeated call replaces the rows rather than appending to
        // them.
        this.removeAllViews();

        // profiles must already be set and size must not exceed profiles.size(), or get(i) fails;
        // setProfileList passes the exact size.
        for (int i = 0; i < size; i++) {

            View rowView = LayoutInflater.from(this.getContext())
                            .inflate(R.layout.profile_list_dialog_row, this, false);

            rowBinding = DataBindingUtil.bind(rowView);

            rowBinding.setFirstName(profiles.get(i).getFirstName());
            rowBinding.setLastName(profiles.get(i).getLastName());
            rowBinding.setId(profiles.get(i).getId());
            rowBinding.setCached(profiles.get(i).isCached());
            rowBinding.setClickAction(this.clickAction);
            rowBinding.setIsBC(this.bcEnabled);
            // A row is selected when its id equals the stored current id, so with no current id
            // set, no row is selected.
            boolean isSelected = profiles.get(i).getId().equals(this.currentProfileId);
            rowBinding.setSelected(isSelected);
            rowBinding.setDefault(profiles.get(i).isDefault());
            // The cached flag is what the icon logic treats as automatic authentication.
            rowBinding.setIcon(resolveIcon(isSelected, profiles.get(i).isDefault(), profiles.get(i).isCached()));

            this.addView(rowView);
        }
    }

    /**
     * @param clickAction
     * Handles clicks in each row
     */
    public void setClickAction(ProfileListDialog.ProfileClickListener clickAction) {
        this.clickAction = clickAction;
    }

    public void setIdCurrentProfile(String idCurrentProfile) {
        this.currentProfileId = idCurrentProfile;
    }

    public void setIsBC(boolean isBC) {
        this.bcEnabled = isBC;
    }

    public void setProfileList(List<Profile> profiles) {
        this.profiles = profiles;
        populateRows(profiles.size());
    }

}
