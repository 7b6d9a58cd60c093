/*
 * Holds the full name of the app's C2D_MESSAGE permission as a compile-time constant.
 */
package com.valberex.google.carsalonkingdom;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.valberex.google.carsalonkingdom.permission.C2D_MESSAGE";
	}
}
