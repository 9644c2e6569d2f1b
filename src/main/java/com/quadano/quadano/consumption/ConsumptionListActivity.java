/*
 * Standard-mode list of consumption entries for one tab. onCreate attaches to the standard usage
 * controller in AppContainer, binds listModel to the layout and registers this activity as the
 * model's listener before setting the tab id from EXTRA_TAB_ID. The model then reports through
 * showConsumptions, which fills the recycler view, and through bindItems, which hands the sections
 * to dialogs for display. The opening also sends a CPL event and a page view.
 */
package com.quadano.quadano.consumption;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import binding.ListBinding;

import core.AppContainer;
import core.BaseActivity2;

import listitem.ListItemModels;

import it.eldato.app.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import presenter.ListModel;
import dialog.ItemListener;
import dialog.TileCellMetrics;
import analytics.TrackingEvent;
import analytics.TrackingUrls;
import adapter.ItemAdapter;
import adapter.ItemFormatter;
import listener.ListDataListener;
import usage.ListContentListener;
import model.ConsumptionItem;

public class ConsumptionListActivity extends BaseActivity2 implements ListContentListener, ListDataListener {
    private ListBinding binding;
    ListModel listModel;
    TileCellMetrics dialogs;

    @Override
    protected String screenName() {
        return "usage_list";
    }

    @Override
    public void bindItems() {
        // Picking an item forwards only ListItemModels.Selection objects to the model, as a tab id
        // and index. Any other picked object is ignored.
        LinkedList<ConsumptionItem> sections = this.listModel.sections();
        this.dialogs.bindList(this, sections, this.listModel.unitLabel(), this.listModel.totalLabel(), this.listModel.emptyMessage(), new ItemListener() {
            @Override
            public void onItemSelected(Object obj) {
                if (obj instanceof ListItemModels.Selection) {
                    ListItemModels.Selection selection = (ListItemModels.Selection) obj;
                    ConsumptionListActivity.this.listModel.select(selection.tabId, selection.index);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Assumes the standard controller already exists in AppContainer, which the code relies on
        // to supply listModel and dialogs.
        AppContainer.usageController().attachList(this);
        ListBinding listBinding = (ListBinding) DataBindingUtil.setContentView(this, R.layout.activity_consumption_list);
        this.binding = listBinding;
        listBinding.setLifecycleOwner(this);
        this.binding.setModel(this.listModel);
        this.binding.setNavigationModel(this.navigationModel);
        this.binding.setListener(this);
        // The header row is hidden and its title is set on the model instead.
        this.binding.setShowHeader(false);
        this.listModel.setHeaderTitle(getString(R.string.consumption_list_header_title));
        // The listener is registered before setTabId, so it is already in place when the model is
        // given the tab.
        if (getIntent() != null) {
            this.listModel.addListener(this);
            this.listModel.setTabId(getIntent().getStringExtra("EXTRA_TAB_ID"));
        }
        tracking().trackEvent(new TrackingEvent("CPL"));
        tracking().navigator().openPage(this, TrackingUrls.pagePath("consumi/lista_consumi"));
    }

    @Override
    public void showConsumptions(List<ConsumptionItem> list) {
        // Entries are filtered by the model before display. The extras map carries the model's
        // header and a formatter for its currency into the adapter.
        LinkedList<ConsumptionItem> linkedList = this.listModel.filter(list);
        Map<Integer, Object> hashMap = new HashMap<>();
        hashMap.put(50, this.listModel.buildHeader());
        hashMap.put(490, ItemFormatter.format(this, this.listModel.currency()));
        ItemAdapter adapter = new ItemAdapter(linkedList, R.layout.item_consumption_list, 494, hashMap);
        // Each call replaces both the layout manager and the adapter, so every update rebuilds the
        // whole list from the given data.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadingFinished() {
    }
}
