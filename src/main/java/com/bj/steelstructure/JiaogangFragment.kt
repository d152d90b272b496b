/*
 * Computes the axial-compression stability capacity of one or two hot-rolled angles and checks
 * their slenderness. The style menu picks the equal or unequal angle table, wheelPicker0 picks a
 * leg-size row from it, and wheelPicker1 picks a thickness group within that row. mainWork builds
 * a RezhaDJ or RezhaBDJ from the chosen slices, takes the area, thickness and governing radius of
 * gyration, and derives λ, φ and N. Grade, style and l0 are stored on every calculation. Wheel
 * positions are stored under keys prefixed by the table in use, so the two tables keep separate
 * selections.
 */
package com.bj.steelstructure

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentJiaogangBinding
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 角钢受压承载力：一个或两个角钢轴心受压时的稳定承载力设计值 N = φAf（GB 50017-2017 7.2.1、附录 D）。
 * λ = l0/i，i 取组合方式下起控制作用（最小）的回转半径。
 */
class JiaogangFragment : Fragment(), StepperView.Callback, MenuDownView.Callback, ModuActivity.Callback {
    private var _binding: FragmentJiaogangBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if a callback reaches it
     * outside that span.
     */
    private val binding get() = _binding!!
    val me = MODU.Jiaogang
    lateinit var userData: SharedPreferences

