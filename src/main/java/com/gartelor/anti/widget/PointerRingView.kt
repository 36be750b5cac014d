/*
 * Draws a square gauge: a white ring, a colored progress arc over it, a triangular pointer from
 * the centre to the arc's end, and a white hub covering the pointer's base. setProgress maps a
 * signed value to a stored arc length, a direction and a color. Non-negative values grow clockwise
 * in blue from the bottom, and negative ones grow counterclockwise in orange. onDraw recomputes
 * every coordinate from the current width and currentValue, reusing the preallocated paints,
 * rectangle and path.
 */
package com.gartelor.anti.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.gartelor.anti.R
import mu.KLogging
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * 带指针的进度环
 */
class PointerRingView @JvmOverloads constructor(
    context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object : KLogging()

    private var animator : ValueAnimator? = null  //动画对象
    private var oldValue : Float = 0F

    private var maxValue = 100F   //最大值
    private val ringColor = Color.WHITE //外环颜色
    private var ringWidth: Float = 40F  // 环形画笔宽度

    private var isClockwise = true
    private val currentRect = RectF()

    // 运行进度的画笔颜色，默认是正转
    private var currentColor = Color.parseColor("#00BDFF")
    // 指针画笔
    private val pointerPaint = Paint()
    // 指针顶点坐标
    private val poPoint = PointF()
    // 指针构造
    private val pointerPath = Path()
    // 指针颜色
    private var pointerColor = Color.RED

    private val paint = Paint()

    // 当前进度
    private var currentValue = 0f

    /**
     * Only currentValue is read from XML, without the sign handling of setProgress. An XML value
     * therefore draws clockwise in the default blue, with the pointer red until setProgress is
     * first called.
     */
    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.PointerRingView).apply {
                //初始化进度
                currentValue = getFloat(R.styleable.PointerRingView_progress, 0F)
                recycle()
            }
        }
    }

    /**
     * Both sides take the smaller spec size, so the drawing code can use width as the diameter.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //重新计算控件的宽高
        val size = MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(size, size)
    }


    override fun onDraw(canvas: Canvas) {
        //画外圆环
        val outWidth = width / 2.0f
        // Insetting by half the 40px stroke puts the ring's outer edge on the view edge; width 400
        // gives centre 200 and radius 180.
        val outRadius = outWidth - ringWidth / 2.0f
        paint.apply {
            isAntiAlias = true
            color = ringColor
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
        }
        canvas.drawCircle(outWidth, outWidth, outRadius, paint)

        //内圆半径
        val innerRadius = outRadius / 3.0f

        //当前进度对应的角度
        val sweepAngle = currentValue / maxValue * 360

        //计算指针指向的位置（弧度）
        val d: Double = sweepAngle * PI / 180

        // The arc uses the ring's radius, but its stroke is 15px thinner, so 7.5px of white ring
        // shows on each side.
        currentRect.set(
            ringWidth / 2,
            ringWidth / 2,
            width - ringWidth / 2,
            width - ringWidth / 2
        )

        // 画圆弧，sweepAngle 顺时针划过的角度
        paint.apply {
            color = currentColor
            style = Paint.Style.STROKE
            strokeWidth = ringWidth - 15
        }
        // 顺时针时是从 90 度正方向开始转
        if (isClockwise) {
            // Canvas angles run clockwise from 3 o'clock, so 90 starts the arc at the bottom. For
            // progress −30, setProgress stores 70 and sweepAngle is 252. The else branch then
            // draws 108° starting at 342° and ending at the bottom: 30% read counterclockwise.
            canvas.drawArc(currentRect, 90F, sweepAngle.toFloat(), false, paint)
        } else {
            // 逆时针是从 90 + sweepAngle 度开始，画出剩余的 360 - sweepAngle 角度
            canvas.drawArc(currentRect, 90 + sweepAngle.toFloat(), 360F - sweepAngle.toFloat(), false, paint)
        }

        // 指针长度
        val r = outWidth - ringWidth

        // 这个坐标是指针的顶点坐标
        poPoint.set(
            (outWidth.toDouble() - sin(d) * r).toFloat(),
            (outWidth.toDouble() + cos(d) * r).toFloat()
        )

        // 下面是画指针
        pointerPaint.apply {
            isAntiAlias = true
            color = pointerColor
            style = Paint.Style.FILL
        }

        // 缩短后的指针尾点坐标 A
        val pi = innerRadius / 5.0f
        // The tip lies r from the centre in direction (−sin d, cos d). d = 0 points down and d =
        // 90° points left, matching the clockwise arc end. d = 252° points right and slightly up,
        // where the −30 arc ends. A and B lie pi on either side of the centre along (cos d, sin
        // d), perpendicular to the tip direction.
        val ax = (outWidth.toDouble() - cos(d) * pi).toFloat()
        val ay = (outWidth.toDouble() - sin(d) * pi).toFloat()
        // 缩短后的指针尾点坐标 B
        val bx = (outWidth.toDouble() + cos(d) * pi).toFloat()
        val by = (outWidth.toDouble() + sin(d) * pi).toFloat()

        // The path is rebuilt on every draw as a thin isosceles triangle from the tip to A and B.
        pointerPath.run {
            // 重置指针路径
            reset()
            // 设置填充类型
            fillType = Path.FillType.EVEN_ODD
            // 指针起点
            moveTo(poPoint.x, poPoint.y)
            // lineTo 绘制了直线到指针尾点位置
            lineTo(ax, ay)
            lineTo(bx, by)
            lineTo(poPoint.x, poPoint.y)
            close()
        }

        canvas.drawPath(pointerPath, pointerPaint)
        // 指针下面的小圆
        paint.apply {
            style = Paint.Style.FILL
            color = ringColor
        }
        // The hub is drawn last so it hides the pointer's base. A and B sit a fifth of innerRadius
        // from the centre, inside the hub.
        canvas.drawCircle(outWidth, outWidth, innerRadius, paint)
    }





    /**
     * 设置进度
     */
    fun setProgress(progress : Float){
        //限制最大和最小值
        val value = when{
            // Anything above 100 becomes a full clockwise ring. Below −100, the value −100 is
            // stored, giving a −360° sweep that draws a full ring, like −100 itself, which is
            // stored as 0.
            progress > 100 -> 100F
            progress < -100 -> -100F
            else ->{
                // A negative progress is stored as 100 + progress because the counterclockwise
                // branch of onDraw draws 360 − sweepAngle.
                if(progress < 0){
                    100 + progress
                }else{
                    progress
                }
            }

        }

        // Direction and color follow the sign of the raw argument, so 0 counts as clockwise.
        if (progress >= 0){
            isClockwise = true
            currentColor = Color.parseColor("#00BDFF")
            pointerColor = Color.parseColor("#00BDFF")
        }else {
            isClockwise = false
            currentColor = Color.parseColor("#FF6100")
            pointerColor = Color.parseColor("#FF6100")
        }


        //更新进度
        currentValue = value
        // Unlike postInvalidate, invalidate must be called on the UI thread.
        invalidate()
    }


}
