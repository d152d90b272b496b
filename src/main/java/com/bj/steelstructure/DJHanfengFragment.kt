/*
 * Runs one of three checks on a section of thickness he and length lw, chosen by calcuRadioGroup:
 * a stress check, a required-length calculation or a load capacity. It renders the working as four
 * formula lines with a pass/fail light. Widget callbacks and the radio listeners lead into
 * changeUI, which sets which inputs are visible and then runs mainWork. mainWork reads every
 * input, gets strengths from fwtV, fwcV and fwvV (per-grade tables indexed by tFenduan's thickness
 * band), fills resultView, and saves all inputs for loadData to restore. A custom numeric keyboard
 * slides in and out through showKeyboard and keyboardAnim, which animate the scroll view's bottom
 * margin in step with it.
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
import android.view.animation.TranslateAnimation
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentDjhanfengBinding
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Implements four callback interfaces so child widgets and the hosting activity can trigger a
 * recalculation, a reload of defaults or saved values, or the keyboard.
 */
class DJHanfengFragment : Fragment(), StepperView.Callback, MenuDownView.Callback,
    ModuActivity.Callback, SwitchView.Callback {

    private var _binding: FragmentDjhanfengBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why onDestroyView
     * cancels the animator whose updates read it.
     */
    private val binding get() = _binding!!
    lateinit var userData: SharedPreferences
    /**
     * Its name is used as the SharedPreferences file name.
     */
    val me = MODU.DJHanfeng
    private lateinit var myKeyboardView: MyKeyboardView
    /**
     * Assigned only inside keyboardAnim; its fast path cancels this and animator, and that path is
     * reached only after a hide has already run keyboardAnim and created both.
     */
    lateinit var showAnim: TranslateAnimation
    lateinit var animator: ValueAnimator
    /**
     * Slide distance for both the keyboard and the scroll view's bottom margin, read once from the
     * keyboard's layout params.
     */
    var keyboardHeight: Int = 0
    /**
     * Time of the last hide, compared by keyboardAnim to spot a hide followed at once by a show.
     */
    private var keyboardDownTime: Long = 0
    /**
     * True while code checks radio buttons itself, so the change listener neither vibrates nor
     * recalculates for those checks.
     */
    var isSetRadioGroup = false
    /**
     * The same params object is mutated by the animator; its bottomMargin keeps the scroll view's
     * content above the keyboard.
     */
    lateinit var params: ConstraintLayout.LayoutParams
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDjhanfengBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userData =
                requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
        myKeyboardView = binding.mkeyboard
        keyboardHeight = myKeyboardView.layoutParams.height
        binding.gangGrade.setCallback(this)
        binding.N.setCallback(this)
        binding.seita.setCallback(this)
        binding.M.setCallback(this)
        binding.V.setCallback(this)
        binding.he.setCallback(this)
        binding.lw.setCallback(this)
        binding.banSwitch.setCallback(this)
        binding.gaokongSwitch.setCallback(this)
        binding.gama0.setCallback(this)

        binding.he.nameTextView.text =
                mySetSpan(requireContext(), "焊缝计算厚度 he(mm):", intArrayOf(8))
        binding.lw.nameTextView.text = mySetSpan(requireContext(), "焊缝长度 lw(mm):", intArrayOf(6))
        binding.gama0.nameTextView.text =
                mySetSpan(requireContext(), "构件重要性系数 γ0:", intArrayOf(9))
        params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        val radioGroups = listOf(
                binding.layaRadioGroup,
                binding.gradeRadioGroup,
                binding.calcuRadioGroup,
        )
        for (radioGroup in radioGroups) {
            // Any user change in any of the three groups re-runs changeUI and so a full
            // calculation and save.
            radioGroup.setOnCheckedChangeListener { _, _ ->
                if (isSetRadioGroup) return@setOnCheckedChangeListener
                radioGroup.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                changeUI(-1)
            }
        }
        // Restores saved inputs; this ends in one changeUI call and so one calculation.
        loadData(false)
        // While the keyboard is visible, a press outside it empties and unfocuses the focused
        // EditText and is consumed. Presses inside the keyboard's on-screen rectangle, and all
        // touches while it is hidden, return false and pass on.
        binding.scrollView.setOnTouchListener { _, event ->
            if (myKeyboardView.visibility == View.VISIBLE && event.action == MotionEvent.ACTION_DOWN) {
                val rootRect = Rect()
                val touchX = event.rawX
                val touchY = event.rawY
                // Raw screen coordinates are compared with the keyboard's global visible
                // rectangle, so both use the same frame.
                myKeyboardView.getGlobalVisibleRect(rootRect)
                if (rootRect.contains(touchX.toInt(), touchY.toInt())) return@setOnTouchListener false
                (activity?.window?.currentFocus as? EditText)?.apply {
                    setText("")
                    clearFocus()
                }
                return@setOnTouchListener true
            }
            false
        }
    }

    override fun loadData(reset: Boolean) {
        binding.gangGrade.data = if (reset) "Q235" else userData.getString("gangGrade", "Q235")!!

        // Guards the three checks below so they do not each trigger changeUI through the listener.
        isSetRadioGroup = true
        binding.layaRadioGroup.check(if (reset) binding.radiola.id else binding.layaRadioGroup.radioId(userData.getString("layaRadioGroup", binding.radiola.text.toString())))
        binding.gradeRadioGroup.check(if (reset) binding.radio3.id else binding.gradeRadioGroup.radioId(userData.getString("gradeRadioGroup", binding.radio3.text.toString())))
        binding.calcuRadioGroup.check(if (reset) binding.radioChangdu.id else binding.calcuRadioGroup.radioId(userData.getString("calcuRadioGroup", binding.radioChangdu.text.toString())))
        isSetRadioGroup = false

        binding.N.data = if (reset) 500.0 else userData.getString("N", "500")!!.toDouble()
        binding.seita.data = if (reset) 90.0 else userData.getString("seita", "90")!!.toDouble()
        binding.M.data = if (reset) 20.0 else userData.getString("M", "20")!!.toDouble()
        binding.V.data = if (reset) 100.0 else userData.getString("V", "100")!!.toDouble()
        binding.he.data = if (reset) 10.0 else userData.getString("he", "10")!!.toDouble()
        binding.lw.data = if (reset) 300.0 else userData.getString("lw", "300")!!.toDouble()
        binding.gama0.data = if (reset) 1.0 else userData.getString("gama0", "1")!!.toDouble()
        binding.banSwitch.isOn = if (reset) false else userData.getBoolean("banSwitch", false)
        binding.gaokongSwitch.isOn =
                if (reset) false else userData.getBoolean("gaokongSwitch", false)
        // One recalculation after every input is set, so no half-loaded state is computed or
        // saved.
        changeUI(-1)
    }

    /**
     * widgetID is not read; every call rebuilds visibility from the current checks and then
     * recalculates.
     */
    override fun changeUI(widgetID: Int) {
        activity?.window?.currentFocus?.clearFocus()

        // The radiowj option is offered only while radioQiangdu is checked.
        binding.radiowj.visibility = if (binding.radioQiangdu.isChecked) View.VISIBLE else View.GONE
        // If radiowj is hidden but still checked, radiola is checked instead, under the flag. This
        // keeps the rule that outside the radioQiangdu mode radiola or radioya is checked, so fw
        // in mainWork is never zero there.
        if (binding.radiowj.visibility == View.GONE &&
            binding.layaRadioGroup.checkedRadioButtonId == binding.radiowj.id
        ) {
            isSetRadioGroup = true
            binding.layaRadioGroup.check(binding.radiola.id)
            isSetRadioGroup = false
        }
        // M and V feed only the radiowj formulas, so they are hidden when radiola or radioya is
        // checked.
        binding.M.visibility = if (binding.radiola.isChecked || binding.radioya.isChecked) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.V.visibility = if (binding.radiola.isChecked || binding.radioya.isChecked) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Hiding the group does not uncheck it, so fwtV, which mainWork calls in every mode, still
        // finds a checked id.
        binding.gradeRadioGroup.visibility = if (binding.radioya.isChecked) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The radiowj formulas do not use the angle.
        binding.seita.visibility = if (binding.radiowj.isChecked) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Hidden in the radioChangdu mode because that mode computes lw instead of reading it.
        binding.lw.visibility = if (binding.radioChangdu.isChecked) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // N is hidden for radiowj, whose formulas use M and V, and for radioLi.
        binding.N.visibility = if (binding.radiowj.isChecked || binding.radioLi.isChecked) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mainWork()
    }

    private fun saveUserData() {
        userData.edit {
            putString("gangGrade", binding.gangGrade.data)
            putString("layaRadioGroup", binding.layaRadioGroup.checkedRadioText())
            putString("gradeRadioGroup", binding.gradeRadioGroup.checkedRadioText())
            putString("calcuRadioGroup", binding.calcuRadioGroup.checkedRadioText())
            putString("N", binding.N.data.toString())
            putString("seita", binding.seita.data.toString())
            putString("lw", binding.lw.data.toString())
            putString("he", binding.he.data.toString())
            putString("M", binding.M.data.toString())
            putString("V", binding.V.data.toString())
            putString("gama0", binding.gama0.data.toString())
            putBoolean("banSwitch", binding.banSwitch.isOn)
            putBoolean("gaokongSwitch", binding.gaokongSwitch.isOn)
        }
    }

    /**
     * Looks up the value used for radioya checks and the "fcw" line, by steel grade and by
     * tFenduan's band for thickness t. Example: Q345 with t = 50 gives band 2 and returns 290.0.
     */
    fun fwcV(t: Double): Double {
        val index = tFenduan(t)
        val dataMap = mapOf(
                "Q235" to listOf(215, 205, 200),
                "Q345" to listOf(305, 295, 290, 280, 270),
                "Q390" to listOf(345, 330, 310, 295),
                "Q420" to listOf(375, 355, 320, 305),
                "Q460" to listOf(410, 390, 355, 340),
                "Q345GJ" to listOf(305, 310, 290, 285)
        )

        // An unknown grade makes the map lookup null and the elvis throws. For the five listed
        // grades, tFenduan's band count matches the list length, e.g. Q345 has five values for
        // indexes 0 to 4.
        return dataMap[binding.gangGrade.data]?.get(index)?.toDouble()
                ?: throw NullPointerException()
    }

    /**
     * Same lookup scheme as fwcV, over the table used for every τ check and the "fvw" line.
     */
    fun fwvV(t: Double): Double {
        val index = tFenduan(t)
        val dataMap = mapOf(
                "Q235" to listOf(125, 120, 115),
                "Q345" to listOf(175, 170, 165, 160, 155),
                "Q390" to listOf(200, 190, 180, 170),
                "Q420" to listOf(215, 205, 185, 175),
                "Q460" to listOf(235, 225, 205, 195),
                "Q345GJ" to listOf(175, 180, 170, 165)
        )

        return dataMap[binding.gangGrade.data]?.get(index)?.toDouble()
                ?: throw NullPointerException()
    }

    /**
     * Like fwcV, but the table is chosen first by the checked button of gradeRadioGroup. Example:
     * Q235, t = 10, radio3 checked gives band 0 and 185.0.
     */
    fun fwtV(t: Double): Double {
        val index = tFenduan(t)
        val dataMap12 = mapOf(
                "Q235" to listOf(215, 205, 200),
                "Q345" to listOf(305, 295, 290, 280, 270),
                "Q390" to listOf(345, 330, 310, 295),
                "Q420" to listOf(375, 355, 320, 305),
                "Q460" to listOf(410, 390, 355, 340),
                "Q345GJ" to listOf(305, 310, 290, 285)
        )
        // Same bands as dataMap12 with lower values in every cell.
        val dataMap3 = mapOf(
                "Q235" to listOf(185, 175, 170),
                "Q345" to listOf(260, 250, 245, 240, 230),
                "Q390" to listOf(295, 280, 265, 250),
                "Q420" to listOf(320, 300, 270, 260),
                "Q460" to listOf(350, 330, 300, 290),
                "Q345GJ" to listOf(260, 265, 245, 240)
        )
        // If the checked id is neither radio12 nor radio3, the lookup is null and the call throws.
        val dataMap =
                mapOf(binding.radio12.id to dataMap12, binding.radio3.id to dataMap3)
        return dataMap[binding.gradeRadioGroup.checkedRadioButtonId]?.get(binding.gangGrade.data)
                ?.get(index)?.toDouble() ?: throw NullPointerException()
    }

    /**
     * Each bound is inclusive: for Q235, t = 40.0 gives band 1 and t = 40.5 gives band 2. The
     * number of bands differs by grade.
     */
    fun tFenduan(t: Double): Int = when (binding.gangGrade.data) {
        "Q235" -> when {
            t <= 16.0 -> 0
            t <= 40.0 -> 1
            else -> 2
        }

        "Q345" -> when {
            t <= 16.0 -> 0
            t <= 40.0 -> 1
            t <= 63.0 -> 2
            t <= 80.0 -> 3
            else -> 4
        }

        "Q390", "Q420", "Q460" -> when {
            t <= 16.0 -> 0
            t <= 40.0 -> 1
            t <= 63.0 -> 2
            else -> 3
        }

        else -> when {
            t <= 16.0 -> 0
            t <= 35.0 -> 1
            t <= 50.0 -> 2
            else -> 3
        }
    }

    /**
     * Reads all inputs, applies gama0 and the switch factors, and branches on the calculation
     * mode. It fills four display slots, writes name, answer, unit, formula and light to
     * resultView, and saves the inputs.
     */
    private fun mainWork() {
        activity?.window?.currentFocus?.clearFocus()

        val gama0 = binding.gama0.data
        // Forces are scaled by 1e3 and M by 1e6, each also by gama0, so that dividing by he and lw
        // gives the N/mm² shown. The capacity branch undoes both with m and gama0.
        val N = binding.N.data * gama0 * 1e3
        // Degrees to radians; 90 gives π/2, where cos returns about 6e-17 rather than exactly 0.
        val seita = binding.seita.data * PI / 180
        val M = binding.M.data * gama0 * 1e6
        val V = binding.V.data * gama0 * 1e3
        val he = binding.he.data
        val lw = binding.lw.data
        val m = 1e3

        // Example: both switches on gives 0.9 × 0.85 = 0.765, so a table value of 185 becomes
        // 141.525.
        var ratio = 1.0
        if (binding.gaokongSwitch.isOn) {
            ratio *= 0.9
        }
        if (binding.banSwitch.isOn) {
            ratio *= 0.85
        }
        var ftw = fwtV(he) * ratio
        // The _out strings show the unreduced table value rounded to a whole number; String.format
        // uses the default locale.
        val ftw_out = String.format("%1.0f", fwtV(he))
        var ftw_out_final = outputSt(ftw)
        var fcw = fwcV(he) * ratio
        val fcw_out = String.format("%1.0f", fwcV(he))
        val fcw_out_final = outputSt(fcw)
        // design strength of the chosen load type: tension, compression, otherwise zero
        val fw = (if (binding.radiola.isChecked) {
            fwtV(he)
        } else if (binding.radioya.isChecked) {
            fwcV(he)
        } else {
            // 0.0 is reached only with radiowj checked, and that branch compares against ftw and
            // fvw instead of fw.
            0.0
        }) * ratio
        val fw_out_final = outputSt(fw)
        var fvw = fwvV(he) * ratio
        val fvw_out = String.format("%1.0f", fwvV(he))
        var fvw_out_final = outputSt(fvw)
        // Starts green; any failing comparison below turns it red, and nothing turns it back.
        var resultStatue = LightColor.GREEN
        // Factors are listed ban then gaokong, the reverse of the multiplication order; the
        // product is the same.
        var zoomRatioStr = ""
        if (binding.banSwitch.isOn) {
            zoomRatioStr += "×0.85"
        }
        if (binding.gaokongSwitch.isOn) {
            zoomRatioStr += "×0.9"
        }

        var ftw_string: SpannableString
        // Exact comparison holds because ratio stays the literal 1.0 unless a switch multiplies
        // it.
        if (ratio == 1.0) {
            ftw_string = mySetSpan(requireContext(),
                    "ftw = ${ftw_out} N/mm²",
                    intArrayOf(1),
                    intArrayOf(2),
            )
        } else {
            ftw_string = mySetSpan(requireContext(),
                    "ftw = ${ftw_out}${zoomRatioStr} = ${ftw_out_final} N/mm²",
                    intArrayOf(1),
                    intArrayOf(2)
            )
        }
        var fcw_string: SpannableString
        if (ratio == 1.0) {
            fcw_string = mySetSpan(requireContext(),
                    "fcw = ${fcw_out} N/mm²",
                    intArrayOf(1),
                    intArrayOf(2)
            )
        } else {
            fcw_string = mySetSpan(requireContext(),
                    "fcw = ${fcw_out}${zoomRatioStr} = ${fcw_out_final} N/mm²",
                    intArrayOf(1),
                    intArrayOf(2)
            )
        }
        var fvw_string: SpannableString
        if (ratio == 1.0) {
            fvw_string = mySetSpan(requireContext(),
                    "fvw = ${fvw_out} N/mm²",
                    intArrayOf(1),
                    intArrayOf(2)
            )
        } else {
            fvw_string = mySetSpan(requireContext(),
                    "fvw = ${fvw_out}${zoomRatioStr} = ${fvw_out_final} N/mm²",
                    intArrayOf(1),
                    intArrayOf(2)
            )
        }
        // Default second line: the tension or compression strength line, or empty for radiowj.
        var formula = if (binding.radiola.isChecked) {
            ftw_string
        } else if (binding.radioya.isChecked) {
            fcw_string
        } else {
            SpannableString("")
        }

        // The picture depends on an exact 90.0 angle input; any other angle uses the oblique
        // drawing.
        binding.tuliView.imageId =
                if (binding.radiowj.isChecked) {
                    R.drawable.tuli_wanjian
                } else if (binding.seita.data == 90.0) {
                    R.drawable.tuli_duijie90
                } else {
                    R.drawable.tuli_duijie_xie
                }

        // Output goes into four slots, shown in this order: ftw_string, formula, fvw_string,
        // second. Each branch moves spans between slots so that each check line sits next to the
        // strength it uses. first stays empty unless assigned and is used to blank a slot.
        var first = SpannableString("")
        var second = SpannableString("")
        var answer: String
        var Name: String
        var unit: String
        val calcMode = binding.calcuRadioGroup.checkedRadioButtonId
        when (calcMode) {
            binding.radioQiangdu.id -> {
                val NumAndDe = binding.layaRadioGroup.checkedRadioButtonId
                val σ_out: String
                var τ_out = "∞"
                if (NumAndDe == binding.radiowj.id) {
                    // Example: M = 20, V = 100, gama0 = 1, he = 10, lw = 300 gives σ =
                    // 6·2e7/(10·300·300) ≈ 133.3 and τ = 1.5·1e5/(10·300) = 50.
                    val σ = 6 * M / he / lw / lw
                    // With lw = 0, Double division yields infinity instead of throwing, and the
                    // text shows ∞; τ_out starts as ∞ for the same case.
                    σ_out = if (lw == 0.0) "∞" else outputSt(σ)
                    val τ = 1.5 * V / he / lw
                    if (lw != 0.0) τ_out = outputSt(τ)
                    if (σ <= ftw) {
                        formula = mySetSpan(requireContext(),
                                "σ = 6M/(he·lw2) = $σ_out ≤ $ftw_out_final",
                                intArrayOf(9, 12),
                                intArrayOf(13)
                        )
                    } else {
                        formula = mySetSpan(requireContext(),
                                "σ = 6M/(he·lw2) = $σ_out > $ftw_out_final  ⚠\uFE0F",
                                intArrayOf(9, 12),
                                intArrayOf(13)
                        )
                        resultStatue = LightColor.RED
                    }
                    if (τ <= fvw) {
                        second = mySetSpan(requireContext(),
                                "τ = 1.5V/(he·lw) = $τ_out ≤ $fvw_out_final",
                                intArrayOf(11, 14),
                        )
                    } else {
                        second = mySetSpan(requireContext(),
                                "τ = 1.5V/(he·lw) = $τ_out > $fvw_out_final  ⚠\uFE0F",
                                intArrayOf(11, 14),
                        )
                        resultStatue = LightColor.RED
                    }
                } else {
                    // Example: N = 500, θ = 90, he = 10, lw = 300 gives σ = 5e5/3000 ≈ 166.7 and τ
                    // near zero.
                    val σ = sin(seita) * N / he / lw
                    σ_out = if (lw == 0.0) "∞" else outputSt(σ)
                    val τ = cos(seita) * N / he / lw
                    if (lw != 0.0) τ_out = outputSt(τ)
                    // At exactly 90 only σ is checked. Its line goes in the third slot, and the
                    // first slot is blanked, leaving the strength line from formula second.
                    if (binding.seita.data == 90.0) {
                        if (σ <= fw) {
                            fvw_string = mySetSpan(requireContext(),
                                    "σ = N/(he·lw) = $σ_out ≤ $fw_out_final",
                                    intArrayOf(8, 11),
                            )
                        } else {
                            fvw_string = mySetSpan(requireContext(),
                                    "σ = N/(he·lw) = $σ_out > $fw_out_final  ⚠\uFE0F",
                                    intArrayOf(8, 11),
                            )
                            resultStatue = LightColor.RED
                        }
                        ftw_string = first
                    } else {
                        val σ_string: SpannableString
                        if (σ <= fw) {
                            σ_string = mySetSpan(requireContext(),
                                    "σ = Nsinθ/(he·lw) = $σ_out ≤ $fw_out_final",
                                    intArrayOf(12, 15),
                            )
                        } else {
                            σ_string = mySetSpan(requireContext(),
                                    "σ = Nsinθ/(he·lw) = $σ_out > $fw_out_final  ⚠\uFE0F",
                                    intArrayOf(12, 15),
                            )
                            resultStatue = LightColor.RED
                        }
                        if (τ <= fvw) {
                            second = mySetSpan(requireContext(),
                                    "τ = Ncosθ/(he·lw) = $τ_out ≤ $fvw_out_final",
                                    intArrayOf(12, 15),
                            )
                        } else {
                            second = mySetSpan(requireContext(),
                                    "τ = Ncosθ/(he·lw) = $τ_out > $fvw_out_final  ⚠\uFE0F",
                                    intArrayOf(12, 15),
                            )
                            resultStatue = LightColor.RED
                        }
                        // Oblique case: the strength line moves to the first slot, the σ check to
                        // the second, the fvw strength stays third and the τ check is fourth.
                        ftw_string = formula
                        formula = σ_string
                    }
                }
                // The answer shows only σ when the oblique τ check did not run.
                if (!binding.radiowj.isChecked && binding.seita.data == 90.0) {
                    answer = σ_out
                    Name = "正应力:"
                } else {
                    answer = "$σ_out , $τ_out"
                    Name = "正应力,剪应力:"
                }
                unit = "N/mm²"
            }

            binding.radioChangdu.id -> {
                // Required lengths for the normal and shear parts. Example: N = 500, θ = 90, he =
                // 10, fw = 185 gives lwx = 5e5/1850 ≈ 270.3, shown as "270", with lwy near zero.
                val lwx = sin(seita) * N / he / fw
                val lwy = cos(seita) * N / he / fvw
                val lwx_out = String.format("%1.0f", lwx)
                val lwy_out = String.format("%1.0f", lwy)
                // The longer of the two lengths governs.
                val lwNeed = max(lwx, lwy)
                var lw_out = String.format("%1.0f", lwNeed)
                val Name_string = mySetSpan(requireContext(),
                        "lw =",
                        intArrayOf(1),
                )
                val x = SpannableString(" = " + lwx_out)
                val y = SpannableString(" = " + lwy_out)
                val xw: SpannableString
                val yw: SpannableString
                if (binding.radiola.isChecked) {
                    xw = mySetSpan(requireContext(),
                            "ftw)",
                            intArrayOf(1),
                            intArrayOf(2)
                    )
                } else {
                    xw =
                            mySetSpan(requireContext(),
                                    "fcw)",
                                    intArrayOf(1),
                                    intArrayOf(2)
                            )
                    // For compression, the strength line shows fcw instead of ftw.
                    ftw_string = fcw_string
                }
                // At 90 the single length line goes third, after its strength line.
                if (binding.seita.data == 90.0) {
                    yw = mySetSpan(requireContext(),
                            " N/(he·",
                            intArrayOf(5),
                    )
                    fvw_string = (Name_string.toSpannableStringBuilder()
                            .append(yw)
                            .append(xw)
                            .append(x))
                            .toSpannableString()
                    formula = ftw_string
                } else {
                    yw = mySetSpan(requireContext(),
                            " Nsinθ/(he·",
                            intArrayOf(9),
                    )
                    val yw2 = mySetSpan(requireContext(),
                            " Ncosθ/(he·",
                            intArrayOf(9),
                    )
                    val xw1 = mySetSpan(requireContext(),
                            "fvw)",
                            intArrayOf(1),
                            intArrayOf(2)
                    )
                    formula = (Name_string.toSpannableStringBuilder()
                            .append(yw)
                            .append(xw)
                            .append(x))
                            .toSpannableString()
                    second = (Name_string.toSpannableStringBuilder()
                            .append(yw2)
                            .append(xw1)
                            .append(y))
                            .toSpannableString()
                    // Oblique case keeps the strength line in first so the line below places it in
                    // the first slot. At 90, first is still empty and that line blanks the slot.
                    first = ftw_string
                }
                ftw_string = first
                Name = "焊缝长度："
                answer = lw_out
                unit = "mm"
            }

            else -> {
                // Capacity from each strength, divided back by gama0 and by m to give kN. Example:
                // fw = 185, he = 10, lw = 300, θ = 90, gama0 = 1 gives N1 = 185·3000/1000 = 555.
                val N1 = (fw * he * lw / sin(seita)) / gama0 / m
                val N2 = (fvw * he * lw / cos(seita)) / gama0 / m
                val N1_string = outputSt(N1)
                val N2_string = outputSt(N2)
                // The smaller capacity governs. At 90, N2 divides by cos near zero and becomes
                // huge, so N1 wins and only N1 is shown.
                val N_out = min(N1, N2)
                val N_out_string = outputSt(N_out)
                val N1Out = SpannableString(" = ${N1_string}")
                val N2Out = SpannableString(" = ${N2_string}")
                val NnameString: String
                val Nw: SpannableString
                if (binding.radiola.isChecked) {
                    NnameString = "抗拉承载力："
                    Nw = mySetSpan(requireContext(),
                            "Ntw = ftw·he·lw",
                            intArrayOf(1, 7, 11, 14),
                            intArrayOf(2, 8)
                    )
                } else {
                    NnameString = "抗压承载力："
                    Nw = mySetSpan(requireContext(),
                            "Ncw = fcw·he·lw",
                            intArrayOf(1, 7, 11, 14),
                            intArrayOf(2, 8)
                    )
                    ftw_string = fcw_string
                }
                // At 90 the single capacity line goes third, after the strength line; otherwise
                // both lines are built with their sin and cos divisors.
                if (binding.seita.data == 90.0) {
                    fvw_string = (Nw.toSpannableStringBuilder()
                            .append(N1Out))
                            .toSpannableString()
                    formula = ftw_string
                } else {
                    val Nvw = mySetSpan(requireContext(),
                            "Nvw = fvw·he·lw",
                            intArrayOf(1, 7, 11, 14),
                            intArrayOf(2, 8)
                    )
                    val NdpString1 = SpannableString("/sinθ")
                    val NdpString2 = SpannableString("/cosθ")
                    formula = (Nw.toSpannableStringBuilder()
                            .append(NdpString1)
                            .append(N1Out))
                            .toSpannableString()
                    second = (Nvw.toSpannableStringBuilder()
                            .append(NdpString2)
                            .append(N2Out))
                            .toSpannableString()
                    first = ftw_string
                }
                ftw_string = first
                Name = NnameString
                answer = N_out_string
                unit = "kN"
            }
        }
        // Empty slots still add their newline, so blank lines keep the four-line layout.
        val newLine = SpannableString("\n")
        val result = ftw_string.toSpannableStringBuilder()
                .append(newLine)
                .append(formula)
                .append(newLine)
                .append(fvw_string)
                .append(newLine)
                .append(second)
        binding.resultView.nameTextView.text = Name
        binding.resultView.answer = answer
        binding.resultView.unitTextView.text = unit
        binding.resultView.formula = result
        binding.resultView.light = resultStatue
        // Runs after every calculation, so each change is saved.
        saveUserData()
    }

    /**
     * Called by input widgets. On show, the keyboard is cleared and bound to the caller's callback
     * before it appears. On hide, the time is recorded for keyboardAnim.
     */
    override fun showKeyboard(show: Boolean, callback: MyKeyboardView.Callback) {
        if (show) {
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(callback)
            myKeyboardView.visibility = View.VISIBLE
        } else {
            myKeyboardView.visibility = View.GONE
            keyboardDownTime = System.currentTimeMillis()
        }
        keyboardAnim(show)
    }

    fun keyboardAnim(show: Boolean) {
        // A show within 50 ms of a hide skips the slide. It stops any running animation and sets
        // the margin to the full keyboard height at once. keyboardDownTime starts at 0, so this
        // path cannot run before the first hide.
        if (show && (System.currentTimeMillis() - keyboardDownTime) < 50) {
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            binding.scrollView.requestLayout()
            return
        }
        // The keyboard slides by one full height of itself: up from below on show, down on hide,
        // over 300 ms.
        val fromY = if (show) 1f else 0f
        val toY = if (show) 0f else 1f
        showAnim = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, fromY, TranslateAnimation.RELATIVE_TO_SELF, toY
        ).apply {
            duration = 300
        }
        myKeyboardView.startAnimation(showAnim)
        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        // value runs from keyboardHeight down to 0. On show the margin is keyboardHeight − value,
        // growing 0 → keyboardHeight; on hide it is value, shrinking keyboardHeight → 0.
        animator = ValueAnimator.ofInt(keyboardHeight, 0).apply {
            duration = 300
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                params.bottomMargin = if (show) (keyboardHeight - value) else value
                binding.scrollView.requestLayout()
            }
        }
        animator.start()
    }

    /**
     * Callback entry that recalculates without re-running changeUI's visibility rules.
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
