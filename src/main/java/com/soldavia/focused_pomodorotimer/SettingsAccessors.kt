/*
 * Plain read and write helpers for the settings dialog's field states: each getter returns the
 * state's current value and each setter assigns it, so any composable reading that state
 * recomposes. No parsing or range checks happen here; the strings pass through exactly as typed.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState

// The settings dialog's fields, read and written through the states that SettingsDialog keeps.

fun getSettingsFocusLength(focusLength: MutableState<String>) = focusLength.value

fun setSettingsFocusLength(focusLength: MutableState<String>, value: String) {
    focusLength.value = value
}

fun getSettingsShortBreak(shortBreak: MutableState<String>) = shortBreak.value

fun setSettingsShortBreak(shortBreak: MutableState<String>, value: String) {
    shortBreak.value = value
}

fun getSettingsLongBreak(longBreak: MutableState<String>) = longBreak.value

fun setSettingsLongBreak(longBreak: MutableState<String>, value: String) {
    longBreak.value = value
}

fun getSettingsDailyGoal(dailyGoal: MutableState<String>) = dailyGoal.value

fun setSettingsDailyGoal(dailyGoal: MutableState<String>, value: String) {
    dailyGoal.value = value
}

fun getSettingsTheme(theme: MutableState<AppTheme>) = theme.value

fun setSettingsTheme(theme: MutableState<AppTheme>, value: AppTheme) {
    theme.value = value
}
