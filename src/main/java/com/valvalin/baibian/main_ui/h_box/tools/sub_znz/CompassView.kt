/*
 * Draws a compass on the view's canvas. First it draws a fixed red triangle above the ring that
 * marks the heading. It then rotates the canvas by -direction and draws the ring, the ticks, the
 * N/E/S/W letters and a two-colour needle in that turned frame. A single Paint and a single Path
 * are reused for every step, so style, colour and width are set again before each shape. Setting
 * direction invalidates the view, which schedules the next onDraw.
 */
package com.valvalin.baibian.main_ui.h_box.tools.sub_znz

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/** Compass dial: the dial turns by -direction so that N points north; the top mark is the heading. */
class CompassView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Device heading in degrees (0 = north, clockwise). */
    var direction: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The radius is 90% of the smaller half-dimension: a 200×300 view gives cx 100, cy 150 and
        // r 90.
        val r = minOf(cx, cy) * 0.9f
        // Before layout the size is zero, and drawing is skipped.
        if (r <= 0f) return
        // fixed heading mark above the dial
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#FFFF0057")
        path.reset()
        // The apex sits 0.1r above the ring and the base 0.02r below the ring's top, 0.12r wide:
        // with r = 90 the apex is at cy - 99 and the base at cy - 88.2, from cx - 5.4 to cx + 5.4.
        path.moveTo(cx, cy - r - r * 0.1f)
        path.lineTo(cx - r * 0.06f, cy - r + r * 0.02f)
        path.lineTo(cx + r * 0.06f, cy - r + r * 0.02f)
        path.close()
        canvas.drawPath(path, paint)

        canvas.save()
        // Everything up to the restore at the end turns with the dial: at heading 90 (east) the
        // dial turns 90 degrees counterclockwise, which puts N at the left edge.
        canvas.rotate(-direction, cx, cy)
        paint.style = Paint.Style.STROKE
        paint.color = Color.DKGRAY
        paint.strokeWidth = r * 0.02f
        canvas.drawCircle(cx, cy, r, paint)
        // 24 ticks, one every 15 degrees; the four at multiples of 90 are twice as long (0.12r
        // against 0.06r), drawn inward from the ring.
        for (deg in 0 until 360 step 15) {
            val len = if (deg % 90 == 0) r * 0.12f else r * 0.06f
            // save and restore around each tick keep the per-tick rotations from adding up.
            canvas.save()
            canvas.rotate(deg.toFloat(), cx, cy)
            canvas.drawLine(cx, cy - r, cx, cy - r + len, paint)
            canvas.restore()
        }
        paint.style = Paint.Style.FILL
        paint.textSize = r * 0.16f
        paint.textAlign = Paint.Align.CENTER
        val letters = arrayOf("N", "E", "S", "W")
        for (i in letters.indices) {
            canvas.save()
            // Each letter is turned into its quadrant and drawn 0.68r from the centre, with N in
            // red.
            canvas.rotate(i * 90f, cx, cy)
            paint.color = if (i == 0) Color.RED else Color.DKGRAY
            canvas.drawText(letters[i], cx, cy - r * 0.68f, paint)
            canvas.restore()
        }
        // needle: red half to north, grey half to south
        drawNeedleHalf(canvas, cx, cy, -r * 0.5f, Color.RED)
        drawNeedleHalf(canvas, cx, cy, r * 0.5f, Color.GRAY)
        paint.color = Color.DKGRAY
        // Style is still FILL from the text step, so the hub is a solid dot.
        canvas.drawCircle(cx, cy, r * 0.04f, paint)
        canvas.restore()
    }

    private fun drawNeedleHalf(canvas: Canvas, cx: Float, cy: Float, dy: Float, color: Int) {
        // Half-width is 14% of the half length: r = 90 gives a length of 45 and 6.3 to each side.
        val w = Math.abs(dy) * 0.14f
        paint.color = color
        path.reset()
        path.moveTo(cx, cy + dy)
        path.lineTo(cx - w, cy)
        path.lineTo(cx + w, cy)
        path.close()
        canvas.drawPath(path, paint)
    }
}
