/*
 * Drives the home screen: a tab pager with one fragment per service tile, a separate widget pager,
 * a collapsing app bar, and the bill, contract and profile actions reached from them. onCreate
 * injects dependencies, binds the layout to the TilesPresenter, then builds the widget pager and
 * the tabs, and onRefresh tears down and rebuilds the same tab structure. Choosing a tab goes
 * through selectTile into ContractManager and the presenter, which hold the selected service that
 * findSelectedTabIndex and the tracking calls read. The public static setters take a view plus
 * tile or contract values and set text, colour, icons, layout weight or visibility, and several of
 * them ignore null or empty values. Two static flags record app bar state across instances and are
 * reset at each onCreate.
 */
package com.quadano.quadano.hometile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import injection.AppComponent;
import injection.AppComponentBuilder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quadano.quadano.common.customviews.QuadaNoButton;
import com.quadano.quadano.common.customviews.QuadaNoTextView;
import com.quadano.quadano.dialogs.module.ProfileSelectorDialog;
import com.quadano.quadano.hometile.view.TilesView;
import com.quadano.quadano.network.responses.Bill;
import com.quadano.quadano.network.responses.Contract;

import bindings.ActivityHomeTileBinding;
import bindings.HomeTabItemBinding;

import managers.AnchorStore;
import managers.ContractManager;
import managers.FeatureFlags;
import managers.ProfileManager;
import managers.TrackingStore;

import presenter.TilesPresenter;

import state.SessionState;
import state.TilesCallback;

import onboarding.OnboardingDialog;

import instrumentation.Tracing;

import base.AppContainer;
import base.AppLogger;
import base.BaseActivity;

import popups.ContractListListener;
import popups.TileCellMetrics;
import popups.VivochaDialogListener;

import config.UrlResolver;

import tracking.TrackingEvent;
import tracking.TrackingParams;
import tracking.TrackingSection;

import resources.DrawableResources;

import navigation.Navigator;
import navigation.Placeholders;

import banner.TutorialBanner;

import home.HomeScreenListener;
import home.HomeTabsAdapter;
import home.HomeView;
import home.HomeWidgetsAdapter;

import widgets.TileFragments;
import widgets.WidgetView;

import images.ImageLoader;

import model.TabItem;
import model.Tile;

