/*
 * Vertical white list that builds one TextView per map entry, with a divider between rows. It
 * clips all drawing to a rectangle with rounded top corners. Each setCustomItem call appends new
 * rows and does not remove views added before.
 */
package com.alberia.common.view.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alberia.common.R

class BottomItemDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Copy of the last map. An Integer's hash is its value, and ArrayMap keeps entries in hash
     * order, so rows appear in ascending key order: keys 3, 1, 2 become rows 1, 2, 3.
     */
    private val items: ArrayMap<Int, String>
    /**
     * x/y radius pairs for the top-left, top-right, bottom-right and bottom-left corners: top
     * corners rounded by 20 px, bottom corners square.
     */
    private val radiusArray = floatArrayOf(20f, 20f, 20f, 20f, 0f, 0f, 0f, 0f)
    private val path: Path

    fun setCustomItem(newItems: ArrayMap<Int, String>, itemClickListener: OnClickListener) {
        items.clear()
        items.putAll(newItems)
        for (entry in items) {
            val itemTv = TextView(context)
            // The key becomes the view id, so the shared listener can tell rows apart by view.id.
            itemTv.id = entry.key
            itemTv.setTextColor(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    itemTv.resources.getColorStateList(R.color.selector_pressed_222222_9c9c9c_textcolor, null)
                else
                    itemTv.resources.getColorStateList(R.color.selector_pressed_222222_9c9c9c_textcolor)
            )
            itemTv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelOffset(R.dimen.textsize_48).toFloat()
            )
            itemTv.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                context.resources.getDimension(R.dimen.view_height_xl).toInt()
            )
            itemTv.text = entry.value
            itemTv.gravity = Gravity.CENTER
            itemTv.setOnClickListener(itemClickListener)
            addView(itemTv)

            val spaceview = View(context)
            spaceview.setBackgroundResource(R.color.color_e5e5e5)
            spaceview.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                context.resources.getDimension(R.dimen.spaceline_view_height_s).toInt()
            )
            addView(spaceview)
        }
        // Each entry adds a text view and a divider, so this drops the trailing divider. Three
        // entries give six children, and five remain.
        removeViewAt(childCount - 1)
    }

    override fun draw(canvas: Canvas?) {
        val rectF = RectF(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat()
        )
        // The path is a reused field, reset on each draw and rebuilt from the current measured
        // size.
        path.reset()
        path.addRoundRect(rectF, radiusArray, Path.Direction.CCW)
        // Clipping comes before super.draw, so the background and all children are clipped to the
        // rounded shape.
        canvas?.clipPath(path)
        super.draw(canvas)
    }

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.color_ffffff)
        items = ArrayMap()
        path = Path()
    }

}
