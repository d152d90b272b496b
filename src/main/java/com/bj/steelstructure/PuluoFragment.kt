/*
 * Computes the design capacity of ordinary bolts in shear or in tension and shows each formula
 * step. The four radio groups, the steppers and the long-joint switch all lead to changeUI.
 * changeUI keeps the bolt class and property grade consistent, shows only the inputs the chosen
 * connection uses, and calls mainWork. mainWork picks the strengths, computes the per-bolt
 * capacity, multiplies it by the bolt count and stores every input. isSetRadioGroup is raised
 * around programmatic check() calls so their listeners do not re-enter changeUI.
 */
package com.bj.steelstructure

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentPuluoBinding
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min

//普通螺栓 GB 50017-2017 11.4.1、11.4.5
class PuluoFragment : Fragment(), StepperView.Callback, MenuDownView.Callback, ModuActivity.Callback, SwitchView.Callback {

    private var _binding: FragmentPuluoBinding? = null
    private val binding get() = _binding!!
    val me = MODU.Puluo
    lateinit var userData: SharedPreferences
    private lateinit var keyboard: ModuKeyboard
    /**
     * While true, the group listeners return at once, so check() calls made by the code itself
     * cause no haptics and no recursive changeUI.
     */
    var isSetRadioGroup = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPuluoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
        // Showing and hiding the keyboard is delegated to ModuKeyboard, which also discards input
        // on touches outside the keyboard.
        keyboard = ModuKeyboard(binding.mkeyboard, binding.scrollView)
        listOf(binding.d, binding.d0, binding.n, binding.t, binding.l1).forEach { it.setCallback(this) }
        binding.gangGrade.setCallback(this)
        binding.l1Switch.setCallback(this)
        // 直径只能步进取表列规格(有效直径 de 按规格查表)
        binding.d.editText.isFocusable = false
        binding.d.editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
        listOf(binding.abcRadioGroup, binding.levelRadioGroup, binding.lajianRadioGroup, binding.njianRadioGroup).forEach {
            it.setOnCheckedChangeListener { group, _ ->
                if (isSetRadioGroup) return@setOnCheckedChangeListener
                group.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // A change in any group recomputes the whole screen, not only the part tied to
                // that group.
                changeUI(-1)
            }
        }
        loadData(false)
    }

    override fun loadData(reset: Boolean) {
        // Raised so the four check() calls below do not each trigger changeUI before the numeric
        // fields are loaded.
        isSetRadioGroup = true
        // Reset picks fixed default buttons; otherwise the button is restored from the text stored
        // by saveUserData, with the same default used when nothing is stored.
        binding.abcRadioGroup.check(if (reset) binding.radioC.id else
            binding.abcRadioGroup.radioId(userData.getString("abcRadioGroup", binding.radioC.text.toString())))
        binding.levelRadioGroup.check(if (reset) binding.radio4648.id else
            binding.levelRadioGroup.radioId(userData.getString("levelRadioGroup", binding.radio4648.text.toString())))
        binding.lajianRadioGroup.check(if (reset) binding.radioJ.id else
            binding.lajianRadioGroup.radioId(userData.getString("lajianRadioGroup", binding.radioJ.text.toString())))
        binding.njianRadioGroup.check(if (reset) binding.radio1j.id else
            binding.njianRadioGroup.radioId(userData.getString("njianRadioGroup", binding.radio1j.text.toString())))
        isSetRadioGroup = false
        // Reset writes defaults into the fields without clearing storage; the following mainWork
        // overwrites the stored values with them.
        binding.gangGrade.data = if (reset) "Q235" else userData.getString("gangGrade", "Q235")!!
        binding.d.data = if (reset) 20.0 else userData.getString("d", "20")!!.toDouble()
        binding.n.data = if (reset) 1.0 else userData.getString("n", "1")!!.toDouble()
        binding.t.data = if (reset) 10.0 else userData.getString("t", "10")!!.toDouble()
        binding.l1.data = if (reset) 600.0 else userData.getString("l1", "600")!!.toDouble()
        binding.d0.data = if (reset) 22.0 else userData.getString("d0", "22")!!.toDouble()
        binding.l1Switch.isOn = if (reset) false else userData.getBoolean("l1Switch", false)
        changeUI(-1)
    }

    override fun changeUI(widgetID: Int) {
        activity?.window?.currentFocus?.clearFocus()
        // 表4.4.6：C级螺栓为4.6级、4.8级，A级、B级螺栓为5.6级、8.8级
        isSetRadioGroup = true
        // Class C forces 4.6/4.8. When A/B is chosen while 4.6/4.8 is still checked, 5.6 is taken,
        // so the checked grade matches a button made visible below.
        if (binding.radioC.isChecked) binding.levelRadioGroup.check(binding.radio4648.id)
        else if (binding.radio4648.isChecked) binding.levelRadioGroup.check(binding.radio56.id)
        isSetRadioGroup = false
        binding.radio4648.isVisible = binding.radioC.isChecked
        binding.radio56.isVisible = binding.radioAB.isChecked
        binding.radio88.isVisible = binding.radioAB.isChecked
        // 剪面数、承压板厚、钢材及长连接折减只用于受剪连接
        val jian = binding.radioJ.isChecked
        binding.njianRadioGroup.isVisible = jian
        binding.t.isVisible = jian
        binding.gangGrade.isVisible = jian
        binding.l1Switch.isVisible = jian
        // l1 and d0 only feed the long-joint reduction, so they stay hidden unless the switch is
        // on as well.
        binding.l1.isVisible = jian && binding.l1Switch.isOn
        binding.d0.isVisible = jian && binding.l1Switch.isOn
        mainWork()
    }

    private fun saveUserData() {
        with(userData.edit()) {
            putString("abcRadioGroup", binding.abcRadioGroup.checkedRadioText())
            putString("levelRadioGroup", binding.levelRadioGroup.checkedRadioText())
            putString("lajianRadioGroup", binding.lajianRadioGroup.checkedRadioText())
            putString("njianRadioGroup", binding.njianRadioGroup.checkedRadioText())
            putString("gangGrade", binding.gangGrade.data)
            putString("d", binding.d.data.toString())
            putString("n", binding.n.data.toString())
            putString("t", binding.t.data.toString())
            putString("l1", binding.l1.data.toString())
            putString("d0", binding.d0.data.toString())
            putBoolean("l1Switch", binding.l1Switch.isOn)
            apply()
        }
    }

    private fun mainWork() {
        activity?.window?.currentFocus?.clearFocus()
        val n = binding.n.data
        val d = binding.d.data
        // 表4.4.6 螺栓的抗拉 ft(b)、抗剪 fv(b) 强度设计值(N/mm²)
        val (ft, fv) = when (binding.levelRadioGroup.checkedRadioButtonId) {
            // Any checked grade other than these two buttons falls to the last branch, 400 and 320
            // N/mm².
            binding.radio4648.id -> 170.0 to 140.0
            binding.radio56.id -> 210.0 to 190.0
            else -> 400.0 to 320.0
        }
        var light = LightColor.GREEN
        val answer: String
        val lines: List<SpannableString>
        if (binding.radioJ.isChecked) {
            val nv = when (binding.njianRadioGroup.checkedRadioButtonId) {
                binding.radio1j.id -> 1.0
                binding.radio2j.id -> 2.0
                else -> 4.0
            }
            val t = binding.t.data
            // 表4.4.6 构件钢材的承压强度 fc(b)：C级 to A级、B级
            val fc = mapOf("Q235" to (305 to 405), "Q345" to (385 to 510), "Q390" to (400 to 530),
                "Q420" to (425 to 560), "Q460" to (450 to 595))[binding.gangGrade.data]!!
                .let { if (binding.radioC.isChecked) it.first else it.second }.toDouble()
            // 式11.4.1-1、11.4.1-3，单位 kN
            val nvb = nv * PI * d * d / 4 * fv / 1000
            // The fc lookup above needs the selected grade among its five keys, otherwise the !!
            // throws. Here d and t in mm times fc in N/mm² give N, and /1000 gives kN.
            val ncb = d * t * fc / 1000
            // 11.4.5：l1 > 15d0 时乘折减系数 η = 1.1 - l1/(150d0)，且不小于0.7
            var eta = 1.0
            var add = ""
            var etaLine = SpannableString("")
            if (binding.l1Switch.isOn) {
                // With l1 = 600 and d0 = 22, 600 / 150 / 22 ≈ 0.182, so the raw η ≈ 0.918.
                val etaRaw = 1.1 - binding.l1.data / 150 / binding.d0.data
                // Capping at 1.0 covers l1 ≤ 15d0 without a separate test, since at l1 = 15d0 the
                // raw value is exactly 1.0. The 0.7 floor applies once l1 > 60d0.
                eta = max(0.7, min(1.0, etaRaw))
                add = " × ${outputSt(eta)}"
                // Only the floored case turns the light red and adds a warning line; a value
                // between 0.7 and 1.0 shows only as the × η term.
                if (etaRaw < 0.7) {
                    light = LightColor.RED
                    etaLine = SpannableString("η = 1.1 - l₁/(150d₀) = ${outputSt(etaRaw)} < 0.7 ，取 0.7  ⚠️")
                }
            }
            // Worked example: d = 20, nv = 1 and fv = 140 give 314.16 mm² × 140 ≈ 43.98 kN. With t
            // = 10 and fc = 305, Ncb = 20 × 10 × 305 / 1000 = 61.0 kN, so Nb = 43.98 kN.
            val nb = min(nvb, ncb)
            answer = outputSt(nb * eta * n)
            // The filter removes empty entries, here only etaLine when no warning is due, so the
            // joined formula has no blank row.
            lines = listOf(
                mySetSpan(requireContext(), "fvb = ${fv.toStringNoZero()} N/mm² , nv = ${nv.toInt()}", intArrayOf(1, 19), intArrayOf(2)),
                mySetSpan(requireContext(), "Nvb = nvπd²/4・fvb = ${outputSt(nvb)} kN", intArrayOf(1, 7, 15), intArrayOf(2, 16)),
                mySetSpan(requireContext(), "Ncb = dΣt・fcb = ${outputSt(ncb)} kN", intArrayOf(1, 11), intArrayOf(2, 12)),
                mySetSpan(requireContext(), "Nb = min(Nvb, Ncb) = ${outputSt(nb)} kN", intArrayOf(10, 15), intArrayOf(1, 11, 16)),
                etaLine,
                mySetSpan(requireContext(), "n・Nb = ${n.toInt()} × ${outputSt(nb)}$add = $answer kN", intArrayOf(), intArrayOf(3))
            ).filter { it.isNotEmpty() }
            binding.resultView.nameTextView.text = "受剪连接承载力设计值:"
        } else {
            // 螺纹处有效直径 de(mm)
            val de = mapOf(12 to 10.36, 16 to 14.12, 20 to 17.65, 22 to 19.65, 24 to 21.19, 27 to 24.19, 30 to 26.72)[d.toInt()]!!
            // 式11.4.1-5
            val ntb = PI * de * de / 4 * ft / 1000
            // d.toInt() must be one of the seven listed diameters, otherwise the !! above throws.
            // For d = 20, de = 17.65 gives π × 17.65² / 4 ≈ 244.67 mm², and × 170 ≈ 41.59 kN.
            answer = outputSt(ntb * n)
            // The tension branch never changes the light, so it stays green.
            lines = listOf(
                mySetSpan(requireContext(), "ftb = ${ft.toStringNoZero()} N/mm² , de = ${de.toStringNoZero()} mm", intArrayOf(1, 19), intArrayOf(2)),
                mySetSpan(requireContext(), "Ntb = πde²/4・ftb = ${outputSt(ntb)} kN", intArrayOf(1, 8, 14), intArrayOf(2, 15)),
                mySetSpan(requireContext(), "n・Ntb = ${n.toInt()} × ${outputSt(ntb)} = $answer kN", intArrayOf(3), intArrayOf(4))
            )
            binding.resultView.nameTextView.text = "受拉连接承载力设计值:"
        }
        // first() needs a non-empty list; the shear list always keeps its total line and the
        // tension list has three entries.
        val formula = lines.first().toSpannableStringBuilder()
        lines.drop(1).forEach { formula.append("\n").append(it) }
        binding.resultView.answer = answer
        binding.resultView.formula = formula
        binding.resultView.light = light
        // The answer colour marks the connection type: dark green for shear, blue for tension.
        binding.resultView.answerTextView.setTextColor(ContextCompat.getColor(requireContext(), if (binding.radioJ.isChecked) R.color.darkgreen else R.color.blue))
        // Every calculation stores all inputs, including those currently hidden.
        saveUserData()
    }

    override fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback) = keyboard.show(show, owner)

    override fun toCalculation() = mainWork()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
