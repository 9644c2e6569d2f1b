/*
 * Full-screen detail for one usage bar, in premium or standard mode picked by EXTRA_IS_PREMIUM.
 * Unlike the portrait detail, the selection is set before the layout is inflated. That order
 * matters in standard mode, where the selected usage's first entry chooses between a single-series
 * layout and the regular one. Premium mode always uses its own layout and also receives the
 * deseasonalizing flag. The window is then stretched to fill the screen.
 */
package com.quadano.quadano.consumption;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import binding.LandscapeDetailBinding;
import binding.LandscapeDetailMonoBinding;
import binding.PremiumLandscapeDetailBinding;

import core.AppContainer;
import core.AppLogger;
import core.BaseActivity;

import it.eldato.app.R;

import model.ConsumptionItem;
import presenter.DetailPresenter;

import analytics.TrackingEvent;
import analytics.TrackingSection;

public class ConsumptionLandscapeDetailActivity extends BaseActivity {
    DetailPresenter detailPresenter;
    boolean premium;

    @Override
    protected String screenName() {
        // Premium mode uses the base class screen name.
        return !this.premium ? "usage_landscape_detail" : super.screenName();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.detailPresenter.destroy();
        this.detailPresenter = null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        boolean z = false;
        super.onCreate(bundle);
        boolean booleanExtra = getIntent().getBooleanExtra("EXTRA_IS_PREMIUM", false);
        this.premium = booleanExtra;
        if (booleanExtra) {
            AppContainer.premiumUsageController().attachLandscapeDetail(this);
            // The bar index defaults to 0 when the extra is missing.
            this.detailPresenter.setSelection(getIntent().getStringExtra("EXTRA_TAB_ID"), getIntent().getIntExtra("EXTRA_USAGE_INDEX", 0));
            PremiumLandscapeDetailBinding premiumLandscapeDetailBinding = (PremiumLandscapeDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_consumption_premium_landscape_detail);
            premiumLandscapeDetailBinding.setPresenter(this.detailPresenter);
            premiumLandscapeDetailBinding.setDeseasonalizingEnabled(getIntent().getBooleanExtra("EXTRA_DESEASONALIZING_ENABLED", false));
            premiumLandscapeDetailBinding.setLifecycleOwner(this);
        } else {
            AppContainer.usageController().attachLandscapeDetail(this);
            // setSelection must come first because selectedUsage is read just below. The code
            // expects it to be non-null and to have a first entry.
            this.detailPresenter.setSelection(getIntent().getStringExtra("EXTRA_TAB_ID"), getIntent().getIntExtra("EXTRA_USAGE_INDEX", 0));
            // A first entry of kind 0 uses the single-series layout
            if (((ConsumptionItem.Entry) this.detailPresenter.selectedUsage().entries().getFirst()).kind() == 0) {
                z = true;
            }
            if (z) {
                LandscapeDetailMonoBinding landscapeDetailMonoBinding = (LandscapeDetailMonoBinding) DataBindingUtil.setContentView(this, R.layout.activity_consumption_landscape_detail_mono);
                landscapeDetailMonoBinding.setPresenter(this.detailPresenter);
                landscapeDetailMonoBinding.setNavigationModel(this.navigationModel);
                landscapeDetailMonoBinding.setLifecycleOwner(this);
            } else {
                LandscapeDetailBinding landscapeDetailBinding = (LandscapeDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_consumption_landscape_detail);
                landscapeDetailBinding.setPresenter(this.detailPresenter);
                landscapeDetailBinding.setNavigationModel(this.navigationModel);
                landscapeDetailBinding.setLifecycleOwner(this);
            }
        }
        // -1 is MATCH_PARENT, so the window fills the screen in both width and height.
        getWindow().setLayout(-1, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.log("analytics Setting screen name: ConsumptionActivity");
        if (this.premium) {
            // Events are CPDF in premium mode and CSDF in standard mode.
            tracking().track(new TrackingSection("UsageDetailFullscreenPremiumPage"), new TrackingEvent("CPDF"));
        } else {
            tracking().track(new TrackingSection("UsageDetailFullscreenPage"), new TrackingEvent("CSDF"));
        }
    }
}
