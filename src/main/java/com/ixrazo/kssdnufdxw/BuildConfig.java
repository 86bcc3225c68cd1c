package com.ixrazo.kssdnufdxw;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
