/*
 * Provides a compound Android view for choosing a steel section type and a size, and builds the
 * matching section object. Tapping the type label opens a grouped SelectPopupView. Its
 * itemSelected callback assigns style, whose setter runs updateSteel, and then asks the host to
 * refresh through Callback.changeUI. Tapping the size label opens a SteelPickView at the bottom of
 * the window; its pickViewDidSelected callback rebuilds the section from style.lastSteelId and
 * calls Callback.toCalculation. updateSteel is the one place that turns a style and its
 * lastSteelId indices into the steel object and the label texts, and steel and steelId stay
 * uninitialized until it has run at least once.
 */
package com.bj.steelstructure

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class SteelSelectView @JvmOverloads constructor(private val content: Context, attrs: AttributeSet, def: Int = 0) :
    ConstraintLayout(content, attrs, def), SelectPopupView.Callback, SteelPickView.Callback {

    /**
     * Both hooks are optional: callback is nullable, and each call site uses ?., so nothing is
     * sent until setCallback has been called.
     */
    interface Callback {
        /**
         * Sent after a choice in the type popup, carrying widgetID unchanged. It is sent even when
         * the chosen text matched no XingGang entry.
         */
        fun changeUI(widgetID: Int)
        /**
         * Sent only after updateSteel has rebuilt steel from the picker's choice, so the host
         * reads the new section.
         */
        fun toCalculation()
    }

    /**
     * The initializer writes the backing field directly and skips the setter, so construction
     * never calls updateSteel and steel and steelId stay unset. A later assignment runs
     * updateSteel(value) before storing the field; updateSteel reads only its argument, and if it
     * throws, style keeps its previous value. The setter has no equality check, so assigning the
     * current style again still rebuilds everything.
     */
    var style: XingGang = XingGang.rezhaHW
        set(value) {
            updateSteel(value)
            field = value
        }
    /**
     * Typed Any because updateSteel stores one of several section classes here (HanjieH, RezhaH,
     * HanjieHz, RezhaG, RezhaC, RezhaDJ or RezhaBDJ). showSteelInfoView reads it, and it throws if
     * neither a style assignment nor an updateSteel call has happened yet.
     */
    lateinit var steel: Any
    /**
     * updateSteel sets this to the style's own lastSteelId array, not a copy, so a write through
     * either reference is seen by both. showSteelPickPopupView reads it, so the same
     * initialization rule as steel applies.
     */
    lateinit var steelId: IntArray

    private var callback: Callback? = null
    /**
     * Replaced on each showStyleSelectPopupView call. itemSelected dismisses whichever window was
     * assigned last.
     */
    lateinit var popupWindow: PopupWindow
    /**
     * Replaced on each showSteelPickPopupView call and handed to the picker as popSelf.
     */
    lateinit var pickViewPopupWindow: PopupWindow
    private lateinit var sectionData: Array<Pair<String, String>>
    /**
     * Holds enum constant names split from the hideStyle attribute on commas with no trimming. The
     * value "rezhaHT, hanjieHz" therefore yields " hanjieHz" with a leading space, which matches
     * no name and hides nothing.
     */
    var hidestyle: List<String>

    /**
     * Only passed back through Callback.changeUI, and stays -1 unless the host assigns it.
     */
    var widgetID: Int = -1

    /**
     * Both labels are found in init and rewritten by updateSteel: styleTextView gets the style's
     * textName and steelTextView the formatted section name.
     */
    var styleTextView: TextView
    var steelTextView: TextView

    /**
     * Tapping it opens the info popup for the current steel.
     */
    val infoImageView: ImageView
    /**
     * Read only inside init and recycled at the end of it. The field still references the array
     * afterwards, but a recycled TypedArray must not be read again.
     */
    val ta: TypedArray = content.obtainStyledAttributes(
        attrs, R.styleable.SteelSelectView
    )

    /**
     * 用户设置隐藏某些刚组自定义view
     */

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.steel_select_view, this
        )
        // getString returns null when the layout omits hideStyle, and !! then throws a
        // NullPointerException. Every XML use of this view must therefore set that attribute.
        hidestyle = ta.getString(R.styleable.SteelSelectView_hideStyle)!!.split(",")
        val tiptextView = findViewById<TextView>(R.id.tiptextView)
        // tipDisplay defaults to true, so the tip shows unless the layout turns it off. GONE also
        // takes the view out of the constraint layout's measurement.
        tiptextView.visibility =
            if (ta.getBoolean(R.styleable.SteelSelectView_tipDisplay, true)) View.VISIBLE else View.GONE
        // xTip is optional; when it is absent, the tip keeps whatever text the inflated layout
        // gave it.
        ta.getString(R.styleable.SteelSelectView_xTip)?.let { xTipText ->
            tiptextView.text = xTipText
        }

        // Each label listener gives haptic feedback, takes focus away from whatever view holds it
        // in the Activity window, and then opens its popup. The focus is cleared before the
        // focusable popup appears.
        styleTextView = findViewById<TextView>(R.id.styleTextView).apply {
            setOnClickListener {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                (content as Activity).window?.currentFocus?.let { focusView ->
                    focusView.clearFocus()
                }
                // Builds and shows a new popup on every tap; nothing is cached between taps.
                showStyleSelectPopupView()
            }
        }
        // Follows the same sequence as the type label but opens the size picker. This path reads
        // steelId, so style must have been assigned or updateSteel called before the first tap.
        steelTextView = findViewById<TextView>(R.id.textView).apply {
            setOnClickListener {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                (content as Activity).window?.currentFocus?.let { focusView ->
                    focusView.clearFocus()
                }
                showSteelPickPopupView()
            }
        }
        // Unlike the two labels, this listener does not clear focus first. It reads steel, which
        // must already have been built.
        infoImageView = findViewById<ImageView>(R.id.infoImageView).apply {
            setOnClickListener {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                showSteelInfoView()
            }
        }

        // The divider changes only when groupDivider is true; otherwise it keeps the margins and
        // height set in the layout XML.
        val divider = findViewById<View>(R.id.divider)
        if (ta.getBoolean(R.styleable.SteelSelectView_groupDivider, false)) {
            (divider.layoutParams as MarginLayoutParams).let { layoutParams ->
                layoutParams.marginStart = 0
                // The start margin is zeroed, so the divider starts at the parent's start edge.
                // The height is the groupDivider value converted by dip2px.
                layoutParams.height = dip2px(content, groupDivider)
                // Reassigning layoutParams makes the view request a new layout; changing the
                // fields of the object alone would not.
                divider.layoutParams = layoutParams
            }
        }
        // Returns the TypedArray to the system, so every attribute read must stay above this line.
        ta.recycle()
    }

    /**
     * Builds the info view from the current style and steel. It measures the view with UNSPECIFIED
     * specs to get its natural height, then shows it in a focusable PopupWindow whose width is 180
     * converted by dip2px and whose height is exactly the measured height.
     */
    private fun showSteelInfoView() {
        val steelInfoPopupView = SteelInfoPopupView(content, this.style, steel)
        // PopupWindow needs a concrete height when it is constructed. The view is therefore
        // measured before it is attached, and UNSPECIFIED lets it take whatever height its content
        // needs.
        steelInfoPopupView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val height = steelInfoPopupView.measuredHeight
        val infoPopupWindow =
            PopupWindow(steelInfoPopupView, dip2px(content, 180), height, true).apply {
                elevation = 16f
            }
        // Anchored under steelTextView and aligned to its end edge. The vertical offset comes from
        // popupWindowYoff, given the anchor and the measured height.
        infoPopupWindow.showAsDropDown(
            steelTextView,
            0,
            popupWindowYoff(steelTextView, height),
            Gravity.END
        )
    }

    /**
     * Opens the size picker as a full-width window at the bottom of the screen. The picker is
     * built from style, and after the user chooses, SteelPickView calls pickViewDidSelected. That
     * callback rebuilds steel from style.lastSteelId, so whatever indices end up in that array
     * become the new section.
     */
    private fun showSteelPickPopupView() {
        // After updateSteel the two already point to the same array. This line matters only if
        // steelId was reassigned from outside: it makes style.lastSteelId hold the indices this
        // view shows before style is passed to SteelPickView.
        style.lastSteelId = steelId
        val steelPickView = SteelPickView(content, style)
        // Registers this view so the picker can report back through pickViewDidSelected.
        steelPickView.setCallback(this)
        pickViewPopupWindow = PopupWindow(
            steelPickView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // The picker receives its own hosting window. pickViewDidSelected does not dismiss
        // anything in this class.
        steelPickView.popSelf = pickViewPopupWindow
        pickViewPopupWindow.animationStyle = R.style.steel_select_popup_window_animation
        // showAtLocation uses this view only for its window token. Gravity.BOTTOM with zero
        // offsets puts the popup at the bottom of that window, and the animation style set above
        // applies when it opens and closes.
        pickViewPopupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Builds the grouped list of section types and drops every entry whose enum name is in
     * hidestyle, along with any group left empty. It then shows the list in a popup under
     * styleTextView whose width is 270 converted by dip2px. For example, with hidestyle
     * ["rezhaHT"] the second group empties and is removed, leaving three groups. Hiding only
     * rezhaHM leaves the first group with rezhaHW and rezhaHN.
     */
    private fun showStyleSelectPopupView() {
        // Four fixed groups in display order: rezhaHW, rezhaHM and rezhaHN; rezhaHT alone; hanjieH
        // and hanjieHz; then rezhaG, rezhaC, rezhaDJ and rezhaBDJ. Only these entries are offered
        // in this popup.
        val styleEnums = mutableListOf(
            mutableListOf(
                XingGang.rezhaHW, XingGang.rezhaHM, XingGang.rezhaHN
            ), mutableListOf(XingGang.rezhaHT), mutableListOf(
                XingGang.hanjieH, XingGang.hanjieHz
            ), mutableListOf(
                XingGang.rezhaG, XingGang.rezhaC, XingGang.rezhaDJ, XingGang.rezhaBDJ
            )
        )
        val selectStyle = mutableListOf<MutableList<SelectItem>>()
        for (item in styleEnums) {
            // A group is opened before its members are filtered and removed below if every member
            // is hidden, so the popup never receives an empty group.
            selectStyle.add(mutableListOf())
            for (i in item) {
                // The check uses the enum name, not textName, so hideStyle must list constant
                // names such as rezhaHT.
                if (!hidestyle.contains(i.name)) {
                    // Each item carries only textName and imageId. itemSelected later maps an item
                    // back to its enum entry by textName alone.
                    selectStyle.last().add(SelectItem(i.textName, i.imageId))
                }
            }
            if (selectStyle.last().isEmpty()) {
                selectStyle.removeLast()
            }
        }
        val selectPopupView: SelectPopupView =
            SelectPopupView(content, selectStyle, style.textName)
        selectPopupView.setCallback(this)
        // Measured unconstrained for the same reason as the info popup: the window's height is
        // fixed from measuredHeight when the window is constructed.
        selectPopupView.measure(
            MeasureSpec.makeMeasureSpec(
                0, MeasureSpec.UNSPECIFIED
            ),
            MeasureSpec.makeMeasureSpec(
                0, MeasureSpec.UNSPECIFIED
            )
        )
        val height = selectPopupView.measuredHeight
        // Kept in popupWindow because itemSelected must dismiss this window later; each call
        // replaces the previous reference.
        popupWindow = PopupWindow(selectPopupView, dip2px(content, 270), height, true).apply {
            elevation = 16f
        }
        // Drops below styleTextView, aligned to its end edge, with the vertical offset from
        // popupWindowYoff.
        popupWindow.showAsDropDown(
            styleTextView, 0, popupWindowYoff(styleTextView, height), Gravity.END
        )
    }

    /**
     * Replaces any earlier listener, so only one host is notified.
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Maps the chosen text back to a XingGang entry by textName, taking the first match if two
     * entries share a name. A match goes through the style setter, so updateSteel runs with that
     * entry's own lastSteelId and both labels change. With no match, style is left as it was.
     * Either way, changeUI is sent and the type popup is dismissed.
     */
    override fun itemSelected(selectItem: SelectItem) {
        XingGang.entries.firstOrNull {
            it.textName == selectItem.text
        }?.let { style ->
            this.style = style
        }
        callback?.changeUI(widgetID)
        // popupWindow is lateinit, so this relies on showStyleSelectPopupView having assigned it;
        // otherwise it throws.
        popupWindow.dismiss()
    }

    /**
     * style is unchanged here, so updateSteel re-reads style.lastSteelId, which after
     * showSteelPickPopupView is the same array as steelId. The host is then told to recalculate.
     */
    override fun pickViewDidSelected() {
        updateSteel(style)
        callback?.toCalculation()
    }

    /**
     * Static name and size tables, one pair per section family. Within a pair, the name and the
     * size row at the same index describe the same section: HWName[0] is "HW 100 x 100 x 6 x 8",
     * and HWSize[0] begins 100.0, 100.0, 6.0, 8.0. Each pair must keep the same length and order,
     * because updateSteel indexes a style's nameSize.first and nameSize.second with the same
     * number.
     */
    companion object {
        /**
         * Declared var, unlike the other tables, so the whole array can be replaced at runtime. It
         * holds a single entry.
         */
        var hzName = arrayOf("H 400 x 200 x 6 x 8")
        var hzSize = arrayOf(
            doubleArrayOf(
                400.0, 200.0, 200.0, 6.0, 8.0, 8.0
            )
        )
        /**
         * 29 names; HWSize has 29 rows in the same order.
         */
        val HWName = arrayOf(
            "HW 100 x 100 x 6 x 8",
            "HW 125 x 125 x 6.5 x 9",
            "HW 150 x 150 x 7 x 10",
            "HW 175 x 175 x 7.5 x 11",
            "HW 200 x 200 x 8 x 12",
            "HW*200 x 204 x 12 x 12",
            "HW*244 x 252 x 11 x 11",
            "HW 250 x 250 x 9 x 14",
            "HW*250 x 255 x 14 x 14",
            "HW*294 x 302 x 12 x 12",
            "HW 300 x 300 x 10 x 15",
            "HW*300 x 305 x 15 x 15",
            "HW*338 x 351 x 13 x 13",
            "HW*344 x 348 x 10 x 16",
            "HW*344 x 354 x 16 x 16",
            "HW 350 x 350 x 12 x 19",
            "HW*350 x 357 x 19 x 19",
            "HW*388 x 402 x 15 x 15",
            "HW*394 x 398 x 11 x 18",
            "HW*394 x 405 x 18 x 18",
            "HW 400 x 400 x 13 x 21",
            "HW*400 x 408 x 21 x 21",
            "HW*414 x 405 x 18 x 28",
            "HW*428 x 407 x 20 x 35",
            "HW*458 x 417 x 30 x 50",
            "HW*498 x 432 x 45 x 70",
            "HW*492 x 465 x 15 x 20",
            "HW*502 x 465 x 15 x 25",
            "HW*502 x 470 x 20 x 25",
        )
        /**
         * Five numbers per row. The first four repeat the numbers in the HWName string at the same
         * index, for example "HW*414 x 405 x 18 x 28" and 414.0, 405.0, 18.0, 28.0.
         */
        val HWSize = arrayOf(
            doubleArrayOf(
                100.0, 100.0, 6.0, 8.0, 8.0
            ), doubleArrayOf(
                125.0, 125.0, 6.5, 9.0, 8.0
            ), doubleArrayOf(
                150.0, 150.0, 7.0, 10.0, 8.0
            ), doubleArrayOf(
                175.0, 175.0, 7.5, 11.0, 13.0
            ), doubleArrayOf(
                200.0, 200.0, 8.0, 12.0, 13.0
            ), doubleArrayOf(
                200.0, 204.0, 12.0, 12.0, 13.0
            ), doubleArrayOf(
                244.0, 252.0, 11.0, 11.0, 13.0
            ), doubleArrayOf(
                250.0, 250.0, 9.0, 14.0, 13.0
            ), doubleArrayOf(
                250.0, 255.0, 14.0, 14.0, 13.0
            ), doubleArrayOf(
                294.0, 302.0, 12.0, 12.0, 13.0
            ), doubleArrayOf(
                300.0, 300.0, 10.0, 15.0, 13.0
            ), doubleArrayOf(
                300.0, 305.0, 15.0, 15.0, 13.0
            ), doubleArrayOf(
                338.0, 351.0, 13.0, 13.0, 13.0
            ), doubleArrayOf(
                344.0, 348.0, 10.0, 16.0, 13.0
            ), doubleArrayOf(
                344.0, 354.0, 16.0, 16.0, 13.0
            ), doubleArrayOf(
                350.0, 350.0, 12.0, 19.0, 13.0
            ), doubleArrayOf(
                350.0, 357.0, 19.0, 19.0, 13.0
            ), doubleArrayOf(
                388.0, 402.0, 15.0, 15.0, 22.0
            ), doubleArrayOf(
                394.0, 398.0, 11.0, 18.0, 22.0
            ), doubleArrayOf(
                394.0, 405.0, 18.0, 18.0, 22.0
            ), doubleArrayOf(
                400.0, 400.0, 13.0, 21.0, 22.0
            ), doubleArrayOf(
                400.0, 408.0, 21.0, 21.0, 22.0
            ), doubleArrayOf(
                414.0, 405.0, 18.0, 28.0, 22.0
            ), doubleArrayOf(
                428.0, 407.0, 20.0, 35.0, 22.0
            ), doubleArrayOf(
                458.0, 417.0, 30.0, 50.0, 22.0
            ), doubleArrayOf(
                498.0, 432.0, 45.0, 70.0, 22.0
            ), doubleArrayOf(
                492.0, 465.0, 15.0, 20.0, 22.0
            ), doubleArrayOf(
                502.0, 465.0, 15.0, 25.0, 22.0
            ), doubleArrayOf(
                502.0, 470.0, 20.0, 25.0, 22.0
            )
        )
        /**
         * 15 names, matched one to one with the 15 rows of HMSize.
         */
        val HMName = arrayOf(
            "HM 148 x 100 x 6 x 9",
            "HM 194 x 150 x 6 x 9",
            "HM 244 x 175 x 7 x 11",
            "HM 294 x 200 x 8 x 12",
            "HM*298 x 201 x 9 x 14",
            "HM 340 x 250 x 9 x 14",
            "HM 390 x 300 x 10 x 16",
            "HM 440 x 300 x 11 x 18",
            "HM*482 x 300 x 11 x 15",
            "HM 488 x 300 x 11 x 18",
            "HM*544 x 300 x 11 x 15",
            "HM*550 x 300 x 11 x 18",
            "HM*582 x 300 x 12 x 17",
            "HM 588 x 300 x 12 x 20",
            "HM*594 x 302 x 14 x 23"
        )
        /**
         * Five numbers per row, like HWSize. Index 4 shows the pattern: "HM*298 x 201 x 9 x 14"
         * and 298.0, 201.0, 9.0, 14.0.
         */
        val HMSize = arrayOf(
            doubleArrayOf(
                148.0, 100.0, 6.0, 9.0, 8.0
            ), doubleArrayOf(
                194.0, 150.0, 6.0, 9.0, 8.0
            ), doubleArrayOf(
                244.0, 175.0, 7.0, 11.0, 13.0
            ), doubleArrayOf(
                294.0, 200.0, 8.0, 12.0, 13.0
            ), doubleArrayOf(298.0, 201.0, 9.0, 14.0, 13.0), doubleArrayOf(
                340.0, 250.0, 9.0, 14.0, 13.0
            ), doubleArrayOf(
                390.0, 300.0, 10.0, 16.0, 13.0
            ), doubleArrayOf(
                440.0, 300.0, 11.0, 18.0, 13.0
            ), doubleArrayOf(
                482.0, 300.0, 11.0, 15.0, 13.0
            ), doubleArrayOf(
                488.0, 300.0, 11.0, 18.0, 13.0
            ), doubleArrayOf(
                544.0, 300.0, 11.0, 15.0, 13.0
            ), doubleArrayOf(
                550.0, 300.0, 11.0, 18.0, 13.0
            ), doubleArrayOf(
                582.0, 300.0, 12.0, 17.0, 13.0
            ), doubleArrayOf(
                588.0, 300.0, 12.0, 20.0, 13.0
            ), doubleArrayOf(
                594.0, 302.0, 14.0, 23.0, 13.0
            )
        )
        /**
         * 59 names, not strictly sorted by the first number ("HN 400 x 150" comes before "HN*396 x
         * 199"). An index therefore means a position in this list, and HNSize must keep exactly
         * this order.
         */
        val HNName = arrayOf(
            "HN*100 x 50 x 5 x 7",
            "HN*125 x 60 x 6 x 8",
            "HN 150 x 75 x 5 x 7",
            "HN 175 x 90 x 5 x 8",
            "HN*198 x 99 x 4.5 x 7",
            "HN 200 x 100 x 5.5 x 8",
            "HN*248 x 124 x 5 x 8",
            "HN 250 x 125 x 6 x 9",
            "HN*298 x 149 x 5.5 x 8",
            "HN 300 x 150 x 6.5 x 9",
            "HN*346 x 174 x 6 x 9",
            "HN 350 x 175 x 7 x 11",
            "HN 400 x 150 x 8 x 13",
            "HN*396 x 199 x 7 x 11",
            "HN 400 x 200 x 8 x 13",
            "HN*446 x 150 x 7 x 12",
            "HN*450 x 151 x 8 x 14",
            "HN 446 x 199 x 8 x 12",
            "HN 450 x 200 x 9 x 14",
            "HN*470 x 150 x 7 x 13",
            "HN*475 x 151.5 x 8.5 x 15.5",
            "HN 482 x 153.5 x 10.5 x 19",
            "HN*492 x 150 x 7 x 12",
            "HN*500 x 152 x 9 x 16",
            "HN 504 x 153 x 10 x 18",
            "HN*496 x 199 x 9 x 14",
            "HN 500 x 200 x 10 x 16",
            "HN*506 x 201 x 11 x 19",
            "HN*546 x 199 x 9 x 14",
            "HN 550 x 200 x 10 x 16",
            "HN*596 x 199 x 10 x 15",
            "HN 600 x 200 x 11 x 17",
            "HN*606 x 201 x 12 x 20",
            "HN*625 x 198.5 x 11.5 x 17.5",
            "HN 630 x 200 x 13 x 20",
            "HN*638 x 202 x 15 x 24",
            "HN*646 x 299 x 10 x 15",
            "HN*650 x 300 x 11 x 17",
            "HN*656 x 301 x 12 x 20",
            "HN*692 x 300 x 13 x 20",
            "HN 700 x 300 x 13 x 24",
            "HN*734 x 299 x 12 x 16",
            "HN*742 x 300 x 13 x 20",
            "HN*750 x 300 x 13 x 24",
            "HN*758 x 303 x 16 x 28",
            "HN*792 x 300 x 14 x 22",
            "HN 800 x 300 x 14 x 26",
            "HN*834 x 298 x 14 x 19",
            "HN*842 x 299 x 15 x 23",
            "HN*850 x 300 x 16 x 27",
            "HN*858 x 301 x 17 x 31",
            "HN*890 x 299 x 15 x 23",
            "HN 900 x 300 x 16 x 28",
            "HN*912 x 302 x 18 x 34",
            "HN*970 x 297 x 16 x 21",
            "HN*980 x 298 x 17 x 26",
            "HN*990 x 298 x 17 x 31",
            "HN*1000 x 300 x 19 x 36",
            "HN*1008 x 302 x 21 x 40"
        )
        /**
         * 59 rows of five numbers each, in HNName order.
         */
        val HNSize = arrayOf(
            doubleArrayOf(
                100.0, 50.0, 5.0, 7.0, 8.0
            ), doubleArrayOf(
                125.0, 60.0, 6.0, 8.0, 8.0
            ), doubleArrayOf(
                150.0, 75.0, 5.0, 7.0, 8.0
            ), doubleArrayOf(
                175.0, 90.0, 5.0, 8.0, 8.0
            ), doubleArrayOf(
                198.0, 99.0, 4.5, 7.0, 8.0
            ), doubleArrayOf(
                200.0, 100.0, 5.5, 8.0, 8.0
            ), doubleArrayOf(
                248.0, 124.0, 5.0, 8.0, 8.0
            ), doubleArrayOf(
                250.0, 125.0, 6.0, 9.0, 8.0
            ), doubleArrayOf(
                298.0, 149.0, 5.5, 8.0, 13.0
            ), doubleArrayOf(
                300.0, 150.0, 6.5, 9.0, 13.0
            ), doubleArrayOf(
                346.0, 174.0, 6.0, 9.0, 13.0
            ), doubleArrayOf(
                350.0, 175.0, 7.0, 11.0, 13.0
            ), doubleArrayOf(
                400.0, 150.0, 8.0, 13.0, 13.0
            ), doubleArrayOf(
                396.0, 199.0, 7.0, 11.0, 13.0
            ), doubleArrayOf(
                400.0, 200.0, 8.0, 13.0, 13.0
            ), doubleArrayOf(
                446.0, 150.0, 7.0, 12.0, 13.0
            ), doubleArrayOf(
                450.0, 151.0, 8.0, 14.0, 13.0
            ), doubleArrayOf(
                446.0, 199.0, 8.0, 12.0, 13.0
            ), doubleArrayOf(
                450.0, 200.0, 9.0, 14.0, 13.0
            ), doubleArrayOf(
                470.0, 150.0, 7.0, 13.0, 13.0
            ), doubleArrayOf(
                475.0, 151.5, 8.5, 15.5, 13.0
            ), doubleArrayOf(
                482.0, 153.5, 10.5, 19.0, 13.0
            ), doubleArrayOf(
                492.0, 150.0, 7.0, 12.0, 13.0
            ), doubleArrayOf(
                500.0, 152.0, 9.0, 16.0, 13.0
            ), doubleArrayOf(
                504.0, 153.0, 10.0, 18.0, 13.0
            ), doubleArrayOf(
                496.0, 199.0, 9.0, 14.0, 13.0
            ), doubleArrayOf(
                500.0, 200.0, 10.0, 16.0, 13.0
            ), doubleArrayOf(
                506.0, 201.0, 11.0, 19.0, 13.0
            ), doubleArrayOf(
                546.0, 199.0, 9.0, 14.0, 13.0
            ), doubleArrayOf(
                550.0, 200.0, 10.0, 16.0, 13.0
            ), doubleArrayOf(
                596.0, 199.0, 10.0, 15.0, 13.0
            ), doubleArrayOf(
                600.0, 200.0, 11.0, 17.0, 13.0
            ), doubleArrayOf(
                606.0, 201.0, 12.0, 20.0, 13.0
            ), doubleArrayOf(625.0, 198.5, 11.5, 17.5, 13.0), doubleArrayOf(
                630.0, 200.0, 13.0, 20.0, 13.0
            ), doubleArrayOf(638.0, 202.0, 15.0, 24.0, 13.0), doubleArrayOf(
                646.0, 299.0, 10.0, 15.0, 13.0
            ), doubleArrayOf(650.0, 300.0, 11.0, 17.0, 13.0), doubleArrayOf(
                656.0, 301.0, 12.0, 20.0, 13.0
            ), doubleArrayOf(
                692.0, 300.0, 13.0, 20.0, 18.0
            ), doubleArrayOf(
                700.0, 300.0, 13.0, 24.0, 18.0
            ), doubleArrayOf(
                734.0, 299.0, 12.0, 16.0, 18.0
            ), doubleArrayOf(
                742.0, 300.0, 13.0, 20.0, 18.0
            ), doubleArrayOf(
                750.0, 300.0, 13.0, 24.0, 18.0
            ), doubleArrayOf(
                758.0, 303.0, 16.0, 28.0, 18.0
            ), doubleArrayOf(
                792.0, 300.0, 14.0, 22.0, 18.0
            ), doubleArrayOf(
                800.0, 300.0, 14.0, 26.0, 18.0
            ), doubleArrayOf(
                834.0, 298.0, 14.0, 19.0, 18.0
            ), doubleArrayOf(
                842.0, 299.0, 15.0, 23.0, 18.0
            ), doubleArrayOf(
                850.0, 300.0, 16.0, 27.0, 18.0
            ), doubleArrayOf(
                858.0, 301.0, 17.0, 31.0, 18.0
            ), doubleArrayOf(
                890.0, 299.0, 15.0, 23.0, 18.0
            ), doubleArrayOf(
                900.0, 300.0, 16.0, 28.0, 18.0
            ), doubleArrayOf(
                912.0, 302.0, 18.0, 34.0, 18.0
            ), doubleArrayOf(
                970.0, 297.0, 16.0, 21.0, 18.0
            ), doubleArrayOf(
                980.0, 298.0, 17.0, 26.0, 18.0
            ), doubleArrayOf(
                990.0, 298.0, 17.0, 31.0, 18.0
            ), doubleArrayOf(
                1000.0, 300.0, 19.0, 36.0, 18.0
            ), doubleArrayOf(
                1008.0, 302.0, 21.0, 40.0, 18.0
            )
        )
        /**
         * 27 names matched to the 27 rows of HTSize. Fractional values such as 3.2 and 4.5 appear
         * both in the names and in the rows.
         */
        val HTName = arrayOf(
            "HT 95 x 48 x 3.2 x 4.5",
            "HT 97 x 49 x 4 x 5.5",
            "HT 96 x 99 x 4.5 x 6",
            "HT 118 x 58 x 3.2 x 4.5",
            "HT 120 x 59 x 4 x 5.5",
            "HT 119 x 123 x 4.5 x 6",
            "HT 145 x 73 x 3.2 x 4.5",
            "HT 147 x 74 x 4 x 5.5",
            "HT 139 x 97 x 3.2 x 4.5",
            "HT 142 x 99 x 4.5 x 6",
            "HT 144 x 148 x 5 x 7",
            "HT 147 x 149 x 6 x 8.5",
            "HT 168 x 88 x 3.2 x 4.5",
            "HT 171 x 89 x 4 x 6",
            "HT 167 x 173 x 5 x 7",
            "HT 172 x 175 x 6.5 x 9.5",
            "HT 193 x 98 x 3.2 x 4.5",
            "HT 196 x 99 x 4 x 6",
            "HT 188 x 149 x 4.5 x 6",
            "HT 192 x 198 x 6 x 8",
            "HT 244 x 124 x 4.5 x 6",
            "HT 238 x 173 x 4.5 x 8",
            "HT 294 x 148 x 4.5 x 6",
            "HT 286 x 198 x 6 x 8",
            "HT 340 x 173 x 4.5 x 6",
            "HT 390 x 148 x 6 x 8",
            "HT 390 x 198 x 6 x 8"
        )
        /**
         * Five numbers per row; the first four match the HTName string at the same index.
         */
        val HTSize = arrayOf(
            doubleArrayOf(95.0, 48.0, 3.2, 4.5, 8.0),
            doubleArrayOf(97.0, 49.0, 4.0, 5.5, 8.0),
            doubleArrayOf(96.0, 99.0, 4.5, 6.0, 8.0),
            doubleArrayOf(118.0, 58.0, 3.2, 4.5, 8.0),
            doubleArrayOf(120.0, 59.0, 4.0, 5.5, 8.0),
            doubleArrayOf(119.0, 123.0, 4.5, 6.0, 8.0),
            doubleArrayOf(145.0, 73.0, 3.2, 4.5, 8.0),
            doubleArrayOf(147.0, 74.0, 4.0, 5.5, 8.0),
            doubleArrayOf(139.0, 97.0, 3.2, 4.5, 8.0),
            doubleArrayOf(142.0, 99.0, 4.5, 6.0, 8.0),
            doubleArrayOf(144.0, 148.0, 5.0, 7.0, 8.0),
            doubleArrayOf(147.0, 149.0, 6.0, 8.5, 8.0),
            doubleArrayOf(168.0, 88.0, 3.2, 4.5, 8.0),
            doubleArrayOf(171.0, 89.0, 4.0, 6.0, 8.0),
            doubleArrayOf(167.0, 173.0, 5.0, 7.0, 13.0),
            doubleArrayOf(172.0, 175.0, 6.5, 9.5, 13.0),
            doubleArrayOf(193.0, 98.0, 3.2, 4.5, 8.0),
            doubleArrayOf(196.0, 99.0, 4.0, 6.0, 8.0),
            doubleArrayOf(188.0, 149.0, 4.5, 6.0, 8.0),
            doubleArrayOf(192.0, 198.0, 6.0, 8.0, 13.0),
            doubleArrayOf(244.0, 124.0, 4.5, 6.0, 8.0),
            doubleArrayOf(238.0, 173.0, 4.5, 8.0, 13.0),
            doubleArrayOf(294.0, 148.0, 4.5, 6.0, 13.0),
            doubleArrayOf(286.0, 198.0, 6.0, 8.0, 13.0),
            doubleArrayOf(340.0, 173.0, 4.5, 6.0, 13.0),
            doubleArrayOf(390.0, 148.0, 6.0, 8.0, 13.0),
            doubleArrayOf(390.0, 198.0, 6.0, 8.0, 13.0)
        )
        /**
         * 45 names, matched one to one with the 45 rows of rezhaGSize. The a, b and c suffixes
         * mark neighbouring rows that share a first number, such as 工 20a and 工 20b, which both
         * start with 200.0.
         */
        val rezhaGName = arrayOf(
            "工  10", "工  12", "工  12.6", "工  14", "工  16", "工  18", "工  20a", "工  20b",
            "工  22a", "工  22b", "工  24a", "工  24b", "工  25a", "工  25b", "工  27a",
            "工  27b", "工  28a", "工  28b", "工  30a", "工  30b", "工  30c", "工  32a",
            "工  32b", "工  32c", "工  36a", "工  36b", "工  36c", "工  40a", "工  40b",
            "工  40c", "工  45a", "工  45b", "工  45c", "工  50a", "工  50b", "工  50c",
            "工  55a", "工  55b", "工  55c", "工  56a", "工  56b", "工  56c", "工  63a",
            "工  63b", "工  63c"
        )
        /**
         * Six numbers per row, one more than the H tables, so code reading rows must not assume
         * one width for every family.
         */
        val rezhaGSize = arrayOf(
            doubleArrayOf(
                100.0, 68.0, 4.5, 7.6, 6.5, 3.3
            ), doubleArrayOf(
                120.0, 74.0, 5.0, 8.4, 7.0, 3.5
            ), doubleArrayOf(
                126.0, 74.0, 5.0, 8.4, 7.0, 3.5
            ), doubleArrayOf(
                140.0, 80.0, 5.5, 9.1, 7.5, 3.8
            ), doubleArrayOf(
                160.0, 88.0, 6.0, 9.9, 8.0, 4.0
            ), doubleArrayOf(
                180.0, 94.0, 6.5, 10.7, 8.5, 4.3
            ), doubleArrayOf(
                200.0, 100.0, 7.0, 11.4, 9.0, 4.5
            ), doubleArrayOf(
                200.0, 102.0, 9.0, 11.4, 9.0, 4.5
            ), doubleArrayOf(
                220.0, 110.0, 7.5, 12.3, 9.5, 4.8
            ), doubleArrayOf(
                220.0, 112.0, 9.5, 12.3, 9.5, 4.8
            ), doubleArrayOf(
                240.0, 116.0, 8.0, 13.0, 10.0, 5.0
            ), doubleArrayOf(
                240.0, 118.0, 10.0, 13.0, 10.0, 5.0
            ), doubleArrayOf(
                250.0, 116.0, 8.0, 13.0, 10.0, 5.0
            ), doubleArrayOf(
                250.0, 118.0, 10.0, 13.0, 10.0, 5.0
            ), doubleArrayOf(
                270.0, 122.0, 8.5, 13.7, 10.5, 5.3
            ), doubleArrayOf(
                270.0, 124.0, 10.5, 13.7, 10.5, 5.3
            ), doubleArrayOf(
                280.0, 122.0, 8.5, 13.7, 10.5, 5.3
            ), doubleArrayOf(
                280.0, 124.0, 10.5, 13.7, 10.5, 5.3
            ), doubleArrayOf(
                300.0, 126.0, 9.0, 14.4, 11.0, 5.5
            ), doubleArrayOf(
                300.0, 128.0, 11.0, 14.4, 11.0, 5.5
            ), doubleArrayOf(
                300.0, 130.0, 13.0, 14.4, 11.0, 5.5
            ), doubleArrayOf(
                320.0, 130.0, 9.5, 15.0, 11.5, 5.8
            ), doubleArrayOf(
                320.0, 132.0, 11.5, 15.0, 11.5, 5.8
            ), doubleArrayOf(
                320.0, 134.0, 13.5, 15.0, 11.5, 5.8
            ), doubleArrayOf(
                360.0, 136.0, 10.0, 15.8, 12.0, 6.0
            ), doubleArrayOf(
                360.0, 138.0, 12.0, 15.8, 12.0, 6.0
            ), doubleArrayOf(
                360.0, 140.0, 14.0, 15.8, 12.0, 6.0
            ), doubleArrayOf(
                400.0, 142.0, 10.5, 16.5, 12.5, 6.3
            ), doubleArrayOf(
                400.0, 144.0, 12.5, 16.5, 12.5, 6.3
            ), doubleArrayOf(
                400.0, 146.0, 14.5, 16.5, 12.5, 6.3
            ), doubleArrayOf(
                450.0, 150.0, 11.5, 18.0, 13.5, 6.8
            ), doubleArrayOf(
                450.0, 152.0, 13.5, 18.0, 13.5, 6.8
            ), doubleArrayOf(
                450.0, 154.0, 15.5, 18.0, 13.5, 6.8
            ), doubleArrayOf(
                500.0, 158.0, 12.0, 20.0, 14.0, 7.0
            ), doubleArrayOf(
                500.0, 160.0, 14.0, 20.0, 14.0, 7.0
            ), doubleArrayOf(
                500.0, 162.0, 16.0, 20.0, 14.0, 7.0
            ), doubleArrayOf(
                550.0, 166.0, 12.5, 21.0, 14.5, 7.3
            ), doubleArrayOf(
                550.0, 168.0, 14.5, 21.0, 14.5, 7.3
            ), doubleArrayOf(
                550.0, 170.0, 16.5, 21.0, 14.5, 7.3
            ), doubleArrayOf(
                560.0, 166.0, 12.5, 21.0, 14.5, 7.3
            ), doubleArrayOf(
                560.0, 168.0, 14.5, 21.0, 14.5, 7.3
            ), doubleArrayOf(
                560.0, 170.0, 16.5, 21.0, 14.5, 7.3
            ), doubleArrayOf(
                630.0, 176.0, 13.0, 22.0, 15.0, 7.5
            ), doubleArrayOf(
                630.0, 178.0, 15.0, 22.0, 15.0, 7.5
            ), doubleArrayOf(
                630.0, 180.0, 17.0, 22.0, 15.0, 7.5
            )
        )
        /**
         * 41 names, matched one to one with the 41 rows of rezhaCSize.
         */
        val rezhaCName = arrayOf(
            "[  5", "[  6.3", "[  6.5", "[  8", "[  10", "[  12", "[  12.6", "[  14a", "[  14b",
            "[  16a", "[  16b", "[  18a", "[  18b", "[  20a", "[  20b", "[  22a", "[  22b",
            "[  24a", "[  24b", "[  24c", "[  25a", "[  25b", "[  25c", "[  27a", "[  27b",
            "[  27c", "[  28a", "[  28b", "[  28c", "[  30a", "[  30b", "[  30c", "[  32a",
            "[  32b", "[  32c", "[  36a", "[  36b", "[  36c", "[  40a", "[  40b", "[  40c"
        )
        /**
         * Seven numbers per row, one row per rezhaCName entry in the same order.
         */
        val rezhaCSize = arrayOf(
            doubleArrayOf(
                50.0, 37.0, 4.5, 7.0, 7.0, 3.5, 1.35
            ), doubleArrayOf(
                63.0, 40.0, 4.8, 7.5, 7.5, 3.8, 1.36
            ), doubleArrayOf(
                65.0, 40.0, 4.3, 7.5, 7.5, 3.8, 1.38
            ), doubleArrayOf(
                80.0, 43.0, 5.0, 8.0, 8.0, 4.0, 1.43
            ), doubleArrayOf(
                100.0, 48.0, 5.3, 8.5, 8.5, 4.2, 1.52
            ), doubleArrayOf(
                120.0, 53.0, 5.5, 9.0, 9.0, 4.5, 1.62
            ), doubleArrayOf(
                126.0, 53.0, 5.5, 9.0, 9.0, 4.5, 1.59
            ), doubleArrayOf(
                140.0, 58.0, 6.0, 9.5, 9.5, 4.8, 1.71
            ), doubleArrayOf(
                140.0, 60.0, 8.0, 9.5, 9.5, 4.8, 1.67
            ), doubleArrayOf(
                160.0, 63.0, 6.5, 10.0, 10.0, 5.0, 1.8
            ), doubleArrayOf(
                160.0, 65.0, 8.5, 10.0, 10.0, 5.0, 1.75
            ), doubleArrayOf(
                180.0, 68.0, 7.0, 10.5, 10.5, 5.2, 1.88
            ), doubleArrayOf(
                180.0, 70.0, 9.0, 10.5, 10.5, 5.2, 1.84
            ), doubleArrayOf(
                200.0, 73.0, 7.0, 11.0, 11.0, 5.5, 2.01
            ), doubleArrayOf(
                200.0, 75.0, 9.0, 11.0, 11.0, 5.5, 1.95
            ), doubleArrayOf(
                220.0, 77.0, 7.0, 11.5, 11.5, 5.8, 2.1
            ), doubleArrayOf(
                220.0, 79.0, 9.0, 11.5, 11.5, 5.8, 2.03
            ), doubleArrayOf(
                240.0, 78.0, 7.0, 12.0, 12.0, 6.0, 2.1
            ), doubleArrayOf(
                240.0, 80.0, 9.0, 12.0, 12.0, 6.0, 2.03
            ), doubleArrayOf(
                240.0, 82.0, 11.0, 12.0, 12.0, 6.0, 2.0
            ), doubleArrayOf(
                250.0, 78.0, 7.0, 12.0, 12.0, 6.0, 2.07
            ), doubleArrayOf(
                250.0, 80.0, 9.0, 12.0, 12.0, 6.0, 1.98
            ), doubleArrayOf(
                250.0, 82.0, 11.0, 12.0, 12.0, 6.0, 1.92
            ), doubleArrayOf(
                270.0, 82.0, 7.5, 12.5, 12.5, 6.2, 2.13
            ), doubleArrayOf(
                270.0, 84.0, 9.5, 12.5, 12.5, 6.2, 2.06
            ), doubleArrayOf(
                270.0, 86.0, 11.5, 12.5, 12.5, 6.2, 2.03
            ), doubleArrayOf(
                280.0, 82.0, 7.5, 12.5, 12.5, 6.2, 2.1
            ), doubleArrayOf(
                280.0, 84.0, 9.5, 12.5, 12.5, 6.2, 2.02
            ), doubleArrayOf(
                280.0, 86.0, 11.5, 12.5, 12.5, 6.2, 1.95
            ), doubleArrayOf(
                300.0, 85.0, 7.5, 13.5, 13.5, 6.8, 2.17
            ), doubleArrayOf(
                300.0, 87.0, 9.5, 13.5, 13.5, 6.8, 2.13
            ), doubleArrayOf(
                300.0, 89.0, 11.5, 13.5, 13.5, 6.8, 2.09
            ), doubleArrayOf(
                320.0, 88.0, 8.0, 14.0, 14.0, 7.0, 2.24
            ), doubleArrayOf(
                320.0, 90.0, 10.0, 14.0, 14.0, 7.0, 2.16
            ), doubleArrayOf(
                320.0, 92.0, 12.0, 14.0, 14.0, 7.0, 2.09
            ), doubleArrayOf(
                360.0, 96.0, 9.0, 16.0, 16.0, 8.0, 2.44
            ), doubleArrayOf(
                360.0, 98.0, 11.0, 16.0, 16.0, 8.0, 2.37
            ), doubleArrayOf(
                360.0, 100.0, 13.0, 16.0, 16.0, 8.0, 2.34
            ), doubleArrayOf(
                400.0, 100.0, 10.5, 18.0, 18.0, 9.0, 2.49
            ), doubleArrayOf(
                400.0, 102.0, 12.5, 18.0, 18.0, 9.0, 2.44
            ), doubleArrayOf(
                400.0, 104.0, 14.5, 18.0, 18.0, 9.0, 2.42
            )
        )
        val rezhaDJName = arrayOf(
            "20", "25", "30", "36", "40", "45", "50", "56",
            "60", "63", "70", "75", "80", "90", "100", "110", "125",
            "140", "150", "160", "180", "200", "220", "250"
        )
        /**
         * Rows vary in length: one leading value, then groups of four, each led by its thickness
         * as the updateSteel comment says. A row holds (size - 1) / 4 groups; the "20" row has 9
         * values and 2 groups, and the "56" row has 25 values and 6 groups. updateSteel picks the
         * group with lastSteelId.last().
         */
        val rezhaDJSize = arrayOf(
            doubleArrayOf(
                3.5, 3.0, 0.6, 0.63, 0.17, 4.0, 0.64, 0.78, 0.22
            ), doubleArrayOf(
                3.5, 3.0, 0.73, 1.29, 0.34, 4.0, 0.76, 1.62, 0.43
            ), doubleArrayOf(
                4.5, 3.0, 0.85, 2.31, 0.61, 4.0, 0.89, 2.92, 0.77
            ), doubleArrayOf(
                4.5, 3.0, 1.0, 4.09, 1.07, 4.0, 1.04, 5.22, 1.37,
                5.0, 1.07, 6.24, 1.65
            ), doubleArrayOf(
                5.0, 3.0, 1.09, 5.69, 1.49, 4.0, 1.13, 7.29, 1.91, 5.0,
                1.17, 8.76, 2.3
            ), doubleArrayOf(
                5.0, 3.0, 1.22, 8.2, 2.14, 4.0, 1.26, 10.56, 2.75, 5.0, 1.3,
                12.74, 3.33, 6.0, 1.33, 14.76, 3.89
            ), doubleArrayOf(
                5.5, 3.0, 1.34, 11.37, 2.98, 4.0, 1.38, 14.7, 3.82, 5.0,
                1.42, 17.79, 4.64, 6.0, 1.46, 20.68, 5.42
            ), doubleArrayOf(
                6.0, 3.0, 1.48, 16.14, 4.24, 4.0, 1.53, 20.92, 5.46,
                5.0, 1.57, 25.42, 6.61, 6.0, 1.61, 29.66, 7.73, 7.0, 1.64,
                33.63, 8.82, 8.0, 1.68, 37.37, 9.89
            ), doubleArrayOf(
                6.5, 5.0, 1.67, 31.57, 8.21, 6.0, 1.7, 36.89, 9.6, 7.0,
                1.74, 41.92, 10.96, 8.0, 1.78, 46.66, 12.28
            ), doubleArrayOf(
                7.0, 4.0, 1.7, 30.17, 7.89, 5.0, 1.74, 36.77, 9.57,
                6.0, 1.78, 43.03, 11.2, 7.0, 1.82, 48.96, 12.79, 8.0, 1.85,
                54.56, 14.33, 10.0, 1.93, 64.85, 17.33
            ), doubleArrayOf(
                8.0, 4.0, 1.86, 41.8, 10.99, 5.0, 1.91, 51.08, 13.31,
                6.0, 1.95, 59.93, 15.61, 7.0, 1.99, 68.35, 17.82, 8.0, 2.03,
                76.37, 19.98
            ), doubleArrayOf(
                9.0, 5.0, 2.04, 63.3, 16.63, 6.0, 2.07, 74.38, 19.51,
                7.0, 2.11, 84.96, 22.18, 8.0, 2.15, 95.07, 24.86, 9.0,
                2.18, 104.71, 27.48, 10.0, 2.22, 113.92, 30.05
            ), doubleArrayOf(
                9.0, 5.0, 2.15, 77.33, 20.25, 6.0, 2.19, 90.98, 23.72,
                7.0, 2.23, 104.07, 27.09, 8.0, 2.27, 116.6, 30.39, 9.0,
                2.31, 128.6, 33.61, 10.0, 2.35, 140.09, 36.77
            ), doubleArrayOf(
                10.0, 6.0, 2.44, 131.26, 34.28, 7.0, 2.48, 150.47,
                39.18, 8.0, 2.52, 168.97, 43.97, 9.0, 2.56, 186.77, 48.66,
                10.0, 2.59, 203.9, 53.26, 12.0, 2.67, 236.21, 62.22
            ), doubleArrayOf(
                12.0, 6.0, 2.67, 181.98, 47.92, 7.0, 2.71, 208.97,
                54.74, 8.0, 2.76, 235.07, 61.41, 9.0, 2.8, 260.3, 67.95,
                10.0, 2.84, 284.68, 74.35, 12.0, 2.91, 330.95, 86.84,
                14.0, 2.99, 374.06, 99.0, 16.0, 3.06, 414.16, 110.89
            ), doubleArrayOf(
                12.0, 7.0, 2.96, 280.94, 73.38, 8.0, 3.01, 316.49,
                82.42, 10.0, 3.09, 384.39, 99.98, 12.0, 3.16, 448.17,
                116.93, 14.0, 3.24, 508.01, 133.4
            ), doubleArrayOf(
                14.0, 8.0, 3.37, 470.89, 123.16, 10.0, 3.45, 573.89,
                149.46, 12.0, 3.53, 671.44, 174.88, 14.0, 3.61, 763.73,
                199.57, 16.0, 3.68, 850.98, 223.65
            ), doubleArrayOf(
                14.0, 10.0, 3.82, 817.27, 212.04, 12.0, 3.9, 958.79,
                248.57, 14.0, 3.98, 1093.56, 284.05, 16.0, 4.06, 1221.81,
                318.67
            ), doubleArrayOf(
                14.0, 8.0, 3.99, 827.49, 215.25, 10.0, 4.08, 1012.79,
                262.21, 12.0, 4.15, 1189.97, 307.73, 14.0, 4.23, 1359.3,
                351.98, 15.0, 4.27, 1441.09, 373.69, 16.0, 4.31, 1521.02,
                395.14
            ), doubleArrayOf(
                16.0, 10.0, 4.31, 1237.3, 321.76, 12.0, 4.39, 1455.68,
                377.49, 14.0, 4.47, 1665.02, 431.7, 16.0, 4.55, 1865.57,
                484.59
            ), doubleArrayOf(
                16.0, 12.0, 4.89, 2100.1, 542.61, 14.0, 4.97, 2407.42,
                621.53, 16.0, 5.05, 2703.37, 698.6, 18.0, 5.13, 2988.24,
                762.01
            ), doubleArrayOf(
                18.0, 14.0, 5.46, 3343.26, 863.83, 16.0, 5.54, 3760.89,
                971.41, 18.0, 5.62, 4164.54, 1076.74, 20.0, 5.69, 4554.55,
                1180.04, 24.0, 5.87, 5294.97, 1381.53
            ), doubleArrayOf(
                21.0, 16.0, 6.03, 5063.73, 1310.99, 18.0, 6.11, 5615.32,
                1453.27, 20.0, 6.18, 6150.08, 1592.9, 22.0, 6.26, 6668.37,
                1730.1, 24.0, 6.33, 7170.55, 1865.11, 26.0, 6.41, 7656.98,
                1998.17
            ), doubleArrayOf(
                24.0, 18.0, 6.84, 8369.04, 2167.41, 20.0, 6.92, 9181.94,
                2376.74, 24.0, 7.07, 10742.67, 2785.19, 26.0, 7.15, 11491.33,
                2984.84, 28.0, 7.22, 12219.39, 3181.81, 30.0, 7.3, 12927.26,
                3376.34, 32.0, 7.37, 13615.32, 3568.71, 35.0, 7.48, 14611.16,
                3853.72
            )
        )
        /**
         * 20 names of the form "a x b". updateSteel uses the chosen rezhaBDJ name only as text,
         * without parsing it.
         */
        val rezhaBDJName = arrayOf(
            "25 x 16", "32 x 20", "40 x 25", "45 x 28", "50 x 32", "56 x 36",
            "63 x 40", "70 x 45", "75 x 50", "80 x 50", "90 x 56", "100 x 63",
            "100 x 80", "110 x 70", "125 x 80", "140 x 90", "150 x 90",
            "160 x 100", "180 x 110", "200 x 125"
        )
        /**
         * Three leading values, then groups of five, each led by its thickness, giving (size - 3)
         * / 5 groups per row. The "25 x 16" row has 13 values and 2 groups; the "56 x 36" row has
         * 18 values and 3. The three leading values are copied into every section built from the
         * row.
         */
        val rezhaBDJSize = arrayOf(
            doubleArrayOf(
                25.0, 16.0, 3.5, 3.0, 0.42, 0.86, 0.14, 0.392, 4.0, 0.46, 0.9, 0.17, 0.381
            ), doubleArrayOf(
                32.0, 20.0, 3.5, 3.0, 0.49, 1.08, 0.28, 0.382, 4.0, 0.53, 1.12, 0.35, 0.374
            ), doubleArrayOf(
                40.0, 25.0, 4.0, 3.0, 0.59, 1.32, 0.56, 0.386, 4.0, 0.63, 1.37, 0.71, 0.381
            ), doubleArrayOf(
                45.0, 28.0, 5.0, 3.0, 0.64, 1.47, 0.8, 0.383, 4.0, 0.68, 1.51, 1.02, 0.38
            ), doubleArrayOf(
                50.0, 32.0, 5.5, 3.0, 0.73, 1.6, 1.2, 0.404, 4.0, 0.77, 1.65, 1.53, 0.402
            ), doubleArrayOf(
                56.0, 36.0, 6.0, 3.0, 0.8, 1.78, 1.73, 0.408, 4.0, 0.85, 1.82, 2.23, 0.407, 5.0, 0.88, 1.87,
                2.67, 0.404
            ), doubleArrayOf(
                63.0, 40.0, 7.0, 4.0, 0.92, 2.04, 3.12, 0.398, 5.0, 0.95, 2.08, 3.76, 0.396, 6.0, 0.99, 2.12,
                4.34, 0.393, 7.0, 1.03, 2.16, 4.97, 0.389
            ), doubleArrayOf(
                70.0, 45.0, 7.5, 4.0, 1.02, 2.23, 4.4, 0.408, 5.0, 1.06, 2.28, 5.4, 0.407, 6.0, 1.1, 2.32,
                6.35, 0.405, 7.0, 1.13, 2.36, 7.16, 0.402
            ), doubleArrayOf(
                75.0, 50.0, 8.0, 5.0, 1.17, 2.4, 7.41, 0.436, 6.0, 1.21, 2.44, 8.54, 0.435, 8.0, 1.29, 2.52,
                10.87, 0.429, 10.0, 1.36, 2.6, 13.1, 0.423
            ), doubleArrayOf(
                80.0, 50.0, 8.0, 5.0, 1.14, 2.6, 7.66, 0.388, 6.0, 1.18, 2.65, 8.85, 0.387, 7.0, 1.21, 2.69,
                10.18, 0.384, 8.0, 1.25, 2.73, 11.38, 0.381
            ), doubleArrayOf(
                90.0, 56.0, 9.0, 5.0, 1.25, 2.91, 10.98, 0.385, 6.0, 1.29, 2.95, 12.9, 0.384, 7.0, 1.33, 3.0,
                14.67, 0.382, 8.0, 1.36, 3.04, 16.34, 0.38
            ), doubleArrayOf(
                100.0, 63.0, 10.0, 6.0, 1.43, 3.24, 18.42, 0.394, 7.0, 1.47, 3.28, 21.0, 0.393, 8.0, 1.5, 3.32,
                23.5, 0.391, 10.0, 1.58, 3.4, 28.33, 0.387
            ), doubleArrayOf(
                100.0, 80.0, 10.0, 6.0, 1.97, 2.95, 31.65, 0.627, 7.0, 2.01, 3.0, 36.17, 0.626, 8.0, 2.05, 3.04,
                40.58, 0.625, 10.0, 2.13, 3.12, 49.1, 0.622
            ), doubleArrayOf(
                110.0, 70.0, 10.0, 6.0, 1.57, 3.53, 25.36, 0.403, 7.0, 1.61, 3.57, 28.95, 0.402, 8.0, 1.65, 3.62,
                32.45, 0.401, 10.0, 1.72, 3.7, 39.2, 0.397
            ), doubleArrayOf(
                125.0, 80.0, 11.0, 7.0, 1.8, 4.01, 43.81, 0.408, 8.0, 1.84, 4.06, 49.15, 0.407, 10.0, 1.92, 4.14,
                59.45, 0.404, 12.0, 2.0, 4.22, 69.35, 0.4
            ), doubleArrayOf(
                140.0, 90.0, 12.0, 8.0, 2.04, 4.5, 70.83, 0.411, 10.0, 2.12, 4.58, 85.82, 0.409, 12.0, 2.19, 4.66,
                100.21, 0.406, 14.0, 2.27, 4.74, 114.13, 0.403
            ), doubleArrayOf(
                150.0, 90.0, 12.0, 8.0, 1.97, 4.92, 74.14, 0.364, 10.0, 2.05, 5.01, 89.86, 0.362, 12.0, 2.12, 5.09,
                104.95, 0.359, 14.0, 2.2, 5.17, 119.53, 0.356, 15.0, 2.24, 5.21, 126.67, 0.354, 16.0, 2.27, 5.25,
                133.72, 0.352
            ), doubleArrayOf(
                160.0, 100.0, 13.0, 10.0, 2.28, 5.24, 121.74, 0.39, 12.0, 2.36, 5.32, 142.33, 0.388, 14.0, 2.43,
                5.4, 162.23, 0.385, 16.0, 2.51, 5.48, 182.57, 0.382
            ), doubleArrayOf(
                180.0, 110.0, 14.0, 10.0, 2.44, 5.89, 166.5, 0.376, 12.0, 2.52, 5.98, 194.87, 0.374, 14.0, 2.59,
                6.06, 222.3, 0.372, 16.0, 2.67, 6.14, 248.94, 0.369
            ), doubleArrayOf(
                200.0, 125.0, 14.0, 12.0, 2.83, 6.54, 285.79, 0.392, 14.0, 2.91, 6.62, 326.58, 0.39, 16.0, 2.99,
                6.7, 366.21, 0.388, 18.0, 3.06, 6.78, 404.83, 0.385
            )
        )
    }

    /**
     * Turns a style and its lastSteelId into the steel object, steelId and both labels. For every
     * style except hanjieH, the first index picks a row of nameSize, and only rezhaDJ and rezhaBDJ
     * also use the last index, to pick a thickness group. hanjieH builds both its name and its
     * dimensions from the first four ints of lastSteelId. Every index or parse failure throws
     * before any field or label is written.
     */
    fun updateSteel(selectedStyle: XingGang) {
        // first() and last() throw NoSuchElementException on an empty array, for hanjieH as well.
        val first = selectedStyle.lastSteelId.first()
        val last = selectedStyle.lastSteelId.last()
        // The local steel shadows the property. For hanjieH, and for the two angle styles, it is
        // rewritten inside the branches below before it reaches the label.
        var steel = when (selectedStyle) {
            XingGang.hanjieH -> ""
            else -> selectedStyle.nameSize.first[first]
        }
        // The hanjieH branch never reads nums; every other style gets its size row at the same
        // index as its name.
        val nums = when (selectedStyle) {
            XingGang.hanjieH -> doubleArrayOf(0.0)
            else -> selectedStyle.nameSize.second[first]
        }
        // Each branch evaluates to the section object. The assignment happens only after the whole
        // when has finished, so a throwing branch leaves the previous steel in place.
        this.steel = when (selectedStyle) {
            XingGang.hanjieH -> {
                val lastSteelId = selectedStyle.lastSteelId
                // Example: lastSteelId [400, 200, 6, 8] gives "H 400 x 200 x 6 x 8", and HanjieH
                // receives 400.0, 200.0, 6.0, 8.0. Every entry is converted, so any ints past the
                // fourth also reach HanjieH but not the name.
                steel = "H " + lastSteelId[0].toString() + " x " +
                        lastSteelId[1].toString() + " x " +
                        lastSteelId[2].toString() + " x " +
                        lastSteelId[3].toString()
                HanjieH(steel, lastSteelId.map { e -> e.toDouble() }.toDoubleArray())
            }

            // All four H table styles share RezhaH and pass their row through unchanged.
            XingGang.rezhaHW, XingGang.rezhaHM, XingGang.rezhaHN, XingGang.rezhaHT -> RezhaH(steel, nums)

            XingGang.hanjieHz -> HanjieHz(steel, nums)

            XingGang.rezhaG -> RezhaG(steel, nums)

            XingGang.rezhaC -> RezhaC(steel, nums)

            // Example with the "20" row [3.5, 3.0, 0.6, 0.63, 0.17, 4.0, 0.64, 0.78, 0.22] and
            // last = 1: start = 4 and thickIndex = 5, so the slice is indices 5 to 8, [4.0, 0.64,
            // 0.78, 0.22]. djNums becomes [20.0, 3.5, 4.0, 0.64, 0.78, 0.22]. last must be below
            // (size - 1) / 4, or sliceArray throws.
            XingGang.rezhaDJ -> {
                // 首项之后按厚度分组，每组 4 个数据，组内首项为厚度
                val start = last * 4
                val thickIndex = start + 1
                // djNums always holds six values: the parsed name, the row's leading value, then
                // the four group values.
                val djNums = doubleArrayOf(steel.toDouble(), nums.first()) +
                        nums.sliceArray(thickIndex until start + 5)
                // The label becomes "L ", the name, " x " and the group's thickness formatted by
                // toStringNoZero. RezhaDJ on the next line receives this rewritten label, not the
                // bare name.
                steel = "L $steel x ${nums[thickIndex].toStringNoZero()}"
                RezhaDJ(steel, djNums)
            }

            // Example with the "25 x 16" row and last = 1: start = 5 and thickIndex = 8, so the
            // group is indices 8 to 12, [4.0, 0.46, 0.9, 0.17, 0.381]. bdjNums becomes [25.0,
            // 16.0, 3.5, 4.0, 0.46, 0.9, 0.17, 0.381], eight values in all. last must be below
            // (size - 3) / 5.
            XingGang.rezhaBDJ -> {
                // 前 3 个为公共尺寸，其后按厚度分组，每组 5 个数据，组内首项为厚度
                val start = last * 5
                val thickIndex = start + 3
                // The label is built before the section object, so RezhaBDJ receives it with the
                // thickness appended.
                steel = "L $steel x ${nums[thickIndex].toStringNoZero()}"
                val bdjNums = nums.sliceArray(0 until 3) + nums.sliceArray(thickIndex until start + 8)
                RezhaBDJ(steel, bdjNums)
            }
        }

        // Stores the style's own array rather than a copy, so steelId and style.lastSteelId remain
        // one object.
        this.steelId = selectedStyle.lastSteelId
        // The labels are written last, so they change only if every step above succeeded.
        styleTextView.text = selectedStyle.textName
        steelTextView.text = steel
    }
}
