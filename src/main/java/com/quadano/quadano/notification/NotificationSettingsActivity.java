/*
 * Builds and drives the notification preferences screen: a global push switch plus one row per
 * alert returned by the presenter, with per-channel checkboxes, an optional day picker and a save
 * button. populateSettings inflates those rows from a NotificationSettings object and registers a
 * matching AlertSetting and ChannelSetting objects with the presenter, so user edits go through
 * the presenter's updateChannelValue, updateAlertField and saveAlert calls. The presenter calls
 * back through the NotificationSettingsView methods to show warnings, errors and loading state, to
 * refresh switches, or to undo a switch whose save failed. Layout clicks reach the activity
 * through ActivityHandler, which holds only a weak reference to it.
 */
package com.quadano.quadano.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.quadano.quadano.common.customviews.QuadaNoButton;
import com.quadano.quadano.common.customviews.QuadaNoTextView;
import com.quadano.quadano.network.responses.AlertResponse;
import com.quadano.quadano.network.responses.ChannelResponse;

import databinding.ActivityNotificationSettingsBinding;
import databinding.ItemNotificationSettingsAlertBinding;
import databinding.ItemNotificationSettingsAlertChannelBinding;
import databinding.ItemNotificationSettingsExtraBinding;

import di.AppComponent;
import di.AppComponentBuilder;

import settings.NotificationSettings;
import settings.NotificationSettingsPresenter;

import model.AlertSetting;
import model.ChannelSetting;
import model.DayItem;
import model.PhoneItem;

import contract.NotificationSettingsView;

import base.AppContainer;
import base.AppLogger;
import base.BaseActivity2;

import dialog.ItemSelectionListener;
import dialog.TileCellMetrics;
import dialog.VivochaDialogListener;

import config.AppConfig;

import tracking.ScreenPath;
import tracking.TrackingEvent;

import listener.LinkClickListener;

import it.eldato.app.R;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import resources.DrawableResources;

import navigation.Navigator;

public class NotificationSettingsActivity extends BaseActivity2 implements NotificationSettingsView, LinkClickListener {

    /**
     * Tag passed to AppLogger.logWithTag in onStart.
     */
    private static final String LOG_TAG = "NotificationSettingsActivity";
    /**
     * First argument to presenter.trackEvent when an extra alert's action button is tapped.
     */
    private static final String AEN = "AEN";

    /**
     * Root binding; set in onCreate and null until then, which refreshSwitches checks before using
     * it.
     */
    private ActivityNotificationSettingsBinding binding;

    /**
     * Owns the loaded settings, the AlertSetting list and all save logic; injected in onCreate and
     * attached to this view there.
     */
    @Inject
    NotificationSettingsPresenter presenter;

    /**
     * Shows every dialog on this screen: info, warnings, errors, phone and day choosers and the
     * protect-settings prompt.
     */
    @Inject
    TileCellMetrics dialogHelper;

    /**
     * Resolves the "accountSettings" URL opened from the personal-details warning.
     */
    @Inject
    AppConfig urlProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reuses the shared AppComponent when one exists, otherwise builds one and stores it in
        // AppContainer so later screens get the same instance; injection must finish before the
        // presenter or dialogHelper are used below.
        super.onCreate(savedInstanceState);

        AppComponent component = AppContainer.component() != null
            ? AppContainer.component()
            : AppComponentBuilder.builder().setContainer(AppContainer.instance()).build();
        if (AppContainer.component() == null) {
            AppContainer.setComponent(component);
        }
        component.inject(this);

        // The handler must exist before setHandler is called on the binding, otherwise the layout
        // receives null.
        handler = new ActivityHandler(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_settings);
        binding.setLifecycleOwner(this);
        binding.setPresenter(presenter);
        binding.setHandler(handler);
        binding.setActivity(this);

        // Attaching the view lets the presenter call back into this activity; the matching destroy
        // call is in onDestroy.
        presenter.attachView(this);

