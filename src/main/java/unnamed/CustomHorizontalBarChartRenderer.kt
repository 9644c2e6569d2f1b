/*
 * Renders an MPAndroidChart horizontal bar chart with rounded right-hand bar corners, rounded
 * full-width shadows, two-line value labels and a short vertical marker line over one bar.
 * drawDataSet replaces the library's bar pass: it fills the bar buffer and walks it four floats
 * per bar. For each bar it picks a colour or gradient, asks entryIndexForBar which entry owns that
 * slot so it can read StackedBarEntry2G.isStraight, and hands the rectangle to drawBar. The
 * library calls drawValue for each label, and drawValue splits the text on a newline. drawExtras
 * runs after the data pass and places the marker through the chart's transformer.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.model.GradientColor
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer
import com.github.mikephil.charting.utils.MPPointD
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

import it.eldato.app.ui.supplies.detail.h2g.chart.utils.StackedBarEntry2G
import it.eldato.app.uikit.R

import kotlin.math.ceil

/**
 * mRadius is a pixel radius used both for the right-hand bar corners and for all four shadow
 * corners; segmentColor, segmentHeight and segmentLength configure only the marker line.
 */
class CustomHorizontalBarChartRenderer(
    val res: Resources,private val barIndex:Float,private val segmentColor:Int, private val segmentHeight:Float, private val segmentLength:Float,
    private val chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler,private val mRadius:Int
) :
    HorizontalBarChartRenderer(chart, animator, viewPortHandler) {

    private val mBarShadowRectBuffer = RectF()

    /**
     * Round caps extend each end by half the 6px stroke, so the visible marker is about
     * segmentLength + 6 pixels long.
     */
    private val paintSegment =  Paint().apply {
        color = segmentColor
        strokeWidth = 6F
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    override fun drawExtras(c: Canvas) {
        super.drawExtras(c)

        // Nothing is drawn when the chart has no data, and only data set 0 ever gets a marker.
        chart.data?.let { barData ->
            barData.getDataSetByIndex(0)?.let { dataSet ->
                // the segment is drawn on the first entry when barIndex is 0, otherwise on the second
                val segmentEntry = dataSet.getEntryForIndex(if (barIndex == 0f) 0 else 1)

                segmentEntry?.let {
                    val trans: Transformer = chart.getTransformer(dataSet.axisDependency)
                    // segmentHeight is passed as the value coordinate and the entry's x as the
                    // category coordinate, so the resulting pixel x marks that value along the bar
                    // and pixel y is the bar's vertical centre.
                    val pixelCoords: MPPointD = trans.getPixelForValues(segmentHeight, segmentEntry.x)
                    val yPixel = pixelCoords.y
                    val xPixel = pixelCoords.x.toFloat()
                    // The line is centred on the bar; for example yPixel 200 and segmentLength 40
                    // give a line from 180 to 220.
                    val startY = (yPixel - segmentLength/2).toFloat()
                    val endY = (yPixel + segmentLength/2).toFloat()
                    c.drawLine(xPixel,startY,xPixel,endY,paintSegment)
                }
            }
        }
    }


    /**
     * The library passes the value colour. Text starts 40px right of the value position.
     */
    override fun drawValue(
        c: Canvas, valueText: String, x: Float, y: Float, valueColor: Int) {

        // Only the first two lines are drawn. "12 kWh\n" yields an empty second line, so only the
        // first line appears, still raised by 20px.
        if(valueText.contains("\n")){

            val textPart = valueText.split("\n")

            val firstLine = textPart.getOrNull(0) ?: ""
            val secondLine = textPart.getOrNull(1) ?: ""

            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = valueColor
                textSize = 30f
                typeface = ResourcesCompat.getFont(chart.context,R.font.circularxx)
            }
            // The second line ignores valueColor and always uses the fixed grey and bold font.
            val paintSecondLine = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(chart.context,R.color.grayscale_gray_5)
                textSize = 30f
                typeface = ResourcesCompat.getFont(chart.context, R.font.circularxxbold)
            }

            // The two lines sit 20px above and 20px below the value's y, straddling the
            // single-line baseline.
            c.drawText(firstLine,x + 40, y - 20, paint)
            if(secondLine.isNotEmpty()){
                c.drawText(secondLine,x + 40, y + 20, paintSecondLine)
            }
        }else{
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = valueColor
                textSize = 30f
                typeface = ResourcesCompat.getFont(chart.context,R.font.circularxxmedium)
            }
            c.drawText(valueText,x + 40 , y, paint)
        }
    }

    override fun drawDataSet(
        canvas: Canvas, dataSet: IBarDataSet, dataSetIndex: Int
    ) {
        val trans: Transformer = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)
        val drawBorder:Boolean = dataSet.barBorderWidth > 0f
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val barData = mChart.barData
            val barWidth = barData.barWidth
            val barWidthHalf = barWidth / 2.0f
            var x: Float
            var i = 0
            // Shadows grow with the animation; 5 entries at phaseX 0.5 give ceil(2.5) = 3 shadows,
            // and the count never exceeds entryCount.
            val count = ceil((dataSet.entryCount * phaseX).toDouble()).toInt().coerceAtMost(dataSet.entryCount)
            while (i < count) {
                val e = dataSet.getEntryForIndex(i)
                x = e.x
                // Top and bottom are set in value space from the entry x ± half the bar width,
                // then converted to pixels.
                mBarShadowRectBuffer.top = x - barWidthHalf
                mBarShadowRectBuffer.bottom = x + barWidthHalf
                trans.rectValueToPixel(mBarShadowRectBuffer)
                // A shadow entirely above the content area is skipped, while the first one
                // starting below it ends the loop.
                if (!mViewPortHandler.isInBoundsTop(mBarShadowRectBuffer.bottom)) {
                    i++
                    continue
                }
                if (!mViewPortHandler.isInBoundsBottom(mBarShadowRectBuffer.top)) break
                // Set to the extreme x values we can see
                mBarShadowRectBuffer.left = mViewPortHandler.contentLeft()
                mBarShadowRectBuffer.right = mViewPortHandler.contentRight()
                // The shadow rounds all four corners by mRadius, unlike the bars themselves.
                canvas.drawRoundRect(mBarShadowRectBuffer,mRadius.toFloat(),mRadius.toFloat(),mShadowPaint)
                i++
            }
        }

        // initialize the buffer
        val buffer: BarBuffer = mBarBuffers[dataSetIndex]
        // feed writes left, top, right, bottom for every bar, and pointValuesToPixel converts them
        // in place, so bar n occupies buffer slots 4n to 4n + 3.
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(dataSetIndex)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        trans.pointValuesToPixel(buffer.buffer)
        // With a single colour the paint is set once here; otherwise it is reset for each bar
        // below.
        val isSingleColor = dataSet.colors.size == 1

        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }

        var j = 0
        var i = 0
        while (i < buffer.size()) {
            // Check if the x value of this bar is inside the visible range
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[i + 2])) {
                i += 4
                continue
            }
            // Drawing stops at the first bar whose left edge lies beyond the content's right edge,
            // after skipping bars whose right edge lies left of it.
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[i])) break
            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse color
                mRenderPaint.color = dataSet.getColor(i / 4)
            }
            // This gradient runs vertically from the bar's bottom to its top at the bar's left x.
            if (dataSet.gradientColor != null) {
                val gradientColor: GradientColor = dataSet.gradientColor
                mRenderPaint.shader = LinearGradient(buffer.buffer[i], buffer.buffer[i + 3],  // bar start
                    buffer.buffer[i], buffer.buffer[i + 1],  // bar end
                    gradientColor.startColor,
                    gradientColor.endColor,
                    Shader.TileMode.MIRROR
                )
            }
            // When both gradient options are set, this per-bar diagonal gradient (left-bottom to
            // right-top) replaces the one set just above.
            if (dataSet.gradientColors != null) {
                mRenderPaint.shader = LinearGradient(buffer.buffer[i], buffer.buffer[i + 3],  // bar start
                    buffer.buffer[i + 2], buffer.buffer[i + 1],  // bar end
                    dataSet.getGradientColor(i / 4).startColor,
                    dataSet.getGradientColor(i / 4).endColor,
                    Shader.TileMode.MIRROR
                )
            }

            // A new rectangle is built for each bar from its four buffer slots, in the order the
            // buffer stores them.
            val rect = RectF(
                buffer.buffer[i],        // Left
                buffer.buffer[i + 1],    // Top
                buffer.buffer[i + 2],    // Right
                buffer.buffer[i + 3]     // Bottom
            )
            // Entries that are not StackedBarEntry2G keep the default of false and so get rounded
            // corners.
            var isStraight = false
            // The entry is found from the buffer slot, since stacked entries fill several slots.
            val stackedEntry = dataSet.getEntryForIndex(entryIndexForBar(dataSet, i / 4))
            if (stackedEntry is StackedBarEntry2G){
                isStraight = stackedEntry.isStraight
            }

            drawBar(rect,canvas,drawBorder,mRenderPaint,dataSetIndex,j,isStraight)

            j++

            i += 4
        }
    }

    /**
     * Maps a bar slot to the entry that owns it by subtracting each entry's bar count until the
     * remainder goes negative. For example, with stacked entries of 2 and 3 values, bar 3 leaves 1
     * after entry 0 and -2 after entry 1, so the result is entry 1.
     */
    private fun entryIndexForBar(dataSet: IBarDataSet, bar: Int): Int {
        var remaining = bar
        for (index in 0 until dataSet.entryCount) {
            val entry = dataSet.getEntryForIndex(index)
            // A non-stacked set counts one bar per entry, and in a stacked set an entry with null
            // yVals also counts as one.
            remaining -= if (dataSet.isStacked) entry.yVals?.size ?: 1 else 1
            if (remaining < 0) return index
        }
        // A bar index past the last slot maps to the last entry.
        return dataSet.entryCount - 1
    }

    /**
     * The path is filled with the given paint, and the border is traced over the same path so it
     * follows the same corners.
     */
    private fun drawBar(barRect:RectF,canvas: Canvas,drawBorder:Boolean,paint: Paint,dataSetIndex:Int,barIndex:Int,isStraight:Boolean) {
        // straight bars have no rounded corners; otherwise the left edge stays square
        val radius = if (isStraight) floatArrayOf(
            0f, 0f,
            0f, 0f,
            0f, 0f,
            0f, 0f,
        ) else floatArrayOf(
            0f, mRadius.toFloat(),
            mRadius.toFloat(), mRadius.toFloat(),
            mRadius.toFloat(), mRadius.toFloat(),
            mRadius.toFloat(), 0f,
        )

        // The radius array holds x/y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. A zero in either half of a pair makes that corner square, which is
        // how both left corners stay square.
        val path = Path().apply {
            addRoundRect(barRect, radius, Path.Direction.CW)
        }

        canvas.drawPath(path, paint)

        // The border is drawn only when the data set's border width is above zero, using
        // mBarBorderPaint as configured at the start of drawDataSet.
        if (drawBorder) {
            canvas.drawPath(path, mBarBorderPaint)
        }
    }


}
