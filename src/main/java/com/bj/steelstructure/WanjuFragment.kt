package com.bj.steelstructure

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentWanjuBinding
import kotlin.math.max

/**
 * 受弯构件强度 (GB 50017-2017 6.1.1 ~ 6.1.3): bending stress Mx/(γxWnx) + My/(γyWny) ≤ f and shear
 * stress VS/(Itw) ≤ fv of an H or I beam.
 */
class WanjuFragment : Fragment(), StepperView.Callback, MenuDownView.Callback,
    SteelSelectView.Callback, SwitchView.Callback, ModuActivity.Callback {

    /**
     * _binding is set in onCreateView and cleared in onDestroyView. Outside that window, reading
     * binding throws through the !! operator.
     */
    private var _binding: FragmentWanjuBinding? = null
    private val binding get() = _binding!!
    val me = MODU.Wanju
    lateinit var userData: SharedPreferences
    private lateinit var keyboard: ModuKeyboard


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWanjuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // userData and keyboard must exist before loadData runs, because loadData reads userData
        // and mainWork ends by writing to it.
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
        keyboard = ModuKeyboard(binding.mkeyboard, binding.scrollView)

        binding.gangGrade.setCallback(this)
        binding.steelSelectView.setCallback(this)
        for (stepper in listOf(binding.Mx, binding.My, binding.V, binding.gama0, binding.jingXishu)) stepper.setCallback(this)
        for (switch in listOf(binding.jishuanM, binding.jishuanQ, binding.pilao)) switch.setCallback(this)
        // The index arrays point at single characters: index 5 is the x of Mx, index 1 is the y of
        // My, and index 9 is the 0 of γ0.
        binding.Mx.nameTextView.text = mySetSpan(requireContext(), "弯矩  Mx (kN·m):", intArrayOf(5))
        binding.My.nameTextView.text = mySetSpan(requireContext(), "My (kN·m):", intArrayOf(1))
        binding.gama0.nameTextView.text = mySetSpan(requireContext(), "构件重要性系数 γ0:", intArrayOf(9))

        loadData()
    }

    override fun loadData(reset: Boolean) {
        binding.gangGrade.data = if (reset) "Q235" else userData.getString("gangGrade", "Q235")!!
        // 默认截面 HN 400 x 200 x 8 x 13
        XingGang.rezhaHN.lastSteelId = intArrayOf(14)
        // valueOf throws IllegalArgumentException if the stored name is not a XingGang constant.
        val style = if (reset) XingGang.rezhaHN else XingGang.valueOf(userData.getString("steelSelectView", XingGang.rezhaHN.name)!!)
        // Stored ids are comma-separated integers, so "3,2" becomes [3, 2]. They are written into
        // the style before the style is handed to steelSelectView.
        if (!reset) style.lastSteelId = userData.getString("steelSelectViewid", "14")!!.split(",").map { it.toInt() }.toIntArray()
        binding.steelSelectView.style = style
        binding.Mx.data = if (reset) 200.0 else userData.getString("Mx", "200")!!.toDouble()
        binding.My.data = if (reset) 0.0 else userData.getString("My", "0")!!.toDouble()
        binding.V.data = if (reset) 100.0 else userData.getString("V", "100")!!.toDouble()
        binding.gama0.data = if (reset) 1.0 else userData.getString("gama0", "1")!!.toDouble()
        binding.jingXishu.data = if (reset) 1.0 else userData.getString("jingXishu", "1")!!.toDouble()
        binding.jishuanM.isOn = if (reset) true else userData.getBoolean("jishuanM", true)
        binding.jishuanQ.isOn = if (reset) true else userData.getBoolean("jishuanQ", true)
        binding.pilao.isOn = if (reset) false else userData.getBoolean("pilao", false)
        // changeUI does not read widgetID, so -1 only marks a call that comes from no widget.
        changeUI(-1)
    }

    override fun changeUI(widgetID: Int) {
        activity?.window?.currentFocus?.clearFocus()
        val m = if (binding.jishuanM.isOn) View.VISIBLE else View.GONE
        // Hidden fields keep their values. saveUserData still stores them, and they come back when
        // the switch is turned on again.
        for (v in listOf(binding.Mx, binding.My, binding.jingXishu, binding.pilao)) v.visibility = m
        binding.V.visibility = if (binding.jishuanQ.isOn) View.VISIBLE else View.GONE
        mainWork()
    }

    private fun saveUserData() {
        // Each key here matches a key read in loadData. The ids are joined with commas to mirror
        // the split there. apply() updates the preferences in memory at once and writes them to
        // disk later.
        userData.edit()
            .putString("gangGrade", binding.gangGrade.data)
            .putString("steelSelectView", binding.steelSelectView.style.name)
            .putString("steelSelectViewid", binding.steelSelectView.steelId.joinToString(","))
            .putString("Mx", binding.Mx.data.toString())
            .putString("My", binding.My.data.toString())
            .putString("V", binding.V.data.toString())
            .putString("gama0", binding.gama0.data.toString())
            .putString("jingXishu", binding.jingXishu.data.toString())
            .putBoolean("jishuanM", binding.jishuanM.isOn)
            .putBoolean("jishuanQ", binding.jishuanQ.isOn)
            .putBoolean("pilao", binding.pilao.isOn)
            .apply()
    }

    private fun mainWork() {
        activity?.window?.currentFocus?.clearFocus()
        val context = requireContext()
        // hideStyle2 leaves only H and I sections, and all of their models are HanjieH.
        val steel = binding.steelSelectView.steel as HanjieH
        val grade = binding.gangGrade.data
        // HanjieHz has its own web thickness tw. For a plain HanjieH, t1 serves as the web and t2
        // as the flange.
        val tw = if (steel is HanjieHz) steel.tw else steel.t1
        // 翼缘自由外伸宽厚比 b/t 与腹板高厚比 h0/tw (3.5.1)，不等翼缘取较大者
        val bt = if (steel is HanjieHz) max((steel.b1 - tw) / 2 / steel.t1, (steel.b2 - tw) / 2 / steel.t2)
        else (steel.b - tw) / 2 / steel.t2
        val h0tw = steel.h0 / tw
        // This throws if fyMap has no entry for the selected grade.
        val ek = fyMap[grade]!!.tofy235()
        // 6.1.2: 工字形截面 S1~S3 级 (b/t ≤ 13εk, h0/tw ≤ 93εk) 取 γx = 1.05, γy = 1.2；S4、S5 级及需计算疲劳的梁取 1.0
        val plastic = bt <= 13 * ek && h0tw <= 93 * ek && !binding.pilao.isOn
        val gammaX = if (plastic) 1.05 else 1.0
        val gammaY = if (plastic) 1.2 else 1.0
        // The last argument selects which strength fSteel returns. Here 0 gives the f compared
        // with σ, and 1 gives the fv compared with τ. Both are looked up with the section's tmax.
        val f = fSteel(grade, steel.tmax, 0)
        val fv = fSteel(grade, steel.tmax, 1)
        val gama0 = binding.gama0.data

        val answers = mutableListOf<String>()
        val formula = SpannableStringBuilder()
        var light = LightColor.GREEN
        if (binding.jishuanM.isOn) {
            // kN·m -> N·mm, cm³ -> mm³
            val mx = gama0 * binding.Mx.data * 1e6
            val my = gama0 * binding.My.data * 1e6
            val wnx = binding.jingXishu.data * steel.wx * 1000
            val wny = binding.jingXishu.data * steel.wy * 1000
            val sigma = mx / (gammaX * wnx) + my / (gammaY * wny)
            // light only ever moves from GREEN to RED. One failed check keeps the light red even
            // if a later check passes.
            if (sigma > f) light = LightColor.RED
            answers.add(outputSt(sigma))
            // The index arrays mark the subscripted letters, for example h0 and tw, the k of εk,
            // and the x, x, n, x of Mx/(γxWnx).
            formula.append("b/t = ${outputSt(bt)} , ").append(mySetSpan(context, "h0/tw = ${outputSt(h0tw)}", intArrayOf(1, 4)))
                .append(mySetSpan(context, " , εk = ${outputSt(ek)}", intArrayOf(4)))
                .append("\n").append(mySetSpan(context, "γx = %1.2f".format(gammaX), intArrayOf(1)))
                .append(mySetSpan(context, " , γy = %1.2f".format(gammaY), intArrayOf(4)))
                .append("\n").append(
                    if (my == 0.0) mySetSpan(context, "Mx/(γxWnx) = ", intArrayOf(1, 5, 7, 8))
                    else mySetSpan(context, "Mx/(γxWnx) + My/(γyWny) = ", intArrayOf(1, 5, 7, 8, 14, 18, 20, 21))
                )
                .append(outputSt(sigma)).append(if (sigma > f) " > " else " ≤ ").append("f = ${outputSt(f)}")
                .append(if (sigma > f) "  ⚠️" else "")
        }
        if (binding.jishuanQ.isOn) {
            // 6.1.3: τ = VS/(Itw)，S 为中和轴以上（下）毛截面对中和轴的面积矩
            val s = if (steel is HanjieHz) steel.s else steel.s1 + tw * (steel.h / 2 - steel.t2) * (steel.h / 2 - steel.t2) / 2
            // V is converted from kN to N, and ix from cm⁴ to mm⁴, so τ comes out in N/mm² to
            // match fv.
            val tau = gama0 * binding.V.data * 1000 * s / (steel.ix * 10000 * tw)
            if (tau > fv) light = LightColor.RED
            answers.add(outputSt(tau))
            // The line break is added only when a bending block precedes the shear block.
            if (formula.isNotEmpty()) formula.append("\n")
            formula.append(mySetSpan(context, "τ = VS/(Itw) = ${outputSt(tau)}", intArrayOf(10)))
                .append(if (tau > fv) " > " else " ≤ ").append(mySetSpan(context, "fv = ${outputSt(fv)}", intArrayOf(1)))
                .append(if (tau > fv) "  ⚠️" else "")
        }
        // With both switches off, the light is YELLOW, the answer is "--" and the formula stays
        // empty.
        if (answers.isEmpty()) light = LightColor.YELLOW
        // When both checks run, the answer shows σ and then τ, separated by " , ".
        binding.resultView.answer = if (answers.isEmpty()) "--" else answers.joinToString(" , ")
        binding.resultView.formula = formula
        binding.resultView.light = light

        saveUserData()
    }

    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) = keyboard.show(show, owner)

    override fun toCalculation() {
        // Unlike changeUI, this path recomputes without updating which fields are visible.
        mainWork()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the views be collected while the fragment itself lives on.
        _binding = null
    }
}
