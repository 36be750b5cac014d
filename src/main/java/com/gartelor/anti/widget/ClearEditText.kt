/*
 * Turns the right-hand compound drawable of an edit field into a clear button. Setup registers the
 * view as its own focus listener and text watcher, and both callbacks go through
 * setClearIconVisible, so the icon shows only while the field is focused and holds text. Lifting a
 * finger over the icon's horizontal band empties the field. Every text callback is forwarded to
 * the optional listener.
 */
package com.gartelor.anti.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.gartelor.anti.R

/**
 * 包含删除按钮的自定义EditText
 */
class ClearEditText :
    AppCompatEditText, View.OnFocusChangeListener,TextWatcher {

    /**
     * Whichever super constructor is used, Kotlin then runs the property initializers and the init
     * block in declaration order.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * 删除按钮的引用
     */
    private var mClearDrawable: Drawable? = null

    /**
     * 控件是否有焦点
     */
    private var hasFocus: Boolean = false

    init {
        init()
    }

    /**
     * Assigning onFocusChangeListener replaces any listener set earlier, and a later outside
     * assignment would likewise stop the icon from toggling.
     */
    private fun init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = compoundDrawables[2]
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right slot. If
        // that slot is empty, R.drawable.ic_arrow_back is used instead.
        if (mClearDrawable == null) {
            mClearDrawable = resources.getDrawable(R.drawable.ic_arrow_back)
        }
        // Bounds must be set here because setCompoundDrawables, unlike its IntrinsicBounds
        // variant, draws a drawable with whatever bounds it already has.
        mClearDrawable?.apply {
            setBounds(
                0, 0, intrinsicWidth, intrinsicHeight
            )
        }

        //默认设置隐藏图标
        setClearIconVisible(false)
        //设置焦点改变的监听
        onFocusChangeListener = this
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this)
    }


    /**
     * 抬起时若落在删除图标的水平范围内则清空内容
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var isInnerWidth: Boolean

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // The right slot is non-null only while the icon is shown, so a hidden icon cannot
                // clear the text.
                if (compoundDrawables[2] != null) {
                    //是否触摸在水平范围内
                    isInnerWidth = event.x > width - totalPaddingRight && event.x < width - paddingRight

                    // The band runs from width − totalPaddingRight to width − paddingRight. For
                    // example, width 400, paddingRight 16 and a 48px icon with no drawable padding
                    // give x between 336 and 384. The vertical position is not checked.
                    if (isInnerWidth) {
                        this.setText("")
                    }
                }
            }
        }
        // The event still reaches the superclass for focus and cursor handling. The setText("")
        // above fires onTextChanged, which hides the icon.
        return super.onTouchEvent(event)
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            setClearIconVisible(text.toString().isNullOrEmpty() == false)
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     * @param visible
     */
    protected fun setClearIconVisible(visible: Boolean) {
        val right = if (visible) mClearDrawable else null
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], right, compoundDrawables[3])
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Edits made while unfocused leave the icon in its hidden state.
        if (hasFocus) {
            setClearIconVisible(s.isNullOrEmpty() == false)
        }
        textChangedListener?.onTextChanged(s,start,before,count)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        textChangedListener?.beforeTextChanged(s,start,count,after)
    }

    override fun afterTextChanged(s: Editable) {
        textChangedListener?.afterTextChanged(s)
    }


    interface TextChangedListener {
        fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
        fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
        fun afterTextChanged(s: Editable)
    }

    /**
     * Declared after init, so its null initializer runs after setup. It changes only through
     * setOnTextChangedListener or a subclass.
     */
    protected var textChangedListener: TextChangedListener? = null

    fun setOnTextChangedListener(listener : TextChangedListener){
        this.textChangedListener = listener
    }


}
