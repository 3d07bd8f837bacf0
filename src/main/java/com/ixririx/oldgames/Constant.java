/*
 * Holds the one shared Unity ad helper that both menu activities call.
 */
package com.ixririx.oldgames;

public class Constant {
public static Unity unity;
}
