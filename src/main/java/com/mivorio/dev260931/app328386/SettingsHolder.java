package com.mivorio.dev260931.app328386;

/** Holds the one Settings instance that ActivityLifecycleHub reads. */
public final class SettingsHolder {

    public static Settings instance = new Settings();

    private SettingsHolder() {
    }
}
