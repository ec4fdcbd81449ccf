// Stand-in for the EasingInterpolator library's Ease (no registry serves it here); ShineButton's
// animation asks for QUART_OUT.
package com.daasuu.ei;

public enum Ease {
    LINEAR, QUART_OUT
}
