package com.mivorio.dev260931.app328386;

/** Mode that ActivityLifecycleHub reads; the ad integration is switched off. */
public enum Mode {
    NONE
}
