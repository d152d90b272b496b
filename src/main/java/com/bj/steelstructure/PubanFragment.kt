/*
 * Checks a steel plate under load in one of two modes and updates the result as inputs change.
 * With radioban checked, it treats the plate as a panel and takes its coefficients from a b/a
 * table. Otherwise it treats it as a beam: a flange strip 30t wide joined to either a plate web
 * (t1, h) or a section picked in steelSelectView. Radio changes and loadData go through changeUI,
 * which sets the picture, labels and visible fields and then calls mainWork; toCalculation calls
 * mainWork directly. mainWork fills resultView and on every path ends by saving all inputs to the
 * SharedPreferences that loadData reads back. showKeyboard and keyboardAnim slide the custom
 * keyboard and shift the scroll view's bottom margin by keyboardHeight in step with it.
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
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentPubanBinding
import kotlin.math.pow

/**
 * Implements the callback interfaces that the input views and the host activity call into; the
 * overrides below are loadData, changeUI, showKeyboard and toCalculation.
 */
class PubanFragment : Fragment(), StepperView.Callback, SteelSelectView.Callback, ModuActivity.Callback, SwitchView.Callback {
    private var _binding: FragmentPubanBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!
    private lateinit var myKeyboardView: MyKeyboardView
    /**
     * Its name is the file name of the preferences opened in onViewCreated.
     */
    val me = MODU.Puban
    lateinit var userData: SharedPreferences
    private var keyboardDownTime: Long = 0 //记录下滑软键盘的时间，防止快速上滑时产生动画问题
    /**
     * Full height of the keyboard view, read once in onViewCreated; it is the scroll view's bottom
     * margin while the keyboard is up.
     */
    var keyboardHeight = 0
    /**
     * The scroll view's layout params, cached so both keyboard paths can change bottomMargin and
     * then call requestLayout.
     */
    lateinit var params:ConstraintLayout.LayoutParams
    var isSetRadioGroup:Boolean = false // 标志位，防止设置RadioGroup时触发监听


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPubanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //  ****************     所有用户数据存在userData里 ******************************
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
        myKeyboardView = binding.mkeyboard
        keyboardHeight = myKeyboardView.layoutParams.height

        //=============================    设置触发函数    ===============================================================
        binding.steelSelectView.setCallback(this)

        binding.q.setCallback(this)
        binding.qk.setCallback(this)
        binding.a.setCallback(this)
        binding.b.setCallback(this)
        binding.t.setCallback(this)
        binding.sanSwitch.setCallback(this)
        binding.t1.setCallback(this)
        binding.h.setCallback(this)



        params  = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams


