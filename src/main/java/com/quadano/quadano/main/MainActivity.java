/*
 * Runs the app's entry screen and decides what each incoming intent does. Every intent passes
 * handleLauncherIntent and then handleIntent, which sends flagged intents through routeIntent
 * (push, secure or default rules, driven by the intent store's state 0, 1 or 2) and opens plain
 * deep links directly; deferred intents are parked in intentStore. The splash video is chosen by
 * screen aspect ratio, and once it has played at least 1500 ms StartupHandler runs the startup
 * flow. That flow completes when a session is active, replays a stored routable intent, or opens
 * the welcome route.
 */
package com.quadano.quadano.main;

import android.content.Intent;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;

import com.quadano.quadano.QuadanoApplication;
import com.gartetro.iab.GartetroCMP;

import bindings.ActivityMainBinding;

import access.AccessErrorManager;

import jalverex.JalverexSdk;

import core.AppLogger;
import core.AppContainer;
import core.BaseActivity;
import core.SavedActivity;

import dialogs.VivochaDialogListener;

import consent.ConsentStore;
import consent.MarketingConsent;
import consent.ProfilingConsent;

import tracking.TrackingEvent;
import tracking.TrackingSection;
import tracking.Tracker;

import it.eldato.app.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import splash.SplashController;

import maininjection.MainComponent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import mainviewmodel.MainViewModel;

import routing.RouteHelper;

import network.NetworkErrorHandler;

/**
 * Splash screen activity: starts the Jalverex library, plays the splash video and routes the
 * incoming intents (deep links and push notifications).
 */
public class MainActivity extends BaseActivity
{

	@Inject
	MainViewModel mainViewModel;
	@Inject
	SplashController splashController;
	@Inject
	MarketingConsent marketingConsent;
	@Inject
	ProfilingConsent profilingConsent;

	VideoView videoView;
	ImageView splashImage;
	@Inject
	AccessErrorManager accessErrorManager;
	@Inject
	QuadanoApplication application;

	/**
	 * Set on the first video preparation; while it is still 0, StartupHandler's elapsed time is
	 * measured from the epoch and is always above 1500 ms, so the wait is skipped.
	 */
	public long startTimeMillis = 0;

	/**
	 * Created only in startSplashScreen, so it stays null when initContent handled the intent
	 * without starting the splash.
	 */
	private StartupHandler startupHandler;
	/**
	 * Once true, onOpened only repeats markFlowCompleted instead of starting the main flow again.
	 */
	private boolean flowCompleted;
	/**
	 * Snapshot of session.isActive() taken in initContent after any pending reset; later session
	 * changes don't alter runStartupFlow's branch.
	 */
	private boolean hasSession;

