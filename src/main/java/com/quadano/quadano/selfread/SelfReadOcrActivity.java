/*
 * Drives a camera screen that reads a meter with the Anyline meter plugin and returns the reading
 * with the loaded measurements. onCreate reads the service, meter and measure template from the
 * launch intent and starts a fail-read timeout. It then registers a scan listener: a plausible
 * reading is normalized and stored as a success, while an implausible one shows an invalid status
 * and schedules a restart after 3.5 seconds. The timeout and retry runnables share pending flags
 * with onPause and onResume, so a paused screen reposts them when it returns. confirmAndFinish
 * lets finish build the result intent, and the static helpers style views by service type and OCR
 * status.
 */
package com.quadano.quadano.selfread;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.math.BigDecimal;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.quadano.quadano.network.responses.MeasureTemplateResponse;

import bindings.SelfReadOcrBinding;

import common.AppContainer;
import common.AppLogger;
import common.BaseActivity;

import tracking.TrackingEvent;
import tracking.TrackingSection;

import io.anyline.AnylineSDK;
import io.anyline.camera.CameraController;
import io.anyline.camera.CameraOpenListener;
import io.anyline.plugin.ScanResultListener;
import io.anyline.plugin.meter.MeterScanMode;
import io.anyline.plugin.meter.MeterScanResult;
import io.anyline.plugin.meter.MeterScanViewPlugin;
import io.anyline.view.ScanView;

import it.eldato.app.R;

import ocr.SelfReadViewModel;

import resources.DrawableResources;

public class SelfReadOcrActivity extends BaseActivity implements CameraOpenListener {
    private static final String TAG = SelfReadOcrActivity.class.getSimpleName();
    protected ScanView scanView;
    Intent intent;
    SelfReadOcrBinding binding;


    /**
     * Set from the meter_id extra; the timeout runnable instead tracks the view model's meter id.
     */
    String meterId;
    String meterType;
    String serviceType;
    /**
     * Holds the last normalized valid reading, returned as meter_value.
     */
    String meterValue;

    String resultTag;

    String fasciaType;
    MeasureTemplateResponse measureTemplate;

    SelfReadViewModel viewModel;
    /**
     * Milliseconds before a scan with no result counts as a failed read: the timerDurationFailRead
     * extra, else 2000.
     */
    private int timerDuration;
    /**
     * Both handlers use the main thread's looper, since the activity is created there, so the
     * runnables run on the UI thread.
     */
    public Handler handler = new Handler();
    public Handler retryHandler = new Handler(); // Handler separato per i tentativi
    /**
     * Set only by confirmAndFinish; finish returns a result only when it is true.
     */
    boolean resultReady;
    boolean timedOut;
    // Set while a timeout or retry is posted, so onResume posts again only what onPause removed.
    boolean timeoutPending, retryPending;
    String timerLabel = "";

