package com.bj.steelstructure

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentZheshuanBinding

/**
 * 局压与折算应力 (GB 50017-2017 6.1.4, 6.1.5): local bearing stress ψF/(twlz) ≤ f at the top of the
 * web under a concentrated load, and the reduced stress √(σ² + σc² − σσc + 3τ²) ≤ β1f at the web's
 * edge of an H or I beam.
 */
class ZheshuanFragment : Fragment(), StepperView.Callback, MenuDownView.Callback,
    SteelSelectView.Callback, SwitchView.Callback, InputSelectView.Callback, ModuActivity.Callback {

    private var _binding: FragmentZheshuanBinding? = null
    private val binding get() = _binding!!
    val me = MODU.Zheshuan
    lateinit var userData: SharedPreferences
    private lateinit var keyboard: ModuKeyboard

    // 吊车轨道对其自身形心轴的惯性矩 IR (cm⁴)：QU 起重机钢轨 (YB/T 5055)，kg/m 为铁路钢轨
    val rails = mapOf(
        "无轨道" to "0", "QU70" to "1081.99", "QU80" to "1547.4", "QU100" to "2864.73", "QU120" to "4923.79",
        "38kg/m" to "1204.4", "43kg/m" to "1489", "50kg/m" to "2037", "60kg/m" to "3217"
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentZheshuanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
        keyboard = ModuKeyboard(binding.mkeyboard, binding.scrollView)

        binding.gangGrade.setCallback(this)
        binding.steelSelectView.setCallback(this)
        for (stepper in listOf(binding.F, binding.M, binding.V, binding.gama0, binding.jingXishu)) stepper.setCallback(this)
        for (switch in listOf(binding.jishuanJubu, binding.jishuanZheshuan, binding.zhongji, binding.layingli)) switch.setCallback(this)
        // The IR selector gets its callback and its value map before loadData restores its number
        // and text.
        binding.IR.setCallback(this)
        binding.IR.valueMap = rails
        // Index 7 marks the R of IR, and index 9 marks the 0 of γ0.
        binding.IR.nameTextView.text = mySetSpan(requireContext(), "轨道惯性矩 IR (cm⁴):", intArrayOf(7))
        binding.gama0.nameTextView.text = mySetSpan(requireContext(), "构件重要性系数 γ0:", intArrayOf(9))

        loadData()
    }

    override fun loadData(reset: Boolean) {
        binding.gangGrade.data = if (reset) "Q235" else userData.getString("gangGrade", "Q235")!!
        // 默认截面 HN 400 x 200 x 8 x 13
        XingGang.rezhaHN.lastSteelId = intArrayOf(14)
        val style = if (reset) XingGang.rezhaHN else XingGang.valueOf(userData.getString("steelSelectView", XingGang.rezhaHN.name)!!)
        if (!reset) style.lastSteelId = userData.getString("steelSelectViewid", "14")!!.split(",").map { it.toInt() }.toIntArray()
        binding.steelSelectView.style = style
        binding.F.data = if (reset) 100.0 else userData.getString("F", "100")!!.toDouble()
        // The number and the shown choice are stored separately, under "IR" and "IRtext". The
        // default 1547.4 matches the QU80 entry in rails.
        binding.IR.data = if (reset) 1547.4 else userData.getString("IR", "1547.4")!!.toDouble()
        binding.IR.selectedText = if (reset) "QU80" else userData.getString("IRtext", "QU80")!!
        binding.M.data = if (reset) 100.0 else userData.getString("M", "100")!!.toDouble()
        binding.V.data = if (reset) 100.0 else userData.getString("V", "100")!!.toDouble()
        binding.gama0.data = if (reset) 1.0 else userData.getString("gama0", "1")!!.toDouble()
        binding.jingXishu.data = if (reset) 1.0 else userData.getString("jingXishu", "1")!!.toDouble()
        binding.jishuanJubu.isOn = if (reset) true else userData.getBoolean("jishuanJubu", true)
        binding.jishuanZheshuan.isOn = if (reset) true else userData.getBoolean("jishuanZheshuan", true)
        binding.zhongji.isOn = if (reset) false else userData.getBoolean("zhongji", false)
        binding.layingli.isOn = if (reset) false else userData.getBoolean("layingli", false)
        changeUI(-1)
    }

    override fun changeUI(widgetID: Int) {
        activity?.window?.currentFocus?.clearFocus()
        val jubu = if (binding.jishuanJubu.isOn) View.VISIBLE else View.GONE
        val zheshuan = if (binding.jishuanZheshuan.isOn) View.VISIBLE else View.GONE
        // Turning jishuanJubu off hides F, IR and zhongji, and turning jishuanZheshuan off hides
        // M, V, jingXishu and layingli. Hidden values are still kept and saved.
        for (v in listOf(binding.F, binding.IR, binding.zhongji)) v.visibility = jubu
        for (v in listOf(binding.M, binding.V, binding.jingXishu, binding.layingli)) v.visibility = zheshuan
        mainWork()
    }

    private fun saveUserData() {
        userData.edit()
            .putString("gangGrade", binding.gangGrade.data)
            .putString("steelSelectView", binding.steelSelectView.style.name)
            .putString("steelSelectViewid", binding.steelSelectView.steelId.joinToString(","))
            .putString("F", binding.F.data.toString())
            .putString("IR", binding.IR.data.toString())
            .putString("IRtext", binding.IR.selectedText)
            .putString("M", binding.M.data.toString())
            .putString("V", binding.V.data.toString())
            .putString("gama0", binding.gama0.data.toString())
            .putString("jingXishu", binding.jingXishu.data.toString())
            .putBoolean("jishuanJubu", binding.jishuanJubu.isOn)
            .putBoolean("jishuanZheshuan", binding.jishuanZheshuan.isOn)
            .putBoolean("zhongji", binding.zhongji.isOn)
            .putBoolean("layingli", binding.layingli.isOn)
            .apply()
    }

    private fun mainWork() {
        activity?.window?.currentFocus?.clearFocus()
        val context = requireContext()
        // hideStyle2 leaves only H and I sections, and all of their models are HanjieH.
        val steel = binding.steelSelectView.steel as HanjieH
        val grade = binding.gangGrade.data
        val f = fSteel(grade, steel.tmax, 0)
        val gama0 = binding.gama0.data
        // 腹板厚度、受压（上）翼缘宽度与厚度；不等翼缘截面的上翼缘为 B1、t1
        val tw = if (steel is HanjieHz) steel.tw else steel.t1
        val bf = if (steel is HanjieHz) steel.b1 else steel.b
        val tf = if (steel is HanjieHz) steel.t1 else steel.t2

        // 6.1.4: lz = 3.25·∛((IR + If)/tw)，σc = ψF/(twlz)；不计算局部承压时（无集中荷载）σc = 0
        val iR = binding.IR.data * 10000
        val iF = bf * tf * tf * tf / 12
        val lz = 3.25 * Math.cbrt((iR + iF) / tw)
        // ψ is 1.35 only while zhongji is on.
        val psi = if (binding.zhongji.isOn) 1.35 else 1.0
        // Continuing the lz example, with F = 100 kN, ψ = 1 and γ0 = 1, σc = 1e5 / (8 × 405.3) ≈
        // 30.8 N/mm².
        val sigmaC = if (binding.jishuanJubu.isOn) psi * gama0 * binding.F.data * 1000 / (tw * lz) else 0.0

        val answers = mutableListOf<String>()
        val formula = SpannableStringBuilder()
        var light = LightColor.GREEN
        if (binding.jishuanJubu.isOn) {
            if (sigmaC > f) light = LightColor.RED
            answers.add(outputSt(sigmaC))
            formula.append(mySetSpan(context, "lz = 3.25∛((IR+If)/tw) = ${outputSt(lz)} mm", intArrayOf(1, 13, 16, 20)))
                .append("\nψ = ${outputSt(psi)} , ").append(mySetSpan(context, "σc = ψF/(twlz) = ${outputSt(sigmaC)}", intArrayOf(1, 10, 12)))
                .append(if (sigmaC > f) " > " else " ≤ ").append("f = ${outputSt(f)}")
                .append(if (sigmaC > f) "  ⚠️" else "")
        }
        if (binding.jishuanZheshuan.isOn) {
            // 6.1.5: 腹板计算高度上边缘处 σ = My1/In，τ = VS1/(Itw)，S1 为上翼缘对中和轴的面积矩
            val ix = steel.ix * 10000
            // y1 is half of h0 for a plain HanjieH, and h − y − t1 for a HanjieHz.
            val y1 = if (steel is HanjieHz) steel.h - steel.y - steel.t1 else steel.h0 / 2
            val s1 = if (steel is HanjieHz) steel.st else steel.s1
            // jingXishu scales Ix to the net In. For example, M = 100 kN·m, y1 = 187 and Ix =
            // 23,700 cm⁴ give σ = 1e8 × 187 / 2.37e8 ≈ 78.9 N/mm².
            val sigmaAbs = gama0 * binding.M.data * 1e6 * y1 / (binding.jingXishu.data * ix)
            val tau = gama0 * binding.V.data * 1000 * s1 / (ix * tw)
            // 拉为正、压为负：σc 为压应力；σ 为拉应力时与 σc 异号，β1 = 1.2，同号或 σc = 0 时 β1 = 1.1
            val sigma = if (binding.layingli.isOn) sigmaAbs else -sigmaAbs
            val sc = -sigmaC
            // A zero σc keeps β1 at 1.1 even with layingli on, so switching the bearing check off
            // also lowers the limit.
            val beta1 = if (binding.layingli.isOn && sigmaC != 0.0) 1.2 else 1.1
            val reduced = Math.sqrt(sigma * sigma + sc * sc - sigma * sc + 3 * tau * tau)
            if (reduced > beta1 * f) light = LightColor.RED
            answers.add(outputSt(reduced))
            if (formula.isNotEmpty()) formula.append("\n")
            // The formula shows the magnitude sigmaAbs, not the signed σ used in the root.
            formula.append(mySetSpan(context, "σ = My1/In = ${outputSt(sigmaAbs)}", intArrayOf(6, 9)))
                .append(mySetSpan(context, " , τ = VS1/(Itw) = ${outputSt(tau)}", intArrayOf(9, 14)))
                .append("\n").append(mySetSpan(context, "√(σ² + σc² − σσc + 3τ²) = ${outputSt(reduced)}", intArrayOf(8, 15)))
                .append(if (reduced > beta1 * f) " > " else " ≤ ")
                .append(mySetSpan(context, "β1f = ${outputSt(beta1 * f)}", intArrayOf(1)))
                .append(if (reduced > beta1 * f) "  ⚠️" else "")
        }
        // With both checks off, the light is YELLOW, the answer is "--" and the formula is empty.
        // Otherwise the answer lists σc and then the reduced stress.
        if (answers.isEmpty()) light = LightColor.YELLOW
        binding.resultView.answer = if (answers.isEmpty()) "--" else answers.joinToString(" , ")
        binding.resultView.formula = formula
        binding.resultView.light = light

        // Every recalculation rewrites all the stored inputs, including those in hidden blocks.
        saveUserData()
    }

    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) = keyboard.show(show, owner)

    override fun toCalculation() {
        mainWork()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding means any later use of binding throws until onCreateView runs
        // again.
        _binding = null
    }
}