	protected void startSplashScreen()
	{

		// Disable jalverex authentication token debug.
		JalverexSdk.setTokenDebugDisabled(true);
		// Disable jalverex error logs.
		JalverexSdk.disableErrorLogs();
		// Init SDK.
		JalverexSdk.start(this, "JALVEREX_ACCOUNT_ID", "JALVEREX_APP_ID");
		Log.d("JALVEREX", "Jalverex.start()");
		// Update default notification icon.
		JalverexSdk.setNotificationIcon(R.drawable.ic_logo);
		// Consent state is copied from the CMP before profilingConsent.track runs below.
		applyProfilingConsent();
		applyMarketingConsent();

		profilingConsent.track(new TrackingSection("SplashScreen"), new TrackingEvent("SPL"));

		Tracker.startSession();

		ActivityMainBinding binding = DataBindingUtil
				.setContentView(this, R.layout.activity_main);

		splashImage = binding.splashImageView;

		videoView = binding.videoView;
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getRealSize(size);
		int width = size.x;
		int height = size.y;
		AppLogger.debug("DISPLAY dimen " + width + " " + height);
		// Height over width of the real display: 1920x1080 gives about 1.78 and picks the high
		// assets, 2340x1080 about 2.17 picks extrahigh.
		float screenratio = (float) height / width;
		AppLogger.debug("DISPLAY ratio " + screenratio);
		int resource = 0;
		int frame = 0;
		// Limits are tested in ascending order, so each branch covers the range above the previous
		// limit; landscape ratios below 1 land in the small set.
		if (screenratio <= 1.64f)
		{
			resource = R.raw.splashscreen_small;
			frame = R.drawable.splashscreen_frame_small;
		}
		else if (screenratio <= 1.71f)
		{
			resource = R.raw.splashscreen_medium;
			frame = R.drawable.splashscreen_frame_medium;
		}
		else if (screenratio <= 1.82f)
		{
			resource = R.raw.splashscreen_high;
			frame = R.drawable.splashscreen_frame_high;
		}
		else
		{
			resource = R.raw.splashscreen_extrahigh;
			frame = R.drawable.splashscreen_frame_extrahigh;
		}
		// The static frame stays visible until message -666 hides it, 150 ms after the video is
		// prepared.
		splashImage.setImageResource(frame);
		splashController.setVisible(true);

		// do not request audio focus for the splash video
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
		}
		// Builds an android.resource URI from the package name and the raw resource id picked
		// above.
		videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + resource));

		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
		{
			@Override
			public void onPrepared(MediaPlayer mp)
			{
				mp.setLooping(true);

				// hide the splash image shortly after the video starts
				startupHandler.sendEmptyMessageDelayed(-666, 150L);

				videoView.start();

				// The guard keeps the first start time if the video is prepared again.
				if (startTimeMillis == 0)
				{
					startTimeMillis = System.currentTimeMillis();
				}
			}
		});

		preloader.load();

		AppLogger.debug("MainActivity anchorManager = " + anchorManager);
		AppLogger.debug("MainActivity mainViewModel = " + mainViewModel);
		binding.setViewModel(mainViewModel);
		binding.setActions(actions);
		// Assigned inline while handed to the binding, so the layout and onPrepared share one
		// handler instance.
		binding.setStartupHandler(startupHandler = new StartupHandler(this));
		binding.setAccessState(accessState);
		binding.setListener(listener);

	}

	@Override
	public void onClosed()
	{
		// Finishes this activity and every activity below it in the task.
		finishAffinity();
	}

	@Override
	public void onOpened()
	{
		// When the flow already completed, only the completion is re-applied to the view model;
		// otherwise the main flow starts again.
		if (flowCompleted)
		{
			markFlowCompleted();
		}
		else
		{
			startMainFlow();
		}
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Starts the main flow each time the window attaches, whether or not initContent handled
		// an intent.
		startMainFlow();
	}

	@Override
	protected NetworkErrorHandler createErrorHandler()
	{
		return new NetworkErrorHandler(this, this);
	}

	@Override
	protected void initContent()
	{
		flowCompleted = false;

		MainComponent.builder()
				.appModule(AppContainer.get())
				.build()
				.inject(this);

		// Only a task root resets the store's state to 0; an instance launched on top of a running
		// task keeps the existing state.
		if (isTaskRoot())
		{
			intentStore.setState(0);
		}

		// Must run before hasSession is captured, so a reset requested earlier is applied first.
		resetSessionState();

		hasSession = session.isActive();

		AppLogger.debug("BaseActivity onCreate isTaskRoot() = " + isTaskRoot());

		Intent intent = getIntent();

		// The splash starts only when neither the launcher check nor intent handling claimed the
		// intent.
		if (!handleLauncherIntent(intent))
		{
			if (!handleIntent(intent))
			{
				startSplashScreen();
			}
			AppLogger.debug("BaseActivity anchorManager = " + anchorManager);
		}
	}

	@Override
	protected void onDestroy()
	{

		mainViewModel.destroy();

		// videoView is null when startSplashScreen never ran.
		if (videoView != null)
		{
			videoView.stopPlayback();
			videoView.setOnPreparedListener(null);
		}

		super.onDestroy();
	}

	@Override
	protected final void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);


		// A new intent no handler claims falls back to the launcher check and, failing that,
		// restarts the main flow.
		if (!handleIntent(intent))
		{
			handleNewIntentRoute(intent);
		}
	}

	protected void handleNewIntentRoute(Intent intent)
	{
		if (!handleLauncherIntent(intent))
		{
			startMainFlow();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		try
		{
			// The catch-all means a playback failure on resume only prints the stack trace.
			if (videoView != null)
			{
				videoView.start();
			}
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}

	@Override
	protected void onStop()
	{
		if (videoView != null)
		{
			videoView.pause();
		}
		super.onStop();
	}

	private boolean handleIntent(Intent intent)
	{

		boolean r = false;

		// Intents carrying the routing flag go through routeIntent; all others are treated as
		// plain deep links.
		if (RouteHelper.isRoutable(intent))
		{
			r = routeIntent(intent);
		}
		else
		{
			r = handleViewIntent(intent);
		}
		return r;
	}

	/**
	 * Controlla che tipo di deep link è stato indicato.
	 */
	private boolean handleViewIntent(Intent intent)
	{

		boolean r = false;
		if (intent != null)
		{
			Uri data = intent.getData();
			Bundle bundle = intent.getExtras();

			if (data != null)
			{
				int type = anchorManager.getLinkType(data);

				// Link type 8 is never opened: it counts as handled only when this isn't the task
				// root, and this instance then finishes.
				if (type == 8)
				{
					r = !isTaskRoot();
					finishIfNotRoot();
				}
				else
				{
					r = anchorManager.openLink(this, data);
				}
			}
		}

		return r;
	}

	private boolean handleDefaultIntent(Intent intent)
	{

		boolean r = false;
		if (intent != null)
		{
			int state = intentStore.getState();
			Uri data = intent.getData();

			int type = anchorManager.getLinkType(data);

			boolean showFeedback = false;
			try
			{
				// data may be null, which throws NullPointerException here, and opaque URIs throw
				// UnsupportedOperationException; both leave showFeedback false.
				showFeedback = Boolean.parseBoolean(data.getQueryParameter("showFeedback"));
			}
			catch (UnsupportedOperationException ignored)
			{
			}
			catch (NullPointerException ignored)
			{
			}

			boolean isLoginRequiredPage = RouteHelper.isLoginRequiredPage(type);
			boolean isPublicPage = RouteHelper.isPublicPage(type);
			if (RouteHelper.isHandledLinkType(type))
			{
				// State 0 defers the intent and closes a non-root instance; r stays false, so a
				// root instance goes on to the splash.
				if (state == 0)
				{
					storeIntent(intent);

					finishIfNotRoot();
				}
				else if (state == 1)
				{
					r = handleViewIntent(intent);
				}
				else if (state == 2)
				{
					// In state 2 only login-required or public pages open; any other type is
					// swallowed with r true, optionally showing feedback.
					if (isLoginRequiredPage || isPublicPage)
					{
						// allow intent
						r = handleViewIntent(intent);
					}
					else
					{
						// abort any other intent
						finishIfNotRoot();

						if (showFeedback)
						{
							openFeedback();
						}
						r = true;
					}
				}
			}
		}
		return r;
	}

	private boolean handleSecureIntent(Intent intent)
	{

		boolean r = false;
		if (intent != null)
		{
			int state = intentStore.getState();
			Uri data = intent.getData();
			boolean isLoginRequiredPage = RouteHelper.isLoginRequiredPage(anchorManager.getLinkType(data));
			if (RouteHelper.isSecureIntent(intent))
			{
				// Clear intent flag as handled
				RouteHelper.clearIntentFlag(intent);
				// Login-required pages open only in state 2, other pages from state 1 upward; the
				// rest, such as a login-required page in state 1 or any page in state 0, is stored
				// and a non-root instance closes.
				if (isLoginRequiredPage && state == 2)
				{
					// allow intent
					r = handleViewIntent(intent);
				}
				else
				{
					if (!isLoginRequiredPage && state >= 1)
					{
						r = handleViewIntent(intent);
					}
					else
					{
						// defer intent and close current deep link page
						storeIntent(intent);

						finishIfNotRoot();
					}
				}
			}
		}
		return r;
	}

	private boolean handlePushIntent(Intent intent)
	{

		boolean r = false;
		if (intent != null)
		{
			int state = intentStore.getState();
			Uri data = intent.getData();
			boolean isLoginRequiredPage = RouteHelper.isLoginRequiredPage(anchorManager.getLinkType(data));
			Bundle bundle = intent.getExtras();
			if (bundle != null)
			{
				// Target user and profile are written to the store before any branch, including
				// branches that later drop the intent.
				String targetUserId = bundle.getString("user");
				intentStore.setTargetUserId(targetUserId);

				String targetProfileId = bundle.getString("profile");
				intentStore.setTargetProfileId(targetProfileId);

				String pushLinkUrl = bundle.getString("pushLinkUrl");
				String pushTitle = bundle.getString("PUSH_TITLE");
				String pushMsg = bundle.getString("PUSH_MSG");

				// send event cpu
				sendStartupEvent(bundle.getString("PUSH_ID"), targetUserId, targetProfileId);
				getTracker().trackEvent(new TrackingEvent("CPU"));
				// Clear intent flag as handled
				RouteHelper.clearIntentFlag(intent);

				// A push with a link URL skips the state checks: it opens directly when state is 0
				// or no activities are running, otherwise as a dialog over the saved activity, and
				// this activity finishes either way.
				if (!TextUtils.isEmpty(pushLinkUrl))
				{
					intentStore.markHandled();

					// push link page
					if (state == 0 || application.getRunningActivityCount() == 0)
					{
						RouteHelper.openUrl(this, pushLinkUrl);
					}
					else
					{
						// open push page modal dialog
						openPushPage(pushLinkUrl, pushTitle, pushMsg);
					}

					// exit activity
					finish();
					return true;
				}

				// Without a link, a push only opens a login-required page in state 2; an empty
				// target user leaves r false.
				if (isLoginRequiredPage && state == 2)
				{
					intentStore.markHandled();

					if (!TextUtils.isEmpty(targetUserId))
					{
						// equalsIgnoreCase is called on the current user's id, so a target id
						// differing only in case still matches.
						if (userStore.getCurrentUser().getId().equalsIgnoreCase(targetUserId))
						{
							if (TextUtils.isEmpty(targetProfileId))
							{
								r = handleViewIntent(intent);
							}
							else
							{
								// A current target profile is handled here; a profile the account
								// has but isn't current is stored for later; any other profile
								// clears the stored intent.
								if (userStore.getCurrentProfile().getId().equalsIgnoreCase(targetProfileId))
								{
									AppLogger.debug("BBBB", "NumRunningActivities=" + application.getRunningActivityCount());
									// With no running activities the page is not opened, yet true
									// is returned, so initContent skips the splash.
									if (application.getRunningActivityCount() > 0)
									{
										r = handleViewIntent(intent);
									}
									else
									{
										finishIfNotRoot();
									}
									return true;
								}
								else if (userStore.hasProfile(targetProfileId))
								{
									// Profilo target disponibile nel account: salvo il intent.
									storeIntent(intent);

									finishIfNotRoot();
									return true;
								}
								else
								{
									// An unknown profile leaves r false, so initContent still
									// starts the splash when this is the root.
									storeIntent(null);

									finishIfNotRoot();
								}
							}
						}
						else
						{
							// abort intent because target user is different to currentUser
							storeIntent(null);

							finishIfNotRoot();
						}
					}
				}
			}
		}

		return r;
	}

	/**
	 * Salva em IntentStore o intent, salvo os links do tipo 8.
	 */
	private void storeIntent(Intent intent)
	{
		if (intent != null)
		{
			Uri data = intent.getData();
			if (data != null)
			{
				// A type-8 link is never kept and clears the slot instead; an intent without data
				// leaves the store unchanged.
				if (anchorManager.getLinkType(data) != 8)
				{
					intentStore.setIntent(intent);
				}
				else
				{
					intentStore.setIntent(null);
				}
			}
		}
		else
		{
			intentStore.setIntent(null);
		}
	}

	private boolean routeIntent(Intent intent)
	{
		boolean r = false;
		if (intent != null)
		{
			Bundle bundle = intent.getExtras();
			// A push is recognised only by the boolean extra; a missing bundle counts as not a
			// push.
			boolean isPush = bundle != null && bundle.getBoolean("PUSH_HERA", false);
			if (isPush)
			{
				// On a cold start with a pending access error, false lets initContent fall through
				// to the splash; on a resumed start the dialog is flagged for a later onResume,
				// such as LoginActivity's, and this activity finishes.
				if (application.isColdStart() && accessErrorManager.isPending())
				{
					return false;
				}

				if (accessErrorManager.isPending() && application.isResumedStart())
				{
					accessErrorManager.setShowDialog(true);
					finish();
					return true;
				}

				r = handlePushIntent(intent);

			}
			else if (RouteHelper.isSecureIntent(intent))
			{
				r = handleSecureIntent(intent);
			}
			else
			{
				r = handleDefaultIntent(intent);
			}
		}

		return r;
	}

	/**
	 * Chiude l'activity se è stata aperta con l'action MAIN e non è la radice del task.
	 */
	private boolean handleLauncherIntent(Intent intent)
	{
		boolean r = false;
		if (intent != null)
		{
			String action = intent.getAction();
			// The action comparison ignores case; a missing or empty action never counts as a
			// launcher intent.
			if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase(Intent.ACTION_MAIN))
			{
				if (!isTaskRoot())
				{
					finish();
					r = true;
				}
			}
		}

		return r;
	}

	/////// TERMOS E CONSENSOS ///////

	private void applyMarketingConsent()
	{
		// CMP purpose 5 drives marketing consent here, purpose 4 drives profiling consent below.
		if (GartetroCMP.isPurposeEnabled(5))
		{
			marketingConsent.setState(MarketingConsent.ConsentState.ACCEPTED, false);
		}
		else
		{
			marketingConsent.setState(MarketingConsent.ConsentState.NOT_ACCEPTED, false);
		}
	}

	private void applyProfilingConsent()
	{
		ConsentStore.ProfilingState acceptedValue = GartetroCMP.isPurposeEnabled(4) ? ConsentStore.ProfilingState.ACCEPTED : ConsentStore.ProfilingState.NOT_ACCEPTED;
		profilingConsent.getConsentStore().setProfilingState(acceptedValue);
	}

	/////// LINK PUSH ///////

	private void openPushPage(String url, String pushTitle, String pushMsg)
	{

		// The dialog and the opened link target the saved activity, because handlePushIntent
		// finishes this activity right after this call.
		final SavedActivity savedActivity = application.getSavedActivity();

		VivochaDialogListener listener = new VivochaDialogListener()
		{
			@Override
			public void onOpened()
			{
				getTracker().trackEvent(new TrackingEvent("PPL", 0, "opened"));
				RouteHelper.openUrl(savedActivity, url);
			}

			@Override
			public void onClosed()
			{
				getTracker().trackEvent(new TrackingEvent("PPL", 0, "closed"));
			}
		};

		dialogHelper.showPushDialog(savedActivity, listener, pushTitle, pushMsg);
	}

	///// JALVEREX FLOW /////

	public static void onStartupFlowEnded(View view, int startupFlowResult, NetworkErrorHandler networkErrorHandler, StartupHandler startupHandler)
	{
		AppLogger.debug("statupFlowEnded() called with: startupFlowResult = [" + startupFlowResult + "] networkErrorHandler = [" + networkErrorHandler + "]");
		// Integer.MAX_VALUE posts message 0, which StartupHandler turns into the startup flow; -1
		// is dropped, and every other result goes to the error handler as a message code.
		if (startupFlowResult == Integer.MAX_VALUE)
		{
			startupHandler.sendEmptyMessage(0);
		}
		else if (networkErrorHandler != null)
		{
			if (startupFlowResult != -1)
			{
				networkErrorHandler.sendEmptyMessage(startupFlowResult);
			}
		}
	}

	private void resetSessionState()
	{
		// The pending flag is cleared before the reset, so one request resets the session once.
		if (session.isPendingReset())
		{
			session.setPendingReset(false);
			session.reset();
		}
	}

	private void markFlowCompleted()
	{
		flowCompleted = true;
		getViewModel().setFlowCompleted(true);
	}

	private void startMainFlow()
	{
		Intent intent = getIntent();
		if (intent != null)
		{
			Uri data = intent.getData();
			int type = anchorManager.getLinkType(data);
			// Session params are replaced with an empty map for every link type except 24.
			if (type != 24)
			{
				session.setParams(new HashMap<>());
			}
		}

		mainViewModel.startFlow();

	}

	private void sendStartupEvent(String pushId, String targetUserId, String targetProfileId)
	{
		// App state is CLOSED when this activity is the task root, OPEN otherwise; the status
		// passed before it is always OPEN.
		String appState = isTaskRoot() ? "CLOSED" : "OPEN";
		mainViewModel.sendPushOpenedEvent(pushId, targetUserId, targetProfileId, "OPEN", appState);
	}

	private void finishIfNotRoot()
	{
		if (!isTaskRoot())
		{
			finish();
		}
	}

	@Override
	public boolean isRootScreen()
	{
		return true;
	}

	public static class StartupHandler extends Handler
	{

		/**
		 * A weak reference lets queued messages and the delayed timer run without keeping the
		 * activity alive; every use checks for null.
		 */
		private final WeakReference<MainActivity> activityRef;

		StartupHandler(MainActivity activity)
		{
			activityRef = new WeakReference<>(activity);
		}

		private void runStartupFlow()
		{

			MainActivity act = activityRef.get();
			if(act != null)
			{
				final SplashController splashController = act.splashController;
				splashController.setVisible(false);

				Intent intent = act.intentStore.getIntent();

				boolean endWithRetry = false;
				boolean isAcessibleWithoutLogin = false;
				try{
					// Both lookups sit in catch-all blocks, so a null stored intent leaves both
					// flags false; the public check runs only if the first lookup succeeded.
					endWithRetry = RouteHelper.isLoginRequiredPage(act.anchorManager.getLinkType(intent.getData()));
					try{
						isAcessibleWithoutLogin = RouteHelper.isPublicPage(act.anchorManager.getLinkType(intent.getData()));
						AppLogger.debug("HERA_ANCH", "execute anchor " + intent.getData().toString());
					}catch (Throwable throwable){

					}
				}catch (Throwable throwable){

				}

				// With a session, the stored intent is dropped unless it targets a login-required
				// page, which is kept; then the flow is marked complete.
				if (act.hasSession)
				{
					if (!endWithRetry) {
						act.storeIntent(null);
					}
					act.markFlowCompleted();
				}
				else if (intent != null && RouteHelper.isRoutable(intent) && (!endWithRetry || isAcessibleWithoutLogin))
				{
					// Without a session, a routable stored intent that needs no login or is public
					// is cleared from the store and then opened.
					act.storeIntent(null);
					act.handleViewIntent(intent);
				}
				else if (act.accessErrorManager.isPending())
				{
					// A pending access error opens the welcome route with
					// bcResult=accessInfoManual; otherwise it opens without params.
					Map<String, String> bundle = new HashMap<>();
					bundle.put("bcResult", "accessInfoManual");
					RouteHelper.openRouteWithParams(act, "native/welcome", bundle);
				}
				else
				{
					RouteHelper.openRoute(act, "native/welcome");
				}

			}

		}

		@Override
		public void handleMessage(Message inputMessage)
		{
			if (inputMessage != null)
			{
				if (activityRef != null)
				{
					MainActivity act = activityRef.get();
					if (act != null)
					{
						switch (inputMessage.what)
						{
							// -666 only hides the splash image; any other code, such as 0 from
							// onStartupFlowEnded, runs the startup flow.
							case -666:
								act.splashImage.setVisibility(View.GONE);
								break;
							default:
								// wait at least 1500 ms from the video start before continuing
								long elapsedTime = System.currentTimeMillis() - act.startTimeMillis;
								// Example: video started 400 ms ago, so the flow is delayed 1100
								// ms on the computation scheduler and runs back on the main
								// thread; past 1500 ms it runs at once.
								if (elapsedTime > 1500L)
								{
									runStartupFlow();
								}
								else
								{
									Observable.just(null).delay(1500L - elapsedTime, TimeUnit.MILLISECONDS)
											.subscribeOn(Schedulers.computation())
											.observeOn(AndroidSchedulers.mainThread())
											.subscribe(new Action1<Object>()
											{
												@Override
												public void call(Object o)
												{
													runStartupFlow();
												}
											});
								}
								break;
						}
					}

				}
			}
		}

	}
}
