/*
 * Screen that links a device, whose id arrives in the launching intent, to one of the user's
 * contracts. It injects from the component already registered in AppContainer, so NetatmoActivity
 * must have created it first. mill's contracts fill a RecyclerView, and every row gets the
 * selected contract id and mill as extra binding values. Static binding adapters style each row by
 * comparing its contract id with the selected one. Confirming asks mill to associate the device,
 * then closes the screen.
 */
package com.quadano.quadano.netatmo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadano.quadano.network.responses.ContractResponse;

import compat.DrawableResources;

import databinding.ActivityNetatmoAssociateBinding;

import common.AppContainer;
import common.AppLogger;

import tracking.PageSubsection;
import tracking.TrackingEvent;
import tracking.TrackingSection;

import ui.BindingRecyclerAdapter;

import it.eldato.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity associata alla schermata di associazione dei device Netatmo a tutti i contratti
 */
public class NetatmoAssociateActivity extends com.quadano.quadano.netatmo.BaseNetatmoActivity {

    private String deviceId;


    /**
     * Uses the selected border only when both ids are non-null and equal, and any null gives the
     * plain border. For example, viewId "A" with contractId "A" is selected, but "A" with "B" is
     * not.
     */
    @BindingAdapter({"viewId", "contractId"})
    public static void setContractBackground(LinearLayout l, String viewId, String contractId){
        if(contractId == null || viewId == null || !viewId.equals(contractId))
            l.setBackground(DrawableResources.getDrawable(l.getContext(), R.drawable.netatmo_contract_borders));
        else
            l.setBackground(DrawableResources.getDrawable(l.getContext(), R.drawable.netatmo_contract_borders_selected));
    }

    /**
     * Follows the same equality rule. The check icon is VISIBLE only on the row whose id equals
     * selectedId, and it is GONE otherwise, so it takes no space.
     */
    @BindingAdapter({"contractId", "selectedId"})
    public static void setSelectedIconVisible(ImageView v, String contractId, String selectedId) {
        if(selectedId == null || contractId == null || !selectedId.equals(contractId)){
            v.setVisibility(View.GONE);
        }
        else
            v.setVisibility(View.VISIBLE);
    }


    /**
     * The layout shows only for the row whose contract id equals showLayoutId. A null on either
     * side hides it.
     */
    @BindingAdapter({"contractId", "showLayoutId"})
    public static void setSelectedLayoutVisible(LinearLayout l, String contractId, String showLayoutId) {
        if(contractId == null || showLayoutId == null || !showLayoutId.equals(contractId)){
            l.setVisibility(View.GONE);
        }
        else
            l.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the association, the fragment switch and the period reset on mill in that order, all
     * before finish().
     */
    public void confirmAssociate (View view) {
        mill.associateDevice(deviceId);
        mill.showFragment(
                4);
        mill.setPeriod(null);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs AppContainer to hold a component. NetatmoActivity sets it in onCreate and clears
        // it on back press.
        AppContainer.getNetatmoComponent().inject(this);

        //ottiene l'id del device di netatmo passato tramite intent
        Intent intent = getIntent();
        // The value is null if the extra is absent, and that null still reaches mill and the
        // binding.
        deviceId = intent.getStringExtra("deviceToAssociate");
        AppLogger.log("NetatmoAssociateActivity deviceId =" + deviceId);
        mill.setDeviceToAssociate(deviceId);

        ActivityNetatmoAssociateBinding f = DataBindingUtil.setContentView(this, R.layout.activity_netatmo_associate);
        f.setActivity(this);

        //imposta il layout manager per i contratti
        RecyclerView recyclerView = f.contractsList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Read once here, so every row and the layout share this snapshot of the selection.
        String selected = mill.getSelectedContractId();

        // extra binding variables for each contract row, keyed by binding variable id
        Map<Integer, Object> additionalItems = new HashMap<>();
        // Every row receives the same two extra values: the selected contract id and mill.
        additionalItems.put(263, selected);
        additionalItems.put(511, mill);
        List<ContractResponse>  contracts = mill.getContracts();
        final BindingRecyclerAdapter adapter = new BindingRecyclerAdapter(
                contracts,
                R.layout.item_netatmo_associate_contract,
                73,
                additionalItems);

        recyclerView.setAdapter(adapter);
        f.setSelected(selected);
        f.setDeviceId(deviceId);
        f.setMill(this.mill);

    }

    @Override
    protected void onResume() {
        super.onResume();
        getTracker().trackState(
                new TrackingSection("NetatmoTermostatAssociation"),
                new TrackingEvent("NTAT"));
        getTracker().getPageTracker().trackSubsection(this, PageSubsection.of("gas/netatmo_associazione_termostato"));

    }


}
