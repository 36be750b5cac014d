/*
 * Draws a horizontal battery icon whose height is always a third of its width. The frame color and
 * the starting charge come from XML attributes, read once during construction; after that,
 * setLevel is the only way to change the charge, and it requests a redraw. Each onDraw recomputes
 * three rectangles from the current size. It paints the filled terminal, then the stroked body
 * outline, then the charge bar, all with one shared paint whose style and color are reset before
 * each pass.
 */
package com.gartelor.anti.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.gartelor.anti.R

/**支持电池电量显示的View
 */
class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Charge divided by maxLevel gives the filled fraction of the bar.
     */
    private var level: Int = 0                     // 当前电量
    private val maxLevel = 100f                    // 最大电量

    private val strokeWidth = 3f                   // 画笔宽度
    private val mPaint by lazy { Paint() }                  // 外框画笔

    private val levelPadding = 1f                  // 电池容量画笔内边距
    private val levelRectF = RectF()               // 电池容量矩形

    private var frameColor: Int = Color.WHITE               // 电池框颜色
    private val levelHighColor = Color.parseColor("#30C645") // 电池正常情况下颜色
    private val levelLowColor = Color.parseColor("#ffbf00")  // 电池小于等于30%颜色

    private val headRectF = RectF()                 // 电池头部底座
    private val bodyRect = RectF()                  // 电池身体部分


    init {
        attrs?.let {
            initialize(attrs)
        }
    }

    private fun initialize(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.BatteryView).apply {
            frameColor = getColor(R.styleable.BatteryView_batteryColor, Color.WHITE)
            level = getInt(R.styleable.BatteryView_batteryPower, 0)
            recycle()
        }
    }


    /**
     * The height spec is ignored, so a width of 300 always measures as 300 by 100.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 图像宽度，比例固定为 3:1
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // 设置宽高尺寸，宽度为父控件约束，高度为宽度的 1/3
        setMeasuredDimension(width, width / 3)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 电池上盖底座，为整个控件的宽度的 1/20，颜色和电池框线颜色相同
        val headWidth = 0.05f * width
        // 电池上盖底座开始 Left，为使底座内嵌于电池内，所以需要计算 Left 位置，为整个控件的宽度的 19/20
        val headRight = 0.95f * width
        // 电池上盖底座矩形，垂直居中，高度为底座宽度的 3 倍
        headRectF.apply {
            // height / 2 is integer division, so for an odd height the terminal sits half a pixel
            // high. Width 300 and height 100 give headWidth 15, with the terminal spanning x 285
            // to 300 and y 27.5 to 72.5.
            top = height / 2 - 3 * headWidth / 2
            left = headRight
            bottom = height / 2 + 3 * headWidth / 2
            right = headRight + headWidth
        }
        // 抗锯齿
        mPaint.isAntiAlias = true
        // 填充样式为实心（画块默认都为实心;画框（线）为STROKE）
        mPaint.style = Paint.Style.FILL
        // 填充颜色
        mPaint.color = frameColor
        // 画圆角矩形，也可以直接画矩形 drawRect(RectF,Paint)
        canvas.drawRoundRect(headRectF, 2f, 2f, mPaint)


        // 身体部分的外框矩形，右边界止于头部底座的 Left
        bodyRect.apply {
            // A stroke is centred on its path, so insetting by half the stroke width keeps the 3px
            // outline inside the view. With width 300 the body spans 1.5 to 283.5, so bodyWidth is
            // 282.
            top = strokeWidth / 2
            left = strokeWidth / 2
            right = (headRight - strokeWidth / 2)    // headRight，上盖底座的 Left 值
            bottom = (height - strokeWidth / 2)           // height，控件高度
        }


        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.color = frameColor
        mPaint.strokeWidth = strokeWidth    // 设置画笔宽度
        canvas.drawRoundRect(bodyRect, 2f, 2f, mPaint)


        // 电池容量矩形
        // 身体宽度，电池容量宽度为身体的宽度
        val bodyWidth = bodyRect.width()
        // The bar starts 1px inside the 3px frame. At width 300 and level 50, right = 4 + (282 −
        // 5) × 0.5 = 142.5. At level 100 it reaches 281, which leaves the same 1px gap before the
        // frame's inner edge at 282.
        levelRectF.apply {
            // left 值为身体框线的宽度，再加电池画笔内边距
            left = strokeWidth + levelPadding
            top = strokeWidth + levelPadding
            bottom = height - strokeWidth - levelPadding
            // right 值为容量占 (bodyWidth - strokeWidth - 2 * levelPadding) 的百分比
            right = strokeWidth + levelPadding + (bodyWidth - strokeWidth - 2 * levelPadding) * (level / maxLevel)
        }

        mPaint.style = Paint.Style.FILL
        // A level of exactly 30 still counts as low.
        mPaint.color = if (level > 30) {
            levelHighColor
        } else {
            // 电池电量小于等于 30% 画笔为黄色
            levelLowColor
        }
        canvas.drawRoundRect(levelRectF, 2f, 2f, mPaint)
    }

    /**
     * 外部调用设置电池电量
     */
    fun setLevel(level: Int) {
        // Values outside 0..100 are dropped without notice, and an unchanged value skips the
        // redraw. postInvalidate lets this be called off the UI thread.
        if (level in 0..100 && level != this.level) {
            this.level = level
            postInvalidate()
        }
    }

}
