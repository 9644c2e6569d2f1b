/*
 * Static helpers for an Android SDK. They cover handing work to a background queue or the main
 * thread, reading package and display facts, sliding and resizing views, picking colours, and JSON
 * access that returns defaults instead of throwing. They also encrypt and decrypt chosen fields of
 * message JSON with AES/CBC. Many helpers read the shared context from JalverexCore and the
 * current activity from its manager, and return a fallback (null, 0, false or "en") when either is
 * missing. On the encryption path, encryptJSON encrypts fields with encryptMessage and records
 * their dotted paths under "encrypted" and "serialized". decryptJSON later uses those two lists to
 * undo each field with decryptString.
 */
package com.jalverex.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.jalverex.sdk.internal.JalverexBackgroundQueue;
import com.jalverex.sdk.internal.JalverexConfigurationManager;
import com.jalverex.sdk.internal.JalverexCore;
import com.jalverex.sdk.internal.JalverexLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JalverexUtils {


	/**
	 * Returns false when the process list is null. Returns true only when no foreground-importance
	 * process has this app's package name.
	 */
	public static boolean isInBackground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> procInfos
				= am.getRunningAppProcesses();
		if (procInfos == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo processInfo: procInfos) {
			if (processInfo.importance
					== ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				if (processInfo.processName.equals(applicationBundleName(context))) {
					return false;
				}
			}
		}
		return true;
	}


	/**
	 * Runs the block on the SDK's default background queue.
	 */
	public static void dispatch_async(Runnable block)
	{
		dispatch_async(block, JalverexCore.manager().getDefaultQueue());
	}


	public static void dispatch_async_delayed(Runnable block, int milliseconds) {
		dispatch_async_delayed(block, JalverexCore.manager().getDefaultQueue(), milliseconds);
	}

	/**
	 * A null queue falls back to the default-queue overload, so callers may pass an optional
	 * queue.
	 */
	public static void dispatch_async(Runnable block, JalverexBackgroundQueue utilsQueue) {

		if (utilsQueue!=null) {
			utilsQueue.execute(block);
		} else {
			dispatch_async(block);
		}
	}

	/**
	 * Same fallback as dispatch_async: a null queue uses the default queue with the same delay.
	 */
	public static void dispatch_async_delayed(Runnable block, JalverexBackgroundQueue utilsQueue, int milliseconds) {
		if (utilsQueue!=null) {
			utilsQueue.executeDelayed(block, milliseconds);
		} else {
			dispatch_async_delayed(block, milliseconds);
		}
	}

	/**
	 * Only the presence of a "vvc" extra matters here; its value is never checked, unlike
	 * isJalverexPushData.
	 */
	public static boolean isJalverexIntent(Intent intent) {
		return intent != null && intent.getExtras()!= null && intent.getExtras().get("vvc")!= null;
	}

	/**
	 * Push data counts as the SDK's only when "vvc" is present and its value equals "true",
	 * ignoring case, so "TRUE" passes and "1" does not.
	 */
	public static boolean isJalverexPushData(Map<String, String> data) {
		if (data != null && data.containsKey("vvc")) {
			return "true".equalsIgnoreCase(data.get("vvc"));
		} else {
			return false;
		}
	}

	/**
	 * On the main thread the block runs at once, before this method returns; from any other thread
	 * it is posted and runs later. If JalverexCore has no main handler, the block is dropped
	 * without notice.
	 */
	public static void dispatch_on_main_thread(Runnable block) {
		if (block==null)
			return;

		if (isMainThread()) {
			block.run();
		} else {
			Handler mainHandler = JalverexCore.getMainHandler();

			if (mainHandler!=null)
				mainHandler.post(block);
		}
	}

	/**
	 * A delay of zero or less takes the immediate path in dispatch_on_main_thread, so it may run
	 * inline. A positive delay always posts, even when already on the main thread.
	 */
	public static void dispatch_on_main_thread_delayed(Runnable block, int milliseconds) {
		if (block==null)
			return;
		if (milliseconds<=0) {
			dispatch_on_main_thread(block);
		} else {
			Handler mainHandler = JalverexCore.getMainHandler();

			if (mainHandler!=null)
				mainHandler.postDelayed(block, milliseconds);
		}
	}

	public static boolean isMainThread() {
		return _isMainThread(null);
	}

	/**
	 * Compares the current thread's id with the id of the main looper's thread.
	 */
	public static boolean _isMainThread(String tag)	{
		final boolean isMainThread = Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();


		return isMainThread;
	}

	/**
	 * Returns null until a shared application is set in JalverexConfigurationManager.
	 */
	public static String applicationBundleName() {
		if (JalverexConfigurationManager.manager().getSharedApplication()==null)
			return null;


		return applicationBundleName(JalverexConfigurationManager.manager().getSharedApplication().getApplicationContext());
	}

	public static String applicationBundleName(Context context) {

		if (context==null)
			return null;

		return context.getPackageName();
	}

	public static String getApplicationLabel() {
		Context context = JalverexConfigurationManager.manager().getSharedApplication().getApplicationContext();

		return getApplicationLabel(context);
	}

	/**
	 * Returns null when the package manager cannot find this package.
	 */
	public static String getApplicationLabel(Context context) {

		PackageManager pm = context.getPackageManager();
		String packageName = applicationBundleName(context);

		try {
			ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
			if (info!=null)
				return pm.getApplicationLabel(info).toString();
		} catch (final PackageManager.NameNotFoundException e) {
		}

		return null;
	}

	/**
	 * Yields 0 when the package lookup fails.
	 */
	public static int getApplicationVersion(){
		Context context = JalverexConfigurationManager.manager().getSharedApplication().getApplicationContext();

		int v = 0;
		try {
			v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {}

		return v;
	}
	public static String _getJalverexSDKName()
	{
		return "Jalverex-Android";
	}
	public static String _getJalverexSDKVersion()
	{
		return "3.20.0" + "x";
	}
	/**
	 * Builds a lowercase hex digest of the UTF-8 bytes, two characters per byte, so the result is
	 * 32 characters long. Returns null for null input or on any exception.
	 */
	public static String _md5(String s) {
		if (s==null)
			return null;

		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
			byte[] hash = digest.digest(s.getBytes("UTF-8"));
			StringBuilder hexString = new StringBuilder(hash.length * 2);
			for (byte aHash : hash) {
				// Masking with 0xFF stops sign extension, so byte -1 prints as "ff" rather than a
				// long negative hex string.
				String hex = String.format("%02x", 0xFF & aHash);
				hexString.append(hex);
			}
			return hexString.toString();
		} catch (Exception ignored) {
		}
		return null;
	}

	/**
	 * When the payload entry is a JSONObject, the result is its "max" int; a missing "max" gives
	 * 0, and -1 is replaced by the constant 31415926. Otherwise a missing entry gives 0 and a
	 * Boolean gives 1 or 0. Any other value must be an Integer, or the cast throws
	 * ClassCastException.
	 */
	public static int getNumberFromAgentAvailabilityPayload(JSONObject agent, String payload) {
		Object payloadValue = getObjectFromJSON(agent, payload);

		if (payloadValue instanceof JSONObject) {
			JSONObject channelPayload = (JSONObject) payloadValue;
			int max = getJSONInt(channelPayload, "max");
			if (max == -1) {
				max = 31415926;
			}
			return max;
		}

		// Repeats the same lookup as above; this branch handles non-object values.
		Object agentValue = getObjectFromJSON(agent, payload);
		if (agentValue == null)
			return 0;

		if (agentValue instanceof Boolean)
			return ((Boolean)agentValue).booleanValue() ? 1 : 0;

		return (Integer)agentValue;
	}




	public static int getAndroidVersion(){
		return Build.VERSION.SDK_INT;
	};

	/**
	 * These comparisons read Build.VERSION.SDK_INT on every call; isApiLevelAtLeast is the same
	 * test as isApiLevelHigherOrEqual.
	 */
	public static boolean isApiLevelLowerOrEqual(int desiredMinApi) {
		return getAndroidVersion() <= desiredMinApi;
	}

	public static boolean isApiLevelLowerThan(int desiredMinApi) {
		return getAndroidVersion() < desiredMinApi;
	}

	public static boolean isApiLevelHigherOrEqual(int desiredMinApi) {
		return getAndroidVersion() >= desiredMinApi;
	}

	public static boolean isApiLevelHigherThan(int desiredMinApi) {
		return getAndroidVersion() > desiredMinApi;
	}

	public static boolean isApiLevelAtLeast(int desiredMinApi) {
		return isApiLevelHigherOrEqual(desiredMinApi);
	}

	/**
	 * Display density factor, for example 2.0 on a screen with twice the baseline density.
	 */
	public static float getScale(){
		final float scale = JalverexCore.getContext().getResources().getDisplayMetrics().density;
		return scale;
	};


	public static String getRandomUUID() {
		UUID uuid = UUID.randomUUID();
		return uuid.toString();
	}

	/**
	 * Gives the 32 hex characters of a random UUID with its four dashes removed.
	 */
	public static String getRandomUUIDNoDashes() {
		UUID uuid = UUID.randomUUID();
		return uuid.toString().replace("-","");
	}

	/**
	 * Converts density-independent pixels to real pixels, despite the parameter name: 16 at
	 * density 2.0 gives 32.0. Returns 0 when the SDK has no context.
	 */
	public static float getPixelFromDPI(float pixels){
		if (JalverexCore.getContext()==null)
			return (float)0.0;

		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels, JalverexCore.getContext().getResources().getDisplayMetrics());
	}

	/**
	 * Reads the orientation from the resource configuration, not from the display rotation.
	 */
	public static boolean isLandscape() {
		Context context = JalverexCore.getContext();
		if (context!=null) {
			Resources resources = context.getResources();
			if (resources!=null) {
				int orientation = resources.getConfiguration().orientation;
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * True only when the current activity's default display reports ROTATION_270.
	 */
	public static boolean isLandscapeRight() {
		Activity activity = JalverexCore.manager().getCurrentActivity();
		if (activity != null) {

			WindowManager window = activity.getWindowManager();
			if (window != null) {
				Display display = window.getDefaultDisplay();
				if (display != null && display.getRotation() == Surface.ROTATION_270) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Defaults to true when context or resources are missing, on square screens, and when smallest
	 * width is 600dp or more. Otherwise the bar counts as at the bottom only in portrait. Example:
	 * 1080x1920 with smallest width 411dp gives true; the same phone at 1920x1080 gives false.
	 */
	public static boolean isNavigationBarAtBottom() {

		Context context = JalverexCore.getContext();
		if (context == null) {
			return true;
		}

		Resources resources = context.getResources();
		if (resources == null) {
			return true;
		}

		Configuration configuration = resources.getConfiguration();
		DisplayMetrics metrics = resources.getDisplayMetrics();

		if ((metrics.widthPixels != metrics.heightPixels) &&
				configuration.smallestScreenWidthDp < 600) {

			return metrics.widthPixels < metrics.heightPixels;
		}

		return true;
	}

	/**
	 * Display.getSize leaves out system decoration such as the navigation bar. The point stays
	 * (0,0) without a context or window manager. Uses Jalverex.getContext rather than
	 * JalverexCore.getContext.
	 */
	public static Point getAppUsableScreenSize() {
		Context context = Jalverex.getContext();

		Point size = new Point();

		if (context != null) {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (windowManager != null) {
				Display display = windowManager.getDefaultDisplay();
				display.getSize(size);
			}
		}

		return size;
	}


	/**
	 * Display.getRealSize includes system decoration, so this can exceed getAppUsableScreenSize by
	 * the bar sizes.
	 */
	public static Point getRealScreenSize() {

		Context context = Jalverex.getContext();

		Point size = new Point();

		if (context != null)
		{
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (windowManager != null) {
				Display display = windowManager.getDefaultDisplay();
				display.getRealSize(size);
			}
		}
		return size;
	}

	/**
	 * Needs API 28 or higher. Returns null when there is no current activity, or when the decor
	 * view has no root insets yet, such as before it is attached.
	 */
	public static DisplayCutout getNotch() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Activity activity = JalverexCore.manager().getCurrentActivity();
			if (activity == null) {
				return null;
			}

			Window window = activity.getWindow();
			View windowDecorView = window.getDecorView();
			WindowInsets windowInsets = null;
			Rect rect = null;

			if (windowDecorView != null) {
				rect = new Rect();
				windowDecorView.getWindowVisibleDisplayFrame(rect);

				windowInsets = windowDecorView.getRootWindowInsets();
			}

			if (windowInsets == null) {
				return null;
			}

			return windowInsets.getDisplayCutout();
		}

		return null;
	}

	/**
	 * Treated as an emulator only when exactly one ABI is listed and it contains "x86"; a device
	 * that lists several ABIs always gives false.
	 */
	public static boolean isEmulator() {
		return (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length == 1 && Build.SUPPORTED_ABIS[0].contains("x86"));
	}

	/**
	 * Throws IllegalArgumentException on null input.
	 */
	public static byte[] getAsciiBytes(String data) {
		if (data == null) {
			throw new IllegalArgumentException("Parameter may not be null");
		}

		try {
			return data.getBytes("US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new Error("HttpClient requires ASCII support");
		}
	}


	/**
	 * Checks the resource configuration first. Only when that says left-to-right does it fall back
	 * to the current activity's decor view layout direction.
	 */
	public static boolean isRTL() {

		boolean isRTL = false;

		Context context = JalverexCore.getContext();
		if (context != null) {
			Configuration config = context.getResources().getConfiguration();
			if (config != null) {
				isRTL = (config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
			}
		}


		if (!isRTL) {
			Activity activity =  JalverexCore.manager().getCurrentActivity();

			if (activity!=null && activity.getWindow()!=null && activity.getWindow().getDecorView()!=null)
				isRTL = (activity.getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
		}


		return isRTL;
	}

	/**
	 * Estimates the diagonal in inches from pixels per axis divided by dpi per axis. Example:
	 * 1080x1920 at 420 dpi gives about 2.57 by 4.57 inches, a diagonal near 5.2, so false.
	 * 1200x1920 at 213 dpi gives a diagonal near 10.6, so true.
	 */
	public static boolean isTablet() {

		try {
			Context context = JalverexCore.getContext();
			if (context==null)
				return false;

			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			float screenWidth  = dm.widthPixels / dm.xdpi;
			float screenHeight = dm.heightPixels / dm.ydpi;
			double size = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
			return size >= 7;
		} catch(Exception ex) {
		}
		return false;
	}

	/**
	 * Maps a type and direction to a slide. Type 1 opens upward and closes downward, type 2 opens
	 * downward and closes upward, and type 4 opens rightward and closes leftward. Any other value
	 * opens leftward and closes rightward. The default label comes first, but the switch still
	 * matches the numbered cases by value.
	 */
	public static void animate(int anim_t, View view, Runnable completion, boolean open) {

		switch (anim_t)
		{
			default:
			{
				if (!open)
				{
					JalverexUtils.slideToRight(view,completion);
				}
				else
				{
					JalverexUtils.slideToLeft(view,completion);
				}
			}
			break;

			case 2:
			{
				if (!open)
				{
					JalverexUtils.slideToTop(view,completion);
				}
				else
				{
					JalverexUtils.slideToBottom(view,completion);
				}
			}
			break;

			case 1:
			{
				if (!open)
				{
					JalverexUtils.slideToBottom(view,completion);
				}
				else
				{
					JalverexUtils.slideToTop(view,completion);
				}
			}
			break;

			case 4:
			{
				if (!open)
				{
					JalverexUtils.slideToLeft(view,completion);
				}
				else
				{
					JalverexUtils.slideToRight(view,completion);
				}
			}
			break;
		}
	}

	/**
	 * Moves the view right by its own width over 500 ms. A view that has not been laid out has
	 * width 0 and does not move. setFillAfter keeps the end position after the animation, and
	 * completion runs from onAnimationEnd.
	 */
	public static void slideToRight(final View v, final Runnable completion) {

		if (v==null)
			return;

		Animation slide = new TranslateAnimation(0, v.getWidth(), 0, 0);
		slide.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (completion!=null)
					completion.run();
			}
		});
		slide.setDuration(500);
		slide.setFillAfter(true);
		v.startAnimation(slide);
	}

	/**
	 * Looks up a drawable name in the app's own package; the result is 0 when the name is unknown
	 * or there is no context.
	 */
	public static int getResourceIDByName(String resourceName) {

		Context context = JalverexCore.getContext();
		if (context==null)
			return 0;

		Resources resources = context.getResources();
		return resources.getIdentifier(resourceName, "drawable", context.getPackageName());
	}



	/**
	 * Prints a stack trace and returns null when the SDK has no context.
	 */
	public static Resources getResources() {
		Context context = JalverexCore.getContext();
		if (context!=null)
			return context.getResources();

		new Exception("Jalverex getResources has no context. Maybe it was called by a method that needs Jalverex to be started in order to work.").printStackTrace();

		return null;
	}

	/**
	 * Starts from the locale text, for example "en_US". A non-null override from the configuration
	 * manager replaces it, and a null or empty result becomes "en". Without resources the result
	 * is always "en".
	 */
	public static String getCurrentLang() {

		Resources res = getResources();
		String lang = null;

		if (res!=null) {
			Locale loc = res.getConfiguration().locale;
			if (loc!=null)
				lang = loc.toString();

			String overridenLanguage = JalverexConfigurationManager.manager().overridenLanguage;
			if (overridenLanguage!=null)
				lang = overridenLanguage;

			if (lang==null || lang.length()==0) {
				lang = "en";
			}
		} else {
			lang = "en";
		}

		return lang;
	}

	/**
	 * An unknown name yields id 0, which makes the drawable lookup throw; the exception is caught
	 * and null is returned.
	 */
	public static Drawable getResourceByName(String resourceName) {

		Context context = JalverexCore.getContext();
		if (context==null)
			return null;
		Resources res = context.getResources();
		if (res==null)
			return null;

		int id = res.getIdentifier(resourceName, "drawable", context.getPackageName());

		try {
			return getDrawable(res, id);
		} catch(Exception ignored) {}

		return null;
	}

	/**
	 * Above API 22 the themed getDrawable overload is used, which needs the SDK context; without
	 * it the result is null.
	 */
	public static Drawable getDrawable(Resources resources, int resourceId) {
		if (resources==null)
			return null;

		if (JalverexUtils.isApiLevelHigherThan(Build.VERSION_CODES.LOLLIPOP_MR1)) {

			Context context = JalverexCore.getContext();
			if (context==null)
				return null;

			return resources.getDrawable(resourceId, context.getTheme());

		} else {

			return resources.getDrawable(resourceId);

		}

	}

	/**
	 * Mirror of slideToRight: moves left by the view's width over 500 ms and keeps the end
	 * position.
	 */
	public static void slideToLeft(final View v,final Runnable completion){

		if (v==null)
			return;

		Animation slide = new TranslateAnimation(0, -v.getWidth(), 0, 0);
		slide.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (completion!=null)
					completion.run();

			}
		});
		slide.setDuration(500);
		slide.setFillAfter(true);
		v.startAnimation(slide);
	}

	/**
	 * Moves down by the view's height over 500 ms and keeps the end position.
	 */
	public static void slideToBottom(final View v,final Runnable completion){
		if (v==null)
			return;

		Animation slide = new TranslateAnimation(0, 0, 0, v.getHeight());
		slide.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (completion!=null)
					completion.run();

			}
		});
		slide.setDuration(500);
		slide.setFillAfter(true);
		v.startAnimation(slide);
	}

	/**
	 * Moves up by the view's height over 500 ms and keeps the end position.
	 */
	public static void slideToTop(final View v,final Runnable completion){
		if (v==null)
			return;

		Animation slide = new TranslateAnimation(0, 0, 0, -v.getHeight());
		slide.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (completion!=null)
					completion.run();

			}
		});
		slide.setDuration(500);
		slide.setFillAfter(true);
		v.startAnimation(slide);
	}

	/**
	 * Returns the message unchanged when either argument is null. The secret must be a hex string
	 * that getIV and getKey can split. The prefixed plaintext is encrypted with AES/CBC/PKCS7 and
	 * Base64 encoded without line breaks. Write or cipher failures return the plaintext, but if
	 * the transform or padding is unavailable those exceptions are swallowed and the result is
	 * null.
	 */
	public static String encryptMessage(String message, String secret) {
		if (secret == null || message == null)
			return message;

		// 16 random lowercase letters are prepended to the plaintext
		byte[] prefix = new byte[16];
		SecureRandom r = new SecureRandom();
		for (int i = 0; i < prefix.length; i++) {
			prefix[i] = (byte)(r.nextInt(25) + 97);
		}

		// IV and key both come from the same secret, so every message encrypted with one secret
		// uses the same IV.
		IvParameterSpec iv = getIV(secret);
		SecretKeySpec key = getKey(secret);

		byte[] input;
		byte[] newInput;
		try {
			input = message.getBytes(StandardCharsets.UTF_8);
		} catch (Exception ex) {
			JalverexLog.VELog("Cannot get input bytes while encrypting message, skipping the encryption. ");
			ex.printStackTrace();
			return message;
		}

		// The layout is prefix bytes followed by the UTF-8 message, and decryptString drops
		// exactly the first 16 bytes of the plaintext.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			stream.write(prefix);
			if (input!=null)
				stream.write(input);
		} catch (Exception ex) {
			JalverexLog.VELog("Cannot write input bytes while encrypting message, skipping the encryption. ");
			ex.printStackTrace();
			return message;
		}
		newInput = stream.toByteArray();

		byte[] encrypted = null;

		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
			encrypted = cipher.doFinal(newInput);
		}
		catch (NoSuchAlgorithmException | NoSuchPaddingException ignored) {}
		catch (Exception ex) {
			ex.printStackTrace();
			JalverexLog.VELog("Cannot write output bytes while encrypting message, skipping the encryption. ");
			return message;
		}

		return encrypted!=null ? Base64.encodeToString(encrypted, Base64.NO_WRAP) : null;
	}


	/**
	 * Reverses encryptMessage: Base64 decode, AES/CBC/PKCS7 decrypt, then drop the first 16 bytes.
	 * Any failure gives null, including a wrong key, bad padding, or a plaintext shorter than 16
	 * bytes, where copyOfRange throws. The final String uses the platform default charset.
	 */
	public static String decryptString(String message, String secret){

		if ( secret == null || message == null){
			return message;
		}

		IvParameterSpec iv = getIV(secret);
		SecretKeySpec key = getKey(secret);
		byte[] input  = message.getBytes();
		byte[] decodedBase64 = Base64.decode(input, Base64.DEFAULT);
		byte[] decryptedWithoutPrefix = null;
		byte[] decrypted = null;
		String result = null;
		Cipher cipher;
		try {
			cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
			decrypted = cipher.doFinal (decodedBase64);
			// skip the 16-byte random prefix
			decryptedWithoutPrefix = Arrays.copyOfRange(decrypted, 16, decrypted.length);
			result = new String(decryptedWithoutPrefix);
		}
		catch (Exception ignored) {
			result = null;
		}
		return result;
	}


	/**
	 * Builds a new array with each element run through the Object overload; the input array is not
	 * modified.
	 */
	public static JSONArray decryptJSON(JSONArray arr, String secret ){
		if ( arr == null)
			return null;

		JSONArray resultArray = new JSONArray();

		for (int i=0; i< arr.length(); i++){
			Object result = getObjectFromJSONArray(arr, i);
			result = decryptJSON(result, secret);
			putObjectToJSONArray(resultArray, result);

		}
		return resultArray;
	}

	/**
	 * Arrays and JSON text are unwrapped first, and non-JSON strings and other types come back
	 * unchanged. For a JSONObject, each path in "encrypted" is walked one dot-separated part at a
	 * time, and a String found at the final part is decrypted in place. Paths also listed in
	 * "serialized" are parsed back into a JSONObject or JSONArray. A null path entry makes the
	 * whole result null.
	 */
	public static Object decryptJSON(Object decryptedJsonObject, String secret ) {

		final Object originalObject = decryptedJsonObject;

		if (decryptedJsonObject==null)
			return null;

		// With no secret nothing can be decrypted, so the input passes through untouched.
		if (secret==null)
			return decryptedJsonObject;

		if ( 	decryptedJsonObject instanceof JSONArray) {
			return decryptJSON((JSONArray) decryptedJsonObject, secret);
		}

		if ( 	decryptedJsonObject instanceof String) {

			String message = (String)decryptedJsonObject;
			if (isJSON(message)) {
				JSONArray arr = jsonArrayFromString(message);
				if (arr != null) {
					return decryptJSON(arr, secret);
				}

				// JSON text that is not an array is parsed as an object; if that fails, the
				// original string is returned further down.
				decryptedJsonObject = jsonObjectFromString(message);
			}
		}

		if ( 	decryptedJsonObject == null ||
				!(decryptedJsonObject instanceof JSONObject) ) {
			return originalObject;
		}

		JSONObject decryptedJson = (JSONObject)decryptedJsonObject;

		JSONArray encryptedList = getJSONArray(decryptedJson, "encrypted");
		JSONArray serializedList = getJSONArray(decryptedJson, "serialized");

		// An object without an "encrypted" list was not produced by encryptJSON, so it is returned
		// as is.
		if (encryptedList==null) {
			return originalObject;
		}


		for (int i = 0; i < encryptedList.length(); i++) {

			String encryptedPath  = (String) getObjectFromJSONArray(encryptedList, i);

			if (encryptedPath == null) {
				return null;
			}

			String[] pathComponents = encryptedPath.split("\\.");

			int currentItem = 0;

			JSONObject nextJsonObject = decryptedJson;
			String nextPath = null;
			Object nextParam = null;

			// Example for "meta.key": the first step finds the meta object and makes it the
			// current object, and the second step takes meta's "key" value. A non-object value
			// found before the final part is discarded, so only a value at the last part is
			// decrypted.
			while (currentItem < pathComponents.length) {
				nextPath = pathComponents[currentItem];
				nextParam = getObjectFromJSON(nextJsonObject, nextPath);
				if (nextParam instanceof JSONObject) {
					nextJsonObject = (JSONObject) nextParam;
					nextParam = null;
				}

				if (nextParam != null && currentItem < pathComponents.length - 1) {
					nextParam = null;
				}
				currentItem++;
			}

			if ( 	nextParam != null &&
					nextParam instanceof String &&
					nextJsonObject != null &&
					nextPath != null) {
				String decryptedParam = ((String) nextParam);
				decryptedParam = JalverexUtils.decryptString(decryptedParam, secret);
				Object replacementObject = decryptedParam;

				// The serialized list is matched ignoring case. The parsed replacement is used
				// only if the decrypted text really parses as an object or array; otherwise the
				// string is kept.
				if (serializedList != null) {
					for (int k = 0; k < serializedList.length(); k++) {
						String serialized = (String) getObjectFromJSONArray(serializedList, k);
						if (encryptedPath.equalsIgnoreCase(serialized)) {
							if (JalverexUtils.isJSONObject(decryptedParam)) {
								replacementObject = JalverexUtils.jsonObjectFromString(decryptedParam);
							} else if (JalverexUtils.isJSONArray(decryptedParam)) {
								replacementObject = JalverexUtils.jsonArrayFromString(decryptedParam);
							}
							break;
						}
					}
				}

				JalverexUtils.putObjectToJSON(nextJsonObject, nextPath, replacementObject);
			}
		}
		// Putting null removes the bookkeeping keys, so the decrypted object has the same shape
		// the sender started with.
		JalverexUtils.putObjectToJSON(decryptedJson, "encrypted", null);
		JalverexUtils.putObjectToJSON(decryptedJson, "serialized", null);

		return decryptedJson;
	}

	/**
	 * The prefix check avoids a parse attempt for text that cannot be an array. decryptParam must
	 * be non-null.
	 */
	private static boolean isJSONArray(String decryptedParam) {
		boolean result = false;
		if (decryptedParam.startsWith("["))
			result = JalverexUtils.jsonArrayFromString(decryptedParam) != null;
		return result;
	}

	private static boolean isJSONObject(String decryptedParam) {
		boolean result = false;
		if (decryptedParam.startsWith("{"))
			result = JalverexUtils.jsonObjectFromString(decryptedParam) != null;
		return result;
	}


	/**
	 * Null gives false; otherwise the text must start with "{" or "[" and actually parse.
	 */
	private static boolean isJSON(String message) {
		boolean result = false;

		if ( message != null ) {
			result =  	isJSONObject(message) ||
				isJSONArray(message);
		}
		return result;
	}

	/**
	 * Returns null instead of throwing for text that is not a JSON object.
	 */
	public static JSONObject jsonObjectFromString(String message) {
		JSONObject json = null;
		try {
			json = new JSONObject(message);
		} catch (JSONException e) {
		}
		return json;
	}

	/**
	 * Returns null instead of throwing for text that is not a JSON array.
	 */
	public static JSONArray jsonArrayFromString(String message) {
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(message);
		} catch (JSONException e) {
		}
		return jsonArray;
	}

	/**
	 * Encrypts each element into a new array. Elements that come back null are left out, which
	 * includes JSON nulls and strings that are not JSON. needToBeString returns the array as JSON
	 * text, for callers that passed text in.
	 */
	public static Object encryptJSONArray(JSONArray arr, String secret, boolean needToBeString ) {

		if (arr==null)
			return null;

		JSONArray newJSONArray = new JSONArray();
		Object newElement;
		for (int i=0; i<arr.length(); i++) {
			newElement = getObjectFromJSONArray(arr, i);
			newElement = encryptJSON(newElement, secret);
			if (newElement != null) {
				newJSONArray.put(newElement);
			}
		}
		if (needToBeString) {
			return newJSONArray.toString();
		}
		else {
			return newJSONArray;
		}
	}

	/**
	 * A String input is parsed as an object, then as an array, and the output goes back to text;
	 * text that parses as neither yields null. Objects without a "type", or with a type not in
	 * getEncryptionProperties, come back unchanged. The object is changed in place. Example: type
	 * "chat" with body "hi" and payload {"a":1} becomes type "text", both fields are encrypted,
	 * "encrypted" is ["body","payload"], and "serialized" is ["payload"].
	 */
	public static Object encryptJSON(Object encryptedJson, String secret) {

		boolean needToBeString = false;
		if (encryptedJson instanceof String) {
			Object json = jsonObjectFromString((String)encryptedJson);
			if (json==null) {
				json = jsonArrayFromString((String) encryptedJson);
			}
			encryptedJson = json;
			needToBeString = true;
		}

		if ( 	encryptedJson instanceof JSONArray ) {
			return encryptJSONArray((JSONArray)encryptedJson, secret, needToBeString);
		}

		if ( 	!(encryptedJson instanceof JSONObject) ) {
			return encryptedJson;
		}

		String type = getJSONString( (JSONObject)encryptedJson, "type" );
		if ( type == null) {
			return ( needToBeString ? encryptedJson.toString() : encryptedJson );
		}

		// "chat" is stored and handled as "text", so the receiver sees "text" and uses the text
		// property list.
		if (type.equalsIgnoreCase("chat")) {
			type = "text";
			putJSONString((JSONObject)encryptedJson,"type", "text");
		}

		List<String> properties = getEncryptionProperties().get(type);
		boolean needSerialization;

		if (properties!=null) {
			JSONArray encryptedList = new JSONArray();
			JSONArray serializedList = new JSONArray();
			for (String propertyPath : properties) {
				String encryptedParam = null;
				String[] pathComponents = propertyPath.split("\\.");
				int currentItem = 0;
				Object nextObject = encryptedJson;
				Object nextParam = null;
				// Each step reads the next part from the current object. Only at the final part,
				// and only for a non-null value, is the value turned into text, encrypted and
				// written back under the same key. Paths that are absent are skipped and never
				// listed.
				while ( currentItem < pathComponents.length) {
					String nextPath = pathComponents[currentItem];
					if (nextObject instanceof JSONObject) {
						nextParam = getObjectFromJSON((JSONObject) nextObject, nextPath);
					} else {
						nextParam = nextObject;
					}
					if (nextParam != null &&  currentItem == pathComponents.length - 1 ) {
						// Non-string values such as objects, arrays or numbers are encrypted as
						// their toString text. They are listed as serialized so decryptJSON can
						// parse objects and arrays back.
						needSerialization = !(nextParam instanceof String);
						encryptedParam = nextParam.toString();
						if (needSerialization) {
							serializedList.put(propertyPath);
						}
						encryptedParam = encryptMessage(encryptedParam, secret );
						putJSONString((JSONObject) nextObject, nextPath, encryptedParam);
						// Reusing encryptedParam to hold the path marks this property as done, so
						// it is added to the "encrypted" list below.
						encryptedParam = propertyPath;
					}
					currentItem++;
					nextObject = nextParam;
				}
				if (encryptedParam != null) {
					encryptedList.put(encryptedParam);
				}
			}
			// The lists are added only when non-empty, so an object with none of its type's fields
			// gets no bookkeeping keys.
			if ( encryptedList.length() > 0) {
				putJSONArray ((JSONObject)encryptedJson,"encrypted", encryptedList);
			}
			if (serializedList.length() > 0) {
				putJSONArray ((JSONObject)encryptedJson,"serialized", serializedList);
			}
		}
		else {
			return needToBeString ? encryptedJson.toString() : encryptedJson;
		}

		return needToBeString ? encryptedJson.toString() : encryptedJson;
	}


	/**
	 * Maps each message type to the dotted field paths that get encrypted. A new map is built on
	 * every call.
	 */
	private static HashMap<String, List<String>> getEncryptionProperties() {
		HashMap<String, List<String>> properties = new HashMap<String, List<String>>();
		properties.put("text", Arrays.asList("body", "payload", "quick_replies", "template"));
		properties.put("postback", Arrays.asList("body", "payload"));
		properties.put("link", Collections.singletonList("url"));
		properties.put("attachment", Arrays.asList("meta.originalUrl", "meta.originalName", "meta.mimetype", "meta.desc", "meta.key"));
		return properties;
	}



	/**
	 * Turns each pair of hex characters into one byte: "0aff" gives the bytes 0x0a and 0xff. An
	 * odd length makes the last substring run past the end and throw, and non-hex characters throw
	 * NumberFormatException.
	 */
	private static byte[] hexToData(String hexValue) {
		byte[] data = null;
		if (hexValue!=null) {
			final ByteBuffer buffer = ByteBuffer.allocate(hexValue.length() / 2);
			for (int i = 0; i < hexValue.length(); i += 2) {
				String bs = hexValue.substring(i, i + 2);
				byte b = (byte) Integer.parseInt(bs, 16);
				buffer.put(b);
			}
			data = buffer.array();
		}
		return data;
	}


	/**
	 * The first 32 hex characters give the 16-byte IV that AES/CBC requires; the secret must have
	 * at least 32 characters or substring throws.
	 */
	public static IvParameterSpec getIV(String keyStr){
		String hexIV = keyStr.substring(0, 32);
		return new IvParameterSpec(hexToData(hexIV));
	}

	/**
	 * Everything after the first 32 hex characters becomes the AES key, so 32, 48 or 64 more
	 * characters give a 16, 24 or 32 byte key. For example, a 96-character secret yields a 32-byte
	 * key.
	 */
	public static SecretKeySpec getKey(String keyStr){
		String hexKey = keyStr.substring(32);
		return new SecretKeySpec(hexToData(hexKey), "AES");
	}


	/**
	 * Missing keys give null, and any value whose text is "null" also gives null. getString
	 * converts non-string values such as numbers to text.
	 */
	public static  String getJSONString(JSONObject jsonObject, String key) {
		String result = null;
		try {
			result = jsonObject.getString(key);
			if (result != null && (result.equals("null") || result == JSONObject.NULL)) {
				result = null;
			}
		} catch (JSONException e) {}
		return result;
	}

	/**
	 * These getters return false, 0 or null when the key is missing or its value cannot be
	 * converted, so a real 0 cannot be told apart from an absent value.
	 */
	public static  boolean getJSONBoolean(JSONObject jsonObject, String key) {
		boolean result = false;
		try {
			result = jsonObject.getBoolean(key);
		} catch (Exception e) {}
		return result;
	}

	public static  int getJSONInt(JSONObject jsonObject, String key) {
		int result = 0;
		try {
			result = jsonObject.getInt(key);
		} catch (Exception e) {}
		return result;
	}

	public static  long getJSONLong(JSONObject jsonObject, String key) {
		long result = 0;
		try {
			result = jsonObject.getLong(key);
		} catch (Exception e) {}
		return result;
	}

	public static  double getJSONDouble(JSONObject jsonObject, String key) {
		double result = 0;
		try {
			result = jsonObject.getDouble(key);
		} catch (Exception e) {}
		return result;
	}

	public static  JSONObject getJSONObject(JSONObject jsonObject, String key) {
		JSONObject result = null;
		try {
			result = jsonObject.getJSONObject(key);
		} catch (Exception e) {}
		return result;
	}

	/**
	 * Unlike getObjectFromJSONArray, a stored JSON null comes back as JSONObject.NULL, not null.
	 */
	public static Object getObjectFromJSON(JSONObject jsonObject, String key) {
		Object result = null;
		try {
			result = jsonObject.get(key);
		} catch (Exception e) {}
		return result;
	}

	public static  JSONArray getJSONArray(JSONObject jsonObject, String key) {
		JSONArray result = null;
		try {
			result = jsonObject.getJSONArray(key);
		} catch (Exception e) {}
		return result;
	}


	/**
	 * Converts JSONObject.NULL to null, and gives null for an index out of range.
	 */
	public static Object getObjectFromJSONArray(JSONArray jsonArray, int index) {
		Object result = null;
		try {
			result = jsonArray.get(index);
			if (result == JSONObject.NULL) {
				result = null;
			}
		} catch (Exception e) {}

		return result;
	}

	/**
	 * These setters swallow the JSONException that put can throw, for example for a null key or a
	 * non-finite double.
	 */
	public static void putJSONString(JSONObject jsonObject, String key, String value) {
		try {
			jsonObject.put(key, value);
		} catch (Exception e) {}
	}

	public static void putJSONBoolean(JSONObject jsonObject, String key, boolean value) {
		try {
			jsonObject.put(key, value);
		} catch (Exception e) {}
	}

	public static void putJSONInt(JSONObject jsonObject, String key, int value) {
		try {
			jsonObject.put(key, value);
		} catch (Exception e) {}
	}

	public static void putJSONLong(JSONObject jsonObject, String key, long value) {
		try {
			jsonObject.put(key, value);
		} catch (Exception e) {}
	}

	public static void putObjectToJSON(JSONObject jsonObject, String key, Object value) {
		try {
			jsonObject.put(key, value);
		} catch (Exception e) {}
	}

	public static void putJSONDouble(JSONObject jsonObject, String key, double value) {
		try {
			jsonObject.put(key, value);
		} catch (Exception e) {}
	}

	public static void putJSONObject(JSONObject jsonObject, String key, JSONObject value) {
		try {
			jsonObject.put(key, value);
		} catch (Exception e) {}
	}

	public static void putJSONArray(JSONObject jsonObject, String key, JSONArray value) {
		try {
			jsonObject.put(key, value);
		} catch (Exception e) {}
	}

	public static void putObjectToJSONArray(JSONArray jsonArray, Object value, int index) {
		try {
			jsonArray.put(index, value);
		} catch (Exception e) {}
	}

	/**
	 * Appends at the end; unlike the indexed overload, nothing here is caught.
	 */
	public static void putObjectToJSONArray(JSONArray jsonArray, Object value) {
		jsonArray.put(value);
	}

	/**
	 * accumulate stores a single value under a new key, and turns the entry into an array once a
	 * second value is added under the same key.
	 */
	public static void accumulateInJSON(JSONObject jsonObject, String key, Object value) {
		try {
			jsonObject.accumulate(key, value);
		} catch (Exception e) {}
	}

	/**
	 * Needs milliseconds and a numeric offset, for example "...T10:15:30.000+0100". A trailing Z
	 * has every Z replaced by +0000 so the pattern's Z letter can parse it. A parse failure prints
	 * a stack trace and returns null; a null input throws. A new formatter is made each call
	 * because SimpleDateFormat is not thread-safe.
	 */
	public static Date parseISO8601String(String s) {
		SimpleDateFormat dateFormat;

		if (s.endsWith("Z")){
			s = s.replace("Z", "+0000");
		}

		dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);

		try {
			return dateFormat.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}


	/**
	 * Measures the view with no size limits, lays it out at that size and draws it into a new
	 * ARGB_8888 bitmap. Any failure, such as a zero measured size, yields null.
	 */
	public static Bitmap viewToImage (View view)
	{
		Bitmap b = null;
		try {
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
		}catch (Exception ignored){

		}

		return b;

	}

	/**
	 * Rotates around the origin with filtering; Bitmap.createBitmap grows the output to hold the
	 * rotated bounds, so a 90° turn swaps width and height. A null source or a failure gives null.
	 */
	public static Bitmap rotateBitmap(Bitmap source, float degree) {
		Bitmap result = null;
		if (source!=null) {
			try {
				Matrix matrix = new Matrix();
				matrix.postRotate(degree);
				result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
			}catch (Exception ignored){}
		}
		return result;
	}


	public static void setBackgroundToView(View view, Drawable drawable){

		if (view==null)
			return;

		// setBackground exists from API 16; older levels use setBackgroundDrawable.
		if (JalverexUtils.getAndroidVersion() >= Build.VERSION_CODES.JELLY_BEAN)
			view.setBackground(drawable);
		else
			view.setBackgroundDrawable(drawable);

	}

	public static AssetManager getAssetManager() {

		if (JalverexCore.getContext()!=null)
			return JalverexCore.getContext().getAssets();

		return null;
	}

	/**
	 * Any colour text that Color.parseColor rejects, including null, becomes opaque white.
	 */
	public static int parseColorString(String colorString) {

		int color;
		try {
			color = Color.parseColor(colorString);
		} catch(Exception ex) {
			color = Color.WHITE;
		}

		return color;
	}

	/**
	 * Halves each channel and rounds up while keeping alpha: 255 becomes 128 and 1 becomes 1.
	 */
	public static int getDarkerColor(int color) {
		int red = (int)Math.ceil(Color.red(color) * 0.5F);
		int green = (int)Math.ceil(Color.green(color) * 0.5F);
		int blue = (int)Math.ceil(Color.blue(color) * 0.5F);
		return Color.argb(Color.alpha(color), Math.max(0, red), Math.max(0, green), Math.max(0, blue));
	}

	/**
	 * Adds half of 255 to each channel, rounds up and caps at 255: 100 becomes 228 and 200 becomes
	 * 255.
	 */
	public static int getLighterColor(int color) {
		int red = (int)Math.ceil(Color.red(color) + 255 * 0.5F);
		int green = (int)Math.ceil(Color.green(color) + 255 * 0.5F);
		int blue = (int)Math.ceil(Color.blue(color) + 255 * 0.5F);
		return Color.argb(Color.alpha(color), Math.min(255, red), Math.min(255, green), Math.min(255, blue));
	}

	/**
	 * Only the platform action bar from getActionBar is counted; a hidden bar or no activity gives
	 * 0.
	 */
	public static int getActionBarHeight() {
		Activity activity = JalverexCore.manager().getCurrentActivity();

		if ( activity != null &&
				activity.getActionBar() != null &&
				activity.getActionBar().isShowing()) {
			return activity.getActionBar().getHeight();
		}

		return 0;
	}

	/**
	 * Reads the platform "status_bar_height" dimension; 0 when it cannot be found or there is no
	 * context.
	 */
	public static int getStatusBarHeight() {

		Context context = JalverexCore.getContext();
		if (context!=null) {
			Resources resources = context.getResources();
			if (resources!=null) {
				int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
				if (resourceId > 0) {
					return resources.getDimensionPixelSize(resourceId);
				}
			}
		}
		return 0;
	}

	public static int getTopBarsHeight() {
		return getStatusBarHeight() + getActionBarHeight();
	}


	/**
	 * Target height is the fixed layout height when one is set (0 or more), else the measured
	 * height, because MATCH_PARENT and WRAP_CONTENT are negative constants.
	 */
	public static void expand(final ViewGroup v, final int duration) {

		if (v==null)
			return;

		v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		final int targetHeight = v.getLayoutParams().height >= 0 ? v.getLayoutParams().height : v.getMeasuredHeight();

		expand(v, duration, targetHeight);

	}

	/**
	 * Computes the target height from the first view only; the second view is then animated to the
	 * same height.
	 */
	public static void expandBoth(final ViewGroup v, final ViewGroup secondView, final int duration) {
		if (v==null || secondView==null)
			return;

		v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		final int targetHeight = v.getLayoutParams().height >= 0 ? v.getLayoutParams().height : v.getMeasuredHeight();

		expandBoth(v, secondView, duration, targetHeight);
	}

	/**
	 * Collapses the view to height 0 and makes it visible, then animates the layout height up to
	 * the target with deceleration. Each frame requests layout on the view and its parent so
	 * surrounding views follow.
	 */
	public static void expand(final ViewGroup v, final int duration, final int height) {

		if (v==null)
			return;

		v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		v.getLayoutParams().height = 0;
		v.setVisibility(View.VISIBLE);

		ValueAnimator mAnimator = ValueAnimator.ofInt(0, height);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator2) {
				v.getLayoutParams().height = (Integer) animator2.getAnimatedValue();
				v.requestLayout();

				if (v.getParent()!=null)
					v.getParent().requestLayout();

			}
		});

		mAnimator.setInterpolator(new DecelerateInterpolator());

		mAnimator.setDuration(duration);
		mAnimator.start();
	}

	/**
	 * Starts _slideDown on the main thread after a 100 ms delay.
	 */
	public static void slideDown(final ViewGroup v, final int duration, final int y, final Runnable runnable) {
		dispatch_on_main_thread_delayed(new Runnable() {
			@Override
			public void run() {
				_slideDown(v, duration, y, runnable);
			}
		}, 100);
	}


	/**
	 * Starts at y minus the layout-params height and moves to y. Example: y 200 and height 150
	 * start at 50. The callback runs on every frame, not once at the end.
	 */
	public static void _slideDown(final ViewGroup v, final int duration, final int y, final Runnable updateSomething) {
		if (v==null)
			return;

		v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		float invalidY = (float)y - v.getLayoutParams().height;

		v.setY(invalidY);

		v.setVisibility(View.VISIBLE);

		ValueAnimator mAnimator = ValueAnimator.ofInt((int)invalidY, y);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator2) {
				v.setY((Integer) animator2.getAnimatedValue());

				if (updateSomething!=null) {
					updateSomething.run();
				}
			}
		});

		mAnimator.setInterpolator(new DecelerateInterpolator());

		mAnimator.setDuration(duration);
		mAnimator.start();
	}

	/**
	 * Starts _slideUp on the main thread after a 100 ms delay.
	 */
	public static void slideUp(final ViewGroup v, final int duration, final int y, final ValueAnimator.AnimatorUpdateListener updateSomethingDuring, final Runnable updateSomething) {
		dispatch_on_main_thread_delayed(new Runnable() {
			@Override
			public void run() {
				_slideUp(v, duration, y, updateSomethingDuring, updateSomething);
			}
		}, 100);
	}


	/**
	 * Moves from y up to y minus the layout-params height while fading out, then hides the view.
	 * updateSomethingDuring is called on each frame, and updateSomething runs once when the
	 * animation ends.
	 */
	public static void _slideUp(final ViewGroup v, final int duration, final int y, final ValueAnimator.AnimatorUpdateListener updateSomethingDuring, final Runnable updateSomething) {
		if (v==null)
			return;

		v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int invalidY = y - v.getLayoutParams().height;

		v.setVisibility(View.VISIBLE);

		ValueAnimator mAnimator = ValueAnimator.ofInt(y, invalidY);

		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator2) {

				Integer animatorValue = (Integer) animator2.getAnimatedValue();

				v.setY(animatorValue);
				// Alpha is 1 minus the target over the current position. Example: y 300 and height
				// 100 give a target of 200, so alpha starts at 1 - 200/300, about 0.33, and
				// reaches 0 at 200.
				v.setAlpha(1 - invalidY/(float)animatorValue);

				// On the last frame the view is set to GONE and its alpha reset to 1, so it is
				// fully opaque the next time it is shown.
				if (((Integer) animator2.getAnimatedValue()).intValue() == invalidY) {
					v.setVisibility(View.GONE);
					v.setAlpha(1.0f);
				}
				if (updateSomethingDuring != null) {
					updateSomethingDuring.onAnimationUpdate(animator2);
				}
			}
		});

		mAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (updateSomething!=null) {
					updateSomething.run();
				}
			}
		});

		mAnimator.setInterpolator(new DecelerateInterpolator());

		mAnimator.setDuration(duration);
		mAnimator.start();
	}
	/**
	 * Only the first view is reset to height 0 before starting. After that, both views get the
	 * same animated height on every frame, from 0 up to targetHeight.
	 */
	public static void expandBoth(final ViewGroup v, final ViewGroup secondView, final int duration, final int targetHeight) {
		if (v == null || secondView == null) {
			return;
		}

		v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		secondView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


		v.getLayoutParams().height = 0;

		v.setVisibility(View.VISIBLE);
		secondView.setVisibility(View.VISIBLE);

		ValueAnimator mAnimator = ValueAnimator.ofInt(0, targetHeight);

		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {

				Integer height = (Integer) animator.getAnimatedValue();

				v.getLayoutParams().height = height;
				secondView.getLayoutParams().height = height;

				v.requestLayout();
				secondView.requestLayout();
			}
		});

		mAnimator.setInterpolator(new DecelerateInterpolator());
		mAnimator.setDuration(duration);
		mAnimator.start();
	}

	/**
	 * Animates from the view's current drawn height to targetHeight, with no change to visibility.
	 */
	public static void collapse(final ViewGroup v, final int duration, int targetHeight) {
		if (v==null)
			return;


		ValueAnimator mAnimator = ValueAnimator.ofInt(v.getHeight(), targetHeight);
		mAnimator.setInterpolator(new DecelerateInterpolator());
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator2) {
				v.getLayoutParams().height = (Integer) animator2.getAnimatedValue();

				v.requestLayout();

			}
		});

		mAnimator.setInterpolator(new DecelerateInterpolator());
		mAnimator.setDuration(duration);
		mAnimator.start();
	}

	/**
	 * mutate gives this drawable its own state, so the colour filter does not change other
	 * drawables from the same resource. SRC_IN keeps the image's shape and alpha but paints every
	 * visible pixel in the given colour.
	 */
	public static Drawable maskResourceWithColor(int resourceId, int color) {
		Context context = JalverexCore.getContext();
		if (context==null)
			return null;

		Resources resources = context.getResources();

		Drawable d = getDrawable(resources, resourceId);
		if (d != null) {
			d = d.mutate();
			d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
		}

		return d;
	}




	/**
	 * Picks white text on dark backgrounds and black otherwise, using isDarkColor.
	 */
	public static int foregroundColorForBackground(int bgColor){

		if (isDarkColor(bgColor)){
			return Color.WHITE;
		}else{
			return Color.BLACK;
		}

	}

	/**
	 * Darkness is 1 minus weighted brightness over 255, and 0.5 or more counts as dark. Example:
	 * pure blue gives 1 - 0.114 = 0.886, so dark. Yellow gives about 0.12, so not dark. Grey 128
	 * gives about 0.503, so just dark.
	 */
	public static boolean isDarkColor(int color) {
		double darkness = 1-(0.29*Color.red(color) + 0.587*Color.green(color) + 0.114*Color.blue(color))/255;
		if(darkness<0.5){
			return false;
		}else{
			return true;
		}
	}


	/**
	 * Matches the name against six known config names, ignoring case, and opens the matching raw
	 * resource. An unknown name or missing resources gives null, and the stream is returned open.
	 */
	public static InputStream getSmackConfigWithName(String name)
	{
		InputStream stream = null;

		Resources res = getResources();

		if (res!=null) {
			if ("smack.config".equalsIgnoreCase(name))
				stream  = res.openRawResource(R.raw.smack_smack_config_xml);
			if ("extensions.providers".equalsIgnoreCase(name))
				stream  = res.openRawResource(R.raw.smack_extensions_prov);
			if ("extensions.xml".equalsIgnoreCase(name))
				stream  = res.openRawResource(R.raw.smack_extensions_xml);
			if ("smackim.providers".equalsIgnoreCase(name))
				stream  = res.openRawResource(R.raw.smack_smackim_prov);
			if ("smackim.xml".equalsIgnoreCase(name))
				stream  = res.openRawResource(R.raw.smack_smackim_xml);
			if ("smacktcp.providers".equalsIgnoreCase(name))
				stream  = res.openRawResource(R.raw.smack_smacktcp_prov);
		}

		return stream;
	}

	/**
	 * Both bounds are inclusive: between(5, 5, 10) and between(10, 5, 10) are both true.
	 */
	public static boolean between(int value, int start, int end) {
		return value >= start && value <= end;
	}
}
