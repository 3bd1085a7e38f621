package com.mivorio.dev260931.app328386;

/** Settings of the switched-off ad integration; ActivityLifecycleHub reads the instance only. */
public final class Settings {
}
