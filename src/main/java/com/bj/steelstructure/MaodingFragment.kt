/*
 * Computes a connection's design capacity in kN from the inputs n, d0 and t, four radio groups and
 * two reduction switches, and shows the working formulas in resultView. onViewCreated attaches
 * this fragment as the callback of the steppers and switches. It then calls loadData, which
 * restores the last inputs from SharedPreferences and calls changeUI. changeUI toggles the
 * shear-only widgets and runs mainWork. mainWork computes either the shear capacity (radioJ
 * checked) or the tension capacity, renders it and saves every input back. showKeyboard and
 * keyboardAnim slide the custom keyboard in and out while animating the scroll view's bottom
 * margin so the content stays above it.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentMaodingBinding
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.pow

class MaodingFragment : Fragment(), StepperView.Callback, ModuActivity.Callback, SwitchView.Callback {

    /**
     * Backing field for binding; it is set in onCreateView and cleared in onDestroyView so the
     * view tree is not held after the view is gone.
     */
    private var _binding: FragmentMaodingBinding? = null
    lateinit var userData: SharedPreferences
    lateinit var animator: ValueAnimator
    private lateinit var myKeyboardView: MyKeyboardView
    val me = MODU.Maoding

    /**
     * Only valid between onCreateView and onDestroyView; the !! throws if this is read after
     * _binding has been cleared.
     */
    private val binding get() = _binding!!
    lateinit var params: ConstraintLayout.LayoutParams
    lateinit var showAnim: TranslateAnimation
    /**
     * Time the keyboard was last hidden; keyboardAnim compares against it to skip the slide when
     * the keyboard is reopened within 50 ms.
     */
    private var keyboardDownTime: Long = 0
    /**
     * Full keyboard height taken from its layout params, used both as the ValueAnimator range and
     * as the scroll view's bottom margin while the keyboard is open.
     */
    var keyboardHeight = 0
    /**
     * True while loadData checks radio buttons from code, so the change listeners neither vibrate
     * nor recalculate once per group.
     */
    var isSetRadioGroup = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMaodingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preferences file is named by me.name, so this screen's saved inputs are kept apart
        // from other files.
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
        myKeyboardView = binding.mkeyboard
        keyboardHeight = binding.mkeyboard.layoutParams.height
        binding.n.setCallback(this)
        binding.d0.setCallback(this)
        binding.t.setCallback(this)
        binding.shiSwitch.setCallback(this)
        binding.chenSwitch.setCallback(this)
        binding.d0.nameTextView.text =
            mySetSpan(requireContext(), "铆钉孔直径 d0(mm):", intArrayOf(7))
        params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        // Any user change in one of the four groups gives haptic feedback and goes through
        // changeUI, which reapplies visibility and recalculates.
        listOf(
            binding.holeStyleRadioGroup,
            binding.lajianRadioGroup,
            binding.njianRadioGroup,
            binding.gangRadioGroup
        ).forEach { it.setOnCheckedChangeListener { _, _ ->
            if (isSetRadioGroup) return@setOnCheckedChangeListener
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            changeUI(-1)
        } }
        // Runs after the listeners are attached; isSetRadioGroup keeps them silent during the
        // restore.
        loadData(false)
        // A tap outside the visible keyboard discards the pending input and dismisses it
        binding.scrollView.setOnTouchListener { _, event ->
            if (myKeyboardView.isVisible && event.action == MotionEvent.ACTION_DOWN) {
                val x = event.rawX
                val y = event.rawY
                val rect = Rect()
                myKeyboardView.getGlobalVisibleRect(rect)
                // Touches inside the keyboard return false so its own keys still receive them.
                if (rect.contains(x.toInt(), y.toInt())) {
                  return@setOnTouchListener false
                } else {
                    activity?.window?.currentFocus.run {
                        if (this is EditText) {
                            setText("")
                            clearFocus()
                        }
                    }
                    // Consuming the down event stops the scroll view from also handling the
                    // dismissing tap.
                    return@setOnTouchListener true
                }
            }
            false
        }
    }
    
    
    /**
     * With hasDefault true every input is reset to radio235, radiohole2, radioJ, radio1j, n = 1,
     * d0 = 12, t = 12 and both switches off. Otherwise saved values are read with those same
     * defaults as fallbacks, and the stored radio choices are button texts that radioId maps back
     * to ids.
     */
    override fun loadData(hasDefault: Boolean) {
        isSetRadioGroup = true
        binding.gangRadioGroup.check(
            if (hasDefault) {
                binding.radio235.id
            }
            else {
                binding.gangRadioGroup.radioId(
                    userData.getString("gangRadioGroup", binding.radio235.text.toString())
                )
            }
        )
        binding.holeStyleRadioGroup.check(
            if (hasDefault) {
                binding.radiohole2.id
            }
            else {
                binding.holeStyleRadioGroup.radioId(
                    userData.getString("holeStyleRadioGroup", binding.radiohole2.text.toString())
                )
            }
        )
        binding.lajianRadioGroup.check(
            if (hasDefault) {
                binding.radioJ.id
            }
            else {
                binding.lajianRadioGroup.radioId(
                    userData.getString("lajianRadioGroup", binding.radioJ.text.toString())
                )
            }
        )
        binding.njianRadioGroup.check(
            if (hasDefault) {
                binding.radio1j.id
            }
            else {
                binding.njianRadioGroup.radioId(
                    userData.getString("njianRadioGroup", binding.radio1j.text.toString())
                )
            }
        )
        isSetRadioGroup = false
        binding.n.data = if (hasDefault) 1.0 else userData.getString("n", "1")!!.toDouble()
        binding.d0.data = if (hasDefault) 12.0 else userData.getString("d0", "12")!!.toDouble()
        binding.t.data = if (hasDefault) 12.0 else userData.getString("t", "12")!!.toDouble()
        binding.shiSwitch.isOn = if (hasDefault) {
            false
        } else {
            userData.getBoolean("shiSwitch", false)
        }
        binding.chenSwitch.isOn = if (hasDefault) {
            false
        } else {
            userData.getBoolean("chenSwitch", false)
        }

        // One recalculation after all inputs are set, which also saves the restored values again
        // through mainWork.
        changeUI(-1)
    }

    override fun changeUI(widgetID: Int) {
        activity?.window?.currentFocus?.clearFocus()
        // The hole style, nj, t and steel grade inputs and their dividers and tip are shown only
        // when radioJ is checked; the tension branch of mainWork uses only n, d0 and the switches.
        binding.holeStyleRadioGroup.visibility = if (binding.radioJ.isChecked) View.VISIBLE else View.GONE
        binding.holeStyleDivider.visibility = if (binding.radioJ.isChecked) View.VISIBLE else View.GONE
        binding.njianRadioGroup.visibility = if (binding.radioJ.isChecked) View.VISIBLE else View.GONE
        binding.njianDivider.visibility = if (binding.radioJ.isChecked) View.VISIBLE else View.GONE
        binding.t.visibility = if (binding.radioJ.isChecked) View.VISIBLE else View.GONE
        binding.gangRadioGroup.visibility = if (binding.radioJ.isChecked) View.VISIBLE else View.GONE
        binding.gangTip.visibility = if (binding.radioJ.isChecked) View.VISIBLE else View.GONE
        mainWork()
    }

    /**
     * Writes under the same keys loadData reads; radio choices are saved as the checked button's
     * text, and apply writes to disk asynchronously.
     */
    private fun saveUserData() {
        with (userData.edit()) {
            putString("gangRadioGroup", binding.gangRadioGroup.checkedRadioText())
            putString("holeStyleRadioGroup", binding.holeStyleRadioGroup.checkedRadioText())
            putString("lajianRadioGroup", binding.lajianRadioGroup.checkedRadioText())
            putString("njianRadioGroup", binding.njianRadioGroup.checkedRadioText())
            putString("n", binding.n.data.toString())
            putString("t", binding.t.data.toString())
            putString("d0", binding.d0.data.toString())
            putBoolean("shiSwitch", binding.shiSwitch.isOn)
            putBoolean("chenSwitch", binding.chenSwitch.isOn)
            apply()
        }
    }


    /**
     * The branch is chosen from lajianRadioGroup. With radioJ checked, the result is the shear
     * capacity: n times the smaller of Nvr and Ncr. Otherwise it is the tension capacity n·Ntr.
     * Both branches scale their strengths by the reduction built from the two switches.
     */
    private fun mainWork() {
        activity?.window?.currentFocus?.run {
            clearFocus()
        }
        var reduction = 1.0
        var reductionText = ""
        if (binding.shiSwitch.isOn) {
            reduction = 0.9
            reductionText += "×0.9"
        }
        if (binding.chenSwitch.isOn) {
            // The two factors multiply: with both switches on, reduction = 0.9 × 0.8 = 0.72, so fv
            // = 155 gives fvr ≈ 111.6 N/mm².
            reduction *= 0.8
            // This label is what shows in the formula text; the factor applied is the same 0.8.
            reductionText += "×0.8"
        }
        val n = binding.n.data
        val d0 = binding.d0.data
        val t = binding.t.data
        val tmp: String
        val formula: SpannableString
        var others: SpannableString
        var prompt: SpannableString
        val formula1: SpannableString
        val result: SpannableStringBuilder
        val resultTitle: String
        if (binding.lajianRadioGroup.checkedRadioButtonId == binding.radioJ.id) {
            // Any checked state other than radio1j or radio2j, including none, gives nj = 4.
            val nj = when (binding.njianRadioGroup.checkedRadioButtonId) {
                binding.radio1j.id -> 1.0
                binding.radio2j.id -> 2.0
                else -> 4.0
            }
            // radiohole1 selects fv = 185; any other state selects 155.
            val fv = if (binding.radiohole1.isChecked) 185.0 else 155.0
            val fvr = reduction * fv
            val fvT = fv.toStringNoZero()
            val fvrSt = outputSt(fvr)
            val map1 = mapOf(
                binding.radio235.id to 450,
                binding.radio345.id to 565,
                binding.radio390.id to 590,
            )
            val map2 = mapOf(
                binding.radio235.id to 365,
                binding.radio345.id to 460,
                binding.radio390.id to 480,
            )
            val allFcr = mapOf(
                binding.radiohole1.id to map1,
                binding.radiohole2.id to map2,
            )
            // fc is looked up first by hole style, then by steel button. The !! calls throw unless
            // radiohole1 or radiohole2 is checked and the steel group has one of the three listed
            // buttons checked.
            val fc = allFcr[binding.holeStyleRadioGroup.checkedRadioButtonId]!![binding.gangRadioGroup.checkedRadioButtonId]!!.toDouble()
            val fcr = reduction * fc
            val fcT = fc.toStringNoZero()
            val fcrSt = outputSt(fcr)

            // With the defaults nj = 1, d0 = 12 and fvr = 155, Nvr = π·1·144/4·155/1000 ≈ 17.53
            // kN. With t = 12 and fc = 365 (radiohole2, radio235), Ncr = 12·12·365/1000 ≈ 52.56
            // kN.
            val nvr = PI * nj * d0.pow(2) / 4 * fvr / 1000
            val nvrSTi = outputSt(nvr)
            val ncr = d0 * t * fcr / 1000
            val ncrSt = outputSt(ncr)
            // The governing value is the smaller of the two, so with the defaults and n = 1 the
            // answer is about 17.53 kN, taken from Nvr.
            tmp = outputSt(min(nvr, ncr) * n)
            var partA = mySetSpan(requireContext(), "fvr = ${fvT} N/mm²", intArrayOf(1), intArrayOf(2))
            // reduction stays exactly 1.0 when both switches are off, so the longer fvr line only
            // appears when at least one factor was applied.
            if (reduction != 1.0) {
                partA = mySetSpan(requireContext(), "fvr = ${fvT}" + reductionText + " = ${fvrSt} N/mm²", intArrayOf(1), intArrayOf(2))
            }
            val partB = mySetSpan(requireContext(), " , nv = ${nj.toInt()}", intArrayOf(4))

            result = partA.toSpannableStringBuilder().append(partB)
            others = mySetSpan(
                requireContext(),
                "Nvr = nv(πd02/4)fvr = $nvrSTi",
                intArrayOf(1, 7, 11, 17),intArrayOf(2, 12, 18)
            )
            prompt = mySetSpan(requireContext(), "fcr = $fcT N/mm²", intArrayOf(1), intArrayOf(2))
            if (reduction != 1.0) {
                prompt = mySetSpan(requireContext(), "fcr = ${fcT}" + reductionText + " = ${fcrSt} N/mm²", intArrayOf(1), intArrayOf(2))
            }
            formula = mySetSpan(
                requireContext(),
                "Ncr = d0Σt・fcr = $ncrSt",
                intArrayOf(1, 7, 12),
                intArrayOf(2, 13)
            )
            // The last line names whichever capacity governed; on a tie it shows Nvr.
            if (nvr <= ncr) {
                formula1 =
                    mySetSpan(requireContext(), "n•Nvr = ${n.toInt()} x ${nvrSTi} = $tmp kN", intArrayOf(3), intArrayOf(4))
            } else {
                formula1 =
                    mySetSpan(requireContext(), "n•Ncr = ${n.toInt()} x ${ncrSt} = $tmp kN", intArrayOf(3), intArrayOf(4))
            }
            resultTitle = "受剪连接承载力设计值:"
        } else {
            val ftr = 120 * reduction
            val ftrT = outputSt(ftr)
            // Tension capacity in kN: π·d0²/4·ftr / 1000 with ftr = 120·reduction; d0 = 12 with no
            // reduction gives ≈ 13.6 kN.
            val ntr = PI * d0.pow(2) / 4 * ftr / 1000
            val ntrT = outputSt(ntr)
            tmp = outputSt(ntr * n)
            // Left blank because the last line is only appended when radioJ is checked; result
            // starts empty, so this text opens with a line break before others.
            formula1 = SpannableString("")
            result = SpannableStringBuilder("")
            others = mySetSpan(requireContext(), "ftr = 120 N/mm²", intArrayOf(1), intArrayOf(2))
            if (reduction != 1.0) {
                others = mySetSpan(requireContext(), "ftr = 120" + reductionText + " = ${ftrT} N/mm²", intArrayOf(1), intArrayOf(2))
            }
            prompt = mySetSpan(
                requireContext(),
                "Ntr = (πd02/4)ftr = $ntrT",
                intArrayOf(1, 9, 15),
                intArrayOf(2, 10, 16)
            )
            formula = mySetSpan(
                requireContext(),
                "n•Ntr = ${n.toInt()} x ${ntrT} = $tmp kN",
                intArrayOf(3),
                intArrayOf(4)
            )
            resultTitle = "受拉连接承载力设计值:"
        }
        // append mutates result in place. For shear the lines are fvr with nv, Nvr, fcr, Ncr, and
        // then n times the governing value.
        val trueResult = result
            .append(SpannableString("\n"))
            .append(others)
            .append(SpannableString("\n"))
            .append(prompt)
            .append(SpannableString("\n"))
            .append(formula)
        if (binding.radioJ.isChecked) {
            trueResult.append(SpannableString("\n"))
                .append(formula1)
        }
        binding.resultView.nameTextView.text = resultTitle
        // The answer text is dark green for shear and blue for tension.
        binding.resultView.answer = tmp
        binding.resultView.formula = trueResult
        binding.resultView.answerTextView.setTextColor(ContextCompat.getColor(requireContext(), if (binding.radioJ.isChecked) R.color.darkgreen else R.color.blue))
        // Saving on every calculation keeps the stored values in step with what is on screen.
        saveUserData()
    }

    /**
     * Showing clears numberString and routes key input to the requesting widget's callback; hiding
     * records the time that keyboardAnim checks.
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
        // Reopened right after closing: skip the animation and restore the margin directly
        if (show && System.currentTimeMillis() - keyboardDownTime < 50) {
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            binding.scrollView.requestLayout()
            
            return
        }
        // The keyboard slides by its own height: showing runs from 1 (fully below) to 0, and
        // hiding runs the reverse.
        val f = if (show) 1f else 0f
        val t = if (show) 0f else 1f
        showAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, f, Animation.RELATIVE_TO_SELF, t
        )
        showAnim.duration = 300L
        myKeyboardView.startAnimation(showAnim)
        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        // The bottom margin follows the slide. While showing, it grows from 0 to keyboardHeight;
        // for example, halfway through with a 300-pixel keyboard it is 150. While hiding, it
        // shrinks back to 0.
        animator = ValueAnimator.ofInt(keyboardHeight, 0).apply {
            duration = 300L
            addUpdateListener {
                val value = it.animatedValue as Int
                params.bottomMargin = if (show) keyboardHeight - value else value
                binding.scrollView.requestLayout()
            }
            start()
        }
    }
    
    /**
     * Callback entry point that recalculates without reapplying widget visibility.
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
