/*
 * Stand-in for FancyShowCaseView (me.toptas.fancyshowcase, not served here), with the Builder members the
 * app chains. show() lays a dimmed overlay over the activity, clear in a circle around the focused view,
 * with the title beside it; a tap removes it and reports onDismiss(id). With showOnce(id) it shows once
 * per id, remembered in SharedPreferences across restarts, and later calls report onSkipped(id).
 */
package me.toptas.fancyshowcase

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import me.toptas.fancyshowcase.listener.DismissListener

class FancyShowCaseView private constructor(private val activity: Activity, private val builder: Builder) :
    FrameLayout(activity) {
    private val focus = Rect()
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val titleView = TextView(activity).apply {
        text = builder.title
        textSize = 20f
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setPadding(48, 24, 48, 24)
    }

    init {
        setWillNotDraw(false)
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A tap anywhere removes the overlay at once and reports onDismiss during the tap itself,
        // with none of the library's default fade-out.
        setOnClickListener {
            (parent as ViewGroup).removeView(this)
            builder.listener?.onDismiss(builder.id)
        }
    }

    fun show() {
        val shown = activity.getSharedPreferences("fancy_showcase", Context.MODE_PRIVATE)
        val id = builder.id
        if (id != null) {
            if (shown.getBoolean(id, false)) {
                builder.listener?.onSkipped(id)
                return
            }
            shown.edit().putBoolean(id, true).apply()
        }
        // Fitting the system windows keeps the overlay inside the content area, below the status bar.
        val root = if (builder.fitSystemWindows) activity.findViewById<ViewGroup>(android.R.id.content)!!
        else activity.window.decorView as ViewGroup
        // The overlay appears at once, with no fade-in, unlike the library's default.
        root.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val own = IntArray(2).also { getLocationInWindow(it) }
        // focusOn must come before show here, since every layout reads the focus view. The library
        // also shows a showcase with no focus view, dimming the whole screen.
        val at = IntArray(2).also { builder.view.getLocationInWindow(it) }
        focus.set(0, 0, builder.view.width, builder.view.height)
        focus.offset(at[0] - own[0], at[1] - own[1])
        val radius = focus.width().coerceAtLeast(focus.height()) * 0.6f
        titleView.translationY = when {
            !builder.autoTextPosition -> (height - titleView.height) / 2f
            focus.centerY() > height / 2 -> focus.exactCenterY() - radius - titleView.height
            else -> focus.exactCenterY() + radius
        }
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addCircle(focus.exactCenterX(), focus.exactCenterY(), radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = 0xB0000000.toInt()
        canvas.drawPath(path, paint)
    }

    class Builder(private val activity: Activity) {
        internal lateinit var view: View
        internal var title: String? = null
        internal var id: String? = null
        internal var fitSystemWindows = false
        internal var autoTextPosition = false
        internal var listener: DismissListener? = null

        fun focusOn(view: View) = apply { this.view = view }

        fun title(title: String) = apply { this.title = title }

        fun showOnce(id: String) = apply { this.id = id }

        fun fitSystemWindows(fitSystemWindows: Boolean) = apply { this.fitSystemWindows = fitSystemWindows }

        /** Puts the title above the focus when it is in the lower half, else below; without it, centred. */
        fun enableAutoTextPosition() = apply { autoTextPosition = true }

        fun dismissListener(listener: DismissListener) = apply { this.listener = listener }

        fun build() = FancyShowCaseView(activity, this)
    }
}
