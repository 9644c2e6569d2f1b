/*
 * Consumption report screen. It injects mill from the component in AppContainer and clears mill's
 * period before binding mill and this activity to the layout. A period chosen in the picker is
 * written back into mill. The usage button navigates to the "native/usage" route with mill's
 * contract id and a premium flag. Two static binding adapters render text in bold or underlined,
 * depending on a boolean.
 */
package com.quadano.quadano.netatmo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import databinding.ActivityNetatmoReportConsumptionsBinding;

import common.AppContainer;
import common.AppLogger;

import navigation.Navigator;

import pickers.OnItemSelectedListener;
import pickers.TileCellMetrics;

import tracking.PageSubsection;
import tracking.TrackingEvent;
import tracking.TrackingSection;

import it.eldato.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity associata alla schermata di visualizzazione del report di consumi
 */
public class NetatmoReportConsumptionsActivity extends com.quadano.quadano.netatmo.BaseNetatmoActivity {

    TileCellMetrics periodPicker;

    /**
     * true gives DEFAULT_BOLD, and false restores plain DEFAULT.
     */
    @BindingAdapter("boldText")
    public static void setBoldTypeface(TextView v, boolean isBC){
        if(isBC)
            v.setTypeface(Typeface.DEFAULT_BOLD);
        else
            v.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Underlines the whole text only when isBC is false. For "March" the span covers characters 0
     * to 5, and when isBC is true the text is set with no span.
     */
    @BindingAdapter(value = {"textDescription", "boldCard"})
    public static void underlineText(TextView v, String text, boolean isBC){
        AppLogger.log("underlineText: textView=" + v +  " text=" + text + " isBC"+ isBC);
        SpannableString spanString = new SpannableString(text);
        if(!isBC){
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        }
        v.setText(spanString);
    }


    public void choosePeriod(View view){

        // Passes mill's periods, its current selection and its labels. Only String items are
        // accepted back and written to mill.
        periodPicker.showPeriodPicker(this, mill.getPeriods(), mill.getSelectedPeriod(), mill.getPeriodLabels(), new OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                AppLogger.log("NetatmoReportConsumptionsActivity choosePeriod showNetatmoPeriod " +item );
                if(item instanceof String) {
                    String showPeriod = (String) item;
                    mill.setPeriod(showPeriod);
                }
            }
        });
    }


    public void goToNetatmoSettings (View view){
        Intent intent = new Intent(this, NetatmoSettingsActivity.class);
        startActivity(intent);
    }

    public void goToReportConsumption (View view) {
        Map<String, String> params = new HashMap<>();
        // isPremium is always "true" here, while contractID is whatever mill returns.
        params.put("contractID", mill.getContractId());
        params.put("isPremium", String.valueOf(true));
        Navigator.navigate(this, "native/usage", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContainer.getNetatmoComponent().inject(this);

        ActivityNetatmoReportConsumptionsBinding f = DataBindingUtil.setContentView(this, R.layout.activity_netatmo_report_consumptions);
        //Azzera periodo
        mill.setPeriod(null);
        f.setMill(mill);
        f.setActivity(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        getTracker().trackState(
                new TrackingSection("NetatmoUsagesPage"),
                new TrackingEvent("NTU"));
        getTracker().getPageTracker().trackSubsection(this, PageSubsection.of("gas/netatmo_consumi"));
    }
}
