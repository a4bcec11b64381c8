/*
 * Stops the timer and refills the countdown with the full length of the current mode, after a
 * long-press haptic.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class ResetTimerAction(
    private val haptic: HapticFeedback,
    private val isTimerRunning: MutableState<Boolean>,
    private val timerMode: MutableState<TimerMode>,
    private val focusDurationMinutes: MutableState<Int>,
    private val shortBreakDurationMinutes: MutableState<Int>,
    private val longBreakDurationMinutes: MutableState<Int>,
    private val timeRemaining: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        isTimerRunning.value = false
        // Durations are stored in minutes and timeRemaining in seconds, so the chosen value is
        // multiplied by 60; a 25-minute focus gives 1500. The mode itself is not changed.
        timeRemaining.value = when (timerMode.value) {
            TimerMode.FOCUS -> focusDurationMinutes.value
            TimerMode.SHORT_BREAK -> shortBreakDurationMinutes.value
            TimerMode.LONG_BREAK -> longBreakDurationMinutes.value
        } * 60
    }
}
