/*
 * Lays out a set of tiles on a four-column grid of square cells, lets the user resize and
 * drag-rearrange them in edit mode, and saves every change through the presenter and callback. The
 * grid model decides where each tile sits. refreshTiles turns its cells into layout margins on
 * child views, and onLayout turns those margins into pixel bounds with gaps. Long press starts a
 * platform drag, and handleDragInfo feeds each drag position to insertTileAt, which snaps the tile
 * to a cell and animates the others. Nothing is laid out until onLayout has computed cellWidth.
 * Drag state is spread across draggedTileId, dragShadow, touchX/touchY, lastCell and the
 * transition flags.
 */
package com.quadano.quadano.hometile.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Handler;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.u_2;
import androidx.databinding.g_2;

import a6.TilesCallback;

import d5.TileBinding;

import d6.TileGrid;
import d6.TileGridImpl;

import e6.TilesPresenter;

import f1.ClickGuard;

import g4.AppContainer;
import g4.AppLogger;

import g5.TileCellMetrics;

import it.eldato.app.R;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import z5.Tile;

public class TilesView extends FrameLayout {
    /**
     * Static, so the flag is shared by every TilesView instance; setEditMode on one view changes
     * click and long-press behaviour in all of them.
     */
    private static boolean editMode = false;
    /**
     * Holds the binding of the tile most recently inflated in refreshTiles and is overwritten for
     * each new tile, so it does not refer to any particular tile afterwards.
     */
    private TileBinding tileBinding;
    // The current drag shadow
    private TileDragShadow dragShadow;
    // The view id of the tile that is currently being dragged
    private Integer draggedTileId;
    // The current touch coordinates during drag
    private int touchX, touchY;
    // Transition that runs when tiles change bounds
    private Transition boundsTransition;
    // Gesture detector for handling long press events
    private GestureDetectorCompat gestureDetector;

    /**
     * Receives tile taps outside edit mode and the new positions after each saved layout change;
     * set by AppContainer injection in init.
     */
    @Inject
    TilesCallback callback;
    /**
     * Decoded once in init; moveIconFlipped is the same bitmap turned 180 degrees, and both are
     * null if decoding fails.
     */
    private Bitmap moveIcon;
    private Bitmap moveIconFlipped;
    private String tabId;
    /**
     * Tiles in iteration order; refreshTiles, saveTilePositions and insertTileById walk this set,
     * and it stays null until setViewModelTiles is called.
     */
    private LinkedHashSet<Tile> tiles;

    @Inject
    TileCellMetrics cellMetrics;
    @Inject
    TilesPresenter presenter;
    // Grid model
    private TileGrid grid = new TileGridImpl();
    // Cell size in px, computed in onLayout
    private int cellWidth;
    // True once the tiles have been laid out for the first time
    private boolean initialized = false;
    // Last cell the dragged tile was placed in
    private int[] lastCell = null;

    /**
     * True while boundsTransition is running; drag-location events that arrive meanwhile are held
     * in pendingDragInfo instead of moving tiles mid-animation.
     */
    private boolean transitioning = false;
    /**
     * Set only while ACTION_DRAG_ENDED handles a failed drag, so layoutTile puts the dragged tile
     * back at its grid cell rather than under the finger.
     */
    private boolean dragCancelled = false;
    /**
     * Only the latest drag-location event seen during a transition is kept, and it is replayed
     * when the transition ends or is cancelled.
     */
    private DragInfo pendingDragInfo = null;

    /**
     * Injection and icon loading run here, before the view is attached or laid out.
     */
    public TilesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Refreshes only on a real change; because refreshTiles does nothing until cellWidth is known,
     * switching modes before the first layout only sets the flag.
     */
    public void setEditMode(boolean value) {
        if (editMode != value) {
            editMode = value;
            refreshTiles(false);
        }
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * Matches child tags against draggedTileId with equals, so it returns null when no drag id is
     * set or no child carries that tag.
     */
    private View getDraggedView() {
        if (draggedTileId != null) {
            for (int i = 0; i < this.getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getTag() != null && child.getTag().equals((Object) draggedTileId))
                    return child;
            }
        }
        return null;
    }

