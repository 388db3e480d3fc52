/*
 * Declares a class with no members, so it adds nothing beyond Object.
 */
package com.velsaren.absensi_jember.network;

public class RequestInterceptorCustom {
}
