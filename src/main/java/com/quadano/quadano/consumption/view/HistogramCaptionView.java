/*
 * Builds the legend for a consumption histogram: each legend entry pairs a sample bar drawable
 * with a coloured label and an optional caption. For every usage it picks the entries that apply
 * from the time-slot readings, the current and last-year read types, and unavailable data. It
 * files each entry under a fixed integer key in a TreeMap, so the legend order stays the same
 * whatever order the entries were found in. Setting the tab id or the usages rebuilds the whole
 * adapter and its spacing decoration. The click listener handed to the adapter opens an
 * explanatory dialog only for entries whose value is 2.
 */
package com.quadano.quadano.consumption.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.TileCellMetrics;

import it.eldato.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HistogramCaptionView extends RecyclerView {

    /**
     * Callback type for a caption entry; updateAdapter hands an instance to the adapter's tag map.
     */
    public interface ItemClickListener {
        void onItemClick(CaptionItem item);
    }

    /**
     * One legend entry. Value is the read type it stands for, or -1 for the unavailable entry. Bar
     * is the sample drawable. Caption stays null when the three-argument constructor is used.
     */
    public static class CaptionItem {
        public final int value;
        public final histogram.CaptionBarDrawable bar;
        public final Spannable label;
        public String caption;

        /**
         * Set once by computeWarning at construction; value and bar are final, so it cannot fall
         * out of step with them.
         */
        public boolean warning;

        public CaptionItem(final int value, final histogram.CaptionBarDrawable bar, final Spannable label) {
            this.value = value;
            this.bar = bar;
            this.label = label;

            computeWarning();
        }

        /**
         * Same as the three-argument constructor, but it also sets the secondary caption text
         * before the warning flag is derived.
         */
        public CaptionItem(final int value, final histogram.CaptionBarDrawable bar, final Spannable label, String caption) {
            this.value = value;
            this.bar = bar;
            this.label = label;
            this.caption = caption;

            computeWarning();
        }

        /**
         * True only when value is 2 and the bar zone is 0 or 3; for example value 2 with zone 3
         * gives true, and value 1 gives false for any zone. Because of the short-circuit, the bar
         * is queried only when value is 2.
         */
        private void computeWarning() {
            this.warning = this.value == 2 && (bar.getZone() == 0 || bar.getZone() == 3);
        }
    }

    /**
     * Drives both the label colour and every bar drawable; it is null until setTabId is called.
     */
    private String tabId;
    /**
     * Kept so the previous decoration can be removed before a new one is added; without this, each
     * rebuild would stack one more spacing gap.
     */
    private ItemDecoration itemDecoration;
    /**
     * Never null: setUsage ignores null and setUsageList replaces null with an empty list.
     */
    private LinkedList<model.Usage> usages = new LinkedList<>();

    Typeface boldTypeface;
    Typeface regularTypeface;
    TileCellMetrics dialogHelper;

    public HistogramCaptionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        registerBus();
    }

    /**
     * Outside edit mode the view is passed to the app component's inject. In a layout preview that
     * step is skipped.
     */
    private void registerBus() {
        if (!this.isInEditMode()) {
            core.AppContainer.getComponent().inject(this);
        }
    }

    /**
     * Rebuilds the adapter from scratch on every call. The integer tag keys and the item key 496
     * are handed unchanged to BindingListAdapter along with the item layout.
     */
    private void updateAdapter() {
        final Map<Integer, Object> tags = new HashMap<>();
        tags.put(439, utils.TabColors.getTabColor(getContext(), tabId));
        tags.put(44, new ItemClickListener() {
            @Override
            public void onItemClick(final CaptionItem item) {
                if (item.value == 2) {
                    // The cast needs the view's context to be an AppCompatActivity itself; any
                    // other context type throws ClassCastException when such an entry is tapped.
                    dialogHelper.showDialog((androidx.appcompat.app.AppCompatActivity) HistogramCaptionView.this.getContext(), getContext().getString(R.string.consumption_dialog_caption_title),
                            getContext().getString(R.string.consumption_dialog_caption_message),
                            getContext().getString(R.string.consumption_dialog_caption_button_ok), null
                            , null);
                }
            }
        });
        utils.BindingListAdapter adapter = new utils.BindingListAdapter(getUsageTypeList(), R.layout.item_usage_caption_list, 496, tags);
        setAdapter(adapter);

        // Spacing is added only for linear layout managers, horizontal or vertical by orientation;
        // other layout managers get no decoration.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            if (this.itemDecoration != null) {
                removeItemDecoration(this.itemDecoration);
            }
            this.itemDecoration = ((LinearLayoutManager) getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL
                    ? new decoration.HorizontalSpaceDecoration(getResources().getDimensionPixelSize(R.dimen.consumption_captions_horizontal_space))
                    : new decoration.VerticalSpaceDecoration(getResources().getDimensionPixelSize(R.dimen.consumption_captions_vertical_space));
            addItemDecoration(this.itemDecoration);
        }
    }


    /**
     * Builds the legend entries in key order. Keys 0 and 1 are the last-year zone entries and 2 to
     * 4 the last-year real, estimated and calculated entries. Keys 5 and 6 are the current zone
     * entries, 7 to 9 the current read types, and 10 unavailable. When several usages yield the
     * same key, the later usage overwrites the earlier one, so each legend type appears at most
     * once.
     */
    private List<CaptionItem> getUsageTypeList() {
        final List<CaptionItem> out = new ArrayList<>();
        final Map<Integer, CaptionItem> sortedItems = new TreeMap<>();
        // Only the first usage decides whether last-year entries are shown, and that choice
        // applies to every usage; an empty list gives false and an empty legend.
        final boolean showLastYear = this.usages.size() > 0 && this.usages.get(0).hasLastYear();

        final String realText = getResources().getString(R.string.consumption_caption_type_real);
        final String estimatedText = getResources().getString(R.string.consumption_caption_type_estimated);
        final String calculatedText = getResources().getString(R.string.consumption_caption_type_calculated);
        final String unavailableText = getResources().getString(R.string.consumption_caption_type_unavailable);
        final String currentYearText = getResources().getString(R.string.consumption_caption_current_year);
        final String lastYearText = getResources().getString(R.string.consumption_caption_last_year);
        final String f1Text = getResources().getString(R.string.consumption_caption_zone_f1);
        final String f1DescriptionText = getResources().getString(R.string.consumption_caption_zone_f1_description);
        final String f2f3Text = getResources().getString(R.string.consumption_caption_zone_f2_f3);
        final String f2f3DescriptionText = getResources().getString(R.string.consumption_caption_zone_f2_f3_description);
        final int color = utils.TabColors.getTabColor(getContext(), tabId);

        for (model.Usage usage : this.usages) {
            // Stays 0 when the usage has no reading in slot 1 or 5, and becomes 3 once any such
            // reading is seen. It is reset for each usage and then passed to that usage's
            // read-type bars.
            int resFlag = 0;

            for (model.Usage.Reading reading : usage.getReadings()) {
                // A slot-1 reading adds the F1 entries. Their value is the usage-level read type,
                // not anything taken from the reading, and a read type of -1 suppresses the
                // current-year entry.
                if (reading.getTimeSlot() == 1) {
                    resFlag = 3;

                    final int currentF1Value = usage.getReadType();
                    if (currentF1Value != -1) {
                        final Integer key = 5;
                        final int value = usage.getReadType();
                        final histogram.CaptionBarDrawable bar = new histogram.CaptionBarDrawable(getContext(), tabId, 1, 1, showLastYear, false);
                        final Spannable label = utils.FormatUtils.styledText(f1Text, color, regularTypeface, null);
                        final String caption = f1DescriptionText + (showLastYear ? " - " + currentYearText : "");
                        sortedItems.put(key, new CaptionItem(value, bar, label, caption));
                    }

                    if (showLastYear) {
                        final int lastF1Value = usage.getLastYearReadType();
                        if (lastF1Value != -1) {
                            final Integer key = 0;
                            final int value = usage.getLastYearReadType();
                            // Last-year bars always pass true, true here, whereas current-year
                            // bars pass showLastYear, false.
                            final histogram.CaptionBarDrawable bar = new histogram.CaptionBarDrawable(getContext(), tabId, 1, 1, true, true);
                            final Spannable label = utils.FormatUtils.styledText(f1Text, color, regularTypeface, null);
                            final String caption = f1DescriptionText + " - " + lastYearText;
                            sortedItems.put(key, new CaptionItem(value, bar, label, caption));
                        }
                    }
                }

                // Slot 5 mirrors the slot-1 branch with the F2/F3 texts, zone argument 2 and keys
                // 6 and 1.
                if (reading.getTimeSlot() == 5) {
                    resFlag = 3;

                    final int currentF23Value = usage.getReadType();
                    if (currentF23Value != -1) {
                        final Integer key = 6;
                        final int value = usage.getReadType();
                        final histogram.CaptionBarDrawable bar = new histogram.CaptionBarDrawable(getContext(), tabId, 1, 2, showLastYear, false);
                        final Spannable label = utils.FormatUtils.styledText(f2f3Text, color, regularTypeface, null);
                        final String caption = f2f3DescriptionText + (showLastYear ? " - " + currentYearText : "");
                        sortedItems.put(key, new CaptionItem(value, bar, label, caption));
                    }

                    if (showLastYear) {
                        final int lastF23Value = usage.getLastYearReadType();
                        if (lastF23Value != -1) {
                            final Integer key = 1;
                            final int value = usage.getLastYearReadType();
                            final histogram.CaptionBarDrawable bar = new histogram.CaptionBarDrawable(getContext(), tabId, 1, 2, true, true);
                            final Spannable label = utils.FormatUtils.styledText(f2f3Text, color, regularTypeface, null);
                            final String caption = f2f3DescriptionText + " - " + lastYearText;
                            sortedItems.put(key, new CaptionItem(value, bar, label, caption));
                        }
                    }
                }
            }

            // At most one of the three read-type branches matches (1, 0 or 2), so a usage adds at
            // most one current-year read-type entry.
            if (usage.getReadType() == 1) {
                final Integer key = 7;
                final int value = usage.getReadType();
                final histogram.CaptionBarDrawable bar = new histogram.CaptionBarDrawable(getContext(), tabId, 1, resFlag, showLastYear, false);
                final Spannable label = utils.FormatUtils.styledText(realText, color, regularTypeface, null);
                // The current-year caption appears only when comparing with last year; otherwise
                // the entry has no caption.
                final String caption = showLastYear ? currentYearText : null;
                sortedItems.put(key, new CaptionItem(value, bar, label, caption));
            }

            if (usage.getReadType() == 0) {
                final Integer key = 8;
                final int value = usage.getReadType();
                final histogram.CaptionBarDrawable bar = new histogram.CaptionBarDrawable(getContext(), tabId, 0, resFlag, showLastYear, false);
                final Spannable label = utils.FormatUtils.styledText(estimatedText, color, regularTypeface, null);
                final String caption = showLastYear ? currentYearText : null;
                sortedItems.put(key, new CaptionItem(value, bar, label, caption));
            }

            if (usage.getReadType() == 2) {
                final Integer key = 9;
                final int value = usage.getReadType();
                final histogram.CaptionBarDrawable bar = new histogram.CaptionBarDrawable(getContext(), tabId, 2, resFlag, showLastYear, false);
                final Spannable label = utils.FormatUtils.styledText(calculatedText, color, regularTypeface, null);
                final String caption = showLastYear ? currentYearText : null;
                sortedItems.put(key, new CaptionItem(value, bar, label, caption));
            }

            // Same three read types for last year, all captioned with the last-year text and keyed
            // 2 to 4 so they sort ahead of the current-year entries.
            if (showLastYear) {
                if (usage.getLastYearReadType() == 1) {
                    final Integer key = 2;
                    final int value = usage.getLastYearReadType();
                    final histogram.CaptionBarDrawable bar = new histogram.CaptionBarDrawable(getContext(), tabId, 1, resFlag, true, true);
                    final Spannable label = utils.FormatUtils.styledText(realText, color, regularTypeface, null);
                    sortedItems.put(key, new CaptionItem(value, bar, label, lastYearText));
                }

                if (usage.getLastYearReadType() == 0) {
                    final Integer key = 3;
                    final int value = usage.getLastYearReadType();
                    final histogram.CaptionBarDrawable bar = new histogram.CaptionBarDrawable(getContext(), tabId, 0, resFlag, true, true);
                    final Spannable label = utils.FormatUtils.styledText(estimatedText, color, regularTypeface, null);
                    sortedItems.put(key, new CaptionItem(value, bar, label, lastYearText));
                }

                if (usage.getLastYearReadType() == 2) {
                    final Integer key = 4;
                    final int value = usage.getLastYearReadType();
                    final histogram.CaptionBarDrawable bar = new histogram.CaptionBarDrawable(getContext(), tabId, 2, resFlag, true, true);
                    final Spannable label = utils.FormatUtils.styledText(calculatedText, color, regularTypeface, null);
                    sortedItems.put(key, new CaptionItem(value, bar, label, lastYearText));
                }
            }

            // One shared unavailable entry, key 10, so it always sorts last. It is added when the
            // current read type is -1, or when comparing and the last-year read type is -1. Its
            // caption is null and its bar passes false, false.
            if (usage.getReadType() == -1 || (showLastYear && usage.getLastYearReadType() == -1)) {
                final Integer key = 10;
                final int value = -1;
                final histogram.CaptionBarDrawable bar = new histogram.CaptionBarDrawable(getContext(), tabId, -1, resFlag, false, false);
                final Spannable label = utils.FormatUtils.styledText(unavailableText, color, regularTypeface, null);
                sortedItems.put(key, new CaptionItem(value, bar, label));
            }
        }

        // TreeMap values come out in ascending key order, which fixes the legend order.
        out.addAll(sortedItems.values());
        return out;
    }


    /**
     * Rebuilds at once; if no usages have been set yet, the result is an empty legend.
     */
    public void setTabId(String tabId) {
        this.tabId = tabId;
        updateAdapter();
    }

    /**
     * A null argument is ignored, keeping the previous usages and adapter; otherwise the single
     * usage replaces the whole list.
     */
    public void setUsage(model.Usage usage) {
        if (usage != null) {
            usages = new LinkedList<>();
            usages.add(usage);
            updateAdapter();
        }
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up only at the
     * next rebuild.
     */
    public void setUsageList(LinkedList<model.Usage> list) {
        if (list != null) {
            this.usages = list;
        } else {
            this.usages = new LinkedList<>();
        }
        updateAdapter();
    }
}