        // An OnClickListener is used instead of a checked-change listener, so this runs only on
        // user taps and not when the switch is set from code.
        binding.pushSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CompoundButton) v).isChecked();
                if (checked) {
                    // Turning push on also offers the protect-settings prompt, which appears only
                    // on one device maker; turning it off goes to declinePush.
                    presenter.enablePush();
                    openProtectSettingsFor(NotificationSettingsActivity.this);
                } else {
                    presenter.declinePush();
                }
            }
        });

        getTracker().track(new TrackingEvent("INT"));
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its work before the activity is torn down.
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Shows an info-only dialog with a single OK button and no listener.
     */
    public void onInfoClick(View view) {
        dialogHelper.showInfoAlert(
                this,
                getString(R.string.alert_info_push_notification_title),
                DrawableResources.getDrawable(this, R.drawable.ic_popup_avviso),
                getString(R.string.alert_info_push_notification_message),
                getString(R.string.generic_button_ok),
                null,
                null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getTracker().screens().trackScreen(this, ScreenPath.of("notifiche/impostazioni"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skips the push check while the presenter reports work in progress, so returning to the
        // screen mid-save does not start a second check.
        if (!presenter.isProcessing()) {
            AppLogger.logWithTag(LOG_TAG, "checkPushEnabled");
            presenter.checkPushEnabled();
        } else {
            AppLogger.logWithTag(LOG_TAG, "is processing");
        }
    }

    @Override
    public void showPushWarning() {
        // OK runs enablePushAndSave and Cancel runs disablePush, so either choice resolves the
        // pending push state.
        dialogHelper.showAlert(this, getString(R.string.alert_warning_push_notification_title),
                DrawableResources.getDrawable(this, R.drawable.ic_popup_attenzione),
                DrawableResources.getColor(this, R.color.red),
                getString(R.string.alert_warning_push_notification_message),
                getString(R.string.generic_button_ok),
                getString(R.string.generic_button_annulla),
                new VivochaDialogListener() {
                    @Override
                    public void onPositive() {
                        presenter.enablePushAndSave();
                    }

                    @Override
                    public void onNegative() {
                        presenter.disablePush();
                    }
                });
    }

    @Override
    public void openAccountSettings() {
        Navigator.openUrl(this, urlProvider.getUrl("accountSettings"));
    }

    @Override
    public void showPersonalDetailsWarning() {
        // Only OK acts, by opening the account settings URL; Cancel leaves everything unchanged.
        dialogHelper.showAlert(this, getString(R.string.alert_warning_push_notification_title),
                DrawableResources.getDrawable(this, R.drawable.ic_popup_attenzione),
                DrawableResources.getColor(this, R.color.red),
                getString(R.string.alert_warning_personal_details_message),
                getString(R.string.generic_button_ok),
                getString(R.string.generic_button_annulla),
                new VivochaDialogListener() {
                    @Override
                    public void onPositive() {
                        openAccountSettings();
                    }

                    @Override
                    public void onNegative() {
                        // do nothing
                    }
                });

    }

    @Override
    public void onLinkClick(View view, String url) {
        presenter.reloadSettings();
    }

    /**
     * Passed to the bindings as their handler or presenter variable so clicks in a row reach the
     * activity; the weak reference means a row click that arrives after the activity is collected
     * does nothing.
     */
    public static class ActivityHandler extends Handler {
        private final WeakReference<NotificationSettingsActivity> activityRef;

        ActivityHandler(NotificationSettingsActivity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Forwards a day-field click, with the alert position and that alert's save button, to
         * showDaysChooser.
         */
        public void onDaysClicked(QuadaNoTextView view, int alertPosition, QuadaNoButton saveButton) {
            AppLogger.log("days spinner clicked");
            NotificationSettingsActivity uiContext = activityRef.get();
            if (uiContext != null) {
                uiContext.showDaysChooser(view, alertPosition, saveButton);
            }
        }

        /**
         * Forwards a channel click to showPhoneChooser with the alert index and channel index set
         * on the channel binding.
         */
        public void onPhoneClicked(View v, View channelView, int alertIndex, int channelIndex, ChannelSetting channelSetting, QuadaNoButton saveButton) {
            NotificationSettingsActivity uiContext = activityRef.get();
            if (uiContext != null) {
                uiContext.showPhoneChooser(v, channelView, alertIndex, channelIndex, channelSetting, saveButton);
            }
        }
    }

    /**
     * Returns true when at least one channel has a type other than PULL or PUSH; an empty list
     * gives false. Example: types [PUSH, SMS] give true, [PULL, PUSH] give false. The loop does
     * not stop early, but the result is the same.
     */
    private static boolean hasNonPushChannel(AlertResponse alert) {
        boolean ret = false;
        for (int j = 0; j < alert.getChannels().size(); j++) {
            if (alert.getChannels().get(j).getType().equals("PULL") || alert.getChannels().get(j).getType().equals(
                    "PUSH")) {
                continue;
            }
            ret = true;
        }
        return ret;
    }
    /**
     * Created in onCreate and handed to the root binding and to populateSettings for the row
     * bindings.
     */
    ActivityHandler handler;

    /**
     * Rebuilds every row: it clears the container and the presenter's alert list first, then
     * returns early on null settings, leaving both empty. The container must be a LinearLayout,
     * since it is cast for every inflate. Alerts of type ALERT, AUTOLETTURA and BOLLETTA get an
     * editable row and an AlertSetting; WATER_SERVICE and STREET_CLEANING get a link row under one
     * shared title; any other type adds nothing.
     */
    public static void populateSettings(View alertsContainer, NotificationSettings settings, ActivityHandler handler,
                                        NotificationSettingsPresenter presenter) {
        Context context = alertsContainer.getContext();
        if (alertsContainer instanceof ViewGroup) {
            ((ViewGroup) alertsContainer).removeAllViews();
        }

        // Clearing here keeps the presenter's AlertSetting list in step with the rows; addAlert
        // below appends in row order.
        presenter.clearAlerts();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (settings == null) {
            return;
        }

        // Makes sure the extra-section title is inflated only once, before the first WATER_SERVICE
        // or STREET_CLEANING row.
        boolean titleAdded = false;
        for (int i = 0; i < settings.getAlerts().size(); i++) {
            AlertResponse alert = settings.getAlerts().get(i);
            if (alert.getType().equals("ALERT") || alert.getType().equals("AUTOLETTURA") || alert.getType().equals(
                    "BOLLETTA")) {
                ItemNotificationSettingsAlertBinding alertBinding =
                    DataBindingUtil.inflate(inflater, R.layout.item_notification_settings_alert,
                                                                                                            (LinearLayout) alertsContainer,
                                                                                                            true);
                alertBinding.setPresenter(handler);
                // The binding position is the index in settings.getAlerts(), counting skipped and
                // extra alerts, not the index in the presenter's AlertSetting list.
                alertBinding.setPosition(i);

                final AlertSetting alertSetting = new AlertSetting();
                alertBinding.setAlertSetting(alertSetting);
                // Appending in loop order means the AlertSetting index counts only editable
                // alerts; refreshSwitches relies on the same count.
                presenter.addAlert(alertSetting);
                // day picker
                if (alert.getDaySetting().getAvailable() != null) {
                    // The day picker shows only when the day setting is enabled and offers at
                    // least one day; only then does the AlertSetting get the day setting.
                    if (alert.getDaySetting().isEnabled() && alert.getDaySetting().getAvailable().size() > 0) {
                        alertBinding.daysContainer.setVisibility(View.VISIBLE);
                        alertSetting.setDaySetting(alert.getDaySetting());
                    } else {
                        alertBinding.daysContainer.setVisibility(View.GONE);
                    }
                } else {
                    alertBinding.daysContainer.setVisibility(View.GONE);
                }


                // title
                QuadaNoTextView title = alertBinding.titleText;
                title.setText(alert.getName());

                ImageView alertIcon = alertBinding.iconView;
                // BOLLETTA and AUTOLETTURA get their own icons; ALERT falls to default and hides
                // the icon.
                switch (alert.getType()) {
                    case "BOLLETTA":
                        alertIcon.setVisibility(View.VISIBLE);
                        alertIcon.setImageResource(R.drawable.ic_push_alert_bolletta);
                        break;
                    case "AUTOLETTURA":
                        alertIcon.setVisibility(View.VISIBLE);
                        alertIcon.setImageResource(R.drawable.ic_push_alert_autolettura);
                        break;
                    default:
                        alertIcon.setVisibility(View.GONE);
                        break;
                }

                // description
                final TextView description = alertBinding.descriptionText;
                // An empty or null description hides the view instead of leaving blank space.
                if (!TextUtils.isEmpty(alert.getDescription())) {
                    description.setVisibility(View.VISIBLE);
                    description.setText(alert.getDescription());
                } else {
                    description.setVisibility(View.GONE);
                }


                final LinearLayout alertChannelsLayout = alertBinding.channelsLayout;
                // The save button lives in the actionsView child and is captured by the channel
                // listeners below to enable or disable it.
                final QuadaNoButton saveButton = alertBinding.actionsView.findViewById(R.id.salva_button);
                // Copied into a final local so the listener keeps this alert's index after the
                // loop moves on.
                final int position = i;
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null third argument here, unlike the switch listener's "true"/"false",
                        // marks a plain save of the row.
                        presenter.saveAlert(position, saveButton, null);
                    }
                });

                List<ChannelSetting> channelSettings = new LinkedList<>();
                for (int j = 0; j < alert.getChannels().size(); j++) {
                    ChannelResponse channel = alert.getChannels().get(j);
                    // PULL and PUSH channels get no checkbox row and no ChannelSetting, so only
                    // other types land in the channel list.
                    if (channel.getType().equals("PULL") || channel.getType().equals("PUSH")) {
                        continue;
                    }

                    ItemNotificationSettingsAlertChannelBinding channelBinding = DataBindingUtil.inflate(
                            inflater, R.layout.item_notification_settings_alert_channel, alertChannelsLayout, true);
                    channelBinding.setPresenter(handler);
                    channelBinding.setAlertPosition(i);
                    // j is the index in the full channel list, skipped PULL and PUSH entries
                    // included, and it is the index passed to updateChannelValue.
                    channelBinding.setChannelPosition(j);
                    channelBinding.setSaveButton(saveButton);

                    ChannelResponse channelResponse = alert.getChannels().get(j);
                    ChannelSetting channelSetting = new ChannelSetting();
                    channelSetting.setAlertId(i);
                    channelSetting.setType(channelResponse.getType());
                    // The channel is registered under the settings index i, the same index the row
                    // binding uses.
                    presenter.addChannel(i, channelSetting);

                    final int alertPos = i;
                    final int channelPos = j;

                    switch (channel.getType()) {
                        // SMS
                        case "SMS":
                            // Both phone fields c() and d() empty: the row stays hidden and
                            // read-only. Otherwise the row is shown and starts unchecked, since
                            // the checked state was just set to false.
                            channelSetting.setChecked(false);
                            channelSetting.setLinked(false);
                            if (TextUtils.isEmpty(presenter.getSettings().c()) && TextUtils.isEmpty(presenter.getSettings().d())) {
                                channelSetting.setEditable(true);
                                channelSetting.setVisible(false);
                                channelSetting.setEnabled(channel.isEnabled());
                                channelSetting.setReadOnly(true);
                            } else {
                                channelSetting.setEnabled(channel.isEnabled());
                                channelSetting.setReadOnly(channel.isReadOnly());
                                channelSetting.setEditable(false);
                                channelSetting.setVisible(true);
                                if (!TextUtils.isEmpty(presenter.getSettings().c()) && !TextUtils.isEmpty(
                                        presenter.getSettings().d())) {
                                    channelSetting.setChecked(channelSetting.isChecked());
                                } else {
                                    channelSetting.setChecked(false);
                                }
                                // When the server sent no value, the detail falls back to c() and
                                // then to d(), and the result is written back to the presenter so
                                // a later save carries it.
                                if (!TextUtils.isEmpty(channel.getValue())) {
                                    channelSetting.setDetail(channel.getValue());
                                } else {
                                    if (!TextUtils.isEmpty(presenter.getSettings().c())) {
                                        channelSetting.setDetail(presenter.getSettings().c());
                                    } else {
                                        channelSetting.setDetail(presenter.getSettings().d());
                                    }
                                    presenter.updateChannelValue(i, j, "value", channelSetting.getValue());
                                }
                            }
                            break;
                        // EMAIL
                        case "EMAIL":
                            channelSetting.setChecked(false);
                            channelSetting.setLinked(false);
                            // EMAIL follows the SMS pattern with b() as its only fallback, but
                            // nothing is written back to the presenter here.
                            if (TextUtils.isEmpty(presenter.getSettings().b())) {
                                channelSetting.setEditable(true);
                                channelSetting.setVisible(false);

                                channelSetting.setEnabled(channel.isEnabled());
                                channelSetting.setReadOnly(true);
                            } else {
                                channelSetting.setEnabled(channel.isEnabled());
                                channelSetting.setReadOnly(channel.isReadOnly());
                                channelSetting.setEditable(false);
                                channelSetting.setVisible(true);

                                if (!TextUtils.isEmpty(channel.getValue())) {
                                    channelSetting.setDetail(channel.getValue());
                                } else {
                                    channelSetting.setDetail(presenter.getSettings().b());
                                }
                            }
                            break;
                    }

                    // Binding happens after the switch so the layout sees the fully set fields;
                    // other channel types keep only alert id and type.
                    channelBinding.setChannelSetting(channelSetting);

                    channelBinding.channelCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                            // Every toggle is recorded first, then the save button follows
                            // presenter.isAlertEnabled for this alert.
                            presenter.updateChannelValue(alertPos, channelPos, "enabled", String.valueOf(checked));

                            saveButton.setEnabled(presenter.isAlertEnabled(alertPos));

                            if (channel.getType().equals("EMAIL") || channel.getType().equals("SMS")) {
                                if (channel.getType().equals("EMAIL")) {
                                    channelSetting.setLabel("Indirizzo email");
                                    if (TextUtils.isEmpty(channel.getValue())) {
                                        // Reads b() from the captured settings argument, not
                                        // presenter.getSettings(), and then pushes the chosen
                                        // address to the presenter.
                                        channelSetting.setDetail(settings.b());
                                    } else {
                                        channelSetting.setDetail(channel.getValue());
                                    }

                                    presenter.updateChannelValue(alertPos, channelPos, "value", channelSetting.getValue());
                                } else {
                                    boolean n1null = TextUtils.isEmpty(settings.c());
                                    boolean n2notnull = !TextUtils.isEmpty(settings.d());
                                    // An SMS box stays checked only when the user checked it, c()
                                    // is non-empty and d() is non-empty; for example, with c()
                                    // empty, checking it still leaves it unchecked.
                                    channelSetting.setChecked(checked && !n1null && n2notnull);
                                }
                            }
                        }
                    });

                    channelSettings.add(channelSetting);
                } // for j

                // force channel settings
                alertSetting.setChannels(channelSettings);

                final CompoundButton enabledSwitch = alertBinding.enabledSwitch;
                // setChecked from code does not fire the OnClickListener attached below, so the
                // initial state triggers no save.
                enabledSwitch.setChecked(alert.isEnabled());
                alertSetting.setEnabled(enabledSwitch.isChecked());
                // Channel rows count as active only when the alert is on and it has a channel
                // other than PULL or PUSH.
                alertSetting.setChannelsActive(enabledSwitch
                        .isChecked() && hasNonPushChannel(alert));
                enabledSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The switch has already toggled by the time onClick runs, so isChecked is
                        // the new state.
                        boolean m_checked = ((CompoundButton) v).isChecked();
                        alertSetting.setEnabled(m_checked);
                        alertSetting.setChannelsActive(m_checked && hasNonPushChannelOf(alert));
                        if (m_checked) {
                            // only the first PULL channel decides whether saving is possible
                            boolean canSave = false;
                            for (ChannelSetting channelItem : alertSetting.getChannels()) {
                                if (channelItem.getType().equals("PULL")) {
                                    if (channelItem.isChecked()) {
                                        canSave = true;
                                    }
                                    break;
                                }
                            }

                            saveButton.setEnabled(canSave);
                            // 1. save push option

                            if (presenter.updateAlertField(position, "enabled", String.valueOf(true))) {
                                presenter.showLoading();
                                presenter.saveAlert(position, enabledSwitch, String.valueOf(true));
                            } else {
                                presenter.revertChanges();
                            }
                        } else {
                            // Turning the alert off disables every channel row and clears the
                            // value of SMS channels before the all-channels-off save.
                            for (ChannelSetting channelSetting : alertSetting.getChannels()) {
                                channelSetting.setEnabled(false);

                                if (channelSetting.getType().equals("SMS")) {
                                    channelSetting.setValue(null);
                                }
                            }
                            // 2. uncheck all others
                            presenter.showLoading();
                            presenter.updateAlertField(position, "all_channels", String.valueOf(false));
                            presenter.saveAlert(position, enabledSwitch, String.valueOf(false));
                        }
                    }
                });
            } else if (alert.getType().equals("WATER_SERVICE") || alert.getType().equals("STREET_CLEANING")) {
                if (!titleAdded) {
                    titleAdded = true;
                    DataBindingUtil.inflate(inflater,
                                                                                                                                         R.layout.item_notification_settings_extra_title,
                                                                                    (LinearLayout) alertsContainer, true);
                }
                ItemNotificationSettingsExtraBinding alertBinding =
                    DataBindingUtil.inflate(inflater, R.layout.item_notification_settings_extra,
                                                                                                                                     (LinearLayout) alertsContainer,
                                                                                                                                     true);

                final TextView title = alertBinding.titleText;
                title.setText(alert.getName());

                // description
                final TextView description = alertBinding.descriptionText;
                description.setText(alert.getDescription());


                final Button action = alertBinding.actionButton;
                // alert.getAction() is dereferenced here, so these types need an action object.
                action.setText(alert.getAction().getTitle());

                ImageView icon = alertBinding.iconView;

                // WATER_SERVICE gets its own icon and colour; STREET_CLEANING takes the else
                // branch.
                if (alert.getType().equals("WATER_SERVICE")) {
                    icon.setImageResource(R.drawable.ic_disservizi_idrici);
                    title.setTextColor(DrawableResources.getColor(context, R.color.water));
                } else {
                    icon.setImageResource(R.drawable.ic_pulizia_strade);
                    title.setTextColor(DrawableResources.getColor(context, R.color.environment));
                }

                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openUrl(context, alert.getAction().getUrl());
                        // Tracks the tap with a label of id and type, for example id 7 of type
                        // WATER_SERVICE gives "7_WATER_SERVICE".
                        presenter.trackEvent(AEN, 0, alert.getId() + "_" + alert.getType());
                    }
                });
            }
        } // for i

    }

    /**
     * Offers c() always, even when empty, and d() only when non-empty. A pick stores the number as
     * the channel value, sets it as the detail, checks the channel and rechecks the save button.
     */
    public void showPhoneChooser(View v, View alertChannelsLayout, final int alertPos, final int channelPos,
                          final ChannelSetting channelSetting, final QuadaNoButton saveButton) {
        List<PhoneItem> phones = new LinkedList<>();
        phones.add(new PhoneItem("Numero cellulare", presenter.getSettings().c()));
        if (!TextUtils.isEmpty(presenter.getSettings().d())) {
            phones.add(new PhoneItem("Numero cellulare", presenter.getSettings().d()));
        }
        dialogHelper.showPhoneDialog(this, phones, new ItemSelectionListener() {
            @Override
            public void onItemSelected(Object object) {
                presenter.updateChannelValue(alertPos, channelPos, "value", object.toString());
                saveButton.setEnabled(presenter.isAlertEnabled(alertPos));
                channelSetting.setDetail(object.toString());
                channelSetting.setChecked(true);
            }
        }, v.getContext().getResources().getString(R.string.choose_phone_dialog_title), null);
    }

    /**
     * Lists every available day for the alert and marks the server's current day as selected.
     * Positions are read from getSettings().getAlerts() and getResponseAlerts() at the same
     * alertPos, so both must line up.
     */
    public void showDaysChooser(final QuadaNoTextView view, final int alertPos, final QuadaNoButton saveButton) {
        List<DayItem> days = new LinkedList<>();

        for (int i = 0; i < presenter.getSettings().getAlerts().get(alertPos).getDaySetting().getAvailable().size(); i++) {
            if (presenter.getResponseAlerts().get(alertPos).getDaySetting().getCurrent() == presenter.getResponseAlerts().get(alertPos).getDaySetting().getAvailable().get(i)) {
                DayItem dayItem = new DayItem(true, presenter.getSettings().getAlerts().get(alertPos).getDaySetting().getAvailable().get(i)
                        .toString());
                days.add(dayItem);
            } else {
                DayItem dayItem = new DayItem(false, presenter.getSettings().getAlerts().get(alertPos).getDaySetting().getAvailable().get(i)
                        .toString());
                days.add(dayItem);
            }
        }

        dialogHelper.showDaysDialog(this, days, new ItemSelectionListener() {
            @Override
            public void onItemSelected(Object object) {
                AppLogger.log("" + object);
                // The chosen day is stored as the alert's "current" field; it is only sent when
                // the user saves.
                presenter.updateAlertField(alertPos, "current", object.toString());
                view.setText(object.toString());
                saveButton.setEnabled(presenter.isAlertEnabled(alertPos));
            }
        }, AppContainer.instance().getApplicationContext().getResources().getString(R.string.notification_days_dialog_title), null);
    }

    /**
     * Underlining spans the whole text, from index 0 to its length, with no span flags; otherwise
     * the plain text is set.
     */
    public static void setUnderlinedText(TextView textView, String text, boolean underline) {
        if (underline) {
            SpannableString spanned = new SpannableString(text);
            spanned.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            textView.setText(spanned);
        } else {
            textView.setText(text);
        }
    }

    @Override
    public void onSaveError(Object currentView, String message) {
        // Only a save-button view is disabled, on the UI thread since the callback may come from
        // elsewhere; pending changes are always reverted.
        if (currentView != null && currentView instanceof QuadaNoButton) {
            final QuadaNoButton saveButton = (QuadaNoButton) currentView;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    saveButton.setEnabled(false);
                }
            });
        }
        presenter.revertChanges();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Guarded because the presenter is injected only in onCreate.
        if (presenter != null) {
            if (isLoading) {
                presenter.showLoading();
            } else {
                presenter.hideLoading();
            }
        }
    }

    @Override
    public void onChannelFailed(final Object view, String message, final int alertIdx, final AlertResponse alert) {
        // Runs on the UI thread. A CompoundButton here is the alert switch handed to saveAlert;
        // flipping it undoes the user's toggle, and the AlertSetting at alertIdx is synced to
        // match. The generic error is shown in every case.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null && view instanceof CompoundButton) {
                    CompoundButton checkb = (CompoundButton) view;
                    checkb.setChecked(!checkb.isChecked());
                    AlertSetting setting = presenter.getAlertSettings().get(alertIdx);
                    setting.setEnabled(checkb.isChecked());
                    setting.setChannelsActive(checkb.isChecked() && hasNonPushChannelOf(alert));
                }
                notifyGenericError(NotificationSettingsActivity.this);
            }
        });
    }

    @Override
    public void onSaveFailed() {
        showGenericError();
    }

    @Override
    public void onLoadFailed() {
        showGenericError();
    }

    /**
     * Shared by load and save failures; it also records the error screen through the tracker.
     */
    private void showGenericError() {
        dialogHelper.showAlert(this, getString(R.string.generic_alert),
                DrawableResources.getDrawable(this, R.drawable.ic_popup_attenzione),
                DrawableResources.getColor(this, R.color.red),
                getString(R.string.network_generic_error_message), getString(R.string.generic_button_ok), null, null);

        getTracker().screens().trackError("Errore generico");
    }

    private void openHuaweiProtectSettings() {
        // Runs only when Build.MANUFACTURER matches case-insensitively; every other device gets no
        // dialog.
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            dialogHelper.showProtectDialog(this, new VivochaDialogListener() {
                @Override
                public void onPositive() {
                    // Huawei's protected apps screen, so pushes are not killed in background
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                                "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                        startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNegative() {

                }
            });
        }
    }

    @Override
    public void showErrorAndExit() {
        dialogHelper.showAlert(this, getString(R.string.generic_alert),
                DrawableResources.getDrawable(this, R.drawable.ic_popup_attenzione),
                DrawableResources.getColor(this, R.color.red),
                getString(R.string.network_generic_error_message), getString(R.string.generic_button_ok), null, new VivochaDialogListener() {
                    @Override
                    public void onPositive() {
                        onBackPressed();
                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    @Override
    public void refreshSwitches() {
        NotificationSettings settings = presenter.getSettings();
        if (settings != null && binding != null) {
            LinearLayout alertsContainer = binding.alertsContainer;
            int rowIndex = 0;
            int settingIndex = 0;
            boolean titleAdded = false;
            for (int i = 0; i < settings.getAlerts().size(); i++) {
                // A failure on one alert, such as a missing child or switch, is logged and the
                // loop goes on to the rest.
                try {
                    AlertResponse alert = settings.getAlerts().get(i);
                    if (!(alert.getType().equals("ALERT") || alert.getType().equals("AUTOLETTURA") || alert.getType().equals(
                            "BOLLETTA"))) {
                        // link rows and their section title take child views but have no AlertSetting
                        if (alert.getType().equals("WATER_SERVICE") || alert.getType().equals("STREET_CLEANING")) {
                            // The first extra adds two children, the title and its row; each later
                            // extra adds one.
                            rowIndex += titleAdded ? 1 : 2;
                            titleAdded = true;
                        }
                        continue;
                    }
                    int settingPos = settingIndex++;
                    int rowPos = rowIndex++;
                    final AlertSetting alertSetting = presenter.getAlertSettings().get(settingPos);

                    View viewChild = alertsContainer.getChildAt(rowPos);
                    CompoundButton enabledSwitch = (CompoundButton) viewChild.findViewById(R.id.enabled_switch);
                    AppLogger.log("[onlyUpdateSwitches] (" + i + ") " + alert.getId() + " " + alert.isEnabled());
                    // setChecked does not run the switch's OnClickListener, so this refresh sends
                    // no save.
                    enabledSwitch.setChecked(alert.isEnabled());
                    alertSetting.setEnabled(enabledSwitch.isChecked());
                    alertSetting.setChannelsActive(enabledSwitch.isChecked() && hasNonPushChannel(alert));
                } catch (Throwable e) {
                    AppLogger.error(e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Static bridge used from the onChannelFailed runnable to reach the private showGenericError.
     */
    static void notifyGenericError(NotificationSettingsActivity activity) {
        activity.showGenericError();
    }

    /**
     * Static bridge used by the push switch listener to reach the private protect-settings prompt.
     */
    static void openProtectSettingsFor(NotificationSettingsActivity activity) {
        activity.openHuaweiProtectSettings();
    }

    /**
     * Named entry point for hasNonPushChannel, used by the switch listener in populateSettings and
     * by onChannelFailed.
     */
    static boolean hasNonPushChannelOf(AlertResponse alert) {
        return hasNonPushChannel(alert);
    }
}