    /**
     * Fires timerDuration ms after the latest startTimer or scheduleTimeout, unless a scan result,
     * pause or cancel removes it first.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            timeoutPending = false;
            // While the scan view is hidden the timeout does nothing, so no failure is tracked or
            // shown.
            if (scanView.getVisibility() == View.VISIBLE) {
                String address = "";
                // Null parts become empty, so service GAS, meter M1 and no address give the label
                // GAS_M1_.
                address = viewModel.getAddress() != null ? viewModel.getAddress() : "";

                String meterId = "";
                meterId = viewModel.getMeterId() != null ? viewModel.getMeterId() : "";
                getTracker().trackEvent(new TrackingEvent("TFTH", 0, serviceType + "_" + meterId + "_" + address));
                timedOut = true;
                // Status 1 is the read error state in applyOcrStatusStyle.
                viewModel.setOcrStatus(1);
            }
        }
    };

    // Runnable per riavviare la scansione dopo l'errore
    Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before restarting, so onResume does not repost a retry that already ran.
            retryPending = false;
            restartScan();
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // viewModel is injected only when an activity component exists.
        if(AppContainer.getActivityComponent() != null) {
            AppContainer.getActivityComponent().inject(this);
        }



        binding = DataBindingUtil.setContentView(this, R.layout.activity_selfread_ocr);
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        getTracker().trackPage(new TrackingSection("SelfReadCameraSection"), new TrackingEvent("OCTH"));


        intent = getIntent();
        if(intent != null) {
            // Measures are cleared before any template from this intent is loaded.
            viewModel.clearMeasures();
            serviceType = intent.getStringExtra("SERVICE_TYPE");
            meterId = intent.getStringExtra("meter_id");
            meterType = intent.getStringExtra("METER_TYPE");
            viewModel.setServiceType(intent.getStringExtra("SERVICE_TYPE"));

            // An absent or empty template extra leaves measureTemplate null and loads no measures.
            if(intent.getStringExtra("measure_tamplate") != null && !intent.getStringExtra("measure_tamplate").equals("")) {
                Gson g = new Gson();
                measureTemplate = g.fromJson(intent.getStringExtra("measure_tamplate"), MeasureTemplateResponse.class);
                viewModel.setMeasureTemplate(measureTemplate);
                viewModel.loadMeasures(measureTemplate);
            }
            if(intent.getStringExtra("timerDurationFailRead") != null)
                timerDuration = Integer.valueOf(intent.getStringExtra("timerDurationFailRead"));
            else {
                timerDuration = 2000;
            }
            // The timer starts before the camera is set up. onResume posts it again while it is
            // pending, so the timeout counts from the latest resume.
            startTimer();



            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


            // scanView is assigned only on this branch, and onResume and onPause skip camera work
            // while it is null.
            scanView = findViewById(R.id.energy_scan_view);
            scanView.setCameraOpenListener(this);

            // Any Throwable from licensing, config loading or the plugin cast is printed and
            // swallowed, so onCreate completes even when scanning could not be set up.
            try {
                AnylineSDK.init(getString(R.string.anyline_license_key), this);

                // the "energy_view_config.json" configuration is read from the assets folder
                scanView.init("energy_view_config.json");

                // The cast expects the config to define a meter plugin; otherwise the
                // ClassCastException is caught below.
                MeterScanViewPlugin scanViewPlugin = (MeterScanViewPlugin) scanView.getScanViewPlugin();

                scanViewPlugin.setScanMode(
                        MeterScanMode.AUTO_ANALOG_DIGITAL_METER

                );
                scanViewPlugin.addScanResultListener(new ScanResultListener<MeterScanResult>() {
                    @Override
                    public void onResult(MeterScanResult scanResult) {
                        String energy = scanResult.getResult();
                        AppLogger.debug("EnergyResult", "raw: " + energy);
                        // A result that is not a decimal number makes normalizeNumber throw
                        // NumberFormatException.
                        String deleteNotSignificantZeros = normalizeNumber(energy);
                        AppLogger.debug("EnergyResult", "deleteNotSignificantZeros: " + deleteNotSignificantZeros);
                        // The digit check runs on the raw result, not the normalized one.
                        boolean resultIsInvalid = hasTooManyDigits(energy);

                        // Any result, valid or not, cancels the pending timeout and retry, so no
                        // read failure is shown after a reading arrived.
                        handler.removeCallbacks(timeoutRunnable);
                        retryHandler.removeCallbacks(retryRunnable);
                        timeoutPending = retryPending = false;
                        if(!resultIsInvalid) {
                            meterValue = deleteNotSignificantZeros;
                            viewModel.setOcrValue(deleteNotSignificantZeros, serviceType);
                            viewModel.setMeterValue(deleteNotSignificantZeros, serviceType);
                            viewModel.setReadAcquired(true);
                            viewModel.setOcrStatus(2); //success
                            updateResultTag("Success");
                        }
                        else {
                            getTracker().trackEvent(new TrackingEvent("TFIV", 0, serviceType + "_" + energy));
                            viewModel.setOcrStatus(3);//ocr invalid
                            //riavvio la scansione dopo un'attesa
                            retryPending = true;
                            // After 3.5 s retryRunnable restarts scanning and clears the reading;
                            // the timeout is not rescheduled here.
                            retryHandler.postDelayed(retryRunnable, 3500);
                        }


                    }

                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parsing through double drops leading and trailing zeros but keeps one decimal: "000123.40"
     * gives "123.4" and "00500" gives "500.0". toPlainString avoids exponent form, so 1.0E9 prints
     * as "1000000000". Very long readings can lose digits to double precision.
     */
    private String normalizeNumber(String input) {
        double d = Double.parseDouble(input);

        return new BigDecimal(String.valueOf(d)).toPlainString();
    }

    @Override
    public void onCameraError(Exception e) {
        // Any camera error is rethrown unchecked on the calling thread.
        throw new RuntimeException(e);
    }

