/*
 * Login screen, started for a result by NetatmoActivity. It injects its view model from a freshly
 * built component that is not registered in AppContainer, then binds the view model and this
 * activity to the layout. The layout's connectResult value drives the static binding adapter:
 * Integer.MAX_VALUE finishes the screen with RESULT_OK. The toolbar back sets RESULT_CANCELED,
 * which makes the calling screen finish too.
 */
package com.quadano.quadano.netatmo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import databinding.ActivityNetatmoLoginBinding;

import common.AppContainer;
import common.AppLogger;
import common.BaseActivity;

import tracking.PageSubsection;
import tracking.TrackingEvent;
import tracking.TrackingSection;

import it.eldato.app.R;

/**
 * Activity associata alla schermata di login su Netatmo
 */
public class NetatmoLoginActivity extends BaseActivity {

    /**
     * Integer.MAX_VALUE is the only value treated as success, and any other value is only logged.
     * The result is set and the screen closed only when the view's context is itself an Activity.
     */
    @BindingAdapter("connectResult")
    public static void onConnectResult2(View view, int connectResult){
        AppLogger.log("NETATMO - onConnectResult() called with: View = [" + view + "], connectResult = [" + connectResult + "]" );
        if(connectResult == Integer.MAX_VALUE){
            final Context context = view.getContext();
            if(context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
            }
        }
    }

    @Override
    public void onToolbarBack(){
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * System back leaves the platform default result, RESULT_CANCELED, then releases the view
     * model.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        loginViewModel.destroy();
        loginViewModel = null;
    }

    viewmodels.NetatmoLoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        di.DaggerNetatmoComponent.builder().appComponent(AppContainer.getAppComponent())
                .build().
                inject(this);
        ActivityNetatmoLoginBinding f = DataBindingUtil.setContentView(this, R.layout.activity_netatmo_login);
        f.setViewModel(loginViewModel);
        f.setActivity(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        getTracker().trackState(
                new TrackingSection("NetatmoLoginPage"),
                new TrackingEvent("NTIN"));
        getTracker().getPageTracker().trackSubsection(this, PageSubsection.of("gas/netatmo_login"));
    }
}
