/*
 * Hosts one calculation module chosen by the "name" intent extra, showing it as a fragment whose
 * class is looked up from the module's name. Two grouped modules also get a button bar for
 * switching between sibling modules. onCreate works out the module, restoring the sibling last
 * picked from the "Modu" preferences. loadFragment then installs the fragment, sets the title and
 * calls setBarIcon to restyle the buttons. The reset menu item reaches the current fragment
 * through Callback, and modules in noMenu get no menu at all.
 */
package com.bj.steelstructure

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.ActivityModuBinding

class ModuActivity : AppCompatActivity() {
    lateinit var modu: MODU
    private lateinit var binding: ActivityModuBinding
    private var callback: Callback? = null
    lateinit var userData: SharedPreferences
    val noMenu = listOf(MODU.Neicha, MODU.OtherApp)
    /**
     * Null for a standalone module, true for the JHanfeng/DJHanfeng group and false for the
     * Puluo/Gaoluo/Maoding group; it decides whether the bar is shown and which sibling array the
     * buttons index.
     */
    var isHanfengModu: Boolean? = null

    /**
     * Fragments of modules outside noMenu must implement this, since loadFragment casts them to
     * it; the restart menu item calls loadData(true) on it.
     */
    interface Callback {
        fun loadData(reset: Boolean = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = ActivityModuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        userData = getSharedPreferences("Modu", MODE_PRIVATE)
        // Last sibling chosen in each group, defaulting to the group's first module; MODU.valueOf
        // throws if a stored string matches no enum constant.
        val hanfeng = userData.getString("hanfeng", "JHanfeng")!!
        val jingu = userData.getString("jingu", "Puluo")!!

        val toolbar: Toolbar = findViewById(R.id.my_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.arrow_back_ios_new_24)
        }
        // The extra is required, and `!!` throws if it is absent. JHanfeng and Puluo stand for
        // their whole group, so "Puluo" with a stored jingu of "Gaoluo" opens Gaoluo.
        val modu = intent.getStringExtra("name")!!
        this.modu = if (modu == MODU.JHanfeng.name) {
            isHanfengModu = true
            MODU.valueOf(hanfeng)
        } else if (modu == MODU.Puluo.name) {
            isHanfengModu = false
            MODU.valueOf(jingu)
        } else MODU.valueOf(modu)
        // The bar appears only for grouped modules; the third button and its spacer appear only
        // for the three-member Puluo group.
        isHanfengModu.apply { isHanfengModu?.let {
            binding.moduBar.visibility = View.VISIBLE
            if (!it) {
                binding.button3.visibility = View.VISIBLE
                binding.space.visibility = View.VISIBLE
            }
        } }
        loadFragment()
        val buttons = arrayOf(binding.button1, binding.button2, binding.button3)
        val modus = arrayOf( MODU.JHanfeng, MODU.DJHanfeng)
        val modus1 = arrayOf( MODU.Puluo, MODU.Gaoluo, MODU.Maoding )
        // Button i maps to modus[i] or modus1[i]; button3 is made visible only for the Puluo
        // group, since modus has no index 2.
        for (i in 0..2) {
            buttons[i].setOnClickListener {
                if (isHanfengModu!!) {
                    // Tapping the active module does nothing; otherwise the choice is saved so the
                    // group reopens on it, and the fragment is swapped.
                    if (this.modu == modus[i]) return@setOnClickListener
                    this.modu = modus[i]
                    userData.edit().putString("hanfeng", this.modu.name).apply()
                } else {
                    if (this.modu == modus1[i]) return@setOnClickListener
                    this.modu = modus1[i]
                    userData.edit().putString("jingu", this.modu.name).apply()
                }
                loadFragment()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a locked module opened without VIP status gets a dialog whose
        // action finishes the activity.
        if (!isVIP && modu.lock) showDialog(this, "免费用户", "完整版用户可使用全部功能模块。请至首页菜单购买完整版。", false, false, { finish() }, false)
    }

    private fun loadFragment() {
        // The fragment class is resolved by naming convention: <module name>Fragment
        val fragment = Class.forName("com.bj.steelstructure.${modu.name}Fragment").getConstructor().newInstance() as Fragment
        // The cast throws ClassCastException if the fragment does not implement Callback.
        if (!noMenu.contains(modu)) callback = fragment as Callback
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        supportActionBar?.title = modu.moduName
        setBarIcon()
    }

    private fun setBarIcon() {
        isHanfengModu.apply { isHanfengModu?.let {
            if (it) {
                // The selected module's button shows that module's own image, and the others show
                // their plain bar icons; each button carries its module's short name.
                binding.button1.background = ContextCompat.getDrawable(this@ModuActivity, if (modu == MODU.JHanfeng) modu.imageId else R.drawable.bar_icon_jiao_feng)
                binding.button2.background =  ContextCompat.getDrawable(this@ModuActivity, if (modu == MODU.DJHanfeng) modu.imageId else R.drawable.bar_icon_dui_feng)
                binding.button1.text = "角焊"
                binding.button2.text = "对接"
            }
            else {
                binding.button1.background = ContextCompat.getDrawable(this@ModuActivity, if (modu == MODU.Puluo) modu.imageId else R.drawable.bar_icon_pu)
                binding.button2.background =  ContextCompat.getDrawable(this@ModuActivity, if (modu == MODU.Gaoluo) modu.imageId else R.drawable.bar_icon_gao)
                binding.button3.background =  ContextCompat.getDrawable(this@ModuActivity, if (modu == MODU.Maoding) modu.imageId else R.drawable.bar_icon_mao)
                binding.button1.text = "普通"
                binding.button2.text = "高强"
                binding.button3.text = "铆钉"
            }
        } }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // modu is already set here, because the options menu is created after onCreate has
        // resolved it.
        if (!noMenu.contains(modu)) menuInflater.inflate(R.menu.modu_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.note -> {
                showDialog(this,"编制依据", modu.note)
                return true
            }
            R.id.restart -> {
                // On confirmation, the current fragment reloads its inputs with reset set to true;
                // the safe call skips this when no callback was stored.
                showDialog(this, "恢复计算参数为默认值？", null, false, true, {
                    callback?.loadData(true)
                })
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
