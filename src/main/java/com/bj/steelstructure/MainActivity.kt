/*
 * Runs the app's home screen. It forces light mode, restores the VIP flag and the SteelSelectView
 * hzName and hzSize tables from SharedPreferences, and fills binding.moduList with grouped module
 * rows that open ModuActivity. The toolbar menu opens a SelectPopupView whose choice returns
 * through itemSelected. Buying runs through Huawei IAP in order: getBuy checks the environment,
 * startBuy launches checkout with request code 6666, and onActivityResult records the purchase and
 * rebuilds the list. onStart keeps showing a privacy prompt until the user agrees.
 */
package com.bj.steelstructure

import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.IntentSender.SendIntentException
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.bj.steelstructure.databinding.ActivityMainBinding
import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.ProductInfoResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.jos.JosApps
import com.huawei.hms.support.api.client.Status
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

import java.io.Serializable
import java.lang.ref.WeakReference
import kotlin.math.min

const val isHuawei = false //true代表华为版， false代表其它版本

class MainActivity : AppCompatActivity(), SelectPopupView.Callback {
    /**
     * Assigned in onCreate; onStart and onActivityResult read it and run after onCreate.
     */
    lateinit var userData: SharedPreferences
    /**
     * Shown in the purchase dialog title; getProductInfo overwrites it with the store price when
     * its query succeeds.
     */
    var price:String="￥80.00"
    /**
     * Stored under "rezhaH6" after a purchase; at startup the stored value is compared with it to
     * decide isVIP.
     */
    val buyKey = "100"
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.my_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "钢结构设计工具箱"

