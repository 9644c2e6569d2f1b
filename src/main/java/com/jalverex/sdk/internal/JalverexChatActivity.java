/*
 * Runs the chat screen for the current contact: a message list, a text input with send and
 * attachment buttons, a banner area for loading, error, audio-call and screen-capture notices, and
 * portrait or fullscreen landscape video views during a WebRTC call. onStart binds to the contact,
 * registers connection, event, message and history callbacks keyed by this activity, and creates
 * the background queue. Incoming objects pass through addChatObjectToMessagesArray on that queue
 * into chatViewMessages, and reloadData then hands the list to the adapter on the UI thread.
 * onResume registers the bot-action receiver and the media callbacks, and onPause and onStop
 * remove them again. Media-state callbacks call showMediaUI or hideMediaUI, which pick the audio
 * banner or the video container. Attachments go through a permission request, a picker or the
 * camera, a confirmation dialog and an upload via the contact core, and
 * disableBackgroundCheckForAttachment stays true while the user is in the external picker.
 */
package com.jalverex.sdk.internal;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.jalverex.sdk.R;
import com.jalverex.sdk.Jalverex;
import com.jalverex.sdk.JalverexActivity;
import com.jalverex.sdk.JalverexContact;
import com.jalverex.sdk.JalverexUtils;
import com.jalverex.sdk.internal.permissions.JalverexPermissionChecker;
import com.jalverex.sdk.internal.view.JalverexBaloonDrawable;
import com.jalverex.sdk.internal.view.JalverexIconFont;
import com.jalverex.sdk.model.JalverexCustomAction;
import com.jalverex.sdk.model.JalverexIsTypingMessage;
import com.jalverex.sdk.model.JalverexTheme;
import com.jalverex.sdk.model.bot.templates.elementkinds.JalverexBotActionKind;
import com.jalverex.sdk.model.chat.JalverexAttachment;
import com.jalverex.sdk.model.chat.JalverexChatAck;
import com.jalverex.sdk.model.chat.JalverexChatObject;
import com.jalverex.sdk.model.chat.JalverexMessage;
import com.jalverex.sdk.model.chat.JalverexPresence;
import com.jalverex.sdk.model.protocol.caps.JalverexCapabilities;
import com.jalverex.sdk.othersource.JalverexMediaButton;
import com.jalverex.sdk.othersource.banner.JalverexBanner;
import com.jalverex.sdk.othersource.banner.JalverexBannerContainer;
import com.jalverex.sdk.othersource.banner.JalverexIconBanner;
import com.jalverex.sdk.othersource.banner.JalverexLoadingBanner;
import com.jalverex.sdk.push.JalverexPushUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Much of the state below is reached from background threads and callbacks. UI work is therefore
 * posted with runOnUiThread or dispatch_on_main_thread, and list changes are posted to
 * messageQueue.
 */
public class JalverexChatActivity extends JalverexActivity {

    /**
     * Fields prefixed p belong to the portrait layout and those prefixed f to the fullscreen
     * landscape layout. prepareVideoViews fills one set, and getLocalView and getRemoteView choose
     * between them by orientation and remote video state.
     */
    private JalverexVideoView pSmallVideoView, pLargeVideoView, fSmallVideoView, fLargeVideoView;
    private RelativeLayout portraitVideoContainerView, fullScreenVideoContainerView;
    private Button buttonSend = null, buttonAttachment = null, buttonMinimize, buttonTerminate, buttonMessageLandscape;
    /**
     * Audio, video, mute and switch-camera buttons exist once per orientation. buttonMuteBanner is
     * created lazily in getAudioBanner, and updateMuteButton keeps all three mute buttons on the
     * same state.
     */
    private JalverexMediaButton buttonAudioPortrait, buttonVideoPortrait, buttonMutePortraitVideo,  buttonSwitchCameraPortrait, buttonVideoLandscape, buttonAudioLandscape, buttonSwitchCameraLandscape, buttonMuteLandscape, buttonMuteBanner;
    private LinearLayout mediaButtonsContainerLandscape, mediaButtonsContainerPortrait, localMediaButtonsPortraitContainer, topView;
    /**
     * Adapter over chatViewMessages. onStop and hide set it to null, so reloadData and the
     * item-click listener check it before use.
     */
    private JalverexChatAdapter dataSource;
    private TextView textField, messageBadgeLandscape;
    private View inputView;
    /**
     * Fallback timer started by setTyping that removes the typing indicator 10 seconds after the
     * last typing event.
     */
    private Timer timerTyping;
    private JalverexListView tableView;
    /**
     * The messages shown in the list, recreated in onStart. Additions, removals, ack and
     * attachment updates and history merges all run on messageQueue. The adapter receives the list
     * through setMessages on the UI thread.
     */
    private ArrayList<JalverexChatObject> chatViewMessages;
    private JalverexContactCore currentContact;
    /**
     * Serial background queue for list changes. onStart creates it and stops any previous one
     * first; onTerminate stops it, and so does onPause when no call is active.
     */
    private JalverexBackgroundQueue messageQueue;
    /**
     * The one dialog this activity tracks. Each new alert overwrites the reference, and finish,
     * onStop, onDestroy, hide and the cleared/unavailable alerts dismiss it.
     */
    private AlertDialog currentAlert;
    private TextWatcher textWatcher;
    /**
     * A single reused typing-indicator object, so addChatObjectToMessagesArray and
     * removeIsTypingObject can find it by identity.
     */
    private JalverexIsTypingMessage typingMessage;
    private ImageView titleView;
    private JalverexBannerContainer bannerContainer;
    /**
     * Cached audio-call banner. The banner listener sets it to null when the container removes it,
     * so the next getAudioBanner call builds a new one.
     */
    private JalverexBanner audioBanner;
    private IntentFilter mIntentFilter;
    /**
     * Created again on each onResume and unregistered in onPause.
     */
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * These codes serve as context-menu item ids, as the argument of requestAttachment and as
     * startActivityForResult request codes, so onActivityResult can tell which source returned.
     */
    static final int ActionAttachmentCameraVideo = 5;
    static final int ActionAttachmentCameraPhoto = 1;
    static final int ActionAttachmentGallery = 2;
    static final int ActionAttachmentDocuments = 3;
    static final int ActionAttachmentCancel = 4;

