/*
 * Main device screen. On every resume it checks whether mill is logged in: if so it loads data
 * once per activity instance, and if not it opens the login screen for a result, recording the
 * page view only when logged in. onCreate builds a new dependency component and publishes it
 * through AppContainer, so the other screens in this package can inject from it. It then binds
 * mill and this activity to the layout. A failed or cancelled login finishes the screen, and a
 * back press clears the shared component and destroys mill.
 */
package com.quadano.quadano.netatmo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadano.quadano.network.responses.DevicesResponse;

import databinding.ActivityNetatmoBinding;

import common.AppContainer;
import common.AppLogger;

import models.AppLink;

import pickers.OnItemSelectedListener;
import pickers.TileCellMetrics;

import tracking.PageSubsection;
import tracking.TrackingEvent;
import tracking.TrackingSection;

import it.eldato.app.R;

import java.util.List;

/**
 * Activity associata alla schermata di visualizzazione dei dati dei device Netatmo
 */
public class NetatmoActivity extends com.quadano.quadano.netatmo.BaseNetatmoActivity {


    /**
     * Makes onLoggedIn run at most once per activity instance, although onResume runs many times.
     * It is reset to false in onCreate.
     */
    private boolean sessionStarted;

    /**
     * Reached from ensureLoggedIn when a session already exists, or from onActivityResult after a
     * successful login.
     */
    private void onLoggedIn() {
        mill.loadData();
    }

    /**
     * Returns true only when mill reports a login. Otherwise it launches NetatmoLoginActivity and
     * returns false, so onResume skips tracking until the user comes back. synchronized keeps the
     * read and write of sessionStarted in one step.
     */
    private synchronized boolean ensureLoggedIn() {
        if(mill. isLoggedIn()) {
            if (!sessionStarted) {
                sessionStarted = true;
                onLoggedIn();
            }
            return true;
        } else {
            // request code of the Netatmo login screen
            startActivityForResult( new Intent(this, NetatmoLoginActivity.class), 9845);
        }
        return false;
    }

    TileCellMetrics unusedDeviceField;
    TileCellMetrics devicePicker;
    config.ConfigProvider appLinks;

    /**
     * Remembers the device picked in the picker. It is null until the first chooseDevice call,
     * which seeds it from mill.
     */
    private String selectedDeviceId = null;

    public void chooseDevice(View view){
        List<DevicesResponse.Device> list = mill.getDevices();
        if(selectedDeviceId == null) selectedDeviceId = mill.getSelectedDeviceId();

        // With a null list or with zero or one device there is nothing to choose, so the tap does
        // nothing.
        if(list != null && list.size() > 1) {

            devicePicker.showDevicePicker(this, list, selectedDeviceId, new OnItemSelectedListener() {
                @Override
                public void onItemSelected(Object item) {
                    AppLogger.log("chooseDevice onItemSelected " + item);
                    // The listener receives a plain Object, and anything that is not a Device is
                    // ignored.
                    if (item instanceof DevicesResponse.Device) {
                        DevicesResponse.Device device = (DevicesResponse.Device) item;
                        mill.selectDevice(device);
                        selectedDeviceId = device.getId();
                    }
                }
            });
        }
    }

    public void goToNetatmoSettings (View view){
        Intent intent = new Intent(this, NetatmoSettingsActivity.class);
        startActivity(intent);
    }


    public void goToReportConsumption (View view) {
        // Opens the report only when mill says one is available. Otherwise the tap is silently
        // ignored.
        if(mill.isReportAvailable()) {
            Intent intent = new Intent(this, NetatmoReportConsumptionsActivity.class);
            startActivity(intent);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Matches the request code used in ensureLoggedIn. RESULT_OK starts the session. Any
            // other result, including the login screen's back or toolbar cancel, closes this
            // screen.
            case 9845:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        onLoggedIn();
                        break;
                    default:
                        this.finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the component before mill is destroyed. The next NetatmoActivity.onCreate builds
        // and registers a fresh one, and the other screens depend on that registration.
        AppContainer.setNetatmoComponent(null);
        mill.destroy();
        mill = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStarted = false;
        // The component is registered in AppContainer before inject, and before any other screen
        // of this package can be started from here.
        di.NetatmoComponent netatmoo = di.DaggerNetatmoComponent.builder().appComponent(AppContainer.getAppComponent()).build();
        AppContainer.setNetatmoComponent(netatmoo);
        netatmoo.inject(this);
        ActivityNetatmoBinding f = DataBindingUtil.setContentView(this, R.layout.activity_netatmo);
        f.setMill(mill);
        f.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(ensureLoggedIn()) {
            getTracker().trackState(
                    new TrackingSection("NetatmoMainPage"),
                    new TrackingEvent("NTPG"));
            getTracker().getPageTracker().trackSubsection(this, PageSubsection.of("gas/netatmo_pagina_principale"));
        }

    }

    public void openNetatmoApp(View v){
        // Tries three URIs in order: the app link's own URI, then the store URI if no activity
        // handles it, then the fallback URI if no store activity exists either.
        AppLink netatmo = appLinks.getAppLink("netatmo");
        Intent netatmoIntent = new Intent();
        netatmoIntent.setAction(Intent.ACTION_VIEW);
        netatmoIntent.setData(Uri.parse(netatmo.getAppUri()));

        try{
            startActivity(netatmoIntent);
        } catch (ActivityNotFoundException notInstalled) {
            Intent netatmoStoreIntent = new Intent(Intent.ACTION_VIEW);
            try {
                netatmoStoreIntent.setData(Uri.parse(netatmo.getStoreUri()));
                startActivity(netatmoStoreIntent);
            } catch (ActivityNotFoundException noStore) {
                netatmoStoreIntent.setData(Uri.parse(netatmo.getFallbackUri()));
                startActivity(netatmoStoreIntent);
            }
        }

    }
}
