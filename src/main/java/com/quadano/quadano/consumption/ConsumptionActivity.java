/*
 * Shows a user's utility usage as one tab per supply type, in a premium or a standard mode picked
 * by the "usage_is_premium" intent extra. onCreate reuses or builds the matching controller held
 * in AppContainer and attaches this activity to it. The usagePresenter, contractRepository and
 * dialogs fields are then read without being set here, so attach must run before anything else
 * touches them. buildTabs turns the presenter's tab ids into tabs and opens the chosen one, and
 * the firstResume flag stops tab changes from reopening data before the first onResume has
 * finished. releaseUsageController tears the mode's shared controller and presenter down on back
 * or when the activity is dismissed.
 */
package com.quadano.quadano.consumption;

import di.PremiumUsageController;
import di.PremiumUsageControllerFactory;
import di.UsageController;
import di.UsageControllerFactory;

import android.os.Bundle;

import core.AppContainer;
import core.AppLogger;
import core.Releasable;
import core.TabbedActivity;
import core.UsageScreen;

import repository.ContractRepository;

import dialog.TileCellMetrics;
import dialog.VivochaDialogListener;

import analytics.TrackingEvent;
import analytics.TrackingSection;
import analytics.TrackingUrls;

import presenter.UsagePresenter;

import it.eldato.app.R;

import java.util.LinkedList;
import java.util.List;

import usage.PremiumTabLabels;
import usage.TabLabels;

public class ConsumptionActivity extends TabbedActivity {
    UsagePresenter usagePresenter;
    ContractRepository contractRepository;
    TileCellMetrics dialogs;
    private boolean firstResume = true;
    private boolean premium;
    private List<String> tabIds;
    private String selectedTab;

    /**
     * Clears only the AppContainer slot for the current mode, so the next onCreate in that mode
     * builds a fresh controller. It also destroys the presenter and nulls it, which turns later
     * setLoadingVisible calls into no-ops.
     */
    private void releaseUsageController() {
        if (this.premium) {
            AppContainer.setPremiumUsageController(null);
        } else {
            AppContainer.setUsageController(null);
        }
        Releasable usagePresenter = this.usagePresenter;
        if (usagePresenter != null) {
            usagePresenter.destroy();
            this.usagePresenter = null;
        }
    }

    @Override
    protected String screenName() {
        if (!this.premium) {
            return "usage";
        }
        return "usage_premium";
    }

    /**
     * Does nothing once the presenter has been released, so late loading callbacks after back
     * navigation are ignored.
     */
    @Override
    public void setLoadingVisible(boolean z) {
        UsageScreen usagePresenter = this.usagePresenter;
        if (usagePresenter != null) {
            usagePresenter.view.setLoading(z);
        }
    }

    /**
     * List.indexOf gives -1 when selectedTab is null or is not one of tabIds.
     */
    @Override
    protected int selectedTabIndex() {
        return this.tabIds.indexOf(this.selectedTab);
    }

