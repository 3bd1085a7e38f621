package com.mivorio.dev260931.app328386;

/** Load state that the pages hold at the end of onCreate. */
public enum LoadState {
    NONE
}
