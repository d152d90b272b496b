/*
 * Lets the user pick a steel section size with wheel pickers chosen by the XingGang style. For
 * welded sections of style hanjieHz, it also lets the user enter a custom size in six EditTexts
 * fed by MyKeyboardView. At init the layout is inflated, the pickers are styled by setWheelPicker
 * and then filled by setPickViewData, and picker selections are written into style.lastSteelId and
 * reported through Callback. The add button opens and closes the input panel; closing it runs
 * updateStyle, which inserts the new size in sorted order into SteelSelectView's shared arrays and
 * saves them to SharedPreferences. popSelf must be assigned before any field gains focus, the
 * keyboard finishes or the close button is tapped, because each of these calls it.
 */
package com.bj.steelstructure

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.materialswitch.MaterialSwitch

import dev.aige.wheelpicker.WheelPicker

import kotlin.math.roundToInt

class SteelPickView @JvmOverloads constructor(context: Context, val style: XingGang, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr), MyKeyboardView.Callback {
    private val context: Context
    val editTextH: EditText
    val editTextB1: EditText
    val editTextB2: EditText
    val editTextTw: EditText
    val editTextT1: EditText
    val editTextT2: EditText
    var activeEditText: EditText? = null
    val editTexts: Array<EditText>
    val pickViews: List<WheelPicker>
    val pickersView: LinearLayout
    val hanjieHzView: LinearLayout
    val barView: LinearLayout
    val keyboardView: MyKeyboardView
    val duichenSwitch: MaterialSwitch
    val addButton: ImageButton
    /**
     * lateinit, so touching it before the owner assigns it throws
     * UninitializedPropertyAccessException; it is used to resize the popup when the keyboard shows
     * or hides, and to close it.
     */
    lateinit var popSelf: PopupWindow
    /**
     * True while the custom-size panel is open; the setter shows the check icon while it is open
     * and the add icon otherwise.
     */
    var inputState = false
        set(value) {
            if (value) addButton.setImageResource(R.drawable.check_24)
            else addButton.setImageResource(R.drawable.add_24_1)
            field = value
        }

    interface Callback {
        fun pickViewDidSelected()
    }
    /**
     * Stays null until setCallback, so picker listeners fired during init notify nobody.
     */
    private var callback: Callback? = null

    init {
        this.context = context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.steel_pick_view, this)

        editTextH = findViewById(R.id.textH)
        editTextB1 = findViewById(R.id.textB1)
        editTextB2 = findViewById(R.id.textB2)
        editTextTw = findViewById(R.id.text_tw)
        editTextT1 = findViewById(R.id.text_t1)
        editTextT2 = findViewById(R.id.text_t2)
        editTexts = arrayOf(editTextH,editTextB1,editTextB2,editTextTw,editTextT1, editTextT2)
        for (editText in editTexts){
            editText.setOnFocusChangeListener { view, b -> editTextFocusChanged(view as EditText, b) }
        }

        // The list position of each picker doubles as its tag in the hanjieH branch of
        // setPickViewData.
        pickViews = listOf(findViewById(R.id.wheelPicker0),findViewById(R.id.wheelPicker1),findViewById(R.id.wheelPicker2),findViewById(R.id.wheelPicker3))
        // Styling runs before data is loaded; setPickViewData touches none of the views assigned
        // below it.
        setWheelPicker()
        setPickViewData()
        pickersView = findViewById(R.id.pickViewsView)
        hanjieHzView = findViewById(R.id.hanjieHzView)
        barView = findViewById(R.id.barView)
        keyboardView = findViewById(R.id.mkeyboard)
        keyboardView.setCallback(this)

        duichenSwitch = findViewById(R.id.duichenSwitch)
        // Each toggle copies B1 and T1 into B2 and T2, so the two flanges start equal whichever
        // way the switch moves.
        duichenSwitch.setOnCheckedChangeListener { compoundButton, isOn->
            editTextB2.setEnabled(isOn)
            editTextT2.setEnabled(isOn)
            editTextB2.setText(editTextB1.text)
            editTextT2.setText(editTextT1.text)
        }

