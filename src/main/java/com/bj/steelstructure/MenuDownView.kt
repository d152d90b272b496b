/*
 * A LinearLayout-based single-choice dropdown reads its styled attributes once in init to set up
 * an optional label, icon, text gravity, text weight, divider and an initial comma-separated
 * option list. Each click on the text builds a new SelectPopupView and shows it in a PopupWindow.
 * The popup reports the picked item through SelectPopupView.Callback, which writes data, closes
 * the window and passes this view's widgetID to the Callback given to setCallback. Options live in
 * itemArray as groups of SelectItem, and the setters of data and itemArray keep the choice and the
 * options consistent. The context must be an Activity, because clicks and bottom popups cast it to
 * one.
 */
package com.bj.steelstructure

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * 类似于日常使用的下拉菜单
 * 目前只支持单选菜单，并不支持多选菜单
 */
class MenuDownView @JvmOverloads constructor(
    private val context: Context,
    private val attributeSet: AttributeSet,
    private val defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr),
    SelectPopupView.Callback {

    /**
     * Assigning scans every option in flattened order, so with duplicate texts the last match sets
     * selectedIndex and the icon. A value that matches no option is still shown as text but leaves
     * selectedIndex and the icon unchanged. The initializer bypasses this setter, so the text view
     * is not filled until the first assignment.
     */
    var data: String = "待赋值"
        set(value) {
            textView.text = value
            for ((index, item) in itemArray.flatten().withIndex()) {
                if (item.text == value) {
                    selectedIndex = index
                    if (null != item.imageId) {
                        imageView.setImageResource(item.imageId)
                    }
                }
            }

            field = value
        }

    /**
     * Index into the flattened itemArray, not within a group: for groups [[A,B],[C]], choosing C
     * gives 2.
     */
    var selectedIndex = 0
    var itemArray: List<List<SelectItem>> = listOf(listOf(SelectItem("备选项目1")))
        /*
         * 改变备选项目之前，如果有选中项，那么要先判断一下该项目是否存在于新的备选项目：
         * 如果不存在，那么将会默认选择最后一个备选项目；
         * 如果存在，那么不改变data变量的值
         */
        set(value) {
            // While data still holds its initial value nothing has been chosen, so the list is
            // only stored. Init relies on this, because it assigns itemArray before textView is
            // set, and reaching data's setter at that point would fail.
            if (data != "待赋值") {
                for (item in value.flatten()) {
                    if (item.text == data) {
                        field = value
                        return
                    }
                }
                // An empty new list throws here, since last() needs at least one element. The field
                // changes first, so data's setter finds the index and icon in the new items.
                field = value
                data = value.flatten().last().text
            }
            // Reached on the initial-value path and after the fallback, where it stores the same
            // list a second time.
            field = value
        }

    // 从 itemArray 中取附带图标项目所占的空间大小
    val menuImageSize: Int
    /**
     * When true, the popup becomes a full-width sheet at the bottom of the window instead of a
     * dropdown under the text.
     */
    val popBottom: Boolean
    /**
     * Passed through dip2px, with a default of 250; only the dropdown form uses it.
     */
    val popWidth: Int
    val imageView: ImageView
    val imageSize: Int
    val nameTextView: TextView
    val textView: TextView
    /**
     * Created anew on each click; itemSelected dismisses it, and that call can only come from a
     * popup that has already been shown.
     */
    lateinit var popupWindow: PopupWindow
    var widgetID = 0
    /**
     * Read only during construction; it is recycled at the end of init.
     */
    val ta: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MenuDownView)

    init {
       menuImageSize = ta.getInteger(R.styleable.MenuDownView_menuImageSize, -1)

        popBottom = ta.getBoolean(R.styleable.MenuDownView_popBottom, false)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.menu_down_view, this)

        val itemArrayString: String? = ta.getString(R.styleable.MenuDownView_itemArray)
        val stringList = itemArrayString?.split(",")
        if (null != stringList) {
            // All attribute options go into one group that starts empty, so "A,B,C" yields
            // [[A,B,C]]. The split does no trimming, so spaces around commas stay in the item
            // texts.
            val itemList = mutableListOf<MutableList<SelectItem>>(mutableListOf())
            for (item in stringList) {
                itemList.last().add(SelectItem(item))
            }

            itemArray = itemList
        }

        popWidth = ta.getInteger(R.styleable.MenuDownView_popWidth, 250)

        imageView = findViewById<ImageView>(R.id.image)
        imageSize = ta.getInteger(R.styleable.MenuDownView_imageSize, -1)
        // With the default of -1, the icon keeps the visibility it has in the layout; a positive
        // value sets both its width and height to dip2px of that value.
        if (imageSize > 0) {
            imageView.visibility = View.VISIBLE
            val linearLayoutParams = imageView.layoutParams as LayoutParams
            linearLayoutParams.height = dip2px(context, imageSize)
            linearLayoutParams.width = dip2px(context, imageSize)
            imageView.layoutParams = linearLayoutParams
        }

        val xNameString: String? = ta.getString(R.styleable.MenuDownView_xName)
        nameTextView = findViewById<TextView>(R.id.xname)
        if (null != xNameString) {
            nameTextView.text = xNameString
        } else {
            nameTextView.visibility = View.GONE
        }

        textView = findViewById<TextView>(R.id.text)
        val gravityCenter: Boolean = ta.getBoolean(R.styleable.MenuDownView_gravityCenter, false)
        if (gravityCenter) {
            textView.gravity = Gravity.CENTER
        }

        val textWeight: String? = ta.getString(R.styleable.MenuDownView_textWeight)
        if (null != textWeight) {
            val linearLayoutParams: LayoutParams = textView.layoutParams as LayoutParams
            // toFloat throws NumberFormatException for a non-numeric attribute, which makes
            // inflation fail.
            linearLayoutParams.weight = textWeight.toFloat()
            textView.layoutParams = linearLayoutParams
        }

        // 点击时候的动作
        textView.setOnClickListener {
            // 点击之前如果edittext有输入焦点，那么就清除掉
            val window = (context as Activity).window

            if (window != null) {
                window.currentFocus?.clearFocus()
            }

            // 设置系统震动，在有设置的时候起作用，
            textView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)


            showSelectPopupView()

        }

        val divider: View = findViewById<View>(R.id.divider)
        // Only when this attribute is true does the divider lose its start margin and take its
        // height from dip2px of groupDivider.
        val showGroupDivider: Boolean = ta.getBoolean(R.styleable.MenuDownView_groupDivider, false)
        if (showGroupDivider) {
            val marginLayoutParams: MarginLayoutParams = divider.layoutParams as MarginLayoutParams
            marginLayoutParams.marginStart = 0
            marginLayoutParams.height = dip2px(context, groupDivider)
            divider.layoutParams = marginLayoutParams
        }

        ta.recycle()
    }

    /**
     * 展示弹出菜单
     */
    private fun showSelectPopupView() {

        // 重要的参数就是 itemArray 数组
        val selectPopupView = SelectPopupView(context, this@MenuDownView.itemArray, data, menuImageSize)
        selectPopupView.setCallback(this)

        if (popBottom) {
            val location = IntArray(2)
            (parent as ViewGroup).getLocationOnScreen(location)
            // 弹窗高度为父布局顶部到屏幕底部的距离
            val y = Resources.getSystem().displayMetrics.heightPixels - location[1]

            // The height reaches from the parent's top edge to the screen bottom: on a 2000 px
            // screen with the parent at y 600, it is 1400 px.
            popupWindow = PopupWindow(selectPopupView, ViewGroup.LayoutParams.MATCH_PARENT, y, true)
            popupWindow.animationStyle = R.style.steel_select_popup_window_animation

            popupWindow.showAtLocation((context as Activity).window.decorView, Gravity.BOTTOM, 0, 0)
        } else {
            // Measuring with unspecified specs gives the content's natural height, which is then
            // capped at dip2px of 350.
            selectPopupView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            // popWidth 固定好，高度，
            val popHeight = kotlin.math.min(selectPopupView.measuredHeight, dip2px(context, 350))
            popupWindow = PopupWindow(selectPopupView, dip2px(context, popWidth), popHeight, true)
            //设置popwindow的阴影，层次为16
            popupWindow.elevation = 16.0F
            // 计算popupWindow偏移的y值，保证不被状态栏和底部导航栏挡住
            val yoff = popupWindowYoff(textView, popHeight)
            // The window opens below the text with its end edge aligned to the text's end, shifted
            // vertically by the offset from popupWindowYoff.
            popupWindow.showAsDropDown(textView, 0, yoff, Gravity.END)
        }
    }

    /**
     * widgetID defaults to 0, so a single Callback shared by several menus can tell them apart by
     * the id each one registered.
     */
    fun setCallback(callback: Callback, widgetID: Int = 0) {
        this.callback = callback
        this.widgetID = widgetID
    }

    private var callback: Callback? = null

    interface Callback {
        fun changeUI(widgetID: Int)
    }

    /**
     * Setting data updates the text, icon and selectedIndex before the window closes and the
     * listener is told which widget changed.
     */
    override fun itemSelected(selectItem: SelectItem) {
        this@MenuDownView.data = selectItem.text
        popupWindow.dismiss()

        callback?.changeUI(this@MenuDownView.widgetID)
    }

}
