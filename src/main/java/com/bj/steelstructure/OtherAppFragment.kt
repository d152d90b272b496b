/*
 * Shows a scrolling list of cards, one for each entry in a fixed list of other apps, each with an
 * icon, title, description, two platform badges and a tappable link. onCreateView builds a
 * vertical LinearLayout inside a ScrollView, and addAppCardView inflates one card layout for each
 * CardData, fills it in and appends it in list order. Tapping a card's link view fires an
 * ACTION_VIEW intent for that entry's uri. A separate helper opens an app page in a market app
 * when that app's package is installed, and otherwise falls back to a web page.
 */
package com.bj.steelstructure

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

class OtherAppFragment : Fragment() {
    // ios、anzhuo 为对应平台图标的 visibility 值
    data class CardData(
        val icon: Int,
        val title: String,
        val description: String,
        val ios: Int,
        val anzhuo: Int,
        val uri: String
    )
    /**
     * Cards appear on screen in this list's order. Each uri is already percent-encoded and is
     * parsed as given when its link is tapped.
     */
    val cardDataList = listOf(
        CardData(
            R.drawable.app_icon_codearc,
            "找规范-建筑设计",
            "建筑设计常用规范查询（查看）。字体、排版与纸质规范相同；可调节字号；随时随地翻查规范条文。",
            0,
            0,
                "https://www.appsite.example/index.php/2024/10/06/%E6%89%BE%E8%A7%84%E8%8C%83-%E5%BB%BA%E7%AD%91%E8%AE%BE%E8%AE%A1app/"
        ),
        CardData(
            R.drawable.app_icon_codestr,
            "找规范-结构设计",
            "结构设计常用规范查询（查看）。字体、排版与纸质规范相同；可调节字号；随时随地翻查规范条文。",
            0,
            0,
                "https://www.appsite.example/index.php/2024/10/08/%E6%89%BE%E8%A7%84%E8%8C%83-%E7%BB%93%E6%9E%84%E8%AE%BE%E8%AE%A1app/"
        ),
        CardData(
            R.drawable.app_icon_section,
            "型钢截面特性",
            "国标及自定义型钢数据速查，包括截面尺寸、截面面积、理论重量及截面特性等。",
            0,
            0,
                "https://www.appsite.example/index.php/2024/10/05/%E5%9E%8B%E9%92%A2%E6%88%AA%E9%9D%A2%E7%89%B9%E6%80%A7app/"
        ),
        CardData(
            R.drawable.app_icon_label,
            "钢筋选用表",
            "梁、板构件配筋方案查询及钢筋锚固、搭接长度计算。",
            0,
            0,
                "https://www.appsite.example/index.php/2024/10/05/%E9%92%A2%E7%AD%8B%E9%80%89%E7%94%A8%E8%A1%A8app/"
        ),
        CardData(
            R.drawable.app_icon_staticc,
            "实用结构静力计算",
            "根据“静力计算手册”编制。可进行各种平板、单跨梁、连续梁、连续深梁及井字梁等构件的静力计算。",
            0,
            4,
                "https://www.appsite.example/index.php/2024/10/09/%E5%AE%9E%E7%94%A8%E7%BB%93%E6%9E%84%E9%9D%99%E5%8A%9B%E8%AE%A1%E7%AE%97app/"
        ),
        CardData(
            R.drawable.app_icon_truss,
            "桁架设计",
            "各种类型桁架的内力计算。“实用结构静力计算”的一个模块，供有单独需求的用户使用。",
            0,
            0,
                "https://www.appsite.example/index.php/2024/10/09/%e6%a1%81%e6%9e%b6%e8%ae%be%e8%ae%a1app/"
        ),
        CardData(
            R.drawable.app_icon_steel,
            "钢结构设计工具箱",
            "钢结构快速设计。基本构件、连接计算，常用工具、数据查询。支持多种热轧、冷弯标准型钢及自定义截面。",
            0,
            0,
                "https://www.appsite.example/index.php/2024/10/09/%e9%92%a2%e7%bb%93%e6%9e%84%e8%ae%be%e8%ae%a1%e5%b7%a5%e5%85%b7%e7%ae%b1app/"
        ),
        CardData(
            R.drawable.app_icon_struc,
            "结构设计工具箱",
            "常用结构构件配筋、承载力及结构设计数据的计算和查询。随手算，随时查，方便快捷。",
            0,
            0,
                "https://www.appsite.example/index.php/2024/10/05/%E7%BB%93%E6%9E%84%E8%AE%BE%E8%AE%A1%E5%B7%A5%E5%85%B7%E7%AE%B1app/"
        ),
        CardData(
            R.drawable.app_icon_weight,
            "钢材清单",
            "钢结构工程材料统计。选择型号并输入每个构件（零件）的长度及数量，自动分类、归并、计算材料的重量及数量。",
            0,
            4,
                "https://www.appsite.example/index.php/2024/10/08/%e9%92%a2%e6%9d%90%e6%b8%85%e5%8d%95app/"
        ),
        CardData(
            R.drawable.app_icon_lifenote,
            "事记",
            "这个月做了几次？都是哪天做的？——极简记录需重复做的事情。非结构专业App，你一定需要！",
            0,
            4,
                "https://www.appsite.example/index.php/2024/10/09/%e4%ba%8b%e8%ae%b0app/"
        ),
        CardData(
            R.drawable.app_icon_formula,
            "公式计算",
            "自定义常用公式，重复计算。iCloud云同步，创建的公式多设备共享，随时使用。",
            0,
            4,
                "https://www.appsite.example/index.php/2024/10/09/%e5%85%ac%e5%bc%8f%e8%ae%a1%e7%ae%97app/"
        ),
        CardData(
            R.drawable.app_icon_searchlaw,
            "找法律",
            "常用法律条文搜索。收录与普通人息息相关的常用法律法规，随时用随手查，方便快捷。",
            0,
            4,
            "https://www.appsite.example/index.php/2024/10/08/%e6%89%be%e6%b3%95%e5%be%8bapp/"
        ),
        CardData(
            R.drawable.app_icon_zhuang,
            "找规范-装饰装修",
            "家装、工装设计、施工及验收的国家标准及规范的快速搜索和浏览。",
            0,
            4,
            "https://www.appsite.example/index.php/2024/10/09/%e6%89%be%e8%a7%84%e8%8c%83-%e8%a3%85%e9%a5%b0%e8%a3%85%e4%bf%aeapp/"
        ),

    )


