/*
 * Calculates a support capacity R from a selected grade, a support style (radiohu, radiogun or
 * radiojiao) and the inputs n, r, d and l, then shows the result and a formula tip. The radio
 * groups and the stepper inputs all route into changeUI or toCalculation, which both end in
 * mainWork. mainWork computes the value, fills resultView and saves every input to the
 * SharedPreferences named after MODU.Zhizuo, so the next loadData restores it. A custom number
 * keyboard is shared by the inputs, and the scroll view's bottom margin slides in step with it.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment

import com.bj.steelstructure.databinding.FragmentZhizuoBinding

class ZhizuoFragment : Fragment(), StepperView.Callback, ModuActivity.Callback,
    SwitchView.Callback {
    private var _binding: FragmentZhizuoBinding? = null

    val me = MODU.Zhizuo

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws on
     * the null _binding.
     */
    private val binding get() = _binding!!
    lateinit var userData: SharedPreferences

    private lateinit var myKeyboardView: MyKeyboardView

    var keyboardHeight = 0;

    private var keyboardDownTime = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZhizuoBinding.inflate(inflater, container, false)
        return binding.root
    }

    //初始化界面与各种监听
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 读取本模块保存的数据
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
        myKeyboardView = binding.mkeyboard//调用键盘
        // Read once from the layout, so the slide animations always use this height.
        keyboardHeight = binding.mkeyboard.layoutParams.height
        binding.n.setCallback(this)
        binding.r.setCallback(this)
        binding.d.setCallback(this)
        binding.l.setCallback(this)
        //生成和binding.scrollView键盘同步的动画效果
        //要控制的参数
        params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        //监听选中事件
        for (radioGroup in listOf(
            binding.gangGradeRadioGroup,
            binding.styleRadioGroup
        )) {
            // Listeners attached here also fire when loadData calls check(); the isSetRadioGroup
            // flag stops those calls from recomputing and saving half-restored state.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                if (isSetRadioGroup) return@setOnCheckedChangeListener
                group.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                changeUI(-1)
            }
        }
        //读取数据
        loadData()
        //键盘显示时点击键盘以外的区域：清空当前输入框并取消焦点
        binding.scrollView.apply {
            // While the keyboard is shown, a press inside its on-screen rect passes through
            // (false). A press anywhere else empties and unfocuses the focused EditText and
            // consumes the event. Moves, releases and touches while the keyboard is hidden are
            // never consumed.
            setOnTouchListener { v, event ->
                if (myKeyboardView.visibility == View.VISIBLE) {

                    //获取点击的位置坐标（屏幕相对坐标）
                    val x = event.rawX
                    val y = event.rawY
                    //构造一个表示keyboardView的范围的Rect对象
                    val keyboardViewRect = Rect()
                    myKeyboardView.getGlobalVisibleRect(keyboardViewRect)

                    if (event.action == MotionEvent.ACTION_DOWN) {
                        //判断点击的位置是否在keyboardView的范围内
                        if (keyboardViewRect.contains(x.toInt(), y.toInt())) {
                            return@setOnTouchListener false
                        } else {
                            (activity?.window?.currentFocus as? EditText)?.apply {
                                setText("")
                                clearFocus()
                            }
                            return@setOnTouchListener true
                        }
                    }
                }
                false
            }
        }
    }

    //根据选项刷新界面并重新计算
    override fun changeUI(widgetID: Int) {
        //清除当前焦点
        activity?.window?.currentFocus?.clearFocus()
        //图片
        binding.tuliView.imageId =
            when {
                binding.radiohu.isChecked -> R.drawable.tuli_huxing
                binding.radiogun.isChecked -> R.drawable.tuli_gunzhou
                else -> R.drawable.tuli_jiaozhou
            }
        //界面参数设置输入框
        binding.n.visibility = if (binding.radiogun.isChecked) View.VISIBLE else View.GONE
        binding.r.visibility = if (binding.radiohu.isChecked) View.VISIBLE else View.GONE
        binding.d.visibility = if (!binding.radiohu.isChecked) View.VISIBLE else View.GONE
        binding.d.nameTextView.text = if (binding.radiogun.isChecked) "辊轴直径 d(mm):" else "枢轴直径 d(mm):"

        //切换不同的标签标题
        //按支座类型选择 l 的标题
        binding.l.nameTextView.setText(
            mapOf(binding.radiohu.id to "弧形表面与平板的接触长度 l(mm):",
                binding.radiogun.id to "辊轴与平板的接触长度 l(mm):",
                binding.radiojiao.id to "枢轴纵向接触面长度 l(mm):")[binding.styleRadioGroup.checkedRadioButtonId]
        )
        mainWork()
    }


    //读取上一次数字
    override fun loadData(reset: Boolean) {
        // This flag must be cleared before changeUI runs at the end, or later user selections
        // would be ignored.
        isSetRadioGroup = true
        // The saved value is the text of the checked button, stored under the group's tag, and
        // radioId maps it back to an id; with reset or no saved entry, radio235 and radiohu are
        // used.
        binding.gangGradeRadioGroup.check(
            if (reset) binding.radio235.id else binding.gangGradeRadioGroup.radioId(
                userData.getString(
                    binding.gangGradeRadioGroup.tag.toString(),
                    binding.radio235.text.toString()
                )
            )
        )
        binding.styleRadioGroup.check(
            if (reset) binding.radiohu.id else binding.styleRadioGroup.radioId(
                userData.getString(
                    binding.styleRadioGroup.tag.toString(),
                    binding.radiohu.text.toString()
                )
            )
        )

        isSetRadioGroup = false
        binding.n.data = if (reset) 3.0 else userData.getString("n", "3")!!.toDouble()
        binding.r.data = if (reset) 150.0 else userData.getString("r", "150")!!.toDouble()
        binding.d.data = if (reset) 100.0 else userData.getString("d", "100")!!.toDouble()
        binding.l.data = if (reset) 200.0 else userData.getString("l", "200")!!.toDouble()
        changeUI(-1)
    }

    //存储用户的数据
    private fun saveUserData() {
        // Runs on every mainWork call, so each recalculation persists the current selection and
        // inputs.
        userData.edit() {
            putString(
                binding.gangGradeRadioGroup.tag.toString(),
                binding.gangGradeRadioGroup.checkedRadioText()
            )
            putString(
                binding.styleRadioGroup.tag.toString(),
                binding.styleRadioGroup.checkedRadioText()
            )
            putString("n", binding.n.data.toString())
            putString("r", binding.r.data.toString())
            putString("d", binding.d.data.toString())
            putString("l", binding.l.data.toString())
        }
    }

    // 计算该数据对应的结果
    override fun toCalculation() {
        mainWork()
    }

    //计算函数
    private fun mainWork() {
        activity?.window?.currentFocus?.clearFocus()
        // The selected grade picks F; any id other than the three listed, including no selection,
        // gives 375.0.
        val F = when (binding.gangGradeRadioGroup.checkedRadioButtonId) {
            binding.radio235.id -> 215.0
            binding.radio345.id -> 305.0
            binding.radio390.id -> 345.0
            else -> 375.0
        }
        //输入的参数
        val n = binding.n.data
        val r = binding.r.data
        val d = binding.d.data
        val l = binding.l.data
        // Results are divided by 1000 before formatting. Example for radiojiao with F = 215, d =
        // 100, l = 200: 215 × 100 × 200 / 2 / 1000 = 2150. The factors 16·5 and 8·5 equal the
        // 40·(2r) and 40nd shown in the tips.
        val (rSt, tip) = when (binding.styleRadioGroup.checkedRadioButtonId) {
            //计算公式
            binding.radiohu.id -> Pair(
                16 * 5 * r * l * F * F / steelE / 1000,
                "R ≤ 40·(2r)·lf²/E"
            )

            binding.radiogun.id -> Pair(
                8 * 5 * n * d * l * F * F / steelE / 1000,
                "R ≤ 40ndlf²/E"
            )

            else -> Pair(
                F * d * l / 2 / 1000,
                "R ≤ dlf/2"
            )
        }.let { (value, tip) ->
            // 把计算结果转成输出文本
            Pair(outputSt(value), tip)
        }

        binding.resultView.setAnswer(rSt)
        binding.resultView.setTip(SpannableStringBuilder(tip))
        saveUserData()
    }

    // 为 true 时表示正在用代码设置单选组，此时忽略选中事件
    var isSetRadioGroup = false

    //显示或隐藏数字键盘
    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) {
        if (show) {
            // The shared keyboard is cleared and handed to the input that asked for it, so keys go
            // to that owner's callback.
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(owner)
            myKeyboardView.visibility = View.VISIBLE
        } else {
            myKeyboardView.visibility = View.GONE
            // Recorded so keyboardAnim can tell when a show follows a hide almost at once, as when
            // focus moves between inputs.
            keyboardDownTime = System.currentTimeMillis()
        }
        keyboardAnim(show)
    }

    lateinit var params: ConstraintLayout.LayoutParams
    lateinit var showAnim: TranslateAnimation
    lateinit var animator: ValueAnimator
    /**
     * Slides the keyboard with a TranslateAnimation and moves the scroll view's bottom margin over
     * the same 300 ms.
     */
    fun keyboardAnim(show: Boolean) {
        // A show within 50 ms of a hide skips the slide: pending animations stop and the margin
        // snaps to the full keyboard height, so the keyboard does not bounce.
        if (show && System.currentTimeMillis() - keyboardDownTime < 50) {
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            binding.scrollView.requestLayout()
            return
        }
        // When showing, the keyboard moves from one own height below its place up to its place;
        // when hiding, it moves from its place down by one own height.
        showAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF,
            if (show) 1f else 0f,
            Animation.RELATIVE_TO_SELF,
            if (show) 0f else 1f
        )
        showAnim.duration = 300
        myKeyboardView.startAnimation(showAnim)
        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        // The value runs from keyboardHeight down to 0. When showing, the margin is keyboardHeight
        // − value and grows from 0; when hiding, the margin is the value and shrinks to 0. With a
        // height of 600, a value of 450 gives margins of 150 and 450 respectively.
        animator = ValueAnimator.ofInt(keyboardHeight, 0).apply {
            duration = 300
            addUpdateListener { animation ->
                (animation.animatedValue as Int).apply {
                    params.bottomMargin = if (show) keyboardHeight - this else this
                    binding.scrollView.requestLayout()
                }
            }
        }
        animator.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before _binding is cleared, because a later update would read the null
        // binding.
        if (::animator.isInitialized) animator.cancel() // its updates read the binding
        _binding = null
    }
}
