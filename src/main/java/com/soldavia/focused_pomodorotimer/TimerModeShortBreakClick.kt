/*
 * Click handler that reports TimerMode.SHORT_BREAK to onModeSelected.
 */
package com.soldavia.focused_pomodorotimer

class TimerModeShortBreakClick(
    private val onModeSelected: (TimerMode) -> Unit,
) : () -> Unit {
    override fun invoke() = onModeSelected(TimerMode.SHORT_BREAK)
}