    @Override
    public void onCameraOpened(CameraController cameraController, int i, int i1) {
        AppLogger.debug(TAG, "Camera opened successfully. Frame resolution 16843097 x 2130969006");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reposts only what onPause removed, each with its full delay, so waiting restarts from
        // the resume.
        if (scanView != null) {
            scanView.start();
            if (timeoutPending) scheduleTimeout();
            if (retryPending) retryHandler.postDelayed(retryRunnable, 3500);
        }
    }

    private void startScan(){
        scanView.start();
    }

    /**
     * Counts the digits before the first dot after stripping leading zeros, and the lookahead
     * keeps a lone 0. "000123456789.5" becomes "123456789", nine digits, so the result is true,
     * while "12345678.9" passes. Null or empty input passes.
     */
    private boolean hasTooManyDigits(String input) {

        if(!TextUtils.isEmpty(input)) {

            String[] numbers = input.split("\\.");

                if(numbers.length > 0) {
                    String integerNumber = numbers[0].replaceFirst("^0+(?!$)", "");
                    AppLogger.debug("EnergyResult", "integerNumber: " + integerNumber);

                        if(integerNumber.length() > 8) {
                            return true;
                        }

                }

        }
        return false;
    }


    @Override
    protected void onPause() {
        // The runnables are removed but the pending flags are kept, so onResume can repost them.
        handler.removeCallbacks(timeoutRunnable);
        retryHandler.removeCallbacks(retryRunnable);
        super.onPause();
        if (scanView != null) {
            scanView.stop();

            // The camera is stopped and released while paused, and onResume starts the scan view
            // again.
            scanView.releaseCameraInBackground();
        }
    }

    @Override
    public void finish() {
        handler.removeCallbacks(timeoutRunnable);
        retryHandler.removeCallbacks(retryRunnable);
        // A result is set only after confirmAndFinish. Back navigation finishes without one.
        // Without a measure template from the launch intent, the result has no date.
        if(resultReady) {
            viewModel.getMeasurements();
            Intent returnIntent = new Intent();

            returnIntent.putExtra("METER_TYPE", meterType);
            returnIntent.putExtra("meter_value", meterValue);
            returnIntent.putExtra("FASCIA_TYPE", fasciaType);
            returnIntent.putExtra("SERVICE_TYPE", serviceType);

            // The returned template holds the view model's current measurements and, when one came
            // with the intent, the original template's date.
            Gson g = new Gson();
            MeasureTemplateResponse measureTemplateResponse = new MeasureTemplateResponse();
            measureTemplateResponse.setMeasurements(viewModel.getMeasurements());
            if (measureTemplate != null) {
                measureTemplateResponse.setDate(measureTemplate.getDate());
            }
            String template = g.toJson(measureTemplateResponse);

            // The same JSON is also written into the launch intent, so getIntent reflects the
            // result.
            intent.putExtra("measure_tamplate", template);
            returnIntent.putExtra("ocr_results", template);
            // The caller receives result code 5000 rather than RESULT_OK.
            setResult(5000, returnIntent);
        }
        super.finish();
    }

    public void backClicked(View view) {
        handler.removeCallbacks(timeoutRunnable);
        retryHandler.removeCallbacks(retryRunnable);
        // The timers are removed first, so no failure fires during navigation.
        navigateBack();
    }

    /**
     * Posts without removing an earlier post, unlike scheduleTimeout; onCreate calls it once,
     * before anything else is queued.
     */
    public void startTimer() {
        timeoutPending = true;
        handler.postDelayed(timeoutRunnable, timerDuration);
    }

    /**
     * Resets the screen for the next measure: scanning restarts, the status returns to 0 and the
     * reading is cleared. The second scheduleTimeout replaces the first, so the countdown starts
     * after loadNextMeasure.
     */
    public void requestNextMeasure() {
        AppLogger.debug("getNextMeasure", "prova");
        if(scanView != null) startScan();
        scheduleTimeout();
        viewModel.setOcrStatus(0);
        viewModel.setReadAcquired(false);

        viewModel.loadNextMeasure();
        scheduleTimeout();
    }

    // rischeduela timer se c'è bisogno di una nuova scansione -->
    public void scheduleTimeout() {
        // Removing first leaves exactly one timeout queued on this handler.
        handler.removeCallbacks(timeoutRunnable);
        timeoutPending = true;
        handler.postDelayed(timeoutRunnable, timerDuration);
    }

