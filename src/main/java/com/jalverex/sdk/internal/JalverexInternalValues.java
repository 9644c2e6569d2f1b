package com.jalverex.sdk.internal;

/**
 * Values used throughout the SDK
 */
public class JalverexInternalValues {
	/**
	 * Interval in which to log SideTab Events
	 */
	public static final int JalverexSideTabLoggingIntervalMillis = 2 * 60 * 1000;
	
}
