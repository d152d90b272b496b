/*
 * Computes the effective length factor μ of a frame column from the column's section and height
 * and from up to four connecting beams: their sections, lengths, far-end options and optional
 * axial forces. Input widgets report through the callback overrides below into changeUI. changeUI
 * shows or hides input sections, then mainWork computes K1, K2 and μ, renders the formula text and
 * saves every input to SharedPreferences. loadData restores those inputs, or defaults, in
 * onViewCreated and ends on the same changeUI path. A custom numeric keyboard slides in and out
 * while the scroll view's bottom margin is animated to match it.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentZhuxishuBinding
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Receives value changes, keyboard requests, reload requests and recalculation requests through
 * the callback overrides below. All of them end in changeUI or mainWork.
 */
class ZhuxishuFragment : Fragment(), StepperView.Callback, SteelSelectView.Callback,
    ModuActivity.Callback, SwitchView.Callback {
    private var _binding: FragmentZhuxishuBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; once _binding
     * is nulled, the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Its name is the SharedPreferences file name opened in onViewCreated, so this calculator
     * keeps its own saved inputs.
     */
    val me = MODU.Zhuxishu

    lateinit var userData: SharedPreferences
    /**
     * The scroll view's layout params, captured once; keyboardAnim changes their bottomMargin so
     * the scroll area ends above the keyboard.
     */
    lateinit var params: ConstraintLayout.LayoutParams
    private lateinit var myKeyboardView: MyKeyboardView
    /**
     * Read from the keyboard's layout params at startup; it is the full bottom margin while the
     * keyboard is open and the start value of every slide.
     */
    var keyboardHeight = 0
    lateinit var showAnim: TranslateAnimation
    lateinit var animator: ValueAnimator
    /**
     * Time of the last hide in ms; keyboardAnim compares against it to detect a show arriving
     * within 50 ms.
     */
    private var keyboardDownTime = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZhuxishuBinding.inflate(inflater, container, false)
        // The result label is built once: "μ =" is enlarged 1.2 times and set in italics over its
        // whole length.
        val resultText = SpannableString("μ =")
        resultText.setSpan(RelativeSizeSpan(1.2f), 0, resultText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        resultText.setSpan(StyleSpan(Typeface.ITALIC), 0, resultText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.resultView.nameTextView.text = resultText
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)

        //键盘和动画
        myKeyboardView = binding.mkeyboard
        keyboardHeight = myKeyboardView.layoutParams.height

        binding.zuSelectView.setCallback(this)


        binding.H.setCallback(this)

        binding.sl1SelectView.setCallback(this)
        binding.sl1.setCallback(this)
        binding.sl1NbSwitch.setCallback(this)
        binding.sl1Nb.setCallback(this)

        binding.sl2Switch.setCallback(this)
        binding.sl2SelectView.setCallback(this)
        binding.sl2.setCallback(this)
        binding.sl2NbSwitch.setCallback(this)
        binding.sl2Nb.setCallback(this)

        binding.xl1SelectView.setCallback(this)
        binding.xl1.setCallback(this)
        binding.xl1NbSwitch.setCallback(this)
        binding.xl1Nb.setCallback(this)

        binding.xl2Switch.setCallback(this)
        binding.xl2SelectView.setCallback(this)
        binding.xl2.setCallback(this)
        binding.xl2NbSwitch.setCallback(this)
        binding.xl2Nb.setCallback(this)


        // One styled label is shared by all four beam axial-force inputs.
        val nbstr = mySetSpan(
            requireContext(),
            "轴心压力 Nb(kN):",
            intArrayOf(6))
        binding.sl1Nb.nameTextView.text = nbstr
        binding.sl2Nb.nameTextView.text = nbstr
        binding.xl1Nb.nameTextView.text = nbstr
        binding.xl2Nb.nameTextView.text = nbstr

        // The cast requires the scroll view to sit directly in a ConstraintLayout.
        params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams

        val chGroups = listOf(
            binding.ceyiRadioGroup,
            binding.zdingRadioGroup,
            binding.zdiRadioGroup,
            binding.dczRadioGroup,
            binding.sl1RadioGroup,
            binding.sl2RadioGroup,
            binding.xl1RadioGroup,
            binding.xl2RadioGroup
        )
        // Every radio group recomputes on change and gives haptic feedback first; checks made by
        // loadData are skipped through isSetRadioGroup.
        chGroups.forEach { group ->
            group.setOnCheckedChangeListener { radioGroup, checkedId ->
                if (isSetRadioGroup) return@setOnCheckedChangeListener
                radioGroup.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                changeUI(-1)
            }
        }
        // Reacts only to a user press, so assigning isChecked in loadData does not start a
        // recompute before the other fields are restored.
        binding.dzSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            changeUI(-1)
        }
        /**
         * 加载参数
         */
        loadData()
        //设置触摸监听事件，触摸到键盘外时清空并清除EditText的焦点
        binding.scrollView.setOnTouchListener { _, event ->
            if (myKeyboardView.visibility == View.VISIBLE && event.action == MotionEvent.ACTION_DOWN) {
                // On a finger-down while the keyboard is visible, a touch outside the keyboard's
                // on-screen rect empties the focused EditText, drops its focus and consumes the
                // event. Touches inside the rect, and all other events, return false and pass on.
                val x = event.rawX
                val y = event.rawY
                val r = Rect()
                myKeyboardView.getGlobalVisibleRect(r) //第一步获取键盘的窗口坐标
                if (r.contains(x.toInt(), y.toInt())) {//在键盘内触摸
                    return@setOnTouchListener false
                } else {//键盘外触摸
                    //清空editview并清除聚焦状态
                    val edit = activity?.window?.currentFocus as? EditText
                    edit?.setText("")
                    edit?.clearFocus()
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }

    }

    /**
     * Showing resets the keyboard's numberString and routes its keys to the requesting owner
     * before the keyboard becomes visible. Hiding stamps keyboardDownTime for keyboardAnim's 50 ms
     * check.
     */
    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) {
        if (show) {
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(owner)
            myKeyboardView.visibility = View.VISIBLE
        } else {
            myKeyboardView.visibility = View.GONE
            keyboardDownTime = System.currentTimeMillis()
        }
        keyboardAnim(show)
    }

    fun keyboardAnim(show: Boolean) {
        //此时键盘在播放关闭动画
        if (show && System.currentTimeMillis() - keyboardDownTime < 50) {
            // A show within 50 ms of a hide means the hide slide is still running. Both animations
            // are stopped and the margin jumps straight to keyboardHeight instead of starting a
            // new slide. Both are already initialized here, because the hide went through
            // keyboardAnim.
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            binding.scrollView.requestLayout()
            return
        }
        // The Y values are fractions of the keyboard's own height: showing moves it from 1, fully
        // below its place, to 0; hiding does the reverse.
        val (fromY, toY) = if (show) { 1f to 0f } else { 0f to 1f }
        showAnim =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                fromY,
                Animation.RELATIVE_TO_SELF,
                toY
            )
        showAnim.duration = 300
        myKeyboardView.startAnimation(showAnim)
        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        // The animator always counts keyboardHeight down to 0. When showing, the margin is
        // keyboardHeight − value and rises to the full height; when hiding, the margin is the
        // value itself and falls to 0. For example, with a height of 600, a value of 200 gives a
        // margin of 400 when showing and 200 when hiding.
        animator = ValueAnimator.ofInt(
            keyboardHeight, 0
        )
        animator.duration = 300
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            params.bottomMargin = if (show) keyboardHeight - value else value
            binding.scrollView.requestLayout()
        }
        animator.start()
    }

    /**
     * True only while loadData checks the radio groups. changeUI ends by saving every input, so
     * letting the listeners run here would save a half-loaded state over the stored values before
     * the later fields are read.
     */
    var isSetRadioGroup = false
    /**
     * With reset true, every field resets to its hard-coded default instead of the saved
     * preferences; changeUI at the end then recomputes and saves.
     */
    override fun loadData(reset: Boolean) {
        // Each group looks up its saved option text, defaulting to one button's text, and radioId
        // maps that text back to a button id.
        isSetRadioGroup = true
        //结构特征
        binding.ceyiRadioGroup.check(if (reset) binding.radioy.id else binding.ceyiRadioGroup.radioId(userData.getString("ceyi", binding.radioy.text.toString())))
        binding.zdingRadioGroup.check(if (reset) binding.radiozdingJ.id else binding.zdingRadioGroup.radioId(userData.getString("zding", binding.radiozdingJ.text.toString())))
        binding.zdiRadioGroup.check(if (reset) binding.radiozdiJ.id else binding.zdiRadioGroup.radioId(userData.getString("zdi", binding.radiozdiJ.text.toString())))
        binding.dczRadioGroup.check(if (reset) binding.radiodczJ.id else binding.dczRadioGroup.radioId(userData.getString("dcz", binding.radiodczJ.text.toString())))
        binding.sl1RadioGroup.check(if (reset) binding.radiosl1J.id else binding.sl1RadioGroup.radioId(userData.getString("sl1radio", binding.radiosl1J.text.toString())))
        binding.sl2RadioGroup.check(if (reset) binding.radiosl2J.id else binding.sl2RadioGroup.radioId(userData.getString("sl2radio", binding.radiosl2J.text.toString())))
        binding.xl1RadioGroup.check(if (reset) binding.radioxl1J.id else binding.xl1RadioGroup.radioId(userData.getString("xl1radio", binding.radioxl1J.text.toString())))
        binding.xl2RadioGroup.check(if (reset) binding.radioxl2J.id else binding.xl2RadioGroup.radioId(userData.getString("xl2radio", binding.radioxl2J.text.toString())))
        isSetRadioGroup = false

        // The switch defaults to off.
        binding.dzSwitch.isChecked = if (reset) false else userData.getBoolean("dz", false)

        //载面选择
        XingGang.rezhaHW.lastSteelId = intArrayOf(15)
        val stt = userData.getString("zuSelectView", XingGang.rezhaHW.name)!!
        if (!reset) XingGang.valueOf(stt).lastSteelId =
            userData.getString("zuSelectViewid", "15")!!.split(",").map { it.toInt() }.toIntArray()

        binding.zuSelectView.style = if (reset) XingGang.rezhaHW else XingGang.valueOf(stt)

        // rezhaHN is the default for all four beams, so it is set back to 12 before each beam
        // block. Saved rezhaHN ids for a later beam replace what an earlier block wrote onto the
        // same entry.
        XingGang.rezhaHN.lastSteelId = intArrayOf(12)
        //上端横梁1
        val st1 = userData.getString("sl1SelectView", XingGang.rezhaHN.name)!!
        if (!reset) XingGang.valueOf(st1).lastSteelId =
            userData.getString("sl1SelectViewid", "12")!!.split(",").map { it.toInt() }.toIntArray()
        binding.sl1SelectView.style = if (reset)XingGang.rezhaHN
        else XingGang.valueOf(st1)

        //上端横梁2
        XingGang.rezhaHN.lastSteelId = intArrayOf(12)
        val st2 = userData.getString("sl2SelectView", XingGang.rezhaHN.name)!!
        if (!reset) XingGang.valueOf(st2).lastSteelId =
            userData.getString("sl2SelectViewid", "12")!!.split(",").map { it.toInt() }.toIntArray()
        binding.sl2SelectView.style = if (reset)XingGang.rezhaHN
        else XingGang.valueOf(st2)

        //下端横梁1
        XingGang.rezhaHN.lastSteelId = intArrayOf(12)
        val st3 = userData.getString("xl1SelectView", XingGang.rezhaHN.name)!!
        if (!reset) XingGang.valueOf(st3).lastSteelId =
            userData.getString("xl1SelectViewid", "12")!!.split(",").map { it.toInt() }.toIntArray()
        binding.xl1SelectView.style = if (reset)XingGang.rezhaHN
        else XingGang.valueOf(st3)

        //下端横梁2
        XingGang.rezhaHN.lastSteelId = intArrayOf(12)
        val st4 = userData.getString("xl2SelectView", XingGang.rezhaHN.name)!!
        if (!reset) XingGang.valueOf(st4).lastSteelId =
            userData.getString("xl2SelectViewid", "12")!!.split(",").map { it.toInt() }.toIntArray()
        binding.xl2SelectView.style = if (reset)XingGang.rezhaHN
        else XingGang.valueOf(st4)

        binding.H.data =
            if (reset) 3600.0 else userData.getString("H", "3600")!!.toDouble()

        binding.sl1.data =
            if (reset) 3000.0 else userData.getString("sl1", "3000")!!.toDouble()
        binding.sl1Nb.data =
            if (reset) 20.0 else userData.getString("sl1Nb", "20")!!.toDouble()

        binding.sl2.data =
            if (reset) 3000.0 else userData.getString("sl2", "3000")!!.toDouble()
        binding.sl2Nb.data =
            if (reset) 20.0 else userData.getString("sl2Nb", "20")!!.toDouble()

        binding.xl1.data =
            if (reset) 3000.0 else userData.getString("xl1", "3000")!!.toDouble()
        binding.xl1Nb.data =
            if (reset) 20.0 else userData.getString("xl1Nb", "20")!!.toDouble()

        binding.xl2.data =
            if (reset) 3000.0 else userData.getString("xl2", "3000")!!.toDouble()
        binding.xl2Nb.data =
            if (reset) 20.0 else userData.getString("xl2Nb", "20")!!.toDouble()

        // The axial-force inputs and the second beams start off unless they were saved on.
        binding.sl1NbSwitch.isOn = if (reset) false else userData.getBoolean("sl1NbSwitch", false)
        binding.sl2NbSwitch.isOn = if (reset) false else userData.getBoolean("sl2NbSwitch", false)
        binding.xl1NbSwitch.isOn = if (reset) false else userData.getBoolean("xl1NbSwitch", false)
        binding.xl2NbSwitch.isOn = if (reset) false else userData.getBoolean("xl2NbSwitch", false)

        binding.sl2Switch.isOn = if (reset) false else userData.getBoolean("sl2Switch", false)
        binding.xl2Switch.isOn = if (reset) false else userData.getBoolean("xl2Switch", false)
        // A single recompute runs after every field is set. Because it also saves, a reset at once
        // overwrites the stored values with the defaults.
        changeUI(-1)
    }

    /**
     * Visibility follows the same conditions mainWork uses for its branches, so only inputs that
     * affect the result are shown. mainWork then runs on the new state.
     */
    override fun changeUI(widgetID: Int) {
        activity?.window?.currentFocus?.clearFocus()
        // The zdi and dcz groups are mutually exclusive and are chosen by dzSwitch.
        binding.zdiRadioGroup.visibility = if (binding.dzSwitch.isChecked)
            View.GONE else View.VISIBLE
        binding.dczRadioGroup.visibility = if (!binding.dzSwitch.isChecked)
            View.GONE else View.VISIBLE

        binding.dzTextView.text = if (!binding.dzSwitch.isChecked) "底层柱:" else "底层柱与基础:"

        // The top beams show only when radiozdingG is checked. The bottom beams show only when
        // dzSwitch is off and radiozdiG is checked. These are exactly the cases in which mainWork
        // derives K1 and K2 from beam stiffness.
        binding.slLinearLayout.visibility = if (!binding.radiozdingG.isChecked)
            View.GONE else View.VISIBLE
        binding.sl2LinearLayout.visibility = if (!binding.sl2Switch.isOn)
            View.GONE else View.VISIBLE
        binding.xlLinearLayout.visibility = if (binding.dzSwitch.isChecked ||
            !binding.radiozdiG.isChecked)
            View.GONE else View.VISIBLE
        binding.xl2LinearLayout.visibility = if (!binding.xl2Switch.isOn)
            View.GONE else View.VISIBLE

        binding.sl1Nb.visibility = if (binding.sl1NbSwitch.isOn)
            View.VISIBLE else View.GONE
        binding.sl2Nb.visibility = if (binding.sl2NbSwitch.isOn)
            View.VISIBLE else View.GONE
        binding.xl1Nb.visibility = if (binding.xl1NbSwitch.isOn)
            View.VISIBLE else View.GONE
        binding.xl2Nb.visibility = if (binding.xl2NbSwitch.isOn)
            View.VISIBLE else View.GONE

        mainWork()

    }

    /**
     * Writes every input under the keys loadData reads: option texts, type names via style.name,
     * selected ids as comma-joined text, and numbers via toString. apply() writes asynchronously.
     */
    private fun saveUserData() {
        val editor: SharedPreferences.Editor = userData.edit() //通过edit()将编辑内容返回给editor对象,也就是让它可以储存东西
        editor.putString("ceyi", binding.ceyiRadioGroup.checkedRadioText())
        editor.putString("zding", binding.zdingRadioGroup.checkedRadioText())
        editor.putString("zdi", binding.zdiRadioGroup.checkedRadioText())
        editor.putString("dcz", binding.dczRadioGroup.checkedRadioText())
        editor.putString("sl1radio", binding.sl1RadioGroup.checkedRadioText())
        editor.putString("sl2radio", binding.sl2RadioGroup.checkedRadioText())
        editor.putString("xl1radio", binding.xl1RadioGroup.checkedRadioText())
        editor.putString("xl2radio", binding.xl2RadioGroup.checkedRadioText())
        editor.putBoolean("dz", binding.dzSwitch.isChecked)

        editor.putString("zuSelectView", binding.zuSelectView.style.name)
        editor.putString("zuSelectViewid", binding.zuSelectView.steelId.joinToString(","))
        editor.putString("sl1SelectView", binding.sl1SelectView.style.name)
        editor.putString("sl1SelectViewid", binding.sl1SelectView.steelId.joinToString(","))
        editor.putString("sl2SelectView", binding.sl2SelectView.style.name)
        editor.putString("sl2SelectViewid", binding.sl2SelectView.steelId.joinToString(","))
        editor.putString("xl1SelectView", binding.xl1SelectView.style.name)
        editor.putString("xl1SelectViewid", binding.xl1SelectView.steelId.joinToString(","))
        editor.putString("xl2SelectView", binding.xl2SelectView.style.name)
        editor.putString("xl2SelectViewid", binding.xl2SelectView.steelId.joinToString(","))

        editor.putString("H", binding.H.data.toString())

        editor.putString("sl1", binding.sl1.data.toString())
        editor.putString("sl1Nb", binding.sl1Nb.data.toString())
        editor.putString("sl2", binding.sl2.data.toString())
        editor.putString("sl2Nb", binding.sl2Nb.data.toString())
        editor.putString("xl1", binding.xl1.data.toString())
        editor.putString("xl1Nb", binding.xl1Nb.data.toString())
        editor.putString("xl2", binding.xl2.data.toString())
        editor.putString("xl2Nb", binding.xl2Nb.data.toString())
        editor.putBoolean("sl1NbSwitch", binding.sl1NbSwitch.isOn)
        editor.putBoolean("sl2NbSwitch", binding.sl2NbSwitch.isOn)
        editor.putBoolean("xl1NbSwitch", binding.xl1NbSwitch.isOn)
        editor.putBoolean("xl2NbSwitch", binding.xl2NbSwitch.isOn)
        editor.putBoolean("sl2Switch", binding.sl2Switch.isOn)
        editor.putBoolean("xl2Switch", binding.xl2Switch.isOn)

        editor.apply() //最后用 apply() 提交编辑
    }

    /**
     * 计算框架柱的计算长度系数 μ
     */
    private fun mainWork() {//核心逻辑
        activity?.window?.currentFocus?.clearFocus()

        val ix = mutableListOf<Double>() //列顺序： 柱→sl1→sl2→xl1→xl2
        ix.add((binding.zuSelectView.steel as SteelInfo).ix)
        ix.add((binding.sl1SelectView.steel as SteelInfo).ix)
        ix.add((binding.sl2SelectView.steel as SteelInfo).ix)
        ix.add((binding.xl1SelectView.steel as SteelInfo).ix)
        ix.add((binding.xl2SelectView.steel as SteelInfo).ix)

        val hhh = mutableListOf<Double>() //单位cm
        hhh.add(binding.H.data / 10)
        hhh.add(binding.sl1.data / 10)
        hhh.add(binding.sl2.data / 10)
        hhh.add(binding.xl1.data / 10)
        hhh.add(binding.xl2.data / 10)

        val rrr = mutableListOf<Double>() //线刚度
        // rrr[i] = I/l; for example, I = 10000 with l = 300 gives 33.33. The column's rrr[0] is
        // the denominator of both K1 and K2.
        for (i in ix.indices) {
            rrr.add(ix[i] / hhh[i])
        }

        // steelE/10 (kN/cm²) times I/l (cm³) gives E·I/l in kN·cm; /100 shows it in kN·m. Only the
        // ratios feed the μ search.
        val eIc = steelE / 10 * rrr[0]
        var str = "EIc/lc = ${outputSt(eIc / 100.0)} kN·m ";
        var ng0 = mySetSpan(requireContext(), str, intArrayOf(2, 5))

        //先算各横梁的轴力折减系数
        val nn = mutableListOf(0.0, 0.0, 0.0, 0.0)//四根横梁的轴力折减系数
        val nb = listOf(binding.sl1Nb.data, binding.sl2Nb.data, binding.xl1Nb.data, binding.xl2Nb.data)
        val steelStyle = listOf(
            binding.sl1RadioGroup.checkedRadioText(),
            binding.sl2RadioGroup.checkedRadioText(),
            binding.xl1RadioGroup.checkedRadioText(),
            binding.xl2RadioGroup.checkedRadioText())
        // For each beam, ppp = E·π²·I/l² (9.8696… is π²), which is kN in the units noted above.
        // The reduction factor depends on the beam's option text. "铰接" gives 1 − N/P. "刚接" gives 1
        // − N/(4P) when radioy is checked and 1 − N/P otherwise. Any other option gives 1 −
        // N/(2P). With N = 20 and P = 40, these give 0.5, 0.875 or 0.5, and 0.75.
        for (i in 0..3) {
            val ppp: Double = steelE / 10 * 9.869604401089358 * ix[i + 1] / (hhh[i + 1] * hhh[i + 1])
            var a =
                if (steelStyle[i] == "铰接") 1 - nb[i] / ppp
                else if (steelStyle[i] == "刚接") {
                    if (binding.radioy.isChecked) 1 - nb[i] / ppp / 4
                    else 1 - nb[i] / ppp
                }
                else   1 - nb[i] / ppp / 2
            nn[i] = a
        }

        //开始计算刚度折减系数
        val divd = if (binding.radioy.isChecked) 0.5 else 1.5
        val divd2 = if (binding.radioy.isChecked) 1.0 / 1.5 else 2.0
        val letter = "\n"

        var shouliao = 0.0
        //柱顶横梁
        var st2 = SpannableString("")
        var st3 = SpannableString("")
        var st4 = SpannableString("")
        var st5 = SpannableString("")
        var haveWarning = false
        // K1 is computed only when radiozdingG is checked; otherwise it stays 0. A reduction
        // factor ≤ 0 is clamped to 0 and flagged, so that beam then adds nothing. K1 = (rrr[1] +
        // rrr[2]) / rrr[0], with rrr[2] zeroed when the second beam is off. For example, (20 + 20)
        // / 10 gives K1 = 4.
        if(binding.radiozdingG.isChecked){
            if (binding.radiosl1J.isChecked) rrr[1] = rrr[1] * divd
            else if (binding.radiosl1q.isChecked) rrr[1] = rrr[1] * divd2
            if (binding.sl1NbSwitch.isOn) {
                if (nn[0] <= 0) {
                    nn[0] = 0.0
                    haveWarning = true
                }
                st3 = SpannableString(" αN = ${outputSt(nn[0])}")
                rrr[1] = rrr[1] * nn[0]
            }
            // The displayed beam stiffness uses rrr[1] after the end and axial-force scaling.
            val li1 = "EIb1/l1 = ${outputSt(steelE / 10 * rrr[1] / 100.0)} kN·m "
            st2 = mySetSpan(requireContext(), li1, intArrayOf(2, 3, 6))

            if (binding.sl2Switch.isOn) {

                if (binding.radiosl2J.isChecked) rrr[2] = rrr[2] * divd
                else if (binding.radiosl2q.isChecked) rrr[2] = rrr[2] * divd2
                if (binding.sl2NbSwitch.isOn) {
                    if (nn[1] <= 0) {
                        nn[1] = 0.0
                        haveWarning = true
                    }
                    st5 = SpannableString(" αN = ${outputSt(nn[1])}")
                    rrr[2] = rrr[2] * nn[1]
                }
                val li2 =
                    "${letter}EIb2/l2 = ${outputSt(steelE / 10 * rrr[2] / 100.0)} kN·m "
                st4 = mySetSpan(requireContext(), li2, intArrayOf(4, 5, 8))
            } else rrr[2] = 0.0


            shouliao = (rrr[1] + rrr[2]) / rrr[0]
        }

        // Top-beam text: beam 1's stiffness and αN, then beam 2 on a new line. Parts that were not
        // computed stay empty.
        var result: SpannableStringBuilder;
        result =
            st2.toSpannableStringBuilder().append(st3).append(st4).append(st5)


        //开始计算柱底横梁刚度比
        var ysl = 0.0
        var st22 = SpannableString("")
        var st33 = SpannableString("")
        var st44 = SpannableString("")
        var st55 = SpannableString("")
        // With dzSwitch on, the dcz option sets K2 directly: radiodczG gives 10, radiodczP gives
        // 0.1, and anything else gives 0. With dzSwitch off and radiozdiG checked, K2 comes from
        // beams 3 and 4 exactly as K1 does; otherwise it is 0.
        if (binding.dzSwitch.isChecked) {
            if (binding.radiodczG.isChecked) {
                ysl = 10.0
            } else if (binding.radiodczP.isChecked) {
                ysl = 0.1
            }
        } else if (binding.radiozdiG.isChecked) {
            if (binding.radioxl1J.isChecked) rrr[3] = rrr[3] * divd
            else if (binding.radioxl1q.isChecked) rrr[3] = rrr[3] * divd2

            if (binding.xl1NbSwitch.isOn) {
                if (nn[2] <= 0) {
                    nn[2] = 0.0
                    haveWarning = true
                }
                st33 = SpannableString(" αN = ${outputSt(nn[2])}")
                rrr[3] = rrr[3] * nn[2]
            }
            val li3 = "EIb3/l3 = ${outputSt(steelE / 10 * rrr[3] / 100.0)} kN·m "

            st22 = mySetSpan(requireContext(), li3, intArrayOf(2, 3, 6))

            if (binding.xl2Switch.isOn) {

                if (binding.radioxl2J.isChecked) rrr[4] = rrr[4] * divd
                else if (binding.radioxl2q.isChecked) rrr[4] = rrr[4] * divd2
                if (binding.xl2NbSwitch.isOn) {
                    if (nn[3] <= 0) {
                        nn[3] = 0.0
                        haveWarning = true
                    }
                    st55 = SpannableString(" αN = ${outputSt(nn[3])}")
                    rrr[4] = rrr[4] * nn[3]
                }
                val li4 =
                    "${letter}EIb4/l4 = ${outputSt(steelE / 10 * rrr[4] / 100.0)} kN·m "
                st44 = mySetSpan(requireContext(), li4, intArrayOf(4, 5, 8))
            } else rrr[4] = 0.0

            ysl = (rrr[3] + rrr[4]) / rrr[0]
        }

        var result2: SpannableStringBuilder = st22.toSpannableStringBuilder().append(st33).append(st44)
            .append(st55)

        // The texts are formatted before clamping, so K = 12.345 shows "12.35" followed by ">10 取
        // 10". An exact 0 shows "0" rather than "0.00".
        val sl1Kn = String.format("%1.2f", shouliao)
        val sl1Kn2 = if (shouliao == 0.0) "0" else sl1Kn
        val sl1Ks = mySetSpan(requireContext(), "K1 = $sl1Kn2", intArrayOf(1))
        var sl1Ks2 = SpannableString("") //空占位

        val sl2Kn = String.format("%1.2f", ysl)
        val sl2Kn2 = if (ysl == 0.0) "0" else sl2Kn
        val sl2Ks = mySetSpan(requireContext(), " ; K2 = $sl2Kn2", intArrayOf(1))
        var sl2Ks2 = SpannableString("") //空占位
        // A single dialog covers every beam whose factor was clamped.
        if(haveWarning) showDialog(requireContext(), "⚠️ 注意！", "有横梁线刚度折减系数≤0，可能轴心力过大，请输入合理数值。")
        //限制K1、K2的取值范围
        if (shouliao > 10) {
            sl1Ks2 = SpannableString(">10 取 10")
            shouliao = 10.0
        }
        if (ysl > 10) {
            sl2Ks2 = SpannableString(">10 取 10")
            ysl = 10.0
        }
        if (shouliao < 0.01&&shouliao!=0.0) {
            sl1Ks2 = SpannableString("<0.01 取 0.01")
            shouliao = 0.01
        }
        if (ysl < 0.01&&ysl!=0.0) {
            sl2Ks2 = SpannableString("<0.01 取 0.01")
            ysl = 0.01
        }

        //开始核心计算，因为是比较难解的超越方程，枚举取残差最小的解。
        var mmmax = 0.0
        if (binding.radioy.isChecked) {
            var ysl2 = 0.0
            // radioy branch: the residual is |(36K1K2 − π²/μ²)·sin(π/μ) + 6(K1+K2)(π/μ)·cos(π/μ)|
            // over μ = 1.000 to 9.999. At μ = 1, sin π ≈ 0 and cos π = −1, so K1 = K2 = 1 gives
            // about 6·2·π ≈ 37.7. When both K are 0, μ is set to 100.
            for (tongji in 1000 until 10000) { // 枚举1-10，步长0.001
                val ui = tongji / 1000.0
                if (shouliao == 0.0 && ysl == 0.0) {
                    mmmax = 100.0
                    break
                }
                val cui = PI/ui
                val res: Double = Math.abs((36*shouliao*ysl- 9.869604401089358/ui/ui)*sin(cui) + 6*(shouliao +ysl)* PI / ui*cos(cui))

                if (ui == 1.0 || res < ysl2) {//第一个值作为初始值，之后取残差更小者
                    ysl2 = res
                    mmmax = ui
                }
            }
        } else {
            var ysl2 = 0.0
            // Other branch: μ runs from 0.5000 to 0.9999 in steps of 0.0001, and both K at 0 give
            // μ = 1.0 without searching.
            for (y in 5000 until 10000) { // 枚举0.5-1，步长0.0001
                val ui = y / 10000.0
                if (shouliao == 0.0 && ysl == 0.0) {
                    mmmax = 1.0
                    break
                }
                val cui = PI/ui
                val res: Double = Math.abs(
                    (9.869604401089358 / ui / ui + 2.0 * (shouliao + ysl) - 4.0 * shouliao * ysl) * PI / ui * sin(cui)
                        - 2.0 * ((shouliao + ysl) * PI * PI / ui / ui + 4.0 * shouliao * ysl) * cos(cui)
                        + 8*shouliao*ysl)
                if (ui == 0.5 || res < ysl2) {//第一个值作为初始值，之后取残差更小者
                    mmmax = ui
                    ysl2 = res
                }
            }
        }
        // The radioy result is passed 2 for decimals and the other result 3. Only the sentinel
        // 100.0 becomes ∞, and only the radioy branch can produce it, since its grid stops at
        // 9.999.
        val mmmax2 = if (binding.radioy.isChecked)
            mmmax.baoliuXiaoshuReturnString(2)
        else mmmax.baoliuXiaoshuReturnString(3)
        val m2 = if (mmmax == 100.0)
            "∞" else mmmax2
        binding.resultView.answer = m2

        // Formula order: K1 with its clamp note, K2 with its note, a newline, the column's EIc/lc,
        // a newline, the top-beam lines, a newline, the bottom-beam lines.
        val resultTaget = sl1Ks.toSpannableStringBuilder().append(sl1Ks2).append(sl2Ks).append(sl2Ks2).append(letter).append(ng0).append(letter).append(result)
            .append(letter).append(result2)
        binding.resultView.formula = resultTaget

        //Save user data
        saveUserData()
    }

    /**
     * Recomputes and saves without refreshing section visibility.
     */
    override fun toCalculation() {
        mainWork()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (::animator.isInitialized) animator.cancel() // its updates read the binding
        // Nulled after the animator is cancelled, so no pending update can reach a null binding.
        _binding = null
    }
}
