/*
 * Builds the settings card around five remembered states: four digit strings and the chosen theme.
 * SettingsDialogContent gets those states to read and edit along with onSaveSettings, while the
 * ringtone test button sits outside the scrolling part so it stays reachable. Because the states
 * are plain remember calls inside the dialog, they last only as long as the dialog is shown, and
 * any unsaved edits go when it closes.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The settings card. The fields start from the current values, and nothing is stored until
 * SettingsDialogContent's Save. focusedSecondsToday is shown in whole minutes.
 */
@Composable
fun SettingsDialog(
    workDuration: Int,
    shortBreak: Int,
    longBreak: Int,
    dailyGoalMinutes: Int,
    focusedSecondsToday: Int,
    currentTheme: AppTheme,
    themeColors: ThemeColors,
    onSaveSettings: (Int, Int, Int, Int, AppTheme) -> Unit,
    onTestRingtone: () -> Unit
) {
    // Seeded only at first composition, so later parameter values do not reach the fields while
    // the dialog stays open. Strings let a field be empty or partly typed; the tests expect saving
    // to map an empty field back to its default.
    val focusLengthStr = remember { mutableStateOf(workDuration.toString()) }
    val shortBreakStr = remember { mutableStateOf(shortBreak.toString()) }
    val longBreakStr = remember { mutableStateOf(longBreak.toString()) }
    val dailyGoalStr = remember { mutableStateOf(dailyGoalMinutes.toString()) }
    // Kept apart from the screen's theme, so picking an option only moves the selection until
    // Save.
    val selectedTheme = remember { mutableStateOf(currentTheme) }
    // Colours come from themeColors, the screen's current palette, so the card does not preview a
    // newly picked theme.
    Surface(shape = RoundedCornerShape(24.dp), color = themeColors.surface) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The content scrolls in what is left above the ringtone button.
            Column(modifier = Modifier.weight(1f, fill = false)) {
                // Whole minutes by integer division: 4500 s shows as 75, 90 s as 1, 59 s as 0.
                SettingsDialogContent(
                    scrollState = rememberScrollState(),
                    themeColors = themeColors,
                    focusLengthStr = focusLengthStr,
                    shortBreakStr = shortBreakStr,
                    longBreakStr = longBreakStr,
                    dailyGoalStr = dailyGoalStr,
                    currentFocusMinutes = focusedSecondsToday / 60,
                    onSaveSettings = onSaveSettings,
                    selectedTheme = selectedTheme
                )
            }
            // Plays straight away, without saving or closing the dialog.
            TextButton(onClick = onTestRingtone, modifier = Modifier.padding(bottom = 8.dp)) {
                Text(text = "Test Ringtone", color = themeColors.primaryAccent)
            }
        }
    }
}

/**
 * The number keyboard is only a hint; the field shows whatever onValueChange writes back, so any
 * filtering belongs to the caller.
 */
@Composable
fun SettingField(label: String, value: String, onValueChange: (String) -> Unit, themeColors: ThemeColors) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(text = label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = themeColors.onSurface,
            unfocusedTextColor = themeColors.onSurface,
            focusedBorderColor = themeColors.primaryAccent,
            unfocusedBorderColor = themeColors.onSurface.copy(alpha = 0.3f),
            focusedLabelColor = themeColors.primaryAccent,
            unfocusedLabelColor = themeColors.onSurface.copy(alpha = 0.6f),
            cursorColor = themeColors.primaryAccent
        ),
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * One of the theme choices, sharing its row evenly with the others. The selected one is filled
 * and outlined in the accent colour.
 */
@Composable
fun RowScope.ThemeOptionButton(
    theme: AppTheme,
    drawableRes: Int,
    label: String,
    selectedTheme: AppTheme,
    colors: ThemeColors,
    onThemeSelected: () -> Unit
) {
    // Selection is by equality with selectedTheme.
    val selected = theme == selectedTheme
    val shape = RoundedCornerShape(12.dp)
    // selectable sets the selected semantics that the tests check with assertIsSelected;
    // weight(1f) needs the RowScope receiver.
    Column(
        modifier = Modifier
            .weight(1f)
            .clip(shape)
            .background(if (selected) colors.primaryAccent.copy(alpha = 0.2f) else Color.Transparent)
            .border(
                width = 2.dp,
                color = if (selected) colors.primaryAccent else colors.onSurface.copy(alpha = 0.2f),
                shape = shape
            )
            .selectable(selected = selected, onClick = onThemeSelected)
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No description, as the label beneath names the theme.
        Image(painter = painterResource(drawableRes), contentDescription = null, modifier = Modifier.size(28.dp))
        Text(text = label, style = MaterialTheme.typography.labelMedium, color = colors.onSurface)
    }
}
