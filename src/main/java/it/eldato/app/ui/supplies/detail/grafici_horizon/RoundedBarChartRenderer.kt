/*
 * Draws each bar of a horizontal bar chart with rounded right-hand corners, plus a grey line under
 * every other bar. drawDataSet fills the bar buffer with one data set's animated rectangles in
 * pixel space. It then walks the buffer bar by bar, choosing a color, drawing the rounded path and
 * optional border, and adding a separator line. The Context is used only to convert the line
 * spacing from dp to pixels.
 */
package it.eldato.app.ui.supplies.detail.grafici_horizon

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.TypedValue
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.buffer.BarBuffer

class RoundedBarChartRenderer(
  chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler,
  private val context: Context
) : HorizontalBarChartRenderer(chart, animator, viewPortHandler) {
  override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
    val trans: Transformer = mChart.getTransformer(dataSet.axisDependency)
    mBarBorderPaint.color = dataSet.barBorderColor
    mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)
    val drawBorder = dataSet.barBorderWidth > 0f
    val phaseX: Float = mAnimator.phaseX
    val phaseY: Float = mAnimator.phaseY

    // The buffer gets the animation phases, data set index, inversion and bar width before it is
    // fed, and is mapped to pixels only after that. This keeps the coordinates in step with the
    // current animation frame.
    val buffer: BarBuffer = mBarBuffers[index]
    buffer.setPhases(phaseX, phaseY)
    buffer.setDataSet(index)
    buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
    buffer.setBarWidth(mChart.barData.barWidth)
    buffer.feed(dataSet)
    trans.pointValuesToPixel(buffer.buffer)
    val isSingleColor = dataSet.colors.size == 1
    if (isSingleColor) {
      mRenderPaint.color = dataSet.color
    }
    val backgroundSpacing = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      LINE_SPACING_DP,
      context.resources.displayMetrics
    )

    // Starts at 1 and is incremented before the test, so lines follow the 1st, 3rd, 5th drawn bar.
    // With the fragment's entry order, these are the previous-year bars.
    var colorIndex = 1
    val linePaint = Paint().apply {
      strokeWidth = LINE_THICKNESS
      style = Paint.Style.STROKE
      color = Color.GRAY
    }

    // Each bar takes four floats: left, top, right, bottom. The loop stops at the first bar whose
    // bottom is above the content top, and skips bars whose top is below the content bottom.
    for (j in 0 until buffer.size() step 4) {
      if (!mViewPortHandler.isInBoundsTop(buffer.buffer[j + 3])) break
      if (!mViewPortHandler.isInBoundsBottom(buffer.buffer[j + 1])) continue
      if (!isSingleColor) {
        // Set the color for the currently drawn value. If the index
        // is out of bounds, reuse colors.
        mRenderPaint.color = dataSet.getColor(j / 4)
      }
      val barLeft = buffer.buffer[j]
      val barTop = buffer.buffer[j + 1]
      val barRight = buffer.buffer[j + 2]
      val barBottom = buffer.buffer[j + 3]
      val rect = RectF(barLeft, barTop, barRight, barBottom)
      val path = Path()
      val radius = 20.0f
      // Only the right-hand corners are rounded
      val radii = floatArrayOf(
        0f, 0f,
        radius, radius,
        radius, radius,
        0f, 0f
      )
      path.addRoundRect(rect, radii, Path.Direction.CW)
      c.drawPath(path, mRenderPaint)
      if (drawBorder) {
        c.drawPath(path, mBarBorderPaint)
      }

      colorIndex++

      // Draw a line below every other bar, starting with the first
      if (colorIndex % 2 == 0) {
        // The line sits 12 dp below the bar's bottom edge and spans the full content width.
        val lineY = barBottom + backgroundSpacing
        c.drawLine(mViewPortHandler.contentLeft(), lineY, mViewPortHandler.contentRight(), lineY, linePaint)
      }
    }
  }

  companion object {
    private const val LINE_SPACING_DP = 12f
    private const val LINE_THICKNESS = 4f
  }
}
