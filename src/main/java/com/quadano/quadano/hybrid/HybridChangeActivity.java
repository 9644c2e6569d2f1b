/*
 * Lets the user edit the URL a web page will be opened with, prefilled from the launching intent's
 * "url_to_show" extra, and then starts HybridActivity with the edited value. An empty field falls
 * back to that original URL. The "title_web_view" extra is passed on only when it was non-empty.
 * Submission goes through change, which also runs on the keyboard's done, send, next or go
 * actions.
 */
package com.quadano.quadano.hybrid;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import core.AppLogger;

import it.eldato.app.R;

public class HybridChangeActivity extends AppCompatActivity
{

	private String defaultUrl;
	private String titleText;

	EditText urlEditText;

	public void change(View view)
	{
		String url = urlEditText.getText().toString();
		if (TextUtils.isEmpty(url))
		{
			url = defaultUrl;
		}
		Intent i = new Intent(this, HybridActivity.class);
		i.putExtra("url_to_show", url);
		if (!TextUtils.isEmpty(titleText))
		{
			i.putExtra("title_web_view", titleText);
		}
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hybrid_change);

		urlEditText = (EditText)findViewById(R.id.changeEdit);
		defaultUrl = getIntent().getStringExtra("url_to_show");
		titleText = getIntent().getStringExtra("title_web_view");

		urlEditText.setText(defaultUrl);

		urlEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
			{
				AppLogger.debug("------------- " + i);
				if (i == EditorInfo.IME_ACTION_DONE ||
						i == EditorInfo.IME_ACTION_SEND ||
						i == EditorInfo.IME_ACTION_NEXT ||
						i == EditorInfo.IME_ACTION_GO)

				{
					// The view argument is never read by change, so null is enough here.
					change(null);
				}
				// Returning false leaves the action unconsumed, so the editor's default handling
				// still runs after change has started the next activity.
				return false;
			}
		});
	}
}
