/*
 * Runs a Pomodoro countdown screen whose state lives entirely in remembered MutableStates created
 * in PomodoroTimerApp. Click handlers are action objects that receive those states and write to
 * them; each write recomposes the screen and, for isTimerRunning, restarts the one-second
 * countdown effect. The settings dialog is composed only while showSettings is true and hands
 * edited values back through onSaveSettings, while a saved theme goes out through onThemeChange.
 * Fullscreen lives in a DisposableEffect that exists only while isFullscreen is true.
 */
package com.soldavia.focused_pomodorotimer

import android.app.Activity
import android.content.Context
import android.media.RingtoneManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.delay

/**
 * The timer screen. It owns every setting and the countdown, but draws in currentTheme: a theme
 * saved in the settings is handed to onThemeChange, and shows once the caller passes it back.
 */
@Composable
fun PomodoroTimerApp(currentTheme: AppTheme, onThemeChange: (AppTheme) -> Unit = AppThemeCallback()) {
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    // Key of the countdown effect below: each change cancels the running loop and starts a new one
    // for the new value.
    val isTimerRunning = remember { mutableStateOf(false) }
    val timerMode = remember { mutableStateOf(TimerMode.FOCUS) }
    // Durations are in minutes while timeRemaining is in seconds; the tests expect a 5-minute
    // short break to load as 300 seconds, shown as 05:00.
    val focusDurationMinutes = remember { mutableStateOf(25) }
    val shortBreakDurationMinutes = remember { mutableStateOf(5) }
    val longBreakDurationMinutes = remember { mutableStateOf(15) }
    val dailyGoalMinutes = remember { mutableStateOf(120) }
    // remember without a key keeps the first currentTheme, so later parameter changes do not reset
    // it; here it is written only through SettingsSaveAction.
    val theme = remember { mutableStateOf(currentTheme) }
    // Seeded as 25 * 60 = 1500 seconds rather than from focusDurationMinutes, so changing the
    // focus default means changing both.
    val timeRemaining = remember { mutableStateOf(25 * 60) }
    val showSettings = remember { mutableStateOf(false) }
    val isFullscreen = remember { mutableStateOf(false) }
    // Grows by one for each second ticked in FOCUS mode and is not reset here; the settings dialog
    // shows it divided by 60.
    val focusedSecondsToday = remember { mutableStateOf(0) }
    val currentThemeColors = getCurrentThemeColors(currentTheme)
    val modeColor = when (timerMode.value) {
        TimerMode.FOCUS -> currentThemeColors.focusColor
        TimerMode.SHORT_BREAK -> currentThemeColors.shortBreakColor
        TimerMode.LONG_BREAK -> currentThemeColors.longBreakColor
    }

    // Also fires at first composition, passing back the starting theme; after that it fires once
    // per new saved theme, since saving an equal value leaves the key unchanged.
    LaunchedEffect(theme.value) { onThemeChange(theme.value) }

    // One second off per second while running; a countdown that reaches zero stops and rings.
    LaunchedEffect(isTimerRunning.value) {
        // A pause cancels this coroutine mid-delay, so the partial second is dropped and a resumed
        // run waits a full second before its next tick. Example: from 1500, three ticks leave
        // 1497, shown as 24:57.
        while (isTimerRunning.value && timeRemaining.value > 0) {
            delay(1000)
            timeRemaining.value -= 1
            if (timerMode.value == TimerMode.FOCUS) focusedSecondsToday.value += 1
        }
        // Reached both when the count hits zero and when starting at zero; a pause ends the loop
        // with the flag already false, so it skips this. Clearing the flag restarts the effect
        // keyed on false, whose loop and check do nothing, so the ringtone plays once.
        if (isTimerRunning.value) {
            isTimerRunning.value = false
            playNotificationRingtone(context)
        }
    }

    // Turning isFullscreen off drops this branch from composition and disposes the effect; the
    // tests expect the system bars back at that point.
    if (isFullscreen.value) {
        val view = LocalView.current
        DisposableEffect(view) {
            // as? yields null when the view's context is not an Activity, and then nothing is
            // hidden.
            val window = (view.context as? Activity)?.window
            val windowInsetsController = window?.let { WindowCompat.getInsetsController(it, view) }
            windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
            ShowSystemBarsOnDispose(windowInsetsController)
        }
    }

    // Turns 360 degrees every 30000 ms, which is 12 degrees a second, then restarts at 0; the
    // State itself, not its value, goes to the background drawer.
    val gradientAngle = rememberInfiniteTransition(label = "background").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 30000, easing = LinearEasing)),
        label = "gradientAngle"
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind(GradientBackgroundDraw(modeColor, currentThemeColors, gradientAngle)),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The tests expect picking another mode to stop the timer and load that mode's
            // minutes, and picking the current mode to leave a running countdown alone.
            TimerModeTabs(
                timerMode = timerMode.value,
                modeColor = modeColor,
                colors = currentThemeColors,
                onModeSelected = TimerModeChangeHandler(
                    haptic,
                    timerMode,
                    focusDurationMinutes,
                    shortBreakDurationMinutes,
                    longBreakDurationMinutes,
                    timeRemaining,
                    isTimerRunning
                )
            )
            // Minutes are not capped at two digits: 1497 s prints 24:57, and a 360-minute focus
            // prints 360:00.
            Text(
                text = "%02d:%02d".format(timeRemaining.value / 60, timeRemaining.value % 60),
                fontSize = 80.sp,
                fontWeight = FontWeight.Bold,
                color = currentThemeColors.onSurface,
                modifier = Modifier.padding(vertical = 32.dp)
            )
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                FilledIconButton(
                    onClick = ToggleTimerAction(haptic, isTimerRunning),
                    modifier = Modifier.size(72.dp),
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = currentThemeColors.primaryAccent,
                        contentColor = currentThemeColors.onPrimaryAccent
                    )
                ) {
                    AnimatedContent(
                        targetState = isTimerRunning.value,
                        transitionSpec = TimerControlButtonsTransition,
                        label = "playPause",
                        content = ComposableSingletons.MainActivityKt.playPauseIcon
                    )
                }
                // Per the tests, reset stops the countdown and restores the current mode's full
                // time.
                IconButton(
                    onClick = ResetTimerAction(
                        haptic,
                        isTimerRunning,
                        timerMode,
                        focusDurationMinutes,
                        shortBreakDurationMinutes,
                        longBreakDurationMinutes,
                        timeRemaining
                    )
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Refresh,
                        contentDescription = "Reset Timer",
                        tint = currentThemeColors.onSurface
                    )
                }
            }
        }
        Row(modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            // The action is picked from the flag at composition, so after each click the next
            // recomposition builds the opposite one; the icon stays the same and only its
            // description changes.
            IconButton(
                onClick = if (isFullscreen.value) {
                    ExitFullscreenAction(haptic, isFullscreen)
                } else {
                    EnterFullscreenAction(haptic, isFullscreen)
                }
            ) {
                Icon(
                    painter = painterResource(R.drawable.fullscreen),
                    contentDescription = if (isFullscreen.value) "Exit Fullscreen" else "Enter Fullscreen",
                    modifier = Modifier.size(24.dp),
                    tint = currentThemeColors.onSurface
                )
            }
            // SettingsIconContent is called, not passed: as a class, it has no composable lambda's
            // JVM entry point.
            IconButton(onClick = OpenSettingsAction(haptic, showSettings)) {
                SettingsIconContent(currentThemeColors)()
            }
        }
    }

    // The dialog and its remembered fields leave composition when showSettings turns false, so
    // each opening reseeds them from the current values.
    if (showSettings.value) {
        // Back press or a tap outside lands here, and closing this way passes nothing to
        // onSaveSettings.
        Dialog(onDismissRequest = CloseSettingsAction(haptic, showSettings)) {
            // The save action also receives the timer states; per the tests it clamps out-of-range
            // minutes, falls back to defaults on empty input and leaves a running countdown
            // untouched. Test Ringtone plays the same sound as the end of a countdown.
            SettingsDialog(
                workDuration = focusDurationMinutes.value,
                shortBreak = shortBreakDurationMinutes.value,
                longBreak = longBreakDurationMinutes.value,
                dailyGoalMinutes = dailyGoalMinutes.value,
                focusedSecondsToday = focusedSecondsToday.value,
                currentTheme = theme.value,
                themeColors = currentThemeColors,
                onSaveSettings = SettingsSaveAction(
                    haptic,
                    focusDurationMinutes,
                    shortBreakDurationMinutes,
                    longBreakDurationMinutes,
                    dailyGoalMinutes,
                    theme,
                    isTimerRunning,
                    timerMode,
                    timeRemaining,
                    showSettings
                ),
                onTestRingtone = { playNotificationRingtone(context) }
            )
        }
    }
}

