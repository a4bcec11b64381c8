/*
 * Click handler that reports TimerMode.FOCUS to onModeSelected.
 */
package com.soldavia.focused_pomodorotimer

class TimerModeFocusClick(
    private val onModeSelected: (TimerMode) -> Unit,
) : () -> Unit {
    override fun invoke() = onModeSelected(TimerMode.FOCUS)
}