        userData = getSharedPreferences("app", Context.MODE_PRIVATE)
        // The "0" default means getString cannot return null here. isVIP must be set before
        // addModu, which reads it to colour locked rows.
        isVIP = userData.getString("rezhaH6", "0")!! == buyKey
        loadHzNameSize(userData)
        addModu()
    }

    //检测华为市场更新
    private fun checkUpdate() {
        // Callback holds the activity only weakly, so a late update result does not keep it alive.
        JosApps.getAppUpdateClient(this).checkAppUpdate(this, Callback(this))
    }

    private fun loadHzNameSize(userData: SharedPreferences) {
        val hzNameGet = userData.getString("hzname", null)
        // A comma-separated list, e.g. "A,B" becomes ["A", "B"].
        if (hzNameGet != null) SteelSelectView.hzName = hzNameGet.split(",").toTypedArray()
        val hzSzieGet = userData.getString("hzsize", null)
        if (hzSzieGet != null) {
            SteelSelectView.hzSize = hzSzieGet.split(" ").map { s ->
                val parts = s.split(",").toTypedArray()
                DoubleArray(parts.size) { parts[it].toDouble() }
            }.toTypedArray()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item0 -> {
                showMenu()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    lateinit var popupWindow: PopupWindow
    private fun showMenu() {
        // VIP users get the same menu without the purchase entry.
        val dataVIP = listOf(
            listOf(SelectItem("关于 App"), SelectItem("隐私政策 & 用户协议"))
        )
        val dataII = listOf(
            listOf(SelectItem("关于 App"), SelectItem("购买/恢复 完整版"), SelectItem("隐私政策 & 用户协议"))
        )
        val contentView = SelectPopupView(this, if (isVIP) dataVIP else dataII, "")
        contentView.setCallback(this)
        // The popup height is the smaller of the container's layout height and dip2px(this, 200),
        // which caps tall menus.
        val contentH = min(contentView.container.layoutParams.height, dip2px(this, 200))
        popupWindow = PopupWindow(contentView, dip2px(this, 175), contentH, true)
        popupWindow.elevation = 16f
        // The popup is anchored to the top-end corner of the main layout and offset inward by the
        // two dip2px values.
        popupWindow.showAtLocation(binding.main, Gravity.TOP or Gravity.END, dip2px(this, 15), dip2px(this, 80))
    }

    override fun itemSelected(selectItem: SelectItem) {
        // The popup is closed before any dialog opens.
        popupWindow.dismiss()
        // Choices are matched by their exact display text, so these strings must stay identical to
        // the labels built in showMenu.
        when (selectItem.text) {
            "购买/恢复 完整版" -> {
                // Only the confirm button runs getBuy, which starts the purchase flow.
                showDialog(
                    this,
                    "完整版购买 $price",
                    "        完整版可无广告、无限制使用全部模块及功能，此价格为一次性费用。如果您以前购买过，将跳过支付过程直接恢复权益。\n" + "        因使用华为支付服务，非华为手机用户需安装华为 HMS Core，以便使用华为账号购买及恢复购买。如果自动引导安装不成功，请手动安装后购买。",
                    true, true, { getBuy() }, false, "取消", "去支付"
                )
            }
            "隐私政策 & 用户协议" -> {
                val s = SpannableString("        应监管要求，隐私政策说明如下：该应用无需注册及登录，不需要任何特殊权限，不搜集任何用户信息。\n\n" +
                        "        用户协议：1.该应用版权归创作者所有，授权用户免费使用，请勿进行逆向工程破解。\n" +
                        "        2.免责声明: App只是用来提高设计、计算速度的工具。App开发者不对计算结果的正确性与适用性作出承诺。如果将其应用于实际工程，使用者应自行校核并判断计算结果的正确性与适用性。App开发者不承担由此带来的任何直接或间接损失。\n" +
                        "        更多内容请查看建筑结构设计系列App《隐私政策&用户协议》。")
                // The span bounds are character offsets into the literal above, so any edit to
                // that text moves which characters are linked.
                s.setSpan(URLSpanNoUnderline("https://www.tools.example/index.php/sample-page/", this), 252, 263, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                showDialog(this, "隐私政策 & 用户协议", s, true)
            }
            "关于 App" -> {
                val s = SpannableString("微博：@example\n邮箱：owner@app.example\n网站：建筑结构设计工具")
                // Each span's start and end index into the string s, so changing the contact text
                // means recomputing all three ranges.
                s.setSpan(URLSpanNoUnderline("https://social.example/u/example", this), 3, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                s.setSpan(URLSpanNoUnderline("mailto:owner@app.example", this), 15, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                s.setSpan(URLSpanNoUnderline("https://tools.example", this), 36, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                showDialog(this, "钢结构设计工具箱  v${packageManager.getPackageInfo(packageName, 0).versionName}", s)
            }
        }
    }

    /**
     * Each inner array is one visual group, and rows are appended in this order.
     */
    private fun addModu() {
        val arr = arrayOf(
            arrayOf(
                MODU.Wanju, MODU.Zheshuan, MODU.Zhengti, MODU.Zhouxin, MODU.Ququ, MODU.Pilao
            ), arrayOf(
                MODU.JHanfeng, MODU.Puluo, MODU.Liangzhu, MODU.Zhizuo, MODU.Puban
            ), arrayOf(
                MODU.Space, MODU.Jiaogang, MODU.Maoshuan, MODU.Bvst, MODU.Zhuxishu, MODU.Neicha
            ), arrayOf(MODU.OtherApp)
        )
        // The first row of all hides its divider. The first row of each later group gets a
        // full-width divider whose height is groupDivider. For example, JHanfeng (group 2,
        // itemIndex 0) gets the thick divider, while Zheshuan keeps the default.
        var isFirstItem = true
        arr.forEach {
            it.forEachIndexed { itemIndex, item ->
                val itemView: View = LayoutInflater.from(this).inflate(R.layout.item_list_view, binding.moduList, false)
                itemView.isHapticFeedbackEnabled = true
                // JHanfeng and Puluo rows stand for whole families, so they take a different image
                // and name while still using the enum's tip.
                when (item) {
                    MODU.JHanfeng -> {
                        itemView.findViewById<ImageView>(R.id.item_image).setImageResource(R.drawable.list_hanfeng)
                        itemView.findViewById<TextView>(R.id.item_name).text = "焊缝"
                    }
                    MODU.Puluo -> {
                        itemView.findViewById<ImageView>(R.id.item_image).setImageResource(R.drawable.list_jingu)
                        itemView.findViewById<TextView>(R.id.item_name).text = "紧固件"
                    }
                    else -> {
                        itemView.findViewById<ImageView>(R.id.item_image).setImageResource(item.imageId)
                        itemView.findViewById<TextView>(R.id.item_name).text = item.moduName
                    }
                }
                itemView.findViewById<TextView>(R.id.item_tip).text = item.tip
                //分隔线
                val divider = itemView.findViewById<View>(R.id.divider)
                if (isFirstItem) {
                    divider.visibility = View.INVISIBLE
                    isFirstItem = false
                } else if (itemIndex == 0) {
                    val layoutParams = divider.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginStart = 0
                    layoutParams.height = dip2px(this, groupDivider)
                    divider.layoutParams = layoutParams
                }
                // 设置点击事件
                itemView.setOnClickListener {
                    it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    val intent = Intent(this, ModuActivity::class.java)
                    // Passes the constant's name, e.g. "Wanju", not moduName.
                    intent.putExtra("name", item.name)
                    startActivity(intent)
                }
                // Only the text colour depends on the lock; the click listener above is attached
                // the same way to every row.
                if (!isVIP && item.lock) {
                    itemView.findViewById<TextView>(R.id.item_name).setTextColor(ContextCompat.getColor(this, R.color.lightTextColor))
                } else {
                    itemView.findViewById<TextView>(R.id.item_name).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                }
                // 将子布局添加到容器布局中
                binding.moduList.addView(itemView)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // "yinsiShowed" is written only by the agree callback, so choosing reject shows this
        // prompt again at the next start.
        if (!userData.getBoolean("yinsiShowed", false)) {
            val s = SpannableString("        请阅读《隐私政策及用户协议》，或稍后在首页菜单中查看。选择同意继续使用App。")
            s.setSpan(URLSpanNoUnderline("https://www.tools.example/index.php/sample-page/", this), 11, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            showDialog(
                this, "隐私政策提示  ⚠️", s, true, true, { userData.edit().putBoolean("yinsiShowed", true).apply() }, false, "拒绝", "同意", {}
            )
        }
        if (isVIP) {
        }
    }

    //从华为获取支付是否成功 , status.startResolutionForResult(activiy, requestCode)引发的回调
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 6666 is the request code used in startBuy. The 5555 code from the login resolution in
        // getBuy is not handled here.
        if (requestCode == 6666) {
            if (data == null) {
                Log.e("onActivityResult", "data is null")
                return
            }
            val result = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data)
            when (result.returnCode) {
                // A new purchase and an already-owned product both grant the full version; only
                // the dialog title differs.
                OrderStatusCode.ORDER_STATE_SUCCESS, OrderStatusCode.ORDER_PRODUCT_OWNED -> {
                    val inAppPurchaseData = result.inAppPurchaseData
                    val inAppPurchaseDataSignature = result.inAppDataSignature
                    val message = if (result.returnCode == OrderStatusCode.ORDER_STATE_SUCCESS) "购买成功！" else "恢复成功！"
                    showDialog(this, message, "        您现在可以使用钢结构设计工具箱App的全部功能模块了！\n        【提示】如果重新安装应用，请至首页菜单点击“购买/恢复 完整版”重新获得完整版功能（原购买账号无需付费）。", true)
                    // Persisting buyKey makes onCreate restore VIP on later launches.
                    userData.edit().putString("rezhaH6", buyKey).apply()
                    // All rows are removed before addModu runs again, otherwise every row would be
                    // added a second time with VIP colours.
                    isVIP = true;binding.moduList.removeAllViews();addModu()
                }
                else -> {
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first press shows a toast and records the time; a second press within 2000 ms
            // sends the task to the background instead of finishing. For example, presses at 0 and
            // 1500 ms go to the background, while presses at 0 and 2500 ms just show the toast
            // twice.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
                mExitTime = System.currentTimeMillis()
            } else {
                moveTaskToBack(true)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Starts at 0, so the first back press always falls into the toast branch.
     */
    private var mExitTime: Long = 0

    /**
     * Queries the non-consumable product's details; on success the first entry's price replaces
     * the default.
     */
    private fun getProductInfo() {
        val productInfoReq = ProductInfoReq()
        productInfoReq.priceType = IapClient.PriceType.IN_APP_NONCONSUMABLE
        val productIdList: MutableList<String> = ArrayList()
        productIdList.add("SteelStructureFull") //待查询商品ID
        productInfoReq.productIds = productIdList
        val task: Task<ProductInfoResult> = Iap.getIapClient(this).obtainProductInfo(productInfoReq)
        task.addOnSuccessListener {
            price = it.getProductInfoList()[0].price
        }.addOnFailureListener {
            if (it is IapApiException) {
                val returnCode: Int = it.statusCode
                // TODO:处理异常
            }
        }
    }

    /**
     * isEnvReady must succeed before startBuy runs. If it fails because no account is signed in
     * and a resolution exists, the sign-in screen is launched with request code 5555. Other
     * failure codes lead to no action.
     */
    private fun getBuy() {
        val task: Task<IsEnvReadyResult> = Iap.getIapClient(this).isEnvReady()
        task.addOnSuccessListener {
            startBuy()
        }.addOnFailureListener {
            if (it is IapApiException) {
                val s = it.status
                when (s.statusCode) {
                    OrderStatusCode.ORDER_HWID_NOT_LOGIN -> {
                        if (s.hasResolution()) {
                            try {
                                s.startResolutionForResult(this, 5555)
                            } catch (e: SendIntentException) {
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * The product id and price type must match those in getProductInfo. The checkout result comes
     * back to onActivityResult under request code 6666.
     */
    private fun startBuy() {
        val req = PurchaseIntentReq()
        req.productId = "SteelStructureFull"
        req.priceType = IapClient.PriceType.IN_APP_NONCONSUMABLE
        req.developerPayload = "test"

        val task: Task<PurchaseIntentResult> = Iap.getIapClient(this).createPurchaseIntent(req)
        task.addOnSuccessListener {
            // 申请成功,返回结果带参数 PurchaseIntentResult
            val status = it.status
            // 拉起收银台支付界面, 希望调用activity 处理的页面结果。
            if (status.hasResolution()) {
                try {
                    status.startResolutionForResult(this, 6666) //标志号回来处理结果
                } catch (exp: SendIntentException) {
                }
            }
        }.addOnFailureListener {
            if (it is IapApiException) {
                val returnCode: Int = it.statusCode
                val status: Status = (it as IapApiException).status
                //  todo 申请失败的处理
            }
        }
    }

    //检测市场APP更新
    private class Callback(context: Context) : CheckUpdateCallBack {
        /**
         * A weak reference, so a pending update check does not keep the activity from being
         * collected.
         */
        private val mContextWeakReference: WeakReference<Context>
        override fun onUpdateInfo(updateInfoIntent: Intent) {
            // -99 is the fallback when the intent lacks these extras.
            val status = updateInfoIntent.getIntExtra("status", -99)
            Log.i(TAG, "check update status is:$status")
            val rtnCode = updateInfoIntent.getIntExtra("failcause", -99)
            val rtnMessage = updateInfoIntent.getStringExtra("failreason")
            val isExit = updateInfoIntent.getBooleanExtra("compulsoryUpdateCancel", false)
            Log.i(TAG, "rtnCode = $rtnCode" + "rtnMessage = $rtnMessage")
            val info: Serializable? = updateInfoIntent.getSerializableExtra("updatesdk_update_info")
            // Only an ApkUpgradeInfo payload signals an available update. The dialog is shown only
            // if the context is still alive, but the log line below is written either way.
            if (info is ApkUpgradeInfo) {
                val context = mContextWeakReference.get()
                if (context != null) {
                    JosApps.getAppUpdateClient(context).showUpdateDialog(context, info, true)
                }
                Log.i(TAG, "check update success and there is a new update")
            }
            Log.i(TAG, "check update isExit=$isExit")
            // When compulsoryUpdateCancel is set, the whole process exits.
            if (isExit) {
                System.exit(0)
            }
        }

        override fun onMarketInstallInfo(updateInfo: Intent) {
        }

        override fun onMarketStoreError(responseCode: Int) {
        }

        override fun onUpdateStoreError(responseCode: Int) {}

        init {
            mContextWeakReference = WeakReference(context)
        }
    }
}