    // 组合方式；单等边角钢绕弱主轴 y0，单不等边角钢绕弱主轴 v，双等边角钢 T 形绕平行于肢的 x 轴，
    // 不等边双角钢短肢相并绕平行于长肢的轴（与节点板厚无关）
    val styleArray = listOf(
        listOf(SelectItem("单个等边角钢", R.drawable.jiaogang_1), SelectItem("单个不等边角钢", R.drawable.jiaogang_2)),
        listOf(SelectItem("两个等边角钢", R.drawable.jiaogang_3), SelectItem("两个不等边角钢短肢相并", R.drawable.jiaogang_4))
    )
    /**
     * Any style whose text lacks 不等边 counts as equal-angle, so table and key both follow the style
     * menu's current text.
     */
    private val isDJ get() = binding.style.data.contains("不等边").not()
    private val table get() = if (isDJ) XingGang.rezhaDJ.nameSize else XingGang.rezhaBDJ.nameSize
    // 每种角钢表各自记住上次选的肢宽行与厚度组
    private val key get() = if (isDJ) "dj" else "bdj"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentJiaogangBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
        binding.gangGrade.setCallback(this)
        binding.style.setCallback(this)
        binding.style.itemArray = styleArray
        binding.l0.setCallback(this)
        for (picker in listOf(binding.wheelPicker0, binding.wheelPicker1)) {
            picker.visibleItemCount = 7
            picker.indicatorSize = dip2px(requireContext(), 1)
            picker.indicatorColor = Color.LTGRAY
            picker.selectedItemTextColor = ContextCompat.getColor(requireContext(), R.color.urlBlue)
            picker.isCurved = true
        }
        binding.wheelPicker0.setOnItemSelectedListener { _, _, position ->
            userData.edit().putInt(key + "Size", position).apply()
            // The thickness list depends on the chosen row, so it is rebuilt before mainWork reads
            // wheelPicker1's position and slices the row with it.
            setThickData()
            mainWork()
        }
        binding.wheelPicker1.setOnItemSelectedListener { _, _, position ->
            userData.edit().putInt(key + "Thick", position).apply()
            mainWork()
        }
        loadData()
    }

    override fun loadData(reset: Boolean) {
        // Reset clears every stored value, including both tables' wheel positions, so each read
        // below falls back to its default.
        if (reset) userData.edit().clear().apply()
        binding.gangGrade.data = userData.getString("gangGrade", "Q235")!!
        binding.style.data = userData.getString("style", "单个等边角钢")!!
        binding.l0.data = userData.getString("l0", "2000")!!.toDouble()
        // changeUI does not read widgetID, so -1 only fills the parameter.
        changeUI(-1)
    }

    // 组合方式改变时换角钢表（等边 / 不等边），其余只重新计算
    override fun changeUI(widgetID: Int) {
        activity?.window?.currentFocus?.clearFocus()
        binding.wheelPicker0.data = table.first.map { "L $it x" }
        // The list must be set before the stored position is restored, since that position indexes
        // it; setThickData then reads the restored row.
        binding.wheelPicker0.setSelectedItemPosition(userData.getInt(key + "Size", if (isDJ) 12 else 9), false)
        setThickData()
        mainWork()
    }

    // 厚度滚轮：等边角钢行为 [r, (d, z0, Ix0, Iy0)…]，不等边角钢行为 [B, b, r, (d, x0, y0, Iu, tanα)…]
    private fun setThickData() {
        val row = table.second[binding.wheelPicker0.currentItemPosition]
        // Equal-angle rows hold r, then groups of four, so a 9-number row gives (9 - 1) / 4 = 2
        // thicknesses, at indices 1 and 5. Unequal-angle rows hold B, b and r, then groups of
        // five, so a 13-number row gives (13 - 3) / 5 = 2 thicknesses, at indices 3 and 8.
        binding.wheelPicker1.data = if (isDJ) (0 until (row.size - 1) / 4).map { row[4 * it + 1].toStringNoZero() }
        else (0 until (row.size - 3) / 5).map { row[5 * it + 3].toStringNoZero() }
        // One stored thickness position is restored for every row of the current table.
        binding.wheelPicker1.setSelectedItemPosition(userData.getInt(key + "Thick", 1), false)
    }

    private fun saveUserData() {
        userData.edit().apply {
            putString("gangGrade", binding.gangGrade.data)
            putString("style", binding.style.data)
            putString("l0", binding.l0.data.toString())
            apply()
        }
    }

    override fun toCalculation() {
        mainWork()
    }

    private fun mainWork() {
        val grade = binding.gangGrade.data
        val sizeId = binding.wheelPicker0.currentItemPosition
        val thickId = binding.wheelPicker1.currentItemPosition
        val name = table.first[sizeId]
        val row = table.second[sizeId]
        val double = binding.style.data.startsWith("两个")
        // 截面：A(cm²)、厚度 t(mm)、控制回转半径 i(cm)
        val (a, t, i) = if (isDJ) {
            // Builds [b, r, d, z0, Ix0, Iy0]: the leg width is parsed from the row name, r is the
            // row's first value, and the chosen group supplies the other four.
            val steel = RezhaDJ(name, doubleArrayOf(name.toDouble(), row[0]) + row.sliceArray(4 * thickId + 1 until 4 * thickId + 5))
            Triple(steel.a, steel.d, if (double) steel.ixx else steel.iy00)
        } else {
            // nums is [B, b, r, d, x0, y0, Iu, tanα], so nums[6] below is Iu.
            val nums = row.sliceArray(0 until 3) + row.sliceArray(5 * thickId + 3 until 5 * thickId + 8)
            val steel = RezhaBDJ(name, nums)
            // 单个不等边角钢绕弱主轴 v：iv = √(Iu/A)
            Triple(steel.a, steel.d, if (double) steel.iyy else sqrt(nums[6] / steel.a))
        }
        val n = if (double) 2 else 1
        val f = fSteel(grade, t, 0)
        // l0 is in mm and i in cm, hence the factor 10; for example, l0 = 2000 with i = 1.5 cm
        // gives λ = 2000 / 15 ≈ 133.3.
        val lambda = binding.l0.data / (i * 10)
        // 表 7.2.1-1：轧制等边角钢为 a* 类（Q235 取 b 类，其余取 a 类），其余角钢截面为 b 类
        val type = if (isDJ && !double && grade != "Q235") "a" else "b"
        val (alpha1, alpha2, alpha3) = if (type == "a") Triple(0.41, 0.986, 0.152) else Triple(0.65, 0.965, 0.300)
        // 附录 D.0.5：λn = (λ/π)√(fy/E)
        val lambdaN = lambda / PI * sqrt(fyMap[grade]!! / steelE)
        // The first branch also takes λn = 0 (l0 = 0), so the second branch, which divides by
        // 2λn², never sees zero.
        val phi = if (lambdaN <= 0.215) 1 - alpha1 * lambdaN * lambdaN
        else ((alpha2 + alpha3 * lambdaN + lambdaN * lambdaN) - sqrt((alpha2 + alpha3 * lambdaN + lambdaN * lambdaN).pow(2) - 4 * lambdaN * lambdaN)) / (2 * lambdaN * lambdaN)
        // a is in cm², so ×100 gives mm², × f (N/mm²) gives N and /1000 gives kN. With φ = 0.5,
        // two angles of 10 cm² and f = 215, N = 0.5 × 2 × 1000 × 215 / 1000 = 215 kN.
        val N = phi * n * a * 100 * f / 1000
        binding.resultView.setAnswer(outputSt(N))
        // 7.4.6：轴心受压构件的容许长细比 [λ] = 150
        val ok = lambda <= 150
        binding.resultView.setLight(if (ok) LightColor.GREEN else LightColor.RED)
        binding.resultView.setTip(SpannableStringBuilder(
            "N = φ·A·f，λ = l0/i = ${"%1.1f".format(lambda)}" + (if (ok) " ≤ [λ] = 150" else " > [λ] = 150  ⚠️") +
                "\n$type 类截面，φ = ${"%1.3f".format(phi)}，A = " + (if (double) "2 × " else "") +
                "${"%1.2f".format(a)} cm²，f = ${f.toStringNoZero()} N/mm²"
        ))
        // Saving here means every recalculation stores grade, style and l0, whatever triggered it.
        saveUserData()
    }

    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) {
        if (show) {
            // The keyboard is cleared and handed to the requesting field before it becomes
            // visible.
            binding.mkeyboard.numberString = ""
            binding.mkeyboard.setCallback(owner)
        }
        binding.mkeyboard.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view can be collected; binding must not be read after
        // this.
        _binding = null
    }
}
