/*
 * Single-method callback taking any number of untyped arguments; showDialog invokes it on
 * confirmation.
 */
package com.quabevel.game.mhxyj;

public interface ICallback {

	public void callback(Object... args);
}
