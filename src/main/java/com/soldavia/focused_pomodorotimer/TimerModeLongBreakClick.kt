/*
 * Click handler that reports TimerMode.LONG_BREAK to onModeSelected.
 */
package com.soldavia.focused_pomodorotimer

class TimerModeLongBreakClick(
    private val onModeSelected: (TimerMode) -> Unit,
) : () -> Unit {
    override fun invoke() = onModeSelected(TimerMode.LONG_BREAK)
}
