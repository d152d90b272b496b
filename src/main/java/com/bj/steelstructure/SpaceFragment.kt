/*
 * Shows the allowed bolt and rivet spacings and edge distances derived from the hole diameter d0
 * and a thickness t. Both steppers report changes through the callbacks. mainWork recomputes all
 * eight limits and stores d0 and t. showKeyboard toggles the keyboard and gives the scroll area a
 * bottom margin equal to the keyboard's height.
 */
package com.bj.steelstructure

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentSpaceBinding
import kotlin.math.min

/**
 * 螺栓(铆钉)的孔距、边距和端距容许值，GB 50017-2017 表 11.5.2：z1..z4 为中心间距，b1..b4 为中心至
 * 构件边缘的距离（各项的名称、符号和说明在布局中给出）。
 */
class SpaceFragment : Fragment(), StepperView.Callback, ModuActivity.Callback {
    private var _binding: FragmentSpaceBinding? = null
    private val binding get() = _binding!!
    val me = MODU.Space
    lateinit var userData: SharedPreferences
    private lateinit var myKeyboardView: MyKeyboardView
    /**
     * Set in onViewCreated; showKeyboard relies on it, so it must not run earlier.
     */
    lateinit var params: ConstraintLayout.LayoutParams

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSpaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
        myKeyboardView = binding.mkeyboard
        params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        binding.d0.setCallback(this)
        binding.t.setCallback(this)
        binding.d0.nameTextView.text = mySetSpan(requireContext(), "螺栓或铆钉孔径 d0(mm):", intArrayOf(9))
        // loadData already computes and stores the results before the touch listener below is
        // attached.
        loadData()
        // 键盘显示时点击键盘以外的区域：放弃输入并收起键盘
        binding.scrollView.setOnTouchListener { _, event ->
            if (myKeyboardView.visibility == View.VISIBLE && event.action == MotionEvent.ACTION_DOWN) {
                val keyboardRect = Rect()
                myKeyboardView.getGlobalVisibleRect(keyboardRect)
                // Touches on the keyboard pass through; any other touch drops the focused field's
                // input and is consumed.
                if (keyboardRect.contains(event.rawX.toInt(), event.rawY.toInt())) return@setOnTouchListener false
                (activity?.window?.currentFocus as? EditText)?.apply {
                    setText("")
                    clearFocus()
                }
                true
            } else false
        }
    }

    override fun loadData(reset: Boolean) {
        // Reset does not clear storage: the defaults are written into the fields, and mainWork
        // then stores them.
        binding.d0.data = if (reset) 22.0 else userData.getString("d0", "22")!!.toDouble()
        binding.t.data = if (reset) 10.0 else userData.getString("t", "10")!!.toDouble()
        mainWork()
    }

    private fun mainWork() {
        activity?.window?.currentFocus?.clearFocus()
        val d0 = binding.d0.data
        val t = binding.t.data
        // Worked example: d0 = 22 and t = 10 give z1 = min(176, 120) = 120, z2 = 180, z3 = 240, z4
        // = 66, b1 = min(88, 80) = 80, b2 = 44, b3 = 33 and b4 = 26.4 mm.
        val spaces = listOf(
            binding.z1 to min(8 * d0, 12 * t),  // 外排（垂直或顺内力方向）中心间距最大值
            binding.z2 to min(12 * d0, 18 * t), // 中间排，顺内力方向，构件受压力
            binding.z3 to min(16 * d0, 24 * t), // 中间排，垂直内力方向或顺内力方向构件受拉力
            binding.z4 to 3 * d0,               // 中心间距最小值
            binding.b1 to min(4 * d0, 8 * t),   // 中心至构件边缘最大距离
            binding.b2 to 2 * d0,               // 顺内力方向最小端距
            binding.b3 to 1.5 * d0,             // 垂直内力方向：剪切边、手工切割边；高强度螺栓
            binding.b4 to 1.2 * d0,             // 垂直内力方向：轧制边、自动气割或锯割边的其他螺栓或铆钉
        )
        for ((spaceView, value) in spaces) spaceView.space = "${value.baoliuXiaoshuReturnString(1)} mm"
        // The edit block applies its changes asynchronously, so storing does not wait on disk.
        userData.edit {
            putString("d0", binding.d0.data.toString())
            putString("t", binding.t.data.toString())
        }
    }

    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) {
        if (show) {
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(owner)
        }
        myKeyboardView.visibility = if (show) View.VISIBLE else View.GONE
        // 键盘占据底部时，滚动区随之让出键盘的高度
        params.bottomMargin = if (show) myKeyboardView.layoutParams.height else 0
        // The margin changes at once, with no animation, so the scroll area jumps to its new
        // height.
        binding.scrollView.requestLayout()
    }

    override fun toCalculation() {
        mainWork()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
