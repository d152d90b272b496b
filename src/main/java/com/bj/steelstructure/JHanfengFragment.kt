/*
 * Computes a fillet weld check from inputs kept in SharedPreferences. Depending on the calculation
 * radio group, it reports the weld stress against its limit, the length l needed to carry load N,
 * or the load the weld can carry. onViewCreated wires every input view's callback to this
 * fragment, and loadData restores saved values (or defaults on reset) before calling changeUI.
 * changeUI adjusts which inputs are shown and then calls mainWork, which computes he, lw, αf and
 * ffw, writes the answer and four formula lines to resultView, and saves all inputs again.
 * isSetRadioGroup is raised around programmatic radio changes so their listener does not start
 * another changeUI, and the scroll view's bottom margin is animated together with the custom
 * keyboard's slide.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentJhanfengBinding
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

class JHanfengFragment : Fragment(), StepperView.Callback, MenuDownView.Callback, ModuActivity.Callback, SwitchView.Callback {


    /**
     * Its name is the SharedPreferences file name used in onViewCreated.
     */
    val me = MODU.JHanfeng
    private lateinit var myKeyboardView: MyKeyboardView
    /**
     * Time of the last keyboard hide, read by keyboardAnim to skip the slide when the keyboard is
     * shown again within 50 ms.
     */
    private var keyboardDownTime = 0L
    /**
     * True while code checks radios itself, so the radio group listeners return early instead of
     * vibrating and running changeUI again.
     */
    var isSetRadioGroup = false

    lateinit var userData: SharedPreferences
    lateinit var showAnim: TranslateAnimation
    lateinit var animator: ValueAnimator
    /**
     * Layout params of the scroll view, whose bottomMargin keyboardAnim changes so the content
     * stays above the keyboard.
     */
    lateinit var params: ConstraintLayout.LayoutParams
    var keyboardHeight = 0

    private var _binding: FragmentJhanfengBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, where _binding is cleared.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentJhanfengBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)

        myKeyboardView = binding.mkeyboard
        // The keyboard's layout height is both the margin the scroll view needs while the keyboard
        // is up and the start value of the margin animator.
        keyboardHeight = myKeyboardView.layoutParams.height
        binding.gangGrade.setCallback(this)
        binding.N.setCallback(this)
        binding.alpha.setCallback(this)
        binding.l.setCallback(this)
        binding.hf.setCallback(this)
        binding.b12.setCallback(this)
        binding.dongliSwitch.setCallback(this)
        binding.gaokongSwitch.setCallback(this)
        binding.gama0.setCallback(this)
        binding.hf.nameTextView.text = mySetSpan(requireContext(), "焊脚尺寸 hf(mm):", intArrayOf(6))
        binding.gama0.nameTextView.text = mySetSpan(requireContext(), "构件重要性系数 γ0:", intArrayOf(9))

        params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        for (radioGroup in listOf(
            binding.hantiaoRadioGroup,
            binding.zcRadioGroup,
            binding.zxRadioGroup,
            binding.calcuRadioGroup
        )) {
            // Any user change in these four groups re-runs changeUI and so the whole calculation;
            // changes made by loadData and changeUI are filtered out by isSetRadioGroup.
            radioGroup.setOnCheckedChangeListener { _, _ ->
                if (isSetRadioGroup) return@setOnCheckedChangeListener
                radioGroup.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                changeUI(-1)
            }
        }
        loadData(false)

        // While the keyboard is up, a touch down outside its visible rectangle empties and
        // unfocuses the focused EditText and consumes the event; touches inside the keyboard, or
        // when it is hidden, return false and pass through.
        binding.scrollView.setOnTouchListener { _, event ->
            if (myKeyboardView.visibility == View.VISIBLE && event.action == MotionEvent.ACTION_DOWN) {
                val x = event.rawX; val y = event.rawY
                val keyboardRect = Rect()
                myKeyboardView.getGlobalVisibleRect(keyboardRect)
                if (keyboardRect.contains(x.toInt(), y.toInt())) return@setOnTouchListener false
                val focusedView = activity?.window?.currentFocus
                if (focusedView is EditText) {
                    focusedView.setText("")
                    focusedView.clearFocus()
                }
                true
            } else false
        }
    }

    /**
     * isReset ignores stored values and applies the defaults: Q235, N 250, α 90, l 300, hf 8, b 1,
     * γ0 1, both switches off. Every value is then pushed through changeUI and recalculated.
     */
    override fun loadData(isReset: Boolean) {
        binding.gangGrade.data = if(isReset) "Q235" else userData.getString("gangGrade", "Q235")!!
        isSetRadioGroup = true
        // radio1 is restored only when the saved text equals the label radio1 carries for the
        // current grade (E55 for Q390, E60 for any other grade); every other case, reset included,
        // selects radio0.
        binding.hantiaoRadioGroup.check(if(isReset || userData.getString("hantiaoRadioGroup", "") != (if (binding.gangGrade.data == "Q390") "E55型焊条" else "E60型焊条")) binding.radio0.id else binding.radio1.id)
        // Each group is restored by looking up its saved button label, with the default button's
        // own text as the fallback.
        binding.zcRadioGroup.check(if(isReset) binding.radioZheng.id else binding.zcRadioGroup.radioId( userData.getString("zcRadioGroup", binding.radioZheng.text.toString())))
        binding.zxRadioGroup.check(if(isReset) binding.radioZhijiao.id else binding.zxRadioGroup.radioId( userData.getString("zxRadioGroup", binding.radioZhijiao.text.toString())))
        binding.calcuRadioGroup.check(if(isReset) binding.radioChangdu.id else binding.calcuRadioGroup.radioId( userData.getString("calcuRadioGroup", binding.radioChangdu.text.toString())))
        isSetRadioGroup = false
        binding.N.data = if(isReset) 250.0 else userData.getString("N", "250")!!.toDouble()
        binding.alpha.data = if(isReset) 90.0 else userData.getString("alpha", "90")!!.toDouble()
        binding.l.data = if(isReset) 300.0 else userData.getString("l", "300")!!.toDouble()
        binding.hf.data = if(isReset) 8.0 else userData.getString("hf", "8")!!.toDouble()
        binding.b12.data = if(isReset) 1.0 else userData.getString("b12", "1")!!.toDouble()
        binding.gama0.data = if(isReset) 1.0 else userData.getString("gama0", "1")!!.toDouble()
        binding.dongliSwitch.isOn = if(isReset) false else userData.getBoolean("dongliSwitch", false)
        binding.gaokongSwitch.isOn = if(isReset) false else userData.getBoolean("gaokongSwitch", false)
        changeUI(-1)
    }

    /**
     * Clears focus, shows or hides inputs to match the radios, relabels the electrode radios for
     * the steel grade, then recalculates.
     */
    override fun changeUI(widgetID: Int) {
        activity?.window?.currentFocus?.clearFocus()
        // The dynamic-load switch is hidden for radioCe and for oblique welds; for oblique welds
        // mainWork forces βf to 1.0 anyway.
        binding.dongliSwitch.visibility = if (binding.radioCe.isChecked || binding.radioXiejiao.isChecked) View.GONE else View.VISIBLE
        binding.alpha.visibility = if (binding.radioZhijiao.isChecked) View.GONE else View.VISIBLE
        binding.b12.nameTextView.text =
            if (binding.radioZhijiao.isChecked) "两焊件间隙  b(mm):"
            else mySetSpan(requireContext(), "根部间隙 b、b1或b2(mm):", intArrayOf(8, 11))
        binding.tuliView.imageId = if(binding.radioZhijiao.isChecked) R.drawable.tuli_zhijiao else R.drawable.tuli_xiejiao
        // Setting radio0 checked below would fire the group listener, so the guard stops a
        // recursive changeUI.
        isSetRadioGroup = true
        // Q235 and Q345/Q345GJ offer one electrode, and radio0 is forced. Q390 and any other grade
        // show two choices and keep the user's selection, which picks ffw in mainWork.
        when (binding.gangGrade.data) {
            "Q235" -> {
                binding.radio1.visibility = View.GONE
                binding.radio0.text = "E43型焊条"
                binding.radio0.isChecked = true
            }
            "Q345/Q345GJ" -> {
                binding.radio1.visibility = View.GONE
                binding.radio0.text = "E50/E55型焊条"
                binding.radio0.isChecked = true
            }
            "Q390" -> {
                binding.radio1.visibility = View.VISIBLE
                binding.radio0.text = "E50型焊条"
                binding.radio1.text = "E55型焊条"
            }
            else -> {
                binding.radio1.visibility = View.VISIBLE
                binding.radio0.text = "E55型焊条"
                binding.radio1.text = "E60型焊条"
            }
        }
        isSetRadioGroup = false
        // N is hidden in the capacity mode, where N is the answer, and l is hidden in the length
        // mode, where l is the answer.
        binding.N.visibility = if(binding.radioLi.isChecked) View.GONE else View.VISIBLE
        binding.l.visibility = if(binding.radioChangdu.isChecked) View.GONE else View.VISIBLE
        mainWork()
    }

    /**
     * Called at the end of every mainWork, so inputs persist after each recalculation; radio
     * groups are stored by checked label text, which loadData matches again.
     */
    private fun saveUserData() {
        userData.edit {
            putString("gangGrade", binding.gangGrade.data)
            putString("hantiaoRadioGroup", binding.hantiaoRadioGroup.checkedRadioText())
            putString("zcRadioGroup", binding.zcRadioGroup.checkedRadioText())
            putString("zxRadioGroup", binding.zxRadioGroup.checkedRadioText())
            putString("calcuRadioGroup", binding.calcuRadioGroup.checkedRadioText())
            putString("N", binding.N.data.toString())
            putString("alpha", binding.alpha.data.toString())
            putString("l", binding.l.data.toString())
            putString("hf", binding.hf.data.toString())
            putString("b12", binding.b12.data.toString())
            putString("gama0", binding.gama0.data.toString())
            putBoolean("dongliSwitch", binding.dongliSwitch.isOn)
            putBoolean("gaokongSwitch", binding.gaokongSwitch.isOn)
        }
    }

    private fun mainWork() {
        activity?.window?.currentFocus?.clearFocus()
        var lightColor = LightColor.GREEN
        var betaF = 1.22
        if (binding.dongliSwitch.isOn) betaF = 1.0 //动力荷载
        val gama0 = binding.gama0.data
        // N is entered in kN; multiplying by γ0 and 1000 gives the design force in newtons. For
        // example, 250 kN with γ0 = 1 gives 250000 N.
        val gama0N = binding.N.data * gama0 * 1000.0 //N
        val rad0 = binding.alpha.data * PI / 180.0
        val hf = binding.hf.data
        val twoHf = 2 * hf
        val b12 = binding.b12.data
        // The weld length minus 2hf for the end craters, clamped at 0. With the defaults, 300 − 16
        // = 284 mm.
        val lwRaw = max(binding.l.data - twoHf, 0.0) //有效焊缝长度
        val tip: SpannableString
        // he is the throat: 0.7hf for right-angle welds, reduced by the gap b when b exceeds 1.5
        // mm. With defaults, 0.7 × 8 = 5.6 mm. tip holds the matching formula line.
        val he = if (binding.radioZhijiao.isChecked) {
            if (b12 <= 1.5) {
                val he = 0.7 * hf //直角焊缝
                val sHe = "%1.1f".format(he)
                tip = mySetSpan(requireContext(), "he = 0.7hf = ${sHe}mm", intArrayOf(1, 9))
                he
            } else {
                val he = 0.7 * (hf - b12) //直角焊缝
                val sHe = "%1.1f".format(he)
                tip = mySetSpan(requireContext(), "he = 0.7(hf-b) = ${sHe}mm", intArrayOf(1, 10))
                he
            }
        } else {
            // Oblique welds always use βf = 1.0, overriding the dynamic-load switch.
            betaF = 1.0 //斜角焊缝βf取1.0
            if (b12 <= 1.5) {
                val he = hf * cos(rad0 / 2) //斜角焊缝
                val sHe = "%1.1f".format(he)
                tip = mySetSpan(requireContext(), "he = hfcos(α/2) = ${sHe}mm", intArrayOf(1, 6))
                he
            } else {
                // Example with α 60°, hf 8 and b 2: 2/sin60 ≈ 2.31, so he ≈ (8 − 2.31) × cos30 ≈
                // 4.93 mm.
                val he = (hf - b12 / sin(rad0)) * cos(rad0 / 2)
                val sHe = "%1.1f".format(he)
                tip = mySetSpan(requireContext(), "he = (hf-b/sinα)cos(α/2) = ${sHe}mm", intArrayOf(1, 7))
                he
            }

        }
        val lwTip = mySetSpan(requireContext(), "lw = l-2hf = ${lwRaw}mm", intArrayOf(1, 9)).toSpannableStringBuilder()
        val lw: Double
        // Length limits are checked here only when l is an input; in the length mode the computed
        // lwNeed is checked later. Too short only warns yellow and keeps lw, while above 180hf the
        // excess is dropped.
        if (lwRaw < max(8 * hf, 40.0) && !binding.radioChangdu.isChecked) {
            lwTip.append(
                mySetSpan(requireContext(), " < max[8hf,40] ⚠️", intArrayOf(9))
            )
            lightColor = LightColor.YELLOW
            lw = lwRaw
        } else if (lwRaw > 180 * hf && !binding.radioChangdu.isChecked) {
            lwTip.append(
                mySetSpan(requireContext(), " > 180hf ⚠️", intArrayOf(7))
            )
            lightColor = LightColor.YELLOW
            // For example, hf 8 and l 1500 give lwRaw 1484 > 1440, so lw = 1440.
            lw = 180 * hf //超长部分不计入
        } else {
            lw = lwRaw
        }

        // αf is 1 up to lw = 60hf and falls linearly to its 0.5 floor at 120hf. With hf 8, lw 720
        // gives 0.75; the default lw of 284 gives 1.204, clamped to 1.0.
        var alphaF = 1.5 - lw / 120.0 / hf
        if (alphaF > 1) alphaF = 1.0
        else if (alphaF < 0.5) alphaF = 0.5
        val sAlphaF = outputSt(alphaF)
        // The strength follows the grade, and for the two-choice grades also the checked
        // electrode: radio0 gives the lower value. The gaokong switch then scales it by 0.9, for
        // example 160 to 144.
        val ffw = when (binding.gangGrade.data) {
            "Q235" -> 160.0
            "Q345/Q345GJ" -> 200.0
            "Q390" -> if (binding.radio0.isChecked) 200.0 else 220.0
            else -> if (binding.radio0.isChecked) 220.0 else 240.0
        }.run { if (binding.gaokongSwitch.isOn) this * 0.9 else this } //高空作业乘0.9
        val sFfw = ffw.toStringNoZero()
        // limitZ, which includes βf, is the limit used when radioZheng is checked; limitJ, without
        // βf, is used otherwise. With defaults, 1.22 × 1.0 × 160 = 195.2 N/mm².
        val limitZ = betaF * alphaF * ffw
        val sLimitZ = outputSt(limitZ)
        val limitJ = alphaF * ffw
        val sLimitJ = outputSt(limitJ)

        val resultVar: String
        val value: String
        val answer: String
        val formula0: SpannableString
        var formula1: SpannableString
        val formula2: SpannableString
        // Three modes: radioQiangdu checks stress, radioChangdu solves for length, and any other
        // selection computes capacity.
        val checkedId = binding.calcuRadioGroup.checkedRadioButtonId
        if (checkedId == binding.radioQiangdu.id) {
            // With defaults, 250000 / 5.6 / 284 ≈ 157.2 N/mm², below 195.2. When lw is 0 the
            // division gives infinity, which is shown as ∞ and exceeds the limit, turning the
            // light red.
            val sigma = gama0N / he / lw
            answer = if (lw == 0.0) "∞" else outputSt(sigma)
            if (binding.radioZheng.isChecked) {
                formula1 = mySetSpan(requireContext(), "σf = N/(he·lw) = $answer N/mm²", intArrayOf(1, 9, 12))
                if (sigma > limitZ) {
                    formula2 = mySetSpan(
                        requireContext(), "σf > βf·αf·ffw = ${betaF}×${sAlphaF}×${sFfw} = ${sLimitZ} N/mm² ⚠️",
                        intArrayOf(1, 6, 9, 12), intArrayOf(13)
                    )
                    lightColor = LightColor.RED
                } else {
                    formula2 = mySetSpan(
                        requireContext(), "σf ≤ βf·αf·ffw = ${betaF}×${sAlphaF}×${sFfw} = ${sLimitZ} N/mm²",
                        intArrayOf(1, 6, 9, 12), intArrayOf(13)
                    )
                }
                resultVar = "应力:"
            } else {
                formula1 = mySetSpan(requireContext(), "τf = N/(he·lw) = $answer N/mm²", intArrayOf(1, 9, 12))
                if (sigma > limitJ) {
                    formula2 = mySetSpan(
                        requireContext(), "τf > αf·ffw = ${sAlphaF}×${sFfw} = ${sLimitJ} N/mm² ⚠️",
                        intArrayOf(1, 6, 9), intArrayOf(10)
                    )
                    lightColor = LightColor.RED
                } else {
                    formula2 = mySetSpan(
                        requireContext(), "τf ≤ αf·ffw = ${sAlphaF}×${sFfw} = ${sLimitJ} N/mm²",
                        intArrayOf(1, 6, 9), intArrayOf(10)
                    )
                }
                resultVar = "剪应力:"
            }
            formula0 = lwTip.toSpannableString()
            value = "N/mm²"
        } else if (checkedId == binding.radioChangdu.id) {
            var lwNeed: Double
            var alphaFNeed = 1.0
            if (binding.radioZheng.isChecked) {
                val betaFfw = betaF * ffw
                // Required effective length assuming αf = 1. With defaults, 250000 / 5.6 / 195.2 ≈
                // 228.7 mm, which is under 60hf = 480, so no search runs.
                lwNeed = gama0N / he / betaFfw
                // Beyond 60hf the reduction applies, and the required length is found by adding 1
                // mm at a time. Once alphaFNeed hits its 0.5 floor, capacity rises with every
                // millimetre, so the loop ends.
                if (lwNeed > 60 * hf) {
                    alphaFNeed = 1.5 - lwNeed / 120.0 / hf
                    //长焊缝折减后逐毫米加长直至满足承载力
                    while (lwNeed * he * alphaFNeed * betaFfw < gama0N) {
                        lwNeed += 1
                        alphaFNeed = 1.5 - lwNeed / 120.0 / hf
                        if (alphaFNeed < 0.5) alphaFNeed = 0.5
                    }
                }
                val sLwNeed = "%1.1f".format(lwNeed)
                // The total length adds 2hf back and rounds to whole millimetres: 228.7 + 16 gives
                // 245 mm.
                answer = "%1.0f".format(lwNeed + twoHf)
                val sAlphaFNeed = outputSt(alphaFNeed)
                val sValue = outputSt(alphaFNeed * betaFfw)
                formula0 = mySetSpan(
                    requireContext(), "βf·αf·ffw = ${betaF}×${sAlphaFNeed}×${sFfw} = ${sValue} N/mm²",
                    intArrayOf(1, 4, 7), intArrayOf(8)
                )
                formula1 = mySetSpan(
                    requireContext(), "lw = N/(he·βf·αf·ffw) = ${sLwNeed} mm",
                    intArrayOf(1, 9, 12, 15, 18), intArrayOf(19)
                )
                formula2 = mySetSpan(requireContext(), "l = lw + 2hf = ${answer} mm", intArrayOf(5, 11))
            } else {
                // The same search as the radioZheng branch, but the capacity uses ffw alone,
                // without βf.
                lwNeed = gama0N / he / ffw
                if (lwNeed > 60 * hf) {
                    alphaFNeed = 1.5 - lwNeed / 120.0 / hf
                    //长焊缝折减后逐毫米加长直至满足承载力
                    while (lwNeed * he * alphaFNeed * ffw < gama0N) {
                        lwNeed += 1
                        alphaFNeed = 1.5 - lwNeed / 120.0 / hf
                        if (alphaFNeed < 0.5) alphaFNeed = 0.5
                    }
                }
                val sAlphaFNeed = outputSt(alphaFNeed)
                val sValue = outputSt(alphaFNeed * ffw)
                val sLwNeed = "%1.1f".format(lwNeed)
                answer = "%1.0f".format(lwNeed + twoHf)
                formula0 = mySetSpan(
                    requireContext(), "αf·ffw = ${sAlphaFNeed}×${sFfw} = ${sValue} N/mm²",
                    intArrayOf(1, 4), intArrayOf(5)
                )
                formula1 = mySetSpan(
                    requireContext(), "lw = N/(he·αf·ffw) = ${sLwNeed} mm",
                    intArrayOf(1, 9, 12, 15), intArrayOf(16)
                )
                formula2 = mySetSpan(requireContext(), "l = lw + 2hf = ${answer} mm", intArrayOf(5, 11))
            }
            // Both branches share these limits. Unlike the other modes, exceeding 180hf here turns
            // the light red rather than yellow.
            if (lwNeed < max(8 * hf, 40.0)) {
                val warning = mySetSpan(requireContext(), " < max[8hf,40] ⚠️", intArrayOf(9))
                formula1 = formula1.toSpannableStringBuilder().append(warning).toSpannableString()
                lightColor = LightColor.YELLOW
            } else if (lwNeed > 180 * hf) {
                val warning = mySetSpan(requireContext(), " > 180hf ⚠️", intArrayOf(7))
                formula1 = formula1.toSpannableStringBuilder().append(warning).toSpannableString()
                lightColor = LightColor.RED
            }
            resultVar = "焊缝长度:"
            value = "mm"
        } else {
            if (binding.radioZheng.isChecked) {
                // Capacity in kN: he·lw·limit, divided by 1000 to leave newtons and by γ0 to undo
                // the factor applied to design loads. With defaults, 5.6 × 284 × 195.2 / 1000 ≈
                // 310.4 kN.
                answer = outputSt(he * lw * limitZ / 1000.0 / gama0)
                formula1 = mySetSpan(
                    requireContext(), "βf·αf·ffw = ${betaF}×${sAlphaF}×${sFfw} = ${sLimitZ} N/mm²",
                    intArrayOf(1, 4, 7), intArrayOf(8)
                )
                formula2 = mySetSpan(
                    requireContext(), "N = he·lw·βf·αf·ffw = ${answer} kN",
                    intArrayOf(5, 8, 11, 14, 18), intArrayOf(18)
                )
                resultVar = "抗拉压承载力:"
            } else {
                answer = outputSt(he * lw * limitJ / 1000.0 / gama0)
                formula1 = mySetSpan(
                    requireContext(), "αf·ffw = ${sAlphaF}×${sFfw} = ${sLimitJ} N/mm²",
                    intArrayOf(1, 4), intArrayOf(5)
                )
                formula2 = mySetSpan(
                    requireContext(), "N = he·lw·αf·ffw = ${answer} kN",
                    intArrayOf(5, 8, 11, 14), intArrayOf(15)
                )
                resultVar = "抗剪承载力:"
            }
            formula0 = lwTip.toSpannableString()
            value = "kN"
        }

        val newLine = SpannableString("\n")
        // The result is shown as four lines: the he line, then formula0, formula1 and formula2.
        val formula = tip.toSpannableStringBuilder().append(newLine).append(formula0).append(newLine)
            .append(formula1).append(newLine).append(formula2)

        binding.resultView.nameTextView.text = resultVar
        binding.resultView.answer = answer
        binding.resultView.unitTextView.text = value
        binding.resultView.formula = formula
        // Starts green. It becomes yellow for a length warning, and red for an exceeded stress or
        // a required length over 180hf; a later step in the same run can overwrite an earlier
        // colour.
        binding.resultView.light = lightColor
        saveUserData()
    }

    /**
     * Showing resets the typed text and binds the keyboard to the requesting input's callback;
     * hiding records the time that keyboardAnim compares against.
     */
    override fun showKeyboard(isShow: Boolean, callback: MyKeyboardView.Callback) {
        if (isShow) {
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(callback)
            myKeyboardView.visibility = View.VISIBLE
        } else {
            myKeyboardView.visibility = View.GONE
            keyboardDownTime = System.currentTimeMillis()
        }
        keyboardAnim(isShow)
    }

    /**
     * A show within 50 ms of a hide cancels both running animations and sets the full margin at
     * once, avoiding a slide down immediately followed by a slide up.
     */
    fun keyboardAnim(isKeyShow: Boolean) {
        if (isKeyShow && System.currentTimeMillis() - keyboardDownTime < 50) {
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            binding.scrollView.requestLayout()
            return
        }
        // Slides the keyboard by its own height: from below into place when showing, and the
        // reverse when hiding, over 300 ms.
        showAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
            Animation.RELATIVE_TO_SELF, if (isKeyShow) 1F else 0F,
            Animation.RELATIVE_TO_SELF, if (isKeyShow) 0F else 1F
        ).apply { duration = 300 }
        myKeyboardView.startAnimation(showAnim)

        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        // The value runs from keyboardHeight to 0. Showing sets the margin to keyboardHeight −
        // value (growing from 0), and hiding sets it to value (shrinking to 0), in step with the
        // slide.
        animator = ValueAnimator.ofInt(keyboardHeight, 0).apply {
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Int
                params.bottomMargin = if (isKeyShow) keyboardHeight - value else value
                binding.scrollView.requestLayout()
            }
            start()
        }
    }

    /**
     * Lets the implemented callbacks request a fresh calculation without changeUI's visibility
     * updates.
     */
    override fun toCalculation() {
        mainWork()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::animator.isInitialized) animator.cancel() // its updates read the binding
        _binding = null
    }

}