    /**
     * Maps each known id to an icon selector and a label. Any other id still gets a tab, with icon
     * 0 and an empty label, and premium mode takes its labels from PremiumTabLabels instead of
     * TabLabels.
     */
    @Override
    protected List<TabbedActivity.Tab> buildTabs() {
        int i;
        String string;
        List<TabbedActivity.Tab> linkedList = new LinkedList<>();
        for (String str : this.tabIds) {
            switch (str) {
                case "WATER":
                    i = R.drawable.selector_tab_acqua;
                    string = getString(R.string.consumption_tab_water);
                    break;
                case "GAS":
                    i = R.drawable.selector_tab_gas;
                    string = getString(R.string.consumption_tab_gas);
                    break;
                case "ELECTRIC":
                    i = R.drawable.selector_tab_energia;
                    string = getString(R.string.consumption_tab_electric);
                    break;
                case "HEATING":
                    i = R.drawable.selector_tab_tlr;
                    string = getString(R.string.consumption_tab_tlr);
                    break;
                default:
                    i = 0;
                    string = "";
                    break;
            }
            if (this.premium) {
                linkedList.add(new TabbedActivity.Tab(str, i, string, PremiumTabLabels.of(str)));
            } else {
                linkedList.add(new TabbedActivity.Tab(str, i, string, TabLabels.of(str)));
            }
        }
        // The tab comes from the contract extra, but that contract id is passed on only if it is
        // available in this mode; otherwise the tab opens with a null contract. For example, with
        // tabIds [GAS, WATER] and no matching contract, selectedTab becomes GAS.
        if (this.tabIds.size() > 0) {
            String stringExtra = getIntent().getStringExtra("contract_id");
            this.selectedTab = this.contractRepository.findSelectedContract(stringExtra);
            if (this.premium ? !this.contractRepository.isPremiumAvailable(stringExtra) : !this.contractRepository.isStandardAvailable(stringExtra)) {
                stringExtra = null;
            }
            if (this.selectedTab == null) {
                this.selectedTab = this.tabIds.get(0);
            }
            this.usagePresenter.openTab(this.selectedTab, stringExtra);
        } else {
            // With no tabs the method returns an empty list and shows an alert. Confirming the
            // alert releases the controller before finishing, so a later visit starts clean.
            this.dialogs.showDialog(this, getString(R.string.generic_alert), r.a_2.g(this, R.drawable.ic_popup_attenzione), r.a_2.d(this, R.color.red), getString(R.string.section_unavailable_dialog_message), getString(R.string.generic_button_ok), null, new VivochaDialogListener() {
                @Override
                public void onConfirm() {
                    ConsumptionActivity.this.releaseUsageController();
                    ConsumptionActivity.this.finish();
                }

                @Override
                public void onCancel() {
                }
            });
            tracking().navigator().trackError("Errore generico");
        }
        return linkedList;
    }

    @Override
    protected void onTabSelected(String str) {
        super.onTabSelected(str);
        // Before the first resume has completed, buildTabs is the only place that opens a tab.
        // After that, each tab change tracks the page view and reloads that tab with no contract
        // id.
        if (!this.firstResume) {
            openUsageTracking();
            this.usagePresenter.openTab(str, null);
        }
        ContractRepository contractRepository = this.contractRepository;
        boolean isPremiumSectionActive = contractRepository.isPremiumSectionActive(contractRepository.tabById(str).getId());
        // Premium mode records the CPR event when the chosen tab's premium section is inactive.
        if (this.premium && !isPremiumSectionActive) {
            tracking().track(new TrackingSection("PremiumUsageSection"), new TrackingEvent("CPR"));
        }
    }

    private void openUsageTracking() {
        if (this.currentTabId != null) {
            // For example, a premium tab with id GAS gives "analisi_consumi/" followed by the
            // encoded GAS. No page is tracked while currentTabId is null.
            String str = (this.premium ? "analisi_consumi" : "consumi-letture") + "/" + TrackingUrls.encode(this.currentTabId);
            tracking().navigator().openPage(this, TrackingUrls.pagePath(str));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releaseUsageController();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The mode is read before any controller work because it picks both the controller type
        // and the AppContainer slot.
        boolean booleanExtra = getIntent().getBooleanExtra("usage_is_premium", false);
        this.premium = booleanExtra;
        if (booleanExtra) {
            PremiumUsageController premiumUsageController = AppContainer.premiumUsageController();
            // The controller outlives this activity in AppContainer. It is rebuilt with the
            // application context only after releaseUsageController has cleared it or on first
            // use.
            if (premiumUsageController == null) {
                premiumUsageController = PremiumUsageControllerFactory.instance().withContext(AppContainer.appContext()).build();
                AppContainer.setPremiumUsageController(premiumUsageController);
            }
            premiumUsageController.attach(this);
        } else {
            UsageController usageController = AppContainer.usageController();
            if (usageController == null) {
                usageController = UsageControllerFactory.instance().withContext(AppContainer.appContext()).build();
                AppContainer.setUsageController(usageController);
            }
            usageController.attach(this);
        }
        // Must follow attach, since usagePresenter is read here and tabIds comes from it.
        this.binder.bind(this.usagePresenter);
        this.tabIds = this.usagePresenter.availableTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openUsageTracking();
        // Returning to this screen reloads the current tab. The first resume skips this because
        // buildTabs already opened a tab.
        if (!this.firstResume) {
            this.usagePresenter.openTab(this.currentTabId, null);
        }
        this.firstResume = false;
        // Only standard mode sends the UsageSection CEL event on resume.
        if (!this.premium) {
            AppLogger.log("analytics Setting screen name: UsageSection");
            tracking().track(new TrackingSection("UsageSection"), new TrackingEvent("CEL"));
        }
    }
}
