package com.google.ads.b;

import java.util.Map;

/** Stand-in for the ad SDK's interface (obfuscated name kept) that com.google.ads.b.a.a implements. */
public interface c {
    boolean a();

    Map b();
}
