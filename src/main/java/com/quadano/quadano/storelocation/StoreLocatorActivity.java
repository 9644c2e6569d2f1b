/*
 * Shows a map of service locations around the user's position or a searched place, with a bottom
 * sheet that details the tapped marker. onCreate injects dependencies, binds the layout to the
 * view model, and starts the asynchronous map load and a location client. The client's onConnected
 * callback runs startLocationUpdates, which checks permissions and GPS and then calls
 * applyMapSettings to start loading. Loaded points arrive through populateMap, which redraws
 * markers, records them in the two marker-id maps and calls moveCameraTo to pick a zoom from the
 * nearest point's clamped distance. Marker taps read those maps to fill the view model and expand
 * the sheet, and the button handlers then dial, open directions or deep links and log analytics;
 * static binding adapters turn service-type strings from the layout into icons, colours and sheet
 * heights.
 */
package com.quadano.quadano.storelocation;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceAutocompleteFragment;
import com.google.android.libraries.places.compat.ui.PlaceSelectionListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quadano.quadano.common.customviews.QuadaNoButton;
import com.quadano.quadano.dialogs.module.GpsDialog;
import com.quadano.quadano.network.responses.Profile;
import com.quadano.quadano.network.responses.ProfileDetail;
import com.quadano.quadano.network.responses.StorePoint;

import bindings.ActivityLocationBinding;

import managers.Preferences;
import managers.ProfileManager;
import managers.ServiceTypeHolder;

import core.AppLogger;
import core.BaseActivity2;
import core.AppContainer;

import popups.TileCellMetrics;
import popups.VivochaDialogListener;

import tracking.TrackingEvent;
import tracking.TrackingSection;
import tracking.AnalyticsEvents;

import it.eldato.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import compat.ContextHelper;
import config.RemoteConfig;
import contract.StoreLocatorView;
import fragments.ContractFragment;
import injection.DaggerStoreLocatorComponent;
import injection.StoreLocatorComponent;
import instrumentation.PageCallback;
import utils.Navigator;
import utils.PermissionHelper;
import utils.StringUtils;
import viewmodels.StoreLocatorViewModel;

/**
 * This one instance is the view model's StoreLocatorView and also receives the pager, map, fused
 * location and client connection callbacks, so all of them share the fields below.
 */
