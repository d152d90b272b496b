/*
 * Checks a stress range against an allowable range that depends on a detail category, a cycle
 * count and optional thickness or diameter factors, then shows the formula lines, the allowable
 * value and a green or red light. Every widget callback ends in changeUI. changeUI syncs the
 * linked controls and visibility, then calls mainWork, which computes, fills the result view and
 * saves all inputs. loadData restores those inputs at start through the same path. A custom
 * keyboard slides in and out through showKeyboard and keyboardAnim, which also animate the scroll
 * view's bottom margin.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bj.steelstructure.databinding.FragmentPilaoBinding

import kotlin.math.pow

/**
 * Serves as the callback target for its steppers, drop-down menus, switches and popup list, and as
 * the ModuActivity callback that can trigger loadData and toCalculation.
 */
class PilaoFragment: Fragment(), StepperView.Callback,
    MenuDownView.Callback, ModuActivity.Callback, SwitchView.Callback,
    SelectPopupView.Callback {

    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter throws
     * outside that window.
     */
    private var _binding: FragmentPilaoBinding? = null
    private val binding get() = _binding!!
    private lateinit var myKeyboardView: MyKeyboardView
    /**
     * Holds the time of the last keyboard hide, so keyboardAnim can tell a quick hide-then-show
     * (moving between fields) from a fresh show.
     */
    private var keyboardDownTime : Long = 0
    lateinit var showAnim: TranslateAnimation
    lateinit var animator: ValueAnimator
    /**
     * Holds the keyboard's layout height, read once in onViewCreated; it is both the start value
     * of the margin animation and the margin kept while the keyboard is shown.
     */
    var keyboardHeight : Int = 0
    lateinit var userData: SharedPreferences
    lateinit var findMenu: PopupWindow
    /**
     * Its name is the SharedPreferences file name, so each calculator module keeps its inputs
     * apart.
     */
    val me = MODU.Pilao
    /**
     * Each list is a single row of choices for the style drop-down; changeUI swaps between them
     * according to the checked radio button.
     */
    val zSelectArray: List<List<SelectItem>> = listOf(listOf("Z1","Z2","Z3","Z4","Z5","Z6","Z7","Z8","Z9","Z10","Z11","Z12","Z13","Z14").map { SelectItem(it) })
    val jSelectArray: List<List<SelectItem>> = listOf(listOf("J1","J2","J3").map { SelectItem(it) })
    lateinit var params : ConstraintLayout.LayoutParams
    /**
     * Holds the preset button currently highlighted; mainWork clears it once binding.n.data no
     * longer equals that button's tag.
     */
    var selectedNButton: TextView? = null
    /**
     * Stays true while loadData checks radio buttons in code, so the change listeners skip their
     * haptic feedback and do not call changeUI mid-load.
     */
    var isSetRadioGroup = false
    /**
     * Keeps the last category picked in each mode, so switching between the two radio modes and
     * back restores the earlier choice.
     */
    var zSelected = "Z1"
    var jSelected = "J1"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPilaoBinding.inflate(inflater, container, false)
        (binding.style.textView.layoutParams as LinearLayout.LayoutParams).weight = 0.5f
        binding.style.textView.layoutParams = binding.style.textView.layoutParams
        (binding.af.textView.layoutParams as LinearLayout.LayoutParams).weight = 0.5f
        binding.af.textView.layoutParams = binding.af.textView.layoutParams
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before loadData, because loadData reads this and mainWork writes to it at the
        // end of the first pass.
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
        myKeyboardView = binding.mkeyboard
        keyboardHeight = myKeyboardView.layoutParams.height
        binding.style.setCallback(this)
        // changeUI compares the incoming widget ID with these view ids to know which control
        // fired, so only widgets given a widgetID here get the special handling.
        binding.style.widgetID = binding.style.id
        binding.maxYingli.setCallback(this)
        binding.minYingli.setCallback(this)
        binding.n.setCallback(this)
        binding.tSwitch.setCallback(this)
        binding.tSwitch.widgetID = binding.tSwitch.id
        binding.t.setCallback(this)
        binding.dSwitch.setCallback(this)
        binding.dSwitch.widgetID = binding.dSwitch.id
        binding.d.setCallback(this)
        binding.diaoSwitch.setCallback(this)
        binding.af.setCallback(this)
        // Each option ends in its coefficient, and changeUI keeps only the last three characters,
        // so "中级工作制吊车 - 0.5" becomes "0.5" for af.
        binding.af.itemArray = listOf(
            listOf(SelectItem("重级工作制硬钩吊车\n(如均热炉车间夹钳吊车) - 1.0")),
            listOf(SelectItem("重级工作制软钩吊车 - 0.8")),
            listOf(SelectItem("中级工作制吊车 - 0.5"))
        )
        binding.af.widgetID = binding.af.id
        binding.resultView.unitTextView.text =  mySetSpan(requireContext(), "N/mm2", intArrayOf(4))
        binding.n.nameTextView.text = mySetSpan(requireContext(), "应力循环次数 n(x106):", intArrayOf(), intArrayOf(12))
        binding.af.nameTextView.text = mySetSpan(requireContext(), "欠载效应的等效系数 af:", intArrayOf(11))
        // Holds the scroll view's params, whose bottomMargin keyboardAnim changes so the content
        // stays above the keyboard.
        params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        binding.findButton.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            showFindMenu()
        }
        // Both groups just trigger a full recompute; the checked ids are read back inside changeUI
        // and mainWork.
        binding.hanjieSitRadioGroup.setOnCheckedChangeListener { group, i ->
            if (isSetRadioGroup) return@setOnCheckedChangeListener
            group.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            changeUI(-1)
        }
        binding.calZJRadioGroup.setOnCheckedChangeListener { group, i ->
            if (isSetRadioGroup) return@setOnCheckedChangeListener
            group.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            changeUI(-1)
        }
        val nButtons = listOf(
            binding.n0Button,
            binding.n1Button,
            binding.n2Button,
            binding.n3Button,
            binding.n4Button
        )
        val nTexts = listOf(
            mySetSpan(requireContext(), "1x105",intArrayOf(),intArrayOf(4)),
            mySetSpan(requireContext(), "1x106",intArrayOf(),intArrayOf(4)),
            mySetSpan(requireContext(), "2x106",intArrayOf(),intArrayOf(4)),
            mySetSpan(requireContext(), "5x106",intArrayOf(),intArrayOf(4)),
            mySetSpan(requireContext(), "1x108",intArrayOf(),intArrayOf(4)),
        )
        // nButtons and nTexts are matched by index, so the two lists must stay in the same order
        // and length.
        for ((i, nButton) in nButtons.withIndex()) {
            nButton.setText(nTexts[i])
            nButton.setOnClickListener {
                // Resets every preset to the unselected look first, so only the tapped button ends
                // up highlighted.
                for (b in nButtons) {
                    b.background = ContextCompat.getDrawable(requireContext(), android.R.color.transparent)
                    b.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
                }
                nButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.nbutton_round_blue_background)
                nButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                // Each preset's tag carries its cycle count in millions; mainWork multiplies it by
                // 1,000,000.
                binding.n.data = nButton.tag.toString().toDouble()
                selectedNButton = nButton
                changeUI(-1)
            }
        }

        // Runs after all callbacks and the preset buttons are wired, because loadData ends in
        // changeUI and mainWork, which touch all of them.
        loadData()


        // While the keyboard is shown, a press outside its visible area clears and unfocuses the
        // focused field and consumes the event. Presses on the keyboard, other actions, or a
        // hidden keyboard fall through unhandled.
        binding.scrollView.setOnTouchListener { view, event ->
            if (myKeyboardView.getVisibility() == View.VISIBLE && event.action == MotionEvent.ACTION_DOWN) {
                // 获取触摸点的坐标
                val x = event.rawX
                val y = event.rawY
                // 获取 myKeyboardView 和全部父视图的可见区域
                val hitRect = Rect()
                // Uses screen coordinates so the rectangle matches rawX and rawY from the event.
                myKeyboardView.getGlobalVisibleRect(hitRect)
                // 检查触摸点是否在 myKeyboardView 的可见区域内
                if (hitRect.contains(x.toInt(), y.toInt())) {
                    // 触摸点在 myKeyboardView 的可见区域内，不处理触摸事件
                    return@setOnTouchListener false
                } else {
                    // 触摸点在 myKeyboardView 的可见区域外，处理触摸事件
                    (activity?.window?.currentFocus as? EditText)?.apply {
                        this.setText("")
                        this.clearFocus()
                    }
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun showFindMenu() {
        @DrawableRes val image1 = R.drawable.pilao1x
        @DrawableRes val image2 = R.drawable.pilao2x
        @DrawableRes val image3 = R.drawable.pilao3x
        @DrawableRes val image4 = R.drawable.pilao4x
        @DrawableRes val image5 = R.drawable.pilao5x
        @DrawableRes val image6 = R.drawable.pilao6x
        // The labels must match the keys in showStyleImage's map exactly, because itemSelected
        // passes the chosen text there and that lookup uses a non-null assertion.
        val items = listOf(
                listOf(
                    SelectItem("非焊接的构件和连接分类", image1),
                    SelectItem("纵向传力焊缝的构件和连接分类", image2),
                    SelectItem("横向传力焊缝的构件和连接分类", image3),
                    SelectItem("非传力焊缝的构件和连接分类", image4),
                    SelectItem("钢管截面的构件和连接分类", image5)
                ),
                listOf(
                    SelectItem("剪应力作用下的构件和连接分类", image6),
                )
        )
        // A new focusable popup, 300 dp wide, is built on every tap and stored in findMenu so
        // itemSelected can dismiss it.
        findMenu = PopupWindow(
            SelectPopupView(requireContext(), items, "").apply {
                setCallback(this@PilaoFragment)
            },
            dip2px(requireContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        findMenu.elevation = 16f
        // Anchors the popup under the find button, aligned to its end edge and shifted 20 dp
        // toward the start.
        findMenu.showAsDropDown(binding.findButton, dip2px(requireContext(), -20), 0, Gravity.END)
    }

    /**
     * With reset true, every input goes back to its default. Otherwise each input is read from
     * preferences, with the same defaults when a key is missing. Radio groups are stored by button
     * text, not id.
     */
    override fun loadData(reset: Boolean) {
        isSetRadioGroup = true
        // The guard around these two checks stops the radio listeners from calling changeUI before
        // the numeric fields below are loaded.
        binding.calZJRadioGroup.check(if(reset)  binding.radioZyingli.id else binding.calZJRadioGroup.radioId(userData.getString("calZJRadioGroup", binding.radioZyingli.text.toString())) )
        binding.hanjieSitRadioGroup.check(if(reset) binding.radioHanjie.id else binding.hanjieSitRadioGroup.radioId(userData.getString("hanjieSitRadioGroup", binding.radioHanjie.text.toString())))
        isSetRadioGroup = false
        binding.maxYingli.data = if(reset) 150.0 else userData.getString("maxYingli", "150")!!.toDouble()
        binding.minYingli.data = if(reset) 0.0 else userData.getString("minYingli", "0")!!.toDouble()
        binding.n.data =  if(reset) 2.0 else userData.getString("n", "2")!!.toDouble()
        binding.t.data =  if(reset) 25.0 else userData.getString("t", "25")!!.toDouble()
        binding.d.data =  if(reset) 30.0 else userData.getString("d", "30")!!.toDouble()
        binding.tSwitch.isOn =  if(reset) false else userData.getBoolean("tSwitch", false)
        binding.dSwitch.isOn =  if(reset) false else userData.getBoolean("dSwitch", false)
        binding.diaoSwitch.isOn =  if(reset) false else userData.getBoolean("diaoSwitch", false)
        zSelected = if(reset) "Z1" else userData.getString("zSelected", "Z1")!!
        jSelected = if(reset) "J1" else userData.getString("jSelected", "J1")!!
        // Depends on the radio group checked above, so it must stay after those two lines.
        binding.style.data = if (binding.radioZyingli.isChecked)zSelected else jSelected
        binding.af.data =  if(reset) "1.0" else userData.getString("af", "1.0")!!


        // A single recompute after all fields are set; -1 matches no widget, so only the general
        // sync runs.
        changeUI(-1)
    }

    /**
     * Runs for every widget change. First it applies the source-specific fixes: trimming af, and
     * remembering the style pick for the current mode. Then it rebuilds the mode-dependent labels,
     * list and visibility, and it ends with mainWork.
     */
    override fun changeUI(widgetID:Int) {
        // Clearing focus here ends any edit in progress, so a half-typed field is not left focused
        // while values are recomputed.
        activity?.window?.currentFocus?.clearFocus()

        if (widgetID == binding.af.id) {
            val afStr = binding.af.data
            // Keeps only the trailing coefficient of the chosen option; a value already three
            // characters long stays unchanged.
            binding.af.data = afStr.substring(afStr.length - 3)
        }
        if (widgetID == binding.style.id) {
            // Stores the new pick into the variable for the active mode only, so the other mode's
            // choice is preserved.
            if (binding.radioZyingli.isChecked ) {
                zSelected = binding.style.data
            } else {
                jSelected = binding.style.data
            }
        }
        // The list is swapped on every call, and style.data is reset right after from the
        // remembered pick, so the shown item always belongs to the current mode.
        binding.style.itemArray = if (binding.radioZyingli.isChecked)  zSelectArray else jSelectArray
        if (binding.radioZyingli.isChecked) {
            binding.style.data = zSelected
            binding.maxYingli.nameTextView.text = mySetSpan(requireContext(), "最大拉应力 σmax(N/mm2):",intArrayOf(7,8,9),intArrayOf(15))
            binding.minYingli.nameTextView.text = mySetSpan(requireContext(), "最小拉应力或压应力 σmin(N/mm2):",intArrayOf(11,12,13),intArrayOf(19))
            binding.resultView.nameTextView.text = "修正后的容许正应力幅:"
        } else {
            binding.style.data = jSelected
            binding.maxYingli.nameTextView.text = mySetSpan(requireContext(), "最大剪应力 τmax(N/mm2):",intArrayOf(7,8,9),intArrayOf(15))
            binding.minYingli.nameTextView.text = mySetSpan(requireContext(), "最小剪应力 τmin(N/mm2):",intArrayOf(7,8,9),intArrayOf(15))
            binding.resultView.nameTextView.text = "容许剪应力幅:"
        }
        // Turning one factor switch on turns the other off, so at most one of the t and d factors
        // is active after a user toggle.
        if (widgetID == binding.tSwitch.id && binding.tSwitch.isOn ){
            binding.dSwitch.isOn =false
        }
        if (widgetID == binding.dSwitch.id && binding.dSwitch.isOn){
            binding.tSwitch.isOn =false
        }
        // The t and d factors exist only in the first radio mode, so their switches and fields are
        // hidden in the other.
        binding.tSwitch.visibility = if (binding.radioZyingli.isChecked) View.VISIBLE else View.GONE
        binding.dSwitch.visibility = if (binding.radioZyingli.isChecked) View.VISIBLE else View.GONE
        binding.t.visibility = if (binding.tSwitch.isOn && binding.radioZyingli.isChecked) View.VISIBLE else View.GONE
        binding.d.visibility = if (binding.dSwitch.isOn && binding.radioZyingli.isChecked) View.VISIBLE else View.GONE
        // The diaoSwitch chooses between the af coefficient and the cycle-count input; exactly one
        // of af or n (with its presets) is visible.
        binding.af.visibility = if (binding.diaoSwitch.isOn ) View.VISIBLE else View.GONE
        binding.n.visibility = if (binding.diaoSwitch.isOn ) View.GONE else View.VISIBLE
        binding.nButtons.visibility = if (binding.diaoSwitch.isOn ) View.GONE else View.VISIBLE

        mainWork()
    }


    /**
     * Maps a category label from the find menu to its full-size image and shows it in a popup that
     * fills the screen from the scroll view's top down.
     */
    private fun showStyleImage(styleName: String) {
        val imageMapping = mapOf(
            "非焊接的构件和连接分类" to R.drawable.pilao1,
            "纵向传力焊缝的构件和连接分类" to R.drawable.pilao2,
            "横向传力焊缝的构件和连接分类" to R.drawable.pilao3,
            "非传力焊缝的构件和连接分类" to R.drawable.pilao4,
            "钢管截面的构件和连接分类" to R.drawable.pilao5,
            "剪应力作用下的构件和连接分类" to R.drawable.pilao6,
        )
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_image, null)
        popupView.findViewById<ImageView>(R.id.myZoomageView).setImageResource(imageMapping[styleName]!!)
        val btn = popupView.findViewById<ImageButton>(R.id.closeButton)
        val loc = IntArray(2)
        binding.scrollView.getLocationOnScreen(loc)
        // The height is the display height minus the scroll view's top on screen, so the popup
        // covers the content area and not the bar above it.
        val popHeight = Resources.getSystem().displayMetrics.heightPixels - loc[1]
        val pw = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, popHeight, true)
        pw.setAnimationStyle(R.style.steel_select_popup_window_animation)
        pw.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(),android.R.drawable.screen_background_light))
        btn.setOnClickListener {
            pw.dismiss()
        }
        // Anchored at the bottom of the decor view with the computed height, so its top lines up
        // with the scroll view.
        pw.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Writes the same keys loadData reads; apply() saves asynchronously, and it runs after every
     * calculation.
     */
    private fun saveUserData() {
        userData.edit().apply {
            putString("calZJRadioGroup",  binding.calZJRadioGroup.checkedRadioText())
            putString("hanjieSitRadioGroup",  binding.hanjieSitRadioGroup.checkedRadioText())
            putString("maxYingli",  binding.maxYingli.data.toString())
            putString("minYingli",  binding.minYingli.data.toString())
            putString("n", binding.n.data.toString())
            putString("t",  binding.t.data.toString())
            putString("d",  binding.d.data.toString())
            putBoolean("tSwitch",  binding.tSwitch.isOn)
            putBoolean("dSwitch",  binding.dSwitch.isOn)
            putBoolean("diaoSwitch",  binding.diaoSwitch.isOn)
            putString("zSelected", zSelected)
            putString("jSelected", jSelected)
            putString("af",  binding.af.data)
        }.apply()
    }

    /**
     * Builds four formula lines (forMu, sigma, zhengbiao, jieLun) and the allowable range sigmaD,
     * then shows them. Branches: the radio mode picks the table; the cut-off check comes first;
     * then diaoSwitch picks the af check or the cycle-count formulas. The light turns red only
     * when a "不满足" line is chosen.
     */
    private fun mainWork() {

        activity?.window?.currentFocus?.clearFocus()
        var sigma = SpannableString("")
        var forMu = SpannableString("")
        var zhengbiao = SpannableString("")
        var jieLun = SpannableString("")
        var sigmaD = 0.0
        var lightColor = LightColor.GREEN

        // Drops the preset highlight once the user has typed a cycle count that differs from that
        // preset.
        selectedNButton?.let{
            if (binding.n.data != it.tag.toString().toDouble()) {
                it.background = ContextCompat.getDrawable(requireContext(), android.R.color.transparent)
                it.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
                selectedNButton = null
            }
        }

        // The field holds millions of cycles, so 2 becomes 2,000,000.
        val n = binding.n.data * 1000000
        val af = binding.af.data.toDouble()
        val maxYinli = binding.maxYingli.data
        val minYinli = binding.minYingli.data
        // With radioNohanjie checked the range is σmax − 0.7σmin, otherwise σmax − σmin. With the
        // defaults 150 and 0 both give 150.
        val siga = if (binding.radioNohanjie.isChecked) maxYinli - minYinli * 0.7 else maxYinli - minYinli

        if (binding.radioZyingli.isChecked) {
            // 各类别参数: CZ, βZ, [Δσ]2×10⁶, [Δσ]5×10⁶, [ΔσL]1×10⁸
            val styleMapping = mapOf(
                "Z1" to listOf(1.92e15, 4, 176, 140, 85),
                "Z2" to listOf(8.61e14, 4, 144, 115, 70),
                "Z3" to listOf(3.91e12, 3, 125, 92, 51),
                "Z4" to listOf(2.81e12, 3, 112, 83, 46),
                "Z5" to listOf(2e12, 3, 100, 74, 41),
                "Z6" to listOf(1.46e12, 3, 90, 66, 36),
                "Z7" to listOf(1.02e12, 3, 80, 59, 32),
                "Z8" to listOf(0.72e12, 3, 71, 52, 29),
                "Z9" to listOf(0.5e12, 3, 63, 46, 25),
                "Z10" to listOf(0.35e12, 3, 56, 41, 23),
                "Z11" to listOf(0.25e12, 3, 50, 37, 20),
                "Z12" to listOf(0.18e12, 3, 45, 33, 18),
                "Z13" to listOf(0.13e12, 3, 40, 29, 16),
                "Z14" to listOf(0.09e12, 3, 36, 26, 14),
            )
            // γt stays 1 unless a switch is on. t = 40 gives (25/40)^0.25 ≈ 0.889. If both
            // switches were on, the d factor would win, because it is assigned second.
            var yt = 1.0
            if (binding.tSwitch.isOn) {
                yt = (25.0 / binding.t.data).pow(0.25)
            }
            if (binding.dSwitch.isOn) {
                yt = (30.0 / binding.d.data).pow(0.25)
            }
            forMu = mySetSpan(requireContext(), "Δσ = σmax－σmin = ${outputSt(siga)} N/mm²", intArrayOf(6,7,8,11,12,13))
            if (binding.radioNohanjie.isChecked){
                forMu = mySetSpan(requireContext(), "Δσ = σmax－0.7σmin = ${outputSt(siga)} N/mm²", intArrayOf(6,7,8,14,15,16))
            }
            // Column 4 is the cut-off range at 1×10⁸ cycles; Z1 gives 85.
            val sigmaL = styleMapping[zSelected]!![4].toDouble()
            // Below γt times the cut-off limit the check passes without using n or af, and the
            // light stays green.
            if (siga < sigmaL * yt) {
                sigmaD = sigmaL * yt
                zhengbiao = mySetSpan(requireContext(), "Δσ < γt[ΔσL]1×10⁸", intArrayOf(6, 10, 12, 13, 14, 15, 16))
                jieLun = SpannableString("正应力幅低于疲劳截止限！")
                var sigma1 = mySetSpan(requireContext(), "γt = ${outputSt(yt)} , ", intArrayOf(1))
                var sigma2 = mySetSpan(requireContext(), "[ΔσL]1×10⁸ = ${outputSt(sigmaL)} N/mm²", intArrayOf(3, 5, 6, 7, 8, 9))
                sigma = sigma1.toSpannableStringBuilder().append(sigma2).toSpannableString()
            } else {
                // With diaoSwitch on, n is ignored and af·Δσ is compared with γt times the 2×10⁶
                // range. For Z1 with af 1.0 and Δσ 150, 150 ≤ 176, so the check passes.
                if (binding.diaoSwitch.isOn ) {
                    sigmaD = styleMapping[zSelected]!![2].toDouble() * yt
                    sigma = mySetSpan(requireContext(), "af•Δσ = ${outputSt(af * siga)} N/mm²", intArrayOf(1))
                    var sigma1 = mySetSpan(requireContext(), "γt = ${outputSt(yt)} , ", intArrayOf(1))
                    var sigma2 = mySetSpan(requireContext(), "[Δσ]2×10⁶ = ${outputSt(styleMapping[zSelected]!![2].toDouble())} N/mm²", intArrayOf(4, 5, 6, 7, 8))
                    zhengbiao = sigma1.toSpannableStringBuilder().append(sigma2).toSpannableString()
                    if (af * siga > sigmaD) {
                        jieLun = mySetSpan(requireContext(), "af•Δσ > γt[Δσ]2×10⁶ \u26a0\ufe0f  不满足!", intArrayOf(1, 9, 14, 15, 16, 17, 18))
                        lightColor = LightColor.RED
                    } else {
                        jieLun = mySetSpan(requireContext(), "af•Δσ ≤ γt[Δσ]2×10⁶  满足!", intArrayOf(1, 9, 14, 15, 16, 17, 18))
                    }
                }
                else {
                    // This is the value shown for n above 1×10⁸; the two formulas below replace it
                    // for smaller n. In every case it is scaled by γt after the branch.
                    sigmaD = styleMapping[zSelected]!![4].toDouble()
                    // Past 1×10⁸ cycles the allowable range is the cut-off value itself.
                    if (n > 1.0e8) {
                        sigma = mySetSpan(requireContext(), "γt = ${outputSt(yt)}", intArrayOf(1))
                        zhengbiao = mySetSpan(requireContext(), "[Δσ] = [ΔσL]1\u00d710\u2078 = ${outputSt(sigmaD)} N/mm²", intArrayOf(10,12,13,14,15,16))
                    } else {
                        val cz = styleMapping[zSelected]!![0].toDouble()
                        val bz = styleMapping[zSelected]!![1].toDouble()
                        var sigma1 = mySetSpan(requireContext(), "γt = ${outputSt(yt)} , ", intArrayOf(1))
                        var sigma2 = mySetSpan(requireContext(), "CZ = ${(cz/1.0e12).toStringNoZero()}" , intArrayOf(1))
                        var sigma3 = mySetSpan(requireContext(), "x1012 , " , intArrayOf(), intArrayOf(3,4))
                        var sigma4 = mySetSpan(requireContext(), "βZ = ${bz.toStringNoZero()}" ,  intArrayOf(1))
                        sigma = sigma1.toSpannableStringBuilder().append(sigma2).append(sigma3).append(sigma4).toSpannableString()
                        if (n > 5.0e6) {
                            val r = styleMapping[zSelected]!![3].toDouble()
                            // Between 5×10⁶ and 1×10⁸ cycles the exponent is βZ + 2; for Z1 at n =
                            // 1×10⁷ this is (140²·1.92e15/1e7)^(1/6) ≈ 125.
                            sigmaD = (r * r * cz / n).pow(1.0/(bz + 2))
                            zhengbiao =
                                mySetSpan(requireContext(), "[Δσ] = [([Δσ]5×10⁶)2CZ/n]1/(β\u1d22+2) = ${outputSt(sigmaD)} N/mm²", intArrayOf(13,14,15,16,17,21), intArrayOf(19,25,26,27,28,29,30,31,32))
                        } else {
                            // Up to 5×10⁶ cycles: with the defaults (Z1, n = 2e6),
                            // (1.92e15/2e6)^(1/4) = (9.6e8)^0.25 ≈ 176, which matches the table's
                            // 2×10⁶ column.
                            sigmaD = (cz / n).pow(1.0/bz )
                            zhengbiao = mySetSpan(requireContext(), "[Δσ] = (CZ/n)1/β\u1d22 = ${outputSt(sigmaD)} N/mm²", intArrayOf(9), intArrayOf(13,14,15,16))
                        }
                    }
                    // Applied after every formula branch, including the n > 1×10⁸ one.
                    sigmaD *= yt
                    // A range equal to the allowable one passes; only a strictly larger range
                    // turns the light red.
                    if (siga > sigmaD) {
                        jieLun = mySetSpan(requireContext(), "Δσ > γt[Δσ] \u26a0\ufe0f  不满足!",intArrayOf(6))
                        lightColor = LightColor.RED
                    } else {
                        jieLun = mySetSpan(requireContext(), "Δσ ≤ γt[Δσ]  满足!",intArrayOf(6))
                    }
                }
            }
        }
        else {
            // 各类别参数: CJ, βJ, [Δτ]2×10⁶, [ΔτL]1×10⁸
            var styleMapping = mapOf(
                "J1" to listOf(0.41e12, 3, 59, 16),
                "J2" to listOf(20e15, 5, 100, 46),
                "J3" to listOf(8.61e21, 8, 90, 55),
            )
            forMu = mySetSpan(requireContext(), "Δτ = τmax－τmin = ${outputSt(siga)} N/mm²", intArrayOf(6,7,8,11,12,13))
            if (binding.radioNohanjie.isChecked){
                forMu = mySetSpan(requireContext(), "Δτ = τmax－0.7τmin = ${outputSt(siga)} N/mm²", intArrayOf(6,7,8,14,15,16))
            }
            // Column 3 is the cut-off range; J1 gives 16.
            val sigmaL = styleMapping[jSelected]!![3].toDouble()
            if (siga < sigmaL) {
                sigmaD = sigmaL
                sigma = mySetSpan(requireContext(), "[ΔτL]1×10⁸ = ${outputSt(sigmaD)} N/mm²",intArrayOf(3,5,6,7,8,9))
                zhengbiao = mySetSpan(requireContext(), "Δτ < [ΔτL]1×10⁸",intArrayOf(8,10,11,12,13,14))
                jieLun = SpannableString("剪应力幅低于疲劳截止限！")
            } else {
                // With diaoSwitch on, af·Δτ is compared with the table's 2×10⁶ range, without a
                // thickness factor.
                if (binding.diaoSwitch.isOn) {
                    sigmaD = styleMapping[jSelected]!![2].toDouble()
                    sigma = mySetSpan(requireContext(), "af•Δτ = ${outputSt(af * siga)} N/mm²",intArrayOf(1))
                    zhengbiao = mySetSpan(requireContext(), "[Δτ]2×10⁶ = ${outputSt(styleMapping[jSelected]!![2].toDouble())} N/mm²",intArrayOf(4,5,6,7,8))
                    if (af * siga > sigmaD) {
                        jieLun = mySetSpan(requireContext(), "af•Δτ > [Δτ]2×10⁶ \u26a0\ufe0f  不满足!",intArrayOf(1, 12, 13, 14, 15, 16))
                        lightColor = LightColor.RED
                    } else {
                        jieLun = mySetSpan(requireContext(), "af•Δτ ≤ [Δτ]2×10⁶  满足!",intArrayOf(1, 12, 13, 14, 15, 16))
                    }
                } else {
                    sigmaD = styleMapping[jSelected]!![3].toDouble()
                    if (n > 1.0e8) {
                        zhengbiao = mySetSpan(requireContext(), "[Δτ] = [ΔτL]1\u00d710\u2078 = ${outputSt(sigmaD)} N/mm²",intArrayOf(10,12,13,14,15,16))
                    } else {
                        val cj = styleMapping[jSelected]!![0].toDouble()
                        val bj = styleMapping[jSelected]!![1].toDouble()
                        // The CJ text lines are fixed strings per category, not built from the
                        // table, so editing a CJ value means editing both places.
                        var sigma1 = mySetSpan(requireContext(), "CJ = 4.10x1011",intArrayOf(1),intArrayOf(12,13))
                        var sigma2 = mySetSpan(requireContext(), "CJ = 2.00x1016",intArrayOf(1),intArrayOf(12,13))
                        var sigma3 = mySetSpan(requireContext(), "CJ = 8.61x1021",intArrayOf(1),intArrayOf(12,13))
                        var sigma4map = mapOf("J1" to sigma1, "J2" to sigma2, "J3" to sigma3)
                        var sigma2SpannableStringBuilder = bj.toStringNoZero().let{mySetSpan(requireContext(), " , βJ = ${it}", intArrayOf(4))}
                        sigma = sigma4map[jSelected]!!.toSpannableStringBuilder().append(sigma2SpannableStringBuilder).toSpannableString()
                        // For J1 at n = 2e6: (0.41e12/2e6)^(1/3) = (2.05e5)^(1/3) ≈ 59, which
                        // matches its 2×10⁶ column.
                        sigmaD = (cj / n).pow(1.0/bj)
                        zhengbiao = mySetSpan(requireContext(), "[Δτ] = (CJ/n)1/β\u1d0a = ${outputSt(sigmaD)} N/mm²",intArrayOf(9),intArrayOf(13,14,15,16))
                    }
                    if (siga > sigmaD) {
                        jieLun = SpannableString("Δτ > [Δτ] \u26a0\ufe0f  不满足!")
                        lightColor = LightColor.RED
                    } else {
                        jieLun = SpannableString("Δτ ≤ [Δτ]  满足!")
                    }
                }
            }
        }

        val newLine = SpannableString("\n")
        // Shows the value left in sigmaD by the chosen branch: the cut-off, the 2×10⁶ range, or
        // the computed γt-scaled allowable range.
        binding.resultView.answer = outputSt(sigmaD)
        // Joins the four lines in fixed order with newlines; any still empty shows as a blank
        // line.
        binding.resultView.formula = forMu.toSpannableStringBuilder().append(newLine).append(sigma).append(newLine).append(zhengbiao).append(newLine).append(jieLun)
        binding.resultView.light = lightColor

        // Saving here means every recompute, including the one from loadData, writes all inputs
        // back.
        saveUserData()
    }

    /**
     * Shows or hides the custom keyboard for the focused field. owner becomes the keyboard's
     * callback, so typed keys go to the widget that asked.
     */
    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) {

        if (show) {
            // The cast assumes the focused view is an EditText whenever the keyboard is asked to
            // show.
            val view = activity?.window?.currentFocus as EditText
            // Only the minimum-stress field gets a sign key; other fields get "00" in that spot.
            if (view == binding.minYingli.editText) {
                myKeyboardView.key00Sign.text = "-/+"
            }
            else {
                myKeyboardView.key00Sign.text = "00"
            }
            // Clears the typed buffer so input from a previous field does not carry over.
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(owner)
            myKeyboardView.visibility = View.VISIBLE
        } else {
            myKeyboardView.visibility = View.GONE
            // Records the hide time so an immediate show for the next field can skip the slide.
            keyboardDownTime =  System.currentTimeMillis()
        }

        keyboardAnim(show)
    }

    /**
     * Slides the keyboard with a TranslateAnimation and moves the scroll view's bottom margin
     * between 0 and keyboardHeight over 300 ms. A show within 50 ms of a hide cancels both
     * animations and sets the full margin at once, so moving between fields does not bounce.
     */
    fun keyboardAnim(show: Boolean) {
        if (show && (System.currentTimeMillis() - keyboardDownTime) < 50) {
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            binding.scrollView.requestLayout()
            return
        }

        // Offsets are fractions of the keyboard's own height: showing moves it from 1 (fully
        // below) to 0, and hiding does the reverse.
        val startY = if (show) 1f else 0f
        val endY = if (show) 0f else 1f
        showAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, startY,
            Animation.RELATIVE_TO_SELF, endY
        )
        showAnim.duration = 300

        myKeyboardView.startAnimation(showAnim)

        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        // The value runs from keyboardHeight down to 0. Showing uses keyboardHeight − value, so
        // the margin grows from 0; hiding uses the value directly, so it shrinks to 0.
        animator = ValueAnimator.ofInt(keyboardHeight, 0).apply {
            duration = 300
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                params.bottomMargin = if (show) keyboardHeight - value else value
                binding.scrollView.requestLayout()
            }
        }
        animator.start()
    }

    override fun toCalculation() {
        // Recomputes from the current widget values without changeUI's label and visibility sync.
        mainWork()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::animator.isInitialized) animator.cancel() // its updates read the binding
        _binding = null
    }

    /**
     * Closes the find menu before opening the image popup, so only one popup is shown; the item
     * text must be a key in showStyleImage's map.
     */
    override fun itemSelected(selectItem: SelectItem) {
        findMenu.dismiss()
        showStyleImage(selectItem.text)
    }
}
