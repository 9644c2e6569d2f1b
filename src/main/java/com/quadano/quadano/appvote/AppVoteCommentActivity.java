/*
 * Shows the AppVote comment screen and handles the result of sending the vote. onCreate injects
 * the dialog manager and view model, then binds the layout to the view model, to this activity as
 * listener and to a CommentHandler. The static helpers apply a hint, an editor action listener or
 * a touch listener to a view. sendLoginFlowResult passes a result code to a handler, and
 * CommentHandler turns that code into a failure or success dialog. Both dialogs can end the flow
 * and finish the activity. The keyboard is hidden when the IME Done action fires or when a bound
 * view is touched.
 */
package com.quadano.quadano.appvote;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.quadano.quadano.common.ItalicTypefaceSpan;

import binding.AppVoteCommentBinding;

import core.AppContainer;
import core.AppLogger;
import core.BaseActivity;

import dialog.TileCellMetrics;
import dialog.VivochaDialogListener;

import it.eldato.app.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import listeners.CommentInputListeners;

import di.ScreenComponent;
import di.ScreenComponentBuilder;

import viewmodel.AppVoteViewModel;

/**
 * Classe che mostra la schermata di invio del voto con commento dell’AppVote.
 */
public class AppVoteCommentActivity extends BaseActivity implements CommentInputListeners {

    /**
     * Used by CommentHandler to show the result dialogs. It is null until screenComponent.inject
     * runs in onCreate.
     */
    @Inject TileCellMetrics dialogManager;
    @Inject
    AppVoteViewModel viewModel;
    AppVoteCommentBinding binding;

    /**
     * Funzione che permette di rispondere all’evento della pressione dell’hardware BACK.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back press is tracked after the default handling has run.
        flowTracker.trackBack();
    }

    /**
     * Funzione che permette di definire il layout della schemata e di ottenere il riferimento all’oggetto
     * AppVoteViewModel per fornire alla view i dati necessari.
     * @param savedInstanceState dati di ripristino
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenComponent screenComponent = AppContainer.getScreenComponent();
        // An existing screen component is reused. Otherwise one is built from the app container
        // and stored, so later screens get the same one.
        if (screenComponent == null) {
            screenComponent = ScreenComponentBuilder.builder().appContainer(AppContainer.getInstance()).build();
            AppContainer.setScreenComponent(screenComponent);
        }
        // Injection must come before binding.setViewModel, otherwise the binding would receive a
        // null view model.
        screenComponent.inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_vote_comment);
        binding.setViewModel(viewModel);
        binding.setListener(this);
        binding.setTouchListener(this);
        // The handler holds this activity only weakly, so messages that arrive after it is gone do
        // nothing.
        binding.setCommentHandler(new CommentHandler(this));
    }

    /**
     * Funzione che nasconde la tastiera e rimuove il focus
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is nothing to hide, so onFocusCleared is not called either.
        if (view != null) {

            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            view.clearFocus();
            // Called only after focus has actually been cleared from a view.
            onFocusCleared();
        }
    }

    public static void sendLoginFlowResult(View view, int loginFlowResult, Handler handler) {
        AppLogger.debug("launchHome() called with: loginFlowResult = [" + loginFlowResult + "], handler = [" + handler + "]");
        // The result code becomes msg.what. For example, passing -10 makes CommentHandler show the
        // failure dialog, and passing Integer.MAX_VALUE makes it show the success dialog.
        handler.sendEmptyMessage(loginFlowResult);
    }

    public static void setItalicHint(EditText editText, String hintTx) {
        SpannableString ss = new SpannableString(hintTx);
        // The span covers the whole hint, from 0 to its length. For a six-character hint it covers
        // 0 to 6. INCLUSIVE_EXCLUSIVE means text inserted at the start would also be italic.
        ss.setSpan(new ItalicTypefaceSpan(), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        editText.setHint(ss);
    }

    public static void setEditorActionListener(TextView editText, TextView.OnEditorActionListener listener) {
        // A null view or listener leaves the view unchanged rather than clearing an existing
        // listener.
        if (editText != null && listener != null) {
            editText.setOnEditorActionListener(listener);
        }
    }

    public static void setTouchListener(View view, View.OnTouchListener listener) {
        if(view != null && listener != null) {
            view.setOnTouchListener(listener);
        }
    }

    @Override
    public TextView.OnEditorActionListener getOnEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;
                // Only the Done action is consumed. Other actions return false, so the default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dismissKeyboard(AppVoteCommentActivity.this);
                    handled = true;
                }
                return handled;
            }
        };
    }

    @Override
    public View.OnTouchListener getOnTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismissKeyboard(AppVoteCommentActivity.this);
                // Returns false so the touch still reaches the view, and focusing or scrolling
                // keeps working after the keyboard is hidden.
                return false;
            }
        };
    }

    private static void dismissKeyboard(AppVoteCommentActivity context) {
        context.hideKeyboard();
    }

    public static class CommentHandler extends Handler {

        private final WeakReference<AppVoteCommentActivity> activityRef;

        CommentHandler(AppVoteCommentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null message is ignored, and so is a message arriving after the activity has been
            // collected.
            if (msg != null && this.activityRef != null) {
                AppVoteCommentActivity activity = this.activityRef.get();

                Log.d("CommentActivityHandler", "handleMessage() called with: msg.what = [" + msg.what + "]");

                if (activity == null) {
                    return;
                }

                // -10: vote operation failed, Integer.MAX_VALUE: vote operation succeeded
                switch (msg.what) {
                    case -10:
                        // On failure, confirming does nothing and only dismissal completes the
                        // flow and closes the screen. The error is logged right after the dialog
                        // is requested.
                        activity.dialogManager.showChoiceDialog(activity, activity.getString(R.string.vote_comment_dialog_fail_title),
                                activity.getString(R.string.vote_comment_dialog_fail_message),
                                activity.getString(R.string.vote_comment_dialog_fail_button_ok),
                                activity.getString(R.string.vote_comment_dialog_fail_button_cancel),
                                new VivochaDialogListener() {
                                    @Override
                                    public void onConfirm() { }

                                    @Override
                                    public void onDismiss() {
                                        activity.flowTracker.trackCompletion();
                                        activity.finish();
                                    }
                                });
                        activity.getErrorReporter().getLogger().logError("Errore generico");
                        break;
                    case Integer.MAX_VALUE:
                        // On success, only confirming completes the flow and finishes. Dismissing
                        // without confirming leaves the screen open. Any code other than these two
                        // cases is ignored.
                        activity.dialogManager.showInfoDialog(activity, activity.getString(R.string.vote_comment_dialog_success_title),
                                activity.getString(R.string.vote_comment_dialog_success_message),
                                activity.getString(R.string.vote_comment_dialog_success_button_ok),
                                null,
                                new VivochaDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        activity.flowTracker.trackCompletion();
                                        activity.finish();
                                    }

                                    @Override
                                    public void onDismiss() { }
                                });
                        break;
                }
            }
        }
    }
}