    /**
     * Replaces all tile views: the old children are removed, the new ones fade in over 400 ms, and
     * the loaded layout is saved straight back for this tab.
     */
    public void setViewModelTiles(LinkedHashSet<Tile> tiles) {
        AppLogger.log("TilesView", "setViewModelTiles: " + tiles.toString());
        // With no injected presenter the call is ignored completely and the current views and
        // tiles stay.
        if (presenter == null)
            return;
        this.removeAllViews();
        TransitionManager.beginDelayedTransition(this, new Fade().setDuration(400));
        this.tiles = tiles;
        if (grid == null)
            return;
        // For an empty set the views are cleared and tiles is stored, but the grid keeps its
        // previous contents and nothing is saved.
        if (tiles.size() > 0) {
            grid.load(tiles);
            refreshTiles(false);
            this.presenter.saveTileLayout(tabId, this.grid.positions());
        }
    }

    /**
     * Moves the tile to its next allowed size, tries it in the grid, and rolls the size and icon
     * back if the grid cannot fit the new footprint.
     */
    private void changeTileSize(Tile tile, ImageButton imageButton) {
        AppLogger.debug("--- changeTileSize id=" + tile.getId());
        int nextSize = 0;

        // Cycles 0 → 1 → 2 → 0 and skips sizes missing from getSizes(). For example, sizes {0, 2}:
        // from 0 the next size is 2 and from 2 it is 0; sizes {1}: from 1 it stays 1, so nothing
        // changes. Any size outside 0–2 gives -1.
        switch (tile.getSize()) {
            case 0:
                if (!tile.getSizes().contains(1)) {
                    if (tile.getSizes().contains(2)) {
                        nextSize = 2;
                    }
                } else {
                    nextSize = 1;
                }
                break;
            case 1:
                if (tile.getSizes().contains(2)) {
                    nextSize = 2;
                } else if (!tile.getSizes().contains(0)) {
                    nextSize = 1;
                }
                break;
            case 2:
                if (!tile.getSizes().contains(0)) {
                    if (!tile.getSizes().contains(1)) {
                        nextSize = 2;
                    } else {
                        nextSize = 1;
                    }
                }
                break;
            default:
                nextSize = -1;
                break;
        }
        // Update the button icon
        updateButtonIcon(imageButton, nextSize, tile.getSizes());
        // A next size of -1 or the same size leaves the tile and grid untouched, although the icon
        // above was already updated for nextSize.
        if (nextSize != -1 && tile.getSize() != nextSize) {
            int previousSize = tile.getSize();
            tile.setSize(nextSize); // Update tile size
            if (grid.resizeTile(tile)) {
                refreshTiles(true);
                saveTilePositions();
            } else {
                // grid.resizeTile refused the new size, so the previous size is restored before
                // anything is redrawn or saved.
                tile.setSize(previousSize);
                updateButtonIcon(imageButton, previousSize, tile.getSizes());
            }
        }
    }

