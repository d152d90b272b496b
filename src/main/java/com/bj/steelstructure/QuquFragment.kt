/*
 * Checks a welded H section against a combined bending and shear interaction formula and shows the
 * result with its intermediate values. The section has equal flanges, or unequal flanges when
 * switchdui is checked. Every input widget gets this fragment as its callback, and each edit runs
 * through changeUI, which sets visibility and labels and then calls mainWork. mainWork first
 * rejects impossible dimensions or width-to-thickness ratios, then derives Mf, Meu, Vu and the
 * ratio. It saves the inputs only when it reaches the end. loadData restores the saved inputs (or
 * defaults) before the first calculation, and keyboardAnim animates the scroll view's bottom
 * margin in step with the sliding numeric keyboard.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.annotation.SuppressLint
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
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentQuquBinding
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class QuquFragment : Fragment(), StepperView.Callback,MenuDownView.Callback,ModuActivity.Callback,SwitchView.Callback{
    private var _binding: FragmentQuquBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; onDestroyView nulls _binding, so any
     * later access throws through the !!.
     */
    private val binding get() = _binding!!

    val me = MODU.Ququ
    /**
     * Opened in onViewCreated under me.name; loadData and saveUserData must use the same keys for
     * restored values to match saved ones.
     */
    lateinit var userData: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuquBinding.inflate(inflater, container, false)
        return binding.root
    }

    private lateinit var myKeyboardView: MyKeyboardView
    /**
     * Read once from the keyboard's layout height and used as the scroll view's full bottom margin
     * while the keyboard is shown.
     */
    var keyboardHeight : Int = 0
    /**
     * Time of the last hide; it starts at 0, so the first show always takes the animated path in
     * keyboardAnim.
     */
    private var keyboardDownTime = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)

        myKeyboardView = binding.mkeyboard
        keyboardHeight = myKeyboardView.layoutParams.height

        val fragment = this
        binding.apply {
            gangGrade.setCallback(fragment)
            H.setCallback(fragment)
            B1.setCallback(fragment)
            tw.setCallback(fragment)
            t1.setCallback(fragment)
            B2.setCallback(fragment)
            t2.setCallback(fragment)
            M.setCallback(fragment)
            V.setCallback(fragment)
            yueshuSwitch.setCallback(fragment)
            jiajinSwitch.setCallback(fragment)
            a.setCallback(fragment)

            resultView.nameTextView.text="验算结果:"
            B2.nameTextView.text= mySetSpan(requireContext(),"下翼缘宽度 B2(mm):", intArrayOf(7))
            t2.nameTextView.text= mySetSpan(requireContext(),"下翼缘厚度 t2(mm):", intArrayOf(7))
            tw.nameTextView.text= mySetSpan(requireContext(),"腹板厚度 tw(mm):", intArrayOf(6))
        }

        // Kept so keyboardAnim can change bottomMargin in place and then call requestLayout on the
        // scroll view.
        params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams

        // isPressed is false when loadData sets isChecked from code, so restoring state does not
        // run changeUI a second time.
        binding.switchdui.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!compoundButton.isPressed) return@setOnCheckedChangeListener
            // 如果 Activity 不为 null，则清除当前焦点
            activity?.window?.currentFocus?.clearFocus()

            changeUI(-1)
        }

        // loadData raises isSetRadioGroup around its own check call, so restoring the selection
        // skips the haptic and the recalculation.
        binding.jianzhiRadioGroup.setOnCheckedChangeListener { radioGroup, id ->
            if (isSetRadioGroup) return@setOnCheckedChangeListener
            radioGroup.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            changeUI(-1)
        }

        loadData(false)

        // Applies only while the custom keyboard is visible and only to ACTION_DOWN; every other
        // touch returns false and scrolls normally.
        binding.scrollView.setOnTouchListener { scrollView, event ->
            if (myKeyboardView.visibility == View.VISIBLE) {
                var editText: EditText? = null
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val x = event.rawX
                    val y = event.rawY

                    val re = Rect()
                    myKeyboardView.getGlobalVisibleRect(re)
                    // Touches inside the keyboard's on-screen rectangle fall through, so its keys
                    // keep working.
                    if (re.contains(x.toInt(), y.toInt())) return@setOnTouchListener false

                    val ett = activity?.window?.currentFocus
                    if (ett is EditText) {
                        editText = ett
                    }
                    // A tap elsewhere empties the focused field and drops focus, and returning
                    // true consumes the touch.
                    editText?.setText("")
                    editText?.clearFocus()
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
    }

    lateinit var params: ConstraintLayout.LayoutParams
    var isSetRadioGroup = false
    /**
     * Either takes fixed defaults (isReset) or parses the strings saveUserData wrote, then ends
     * with changeUI(-1), so the screen is always recalculated after loading.
     */
    override fun loadData(isReset: Boolean) {
        binding.apply {
            gangGrade.data = if (isReset) "Q235" else {
                userData.getString("gangGrade", "Q235")!!
            }
            switchdui.isChecked = if (isReset) false else {
                userData.getBoolean("switchdui",false)
            }
            H.data = if (isReset) 400.0 else {
                userData.getString("H", "400")!!.toDouble()
            }
            B1.data = if (isReset) 200.0 else {
                userData.getString("B1", "200")!!.toDouble()
            }
            tw.data = if (isReset) 6.0 else {
                userData.getString("tw", "6")!!.toDouble()
            }
            t1.data = if (isReset) 8.0 else {
                userData.getString("t1", "8")!!.toDouble()
            }
            B2.data = if (isReset) 200.0 else {
                userData.getString("B2", "200")!!.toDouble()
            }
            t2.data = if (isReset) 8.0 else {
                userData.getString("t2", "8")!!.toDouble()
            }
            M.data = if (isReset) 150.0 else {
                userData.getString("M", "150")!!.toDouble()
            }
            V.data = if (isReset) 0.0 else {
                userData.getString("V", "0")!!.toDouble()
            }
            a.data = if (isReset) 1500.0 else {
                userData.getString("a", "1500")!!.toDouble()
            }

            yueshuSwitch.isOn = if (isReset) false else {
                userData.getBoolean("yueshuSwitch",false)
            }
            jiajinSwitch.isOn = if (isReset) false else {
                userData.getBoolean("jiajinSwitch",false)
            }

            isSetRadioGroup = true
            // The radio choice is stored as button text under the group's tag and mapped back to
            // an id through radioId; the default is radioJianzhi.
            jianzhiRadioGroup.check(if (isReset) radioJianzhi.id else {
                jianzhiRadioGroup.radioId(userData.getString(jianzhiRadioGroup.tag.toString(),
                    radioJianzhi.text.toString()
                ))
            })
            isSetRadioGroup = false
        }

        changeUI(-1)
    }

    /**
     * widgetID is not read, so every caller gets the same full refresh followed by mainWork.
     */
    override fun changeUI(widgetID: Int) {
        // 如果 Activity 不为 null，则清除当前焦点
        activity?.window?.currentFocus?.clearFocus()

        binding.apply {
            if (switchdui.isChecked){
                B2.visibility=View.VISIBLE
                t2.visibility=View.VISIBLE
                val nameB1 = mySetSpan(requireContext(),"上翼缘宽度 B1(mm):", intArrayOf(7))
                B1.nameTextView.text=nameB1
                val namet1 = mySetSpan(requireContext(),"上翼缘厚度 t1(mm):", intArrayOf(7))
                t1.nameTextView.text=namet1
            }
            else{
                B2.visibility=View.GONE
                t2.visibility=View.GONE
                B1.nameTextView.text="翼缘宽度 B(mm):"
                t1.nameTextView.text="翼缘厚度 t(mm):"
            }
            // a is shown only with jiajinSwitch on, which matches mainWork reading binding.a only
            // in that case.
            a.visibility=if(jiajinSwitch.isOn) View.VISIBLE else View.GONE
        }

        mainWork()
    }

    /**
     * Keys mirror those in loadData; apply() writes asynchronously.
     */
    private fun saveUserData(){
        val editor = userData.edit()
        binding.apply {
            editor.putString("gangGrade",gangGrade.data)
            editor.putBoolean("switchdui",switchdui.isChecked)
            editor.putString("H",H.data.toString())
            editor.putString("B1",B1.data.toString())
            editor.putString("tw",tw.data.toString())
            editor.putString("t1",t1.data.toString())
            editor.putString("B2",B2.data.toString())
            editor.putString("t2",t2.data.toString())
            editor.putString("M",M.data.toString())
            editor.putString("V",V.data.toString())
            editor.putString("a",a.data.toString())
            editor.putBoolean("yueshuSwitch",yueshuSwitch.isOn)
            editor.putBoolean("jiajinSwitch",jiajinSwitch.isOn)
            editor.putString(jianzhiRadioGroup.tag.toString(),jianzhiRadioGroup.checkedRadioText())
            editor.apply()
        }
    }

    /**
     * Returns early, without saving, for impossible dimensions or ratios beyond the limits;
     * saveUserData runs only after a complete result.
     */
    private fun mainWork() {
        // 如果 Activity 不为 null，则清除当前焦点
        activity?.window?.currentFocus?.clearFocus()

        // Resets the result first, so an early return leaves "--" and only the message set there.
        binding.resultView.unitTextView.text=""
        binding.resultView.answer = "--"

        binding.nameTextView.setText(returnSection().first)
        // Hw holds [h, b1, tw, t1] for equal flanges and [h, b1, b2, tw, t1, t2] otherwise, so
        // indices differ by branch.
        val Hw = returnSection().second

        var isBlocked:Boolean
        // 腹板厚度
        val tw:Double
        if (!binding.switchdui.isChecked){
            tw=Hw[2]
            // For example, 400 x 200 x 6 x 8 passes because 400 > 2·8 and 200 > 6; h = 16 with t1
            // = 8 would be blocked.
            isBlocked=Hw[0]<=2*Hw[3]
            isBlocked=isBlocked || Hw[1]<=tw
        }
        else{
            tw=Hw[3]
            isBlocked=Hw[0]<=Hw[4]+Hw[5]
            isBlocked=isBlocked || min(Hw[1],Hw[2])<=tw
        }
        if (isBlocked) {
            binding.resultView.formula =
                SpannableStringBuilder("截面尺寸不合理，请重新输入。")
            binding.resultView.light = LightColor.RED
            return
        }
        // The grade string must be a key of fyMap, or the !! throws.
        val fy = fyMap[binding.gangGrade.data]!!
        val fy235 = fy.tofy235()

        var mf:Double=0.0
        var fStraight:Double=0.0
        var bt:Double=0.0
        var ht:Double=0.0
        var h0:Double=0.0
        var Wx:Double=0.0
        var Ix:Double=0.0
        // 腹板受压区高度
        var hc:Double=0.0
        // In this branch the stress comes from the thicker of the shape's t1 and t2, and hc is
        // half of h0.
        if (!binding.switchdui.isChecked){
            val shape = HanjieH("",Hw)
            fStraight = fSteel(
                binding.gangGrade.data, Math.max(shape.t1, shape.t2),0
            )
            val Af = shape.b * shape.t2 * 2
            val hm = shape.h0 + shape.t2
            // Mf here is both flange areas (b·t2·2) times hm, halved, times the design stress.
            mf = Af * hm /2 *fStraight
            bt=(shape.b-shape.t1)/2/shape.t2
            ht=shape.h0 / shape.t1
            h0 = shape.h0
            hc=shape.h0/2
            // ix and wx are scaled by 10,000 and 1,000 before they enter alphae and Meu.
            Ix=shape.ix*10000
            Wx = shape.wx*1000
        }
        else{
            // In this branch y1 and y2 are the flange centroid distances from shape.y, and Mf is
            // Amax·ymin²/ymax + Amin·ymax times the stress from the thickest plate.
            val shape = HanjieHz("",Hw)
            fStraight = fSteel(binding.gangGrade.data, max(shape.t1, max(shape.t2, shape.tw)),0)
            val A1 = shape.b1 * shape.t1
            val y1 = shape.h - shape.y - shape.t1 / 2
            val A2 = shape.b2 * shape.t2
            val y2 = shape.y - shape.t2 / 2
            val Amax = max(A1, A2)
            val Amin = min(A1, A2)
            val ymin = min(y1, y2)
            val ymax = max(y1, y2)
            mf = (Amax * ymin * ymin / ymax + Amin * ymax) * fStraight
            val b1t = (shape.b1 - shape.tw) / 2 / shape.t1
            val b2t = (shape.b2 - shape.tw) / 2 / shape.t2
            bt=max(b1t,b2t)
            ht = shape.h0 / shape.tw
            h0 = shape.h0
            // hc runs from the upper flange's underside to shape.y, so it differs from h0/2
            // whenever the flanges differ.
            hc=shape.h-shape.y-shape.t1
            Ix=shape.ix*10000
            Wx = shape.wxt*1000
        }

        // The limits scale with fy235. With fy235 = 1, bt = 15 and ht = 100 fail 13 but pass 20
        // and 250, so gamma becomes 1.0. bt = 22 lands in the red branch.
        var gamma=1.05
        val limitRt = 13 * fy235
        val limitw0t = 93 * fy235
        if (bt <= limitRt && ht <= limitw0t){
            gamma=1.05
        }
        else if (bt <= 20 && ht <= 250){
            gamma=1.0
        }
        else{
            binding.resultView.light = LightColor.RED
            // When both limits are exceeded, the web message overwrites the flange message, so
            // only the web message shows.
            if (bt>20){
                val bt2=String.format("%1.1f",bt)
                binding.resultView.formula =
                    SpannableStringBuilder("b/t = $bt2 > [20]\n翼缘宽厚比超限！ ⚠️")
            }
            if (ht>250){
                val w0t2=String.format("%1.1f",ht)
                binding.resultView.formula =
                    SpannableStringBuilder(mySetSpan(requireContext(),"h0/tw = $w0t2 > [250]\n腹板宽厚比超限！ ⚠️", intArrayOf(1,4)))
            }
            return
        }

        var lambdans255=0.0
        // 2·hc is the compressed web height. The divisor 177 or 138 depends on whether the
        // compression flange is restrained.
        lambdans255=if (binding.yueshuSwitch.isOn){
            2*hc/tw/177/fy235
        }else{
            2*hc/tw/138/fy235
        }
        // The three ranges meet at their limits. λ = 1.25 gives 1 − 0.82·0.4 = 0.672 and (1 −
        // 0.16)/1.25 = 0.672. λ = 1.0 gives 0.877, and λ = 2 gives 0.45.
        var rou:Double
        if (lambdans255<=0.85){
            rou=1.0
        }
        else if (lambdans255<=1.25){
            rou=1-0.82*(lambdans255-0.85)
        }
        else{
            rou=(1-0.2/lambdans255)/lambdans255
        }
        // alphae drops below 1 only when rou < 1, by the lost compression-zone share hc³·tw/2
        // relative to Ix. Meu then scales the elastic Wx·f by gamma and alphae.
        var alphae=1-(1-rou)*hc.pow(3)*tw/2/Ix
        var Meu=gamma*alphae*Wx*fStraight

        // 按支座类型取的系数
        val ypls = if (binding.radioLiangduan.isChecked) 1.0 else 1.11
        // ypls is 1.0 with radioLiangduan checked and 1.11 otherwise.
        val lambdans: Double
        if (binding.jiajinSwitch.isOn) {
            val a = Math.rint(binding.a.data * 10.0) / 10.0
            // Example: h0 = 384 and a = 1500 give a/h0 ≈ 3.9 > 1, so kv = 4·(0.256)² + 5.34 ≈
            // 5.60. Without the stiffener switch, kv stays at 5.34. a is rounded to one decimal
            // first, like the section inputs.
            val kv = if (a / h0 <= 1.0) {
                4.0 + 5.34 * (h0 / a).pow(2)
            } else {
                4.0 * (h0 / a).pow(2) + 5.34
            }
            lambdans = h0 / tw / (37.0 * ypls * kv.pow(0.5)) / fy235
        }
        else{
            lambdans = h0 / tw / (37.0 * ypls * 5.34.pow(0.5)) / fy235
        }
        // At λ = 1.0 the middle range gives a factor of 1 − 0.5·0.2 = 0.9. Above 1.2 the capacity
        // falls as λ^1.2.
        var Vu =0.0
        val fvStraight = fSteel(binding.gangGrade.data,tw,1)
        if (lambdans<=0.8){
            Vu=tw*h0*fvStraight
        }
        else if (lambdans<=1.2){
            Vu=h0*tw*fvStraight*(1-0.5*(lambdans-0.8))
        }
        else{
            Vu=h0*tw*fvStraight/lambdans.pow(1.2)
        }

        // The inputs are scaled by 1,000,000 and 1,000 to match mf and Vu. The floors make each
        // term of the ratio start at 0: a V of 0 becomes 0.5·Vu, and an M below Mf becomes Mf.
        val M = (binding.M.data*1000000.0).coerceAtLeast(mf)
        val V = (binding.V.data*1000.0).coerceAtLeast(0.5*Vu)
        // Example: V = 0.75·Vu and M halfway between Mf and Meu give (1.5 − 1)² + 0.5 = 0.75,
        // which passes.
        val checkRatio = (V/0.5/Vu-1.0).pow(2)+(M-mf)/(Meu-mf)

        binding.resultView.answer = outputSt(checkRatio)
        // The integer arrays select character positions in each string for mySetSpan's styling, so
        // they must be updated whenever the text changes.
        val t1 = SpannableStringBuilder(mySetSpan(requireContext(),"Mf = ${outputSt(mf/1000000.0)} kN·m, ", intArrayOf(1)))
        t1.append(mySetSpan(requireContext(),"λn,s = ${outputSt(lambdans)}, ", intArrayOf(1,2,3)))
                .append(mySetSpan(requireContext(),"Vu = ${outputSt(Vu/1000.0)} kN", intArrayOf(1)))

        val t2 = SpannableStringBuilder(mySetSpan(requireContext(),"λn,b = ${outputSt(lambdans255)}, ", intArrayOf(1,2,3)))
                .append(SpannableString("ρ = ${outputSt(rou)}, "))
                .append(mySetSpan(requireContext(),"αe = ${outputSt(alphae)}", intArrayOf(1)))

        val t3 = SpannableStringBuilder(mySetSpan(requireContext(),"γx = ${outputSt(gamma)}, ", intArrayOf(1)))
                .append(mySetSpan(requireContext(),"Meu = γxαeWxf = ${outputSt(Meu/1000000.0)} kN·m",
                    intArrayOf(1,2,7,9,11)))

        val t4 = SpannableStringBuilder(mySetSpan(requireContext(),"(V/0.5Vu-1)2 + (M-Mf)/(Meu-Mf) = ${outputSt(checkRatio)} ",
            intArrayOf(7,19,24,25,28),
            intArrayOf(11)
        ))
                .append(if (checkRatio<=1.0) SpannableString("≤ 1.0") else SpannableString("> 1.0  ⚠️"))

        // The same 1.0 threshold drives the text, the light and the suffix appended to t4.
        binding.resultView.unitTextView.text=if (checkRatio<=1.0) "验算满足！" else "验算不足！"
        binding.resultView.light = if (checkRatio<=1.0) LightColor.GREEN else LightColor.RED

        val gap = SpannableString("\n")
        val t5 = t1.append(gap).append(t2).append(gap).append(t3).append(gap).append(t4)
        binding.resultView.formula = t5

        // 将用户输入的数据保存下来
        saveUserData()
    }

    /**
     * Rounds every dimension to one decimal via rint(x·10)/10, so 7.96 becomes 8.0. The label and
     * the numbers used by mainWork therefore always agree.
     */
    fun returnSection(): Pair<String,DoubleArray> {
        var Hw=listOf<Double>()
        var string=""
        val h=Math.rint(binding.H.data*10)/10
        val b1=Math.rint(binding.B1.data*10)/10
        val b2=Math.rint(binding.B2.data*10)/10
        val tw=Math.rint(binding.tw.data*10)/10
        val t1=Math.rint(binding.t1.data*10)/10
        val t2=Math.rint(binding.t2.data*10)/10
        if (!binding.switchdui.isChecked){
            string="H ${h.toStringNoZero()} x ${b1.toStringNoZero()} x ${tw.toStringNoZero()} x ${t1.toStringNoZero()}"
            Hw= listOf(h,b1,tw,t1)
        }
        else{
            // Unequal flanges show as "b1(b2)" or "t1(t2)" only when the two values differ after
            // rounding.
            string="H ${h.toStringNoZero()} x ${
                if(b1==b2) b1.toStringNoZero() else "${b1.toStringNoZero()}(${b2.toStringNoZero()})"
            } x ${tw.toStringNoZero()} x ${
                if(t1==t2) t1.toStringNoZero() else "${t1.toStringNoZero()}(${t2.toStringNoZero()})"
            }"
            Hw=listOf(h,b1,b2,tw,t1,t2)
        }
        return string to Hw.toDoubleArray()
    }

    /**
     * Clears the keyboard's number buffer and routes its keys to owner on show. A hide records its
     * time so a quick re-show can skip the slide.
     */
    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) {
        // 显示或隐藏自定义数字键盘，并把输入交给 owner
        if (show) {
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(owner)
            myKeyboardView.visibility = View.VISIBLE
        }
        else{
            myKeyboardView.visibility = View.GONE
            keyboardDownTime = System.currentTimeMillis()
        }
        keyboardAnim(show)
    }

    lateinit var showAnim : TranslateAnimation
    lateinit var animator : ValueAnimator
    fun keyboardAnim(show:Boolean){
        // A show within 50 ms of a hide jumps straight to the full margin. keyboardDownTime is set
        // only by a hide, which has already run the code below, so showAnim and animator are
        // initialized here.
        if (show && (System.currentTimeMillis() - keyboardDownTime < 50)){
            showAnim.cancel()
            animator.cancel()
            binding.scrollView.apply {
                params.bottomMargin = keyboardHeight
                requestLayout()
            }
            return
        }

        // 创建键盘的平移动画：显示时从底部滑入，隐藏时向下滑出
        showAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,0.0f,
            Animation.RELATIVE_TO_SELF,0.0f,
            Animation.RELATIVE_TO_SELF, if (show) 1.0f else 0.0f,
            Animation.RELATIVE_TO_SELF, if (show) 0.0f else 1.0f).apply {
            duration = 300 // 动画持续时间(毫秒)
        }
        // 开始平移动画
        myKeyboardView.startAnimation(showAnim)

        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        // The animated value runs from keyboardHeight down to 0. With keyboardHeight = 600 and
        // value = 450, a show sets a margin of 150 and a hide sets 450, so the margin grows or
        // shrinks with the slide.
        animator = ValueAnimator.ofInt(keyboardHeight, 0).apply {
            duration = 300
        }

        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int

            binding.scrollView.apply {
                // 更新 Margin
                params.bottomMargin = if (show) keyboardHeight-value else value
                // 确保更改被应用
                requestLayout()
            }
        }
        animator.start()
    }

    /**
     * Re-runs the calculation without changeUI's visibility and label updates.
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
