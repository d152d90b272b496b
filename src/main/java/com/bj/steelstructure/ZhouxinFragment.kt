/*
 * Runs a member check for an axial tension or compression member, picked from a list of steel
 * sections, and keeps the inputs between sessions. onViewCreated wires the child views to this
 * fragment, then calls loadData to restore or reset inputs. changeUI adjusts which options are
 * visible and calls mainWork, which computes, renders and saves. In tension mode mainWork runs a
 * strength check. Otherwise it checks plate slenderness limits, picks a section class and finds
 * the stability factor φ. The isSetRadioGroup flag must be set around any radio change made in
 * code, so the listeners do not start a second recalculation. A custom keyboard slides in and out
 * while the scroll view's bottom margin follows it.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.content.SharedPreferences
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
import com.bj.steelstructure.databinding.FragmentZhouxinBinding
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The fragment registers itself as callback target for the dropdown, steel selector and stepper
 * views. The overrides below (loadData, changeUI, showKeyboard, toCalculation) are its side of
 * those interfaces.
 */
class ZhouxinFragment : Fragment(), StepperView.Callback, MenuDownView.Callback,
    SteelSelectView.Callback, ModuActivity.Callback {

    private var _binding: FragmentZhouxinBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window hits the !!
     * on null and throws.
     */
    private val binding get() = _binding!!
    val me =MODU.Zhouxin //  == 当前模块
    /**
     * Assigned in onViewCreated from a preferences file named after me.name, so each MODU entry
     * keeps its own saved inputs.
     */
    lateinit var userData : SharedPreferences  // 需要lateinit 后初始化

    private lateinit var myKeyboardView: MyKeyboardView
    /**
     * While true, the radio group listeners return at once; loadData and changeUI set it around
     * radio changes they make themselves.
     */
    var isSetRadioGroup = false

    /**
     * Read from the keyboard's layout height. It is both the bottom margin the scroll view gets
     * while the keyboard shows and the start value of the margin animator.
     */
    var keyboardHeight : Int =0
    /**
     * Time of the last keyboard hide. Starting at 0 means the first show can never fall inside the
     * 50 ms window in keyboardAnim.
     */
    private var keyboardDownTime = 0L
    /**
     * Both animation fields are first assigned by keyboardAnim. Its early-return path cancels
     * them, and that path is only reachable after a hide has run keyboardAnim once.
     */
    lateinit var showAnim: TranslateAnimation
    lateinit var animator: ValueAnimator
    /**
     * Layout params of the scroll view, captured once in onViewCreated; keyboardAnim mutates its
     * bottomMargin and then requests a layout.
     */
    lateinit var params : ConstraintLayout.LayoutParams

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZhouxinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)

        myKeyboardView = binding.mkeyboard
        keyboardHeight = myKeyboardView.layoutParams.height

        // 下拉选择设置回调
        binding.gangGrade.setCallback(this)
        binding.steelSelectView.setCallback(this)

        // 为每个StepperView设置回调
        binding.jingXishu.setCallback(this)
        binding.N.setCallback(this)
        binding.l0.setCallback(this)
        binding.gama0.setCallback(this)

        binding.l0.nameTextView.text = mySetSpan(requireContext(),"计算长度 l0 (mm):", intArrayOf(6))
        binding.gama0.nameTextView.text = mySetSpan(requireContext(),"构件重要性系数 γ0:", intArrayOf(9))

        // The cast requires the scroll view's parent to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams

        // 注册所有RadioGroup的监听器
        val radioGroups = listOf(
            binding.bianRadioGroup,
            binding.layaRadioGroup,
            binding.lianjieRadioGroup,
            binding.calcuRadioGroup
        )

        // A user change in any of the four groups gives a haptic tick and a full recalculation
        // through changeUI(-1).
        radioGroups.forEach { radioGroup ->
            radioGroup.setOnCheckedChangeListener { _, _ ->
                if(isSetRadioGroup) return@setOnCheckedChangeListener
                radioGroup.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                changeUI(-1)
            }
        }

        // Restores the saved inputs and ends with changeUI, so the first result is shown before
        // the user touches anything.
        loadData()


        // 键盘显示时点击键盘以外区域：清空并取消当前输入框焦点
        binding.scrollView.setOnTouchListener { _, event ->
            if (myKeyboardView.visibility == View.VISIBLE) {
                // Only ACTION_DOWN is tested. Later events of the same gesture return false and
                // are handled by the scroll view as usual.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val x = event.rawX
                    val y = event.rawY
                    // 键盘Rect
                    val keyboardRect = Rect().also { myKeyboardView.getGlobalVisibleRect(it) }
                    // rawX/rawY are screen coordinates, which match the global visible rect of the
                    // keyboard. A touch on the keyboard is not consumed here.
                    if (keyboardRect.contains(x.toInt(), y.toInt())) {
                        false
                    } else {
                        val currentFocusView =
                            activity?.window?.currentFocus as? EditText
                        // Only a focused EditText is affected. Its text is emptied, focus is
                        // dropped, and returning true consumes the touch.
                        currentFocusView?.setText("")
                        currentFocusView?.clearFocus()
                        true
                    }
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * useDefaults picks hard-coded values over saved ones for every input. Either way the radio
     * checks run under isSetRadioGroup, and one changeUI call at the end recomputes once.
     */
    override fun loadData(useDefaults: Boolean) {

        binding.gangGrade.data =
            if (useDefaults) "Q235" else userData.getString("gangGrade", "Q235")!!
        // Runs on every call, not only for defaults: it sets the shared rezhaHN entry's
        // lastSteelId to 14 before any saved ids are applied below.
        val defaultSteelSelect = XingGang.rezhaHN.also {
            it.lastSteelId = intArrayOf(14)
        }
        // 从SharedPreferences中获取型钢的样式和id，如果不存在则使用默认值
        val savedStyleName = userData.getString("steelSelectView", XingGang.rezhaHN.name)
        // enumValueOf throws IllegalArgumentException if the saved name is not an XingGang entry.
        val savedSteelSelect = enumValueOf<XingGang>(savedStyleName!!).also { steel ->
            if (!useDefaults) steel.lastSteelId = userData.getString("steelSelectViewid", "14")!!.split(",")
                    .map { it.toInt() }.toIntArray()
        }
        binding.steelSelectView.style = if (useDefaults) defaultSteelSelect else savedSteelSelect
        isSetRadioGroup =true
        // Radio groups are restored by tag: the saved value is the checked button's text, and
        // radioId turns it back into an id.
        binding.bianRadioGroup.check(if (useDefaults) binding.radioJian.id else binding.bianRadioGroup.radioId(userData.getString(binding.bianRadioGroup.tag.toString(), binding.radioJian.text.toString())))
        binding.lianjieRadioGroup.check(if (useDefaults) binding.radioZhilian.id else binding.lianjieRadioGroup.radioId(userData.getString(binding.lianjieRadioGroup.tag.toString(), binding.radioZhilian.text.toString())))
        binding.jingXishu.data = if (useDefaults) 0.9 else userData.getString("jingXishu", "0.9")!!.toDouble()
        binding.layaRadioGroup.check(if (useDefaults) binding.radioYa.id else binding.layaRadioGroup.radioId(userData.getString(binding.layaRadioGroup.tag.toString(), binding.radioYa.text.toString())))
        binding.N.data = if (useDefaults) 1000.0 else userData.getString("N", "1000")!!.toDouble()
        binding.l0.data = if (useDefaults) 3600.0 else userData.getString("l0", "3600")!!.toDouble()
        binding.gama0.data = if (useDefaults) 1.0 else userData.getString("gama0", "1")!!.toDouble()
        binding.calcuRadioGroup.check(if (useDefaults) binding.radioYingli.id else binding.calcuRadioGroup.radioId(userData.getString(binding.calcuRadioGroup.tag.toString(), binding.radioYingli.text.toString())))
        isSetRadioGroup =false
        changeUI(-1)
    }

    // 根据当前选项更新界面并重新计算
    override fun changeUI(widgetID: Int) {
        activity?.window?.currentFocus?.clearFocus()
        // 计算应力radiobutton 选择
        if (binding.calcuRadioGroup.checkedRadioButtonId == binding.radioYingli.id) {
            binding.N.visibility = View.VISIBLE
            // 轴心拉力计算时候 计算长度l0无需输入
            if(binding.layaRadioGroup.checkedRadioButtonId == binding.radioLa.id){
                binding.l0.visibility= View.GONE
            }else{
                binding.l0.visibility= View.VISIBLE
            }
            binding.radioLa.isEnabled = true
            binding.resultView.nameTextView.text =  "计算应力:"
            binding.resultView.unitTextView.text =  "N/mm²"
        } else {
            binding.N.visibility = View.GONE
            binding.l0.visibility= View.VISIBLE
            binding.radioYa.isChecked = true
            binding.radioLa.isEnabled = false
            binding.resultView.nameTextView.text =  "稳定承载力:"
            binding.resultView.unitTextView.text =  "kN"
        }

        // 拉压力切换
        if (binding.layaRadioGroup.checkedRadioButtonId == binding.radioLa.id) {
            binding.N.nameTextView.text ="轴心拉力  N (kN):"
        } else {
            binding.N.nameTextView.text ="轴心压力  N (kN):"
        }

        // 焊接H形截面受压时 显示翼缘边缘类型选择
        if(binding.steelSelectView.style == XingGang.hanjieH || binding.steelSelectView.style == XingGang.hanjieHz){
            if(binding.layaRadioGroup.checkedRadioButtonId == binding.radioYa.id){
                binding.bianRadioGroup.visibility = View.VISIBLE
                binding.bianView.visibility = View.VISIBLE
            }else{
                binding.bianRadioGroup.visibility = View.GONE
                binding.bianView.visibility = View.GONE
            }
        }else{
            binding.bianRadioGroup.visibility = View.GONE
            binding.bianView.visibility = View.GONE
        }


        // 连接方式选项随型钢类型切换
        if(binding.steelSelectView.style == XingGang.rezhaDJ){
            binding.radioDanbian.visibility = View.VISIBLE
            if(binding.radioYiyuan.isChecked || binding.radioFuban.isChecked ){
                isSetRadioGroup = true
                binding.radioZhilian.isChecked = true
                isSetRadioGroup = false
            }
            binding.radioYiyuan.visibility = View.GONE
            binding.radioFuban.visibility = View.GONE
        }else{
            if(binding.radioDanbian.isChecked){
                isSetRadioGroup = true
                binding.radioZhilian.isChecked = true
                isSetRadioGroup = false
            }
            binding.radioDanbian.visibility = View.GONE
            binding.radioYiyuan.visibility = View.VISIBLE
            binding.radioFuban.visibility = View.VISIBLE
        }





        // Runs after the visibility and radio changes above, so the calculation reads the final
        // choices.
        mainWork()
    }

    /**
     * Called at the end of every mainWork, so each recalculation persists all inputs. Keys and
     * formats mirror what loadData reads back.
     */
    private fun saveUserData( ) {
        // 使用sharedPreferences的edit()方法获取编辑器，使用编辑器来更新你的sharedPreferences
        val editor = userData.edit()
        // 更新sharedPreferences
        editor.putString("gangGrade", binding.gangGrade.data)
        editor.putString("steelSelectView", binding.steelSelectView.style.name)
        // Ids are stored comma-joined; loadData splits on the same comma.
        editor.putString("steelSelectViewid", binding.steelSelectView.steelId.joinToString(","))
        editor.putString(binding.bianRadioGroup.tag.toString(), binding.bianRadioGroup.checkedRadioText())
        editor.putString(binding.lianjieRadioGroup.tag.toString(), binding.lianjieRadioGroup.checkedRadioText())
        editor.putString(binding.layaRadioGroup.tag.toString(), binding.layaRadioGroup.checkedRadioText())
        editor.putString("jingXishu", binding.jingXishu.data.toString())
        editor.putString("N", binding.N.data.toString())
        editor.putString("l0", binding.l0.data.toString())
        editor.putString("gama0", binding.gama0.data.toString())
        editor.putString(binding.calcuRadioGroup.tag.toString(), binding.calcuRadioGroup.checkedRadioText())
        // 应用更改
        editor.apply()
    }

    /**
     * Reads the section properties for the chosen style, reduces the area for the connection type,
     * then runs the tension or compression branch. It writes answer, formula and light colour to
     * resultView and finally saves the inputs.
     */
    private fun mainWork() {
        activity?.window?.currentFocus?.clearFocus()

        // 各类型型钢的参数获取
        val steel = binding.steelSelectView.steel
        val r: Double
        val ix: Double
        val d :Double
        val a : Double
        val lfenzhi : Double
        val h0tw :Double
        val bh: Double // 截面宽高比 b/h
        // Each branch sets the same seven values. The radius is multiplied by 10 and the area by
        // 100 before they enter l0/r and N/A. lfenzhi is the outstand width/thickness ratio, h0tw
        // the web depth/thickness ratio, and bh = b/h is read only for rolled sections.
        when (binding.steelSelectView.style) {
            XingGang.hanjieH -> {
                steel as HanjieH
                d = steel.tmax
                // Example: b = 200, t1 = 8, t2 = 12 gives (200 − 8) / 2 / 12 = 8.0.
                lfenzhi = (steel.b - steel.t1) / 2 / steel.t2
                h0tw = steel.h0 / steel.t1
                bh = 0.0
                ix = steel.iyy *10
                r = ix
                a = steel.a*100
            }

            XingGang.rezhaHW, XingGang.rezhaHM, XingGang.rezhaHN, XingGang.rezhaHT -> {
                steel as RezhaH
                d = steel.tmax
                lfenzhi = (steel.b - steel.t1) / 2 / steel.t2
                h0tw = steel.h0 / steel.t1
                bh = steel.b / steel.h
                ix = steel.iyy *10
                r = ix
                a = steel.a*100
            }
            XingGang.hanjieHz -> {
                steel as HanjieHz
                d = steel.tmax
                // With unequal flanges the larger of the two outstand ratios governs the limit
                // check.
                lfenzhi = max((steel.b1 - steel.tw ) / 2 / steel.t1, (steel.b2 - steel.tw ) / 2 / steel.t2)
                h0tw = steel.h0 / steel.tw
                bh = 0.0
                ix = steel.iyy * 10
                r = ix
                a = steel.a*100
            }

            XingGang.rezhaDJ -> {
                steel as RezhaDJ
                d = steel.d
                h0tw = 0.0
                bh = 0.0
                // Outstand is measured from the leg thickness d, without the halving used for
                // flanges on both sides of a web.
                lfenzhi = (steel.b -steel.d) /steel.d // 腹板自由外伸宽度与腹板厚度
                ix = steel.iy00 * 10
                r = ix // 回转半径
                a = steel.a*100
            }

            XingGang.rezhaC -> {
                steel as RezhaC
                d = steel.tmax
                lfenzhi = (steel.b -steel.d) /steel.t
                h0tw = steel.h0 /steel.d
                bh = 0.0
                ix = steel.iyy * 10
                r = ix // 回转半径
                a = steel.a*100
            }

            XingGang.rezhaG -> {
                steel as RezhaG
                d = steel.tmax
                lfenzhi = (steel.b -steel.d) /2/steel.t
                h0tw = steel.h0/ steel.d
                bh = steel.b / steel.h
                ix = steel.iyy *10
                r = ix
                a = steel.a*100
            }
            else -> {
                d=0.0
                lfenzhi= 0.0
                h0tw =0.0
                bh = 0.0
                ix = 0.0
                r = ix
                a = 0.0
                println("其它不做处理")
            }
        }

        // 净截面面积 An（按连接方式折减）
        val An = when (binding.lianjieRadioGroup.checkedRadioButtonId) {
            R.id.radioZhilian -> {
                val rw = 1.000
                a * rw
            }
            R.id.radioDanbian -> {
                val rw =0.85
                a * rw
            }
            R.id.radioYiyuan-> {
                val rw =0.900
                a * rw
            }
            else -> {
                val rw =0.7
                a * rw
            }
        }

        // Both calls use the same grade and governing thickness d and differ only in the last
        // argument (0 vs 4). The second result is scaled by 0.7 for the net-section limit.
        val f = fSteel(binding.gangGrade.data, d, 0)
        val fu = fSteel(binding.gangGrade.data, d, 4) * 0.7 // 0.7fu
        val fText = String.format("%1.0f", f)
        val fuText = String.format("%1.0f", fu)

        val gama0 = binding.gama0.data
        val jingXishu = binding.jingXishu.data
        // Design force: with the defaults, 1000 × 1.0 × 1000 = 1,000,000.
        val N = binding.N.data * gama0 * 1000  // 设计轴力 单位N
        val l0 = binding.l0.data


        //强度验算
        val sigma = N / An
        val aAn = N / (jingXishu * An)
        val nnn = outputSt(sigma)
        val bbb= outputSt(aAn)
        // 回车
        val mainBreak = SpannableString("\n")
        var isMargin: Boolean   //是否满足条件 影响文字颜色表现

        // Tension branch: sigma is checked against f and aAn against 0.7fu. Each failed check
        // flips its own sign to " > " and adds a warning mark, and either failure turns the light
        // red.
        if (binding.layaRadioGroup.checkedRadioButtonId == binding.radioLa.id) {
            binding.resultView.answer = "$nnn , $bbb"
            //结果公式
            val sNn = "σ = N/A = $nnn"
            val sfua = "f = $fText"
            val sbbb = mySetSpan(requireContext(),"σ = N/An = $bbb",intArrayOf(7))

            isMargin = true //是否满足条件 影响文字颜色表现
            var sul =SpannableString(" ≤ ")
            val sfu = mySetSpan(requireContext(),"0.7fu = $fuText",intArrayOf(4))
            var sX = SpannableString("")
            var sJud =" ≤ "
            var sEnd = "\n"

            if(sigma > f){
                sJud = " > "
                sEnd = "  ⚠️\n"
                isMargin =false
            }
            if (aAn > fu) {
                sul = SpannableString(" > ")
                sX = SpannableString("  ⚠️")
                isMargin =false
            }

            val resultFormula = SpannableStringBuilder(sNn + sJud + sfua + sEnd)
                    .append(sbbb).append(sul).append(sfu).append(sX)
            binding.resultView.formula = resultFormula// 不能用text ，因为用span

            if(isMargin){
                binding.resultView.light = LightColor.GREEN
            }else{
                binding.resultView.light = LightColor.RED
            }
        }else{
            // 长细比计算
            val ld = l0/ r
            val sld = String.format("%1.1f", ld)
            // λ 取 30~100 之间
            val ll1 = if (ld < 30) 30.0 else ld
            val ll2 = if (ll1 > 100) 100.0 else ll1

            // fyMap[...]!! throws if the grade string has no entry. The limit grows with clamped
            // slenderness: at 30 the flange factor is 10 + 3 = 13 before scaling.
            val fenzhilm = (10 + ll2 *0.1) * fyMap[binding.gangGrade.data]!!.tofy235() // 翼缘宽厚比限值
            val fenzhilv = (25 + ll2 *0.5) * fyMap[binding.gangGrade.data]!!.tofy235() // 腹板高厚比限值

            //验算宽厚比
            val isLambda: Boolean = lfenzhi > fenzhilm
            val isLambda2: Boolean = h0tw > fenzhilv

            // If either plate ratio exceeds its limit, only the failing lines are shown with a
            // yellow light, and no stability result is computed.
            if (isLambda || isLambda2){
                val aaaa = String.format("%1.1f",lfenzhi)
                val aaab = String.format("%1.1f",h0tw)
                val aaac = String.format("%1.1f",fenzhilm)
                val aaad = String.format("%1.1f",fenzhilv)

                val s1= "b/t = $aaaa > "
                val s1aa =SpannableStringBuilder(s1)
                val s1ab =mySetSpan(requireContext(),"(10+0.1λ)εk = $aaac  ⚠️",intArrayOf(10))
                s1aa.append(s1ab)

                val s2 = "h0/tw = $aaab > "
                val s2aa =SpannableStringBuilder(mySetSpan(requireContext(),s2,intArrayOf(1,4)))
                val s2ab = mySetSpan(requireContext(),"(25+0.5λ)εk = $aaad  ⚠️",intArrayOf(10))
                s2aa.append(s2ab)

                var sssssss =SpannableStringBuilder()

                when{
                    isLambda && isLambda2 ->   sssssss  = sssssss.append(s1aa).append(mainBreak)
                            .append("翼缘宽厚比超限").append(mainBreak).append(s2aa).append(mainBreak).append("腹板高厚比超限")
                    isLambda -> sssssss = sssssss.append(s1aa).append(mainBreak).append("翼缘宽厚比超限")
                    else ->  sssssss= sssssss.append(s2aa).append(mainBreak).append("腹板高厚比超限")
                }
                binding.resultView.formula = sssssss// 不能用text ，因为用span
                binding.resultView.light = LightColor.YELLOW
            }else{
                // Welded H types choose by the edge option: radioYan gives "b", otherwise "c"
                // below d = 40 and "d" from 40 up. Other types use thickness bands, with bh > 0.8
                // on Q235 giving "c" and non-Q235 rezhaDJ giving "a".
                val type: String =
                        if (binding.steelSelectView.style == XingGang.hanjieH || binding.steelSelectView.style == XingGang.hanjieHz){
                            // 依据板件厚度及翼缘边缘类型确定截面分类 b or c ; d
                            when {
                                d <40 -> {
                                    when(binding.bianRadioGroup.checkedRadioButtonId){
                                        R.id.radioYan ->  "b"
                                        else -> "c"
                                    }
                                }
                                else -> {
                                    when(binding.bianRadioGroup.checkedRadioButtonId){
                                        R.id.radioYan ->  "b"
                                        else -> "d"
                                    }
                                }
                            }
                        }else{
                            when {
                                d <40 -> {
                                    val typeByRatio = if( bh > 0.8 && binding.gangGrade.data == "Q235"){
                                        "c"
                                    }else{
                                        "b"
                                    }
                                    if(binding.steelSelectView.style ==XingGang.rezhaDJ && binding.gangGrade.data != "Q235")
                                    {"a"}else{typeByRatio}
                                }
                                d <80 -> "c"
                                else -> "d"
                            }
                        }

                val txt_txt ="$type 类截面 , "

                // Each row lists α1, α2, α3 in the order the φ formula below reads them.
                val constA = mapOf(
                    "a" to listOf(0.41,0.986,0.152),
                    "b" to listOf(0.650,0.965,0.300),
                    "c1" to listOf(0.730,0.906,0.595),
                    "c2" to listOf(0.73,1.216,0.302),
                    "d1" to listOf(1.350,0.868,0.915),
                    "d2" to listOf(1.35,1.375,0.432),
                )
                // Normalized slenderness: λ / π × √(fy / steelE).
                val lambdaN = ld * 1/PI * sqrt(fyMap[binding.gangGrade.data]!! / steelE)
                val txt_txt_ld = String.format("%1.3f",lambdaN)
                // Classes c and d each carry two coefficient rows, picked by whether lambdaN exceeds
                // 1.05; classes a and b use their own key directly, so type2 always names a key
                // present in constA.
                val type2 = if(type =="c"){
                    if(lambdaN > 1.05){"c2"}else{"c1"}
                }else{
                    if(type =="d"){
                        if(lambdaN > 1.05){"d2"}else{"d1"}
                    }else{type}
                }
                val aa = constA[type2]!![0]
                val bb = constA[type2]!![1]
                val cc = constA[type2]!![2]
                // Two branches by normalized slenderness lambdaN: at or below 0.215 φ = 1 − α1·λn²;
                // above it φ = [(α2 + α3·λn + λn²) − √((α2 + α3·λn + λn²)² − 4λn²)] / (2λn²), with
                // α1, α2, α3 taken from constA[type2] in that order.
                val fai = if(lambdaN> 0.215) { //λn > 0.215
                    1/(2* lambdaN * lambdaN)*(bb + cc * lambdaN + lambdaN * lambdaN -
                            sqrt((bb + cc * lambdaN + lambdaN * lambdaN).pow(2) - 4* lambdaN * lambdaN))
                }else{1 - aa * lambdaN * lambdaN}

                // Worked values: class b at λn = 0.1 gives 1 − 0.65 × 0.01 = 0.9935. At λn = 1.0
                // the sum is 0.965 + 0.3 + 1 = 2.265, √(2.265² − 4) ≈ 1.063, so φ ≈ (2.265 −
                // 1.063) / 2 ≈ 0.601.
                val txt_txt_fai = String.format("%1.3f",fai)

                val answer: String
                val resultSSS: SpannableStringBuilder
                val resultTail: SpannableString
                // Stress mode checks both the net-section stress against 0.7fu and N/(φA) against
                // f. The stability stress uses the gross area a, not An.
                if (binding.calcuRadioGroup.checkedRadioButtonId == binding.radioYingli.id) { // 应力计算
                    val Nnphia = N / fai / a
                    val snp = String.format("%1.1f", Nnphia)
                    // The displayed answer is the larger of the two stresses, as its formatted
                    // text.
                    answer = if (aAn > Nnphia) bbb else snp
                    resultSSS = SpannableStringBuilder(mySetSpan(requireContext(),"σ = N/An = $bbb",intArrayOf(7)))
                    var CC=  SpannableString(" ≤ ")
                    val DD=  mySetSpan(requireContext(),"0.7fu = $fuText",intArrayOf(4))
                    var EE = SpannableString("")

                    if(aAn > fu){
                        CC=  SpannableString(" > ")
                        EE = SpannableString("  ⚠️")
                    }
                    resultSSS.append(CC).append(DD).append(EE)
                    resultTail = if (Nnphia > f) {
                        SpannableString("\nN/φA = $snp > f = $fText  ⚠️")
                    } else {
                        SpannableString("\nN/φA = $snp ≤ f = $fText")
                    }
                    // The light is green only when both checks pass.
                    isMargin = !(aAn > fu || Nnphia > f)
                }else{ // 承载力计算 kN
                    // Capacity mode converts back to kN by dividing by gama0 and 1000. The answer
                    // is the smaller of the net-section and stability capacities.
                    val nAnf = jingXishu * f * An / gama0 / 1000
                    val nPhiAf = f * fai * a / gama0 / 1000
                    val afun1 = String.format("%1.1f", nAnf)
                    answer = String.format("%1.1f", minOf(nAnf, nPhiAf))
                    resultSSS = SpannableStringBuilder(mySetSpan(requireContext(),"N1 = Anf = $afun1  kN",intArrayOf(1,6)))
                    resultTail = mySetSpan(requireContext(),"\nN2 = φAf = " + String.format("%1.1f",nPhiAf) + "  kN",intArrayOf(2))
                    // Capacity mode has no pass/fail comparison, so the light is always green
                    // here.
                    isMargin = true
                }
                // Adds the section class, slenderness λy, λn and φ lines between the first check
                // and resultTail.
                val resultStr = SpannableStringBuilder(mainBreak)
                        .append(SpannableString(txt_txt))
                        .append(mySetSpan(requireContext(),"λy = l0/iy = $sld",intArrayOf(1,6,9)))

                // 结果应力与文字颜色渲染
                binding.resultView.answer = answer
                resultSSS.append(resultStr)
                        .append(mySetSpan(requireContext(),"\nλn = $txt_txt_ld , φ = $txt_txt_fai",intArrayOf(2)))
                        .append(resultTail)
                binding.resultView.formula = resultSSS// 稳定验算公式
                if (isMargin){
                    binding.resultView.light = LightColor.GREEN
                }else{
                    binding.resultView.light = LightColor.RED
                }
            }
        }

        // Saving happens last, so the stored values match what was just calculated.
        saveUserData()
    }

    /**
     * owner becomes the keyboard's callback, so typed digits go to the stepper that asked. Hiding
     * records the time that keyboardAnim checks.
     */
    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) {
        if (show) {
            // Cleared on each show, so input starts empty rather than carrying over digits from
            // the previous field.
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(owner)
            myKeyboardView.visibility = View.VISIBLE
        } else {
            myKeyboardView.visibility = View.GONE
            keyboardDownTime = System.currentTimeMillis()
        }

        keyboardAnim(show)
    }

    /**
     * Slides the keyboard over 300 ms and animates the scroll view's bottom margin alongside it,
     * so the content above the keyboard stays reachable.
     */
    fun keyboardAnim(show: Boolean) {
        // 键盘刚收起又立即弹出时 直接恢复底部边距
        if (show && System.currentTimeMillis() - keyboardDownTime < 50) {
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            binding.scrollView.requestLayout()
            return
        }

        // Offsets are fractions of the keyboard's own height: show moves it from one full height
        // below to its place, and hide reverses that.
        val fromYDelta = if (show) 1.0f else 0f
        val toYDelta = if (show) 0f else 1.0f

        showAnim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta,
                Animation.RELATIVE_TO_SELF, toYDelta
        )
        showAnim.duration = 300

        myKeyboardView.startAnimation(showAnim)

        // 滚动区域底部边距随键盘同步变化
        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        // The animated value always runs from keyboardHeight down to 0, and the update listener
        // maps it by direction.
        animator = ValueAnimator.ofInt(keyboardHeight, 0)
        animator.duration = 300
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            // Example with keyboardHeight = 600: on show the margin goes 0 → 600 as the value
            // falls, and on hide it goes 600 → 0.
            params.bottomMargin = if (show) keyboardHeight - value else value
            binding.scrollView.requestLayout()
        }

        animator.start()
    }

    /**
     * Recalculates without the visibility updates that changeUI performs.
     */
    override fun toCalculation() {
        mainWork()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::animator.isInitialized) animator.cancel() // its updates read the binding
        // Cleared after the animator is cancelled, so no pending margin update reads a null
        // binding.
        _binding = null
    }


}