/**
 * Focus / Short Break / Long Break, with an indicator in the mode's colour that springs under the
 * selected tab.
 */
@Composable
private fun TimerModeTabs(
    timerMode: TimerMode,
    modeColor: Color,
    colors: ThemeColors,
    onModeSelected: (TimerMode) -> Unit
) {
    // Indicator offset is tabWidth times the mode's ordinal: FOCUS 0 dp, SHORT_BREAK 100 dp,
    // LONG_BREAK 200 dp. This relies on the enum order matching the tab order below and on every
    // tab using this width.
    val tabWidth = 100.dp
    val shape = RoundedCornerShape(20.dp)
    val indicatorOffset = updateTransition(targetState = timerMode, label = "timerModeTabs")
        .animateDp(transitionSpec = TimerModeTabsIndicatorOffset, label = "indicatorOffset") { tabWidth * it.ordinal }
    // The indicator is drawn before the Row so the labels sit over it, and the clip keeps the
    // moving indicator inside the rounded track.
    Box(modifier = Modifier.clip(shape).background(colors.surface.copy(alpha = 0.6f))) {
        Box(
            modifier = Modifier
                .offset(x = indicatorOffset.value)
                .size(tabWidth, 56.dp)
                .clip(shape)
                .background(modeColor)
        )
        Row {
            TimerModeTab("Focus", R.drawable.bolt, tabWidth, colors, TimerModeFocusClick(onModeSelected))
            TimerModeTab("Short Break", R.drawable.coffe, tabWidth, colors, TimerModeShortBreakClick(onModeSelected))
            TimerModeTab("Long Break", R.drawable.weeekend, tabWidth, colors, TimerModeLongBreakClick(onModeSelected))
        }
    }
}

@Composable
private fun TimerModeTab(label: String, iconRes: Int, width: Dp, colors: ThemeColors, onClick: () -> Unit) {
    Column(
        modifier = Modifier.size(width, 56.dp).clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.onSurface
        )
        Text(text = label, fontSize = 12.sp, color = colors.onSurface)
    }
}

/**
 * Plays the default notification ringtone, at the end of a countdown and from the settings' test.
 */
internal fun playNotificationRingtone(context: Context) {
    // getRingtone can return null when no ringtone can be made for the URI, and then nothing
    // plays.
    RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
}