        //========================  设置RadioGroup切换监听监听 ===============================================
        for (rg in listOf(binding.styleRadioGroup, binding.leiRadioGroup, binding.gangleiRadioGroup, binding.gangGradeRadioGroup)) {
            // A user change in any of the four groups reruns changeUI, which recalculates and
            // saves.
            rg.setOnCheckedChangeListener { group, _ ->
                if (isSetRadioGroup) return@setOnCheckedChangeListener // 间接设置RadioGroup时，不触发
                group.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY) //触感反馈
                changeUI(-1)
            }
        }


        loadData()
        //=============================   点击输入窗外触发函数 =============================================
        binding.scrollView.setOnTouchListener { _, event ->
            if(myKeyboardView.visibility == View.VISIBLE && event.action == MotionEvent.ACTION_DOWN) {
                val x = event.rawX
                val y = event.rawY
                val rect = Rect()
                // rawX and rawY are screen coordinates, which is what the global visible rect is
                // compared against.
                myKeyboardView.getGlobalVisibleRect(rect)
                if (rect.contains(x.toInt(), y.toInt())) return@setOnTouchListener false //在键盘内，交给键盘处理
                val focusedView : EditText? = activity?.window?.currentFocus as? EditText
                if(focusedView is EditText) {
                    // A tap outside the keyboard discards the half-typed entry: the focused field
                    // is emptied and loses focus.
                    focusedView.setText("")
                    focusedView.clearFocus()
                }
                true
            } else {
                false
            }
        }




    }

    //=====================================================================================================================

    override fun loadData(load2Default: Boolean) {

        // While this is true the radio listeners return early, so the four check() calls below
        // don't each trigger changeUI.
        isSetRadioGroup = true // 开始设置 RadioGroup

        //设置RadioGroup
        binding.styleRadioGroup.check(
            if (load2Default) {
                binding.radioban.id
            } else {
                // A choice is saved as its button's text (see saveUserData) and mapped back to an
                // id by radioId; if the key is missing, the default button's text is used.
                binding.styleRadioGroup.radioId(userData.getString("styleRadioGroup", binding.radioban.text.toString()))
            }
        )
        binding.leiRadioGroup.check(
            if (load2Default) {
                binding.radiowu.id
            } else {
                binding.leiRadioGroup.radioId(userData.getString("leiRadioGroup", binding.radiowu.text.toString()))
            }
        )
        binding.gangleiRadioGroup.check(
            if (load2Default) {
                binding.radiobian.id
            } else {
                binding.gangleiRadioGroup.radioId(userData.getString("gangleiRadioGroup", binding.radiobian.text.toString()))
            }
        )
        binding.gangGradeRadioGroup.check(
            if (load2Default) {
                binding.radio235.id
            } else {
                binding.gangGradeRadioGroup.radioId(userData.getString("gangGradeRadioGroup", binding.radio235.text.toString()))
            }
        )

        isSetRadioGroup = false // 结束设置 RadioGroup

        // 设置steelSelectView
        val defaultStyle: XingGang = XingGang.rezhaDJ.apply { lastSteelId= intArrayOf(9,2) }
        val savedStyle : XingGang = XingGang.valueOf(userData.getString("steelSelectView", XingGang.rezhaDJ.name)!!)
        // The id pair is stored as comma-joined text such as "9,2"; a part that isn't an integer
        // throws NumberFormatException here.
        if (!load2Default) savedStyle.lastSteelId = userData.getString("steelSelectViewid", "9,2")!!.split(",").map { it.toInt() }.toIntArray()
        binding.steelSelectView.style = if (load2Default) defaultStyle else savedStyle

        //设置输入框
        binding.q.data = if(load2Default) 10.0 else userData.getString("q", "10")!!.toDouble()
        binding.qk.data = if(load2Default) 7.5 else userData.getString("qk", "7.5")!!.toDouble()
        binding.a.data = if(load2Default) 600.0 else userData.getString("a", "600")!!.toDouble()
        binding.b.data = if(load2Default) 1500.0 else userData.getString("b", "1500")!!.toDouble()
        binding.t.data = if(load2Default) 6.0 else userData.getString("t", "6")!!.toDouble()
        binding.t1.data = if(load2Default) 6.0 else userData.getString("t1", "6")!!.toDouble()
        binding.h.data = if(load2Default) 60.0 else userData.getString("h", "60")!!.toDouble()

        // sanSwitch开关
        binding.sanSwitch.isOn = if(load2Default) true else userData.getBoolean("sanSwitch", true)

        // One recalculation covers the whole load, because the radio listeners were muted above.
        changeUI(-1)
    }

    //=====================================================================================================================
    override fun changeUI(widgetID: Int) {
        activity?.window?.currentFocus?.clearFocus()

        //切换图片: 根据选择更改显示的图片
        binding.tuliView.imageId = if (binding.radioban.isChecked) {
            if (binding.radiowu.isChecked) {
                R.drawable.tuli_wuleiban
            } else {
                R.drawable.tuli_youleiban
            }
        } else {
            if (binding.radiobian.isChecked) {
                R.drawable.tuli_bianganglei
            } else {
                R.drawable.tuli_jiaoganglei
            }
        }

        //同步设置UI
        binding.leiRadioGroup.visibility = if (binding.radioban.isChecked) View.VISIBLE else View.GONE
        // t1 and h appear only for radiolei with radiobian, the steel picker only for radiolei
        // with radiojiao, and sanSwitch only for radioban with radiojian.
        binding.gangleiRadioGroup.visibility = if (binding.radiolei.isChecked) View.VISIBLE else View.GONE
        binding.steelSelectView.visibility = if (binding.radiolei.isChecked && binding.radiojiao.isChecked) View.VISIBLE else View.GONE
        // Only the labels of a and b change with the mode; both branches of mainWork read their
        // values the same way.
        binding.a.nameTextView.text = if (binding.radioban.isChecked && binding.radiowu.isChecked) {
            "短边边长 a(mm):"
        } else {
            "加劲肋间距 a(mm):"
        }
        binding.b.nameTextView.text = if (binding.radioban.isChecked) {
            if (binding.radiowu.isChecked) {
                "长边边长 b(mm):"
            } else {
                "板块宽度 b(mm):"
            }
        } else {
            "加劲肋计算跨度 l(mm):"
        }
        binding.t1.visibility = if(binding.radiolei.isChecked && binding.radiobian.isChecked) View.VISIBLE else View.GONE
        binding.h.visibility = if(binding.radiolei.isChecked && binding.radiobian.isChecked) View.VISIBLE else View.GONE
        binding.sanSwitch.visibility = if (binding.radioban.isChecked && binding.radiojian.isChecked) View.VISIBLE else View.GONE

        mainWork() //一旦触发UI变化就需要重新进行计算
    }
    /**
     * Writes every input in one edit block. Radio groups are saved by button text and steelId as a
     * comma list, in the forms loadData parses.
     */
    private fun saveUserData() {
        userData.edit {
            putString("steelSelectView", binding.steelSelectView.style.name)
            putString("steelSelectViewid", binding.steelSelectView.steelId.joinToString(separator = ","))
            putString("styleRadioGroup", binding.styleRadioGroup.checkedRadioText())
            putString("leiRadioGroup", binding.leiRadioGroup.checkedRadioText())
            putString("gangleiRadioGroup", binding.gangleiRadioGroup.checkedRadioText())
            putString("gangGradeRadioGroup", binding.gangGradeRadioGroup.checkedRadioText())
            putString("q", binding.q.data.toString())
            putString("qk", binding.qk.data.toString())
            putString("a", binding.a.data.toString())
            putString("b", binding.b.data.toString())
            putString("t", binding.t.data.toString())
            putString("t1", binding.t1.data.toString())
            putString("h", binding.h.data.toString())

            putBoolean("sanSwitch", binding.sanSwitch.isOn)

        }
    }

    //=====================================================================================================================
    @SuppressLint("DefaultLocale")
    private fun mainWork() {
        activity?.window?.currentFocus?.clearFocus()
        // Starts green, and any failed check below turns it red; nothing sets it back within one
        // run.
        var answerLight: LightColor = LightColor.GREEN
        var formula1: SpannableString
        var formula2: SpannableString
        var formula3: SpannableString
        var formula4: SpannableString
        var answer: String

        var maxAlpha: Double
        var maxBeita: Double
        var mMax: Double
        var sigmaMax: Double
        var nuMax: Double
        var gammaX: Double
        var beta: Double
        var i: Double
        var wx1: Double
        var wx2: Double
        var sigma1: Double
        var sigma2: Double


        val a: Double
        val b: Double
        val t: Double
        val t1: Double
        val h: Double
        val q: Double
        val qk: Double
        val fSteelValue: Double
        var fSteelValue1: Double



        // Panel branch: coefficients come from alphaBeitaList by b/a, the stress is checked
        // against [f] and the deflection against a/150.
        if (binding.radioban.isChecked) //***********   板式腹板   ********************************

        {
            // Rows step b/a by 0.1, from 1.0 at row 0 to 2.0 at row 10, and the last row serves
            // every b/a above 2. The columns are read as maxAlpha, maxBeita, gammaX and beta.
            val alphaBeitaList = listOf(    listOf(0.0479, 0.0479, 0.065, 0.0433),  //b / a = 1
                                            listOf(0.0553, 0.0494, 0.070, 0.0530),
                                            listOf(0.0626, 0.0501, 0.074, 0.0616),
                                            listOf(0.0693, 0.0504, 0.079, 0.0697),
                                            listOf(0.0753, 0.0506, 0.083, 0.0770),
                                            listOf(0.0812, 0.0499, 0.085, 0.0843),
                                            listOf(0.0862, 0.0493, 0.086, 0.0906),
                                            listOf(0.0908, 0.0486, 0.088, 0.0964),
                                            listOf(0.0948, 0.0479, 0.090, 0.1017),
                                            listOf(0.0985, 0.0471, 0.091, 0.1064),
                                            listOf(0.1017, 0.0464, 0.092, 0.1106),  //b / a = 2
                                            listOf(0.1250, 0.0375, 0.095, 0.1422)) //b / a > 2

            a = binding.a.data
            b = binding.b.data
            t = binding.t.data
            q = binding.q.data
            qk = binding.qk.data
            // Design strength for the checked grade at plate thickness t. The grade is read from
            // the checked button's text, and !! requires some button to be checked.
            fSteelValue = fSteel(
                binding.gangGradeRadioGroup.findViewById<RadioButton>(binding.gangGradeRadioGroup.checkedRadioButtonId)!!.text.toString(),
                t,
                0
            )


            // The table starts at b/a = 1, so a > b shows *** with a red light, still saves the
            // inputs, and returns before any formula is built.
            if (a > b) {
                binding.resultView.answer = "***"
                binding.resultView.formula = SpannableStringBuilder("a > b" + "  \u26A0\uFE0F")
                binding.resultView.light = LightColor.RED
                saveUserData()
                return
            } else {
                val ab = b / a

                if (ab > 2) {
                    maxAlpha = alphaBeitaList.last()[0]
                    maxBeita = alphaBeitaList.last()[1]
                    gammaX = alphaBeitaList.last()[2]
                    beta = alphaBeitaList.last()[3]

                } else if (ab == 2.0) {
                    maxAlpha = alphaBeitaList[10][0]
                    maxBeita = alphaBeitaList[10][1]
                    gammaX = alphaBeitaList[10][2]
                    beta = alphaBeitaList[10][3]
                } else {

                    // For 1 ≤ ab < 2 the row is the first decimal digit. For ab = 1.37: 13 % 10 =
                    // 3 and f = 1.3, so neichaValue gets rows 3 (at 1.3) and 4 (at 1.4). ab = 1.95
                    // gives rows 9 and 10, so i + 1 never passes row 10.
                    val i = (ab * 10).toInt() % 10
                    val f = i / 10.0 + 1
                    maxAlpha = neichaValue(ab, f, alphaBeitaList[i][0], f + 0.1, alphaBeitaList[i + 1][0])!!
                    maxBeita = neichaValue(ab, f, alphaBeitaList[i][1], f + 0.1, alphaBeitaList[i + 1][1])!!
                    gammaX = neichaValue(ab, f, alphaBeitaList[i][2], f + 0.1, alphaBeitaList[i + 1][2])!!
                    beta = neichaValue(ab, f, alphaBeitaList[i][3], f + 0.1, alphaBeitaList[i + 1][3])!!
                }

                // The moment coefficient is the largest of the first three columns. With the
                // defaults a = 600 and b = 1500, ab = 2.5, so this is max(0.125, 0.0375, 0.095) =
                // 0.125.
                maxAlpha = maxOf(maxAlpha, maxBeita, gammaX)

                // Only when b/a is above 2 and radiojian is checked, a fixed pair chosen by
                // sanSwitch replaces both coefficients. This runs after the max, so it overrides
                // it.
                if (ab > 2 && binding.radiojian.isChecked) {
                    if (binding.sanSwitch.isOn) {
                        maxAlpha = 0.1
                        beta = 0.11
                    } else {
                        maxAlpha = 0.125
                        beta = 0.14
                    }
                }

                formula3 = SpannableString("\u03B2= " + "%1.4f".format(beta) + " , l= " + outputSt(a) + " mm")


                // Defaults without the override (alpha 0.125, q = 10, a = 600, t = 6): mMax =
                // 0.125·10·600²/10⁶ = 0.45, and sigmaMax = 6·0.45·1000/1.2/6² = 62.5. The 1.2 is a
                // fixed literal; the table's gammaX only takes part in the max above.
                mMax = maxAlpha * q * a * a / 1000000
                sigmaMax = 6 * mMax * 1000 / 1.2 / t / t
                // Deflection uses qk rather than q and a⁴/t³. It is checked against a/150, not
                // b/150.
                nuMax = beta * qk * a.pow(4) / steelE / t.pow(3) / 1000
                answer = outputSt(sigmaMax)

                formula1 = (mySetSpan(requireContext(), "αmax= " + "%1.4f".format(maxAlpha) + " , ", intArrayOf(1, 2, 3)).toSpannableStringBuilder()
                        .append(mySetSpan(requireContext(), "Mmax= " + "αqa2= " + outputSt(mMax) + "kN\u00B7m", intArrayOf(1, 2, 3), intArrayOf(9)))).toSpannableString()

                // Going over [f] turns the light red and appends a warning sign; a stress equal to
                // [f] still passes.
                formula2 = (mySetSpan(requireContext(),"σmax= 6Mmax/γxt2= " + outputSt(sigmaMax) + " ", intArrayOf(1, 2, 3, 8, 9, 10, 13), intArrayOf(15)).toSpannableStringBuilder()
                        .append(if (sigmaMax > fSteelValue) {
                            answerLight = LightColor.RED
                            SpannableString("> [f]= " + fSteelValue + "N/mm\u00B2" + "  \u26A0\uFE0F")
                        } else {
                            SpannableString("\u2264 [f]= " + fSteelValue + "N/mm\u00B2")
                        })).toSpannableString()

                formula4 = (mySetSpan(requireContext(),"νmax= β" + "qka4/Et3= " + outputSt(nuMax) + " ", intArrayOf(1, 2, 3, 8), intArrayOf(10, 14)).toSpannableStringBuilder()
                        .append(if (nuMax > a / 150) {
                            answerLight = LightColor.RED
                            SpannableString("> [l/150]= " + outputSt(a / 150) + "mm  \u26A0\uFE0F")
                        } else {
                            SpannableString("\u2264 [l/150]= " + outputSt(a / 150) + "mm")
                        })).toSpannableString()
            }

        }

        else    //*****   梁式腹板  ******************************************************************************************************
        {
            // Beam branch: a flange strip 30t wide and t thick, with either a plate web or the
            // picked section below it; the top and bottom edges are checked separately.
            a = binding.a.data //加劲肋间距
            b = binding.b.data //计算跨度
            t = binding.t.data //翼缘板厚度
            q = binding.q.data
            qk = binding.qk.data
            fSteelValue = fSteel(
                binding.gangGradeRadioGroup.findViewById<RadioButton>(binding.gangGradeRadioGroup.checkedRadioButtonId)!!.text.toString(),
                t,
                0
            )


            // q·a/1000 is the line load over span b. Defaults: 10·600·1500²/8/1000 = 1,687,500,
            // shown as 1.6875 kN·m after the division by 10⁶ in formula1.
            mMax = q * a * b * b / 8 / 1000
            // Factor for the bottom edge, changed to 1.05 below when radiojiao is checked; the top
            // edge always uses 1.05.
            gammaX = 1.2

            if (binding.radiobian.isChecked){
                t1 = binding.t1.data //腹板厚度
                h = binding.h.data //腹板高度
                // Distances are measured down from the top of the flange: the flange area s1 has
                // its centroid at t/2 and the web area s2 at h/2 + t.
                val s1 = 30*t*t
                val s2 = t1 * h
                val ys = h / 2 + t
                // With t = t1 = 6 and h = 60: s1 = 1080 and s2 = 360, so yy = (1080·3 +
                // 360·36)/1440 = 11.25 and yb = 66 − 11.25 = 54.75.
                val yy = (s1*t/2+ys*s2) / (s1+s2)
                val yb = h + t - yy
                // Parallel-axis sum over both parts. For the example: 3240 + 1080·8.25² + 6·60³/12
                // + 360·24.75² = 405,270 mm⁴, which gives wx1 ≈ 36,024 and wx2 ≈ 7,402 mm³.
                i = 30*t*t.pow(3)/12 + s1*(yy-t/2).pow(2) + (h.pow(3)*t1/12 + s2*(yb - h/2).pow(2))
                wx1 = i / yy
                wx2 = i / yb
                // The bottom edge lies in the web, so its strength is looked up at web thickness
                // t1.
                fSteelValue1 = fSteel(binding.gangGradeRadioGroup.findViewById<RadioButton>(binding.gangGradeRadioGroup.checkedRadioButtonId)!!.getText().toString(), t1, 0)
            }
            else{

                val st = binding.steelSelectView.style
                val steel = binding.steelSelectView.steel
                val bb : Double
                val d : Double
                val z0 : Double
                val aa : Double
                val ixx : Double
                // Only rezhaDJ is cast to RezhaDJ. Every other style is cast to RezhaBDJ, so the
                // picker's steel must be of that type or the cast throws ClassCastException.
                if(st == XingGang.rezhaDJ){
                    val rezhadj = steel as RezhaDJ
                    bb = rezhadj.b
                    d = rezhadj.d
                    z0 = rezhadj.z0 * 10
                    aa = rezhadj.a * 100
                    ixx = rezhadj.ix
                }
                else{
                    val rezhabdj = steel as RezhaBDJ
                    bb = rezhabdj.b
                    d = rezhabdj.d
                    z0 = rezhabdj.y0 * 10
                    aa = rezhabdj.a * 100
                    ixx = rezhabdj.ix
                }

                val s1 = 30*t*t
                val s2 = aa
                val y2 = bb - z0 + t
                val y = (s1*t/2 + y2*s2) / (s1+s2)
                val yb = bb + t - y
                i = 30*t*t.pow(3)/12 + s1*(y-t/2).pow(2) + (ixx*10000 + s2*(yb-z0).pow(2))

                wx1 = i / y
                wx2 = i / yb


                // The bottom edge lies in the picked section, so its strength is looked up at that
                // section's d.
                fSteelValue1 = fSteel(
                    binding.gangGradeRadioGroup.findViewById<RadioButton>(binding.gangGradeRadioGroup.checkedRadioButtonId)!!.text.toString(),
                    d,
                    0
                )

            }

            //角钢梁下边缘取γx=1.05
            if (binding.radiojiao.isChecked)
            {
                gammaX = 1.05
            }

            // The top edge uses 1.05 against fSteelValue; the bottom edge uses gammaX against
            // fSteelValue1. Plate-web example: 1,687,500/1.05/36,024 ≈ 44.6 and
            // 1,687,500/1.2/7,402 ≈ 190.0 N/mm².
            sigma1 = mMax / 1.05 / wx1
            sigma2 = mMax / gammaX / wx2

            formula1 = (mySetSpan(requireContext(), "M=ql2/8=" + outputSt(mMax / 1000000.0) + "kN\u00B7m\n", intArrayOf(), intArrayOf(4)).toSpannableStringBuilder()
                    .append(mySetSpan(requireContext(),"Wnx1=" + outputSt(wx1 / 1000.0) + "cm\u00B3", intArrayOf(1, 2, 3)))
                    .append(mySetSpan(requireContext(),",Wnx2=" + outputSt(wx2 / 1000.0) + "cm\u00B3", intArrayOf(2, 3, 4)))).toSpannableString()

            formula2 = (mySetSpan(requireContext(), "上边缘: M/γxWnx1= " + outputSt(sigma1) + " ", intArrayOf(8, 10, 11, 12)).toSpannableStringBuilder()
                    .append(if (sigma1 > fSteelValue) {
                        answerLight = LightColor.RED
                        SpannableString("> [f]= " + fSteelValue + "N/mm\u00B2" + "  \u26A0\uFE0F")
                    } else {
                        SpannableString("\u2264 [f]= " + fSteelValue + "N/mm\u00B2")
                    })).toSpannableString()

            formula3 = (mySetSpan(requireContext(), "下边缘: M/γxWnx2= " + outputSt(sigma2) + " ", intArrayOf(8, 10, 11, 12)).toSpannableStringBuilder()
                    .append(if (sigma2 > fSteelValue1) {
                        answerLight = LightColor.RED
                        SpannableString("> [f]= " + fSteelValue1 + "N/mm\u00B2" + "  \u26A0\uFE0F")
                    } else {
                        SpannableString("\u2264 [f]= " + fSteelValue1 + "N/mm\u00B2")
                    })).toSpannableString()

            // Simply supported deflection 5·w·l⁴/(384·E·I), with line load w = qk·a/1000 and span
            // l = b; it is checked against b/150.
            nuMax = 5 * qk * a / 1000 * b.pow(4) / 384 / steelE / i
            formula4 = mySetSpan(requireContext(), "Ix=" + outputSt(i / 10000), intArrayOf(1)).toSpannableStringBuilder().append(mySetSpan(requireContext(), "cm4", intArrayOf(), intArrayOf(2))).append(mySetSpan(requireContext(), "\nν=5qkl4/384EIx=" + outputSt(nuMax) + " ", intArrayOf(5, 14), intArrayOf(7))).append(if (nuMax > b / 150) {
                        answerLight = LightColor.RED
                        SpannableString("> [l/150]=" + outputSt(b / 150.0) + "mm  \u26A0\uFE0F")
                    } else {
                        SpannableString("\u2264 [l/150]=" + outputSt(b / 150.0) + "mm")
                    }).toSpannableString()

            // Both edge stresses are shown, the top edge first.
            answer = outputSt(sigma1) + " , " + outputSt(sigma2)
        }


        // Reached by both branches except the a > b return. The four blocks are joined by newlines
        // in a fixed order, then the light is set and the inputs are saved.
        binding.resultView.answer = answer
        val divider = SpannableString("\n")
        val formula = ((formula1.toSpannableStringBuilder().append(divider)
                .append(formula2)).append(divider)
                .append(formula3)).append(divider)
                .append(formula4)
        binding.resultView.formula = formula
        binding.resultView.light = answerLight
        saveUserData()
    }

    //=====================================================================================================================
    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) { //需要在外部控制显示键盘
        // Each show clears the keyboard's number string and points its callback at the field that
        // asked, so keystrokes go only to that field.
        if (show) {//弹出
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(owner) //设置回调函数
            myKeyboardView.visibility = View.VISIBLE

        } else {//不显示
            myKeyboardView.visibility = View.GONE
            // The hide time feeds the 50 ms check in keyboardAnim.
            keyboardDownTime = System.currentTimeMillis() //记录下滑软键盘的时间
        }

        keyboardAnim(show)
    }

    lateinit var showAnim: TranslateAnimation
    lateinit var animator : ValueAnimator
    fun keyboardAnim(show : Boolean){ //软键盘上滑或下滑时的动画效果

        // A show that arrives within 50 ms of a hide cancels both running animations and snaps the
        // margin to keyboardHeight. Both lateinit fields are set by then, because every hide calls
        // keyboardAnim(false) after stamping keyboardDownTime.
        if(show && System.currentTimeMillis() - keyboardDownTime < 50){ //可能出现软键盘滑下动画还没结束时，弹出软键盘
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            binding.scrollView.requestLayout()
            return
        }


        //TranslateAnimation动画
        val deltaY = if(show) 1f else 0f
        val endY = if(show) 0f else 1f

        showAnim = TranslateAnimation( //软键盘位移动画
            Animation.RELATIVE_TO_SELF, 0f, //fromXType, fromXValue
            Animation.RELATIVE_TO_SELF, 0f, //toXType, toXValue
            Animation.RELATIVE_TO_SELF, deltaY, //fromYType, fromYValue
            Animation.RELATIVE_TO_SELF, endY)  //toYType, toYValue
        showAnim.duration = 300
        myKeyboardView.startAnimation(showAnim)

        //ValueAnimator 动画
        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        // The value runs from keyboardHeight to 0. On show the margin is keyboardHeight − value,
        // growing from 0 to keyboardHeight; on hide it is the value itself, shrinking to 0. This
        // keeps the scroll view's bottom margin moving with the slide.
        animator = ValueAnimator.ofInt(keyboardHeight, 0).setDuration(300)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            params.bottomMargin = if(show) keyboardHeight-value else  value
            binding.scrollView.requestLayout()
        }
        animator.start()
    }



    //=====================================================================================================================
    override fun onDestroyView() {
        super.onDestroyView()
        if (::animator.isInitialized) animator.cancel() // its updates read the binding
        _binding = null
    }

    /**
     * Recalculates without changeUI, so the picture, labels and visibility stay as they are; the
     * inputs are still saved.
     */
    override fun toCalculation() {
            mainWork()
    }

}
