/*
 * Hosts self-reading entry as one tab per commodity supplied by the presenter. onCreate injects
 * from the self-read Dagger component cached in AppContainer, building and caching one when
 * absent, before super.onCreate. It then attaches itself to the presenter and resolves contractId
 * and meterId from the intent's contract_id or from the repository's default contract, showing a
 * closing alert when neither is usable. createTabs uses those ids to choose the initial tab, and
 * onTabSelected keeps the presenter and screen tracking in step with later switches. Reading
 * results arrive through onReadingResult, which picks one of three dialogs by status code.
 */
package com.quadano.quadano.selfread;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.l_2;

import com.google.android.material.tabs.TabLayout;

import core.AppLogger;
import core.TabbedActivity;
import core.AppContainer;

import dialogs.TileCellMetrics;
import dialogs.VivochaDialogListener;

import tracking.TrackingEvent;
import tracking.TrackingPaths;
import tracking.TrackingSection;

import it.eldato.app.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import selfreadviews.SelfReadView;

import selfreadcore.SelfReadComponent;

import selfreadui.SelfReadPageController;
import selfreadui.SelfReadPresenter;

import utils.TextStyler;

public class SelfReadActivity extends TabbedActivity implements SelfReadView {

    SelfReadPresenter presenter;
    SelfReadPageController pageController;
    TileCellMetrics dialogs;

    data.ContractRepository contractRepository;
    data.AppSettings settings;
    Typeface typeface;
    /**
     * Commodity keys from the presenter in tab order, used by both createTabs and
     * getSelectedTabIndex.
     */
    private List<String> tabKeys;
    private String selectedTab;
    /**
     * The last tab handed to the presenter; it stops a re-selection of the same tab from being
     * tracked twice and colors the success dialog.
     */
    String currentTab;
    String contractId;
    String meterId;
    /**
     * Ensures the section event is tracked once per activity instance, on its first onResume.
     */
    boolean screenShown = false;

