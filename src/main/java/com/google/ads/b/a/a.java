/*
 * Implements c with a flag that starts false and an empty HashMap, both returned as they are by
 * a() and b().
 */
package com.google.ads.b.a;

import com.google.ads.b.c;

import java.util.HashMap;
import java.util.Map;

public class a implements c{

	private boolean a;
	private Map c;
	private boolean b;

	public a() {
		a = false;
		b = false;
		c = new HashMap();
	}

	public final boolean a() {
		return a;
	}

	public final Map b() {
		return c;
	}
}
