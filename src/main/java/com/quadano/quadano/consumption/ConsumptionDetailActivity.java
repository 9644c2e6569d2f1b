/*
 * Portrait detail for one usage bar, in premium or standard mode picked by EXTRA_IS_PREMIUM.
 * onCreate attaches to the matching controller in AppContainer, which must already exist, then
 * inflates the layout for that mode and binds detailPresenter to it. Last, it selects the tab and
 * bar index passed in the intent. onResume sends a tracking event for the mode.
 */
package com.quadano.quadano.consumption;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import binding.PremiumDetailBinding;

import binding.DetailBinding;

import core.AppContainer;
import core.AppLogger;
import core.BaseActivity;

import it.eldato.app.R;

import presenter.DetailPresenter;

import analytics.TrackingEvent;
import analytics.TrackingSection;

public class ConsumptionDetailActivity extends BaseActivity {
    DetailPresenter detailPresenter;
    boolean premium;

    /**
     * Accepts "horizontal" or "vertical" in any letter case, mapped to LinearLayout's 0 and 1
     * orientations. Any other string leaves the orientation unchanged, and a null string throws.
     */
    public static void setLayoutOrientation(LinearLayout linearLayout, String str) {
        if (str.equalsIgnoreCase("horizontal")) {
            linearLayout.setOrientation(0);
        } else if (str.equalsIgnoreCase("vertical")) {
            linearLayout.setOrientation(1);
        }
    }

    @Override
    protected String screenName() {
        // Premium mode falls back to the base class screen name.
        if (!this.premium) {
            return "usage_detail";
        }
        return super.screenName();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.detailPresenter.destroy();
        this.detailPresenter = null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean booleanExtra = getIntent().getBooleanExtra("EXTRA_IS_PREMIUM", false);
        this.premium = booleanExtra;
        if (booleanExtra) {
            AppContainer.premiumUsageController().attachDetail(this);
            PremiumDetailBinding premiumDetailBinding = (PremiumDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_consumption_premium_detail);
            premiumDetailBinding.setPresenter(this.detailPresenter);
            premiumDetailBinding.setLifecycleOwner(this);
            // The deseasonalizing flag is passed through from the histogram that opened this
            // screen and defaults to false.
            premiumDetailBinding.setDeseasonalizingEnabled(getIntent().getBooleanExtra("EXTRA_DESEASONALIZING_ENABLED", false));
            // Scrolls the chart back to its origin on every create.
            premiumDetailBinding.chart.scrollToOffset(0, 0);
        } else {
            // Only the standard layout also gets the navigation model.
            AppContainer.usageController().attachDetail(this);
            DetailBinding detailBinding = (DetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_consumption_detail);
            detailBinding.setPresenter(this.detailPresenter);
            detailBinding.setNavigationModel(this.navigationModel);
            detailBinding.setLifecycleOwner(this);
            detailBinding.chart.scrollToOffset(0, 0);
        }
        // The selection is set after the layout is bound in both modes. A missing index extra
        // selects bar 0.
        this.detailPresenter.setSelection(getIntent().getStringExtra("EXTRA_TAB_ID"), getIntent().getIntExtra("EXTRA_USAGE_INDEX", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.log("analytics Setting screen name: ConsumptionActivity");
        if (this.premium) {
            tracking().track(new TrackingSection("UsageDetailPremiumPage"), new TrackingEvent("CPD"));
        } else {
            tracking().track(new TrackingSection("UsageDetailPage"), new TrackingEvent("CSD"));
        }
    }
}
