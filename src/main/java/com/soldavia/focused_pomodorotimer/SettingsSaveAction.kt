/*
 * Applies a submitted settings form: it stores the three mode durations, the daily goal and the
 * theme into shared state, refreshes the countdown if the timer is idle, then closes settings.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class SettingsSaveAction(
    private val haptic: HapticFeedback,
    private val focusDurationMinutes: MutableState<Int>,
    private val shortBreakDurationMinutes: MutableState<Int>,
    private val longBreakDurationMinutes: MutableState<Int>,
    private val dailyGoalMinutes: MutableState<Int>,
    private val currentTheme: MutableState<AppTheme>,
    private val isTimerRunning: MutableState<Boolean>,
    private val timerMode: MutableState<TimerMode>,
    private val timeRemaining: MutableState<Int>,
    private val showSettings: MutableState<Boolean>
) : (Int, Int, Int, Int, AppTheme) -> Unit {
    /**
     * Arguments come in the function type's order of focus, short break, long break, daily goal
     * and theme; minute values are stored as given, with no range check.
     */
    override fun invoke(
        focusMinutes: Int,
        shortBreakMinutes: Int,
        longBreakMinutes: Int,
        dailyGoal: Int,
        theme: AppTheme
    ) {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        focusDurationMinutes.value = focusMinutes
        shortBreakDurationMinutes.value = shortBreakMinutes
        longBreakDurationMinutes.value = longBreakMinutes
        dailyGoalMinutes.value = dailyGoal
        currentTheme.value = theme

        // A running timer keeps its remaining seconds; an idle one is reset to the new length of
        // the current mode, so a 5-minute short break becomes 300.
        if (!isTimerRunning.value) {
            timeRemaining.value = when (timerMode.value) {
                TimerMode.FOCUS -> focusMinutes * 60
                TimerMode.SHORT_BREAK -> shortBreakMinutes * 60
                TimerMode.LONG_BREAK -> longBreakMinutes * 60
            }
        }
        showSettings.value = false
    }
}
