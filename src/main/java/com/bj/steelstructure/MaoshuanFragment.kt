/*
 * Shows the parameters of one anchor-bolt row, chosen on a wheel picker, with three radio groups
 * choosing style, the tong length option and the steel grade. Every choice is saved at once to
 * SharedPreferences, keyed by each group's tag and by "selectedRow". loadData restores these
 * choices with isSetRadioGroup raised, so the change listener ignores checks made by code. Picker
 * and style changes go through changeUI, which sets the image, visibility and enabled states
 * before calling mainWork. The other two groups call mainWork directly, and mainWork fills the
 * fields from data235Array or data345Array.
 */
package com.bj.steelstructure

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentMaoshuanBinding
import dev.aige.wheelpicker.WheelPicker

/**
 * MaoshuanFragment.kt
 * 功能：实现“地脚锚栓钢材截面面积”计算界面
 *
 */

class MaoshuanFragment : Fragment(), ModuActivity.Callback{

    //用于访问布局中的控件
    private var _binding: FragmentMaoshuanBinding? = null
    /**
     * This is a non-null view of _binding that is valid only between onCreateView and
     * onDestroyView; at any other time the !! throws.
     */
    private val binding get() = _binding!!

    //当前界面类型标识
    val me = MODU.Maoshuan

    //保存用户选择和偏好设置的 SharedPreferences
    lateinit var userData: SharedPreferences
    //地脚锚栓型号选择列表控件
    lateinit var picker: WheelPicker
    //编程设置单选按钮标识，避免重复触发事件回调
    var isSetRadioGroup = false
    /**
     * This is the row index into both parameter tables and also the picker position. The default 2
     * is the third row, whose first column is 24. Only rows 8 and above carry the extra columns
     * 8–11.
     */
    var selectedRow = 2   // 当前被选中的地脚锚栓型号
    //创建 Fragment 界面布局
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMaoshuanBinding.inflate(inflater, container, false)
        return binding.root
    }

    //初始化界面控件和交互逻辑
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each screen gets its own preferences file, named after me.
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)

        picker = binding.picker
        // The picker is styled here, and loadData gives it its data further down.
        setWheelPicker()

        //设置地脚锚栓型号选择回调
        picker.setOnItemSelectedListener { _, _, position ->
            selectedRow = position
            // The row is stored at once so that loadData can restore it the next time the screen
            // opens.
            userData.edit().putInt("selectedRow", position).apply()
            changeUI()
        }

        //设置单选按钮组（styleRadioGroup、tongRadioGroup、gangRadioGroup）的选中事件监听器
        listOf(binding.styleRadioGroup, binding.tongRadioGroup, binding.gangRadioGroup)
            .forEach { it.setOnCheckedChangeListener { group, checkedId ->
            if (isSetRadioGroup) return@setOnCheckedChangeListener
            group.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // Stores the checked button's text, not its id, under the group's tag. loadData maps
            // that text back to an id through radioId, so tags and button texts must stay stable.
            userData.edit().putString(group.tag.toString(), group.findViewById<RadioButton>(checkedId).text.toString()).apply()
            // styleRadioGroup 触发界面交互逻辑，其它只触发计算逻辑
            if(group.id == binding.styleRadioGroup.id) changeUI() else mainWork()
            }
        }

        // This must run after the listeners are attached and the picker is configured. It fills
        // the picker and runs the first calculation through changeUI.
        loadData()
    }


    //从偏好设置中加载用户上一次选择的数据，并更新界面
    override fun loadData(useDefault:Boolean) {
        // The listener stores nothing while the groups are restored, so a reset drops the stored
        // choices: reopening then falls back to the same defaults.
        if (useDefault) userData.edit().clear().apply()
        // check() fires the change listener. While this flag is set the listener returns early, so
        // there is no haptic feedback, no write and no recalculation while the groups are only
        // half restored.
        isSetRadioGroup = true
        //styleRadioButtonID
        binding.styleRadioGroup.check(
            if(useDefault) binding.radio2.id
            else binding.styleRadioGroup.radioId(userData.getString(binding.styleRadioGroup.tag.toString(), binding.radio2.text.toString()))
        )
        //tongRadioButtonID
        binding.tongRadioGroup.check(
            if(useDefault) binding.radio15.id
            else binding.tongRadioGroup.radioId(userData.getString(binding.tongRadioGroup.tag.toString(), binding.radio15.text.toString()))
        )
        //gangRadioButtonID
        binding.gangRadioGroup.check(
            if(useDefault) binding.radio235.id
            else binding.gangRadioGroup.radioId(userData.getString(binding.gangRadioGroup.tag.toString(), binding.radio235.text.toString()))
        )
        isSetRadioGroup = false
        // The row is restored after the groups, so that changeUI sees a consistent row and radio
        // state.
        selectedRow = if(useDefault) 2 else userData.getInt("selectedRow", 2)
        setPickViewData()
        // This is the only recalculation, made once everything is restored.
        changeUI()
    }

    //根据用户选择的型号和材料类型，更新界面布局、隐藏/显示控件并刷新图片
    fun changeUI() {
        //图片：型号小于 M42 使用第一种图片，否则根据 radio2 是否选中使用第二种或第三种图片
        binding.tuli.setImageResource(
            if(selectedRow < 8) R.drawable.tuli_maoshuan1
            else if(binding.radio2.isChecked) R.drawable.tuli_maoshuan2
            else R.drawable.tuli_maoshuan3
        )
        //型号不小于 M42 且选中 radio3 时，显示板尺寸
        val showBan = selectedRow >=8 && binding.radio3.isChecked
        // The plate fields t, ch and cv are shown only for rows 8 and above with radio3 checked,
        // the same case in which mainWork fills them.
        binding.t.setVisibility(if(showBan) View.VISIBLE else View.GONE)
        binding.ch.setVisibility(if(showBan) View.VISIBLE else View.GONE)
        binding.cv.setVisibility(if(showBan) View.VISIBLE else View.GONE)
        //M42及以上锚栓才可选择 radio2 或 radio3
        binding.radio2.isEnabled = selectedRow >=8
        // Below row 8 both options are disabled. A checked radio3 stays checked, but mainWork
        // ignores it because it tests the row < 8 branch first.
        binding.radio3.isEnabled = selectedRow >=8

        mainWork()
    }

    //设置地脚锚栓型号选择列表（WheelPicker）的数据源和当前选中项
    fun setPickViewData() {
        // The labels come from the first column of data235Array. data345Array has the same first
        // column, so the labels fit either grade.
        picker.setData(data235Array.map { it.first().toString() })
        picker.setSelectedItemPosition(selectedRow, false)
    }

    //配置 WheelPicker 的外观和显示效果
    fun setWheelPicker(){
        picker.setVisibleItemCount(9)
        picker.setIndicatorSize(dip2px(requireContext(),1))
        picker.setIndicatorColor(Color.LTGRAY)
        picker.setSelectedItemTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
        picker.setCurved(true)
        picker.setAtmospheric(true)
    }


    /**
     * 根据选中的型号和钢材，计算并显示锚栓参数
     */
    private fun mainWork() {
        val selectedData: List<List<Double>>
        val strength: Double
        if(binding.radio235.isChecked){
            selectedData = data235Array.map { row -> row.map { it.toString().toDouble() } }
            strength = 140.0
        }else{
            selectedData = data345Array.map { row -> row.map { it.toString().toDouble() } }
            strength = 180.0
        }
        // The force is the area column (index 1) times strength divided by 10. For row 2 with
        // Q235: 3.525 × 140 / 10 = 49.35, shown as "49.4". For row 22 with Q345: 69.95 × 180 / 10
        // = 1259.1, shown as "1259".
        val finalAxialForce = selectedData[selectedRow][1] * strength /10
        val axialForce = if (finalAxialForce < 1000) "%1.1f" .format(finalAxialForce) else "%1.0f".format(finalAxialForce)
        val area = selectedData[selectedRow][1]
        // Areas below 10 keep three decimals (3.525), larger ones two (11.21).
        val effectiveArea = if (area < 10) "%1.3f".format(area) else "%1.2f".format(area)
        binding.N.setText(axialForce)
        binding.Ae.setText(effectiveArea)

        // Column 0 is shown with a prefix, so row 2 gives "d24".
        binding.d.text = "d${selectedData[selectedRow][0].toInt()}"
        // Columns 2 to 5 go to a1, b1, a2 and b2 in that order.
        binding.a1.setText(selectedData[selectedRow][2].toStringNoZero())
        binding.b1.setText(selectedData[selectedRow][3].toStringNoZero())
        binding.a2.setText(selectedData[selectedRow][4].toStringNoZero())
        binding.b2.setText(selectedData[selectedRow][5].toStringNoZero())
        // Rows below 8, or radio2 checked, take column 6 when radio15 is checked and column 7
        // otherwise. Any other case (row 8 or above with radio2 unchecked) takes column 8 or 9 and
        // also fills the plate fields. Rows below 8 have only 8 entries, so columns 8–11 are read
        // only where the row is at least 8.
        var length: Double = when {
            selectedRow < 8 -> {
                if(binding.radio15.isChecked) selectedData[selectedRow][6]
                else selectedData[selectedRow][7]
            }
            binding.radio2.isChecked -> {
                if(binding.radio15.isChecked) selectedData[selectedRow][6]
                else selectedData[selectedRow][7]
            }
            else -> {
                binding.cv.setText(selectedData[selectedRow][10].toStringNoZero())
                // ch copies cv, so both plate dimensions always show the same value from column
                // 10.
                binding.ch.setText(binding.cv.text)
                binding.t.setText(selectedData[selectedRow][11].toStringNoZero())
                if(binding.radio15.isChecked) selectedData[selectedRow][8]
                else selectedData[selectedRow][9]
            }
        }
        binding.l.setText(length.toStringNoZero())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is released here because the fragment can outlive it; binding must not be used
        // after this point.
        _binding = null
    }

    //Q235钢材地脚锚栓参数数组
    val data235Array: List<List<Any>> = listOf(
        listOf(20, 2.448, 45, 75, 60, 90, 500, 400),
        listOf(22, 3.034, 45, 75, 65, 95, 550, 440),
        listOf(24, 3.525, 50, 80, 70, 100, 600, 480),
        listOf(27, 4.594, 50, 80, 75, 105, 675, 540),
        listOf(30, 5.606, 55, 85, 80, 110, 750, 600),
        listOf(33, 6.936, 55, 90, 85, 120, 825, 660),
        listOf(36, 8.167, 60, 95, 90, 125, 900, 720),
        listOf(39, 9.758, 65, 100, 95, 130, 1000, 780),
        listOf(42, 11.210, 70, 105, 100, 135, 1050, 840, 630, 505,140,20),
        listOf(45, 13.060, 75, 110, 105, 140, 1125, 900, 675, 540,140,20),
        listOf(48, 14.730, 80, 120, 110, 150, 1200, 960, 720, 575,200,20),
        listOf(52, 17.580, 85, 125, 120, 160, 1300, 1040, 780, 625, 200,20),
        listOf(56, 20.300, 90, 130, 130, 170, 1400, 1120, 840, 670,200,20),
        listOf(60, 23.620, 95, 135, 140, 180, 1500, 1200, 900, 720, 240, 25),
        listOf(64, 26.760, 100, 145, 150, 195, 1600, 1280, 960, 770,240, 25),
        listOf(68, 30.550, 105, 150, 160, 205, 1700, 1360, 1020, 815, 280,30),
        listOf(72, 34.600, 110, 155, 170, 215, 1800, 1440, 1080, 865, 280,30),
        listOf(76, 38.890, 115, 160, 180, 225, 1900, 1520, 1140, 910, 320,30),
        listOf(80, 43.440, 120, 165, 190, 235, 2000, 1600, 1200, 960, 350, 40),
        listOf(85, 49.480, 130, 180, 200, 250, 2125, 1700, 1275, 1020,350, 40),
        listOf(90, 55.910, 140, 190, 210, 260, 2250, 1800, 1350, 1080, 400, 40),
        listOf(95, 62.730, 150, 200, 220, 270, 2375, 1900, 1425, 1140, 450, 45),
        listOf(100, 69.950, 160, 210, 230, 280, 2500, 2000, 1500, 1200, 500, 45)
    )

    //Q345钢材地脚锚栓参数数组
    val data345Array: List<List<Any>> = listOf(
        listOf(20, 2.448, 45, 75, 60, 90, 600, 500), // M20
        listOf(22, 3.034, 45, 75, 65, 95, 660, 550), // M22
        listOf(24, 3.525, 50, 80, 70, 100, 720, 600), // M24
        listOf(27, 4.594, 50, 80, 75, 105, 810, 675), // M27
        listOf(30, 5.606, 55, 85, 80, 110, 900, 750), // M30
        listOf(33, 6.936, 55, 90, 85, 120, 990, 825), // M33
        listOf(36, 8.167, 60, 95, 90, 125, 1080, 900), // M36
        listOf(39, 9.758, 65, 100, 95, 130, 1170, 1000), // M39
        listOf(42, 11.210, 70, 105, 100, 135, 1260, 1050, 755, 630,140,20), // M42
        listOf(45, 13.060, 75, 110, 105, 140, 1350, 1125, 810, 675,140, 20), // M45
        listOf(48, 14.730, 80, 120, 110, 150, 1440, 1200, 865, 720,200, 20), // M48
        listOf(52, 17.580, 85, 125, 120, 160, 1560, 1300, 935, 780,200, 20), // M52
        listOf(56, 20.300, 90, 130, 130, 170, 1680, 1400, 1010, 840,200, 20), // M56
        listOf(60, 23.620, 95, 135, 140, 180, 1800, 1500, 1080, 900,240, 25), // M60
        listOf(64, 26.760, 100, 145, 150, 195, 1920, 1600, 1150, 960,240, 25), // M64
        listOf(68, 30.550, 105, 150, 160, 205, 2040, 1700, 1225, 1020,280, 30), // M68
        listOf(72, 34.600, 110, 155, 170, 215, 2160, 1800, 1300, 1080,280, 30), // M72
        listOf(76, 38.890, 115, 160, 180, 225, 2280, 1900, 1370, 1140,320, 30), // M76
        listOf(80, 43.440, 120, 165, 190, 235, 2400, 2000, 1440, 1200,350, 40), // M80
        listOf(85, 49.480, 130, 180, 200, 250, 2550, 2125, 1530, 1275,350, 40), // M85
        listOf(90, 55.910, 140, 190, 210, 260, 2700, 2250, 1620, 1350,400, 40), // M90
        listOf(95, 62.730, 150, 200, 220, 270, 2850, 2375, 1710, 1425, 450, 45), // M95
        listOf(100, 69.950, 160, 210, 230, 280, 3000, 2500, 1800, 1500,500, 45) // M100
    )

}
