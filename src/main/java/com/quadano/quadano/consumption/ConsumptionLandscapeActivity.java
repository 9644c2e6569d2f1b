/*
 * Full-screen histogram in premium or standard mode, picked by EXTRA_IS_PREMIUM, with a
 * deseasonalizing flag passed on from the caller. onCreate attaches to the matching AppContainer
 * controller, selects the intent's tab in landscapeModel and binds the model to the layout.
 * Tapping a bar opens the landscape detail screen with the same mode flags. Back destroys the
 * model.
 */
package com.quadano.quadano.consumption;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.quadano.quadano.consumption.view.HistogramView;

import binding.LandscapeBinding;

import core.AppContainer;
import core.AppLogger;
import core.BaseActivity;

import it.eldato.app.R;

import histogram.HistogramActions;
import presenter.UsageModel;
import analytics.TrackingEvent;
import analytics.TrackingSection;

public class ConsumptionLandscapeActivity extends BaseActivity implements HistogramActions {
    private boolean deseasonalizingEnabled;
    UsageModel landscapeModel;
    private boolean premium;

    /**
     * Premium mode uses the base class screen name.
     */
    @Override
    protected String screenName() {
        return !this.premium ? "usage_landscape" : super.screenName();
    }

    /**
     * Left empty because this screen is already the landscape chart.
     */
    @Override
    public void onLandscapeRequested() {
    }

    @Override
    public void onBarSelected(HistogramView histogramView, String str, int i) {
        Intent intent;
        // API level 26 gets the Oreo subclass; all other levels get the plain detail activity.
        if (Build.VERSION.SDK_INT == 26) {
            intent = new Intent(this, ConsumptionLandscapeDetailActivityOreo.class);
        } else {
            intent = new Intent(this, ConsumptionLandscapeDetailActivity.class);
        }
        intent.putExtra("EXTRA_TAB_ID", str);
        intent.putExtra("EXTRA_USAGE_INDEX", i);
        // Both flags are copied through so the detail screen matches this chart's mode.
        intent.putExtra("EXTRA_IS_PREMIUM", this.premium);
        intent.putExtra("EXTRA_DESEASONALIZING_ENABLED", this.deseasonalizingEnabled);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.landscapeModel.destroy();
        this.landscapeModel = null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.premium = getIntent().getBooleanExtra("EXTRA_IS_PREMIUM", false);
        this.deseasonalizingEnabled = getIntent().getBooleanExtra("EXTRA_DESEASONALIZING_ENABLED", false);
        if (this.premium) {
            AppContainer.premiumUsageController().attachLandscape(this);
        } else {
            AppContainer.usageController().attachLandscape(this);
        }
        // Must follow attach, which the code relies on to supply landscapeModel.
        this.landscapeModel.selectTab(getIntent().getStringExtra("EXTRA_TAB_ID"));
        LandscapeBinding landscapeBinding = (LandscapeBinding) DataBindingUtil.setContentView(this, R.layout.activity_consumption_landscape);
        landscapeBinding.setModel(this.landscapeModel);
        landscapeBinding.setLifecycleOwner(this);
        landscapeBinding.setHistogramListener(this);
        landscapeBinding.setDeseasonalizingEnabled(this.deseasonalizingEnabled);
        // Only standard mode binds the navigation model.
        if (!this.premium) {
            landscapeBinding.setNavigationModel(this.navigationModel);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.log("analytics Setting screen name: ConsumptionActivity");
        if (this.premium) {
            tracking().track(new TrackingSection("UsageChartFullscreenPremiumPage"), new TrackingEvent("CPF"));
        } else {
            tracking().track(new TrackingSection("UsageChartFullscreenPage"), new TrackingEvent("CSF"));
        }
    }
}
