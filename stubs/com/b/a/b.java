package com.b.a;

/** Stand-in for the analytics SDK's update-check callback (obfuscated name kept). */
public interface b {
    void a(int result);
}
