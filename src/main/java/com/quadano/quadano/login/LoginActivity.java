/*
 * Builds the login screen: injects dependencies through LoginComponent, binds the view model and
 * the shared actions and listeners to the layout, and tracks the page. Launch extras steer the
 * start: CONTINUE_LOGIN_FLOW resumes the view model's login flow, and a business continuity result
 * of "accessError" shows the access error dialog. While the AccessErrorManager asks for it, a
 * pending access error dialog is shown on resume. The back key opens the welcome route instead of
 * closing the screen.
 */
package com.quadano.quadano.login;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import bindings.HeaderBinding;
import bindings.ActivityLoginBinding;

import access.AccessErrorManager;

import core.AppContainer;
import core.BaseActivity;

import it.eldato.app.R;

import logininjection.LoginComponent;

import loginviewmodel.LoginViewModel;

import network.NetworkErrorHandler;

import routing.RouteHelper;

import tracking.Tracker;
import tracking.TrackingEvent;
import tracking.TrackingSection;

public class LoginActivity extends BaseActivity
{

	AccessErrorManager accessErrorManager;

	@Override
	protected NetworkErrorHandler createErrorHandler()
	{
		return new NetworkErrorHandler(this, this);
	}

	@Override
	protected void initContent()
	{
		// Injection must run first, because accessErrorManager is read a few lines below and again
		// in onResume.
		LoginComponent.builder()
				.appModule(AppContainer.get())
				.build()
				.inject(this);

		LoginViewModel vm = getViewModel();

		getTracker().trackSection(new TrackingSection("LoginPage"));
		getTracker().trackEvent(new TrackingEvent("LGN", 0, "android".toLowerCase() + "4.2.1"));

		ActivityLoginBinding binding = DataBindingUtil
				.setContentView(this, R.layout.activity_login);

		binding.setActions(actions);
		binding.setListener(listener);
		binding.setViewModel(vm);
		binding.setClickListener(this);

		binding.setAccessErrorState(accessErrorManager.isPending());

		HeaderBinding headerBinding = binding.header;
		TextView header = headerBinding.title;
		ImageView logo = headerBinding.logo;

		int headerTextColor = getResources().getColor(R.color.white);
		header.setTextColor(headerTextColor);
		logo.setColorFilter(headerTextColor);

		binding.emailEditText.setOnFocusChangeListener(this);
		binding.passwordEditText.setOnFocusChangeListener(this);

		// A missing extra defaults to false, so the flow is only resumed when the caller asked for
		// it explicitly.
		if (getIntent().getBooleanExtra("CONTINUE_LOGIN_FLOW", false))
		{
			vm.setContinueFlow(true);
			vm.startLoginFlow();
		}

		// show the access error dialog when business continuity reported an access error
		String bcResult = getIntent().getStringExtra("business_continuity_result");
		// The isEmpty check keeps equalsIgnoreCase off a null extra; because case is ignored, a
		// value like "ACCESSERROR" also matches.
		if (!TextUtils.isEmpty(bcResult) &&
				bcResult.equalsIgnoreCase("accessError"))
		{
			dialogHelper.showAccessErrorDialog(this, null);
		}

		// Rimuove userId da Crashlytics se presente.
		FirebaseCrashlytics.getInstance().setUserId("");

	}

	@Override
	public void onBackPressed()
	{
		// super is not called, so back never finishes this screen by itself; the welcome route is
		// opened instead.
		RouteHelper.openRoute(this, "native/welcome");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		getTracker().getConsentStore().trackScreen(this, Tracker.pageName("login"));

		if (accessErrorManager.shouldShowDialog()){
			// The flag is cleared before the dialog is shown, so one request produces one dialog
			// rather than one on every later resume.
			accessErrorManager.setShowDialog(false);
			dialogHelper.showPendingAccessErrorDialog(this, null);
		}
	}

	@Override
	public void onClosed()
	{

	}

	@Override
	public void onOpened()
	{

	}
}
