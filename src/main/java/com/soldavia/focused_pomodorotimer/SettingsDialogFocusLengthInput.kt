/*
 * Filters typed focus-length text to digits, keeps the first three, and stores it through
 * setSettingsFocusLength, so "9x05" becomes "90".
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState

class SettingsDialogFocusLengthInput(
    private val focusLength: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) =
        setSettingsFocusLength(focusLength, it.filter { c -> c.isDigit() }.take(3))
}
