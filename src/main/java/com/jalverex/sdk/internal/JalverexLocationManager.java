/*
 * Tracks device location and reports each fresh fix, together with its reverse-geocoded address,
 * to one registered callback. startLocationFetching passes a permission request to dispatch_async
 * with the manager's own queue. When permission is granted, _startLocationFetching first reports a
 * cached fix under 15 minutes old. It then either shows a settings dialog, when no provider is
 * enabled, or registers for updates. Every fix, cached or live, goes through manageLocation, which
 * drops stale fixes, geocodes the rest and notifies the callback. updateFrequency is read on every
 * path: it is the number of seconds between updates, and 0 means stop after the first fix.
 */
package com.jalverex.sdk.internal;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.jalverex.sdk.JalverexUtils;
import com.jalverex.sdk.internal.permissions.JalverexPermissionChecker;
import com.jalverex.sdk.model.JalverexGeoLocation;

import java.util.List;

public class JalverexLocationManager {
    private static JalverexLocationManager sInstance;
    private static String TAG = "JalverexLocationManager";

    private LocationManager locationManager;
    private LocationListener locationListener;
    private Geocoder geocoder;
    private Criteria criteria;
    /**
     * Seconds between updates. 0 makes fetching one-shot, and any value of 0 or less registers
     * with a 0 ms interval.
     */
    private double updateFrequency;
    private JalverexLocationCallback callback;
    /**
     * Copy of the most recent fix that passed the age check.
     */
    private Location lastLocation;
    private JalverexBackgroundQueue queue;

    /**
     * Set when the settings dialog is shown, so that retryFetchIfNeeded knows to restart fetching.
     */
    private boolean wantsToFetchLocation = false;
    /**
     * True once updates are being set up after permission, and false again when a stop runs.
     */
    private boolean isFetching = false;

    /**
     * Builds the instance and runs init only once; init needs the configuration manager's
     * application to be available.
     */
    public static synchronized JalverexLocationManager manager() {
        if (sInstance == null) {
            sInstance = new JalverexLocationManager();
            sInstance.init();
        }

        return sInstance;
    }

    private void init() {
        Application app = JalverexConfigurationManager.manager().getSharedApplication();
        Context appContext = app.getApplicationContext();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(appContext);

        queue = new JalverexBackgroundQueue("Location Manager Queue");
    }

    /**
     * Does nothing unless a settings dialog was shown. The flag is cleared first, so each dialog
     * leads to a single restart.
     */
    public void retryFetchIfNeeded() {
        if (wantsToFetchLocation) {
            wantsToFetchLocation = false;

            stopLocationFetching();
            startLocationFetching();
        }
    }

    /**
     * Without a current activity, no dialog is shown and the retry flag is not set.
     */
    public void showSettingsAlert() {
        Activity currentActivity = JalverexCore.manager().getCurrentActivity();

        if (currentActivity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(currentActivity, android.R.style.Theme_DeviceDefault_Light_Dialog));

            builder.setTitle(JalverexLocalizationManager.manager().getLocalizedString("alert_location_settings_title"));

            builder.setMessage(JalverexLocalizationManager.manager().getLocalizedString("alert_location_settings_message"));

            builder.setPositiveButton(JalverexLocalizationManager.manager().getLocalizedString("alert_location_settings_btn_settings"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The new-task flag lets the settings screen start from a context that is not
                    // an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    JalverexCore.getContext().startActivity(intent);
                }
            });

