/*
 * drawDataSet replaces the library's bar drawing. It fills the bar buffer from the data set, turns
 * the values into pixels, then, for each bar it draws, sets the colour and shader of mRenderPaint
 * and draws a path from roundedBarPath. getPattern builds each pattern once per data set index and
 * keeps it in patterns. The shader is cleared at the end because that paint serves later draws.
 */
package it.eldato.app.ui.supplies.consumption.chart.utils

import android.content.res.Resources
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.SparseArray
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.StackedBarEntry2G

/**
 * Bar renderer of the consumption charts: bars get rounded top corners of [radius] pixels (square
 * for entries flagged straight), and the bars of a [HeraBarDataSet] with a pattern are filled with
 * that pattern tiled in place of their colour or gradient.
 */
open class HeraBarChartRenderer(
    val res: Resources,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val radius: Int,
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Keyed by data set index; filled on first use and never cleared here.
     */
    private val patterns = SparseArray<BitmapShader>()

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)
        val drawBorder = dataSet.barBorderWidth > 0f

        val buffer = mBarBuffers[index]
        // The animator's phases scale the bars that feed writes below.
        buffer.setPhases(mAnimator.phaseX, mAnimator.phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        // Converts the buffer in place from chart values to pixels, which the checks and RectF
        // below work in.
        trans.pointValuesToPixel(buffer.buffer)

        val pattern = getPattern(dataSet, index)
        val isSingleColor = dataSet.colors.size == 1
        // With one colour the paint is set once here; otherwise it is set per bar in the loop.
        if (isSingleColor) mRenderPaint.color = dataSet.color
        // One bar takes four floats (left, top, right, bottom); stacked entries are not used here,
        // so bar j is entry j.
        var j = 0
        // buffer.size() counts floats: 12 floats give bars j = 0, 1 and 2 at i = 0, 4 and 8.
        while (j * 4 < buffer.size()) {
            val i = j * 4
            if (isBeforeContent(buffer.buffer, i)) {
                j++
                continue
            }
            // Ends the loop, so no later bar in the buffer is drawn.
            if (isAfterContent(buffer.buffer, i)) break
            if (!isSingleColor) mRenderPaint.color = dataSet.getColor(j)
            // A pattern comes first, then the per-entry gradient, then the set's single gradient;
            // a shader, when set, fills the bar in place of the colour.
            mRenderPaint.shader = when {
                pattern != null -> pattern
                dataSet.gradientColors != null -> barGradient(buffer.buffer, i, dataSet.getGradientColor(j))
                dataSet.gradientColor != null -> barGradient(buffer.buffer, i, dataSet.gradientColor)
                else -> null
            }
            val rect = RectF(buffer.buffer[i], buffer.buffer[i + 1], buffer.buffer[i + 2], buffer.buffer[i + 3])
            // Entries of any other class get the rounded top.
            val isStraight = (dataSet.getEntryForIndex(j) as? StackedBarEntry2G)?.isStraight ?: false
            val path = roundedBarPath(rect, if (isStraight) 0f else radius.toFloat())
            c.drawPath(path, mRenderPaint)
            if (drawBorder) c.drawPath(path, mBarBorderPaint)
            j++
        }
        // Left set, the next draw with this paint would keep the last pattern or gradient.
        mRenderPaint.shader = null
    }

    /** A bar with only its top corners rounded, so it stays flat on the axis. */
    protected fun roundedBarPath(rect: RectF, cornerRadius: Float): Path = Path().apply {
        // The radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left; with
        // a radius of 8 the top corners curve by 8 px and the bottom stays square.
        addRoundRect(
            rect,
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f),
            Path.Direction.CW,
        )
    }

    private fun getPattern(dataSet: IBarDataSet, index: Int): BitmapShader? {
        patterns[index]?.let { return it }
        // A missing or non-positive pattern id gives null, which is not cached, so the set is
        // checked again on each draw.
        val patternResId = (dataSet as? HeraBarDataSet)?.patternResId?.takeIf { it > 0 } ?: return null
        return createPattern(patternResId).also { patterns.put(index, it) }
    }

    private fun createPattern(@DrawableRes drawableResId: Int): BitmapShader {
        val bitmap = ResourcesCompat.getDrawable(res, drawableResId, null)!!.toBitmap()
        // The bitmap is tiled on both axes from the canvas origin, so neighbouring bars show one
        // continuous pattern.
        return BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }
}
