/*
 * Final subclass that declares no members, so all its behaviour comes from ActivityHostBase.
 */
package com.mivorio.dev260931.app328386;

public final class FirstActivityHost extends ActivityHostBase {
}