public class StoreLocatorActivity
    extends BaseActivity2
    implements
    ViewPager.OnPageChangeListener ,
    OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener,
    LocationListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    StoreLocatorView {

    /**
     * The log tag comes from the runtime class name, so a subclass would log under its own name.
     */
    private final String tag = getClass().getSimpleName();

    /**
     * Null until onMapReady delivers the map and again after onDestroy, so startLocationUpdates,
     * populateMap and onMarkerClick check it before use.
     */
    private GoogleMap googleMap;
    /**
     * Built and connected in onCreate; its onConnected callback starts location updates, and
     * onDestroy disconnects it.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Last fix read from the fused provider in startLocationUpdates; while null, populateMap draws
     * no user marker and centres on defaultLocation instead.
     */
    private Location lastLocation;
    /**
     * Controls the detail sheet: back presses, camera moves and map reloads collapse it, and
     * marker taps expand it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Marker id to the point drawn for it, filled by populateMap for every service type except
     * CONTRACT_POINT and read in onMarkerClick.
     */
    private HashMap<String, StorePoint> pointsByMarkerId;
    /**
     * Marker id to the names of all contracts sharing that marker's exact coordinates, filled only
     * for CONTRACT_POINT.
     */
    private HashMap<String, List<String>> contractsByMarkerId;
    private ViewPager viewPager;
    /**
     * Position of the last tapped marker, used as the destination in openMaps.
     */
    private LatLng selectedMarkerPosition;
    /**
     * Radius bounds and fallback in metres, read from remote config in onCreate with defaults of
     * 1500, 4000 and 150000; moveCameraTo turns them into a zoom level.
     */
    private int minZoomDistance, maxZoomDistance, defaultZoomDistance;
    /**
     * Latest non-null list given to populateMap; moveCameraTo sorts this same list in place by
     * distance.
     */
    private List<StorePoint> points;
    private BitmapDescriptor userIcon;
    /**
     * Optional contract_id extra from the launching intent, passed to the view model before init.
     */
    private String contractId;
    /**
     * Link opened when the station image is tapped; set from a green station's external URL in
     * showPointDetails.
     */
    private String greenStationImageAction;
    /**
     * Image reference from remote config, handed to the view model for green stations.
     */
    private String greenStationImage;
    /**
     * Centre used when no location is known, taken from remote config or from the built-in
     * fallback in onCreate.
     */
    private LatLng defaultLocation;
    /**
     * Kept so that startLocationUpdates can replace it and onDestroy can unregister it, which
     * avoids stacking several listeners.
     */
    private GpsStatus.Listener gpsStatusListener;

    /**
     * Point of the last non-contract marker tap; bookYourAppointment reads its agency id.
     */
    private StorePoint selectedPoint;

    /**
     * These fields are filled by the Dagger component in onCreate, so they are null until
     * component.inject runs.
     */
    @Inject
    ProfileManager profileManager;

    @Inject
    ServiceTypeHolder serviceTypeHolder;

    @Inject
    Preferences appState;

    /**
     * Holds the observable state bound to the layout; this activity registers itself as its view
     * in onCreate.
     */
    @Inject
    StoreLocatorViewModel storeLocatorViewModel;

    /**
     * Shows the no-GPS and alert dialogs used below.
     */
    @Inject
    TileCellMetrics dialogManager;

    @Inject
    RemoteConfig remoteConfig;

    /**
     * Returns the distance in metres between a point's string coordinates and a position, using
     * Location.distanceTo; with either argument null it returns 1000. The coordinate strings must
     * parse as doubles, or parseDouble throws NumberFormatException.
     */
    private float distanceToPoint(StorePoint point, LatLng location) {
        if (point != null && location != null) {
            Location locationA = new Location("");
            locationA.setLatitude(Double.parseDouble(point.getLatitudine()));
            locationA.setLongitude(Double.parseDouble(point.getLongitudine()));

            Location locationB = new Location("");
            locationB.setLatitude(location.latitude);
            locationB.setLongitude(location.longitude);

            return locationA.distanceTo(locationB);
        }
        return 1000.0f;
    }

    /**
     * Keeps the first point at each exact coordinate pair and preserves order: with A and C at the
     * same coordinates and B elsewhere, [A, B, C] becomes [A, B]. HashSet.add returns false for a
     * LatLng already seen, which is what drops the later points.
     */
    private List<StorePoint> removeDuplicatePoints(List<StorePoint> allPoints) {

        List<StorePoint> uniquePoints = new ArrayList<>();
        Set<LatLng> set = new HashSet<>();
        StorePoint point;
        for (Iterator<StorePoint> iterator = allPoints.iterator(); iterator.hasNext(); ) {
            point = iterator.next();
            if (set.add(new LatLng(Double.parseDouble(point.getLatitudine()), Double.parseDouble(point.getLongitudine())))) {
                uniquePoints.add(point);
            }
        }

        return uniquePoints;
    }

    /**
     * Collects the names of every point whose parsed coordinates equal the position exactly, so
     * points dropped by removeDuplicatePoints still contribute their names; the result is empty
     * when nothing matches.
     */
    private List<String> findContractNames(LatLng point, List<StorePoint> allPoints) {

        List<String> contractNames = new ArrayList<>();
        StorePoint loopPoint;
        for(Iterator<StorePoint> iterator = allPoints.iterator(); iterator.hasNext();) {
            loopPoint = iterator.next();
            if (new LatLng(Double.valueOf(loopPoint.getLatitudine()), Double.valueOf(loopPoint.getLongitudine())).equals(point)) {
                contractNames.add(loopPoint.getName());
            }
        }

        return contractNames;
    }

    /**
     * Builds the tracking label 'addressLine, city province' from the view model, whose city comes
     * from the last showPointDetails call.
     */
    private String buildAddressLabel() {
        return storeLocatorViewModel.getAddressLine() + ", " + storeLocatorViewModel.getCity() + " " + storeLocatorViewModel.getProvince();
    }

    /**
     * Requests location permissions if needed; once either one is granted it turns on the map's
     * location layer, starts fused updates, reads the last fix and watches GPS status. It ends by
     * calling applyMapSettings directly when the GPS provider is on, or after the no-GPS dialog
     * closes when it is off.
     */
    private void startLocationUpdates() {
        AppLogger.debug(tag, "getLocation");
        // The request result arrives in onRequestPermissionsResult under code 100, which calls
        // this method again when granted.
        if (PermissionHelper.isRuntimePermissionRequired()) {
            AppLogger.log(tag + PermissionHelper.hasPermissions(this, ACCESS_COARSE_LOCATION));
            if (!PermissionHelper.hasPermissions(this, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION ))
                PermissionHelper.requestPermissions(this, 100, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION );
        }

        // Stops here while neither permission is held, so a pending request does not go on to use
        // the location APIs.
        if (ContextHelper.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextHelper.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (googleMap != null)
            googleMap.setMyLocationEnabled(true);
        if (googleApiClient != null) {
            // A default LocationRequest; the fixes arrive in onLocationChanged.
            LocationRequest locationRequest = new LocationRequest();
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            // getLastLocation can return null when no fix is cached, which leaves lastLocation
            // null.
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        }

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Removing the previous listener first keeps a single GPS listener registered when this
        // method runs again, for example after centerPosition or a permission grant.
        if (gpsStatusListener != null)
            locationManager.removeGpsStatusListener(gpsStatusListener);
        locationManager.addGpsStatusListener(gpsStatusListener = new GpsStatus.Listener() {
            @Override
            public void onGpsStatusChanged(int event) {
                // Mirrors GPS start and stop into the view model's gpsEnabled flag; other status
                // events are ignored.
                switch(event){
                    case GpsStatus.GPS_EVENT_STARTED:
                        AppLogger.debug(tag, "Gps - Start");
                        if (!storeLocatorViewModel.gpsEnabled.get())
                            storeLocatorViewModel.gpsEnabled.set(true);
                        break;
                    case GpsStatus.GPS_EVENT_STOPPED:
                        if (storeLocatorViewModel.gpsEnabled.get())
                            storeLocatorViewModel.gpsEnabled.set(false);
                        AppLogger.debug(tag, "Gps - Stop");
                        break;
                }
            }
        });
        // Loading still happens on the no-GPS path, only deferred until the dialog is closed.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (storeLocatorViewModel.gpsEnabled.get())
                storeLocatorViewModel.gpsEnabled.set(false);
            dialogManager.showNoGpsDialog(this, new GpsDialog.Listener() {
                @Override public void onClosed() {
                    if (googleMap != null)
                        applyMapSettings();
                    AppLogger.log(tag + "NoGps ShowPopUp");
                }
            });
        } else {
            storeLocatorViewModel.gpsEnabled.set(true);
            if (googleMap != null)
                applyMapSettings();
        }
    }

    /**
     * Converts a circle's radius in metres to a zoom level as 16 - log2(radius / 500), truncated
     * to int, so each doubling of the radius lowers the zoom by one. For example 500 m gives 16,
     * 1500 m gives 16 - 1.585 = 14.415, so 14, and 4000 m gives 13. A null circle yields 0.
     */
    private int zoomForRadius(Circle circle) {
        if (circle != null) {

            double radius = circle.getRadius();
            double scale = radius / 500;
            int zoom = (int) (16 - Math.log(scale) / Math.log(2));

            return zoom;
        }
        return 0;
    }

    @Override
    protected String getScreenName() {
        return "serviceLocator";
    }

    /**
     * Logs an analytics event named trovaci_<city>_<label> with action trovaci, the city and the
     * label; an empty city becomes undefined, so city X and label Y give trovaci_X_Y.
     */
    private void trackEvent(String mLabel) {
        String mCity = storeLocatorViewModel.getCity();
        if (TextUtils.isEmpty(mCity))
            mCity = "undefined";

        String mAction = "trovaci";
        String mName = mAction + "_" + mCity + "_" + mLabel;
        getTracker().getAnalytics().logEvent(AnalyticsEvents.event(
            mName, mAction, mCity, mLabel
        ));
    }

    /**
     * Asks the view model to start loading, then hides the compass, my-location button and map
     * toolbar; googleMap must be non-null, which every caller checks first.
     */
    private void applyMapSettings() {
        Log.d(tag, "loadData");

        storeLocatorViewModel.startLoading();

        if (googleMap.getUiSettings().isCompassEnabled())
            googleMap.getUiSettings().setCompassEnabled(false);
        if (googleMap.getUiSettings().isMyLocationButtonEnabled())
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        if (googleMap.getUiSettings().isMapToolbarEnabled())
            googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    /**
     * Data-binding adapter for serviceIcon that picks a station icon per service type, with
     * unknown types getting the WATER icon. A null type recurses with an empty string, so it also
     * falls to the default; a null view does nothing.
     */
    @BindingAdapter("serviceIcon")
    public static void setServiceIcon(ImageView imageView, String serviceTypeIcon) {
        if (imageView!= null && serviceTypeIcon != null) {
                switch (serviceTypeIcon) {
                    case "WATER":
                        imageView.setImageResource(R.drawable.ic_cerca_servizio_stazioni_acqua);
                        break;
                    case "GAS":
                        imageView.setImageResource(R.drawable.ic_cerca_servizio_stazioni_gas);
                        break;
                    case "ELECTRIC":
                        imageView.setImageResource(R.drawable.ic_cerca_servizio_stazioni_energia);
                        break;
                    case "HEATING":
                        imageView.setImageResource(R.drawable.ic_cerca_servizio_stazioni_tlr);
                        break;
                    case "ENVIRONMENT":
                        imageView.setImageResource(R.drawable.ic_cerca_servizio_stazioni_ambiente);
                        break;
                    default:
                        imageView.setImageResource(R.drawable.ic_cerca_servizio_stazioni_acqua);
                        break;
                }
        } else if(serviceTypeIcon == null) {
            setServiceIcon(imageView, "");
        }
    }


    /**
     * Adapter for pinIcon: GREEN_STATION gets the station pin, while POINT, DESK_INFORMATION,
     * unknown and null types all get the default pin.
     */
    @BindingAdapter("pinIcon")
    public static void setPinIcon(ImageView imageView, String pinIcon) {
        if (imageView!= null && pinIcon != null) {
            switch (pinIcon) {
                case "POINT":
                case "DESK_INFORMATION":
                    imageView.setImageResource(R.drawable.ic_cerca_servizio_pin_hera);
                    break;
                case "GREEN_STATION":
                    imageView.setImageResource(R.drawable.ic_cerca_servizio_pin_stazioni);
                    break;
                default:
                    imageView.setImageResource(R.drawable.ic_cerca_servizio_pin_hera);
                    break;
            }
        } else if(pinIcon == null) {
            setPinIcon(imageView, "");
        }
    }


    /**
     * Adapter for contentDimension that sets the sheet content height from a dimension resource
     * per service type; CONTRACT_POINT and GREEN_STATION have their own, and every other type uses
     * the POINT height. A null type leaves the height unchanged.
     */
    @BindingAdapter("contentDimension")
    public static void setBottomSheetHeight(View bottomSheetContent, String contentDimension) {
        if (bottomSheetContent != null) {
            if (contentDimension != null) {
                float heightInPxF;
                switch (contentDimension) {
                    case "POINT":
                    case "DESK_INFORMATION":
                        heightInPxF = bottomSheetContent.getContext().getResources().getDimension(R.dimen.bottom_sheet_hera_point);
                        break;
                    case "CONTRACT_POINT":
                        heightInPxF = bottomSheetContent.getContext().getResources().getDimension(R.dimen.bottom_sheet_hera_contract);
                        break;
                    case "GREEN_STATION":
                        heightInPxF = bottomSheetContent.getContext().getResources().getDimension(R.dimen.bottom_sheet_hera_station);
                        break;
                    default:
                        heightInPxF = bottomSheetContent.getContext().getResources().getDimension(R.dimen.bottom_sheet_hera_point);
                        break;
                }

                // The view must already have layout params. getDimension returns pixels as a
                // float, which the cast truncates, and setLayoutParams makes the new height take
                // effect.
                ViewGroup.LayoutParams params = bottomSheetContent.getLayoutParams();

                params.height = (int) heightInPxF;
                bottomSheetContent.setLayoutParams(params);
            }
        }
    }

    /**
     * Hides the detail, sorts points by distance to the position, and uses the nearest point's
     * distance as the radius to frame. An invisible circle of that radius feeds zoomForRadius, and
     * the camera moves only while the view model has a centre request.
     */
    private void moveCameraTo(final LatLng position, final boolean fromPlace) {
        if (bottomSheetBehavior != null) {
            if (storeLocatorViewModel.detailVisible.get())
                storeLocatorViewModel.detailVisible.set(false);
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // Sorting changes the points list itself; with no points the radius stays at
        // defaultZoomDistance.
        List<StorePoint> sortedList = points != null ? sortByDistance(points, position) : new ArrayList<StorePoint>();
        float radius = defaultZoomDistance;
        // Sorting puts points without coordinates last, so a first entry without coordinates means
        // none has any.
        if (sortedList.size() > 0 && sortedList.get(0).getLatitudine() != null && sortedList.get(0).getLongitudine() != null)
            radius = distanceToPoint(sortedList.get(0), position);


        // Limita il raggio tra la distanza minima e quella massima configurate
        if (lastLocation == null && !fromPlace) {
            // An automatic reload with no known location frames the wide fallback radius, 150000 m
            // by default, which zoomForRadius turns into zoom 7 since log2(300) is about 8.23.
            radius = defaultZoomDistance;
        } else {
            // With bounds of 1500 and 4000, a nearest point 800 m away is raised to 1500 (zoom 14)
            // and one 10 km away is cut to 4000 (zoom 13).
            if (radius < minZoomDistance) {
                radius = minZoomDistance;
            } else if(radius > maxZoomDistance) {
                radius = maxZoomDistance;
            }
        }
        AppLogger.debug(tag, "Distance to check: " + radius);

        // zoomForRadius reads only getRadius from this circle; populateMap's googleMap.clear()
        // removes these circles together with the markers.
        Circle circle = googleMap.addCircle(new CircleOptions()
            .center(position)
            .radius(radius)
            .strokeColor(Color.RED));

        // il cerchio serve solo a calcolare lo zoom
        circle.setVisible(false);

        // Bearing 0 keeps north up, and the tilt is 30 degrees.
        CameraPosition cameraPosition = new CameraPosition.Builder()
            .target(position)
            .zoom(zoomForRadius(circle)) // Sets the zoom
            .bearing(0.0f)
            .tilt(30.0f)
            .build();

        // centerPosition and a place selection set this flag; while it is false the computed
        // camera position is unused.
        if (storeLocatorViewModel.isCenterRequested())
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Copies the tapped point's fields into the view model for the bound detail sheet; a null
     * point changes nothing. getServiceType must be non-null, because it is compared directly.
     */
    private void showPointDetails(StorePoint clickedPoint) {
        if(clickedPoint != null) {
            storeLocatorViewModel.setName(clickedPoint.getName());
            storeLocatorViewModel.setAddress(clickedPoint.getAddress());
            storeLocatorViewModel.setServiceType(clickedPoint.getServiceType());

            // Counter points get a phone label and a city-based title; booking needs both the
            // user's profile flag and the point's flag, and booking info is loaded only when a
            // profile exists.
            if(clickedPoint.getServiceType().equalsIgnoreCase("POINT")
            || clickedPoint.getServiceType().equalsIgnoreCase("DESK_INFORMATION")) {

                String phoneType = clickedPoint.getServiceType().equalsIgnoreCase("POINT") ? "Lumencomm Point" : "Sportello Lumenco";
                storeLocatorViewModel.setPhoneLabel(phoneType);
                storeLocatorViewModel.setTitle(clickedPoint.getServiceType().equalsIgnoreCase("POINT") ? "Lumencomm Point di " + clickedPoint.getCity() : "Sportello di " + clickedPoint.getCity());
                if (profileManager.getProfile() != null) {
                    storeLocatorViewModel.setBookingEnabled(profileManager.getProfile().getProfileDetail().isBookingEnabled() && clickedPoint.isBookingEnabled());
                    storeLocatorViewModel.loadBookingInfo(profileManager.getProfile().getProfileDetail().getId(), clickedPoint.getAgencyIdExt());
                }
            }

            storeLocatorViewModel.setOpenTime(clickedPoint.getOpenTime());
            storeLocatorViewModel.setPhoneNumber(clickedPoint.getPhoneNumber() != null ? clickedPoint.getPhoneNumber() : "");
            storeLocatorViewModel.setCity(clickedPoint.getCity());

            // Green stations keep their external URL for the image tap and never offer booking; a
            // null or empty URL leaves the previous link in place.
            if(clickedPoint.getServiceType().equalsIgnoreCase("GREEN_STATION")) {
                if (clickedPoint.getExternalUrl() != null && !clickedPoint.getExternalUrl().isEmpty())
                    greenStationImageAction = clickedPoint.getExternalUrl();

                storeLocatorViewModel.setGreenStationImage(greenStationImage);

                storeLocatorViewModel.setBookingEnabled(false);
            }
        }
    }

    /**
     * Adapter with two attributes: the default is blue, GREEN_STATION gets the environment colour,
     * and DESK_INFORMATION gets the TLR colour only when its phone label equals the label that
     * showPointDetails gives POINT entries. A null view or type does nothing.
     */
    @BindingAdapter({"pointTextColor", "pointPhoneLabel"})
    public static void setPointTextColor(TextView textView, String clickedPointServiceType, String clickedPointPhoneLabel) {
        if (textView != null && clickedPointServiceType != null) {

            Context context = textView.getContext();
            int colorCode = ContextHelper.getColor(context, R.color.blue);

            if(clickedPointServiceType.equalsIgnoreCase("DESK_INFORMATION")) {
                colorCode = clickedPointPhoneLabel != null && clickedPointPhoneLabel.equalsIgnoreCase("Lumencomm Point") ? ContextHelper.getColor(context, R.color.TLR) : ContextHelper.getColor(context, R.color.blue);
            } else if(clickedPointServiceType.equalsIgnoreCase("GREEN_STATION")) {
                colorCode = ContextHelper.getColor(context, R.color.environment);
            }

            textView.setTextColor(colorCode);
        }
    }

    /**
     * Mirrors a bound boolean into both the pressed and selected state, only for ImageButton and
     * QuadaNoButton views.
     */
    @BindingAdapter(value = {"app:selected"})
    public static void setButtonState(View view, boolean selected) {
        if (view instanceof ImageButton || view instanceof QuadaNoButton) {
            view.setPressed(selected);
            view.setSelected(selected);
        }
    }

    /**
     * Keeps the current drawable when the bound bitmap is null.
     */
    @BindingAdapter("ifNotNullBitmap")
    public static void setBitmapIfNotNull(ImageView imageView, Bitmap image) {
        if(imageView != null && image != null) {
            imageView.setImageBitmap(image);
        }
    }

    /**
     * Same mapping as setServiceIcon but for text colour; unknown and null types fall back to the
     * water colour, null through the recursive call.
     */
    @BindingAdapter("serviceTextColor")
    public static void setServiceTextColor(TextView textView, String serviceType) {
        if (textView != null && serviceType != null) {

            Context context = textView.getContext();
            int colorCode = ContextHelper.getColor(context, R.color.water);
            switch (serviceType) {
                case "WATER":
                    colorCode = ContextHelper.getColor(context, R.color.water);
                    break;
                case "GAS":
                    colorCode = ContextHelper.getColor(context, R.color.gas);
                    break;
                case "ELECTRIC":
                    colorCode = ContextHelper.getColor(context, R.color.electricity);
                    break;
                case "HEATING":
                    colorCode = ContextHelper.getColor(context, R.color.TLR);
                    break;
                case "ENVIRONMENT":
                    colorCode = ContextHelper.getColor(context, R.color.environment);
                    break;
                default:
                    colorCode = ContextHelper.getColor(context, R.color.water);
                    break;
            }
            textView.setTextColor(colorCode);
        } else if(serviceType == null) {
            setServiceTextColor(textView, "");
        }
    }

    /**
     * Back first collapses an expanded sheet and runs the base handling only otherwise;
     * onBackPressed repeats the same rule.
     */
    @Override public void handleBackPressed() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.handleBackPressed();
        }
    }

    /**
     * View callback for the no-points case: confirming the alert closes the activity, and
     * cancelling does nothing.
     */
    @Override public void showNoPointsError() {
        dialogManager.showAlertDialog(this, getString(R.string.generic_alert), ContextHelper.getDrawable(this, R.drawable.ic_popup_attenzione),
            ContextHelper.getColor(this, R.color.red), getString(R.string.store_locator_no_point), getString(R.string.store_locator_button_ok),
            null, new VivochaDialogListener() {
                @Override public void onCancel() {}
                @Override public void onConfirm() {
                    finish();
                    AppLogger.debug(tag, "Close - " + tag);
                }
            }
        );
        // The error is sent to analytics as soon as the dialog is shown, not when it is confirmed.
        getTracker().getAnalytics().logError("Errore generico");
    }

    /**
     * Layout click handler that puts the selected point's agency id into the newReservation
     * deep-link template at {agencyIdExt} and opens it. selectedPoint is set only by a
     * non-contract marker tap, so such a tap must have happened first.
     */
    public void bookYourAppointment(View view) {
        AppLogger.debug("bookYourAppointment", "prova");
        getTracker().trackEvent(new TrackingEvent("CNB", 0, buildAddressLabel()));
        Navigator.openLink(this,
            StringUtils.replace(
            remoteConfig.getDeepLink("newReservation"),
            "{agencyIdExt}", selectedPoint.getAgencyIdExt()
        ));
        trackEvent(getResources().getString(R.string.store_locator_call_button_prenotazione));
    }

    /**
     * Opens the dialer with a tel: URI for the shown number; ACTION_DIAL needs no call permission
     * and leaves the call to the user. An empty number skips the dialer, but the events are still
     * logged.
     */
    public void callHeraPoint(View view) {
        String phoneToCall = storeLocatorViewModel.getPhoneNumber();
        if (phoneToCall != null && !phoneToCall.isEmpty()) {
            phoneToCall = "tel:" + phoneToCall;
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(phoneToCall));
            startActivity(intent);
        }

        // The TDC event is not sent for contract points.
        if(!serviceTypeHolder.getServiceType().equals("CONTRACT_POINT")) {
            getTracker().trackEvent(new TrackingEvent("TDC", 0, buildAddressLabel()));
        }

        trackEvent(getResources().getString(R.string.store_locator_call_button_station));
    }

    /**
     * Sets the centre request that moveCameraTo checks, then runs the permission, GPS and settings
     * sequence again.
     */
    public void centerPosition(View view) {
        storeLocatorViewModel.setCenterRequested(true);
        startLocationUpdates();
    }

    /**
     * Switches the view model to the held service type and starts its load; unknown types behave
     * like POINT. With no type held, it loads the default points and stores POINT, so later
     * getServiceType().equals calls see a non-null value.
     */
    @Override
    public void onServiceChanged() {
        if(serviceTypeHolder.getServiceType() != null) {
            switch (serviceTypeHolder.getServiceType()) {
                case "POINT":
                case "DESK_INFORMATION":
                    storeLocatorViewModel.setPointSelected(true);
                    storeLocatorViewModel.searching.set(true);
                    storeLocatorViewModel.loadHeraPoints();
                    break;
                case "CONTRACT_POINT":
                    storeLocatorViewModel.setContractPointSelected(true);
                    storeLocatorViewModel.searching.set(true);
                    storeLocatorViewModel.loadContractPoints();
                    break;
                case "GREEN_STATION":
                    storeLocatorViewModel.setGreenStationSelected(true);
                    storeLocatorViewModel.searching.set(true);
                    storeLocatorViewModel.loadGreenStations();
                    break;
                default:
                    storeLocatorViewModel.setPointSelected(true);
                    storeLocatorViewModel.searching.set(true);
                    storeLocatorViewModel.loadHeraPoints();
                    break;
            }
        } else {
            storeLocatorViewModel.searching.set(true);
            //Scarica i punti di default
            storeLocatorViewModel.loadHeraPoints();
            serviceTypeHolder.setServiceType("POINT");
        }
    }

    /**
     * Opens the openContractList deep link from remote config.
     */
    public void goToContracts(View view) {
        Navigator.openLink(this, remoteConfig.getDeepLink("openContractList"));
        AppLogger.debug(tag, "click: openContractList");
    }

    /**
     * Opens the green-station link captured in showPointDetails, if there is one, and logs the
     * banner click only while GREEN_STATION is the active type, using the address line as the
     * label, or undefined when it is empty.
     */
    public void goToRifiutologo(View view) {
        if(greenStationImageAction != null)
            Navigator.openLink(this, greenStationImageAction);

        AppLogger.debug(tag, "clickImage: " + greenStationImageAction);

        if(serviceTypeHolder.getServiceType().equals("GREEN_STATION")) {
            getTracker().trackEvent(new TrackingEvent("TDR", 0, buildAddressLabel()));

            String mCity = storeLocatorViewModel.getAddressLine();
            if (TextUtils.isEmpty(mCity))  mCity = "undefined";

            String mName = "trovaci_banner_click";
            String mAction = mName;
            String mLabel = mCity;
            getTracker().getAnalytics().logEvent(AnalyticsEvents.event(
                mName, mAction, "statico", mLabel
            ));
        }
    }

    @Override public void onBackPressed() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The location client is ready, so the fused API can be used; this is the usual start of the
     * location flow.
     */
    @Override public void onConnected(@Nullable Bundle bundle) {
        AppLogger.debug(tag, "onConnected: ");
        startLocationUpdates();
    }

    /**
     * Failures are only logged, so no fused updates start from this path.
     */
    @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        AppLogger.debug(tag, "onConnectionFailed: " + connectionResult.toString());
    }

    @Override public void onConnectionSuspended(int i) {
        AppLogger.debug(tag, "onConnectionSuspended: ");
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StoreLocatorComponent component = DaggerStoreLocatorComponent.builder()
            .appComponent(AppContainer.getAppComponent())
            .build();
        component.inject(this);
        AppContainer.setComponent(component);

        getTracker().trackSectionAndEvent(new TrackingSection("ServiceLocatorMapPage"), new TrackingEvent("TPG"));
        ActivityLocationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_location);
        storeLocatorViewModel.setView(this);

        storeLocatorViewModel.setLoggedIn(!profileManager.isEmpty());
        viewPager = binding.viewPager;
        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("contract_id")))
            contractId = intent.getStringExtra("contract_id");

        storeLocatorViewModel.setContractId(contractId);
        storeLocatorViewModel.init();
        binding.setViewModel(storeLocatorViewModel);

        String titlePage = getIntent().getStringExtra("title_page");
        if (!TextUtils.isEmpty(titlePage))
            binding.setTitlePage(titlePage);
        binding.setActivity(this);
        binding.setUserState(appState.getUserState());
        binding.setBaseViewModel(baseViewModel);

        // The map and the location client start asynchronously; onMapReady and onConnected come
        // later, so googleMap and lastLocation may still be null when the first points arrive.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        googleApiClient = new GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build();

        googleApiClient.connect();

        // Place search is limited to the IT country code. A pick sets a centre request and frames
        // the nearest points around the chosen place, with fromPlace true so the radius is clamped
        // even without a location fix.
        PlaceAutocompleteFragment autocompleteFragment =
            (PlaceAutocompleteFragment)getFragmentManager()
                .findFragmentById(R.id.place_autocomplete_fragment);

        AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
            .setCountry("IT")
            .build();

        autocompleteFragment.setFilter(typeFilter);
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override public void onPlaceSelected(Place place) {
                AppLogger.info(tag, "Place: " + place.getName());
                storeLocatorViewModel.setCenterRequested(true);
                moveCameraTo(new LatLng(
                    place.getLatLng().latitude,
                    place.getLatLng().longitude), true);

                getTracker().trackEvent(new TrackingEvent("TRI", 0, place.getName().toString()));
                getTracker().getAnalytics().logEvent(AnalyticsEvents.event(
                    "trovaci_ricerca", "trovaci", "ricerca", place.getName().toString()
                ));
            }

            @Override public void onError(Status status) {
                AppLogger.info(tag, "An error occurred: " + status);
            }
        });

        // The centre button and its label shrink to nothing while the sheet is dragged and grow
        // back when it is expanded.
        RelativeLayout bs = binding.bottomSheet;
        ImageView buttonCenterPosition = binding.buttonCenterPosition;
        TextView buttonCenterPositionLabel = binding.buttonCenterPositionLabel;
        bottomSheetBehavior = BottomSheetBehavior.from(bs);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        buttonCenterPosition.animate().scaleX(0).scaleY(0).setDuration(300).start();
                        buttonCenterPositionLabel.animate().scaleX(0).scaleY(0).setDuration(300).start();
                        AppLogger.info("BottomSheetCallback", "BottomSheetBehavior.STATE_DRAGGING");
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        AppLogger.info("BottomSheetCallback", "BottomSheetBehavior.STATE_SETTLING");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // An expanded sheet counts as a detail page view; the TDP event is skipped
                        // for contract points.
                        getTracker().trackSection(new TrackingSection("ServiceLocatorDetailPage"));
                        if (!serviceTypeHolder.getServiceType().equals("CONTRACT_POINT"))
                            getTracker().trackEvent(new TrackingEvent("TDP", 0, buildAddressLabel()));

                        buttonCenterPosition.animate().scaleX(1).scaleY(1).setDuration(50).start();
                        buttonCenterPositionLabel.animate().scaleX(1).scaleY(1).setDuration(50).start();
                        AppLogger.info("BottomSheetCallback", "BottomSheetBehavior.STATE_EXPANDED");
                        break;
                    // Collapsing hides the detail content in the view model.
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        if (storeLocatorViewModel.detailVisible.get())
                            storeLocatorViewModel.detailVisible.set(false);
                        AppLogger.info("BottomSheetCallback", "BottomSheetBehavior.STATE_COLLAPSED");
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        AppLogger.info("BottomSheetCallback", "BottomSheetBehavior.STATE_HIDDEN");
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.i("BottomSheetCallback", "slideOffset: " + slideOffset);
            }
        });

        viewPager.addOnPageChangeListener(this);

        // A toInt result of -1 counts as a missing or unparsable value and selects the built-in
        // default; the default zoom and coordinates are read from the map defaults map.
        minZoomDistance = StringUtils.toInt(remoteConfig.getMinZoom()) != -1 ? StringUtils.toInt(remoteConfig.getMinZoom()) : 1500;
        maxZoomDistance = StringUtils.toInt(remoteConfig.getMaxZoom()) != -1 ? StringUtils.toInt(remoteConfig.getMaxZoom()) : 4000;
        defaultZoomDistance = StringUtils.toInt((String) remoteConfig.getMapDefaults().get("defaultZoom")) != -1 ? StringUtils.toInt((String) remoteConfig.getMapDefaults().get("defaultZoom")) : 150000;
        Double defaultLat = StringUtils.toDouble((String) remoteConfig.getMapDefaults().get("latitude"));
        Double defaultLog = StringUtils.toDouble((String) remoteConfig.getMapDefaults().get("longitude"));
        // Falls back to fixed coordinates unless both configured values parsed.
        defaultLocation = (defaultLat != -1 && defaultLog != -1) ?
            new LatLng(defaultLat, defaultLog) :
            new LatLng(StringUtils.toDouble("44.494887"), StringUtils.toDouble("11.3426163"));

        greenStationImage = remoteConfig.getGreenStationImage();

        //Popola lo user icon
        userIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_cerca_servizio_pin_utente);

        AppLogger.debug(tag, "SavedValue: defaultLocation=" + defaultLocation + ", minZoom='" + minZoomDistance +
            "', maxZoom='" + maxZoomDistance + "', greenStationImageAction='" + greenStationImageAction +
            "', greenStationImage='" + greenStationImage + "'}");
    }

    /**
     * Stops fused updates only while connected, disconnects, unregisters the GPS listener, drops
     * the references and destroys the view model before the base class teardown.
     */
    @Override protected void onDestroy() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected())
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
        if (gpsStatusListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeGpsStatusListener(gpsStatusListener);
            gpsStatusListener = null;
        }
        googleApiClient = null;
        googleMap = null;
        lastLocation = null;
        bottomSheetBehavior = null;
        pointsByMarkerId = null;
        contractsByMarkerId = null;
        viewPager = null;
        selectedMarkerPosition = null;
        points = null;
        userIcon = null;
        greenStationImageAction = null;
        greenStationImage = null;
        storeLocatorViewModel.destroy();
        super.onDestroy();
    }

    /**
     * Any fix marks GPS as enabled; the fix itself is only logged, and lastLocation keeps the
     * value read in startLocationUpdates.
     */
    @Override public void onLocationChanged(Location location) {
        if (!storeLocatorViewModel.gpsEnabled.get())
            storeLocatorViewModel.gpsEnabled.set(true);
        AppLogger.debug(tag, "onLocationChanged: " + location.toString());
    }

    @Override public void onMapClick(LatLng clickPos) {
        AppLogger.debug(tag, "onMapClick: " + clickPos.toString());
    }

    /**
     * Stores the map and routes marker taps to this activity; map controls are set later by
     * applyMapSettings.
     */
    @Override public void onMapReady(GoogleMap map) {
        AppLogger.debug(tag, "onMapReady");
        googleMap = map;
        googleMap.setOnMarkerClickListener(this);
    }

    /**
     * Zooms to the tapped marker at level 15 and fills the detail sheet: for CONTRACT_POINT a
     * pager with one ContractFragment per contract name at that spot, otherwise the point's
     * details. Returning false also lets the map run its default marker behaviour.
     */
    @Override public boolean onMarkerClick(Marker marker) {
        AppLogger.debug(tag, "onMarkerClick");
        selectedMarkerPosition = marker.getPosition();
        if (googleMap != null)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15.0f));

        if(serviceTypeHolder.getServiceType().equals("CONTRACT_POINT")) {
            ContractsPagerAdapter fragmentAdapter = new ContractsPagerAdapter(getSupportFragmentManager());
            // Markers with no entry, such as the user's own position marker, do nothing here.
            if(contractsByMarkerId.get(marker.getId()) != null) {
                for (String contractName : contractsByMarkerId.get(marker.getId())) {
                    fragmentAdapter.addFragment(ContractFragment.newInstance(contractName));
                }
                viewPager.setAdapter(fragmentAdapter);

                // The view model receives the page count and an indicator colour for the new
                // pager.
                storeLocatorViewModel.setPageCount(fragmentAdapter.getCount());
                storeLocatorViewModel.setIndicatorColor(ContextHelper.getColor(this, R.color.blue));

                if (!storeLocatorViewModel.detailVisible.get())
                    storeLocatorViewModel.detailVisible.set(true);
                if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                AppLogger.debug(tag, "ClickedPoint: " + contractsByMarkerId.toString());
            }
        } else {
            StorePoint clickedPoint = pointsByMarkerId.get(marker.getId()) != null ? pointsByMarkerId.get(marker.getId()) : null;
            // A marker missing from pointsByMarkerId, such as the user marker, leaves the sheet
            // untouched.
            if (clickedPoint != null) {
                selectedPoint = clickedPoint;
                showPointDetails(clickedPoint);
                if (!storeLocatorViewModel.detailVisible.get())
                    storeLocatorViewModel.detailVisible.set(true);
                if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        return false;
    }

    /**
     * Reports the current page to the view model on every scroll step, not only on selection.
     */
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        storeLocatorViewModel.setCurrentPage(position);
    }

    @Override public void onPageSelected(int position) {
        PageCallback.onPageSelectedEnter(position);
        try {
            PageCallback.onPageSelectedExit();
        } catch (Throwable e) {
            PageCallback.onPageSelectedExit();
            throw e;
        }
    }

    @Override public void onPageScrollStateChanged(int state) {

    }

    /**
     * Result 0 from checkPermissionsResult runs the location flow again; any other result still
     * applies the map settings, which starts loading without location.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        AppLogger.debug(tag, "PermissionResult" + requestCode + permissions.toString() + grantResults.toString());
        switch (PermissionHelper.checkPermissionsResult(this, permissions, grantResults)) {
            case 0: {
                AppLogger.debug(tag, "PermissionResultGranted");
                startLocationUpdates();
                break;
            }
            default: {
                AppLogger.debug(tag, "PermissionResultDefault");
                if (googleMap != null)
                    applyMapSettings();
                break;
            }
        }
    }

    /**
     * Reports the trovaci screen to analytics each time the activity resumes.
     */
    @Override protected void onResume() {
        super.onResume();
        getTracker().getAnalytics().setCurrentScreen(this, AnalyticsEvents.screen("trovaci"));
    }

    /**
     * Opens directions to the last tapped marker, starting from lastLocation when known and from a
     * null start otherwise; it does nothing until a marker has been tapped.
     */
    public void openMaps(View view) {
        if(selectedMarkerPosition != null) {
            LatLng startPosition = null;
            if(lastLocation != null)
                startPosition = startPosition = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

            Navigator.openDirections(this, startPosition, new LatLng(selectedMarkerPosition.latitude, selectedMarkerPosition.longitude));

            if (!serviceTypeHolder.getServiceType().equals("CONTRACT_POINT")) {
                getTracker().trackEvent(new TrackingEvent("TDG", 0, buildAddressLabel()));

                trackEvent(getResources().getString(R.string.store_locator_label_open_maps));
            }

            AppLogger.debug(tag, "openMaps -- click floating button");
        }
    }

    /**
     * Opens the myReservations deep link and logs the CMB and analytics events.
     */
    public void vaiAlleRichieste(View view) {
        AppLogger.debug("vaiAlleRichieste", "prova");
        getTracker().trackEvent(new TrackingEvent("CMB", 0, buildAddressLabel()));
        Navigator.openLink(this, remoteConfig.getDeepLink("myReservations"));
        trackEvent(getResources().getString(R.string.store_locator_text_prenotazioni));
    }

    /**
     * Sorts the list in place by straight-line distance from the reference position and returns
     * the same list. Points lacking either coordinate compare as larger, so with A at 2 km, B
     * without coordinates and C at 1 km the order becomes C, A, B.
     */
    public List<StorePoint> sortByDistance(List<StorePoint> list, final LatLng referencePosition) {

        Collections.sort(list, new Comparator<StorePoint>() {

            @Override
            public int compare(StorePoint o1, StorePoint o2) {
                boolean missing1 = o1.getLatitudine() == null || o1.getLongitudine() == null;
                boolean missing2 = o2.getLatitudine() == null || o2.getLongitudine() == null;
                // Boolean.compare puts false before true, so only mixed pairs are decided here,
                // and two points without coordinates compare equal.
                if (missing1 || missing2)
                    return Boolean.compare(missing1, missing2);
                float[] results1 = new float[3];
                // distanceBetween writes the distance in metres to results[0]; the other slots
                // hold bearings.
                Location.distanceBetween(referencePosition.latitude, referencePosition.longitude,
                    Double.parseDouble(o1.getLatitudine()),
                    Double.parseDouble(o1.getLongitudine()),
                    results1);

                Float distance1 = results1[0];
                float[] results2 = new float[3];
                Location.distanceBetween(referencePosition.latitude, referencePosition.longitude,
                    Double.parseDouble(o2.getLatitudine()),
                    Double.parseDouble(o2.getLongitudine()),
                    results2);

                return distance1.compareTo(results2[0]);
            }
        });
        AppLogger.debug(tag, list.toString());
        return list;
    }

    /**
     * View callback that redraws the map: it clears the previous markers and marker maps,
     * collapses the sheet, draws the user marker and the point markers, then frames the result
     * with moveCameraTo. A null list keeps the previous points but draws no store markers.
     */
    @Override public void populateMap(List<StorePoint> newPoints) {
        Log.d(tag, "PopulateMap");
        if (newPoints != null)
            points = newPoints;
        if(storeLocatorViewModel.loading.get())
            storeLocatorViewModel.loading.set(false);
        // Clearing the old maps before rebuilding stops old marker ids from resolving after
        // googleMap.clear.
        if (pointsByMarkerId != null)
            pointsByMarkerId.clear();
        if (contractsByMarkerId != null)
            contractsByMarkerId.clear();

        if (bottomSheetBehavior != null) {
            if (storeLocatorViewModel.detailVisible.get())
                storeLocatorViewModel.detailVisible.set(false);
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        if (googleMap != null) {
            googleMap.clear();
            if (lastLocation != null)
                googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()))
                    .title("") // marker title
                    .icon(userIcon));

            if (newPoints != null) {

                Marker marker;
                List<StorePoint> uniquePoints;
                LatLng point;
                // Contract points share markers: one per distinct coordinate, each mapped to every
                // contract name found there.
                if (serviceTypeHolder.getServiceType().equals("CONTRACT_POINT")) {
                    contractsByMarkerId = new HashMap<>();
                    uniquePoints = removeDuplicatePoints(newPoints);

                    StorePoint loopPoint;
                    for (Iterator<StorePoint> iterator = uniquePoints.iterator(); iterator.hasNext(); ) {
                        loopPoint = iterator.next();
                        // Contract coordinates are parsed without a null check, so every contract
                        // point needs both.
                        point = new LatLng(Double.valueOf(loopPoint.getLatitudine()), Double.valueOf(loopPoint.getLongitudine()));

                        marker = googleMap.addMarker(new MarkerOptions()
                            .position(point)
                            .title("") // marker title
                            .icon(loopPoint.getIconMap()));

                        contractsByMarkerId.put(marker.getId(), findContractNames(point, newPoints));
                    }
                } else {

                    pointsByMarkerId = new HashMap<>();
                    boolean isBookingEnabledPoint;
                    for (Iterator<StorePoint> iterator = newPoints.iterator(); iterator.hasNext(); ) {
                        StorePoint loopPoint = iterator.next();

                        // Other types skip points without coordinates, so those points never get a
                        // marker.
                        if (loopPoint.getLatitudine() != null && loopPoint.getLongitudine() != null) {

                            point = new LatLng(Double.valueOf(loopPoint.getLatitudine()), Double.valueOf(loopPoint.getLongitudine()));

                            // The icon variant follows the user's profile booking flag, not the
                            // point's own; without a profile or profile detail it is false.
                            isBookingEnabledPoint = false;

                            Profile profile = profileManager.getProfile();
                            if (profile != null) {
                                ProfileDetail profileDetails = profile.getProfileDetail();
                                if (profileDetails != null) {
                                    isBookingEnabledPoint = profileDetails.isBookingEnabled();
                                }
                            }

                            marker = googleMap.addMarker(new MarkerOptions()
                                .position(point)
                                .title("") // marker title
                                .icon(loopPoint.getIconMap(isBookingEnabledPoint)));

                            pointsByMarkerId.put(marker.getId(), loopPoint);
                        }
                    }
                }
            }
        }

        // Centres on the user when a fix is known and on defaultLocation otherwise; with fromPlace
        // false, the no-location case frames the wide default radius.
        moveCameraTo(lastLocation != null ? new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()) : defaultLocation, false);
    }

}
