/*
 * Checks a steel plate's width-to-thickness ratio against a limit chosen by member style, section
 * part, plate position, steel grade and section class, then shows the limit with a red or green
 * light. Radio changes and loadData run changeUI, which keeps the radio selections consistent,
 * updates visibility and labels, and then calls mainWork. mainWork computes the result and saves
 * every input to SharedPreferences. isSetRadioGroup blocks the radio listeners while the code
 * checks buttons itself. showKeyboard and keyboardAnim slide a custom keyboard in and out and move
 * the scroll view's bottom margin with it.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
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
import com.bj.steelstructure.databinding.FragmentBvstBinding
import java.util.Locale
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

class BvstFragment : Fragment()
    ,StepperView.Callback
    ,MenuDownView.Callback
    ,ModuActivity.Callback
{
    // Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
    // that window, for example from a late animation update.
    private var _binding: FragmentBvstBinding? = null
    private val binding get() = _binding!!
    private lateinit var myKeyboardView: MyKeyboardView
    // True while code changes radio checks, so the listeners skip their haptic feedback and
    // changeUI call; changeUI checks buttons itself and would otherwise re-enter.
    var isSetRadioGroup = false
    val me = MODU.Bvst
    // Full bottom margin given to the scroll view while the keyboard is up; it is read from the
    // layout params, so it is the declared height, not a measured one.
    var keyboardHeight = 0
    // Time of the last hide; a show within 50 ms of it skips the slide in keyboardAnim.
    private var keyboardDownTime = 0L
    // The scroll view's own layoutParams object, so setting bottomMargin and calling requestLayout
    // moves the view.
    lateinit var params: ConstraintLayout.LayoutParams
    lateinit var userData: SharedPreferences
    lateinit var showAnim: TranslateAnimation
    lateinit var animator: ValueAnimator
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBvstBinding.inflate(inflater, container, false)
        binding.radiofuban.text = mySetSpan(requireContext(), "腹板 h0/tw",intArrayOf(4,7))
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preferences file is named after the enum constant, so each module keeps its own
        // store.
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
        myKeyboardView = binding.mkeyboard
        keyboardHeight = myKeyboardView.layoutParams.height
        binding.gangGrade.setCallback(this)
        binding.btGrade.setCallback(this)
        // Starts with the five-class list; changeUI may swap in the four-class list.
        binding.btGrade.itemArray = itemArray
        binding.b.setCallback(this)
        binding.t.setCallback(this)
        binding.max.setCallback(this)
        binding.min.setCallback(this)

        // 应力项
        binding.max.nameTextView.text = mySetSpan(requireContext(), "腹板计算边缘的最大压应力\nσmax(N/mm²):",intArrayOf(14,15,16))
        binding.min.nameTextView.text = mySetSpan(requireContext(), "另一边缘相应的\n应力 σmin(N/mm²):",intArrayOf(12,13,14))

        // The cast requires the scroll view to sit directly in a ConstraintLayout.
        params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        listOf(
            binding.styleRadioGroup,
            binding.sectionRadioGroup,
            binding.sitRadioGroup,
            ).forEach {
            // User changes give haptic feedback and recompute; the -1 is never read, because
            // changeUI ignores widgetID.
            it.setOnCheckedChangeListener { group, _ ->
                if (isSetRadioGroup) return@setOnCheckedChangeListener
                group.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                changeUI(-1)
            }
        }
        // Runs after the listeners are registered; loadData raises isSetRadioGroup around its
        // check calls and ends in changeUI, so the first result is shown on open.
        loadData()
        // While the keyboard is showing, a press outside it empties and unfocuses the focused
        // field and consumes the event; any other touch returns false and scrolls normally.
        binding.scrollView.setOnTouchListener { view, event ->
            if (myKeyboardView.visibility == View.VISIBLE && event.action == MotionEvent.ACTION_DOWN) {
                val touchX = event.rawX
                val touchY = event.rawY
                val keyboardRect = Rect()
                myKeyboardView.getGlobalVisibleRect(keyboardRect)
                if (!keyboardRect.contains(touchX.toInt(), touchY.toInt())) {
                    (activity?.window?.currentFocus as? EditText)?.apply {
                        setText("")
                        clearFocus()
                    }
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
    }
    override fun loadData(isReset: Boolean) {
        // Reset, or no stored value, gives Q235, S4, radioZ, radioh, radioYiyuan, b 100, t 8, σmax
        // 200 and σmin 120.
        binding.gangGrade.data = if(isReset) "Q235" else userData.getString("gangGrade","Q235")!!
        binding.btGrade.data = if(isReset) "S4 级" else userData.getString("btGrade","S4 级")!!
        isSetRadioGroup = true
        // The stored value is a button's text, written by checkedRadioText in saveUserData and
        // turned back into an id by radioId.
        binding.styleRadioGroup.check(if (isReset) binding.radioZ.id else binding.styleRadioGroup.radioId(userData.getString("style",binding.radioZ.text.toString())))
        binding.sectionRadioGroup.check(if (isReset) binding.radioh.id else binding.sectionRadioGroup.radioId(userData.getString("section",binding.radioh.text.toString())))
        binding.sitRadioGroup.check(if (isReset) binding.radioYiyuan.id else binding.sitRadioGroup.radioId(userData.getString("sit",binding.radioYiyuan.text.toString())))
        isSetRadioGroup = false
        binding.b.data = if(isReset) 100.0 else userData.getString("b","100")!!.toDouble()
        binding.t.data = if(isReset) 8.0 else userData.getString("t","8")!!.toDouble()
        binding.max.data = if(isReset) 200.0 else userData.getString("max","200")!!.toDouble()
        binding.min.data = if(isReset) 120.0 else userData.getString("min","120")!!.toDouble()
        changeUI(-1)
    }
    // Steps run in this order: set section visibility by style, correct any selection that is now
    // hidden, pick the class list, set position and stress visibility, relabel b and t, then
    // compute.
    override fun changeUI(widgetID: Int) {
        activity?.window?.currentFocus?.clearFocus()
        // radioZ offers radioh and radioyg; the other style offers radiog; radiox is never hidden
        // here.
        binding.radioh.visibility = if (binding.radioZ.isChecked) View.VISIBLE else View.GONE
        binding.radiog.visibility = if (binding.radioZ.isChecked) View.GONE else View.VISIBLE
        binding.radioyg.visibility = if (binding.radioZ.isChecked) View.VISIBLE else View.GONE
        isSetRadioGroup = true
        // A checked button that has just become hidden is replaced. For example, switching to
        // radioL while radioh is checked selects radiog, and the next check then picks radioYiyuan
        // if neither flange nor web is checked.
        if(binding.radioZ.isChecked && binding.radiog.isChecked){
            binding.radioh.isChecked = true
        }
        if(binding.radioL.isChecked && (binding.radioh.isChecked || binding.radioyg.isChecked )){
            binding.radiog.isChecked = true
        }
        // Each section needs a position from its allowed set: h and g take flange or web, x takes
        // biban, yg takes jinghou.
        if(binding.radioh.isChecked && !binding.radioYiyuan.isChecked && !binding.radiofuban.isChecked){
            binding.radioYiyuan.isChecked = true
        }
        if(binding.radiog.isChecked && !binding.radioYiyuan.isChecked && !binding.radiofuban.isChecked){
            binding.radioYiyuan.isChecked = true
        }
        if(binding.radiox.isChecked && !binding.radiobiban.isChecked){
            binding.radiobiban.isChecked = true
        }
        if(binding.radioyg.isChecked && !binding.radiojinghou.isChecked){
            binding.radiojinghou.isChecked = true
        }
        isSetRadioGroup = false
        // radiox and radioyg use the four-class list, which matches their four-element limit lists
        // in mainWork; radiox is the only section left under radioL's else branch.
        val smallItemArray = listOf(
            listOf(SelectItem("S1 级"), SelectItem("S2 级"), SelectItem("S3 级"), SelectItem("S4 级")),
        )
        binding.btGrade.itemArray = if(binding.radiox.isChecked || binding.radioyg.isChecked) smallItemArray else itemArray

        binding.radioYiyuan.visibility = if(binding.radioh.isChecked || binding.radiog.isChecked) View.VISIBLE else View.GONE
        binding.radiofuban.visibility = if(binding.radioh.isChecked || binding.radiog.isChecked) View.VISIBLE else View.GONE
        binding.radiobiban.visibility = if(binding.radiox.isChecked) View.VISIBLE else View.GONE
        binding.radiojinghou.visibility = if(binding.radioyg.isChecked) View.VISIBLE else View.GONE

        // σmax, σmin and the tip appear only for web plates of section h, the one case where
        // mainWork reads the stresses.
        binding.max.visibility = if (binding.radioh.isChecked && binding.radiofuban.isChecked) View.VISIBLE else View.GONE
        binding.min.visibility = if (binding.radioh.isChecked && binding.radiofuban.isChecked) View.VISIBLE else View.GONE
        binding.tip.visibility = if (binding.radioh.isChecked && binding.radiofuban.isChecked) View.VISIBLE else View.GONE

        // The last label applies when none of the three positions is checked, which after the
        // checks above means jinghou.
        binding.b.nameTextView.text =if (binding.radioYiyuan.isChecked) "翼缘外伸宽度 b(mm):"
            else if (binding.radiofuban.isChecked) "腹板净高 h₀(mm):"
            else if (binding.radiobiban.isChecked) "壁板间的距离 b₀(mm):"
            else "圆管截面外径 D(mm):"
        binding.t.nameTextView.text =if (binding.radioYiyuan.isChecked) "翼缘厚度 t(mm):"
            else if (binding.radiofuban.isChecked) mySetSpan(requireContext(),"腹板厚度 tw(mm):",intArrayOf(6))
            else if (binding.radiobiban.isChecked) mySetSpan(requireContext(),"壁板厚度 tw(mm):",intArrayOf(6))
            else "圆管壁厚 t(mm):"
        mainWork()
    }
    // Stores every input as a string; apply writes in the background. It runs at the end of each
    // mainWork, so every recalculation is kept.
    private fun saveUserData(){
        userData.edit().apply {
            putString("gangGrade", binding.gangGrade.data)
            putString("btGrade", binding.btGrade.data)
            putString("style", binding.styleRadioGroup.checkedRadioText())
            putString("section", binding.sectionRadioGroup.checkedRadioText())
            putString("sit", binding.sitRadioGroup.checkedRadioText())
            putString("b", binding.b.data.toString())
            putString("t", binding.t.data.toString())
            putString("max", binding.max.data.toString())
            putString("min", binding.min.data.toString())
            apply()
        }
    }
    private fun mainWork(){
        activity?.window?.currentFocus?.clearFocus()

        // The steel grade must be a key of fyMap, or the !! throws.
        val fy235 = fyMap[binding.gangGrade.data]!!.tofy235()

        val b = binding.b.data
        val t = binding.t.data
        // The ratio is rounded to one decimal before comparing. Example: b=100, t=8 gives "12.5".
        // Both sides of the comparison at line 208 use these rounded strings, so a ratio just
        // above the limit can round down and pass. A zero t makes the ratio infinite. The point is
        // always a dot, so toDouble reads it back on a phone whose language writes a comma.
        val bdt = String.format(Locale.ROOT, "%1.1f", b / t)
        // The list is picked by style, then section, then position, and indexed by
        // btGrade.selectedIndex, where 0 is S1. Five-element lists end in a fixed 20.0 or 250.0
        // that fy235 does not scale.
        val limits: List<Double> = if (binding.radioZ.isChecked) {
            if (binding.radioh.isChecked) {
                if (binding.radioYiyuan.isChecked) {
                    listOf(9*fy235, 11*fy235, 13*fy235, 15*fy235, 20.0)
                } else {
                    // alpha0 is the stress gradient (σmax−σmin)/σmax. Example: max 200, min 120
                    // gives 80/200 = 0.4. max is never zero: its field refuses 0 and its steps
                    // start at 50.
                    val alpha0 = abs(binding.max.data-binding.min.data)/binding.max.data
                    // With alpha0 = 0.4, the S4 limit is (45 + 25·0.4^1.66)·fy235 ≈ (45 +
                    // 25·0.2185)·fy235 ≈ 50.46·fy235.
                    listOf((33 + 13 * alpha0.pow(1.3))*fy235, (38 + 13 * alpha0.pow(1.39))*fy235, (40 + 18 * alpha0.pow(1.5))*fy235, (45 + 25 * alpha0.pow(1.66))*fy235, 250.0)
                }
            } else {
                if(binding.radiox.isChecked){
                    listOf(30*fy235, 35*fy235, 40*fy235, 45*fy235)
                }else{
                    // These limits grow with fy235 squared, while the other branches scale it
                    // linearly.
                    listOf(50*fy235*fy235, 70*fy235*fy235, 90*fy235*fy235, 100*fy235*fy235)
                }
            }
        } else {
            if (binding.radiog.isChecked) {
                if (binding.radioYiyuan.isChecked) {
                    listOf(9*fy235, 11*fy235, 13*fy235, 15*fy235, 20.0)
                } else {
                    listOf(65*fy235, 72*fy235, 93*fy235, 124*fy235, 250.0)
                }
            } else {
                listOf(25*fy235, 32*fy235, 37*fy235, 42*fy235)
            }
        }
        // Rounds the limit to one decimal: 50.46 becomes 504.6, roundToInt gives 505, and the
        // result is 50.5.
        val answer = ((limits[binding.btGrade.selectedIndex] * 10.0).roundToInt()/10.0).toStringNoZero()
        binding.resultView.setAnswer(answer)
        // The test is strict, so a ratio equal to the limit passes. For b = 100 and t = 8, "12.5"
        // is checked against the chosen limit.
        if (bdt.toDouble() > answer.toDouble()) {
            binding.resultView.setLight(LightColor.RED)
            binding.resultView.tipTextView.text = "当前计算的截面板件宽厚比值为 $bdt > [$answer]，超限。⚠️"
        } else {
            binding.resultView.setLight(LightColor.GREEN)
            binding.resultView.tipTextView.text = "当前计算的截面板件宽厚比值为 $bdt ≤ [$answer]，满足。"
        }
        saveUserData()
    }
    // Recomputes without changeUI, so the radio corrections and visibility are not reapplied.
    override fun toCalculation(){
        mainWork()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        if (::animator.isInitialized) animator.cancel() // its updates read the binding
        _binding = null
    }
    // The focused view must be an EditText when show is true. Only the σmin field gets a "-/+"
    // key. The keyboard's typed string is cleared, and its keys go to owner.
    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback){
        if(show) {
            val focused = activity?.window?.currentFocus as EditText
            if(focused == binding.min.editText) myKeyboardView.key00Sign.text = "-/+"
            else myKeyboardView.key00Sign.text = "00"
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(owner)
            myKeyboardView.visibility = View.VISIBLE
        }else{
            myKeyboardView.visibility = View.GONE
            // Recorded so that a show right after this hide can snap into place.
            keyboardDownTime =  System.currentTimeMillis()
        }
        keyboardAnim(show)
    }
    // A show within 50 ms of a hide cancels both animations and sets the full margin at once.
    // Otherwise the keyboard slides from one own height below to its place over 300 ms.
    fun keyboardAnim(show: Boolean){
        if(show && System.currentTimeMillis()- keyboardDownTime < 50L){
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            binding.scrollView.requestLayout()
            return
        }
        val fromY = if (show) 1.0f else 0.0f
        val toY = if (show) 0.0f else 1.0f
        showAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,0.0f,
            Animation.RELATIVE_TO_SELF,0.0f,
            Animation.RELATIVE_TO_SELF,fromY,
            Animation.RELATIVE_TO_SELF,toY
        ).apply {
            duration = 300
        }
        myKeyboardView.startAnimation(showAnim)
        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        // The value counts down from keyboardHeight to 0. On show the margin is keyboardHeight −
        // value, growing from 0; on hide it is value, shrinking to 0. With a height of 600,
        // halfway gives a margin of 300 either way.
        animator = ValueAnimator.ofInt(keyboardHeight, 0)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            params.bottomMargin = if (show) keyboardHeight - value else value
            binding.scrollView.requestLayout()
        }
        animator.start()
    }
    // Property initializers run at construction, so this is set before onViewCreated reads it. Its
    // five classes, indices 0 to 4, match the five-element limit lists.
    val itemArray = listOf(
        listOf(SelectItem("S1 级"), SelectItem("S2 级"), SelectItem("S3 级"), SelectItem("S4 级"), SelectItem("S5 级")),
    )
}
