/*
 * Premium-only histogram screen with deseasonalizing switched on. It attaches to the premium
 * controller already held in AppContainer and selects the tab from the EXTRA_TAB_ID extra. It then
 * binds usageModel to the layout with itself as the histogram listener. Histogram callbacks open
 * the landscape chart or a bar's detail, and both hand on the premium and deseasonalizing flags as
 * true.
 */
package com.quadano.quadano.consumption;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.quadano.quadano.consumption.view.HistogramView;

import core.AppContainer;
import core.BaseActivity2;

import it.eldato.app.R;

import histogram.HistogramActions;
import presenter.UsageModel;
import binding.DeseasonalizingBinding;
import analytics.TrackingEvent;
import analytics.TrackingSection;

public class ConsumptionDeseasonalizingActivity extends BaseActivity2 implements HistogramActions {
    UsageModel usageModel;

    /**
     * Passes on the same tab id this screen received.
     */
    @Override
    public void onLandscapeRequested() {
        Intent intent = new Intent(this, ConsumptionLandscapeActivity.class);
        intent.putExtra("EXTRA_TAB_ID", getIntent().getStringExtra("EXTRA_TAB_ID"));
        intent.putExtra("EXTRA_IS_PREMIUM", true);
        intent.putExtra("EXTRA_DESEASONALIZING_ENABLED", true);
        startActivity(intent);
    }

    /**
     * The tapped bar's tab id and index go to the detail screen, which uses them as its selection.
     */
    @Override
    public void onBarSelected(HistogramView histogramView, String str, int i) {
        Intent intent = new Intent(this, ConsumptionDetailActivity.class);
        intent.putExtra("EXTRA_TAB_ID", str);
        intent.putExtra("EXTRA_USAGE_INDEX", i);
        intent.putExtra("EXTRA_IS_PREMIUM", true);
        intent.putExtra("EXTRA_DESEASONALIZING_ENABLED", true);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Destroys the model after the system back handling, so the screen is not reused
        // afterwards.
        super.onBackPressed();
        this.usageModel.destroy();
        this.usageModel = null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Assumes the premium controller already exists, since it is dereferenced without a null
        // check. Attach must come first because usageModel is read on the next line.
        AppContainer.premiumUsageController().attachDeseasonalizing(this);
        this.usageModel.selectTab(getIntent().getStringExtra("EXTRA_TAB_ID"));
        DeseasonalizingBinding deseasonalizingBinding = (DeseasonalizingBinding) DataBindingUtil.setContentView(this, R.layout.activity_consumption_deseasonalizing);
        deseasonalizingBinding.setTitle(getString(R.string.consumption_premium_deseasonalizing_title));
        deseasonalizingBinding.setModel(this.usageModel);
        deseasonalizingBinding.setLifecycleOwner(this);
        deseasonalizingBinding.setHistogramListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracking().track(new TrackingSection("PremiumUsageDeseasonalizingPage"), new TrackingEvent("CPDE"));
    }
}
