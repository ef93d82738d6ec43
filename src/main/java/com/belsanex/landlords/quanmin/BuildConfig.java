package com.belsanex.landlords.quanmin;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