    private final String TAG = "JalverexChatActivity";
    /**
     * Icon text size for the landscape toolbar buttons; the portrait buttons use 30.
     */
    private static final int BTN_LND_SIZE = 20;
    /**
     * A color int of 0 is fully transparent; BTN_MEDIA_ON is the theme green.
     */
    private static final int BTN_MEDIA_OFF = 0;
    private static final int BTN_MEDIA_ON = JalverexTheme.jalverexGreen();
    /**
     * Set by enableChatArea and disableChatArea. It gates bot-action handling in handleBroadcast
     * and decides whether onResume leaves the text field enabled.
     */
    private boolean chatEnabled = false;
    /**
     * True from the first _showVideoView until the video is hidden. While it is set, later
     * _showVideoView calls only refresh the renderers.
     */
    private boolean isShowingVideo = false;
    /**
     * Set only by keyboardIsShowing and cleared only by keyboardIsHiding. hideKeyboard does
     * nothing while it is false.
     */
    private boolean isShowingKeyboard = false;
    /**
     * Set by onMinimize and cleared on each onResume. While it is true, hideLoadingView removes
     * the loading banner even if a media request is pending.
     */
    private boolean isMinimizing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView, so the title
        // bar and cutout mode are set first. The inner SDK_INT check tests the same API level, 28.
        if (JalverexUtils.isApiLevelHigherOrEqual(28)) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            }
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
        // When the activity is opened from a notification and the contact's chat is already
        // showing, this second instance closes at once.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("jalverex_OpenFromNotif")) {

            if (JalverexAPIManager._hasContact()) {
                if (JalverexCore.getContactCore().isShowingChat) {
                    finish();
                    return;
                }
            } else {
                // With no contact yet, the open-chat flag is stored and the app's launch intent is
                // started instead of the chat.
                SharedPreferences.Editor jalverexEditor;
                jalverexEditor = getSharedPreferences("JalverexSharedPreferences", MODE_PRIVATE).edit();
                jalverexEditor.putBoolean(JalverexConfigurationManager.JalverexSDK_ConfigurationOpenChat, true);
                // commit writes synchronously, so the flag is on disk before the launch intent
                // starts.
                jalverexEditor.commit();
                String packageName = getPackageName();
                startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
                finishAfterTransition();
                return;
            }
        }

        // Without a started manager no views are built; onStart and onResume then finish the
        // activity.
        if (!JalverexCore.manager().isStarted()) return;
        // A color int of 0 gives a transparent window background, so only the layout's own colors
        // show.
        ColorDrawable backgroundColor = new ColorDrawable(0);
        getWindow().setBackgroundDrawable(backgroundColor);
        setContentView(R.layout.jalverex_chat_layout_new);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        currentContact = JalverexCore.getContact();
        // During an active video call in landscape, the fullscreen video layout replaces the chat
        // layout and none of the chat setup runs. _restoreChatLayoutWhenInLandscape rebuilds the
        // chat when the video is hidden.
        if (JalverexWebRTCManager2.manager().isActive() && JalverexWebRTCManager2.manager().isVideoCall() && isLandscape()) {
            setContentView(R.layout.jalverex_chat_layout_new_videoland);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            // The banner container is set up first because showLoadingView, showErrorView and the
            // audio banner do nothing while bannerContainer is null.
            setupBannerContainer();
            RelativeLayout chatLayout = (RelativeLayout) findViewById(R.id.chatLayout);
            if (chatLayout!=null && JalverexTheme.getMergedTheme()!=null) {
                chatLayout.setBackgroundColor( JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBackgroundColor));
            }
            setupTable();
            setupTitleArea();
            setupInputArea();
            setupActionButtons();
            // Must run during onCreate, because registerForActivityResult has to be called before
            // the activity reaches STARTED.
            _initPhotoPickerLauncherIfAvailable();

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        
    }

    /**
     * An open dialog is dismissed before finishing so it does not outlive the window.
     */
    @Override
    public void finish() {
        if (currentAlert!=null) {
            currentAlert.dismiss();
            currentAlert = null;
        }

        super.finish();
    }


    @Override
    public void startActivity (Intent intent) {
        // Each ACTION_VIEW intent started through this activity is offered to the host's
        // tappedURLHandler first, unless it carries the "attachment" type extra that
        // openAttachment adds. The intent is started only if the handler is absent or returns
        // false.
        JalverexLog.VDLog("startActivity " + intent);
        boolean handled = false;
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            String dataString = intent.getDataString();
            if (dataString != null && !"attachment".equalsIgnoreCase(intent.getStringExtra("jalverex.intent.type")) && JalverexCore.manager().tappedURLHandler != null) {
                handled = JalverexCore.manager().tappedURLHandler.onURLTapped(dataString);
            }
        }
        if (!handled)
            super.startActivity(intent);
    }

    /**
     * Handles bot action selections delivered to the receiver registered in onResume. Nothing
     * happens while chatEnabled is false or when the action extra is missing.
     */
    private void handleBroadcast(String intentAction,Intent intent)
    {

        JalverexLog.VDLog("Broadcast received " + intentAction);

        // handle possible action (or button) selected
        if (intentAction==JalverexBotActionKind.BOT_ACTION_SELECTED_BROADCAST && chatEnabled)
        {
            Bundle extras = intent.getExtras();
            JalverexBotActionKind selectedAction = null;
            if (extras != null) {
              selectedAction = (JalverexBotActionKind) extras.getParcelable(JalverexBotActionKind.BOT_ACTION_INTENT_BUNDLE_EXTRA_OBJECT);
            }          
            
            if (selectedAction != null)
            {
                // Example: type "TEXT" is sent as a "chat" message and "postback" keeps its own
                // type. In both cases userTitle becomes the body and payload is attached.
                if ( ("text").equalsIgnoreCase(selectedAction.type) || ( ("postback").equalsIgnoreCase(selectedAction.type) )  ) {
                                    
                    String type = ( ("text").equalsIgnoreCase(selectedAction.type) ) ? "chat" : selectedAction.type;
                    String title = selectedAction.userTitle;
                    String payload = selectedAction.payload;

                    JalverexMessage message = new JalverexMessage(title, true, type, payload);
                    currentContact.sendMessage(message);
                    // After the action is sent, the remote side is told that the visitor stopped
                    // typing.
                    currentContact.sendChatState(false);
                                    
                }
                
                // A "web_url" action opens its payload with a VIEW intent, tagged with this
                // package as the browser application id.
                if ( ("web_url").equalsIgnoreCase(selectedAction.type) ) {
                    String payload = selectedAction.payload;
                    
                    Uri webpage = Uri.parse(payload);
                    Intent intentURL = new Intent(Intent.ACTION_VIEW, webpage);
                    intentURL.putExtra(android.provider.Browser.EXTRA_APPLICATION_ID, getPackageName());
                    try {
                        // This goes through the overridden startActivity, so tappedURLHandler can
                        // claim the URL first. If no app resolves it, the failure is only logged.
                        startActivity(intentURL);
                    } catch (ActivityNotFoundException e) {
                           JalverexLog.VWLog("cannot open url: " + payload);
                    }
                }
                
            }
        }
        // end possible action (or button) selected
    }


    /**
     * Replaces the title image with the portrait media toolbar and sets up the audio, video,
     * switch-camera and mute buttons. It is called again from setupTitleArea, onResume and media
     * callbacks, so listeners are reassigned on each call. When the WebRTC feature is off, both
     * containers are hidden and the method returns before the final status sync.
     */
    private void setupPortraitVideoButtons() {
        if (titleView != null)
        titleView.setVisibility(View.GONE);
        mediaButtonsContainerPortrait = (LinearLayout) findViewById(R.id.mediaButtonsContainerPortrait);
        if (mediaButtonsContainerPortrait != null) {
            mediaButtonsContainerPortrait.setVisibility(View.VISIBLE);
            if (!JalverexCore.manager()._isWebRTCFeatureEnabled()) {
                mediaButtonsContainerPortrait.setVisibility(View.GONE);
                return;
            }

            buttonAudioPortrait = (JalverexMediaButton) mediaButtonsContainerPortrait.findViewById(R.id.buttonAudioPortrait);
            if (buttonAudioPortrait != null) {
                // The button starts inactive; __setMediaButtonStatus later sets it active from the
                // live call state.
                buttonAudioPortrait.setup( false,
                        JalverexIconFont.JalverexFontValues.IconTelephone,
                        30,
                        BTN_MEDIA_ON,
                        Color.WHITE,
                        BTN_MEDIA_OFF,
                        JalverexIconFont.JalverexFontValues.IconTelephone,
                        BTN_MEDIA_OFF,
                        Color.WHITE,
                        BTN_MEDIA_OFF);
                buttonAudioPortrait.setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                doAudio();
                            }
                        }
                );
                // Enabled state and visibility both follow isAudioButtonVisible, so a hidden
                // button cannot be activated.
                boolean enabled = isAudioButtonVisible();
                buttonAudioPortrait.setEnabled(enabled);
                buttonAudioPortrait.setVisibility( enabled ? View.VISIBLE : View.GONE);
            }
            // Switch-camera and mute sit in their own container, which is also hidden when the
            // WebRTC feature is off.
            localMediaButtonsPortraitContainer = (LinearLayout) findViewById(R.id.localMediaButtonsPortraitContainer);
            if (localMediaButtonsPortraitContainer != null) {
                localMediaButtonsPortraitContainer.setVisibility(View.VISIBLE);
                if (!JalverexCore.manager()._isWebRTCFeatureEnabled()) {
                    localMediaButtonsPortraitContainer.setVisibility(View.GONE);
                    return;
                }
                buttonSwitchCameraPortrait = (JalverexMediaButton) localMediaButtonsPortraitContainer.findViewById(R.id.buttonSwitchCameraPortrait);
                if (buttonSwitchCameraPortrait != null) {
                    buttonSwitchCameraPortrait.setup(
                            true,
                            JalverexIconFont.JalverexFontValues.IconCameraReverse,
                            30,
                            JalverexTheme.getMergedTheme().chatTopViewButtonTextColor,
                            JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                            JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                            JalverexIconFont.JalverexFontValues.IconCameraReverse,
                            JalverexTheme.getMergedTheme().chatTopViewButtonTextColor,
                            JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                            JalverexTheme.getMergedTheme().chatTopViewBackgroundColor
                    );

                    buttonSwitchCameraPortrait.setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The completion runnable is empty; nothing is updated after
                                    // the camera switch.
                                    JalverexWebRTCManager2.manager().switchCamera(new Runnable() {
                                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                                        public void run() {

                                        }
                                    });
                                }
                            }
                    );
                }
                buttonMutePortraitVideo = (JalverexMediaButton) localMediaButtonsPortraitContainer.findViewById(R.id.buttonMutePortrait);
                if (buttonMutePortraitVideo != null) {
                    buttonMutePortraitVideo.setup(
                            true,
                            JalverexIconFont.JalverexFontValues.IconMic,
                            30,
                            JalverexTheme.getMergedTheme().chatTopViewButtonTextColor,
                            JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                            JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                            JalverexIconFont.JalverexFontValues.IconMicOff,
                            JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                            JalverexTheme.getMergedTheme().chatTopViewButtonTextColor,
                            JalverexTheme.getMergedTheme().chatTopViewButtonTextColor
                    );
                    buttonMutePortraitVideo.setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    onMuteButtonClick();
                                }
                            }
                    );
                }
                // Reads the current mute state, so the icon is correct even if audio was muted
                // from another button.
                updateMuteButton();
            }


            buttonVideoPortrait = (JalverexMediaButton) mediaButtonsContainerPortrait.findViewById(R.id.buttonVideoPortrait);
            if (buttonVideoPortrait != null) {
                buttonVideoPortrait.setup( false,
                        JalverexIconFont.JalverexFontValues.IconCamera,
                        30,
                        BTN_MEDIA_ON,
                        Color.WHITE,
                        BTN_MEDIA_OFF,
                        JalverexIconFont.JalverexFontValues.IconCamera,
                        BTN_MEDIA_OFF,
                        Color.WHITE,
                        BTN_MEDIA_OFF);
                buttonVideoPortrait.setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {

                                doVideo();
                                // Refreshes button states from WebRTC state on the main thread
                                // right after the change request is issued.
                                __setMediaButtonStatus();
                            }
                        }
                );
                boolean enabled = isVideoButtonVisible();
                buttonVideoPortrait.setEnabled(enabled);
                buttonVideoPortrait.setVisibility( enabled ? View.VISIBLE : View.GONE);
            }

        }
        __setMediaButtonStatus();
    }

    /**
     * Sets up the fullscreen landscape controls: mute, audio, video, switch camera, and a message
     * icon with an unread badge. The audio and video icons use the smaller BTN_LND_SIZE. It ends
     * by syncing active states with the call.
     */
    private void setupLandscapeVideoButtons() {
        mediaButtonsContainerLandscape = (LinearLayout) findViewById(R.id.mediaButtonsContainerLandscape);
        buttonMuteLandscape = (JalverexMediaButton) findViewById(R.id.fullscreenMuteButton);
        if (buttonMuteLandscape != null) {
            buttonMuteLandscape.setup(
                    true,
                    JalverexIconFont.JalverexFontValues.IconMic,
                    30,
                    JalverexTheme.getMergedTheme().chatTopViewButtonTextColor,
                    JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                    JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                    JalverexIconFont.JalverexFontValues.IconMicOff,
                    JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                    JalverexTheme.getMergedTheme().chatTopViewButtonTextColor,
                    JalverexTheme.getMergedTheme().chatTopViewButtonTextColor
            );
            buttonMuteLandscape.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            onMuteButtonClick();
                            }
                    }
            );
        }
        // Runs even when the landscape mute button is missing, so the portrait and banner mute
        // buttons still match the mute state.
        updateMuteButton();

        if (mediaButtonsContainerLandscape != null) {

            buttonAudioLandscape = (JalverexMediaButton) mediaButtonsContainerLandscape.findViewById(R.id.fullscreenAudioButton);
            buttonAudioLandscape.setup( false,
                    JalverexIconFont.JalverexFontValues.IconTelephone,
                    BTN_LND_SIZE,
                    BTN_MEDIA_ON,
                    Color.WHITE,
                    BTN_MEDIA_OFF,
                    JalverexIconFont.JalverexFontValues.IconTelephone,
                    BTN_MEDIA_OFF,
                    Color.WHITE,
                    BTN_MEDIA_OFF);

            if (buttonAudioLandscape != null) {
                buttonAudioLandscape.setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                doAudio();
                            }
                        }
                );
                boolean enabled = isAudioButtonVisible();
                buttonAudioLandscape.setEnabled(enabled);
                buttonAudioLandscape.setVisibility( enabled ? View.VISIBLE : View.GONE);
            }

            buttonVideoLandscape = (JalverexMediaButton) mediaButtonsContainerLandscape.findViewById(R.id.fullscreenCameraButton);
            buttonVideoLandscape.setup( false,
                    JalverexIconFont.JalverexFontValues.IconCamera,
                    BTN_LND_SIZE,
                    BTN_MEDIA_ON,
                    Color.WHITE,
                    BTN_MEDIA_OFF,
                    JalverexIconFont.JalverexFontValues.IconCamera,
                    BTN_MEDIA_OFF,
                    Color.WHITE,
                    BTN_MEDIA_OFF);

            if (buttonVideoLandscape != null) {
                buttonVideoLandscape.setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                doVideo();
                            }
                        }
                );
                boolean enabled = isVideoButtonVisible();
                buttonVideoLandscape.setEnabled(enabled);
                buttonVideoLandscape.setVisibility( enabled ? View.VISIBLE : View.GONE);
            }

            buttonSwitchCameraLandscape = (JalverexMediaButton) findViewById(R.id.fullscreenSwitchCameraButton);
            buttonSwitchCameraLandscape.setup(
                    false,
                    JalverexIconFont.JalverexFontValues.IconCameraReverse,
                    30,
                    JalverexTheme.getMergedTheme().chatTopViewButtonTextColor,
                    JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                    JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                    JalverexIconFont.JalverexFontValues.IconCameraReverse,
                    JalverexTheme.getMergedTheme().chatTopViewButtonTextColor,
                    JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                    JalverexTheme.getMergedTheme().chatTopViewBackgroundColor
            );

            if (buttonSwitchCameraLandscape != null) {
                buttonSwitchCameraLandscape.setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                JalverexWebRTCManager2.manager().switchCamera(new Runnable() {
                                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                                    public void run() {
                                    }
                                });
                            }
                        }
                );
                // Switch camera is shown only while local video is on. It is enabled whenever
                // video is allowed by isVideoButtonVisible.
                if (JalverexWebRTCManager2.manager().isLocalVideoEnabled()) {
                    buttonSwitchCameraLandscape.setVisibility(View.VISIBLE);
                } else {
                    buttonSwitchCameraLandscape.setVisibility(View.GONE);
                }
                buttonSwitchCameraLandscape.setEnabled(isVideoButtonVisible());
            }

            buttonMessageLandscape = (Button) mediaButtonsContainerLandscape.findViewById(R.id.fullscreenMessageButton);
            // Not clickable; it serves as an icon behind the unread badge that
            // _setFullscreenMessageBadge updates.
            buttonMessageLandscape.setClickable(false);
            JalverexIconFont.setupButton(buttonMessageLandscape, BTN_LND_SIZE, JalverexTheme.jalverexRed(), JalverexIconFont.JalverexFontValues.IconChatBaloon, true, JalverexTheme.jalverexWhiteAlpha(0.5));

            RelativeLayout messageBadgeContainer = (RelativeLayout) mediaButtonsContainerLandscape.findViewById(R.id.fullscreenMessageButtonContainer);
            if (messageBadgeContainer != null) {
                // The badge text starts empty and gets centered white text at size 14.
                messageBadgeLandscape = (TextView) messageBadgeContainer.findViewById(R.id.fullscreenMessageTextView);
                messageBadgeLandscape.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                messageBadgeLandscape.setTextSize(14);
                messageBadgeLandscape.setTextColor(Color.WHITE);
            }
        }
        
        __setMediaButtonStatus();
    }

    /**
     * Builds a new set of callbacks for a media request started from this screen; _startWebRTC
     * receives one, and onResume stores another on the contact core. Waiting shows the
     * waiting-for-agent banner, and a status change removes the loading banner and then shows or
     * hides the media UI. An error shows either the agent-rejected or the generic error banner.
     */
    private JalverexContact.JalverexMediaCallbacks getCurrentRequestMediaCallback() {
        return new JalverexContact.JalverexMediaCallbacks() {
            @Override
            public void onWaiting(boolean waitingForAgent) {
                String message = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_media_waitingagent_message");
                showLoadingView(message);
            }

            @Override
            public void onMediaStatusChanged(JalverexMedia status) {
                hideLoadingView(new Runnable() {
                    @Override
                    public void run() {
                        if (status.isAllOff()) {
                            hideMediaUI(true);
                        } else {
                            // checkActive is false here because the status itself reports that
                            // some media is on.
                            showMediaUI(false, true);
                        }
                    }
                });
            }

            @Override
            public void onCapabilities(JalverexCapabilities capabilities) {
            }

            @Override
            public void onError(boolean agentRejected, String message) {
                hideLoadingView(new Runnable() {
                    @Override
                    public void run() {
                        if (agentRejected) {
                            // 3000 is passed to showErrorView as the banner's timeSeed.
                            showErrorView(JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_media_agentrejected_message"), 3000);
                        } else {
                        String message = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_media_error_message");
                        showErrorView(message, 3000);
                        }
                    }
                });
            }
        };
    }

    /**
     * Audio button action, ignored once the contact is terminated. During an active call it calls
     * changeMedia with audio, both cameras, sendRequest and waitForResp all false. With no call it
     * starts WebRTC with audio only, sending a request without waiting for the reply and reporting
     * through getCurrentRequestMediaCallback.
     */
    private void doAudio() {
        if (currentContact!=null && currentContact.isTerminated) {
            return;
        }
        if (JalverexWebRTCManager2.manager().isActive()) {
            boolean audioEnabled = false;
            boolean frontCamera = false;
            boolean backCamera = false;
            boolean sendRequest = false;
            boolean waitForResp = false;
            currentContact.changeMedia(audioEnabled, frontCamera, backCamera, sendRequest, waitForResp, false);
        }
        else {
            boolean audioEnabled = true;
            boolean videoEnabled = false;
            boolean frontCamera = false;
            boolean sendRequest = true;
            boolean waitForResp = false;
            currentContact._startWebRTC(audioEnabled, videoEnabled, frontCamera, sendRequest, waitForResp, getCurrentRequestMediaCallback());
        }
    }

    /**
     * Video button action, ignored once the contact is terminated. During a call it toggles the
     * camera and keeps audio on. With no call it starts a call with audio and video, sending a
     * request and waiting for the reply.
     */
    private void doVideo() {
        if (currentContact!=null && currentContact.isTerminated) {
            return;
        }
        if (JalverexWebRTCManager2.manager().isActive()) {
            boolean videoEnabled = JalverexWebRTCManager2.manager().isLocalVideoEnabled();
            // A camera flag is true only when video is currently off and that camera is in use.
            // Example: video on, front camera: both flags false, so video is turned off. Video
            // off, front camera: frontCamera true, so video comes back on the front camera.
            boolean frontCamera = JalverexWebRTCManager2.manager().isUsingFrontCamera() && !videoEnabled;
            boolean backCamera = JalverexWebRTCManager2.manager().isUsingBackCamera() && !videoEnabled;
            boolean sendRequest = true;
            boolean waitForResp = true;
            boolean audioEnabled = true;
            currentContact.changeMedia(audioEnabled, frontCamera, backCamera, sendRequest, waitForResp, false);
        }
        else {
            boolean audioEnabled = true;
            boolean videoEnabled = true;
            boolean frontCamera = false;
            boolean sendRequest = true;
            boolean waitForResp = true;
            currentContact._startWebRTC(audioEnabled, videoEnabled, frontCamera, sendRequest, waitForResp, getCurrentRequestMediaCallback());
        }
    }


    /**
     * Can be called from any thread; the button reset is posted to the main thread.
     */
    private void resetMediaButtonToolbar()
    {
        JalverexUtils.dispatch_on_main_thread(() -> _resetMediaButtonToolbar()) ;
    }

    private void _resetMediaButtonToolbar()
    {
         // Only the audio and video buttons are reset to inactive. Mute and switch-camera buttons
         // are left as they are.
         if (buttonAudioPortrait != null) buttonAudioPortrait.setActive(false);
         if (buttonAudioLandscape != null) buttonAudioLandscape.setActive(false);
         if (buttonVideoPortrait != null) buttonVideoPortrait.setActive(false);
         if (buttonVideoLandscape != null) buttonVideoLandscape.setActive(false);
    }

    /**
     * Mute toggles only during an active call, but the mute icons are refreshed in any case.
     */
    private void onMuteButtonClick() {
        if (JalverexWebRTCManager2.manager().isActive()) {
            JalverexWebRTCManager2.manager().switchLocalAudioMuted();
        }
        updateMuteButton();
    }

    /**
     * A mute button is active while the microphone is live. Example: isLocalAudioMuted true gives
     * enabled false, so the buttons show their inactive (mic-off) state.
     */
    private void updateMuteButton() {
        boolean muted = JalverexWebRTCManager2.manager().isLocalAudioMuted();
        boolean enabled = !muted;
        if (buttonMuteLandscape != null) {
            buttonMuteLandscape.setActive(enabled);
        }
        if (buttonMutePortraitVideo != null) {
            buttonMutePortraitVideo.setActive(enabled);
        }
        if (buttonMuteBanner != null) {
            buttonMuteBanner.setActive(enabled);
        }
    }

    /**
     * Reads the WebRTC state on the main thread. With a call, the audio and video buttons follow
     * local audio and video, and the switch-camera buttons follow local video. With no call, the
     * toolbar is reset and the portrait switch-camera button is hidden.
     */
    private void __setMediaButtonStatus()
    {
        JalverexUtils.dispatch_on_main_thread(() ->
                {
                    if (JalverexWebRTCManager2.manager().isActive()) {
                        setAudioButtonState( JalverexWebRTCManager2.manager().isLocalAudioEnabled());

                        setVideoButtonState(JalverexWebRTCManager2.manager().isLocalVideoEnabled() );

                        if (buttonSwitchCameraPortrait != null) buttonSwitchCameraPortrait.setVisibility(JalverexWebRTCManager2.manager().isLocalVideoEnabled() ? View.VISIBLE : View.GONE);
                        // Landscape uses INVISIBLE instead of GONE, so the button keeps its space
                        // in the fullscreen layout.
                        if (buttonSwitchCameraLandscape != null) buttonSwitchCameraLandscape.setVisibility(JalverexWebRTCManager2.manager().isLocalVideoEnabled() ? View.VISIBLE : View.INVISIBLE);
                    }
                    else
                    {
                        resetMediaButtonToolbar();
                        if (buttonSwitchCameraPortrait != null) buttonSwitchCameraPortrait.setVisibility( View.GONE);
                    }
                }
        ) ;

    }

    private void setAudioButtonState(boolean state)
    {
        if (buttonAudioPortrait != null)  buttonAudioPortrait.setActive(state);
        if (buttonAudioLandscape != null)  buttonAudioLandscape.setActive(state);


    }
    private void setVideoButtonState(boolean state)
    {
        if (buttonVideoPortrait != null) buttonVideoPortrait.setActive(state);
        if (buttonVideoLandscape != null)  buttonVideoLandscape.setActive(state);
    }

    /**
     * True only with the WebRTC feature enabled and an online agent, and then either a call in
     * progress or audio allowed by both the remote capabilities and the campaign "voice" setting.
     * Example: no call, canRemoteDoAudio true, "voice" set to "agent": returns false.
     */
    boolean isAudioButtonVisible() {
        JalverexContactCore contactCore = JalverexCore.getContactCore();
        if (contactCore==null) {
            return false;
        }
        boolean enabled = JalverexCore.manager()._isWebRTCFeatureEnabled();
        boolean inAudioCall = JalverexWebRTCManager2.manager().isActive() && JalverexWebRTCManager2.manager().isAudioCall();
        boolean inVideoCall = JalverexWebRTCManager2.manager().isActive() && JalverexWebRTCManager2.manager().isVideoCall();
        boolean audioAllowed = contactCore.canRemoteDoAudio();
        boolean audioAllowedInCampaignConfiguration = canStartMediaFromCampaignConfiguration("voice");
        return enabled && isAgentAvailable() && (inVideoCall || inAudioCall || (audioAllowed && audioAllowedInCampaignConfiguration));
    }

    /**
     * Same rule as isAudioButtonVisible, but an audio-only call does not count; only a video call
     * or allowed "video" media makes the button visible.
     */
    boolean isVideoButtonVisible() {
        JalverexContactCore contactCore = JalverexCore.getContactCore();
        if (contactCore==null) {
            return false;
        }
        boolean enabled = JalverexCore.manager()._isWebRTCFeatureEnabled();
        boolean inVideoCall = JalverexWebRTCManager2.manager().isActive() && JalverexWebRTCManager2.manager().isVideoCall();
        boolean videoAllowed = contactCore.canRemoteDoVideo();
        boolean videoAllowedInCampaignConfiguration = canStartMediaFromCampaignConfiguration("video");
        return enabled && isAgentAvailable()  && (inVideoCall || (videoAllowed && videoAllowedInCampaignConfiguration));
    }

    /**
     * Reads the last agent presence. A missing contact or a missing presence counts as
     * unavailable, so minimizing and chat input stay disabled until a presence arrives.
     */
    private boolean isAgentAvailable() {
        if (currentContact != null) {
            final JalverexPresence presence = currentContact.getLastAgentPresence();
            if (presence != null) {
                return  presence.isOnline();
            }
        }
        return false;
    }

    /**
     * Campaign media setting for the given type. Only "visitor" or "both" (any letter case) allow
     * the visitor to start it; null or any other value returns false.
     */
    private boolean canStartMediaFromCampaignConfiguration( String mediatype) {
        String media = JalverexConfigurationManager.manager().getRemoteMediaConfiguration(mediatype);
        if (media == null) {
            return false;
        }
        return media.equalsIgnoreCase("visitor") || media.equalsIgnoreCase("both");
    }

    /**
     * The container starts hidden and transparent. Its listener fades the container in when the
     * first banner is added and out when the last is removed. It also drops the cached audioBanner
     * once that banner is removed, so a removed banner is never added again.
     */
    void setupBannerContainer() {
        bannerContainer = (JalverexBannerContainer) findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.GONE);
        bannerContainer.setBackgroundColor(Color.TRANSPARENT);
        bannerContainer.setBannerListener(new JalverexBannerContainer.JalverexBannerListener() {
            @Override
            public void onFirstBannerAdded(JalverexBanner banner, boolean animated) {
                changeBannerContainerVisibility(true, animated, null);
            }
            @Override
            public void onLastBannerRemoved(JalverexBanner banner, boolean animated) {
                changeBannerContainerVisibility(false, animated, null);
            }
            @Override
            public void onBannerAdded(JalverexBanner banner) {
            }

            @Override
            public void onBannerRemoved(JalverexBanner banner, boolean animated) {
                if (banner == audioBanner) {
                    JalverexLog.VDLog("nulling audio banner" + audioBanner);
                    audioBanner = null;
                }
            }
        });
    }

    /**
     * Chooses between the media toolbar and the title image. If either media button would be
     * visible, the image is hidden and the portrait buttons are set up. Otherwise the toolbar is
     * hidden and the image shows the custom header bitmap or the default logo tinted with the
     * theme text color. It runs again on capability, presence, history and media-end events.
     */
    void setupTitleArea() {
        titleView = (ImageView) findViewById(R.id.titleImageView);
        mediaButtonsContainerPortrait = (LinearLayout) findViewById(R.id.mediaButtonsContainerPortrait);
        topView = (LinearLayout) findViewById(R.id.topView);
        if (topView!=null){
          topView.setBackgroundColor(JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatTopViewBackgroundColor));
        }
        // Measures topView; getMeasuredHeight is later used as the offset for the video
        // container's slide animations.
        topView.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        if (isAudioButtonVisible() || isVideoButtonVisible()) {
            titleView.setVisibility(View.GONE);
            setupPortraitVideoButtons();
        } else {
            mediaButtonsContainerPortrait.setVisibility(View.GONE);
            if (JalverexConfigurationManager.manager()._usesCustomChatViewHeaderImage()) {
                titleView.setImageBitmap(JalverexConfigurationManager.manager()._getChatHeaderCustomImage());
            } else {
                int color = JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatTopViewButtonTextColor);
                Drawable mergedTitleDrawable = JalverexUtils.maskResourceWithColor(R.drawable.vivochalogo, color);
                titleView.setImageDrawable(mergedTitleDrawable);
            }
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Styles the input field, the send button and the attachment button. The send button and the
     * keyboard's send action both go to cleanAndSendMessage.
     */
    void setupInputArea() {
        textField = (TextView) findViewById(R.id.textField);
        textField.setImeOptions(EditorInfo.IME_ACTION_SEND);
        textField.setBackgroundColor(Color.TRANSPARENT);
        textField.setTextColor(JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatInputViewTextColor));

        buttonSend = (Button) findViewById(R.id.buttonSend);
        buttonAttachment = (Button) findViewById(R.id.buttonAttachment);
        // Rounded balloon background behind the input field, in the theme input background color.
        JalverexBaloonDrawable drawerInput = new JalverexBaloonDrawable(2, 18, 8);
        drawerInput.setCornerRadius(14);
        drawerInput.setPadding(5,0,10,0);
        drawerInput.setColor(JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatInputViewBackgroundColor));
        inputView = findViewById(R.id.inputBox);
        inputView.setBackground(drawerInput);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(20);
        bg.setColor(JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatSendButtonBackgroundColor));
        buttonSend.setBackground(bg);

        buttonSend.setText(JalverexIconFont.JalverexFontValues.IconPaperPlane + " " + JalverexLocalizationManager.manager().getLocalizedString("button_send"));

        JalverexIconFont.setupButton(buttonSend, 16);

        buttonSend.setTextColor(JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatSendButtonTextColor));

        buttonSend.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        cleanAndSendMessage();
                    }
                }
        );

        if (buttonAttachment!=null){
            JalverexIconFont.setupButton(buttonAttachment, 30, JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatSendButtonTextColor), JalverexIconFont.JalverexFontValues.IconAttachment, true, JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatSendButtonBackgroundColor));
            // Hidden first, then shown only if the remote side can do file transfer. A null
            // contact core also leaves it hidden.
            buttonAttachment.setVisibility(View.GONE);
            buttonAttachment.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            // Registering just before openContextMenu lets a normal tap show the
                            // menu built in onCreateContextMenu.
                            registerForContextMenu(v);
                            openContextMenu(v);
                        }
                    }
            );
            boolean remoteCanDoFT = (JalverexCore.getContactCore()==null) ? false : JalverexCore.getContactCore().canRemoteDoFileTransfer();
            buttonAttachment.setVisibility(remoteCanDoFT ? View.VISIBLE : View.GONE);
        }

        textField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the send action, so the keyboard performs no default
                // action of its own.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    cleanAndSendMessage();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Trims the input. If the result is empty, nothing is sent and the field is not cleared. One
     * reserved command adds a local-only message with the SDK version, device model, Android
     * release and API level; any other text is sent. The field is cleared after either case.
     */
    void cleanAndSendMessage() {
        if (textField!=null) {
            String message = textField.getText().toString().trim();
            if (message.length() != 0) {
                if (message.equalsIgnoreCase("/getvivochaversion")) {
                    String jalverexVersion = "Jalverex Android SDK " + "\nVersion: " + JalverexUtils._getJalverexSDKVersion();
                    jalverexVersion += "\nModel: " + android.os.Build.MODEL ;
                    jalverexVersion += "\nVersion: Android " + android.os.Build.VERSION.RELEASE ;
                    jalverexVersion += "\nAPI: " + JalverexUtils.getAndroidVersion();
                    JalverexMessage versionMessage = new JalverexMessage(jalverexVersion, new Date(), true);
                    addChatObjectToMessagesArray(versionMessage);

                } else {
                    sendMessage(message);
                }
                textField.setText("");
            }
        }
    }

    /**
     * Both header buttons get transparent backgrounds and the theme text color. Minimize acts only
     * while canMinimize is true; terminate calls onTerminate(true).
     */
    void setupActionButtons() {
        int textColor = JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatTopViewButtonTextColor);
        buttonMinimize = (Button) findViewById(R.id.buttonMinimize);
        buttonMinimize.setBackgroundColor(Color.TRANSPARENT);
        buttonMinimize.setTextColor(textColor);
        buttonMinimize.setText(JalverexLocalizationManager.manager().getLocalizedString("button_minimize"));

        buttonMinimize.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (canMinimize()) {
                            onMinimize();
                        }
                    }
                }
        );
        buttonTerminate = (Button) findViewById(R.id.buttonTerminate);
        buttonTerminate.setBackgroundColor(Color.TRANSPARENT);
        buttonTerminate.setTextColor(textColor);
        buttonTerminate.setText(JalverexLocalizationManager.manager().getLocalizedString("button_close"));

        buttonTerminate.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        onTerminate(true);
                    }
                }
        );
    }

    /**
     * Sets up the message list: theme background drawable or transparent, no dividers, and the
     * keyboard hidden whenever the scroll state changes. Tapping an attachment with status 2
     * offers a retry. Status 3 opens type-1 attachments directly and asks first for other types.
     * Any other status is ignored.
     */
    void setupTable()
    {
        tableView = (JalverexListView) findViewById(R.id.tableView);
        BitmapDrawable chatbd = JalverexTheme.getMergedTheme().chatBackgroundDrawable;
        if(chatbd != null) {
            tableView.setBackground(chatbd.getCurrent());
        } else {
            tableView.setBackgroundColor(Color.TRANSPARENT);
        }
        tableView.setDivider(null);
        tableView.setDividerHeight(0);
        tableView.setFocusableInTouchMode(true);
        tableView.requestFocus();
        tableView.setOnScrollListener(new AbsListView.OnScrollListener(){
                                          @Override
                                          public void onScrollStateChanged(AbsListView view, int scrollState) {
                                              hideKeyboard();
                                          }

                                          @Override
                                          public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                          }
                                      }
        );
        tableView.setFocusable(true);
        tableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (dataSource == null) {
                    return;
                }
                JalverexChatObject chatObject = dataSource.getItem(position);

                if (chatObject != null && chatObject instanceof JalverexAttachment) {
                    final JalverexAttachment attachment = (JalverexAttachment) chatObject;
                    if (attachment.attachmentStatus == 2) {
                        showAlertAttachmentRetry(attachment);

                    } else if (attachment.attachmentStatus == 3) {
                        if (attachment.attachmentType == 1) openAttachment(attachment);
                        else showAlertOpenAttachment(attachment);
                    }
                }
            }
        });
        tableView.scrollToBottom(false);
        // TRANSCRIPT_MODE_NORMAL auto-scrolls to new items only when the list is already at the
        // bottom.
        tableView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);

    }

    /**
     * Opens a downloaded attachment URL. If no activity accepts the URL with its mime type, the
     * intent is rebuilt with the URL alone so a generic viewer can take it. The "attachment" extra
     * makes startActivity skip tappedURLHandler. A null url does nothing.
     */
    void openAttachment(JalverexAttachment attachment) {
        String type = attachment.mimeType;
        PackageManager packageManager = getPackageManager();
        if (attachment.url != null) {

            Intent zipIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(attachment.url), type);
            List<ResolveInfo> list = packageManager.queryIntentActivities(zipIntent, PackageManager.MATCH_DEFAULT_ONLY);

            if (list == null || (list != null && list.size() == 0)) {
                zipIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(attachment.url));

            }
            zipIntent.putExtra("jalverex.intent.type", "attachment");
            startActivity(zipIntent);

        }
    }

    /**
     * Asks before opening a non-type-1 attachment. It cannot be cancelled by back or by touching
     * outside, is shown on the UI thread and is kept in currentAlert.
     */
    void showAlertOpenAttachment(final JalverexAttachment attachment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog));
        builder.setMessage(JalverexLocalizationManager.manager().getLocalizedString("button_attachment_open_alert_title"));
        builder.setPositiveButton(JalverexLocalizationManager.manager().getLocalizedString("button_ok"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openAttachment(attachment);
            }
        });
        builder.setNegativeButton(JalverexLocalizationManager.manager().getLocalizedString("button_no"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setCancelable(false);
        runOnUiThread(() -> {
            currentAlert = builder.show();
            currentAlert.setCanceledOnTouchOutside(false);
        }) ;
    }

    /**
     * Resend uploads the same attachment object again. The onAttachment callback then updates its
     * existing list entry instead of adding a new one.
     */
    void showAlertAttachmentRetry(final JalverexAttachment attachment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog));
        builder.setMessage(JalverexLocalizationManager.manager().getLocalizedString("button_attachment_resend_alert_title"));
        builder.setPositiveButton(JalverexLocalizationManager.manager().getLocalizedString("button_attachment_resend_button_title"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (JalverexCore.getContactCore() != null) {
                    JalverexCore.getContactCore().uploadAndSendAttachment(attachment);
                }
            }
        });
        builder.setNegativeButton(JalverexLocalizationManager.manager().getLocalizedString("button_attachment_cancel"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setCancelable(false);
        runOnUiThread(() -> {
            currentAlert = builder.show();
            currentAlert.setCanceledOnTouchOutside(false);
        });
    }

    /**
     * Confirmation for ending screen capture; okCallback runs only on OK. Unlike the other alerts
     * it does not disable touch-outside cancel.
     */
    private void showStopScreenCaptureAlert(final Runnable okCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog));
        builder.setMessage(JalverexLocalizationManager.manager().getLocalizedString("alert_media_screenshot_session_deactive_message"));
        builder.setPositiveButton(JalverexLocalizationManager.manager().getLocalizedString("button_ok"), (dialog, which) -> {
            if (okCallback != null) {
                okCallback.run();
            }
        });
        builder.setNegativeButton(JalverexLocalizationManager.manager().getLocalizedString("button_no"), (dialog, which) -> {
        });
        builder.setCancelable(false);
        runOnUiThread(() -> currentAlert = builder.show());
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);


    }


    @Override
    protected void onResume() {
        // Clears isMinimizing, so a pending media request again keeps the loading banner visible.
        super.onResume();
        isMinimizing = false;

        // The receiver is registered before the start check, because onPause unregisters it
        // unconditionally and would fail on an unregistered receiver if this method returned
        // earlier.
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(JalverexBotActionKind.BOT_ACTION_SELECTED_BROADCAST);
        
        mBroadcastReceiver  = new BroadcastReceiver() {
            
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                handleBroadcast(action,intent);
            }
        };
        
        if (Build.VERSION.SDK_INT >= 34 /* Build.VERSION_CODES.UPSIDE_DOWN_CAKE */) 
        {
            // On API 34 and later the receiver is registered not exported, so only broadcasts from
            // inside this app reach it.
            registerReceiver(mBroadcastReceiver, mIntentFilter, 4 /* Context.RECEIVER_NOT_EXPORTED */);
            
        } else {
            
            registerReceiver(mBroadcastReceiver, mIntentFilter);
        }
       

        if (!JalverexCore.manager().isStarted()) {
            finish();
            return;
        }
        // Removing before adding keeps repeated resumes from stacking callbacks registered under
        // this activity.
        currentContact.removeMediaCallbacks(this);
        // These callbacks follow any media session. Waiting shows a waiting-for-agent or
        // connecting banner. A status change rebuilds the portrait buttons and shows the media UI,
        // or hides it when no call is active. Capability updates outside a call rebuild the header
        // and the attachment button on the main thread.
        currentContact.addMediaCallbacks(new JalverexContact.JalverexMediaCallbacks() {
            @Override
            public void onWaiting(boolean waitingForAgent) {
                String message;
                if (waitingForAgent) {
                    message = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_media_waitingagent_message");
                } else {
                    message = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_media_connecting_message");
                }
                showLoadingView(message);
            }

            @Override
            public void onMediaStatusChanged(JalverexMedia status) {
               hideLoadingView(new Runnable() {
                   @Override
                   public void run() {
                       if ( JalverexWebRTCManager2.manager().isActive()) {

                           setupPortraitVideoButtons();

                           showMediaUI(true, true);
                       }
                       else
                       {
                           hideMediaUI(true);
                       }
                   }
               });
            }


            @Override
            public void onCapabilities(JalverexCapabilities capabilities) {
                if (JalverexWebRTCManager2.manager().isActive()) return;

                JalverexUtils.dispatch_on_main_thread(() -> {
                    setupTitleArea();

                    if (buttonAttachment != null) {
                        boolean remoteCanDoFT = (JalverexCore.getContact()==null) ? false : JalverexCore.getContactCore().canRemoteDoFileTransfer();
                        buttonAttachment.setVisibility(remoteCanDoFT ? View.VISIBLE : View.GONE);
                    }
                });
            }

            @Override
            public void onError(boolean agentRejected, String message) {
            }
        }, this);


        JalverexContactCore contactCore = JalverexCore.getContactCore();
        if (contactCore != null) {
            // The contact core keeps this request callback until onStop sets it back to null.
            contactCore.setChatActivityCurrentRequestMediaCallbacks(getCurrentRequestMediaCallback());
        }

        // The landscape buttons exist only in the fullscreen layout, so they are set up only in
        // landscape during an active call.
        if (isVideoButtonVisible()) {
            setupPortraitVideoButtons();
            if (isLandscape() && JalverexWebRTCManager2.manager().isActive()) {
                setupLandscapeVideoButtons();
            }
        }

        if (JalverexWebRTCManager2.manager().isActive()) {
            // Resumes the active call's media and shows its UI without animation.
            JalverexWebRTCManager2.manager().onResume();
            showMediaUI(true, false);
        }

        if (currentContact.hasUserAuthorizedScreenshotSession()) {
            showScreenCaptureBanner();
        }
        // A media offer still pending shows the waiting banner. hideLoadingView keeps that banner
        // until the offer leaves the "offering" state or the user minimizes.
        if (hasPendingMediaRequest()) {
            String waitingForAgentMessage = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_media_waitingagent_message");
            showLoadingView(waitingForAgentMessage);
        }
        if (textField != null) {

            // The field is disabled while its watcher is replaced, then set back to the
            // chatEnabled state.
            textField.setEnabled(false);
            if (textWatcher != null) {
                textField.removeTextChangedListener(textWatcher);
            }
            textWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Sends typing true when an insertion leaves exactly one character, and false when
                // a deletion leaves the field empty. Example: typing "h" (count 1, length 1) sends
                // true, then "i" (length 2) sends nothing, and deleting both sends false. Pasting
                // "hello" into an empty field (length 5) sends no typing event.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int length = textField.length();
                    if (count == 0) {
                        if (length == 0) {
                            currentContact.sendChatState(false);
                        }
                    } else {
                        if (length == 1) {
                            currentContact.sendChatState(true);
                        }
                    }
                }
            };
            textField.addTextChangedListener(textWatcher);
            textField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View view, boolean b) {
                }
            });
            textField.setEnabled(chatEnabled);

        }
        if (currentContact != null) {
            // Returning to the screen marks all messages as read.
            currentContact.ackAllMessagesAsRead();
        }
    }

    @Override
    protected void onPause() {
        // Unregistered first, so no bot action arrives while the activity is paused.
        unregisterReceiver(mBroadcastReceiver);
        super.onPause();
        // During an active call only the media UI is hidden, and callbacks, the text watcher and
        // the queue stay in place so call events keep arriving. Without a call they are released,
        // and onStart creates a new queue.
        if (JalverexWebRTCManager2.manager().isActive()) {
            hideMediaUI(false);
        } else {
            if (currentContact != null) {
                currentContact.removeMediaCallbacks(this);
            }
            if (textField != null) {
                textField.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
            if (messageQueue != null) {
                messageQueue.requestStop();
                messageQueue = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the tracked alert only if it is still on screen.
        if (currentAlert!=null && currentAlert.isShowing())   currentAlert.dismiss();

    }

    @Override
    protected void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
    }


    @Override
    protected void onStart() {
        // Finishes at once when the manager is not started or there is no contact. Otherwise it
        // marks the chat as showing, resets the badge, hides the side tab, registers this activity
        // with the contact and saves the open-chat flag.
        super.onStart();
        if (!JalverexCore.manager().isStarted()) {
            finish();
            return;
        }
        currentContact = JalverexCore.getContact();
        if (currentContact == null) {
            finish();
            return;
        }
        currentContact.isShowingChat = true;
        JalverexCore.manager().setBadgeValue(0);
        JalverexCore.hideSideTab();
        currentContact.setChatActivity(this);
        JalverexConfigurationManager.manager().saveBoolean(true, JalverexConfigurationManager.JalverexSDK_ConfigurationOpenChat);
        // Connection callbacks: connecting and authenticated-without-agent show banners, an agent
        // present removes the loading banner and shows media, and authentication failure shows the
        // cleared alert.
        currentContact.setConnectionStateCallbacks(new JalverexContact.JalverexContactConnectionStateCallbacks() {
            public void onDisconnecting() {
                JalverexLog.VDLog("JalverexChatActivity","onDisconnecting...");
            }
            public void onDisconnected(int reason, String message) {
                JalverexLog.VDLog("JalverexChatActivity","onDisconnected..." + reason + message);
                // Example: reason 2 shows the unavailable-chat dialog, reason 4 shows the cleared
                // dialog, and reason 0 shows nothing.
                if (reason != 0 && reason != 4) {
                    showUnavailableChatAlertView();
                } else if (reason == 4) {
                    showClearedAlertView();
                }
            }

            @Override
            public void onConnectionDidFailAuthentication() {
                JalverexLog.VDLog("JalverexChatActivity","onConnectionDidFailAuthentication...");
                showClearedAlertView();
            }

            public void onConnecting() {
                JalverexLog.VDLog("JalverexChatActivity","onConnecting...");
                String loadingMessage = JalverexLocalizationManager.manager().getLocalizedString("chat_connecting");
                showLoadingView(loadingMessage);
            }
            public void onConnected() {
                JalverexLog.VDLog("JalverexChatActivity","onConnected...");


            }
            public void onAuthenticated() {
                JalverexLog.VDLog("JalverexChatActivity","onAuthenticated...");

               if(!currentContact._hasAgent()) {
                    String message = JalverexLocalizationManager.manager().getLocalizedString("agent_waiting_message");
                    showLoadingView(message);
                } else {
                    hideLoadingView(new Runnable() {
                        @Override
                        public void run() {
                            showMediaUI(true, true);
                        }
                    });
                }
            }
        });

        // Only the screenshot-session event does anything here: it shows or hides the
        // screen-capture banner on the main thread.
        currentContact.setContactEventCallbacks(new JalverexContact.JalverexContactEventCallbacks() {
            public void onAgentPresence(JalverexPresence presence) {
            }

            public void onMessageSent(JalverexMessage message) {
            }

            public void onMessageReceived(JalverexMessage message) {
            }

            @Override
            public void onAgentTyping(boolean isTyping) {
            }

            public void onChatAckSent(JalverexChatAck ack) {
            }

            public void onChatAckReceived(JalverexChatAck ack) {
            }

            public void onCustomActionSent(JalverexCustomAction customAction) {
            }

            public void onTerminate(String message) {
            }


            @Override
            public void onCloseFromOtherPeer(String reason) {
            }

            @Override
            public void onTransferred(String reason, String message) {

            }

            @Override
            public void onChatViewMinimized() {
            }

            @Override
            public void onUserDidTerminatedChatView(String contactID) {
            }

            @Override
            public void onScreenshotSessionChanged(final boolean active) {
                JalverexUtils.dispatch_on_main_thread(new Runnable() {
                        public void run() {
                            if (active) { 
                                showScreenCaptureBanner();
                            }
                            else {
                                hideScreenCaptureBanner();
                            }
                        }
                    });
            }

        });

        // The old queue is stopped before a new one replaces it, and the list starts empty so
        // history can refill it.
        if (messageQueue != null) {
            messageQueue.requestStop();
        }
        messageQueue = new JalverexBackgroundQueue("Chat Activity Message Queue");
        chatViewMessages = new ArrayList<JalverexChatObject>();

        // In fullscreen landscape video the list is not built. New messages and attachments only
        // refresh the unread badge, and the method returns before history loads.
        if (isLandscape() && JalverexWebRTCManager2.manager().isActive() && JalverexWebRTCManager2.manager().isVideoCall()) {
            JalverexChatStorageManager.manager().addMessageCallbacks(new JalverexChatStorageManager.JalverexChatMessageCallback() {
                @Override
                public void onSendMessage(JalverexMessage message) {

                }

                @Override
                public void onNewMessage(JalverexMessage message) {
                    updateFullscreenMessageBadge();
                }

                @Override
                public void onIsTypingEvent(boolean messagesHasTypingEvent) {

                }

                @Override
                public void onNewPresence(JalverexPresence presence) {

                }

                @Override
                public void onAttachment(JalverexAttachment attachment) {
                    updateFullscreenMessageBadge();
                }

                @Override
                public void onAckReceived(JalverexChatAck chatAck) {

                }
            }, this);
            return;

        } else {

            

            // The data source exists before the callbacks, so reloadData has an adapter to fill.
            // The history callback is registered before loadHistory, so the loaded batch reaches
            // it.
            setupDataSource();
            JalverexChatStorageManager chatManager = JalverexChatStorageManager.manager();

            setupMessageCallbacks();

            setupHistoryCallback();

            chatManager.loadHistory(currentContact);

            JalverexLog.VDLog("Chat", "Messages count: " + chatViewMessages.size());

            // The connecting banner shows only while the contact is still expected to connect,
            // that is, neither terminated nor ended by the agent.
            if (!currentContact.isConnected() && !currentContact.isTerminated && !currentContact.chatEndedByAgent) {
                String loadingMessage = JalverexLocalizationManager.manager().getLocalizedString("chat_connecting");
                showLoadingView(loadingMessage);
            }
            if (currentContact.isConnectedAndAuthenticated() && !currentContact._hasAgent()) {
                JalverexLog.VDLog("Chat", "No agent? "+currentContact+currentContact.getAgent()+currentContact._hasAgent());
                String message = JalverexLocalizationManager.manager().getLocalizedString("agent_waiting_message");
                showLoadingView(message);
            }
            buttonMinimize.setVisibility(canMinimize() ? View.VISIBLE : View.INVISIBLE);
            setupChatState();
            // With no connection at all on a live contact, input is disabled, the connecting
            // banner is shown and a reconnect is started.
            if (currentContact._getCurrentConnection() == null && !currentContact.isTerminated) {
                disableChatArea();
                String loadingMessage = JalverexLocalizationManager.manager().getLocalizedString("chat_connecting");
                showLoadingView(loadingMessage);
                currentContact.reconnect();
            }
            
        }
        JalverexPushUtils.dismissJalverexNotifications(this);
    }

    /**
     * In landscape, puts back the normal chat layout after fullscreen video ends. It repeats the
     * onCreate and onStart view and callback setup and reloads history into the existing list.
     */
    void _restoreChatLayoutWhenInLandscape() {
            if (isLandscape()) {

                setContentView(R.layout.jalverex_chat_layout_new);

                setupBannerContainer();
                RelativeLayout chatLayout = (RelativeLayout) findViewById(R.id.chatLayout);
                if (chatLayout!=null && JalverexTheme.getMergedTheme()!=null) {
                    chatLayout.setBackgroundColor( JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBackgroundColor));
                }
                setupTable();
                setupTitleArea();
                setupInputArea();
                setupDataSource();
                setupActionButtons();
                setupMessageCallbacks();

                setupHistoryCallback();

                JalverexChatStorageManager.manager().loadHistory(currentContact);

            }
    }

    /**
     * Appends each message not already in the list, by equals, keeping arrival order without
     * sorting. Example: [a, b] merged with [b, c] gives [a, b, c].
     */
    void addMissingMessages(List<JalverexChatObject> messages, List<JalverexChatObject> missingMessages) {
        for (JalverexChatObject message : missingMessages) {
            if (!messages.contains(message)) {
                messages.add(message);
            }
        }
    }

    /**
     * Loaded history is merged on messageQueue: an existing list keeps its entries and gains the
     * missing ones, and a null list becomes a copy. The list then reloads scrolled to the bottom,
     * and banners, header and input state are refreshed on the main thread.
     */
    void setupHistoryCallback() {
        JalverexChatStorageManager.manager().addHistoryLoadedCallback(new JalverexChatStorageManager.JalverexHistoryLoadedCallback() {
            @Override
            public void onHistoryLoaded(final ArrayList<JalverexChatObject> messages) {
                JalverexLog.VDLog("onHistoryLoaded called");
                JalverexUtils.dispatch_async(() -> {
                    if (chatViewMessages != null) {
                        addMissingMessages(chatViewMessages, messages);
                    } else {
                        chatViewMessages = new ArrayList<>(messages);
                    }
                    reloadData(false, true);
                    JalverexUtils.dispatch_on_main_thread(() -> {
                        if (currentContact != null) {
                            if (currentContact.isConnected()) {
                                hideLoadingView(null);
                            }
                            if (!currentContact._hasAgent()) {
                                String message = JalverexLocalizationManager.manager().getLocalizedString("agent_waiting_message");
                                showLoadingView(message);
                            }
                            setupTitleArea();
                            setupChatState();
                        }
                    });
                }, messageQueue);
            }
        }, this);
    }


    /**
     * Input follows agent availability, and the minimize button is visible only while the agent is
     * online, otherwise INVISIBLE so the header keeps its layout.
     */
    private void setupChatState() {
        if (isAgentAvailable()) {
            enableChatArea();
        } else {
            disableChatArea();
        }
        buttonMinimize.setVisibility(canMinimize() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A pending media request is one whose state is "offering" (any letter case). A missing
     * contact core or media object gives false.
     */
    private boolean hasPendingMediaRequest() {
        JalverexMedia media = null;
        if (JalverexCore.getContactCore() != null) {
            media = JalverexCore.getContactCore().getMedia();
        }
        if (media != null) {
            return "offering".equalsIgnoreCase(media.currentState);
        }
        return false;
    }

    /**
     * True only when a presence exists and reports offline. With no presence both this and
     * isAgentAvailable return false.
     */
    boolean hasAgentDisconnected() {
        if (currentContact != null) {
            final JalverexPresence presence = currentContact.getLastAgentPresence();
            if (presence != null) {
                return !presence.isOnline();
            }
        }
        return false;
    }

    /**
     * Registers the storage manager's message callbacks for this activity. They add presences,
     * messages, sent messages and attachments to the list, apply acks, and drive the typing
     * indicator.
     */
    void setupMessageCallbacks() {
        final JalverexChatActivity self = this;
        JalverexChatStorageManager.manager().addMessageCallbacks(new JalverexChatStorageManager.JalverexChatMessageCallback() {

            public void onNewPresence(JalverexPresence presence) {
                // Each presence is added to the list as a chat entry, whatever its contactID.
                addChatObjectToMessagesArray(presence);
                // Only a presence whose contactID matches the current contact changes state.
                // ONLINE shows minimize and enables input. GONE disables input and media, removes
                // the screen-capture banner, hides any call UI and the keyboard.
                if (presence.contactID!=null && presence.contactID.equalsIgnoreCase(currentContact.contactID))
            {
                hideLoadingView(null);
                if (presence.type == JalverexPresence.ONLINE) {
                    runOnUiThread(() -> buttonMinimize.setVisibility(View.VISIBLE));
                }
                if (presence.type == JalverexPresence.GONE) {
                    disableChatArea();
                    disableMediaArea();
                    hideScreenCaptureBanner();
                    if (JalverexWebRTCManager2.manager().isActive()) {
                        hideMediaUI(false);
                    }
                    hideKeyboard();
                } else if (presence.type == JalverexPresence.ONLINE) {
                    enableChatArea();
                }

                runOnUiThread(() -> {
                    if (buttonAttachment != null) {
                        boolean remoteCanDoFT = (JalverexCore.getContact()== null) ? false : JalverexCore.getContactCore().canRemoteDoFileTransfer();
                        buttonAttachment.setVisibility(remoteCanDoFT ? View.VISIBLE : View.GONE);
                    }
                    setupChatState();
                    setupTitleArea();
                });
            }
            }

            public void onAckReceived(JalverexChatAck chatAck) {

                // Searches from the newest message backwards and gives the ack to the first
                // element whose elementID matches messageId, ignoring case. The reload does not
                // scroll, so the reading position is kept.
                JalverexUtils.dispatch_async(() -> {
                boolean found = false;
                int i = chatViewMessages.size() - 1;
                for (; i >= 0; i--) {
                    JalverexChatObject message = chatViewMessages.get(i);
                    if (message.elementID.equalsIgnoreCase(chatAck.messageId)) {
                        found = true;
                        message.addAck(chatAck);
                        break;
                    }
                }
                if (found) {
                    reloadData(false, false);
                }
                }, messageQueue);
            }

            public void onNewMessage(final JalverexMessage chatMessage) {
                self.addChatObjectToMessagesArray(chatMessage);
            }

            public void onIsTypingEvent(boolean messagesHasTypingEvent) {
              setTyping(messagesHasTypingEvent);
            }

            public void onSendMessage(JalverexMessage message) {
                    self.addChatObjectToMessagesArray(message);
            }

            @Override
            public void onAttachment(final JalverexAttachment attachment) {

                // Matches an existing entry with isSameAttachment and copies status, url,
                // timestamp, filepath, elementID and referenceId into it.
                JalverexUtils.dispatch_async(() -> {
                        JalverexAttachment foundAttachment = null;
                        for (int i = 0; i < chatViewMessages.size(); i++) {
                            JalverexChatObject message = chatViewMessages.get(i);
                            if (!(message instanceof JalverexAttachment)) {
                                continue;
                            }
                            JalverexAttachment currentAttachment = (JalverexAttachment) message;
                            if (currentAttachment.isSameAttachment(attachment)) {
                                currentAttachment.attachmentStatus = attachment.attachmentStatus;
                                currentAttachment.url = attachment.url;
                                currentAttachment.timestamp = attachment.timestamp;
                                currentAttachment.filepath = attachment.filepath;
                                currentAttachment.elementID = attachment.elementID;
                                currentAttachment.referenceId = attachment.referenceId;
                                foundAttachment = currentAttachment;
                                break;
                            }
                        }
                        // Example: an upload finishing with status 3 updates its entry and leaves
                        // pendingAttachments. A new status-1 attachment gets the current time and
                        // is added as a new entry, and addChatObjectToMessagesArray skips it if
                        // isAlreadyThere finds it.
                        if (foundAttachment != null && attachment.attachmentStatus != 1) {
                            JalverexChatStorageManager.manager().pendingAttachments.remove(foundAttachment);
                            JalverexUtils.dispatch_on_main_thread(() -> reloadData(false));
                        } else {
                            if (attachment.attachmentStatus == 1) {
                                // update attachment timestamp, so it will show always in the bottom of list
                                attachment.timestamp = new Date();
                            }
                            self.addChatObjectToMessagesArray(attachment);
                        }
                }, messageQueue);

            }
        }, this);
    }

    /**
     * Builds the adapter over chatViewMessages. The adapter callback sends a read receipt for a
     * received, unread message that should be acked. The list view is created here if hide cleared
     * it.
     */
    void setupDataSource() {
        dataSource = new JalverexChatAdapter(this, 
            com.jalverex.sdk.R.layout.jalverex_chat_cell, 
            com.jalverex.sdk.R.id.baloonTextView,chatViewMessages);
        dataSource.setAdapterCallbacks(message -> {
            if (message.shouldBeAcked()){
                if (message.isReceived() && !message.isRead()){
                    // it is a remote message and not read, so a read receipt is necessary
                    Jalverex.getContact().sendReadReceiptForChatObject(message);
                }
            }
        });
        if(tableView==null){
            setupTable();
        }
        tableView.setAdapter(dataSource);
        tableView.scrollToBottom(false);
    }


        /**
         * Runs only in landscape during an active call, posting the badge update to the main
         * thread after 100 ms.
         */
        void updateFullscreenMessageBadge() {
        if (! isLandscape()) {
            return;
        }
        else {
            if (JalverexWebRTCManager2.manager().isActive()) {
                JalverexUtils.dispatch_on_main_thread_delayed(() -> _setFullscreenMessageBadge(), 100); 
            }
        }
    }

    /**
     * Badge text: 0 unread gives an empty string, 1 to 99 the number, and 100 or more gives "99+".
     */
    void _setFullscreenMessageBadge() {
        if (messageBadgeLandscape != null) {
            int uMessages = (currentContact !=null) ? currentContact.getUnreadMessagesCount() :0;
            String newValue = "";
            if (uMessages > 0) {
                newValue = "" +uMessages;
                if (uMessages >= 100) {
                    newValue = "99+";
                }
            }
            messageBadgeLandscape.setText(newValue);
            // Pulses the badge over 200 ms. Animated values 0 to 1000 scale it from 1 up to 2, and
            // 1000 to 2000 back down to 1. Example: 500 and 1500 both give 1.5.
            ValueAnimator vAnim = ValueAnimator.ofInt(0, 2000);
            vAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer val = (Integer) animation.getAnimatedValue();
                    float factor = 1;
                    if (val <= 1000) {
                        factor = val / 1000f + 1;
                    } else {
                        factor = 2 - (val - 1000) / 1000f;
                    }
                    messageBadgeLandscape.setScaleX(factor);
                    messageBadgeLandscape.setScaleY(factor);
                }
            });
            vAnim.setDuration(200);
            vAnim.start();
        }
    }

    boolean isLandscape() {
        int orientation = this.getResources().getConfiguration().orientation;
        boolean result = orientation == Configuration.ORIENTATION_LANDSCAPE;
        JalverexLog.VDLog("JalverexChatActivity - orientation? (" + orientation + ") - landscape? (" + result + ")");
        return result;
    }

    /**
     * Posts to the UI thread; _showAudioUI posts again before adding the banner.
     */
    void __showAudioUI(boolean animated) {
        runOnUiThread(() -> {
            _showAudioUI(animated);
        });
    }

    void __hideAudioUI(boolean animated) {
        runOnUiThread(() -> {
            if (bannerContainer != null) {
                bannerContainer.removeBanner("mediaAudioBanner", animated);
            }
        });
    }


    /**
     * Adds the cached audio banner, with its localized title and mute/unmute subtitles, to the
     * banner container.
     */
    void _showAudioUI(boolean animated) {
        runOnUiThread(() -> {
            if (bannerContainer != null) {

                String audioInProgress = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_media_audioinprogress_message");
                String muteButton = JalverexLocalizationManager.manager().getLocalizedString("banner_media_audioinprogress_mute_subtitle");
                String unmuteButton = JalverexLocalizationManager.manager().getLocalizedString("banner_media_audioinprogress_unmute_subtitle");

                JalverexBanner audioBanner = getAudioBanner(audioInProgress, muteButton, unmuteButton);
                bannerContainer.addBannerView(audioBanner, animated);
            }
        });
    }

    /**
     * With checkActive set, nothing happens unless a call is active. A video call removes the
     * audio banner and shows video; an audio call hides video and shows the banner; otherwise both
     * are hidden. Button states are synced at the end.
     */
    void showMediaUI(boolean checkActive, boolean animated) {
        if (checkActive && !JalverexWebRTCManager2.manager().isActive()) {
            return;
        }
        if (JalverexWebRTCManager2.manager().isVideoCall()) {
            // addVideo
            __hideAudioUI(false);
            __showVideoView(checkActive, animated);
        } else if (JalverexWebRTCManager2.manager().isAudioCall()) {
            // addAudio
            __hideVideoView(false);
            __showAudioUI(animated);
        } else {
            // inactive
            __hideVideoView(false);
            __hideAudioUI(false);
        }
        __setMediaButtonStatus();
    }

    /**
     * With no call, all media UI and the loading banner are removed, the toolbar is reset and the
     * header is rebuilt, so the title image can return. During a call only the current kind of
     * media UI is hidden, and the buttons stay synced.
     */
    void hideMediaUI(boolean animated) {
        if (!JalverexWebRTCManager2.manager().isActive()) {
            __hideVideoView(animated);
            __hideAudioUI(animated);
            hideLoadingView(animated, null);
            resetMediaButtonToolbar();
            setupTitleArea();
        } else {
            if (JalverexWebRTCManager2.manager().isVideoCall()) {
                __hideVideoView(animated);
            } else {
                __hideAudioUI(animated);
            }
            __setMediaButtonStatus();
        }
    }


    void __showVideoView(boolean checkActive, boolean animated) {
        runOnUiThread(() -> {
            _showVideoView(checkActive, animated);
        });
    }

    /**
     * Looks up the video container for the orientation and, if the current layout lacks it,
     * switches to the layout that has it. It stores the small and large views in the matching
     * fields and gives the small view a round shape with a white border of 12.
     */
    void prepareVideoViews(boolean inLandscape) {
        RelativeLayout videoContainerView =  (RelativeLayout) findViewById(inLandscape ? R.id.fullScreenContainer : R.id.portraitContainer);
        if (videoContainerView == null) {
            setContentView(inLandscape ? R.layout.jalverex_chat_layout_new_videoland : R.layout.jalverex_chat_layout_new);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            videoContainerView =  (RelativeLayout) findViewById(inLandscape ? R.id.fullScreenContainer : R.id.portraitContainer);
        }

        JalverexVideoView smallVideoView = null;
        JalverexVideoView largeVideoView = null;
        if (videoContainerView != null) {

            smallVideoView = (JalverexVideoView) videoContainerView.findViewById(inLandscape ? R.id.fullscreenSmallVideoView : R.id.portraitSmallVideoView);
            largeVideoView = (JalverexVideoView) videoContainerView.findViewById(inLandscape ? R.id.fullscreenLargeVideoView : R.id.portraitLargeVideoView);
        }

        if (inLandscape) {
            fullScreenVideoContainerView = videoContainerView;
            fSmallVideoView = smallVideoView;
            fSmallVideoView.setRoundShape(true);
            fSmallVideoView.setBorder(Color.WHITE, 12);
            fLargeVideoView = largeVideoView;
        } else {
            portraitVideoContainerView = videoContainerView;
            portraitVideoContainerView.setBackgroundColor(JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBackgroundColor));
            pSmallVideoView = smallVideoView;
            pSmallVideoView.setRoundShape(true);
            pSmallVideoView.setBorder(Color.WHITE, 12);
            pLargeVideoView = largeVideoView;
        }
        
    }

    /**
     * On the main thread, attaches renderers by the current state. With no video on either side
     * both renderers are detached. Local-only video uses the large view. With remote video the
     * remote uses the large view and the local the small one, which is shown only while local
     * video is on.
     */
    void _setVideoViews() {
        JalverexUtils.dispatch_on_main_thread(() ->  {
            boolean localVideoEnabled = JalverexWebRTCManager2.manager().isLocalVideoEnabled();
            boolean remoteVideoEnabled = JalverexWebRTCManager2.manager().isRemoteVideoEnabled();

            if (!localVideoEnabled && !remoteVideoEnabled) {
                // should wait for local or remote video
                JalverexWebRTCManager2.manager().setLocalView(null);
                JalverexWebRTCManager2.manager().setRemoteView(null);
            }
            else
            {
                if (!remoteVideoEnabled) { // only local video enabled
                    // local video should be shown as large video
                    setSmallVideoViewVisibility(false);
                    setLargeVideoViewVisibility(true);
                } else {
                    // remote video enabled
                    setLargeVideoViewVisibility(true);
                    if (localVideoEnabled) {
                        // local video should be displayed as small video
                        setSmallVideoViewVisibility(true);
                    } else {
                        // local video is not enabled now
                        setSmallVideoViewVisibility(false);
                    }
                }
                JalverexWebRTCManager2.manager().setRemoteView(getRemoteView());
                JalverexWebRTCManager2.manager().setLocalView(getLocalView());
            }
        });
    }

    /**
     * True for either orientation's large view.
     */
    private boolean isBigVideoView(JalverexVideoView videoView) {
        return (videoView == fLargeVideoView || videoView == pLargeVideoView);
    }

    /**
     * The local preview is small only while remote video fills the large view; otherwise it takes
     * the large view itself.
     */
    private JalverexVideoView getLocalView() {
        boolean isLandscape = isLandscape();
        if (JalverexWebRTCManager2.manager().isRemoteVideoEnabled()) {
            JalverexLog.VDLog("getLocalView remoteViewEnabled! " + (isLandscape ? "fSmallVideoView" : "pSmallVideoView"));
            // only case where localView is small is when remote video enabled (remote view is big)
            return isLandscape ? fSmallVideoView : pSmallVideoView;
        } else {
            JalverexLog.VDLog("getLocalView " + (isLandscape ?  "fLargeVideoView" : "pLargeVideoView"));
            return isLandscape ? fLargeVideoView : pLargeVideoView;
        }
    }

    /**
     * Null when the remote side sends no video, which detaches the remote renderer.
     */
    private JalverexVideoView getRemoteView() {
        if (!JalverexWebRTCManager2.manager().isRemoteVideoEnabled()) {
            return null;
        }
        boolean isLandscape = isLandscape();
        return isLandscape ? fLargeVideoView : pLargeVideoView;
    }

    /**
     * Applies to both orientations' views, skipping those not yet created.
     */
    private void setSmallVideoViewVisibility(boolean visible) {
        JalverexLog.VDLog("setSmallVideoViewVisibility " + visible);
        if (fSmallVideoView != null) {
            fSmallVideoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (pSmallVideoView != null) {
            pSmallVideoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setLargeVideoViewVisibility(boolean visible) {
        JalverexLog.VDLog("setLargeVideoViewVisibility " + visible);
        if (fLargeVideoView != null) {
            fLargeVideoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (pLargeVideoView != null) {
            pLargeVideoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The first call marks video as shown, hides the keyboard, prepares the views and sets up the
     * buttons for the orientation. Later calls only reassign renderers through _setVideoViews. In
     * portrait, an already visible container returns before the renderers are set.
     */
    @SuppressLint("ResourceType")
    void _showVideoView(boolean checkActive, boolean animated) {
            if (checkActive && !JalverexWebRTCManager2.manager().isActive()) {
                return;
            }

            JalverexLog.VDLog("_showVideoView");
            if (isShowingVideo) {
                _setVideoViews();
                return;
            }

            isShowingVideo = true;
            hideKeyboard();
            prepareVideoViews(isLandscape());
            if (isLandscape()) {
                setupLandscapeVideoButtons();
            }
            else {
                topView = (LinearLayout) findViewById(R.id.topView);
                setupPortraitVideoButtons();
                if (buttonSwitchCameraPortrait != null) {
                    buttonSwitchCameraPortrait.setVisibility(JalverexWebRTCManager2.manager().isLocalVideoEnabled() ? View.VISIBLE : View.GONE);
                    buttonSwitchCameraPortrait.setEnabled(isVideoButtonVisible());
                }
                if (portraitVideoContainerView.getVisibility() == View.VISIBLE) {
                    return;
                }
                setSmallVideoViewVisibility(true);
                setLargeVideoViewVisibility(true);

                // topView is raised above the container so the container slides beneath the
                // header. The slide offset is the header's measured height.
                topView.bringToFront();
                if (animated) {
                    JalverexUtils.slideDown(portraitVideoContainerView, 100, topView.getMeasuredHeight(), null);
                } else {
                    // Without animation the container is reset to its resting position before it
                    // is shown.
                    if (portraitVideoContainerView.getTranslationY() != 0) {
                        portraitVideoContainerView.setTranslationY(0);
                    }
                    portraitVideoContainerView.setVisibility(View.VISIBLE);
                }
            }
            _setVideoViews();
    }

    void __hideVideoView(boolean animated) {
            runOnUiThread(() -> _hideVideoView(animated));
    }

    /**
     * Does nothing unless video is showing. In portrait it slides the container up, or hides it at
     * once, and an already GONE portrait container ends the method there. A fullscreen container
     * is hidden, its renderers are detached, and the chat layout is restored.
     */
    void _hideVideoView(boolean animated) {

            JalverexLog.VDLog("hideVideoView");
            if (isShowingVideo) {
                isShowingVideo = false;

                if (portraitVideoContainerView != null) {
                    if (portraitVideoContainerView.getVisibility() == View.GONE) {
                        return;
                    }

                    topView.bringToFront();

                    if (animated) {
                        JalverexUtils.slideUp(portraitVideoContainerView, 100, topView.getMeasuredHeight(),
                                animation -> {
                                },
                                () -> {
                                    hidePortraitContainerLastStep();
                                });
                    } else {
                        hidePortraitContainerLastStep();
                    }
                }

                if (fullScreenVideoContainerView != null) {
                    fullScreenVideoContainerView.setVisibility(View.GONE);
                    setSmallVideoViewVisibility(false);
                    setLargeVideoViewVisibility(false);

                    JalverexWebRTCManager2.manager().setLocalView(null);
                    JalverexWebRTCManager2.manager().setRemoteView(null);
                    JalverexWebRTCManager2.manager().setLocalView(null);
                    JalverexWebRTCManager2.manager().setRemoteView(null);

                    _restoreChatLayoutWhenInLandscape();
                }
            }
    }

    /**
     * Final step of hiding portrait video: hides the container and views, detaches renderers,
     * scrolls the list to the bottom and requests a layout so the list fills the freed space. With
     * animation, this runs from the slide-up completion.
     */
    private void hidePortraitContainerLastStep() {
        if (portraitVideoContainerView != null) {
            portraitVideoContainerView.setVisibility(View.GONE);
        }
        setSmallVideoViewVisibility(false);
        setLargeVideoViewVisibility(false);

        JalverexWebRTCManager2.manager().setLocalView(null);
        JalverexWebRTCManager2.manager().setRemoteView(null);

        if (tableView != null) {
            tableView.scrollToBottom(false);
        }
        portraitVideoContainerView.requestLayout();
        isShowingVideo = false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu m, View view, ContextMenu.ContextMenuInfo i) {
        super.onCreateContextMenu(m, view, i);
        m.setHeaderTitle(JalverexLocalizationManager.manager().getLocalizedString("button_attachment_choice_title"));

        // Item ids are the action constants and the order values run 0 to 4, so the menu shows
        // photo, video, gallery, documents and cancel in that order.
        m.add(0, ActionAttachmentCameraPhoto, 0, JalverexLocalizationManager.manager().getLocalizedString("button_attachment_camera_take"));
        m.add(0, ActionAttachmentCameraVideo, 1, JalverexLocalizationManager.manager().getLocalizedString("button_attachment_camera_take_video"));
        m.add(0, ActionAttachmentGallery, 2, JalverexLocalizationManager.manager().getLocalizedString("button_attachment_camera_roll"));
        m.add(0, ActionAttachmentDocuments, 3, JalverexLocalizationManager.manager().getLocalizedString("button_attachment_documents"));
        m.add(0, ActionAttachmentCancel, 4, JalverexLocalizationManager.manager().getLocalizedString("button_attachment_cancel"));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item!=null) {
            // Each chosen item, Cancel included, goes to requestAttachment, which resets the
            // background-check flag for Cancel.
            requestAttachment(item.getItemId());
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Clears the previous camera file and sets disableBackgroundCheckForAttachment before leaving
     * for a picker. It is set back to false when the request is cancelled, denied or returns
     * nothing, and by _sendAttachment.
     */
    void requestAttachment(int action) {
        JalverexChatStorageManager.manager().currentAttachmentFile = null;
        // Example: Cancel sets the flag to false; the photo, video, gallery and documents choices
        // set it to true.
        JalverexConfigurationManager.manager().disableBackgroundCheckForAttachment = action != ActionAttachmentCancel;
        switch(action) {
            case ActionAttachmentCameraVideo:
            case ActionAttachmentCameraPhoto:
                _requestAttachmentCamera(action);
                break;
            case ActionAttachmentGallery:
                // The system photo picker needs no storage permission. Without it,
                // READ_EXTERNAL_STORAGE is requested below API 33 before opening the fallback
                // picker.
                if (isPhotoPickerAvailable()) {
                    requestGallery();
                } else {
                    List<String> perms = new ArrayList<String>();
                    // READ_EXTERNAL_STORAGE is only requested below API 33
                    if(Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU) {
                        perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                    String[] permsArray = perms.toArray(new String[perms.size()]);

                    JalverexCore.manager().requestPermissions(permsArray, new JalverexPermissionChecker.JalverexPermissionCheckerResult() {
                        @Override
                        public void onSuccess() {
                            requestGallery();
                        }
                        public void onFailure() {
                            JalverexConfigurationManager.manager().disableBackgroundCheckForAttachment = false;
                        }
                    });
                }
                break;
            case ActionAttachmentDocuments:
                requestDocumentsPicker();
                break;
        }
    }

    /**
     * Asks for the camera permission, plus read and write storage permissions below API 33, then
     * opens the camera for the action. A refusal resets the background-check flag.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void _requestAttachmentCamera(final int action) {
        List<String> perms = new ArrayList<String>();
        perms.add(Manifest.permission.CAMERA);
        // storage permissions are only requested below API 33
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU) {
            perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        String[] permsArray = perms.toArray(new String[perms.size()]);

        JalverexCore.manager().requestPermissions(permsArray, new JalverexPermissionChecker.JalverexPermissionCheckerResult() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess() {
                requestCamera(action);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onFailure() {
                JalverexConfigurationManager.manager().disableBackgroundCheckForAttachment = false;
            }
        });
    }


    /**
     * Builds a status-1 attachment with a type derived from the mime type and the contact's id
     * when a contact core exists. It goes into pendingAttachments before upload so onAttachment
     * can match and remove it later. The upload runs off the main thread.
     */
    @RequiresApi( api = Build.VERSION_CODES.LOLLIPOP) void _sendAttachment(final Uri uri, final int source, final String mimeType, final String fileName) {
        JalverexLog.VDLog("Uri: " + uri);
        JalverexLog.VDLog("source: " + source);
        JalverexLog.VDLog("mimetype: " + mimeType);
        JalverexLog.VDLog("filename: " + fileName);
        JalverexConfigurationManager.manager().disableBackgroundCheckForAttachment = false;
        final JalverexAttachment attachment = new JalverexAttachment();
        attachment.attachmentStatus = 1;
        attachment.attachmentType = JalverexAttachment.getAttachmentType(mimeType);
        attachment.mimeType = mimeType;
        if (JalverexCore.getContactCore() != null) {
            attachment.contactID = JalverexCore.getContactCore().contactID;
        }
        attachment.fileUri = uri;
        attachment.filename = fileName;
        JalverexChatStorageManager.manager().pendingAttachments.add(attachment);

        JalverexUtils.dispatch_async(() -> {
                if (JalverexCore.getContactCore() != null)
                    JalverexCore.getContactCore().uploadAndSendAttachment(attachment);
            });
    }

    /**
     * Asks the user to confirm before uploading. OK calls _sendAttachment; Cancel resets the
     * background-check flag.
     */
    void sendAttachment(final Uri uri, final int source, final String mimeType, final String fileName) {

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog));
        builder.setMessage(JalverexLocalizationManager.manager().getLocalizedString("alert_attachment_confirm_message"));
        builder.setPositiveButton(JalverexLocalizationManager.manager().getLocalizedString("button_ok"), new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(DialogInterface dialog, int which) {
                _sendAttachment(uri, source, mimeType, fileName);
            }
        });
        builder.setNegativeButton(JalverexLocalizationManager.manager().getLocalizedString("button_cancel"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                JalverexConfigurationManager.manager().disableBackgroundCheckForAttachment = false;
            }
        });
        builder.setCancelable(false);
        runOnUiThread(() -> {
            currentAlert = builder.show();
            currentAlert.setCanceledOnTouchOutside(false);
        });
    }

    /**
     * Video uses ACTION_VIDEO_CAPTURE with an .mp4 file and photos use ACTION_IMAGE_CAPTURE with
     * .jpg, but only when some camera app can handle the intent. The output URI is kept in the
     * storage manager because the camera writes to EXTRA_OUTPUT and onActivityResult reads it back
     * from there.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void requestCamera(int action) {
        String intentType;
        String fileTypeExtension;
        if (action == ActionAttachmentCameraVideo) {
            intentType = MediaStore.ACTION_VIDEO_CAPTURE;
            fileTypeExtension = ".mp4";
        } else {
            intentType = MediaStore.ACTION_IMAGE_CAPTURE;
            fileTypeExtension = ".jpg";
        }
        Intent takePictureIntent = new Intent(intentType);
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // Name prefix is the local time as yyyyMMdd_HHmmss plus an underscore; createTempFile
            // appends its own unique part before the extension.
            String imageFileName = timeStamp + "_";
            Uri imageFile = _createFileType(action, imageFileName, fileTypeExtension);
            JalverexChatStorageManager.manager().currentAttachmentFile = imageFile;
            if (JalverexChatStorageManager.manager().currentAttachmentFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, JalverexChatStorageManager.manager().currentAttachmentFile);
                // Grants the camera app read and write access to the FileProvider URI it must
                // write into.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, action);
            }
        }
    }


    /**
     * Creates an empty file in the app's external Pictures folder, or Movies for video, creating
     * the folder if needed, and returns its FileProvider URI. The authority is
     * "com.jalverex.sdk.provider." followed by the app bundle name and has to match a provider
     * declared for this app. Any exception returns null.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    Uri _createFileType(int actionType, String prefix, String suffixFile) {
        try {
            File imagePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (actionType==ActionAttachmentCameraVideo)
            {
                imagePath = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            }
            try {
                
             if (!imagePath.exists() && !imagePath.mkdirs()) {
                    JalverexLog.VDLog("_createFileType - failed to create directory");
                    return null;
                }
                File newFile = File.createTempFile(prefix, suffixFile, imagePath);
                String id = "com.jalverex.sdk.provider." + JalverexUtils.applicationBundleName();
                Uri outUri = FileProvider.getUriForFile(Jalverex.getContext(), id, newFile);

                JalverexLog.VDLog("prviderid  is " + id);
                JalverexLog.VDLog("out uri is " + outUri.toString());
                return outUri;
            }catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

        return null;
    }


    // Photo picker launcher: the picked media is sent as a gallery attachment
    ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
    // A selected item goes to the confirmation dialog with its mime type and file name. No
    // selection means the user backed out, so the background-check flag is reset.
    if (uri != null) {
        JalverexLog.VDLog( "PhotoPicker Selected URI: " + uri);
        sendAttachment(uri, ActionAttachmentGallery, JalverexFileUtils.getMimeType(Jalverex.getContext(), uri), JalverexFileUtils.getFileName(Jalverex.getContext(), uri));
    } else {
        JalverexLog.VDLog( "PhotoPicker No media selected");
        JalverexConfigurationManager.manager().disableBackgroundCheckForAttachment = false;

    }
    });

    /**
     * Registers a launcher only when the field is null and the picker is available; its result
     * handler only logs the URI.
     */
    private void _initPhotoPickerLauncherIfAvailable() {
        if (pickMediaLauncher == null && isPhotoPickerAvailable()) {
            pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) {
                    JalverexLog.VDLog("PhotoPicker Selected URI: " + uri);
                } else {
                    JalverexLog.VDLog("PhotoPicker No media selected");

                }
            });
        }
    }

    private boolean isPhotoPickerAvailable() {
        return ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(this);
    }

    // Uses the system photo picker when available, otherwise a GET_CONTENT intent for images and videos
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void requestGallery() {
        if (isPhotoPickerAvailable()) {
            // Launch the photo picker and let the user choose only images/videos.
            pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE)
            .build());
        }
        else
        {
            // fallback when the photo picker is unavailable
            Intent pickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any type is allowed at first, and EXTRA_MIME_TYPES then narrows the choice to images
            // and videos. If no app resolves the intent, nothing opens.
            pickerIntent.setType("*/*");
            pickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            pickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            if (pickerIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(pickerIntent, ActionAttachmentGallery);
            }
        }

    }

        /**
         * Opens the system document picker for a single openable file of any type. If no app
         * resolves the intent, nothing opens.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void requestDocumentsPicker() {
        Intent pickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickerIntent.addCategory(Intent.CATEGORY_OPENABLE);

        pickerIntent.setType("*/*");

        pickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        if (pickerIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(pickerIntent, ActionAttachmentDocuments);
        }
    }

    /**
     * Maps the request code back to its source. Camera results carry no data, so the stored output
     * URI is used; gallery and document pickers return theirs in data. A result other than
     * RESULT_OK resets the background-check flag. An OK result with no URI does nothing further.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri oUri = null;
            switch (requestCode) {
                case ActionAttachmentCameraVideo:
                case ActionAttachmentCameraPhoto:
                    oUri = JalverexChatStorageManager.manager().currentAttachmentFile;
                    break;
                case ActionAttachmentGallery:
                case ActionAttachmentDocuments:
                    if (data != null) {
                        oUri = data.getData();
                    }
                    break;
            }
            if (oUri != null) {
                sendAttachment(oUri, requestCode, JalverexFileUtils.getMimeType(Jalverex.getContext(), oUri), JalverexFileUtils.getFileName(Jalverex.getContext(), oUri));
            }
        } else {
            JalverexConfigurationManager.manager().disableBackgroundCheckForAttachment = false;
        }

    }


    /**
     * Each call cancels the previous timer, so the latest typing event restarts the 10-second
     * window. Example: typing events at 0 s and 4 s remove the indicator at 14 s unless another
     * event arrives first.
     */
    void setTyping(boolean enabled) {
        if (timerTyping != null) {
            timerTyping.cancel();
            timerTyping = null;
        }
        if (enabled) {
            if (typingMessage == null) {
                typingMessage = new JalverexIsTypingMessage();
            }
            // The same typingMessage instance is added each time; addChatObjectToMessagesArray
            // moves it to the end when it is already in the list.
            addChatObjectToMessagesArray(typingMessage);
        } else {
            removeIsTypingObject();
        }
        if (enabled) {
            timerTyping = new Timer();
            TimerTask justWait = new TimerTask() {
                @Override
                public void run() {
                    // if no typing messages received, force isTyping off
                    setTyping(false);
                }
            };
            timerTyping.schedule(justWait, new Date(System.currentTimeMillis() + 10000));
        }
    }

    @Override
    protected void onStop() {
        // Releases the adapter, marks the chat as not showing, drops the connection, media and
        // request callbacks, dismisses any alert, cancels the typing timer and unregisters this
        // activity's storage-manager callbacks. onStart registers all of them again.
        super.onStop();
        if (dataSource != null) {
            dataSource.clear();
            dataSource = null;
        }
        if (currentContact != null) {
            currentContact.isShowingChat = false;
            currentContact.setConnectionStateCallbacks(null);
            currentContact.removeMediaCallbacks(this);
        }
        if (JalverexCore.getContactCore() != null) {
            JalverexCore.getContactCore().setChatActivityCurrentRequestMediaCallbacks(null);
        }
        if (currentAlert!=null)   {
            currentAlert.dismiss();
            currentAlert = null;
        }
        if (timerTyping != null) {
            timerTyping.cancel();
            timerTyping = null;
        }
        JalverexChatStorageManager manager = JalverexChatStorageManager.manager();
        if (manager != null) {
            manager.unregisterMessageCallbacks(this);
            manager.unregisterHistoryLoadedCallbacks(this);
        }
    }




    /**
     * Sets isMinimizing so hideLoadingView may remove the loading banner, marks all messages read
     * and asks the contact to hide the view.
     */
    void onMinimize() {
        isMinimizing = true;
        if (currentContact != null) {
            currentContact.ackAllMessagesAsRead();
            currentContact.hideView(true);
        }
    }

    /**
     * Connection callbacks are dropped before terminating, so the resulting disconnect shows no
     * dialog here. The contact is flagged as closed by the user and the queue is stopped before
     * terminate(true).
     */
    void onTerminate(boolean byUser) {
        if (currentContact != null) {
            currentContact.ackAllMessagesAsRead();
        }
        currentContact.setConnectionStateCallbacks(null);
        currentContact.userDidPressOnTerminateChatView = true;

        if (messageQueue != null) {
            messageQueue.requestStop();
            messageQueue = null;
        }
        currentContact.terminate(true);
    }


    /**
     * Adds a loading banner in the theme's loading colors; hideLoadingView later removes it by the
     * id "loading".
     */
    void showLoadingView(final String message) {
        runOnUiThread(() -> {
            if (bannerContainer != null) {
                final int backgroundColor = JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatLoadingBackgroundColor);
                final int textColor = JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatLoadingTextColor);
                final boolean animated = true;
                JalverexLoadingBanner loadingView = getLoadingView(message, backgroundColor, textColor);
                bannerContainer.addBannerView(loadingView, animated);
            }
        });
    }

    public JalverexLoadingBanner getLoadingView(String message, int backgroundColor, int textColor) {
        return new JalverexLoadingBanner(this, message, backgroundColor, textColor);
    }

    /**
     * Error banner with id "error": an alert icon and white text on the theme red.
     */
    public JalverexIconBanner getErrorView(String message) {
        return new JalverexIconBanner(this, "error", JalverexIconFont.JalverexFontValues.IconAlert, message, Color.WHITE, JalverexTheme.jalverexRed());
    }

    /**
     * Screen-capture banner with id "screencapture". Tapping it asks whether to stop the
     * screenshot session and stops it on OK.
     */
    public JalverexIconBanner getScreenCaptureView(String message) {
        JalverexIconBanner view = new JalverexIconBanner(this, "screencapture", JalverexIconFont.JalverexFontValues.IconEye, message, Color.WHITE, JalverexTheme.jalverexBlue());
        view.setOnClickListener(v ->
                showStopScreenCaptureAlert(() -> {
                    if (currentContact != null) {
                        currentContact.stopScreenshotSession();
                    }
                }));
        return view;
    }

    /**
     * Builds the audio banner and its mute button once and reuses them while the banner stays
     * cached. Tapping the banner or its button toggles mute and swaps the subtitle. On each call
     * the subtitle follows the mute state: not muted shows the mute subtitle, muted shows the
     * unmute subtitle.
     */
    public JalverexBanner getAudioBanner(final String title, final String muteSubtitle, final String unmuteSubtitle) {
        boolean muted = JalverexWebRTCManager2.manager().isLocalAudioMuted();
        boolean isButtonActive = !muted;
        if (audioBanner == null) {
            JalverexLog.VDLog("Creating audio banner" + audioBanner);
            audioBanner = new JalverexBanner(this);

            final Runnable clickAction = () -> {
                onMuteButtonClick();
                boolean muted1 = JalverexWebRTCManager2.manager().isLocalAudioMuted();
                audioBanner.setSubtitle(muted1 ? unmuteSubtitle : muteSubtitle);
            };

            if (buttonMuteBanner == null) {
                buttonMuteBanner = new JalverexMediaButton(this);
                buttonMuteBanner.setOnClickListener(v -> clickAction.run());
                buttonMuteBanner.setup(isButtonActive,
                        JalverexIconFont.JalverexFontValues.IconMic,
                        20,
                        JalverexTheme.getMergedTheme().chatTopViewButtonTextColor,
                        JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                        JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                        JalverexIconFont.JalverexFontValues.IconMicOff,
                        JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                        JalverexTheme.getMergedTheme().chatTopViewButtonTextColor,
                        JalverexTheme.getMergedTheme().chatTopViewButtonTextColor);
            }

            audioBanner.setupBanner("mediaAudioBanner",
                    JalverexTheme.getMergedTheme().chatTopViewButtonTextColor,
                    JalverexTheme.getMergedTheme().chatTopViewBackgroundColor,
                    buttonMuteBanner,
                    title,
                    muteSubtitle,
                    v -> clickAction.run());
        }

        audioBanner.setSubtitle(!muted ? muteSubtitle : unmuteSubtitle);
        return audioBanner;
    }

    /**
     * With no container, doneCallback runs at once. The change applies only when the container is
     * in the opposite state; otherwise nothing happens and doneCallback does not run.
     */
    public void changeBannerContainerVisibility(boolean show, final boolean animated, final Runnable doneCallback) {
        if (bannerContainer == null) {
            if (doneCallback != null) {
                doneCallback.run();
            }
            return;
        }
        final int previous = show ? View.GONE : View.VISIBLE;
        final int current = show ? View.VISIBLE : View.GONE;
        final float currentAlpha = show ? 0.0f : 1.0f;
        float stopAlpha = show ? 1.0f : 0.0f;
        JalverexUtils.dispatch_on_main_thread(() -> {
            if (bannerContainer.getVisibility() == previous) {
                bannerContainer.setAlpha(currentAlpha);
                bannerContainer.setVisibility(current);
                if (animated) {
                    // Alpha is animated as an int from 0 to 100 over 400 ms and divided by 100.
                    // Example: 37 gives 0.37. The end value divides exactly to 1.0 or 0.0, so the
                    // equality check is reached at the last frame.
                    int currentAlphaTenth = (int) (currentAlpha * 100);
                    int stopAlphaTenth = (int) (stopAlpha * 100);
                    ValueAnimator vAnim = ValueAnimator.ofInt(currentAlphaTenth, stopAlphaTenth);
                    vAnim.addUpdateListener(animation -> {
                        float value = (Integer) animation.getAnimatedValue() / 100.0f;
                        bannerContainer.setAlpha(value);
                        if (value == stopAlpha) {
                            if (current == View.GONE) {
                                if (bannerContainer != null) { // avoid crash
                                    bannerContainer.setVisibility(View.GONE);
                                }
                            }
                            if (doneCallback != null) {
                                doneCallback.run();
                            }
                        }
                    });
                    vAnim.setDuration(400);
                    vAnim.start();
                } else {
                    bannerContainer.setAlpha(stopAlpha);
                    if (doneCallback != null) {
                        doneCallback.run();
                    }
                }
            }
        });
    }

    /**
     * Removes the loading banner first, then adds the error banner with the given timeSeed.
     */
    void showErrorView(final String message, final int timeSeed) {
        runOnUiThread(() -> hideLoadingView(() -> {
            if (bannerContainer != null) {
                JalverexIconBanner errorView = getErrorView(message);
                bannerContainer.addBannerView(errorView, true, timeSeed);
            }
        }));
    }

    /**
     * The screen-capture banner is added with animation; hideScreenCaptureBanner removes it by its
     * "screencapture" id.
     */
    void showScreenCaptureBanner() {
        runOnUiThread(() -> {
            if (bannerContainer != null) {
                String message = JalverexLocalizationManager.manager().getLocalizedString("banner_media_screenshot_session_active_message");
                JalverexIconBanner screenCaptureView = getScreenCaptureView(message);
                bannerContainer.addBannerView(screenCaptureView, true);
            }
        });
    }

    void hideScreenCaptureBanner() {
        runOnUiThread(() -> {
            if (bannerContainer != null) {
                bannerContainer.removeBanner("screencapture", true);
            }
        });
    }

    /**
     * Hides the soft keyboard through the root content view's window token, so it works whichever
     * view has focus. It returns at once unless isShowingKeyboard is set.
     */
    void hideKeyboard() {
        if (!isShowingKeyboard) {
            return;
        }
        JalverexLog.VDLog("hideKeyboard");
        runOnUiThread(() -> {
            if (textField != null) {
                InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View view = findViewById(android.R.id.content);  
                if (view!=null){
                    IBinder wToken = view.getWindowToken();
                    mgr.hideSoftInputFromWindow(wToken, 0);
                }
            }
        });
    }

    /**
     * The flag changes at once, while the widgets are updated on the UI thread. disableChatArea
     * also hides minimize, keeping its space with INVISIBLE.
     */
    void enableChatArea() {
        chatEnabled = true;
        runOnUiThread(() -> {
            if (textField != null) {
                textField.setEnabled(true);
            }
            if (buttonSend != null) {
                buttonSend.setEnabled(true);
            }
            if (buttonAttachment != null) {
                buttonAttachment.setEnabled(true);
            }
        });
    }

    void disableChatArea() {
        chatEnabled = false;
        runOnUiThread(() -> {
            if (textField != null) {
                textField.setEnabled(false);
            }
            if (buttonSend != null) {
                buttonSend.setEnabled(false);
            }
            if (buttonAttachment != null) {
                buttonAttachment.setEnabled(false);
            }
            if (buttonMinimize != null) {
                buttonMinimize.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Disables the landscape message button and the audio and video buttons in both orientations.
     * Mute and switch-camera stay enabled.
     */
    void disableMediaArea() {
        runOnUiThread(() -> {
            if (buttonMessageLandscape != null) {
                buttonMessageLandscape.setEnabled(false);
            }
            if (buttonVideoLandscape != null ) {
                buttonVideoLandscape.setEnabled(false);
            }
            if (buttonVideoPortrait != null) {
                buttonVideoPortrait.setEnabled(false);
            }
            if (buttonAudioLandscape != null) {
                buttonAudioLandscape.setEnabled(false);
            }
            if (buttonAudioPortrait != null) {
                buttonAudioPortrait.setEnabled(false);
            }
        });
    }

    /**
     * With a media offer pending and the user not minimizing, the loading banner is kept but
     * doneCallback still runs. Example: an agent-accept callback during an offer leaves the
     * waiting banner up while its follow-up still executes.
     */
    void hideLoadingView(final Runnable doneCallback) {
        JalverexLog.VDLog("hide lodaing view called");

        if (hasPendingMediaRequest() && !isMinimizing) {
            if (doneCallback != null) doneCallback.run();

            return;
        }

        hideLoadingView(false, doneCallback);
    }

    /**
     * Removes the banner with id "loading" on the UI thread, then runs doneCallback there.
     */
    void hideLoadingView(final boolean animated, final Runnable doneCallback) {
        runOnUiThread(() -> {
            if (bannerContainer != null) {
                bannerContainer.removeBanner("loading", animated);
            }
            if (doneCallback != null) {
                doneCallback.run();
            }
        });
    }

    void showClearedAlertView() {
        runOnUiThread(() -> {
            _showClearedAlertView();
        });
    }
    /**
     * Replaces any open dialog and removes the loading banner. OK dismisses the dialog on the UI
     * thread and terminates the current contact. Back and outside touches do not close it.
     */
    void _showClearedAlertView() {
        if (currentAlert != null) {
            currentAlert.dismiss();
            currentAlert = null;
        }

        hideLoadingView(null);

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog));
        builder.setMessage(JalverexLocalizationManager.manager().getLocalizedString("alert_chat_cleared_message"));
        builder.setPositiveButton(JalverexLocalizationManager.manager().getLocalizedString("button_ok"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            runOnUiThread(()-> {
                dialog.dismiss();
                currentAlert = null;
            });
                if (JalverexCore.getContact() != null) {
                    JalverexCore.getContact().terminate();
                }
            }
        });
        builder.setCancelable(false);
        runOnUiThread(() -> {
            currentAlert = builder.show();
            currentAlert.setCanceledOnTouchOutside(false);
        });
    }

    void showUnavailableChatAlertView() {
        runOnUiThread(() -> {
            _showUnavailableChatAlertView();
        });

    }

    /**
     * Skipped once the contact is terminated. Retry reconnects; cancel hides the view, terminates
     * the contact and shows the side tab again. If show throws, the exception is swallowed and
     * currentAlert stays null.
     */
    void _showUnavailableChatAlertView() {
        if (currentContact != null && currentContact.isTerminated) {
            return;
        }
        if (currentAlert != null) {
            currentAlert.dismiss();
            currentAlert = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog));
        builder.setMessage(JalverexLocalizationManager.manager().getLocalizedString("alert_chat_unavailable_message"));
        builder.setPositiveButton(JalverexLocalizationManager.manager().getLocalizedString("alert_chat_unavailable_button_ok"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (JalverexCore.getContact() != null) {
                    JalverexCore.getContact().reconnect();
                }
            }
        });
        builder.setNegativeButton(JalverexLocalizationManager.manager().getLocalizedString("alert_chat_unavailable_button_cancel"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (JalverexCore.getContact() != null) {
                    JalverexCore.getContact().hideView(true);
                    JalverexCore.getContact().terminate();
                    JalverexCore.showSideTab();
                }

            }
        });
        builder.setCancelable(false);
        runOnUiThread(() -> {
            try {
                currentAlert = builder.show();
                currentAlert.setCanceledOnTouchOutside(false);
            } catch(Exception e) {
                // no op
            }
        });
    }

    void reloadData(boolean animated)
    {
        // Example: reloadData(false) pushes the list and scrolls to the bottom without animation.
        reloadData(animated, true);
    }

    /**
     * On the UI thread, gives the adapter the current list when one exists, optionally scrolls to
     * the bottom, then has the list check which rows are visible.
     */
    void reloadData(boolean animated, boolean scroll)
    {
        runOnUiThread(() -> {
            if (dataSource != null) {
                dataSource.setMessages(chatViewMessages);
                JalverexLog.VDLog("reloadData " + chatViewMessages.size());
            }
            if (scroll && tableView != null) {
                tableView.scrollToBottom(animated);
            }
            if (tableView != null) {
                tableView.checkAndNotifyVisibility();
            }
        });
    }

    public void hide(boolean animated) {
        hide(animated, null);
    }
    
    /**
     * The chat is marked as not showing and the contact id is captured before any UI work. Dialogs
     * and media UI are closed, the adapter and list are dropped, and the layout animates toward
     * the side-button side before the activity finishes. The minimized and terminated
     * notifications, and onDone, run asynchronously after finish. Without chatLayout they run but
     * the activity is not finished.
     */
    public void hide(boolean animated, Runnable onDone) {
        String contactID = null;
        if (currentContact != null) {
            currentContact.isShowingChat = false;
            contactID = currentContact.contactID;
        }
        final String finalContactID = contactID;
        runOnUiThread(() -> {
            hideKeyboard();
            if (currentAlert!=null&&currentAlert.isShowing()) {
                currentAlert.dismiss();
            }
            hideMediaUI(false);
            dataSource = null;
            tableView = null;
            Runnable done = () -> {
                if (onDone != null) {
                    onDone.run();
                }
                if (currentContact != null) {
                    currentContact.notifyChatMinimized();
                    currentContact.notifyChatViewTerminated(finalContactID);
                }
            };
            View chatLayout = findViewById(R.id.chatLayout);
            if (chatLayout != null) {
                if (animated) {
                    JalverexUtils.animate(JalverexTheme.getMergedTheme().sideButtonSide, chatLayout, () -> {
                        finish();
                        JalverexUtils.dispatch_async(done);
                    }, true);
                } else {
                    finish();
                    JalverexUtils.dispatch_async(done);
                }
            } else{
                JalverexUtils.dispatch_async(done);
            }
        });
    }

    /**
     * Marks the chat as showing and runs the same side animation helper as hide on chatLayout,
     * with an empty completion and false as its last argument.
     */
    public void show() {
        currentContact.isShowingChat = true;
        runOnUiThread(() -> {
            View chatLayout = findViewById(R.id.chatLayout);
            JalverexUtils.animate(JalverexTheme.getMergedTheme().sideButtonSide, chatLayout, () -> {
            }, false);
        });
    }

    /**
     * On messageQueue: a typing indicator already in the list is moved to the end. Otherwise an
     * incoming message removes the indicator, and the object is appended unless isAlreadyThere
     * finds it. Example: list [m1, typing] plus incoming m2 gives [m1, m2]. The list then reloads
     * with a scroll to the bottom.
     */
    void addChatObjectToMessagesArray(final JalverexChatObject obj) {
        JalverexUtils.dispatch_async(() -> {
            JalverexLog.VDLog("JalverexChatActivity", "Adding serial message -> " + obj.elementID + " " + obj.getRawJSON());
            if (obj == typingMessage && chatViewMessages.contains(typingMessage)) {
                JalverexLog.VDLog("ignoring multiple typing messages, moving typing message to last psoition");
                chatViewMessages.remove(typingMessage);
                chatViewMessages.add(typingMessage);
            } else {
                if (obj instanceof JalverexMessage && obj != typingMessage && !obj.isOutgoing) {
                    chatViewMessages.remove(typingMessage);
                }
                if (!JalverexChatStorageManager.manager().isAlreadyThere(chatViewMessages, obj)) {
                    chatViewMessages.add(obj);
                }
            }

            JalverexLog.VDLog("addChatObjectToMessageArray " + chatViewMessages.size());
            JalverexUtils.dispatch_on_main_thread(() -> reloadData(false));
        }, messageQueue);
    }

    /**
     * Removes the typing indicator on messageQueue and reloads the list on the main thread.
     */
    void removeIsTypingObject() {
        JalverexUtils.dispatch_async(() -> {
            chatViewMessages.remove(typingMessage);
            JalverexUtils.dispatch_on_main_thread(() -> reloadData(false));
        }, messageQueue);
    }


    /**
     * Marks the text as outgoing and hands it to the contact; the list entry is not added here.
     */
    void sendMessage(final String mess) {
        JalverexLog.VDLog("JalverexChatActivity", "Button Send Pressed -> " + mess);
        JalverexMessage message = new JalverexMessage(mess, new Date());
        message.isOutgoing = true;
        currentContact.sendMessage(message);
    }

    @Override
    public void onBackPressed() {
        // Back minimizes only while the agent is online. Otherwise the press is ignored and the
        // activity stays open, since super is not called.
        if (canMinimize()) {
            onMinimize();
        }
    }

    public boolean canMinimize() {
        return isAgentAvailable();
    }

    @Override
    public void onConfigurationChanged(Configuration conf) {
        // Whenever a hardware keyboard is attached or removed the list scrolls to its last
        // message; an undefined keyboard state leaves it as it is.
        super.onConfigurationChanged(conf);
        if (tableView !=null) {
            if (conf.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
                tableView.scrollToBottom(true);
            } else if (conf.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
                tableView.scrollToBottom(true);
            }
        }
    }

    /**
     * Clears the keyboard flag and, unless the user is minimizing, brings back the media UI if a
     * call is active.
     */
    private void keyboardIsHiding() {
        isShowingKeyboard = false;
        if (!isMinimizing) {
            showMediaUI(true, true);
            isMinimizing = false;
        }
    }

    /**
     * Sets the keyboard flag so hideKeyboard acts, and hides the media UI during a video call.
     */
    private void keyboardIsShowing() {
        isShowingKeyboard = true;
        if (JalverexWebRTCManager2.manager().isVideoCall()) {
            hideMediaUI(false);
        }
    }
}
