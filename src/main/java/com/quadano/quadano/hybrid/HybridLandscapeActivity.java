package com.quadano.quadano.hybrid;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class HybridLandscapeActivity extends HybridActivity
{

	/**
	 * requestWindowFeature only works before any content is set, so this must stay in the hook
	 * that runs before the web view.
	 */
	@Override
	protected void initBeforeWebView()
	{

		// hide status bar

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Set the content to appear under the system bars so that the
		// content doesn't resize when the system bars hide and show.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					// Hide navigation bar
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN);

	}

	/**
	 * The HybridActivity toolbar is hidden too, so no chrome stays on screen.
	 */
	@Override
	protected boolean shouldHideToolbar()
	{
		return true;
	}
}
