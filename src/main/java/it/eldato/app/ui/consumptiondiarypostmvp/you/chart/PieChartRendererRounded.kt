/*
 * Draws a pie or donut chart where each visible slice gets semicircular end caps and its own outer
 * and inner border strokes. drawDataSet walks the entries in order and keeps a running start
 * angle. For each slice it builds the fill outline in a shared Path and paints it on the base
 * renderer's bitmap canvas. It then passes the same angles to the two border helpers, so the
 * strokes line up with the fill. The Path and RectF fields and the single border Paint are reused
 * across slices and helpers, so each is reset or reconfigured before use. Caps exist only when a
 * hole is drawn and slices are not drawn under it; otherwise slices are plain wedges.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

class PieChartRendererRounded(
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : PieChartRenderer(chart, animator, viewPortHandler) {

    /**
     * The border colors and width are public and read on every draw. The width is pushed to
     * borderPaint at the start of drawDataSet; each color is set inside its own border helper.
     */
    var outerBorderColor: Int = Color.BLACK
    var innerBorderColor: Int = Color.BLACK
    var borderWidthPx: Float = Utils.convertDpToPixel(1f)

    /**
     * These buffers are reused for every slice and reset before each slice's path is built.
     */
    private val pathBuffer = Path()
    private val outerArcPath = Path()
    private val innerArcPath = Path()
    private val roundedRect = RectF()
    private val innerRect = RectF()
    /**
     * The paint strokes with butt caps, so border ends stop exactly at the arc endpoints.
     */
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
    }

    /**
     * Turns on the chart's rounded-slice flag when the renderer is constructed.
     */
    init {
        chart.setDrawRoundedSlices(true)
    }

    override fun drawDataSet(c: Canvas, dataSet: IPieDataSet) {
        val angle = mChart.rotationAngle
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        val circleBox = mChart.circleBox
        val entryCount = dataSet.entryCount
        val drawAngles = mChart.drawAngles
        val center = mChart.centerCircleBox
        val radius = mChart.radius
        // Caps and an inner arc exist only when the hole is visible and slices don't cover it.
        // Otherwise holeRadius is 0 and slices run to the center.
        val drawInnerArc = mChart.isDrawHoleEnabled && !mChart.isDrawSlicesUnderHoleEnabled
        val holeRadius = if (drawInnerArc) {
            radius * (mChart.holeRadius / 100f)
        } else {
            0f
        }
        // Count the slices that are actually visible (non-zero values)
        var slices = 0
        for (j in 0 until entryCount) {
            val entry = dataSet.getEntryForIndex(j)
            if (entry != null && abs(entry.y) > Utils.FLOAT_EPSILON) {
                slices++
            }
        }
        // A single visible slice gets no gap, because there is no neighbouring slice to separate
        // it from.
        val sliceSpacing = if (slices <= 1) 0f else getSliceSpace(dataSet)
        // This is half the ring thickness, so each cap is a semicircle whose diameter spans the
        // ring. Example: radius 100 with a 50% hole gives holeRadius 50 and a cap radius of 25,
        // centered 75 from the middle.
        val roundedRadius = (radius - holeRadius) / 2f
        borderPaint.strokeWidth = borderWidthPx

        var startAngle = 0f
        // startAngle grows by each slice's angle times phaseX, skipped slices included, so later
        // slices keep their positions.
        for (j in 0 until entryCount) {
            val sliceAngle = drawAngles[j]

            val entry = dataSet.getEntryForIndex(j)
            // Missing or zero values draw nothing but still advance startAngle.
            if (entry == null || abs(entry.y) <= Utils.FLOAT_EPSILON) {
                startAngle += sliceAngle * phaseX
                continue
            }

            // In plain-pie mode, highlighted slices are not drawn here; the angle still advances.
            if (mChart.needsHighlight(j) && !drawInnerArc) {
                startAngle += sliceAngle * phaseX
                continue
            }

            // Gaps apply only to slices of at most 180 degrees.
            val shouldSpace = sliceSpacing > 0f && sliceAngle <= 180f
            mRenderPaint.color = dataSet.getColor(j)

            // Converts the gap length in pixels into degrees on the outer circle. Example: spacing
            // 6 at radius 100 gives 6 / (0.01745 × 100) ≈ 3.44 degrees; half of that is added to
            // the start and all of it is removed from the sweep.
            val sliceSpaceAngleOuter =
                if (slices == 1) 0f else sliceSpacing / (Utils.FDEG2RAD * radius)
            val startAngleOuter = angle + (startAngle + sliceSpaceAngleOuter / 2f) * phaseY
            val sweepAngleOuter = (sliceAngle - sliceSpaceAngleOuter) * phaseY
            // The sweep is clamped so a slice narrower than its gap draws no arc rather than a
            // reversed one.
            val finalOuterSweep = if (sweepAngleOuter < 0f) 0f else sweepAngleOuter

            pathBuffer.reset()

            val sliceXBase = cos(startAngleOuter * Utils.FDEG2RAD)
            val sliceYBase = sin(startAngleOuter * Utils.FDEG2RAD)

            val arcStartPointX = center.x + radius * sliceXBase
            val arcStartPointY = center.y + radius * sliceYBase

            // A slice covering a whole turn becomes a closed circle instead of an arc.
            if (finalOuterSweep >= 360f && finalOuterSweep % 360f <= Utils.FLOAT_EPSILON) {
                pathBuffer.addCircle(
                    center.x,
                    center.y,
                    radius,
                    Path.Direction.CW
                )
            } else {
                // Start cap: a half circle centered midway across the ring on the start ray. It is
                // swept 180 degrees from the inner-edge point to the outer-edge point, bulging
                // before the start angle, and arcTo then joins it to the outer arc.
                if (drawInnerArc) {
                    val startRadiusCenterX =
                        center.x + (radius - roundedRadius) * cos(startAngleOuter * Utils.FDEG2RAD)
                    val startRadiusCenterY =
                        center.y + (radius - roundedRadius) * sin(startAngleOuter * Utils.FDEG2RAD)

                    roundedRect.set(
                        startRadiusCenterX - roundedRadius,
                        startRadiusCenterY - roundedRadius,
                        startRadiusCenterX + roundedRadius,
                        startRadiusCenterY + roundedRadius
                    )

                    pathBuffer.arcTo(roundedRect, startAngleOuter - 180f, 180f)
                }
                pathBuffer.arcTo(circleBox, startAngleOuter, finalOuterSweep)
            }

            innerRect.set(
                center.x - holeRadius,
                center.y - holeRadius,
                center.x + holeRadius,
                center.y + holeRadius
            )

            // Because && binds tighter than ||, this is the plain-wedge branch: there is no inner
            // arc, or the hole radius is zero and no gap is drawn.
            if (!drawInnerArc || holeRadius <= 0f && !shouldSpace) {
                // The path is pulled inward only when the sweep is not a whole number of turns; a
                // full circle stays a circle.
                if (finalOuterSweep % 360f > Utils.FLOAT_EPSILON) {
                    // With gaps, the wedge tip moves out along the slice's middle ray to the
                    // radius returned by calculateMinimumRadiusForSpacedSlice, instead of meeting
                    // at the center.
                    if (shouldSpace) {
                        val angleMiddleRadAngle = (startAngleOuter + finalOuterSweep / 2f) * Utils.FDEG2RAD
                        val lineInnerBorderPointRadius = calculateMinimumRadiusForSpacedSlice(
                            center,
                            radius,
                            sliceAngle * phaseY,
                            arcStartPointX,
                            arcStartPointY,
                            startAngleOuter,
                            finalOuterSweep
                        )
                        val lineInnerBorderPointX =
                            center.x + lineInnerBorderPointRadius * cos(angleMiddleRadAngle)
                        val lineInnerBorderPointY =
                            center.y + lineInnerBorderPointRadius * sin(angleMiddleRadAngle)
                        pathBuffer.lineTo(
                            lineInnerBorderPointX,
                            lineInnerBorderPointY
                        )
                    } else {
                        pathBuffer.lineTo(center.x, center.y)
                    }
                }

                pathBuffer.close()
                mBitmapCanvas.drawPath(
                    pathBuffer,
                    mRenderPaint
                )
                // The border is stroked after the fill so it is painted on top of it.
                drawOuterArcBorderIfNeeded(circleBox, startAngleOuter, finalOuterSweep, roundedRadius)
            } else {
                // Ring branch: the inner edge uses drawArcRadius. That is the hole radius, or with
                // gaps the larger of the hole radius and the minimum spaced radius.
                val drawArcRadius: Float
                if (shouldSpace) {
                    val minSpacedRadius = calculateMinimumRadiusForSpacedSlice(
                        center,
                        radius,
                        sliceAngle * phaseY,
                        arcStartPointX,
                        arcStartPointY,
                        startAngleOuter,
                        finalOuterSweep
                    )

                    drawArcRadius = max(
                        holeRadius.toDouble(),
                        abs(minSpacedRadius).toDouble()
                    ).toFloat()
                } else {
                    drawArcRadius = holeRadius
                }

                // The gap is converted to degrees at the inner radius, which gives a larger angle
                // than on the outer edge for the same pixel width. The zero check avoids dividing
                // by zero.
                val sliceSpaceAngleInner =
                    if (slices == 1 || drawArcRadius == 0f) 0f else sliceSpacing / (Utils.FDEG2RAD * drawArcRadius)
                val startAngleInner = angle + (startAngle + sliceSpaceAngleInner / 2f) * phaseY
                val sweepAngleInner = (sliceAngle - sliceSpaceAngleInner) * phaseY
                val finalInnerSweep = if (sweepAngleInner < 0f) 0f else sweepAngleInner

                val endAngleInner = startAngleInner + finalInnerSweep

                // For a full turn, the inner circle is added counter-clockwise, opposite to the
                // clockwise outer circle. Under Path's default nonzero winding fill, this leaves
                // the hole empty.
                if (finalOuterSweep >= 360f && finalOuterSweep % 360f <= Utils.FLOAT_EPSILON) {
                    pathBuffer.addCircle(
                        center.x,
                        center.y,
                        drawArcRadius,
                        Path.Direction.CCW
                    )
                } else {
                    // End cap: a half circle centered midway across the ring on the inner end ray,
                    // swept 180 degrees from the outer edge to the inner edge. The inner arc is
                    // then traced backwards with a negative sweep to meet the start.
                    val endRadiusCenterX =
                        center.x + (radius - roundedRadius) * cos(endAngleInner * Utils.FDEG2RAD)
                    val endRadiusCenterY =
                        center.y + (radius - roundedRadius) * sin(endAngleInner * Utils.FDEG2RAD)

                    roundedRect.set(
                        endRadiusCenterX - roundedRadius,
                        endRadiusCenterY - roundedRadius,
                        endRadiusCenterX + roundedRadius,
                        endRadiusCenterY + roundedRadius
                    )

                    pathBuffer.arcTo(roundedRect, endAngleInner, 180f)
                    innerRect.set(
                        center.x - drawArcRadius,
                        center.y - drawArcRadius,
                        center.x + drawArcRadius,
                        center.y + drawArcRadius
                    )
                    pathBuffer.arcTo(innerRect, endAngleInner, -finalInnerSweep)
                }

                pathBuffer.close()
                mBitmapCanvas.drawPath(
                    pathBuffer,
                    mRenderPaint
                )
                drawOuterArcBorderIfNeeded(circleBox, startAngleOuter, finalOuterSweep, roundedRadius)
                drawInnerArcBorderIfNeeded(
                    center,
                    drawArcRadius,
                    startAngleInner,
                    finalInnerSweep,
                    roundedRadius
                )
            }

            // The angle advances by the full slice angle times phaseX, while the drawn sweeps
            // above are scaled by phaseY.
            startAngle += sliceAngle * phaseX
        }

        // centerCircleBox hands out a pooled point, which is returned to the pool once all slices
        // are drawn.
        MPPointF.recycleInstance(center)
    }

    /**
     * Strokes the slice's outer arc and, in ring mode, the outlines of its two caps. The cap
     * centers match the fill's.
     */
    private fun drawOuterArcBorderIfNeeded(
        circleBox: RectF,
        startAngle: Float,
        sweepAngle: Float,
        roundedRadius: Float
    ) {
        if (sweepAngle <= Utils.FLOAT_EPSILON) return

        outerArcPath.reset()
        borderPaint.color = outerBorderColor

        // For a full turn, draws a circle whose radius is taken from the width of circleBox.
        if (sweepAngle >= 360f && sweepAngle % 360f <= Utils.FLOAT_EPSILON) {
            val radius = (circleBox.right - circleBox.left) / 2f
            val cx = circleBox.left + radius
            val cy = circleBox.top + radius
            mBitmapCanvas.drawCircle(
                cx,
                cy,
                radius,
                borderPaint
            )
            return
        }

        // Cap centers sit roundedRadius inside the outer edge along the start and end rays,
        // matching the cap centers used in the fill.
        val startCenterX =
            mChart.centerCircleBox.x + (circleBox.width() / 2f - roundedRadius) * cos(startAngle * Utils.FDEG2RAD)
        val startCenterY =
            mChart.centerCircleBox.y + (circleBox.height() / 2f - roundedRadius) * sin(startAngle * Utils.FDEG2RAD)
        val startRect = RectF(
            startCenterX - roundedRadius,
            startCenterY - roundedRadius,
            startCenterX + roundedRadius,
            startCenterY + roundedRadius
        )
        if (mChart.isDrawHoleEnabled && !mChart.isDrawSlicesUnderHoleEnabled) outerArcPath.arcTo(startRect, startAngle - 180f, 180f)

        // addArc starts its own contour, so the outer arc is not joined to the start cap. The end
        // cap's arcTo then continues from the arc's end point.
        outerArcPath.addArc(circleBox, startAngle, sweepAngle)

        val endAngle = startAngle + sweepAngle
        val endCenterX =
            mChart.centerCircleBox.x + (circleBox.width() / 2f - roundedRadius) * cos(endAngle * Utils.FDEG2RAD)
        val endCenterY =
            mChart.centerCircleBox.y + (circleBox.height() / 2f - roundedRadius) * sin(endAngle * Utils.FDEG2RAD)
        val endRect = RectF(
            endCenterX - roundedRadius,
            endCenterY - roundedRadius,
            endCenterX + roundedRadius,
            endCenterY + roundedRadius
        )
        if (mChart.isDrawHoleEnabled && !mChart.isDrawSlicesUnderHoleEnabled) outerArcPath.arcTo(endRect, endAngle, 180f)

        mBitmapCanvas.drawPath(
            outerArcPath,
            borderPaint
        )
    }

    /**
     * Strokes the inner edge at the given radius. Where the angle checks allow, it also strokes
     * cap outlines centered roundedRadius outside that edge. A radius or sweep within epsilon of
     * zero draws nothing.
     */
    private fun drawInnerArcBorderIfNeeded(
        center: MPPointF,
        radius: Float,
        startAngleInner: Float,
        sweepAngleInner: Float,
        roundedRadius: Float
    ) {
        if (radius <= Utils.FLOAT_EPSILON || sweepAngleInner <= Utils.FLOAT_EPSILON) return

        innerArcPath.reset()
        borderPaint.color = innerBorderColor

        if (sweepAngleInner >= 359.99f) {
            mBitmapCanvas.drawCircle(
                center.x,
                center.y,
                radius,
                borderPaint
            )
            return
        }

        val endAngleInner = startAngleInner + sweepAngleInner
        val endAngleInnerRad = endAngleInner * Utils.FDEG2RAD
        val startAngleInnerRad = startAngleInner * Utils.FDEG2RAD

        // Caps are added only when the start is above 0.5 degrees and the end is below 359.99.
        // These angles include the rotation offset, so a start at 0 or an end at 360 gets no cap
        // on that side.
        if (startAngleInner > 0.5f && endAngleInner < 359.99f) {
            val startCenterX =
                center.x + (radius + roundedRadius) * cos(startAngleInnerRad)
            val startCenterY =
                center.y + (radius + roundedRadius) * sin(startAngleInnerRad)
            val startRect = RectF(
                startCenterX - roundedRadius,
                startCenterY - roundedRadius,
                startCenterX + roundedRadius,
                startCenterY + roundedRadius
            )
            innerArcPath.arcTo(startRect, startAngleInner - 180f, 180f)
        }

        // The arc is drawn on a circle 1 pixel larger than radius, so the stroke sits just outside
        // the inner edge of the fill.
        val arcPadding = 1f
        val rect = RectF(
            center.x - radius - arcPadding,
            center.y - radius - arcPadding,
            center.x + radius + arcPadding,
            center.y + radius + arcPadding
        )
        innerArcPath.addArc(
            rect,
            startAngleInner,
            sweepAngleInner
        )

        if (endAngleInner < 359.99f && endAngleInner > 0.5f) {
            val endCenterX =
                center.x + (radius + roundedRadius) * cos(endAngleInnerRad)
            val endCenterY =
                center.y + (radius + roundedRadius) * sin(endAngleInnerRad)
            val endRect = RectF(
                endCenterX - roundedRadius,
                endCenterY - roundedRadius,
                endCenterX + roundedRadius,
                endCenterY + roundedRadius
            )
            innerArcPath.arcTo(endRect, endAngleInner, 180f)
        }

        mBitmapCanvas.drawPath(
            innerArcPath,
            borderPaint
        )
    }

}
