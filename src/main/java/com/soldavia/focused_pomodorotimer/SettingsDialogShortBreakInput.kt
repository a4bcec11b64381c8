/*
 * Keeps only the digits of typed short-break text, two at most, which fits the 60-minute cap
 * applied on save.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState

class SettingsDialogShortBreakInput(
    private val shortBreak: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) =
        setSettingsShortBreak(shortBreak, it.filter { c -> c.isDigit() }.take(2))
}
