package com.bj.steelstructure

/**
 * Top-level compile-time flag: true selects the Huawei build, false selects the others.
 */
const val isHuawei = false //true代表华为版， false代表其它版本
