/*
 * Ordinal order positions the tab indicator, so reordering values moves it.
 */
package com.soldavia.focused_pomodorotimer

/**
 * The three countdowns, each with its own duration setting.
 */
enum class TimerMode {
    FOCUS,
    SHORT_BREAK,
    LONG_BREAK
}
