/*
 * Runs an activation screen: on first launch it makes an 11-character random code from a 33-symbol
 * alphabet, saves it in shared preferences and shows it with a leading "3" for copying. duihuanTap
 * builds the expected 15-character answer by appending the code's first four characters and
 * scrambling them with changeChar. On a match it returns result 1 to the caller and closes.
 */
package com.bj.steelstructure

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.bj.steelstructure.databinding.ActivityJihuoBinding
import kotlin.random.Random

class JihuoActivity : AppCompatActivity() {
    lateinit var binding: ActivityJihuoBinding
    val alphabet = arrayOf(
        "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D",
        "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S",
        "T", "U", "V", "W", "X", "Y", "Z"
    )
    // Shifts each character by its own weight plus a per-position offset, wrapping around the alphabet
    fun changeChar(string:String):String {
        val index = mapOf("1" to 0,"Z" to 32,"P" to 22,"2" to 1,"7" to 6,"J" to 17,
        "B" to 10,"K" to 18,"E" to 13,"D" to 12,"1" to 0,"2" to 1,"4" to 3,
        "Y" to 31,"H" to 16,"S" to 25,"F" to 14,"U" to 27,"L" to 19,"W" to 29,"V"
        to 28,"N" to 21,"A" to 9,"G" to 15,"8" to 7,"R" to 24,"9" to 8,"6" to 5,
        "C" to 11,"T" to 26,"Q" to 23,"M" to 20,"X" to 30,"5" to 4,"3" to 2)
        var ret = ""
        val weight = intArrayOf(5,5,1,3,9,4,6,8,3,0,3,6,0,5,6,5,4,5,3,9,6,7,6,9,6,4,1,5,0,5,8,1,6)
        var times = 0
        val ab = intArrayOf(6,1,4,9,6,9,3,3,7,2,3,4,2,5,8)
        for (i in string.indices){
            // A character outside the alphabet has no entry, so the !! throws.
            var a = index[string[i].toString()]!!
            // Example: "1" at position 0 gives 0 + weight[0] 5 + ab[0] 6 = 11, which is "C". ab
            // has 15 entries, so input longer than 15 characters runs past it.
            a += weight[a]+ab[times]
            times++
            if(a>32){
                a-=33
            }
            ret+=alphabet[a]
        }
        return ret
    }
    lateinit var tempStr:String
    fun copyToClip(view: View){
        // Only button3 copies the shown code, including its leading "3". Any other view puts an
        // empty clip.
        var clipStr = if (view==binding.button3){
            binding.textView5.text
        }else{
            ""
        }
        val clipboard = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", clipStr)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }
    fun duihuanTap(view:View){
        val input = binding.textView4.text.toString()
        if (input.length != 15){
            Toast.makeText(this, "请输入15位激活码", Toast.LENGTH_SHORT).show()
            return
        }
        // 11 + 4 = 15 characters, which matches both the length check and ab's size.
        var myAns = tempStr + tempStr.substring(0, 4)
        myAns = changeChar(myAns)
        if(input==myAns){
            setResult(1)
            finish()
            return
        }
        Toast.makeText(this, "激活码无效", Toast.LENGTH_SHORT).show()
    }
    fun getRand(bit:Int):String{
        var str = ""
        for (i in 0 until bit){
            // The bound makes this 0..31, so the last alphabet symbol never appears in a generated
            // code.
            val index = Random.nextInt(32)
            str+=alphabet[index]
        }
        return str
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = ActivityJihuoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar6)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        supportActionBar!!.setTitle("激活 App");
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_back_ios_new_24)

        val sp = getSharedPreferences("jihuo", MODE_PRIVATE)
        val t = sp.getString("tempStr", "0")
        tempStr = t!!
        // "0" is the missing-value default. A stored code is 11 characters long, so it cannot
        // collide with it.
        if(tempStr=="0"){
            tempStr = getRand(11)
            val editor = getSharedPreferences("jihuo", MODE_PRIVATE).edit()
            editor.putString("tempStr", tempStr)
            editor.apply()
        }
        binding.textView5.text = "3" + tempStr
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
                // Other items go to the superclass but are reported as not handled.
                false
            }
        }
    }
    fun toTaobao(view: View) {
        val uri = Uri.parse("https://item.taobao.com/item.htm?ft=t&id=889133501707")
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = uri
        startActivity(intent)
    }
}