    // riavvia la scansione e azzera la lettura in corso
    public void restartScan() {
        // Called by retryRunnable after an invalid reading; it clears the measure and the shown
        // meter value so the next result starts fresh.
        startScan();
        viewModel.resetMeasure();
        viewModel.setOcrStatus(0);
        viewModel.setReadAcquired(false);
        viewModel.setMeterValue("", serviceType);
    }

    public void cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable);
        retryHandler.removeCallbacks(retryRunnable);
        // Unlike onPause, it also clears the pending flags, so onResume reposts neither runnable.
        timeoutPending = retryPending = false;
    }

    public void confirmAndFinish() {
        // Must be set before finish, which reads it to decide whether to return a result.
        resultReady = true;
        finish();
    }

    public static void applyServiceButtonBackground(Button button, String serviceType) {
        // Service types other than the four below leave the background unchanged.
        if (button == null || serviceType == null || serviceType.equals("") || serviceType.equals(""))
            return;
        if (serviceType.equals("GAS"))
            button.setBackground(DrawableResources.getDrawable(button.getContext(), R.drawable.button_bckgr_gas_active));
        else if (serviceType.equals("WATER"))
            button.setBackground(DrawableResources.getDrawable(button.getContext(), R.drawable.button_bckgr_water_active));
        else if (serviceType.equals("ELECTRIC"))
            button.setBackground(DrawableResources.getDrawable(button.getContext(), R.drawable.button_bckgr_power_active));
        else if (serviceType.equals("HEATING"))
            button.setBackground(DrawableResources.getDrawable(button.getContext(), R.drawable.button_bckgr_tlr_active));
    }


    // ocrStatus: 0 suggerimenti, 1 errore di lettura, 2 lettura acquisita, 3 lettura non valida
    public static void applyOcrStatusStyle(TextView v, String serviceType, int ocrStatus) {

        if(v == null || serviceType == null || serviceType.equals("")) return;

        // Status values outside 0 to 3 leave the view unchanged; for status 0, an unknown service
        // type keeps the background but still shows the suggestions text.
        switch (ocrStatus) {
            case 0:
            switch (serviceType) {
                case "GAS":
                    v.setBackgroundResource(R.drawable.border_rounded_ocr_gas);
                    break;
                case "WATER":
                    v.setBackgroundResource(R.drawable.border_rounded_ocr_water);
                    break;
                case "ELECTRIC":
                    v.setBackgroundResource(R.drawable.border_rounded_ocr_energia);
                    break;
                case "HEATING":
                    v.setBackgroundResource(R.drawable.border_rounded_ocr_tlr);
                    break;
                default:
                    break;
            }
                v.setText(R.string.ocr_general_suggestions);
                break;
            case 1:
                v.setBackgroundResource(R.drawable.border_rouded_ocr_error);
                v.setText(R.string.error_ocr_textInfo);
                break;
            case 2:
                v.setBackgroundResource(R.drawable.border_rounded_ocr_green);
                v.setText(R.string.ocr_read_aquired);
                break;
            case 3:
                v.setBackgroundResource(R.drawable.border_rouded_ocr_error);
                v.setText(R.string.error_ocr_invalid_textInfo);
                break;

        }
    }

    public static void applyServiceTextColor(View v, String serviceType) {
        // The view must be a TextView or the casts below throw ClassCastException; unknown service
        // types get grey1.
        if(v == null || serviceType == null || serviceType.equals("")) return;

        switch (serviceType) {
            case "GAS":
                ((TextView)v).setTextColor(DrawableResources.getColor(v.getContext(), R.color.gas));
                break;
            case "WATER":
                ((TextView)v).setTextColor(DrawableResources.getColor(v.getContext(), R.color.water));
                break;
            case "ELECTRIC":
                ((TextView)v).setTextColor(DrawableResources.getColor(v.getContext(), R.color.electricity));
                break;
            case "HEATING":
                ((TextView)v).setTextColor(DrawableResources.getColor(v.getContext(), R.color.TLR));
                break;
            default:
                int c = DrawableResources.getColor(v.getContext(), R.color.grey1);
                ((TextView)v).setTextColor(c);
                break;
        }
    }

    /**
     * For example, "Success" with service GAS gives "Live_Success_GAS_" followed by fasciaType;
     * only "TimerFaired" also appends timerLabel.
     */
    private void updateResultTag(String resultStatus) {
        resultTag = "Live_" + resultStatus + "_" + serviceType + "_" + fasciaType;
        if (resultStatus.equals("TimerFaired"))
            resultTag += "_" + timerLabel;

    }


}