    /**
     * Builds the view tree in code rather than from a layout file. The ScrollView gets a single
     * child, the LinearLayout, because a ScrollView can host only one direct child.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // 创建一个 ScrollView
        val scrollView = ScrollView(requireContext())

        // 创建一个 LinearLayout 放置应用卡片
        val linearLayout = LinearLayout(requireContext()).apply {
            // Vertical orientation stacks the cards top to bottom, so the ScrollView scrolls
            // through them.
            orientation = LinearLayout.VERTICAL
        }

        // 动态生成所有应用卡片
        addAppCardView(linearLayout)

        // 将LinearLayout添加到ScrollView
        scrollView.addView(linearLayout)



        return scrollView


    }
    /**
     * Appends one inflated card for each CardData to the given layout. Nothing is cleared first,
     * so calling it twice on the same layout adds every card again.
     */
    fun addAppCardView(linearLayout: LinearLayout) {
        // Each card is inflated with the parent but with attachToRoot false, which gives it the
        // parent's layout params while the explicit addView below does the attaching. The
        // fragment's context is used, and this runs from onCreateView, when that context is
        // available.
        cardDataList.forEach { cardData ->
            val cardView = LayoutInflater.from(context)
                .inflate(R.layout.otherapp_card, linearLayout, false)

            // These ids are looked up in otherapp_card; findViewById returns a platform type, so a
            // missing id would fail at its first use below.
            val appIcon = cardView.findViewById<ImageView>(R.id.appIcon)
            val appTitle = cardView.findViewById<TextView>(R.id.appTitle)
            val appDescription = cardView.findViewById<TextView>(R.id.appDescription)
            val androidIcon = cardView.findViewById<ImageView>(R.id.androidIcon)
            val appleIcon = cardView.findViewById<ImageView>(R.id.appleIcon)
            val appUri = cardView.findViewById<TextView>(R.id.appuri)

            appIcon.setImageResource(cardData.icon)
            appTitle.text = cardData.title
            appDescription.text = cardData.description
            // These are raw visibility ints from CardData. In the list above ios is 0 for every
            // entry, so the Apple badge shows on all cards, while anzhuo is 4 on six entries,
            // which hides their Android badge.
            appleIcon.visibility = cardData.ios
            androidIcon.visibility = cardData.anzhuo

            val uri = cardData.uri
            // An empty uri hides the link view. The click listener below is still set, but a GONE
            // view cannot be tapped.
            if(uri == ""){
                appUri.visibility = View.GONE
            }

            // The listener captures this card's own uri, so each card opens its own page.
            // startActivity is called on the fragment, which passes the intent to its host
            // activity.
            appUri.setOnClickListener {
                val url = uri
                Intent(Intent.ACTION_VIEW).also { intent ->
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                }
            }

            linearLayout.addView(cardView)

        }
    }
    /**
     * Opens an app's detail page in the named market app when that package is installed, and
     * otherwise opens the same app's web page in a browser. In both paths the id gets a "C"
     * prefix, so appId "123" becomes "C123".
     */
    fun openHuaweiAppGallery(context: Context, appId: String) {
        val packageManager = context.packageManager
        val appGalleryPackage = "com.huawei.appmarket"

        // getPackageInfo throws NameNotFoundException when the package is absent, and that
        // exception is what switches to the browser path; its return value is not used.
        try {
            // Check if Huawei AppGallery is installed
            packageManager.getPackageInfo(appGalleryPackage, 0)

            // Open the app detail page
            val intent = Intent("com.huawei.appmarket.appmarket.intent.action.AppDetail.withid").apply {
                // setPackage limits the intent to the market app, so no other handler receives the
                // custom action.
                setPackage(appGalleryPackage)
                putExtra("appId", "C$appId")
            }
            startActivity(intent)
        } catch (e: PackageManager.NameNotFoundException) {
            // Huawei AppGallery is not installed, open in browser

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://appgallery.huawei.com/app/C$appId")
            }
            startActivity(intent)
        }
    }

}
