/*
 * Shows the banners from a BannerViewModel as a column of bound rows, with dividers before,
 * between and after them and with horizontal padding. setViewModel must come first, because
 * setBannerItems and setTabId do nothing while the view model is null. setBannerItems takes the
 * view model's current banner list and rebuilds all rows, and each measure pass then sets every
 * row's height to half the inner width. setEditMode hides the whole layout while edit mode is on.
 */
package com.quadano.quadano.homebannerbottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quadano.quadano.network.responses.BannerResponse;

import databinding.BannerItemBinding;

import logging.AppLogger;

import it.eldato.app.R;

import java.util.List;

import viewmodels.BannerViewModel;

public class HomeBannerBottomLayout extends LinearLayout {

    private final String logTag = HomeBannerBottomLayout.class.getSimpleName();
    private BannerViewModel viewModel;
    /**
     * Starts false, so a first setEditMode(false) changes nothing and the layout keeps its current
     * visibility.
     */
    private boolean editMode = false;

    public HomeBannerBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    /**
     * Runs from the constructor, so orientation, dividers and padding are in place before any
     * banner is added. The same padding dimension is read again in onMeasure, and the two must
     * match for the height calculation.
     */
    private void setupView(){
        this.setOrientation(LinearLayout.VERTICAL);
        this.setShowDividers(SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_MIDDLE | SHOW_DIVIDER_END);
        this.setDividerDrawable(getResources().getDrawable(R.drawable.home_banner_bottom_divider));
        int paddingLeftRight = getResources().getDimensionPixelSize(R.dimen.tiles_padding_left_right);
        this.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
    }

    /**
     * Rewrites the height on the layout params of each child present at this moment; children
     * added later get their height only on the next measure.
     */
    private void setChildrenHeight(int height){
        for(int i = 0; i < getChildCount(); i++){
            View child = getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            layoutParams.height = height;
            child.setLayoutParams(layoutParams);
        }
        requestLayout();
    }

    private void setupBanners(List<BannerResponse.Banner> bannerItemList) {
        // Old rows are dropped first, so each call shows exactly the given list, and a null list
        // leaves the layout empty.
        this.removeAllViews();
        if(bannerItemList != null) {
            for (BannerResponse.Banner bannerItem : bannerItemList) {
                View rowView = LayoutInflater.from(this.getContext())
                        .inflate(R.layout.item_home_banner_bottom, this, false);
                BannerItemBinding rowBinding = DataBindingUtil.bind(rowView);
                // Read from the field once per row; when it is null, the row's binding gets no
                // view model.
                BannerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    rowBinding.setViewModel(viewModel);
                }
                rowBinding.setBanner(bannerItem);
                this.addView(rowView);
            }
        }
        requestLayout();
    }

    /**
     * Makes each banner half the inner width, for example (1080 - 2*32) / 2 = 508 px. The width
     * comes from the measure spec, and the heights are set before the children are measured.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingLeftRight = getResources().getDimensionPixelSize(R.dimen.tiles_padding_left_right);
        setChildrenHeight((MeasureSpec.getSize(widthMeasureSpec) - (paddingLeftRight * 2)) / 2);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The banner list is read again from the view model on each call, so this also refreshes rows
     * after the list changes.
     */
    public void setBannerItems(boolean editMode) {
        if(viewModel != null) {
            AppLogger.debug(logTag, "viewmodel " + viewModel);
            AppLogger.debug(logTag, "bannerItemList " + viewModel.getBanners());
            setupBanners(viewModel.getBanners());
        }
    }

    public void setEditMode(boolean editMode) {
        AppLogger.debug(logTag,"editMode " + editMode);
        // Visibility changes only when the flag actually flips, so repeated calls with the same
        // value are ignored.
        if(this.editMode != editMode) {
            this.editMode = editMode;
            if(editMode){
                setVisibility(View.GONE);
            } else{
                setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTabId(String tabId){
        AppLogger.debug(logTag,"tabId " + tabId);
        if(this.viewModel != null) {
            // Tab selection is handed to the view model, and no rows are rebuilt here, so
            // setBannerItems is needed to show a changed list.
            this.viewModel.selectTab(tabId);
        }
    }

    public void setViewModel(BannerViewModel viewModel) {
        // Replaces the stored view model without touching rows already built.
        this.viewModel = viewModel;
    }
}
