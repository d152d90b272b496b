/*
 * Checks a steel beam-to-column joint and shows the result as a traffic light, a verdict and four
 * formula lines. When radioyu is checked it runs a panel-zone shear check; otherwise it checks the
 * column web and flange against the beam flanges. onViewCreated registers this fragment as
 * callback on the input widgets and calls loadData. loadData restores the inputs from a
 * SharedPreferences file named after MODU.Liangzhu, or applies defaults, and then calls changeUI.
 * changeUI sets which inputs are visible and calls mainWork, which reads both sections, runs the
 * checks and ends in saveUserData, so every recalculation is persisted. showKeyboard and
 * keyboardAnim slide a custom keyboard in and out and animate the scroll view's bottom margin.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.annotation.SuppressLint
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
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentLiangzhuBinding
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

//梁柱连接
class LiangzhuFragment : Fragment(), StepperView.Callback, MenuDownView.Callback ,
    SteelSelectView.Callback, ModuActivity.Callback, SwitchView.Callback {
    /**
     * Layout params of the scroll view, fetched once in onViewCreated; keyboardAnim changes their
     * bottomMargin and calls requestLayout so the change takes effect.
     */
    lateinit var params : ConstraintLayout.LayoutParams
    /**
     * Opened on the file named by me.name; loadData reads and saveUserData writes the same set of
     * keys.
     */
    lateinit var userData: SharedPreferences
    private var _binding: FragmentLiangzhuBinding? = null
    val me :MODU = MODU.Liangzhu
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Raised by loadData around its programmatic radio check, so the change listener skips its
     * haptic feedback and its changeUI call.
     */
    var isSetRadioGroup = false

    private lateinit var myKeyboardView: MyKeyboardView //自定义键盘
    /**
     * Copied from the keyboard's declared layout height, not a measured one; it is the start value
     * of the margin animation and the margin used when the keyboard snaps open.
     */
    var keyboardHeight = 0
    /**
     * Stays 0 until the first hide, so the quick re-show branch in keyboardAnim cannot run before
     * a hide has happened.
     */
    private var keyboardDownTime:Long = 0 //记录键盘消失的时间戳
    /**
     * Re-created on every animated keyboardAnim call; because it is lateinit, onDestroyView checks
     * isInitialized before cancelling it.
     */
    lateinit var animator :ValueAnimator //底部边距动画
    lateinit var showAnim :TranslateAnimation //键盘显示消失动画

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiangzhuBinding.inflate(inflater, container, false)
        // Gives the answer text a weight of 10 inside its LinearLayout; the params object is
        // assigned back so the new weight is applied.
        val myLayoutParams = binding.resultView.answerTextView.layoutParams as LinearLayout.LayoutParams
        myLayoutParams.weight = 10f
        binding.resultView.answerTextView.layoutParams = myLayoutParams
        binding.resultView.answerTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The file is opened here because requireContext only works once the fragment is attached.
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
        myKeyboardView = binding.mkeyboard
        keyboardHeight = myKeyboardView.layoutParams.height

        binding.gangGradeZhu.setCallback(this)//柱钢材钢号
        binding.steelSelectViewZhu.setCallback(this)//柱截面选择
        binding.gangGradeLiang.setCallback(this)//梁钢材钢号
        binding.steelSelectViewLiang.setCallback(this)//梁截面选择
        binding.Mb1.setCallback(this)
        binding.Mb2.setCallback(this)
        binding.naf.setCallback(this)
        binding.N.setCallback(this)
        binding.danceng.setCallback(this)
        binding.gama0.setCallback(this)

        binding.Mb1.nameTextView.setText(mySetSpan(requireContext(), "节点一侧梁端弯矩 Mb1(kN・m):", intArrayOf(10, 11)))
        binding.Mb2.nameTextView.setText(mySetSpan(requireContext(), "节点另一侧梁端弯矩 Mb2(kN・m):", intArrayOf(11, 12)))
        binding.gama0.nameTextView.setText(mySetSpan(requireContext(), "构件重要性系数 γ0:", intArrayOf(9)))

        params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams

        //切换节点形式时刷新界面，加载数据期间不响应
        binding.sitRadioGroup.setOnCheckedChangeListener { group, _ ->
            if (isSetRadioGroup) return@setOnCheckedChangeListener
            //执行震动
            group.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // A user change of mode recomputes at once, which also saves the new mode.
            changeUI(-1)
        }
        // The listener is already installed at this point, which is why loadData raises
        // isSetRadioGroup around its own check call.
        loadData(false)
        // Only an ACTION_DOWN outside the keyboard's on-screen rectangle while the keyboard is
        // visible is handled. It empties and unfocuses the focused field, and returning true
        // swallows that touch so it does not start a scroll. Every other event returns false and
        // scrolls normally.
        binding.scrollView.setOnTouchListener { _, event -> //点击非键盘，收起键盘
            if (myKeyboardView.visibility == View.VISIBLE && event.action == MotionEvent.ACTION_DOWN) {
                val x = event.rawX
                val y = event.rawY
                //动态计算键盘的可点击范围
                val mRect = Rect()
                myKeyboardView.getGlobalVisibleRect(mRect)
                val isTouchKeyboard =
                    mRect.contains(x.toInt(), y.toInt())
                if (!isTouchKeyboard) {
                    val focusedView = activity?.window?.currentFocus
                    // The as? cast means only a focused EditText is touched; any other focused
                    // view is left alone.
                    val focusedEditText = focusedView as? EditText
                    focusedEditText?.setText("")
                    focusedEditText?.clearFocus()
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    @SuppressLint("UseKtx")
    override fun loadData(loadFactory: Boolean) {
        // With loadFactory true the stored values are ignored and the inline defaults are used.
        // With false each key is read, falling back to the same defaults.
        binding.gangGradeZhu.data =  if(loadFactory) "Q235" else
            userData.getString("gangGradeZhu", "Q235")!!
        // Enum entries are singletons, so this default index is stored on the shared rezhaHW
        // constant before the saved string can replace it.
        XingGang.rezhaHW.lastSteelId = intArrayOf(15)
        // Example: stored "rezhaG" and "3,7" give XingGang.rezhaG with lastSteelId [3, 7]. valueOf
        // throws if the stored name matches no entry, and toInt throws on non-numeric text.
        val gangZhu = XingGang.valueOf(userData.getString("steelSelectViewZhu", XingGang.rezhaHW.name)!!).apply {
            if (!loadFactory) lastSteelId = // 将"11,12"解析成Int数组的化简方法
                userData.getString("steelSelectViewZhuid", "15")!!
                    .split(",").map { it.toInt() }.toIntArray()
        }
        // On a factory load the stored style is still looked up but unused; the column resets to
        // rezhaHW, whose lastSteelId was just set to 15.
        binding.steelSelectViewZhu.style = if(loadFactory) XingGang.rezhaHW else gangZhu
        binding.gangGradeLiang.data = if(loadFactory) "Q235" else
            userData.getString("gangGradeLiang", "Q235")!!
        // Same pattern for the beam, with rezhaHN and index 12 as defaults.
        XingGang.rezhaHN.lastSteelId = intArrayOf(12)
        val gangLiang = XingGang.valueOf(userData.getString("steelSelectViewLiang", XingGang.rezhaHN.name)!!).apply {
            if (!loadFactory) lastSteelId = // 将"11,12"解析成Int数组的化简方法
                userData.getString("steelSelectViewLiangid", "12")!!
                    .split(",").map { it.toInt() }.toIntArray()
        }
        binding.steelSelectViewLiang.style = if(loadFactory) XingGang.rezhaHN else gangLiang
        // Without the guard the listener would call changeUI. Its mainWork ends in saveUserData
        // while Mb1, Mb2, naf, danceng, N and gama0 still hold their old widget values, so the
        // stored values would be overwritten before they are read below.
        isSetRadioGroup = true
        //设置组件状态，第一次用默认值，下次运行是上次状态
        binding.sitRadioGroup.check(
            if(loadFactory) binding.radioyi.id else
                binding.sitRadioGroup.radioId(userData.getString("sitRadioGroup", binding.radioyi.text.toString()))
        )
        isSetRadioGroup = false
        binding.Mb1.data = if(loadFactory) 100.0 else
            userData.getString("Mb1", "100")!!.toDouble()
        binding.Mb2.data = if(loadFactory) 80.0 else
            userData.getString("Mb2", "80")!!.toDouble()
        binding.naf.isOn = if(loadFactory) false else userData.getBoolean("naf", false)
        binding.danceng.isOn = if(loadFactory) false else userData.getBoolean("danceng", false)
        binding.N.data = if(loadFactory) 50.0 else
            userData.getString("N", "50")!!.toDouble()
        binding.gama0.data = if(loadFactory) 1.0 else
            userData.getString("gama0", "1")!!.toDouble()
        // A single recalculation after every field is set; since it also saves, a factory load
        // replaces the stored settings.
        changeUI(-1)
    }

    override fun changeUI(widgetID: Int) {
        activity?.window?.currentFocus?.clearFocus() //使键盘消失
        // The radioyi mode shows the beam grade and hides the moment, axial and γ0 inputs. Any
        // other mode does the reverse and swaps the illustration.
        if(binding.radioyi.isChecked){
            binding.tuliView.imageId = R.drawable.tuli_liangzhu1
            binding.gangGradeLiang.visibility=View.VISIBLE //show()
            binding.Mb1.visibility=View.GONE //hide()
            binding.Mb2.visibility=View.GONE //hide()
            binding.naf.visibility=View.GONE //hide()
            // N is visible only when radioyu is checked and the naf switch is on; both branches
            // apply the same rule.
            binding.N.visibility=if(binding.radioyu.isChecked && binding.naf.isOn) View.VISIBLE else View.GONE
            binding.danceng.visibility=View.GONE //hide()
            binding.gama0.visibility=View.GONE //hide()
        }else{
            binding.tuliView.imageId = R.drawable.tuli_liangzhu2
            binding.gangGradeLiang.visibility=View.GONE //hide()
            binding.Mb1.visibility=View.VISIBLE //show()
            binding.Mb2.visibility=View.VISIBLE //show()
            binding.naf.visibility=View.VISIBLE //show()
            binding.N.visibility=if(binding.radioyu.isChecked && binding.naf.isOn) View.VISIBLE else View.GONE
            binding.danceng.visibility=View.VISIBLE //show()
            binding.gama0.visibility=View.VISIBLE //show()
        }
        mainWork()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::animator.isInitialized) animator.cancel() // its updates read the binding
        // After this, any binding access throws, so the margin animation must already be stopped,
        // as done above.
        _binding = null
    }

    private fun saveUserData() {
        //保存所有输入数据和钢材数据,以便下次启动读取
        with(userData.edit()) {
            putString("gangGradeZhu", binding.gangGradeZhu.data)
            putString("steelSelectViewZhu", binding.steelSelectViewZhu.style.name)
            putString("steelSelectViewZhuid",binding.steelSelectViewZhu.steelId.joinToString(","))
            putString("gangGradeLiang", binding.gangGradeLiang.data)
            putString("steelSelectViewLiang", binding.steelSelectViewLiang.style.name)
            putString("steelSelectViewLiangid", binding.steelSelectViewLiang.steelId.joinToString(","))
            putString("sitRadioGroup", binding.sitRadioGroup.checkedRadioText())
            putString("Mb1", binding.Mb1.data.toString())
            putString("Mb2", binding.Mb2.data.toString())
            putString("N", binding.N.data.toString() )
            putString("gama0", binding.gama0.data.toString() )
            putBoolean("naf", binding.naf.isOn )
            putBoolean("danceng", binding.danceng.isOn )
            apply()
        }
    }

    /**
     * mainWork gathers column values, then beam values, then strengths, then runs one of two check
     * sets. Every path fills the result view and ends in saveUserData.
     */
    private fun mainWork (){         // 这里进行主要运算
        activity?.window?.currentFocus?.clearFocus() //使键盘消失
        //判断柱的钢材选择
        var h0z=0.0;var tw=0.0
        val tz:Double; var rz = 0.0
        var hz=0.0 ;var az = 0.0 //az单位cm²
        when (binding.steelSelectViewZhu.style) {
            // The four rolled H families share the RezhaH cast; the selector's steel object must
            // match its style or the cast throws.
            XingGang.rezhaHW, XingGang.rezhaHM, XingGang.rezhaHN, XingGang.rezhaHT -> {
                val steel = binding.steelSelectViewZhu.steel as RezhaH
                h0z = steel.h0
                tz = steel.t2
                tw = steel.t1
                rz = steel.r
                hz = steel.h - steel.t2
                az = steel.a
            }
            XingGang.rezhaG -> {
                val steel = binding.steelSelectViewZhu.steel as RezhaG
                tz = steel.t
                h0z = steel.h - (2 * tz)
                tw = steel.d
                rz = steel.r
                hz = steel.h - steel.t
                az = steel.a
            }
            XingGang.hanjieHz -> {
                val steel = binding.steelSelectViewZhu.steel as HanjieHz
                h0z = steel.h0
                // With unequal flanges the thinner one is used as tz.
                tz = min(steel.t1, steel.t2)
                tw = steel.tw
                hz = steel.h - (steel.t1 / 2) - (steel.t2 / 2)
                az = steel.a
            }
            else -> {//焊接普通工字钢hanjieH
                val steel = binding.steelSelectViewZhu.steel as HanjieH
                h0z = steel.h0
                tz = steel.t2
                tw = steel.t1
                hz = steel.h - steel.t2
                az = steel.a
            }
        }
        //判断梁的钢材选择
        var h0b=0.0;  var bb=0.0
        val tb:Double; var rb:Double; var tfb=0.0 ;var hl =0.0
        when (binding.steelSelectViewLiang.style) {
            XingGang.rezhaHW, XingGang.rezhaHM, XingGang.rezhaHN, XingGang.rezhaHT -> {
                val steel = binding.steelSelectViewLiang.steel as RezhaH
                h0b = steel.h0
                tb = steel.t2
                bb = steel.b
                hl = steel.h-steel.t2
                rb = tb;   tfb = bb
            }
            XingGang.rezhaG -> {
                val steel = binding.steelSelectViewLiang.steel as RezhaG
                // Here h0b also removes the fillet radius at both ends, unlike the column's rezhaG
                // branch.
                h0b = steel.h - (2 * (steel.t+steel.r))
                tb = steel.t
                bb = steel.b
                rb = tb;
                tfb = bb
                hl = steel.h-steel.t
            }
            XingGang.hanjieHz -> {
                val steel = binding.steelSelectViewLiang.steel as HanjieHz
                h0b = steel.h0
                tb =  steel.t1
                rb = steel.t2
                bb = steel.b1
                tfb = steel.b2
                hl = steel.h - (steel.t1 / 2) - (steel.t2 / 2)
            }
            else -> {//焊接普通工字钢hanjieH
                val steel = binding.steelSelectViewLiang.steel as HanjieH
                h0b = steel.h0
                tb = steel.t2
                bb = steel.b
                hl = steel.h - steel.t2
                rb = tb;   tfb = bb
            }
        }
        // fSteel takes a thickness, so each strength is looked up with the thicker of the relevant
        // plates.
        val fb = fSteel(binding.gangGradeLiang.data, max(tb, rb), 0) //梁翼缘强度
        val fc = fSteel(binding.gangGradeZhu.data, max(tz, tw), 0) //柱强度
        // The !! throws if the column grade has no entry in fyMap.
        val fy = fyMap[binding.gangGradeZhu.data]!! //柱屈服强度
        val fv = fSteel(binding.gangGradeZhu.data, tw, 1) //柱腹板抗剪强度
        val stFv = String.format("%1.0f N/mm²", fv)
        val ek = fy.tofy235()
        // Start at pass. Each failing check overwrites the light and the message, so the last
        // failing check's message is shown.
        var trafficLight = LightColor.GREEN
        var answer = "验算满足！"
        // These are assigned on every path that reaches the shared output below; the one path that
        // leaves them unset returns early.
        val text1: SpannableString
        val text2: SpannableString
        val text3: SpannableString
        val text4: SpannableString
        val newLine = SpannableString("\n")
        if(binding.radioyu.isChecked){
            val gama0 = binding.gama0.data
            // Example: Mb1 100, Mb2 80 and γ0 1 give mb1 + mb2 = 1.8e8 N·mm.
            val mb1 = binding.Mb1.data * gama0 * 1e6     //转为N·mm
            val mb2 = binding.Mb2.data * gama0 * 1e6
            val hc_hb = h0z / h0b
            //节点域受剪正则化宽厚比
            val lambda = if(hc_hb>=1) h0b/tw/37/(4*(h0b/h0z).pow(2.0) + 5.34).pow(0.5)
                else h0b/tw/37/(4 + (h0b/h0z).pow(2.0)*5.34).pow(0.5)
            val lambdaNs = lambda / ek
            // The danceng switch raises the limit from 0.8 to 1.2.
            val limit = if(binding.danceng.isOn) 1.2 else 0.8
            // On this path text1..text4 are never assigned, so the result view is filled here and
            // saved before returning.
            if(lambdaNs > limit) {
                val textHc = mySetSpan(requireContext(), "hc = " + h0z.toStringNoZero() + " mm", intArrayOf(1))
                val textHb = mySetSpan(requireContext(), " , hb = " + h0b.toStringNoZero() + " mm", intArrayOf(4))
                val textRatio = if (hc_hb >= 1) {
                    mySetSpan(requireContext(), "hc/hb ≥ 1.0 ，tw = " +
                        tw.toStringNoZero() + " mm", intArrayOf(1, 4, 15))
                } else {
                    mySetSpan(requireContext(), "hc/hb < 1.0 ，tw = " +
                        tw.toStringNoZero() + " mm", intArrayOf(1, 4, 15))
                }
                val textLambda = mySetSpan(requireContext(),
                    "λn,s = " + outputSt(lambdaNs) + " > " + limit + "  ⚠️", intArrayOf(1, 2, 3))
                val textWarn = SpannableString("节点域的受剪正则化宽厚比超限！")
                binding.resultView.answer = "宽厚比超限！"
                binding.resultView.formula =
                    textHc.toSpannableStringBuilder().append(textHb).append(newLine).append(textRatio)
                        .append(newLine).append(textLambda).append(newLine).append(textWarn)
                binding.resultView.light = LightColor.RED
                saveUserData()
                return
            }
            // Example: hl = hz = 380 and tw = 10 give Vp = 1,444,000 mm³ (1444 cm³). With the
            // moments above, q ≈ 124.7 N/mm².
            val vpN = hl * hz * tw //节点域腹板体积 mm³
            val stVp = outputSt(vpN / 1000) //cm³
            val q = (mb1 + mb2) / vpN
            val stQ = String.format("%1.1f", q)
            //节点域抗剪强度
            val fps0 = if(lambdaNs<=0.6) 4 * fv /3
                else if(lambdaNs<=0.8) (7-5*lambdaNs) * fv /3
                else (1-(lambdaNs-0.8)*0.75) * fv
            //根据轴压比N/(Af)的范围确定折减系数
            val zhejianXishu = if (binding.naf.isOn) {
                // N goes from kN to N (×1000) and az from cm² to mm² (×100). Example: N 50, az 100
                // and fc 215 give 0.023, so the factor is 1. The cap at 1 makes the factor 0
                // instead of the root of a negative. A ratio of 0.6 gives √0.64 = 0.8.
                val naf = min(1.0, binding.N.data * gama0 * 1000 / az / 100 / fc)
                if (naf > 0.4) (1 - naf.pow(2.0)).pow(0.5) else 1.0
            } else 1.0
            // The pieces of fps0 meet: at λn,s = 0.6 both give 4fv/3, and at 0.8 both give fv.
            // Example: fv 125 and λn,s 0.7 give (7−3.5)/3×125 ≈ 145.8.
            val fps = zhejianXishu * fps0
            val stFps = outputSt(fps)
            text1 = (mySetSpan(requireContext(),
                "λn,s = " + outputSt(lambdaNs) + " ≤ " + limit + " , ", intArrayOf(1, 2, 3)).toSpannableStringBuilder()
                .append(mySetSpan(requireContext(), "fv = " + stFv, intArrayOf(1)))).toSpannableString()
            text2 = mySetSpan(requireContext(), "Vp = hblhcltw = " + stVp + " cm³",
                intArrayOf(1, 6, 7, 9, 10, 12))
            if (binding.naf.isOn) {
                // Recomputed without the cap so a ratio above 1 can be shown and flagged yellow;
                // the verdict text stays the pass message unless q fails below.
                val naf = binding.N.data * gama0 * 1000 / az / 100 / fc
                val textNaf = if (naf > 1) {
                    trafficLight = LightColor.YELLOW
                    SpannableString("N/(Af) = " + outputSt(naf) + " > 1 ⚠️ , ")
                } else if (naf <= 0.4) SpannableString("N/(Af) = " + outputSt(naf) + " ≤ 0.4 , ")
                else SpannableString("N/(Af) = " + outputSt(naf) + " , ")
                val textFps = mySetSpan(requireContext(), "fps = " +
                        zhejianXishu + "×" + outputSt(fps0) + " = " + stFps + " N/mm²",
                    intArrayOf(1, 2))
                text3 = textNaf.toSpannableStringBuilder().append(textFps).toSpannableString()
            } else {
                text3 = mySetSpan(requireContext(), "fps = " + stFps + " N/mm²", intArrayOf(1, 2))
            }
            val textQ = mySetSpan(requireContext(), "(Mb1+Mb2)/Vp = " + stQ, intArrayOf(2, 3, 6, 7, 11))
            // A failure here turns the light red, overriding any yellow from the axial ratio.
            val textCheck = if (q <= fps) {
                mySetSpan(requireContext(), " ≤ fps", intArrayOf(4, 5))
            } else {
                trafficLight = LightColor.RED
                answer = "节点域受剪承载力不足！"
                mySetSpan(requireContext(), " > fps  ⚠️", intArrayOf(4, 5))
            }
            text4 = textQ.toSpannableStringBuilder().append(textCheck).toSpannableString()
        }else {//binding.radioyi.isChecked
            // Example: a 200×12 flange gives Afb = 2400 mm². With tz 14 and rz 13, be = 12 + 5×27
            // = 147 mm.
            val Afb = tfb * rb //mm²
            val s0  = String.format("%1.0f mm²", Afb)
            val Aft = bb * tb //mm²
            val s1 =  String.format("%1.0f mm²", Aft)
            //柱腹板的有效宽度be
            val be = rb + 5 * (tz + rz)
            val s2  = String.format("%1.0f mm", be)
            //柱腹板抗压所需厚度
            val twMin1 = Afb * fb / (be * fc)
            val s3 = String.format("%1.1f mm", twMin1)
            //柱腹板局部稳定所需厚度
            val twMin2 = h0z * (fy / 235).pow(0.5) / 30
            val s4 = String.format("%1.1f mm", twMin2)
            //柱翼缘抗拉所需厚度
            val tcMin = (Aft * fb / fc).pow(0.5) * 0.4
            val s5 = String.format("%1.1f mm", tcMin)
            val textAfb = mySetSpan(requireContext(), "Afb = " + s0, intArrayOf(1, 2))
            val textAft = mySetSpan(requireContext(), " , Aft = " + s1, intArrayOf(4, 5))
            val textBe = mySetSpan(requireContext(), " , be = " + s2, intArrayOf(4))
            val textSame = mySetSpan(requireContext(), "Afb = Aft = " + s0, intArrayOf(1, 2, 7, 8))
            // Equal flange areas are printed once as "Afb = Aft".
            text1 = (if (Afb == Aft) textSame.toSpannableStringBuilder()
                else textAfb.toSpannableStringBuilder().append(textAft)).append(textBe).toSpannableString()
            // The three checks run independently. Because of this order, a flange-tension failure
            // message replaces either web message.
            if (tw >= twMin1) {
                text2 = mySetSpan(requireContext(), "tw ≥ Afbfb/befc = " + s3,
                    intArrayOf(1, 6, 7, 9, 12, 14))
            } else {
                text2 = mySetSpan(requireContext(), "tw < Afbfb/befc = " + s3 + "  ⚠️",
                    intArrayOf(1, 6, 7, 9, 12, 14))
                trafficLight = LightColor.RED
                answer = "柱腹板抗压不足！"
            }
            if (tw >= twMin2) {
                text3 = mySetSpan(requireContext(), "tw ≥ hc/30/εk,c = " + s4,
                    intArrayOf(1, 6, 12, 13, 14))
            } else {
                text3 = mySetSpan(requireContext(), "tw < hc/30/εk,c = " + s4 + "  ⚠️",
                    intArrayOf(1, 6, 12, 13, 14))
                trafficLight = LightColor.RED
                answer = "柱腹板宽厚比(局稳)不足！"
            }
            if (tz >= tcMin) {
                text4 = mySetSpan(requireContext(), "tc ≥ 0.4(Aftfb/fc)1/2 = " + s5,
                    intArrayOf(1, 10, 11, 13, 16), intArrayOf(18, 19, 20))
            } else {
                text4 = mySetSpan(requireContext(), "tc < 0.4(Aftfb/fc)1/2 = " + s5 + "  ⚠️",
                    intArrayOf(1, 10, 11, 13, 16), intArrayOf(18, 19, 20))
                trafficLight = LightColor.RED
                answer = "柱翼缘板抗拉不足！"
            }
        }
        // The four lines are joined with newlines and the result is saved, as on the early-return
        // path.
        binding.resultView.answer = answer
        binding.resultView.formula =
            text1.toSpannableStringBuilder().append(newLine).append(text2)
                .append(newLine).append(text3).append(newLine).append(text4)
        binding.resultView.light = trafficLight
        saveUserData()
    }

    //实现个父类Callback 键盘接口
    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) {
        // Showing clears the keyboard's number buffer and routes its keys to the calling widget
        // before it becomes visible. Hiding records the time for keyboardAnim.
        if (show) {
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(owner)
            myKeyboardView.visibility = View.VISIBLE
        } else {
            myKeyboardView.visibility = View.GONE
            keyboardDownTime = Date().time
        }
        keyboardAnim(show)
    }

    fun keyboardAnim(show: Boolean) {
        // When a show follows a hide within 50 ms, both running animations are cancelled and the
        // margin jumps to keyboardHeight instead of sliding down and back up. A hide always runs
        // the animated path first, so showAnim and animator are initialized before this branch can
        // run.
        if (show && Date().time - keyboardDownTime < 50) { //原来的动画还没有结束
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            binding.scrollView.requestLayout()
            return
        }
        //键盘上滑/下滑动画
        showAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, if (show) 1f else 0f,
            Animation.RELATIVE_TO_SELF, if (show) 0f else 1f
        )
        showAnim.duration = 300
        myKeyboardView.startAnimation(showAnim)
        //滚动区底部边距动画
        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        animator = ValueAnimator.ofInt(keyboardHeight, 0)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            // Example with keyboardHeight 600: value runs 600→0, so showing grows the margin 0→600
            // and hiding shrinks it 600→0.
            params.bottomMargin = if (show) keyboardHeight - value else value //键盘弹下来 值是逐渐变小的
            binding.scrollView.requestLayout()
        }
        animator.start()
    }

    override fun toCalculation() {
        // Recalculates directly, without changeUI's visibility refresh.
        mainWork()
    }
}
