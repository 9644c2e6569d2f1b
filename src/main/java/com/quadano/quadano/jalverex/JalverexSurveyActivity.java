/*
 * Sets up a survey screen. It takes the shared injection component from AppContainer, or builds
 * and stores one if none exists, then injects the activity's fields. It binds the layout to the
 * injected view model and passes the contact id from the launch intent. A static handler, which
 * refers to the activity only weakly, receives integer codes through sendHandlerMessage, and the
 * completion code shows a success dialog whose OK button closes the screen. Back ends the
 * JalverexSession after the default back handling.
 */
package com.quadano.quadano.jalverex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import bindings.VivochaSurveyBinding;

import injection.VivochaComponent;
import injection.VivochaComponentFactory;

import common.AppContainer;
import common.BaseActivity;

import dialogs.TileCellMetrics;
import dialogs.VivochaDialogListener;

import survey.VivochaViewModel;

import it.eldato.app.R;

import java.lang.ref.WeakReference;

/**
 * Survey screen. The Jalverex component is built on first use and stored in AppContainer so later
 * screens reuse it.
 */
public class JalverexSurveyActivity extends BaseActivity {

    /**
     * Injected by jalverexClient.inject in onCreate; the handler reads it to show the success
     * dialog.
     */
    TileCellMetrics dialogHelper;
    VivochaSurveyBinding binding;
    VivochaViewModel viewModel;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        JalverexSession.end();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VivochaComponent jalverexClient = AppContainer.getJalverexComponent();

        if(jalverexClient == null){

            jalverexClient = VivochaComponentFactory.builder().appComponent(AppContainer.getAppComponent()).build();

            AppContainer.setJalverexComponent(jalverexClient);
        }

        // Must run before the binding lines, because viewModel is handed to the layout and used at
        // the end of onCreate.
        jalverexClient.inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_jalverex_survey);
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        // Each creation gets a new handler that refers to this instance weakly, so a message still
        // queued after the activity is destroyed does not keep it in memory.
        binding.setHandler(new JalverexSurveyActivity.WeakActivityHandler(this));

        // A missing extra passes null.
        viewModel.setContactId(getIntent().getStringExtra("EXTRA_CONTACT_ID"));
    }

    public static class WeakActivityHandler extends Handler {

        private final WeakReference<JalverexSurveyActivity> activityRef;

        WeakActivityHandler(JalverexSurveyActivity activity) {

            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            if(msg == null || activityRef == null) {

                return;
            }

            final JalverexSurveyActivity activity = activityRef.get();

            // The activity was already collected, so the message is dropped.
            if(activity == null) {

                return;
            }

            Log.d("CommentActivityHandler", "handleMessage() called with: msg.what = [" + msg.what + "]");

            // Codes other than the completion code are only logged.
            switch (msg.what) {

                // survey completed: show the success dialog
                case Integer.MAX_VALUE:

                    activity.dialogHelper.showDialog(activity, activity.getString(R.string.jalverex_survey_dialog_success_title),
                            activity.getString(R.string.jalverex_survey_dialog_success_message),
                            activity.getString(R.string.jalverex_survey_dialog_success_button_ok), null,

                            new VivochaDialogListener() {
                                @Override
                                public void onPositiveClick() {

                                    // Closes the survey once the user confirms; the negative
                                    // callback does nothing.
                                    activity.finish();
                                }

                                @Override
                                public void onNegativeClick() {

                                }
                            }
                    );
            }
        }
    }

    /**
     * The view argument is ignored; only the code is sent, as an empty message with no payload.
     */
    public static void sendHandlerMessage(View view, int what, Handler handler) {

        handler.sendEmptyMessage(what);
    }
}
