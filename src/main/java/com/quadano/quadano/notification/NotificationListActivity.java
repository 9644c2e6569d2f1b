/*
 * A screen that lists notifications in a RecyclerView and opens a tapped one at a URL built from
 * the configured detail base. onCreate injects dependencies, reads that base, binds the layout to
 * the presenter and this activity, and adds a scroll listener that asks the presenter for the next
 * page at the list's end. submitNotifications refills the adapter with sorted items plus an
 * optional loading row. Item taps travel from ItemClickListener through openFromAdapter to
 * openNotification.
 */
package com.quadano.quadano.notification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadano.quadano.network.responses.NotificationResponse;

import databinding.ActivityNotificationListBinding;

import di.DaggerNotificationComponent;
import di.NotificationComponent;

import common.AppContainer;
import common.BaseActivity;

import config.ConfigRepository;

import notificationlist.NotificationAdapter;
import notificationlist.NotificationComparator;

import presentation.NotificationListPresenter;

import tracking.TrackedScreen;
import tracking.TrackingEvent;

import it.eldato.app.R;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.BaseListAdapter;
import util.DateFormatUtils;
import util.Navigator;

public class NotificationListActivity extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    RecyclerView.OnScrollListener scrollListener;

    NotificationListPresenter presenter;

    ConfigRepository configRepository;

    private NotificationListActivity.ItemClickListener itemListener;

    /**
     * Read from the config in onCreate; openNotification appends the encoded id to it.
     */
    private String notificationDetailUrl;

    private void openNotification(NotificationResponse notification) {
        try {
            String id = notification.getId();
            // Notifications without an id are ignored.
            if (!TextUtils.isEmpty(id)) {
                String slash = "/";
                // A separator is added unless the base already ends with a slash or the encoded
                // slash "%2F". Only the id is form-encoded, so id "a b" becomes "/a+b".
                String uuid = (notificationDetailUrl.endsWith(slash) || notificationDetailUrl.endsWith("%2F") ? "" : slash) + URLEncoder.encode(id, "UTF-8");
                Navigator.openUrl(this, notificationDetailUrl + uuid);
            }
        } catch (Throwable t) {
            // Any failure, including an encoding error or an unset base URL, is only printed, so
            // the tap does nothing visible.
            t.printStackTrace();
        }
    }

    public static void bindDate(TextView dateView, long date) {
        String formatted = DateFormatUtils.formatDate(date);
        // A null or empty result from the formatter shows as empty text.
        dateView.setText(TextUtils.isEmpty(formatted) ? "" : formatted);
    }

    public static void submitNotifications(RecyclerView recyclerView, Set<NotificationResponse> notifications, boolean showLoader) {
        // Null input returns without touching the adapter.
        if (notifications == null || recyclerView == null) {
            return;
        }

        //Set loader as last item
        RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
        // Copying the set gives a mutable list for the comparator to order; duplicates were
        // already collapsed by the set.
        List<NotificationResponse> data = new LinkedList<>(notifications);

        Collections.sort(data, new NotificationComparator());

        if (showLoader) {
            // The placeholder with id LOADING_ID is added after sorting, so it is always the last
            // row, the one the scroll listener watches.
            data.add((data.size()), new NotificationResponse("LOADING_ID"));
        }

        // The current adapter must be a BaseListAdapter. All rows are replaced and redrawn, not
        // diffed.
        BaseListAdapter adapter = (BaseListAdapter) currentAdapter;
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //depedency injection
        NotificationComponent component;
        // The notification component is built once from the app component and cached in
        // AppContainer, so later launches reuse it.
        if (AppContainer.getNotificationComponent() == null) {
            component = DaggerNotificationComponent.builder().appComponent(AppContainer.getAppComponent()).build();
            AppContainer.setNotificationComponent(component);
        } else {
            component = AppContainer.getNotificationComponent();
        }
        // Injection must come before the config read and the binding, which use configRepository
        // and presenter.
        component.inject(this);

        notificationDetailUrl = configRepository.getConfig().getNotificationDetail();

        ActivityNotificationListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_list);
        recyclerView = binding.notificationsList;
        binding.setPresenter(presenter);
        binding.setActivity(this);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //Pagination paging
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Skipping while a load runs keeps repeated scroll callbacks from requesting the
                // same page twice.
                if (presenter.isLoading()) return;
                // This fires when the last adapter row becomes visible; for example, with 20 rows
                // it fires when position 19 appears.
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    presenter.loadNextPage();
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        itemListener = new ItemClickListener(this);
        Map<Integer, Object> listeners = new HashMap<>();
        // 277 and 276 are the binding variable ids of the item listener and the notification
        listeners.put(277, itemListener);
        NotificationAdapter adapter = new NotificationAdapter(new ArrayList<NotificationResponse>(), R.layout.item_notification_list, 276, listeners);
        recyclerView.setAdapter(adapter);

        getAnalytics().logEvent(new TrackingEvent("LNT"));
    }

    @Override
    protected void onDestroy() {
        // The listener and presenter are released before the superclass teardown. The view field
        // is nulled so the activity no longer holds the list.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView = null;
        presenter.destroy();
        presenter = null;
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebinds every row when the activity comes back from the stopped state.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAnalytics().getScreenTracker().trackScreen(this, TrackedScreen.of("notifiche/archivio"));
    }

    public void goToNotificationsSettings(View view) {
        Navigator.openDeepLink(this, "native/settings");
    }

    /**
     * Holds the activity weakly so the adapter's listener map does not keep it reachable, and
     * forwards clicks to openFromAdapter.
     */
    public static class ItemClickListener {

        private final WeakReference<NotificationListActivity> activityRef;

        ItemClickListener(NotificationListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public void onItemClick(NotificationResponse notification) {
            openFromAdapter(activityRef.get(), notification);
        }

    }

    /**
     * A static bridge that lets the nested listener reach the private openNotification.
     */
    static void openFromAdapter(NotificationListActivity activity, NotificationResponse notification) {
        activity.openNotification(notification);
    }

}
