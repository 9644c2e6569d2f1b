/*
 * Replaces the stock bar drawing of an MPAndroidChart BarChart. Bars get rounded top corners of
 * mRadius pixels, or square corners when their entry is a StackedBarEntry2G marked straight.
 * drawDataSet turns entries into pixel rectangles, sets each bar's colour and gradient on the
 * shared render paint, and passes the rectangle to drawBar, which applies any cached
 * HeraBarDataSet pattern last. After the bars, drawExtras adds one horizontal segment centred on
 * the bar at barIndex of the first data set, at the y value segmentHeight.
 */
package it.eldato.app.ui.supplies.detail.chart.carbonFootPrint

import android.content.res.Resources
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.VectorDrawable
import android.util.SparseArray
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import it.eldato.app.ui.supplies.consumption.chart.utils.HeraBarDataSet
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.StackedBarEntry2G

class CustomLimitLineRenderer(
    val res: Resources,
    private val chart: BarChart,
    private val barIndex: Float,
    private val segmentHeight: Float,
    private val segmentLength: Float,
    private val segmentColor: Int,
    private val mRadius: Int
) : BarChartRenderer(chart, chart.animator, chart.viewPortHandler) {

    /**
     * Stroke width 6 is in pixels, and the round cap extends each end past startX and endX by half
     * of that.
     */
    private val paintSegment = Paint().apply {
        color = segmentColor
        strokeWidth = 6f
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val mBarShadowRectBuffer = RectF()

    override fun drawExtras(c: Canvas) {
        super.drawExtras(c)

        val barData = chart.data
        // Nothing is drawn without chart data or a first data set. barIndex is truncated to an
        // Int, so 2.7 selects entry 2.
        barData?.let {
            val dataSet = it.getDataSetByIndex(0)
            dataSet?.let {
                val entry = dataSet.getEntryForIndex(barIndex.toInt())
                entry?.let {
                    // x comes from the entry's x value and y from segmentHeight in axis units,
                    // both mapped through the data set's axis transformer. segmentLength is
                    // already in pixels, so a length of 40 spans 20 pixels on either side of the
                    // bar centre.
                    val xPosition =
                        chart.getTransformer(dataSet.axisDependency).getPixelForValues(it.x, 0f).x
                    val yPosition =
                        chart.getTransformer(dataSet.axisDependency).getPixelForValues(0f, segmentHeight).y
                    val startX = xPosition - segmentLength / 2
                    val endX = xPosition + segmentLength / 2
                    c.drawLine(startX.toFloat(), yPosition.toFloat(), endX.toFloat(), yPosition.toFloat(), paintSegment)
                }
            }
        }
    }

    override fun drawDataSet(canvas: Canvas, dataSet: IBarDataSet, dataSetIndex: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)

        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)

        val drawBorder = dataSet.barBorderWidth > 0f

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        // Shadows fill the full content height behind each bar and round all four corners with
        // mRadius, unlike the bars themselves.
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor

            val barData = mChart.barData

            val barWidth = barData.barWidth
            val barWidthHalf = barWidth / 2.0f
            var x: Float

            var i = 0
            // During an X animation, only the revealed share of entries gets a shadow: 10 entries
            // at phaseX 0.55 give ceil(5.5) = 6.
            val count = Math.min(
                Math.ceil((dataSet.entryCount.toFloat() * phaseX).toDouble()).toInt(),
                dataSet.entryCount
            )
            while (i < count) {
                val e = dataSet.getEntryForIndex(i)
                x = e.x

                mBarShadowRectBuffer.left = x - barWidthHalf
                mBarShadowRectBuffer.right = x + barWidthHalf

                trans.rectValueToPixel(mBarShadowRectBuffer)

                // Bars wholly left of the viewport are skipped, and the first bar starting right
                // of it ends the loop. This relies on the entries being sorted by x.
                if (!mViewPortHandler.isInBoundsLeft(mBarShadowRectBuffer.right)) {
                    i++
                    continue
                }

                if (!mViewPortHandler.isInBoundsRight(mBarShadowRectBuffer.left)) {
                    break
                }

                mBarShadowRectBuffer.top = mViewPortHandler.contentTop()
                mBarShadowRectBuffer.bottom = mViewPortHandler.contentBottom()

                canvas.drawRoundRect(
                    mBarShadowRectBuffer,
                    mRadius.toFloat(),
                    mRadius.toFloat(),
                    mShadowPaint
                )
                i++
            }
        }

        // initialize the buffer
        val buffer = mBarBuffers[dataSetIndex]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(dataSetIndex)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)

        // feed fills buffer.buffer with four floats per bar (left, top, right, bottom) in value
        // units, and the next step converts them to pixels in place.
        buffer.feed(dataSet)

        trans.pointValuesToPixel(buffer.buffer)

        val isSingleColor = dataSet.colors.size == 1

        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }
        var j = 0
        var i = 0
        while (i < buffer.size()) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[i + 2])) {
                i += 4
                j++
                continue
            }

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[i])) {
                break
            }

            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                mRenderPaint.color = dataSet.getColor(i / 4)
            }

            // The shader is cleared for every bar, so a gradient or pattern from the previous bar
            // does not carry over.
            mRenderPaint.shader = null
            if (dataSet.getGradientColor() != null) {
                val gradientColor = dataSet.getGradientColor()

                // This is a vertical gradient from the bar's bottom (i+3) to its top (i+1), with
                // the same colour pair for every bar.
                mRenderPaint.shader = LinearGradient(
                    buffer.buffer[i],
                    buffer.buffer[i + 3],
                    buffer.buffer[i],
                    buffer.buffer[i + 1],
                    gradientColor.startColor,
                    gradientColor.endColor,
                    Shader.TileMode.MIRROR
                )
            }

            // This is checked after the single gradient, so when a per-bar gradient list exists it
            // replaces that gradient, with the bar's colour pair picked by i / 4.
            if (dataSet.gradientColors != null) {
                mRenderPaint.shader = LinearGradient(
                    buffer.buffer[i],
                    buffer.buffer[i + 3],
                    buffer.buffer[i],
                    buffer.buffer[i + 1],
                    dataSet.getGradientColor(i / 4).startColor,
                    dataSet.getGradientColor(i / 4).endColor,
                    Shader.TileMode.MIRROR
                )
            }
            val rect = RectF(
                buffer.buffer[i],
                buffer.buffer[i + 1],
                buffer.buffer[i + 2],
                buffer.buffer[i + 3]
            )
            // j counts bars, skipped or drawn, while i counts floats, so j tracks i / 4.
            val entry = dataSet.getEntryForIndex(j)
            val isStraight = (entry as? StackedBarEntry2G)?.isStraight ?: false
            // paintRender is the renderer's render paint whose colour and shader were just set, so
            // drawBar fills with this bar's styling.
            drawBar(
                rect,
                canvas,
                drawBorder,
                paintRender,
                dataSetIndex,
                j,
                isStraight
            )
            i += 4
            j++
        }
    }

    private fun drawBar(
        barRect: RectF,
        canvas: Canvas,
        drawBorder: Boolean,
        paint: Paint,
        dataSetIndex: Int,
        barIndex: Int,
        isStraight: Boolean
    ) {
        // Path radii are x/y pairs running clockwise from the top-left, so only the two top
        // corners are rounded and the bottom corners stay square.
        val radii = floatArrayOf(
            /*topLeft*/mRadius.toFloat(),
            mRadius.toFloat(),
            /*topRight*/mRadius.toFloat(),
            mRadius.toFloat(),
            /*bottomRight*/0f,
            0f,
            /*bottomLeft*/
            0f,
            0f
        )
        val radiiStraight = floatArrayOf(
            0f, 0f,
            0f, 0f,
            0f, 0f,
            0f, 0f
        )
        val cornerRadii = if (isStraight) radiiStraight else radii
        val path = Path()
        path.addRoundRect(barRect, cornerRadii, Path.Direction.CW)
        // This runs after the colour and gradient are set, so a pattern shader, when one exists,
        // replaces both.
        updatePaintWithPatternIfNeeded(paint, dataSetIndex, barIndex)
        // draw the roundRect
        canvas.drawPath(path, paint)
        // draw the border
        if (drawBorder) {
            // The border reuses the fill path, so it follows the same rounded or straight outline.
            canvas.drawPath(path, mBarBorderPaint)
        }
    }

    private fun updatePaintWithPatternIfNeeded(paint: Paint, dataSetIndex: Int, barIndex: Int) {
        val bitmapShader = getPatternForDataSetAtIndex(dataSetIndex)
        bitmapShader?.let { paint.shader = it }
    }

    private val patterns = SparseArray<BitmapShader>()

    /**
     * Only found patterns are cached, keyed by data set index. Data sets that are not
     * HeraBarDataSet, or have no positive patternResId, return null and are looked up again for
     * every bar.
     */
    private fun getPatternForDataSetAtIndex(dataSetIndex: Int): BitmapShader? {
        patterns[dataSetIndex]?.let {
            return it
        }
        val dataSet = mChart.data.dataSets[dataSetIndex] as? HeraBarDataSet
        dataSet?.patternResId?.takeIf { it > 0 }?.let {
            return createBitmapShaderPattern(it).apply {
                patterns.put(dataSetIndex, this)
            }
        }
        return null
    }

    private fun createBitmapShaderPattern(@DrawableRes drawableResId: Int): BitmapShader {
        // The resource must be a VectorDrawable, otherwise the cast throws. The bitmap takes the
        // drawable's intrinsic size and repeats in both directions.
        val drawable =
            ResourcesCompat.getDrawable(res, drawableResId, null) as VectorDrawable
        val bitmap = drawable.toBitmap()
        return BitmapShader(
            bitmap,
            Shader.TileMode.REPEAT,
            Shader.TileMode.REPEAT
        )
    }
}
