/*
 * Drives a screen that works out the design capacity of a bolted connection from the chosen
 * inputs, then shows the formula steps and the answer in resultView. loadData restores inputs from
 * a SharedPreferences file named after me. Radio-group changes and loadData both end in changeUI,
 * which sets which inputs are visible and then calls mainWork. mainWork computes either the shear
 * branch (radioJ checked) or the tensile branch, fills resultView and writes every input back
 * through saveUserData. A custom keyboard view slides in and out, and the scroll view's bottom
 * margin is animated so the content stays above it.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.bj.steelstructure.databinding.FragmentGaoluoBinding

import kotlin.math.max
import kotlin.math.min

class GaoluoFragment :
    Fragment(),
    StepperView.Callback,
    MenuDownView.Callback,
    ModuActivity.Callback,
    SwitchView.Callback {
	/**
	 * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
	 * that window.
	 */
	private var _binding: FragmentGaoluoBinding? = null
	private val binding get() = _binding!!
	val me = MODU.Gaoluo
	lateinit var userData: SharedPreferences
	/**
	 * Raised while loadData checks radio buttons in code, so their listeners skip changeUI during
	 * the restore.
	 */
	var isSetRadioGroup = false
	/**
	 * Taken once from the keyboard's layout height and used as the scroll view's bottom margin
	 * while the keyboard is shown.
	 */
	var keyboardHeight = 0
	private lateinit var myKeyboardView: MyKeyboardView
	/**
	 * The same LayoutParams object the scroll view holds, so changing bottomMargin and requesting
	 * layout moves it.
	 */
	lateinit var params: ConstraintLayout.LayoutParams
	override fun onCreateView(
					inflater: LayoutInflater,
					container: ViewGroup?,
					savedInstanceState: Bundle?
	): View {
		_binding = FragmentGaoluoBinding.inflate(inflater, container, false)
		return binding.root
	}
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Keys such as "k" and "n" live in a preference file named after me, so they are kept
		// apart from files with other names.
		userData = requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)
		myKeyboardView = binding.mkeyboard
		keyboardHeight = myKeyboardView.layoutParams.height
		binding.k.setCallback(this)
		binding.n.setCallback(this)
		binding.d.setCallback(this)
		binding.mianChuli.setCallback(this)
		binding.l1Switch.setCallback(this)
		binding.l1.setCallback(this)
		binding.d0.setCallback(this)

		binding.mianChuli.itemArray =
						listOf(
										listOf(SelectItem("喷硬质石英砂或铸钢棱角砂")),
										listOf(SelectItem("抛丸(喷砂)")),
										listOf(SelectItem("钢丝刷清除浮锈或未经处理的干净轧制面"))
						)
		binding.d.editText.setFocusable(false)
		binding.d.editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
		binding.d0.nameTextView.text =
						mySetSpan(requireContext(),
										"孔径 d0(mm):",
										intArrayOf(4)
						)
		binding.l1Switch.nameTextView.text =
						mySetSpan(requireContext(),
										"螺栓沿轴向受力方向的连接长度 l₁大于15d₀:",
										intArrayOf(16, 22)
						)
		binding.l1.nameTextView.text =
						mySetSpan(requireContext(),
										"连接长度 l1(mm):",
										intArrayOf(6)
						)
		params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams

		val allRadioGroups = listOf(
						binding.levelRadioGroup,
						binding.lajianRadioGroup,
						binding.njianRadioGroup,
						binding.gangRadioGroup
		)
		// One shared listener serves all four groups: haptic feedback, then a full changeUI and
		// recalculation.
		for (radioGroup in allRadioGroups) {
			radioGroup.setOnCheckedChangeListener { _, _ ->
				if (isSetRadioGroup) return@setOnCheckedChangeListener
				radioGroup.performHapticFeedback(
								HapticFeedbackConstants.VIRTUAL_KEY
				)
				changeUI(-1)
			}
		}
		loadData()
		// A tap outside the visible keyboard clears and unfocuses the current input
		binding.scrollView.setOnTouchListener { _, event ->
			if (myKeyboardView.visibility == View.VISIBLE &&
							event.action == MotionEvent.ACTION_DOWN
			) {
				val rawX = event.rawX
				val rawY = event.rawY
				val rect = Rect()
				myKeyboardView.getGlobalVisibleRect(rect)
				// A touch inside the keyboard returns false, so the keyboard's own handling still
				// gets it.
				if (rect.contains(rawX.toInt(), rawY.toInt())) {
					return@setOnTouchListener false
				}
				// Outside the keyboard, a focused EditText is emptied and unfocused, and the touch
				// is consumed so the scroll view does not react to it.
				activity?.window?.currentFocus?.let { view ->
					if (view is EditText) {
						view.setText("")
						view.clearFocus()
					}
				}
				return@setOnTouchListener true
			} else {
				false
			}
		}
	}
	/**
	 * With isReset true, hard-coded defaults are used. Otherwise the stored strings are used, and
	 * those defaults are the fallbacks. Radio selections are stored by button text and mapped back
	 * through radioId.
	 */
	override fun loadData(isReset: Boolean) {
		binding.k.data = if (isReset) "标准孔-1.0" else userData.getString(
						"k",
						"标准孔-1.0"
		)!!
		// Without this guard, the first check would fire changeUI, then mainWork, then
		// saveUserData. That save would write the not-yet-restored n, d, l1 and d0 values over the
		// stored ones.
		isSetRadioGroup = true
		binding.gangRadioGroup.check(
						if (isReset) binding.radio235.id else binding.gangRadioGroup.radioId(
										userData.getString(
														"gangRadioGroup",
														binding.radio235.text.toString()
										)
						)
		)
		binding.levelRadioGroup.check(
						if (isReset) binding.radio88.id else binding.levelRadioGroup.radioId(
										userData.getString(
														"levelRadioGroup",
														binding.radio88.text.toString()
										)
						)
		)
		binding.lajianRadioGroup.check(
						if (isReset) binding.radioJ.id else binding.lajianRadioGroup.radioId(
										userData.getString(
														"lajianRadioGroup",
														binding.radioJ.text.toString()
										)
						)
		)
		binding.njianRadioGroup.check(
						if (isReset) binding.radio1j.id else binding.njianRadioGroup.radioId(
										userData.getString(
														"njianRadioGroup",
														binding.radio1j.text.toString()
										)
						)
		)
		isSetRadioGroup = false
		binding.n.data =
						if (isReset) 1.0 else userData.getString(
										"n",
										"1"
						)!!.toDouble()
		binding.d.data =
						if (isReset) 20.0 else userData.getString(
										"d",
										"20"
						)!!.toDouble()
		binding.mianChuli.data = if (isReset) "喷硬质石英砂或铸钢棱角砂" else userData.getString(
						"mianChuli",
						"喷硬质石英砂或铸钢棱角砂"
		)!!
		binding.l1.data = if (isReset) 300.0 else userData.getString(
						"l1",
						"300"
		)!!.toDouble()
		binding.d0.data = if (isReset) 18.0 else userData.getString(
						"d0",
						"18"
		)!!.toDouble()
		binding.l1Switch.isOn = if (isReset) false else userData.getBoolean(
						"l1Switch",
						false
		)
		// One recalculation runs after every field is in place.
		changeUI(-1)
	}
	/**
	 * Visibility follows what mainWork reads. The inputs for the shear branch only show when
	 * radioJ is checked, and l1 and d0 only show when the switch is on, because they only affect
	 * eta then.
	 */
	override fun changeUI(id: Int) {
		activity?.window?.apply { currentFocus?.clearFocus() }
		binding.njianRadioGroup.isVisible = binding.radioJ.isChecked
		binding.k.isVisible = binding.radioJ.isChecked
		// The steel-grade choice only matters for the third surface option, where mu depends on
		// radio235, so it is hidden for the other two.
		binding.gangRadioGroup.isVisible =
						binding.radioJ.isChecked && binding.mianChuli.data == "钢丝刷清除浮锈或未经处理的干净轧制面"
		binding.gangTip.isVisible = binding.gangRadioGroup.isVisible
		binding.mianChuli.isVisible = binding.radioJ.isChecked
		binding.l1Switch.isVisible = binding.radioJ.isChecked
		binding.l1.isVisible = binding.radioJ.isChecked && binding.l1Switch.isOn
		binding.d0.isVisible = binding.radioJ.isChecked && binding.l1Switch.isOn
		mainWork()
	}
	/**
	 * Writes the same keys that loadData reads, storing radio groups by their checked button's
	 * text. apply() commits asynchronously.
	 */
	private fun saveUserData() {
		userData.edit().apply {
			putString(
							"k",
							binding.k.data
			)
			putString(
							"gangRadioGroup",
							binding.gangRadioGroup.checkedRadioText()
			)
			putString(
							"levelRadioGroup",
							binding.levelRadioGroup.checkedRadioText()
			)
			putString(
							"lajianRadioGroup",
							binding.lajianRadioGroup.checkedRadioText()
			)
			putString(
							"njianRadioGroup",
							binding.njianRadioGroup.checkedRadioText()
			)
			putString(
							"n",
							binding.n.data.toString()
			)
			putString(
							"d",
							binding.d.data.toString()
			)
			putString(
							"mianChuli",
							binding.mianChuli.data
			)
			putString(
							"l1",
							binding.l1.data.toString()
			)
			putString(
							"d0",
							binding.d0.data.toString()
			)
			putBoolean(
							"l1Switch",
							binding.l1Switch.isOn
			)
		}.apply()
	}

	/**
	 * Worked default: d = 20 with radio88 checked gives P = 125 × 1000 = 125000. Shear with the
	 * first surface option, nf = 1, k = 1.0 and eta = 1 gives 0.9 × 1 × 1 × 0.45 × 1 × 125000 =
	 * 50625 N, shown as 50.625 kN. Tension gives 0.8 × 125000 = 100000 N, or 100 kN.
	 */
	private fun mainWork() {
		activity?.window?.currentFocus?.clearFocus()
		val n = binding.n.data
		// Bolt diameter -> pair of P values in kN (first when radio88 is checked), scaled to N
		val P = mapOf(
						Pair(
										16,
										Pair(
														80,
														100
										)
						),
						Pair(
										20,
										Pair(
														125,
														155
										)
						),
						Pair(
										22,
										Pair(
														150,
														190
										)
						),
						Pair(
										24,
										Pair(
														175,
														225
										)
						),
						Pair(
										27,
										Pair(
														230,
														290
										)
						),
						Pair(
										30,
										Pair(
														280,
														355
										)
						)
		)[binding.d.data.toInt()]!!.let {
			// The map lookup needs d to be one of 16, 20, 22, 24, 27 or 30. The pair's first value
			// applies when radio88 is checked, otherwise the second.
			if (binding.radio88.isChecked) it.first else it.second
		}.toDouble() * 1000
		var str1 = SpannableString("")
		val str2: SpannableString
		val str3: SpannableString
		val str4: SpannableString
		var str5 = SpannableString("")
		if (binding.lajianRadioGroup.checkedRadioButtonId ==
						binding.radioJ.id
		) {
			var add = ""
			val L = binding.l1.data
			val d0 = binding.d0.data
			// For example, L = 300 and d0 = 18 give 1.1 − 300/150/18 ≈ 0.989. When the switch is
			// on, this is clamped into [0.7, 1.0], and only then is the "× eta" term added to the
			// shown formula.
			val etaRaw = 1.1 - L / 150 / d0
			val eta: Double
			if (binding.l1Switch.isOn) {
				eta = max(
								0.7,
								min(
												1.0,
												etaRaw
								)
				)
				add = " \u00d7 ${
					outputSt(
									eta
					)
				}"
			} else eta = 1.0
			// The first two surface options fix mu. The third gives 0.30 with radio235 checked and
			// 0.35 otherwise.
			val mu = if (binding.mianChuli.data == "喷硬质石英砂或铸钢棱角砂") 0.45
			else if (binding.mianChuli.data == "抛丸(喷砂)") 0.4
			else if (binding.radio235.isChecked) 0.30 else 0.35
			// Any button other than radio1j or radio2j counts as 4.
			val nf = when (binding.njianRadioGroup.checkedRadioButtonId) {
				binding.radio1j.id -> {
					1.0
				}
				binding.radio2j.id -> {
					2.0
				}
				else -> 4.0
			}
			// k is parsed from the text after the "-" in the stored string, so "标准孔-1.0" gives
			// 1.0.
			val k = binding.k.data.substringAfter("-").toDouble()
			// Everything is in newtons here. It is divided by 1000 only for the kN display, and
			// multiplied by n for the total.
			val NvbDouble = 0.9 * k * nf * mu * eta * P
			val Nvb = outputSt(
							NvbDouble / 1000
			)
			val nNvb = outputSt(
							NvbDouble / 1000 * n
			)
			str1 = mySetSpan(requireContext(),
							"nf = ${nf.toStringNoZero()} , k = $k",
							intArrayOf(1)
			)
			str2 = SpannableString("\u03bc = $mu")
			str3 = SpannableString("P = ${(P / 1000).toStringNoZero()} kN")
			str4 = mySetSpan(requireContext(),
							"Nvb = 0.9knf\u03bcP$add = $Nvb kN",
							intArrayOf(1, 11),
							intArrayOf(2)
			)
			str5 = mySetSpan(requireContext(),
							"n\u2022Nvb = ${n.toInt()} x $Nvb = $nNvb kN",
							intArrayOf(3),
							intArrayOf(4)
			)
			binding.resultView.nameTextView.text = "受剪连接承载力设计值:"
			binding.resultView.answer = nNvb
		} else {
			// The tensile branch leaves str1 empty and puts P first, so its formula has one line
			// fewer.
			val NtbDouble = 0.8 * P
			val Ntb = outputSt(
							NtbDouble / 1000
			)
			val nNtb = outputSt(
							NtbDouble / 1000 * n
			)
			str2 = SpannableString("P = ${(P / 1000).toStringNoZero()} kN")
			str3 = mySetSpan(requireContext(),
							"Ntb = 0.8P = $Ntb kN",
							intArrayOf(1),
							intArrayOf(2)
			)
			str4 = mySetSpan(requireContext(),
							"n\u2022Ntb = ${n.toInt()} x $Ntb = $nNtb kN",
							intArrayOf(3),
							intArrayOf(4)
			)
			binding.resultView.nameTextView.text = "受拉连接承载力设计值:"
			binding.resultView.answer = nNtb
		}
		val lineBreak = SpannableString("\n")
		// The leading line break is skipped when str1 is empty, so the tensile formula does not
		// start with a blank line.
		val formula: SpannableStringBuilder = str1.toSpannableStringBuilder()
						.append(if (str1.isEmpty()) "" else lineBreak).append(str2)
						.append(lineBreak).append(str3)
						.append(lineBreak).append(str4)
		// str5 only gets text in the shear branch.
		if (binding.radioJ.isChecked) {
			formula.append(lineBreak).append(str5)
		}
		binding.resultView.formula = formula
		binding.resultView.answerTextView.setTextColor(
						if (binding.radioJ.isChecked) ContextCompat.getColor(
										requireContext(),
										R.color.darkgreen
						) else ContextCompat.getColor(
										requireContext(),
										R.color.blue
						)
		)

		// Saving after each calculation keeps the stored inputs matching what is on screen.
		saveUserData()
	}

	/**
	 * Time of the last hide, read by keyboardAnim to tell a quick hide-then-show apart from a
	 * fresh show.
	 */
	private var keyboardDownTime = 0L
	/**
	 * The keyboard clears its number string and reports to owner, so one keyboard view serves
	 * whichever input asked for it.
	 */
	override fun showKeyboard(
					isshow: Boolean,
					owner: MyKeyboardView.Callback
	) {
		if (isshow) {
			myKeyboardView.numberString = ""
			myKeyboardView.setCallback(owner)
			myKeyboardView.visibility = View.VISIBLE
		} else {
			myKeyboardView.visibility = View.GONE
			keyboardDownTime = System.currentTimeMillis()
		}
		keyboardAnim(isshow)
	}
	lateinit var showAnim: TranslateAnimation
	lateinit var animator: ValueAnimator
	fun keyboardAnim(isshow: Boolean) {
		// A show within 50 ms of a hide means the user moved between inputs. The slide is skipped
		// and the margin jumps straight to keyboardHeight. Both animations exist by then, because
		// the hide already ran keyboardAnim.
		if (isshow && System.currentTimeMillis() - keyboardDownTime <
						50
		) {
			showAnim.cancel()
			animator.cancel()
			params.bottomMargin = keyboardHeight
			binding.scrollView.requestLayout()
			return
		}
		// Relative to the keyboard itself, showing slides it from one full height below up into
		// place, and hiding slides it the opposite way, over 300 ms.
		showAnim = TranslateAnimation(
						Animation.RELATIVE_TO_SELF,
						0f,
						Animation.RELATIVE_TO_SELF,
						0f,
						Animation.RELATIVE_TO_SELF,
						if (isshow) 1f else
										0f,
						Animation.RELATIVE_TO_SELF,
						if (isshow) 0f else
										1f
		).apply {
			duration = 300
		}
		myKeyboardView.startAnimation(showAnim)
		if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
		animator = ValueAnimator.ofInt(
						keyboardHeight,
						0
		)
		animator.duration = 300
		animator.addUpdateListener { animation: ValueAnimator ->
			val value = animation.animatedValue as Int
			// The animated value runs from keyboardHeight down to 0, so showing grows the margin
			// from 0 to keyboardHeight and hiding shrinks it back.
			params.bottomMargin = if (isshow) keyboardHeight - value else value
			binding.scrollView.requestLayout()
		}
		animator.start()
	}
	/**
	 * Recalculates without changeUI, so visibility is left as it is.
	 */
	override fun toCalculation() = mainWork()
	override fun onDestroyView() {
		super.onDestroyView()
		if (::animator.isInitialized) animator.cancel() // its updates read the binding
		_binding = null
	}
}