import it.eldato.app.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTileActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, HomeView, ViewPager.OnPageChangeListener, HomeScreenListener {

    @Override
    protected String getScreenName() {
        return "homepage";
    }

    private AppComponent appComponent;
    /**
     * Not assigned in this class; this and the other package-private collaborators below are read
     * only after appComponent.inject(this) in onCreate.
     */
    TilesPresenter homeViewModel;
    SessionState sessionState;

    /**
     * Adapter of the tab pager; setupTabs creates a new instance on each call, and onRefresh
     * clears the old one's fragments before that happens.
     */
    private HomeTabsAdapter pagerAdapter;

    /**
     * Tab list taken from the presenter in setupTabs; onPageSelected indexes it by page position,
     * so it must match the order the tab adapter was filled in.
     */
    private List<TabItem> tiles;
    private ActivityHomeTileBinding binding;

    TrackingStore trackingStore;
    
    TutorialBanner tutorialBanner;

    FeatureFlags featureFlags;

    UrlResolver urlResolver;

    TileCellMetrics dialogs;

    TilesCallback tileController;

    AnchorStore anchorStore;


    private ProfileManager profileManager;
    private ContractManager contractManager;

    /**
     * Profile id captured in onCreate and onRefresh; onRestart compares it with the current id to
     * detect a profile switch made while the activity was stopped.
     */
    private String lastProfileId;


    /**
     * True while the tab pager reports a non-idle scroll state; onPageSelected passes it as the
     * flag that decides whether a tab switch action is sent to analytics.
     */
    private boolean pageScrolling = false;

    /**
     * Picks the starting tab. The first choice is the tab whose service type equals the
     * presenter's selected service. Next is the first tab, in list order, that has any contract of
     * the same service type with status "ACTIVE". Failing both, it returns 0. Example: tabs [GAS,
     * WATER], no selected service and one ACTIVE WATER contract give 1, and with no ACTIVE
     * contract at all the result is 0.
     */
    private int findSelectedTabIndex(List<TabItem> tiles2) {
        String selectedService = homeViewModel.getSelectedService();
        if (!TextUtils.isEmpty(selectedService)) {
            if (tiles2 != null) {
                for (int i = 0; i < tiles2.size(); i++) {
                    TabItem tab = tiles2.get(i);
                    if (selectedService.equals(tab.getServiceType())) {
                        return i;
                    }
                }
            }
        }

        // Reached when no service is selected or the selected one has no tab; the outer loop runs
        // over tabs, so tab order decides between several active services, not contract order.
        List<Contract> contracts = contractManager.getContracts();
        if (contracts != null) {
            if (tiles2 != null) {
                for (int i = 0; i < tiles2.size(); i++) {
                    TabItem tab = tiles2.get(i);
                    for (int j = 0; j < contracts.size(); j++) {
                        Contract contract = contracts.get(j);
                        if (contract.getServiceType().equals(tab.getServiceType()) && contract.getStatus().equals("ACTIVE")) {
                            return i;
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Sends a page view for "homepage" with the currently selected service as the tab parameter;
     * onStart and onCloseTutorial call it.
     */
    private void trackHomepageTab() {
        String selectedService = homeViewModel.getSelectedService();
        trackingHub().analytics().sendPage(this, TrackingParams.page("homepage").with("tab_servizi", TrackingParams.value(selectedService)));
    }

    /**
     * Reports whether an OnboardingDialog fragment is attached; callers skip page tracking and the
     * tutorial banner while onboarding is on screen.
     */
    private boolean hasDialogFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof OnboardingDialog) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shared by every instance and by the static animateAppBar; onCreate resets it to false, so a
     * new activity starts from the visible toolbar state.
     */
    private static boolean toolbarHidden = false;

    /**
     * Written by onOffsetChanged; when true, animateAppBar leaves the collapsing toolbar out of
     * the hide transition.
     */
    private static boolean appBarCollapsed = false;

    /**
     * Acts only when hide differs from the last recorded state, so repeated calls with the same
     * value do nothing. The transition starts on the app bar's parent before the bar and toolbar
     * change. It therefore captures the start layout and animates to the new one over 400 ms with
     * fade and bounds changes. TilesView instances are excluded from it.
     */
    public static void animateAppBar(AppBarLayout appBarLayout, boolean hide) {
        if (toolbarHidden != hide) {
            toolbarHidden = hide;
            TransitionSet transitions = new TransitionSet();
            transitions.addTransition(new Fade());
            transitions.addTransition(new ChangeBounds());
            transitions.setDuration(400);
            transitions.setStartDelay(0);
            transitions.excludeTarget(TilesView.class, true);
            if (hide && appBarCollapsed) {
                transitions.excludeTarget(R.id.collapsing_toolbar, true);
            }
            ViewGroup toolbarParent = (ViewGroup) appBarLayout.getParent();
            TransitionManager.beginDelayedTransition(toolbarParent, transitions);
            // Expands or collapses without the built-in animation, since the delayed transition
            // already animates the change.
            appBarLayout.setExpanded(!hide, false);
            
            final CollapsingToolbarLayout collapsingToolbarLayout = appBarLayout.findViewById(R.id.collapsing_toolbar);
            final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();

            // Hiding clears the scroll flags so the gone toolbar cannot be scrolled back in;
            // showing restores the scroll, enter-always-collapsed and snap flags.
            if (hide) {
                params.setScrollFlags(0);
                collapsingToolbarLayout.setVisibility(View.GONE);
            } else {
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                collapsingToolbarLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same flag switch as in animateAppBar, but it changes no visibility, runs no transition and
     * leaves toolbarHidden alone.
     */
    public static void setCollapsingScrollFlags(AppBarLayout appBarLayout, boolean hide) {
        final CollapsingToolbarLayout collapsingToolbarLayout = appBarLayout.findViewById(R.id.collapsing_toolbar);
        final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();

        if (hide) {
            params.setScrollFlags(0);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        }
    }

    /**
     * Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for text it cannot parse; a null view, or a null or empty colour,
     * leaves the card as it was.
     */
    public static void setCardColor(CardView cardView, String cardColor) {
        if (cardView != null && cardColor != null && !cardColor.isEmpty()) {
            cardView.setCardBackgroundColor(Color.parseColor(cardColor));
        }
    }

    /**
     * Same parsing rule as setCardColor, applied to the text colour.
     */
    public static void setTextColorFromHex(QuadaNoTextView view, String color) {
        if (view != null && color != null && !color.isEmpty()) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Maps a contract status to a label and colour. IN_ACTIVATION uses the waiting colour and
     * DEACTIVE the expired colour. ACTIVE and any other value use the active label with the paid
     * colour.
     */
    public static void setContractStatusText(TextView textView, String contractStatus) {
        if (textView != null && contractStatus != null) {
            switch (contractStatus) {
                case "IN_ACTIVATION":
                    textView.setText(textView.getContext().getString(R.string.status_contract_in_activation));
                    textView.setTextColor(DrawableResources.getColor(textView.getContext(), R.color.waiting));
                    break;
                case "DEACTIVE":
                    textView.setText(textView.getContext().getString(R.string.status_contract_deactive));
                    textView.setTextColor(DrawableResources.getColor(textView.getContext(), R.color.expired));
                    break;
                case "ACTIVE":
                    textView.setText(textView.getContext().getString(R.string.status_contract_active));
                    textView.setTextColor(DrawableResources.getColor(textView.getContext(), R.color.payed));
                    break;
                default:
                    textView.setText(textView.getContext().getString(R.string.status_contract_active));
                    textView.setTextColor(DrawableResources.getColor(textView.getContext(), R.color.payed));
                    break;
            }
        } else if (contractStatus == null) {
            setContractStatusText(textView, "UNKNOWN");
        }
    }

    /**
     * Same status mapping as setContractStatusText, choosing an icon instead; a null status with a
     * non-null view ends up with the active icon.
     */
    public static void setContractStatusIcon(ImageView statusImageView, String contractStatus) {
        if (statusImageView != null && contractStatus != null) {
            switch (contractStatus) {
                case "IN_ACTIVATION":
                    statusImageView.setImageResource(R.drawable.ic_in_attivazione);
                    break;
                case "DEACTIVE":
                    statusImageView.setImageResource(R.drawable.ic_scaduto);
                    break;
                case "ACTIVE":
                    statusImageView.setImageResource(R.drawable.ic_attivo);
                    break;
                default:
                    statusImageView.setImageResource(R.drawable.ic_attivo);
                    break;
            }
        } else if (contractStatus == null) {
            setContractStatusIcon(statusImageView, "UNKNOWN");
        }
    }

    /**
     * Hides the logo view first, then asks ImageLoader to load a brand-specific image only when
     * brand is non-empty; an empty brand leaves the view invisible. Any Throwable from these calls
     * is caught and dropped.
     */
    public static void setBrandLogoImage(ImageView imageContractLogo, String brand) {
        AppLogger.info("AES", "setImageBrandLogo imageContractLogo=" + brand);

        try {
            imageContractLogo.setVisibility(View.INVISIBLE);

            if (!TextUtils.isEmpty(brand)) {
                ImageLoader.load(imageContractLogo, "https://services.example/static/media/images/logo_" + brand + "_android.png");
            }
        } catch (Throwable ignored) {
        }
    }

    public static void setIconResource(ImageView imageView, int icon) {
        imageView.setImageResource(icon);
    }

    /**
     * With loading true or a non-empty value, the view gets width 0 and a weight of 0.67 for kind
     * "reads" (any letter case) or 0.5 otherwise, so it shares the row by weight; kind is only
     * read on this branch. Otherwise width becomes -1, the value of MATCH_PARENT.
     */
    public static void setLayoutWeight(View view, String value, String kind, boolean loading) {
        if (view != null) {
            float width = 0;
            float weight = -1;
            if (loading || !TextUtils.isEmpty(value)) {
                width = 0f;
                weight = (kind.equalsIgnoreCase("reads") ? 0.67f : 0.5f);
            } else {
                width = -1f;
                weight = -1f;
            }
            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) view.getLayoutParams());
            layoutParams.width = (int) width;
            // -1 is the marker for keeping the weight the view already has, which is what the
            // full-width branch relies on.
            if (weight != -1) {
                layoutParams.weight = weight;
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Counts of 1 to 99 are shown as they are, and anything from 100 up is shown as "99"; zero or
     * a negative count leaves the previous text in place. Example: 7 shows "7", 250 shows "99".
     */
    public static void setNotificationsNumberText(TextView view, int count) {
        AppLogger.debug("notificationsNumberText: textView=" + view + " text=" + count);
        if (count > 0) {
            if (count < 100) {
                view.setText("" + count);
            } else {
                view.setText("99");
            }
        }
    }

    /**
     * Sets both the label and a String tag that goToActionTag later resolves to a URL. A payable
     * last bill with a bulletin number makes it the pay button, and a payable one without a
     * bulletin number makes the button INVISIBLE while keeping its space. A last bill that is not
     * payable opens the bill detail, and with no last bill the button opens the contract list.
     */
    public static void setBillButton(QuadaNoButton button, boolean hasLastBill, boolean payable, Bill lastBill) {
        // Starts visible so that a button left INVISIBLE by an earlier call is shown again.
        button.setVisibility(View.VISIBLE);
        if (hasLastBill) {
            if (payable) {
                if (lastBill != null && lastBill.getBulletinNumber() != null) {
                    button.setText(button.getContext().getString(R.string.label_button_payment_last_bill));
                    button.setTag("payBillOnline");
                } else {
                    button.setVisibility(View.INVISIBLE);
                }
            } else {
                button.setText(button.getContext().getString(R.string.label_button_detail_last_bill));
                button.setTag("openBillDetail");
            }
        } else {
            button.setText(button.getContext().getString(R.string.label_button_detail_contract));
            button.setTag("openContractList");
        }
    }

    /**
     * && binds tighter than ||, so fakeData alone selects the medium size, and real data needs a
     * non-empty value of at least four characters. Example: "987" keeps the big size, while "1234"
     * gets medium. Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel values getDimension
     * returns.
     */
    public static void setUsageValueTextSize(QuadaNoTextView view, Tile tile, boolean fakeData) {
        if (view != null) {
            Context context = view.getContext();
            float bigSize = context.getResources().getDimension(R.dimen.tiles_big_body_value_usage_text_size_big);
            // long values use the medium text size
            view.setTextSize(0,
                    fakeData || !TextUtils.isEmpty(tile.getUsageValue()) && tile.getUsageValue().length() >= 4
                    ? context.getResources().getDimension(R.dimen.tiles_big_body_value_usage_text_size_medium)
                    : bigSize);
        }
    }

    /**
     * For fake data the unit comes from a string resource chosen by serviceType, and any unlisted
     * type gets WATER's string. For real data it comes from the tile. A null unit leaves the
     * current text in place.
     */
    public static void setUsageUnit(TextView view, Tile tile, boolean fakeData, String serviceType) {
        String unit;
        if (fakeData) {
            switch (serviceType) {
                case "GAS":
                    unit = view.getContext().getString(R.string.tile_big_usage_unit_fake_data_gas);
                    break;
                case "WATER":
                    unit = view.getContext().getString(R.string.tile_big_usage_unit_fake_data_water);
                    break;
                case "ELECTRIC":
                    unit = view.getContext().getString(R.string.tile_big_usage_unit_fake_data_electric);
                    break;
                case "HEATING":
                    unit = view.getContext().getString(R.string.tile_big_usage_unit_fake_data_tlr);
                    break;
                default:
                    unit = view.getContext().getString(R.string.tile_big_usage_unit_fake_data_water);
                    break;
            }
        } else {
            unit = tile.getUsageUnit();
        }
        if (unit != null) {
            view.setText(unit);
        }
    }

    /**
     * Same selection as setUsageUnit, for the secondary unit text.
     */
    public static void setUsageSubUnit(TextView view, Tile tile, boolean fakeData, String serviceType) {
        String subUnit;
        if (fakeData) {
            switch (serviceType) {
                case "GAS":
                    subUnit = view.getContext().getString(R.string.tile_big_usage_sub_unit_fake_data_gas);
                    break;
                case "WATER":
                    subUnit = view.getContext().getString(R.string.tile_big_usage_sub_unit_fake_data_water);
                    break;
                case "ELECTRIC":
                    subUnit = view.getContext().getString(R.string.tile_big_usage_sub_unit_fake_data_electric);
                    break;
                case "HEATING":
                    subUnit = view.getContext().getString(R.string.tile_big_usage_sub_unit_fake_data_tlr);
                    break;
                default:
                    subUnit = view.getContext().getString(R.string.tile_big_usage_sub_unit_fake_data_water);
                    break;
            }
        } else {
            subUnit = tile.getUsageSubUnit();
        }
        if (subUnit != null) {
            view.setText(subUnit);
        }
    }

    /**
     * false gives GONE, which takes the view out of the layout instead of leaving an empty gap.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Fake data always shows the view; real data hides it with GONE when the value is empty and
     * shows it otherwise.
     */
    public static void setUsageVisibility(View view, boolean fakeData, String value) {
        if (view != null) {
            if (fakeData) {
                view.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(value)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Delegates to the presenter only; unlike onRefresh, no tabs or adapters are rebuilt here.
     */
    public void reloadHome() {
        homeViewModel.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset the shared static flags, which may still hold values from an earlier instance.
        toolbarHidden = false;
        appBarCollapsed = false;

        // Reuses the app-wide component when one exists and otherwise builds and stores a new one;
        // onBackPressed clears the stored one, so the next creation builds afresh.
        appComponent = AppContainer.getComponent();
        if (appComponent == null) {
            appComponent = AppComponentBuilder.builder().application(AppContainer.getApplication()).build();
            AppContainer.setComponent(appComponent);
        }
        // Must run before the lines below, which read homeViewModel, featureFlags, urlResolver and
        // anchorStore.
        appComponent.inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_tile);
        binding.setViewModel(homeViewModel);
        binding.setHandler(handler);

        binding.setFeatureEnabled(featureFlags.isEnabled());

        // The presenter is attached and initialised before resetPagerAdapter, which writes its
        // page state, and before setupTabs, which reads its tile list.
        homeViewModel.attachView(this);
        homeViewModel.init();        

        profileManager = AppContainer.getApplication().getProfileManager();
        contractManager = AppContainer.getApplication().getContractManager();

        // viewPager and homeWidgets must both be set before resetPagerAdapter, which hands that
        // adapter to this pager.
        viewPager = binding.content.widgetPager;

        homeWidgets = new HomeWidgetsAdapter(getSupportFragmentManager(), 0);

        resetPagerAdapter();


        setupTabs();
        
        // The widget pager gets its own listener, which only stores the page index in the
        // presenter; this activity itself listens to the tab pager, which setupTabs wires up.
        binding.content.appBar.addOnOffsetChangedListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The finally block closes the tracing section even if setCurrentPage throws.
                Tracing.beginSection(position);
                try {
                    homeViewModel.setCurrentPage(position);
                } finally {
                    Tracing.endSection();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {}

            @Override
            public void onPageScrolled(int i, float v, int i1) {}
        });

        // Onboarding appears only on first launch and only while the feature flag is off; while it
        // is attached, hasDialogFragment suppresses tracking and the tutorial banner.
        if (urlResolver.isFirstLaunch() && !featureFlags.isEnabled()) {
            OnboardingDialog dialog = new OnboardingDialog();
            dialog.show(getSupportFragmentManager(), OnboardingDialog.class.getSimpleName());
        }

        lastProfileId = profileManager.getProfileId();

        // A stored navigation intent is cleared in the store before it is opened, so this activity
        // consumes it.
        Intent anchor = anchorStore.getAnchor();
        AppLogger.info("JXC", "home anchor =" + anchor);
        if (anchor != null) {
            anchorStore.setAnchor(null);
            Navigator.openIntent(this, anchor);
        }
    }

    @Override
    protected void onDestroy() {
        AppLogger.info("HOMETILEACTIVITY", "onDestroy");
        super.onDestroy();
        // Only this activity's reference is dropped; the component stored in AppContainer stays
        // for reuse.
        appComponent = null;
    }

    /**
     * The widget pager from the content binding; it is separate from the tab pager that setupTabs
     * attaches to the TabLayout.
     */
    private ViewPager viewPager;
    /**
     * Returns the presenter to page 0, sets a white status bar colour and attaches the widget
     * adapter to the widget pager.
     */
    private void resetPagerAdapter() {
        if (homeViewModel.getCurrentPage() != 0) {
            homeViewModel.setCurrentPage(0);
        }
        homeViewModel.setStatusBarColor(DrawableResources.getColor(this, R.color.white));
        viewPager.setAdapter(homeWidgets);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        boolean isEditMode = homeViewModel.isEditMode();
        CollapsingToolbarLayout collapsingToolbar = binding.content.collapsingToolbar;

        if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            AppLogger.debug("--- AppBarLayout Collapsed  --- editMode=" + isEditMode);
            homeViewModel.setCollapsed(true);
            appBarCollapsed = true;
        } else {
            AppLogger.debug("--- AppBarLayout Not collapsed");
            homeViewModel.setCollapsed(false);
            appBarCollapsed = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Child 0 of the TabLayout is the strip that holds one view per tab; toggling each child's
     * clickable state blocks tab taps.
     */
    private void setTabsClickable(boolean clickable) {
        LinearLayout tabStrip = ((LinearLayout)binding.content.tabLayout.getChildAt(0));
        for(int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * Tab pager callback; pageScrolling keeps the state for onPageSelected.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Run when user scroll finishes
            setTabsClickable(true);
            pageScrolling = false;
        } else {
            // Disable clicks during scroll
            setTabsClickable(false);
            pageScrolling = true;
        }
    }

    /**
     * Pushes the chosen tab's service type into ContractManager as the active service. It also
     * sets the presenter's selection, tile service and service key, then refreshes the brand.
     * sendTab only controls the analytics action.
     */
    private void selectTile(List<TabItem> tiles, int position, boolean sendTab) {
        String serviceType = tiles.get(position).getServiceType();
        contractManager.setActiveService(serviceType);
        homeViewModel.selectService(serviceType);
        homeViewModel.setTileService(serviceType);
        homeViewModel.setSelectedService(serviceType);
        homeViewModel.setServiceKey(serviceType);

        // Runs after the service has been set in ContractManager, whose active contract id it
        // reads.
        updateContractBrand();

        if (sendTab) {
            trackingHub().analytics().sendAction(TrackingParams.action("service_tab", "service_tab", TrackingParams.value(homeViewModel.getSelectedService()), "switch"));
        }
    }

    /**
     * Tab pager page change: the switch action is tracked only when pageScrolling is true, that
     * is, when the last reported scroll state was not idle.
     */
    @Override
    public void onPageSelected(int position) {
        Tracing.beginSection(position);
        try {
            selectTile(tiles, position, pageScrolling);
        } finally {
            Tracing.endSection();
        }
    }

    /**
     * Rebuilds the tab structure from scratch. The listener is removed because setupTabs adds it
     * again, so a refresh leaves one registration. The old fragments are cleared before setupTabs
     * creates a new adapter.
     */
    @Override
    public void onRefresh() {
        lastProfileId = profileManager.getProfileId();

        // Sets the presenter's refresh flag to true; onClickProfileList sets it false while the
        // selector is open.
        homeViewModel.refreshFlags.setFlag(true);

        binding.content.tabLayout.removeAllTabs();
        binding.content.tabPager.removeAllViews();
        binding.content.tabPager.removeOnPageChangeListener(this);
        
        pagerAdapter.clearFragments();
        
        binding.invalidateAll();

        resetPagerAdapter();

        setupTabs();

        // The widget adapter is kept rather than replaced, so it is told that its data changed.
        homeWidgets.notifyDataSetChanged();
    }

    /**
     * Shows the tutorial banner unless an onboarding dialog is attached.
     */
    @Override
    public void onBannerDone() {
        AppLogger.info("GuideBanner", "onBannerDone");

        if (!hasDialogFragment()) {
            tutorialBanner.show(this, 1);
        }
    }

    @Override
    public void onClickContractList(String serviceType, TilesCallback tileCallback1) {
        // The list dialog opens only when the service has more than one contract; with zero or
        // one, only the log line below runs.
        if (contractManager.getContractsForService(serviceType).size() > 1) {
            dialogs.showContractList(
                    true,
                    this,
                    contractManager.toDialogItems(contractManager.getContractsForService(serviceType)),
                    serviceType,
                    contractManager.getContract(serviceType).getId(),
                    new ContractListListener() {
                        @Override
                        public void onItemSelected(Object result) {
                            AppLogger.info("HOMEAPP", "onClickItemContractList");
                            if (result instanceof Contract) {
                                String oldContractId = contractManager.getContract(serviceType).getId();
                                Contract selectedContract = (Contract)result;
                                AppLogger.info("CONTRACT LIST", oldContractId + " " + selectedContract.getId());

                                if (!contractManager.getContract(serviceType).getId().equalsIgnoreCase(selectedContract.getId())) {
                                    contractManager.setContract(serviceType, selectedContract);
                                    homeViewModel.setContract(selectedContract);

                                    tileCallback1.setTiles(tileCallback1.buildTiles(serviceType, homeViewModel.isEditMode()));  

                                    if (!homeViewModel.isEditMode()) {
                                        homeViewModel.setActiveContract(serviceType);
                                    }

                                    trackingHub().trackEvent(new TrackingEvent("CCHP"));

                                    homeViewModel.setServiceKey(serviceType);
                                    updateContractBrand();
                                }
                            }
                        }
                    },
                    null,
                    null
            );
        }
        AppLogger.info("HOMEAPP", "onClickContractList");
    }

    /**
     * Reads the brand of the active contract; any Throwable from the lookup or from reading the
     * brand sets the brand to the empty string.
     */
    private void updateContractBrand() {
        try {
            Contract contract = contractManager.getContract(contractManager.getActiveContractId());
            String contractBrand = contract.getBrand();
            homeViewModel.setBrand(contractBrand);
        } catch (Throwable ignored) {
            homeViewModel.setBrand("");
        }
    }

    @Override
    public void onEditModeChanged(boolean isEditMode) {
        // Mirrors the edit mode into the presenter's page flag.
        homeViewModel.pageFlags.setFlag(isEditMode);
    }

    @Override  
    public void onCloseTutorial() {
        // Once the tutorial closes, the home page section and event are tracked, the tab page view
        // is sent and the banner is refreshed.
        trackingHub().openSection(new TrackingSection("HomePage"));
        trackingHub().trackEvent(new TrackingEvent("HPG"));

        trackHomepageTab();

        AppLogger.info("GuideBanner", "HomeTileActivity onCloseTutorial");

        tutorialBanner.refresh(this);
    }

    @Override
    public void onConfirmAction() {
        // Asks for confirmation; only the cancel path acts, by leaving edit mode through the
        // presenter, while the confirm path does nothing.
        dialogs.confirmDiscard(this, new VivochaDialogListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                homeViewModel.cancelEditMode();
            }
        });
    }

    @Override
    public void onChangeProfileError() {
        // Sets the refresh flag back to true, shows a generic error dialog with no listeners, and
        // reports the error to analytics.
        homeViewModel.refreshFlags.setFlag(true);
        dialogs.showErrorDialog(this, getString(R.string.generic_alert),
                DrawableResources.getDrawable(this, R.drawable.ic_popup_attenzione),
                DrawableResources.getColor(this,R.color.red),
                getString(R.string.label_dialog_error_change_profile),
                getString(R.string.label_button_dialog_error_change_profile),
                null,
                null);

        trackingHub().analytics().sendError("Errore generico");
    }
    
    /**
     * Resolves the view's String tag, such as those set by setBillButton, to a URL and opens it; a
     * tag that is not a String does nothing. For openBillDetail the {id} placeholder gets the
     * current bill's id refs, and for payBillOnline four placeholders are filled.
     */
    public void goToActionTag(View view) {           
            Object actionTag = view.getTag();
            if (actionTag instanceof String) {
                UrlResolver urlResolver = this.urlResolver;
                String key = (String)actionTag;
                String url = urlResolver.resolve(key);
                if (key.equalsIgnoreCase("openBillDetail")) { 
                    trackingHub().trackEvent(new TrackingEvent("DBHP"));
                    Bill currentBill = contractManager.getCurrentBill();
                    if (currentBill != null) {
                        url = Placeholders.replace(url, "{id}", currentBill.getBillIdRefs());
                    }
                }

                if (key.equalsIgnoreCase("payBillOnline")) {
                    Bill currentBill = contractManager.getCurrentBill();
                    if (currentBill != null) {
                        String bulletinNumber = currentBill.getBulletinNumber();
                        String billId = currentBill.getId();
                        String payableId = currentBill.getPayableId();
                        // Company service types are joined with "|", so types GAS and WATER give
                        // "GAS|WATER"; a bill without company services keeps the empty string.
                        String companyServiceTypesList = "";
                        if (currentBill.getCompanyServices() != null) {
                            List<String> companyServiceTypes = new ArrayList<>();
                            for (Bill.CompanyService company : currentBill.getCompanyServices()) {
                                companyServiceTypes.add(company.getType());
                            }
                            companyServiceTypesList = TextUtils.join("|", companyServiceTypes);
                        }

                        // All three ids must be non-empty to build the payment URL; otherwise the
                        // empty Uri string is opened. With no current bill, the resolved URL is
                        // opened with its placeholders untouched.
                        if (!TextUtils.isEmpty(bulletinNumber) && !TextUtils.isEmpty(billId) && !TextUtils.isEmpty(payableId)) {
                            url = Placeholders.replace(url, "{id}", bulletinNumber);
                            url = Placeholders.replace(url, "{billId}", billId);
                            url = Placeholders.replace(url, "{payableId}", payableId);
                            url = Placeholders.replace(url, "{companyServiceTypes}", companyServiceTypesList);
                        } else {
                            url = Uri.EMPTY.toString();
                        }
                    }
                }

                Navigator.openUrl(this, url);
            }
        }


    /**
     * This and the handlers below each open one fixed destination: a key resolved by urlResolver,
     * a URL getter on it, or a native route.
     */
    public void goToArchive(View view) {
        Navigator.openUrl(this, urlResolver.resolve("openBillList"));
    }

    public void goToNotificationList(View view) {
        Navigator.openNative(this, "native/notification");
    }

    public void goToProfileSettings(View view) {
        Navigator.openUrl(this, urlResolver.resolve("accountSettings"));
    }

    public void launchDocuments(View view) {
        Navigator.openUrl(this, urlResolver.getDocumentsUrl());
    }

    public void launchHelp(View view) {
        Navigator.openUrl(this, urlResolver.getHelpUrl());
    }


    @Override
    public void onBackPressed() {
        // In edit mode Back does not leave the screen and only sets the active contract again from
        // ContractManager. Otherwise the activity's default back handling runs, then the session,
        // the stored app component, the presenter, the session state and the tile controller are
        // torn down. The next onCreate then builds a new component.
        if (homeViewModel.isEditMode()) {
            homeViewModel.setActiveContract(contractManager.getActiveContractId());
        } else {
            super.onBackPressed();
            endSession();
            AppContainer.setComponent(null);
            homeViewModel.destroy();
            sessionState.destroy();
            tileController.destroy();
        }
    }

    private void showLogoutDialog() {
        // The logout route is opened only on confirmation; cancel does nothing.
        dialogs.confirmLogout(this, new VivochaDialogListener() {
            @Override
            public void onConfirm() {
                Navigator.openUrl(HomeTileActivity.this, "hera://session/logout");
            }

            @Override
            public void onCancel() {

            }
        }

        );
    }

    public void onClickProfileList(View view) {
        // Opens the profile selector with the refresh flag set to false; of its callbacks, only
        // cancel sets it back to true, and onRefresh and onChangeProfileError also set it true.
        trackingHub().openSection(new TrackingSection("ProfileSelector"), new TrackingEvent("GPL", 0, null));

        homeViewModel.refreshFlags.setFlag(false);
        
        dialogs.showProfileSelector(this, profileManager, new ProfileSelectorDialog.ProfileSelectorListener() {

            @Override
            public void onLogout() {
                showLogoutDialog();
            }

            @Override
            public void onProfileSettings() {
                Navigator.openUrl(view.getContext(), urlResolver.resolve("profileSettings"));
            }

            @Override
            public void onAddProfile() {
                Navigator.openUrl(view.getContext(), urlResolver.resolve("addProfile"));
            }

            @Override
            public void cancel() {
                homeViewModel.refreshFlags.setFlag(true);
            }

            @Override
            public void onProfileSelected(String newProfileId) {
                AppLogger.info("HOMEAPP", "onClickProfileListChangeOk");
                sessionState.flags.setFlag(true);
                homeViewModel.changeProfile(newProfileId);

                String oldProfileId = profileManager.getActiveProfile() != null ? profileManager.getActiveProfile().getId() : "undefined";
                trackingHub().analytics().sendAction(TrackingParams.action("switch_profile", "profile_menu", "switch_profile", String.format("from:%s:to:%s", oldProfileId, newProfileId)));
            }
        });

        AppLogger.info("HOMEAPP", "onClickProfileListChange");
    }

    /**
     * Widget pager adapter, created once in onCreate and kept across onRefresh.
     */
    private HomeWidgetsAdapter homeWidgets;

    /**
     * Rebuilds the tabs from the presenter's tile list. The service order goes to ContractManager
     * and one fragment is added per tile. The TabLayout then creates one tab per adapter page, so
     * index i in the tabs and in tiles refers to the same service.
     */
    private void setupTabs() {
        tiles = homeViewModel.getTiles();

        List<String> order = new ArrayList<>();
        if (tiles != null && tiles.size() > 0) {
            for (TabItem tile : tiles) {
                order.add(tile.getServiceType());
            }
        }

        contractManager.setServiceOrder(order);

        pagerAdapter = new HomeTabsAdapter(getSupportFragmentManager());

        for (TabItem tile: tiles) {
            pagerAdapter.addFragment(TileFragments.forService(tile.getServiceType()), getResources().getString(tile.getNameRes()));
            // selectService runs for every tile in order, and selectTile below calls it again for
            // the chosen tab, so that call comes last.
            homeViewModel.selectService(tile.getServiceType());
        }

        binding.content.tabPager.setAdapter(pagerAdapter);
        binding.content.tabPager.addOnPageChangeListener(this);

        binding.content.tabLayout.setupWithViewPager(binding.content.tabPager);
        binding.content.tabLayout.setSelectedTabIndicatorHeight(0);

        // The indicator is GONE when no tile has a title and INVISIBLE when at least one has;
        // INVISIBLE keeps its space in the layout.
        boolean noTitles = true;
        for (int i = 0; i < binding.content.tabLayout.getTabCount(); i++) {
            if (!TextUtils.isEmpty(tiles.get(i).getTitle())) {
                noTitles = false;
                break;
            }
        }

        // Each tab gets a custom view bound to its tile's title, description and subtitle plus the
        // tab count, and the tile's icon.
        for (int i = 0; i < binding.content.tabLayout.getTabCount(); i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_home_tab_activity, null);
            HomeTabItemBinding b = DataBindingUtil.bind(v);
            b.setTitle(tiles.get(i).getTitle());
            b.setDescription(tiles.get(i).getDescription());
            b.setSubtitle(tiles.get(i).getSubtitle());
            b.setIndicatorVisibility(noTitles ? View.GONE : View.INVISIBLE);
            b.setTabCount(binding.content.tabLayout.getTabCount());
            binding.content.tabLayout.getTabAt(i).setCustomView(v);

            binding.content.tabLayout.getTabAt(i).setIcon(tiles.get(i).getIconRes());
        }

        final LinearLayout tabStrip = (LinearLayout) binding.content.tabLayout.getChildAt(0);
        // Stops one touch from being split between two tab views, so two tabs cannot be pressed at
        // once.
        tabStrip.setMotionEventSplittingEnabled(false);

        // With no tiles nothing is selected. Otherwise the tab from findSelectedTabIndex is
        // selected, and selectTile runs without sending the tab action.
        if (tiles.size() != 0) {

            int index = findSelectedTabIndex(tiles);

            TabLayout.Tab tab = binding.content.tabLayout.getTabAt(index);
            tab.select();
            selectTile(tiles, index, false);
        }

        if (homeViewModel.tutorialFlags.getFlag()) {
            homeViewModel.tutorialFlags.setFlag(false);
        }
    }

    @Override
    protected void onPause() {
        AppLogger.info("HOMETILEACTIVITY", "onPause");
        super.onPause();

        tutorialBanner.pause();
    }

    @Override
    protected void onRestart() {
        // If the profile id changed while the activity was stopped, the session flag is set and
        // the presenter switches to the new profile; a null lastProfileId skips the check.
        super.onRestart();

        String currentProfileId = profileManager.getProfileId();
        if (lastProfileId != null && !lastProfileId.equals(currentProfileId)) {
            sessionState.flags.setFlag(true);
            homeViewModel.changeProfile(currentProfileId);
        }
    }

    @Override
    protected void onResume() {
        // On resume, in order: the banner resumes and home page tracking runs unless onboarding is
        // shown. GAS data is refreshed when GAS is the selected service, and bills when
        // ContractManager reports they need it. Last, the banner is refreshed unless onboarding is
        // shown.
        super.onResume();

        AppLogger.info("HOMETILEACTIVITY", "onRESUME");

        tutorialBanner.resume();

        if (!hasDialogFragment()) {
            trackingHub().openSection(new TrackingSection("HomePage"));
            trackingHub().trackEvent(new TrackingEvent("HPG"));
        }

        String selectedService = homeViewModel.getSelectedService();
        if (!TextUtils.isEmpty(selectedService)) {
            if (selectedService.equals("GAS")) {
                homeViewModel.refreshGasData();
            }
        }

        if (contractManager.needsBillRefresh()) {
            contractManager.refreshBills();

            // The bill widget is optional; it is refreshed only when the widget adapter returns
            // one for "bill_widget".
            WidgetView billlWidget = this.homeWidgets.getWidget("bill_widget");
            if (billlWidget != null) {
                billlWidget.refresh();
            }
        }

        if (!hasDialogFragment()) {
            tutorialBanner.refresh(this);
        }
    }

    @Override
    protected void onStart() {
        // Sends the tab page view unless onboarding is attached, and on every start returns the
        // widget pager to its first page without animation.
        super.onStart();

        AppLogger.info("HOMETILEACTIVITY", "onStart");

        if (!hasDialogFragment()) {
            trackHomepageTab();
        }

        viewPager.setCurrentItem(0, false);
    }
}
