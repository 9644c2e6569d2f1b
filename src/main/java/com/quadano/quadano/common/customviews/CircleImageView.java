/*
 * An image view that paints a filled, anti-aliased circle behind its image. Colour, centre
 * position and radius come from XML attributes and can be changed later through setters, each of
 * which triggers a redraw. The colour setter also rebuilds the paint.
 */
package com.quadano.quadano.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import g4.Styleables;

public class CircleImageView extends ImageView {
    private int backgroundColor = Color.GRAY;
    /**
     * The three multipliers scale half of the shorter canvas side; with all at 1 the circle is
     * centred in a square view and touches all four edges.
     */
    private float centerXMultiplier = 1;
    private float centerYMultiplier = 1;
    private float radiusMultiplier = 1;
    private Paint paint;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CircleImageView, 0, 0);

        // bind the background color
        backgroundColor = a.getColor(2, Color.GRAY);
        centerXMultiplier = a.getFloat(0, 1f);
        centerYMultiplier = a.getFloat(1, 1f);
        radiusMultiplier = a.getFloat(3, 1f);

        // init paint used to draw the circle
        initPaint();

        a.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    /**
     * For a 200 by 100 canvas, size is 50, so with default multipliers the circle sits at (50, 50)
     * with radius 50, touching the left, top and bottom edges; a centre-X multiplier of 3 moves it
     * to x 150.
     */
    @Override
    public void draw(Canvas canvas) {
        // half of the shorter side of the canvas
        float size = Math.min(canvas.getWidth(), canvas.getHeight()) / 2.0F;

        // draw the background circle behind the drawable
        canvas.drawCircle(centerXMultiplier * size, centerYMultiplier * size, size * radiusMultiplier, paint);

        // call super (let the ImageView do the actual image drawing)
        super.draw(canvas);
    }

    public void setCenterXMultiplier(float value) {
        centerXMultiplier = value;
        invalidate();
    }

    public void setCenterYMultiplier(float value) {
        centerYMultiplier = value;
        invalidate();
    }

    public void setCircleBackgroundColor(int color) {
        backgroundColor = color;
        // The paint captured the old colour when it was built, so it is recreated here; changing
        // the field alone would not alter the drawn circle.
        initPaint();
        invalidate();
    }

    public void setRadiusMultiplier(float value) {
        radiusMultiplier = value;
        invalidate();
    }

}
