/*
 * Builds the body of the settings dialog as one scrolling column. The column holds three
 * timer-length fields, a daily goal field with today's focused minutes under it, four theme
 * choices and a Save button. Every editable value lives in a MutableState holder that the caller
 * owns. The fields and theme buttons write into those holders through handlers built around them,
 * and the Save button's click handler is the only place onSaveSettings is handed on.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The durations and goal arrive as strings rather than Ints, so a field can hold empty or
 * unfinished text while the user types; they become numbers only in the save handler. This
 * function reads each holder's value during composition, so any write to a holder recomposes this
 * content with the new text or selection. currentFocusMinutes is only displayed and is not passed
 * to the save handler.
 */
@Composable
fun SettingsDialogContent(
    scrollState: ScrollState,
    themeColors: ThemeColors,
    focusLengthStr: MutableState<String>,
    shortBreakStr: MutableState<String>,
    longBreakStr: MutableState<String>,
    dailyGoalStr: MutableState<String>,
    currentFocusMinutes: Int,
    onSaveSettings: (focusMinutes: Int, shortBreakMinutes: Int, longBreakMinutes: Int, dailyGoalMinutes: Int, theme: AppTheme) -> Unit,
    selectedTheme: MutableState<AppTheme>
) {

    // verticalScroll is applied before padding, so the 24 dp inset belongs to the scrolled content
    // and moves with it. The ScrollState comes from the caller, so the caller keeps the scroll
    // position rather than this function.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // All text and divider colours here come from themeColors.onSurface at different alphas:
        // 0.8 for section headers, 0.6 for the progress note and 0.1 for dividers. Changing that
        // one colour therefore re-tints every heading in the dialog.
        Text(
            text = "Settings",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            color = themeColors.onSurface,
            modifier = Modifier.padding(bottom = 20.dp)
        )

        // Timer durations section
        Text(
            text = "Timer Durations",
            style = MaterialTheme.typography.titleMedium,
            color = themeColors.onSurface.copy(alpha = 0.8f),
            modifier = Modifier.padding(bottom = 8.dp)
        )

        // Focus length
        SettingField(
            label = "Focus Length (min)",
            value = focusLengthStr.value,
            onValueChange = SettingsDialogFocusLengthInput(focusLengthStr),
            themeColors = themeColors
        )

        // Fixed 12 dp gaps separate the three duration fields; the same gap appears again before
        // the long-break field.
        Spacer(Modifier.height(12.dp))

        // Short break
        SettingField(
            label = "Short Break (min)",
            value = shortBreakStr.value,
            onValueChange = SettingsDialogShortBreakInput(shortBreakStr),
            themeColors = themeColors
        )

        Spacer(Modifier.height(12.dp))

        // Long break
        SettingField(
            label = "Long Break (min)",
            value = longBreakStr.value,
            onValueChange = SettingsDialogLongBreakInput(longBreakStr),
            themeColors = themeColors
        )

        // The divider's 24 dp vertical padding provides the space on both sides of the line, so no
        // Spacer is placed between these sections.
        Divider(
            modifier = Modifier.padding(vertical = 24.dp),
            color = themeColors.onSurface.copy(alpha = 0.1f)
        )

        // Daily goal section
        Text(
            text = "Daily Goal",
            style = MaterialTheme.typography.titleMedium,
            color = themeColors.onSurface.copy(alpha = 0.8f),
            modifier = Modifier.padding(bottom = 8.dp)
        )

        // The goal field uses the same SettingField and handler pattern as the durations. Beneath
        // it, the progress line only shows currentFocusMinutes; for example, 45 renders as
        // "Today's focused time: 45 minutes". That value cannot be edited here and is not part of
        // the save.
        SettingField(
            label = "Minutes per day",
            value = dailyGoalStr.value,
            onValueChange = SettingsDialogDailyGoalInput(dailyGoalStr),
            themeColors = themeColors
        )

        // Show current focus minutes
        Text(
            text = "Today's focused time: $currentFocusMinutes minutes",
            style = MaterialTheme.typography.bodySmall,
            color = themeColors.onSurface.copy(alpha = 0.6f),
            modifier = Modifier.padding(start = 4.dp, top = 6.dp)
        )

        // This second divider closes the daily goal section with the same 24 dp spacing and 0.1
        // alpha tint as the first.
        Divider(
            modifier = Modifier.padding(vertical = 24.dp),
            color = themeColors.onSurface.copy(alpha = 0.1f)
        )

        // Theme section
        Text(
            text = "Appearance",
            style = MaterialTheme.typography.titleMedium,
            color = themeColors.onSurface.copy(alpha = 0.8f),
            modifier = Modifier.padding(bottom = 12.dp)
        )

        // Theme options in a Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {

            // Picking a theme only writes selectedTheme, and that value is applied only when Save
            // passes it on. The calls below use positional arguments in the same order as this
            // named call, with onThemeSelected last.
            ThemeOptionButton(
                theme = AppTheme.DEFAULT,
                drawableRes = R.drawable.sunny,
                label = "Default",
                selectedTheme = selectedTheme.value,
                colors = themeColors,
                onThemeSelected = SettingsDialogSelectDefaultTheme(selectedTheme)
            )
            // Each button reads selectedTheme.value during composition. When any button writes a
            // new theme, all four recompose and receive the same current selection.
            ThemeOptionButton(
                AppTheme.NIGHT,
                R.drawable.night,
                "Night",
                selectedTheme.value,
                themeColors,
                SettingsDialogSelectNightTheme(selectedTheme)
            )

            ThemeOptionButton(
                AppTheme.FOREST,
                R.drawable.forest,
                "Forest",
                selectedTheme.value,
                themeColors,
                SettingsDialogSelectForestTheme(selectedTheme)
            )

            // The four buttons sit in a full-width Row spaced 10 dp apart. Adding a theme means
            // adding another call here with its own AppTheme value, drawable, label and select
            // handler.
            ThemeOptionButton(
                AppTheme.OCEAN,
                R.drawable.water,
                "Ocean",
                selectedTheme.value,
                themeColors,
                SettingsDialogSelectOceanTheme(selectedTheme)
            )
        }

        // SettingsDialogSave parses each string with toIntOrNull, so empty or non-numeric text falls
        // back to 25 focus, 5 short, 15 long and 120 goal minutes, and clamps each number to its
        // range. The values reach onSaveSettings in focus, short, long, goal, theme order.
        Spacer(Modifier.height(28.dp))

        // Save button
        Button(
            onClick = SettingsDialogSave(
                onSaveSettings,
                focusLengthStr,
                shortBreakStr,
                longBreakStr,
                dailyGoalStr,
                selectedTheme
            ),
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = themeColors.primaryAccent,
                contentColor = themeColors.onPrimaryAccent
            ),
            content = ComposableSingletons.MainActivityKt.saveSettingsLabel
        )
    }
}
