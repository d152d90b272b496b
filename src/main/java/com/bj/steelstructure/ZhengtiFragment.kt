/*
 * Computes a steel beam's overall stability factor φb and shows either a stress check against the
 * design strength or a bending capacity, together with the formula that produced it. onViewCreated
 * wires the input widgets and radio groups, then loadData restores the last inputs from a private
 * SharedPreferences file. loadData ends in changeUI, which refreshes labels and the arrangement
 * picture and then calls mainWork. mainWork reads the selected section, derives βb and φb, renders
 * the result and saves every input. The arrangement popups report back through sitSelected, which
 * updates beitaBdataArray or beitaBXuanbi and reruns changeUI. showKeyboard and keyboardAnim slide
 * a custom keyboard in and out while animating the scroll view's bottom margin.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentZhengtiBinding
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Serves as the callback target for its input widgets, the steel selector, the host and the three
 * arrangement popups, so every edit funnels back into changeUI or mainWork.
 */
class ZhengtiFragment : Fragment(), StepperView.Callback, MenuDownView.Callback,
    SteelSelectView.Callback, ModuActivity.Callback, ZhengtiRezhaGPopupWindow.Callback,
    ZhengtiJianzhiPopupWindow.Callback,ZhengtiXuanbiPopupWindow.Callback{

    private var _binding: FragmentZhengtiBinding? = null //_binding是受空保护的

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var myKeyboardView: MyKeyboardView

    /**
     * The keyboard's declared layout height, used as the full distance the scroll view's bottom
     * margin travels.
     */
    var keyboardHeight = 0
    /**
     * Time of the last keyboard hide; keyboardAnim compares against it to tell a switch between
     * inputs from a real show.
     */
    private var keyboardDownTime = 0L

    /**
     * The scroll view's layout params, whose bottomMargin is moved so content stays above the
     * keyboard.
     */
    lateinit var params: ConstraintLayout.LayoutParams
    lateinit var showAnim: TranslateAnimation //位移动画
    lateinit var animator: ValueAnimator

    lateinit var userData: SharedPreferences
    /**
     * True only while loadData checks radio buttons in code, so the change listeners return early
     * instead of running changeUI again.
     */
    var isSetRadioGroup = false

    val me = MODU.Zhengti //区分次模块
    lateinit var sitPopupWindow: PopupWindow
    /**
     * Index 0 to 2 into the cantilever name, image and βb coefficient lists.
     */
    var beitaBXuanbi = 0
    /**
     * Element 0 is the simply supported arrangement index 0 to 9, elements 1 and 2 are the end
     * moments M1 and M2, element 3 is the flag checked for items 8 and 9, and element 4 negates
     * the larger moment; all are strings so the list can be saved comma-joined.
     */
    var beitaBdataArray= mutableListOf<String>("0","50","50","false","false")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View   {
        _binding= FragmentZhengtiBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //读取配置文件
        userData = requireContext().getSharedPreferences(me.name,Context.MODE_PRIVATE)
        //键盘相关
        myKeyboardView = binding.mkeyboard
        keyboardHeight = myKeyboardView.layoutParams.height


        //数据监听相关
        binding.gangGrade.setCallback(this)
        binding.steelSelectView.setCallback(this)
        binding.l1.setCallback(this)
        binding.Mx.setCallback(this)
        binding.My.setCallback(this)
        binding.gama0.setCallback(this)

        //输入项名称
        binding.Mx.nameTextView.text=mySetSpan(requireContext(),"弯矩  Mx (kN·m):",intArrayOf(5))
        binding.My.nameTextView.text=mySetSpan(requireContext(),"My (kN·m):",intArrayOf(1))
        binding.gama0.nameTextView.text=mySetSpan(requireContext(),"构件重要性系数 γ0:",intArrayOf(9))

        //构件布置选项相关
        params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        // Focus is cleared first so that a pending keyboard input is closed before the popup
        // opens.
        binding.sitView.setOnClickListener{
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            (this@ZhengtiFragment.context as Activity).window?.currentFocus?.clearFocus()
            showSitPopupWindow()
        }

        //单选按钮组相关
        binding.beamRadioGroup.setOnCheckedChangeListener{ group, checkedId ->
            if (isSetRadioGroup) return@setOnCheckedChangeListener // 在RadioGroup刚创建时调用会导致changeUI多调用一次
            group.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            changeUI(-1) //改变UI显示
        }
        binding.calcuRadioGroup.setOnCheckedChangeListener{ group, checkedId ->
            if (isSetRadioGroup) return@setOnCheckedChangeListener
            group.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            changeUI(-1) //改变UI显示
        }

        // Runs after every callback is attached and the keyboard height is read, and ends by
        // computing once through changeUI.
        loadData() //载入数据
        
        //整体滚动view监听：点击空白处
        binding.scrollView.setOnTouchListener { view, motionEvent ->
            if (myKeyboardView.visibility == View.VISIBLE && motionEvent.action == MotionEvent.ACTION_DOWN) {
                val x = motionEvent.rawX  //获得触摸位置x，y
                val y = motionEvent.rawY
                // 获得键盘控件view的矩形，如果触摸位置不在这个范围内就关闭。实现键盘防误触
                val rect = Rect()
                myKeyboardView.getGlobalVisibleRect(rect)
                val isContain: Boolean = rect.contains(x.toInt(), y.toInt())
                if (!isContain) {
                    (activity?.window?.currentFocus as? EditText)?.apply {
                        this.setText("")
                        this.clearFocus()
                    }
                    true
                } else {
                    false
                }
            }
            else {
                false
            }
        }

    }
    /**
     * Chooses among three popups. A simply supported beam of style rezhaG gets a dropdown seeded
     * with index 0 only, other simply supported beams get a bottom sheet with the whole data list,
     * and cantilevers get a dropdown with beitaBXuanbi. A new window is built on each click, and
     * the choice returns through sitSelected.
     */
    private fun showSitPopupWindow(){//构件位置的弹窗逻辑
        if (binding.beamRadioGroup.checkedRadioButtonId == R.id.radioJian){
            if (binding.steelSelectView.style == XingGang.rezhaG){
                sitPopupWindow = ZhengtiRezhaGPopupWindow(
                    requireContext(), R.layout.popup_zhengti_rezha_g,
                    this.beitaBdataArray[0],this
                )
                sitPopupWindow.elevation=16f
                sitPopupWindow.showAsDropDown(binding.sitText,0,popupWindowYoff(binding.sitText,sitPopupWindow.height),
                    Gravity.END)
            }
            else{
                // location[1] is the scroll view's top on screen, passed to the bottom sheet as
                // viewTop.
                val location = IntArray(2)
                binding.scrollView.getLocationOnScreen(location)
                sitPopupWindow = ZhengtiJianzhiPopupWindow(
                    requireContext(), R.layout.popup_zhengti_jianzhi,
                    this.beitaBdataArray,this,viewTop=location[1]
                )
                sitPopupWindow.showAtLocation(
                    requireActivity().window.decorView, Gravity.BOTTOM,
                    0,0)//底部弹窗
            }
        }
        else{
            sitPopupWindow = ZhengtiXuanbiPopupWindow(
                requireContext(), R.layout.popup_zhengti_xuanbi,
                beitaBXuanbi.toString(),this)
            sitPopupWindow.elevation=16f
            sitPopupWindow.showAsDropDown(binding.sitText,0,popupWindowYoff(binding.sitText,sitPopupWindow.height),
                Gravity.END)
        }
    }

    //****************************************Callback***************************************
    override fun loadData(useDefault: Boolean) {//继承自ModuActivity的方法
        //初始化数据
        binding.gangGrade.data = if (useDefault) "Q235" else userData.getString("gangGrade","Q235")!!

        //选钢用控件
        XingGang.rezhaHN.lastSteelId = intArrayOf(14)
        val lastStyle = userData.getString("steelSelectView",XingGang.rezhaHN.name)!!
        val lastSteelIdString = userData.getString("steelSelectViewid","14")!!
        // A comma list such as "14" becomes [14]; a non-numeric entry throws
        // NumberFormatException. The ids are stored on the saved style before the style is
        // assigned to the view.
        if (!useDefault) XingGang.valueOf(lastStyle).lastSteelId = lastSteelIdString.split(",").map { it.toInt() }.toIntArray()
        binding.steelSelectView.style = if (useDefault) XingGang.rezhaHN else XingGang.valueOf(lastStyle)

        //RadioGroup初始化
        isSetRadioGroup = true //以防changeUI调用2次
        // The saved value is the checked button's text, written by saveUserData under the group's
        // tag, and radioId maps it back to a button.
        binding.beamRadioGroup.check(if(useDefault)binding.radioJian.id else binding.beamRadioGroup.radioId(userData.getString(binding.beamRadioGroup.tag.toString(), binding.radioJian.text.toString())))
        binding.l1.data = if (useDefault) 3000.0 else userData.getString("l1", "3000")!!.toDouble()
        binding.Mx.data = if (useDefault) 200.0 else userData.getString("Mx", "200")!!.toDouble()
        binding.My.data = if (useDefault) 0.0 else userData.getString("My", "0")!!.toDouble()
        binding.gama0.data = if (useDefault) 1.0 else userData.getString("gama0", "1")!!.toDouble()
        binding.calcuRadioGroup.check(if(useDefault)binding.radioYingli.id else binding.calcuRadioGroup.radioId(userData.getString(binding.calcuRadioGroup.tag.toString(), binding.radioYingli.text.toString())))
        isSetRadioGroup = false

        beitaBXuanbi = if (useDefault) 0 else userData.getInt("xuanbi", 0)
        // Falls back to the same five defaults as the useDefault branch when nothing has been
        // saved.
        beitaBdataArray = if (useDefault) mutableListOf("0","50","50","false","false")
        else userData.getString("dataArray", "0,50,50,false,false")!!.split(",").toMutableList()

        //调用mainWork()
        changeUI(-1) //要在所有数据初始化完成后使用

    }
    /**
     * Picks the arrangement text and picture, the l1 label, the visible moment inputs and the
     * result unit from the current selections, then recomputes. Every caller in this class passes
     * -1.
     */
    override fun changeUI(widgetID: Int) { //随着协调跟着变换数据
        activity?.window?.currentFocus?.clearFocus()

        //构件布置图与名称
        val gongNameList = listOf(
            "1. 无支撑-均布-上翼缘",
            "2. 无支撑-均布-下翼缘",
            "3. 无支撑-集中-上翼缘",
            "4. 无支撑-集中-下翼缘",
            "5. 一个支撑-均布-上翼缘",
            "6. 一个支撑-均布-下翼缘",
            "7. 一个支撑-集中-任意位置",
            "8. 两个支撑-任意-上翼缘",
            "9. 两个支撑-任意-下翼缘",
            "10. 梁端有弯矩，跨中无荷载 M1=" + beitaBdataArray[1] + ",M2=" + beitaBdataArray[2]
        )
        val gongResIdList = listOf(
            R.drawable.jian1,
            R.drawable.jian2,
            R.drawable.jian3,
            R.drawable.jian4,
            R.drawable.jian5,
            R.drawable.jian6,
            R.drawable.jian7,
            R.drawable.jian8,
            R.drawable.jian9,
            R.drawable.jian10
        )
        val xuanbiNameList = listOf(
            "1. 自由端一个集中荷载-上翼缘",
            "2. 自由端一个集中荷载-下翼缘",
            "3. 均布荷载-上翼缘"
        )
        val xuanbiResIdList = listOf(
            R.drawable.xuan1,
            R.drawable.xuan2,
            R.drawable.xuan3
        )
        // Simply supported beams hide two styles from the selector. For rezhaG, any index of 4 or
        // above collapses to the single "5. 有支撑" entry and is stored back as 4.
        if (binding.beamRadioGroup.checkedRadioButtonId == binding.radioJian.id){
            binding.steelSelectView.hidestyle = listOf<String>("rezhaDJ","rezhaBDJ")
            if (binding.steelSelectView.style == XingGang.rezhaG && beitaBdataArray[0].toInt() >= 4) {
                binding.sitText.text = "5. 有支撑-任意-任意"
                binding.sitImage.setImageResource(R.drawable.gong5)
                beitaBdataArray[0]= "4"
            }
            else if(beitaBdataArray[0].toInt()==9){
                val span1 = mySetSpan(requireContext(),"10. 梁端有弯矩，跨中无荷载\nM1 = "+beitaBdataArray[1],intArrayOf(17))
                val span2 = mySetSpan(requireContext()," , M2 = "+beitaBdataArray[2],intArrayOf(4))
                binding.sitText.text = SpannableStringBuilder(span1).append(span2)
                binding.sitImage.setImageResource(gongResIdList[9])
            }
            else{
                // Indices 0 to 8 index both lists directly; an index outside 0 to 9 throws
                // IndexOutOfBoundsException.
                binding.sitText.text = gongNameList[beitaBdataArray[0].toInt()]
                binding.sitImage.setImageResource(gongResIdList[beitaBdataArray[0].toInt()])
            }
            binding.l1.nameTextView.text=mySetSpan(requireContext(),"受压翼缘的自由长度\nl1 (mm):",intArrayOf(11))
        }
        else {
            // Cantilevers also hide hanjieHz and rezhaC from the selector.
            binding.steelSelectView.hidestyle = listOf<String>("rezhaDJ","rezhaBDJ","hanjieHz","rezhaC")
            binding.sitText.text = xuanbiNameList[beitaBXuanbi]
            binding.sitImage.setImageResource(xuanbiResIdList[beitaBXuanbi])
            binding.l1.nameTextView.text=mySetSpan(requireContext(),"悬臂梁的悬伸长度\nl1 (mm):",intArrayOf(10))
        }

        //调整右侧边Mxy的显示控制、Form、Unit名称变更
        if (binding.calcuRadioGroup.checkedRadioButtonId == binding.radioYingli.id) {
            binding.Mx.visibility = View.VISIBLE
            binding.My.visibility = View.VISIBLE
            binding.resultView.nameTextView.text = "计算应力:"
            binding.resultView.unitTextView.text = "N/mm²"
        } else {
            binding.Mx.visibility = View.GONE
            binding.My.visibility = View.GONE
            binding.resultView.nameTextView.text = "受弯承载力:"
            binding.resultView.unitTextView.text = "kN·m"
        }

        //槽钢与焊接单轴对称工字钢不可选悬臂梁，槽钢不显示构件布置
        binding.radioXuan.isEnabled = !(binding.steelSelectView.style == XingGang.rezhaC || binding.steelSelectView.style == XingGang.hanjieHz)
        binding.sitView.visibility = if (binding.steelSelectView.style == XingGang.rezhaC) View.GONE else View.VISIBLE


        // Runs last so the calculation sees the index rewrites and visibility set above.
        mainWork() //计算并保存数据
    }

    /**
     * Uses the same keys that loadData reads; apply() writes in the background without blocking
     * the UI.
     */
    private fun saveUserData(){
        val editor = userData.edit()
        editor.putString("gangGrade", binding.gangGrade.data)
        editor.putString("steelSelectView", binding.steelSelectView.style.name)
        editor.putString("steelSelectViewid", binding.steelSelectView.steelId.joinToString(","))
        editor.putString(binding.beamRadioGroup.tag.toString(), binding.beamRadioGroup.checkedRadioText())
        editor.putString("l1", binding.l1.data.toString())
        editor.putString("Mx", binding.Mx.data.toString())
        editor.putString("My", binding.My.data.toString())
        editor.putString("gama0",binding.gama0.data.toString())
        editor.putString(binding.calcuRadioGroup.tag.toString(), binding.calcuRadioGroup.checkedRadioText())
        editor.putInt("xuanbi", beitaBXuanbi)
        editor.putString("dataArray", beitaBdataArray.joinToString(","))
        editor.apply()
    }
    /**
     * Takes section data from the selected steel, works out λy, ξ, βb and φb, then writes the
     * formula text, answer and light to resultView and saves the inputs. The cantilever branch
     * returns early when ξ is outside 0.6 to 3.1, and then nothing is saved.
     */
    private fun mainWork(){
        //检测
        activity?.window?.currentFocus?.clearFocus()

        //从钢材属性类中获取基本信息
        var alpha_b : Double=0.5 //受压翼缘对y轴惯性矩与全截面对y轴惯性矩之比
        var h=0.0 //截面高度
        var b=0.0 //上翼缘宽度
        var t2=0.0 //上翼缘厚度
        var area=0.0
        val tmax: Double
        var Wxt=0.0
        var Wy=0.0
        var iy=0.0
        val steelStyle = binding.steelSelectView.style
        when (steelStyle) {
            // Table values are scaled by 1000, 10 and 100 so that Wx and Wy are in mm³, iy is in
            // mm and A is in mm², matching l1 in mm.
            XingGang.rezhaHW, XingGang.rezhaHM, XingGang.rezhaHN, XingGang.rezhaHT -> {//通用
                val temp = binding.steelSelectView.steel as RezhaH
                tmax = temp.tmax
                Wxt = temp.wx*1000
                Wy = temp.wy*1000
                iy = temp.iyy*10
                area = temp.a*100 //毛截面面积
                h = temp.h
                b = temp.b
                t2 = temp.t2
            }
            XingGang.hanjieH -> {//通用
                val temp = binding.steelSelectView.steel as HanjieH
                tmax = temp.tmax
                Wxt = temp.wx*1000
                Wy = temp.wy*1000
                iy = temp.iyy*10
                area = temp.a*100
                h = temp.h
                b = temp.b
                t2 = temp.t2
            }
            XingGang.rezhaC ->{//通用
                val temp = binding.steelSelectView.steel as RezhaC
                tmax = temp.tmax
                Wxt = temp.wx*1000
                Wy = temp.wy*1000
                iy = temp.iyy*10
                area = temp.a*100
                h = temp.h
                b = temp.b
                t2 = temp.t
            }
            XingGang.rezhaG -> {//通用
                val temp = binding.steelSelectView.steel as RezhaG
                tmax = temp.tmax
                Wxt = temp.wx*1000
                Wy = temp.wy*1000
                iy = temp.iyy*10
                area = temp.a*100
                h = temp.h
                b = temp.b
                t2 = temp.t
            }
            XingGang.hanjieHz ->{//通用
                val temp = binding.steelSelectView.steel as HanjieHz
                tmax = temp.tmax
                iy = temp.iyy*10
                Wxt = min(temp.wxt, temp.wxb)*1000 //取上下翼缘截面模量的较小值
                Wy = temp.wy*1000
                area = temp.a*100 //毛截面面积
                h = temp.h
                b = temp.b1
                t2 = temp.t1

                // With t1 = t2 and b1 = 2·b2, b1³ = 8·b2³, so alpha_b = 8/9 ≈ 0.89. Only this
                // style gives a value other than 0.5.
                if (temp.b1 == temp.b2 && temp.t1 == temp.t2) alpha_b= 0.5
                //alpha_b = (t1b1^3/12)/[(t1b1^3+t2b2^3)/12]
                else alpha_b= (temp.t1*temp.b1.pow(3)/12)/((temp.t1*temp.b1.pow(3)/12)+(temp.t2*temp.b2.pow(3)/12))
            }
            else -> {
                // For any other style every property stays 0, so iy = 0 makes λy infinite.
                println("其它不做处理")
                tmax = 0.0
            }
        }

        var light = LightColor.GREEN
        var phi_b : Double //整体稳定系数
        var beta_b : Double //梁整体稳定的等效弯矩系数
        // γ0 times kN·m times 10⁶ gives N·mm; Mx = 200 with γ0 = 1 gives 2.0e8.
        var Mx = binding.gama0.data * binding.Mx.data * 10.0.pow(6)
        var My = binding.gama0.data * binding.My.data * 10.0.pow(6)

        //计算条件细长比λy = l1/iy
        val ll = binding.l1.data/iy
        val valuell = String.format("%1.1f",ll)
        // ξ = l1·t/(b·h); l1 = 3000, t = 10, b = 200, h = 400 gives 0.375.
        val lltb = binding.l1.data*t2/b/h
        val valuelltb = String.format("%1.2f",lltb)

        //按照钢材和构件类型确定β_b与phi_b
        if (steelStyle == XingGang.rezhaC) { //槽钢
            // A grade with no entry in fyMap makes the !! throw. The channel formula does not
            // use βb, so beta_b is set to 0 only so that it prints.
            val fy = fyMap[binding.gangGrade.data]
            // With fy = 235, b = 100, t = 10, l1 = 3000 and h = 200: 570·1000/3000/200 = 0.95,
            // which the φb > 0.6 step below turns into 1.07 − 0.282/0.95 ≈ 0.773.
            phi_b = 570 * b * t2 / binding.l1.data / h * 235 / fy!!
            beta_b = 0.0
        }

        else { //其他截面
            // The warning text and a yellow light replace the result, and the method returns
            // before any strength check or save.
            if (binding.beamRadioGroup.checkedRadioButtonId==R.id.radioXuan){
                if(lltb<0.6||lltb>3.1){
                    binding.resultView.answer = "--"
                    var rezultNammeText: SpannableString
                    if (lltb<0.6) {
                        rezultNammeText = mySetSpan(requireContext(), "ξ = l1t1/(b1h) = " + valuelltb + " < 0.60" + "  \u26A0\uFE0F\n" + "超出悬臂梁计算范围\n该截面及其悬伸长度或不需计算整体稳定", intArrayOf(5, 7, 11))
                    }
                    else rezultNammeText = mySetSpan(requireContext(), "ξ = l1t1/(b1h) = " + valuelltb + " > 3.10" + "  \u26A0\uFE0F\n" + "超出悬臂梁计算范围\n该截面及其悬伸长度或不适合实际工程", intArrayOf(5, 7, 11))

                    binding.resultView.formula = SpannableStringBuilder(rezultNammeText)//命名文字
                    binding.resultView.light = LightColor.YELLOW
                    return
                }
                // Rows follow the ξ ranges ≤ 1.24, ≤ 1.96 and above; columns follow beitaBXuanbi.
                // With ξ = 1.0 and index 0: 0.67 + 0.21 = 0.88.
                val list45 = listOf(
                    listOf(0.67 * lltb + 0.21, 2.94 - 0.65 * lltb, 0.82 * lltb + 0.62),
                    listOf(0.26 * lltb + 0.72, 2.64 - 0.40 * lltb, 0.31 * lltb + 1.25),
                    listOf(0.03 * lltb + 1.17, 2.15 - 0.15 * lltb, 0.10 * lltb + 1.66)
                )

                if (lltb <= 1.24) {
                    beta_b = list45[0][beitaBXuanbi]
                } else if (lltb <= 1.96) {
                    beta_b = list45[1][beitaBXuanbi]
                } else {
                    beta_b = list45[2][beitaBXuanbi]
                }
            }
            else {
                // The strings become numbers; maxM takes the larger and minM the smaller.
                val M1 = beitaBdataArray[1].toDouble()
                val M2 = beitaBdataArray[2].toDouble()
                var maxM = max(M1,M2)
                val minM = min(M1,M2)
                //注意正负的问题
                if(beitaBdataArray[4].toBoolean())maxM = -maxM
                // maxM is negated when beitaBdataArray[4] is "true", so the ratio minM/maxM
                // changes sign; a maxM of zero yields an infinite or NaN beta6. Example: M1=50,
                // M2=50, not negated gives 1.75-1.05+0.3 = 1.0.
                var beta6 = 1.75 - minM/maxM*1.05 + 0.3*(minM/maxM).pow(2.0) //maxM是正是负、minM是正是负都有可能
                // M1 = 50 and M2 = −50 give a ratio of −1, so 1.75 + 1.05 + 0.3 = 3.1, capped to
                // 2.3.
                if (beta6>2.3)beta6 = 2.3

                // Columns 0 to 9 match arrangement items 1 to 10. For ξ ≤ 2 only the first four
                // depend on ξ; ξ = 1.0 in column 0 gives 0.82.
                val list46 = listOf(
                    //ξ ≤ 2.0
                    listOf(0.69+0.13*lltb,1.73-0.2*lltb,0.73+0.18*lltb,2.23-0.28*lltb,1.15,1.4,1.75,1.2,1.4,beta6),
                    //ξ > 2.0
                    listOf(0.95,1.33,1.09,1.67,1.15,1.4,1.75,1.2,1.4,beta6)
                )
                //本数组的取值方式：首先按ξ范围，然后是荷载类型
                val whichCondition = beitaBdataArray[0].toInt()
                //确定β_b
                if (lltb <= 2) {
                    beta_b = list46[0][whichCondition]
                } else {
                    beta_b = list46[1][whichCondition]
                }
                // Items 8 and 9 (indices 7 and 8) use a fixed βb of 1.2 when the concentrated load
                // acts at the lateral supports, beitaBdataArray[3] "true" (note 4 of table C.0.1).
                if (whichCondition in 7..8 && beitaBdataArray[3].toBoolean()) {
                    beta_b = 1.2
                }
                // Only a section with alpha_b above 0.8, the welded monosymmetric case, is
                // reduced. Index 0 with ξ ≤ 1 is multiplied by 0.95; index 2 is multiplied by 0.9
                // for ξ ≤ 0.5 and by 0.95 for 0.5 < ξ < 1.
                if (alpha_b > 0.8) {
                    if (whichCondition == 0 && lltb <= 1) {
                        beta_b *= 0.95
                    }
                    if (whichCondition == 2) { //上翼缘加荷载
                        if (lltb <= 0.5) {
                            beta_b *= 0.9
                        } else if (lltb < 1) {
                            beta_b *= 0.95
                        }
                    }
                }

            }


            //截面不对称影响系数η_b
            val eta_b: Double
            // alpha_b = 0.5 gives 0, and alpha_b = 0.89 gives 0.78 × 0.8 ≈ 0.62.
            if (alpha_b <= 0.5) {
                eta_b = 2 * alpha_b - 1
            } else {
                eta_b = (2 * alpha_b - 1) * 0.8
            }

            // φb = 4320·βb/λy² · A·h/Wx · (√(1 + (λy·t1/(4.4h))²) + ηb) · 235/fy, split over three
            // lines; a grade missing from fyMap makes the !! throw.
            var aaa = 1+(ll*t2/4.4/h).pow(2.0)
            phi_b = 4320*beta_b/(ll.pow(2.0))*area*h/Wxt*(aaa.pow(0.5)+eta_b)*235
            phi_b /= fyMap[binding.gangGrade.data]!!
        }
        // For every section, the channel too (C.0.3), phi_b above 0.6 is replaced by
        // 1.07-0.282/phi_b (C.0.1-7). Example: 1.2 becomes 1.07-0.235 = 0.835. The replacement is
        // always below 1.07, and the next clamp caps it at 1.0.
        if (phi_b > 0.6) {
            phi_b = 1.07 - 0.282 / phi_b//phi_b变为了phi'_b
        }

        if (phi_b > 1.0) {
            phi_b = 1.0
        }

        val valuephib = String.format("%1.2f",phi_b)

        //读取特殊修正系数beta_b，便于后期打印使用
        val valuebeta_b = String.format("%1.2f",beta_b)
        val valuealpha_b = String.format("%1.2f",alpha_b)

        //钢材强度设计值f
        var f = fSteel(binding.gangGrade.data,tmax,0)
        // Channels use 1.05 and every other section uses 1.2.
        val gamma_y = if (steelStyle == XingGang.rezhaC) 1.05 else 1.2 //截面塑性发展系数γy
        // In N/mm²: Mx = 2e8, φb = 0.8 and Wx = 1e6 give 250.0.
        val rez : Double = Mx/(phi_b*Wxt)+ My/(gamma_y*Wy)
        val rezvalue = String.format("%1.1f",rez)
        val shouyingshi1 = "f = "+ String.format("%1.0f",f)

        //计算公式
        val span1: SpannableStringBuilder
        val span50 = mySetSpan(requireContext(),"λy = l1 / iy = "+valuell,intArrayOf(1,6,11))
        if (steelStyle == XingGang.rezhaC) {
            span1 = SpannableStringBuilder(span50)
        } else{
            val span54 = mySetSpan(requireContext(),"ξ = l1t1/(b1h) = "+valuelltb,intArrayOf(5,7,11))
            val span55 = mySetSpan(requireContext()," , βb = "+valuebeta_b,intArrayOf(4))
            span1 = SpannableStringBuilder(span50).append("\n").append(span54).append(span55)
        }
        //命名文字：φb =valuephib
        val span2 = mySetSpan(requireContext(),"φb = "+valuephib,intArrayOf(1))
        //命名文字：ab不等于0.5时才显示
        val span3: SpannableStringBuilder = SpannableStringBuilder()
        // The exact comparison is false only when the flanges differ, so symmetric sections print
        // φb alone.
        if (alpha_b!=0.5){
            val span52 = mySetSpan(requireContext(),"ab = " + valuealpha_b + " , ",intArrayOf(1))
            span3.append(span52)
        }
        span3.append(span2)

        //命名文字：强度公式与结果判断
        val span4: SpannableString
        var span5: SpannableString
        var span6: SpannableString
        val span4span5span6: SpannableStringBuilder
        // In stress mode the result is compared with f; exceeding it switches to " > ", adds the
        // warning sign and turns the light red.
        if (binding.calcuRadioGroup.checkedRadioButtonId == R.id.radioYingli) {
            if (My == 0.0) span4 = mySetSpan(requireContext(),"Mx/(φbWx) = "+rezvalue,intArrayOf(1,5,7))
            else span4 = mySetSpan(requireContext(),"Mx/(φbWx) + My/(γyWy)= "+rezvalue,intArrayOf(1,5,7,13,17,19))
            span6 = SpannableString("")
            //判断是否合格
            span5 = SpannableString(" ≤ ")
            if (rez > f) {
                span5 = SpannableString(" > ")
                span6 = SpannableString("  \u26A0\uFE0F")
                light = LightColor.RED
            }
            span4span5span6 = SpannableStringBuilder(span4).append(span5).append(SpannableString(shouyingshi1)).append(span6)
            binding.resultView.answer = rezvalue

        }
        else{ //受弯承载力
            // Divides by γ0 to undo the factor applied to the input moments, and by 10⁶ to convert
            // to kN·m; φb = 0.8, Wx = 1e6, f = 215 and γ0 = 1 give 172.0. The light stays green in
            // this mode.
            val M_rez = phi_b*Wxt*f/binding.gama0.data/10.0.pow(6) //N*mm -> kN·m
            val valueMrez = String.format("%1.1f",M_rez)
            val span46 = mySetSpan(requireContext(),"Mx = φbWxf = "+valueMrez+" kN·m",intArrayOf(1,6,8))
            span4span5span6 = SpannableStringBuilder(span46)
            binding.resultView.answer = valueMrez
        }

        binding.resultView.formula = SpannableStringBuilder(span1).append("\n").append(span3).append("\n").append(span4span5span6)
        binding.resultView.light = light

        // Saving happens only after a full calculation, so the early cantilever return leaves the
        // previous values in storage.
        saveUserData()
    }

    //****************************************Callback***************************************
    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) {//继承自输入协调者
        // One keyboard serves every input. Clearing numberString and rebinding the callback to
        // owner sends the next keystrokes to the newly focused field.
        if (show){
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(owner) //此句用于切换
            myKeyboardView.visibility = View.VISIBLE
        }
        else{
            myKeyboardView.visibility = View.GONE
            keyboardDownTime = System.currentTimeMillis() //记录关闭的时间
        }
        keyboardAnim(show)
    }

    /**
     * A hide always initializes both animations before recording keyboardDownTime, so the
     * quick-switch path, which needs a hide within the last 50 ms, never cancels an uninitialized
     * one.
     */
    fun keyboardAnim(show: Boolean){
        //补充处理，使放在切换控件时不会出现卡顿。
        if (show && (System.currentTimeMillis()- keyboardDownTime < 50)){ //50ms内认为是切换控件
            //应该取消掉上移下落动画的执行，把bottomMargin设为键盘高度
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            binding.scrollView.requestLayout() //手动触发重新布局
            return
        }
        //键盘弹出动画
        var fromValueY = if (show)1f else 0f
        var toValueY = if (show)0f else 1f
        showAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromValueY,
            Animation.RELATIVE_TO_SELF, toValueY
        )
        showAnim.duration = 300
        myKeyboardView.startAnimation(showAnim)

        //滚动区域底边距动画
        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        // The value runs from keyboardHeight to 0. Showing sets the margin to keyboardHeight −
        // value, which grows from 0 to the full height; hiding sets it to value, which shrinks to
        // 0. Halfway through, both give keyboardHeight/2.
        animator = ValueAnimator.ofInt(keyboardHeight, 0)
        animator.duration = 300
        animator.addUpdateListener{ animation: ValueAnimator ->
            val value = animation.animatedValue as Int
            if (show) params.bottomMargin = keyboardHeight - value
            else params.bottomMargin = value
            binding.scrollView.requestLayout() //动画中使界面重绘
        }
        animator.start()
    }

    /**
     * Recomputes without refreshing labels, for input changes that don't alter the layout.
     */
    override fun toCalculation() {
        mainWork()
    }

    /**
     * "jianzhi" replaces the whole list, "rezhag" sets only the index, and "xuanbi" parses the
     * cantilever index. Any other source changes nothing but still reruns changeUI.
     */
    override fun sitSelected(source:String, data: Any) {
        sitPopupWindow.dismiss() //点击后自动关闭
        when(source){
            "jianzhi" -> {
                beitaBdataArray = (data as List<String>).toMutableList()
            }
            "rezhag" -> {
                beitaBdataArray[0]= data as String
            }
            "xuanbi" -> {
                beitaBXuanbi = (data as String).toInt()
            }
        }
        changeUI(-1)
    }
    //******************************************************************************************
    override fun onDestroyView() {
        super.onDestroyView()
        if (::animator.isInitialized) animator.cancel() // its updates read the binding
        _binding=null //避免内存泄漏，防崩
    }
}
