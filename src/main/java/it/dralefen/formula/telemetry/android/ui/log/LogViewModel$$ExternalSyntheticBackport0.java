package it.dralefen.formula.telemetry.android.ui.log;

/**
 * Has no members, so nothing here can be called.
 */
public final class LogViewModel$$ExternalSyntheticBackport0 {
}