        addButton = findViewById(R.id.addButton)
        // The custom-size entry only exists for hanjieHz, so the button is hidden for every other
        // style.
        addButton.visibility = if (style == XingGang.hanjieHz) View.VISIBLE else View.GONE
        addButton.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            hanjieHzViewDisplay()
        }
        findViewById<ImageButton>(R.id.closeButton).setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            popSelf.dismiss()
        }
    }

    /**
     * On gaining focus, the custom keyboard replaces the system one and is shown only when no
     * field was already active. On losing focus, the text is rounded to one decimal and the
     * section limits are enforced.
     */
    private fun editTextFocusChanged(editText: EditText, b:Boolean) {
        if (b) {
            hideSystemKeyboard(editText)
            editText.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // 1.安排键盘
            if (activeEditText == null) {
                keyboardView.visibility = View.VISIBLE
                addButton.isEnabled = false
                addButton.setImageResource(R.drawable.check_24_light)
                // Refreshes the popup's size, because the keyboard's visibility changed its
                // content.
                popSelf.update(-1, -2) // 刷新重算宽高
            }
            activeEditText = editText // 2.准备输入
            // 保存输入之前的值
            editText.hint = editText.text
            // The old value survives in the hint, so an empty or non-numeric entry falls back to
            // it on focus loss.
            editText.setText("")
            // Resets the keyboard's own buffer so it matches the now-empty field.
            keyboardView.numberString = "" // 手动同步
        } else {
            // 3.更新显示的字符串
            // 保留一位小数
            val doubleValue = editText.text.toString().toDoubleOrNull()
            // Example: 12.34 gives 123.4, which rounds to 123 and then becomes 12.3.
            if (doubleValue != null) editText.setText(((doubleValue*10).roundToInt()/10.0).toStringNoZero())
            else editText.setText(editText.hint)
            // With the switch off the section is symmetric, so B2 and T2 always mirror B1 and T1
            // after each edit, before H is checked against t1+t2.
            if (!duichenSwitch.isChecked) {
                editTextB2.setText(editTextB1.text)
                editTextT2.setText(editTextT1.text)
            }
            // 限制H的最小值,>= t1+t2
            val hMax = maxOf(editTextT1.text.toString().toDouble()+editTextT2.text.toString().toDouble(),editTextH.text.toString().toDouble())
            editTextH.setText(hMax.toStringNoZero())
            // 限制B1 B2 的最小值, >= tw
            val twMin = editTextTw.text.toString().toDouble()
            // Example: B1 = 8 and tw = 10 make B1 become 10; B2 goes through the same check.
            val b1Min = maxOf(editTextB1.text.toString().toDouble(),twMin)
            editTextB1.setText(b1Min.toStringNoZero())
            val b2Min = maxOf(editTextB2.text.toString().toDouble(),twMin)
            editTextB2.setText(b2Min.toStringNoZero())
        }
    }

    /**
     * Toggles the input panel. Closing it saves the entered size, reloads picker 0 with the
     * updated names and selects the new entry; opening it fills the fields from the currently
     * selected hanjieHz size.
     */
    private fun hanjieHzViewDisplay() {
        var fromYDelta: Float
        var toYDelta: Float
        if (inputState) {
            inputState = false
            fromYDelta = 0f
            toYDelta = 1f
            hanjieHzView.visibility = View.INVISIBLE
            updateStyle()
            pickViews[0].data = style.nameSize.first.toMutableList()
            pickViews[0].setSelectedItemPosition(style.lastSteelId[0],false)
            callback?.pickViewDidSelected()
        } else {
            inputState = true
            fromYDelta = 1f
            toYDelta = 0f
            val hzSize = XingGang.hanjieHz.nameSize.second
            val lastID = XingGang.hanjieHz.lastSteelId[0]
            // Field i takes column i of the size row, in the order h, b1, b2, tw, t1, t2, which is
            // the same order as steelSize in updateStyle.
            for (i in editTexts.indices) editTexts[i].setText(hzSize[lastID][i].toStringNoZero())
            hanjieHzView.visibility = View.VISIBLE
        }
        // The animation runs from fromYDelta to toYDelta, so the panel slides up from one
        // own-height below into place on entry and slides down on exit.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,
            Animation.RELATIVE_TO_SELF,fromYDelta,Animation.RELATIVE_TO_SELF,toYDelta)
        animation.duration = 300
        hanjieHzView.startAnimation(animation)
    }

    // 新增焊接型钢，更新名称、尺寸列表和选择序号
    private fun updateStyle() {
        // All six fields already hold numbers here, because focus loss has normalised them.
        val h  = editTextH.text.toString().toDouble()
        val b1 = editTextB1.text.toString().toDouble()
        val b2 = editTextB2.text.toString().toDouble()
        val tw = editTextTw.text.toString().toDouble()
        val t1 = editTextT1.text.toString().toDouble()
        val t2 = editTextT2.text.toString().toDouble()

        // Example: b1 = 200 and b2 = 250 give "200(250)"; equal widths give just "200".
        val b = if (b1 == b2) b1.toStringNoZero() else b1.toStringNoZero()+"("+b2.toStringNoZero()+")"
        val t = if (t1 == t2) t1.toStringNoZero() else t1.toStringNoZero()+"("+t2.toStringNoZero()+")"
        val steelNameString = "H ${h.toStringNoZero()} x $b x ${tw.toStringNoZero()} x $t"

        val steelSize = doubleArrayOf(h,b1,b2,tw,t1,t2)
        val extraHzName = SteelSelectView.hzName.toMutableList()
        // A name that is already listed only moves the selection to it; nothing is inserted or
        // saved.
        if (extraHzName.contains(steelNameString)) {
            style.lastSteelId = intArrayOf(extraHzName.indexOf(steelNameString))
            return
        }
        val extraHzSize = SteelSelectView.hzSize.toMutableList()
        // Keeps the list sorted by comparing the size columns in order.
        val index = insertIndex(steelSize, extraHzSize)

        extraHzName.add(index,steelNameString)
        extraHzSize.add(index,steelSize)
        // Writes back to shared arrays that other users of SteelSelectView read.
        SteelSelectView.hzName = extraHzName.toTypedArray()
        SteelSelectView.hzSize = extraHzSize.toTypedArray()

        // 新增汉接1
        style.lastSteelId = intArrayOf(index)
        // Replacing nameSize is what lets hanjieHzViewDisplay reload picker 0 with the new entry
        // included.
        style.nameSize = Pair(extraHzName.toTypedArray(), extraHzSize.toTypedArray())

        // 新增汉接2
        val sharedPref = context.getSharedPreferences("app", Context.MODE_PRIVATE) // 保存数组字符串
        val hzNameString = extraHzName.joinToString(",")
        // Rows are separated by spaces and the values within a row by commas, e.g.
        // "300,200,200,8,10,10 400,…".
        val hzSizeString = extraHzSize.joinToString(" ") { it.joinToString(",") }
        sharedPref.edit().putString("hzname", hzNameString).putString("hzsize", hzSizeString).apply()
    }

    @Suppress("SameParameterValue")
    fun insertIndex(size: DoubleArray, HzSize: List<DoubleArray>):Int {
        for ((k, i) in HzSize.withIndex()) {
            for (j in i.indices) {
                if (size[j] < i[j]) return k
                else if (size[j] > i[j]) break
            }
        }
        return HzSize.size
    }

    // 按型钢类型设置滚轮数据和选择监听
    fun setPickViewData() {
        // In the single-list branches this is a picker position; in the hanjieH branch lastSteelId
        // holds the chosen values instead.
        val pickView0Id = style.lastSteelId[0]
        when (style) {
            XingGang.hanjieHz,
            XingGang.rezhaHW,
            XingGang.rezhaHM,
            XingGang.rezhaHN,
            XingGang.rezhaHT,
            XingGang.rezhaG,
            XingGang.rezhaC -> {
                val steelList = style.nameSize.first.toList()
                pickViews[0].data = steelList
                pickViews[0].setSelectedItemPosition(pickView0Id,false)
                // Replaces lastSteelId with a one-element array holding the new position.
                pickViews[0].setOnItemSelectedListener { _, _, position ->
                    style.lastSteelId = intArrayOf(position)
                    callback?.pickViewDidSelected()
                }
            }
            XingGang.rezhaBDJ,
            XingGang.rezhaDJ -> {
                val pickView1 = pickViews[1]
                pickView1.visibility = View.VISIBLE
                // 宽厚选择框
                val hzData = mutableListOf<String>()
                for (s in style.nameSize.first) hzData.add("L $s x") // 宽度 厚度的
                pickViews[0].data = hzData
                pickViews[0].setSelectedItemPosition(pickView0Id,false)
                pickViews[0].setOnItemSelectedListener { _, _, position ->
                    style.lastSteelId[0] = position
                    setPicker1Data(pickView1, position)
                    callback?.pickViewDidSelected()
                }
                // 初始化设置厚度选择框
                setPicker1Data(pickView1, pickView0Id)
                pickView1.setOnItemSelectedListener { _, _, index ->
                    style.lastSteelId[1] = index
                    callback?.pickViewDidSelected()
                }
            }
            XingGang.hanjieH -> {
                val hanjieData = listOf(
                    listOf(100,150,200,250,300,350,400,450,500,550,600,650,700,750,800,850,900),
                    listOf(50,100,150,180,200,240,250,270,300,320,350,400,450,500),
                    listOf(6,8,10,12,14,16,18,20,22,24,25),
                    listOf(6,8,10,12,14,16,18,20,22,25,26,28,30,32,34,35))
                val lastSteelID = style.lastSteelId
                for (i in 0 until 4) {
                    pickViews[i].tag = i
                    pickViews[i].data = hanjieData[i]
                    pickViews[i].visibility = View.VISIBLE
                    // Because lastSteelId holds values, indexOf maps each value back to its
                    // position in the list.
                    pickViews[i].setSelectedItemPosition(hanjieData[i].indexOf(lastSteelID[i]),false)
                    pickViews[i].setOnItemSelectedListener { picker, data, _ ->
                        val hanjieId = picker.tag.toString().toInt()
                        // Stores the selected value itself rather than its position.
                        style.lastSteelId[hanjieId] = data as Int
                        callback?.pickViewDidSelected()
                    }
                }
            }
            else -> {}
        }
    }

    // 根据第一滚轮的选择设置厚度滚轮数据
    fun setPicker1Data(picker:WheelPicker, picker0Id:Int){
        // Thickness values are read at fixed strides from the size row. For rezhaDJ they sit at
        // positions 1, 5, 9…, so a 9-value row gives s[1] and s[5]. For other styles they sit at
        // positions 3, 8, 13…, so a 13-value row gives s[3] and s[8].
        val s = style.nameSize.second[picker0Id]
        val pickChoose = mutableListOf<String>()
        when(style) {
            XingGang.rezhaDJ -> for (i in 0 until (s.size-1)/4){
                pickChoose.add(s[4*i+1].toStringNoZero())
            }
            else -> for (i in 0 until (s.size-3)/5){
                pickChoose.add(s[5*i+3].toStringNoZero())
            }
        }
        picker.data = pickChoose
        // Clamps a stale selection: a stored index of 5 with a 3-item list becomes [picker0Id, 2],
        // which also replaces the array.
        if (style.lastSteelId.last() > pickChoose.size-1)
            style.lastSteelId = intArrayOf(picker0Id,pickChoose.size-1)
        picker.setSelectedItemPosition(style.lastSteelId.last(),false)
    }

    fun setWheelPicker(){
        for (i in pickViews) {
            i.visibleItemCount = 9
            i.indicatorSize = dip2px(context, 1)
            i.indicatorColor = Color.LTGRAY
            i.selectedItemTextColor = resources.getColor(R.color.urlBlue)
            i.isCurved = true
            i.isAtmospheric = true
        }
    }

    fun setCallback(callback: Callback){ this.callback = callback }

    // 键盘所需
    override fun updateEditText(text: String) { activeEditText?.setText(text) }
    /**
     * Clearing focus runs the focus-loss validation first. Nulling activeEditText afterwards makes
     * the next focus show the keyboard again.
     */
    override fun doneOfKeyboard() {
        activeEditText?.clearFocus()
        activeEditText = null
        keyboardView.visibility = View.GONE
        addButton.isEnabled = true
        addButton.setImageResource(R.drawable.check_24)
        popSelf.update(-1, -2)
    }
}
