/*
 * Lists every calculation module the app offers as an enum. Each entry carries an icon drawable
 * id, a display name, a one-line tip, a note citing the code clauses or handbook pages it follows,
 * and a lock flag. MainActivity builds its list rows from these fields. A row is greyed when lock
 * is true and the user is not VIP. Tapping a row passes the constant's name to ModuActivity, so
 * renaming a constant changes the string that screen receives.
 */
package com.bj.steelstructure

/**
 * lock defaults to true, so an entry is locked unless it sets lock = false. Of the 21 entries,
 * only Wanju, JHanfeng, DJHanfeng, Space, Bvst, Neicha and OtherApp do so.
 */
enum class MODU(
    val imageId: Int,
    val moduName: String,
    val tip: String,
    val note: String,
    val lock: Boolean = true) {
    /**
     * One of the unlocked entries, so its row keeps the primary text colour even for non-VIP
     * users.
     */
    Wanju( // 1
        imageId = R.drawable.list_qiangdu,
        moduName = "受弯构件强度",
        tip = "在主平面内受弯的实腹构件抗弯、抗剪强度计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：6.1.1 ~ 6.1.3等。",
        lock = false
    ),
    Zheshuan( // 2
        imageId = R.drawable.list_zheshuan,
        moduName = "局压与折算应力",
        tip = "梁腹板计算高度上边缘局部承压强度与折算应力计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：6.1.4、6.1.5等。"
    ),
    Zhengti( // 3
        imageId = R.drawable.list_zhengti,
        moduName = "整体稳定",
        tip = "受弯构件的整体稳定性计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：6.2.2、6.2.3及附录C等。"
    ),
    Zhouxin( // 4
        imageId = R.drawable.list_zhouxin,
        moduName = "轴心受力构件",
        tip = "轴心受力构件的强度及稳定性计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：7.1.1、7.2.1及附录D等。"
    ),
    Ququ( // 5
        imageId = R.drawable.list_ququ,
        moduName = "屈曲后强度",
        tip = "焊接截面梁腹板考虑屈曲后强度的计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：6.3.3、6.4.1.等。"
    ),
    Pilao( // 6
        imageId = R.drawable.list_pilao,
        moduName = "疲劳计算",
        tip = "直接承受动力荷载重复作用的的钢结构构件及其连接的疲劳计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：16.2.1、16.2.2、16.2.4及附录K等。"
    ),
    /**
     * In MainActivity's list this entry's row swaps in list_hanfeng and the name "焊缝", but it
     * keeps this tip.
     */
    JHanfeng( // 7
        imageId = R.drawable.bar_icon_jiao_feng_fill,
        moduName = "角焊缝",
        tip = "焊缝强度、长度及承载力计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：11.2.2-1、11.2.3等。",
        lock = false
    ),
    DJHanfeng( // 8
        imageId = R.drawable.bar_icon_dui_feng_fill,
        moduName = "对接焊缝",
        tip = "焊缝强度、长度及承载力计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：11.2.1-1及《新钢结构设计手册》相关内容等。",
        lock = false
    ),
    /**
     * Its main-list row also uses its own image (list_jingu) and name (紧固件) in place of imageId
     * and moduName. Gaoluo and Maoding share the same tip text.
     */
    Puluo( // 9
        imageId = R.drawable.bar_icon_pu_fill,
        moduName = "普通螺栓",
        tip = "普通螺栓、高强螺栓、铆钉承载力计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：11.4.1、11.4.5等。"
    ),
    Gaoluo( // 10
        imageId = R.drawable.bar_icon_gao_fill,
        moduName = "高强螺栓(摩擦型)",
        tip = "普通螺栓、高强螺栓、铆钉承载力计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：11.4.2、11.4.5等。"
    ),
    Maoding( // 11
        imageId = R.drawable.bar_icon_mao_fill,
        moduName = "铆钉",
        tip = "普通螺栓、高强螺栓、铆钉承载力计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：11.4.1等。"
    ),
    Liangzhu( // 12
        imageId = R.drawable.list_liangzhu,
        moduName = "梁柱刚节点",
        tip = "梁柱刚节点处柱截面及节点域抗剪验算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：12.3.3、12.3.4等。"
    ),
    Zhizuo( // 13
        imageId = R.drawable.list_zhizuo,
        moduName = "支座",
        tip = "弧形、辊轴和铰轴式支座的承载力计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：12.6.2、12.6.3等。"
    ),
    Puban( // 14
        imageId = R.drawable.list_puban,
        moduName = "平台铺板",
        tip = "工作平台铺板(平钢板)的强度及挠度计算",
        note = "《新钢结构设计手册》12.2.1:平台铺板的形式和计算。"
    ),
    Space( // 15
        imageId = R.drawable.list_space,
        moduName = "螺栓(铆钉)间距",
        tip = "螺栓或铆钉的孔距、边距和端距容许值",
        note = "《钢结构设计标准》(GB 50017-2017)条文：11.5.2。",
        lock = false
    ),
    Jiaogang( // 16
        imageId = R.drawable.list_jiaogang,
        moduName = "角钢受压承载力",
        tip = "一个或两个角钢轴心受压稳定时的承载力设计值",
        note = "《钢结构设计手册(第三版)》19(2):轴心受压构件的承载力设计值(稳定)。"
    ),
    Maoshuan( // 17
        imageId = R.drawable.list_maoshuan,
        moduName = "锚栓",
        tip = "锚栓的选用",
        note = "《新钢结构设计手册》第550、551页或《钢结构设计手册(第三版)》第502、503页：Q235、Q345 钢锚栓选用表。"
    ),

    Bvst( // 18
        imageId = R.drawable.list_bvst,
        moduName = "宽厚比限值",
        tip = "压弯和受弯构件的截面板件宽厚比等级及限值的查询和计算",
        note = "《钢结构设计标准》(GB 50017-2017)条文：3.5.1等。",
        lock = false
    ),

    Zhuxishu( // 19
        imageId = R.drawable.list_miu,
        moduName = "柱的计算长度系数",
        tip = "有侧移和无侧移框架柱的计算长度系数的查询和计算",
        note = "《钢结构设计标准》(GB 50017-2017)附录E：E.0.1、E.0.2等。"
    ),

    /**
     * Neicha and OtherApp have empty notes, so anything that shows a note gets an empty string for
     * them.
     */
    Neicha( // 20
        imageId = R.drawable.list_neicha,
        moduName = "内插值",
        tip = "单内插及双内插值计算",
        note = "",
        lock = false
    ),

    /**
     * Unlocked and placed alone in the last group of the main list.
     */
    OtherApp( // 21
        imageId = R.drawable.list_app,
        moduName = "应用简介",
        tip = "来看看我开发的其他应用吧",
        note = "",
        lock = false
    ),
}