    /**
     * Does nothing until onLayout has set cellWidth. It creates a view for each tile that has none
     * and repositions the existing ones. It never removes views, so removals rely on
     * setViewModelTiles clearing the children first.
     */
    private void refreshTiles(boolean animated) {
        if (cellWidth > 0) {
            // Once set, onLayout stops calling this method on every pass.
            initialized = true;
            if (animated)
                TransitionManager.beginDelayedTransition(this, boundsTransition);
            if (tiles != null) {
                // check the view tiles
                for (Tile tile : tiles) {
                    // Views are found by tag, so each tile's id must be unique among the children.
                    View viewTile = findTileView(tile.getId());
                    if (viewTile == null) {
                        LayoutInflater inflater = LayoutInflater.from(getContext());
                        viewTile = inflater.inflate(R.layout.tile_layout, this, false);
                        tileBinding = g_2.a(viewTile);
                        tileBinding.Q1(presenter);
                        u_2.y0(tileBinding.x, "plusButton" + tile.getId());
                        viewTile.setTag(tile.getId());
                        tileBinding.R1(tile);
                        // Stores the touched view's tag as draggedTileId before the gesture
                        // detector sees the event, so the long press can find that tile through
                        // getDraggedView. gestureDetector is created in onAttachedToWindow and
                        // cleared on detach.
                        tileBinding.y.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                draggedTileId = (Integer) view.getTag();
                                gestureDetector.onTouchEvent(motionEvent);
                                // Returning false leaves the event unconsumed, so the click
                                // listener below still fires on a normal tap.
                                return false;
                            }
                        });
                        tileBinding.y.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The try/finally makes ClickGuard.exit run even if the handler
                                // throws.
                                ClickGuard.enter(view);
                                try {
                                    // In edit mode a tap does nothing here, so the tile cannot be
                                    // opened while it is being rearranged.
                                    if (!editMode) {
                                        AppLogger.log("TilesView", tile.getTitle() + " : " + tile.getDescription());
                                        callback.onTileSelected(tile);
                                    }
                                } finally {
                                    ClickGuard.exit();
                                }
                            }
                        });
                        tileBinding.x.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClickGuard.enter(view);
                                try {
                                    // changeTileSize accepts a null button, in which case only the
                                    // tile size and grid change and no icon is set.
                                    if (view instanceof ImageButton) {
                                        changeTileSize(tile, (ImageButton) view);
                                    } else {
                                        changeTileSize(tile, null);
                                    }
                                } finally {
                                    ClickGuard.exit();
                                }
                            }
                        });
                        // Set initial icon
                        updateButtonIcon(tileBinding.x, tile.getSize(), tile.getSizes());
                        tileBinding.E.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClickGuard.enter(view);
                                try {
                                    String oldTabId = presenter.getTabId();
                                    // A null tab id from the presenter is sent as an empty string;
                                    // the tile is deselected after openTile returns.
                                    presenter.openTile(tile, tabId, oldTabId == null ? "" : oldTabId);
                                    tile.setSelected(false);
                                } finally {
                                    ClickGuard.exit();
                                }
                            }
                        });
                        u_2.y0(viewTile, String.valueOf(tile.getId()));
                        // New views get fresh layout params from layoutTile before addView, so
                        // they are never added without a size and margins.
                        layoutTile(tile, viewTile, null);
                        this.addView(viewTile);
                    } else {
                        // Existing views reuse their params so that boundsTransition can animate
                        // from the old bounds to the new ones.
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) viewTile.getLayoutParams();
                        layoutTile(tile, viewTile, lp);
                    }
                }
                // The layout is forced so that onLayout turns the new margins into gap-adjusted
                // pixel bounds.
                invalidate();
                forceLayout();
                requestLayout();
            }
        }
    }

    /**
     * Two steps: the dragged view is first pinned at the drop point with reduced alpha, then a
     * posted runnable animates it into its grid cell at full alpha. It needs a dragged view, a
     * shadow and a dragged id, and otherwise does nothing.
     */
    private void dropTile() {
        final View draggedView = getDraggedView();
        if (draggedView != null && dragShadow != null && draggedTileId != null) {
            AppLogger.debug("--- dropTile");
            // Place the dragged view at the drop position
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) draggedView.getLayoutParams();
            // The finger position minus the touch offset inside the shadow gives the shadow's
            // top-left corner, so the real view appears exactly where the shadow was released.
            lp.leftMargin = (int) (touchX - dragShadow.dragX);
            lp.topMargin = (int) (touchY - dragShadow.dragY);
            lp.rightMargin = 0;
            lp.bottomMargin = 0;
            draggedView.setLayoutParams(lp);

            // Make the draggedView visible and bring it to the front
            draggedView.setVisibility(View.VISIBLE);
            // The 0.7 alpha is the start value that AlphaTransition later animates back to 1.
            draggedView.setAlpha(0.7f);
            View tileView = getDraggedView();
            boolean isViewAdded = tileView != null;
            if (!isViewAdded) {
                this.addView(draggedView);
            }
            draggedView.bringToFront();
            requestLayout();
            invalidate();

            // The runnable captures tile and draggedView as locals because handleDragInfo clears
            // draggedTileId as soon as this method returns.
            Iterator<Tile> iterator = tiles.iterator();
            while (iterator.hasNext()) {
                Tile tile = (Tile) iterator.next();
                if (tile.getId() == draggedTileId) {

                    // Post a runnable to ensure everything is finalized before animations
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Create a transition set for animating bounds changes
                            TransitionSet transitionSet = new TransitionSet();
                            transitionSet.addTransition(new ChangeBounds());
                            transitionSet.addTransition(new AlphaTransition());
                            transitionSet.setInterpolator(new DecelerateInterpolator());
                            transitionSet.setDuration(200);
                            transitionSet.addTarget(draggedView);
                            // Start a delayed transition
                            TransitionManager.beginDelayedTransition(TilesView.this, transitionSet);
                            // The cell is read when the runnable runs, after the last insertTileAt
                            // placement, and is [row, column]. With cellWidth 250 and cell [1, 2]
                            // the view lands at left 500, top 250.
                            int[] cell = grid.cellOf(tile);
                            int targetLeftMargin = cellWidth * cell[1];
                            int targetTopMargin = cellWidth * cell[0];
                            AppLogger.debug("--- dropTile tileid=" + tile.getId() + " row=" + cell[0] + " column=" + cell[1]);
                            lp.leftMargin = targetLeftMargin;
                            lp.topMargin = targetTopMargin;
                            lp.rightMargin = 0;
                            lp.bottomMargin = 0;
                            draggedView.setLayoutParams(lp); // Update LayoutParams to trigger animation
                            // Setting alpha to 1 after the transition has begun makes
                            // AlphaTransition record 1 as the end value and animate up from 0.7.
                            draggedView.setAlpha(1);
                        }
                    });
                    break;
                }
            }

        }
    }

    /**
     * Casts each tag to Integer, so every child's tag must be null or an Integer; any other tag
     * type throws ClassCastException.
     */
    private View findTileView(Integer tileId) {
        View tileView;
        for (int i = 0; i < this.getChildCount(); i++) {
            tileView = this.getChildAt(i);
            Integer viewTileId = (Integer) tileView.getTag();
            if (viewTileId != null && viewTileId.equals(tileId))
                return tileView;
        }
        return null;
    }

    /**
     * Injection must come first because the callback, cellMetrics and presenter fields are only
     * filled by it.
     */
    private void init() {
        AppContainer.get().inject(this);
        // Load the move icon and its rotated variant
        moveIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_modifica_move);
        moveIconFlipped = rotate180(moveIcon);
    }

    /**
     * Records the event position in touchX/touchY for every action, then reacts to the drag phase.
     * The same method replays events held back during a bounds transition.
     */
    private void handleDragInfo(DragInfo dragInfo) {
        this.touchX = dragInfo.x;
        this.touchY = dragInfo.y;
        final int action = dragInfo.action;
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // A new drag drops any event left over from a previous drag and tells the grid a
                // drag has begun.
                pendingDragInfo = null;
                grid.startDrag();
                AppLogger.debug("--------------------------------- Action is DragEvent.ACTION_DRAG_STARTED touchX=" + touchX + " touchY=" + touchY);
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                AppLogger.debug("--------------------------------- Action is DragEvent.ACTION_DRAG_ENTERED");
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                AppLogger.debug("--------------------------------- Action is DragEvent.ACTION_DRAG_EXITED");
                break;
            case DragEvent.ACTION_DROP:
                AppLogger.debug("--------------------------------- Action is DragEvent.ACTION_DROP touchX=" + touchX + " touchY=" + touchY);
                // The drop state is cleared after dropTile, so its posted animation runs on values
                // it captured itself. dragShadow stays set until ACTION_DRAG_ENDED.
                dropTile();
                pendingDragInfo = null;
                draggedTileId = null;
                lastCell = null;
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                AppLogger.debug("--------------------------------- Action is DragEvent.ACTION_DRAG_ENDED result=" + dragInfo.result);
                // A false result means nothing accepted the drop, so the grid is reset, the tiles
                // are animated to their reset cells and that layout is saved.
                dragCancelled = !dragInfo.result;
                if (dragCancelled) {
                    grid.reset();
                    refreshTiles(true);
                    saveTilePositions();
                    pendingDragInfo = null;
                    dragCancelled = false;
                }
                // Runs for both successful and failed drags, so later location events are ignored
                // until the next long press.
                draggedTileId = null;
                dragShadow = null;
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                // Location events that do not come from a long press on one of these tiles are
                // ignored.
                if (draggedTileId == null || dragShadow == null) {
                    break;
                }
                if (!transitioning) {
                    pendingDragInfo = null;
                    insertTileById(draggedTileId, touchX, touchY);
                } else {
                    // A copy is stored, and a later event during the same transition overwrites
                    // it, so only the newest position is replayed.
                    pendingDragInfo = dragInfo.clone();
                }
                break;
        }
    }

    /**
     * Rotating about the origin and then createBitmap keeps the original width and height; a null
     * input, such as a failed decode, returns null.
     */
    private Bitmap rotate180(Bitmap bitmap) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(180f);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return null;
    }

    /**
     * Shows the flipped icon when size is 2, or when size is 1 and 2 is not allowed, and the
     * normal icon in every other case, including -1. For example, size 1 with sizes {0, 1} shows
     * the flipped icon.
     */
    private void updateButtonIcon(ImageButton imageButton, int tileSize, Set<Integer> tileSizes) {
        if (imageButton != null) {
            // Update the button icon based on the tile size
            if (tileSize == 2 || (tileSize == 1 && !tileSizes.contains(2))) {
                // Show 180-degree rotated icon
                imageButton.setImageBitmap(moveIconFlipped);
            } else {
                // Show default icon
                imageButton.setImageBitmap(moveIcon);
            }
        }
    }

    /**
     * Converts the tile's size and grid cell into pixel width, height and margins. Cell gaps are
     * not applied here; onLayout adds them.
     */
    private void layoutTile(Tile tile, View tileView, FrameLayout.LayoutParams lp) {
        int tileW = 0, tileH = 0, px = 0, py = 0;
        // Size 1 spans 2×2 cells, size 2 spans 4×2 and anything else 1×1. With cellWidth 250, size
        // 2 gives 1000×500 px.
        switch (tile.getSize()) {
            case 1:
                tileW = cellWidth * 2;
                tileH = cellWidth * 2;
                break;
            case 2:
                tileW = cellWidth * 4;
                tileH = cellWidth * 2;
                break;
            case 0:
            default:
                tileW = cellWidth * 1;
                tileH = cellWidth * 1;
                break;
        }
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(tileW, tileH);
        } else {
            lp.width = tileW;
            lp.height = tileH;
        }
        // cellOf returns [row, column], so index 1 drives the left margin and index 0 the top
        // margin.
        int[] cell = grid.cellOf(tile);//col=x, row=y
        // Only the tile that is currently being dragged follows the finger, and it stays hidden
        // while its shadow is shown. A cancelled drag always snaps it back to its cell.
        if (dragCancelled || dragShadow == null || draggedTileId == null || tile.getId() != draggedTileId) {
            px = cellWidth * cell[1];// col * cellWidth;
            py = cellWidth * cell[0];//row * cellWidth;
            tileView.setVisibility(View.VISIBLE);
        } else {
            // Uses the same top-left formula as dropTile: finger position minus the shadow touch
            // offset.
            px = (int) (touchX - dragShadow.dragX);
            py = (int) (touchY - dragShadow.dragY);
            tileView.setVisibility(View.INVISIBLE);
        }
        lp.leftMargin = px;
        lp.topMargin = py;
        lp.rightMargin = 0;
        lp.bottomMargin = 0;
        lp.setMargins(px, py, 0, 0);
        tileView.setLayoutParams(lp);
        // The tile model gets pixel sizes, not cell counts, so these values depend on the current
        // cellWidth.
        tile.setWidthUnits(tileW);
        tile.setHeightUnits(tileH);

        AppLogger.log("TilesView", tile.getTitle() + " tileW: " + tileW + " tileH: " + tileH);
    }

    /**
     * Copies every grid cell back into its Tile, then saves the positions for this tab through the
     * presenter and reports them to the callback. Nothing happens while tiles is null.
     */
    private void saveTilePositions() {
        if (tiles != null) {
            for (Tile tile : tiles) {
                int[] cell = grid.cellOf(tile);//col=x, row=y
                // TileCell takes row first, then column, in the same order cellOf returns.
                Tile.TileCell tileCell = new Tile.TileCell(cell[0], cell[1]);
                tile.setCell(tileCell);
            }
            presenter.saveTileLayout(tabId, this.grid.positions());
            callback.onTilesChanged(grid.positions());
        }
    }

    /**
     * Drag handling, the bounds transition and the gesture detector are all set up here, so no
     * drag or animated refresh works before the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLogger.log("TilesView", "onAttachedToWindow");
        // Every drag event is copied into a DragInfo before it is handled.
        this.setOnDragListener(new OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                DragInfo dragInfo = DragInfo.fromDragEvent(event);
                handleDragInfo(dragInfo);
                // Returning true keeps this view receiving the whole drag sequence, including
                // location, drop and ended events.
                return true;
            }

        });
        // Initialize the transition for animating bounds changes
        boundsTransition = new ChangeBounds();
        boundsTransition.setDuration(200);
        boundsTransition.setInterpolator(new DecelerateInterpolator());
        // These callbacks keep transitioning in step with the animation, so drag moves are paused
        // while tiles animate.
        boundsTransition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                transitioning = true;
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                transitioning = false;
                // Replays the held location so the tile catches up with the finger after the
                // animation ends; ACTION_DRAG_LOCATION clears pendingDragInfo again.
                if (pendingDragInfo != null) {
                    handleDragInfo(pendingDragInfo);
                }
            }

            @Override
            public void onTransitionCancel(Transition transition) {
                transitioning = false;
                if (pendingDragInfo != null) {
                    handleDragInfo(pendingDragInfo);
                }
            }

            @Override
            public void onTransitionPause(Transition transition) {
                // A paused transition does not replay the pending event.
                transitioning = false;
            }

            @Override
            public void onTransitionResume(Transition transition) {
                transitioning = true;
            }
        });
        // Initialize gesture detector
        gestureDetector = new GestureDetectorCompat(getContext(), new LongPressListener());
        // Lets a tile drawn outside its layout bounds, such as a dragged view during animation, be
        // shown without clipping.
        setClipChildren(false);
    }

    /**
     * The drag listener and boundsTransition stay set after detach; only the gesture detector is
     * cleared.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLogger.log("TilesView", "onDetachedFromWindow");
        // Touch events that arrive after detach reach a null detector in the refreshTiles touch
        // listener, so attach must come before tiles are touched again.
        gestureDetector = null;
    }

    /**
     * Computes the cell size from the current width, then measures and lays out
     * every tile from its margins, leaving a gap between neighbouring tiles.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        AppLogger.debug("--- onLayout() called with: b = [" + changed + "], i = [" + l + "], i1 = [" + t + "], i2 = ["
                + r + "], i3 = [" + b + "]");
        // 1) Calcola larghezza contenuto
        final int paddingLeftRight = getResources().getDimensionPixelSize(R.dimen.tiles_padding_left_right);
        final int paddingInternal = getResources().getDimensionPixelSize(R.dimen.tiles_padding_internal);

        final int containerWidth = getWidth();       // larghezza completa del container
        // Content width is the container minus side padding on both sides. For example, width 1080
        // with 40 px padding gives content 1000.
        final int contentWidth = containerWidth - 2 * paddingLeftRight;

        // 2) Calcola cellWidth
        cellWidth = contentWidth / 4; // 4 colonne “logiche” (indipendenti dal device)
        // Integer division drops any remainder: content 1000 gives cellWidth 250, and content 1003
        // gives 250 with 3 px left over.
        AppLogger.debug("--- onLayout cellWidth=" + cellWidth);

        // 3) Prima passata: crea e posiziona le tile
        if (!initialized)
            refreshTiles(false);

        // 4) Applica i margini per simulare gap ed esegui measure/layout finali
        int count = this.getChildCount();
        // Children are laid out from their margins and their gravity is ignored, so every child
        // must carry FrameLayout.LayoutParams set by layoutTile or dropTile.
        for (int i = 0; i < count; i++) {
            View tile = this.getChildAt(i);
            if (tile.getVisibility() == View.GONE)
                continue;

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tile.getLayoutParams();

            // Tiles in the first column start flush at the side padding; others are inset by half
            // the internal gap. With margin 250, gap 16 and padding 40, left is 298.
            int left = (lp.leftMargin == 0) ? paddingLeftRight : lp.leftMargin + paddingInternal / 2 + paddingLeftRight;
            int right = (lp.leftMargin + lp.width == contentWidth) ? contentWidth + paddingLeftRight : lp.leftMargin + lp.width - paddingInternal / 2 + paddingLeftRight;
            // The first row sits at the top with no inset, and every lower row is inset by half
            // the gap.
            int top = (lp.topMargin == 0) ? 0 : lp.topMargin + paddingInternal / 2;
            // The bottom edge is always inset by half the gap, even on the last row.
            int bottom = lp.topMargin + lp.height - paddingInternal / 2;

            // Measuring with EXACTLY forces each child to the gap-adjusted box just computed. For
            // example, left 298 and right 782 give a width of 484.
            tile.measure(
                    View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY)
            );
            tile.layout(left, top, right, bottom);
        }
    }

    /**
     * Moves the tile with the given id to the cell under the given drag position.
     */
    public void insertTileById(int tileId, int x, int y) {
        // Finds the first tile with a matching id; an unknown id is ignored.
        AppLogger.debug("--- insertTileAt=" + tileId);
        Tile foundTile = null;
        if (tiles != null) {
            for (Tile tile : tiles) {
                if (tile.getId() == tileId) {
                    foundTile = tile;
                    break;
                }
            }
        }
        if (foundTile != null) {
            insertTileAt(foundTile, x, y);
        }
    }

    /**
     * Places the tile in the cell under the drag position, offset by the touch point inside the drag shadow.
     *
     * @param tile The dragged tile.
     * @param x    X dragged position.
     * @param y    Y dragged position.
     */
    public void insertTileAt(Tile tile, int x, int y) {
        // dragShadow must be set, and cellWidth must be above zero for toCell.
        AppLogger.debug("--- insertTileAt=" + tile);
        // The shadow's top-left plus half a cell picks the nearest cell to that corner. For
        // example, cellWidth 250, x 600 and dragX 100 give 500 + 125 = 625, which is column 2.
        int centerX = x + (int) (dragShadow.dragX * -1) + (int) (cellWidth / 2.0f);
        int centerY = y + (int) (dragShadow.dragY * -1) + (int) (cellWidth / 2.0f);
        int[] cell = toCell(centerX, centerY);
        AppLogger.debug("---------- insertTileAt cell row=" + cell[0] + " col=" + cell[1]);
        // Compared before placing, so a tile held over the same cell triggers no extra refresh or
        // save.
        boolean cellChanged = lastCell == null || (lastCell[0] != cell[0] || lastCell[1] != cell[1]);
        // grid.place is called on every move, even in the same cell; a refused placement leaves
        // lastCell unchanged.
        boolean placed = grid.place(tile, cell[0], cell[1]);
        if (placed && cellChanged) {
            refreshTiles(true);
            lastCell = new int[2];
            lastCell[0] = cell[0];
            lastCell[1] = cell[1];
            saveTilePositions();
        }
    }

    /**
     * Integer division truncates toward zero, so small negative positions still map to row or
     * column 0. Throws ArithmeticException when cellWidth is 0.
     */
    private int[] toCell(int x, int y) {
        int column = x / cellWidth; // col index
        int row = y / cellWidth;//row index
        return new int[]{row, column};
    }

    /**
     * Alpha transition for the tile views.
     */
    private static class AlphaTransition extends Transition {

        /**
         * Both start and end values are stored under one key, which createAnimator reads back as a
         * Float.
         */
        private void captureAlpha(TransitionValues transitionValues) {
            View view = transitionValues.view;
            transitionValues.values.put("com.quadano.quadano:AlphaTransition:alpha", view.getAlpha());
        }

        @Override
        public void captureEndValues(TransitionValues transitionValues) {
            captureAlpha(transitionValues);
        }

        @Override
        public void captureStartValues(TransitionValues transitionValues) {
            captureAlpha(transitionValues);
        }

        @Override
        public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
            // A view missing at either end of the transition gets no alpha animation.
            if (startValues == null || endValues == null) {
                return null;
            }
            View view = endValues.view;
            float startAlpha = (Float) startValues.values.get("com.quadano.quadano:AlphaTransition:alpha");
            float endAlpha = (Float) endValues.values.get("com.quadano.quadano:AlphaTransition:alpha");
            if (startAlpha != endAlpha) {
                // The view is set back to the start alpha first, because the end alpha has already
                // been applied by the time the animator is created.
                view.setAlpha(startAlpha);
                return ObjectAnimator.ofFloat(view, "alpha", endAlpha);
            }
            return null;
        }
    }


    /**
     * Keeps the finger's position inside the tile, so the shadow's top-left is always the touch
     * point minus dragX/dragY; layoutTile, dropTile and insertTileAt use the same offset.
     */
    private static class TileDragShadow extends View.DragShadowBuilder {
        float dragX, dragY;

        public TileDragShadow(View view, float dragX, float dragY) {
            super(view);
            this.dragX = dragX;
            this.dragY = dragY;
        }

        @Override
        public void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
            if (getView() != null) {
                shadowSize.set(getView().getWidth(), getView().getHeight());
                // The touch point is the long-press position relative to the tile view, so the
                // shadow does not jump under the finger.
                shadowTouchPoint.set((int) dragX, (int) dragY);
            }
        }

        /**
         * Draws the view itself as the shadow.
         */
        @Override
        public void onDrawShadow(Canvas canvas) {
            super.onDrawShadow(canvas);
        }
    }

    /**
     * Holds a copy of the four DragEvent values so an event can be stored in pendingDragInfo and
     * replayed after a transition.
     */
    private static class DragInfo {
        int action;
        int x;
        int y;
        boolean result;

        DragInfo() {
        }

        /**
         * Coordinates are truncated to int.
         */
        static DragInfo fromDragEvent(DragEvent event) {
            DragInfo info = new DragInfo();
            info.action = event.getAction();
            info.x = (int) event.getX();
            info.y = (int) event.getY();
            info.result = event.getResult();
            return info;
        }

        /**
         * Returns an independent copy, so a later event cannot change the stored one.
         */
        @Override
        protected DragInfo clone() {
            DragInfo clone = new DragInfo();
            clone.action = action;
            clone.x = x;
            clone.y = y;
            clone.result = result;
            return clone;
        }
    }

    /**
     * Long press either starts a tile drag in edit mode or reports a long press to the presenter.
     */
    private class LongPressListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            AppLogger.debug("--- gesture onLongPress x=" + e.getX() + " y=" + e.getY());
            // Uses the tile id recorded by the touch listener; with no matching child no drag
            // starts.
            if (editMode) {
                View tileView = getDraggedView();
                if (tileView != null) {
                    // Create a ClipData instance with the tile's data
                    ClipData.Item item = new ClipData.Item(String.valueOf(tileView.getTag()));
                    String[] clipDescription = {"text/plain"};
                    ClipData dragData = new ClipData(tileView.getTag().toString(), clipDescription, item);
                    // Create a drag shadow
                    dragShadow = new TileDragShadow(tileView, e.getX(), e.getY());
                    tileView.startDrag(dragData, dragShadow, null, 0);
                    // Set again after startDrag so that location events match this tile even if
                    // another touch changed it.
                    draggedTileId = (Integer) tileView.getTag();
                    // Hide the original view
                    tileView.setVisibility(View.INVISIBLE);
                }
            } else {
                // Outside edit mode any leftover drag state is cleared, so location events from
                // elsewhere are ignored.
                dragShadow = null;
                draggedTileId = null;
                presenter.onEmptyLongPress();
            }
        }
    }
}
