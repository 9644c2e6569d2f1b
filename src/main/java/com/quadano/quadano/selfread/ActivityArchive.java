/*
 * Full-screen archive of a contract's self readings. onCreate makes the window immersive, injects
 * from the shared self-read Dagger component, binds the layout to ArchiveViewModel and copies the
 * launching intent's extras into the view model, which then loads the archive for the selected
 * commodity. setupRecyclerView, part of the ArchiveView contract handed to the view model through
 * setView, attaches a list adapter over the view model's items. The static helpers set a view's
 * icon or background from a commodity key or a resource id.
 */
package com.quadano.quadano.selfread;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.AppContainer;
import core.BaseActivity;

import it.eldato.app.R;

import selfreadcore.ArchiveViewModel;

import tracking.TrackingEvent;
import tracking.TrackingPaths;
import tracking.TrackingSection;

public class ActivityArchive extends BaseActivity implements selfreadviews.ArchiveView {
    RecyclerView recyclerView;
    Intent sourceIntent;

    bindings.ActivityArchiveBinding binding;

    ArchiveViewModel archiveViewModel;


    /**
     * Each of the four commodity keys maps to its own close icon; any other key leaves the image
     * unchanged.
     */
    public static void setTabIcon(View view, String tabSelected) {
        switch (tabSelected) {
            case "GAS": ((ImageView)view).setImageResource(R.drawable.ic_close_gas); break;
            case "WATER": ((ImageView)view).setImageResource(R.drawable.ic_close_acqua); break;
            case "ELECTRIC": ((ImageView)view).setImageResource(R.drawable.ic_close_energia); break;
            case "HEATING": ((ImageView)view).setImageResource(R.drawable.ic_close_tlr); break;
        }
    }
    
    public static void setGroupBackground(ViewGroup layout, int resId) {
        // A resId of -1 means no background, and the layout keeps whatever background it already
        // has.
        if(resId != -1)
            layout.setBackground(compat.DrawableResources.getDrawable(layout.getContext(), resId));
    }

    @Override
    protected String getScreenName() {
        return "read_archive";
    }

    /**
     * GAS and ELECTRIC show the supply-point row with the given number; every other key hides it.
     * The label becomes "PDR: " for GAS and "POD: " for ELECTRIC, and is left unchanged for the
     * rest.
     */
    private void updateContractLabels(String key, String contractNumber) {
        switch (key) {
            case "GAS": case "ELECTRIC":
                archiveViewModel.setPodVisible(true);
                archiveViewModel.setPodPdr(contractNumber);
                break;
            default:
                archiveViewModel.setPodVisible(false);
                break;
        }

        if(key.equals("GAS")) {
            archiveViewModel.setPodLabel("PDR: ");
        } else if (key.equals("ELECTRIC")) {
            archiveViewModel.setPodLabel("POD: ");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, because Android only accepts requestWindowFeature before
        // content is added to the window.
        setupFullscreen();

        // The self-read component cached in AppContainer is reused; without one, as after process
        // recreation, it is built and cached as SelfReadActivity does.
        if (AppContainer.getSelfReadComponent() == null) {
            AppContainer.setSelfReadComponent(selfreadcore.DaggerSelfReadComponent.builder().appComponent(AppContainer.getAppComponent()).build());
        }
        AppContainer.getSelfReadComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_archive);
        binding.setViewModel(archiveViewModel);
        binding.setHandler(clickHandler);

        // The view is registered after the binding is set, since setupRecyclerView reads
        // binding.archiveList.
        archiveViewModel.setView(this);

        getTracker().trackSection(new TrackingSection("SelfReadArchiveSection"), new TrackingEvent("ARTH"));

        if(getIntent() != null) {
            sourceIntent = getIntent();
            // Intent extras are copied only after the view model is bound and has its view,
            // because the last step starts the archive load.
            bindIntentExtras();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getTracker().getScreenTracker().trackScreen(this, TrackingPaths.buildScreenName("autolettura/archivio_autoletture"));
    }

    protected void setupFullscreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View decorView = getWindow().getDecorView();

        // The layout flags let content draw behind the system bars; the hide and fullscreen flags
        // remove the bars, and immersive sticky lets a swipe show them only briefly.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    public void backClicked(View view) {
        // Returns result code 300 with an empty intent to the caller before closing.
        setResult(300, new Intent());
        closeActivity();
    }

    private void bindIntentExtras() {
        // The tab_selected extra drives the header background, the selected tab, the commodity and
        // the labels; loadArchive is called last so that the view model is fully populated when
        // loading starts.
        archiveViewModel.setHeaderBackground(utils.TabResources.getTabBackground(AppContainer.getAppComponent().provideContext(), sourceIntent.getStringExtra("tab_selected")));
        archiveViewModel.setContractNumber(sourceIntent.getStringExtra("contract_number"));
        archiveViewModel.setContractStatus(sourceIntent.getStringExtra("contract_status"));
        archiveViewModel.setContractAddress(sourceIntent.getStringExtra("contract_address"));
        archiveViewModel.setMeterNumber(sourceIntent.getStringExtra("meter_number"));
        archiveViewModel.setTabSelected(sourceIntent.getStringExtra("tab_selected"));
        archiveViewModel.setCommodity(sourceIntent.getStringExtra("tab_selected"));
        // The pod_pdr extra is shown as the supply-point number for GAS and ELECTRIC, and it is
        // also passed to loadArchive.
        updateContractLabels(sourceIntent.getStringExtra("tab_selected"), sourceIntent.getStringExtra("pod_pdr"));
        archiveViewModel.loadArchive(sourceIntent.getStringExtra("tab_selected"), sourceIntent.getStringExtra("contract_number"), sourceIntent.getStringExtra("pod_pdr"));
    }

    @Override
    public void setupRecyclerView() {
        recyclerView = binding.archiveList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // When the view model has no item list, the layout manager is set but no adapter is
        // attached.
        if(archiveViewModel != null && archiveViewModel.getArchiveItems() != null) {
            utils.BindingListAdapter adapter = new utils.BindingListAdapter(archiveViewModel.getArchiveItems(), R.layout.item_archive_list, 9, null);
            recyclerView.setAdapter(adapter);
        }
    }
}
