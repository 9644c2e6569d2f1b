/*
 * Shows the meter-reading archive as one tab per commodity section supplied by the presenter.
 * onCreate reuses or builds the archive Dagger component cached in AppContainer, injects the
 * fields and reads the section list. createTabs turns that list into tabs, picks the initial
 * section from the launching intent's contract and makes the first reading load. Later tab
 * switches reload through onTabSelected only after the first onResume has cleared firstLaunch.
 * Leaving by back press or through the no-section dialog clears the cached component and destroys
 * the presenter.
 */
package com.quadano.quadano.readarchive;

import android.os.Bundle;

import core.TabbedActivity;
import core.AppContainer;

import dialogs.TileCellMetrics;
import dialogs.VivochaDialogListener;

import it.eldato.app.R;

import java.util.LinkedList;
import java.util.List;

import readarchivedi.ReadArchiveComponent;

import readarchiveui.ReadArchiveFragment;

import tracking.TrackingEvent;
import tracking.TrackingPaths;

public class ActivityReadArchive extends TabbedActivity {
    readarchivelogic.ReadArchivePresenter archivePresenter;
    TileCellMetrics dialogs;
    data.ContractRepository contractHelper;
    /**
     * Commodity keys from the presenter in tab order; createTabs builds one tab per entry and
     * getSelectedTabIndex indexes into the same list.
     */
    private List<String> sections;
    private String selectedSection;
    /**
     * Stays true until the first onResume; while it is true, onTabSelected neither tracks nor
     * reloads, because createTabs already made the initial load.
     */
    private boolean firstLaunch = true;

    @Override
    protected int getSelectedTabIndex() {
        // Yields -1 when selectedSection is null or is not one of the sections.
        return sections.indexOf(selectedSection);
    }

    @Override
    protected List<TabItem> createTabs() {
        List<TabItem> tabs = new LinkedList<>();

        for (String key : sections) {
            // A key outside the four known commodities still gets a tab, with icon 0 and an empty
            // title.
            int icon = 0;
            String title = "";
            switch (key) {
                case "GAS":
                    title = getString(R.string.consumption_tab_gas);
                    icon = R.drawable.selector_tab_gas;
                    break;
                case "WATER":
                    title = getString(R.string.consumption_tab_water);
                    icon = R.drawable.selector_tab_acqua;
                    break;
                case "ELECTRIC":
                    title = getString(R.string.consumption_tab_electric);
                    icon = R.drawable.selector_tab_energia;
                    break;
                case "HEATING":
                    title = getString(R.string.consumption_tab_tlr);
                    icon = R.drawable.selector_tab_tlr;
                    break;
            }


            tabs.add(new TabItem(key, icon, title, ReadArchiveFragment.newInstance(key)));
        }


        // With sections, for example, [GAS, ELECTRIC] and a contract whose commodity is WATER, the
        // fallback below selects GAS and loads its readings.
        if(sections.size() > 0) {
            String contractId = getIntent().getStringExtra("contract_id");
            selectedSection = contractHelper.getCommodity(contractId);
            boolean hasMeter = contractHelper.hasMeter(contractId);
            // Without a meter, both ids are dropped, so loadReadings receives (section, null,
            // null), the same call a later tab switch makes.
            String meterId = hasMeter ? getIntent().getStringExtra("meter_id") : null;
            contractId = hasMeter ? contractId : null;

            // No commodity for the contract, or one without a tab, falls back to the first section.
            if(selectedSection == null || !sections.contains(selectedSection)) {
                selectedSection = sections.get(0);
            }

            archivePresenter.loadReadings(selectedSection, contractId, meterId);
        } else {
            //alert not active section
            dialogs.showAlert(this,
                    getString(R.string.generic_alert),
                    compat.DrawableResources.getDrawable(this, R.drawable.ic_popup_attenzione),
                    compat.DrawableResources.getColor(this, R.color.red),
                    getString(R.string.section_unavailable_dialog_message),
                    getString(R.string.generic_button_ok),
                    null,
                    new VivochaDialogListener() {
                        @Override
                        public void onConfirm() {
                            // The archive is released before finish so that the cached component
                            // and the presenter do not outlive the activity.
                            closeArchive(ActivityReadArchive.this);
                            ActivityReadArchive.this.finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

            getTracker().getScreenTracker().trackError("Errore generico");
        }

        return tabs;
    }

    @Override
    protected void onTabSelected(String tab) {
        super.onTabSelected(tab);
        // The first selection, made while the tabs are being set up, is skipped because createTabs
        // has already loaded that section with its contract and meter ids.
        if(!firstLaunch) {
            trackArchiveScreen();
            archivePresenter.loadReadings(tab, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the cached component and destroys the presenter after the default back handling.
        releaseArchive();
    }

    @Override
    protected String getScreenName() {
        return "read_archive";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReadArchiveComponent archiveComponent = AppContainer.getReadArchiveComponent();
        // The component survives in AppContainer across activity instances; one is built only when
        // none is cached, and it is then cached for later reuse.
        if (archiveComponent == null) {
            archiveComponent = readarchivedi.DaggerReadArchiveComponent
                    .builder()
                    .appComponent(AppContainer.getAppComponent())
                    .build();
            AppContainer.setReadArchiveComponent(archiveComponent);
        }

        archiveComponent.inject(this);
        // The tab layout binding gets the injected presenter, so injection must come before this
        // line.
        tabsBinding.setPresenter(archivePresenter);
        sections = archivePresenter.getSections();
    }

    @Override
    protected void onResume() {
        super.onResume();

        trackArchiveScreen();
        // Cleared after the first tracking, so from now on tab selections both track and reload.
        firstLaunch = false;
    }


    /**
     * Releases the archive of the given activity; the no-section dialog calls it before finishing.
     */
    static void closeArchive(ActivityReadArchive activity) {
        activity.releaseArchive();
    }

    private void releaseArchive() {
        // With the cache cleared, the next onCreate builds a fresh component instead of reusing
        // this one.
        AppContainer.setReadArchiveComponent(null);
        archivePresenter.destroy();
        archivePresenter = null;
    }

    private void trackArchiveScreen() {
        // Tracking is skipped while currentTabKey is null; for HEATING the screen name is built
        // from "archivio_letture/" plus toPathSegment("HEATING"), and an ARL event carries the
        // key.
        if(currentTabKey != null) {
            getTracker().getScreenTracker().trackScreen(this, TrackingPaths.buildScreenName("archivio_letture/" + TrackingPaths.toPathSegment(currentTabKey)));
            getTracker().trackEvent(new TrackingEvent("ARL", 0, currentTabKey));
        }
    }
}