    /**
     * A null tabSelected, a failure while reading its value or a null value all leave the
     * indicator color unchanged, as do keys other than the four commodities.
     */
    public static void applyTabColor(TabLayout layout, l_2 tabSelected) {
        if (tabSelected == null)
            return;

        String key = null;


        try {
            // Any throw here, such as a failed cast to String, is printed and leaves key null.
            key = (String) tabSelected.c1();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (key == null) {
            key = "";
        }

        switch (key) {
            case "GAS": layout.setSelectedTabIndicatorColor(compat.DrawableResources.getColor(layout.getContext(), R.color.gas)); break;
            case "WATER": layout.setSelectedTabIndicatorColor(compat.DrawableResources.getColor(layout.getContext(), R.color.water)); break;
            case "ELECTRIC": layout.setSelectedTabIndicatorColor(compat.DrawableResources.getColor(layout.getContext(), R.color.electricity)); break;
            case "HEATING": layout.setSelectedTabIndicatorColor(compat.DrawableResources.getColor(layout.getContext(), R.color.TLR)); break;
        }
    }

    private void trackTab(String tab) {
        // For GAS the screen name is built from "autolettura/" plus toPathSegment("GAS").
        getTracker().getScreenTracker().trackScreen(this, TrackingPaths.buildScreenName("autolettura/" + TrackingPaths.toPathSegment(tab)));
    }

    @Override
    protected String getScreenName() {
        return "read";
    }

    @Override
    protected int getSelectedTabIndex() {
        // Yields -1 when selectedTab is null or is not among tabKeys.
        return tabKeys.indexOf(selectedTab);
    }

    @Override
    protected List<TabItem> createTabs() {
        List<TabItem> tabs = new LinkedList<>();

        for (String key : tabKeys) {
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


            // A key outside the four known commodities still gets a tab, with icon 0 and an empty
            // title.
            tabs.add(new TabItem(key, icon, title, selfreadui.SelfReadFragment.newInstance(key)));
        }


        if(tabKeys.size() > 0) {

            // When onCreate resolved both ids, meterId is the tab key; it holds a commodity from
            // getCommodity or the default contract pair. Otherwise the stored commodity is used
            // when it has a tab, or else the first key.
            if( contractId != null && meterId != null) {
                selectedTab = meterId;
                // The presenter is told the initial tab before the tabs are returned.
                presenter.selectTab(meterId);
                currentTab = meterId;
            } else {
                // With a stored commodity of WATER and tabKeys [GAS, ELECTRIC], WATER has no tab,
                // so GAS is selected.
                selectedTab = tabKeys.contains(contractRepository.getSelectedCommodity()) ? contractRepository.getSelectedCommodity() : tabKeys.get(0);
                presenter.selectTab(selectedTab);
                currentTab = selectedTab;
            }
        }

        return tabs;
    }

    @Override
    protected void onTabSelected(String tab) {
        AppLogger.debug("Marta SelfReadActivity", "onTabSelected " + tab);


        super.onTabSelected(tab);
        // equalsIgnoreCase returns false for a null currentTab, so the first selection is tracked;
        // re-selecting the current tab is not tracked again.
        if (!tab.equalsIgnoreCase(currentTab)) {
                trackTab(tab);
        }
        currentTab = tab;
        // The presenter is updated and an LTH event is tracked on every selection, including a
        // re-selection of the same tab.
        presenter.selectTab(tab);
        getTracker().trackEvent(new TrackingEvent("LTH", 0, tab));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SelfReadComponent component;
        if (AppContainer.getSelfReadComponent() == null) {
            component = selfreadcore.DaggerSelfReadComponent.builder().appComponent(AppContainer.getAppComponent()).build();
            AppContainer.setSelfReadComponent(component);
        } else {
            component = AppContainer.getSelfReadComponent();
        }
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // superclass's onCreate runs.
        component.inject(this);

        super.onCreate(savedInstanceState);

        presenter.attachView(this);
        tabsBinding.setPresenter(presenter);

        tabKeys = presenter.getTabs();

        Intent intent = getIntent();

        // A missing or empty contract_id falls through to the repository's default contract.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("contract_id"))) {

            contractId = intent.getStringExtra("contract_id");

            // When self reading is enabled for the contract, that contract is kept and its
            // commodity becomes both the presenter's commodity and meterId.
            if (contractRepository.isSelfReadEnabled(contractId)){
                presenter.setContract(contractId);
                presenter.setCommodity(contractRepository.getCommodity(contractId));
                meterId = contractRepository.getCommodity(contractId);

            }else {
                // When self reading is not enabled, the contract of the same commodity is looked
                // up; an empty id shows the closing alert, leaving meterId null and contractId at
                // the intent's value.
                if ( contractRepository.getContractId(contractRepository.getCommodity(contractId)).equals("") || contractRepository.getContractId(contractRepository.getCommodity(contractId)).isEmpty()) {
                    dialogs.showAlert(this,
                            getString(R.string.generic_alert),
                            compat.DrawableResources.getDrawable(this, R.drawable.ic_popup_attenzione),
                            compat.DrawableResources.getColor(this, R.color.red),
                            getString(R.string.autolettura_not_available),
                            getString(R.string.generic_button_ok),
                            null,
                            new VivochaDialogListener() {
                                @Override
                                public void onConfirm() {
                                    SelfReadActivity.releaseAndClose(SelfReadActivity.this);
                                    SelfReadActivity.this.finish();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                } else {
                    // For example, contract C1 with commodity GAS and reading disabled switches to
                    // getContractId("GAS"), say C2, so contractId becomes C2 and meterId becomes
                    // GAS.
                    meterId = contractRepository.getCommodity(contractId);
                    contractId =contractRepository.getContractId(meterId);
                }
            }

        } else if (contractRepository.getDefaultContract() != null){
            // The default pair holds a contract id first and a commodity key second.
            Pair<String, String> cp = contractRepository.getDefaultContract();
            contractId = cp.first;
            meterId = cp.second;

        } else {
            //alert not active section
            dialogs.showAlert(this,
                    getString(R.string.generic_alert),
                    compat.DrawableResources.getDrawable(this, R.drawable.ic_popup_attenzione),
                    compat.DrawableResources.getColor(this, R.color.red),
                    getString(R.string.autolettura_not_available),
                    getString(R.string.generic_button_ok),
                    null,
                    new VivochaDialogListener() {
                        @Override
                        public void onConfirm() {
                            SelfReadActivity.releaseAndClose(SelfReadActivity.this);
                            SelfReadActivity.this.finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

            // Neither an intent contract nor a default exists, so contractId stays null and
            // setContract below is skipped.
            getTracker().getScreenTracker().trackError("Errore generico");
        }
        if (contractId != null) {
            // Applies the contract resolved above; in the enabled path this repeats the earlier
            // setContract with the same id.
            presenter.setContract(contractId);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        screenShown = false;
        // Clearing the stored commodity stops the next launch from reusing it in the createTabs
        // fallback; the component cache is not cleared here.
        contractRepository.clearSelectedCommodity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!screenShown) {
            getTracker().trackSection(new TrackingSection("SelfReadSection"), new TrackingEvent("LTH", 0, meterId));
            screenShown = true;
        }

        // The page controller is refreshed on every resume, not only the first.
        pageController.refresh();

        if (currentTab != null) {
                // The screen is tracked again on every resume for the tab in view.
                trackTab(currentTab);
        }
    }


    @Override
    public void onBackPressed() {
        // Clears the cached component before leaving, so the next launch builds a fresh one.
        AppContainer.setSelfReadComponent(null);
        super.onBackPressed();
    }


    @Override
    public void onReadingResult(final int statusCode, final HashMap<String, Object> bodyMsg, final String numberContract) {
        // Status codes 200, 204 and 695 count as success; for example, 695 with the setting on
        // shows the congratulation dialog.
        boolean showCongrats = (statusCode == 200 || statusCode == 204 || statusCode == 695);

        // With the setting off, successes fall through to the bodyMsg branch; a null bodyMsg then
        // shows nothing.
        if(settings.isMeasurementDialogEnabled() && showCongrats) {
            String title = this.getResources().getString(R.string.autolettura_dialog_measurement_bc_title);
            Drawable icon = compat.DrawableResources.getDrawable(this, R.drawable.ic_popup_avviso);
            String buttonTxt = this.getResources().getString(R.string.autolettura_dialog_measurement_bc_button);

            String bodyMessage = getResources().getString(R.string.autolettura_dialog_measurement_bc_message);
            Spannable spannableBody = TextStyler.highlight(bodyMessage, compat.DrawableResources.getColor(this, R.color.green), typeface, null);

            // The dialog color comes from currentTab, so it matches the commodity in view.
            dialogs.showStyledAlert(this,
                    title,
                    icon,
                    utils.TabResources.getTabColor(this, currentTab),
                    spannableBody,
                    buttonTxt,
                    null,
                    new VivochaDialogListener() {
                        @Override
                        public void onConfirm() {
                            pageController.onResultConfirmed(numberContract, statusCode);
                            // Leaving through onBackPressed also clears the cached self-read
                            // component.
                            onBackPressed();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else if(bodyMsg != null) {
            if (statusCode != 692) {
                String title = (String) bodyMsg.get("title");
                String buttonTxt = (String) bodyMsg.get("button_txt");
                Drawable icon = (Drawable) bodyMsg.get("title_icon");
                // title_color must be present, because unboxing a missing value throws a
                // NullPointerException.
                int titleColor = (Integer) bodyMsg.get("title_color");
                String bodyMessage = (String) bodyMsg.get("body_msg");

                dialogs.showAlert(this,
                        title,
                        icon,
                        titleColor,
                        bodyMessage,
                        buttonTxt,
                        null,
                        new VivochaDialogListener() {
                            @Override
                            public void onCancel() {
                                AppLogger.log("negative");
                            }

                            @Override
                            public void onConfirm() {
                                pageController.onResultConfirmed(numberContract, statusCode);
                                // Only statuses 2, 200 and 204 complete the flow; other statuses
                                // just report the confirmation to the page controller.
                                if(statusCode == 2 || statusCode == 200 || statusCode == 204) {
                                    completeFlow();
                                }
                            }
                        });
            } else {
                // status 692 carries its own dialog content
                dialogs.showErrorDialog(this, bodyMsg, numberContract);
            }
        }
    }

    /**
     * Clears the component cache and destroys the presenter; onDestroy then finds presenter null
     * and skips its own destroy.
     */
    private void releasePresenter() {
        AppContainer.setSelfReadComponent(null);
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Only releases; the calling dialog listeners call finish themselves right after.
     */
    static void releaseAndClose(SelfReadActivity activity) {
        activity.releasePresenter();
    }
}
