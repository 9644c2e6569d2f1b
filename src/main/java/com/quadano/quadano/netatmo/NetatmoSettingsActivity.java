/*
 * Settings screen whose tabs come from a ViewPager filled by NetatmoSettingsPagerAdapter, with the
 * tab labels set in a bundled font. The page-change listener stores the selected index in
 * currentPage and tracks that page. onResume tracks the stored page again, along with the settings
 * subsection, so returning to the screen reports the visible tab. trackPage chooses the tracking
 * event from the fragment type at the given position.
 */
package com.quadano.quadano.netatmo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import databinding.ActivityNetatmoSettingsBinding;

import common.AppContainer;

import tracking.PageSubsection;
import tracking.TrackingEvent;
import tracking.TrackingSection;

import it.eldato.app.R;

import ui.NetatmoAccountFragment;
import ui.NetatmoSettingsPagerAdapter;
import ui.NetatmoThermostatListFragment;

/**
 * Activity associata alla schermata delle impostazioni di Netatmo
 */
public class NetatmoSettingsActivity extends com.quadano.quadano.netatmo.BaseNetatmoActivity {

    /**
     * Starts at 0 to match setCurrentItem(0) and changes only in onPageSelected.
     */
    private int currentPage = 0;
    private NetatmoSettingsPagerAdapter pagerAdapter;

    /**
     * Makes the toolbar back behave exactly like the system back.
     */
    @Override
    public void onToolbarBack(){
        onBackPressed();
    }

    /**
     * Walks the TabLayout's first child, then each tab view's children, and sets the font on every
     * TextView it finds. Both levels must be ViewGroups, or the casts throw ClassCastException.
     */
    private void applyTabFont(TabLayout tabLayout) {
        ViewGroup tabViewGroup = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabViewGroup.getChildCount(); i++) {
            ViewGroup tabViewGroupChild = (ViewGroup) tabViewGroup.getChildAt(i);
            for (int j = 0; j < tabViewGroupChild.getChildCount(); j++) {
                View tabViewChild = tabViewGroupChild.getChildAt(j);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Helvetica_Neue_Regular.otf"), Typeface.NORMAL);
                }
            }
        }
    }


    /**
     * A page of neither fragment type is not tracked at all. Each of the two checks can fire its
     * own event.
     */
    private void trackPage(int position){
        Fragment page = pagerAdapter.getPage(position);

        if(page instanceof NetatmoThermostatListFragment){
            getTracker().trackState(
                    new TrackingSection("NetatmoSettingsTermostatListPage"),
                    new TrackingEvent("NTLT"));
        }
        if(page instanceof NetatmoAccountFragment){
            getTracker().trackState(
                    new TrackingSection("NetatmoSettingsAccountPage"),
                    new TrackingEvent("NTIA"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContainer.getNetatmoComponent().inject(this);

        ActivityNetatmoSettingsBinding f = DataBindingUtil.setContentView(this, R.layout.activity_netatmo_settings);
        applyTabFont(f.tabLayout);
        f.setActivity(this);

        pagerAdapter = new NetatmoSettingsPagerAdapter(getSupportFragmentManager(), this);

        f.viewPager.setAdapter(pagerAdapter);
        f.viewPager.setCurrentItem(0);

        f.viewPager.c(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //nothing
            }

            @Override
            public void onPageSelected(int position) {
                // enter and exit bracket the handling, and finally makes exit run even if
                // trackPage throws.
                instrumentation.PageSelectionCallback.enter(position);
                try {

                    currentPage = position;
                    trackPage(position);
                } finally {
                    instrumentation.PageSelectionCallback.exit();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //nothing

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-tracks the page shown before the screen was paused, or page 0 on first display.
        trackPage(currentPage);
        getTracker().getPageTracker().trackSubsection(this, PageSubsection.of("gas/netatmo_impostazioni"));
    }

}
