/*
 * Lists three colour constants, in order red, yellow, green.
 */
package com.bj.steelstructure

enum class LightColor {
    RED, YELLOW, GREEN
}