            builder.setNegativeButton(JalverexLocalizationManager.manager().getLocalizedString("button_cancel"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            // Set before the dialog is shown, so whichever button the user picks,
            // retryFetchIfNeeded will still see the flag.
            wantsToFetchLocation = true;
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);

            builder.show();
        }
    }

    /**
     * isFetching is read before the stop, so updates resume at the new rate only if they were
     * already running.
     */
    public void setUpdateFrequency(double freq) {
        updateFrequency = freq;

        boolean isMonActive = isFetching;

        stopLocationFetching();

        if (isMonActive) {
            startLocationFetching();
        }
    }

    public void setLocationUpdateCallback(JalverexLocationCallback callback) {
        this.callback = callback;
    }

    public boolean isGPSEnabled() {
        if (locationManager == null) {
            return false;
        }

        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return isGPSEnabled;
    }

    public boolean isNetworkEnabled() {
        if (locationManager == null) {
            return false;
        }

        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return isNetworkEnabled;
    }

    public boolean canFetchLocation() {
        JalverexLog.VDLog(TAG, "Can fetch location? " + isGPSEnabled() + " " + isNetworkEnabled());

        // True when either the GPS or the network provider is enabled.
        return isGPSEnabled() || isNetworkEnabled();
    }

    /**
     * Returns the newest fix under 15 minutes old across all providers, or null if there is none.
     */
    private Location getLastKnowLocation() {
        Location bestLocation = null;
        List<String> allProviders = locationManager.getAllProviders();
        for (String provider : allProviders) {
            Location locLocation = locationManager.getLastKnownLocation(provider);
            if (locLocation != null && isValidLocation(locLocation)) {
                if (bestLocation == null || bestLocation.getTime() < locLocation.getTime()){
                    bestLocation = locLocation;
                }
            }
        }
        return bestLocation;
    }

    /**
     * A fix counts as fresh when its timestamp is within 15 minutes (900000 ms) of now: a fix 10
     * minutes old passes, one 20 minutes old fails, and null fails.
     */
    private boolean isValidLocation(Location location) {
        if (location != null) {
            long currentTime = System.currentTimeMillis();
            long quarterAnHourAgo = currentTime - 1000 * 60 * 15;

            if (location.getTime() >= quarterAnHourAgo) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sets the rate, then restarts; both the stop and the start go through dispatch_async with the
     * manager queue.
     */
    public void startLocationFetching(double updateFrequency) {
        this.updateFrequency = updateFrequency;

        stopLocationFetching();
        startLocationFetching();
    }

    /**
     * Fetching begins only after ACCESS_FINE_LOCATION is granted. On refusal nothing is registered
     * and isFetching is left as it was.
     */
    public void startLocationFetching() {
        JalverexUtils.dispatch_async(new Runnable() {
            @Override
            public void run() {
                JalverexPermissionChecker.JalverexPermissionCheckerResult result = new JalverexPermissionChecker.JalverexPermissionCheckerResult() {
                    @Override
                    public void onSuccess() {
                        JalverexLog.VDLog("ACCESS_FINE_LOCATION permission request success");
                        _startLocationFetching();
                    }

                    @Override
                    public void onFailure() {
                        JalverexLog.VDLog("ACCESS_FINE_LOCATION permission request failure");
                    }
                };

                JalverexCore.manager().requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, result);
            }
        }, queue);
    }

    private void _startLocationFetching() {
        isFetching = true;

        // A cached fix under 15 minutes old is reported first; with a frequency of 0 (one-shot)
        // no updates are registered.
        Location lastLocation = getLastKnowLocation();
        if (isValidLocation(lastLocation)) {
            manageLocation(lastLocation);
            if (updateFrequency == 0) {
                return;
            }
        }

        // With no provider enabled, the user is sent to the settings dialog instead of updates
        // being registered.
        if (locationManager != null) {
            if (! canFetchLocation()) {
                showSettingsAlert();
            } else {
                // The listener is built once and reused, so removeUpdates in _stopLocationFetching
                // removes the same object that was registered.
                if (locationListener == null) {
                    locationListener = new LocationListener() {
                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                            JalverexLog.VDLog(TAG, "onStatusChanged " + provider + status);
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                            JalverexLog.VDLog(TAG, "onProviderEnabled " + provider);
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                            JalverexLog.VDLog(TAG, "onProviderDisabled " + provider);
                        }

                        @Override
                        public void onLocationChanged(Location location) {
                            manageLocation(location);
                        }
                    };
                }

                // Fine accuracy lets the location manager choose the provider that best matches.
                if (criteria == null) {
                    criteria = new Criteria();
                    criteria.setAccuracy(Criteria.ACCURACY_FINE);
                }

                // Converts seconds to milliseconds with truncation: 2.5 gives 2500 ms, and 0 or
                // less gives 0.
                int intFreq = 0;

                if (updateFrequency > 0) {
                    intFreq = (int) (updateFrequency * 1000);
                }

                // A minimum distance of 0 means updates are limited only by the time interval.
                locationManager.requestLocationUpdates(intFreq, 0, criteria, locationListener, null);
            }
        }
    }

    /**
     * Passes the fix to dispatch_async with the manager queue, so the checks and state changes
     * below run there.
     */
    private void manageLocation(final Location location) {
        JalverexUtils.dispatch_async(new Runnable() {
            @Override
            public void run() {
                _manageLocation(location);
            }
        }, queue);
    }

    private void _manageLocation(final Location location) {
        JalverexLog.VDLog(TAG, "ManageLocation:" + location + "  - this.isValidLocation(location) : " + isValidLocation(location));
        // Stale fixes are dropped before any geocoding or callback.
        if (!isValidLocation(location)) {
            return;
        }

        // Geocoding and the callback are dispatched without the manager queue. A geocoder
        // exception or an empty result still notifies, with a null address.
        JalverexUtils.dispatch_async(new Runnable() {
            @Override
            public void run() {
                Address finalAddress = null;
                try {
                    List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);;

                    if (addressList != null && !addressList.isEmpty()) {
                        finalAddress = addressList.get(0);
                    }
                } catch (Exception e) {
                    //geocoding failures are ignored
                }

                if (callback != null) {
                    JalverexGeoLocation vLoc = new JalverexGeoLocation(location, finalAddress);

                    callback.notifyNewLocation(vLoc);
                }
            }
        });

        JalverexLog.VDLog(TAG, "UpdateFreq = " + updateFrequency);
        // Stored as a copy, so later changes to the passed object do not alter it.
        lastLocation = new Location(location);

        // One-shot mode: the first fresh fix stops further updates.
        if (updateFrequency == 0) {
            stopLocationFetching();
        }
    }

    public void stopLocationFetching() {
        JalverexUtils.dispatch_async(new Runnable() {
            @Override
            public void run() {
                _stopLocationFetching();
            }
        }, queue);
    }

    /**
     * Runs inline when called directly. Removal is skipped if no listener was ever built.
     */
    void _stopLocationFetching() {
        JalverexLog.VDLog(TAG, "Stopping location fetcher");
        isFetching = false;

        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Receives each fresh fix wrapped with its address, which may be null.
     */
    public interface JalverexLocationCallback {
        void notifyNewLocation(JalverexGeoLocation vLoc);
    }
}
