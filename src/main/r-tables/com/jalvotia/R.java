package com.jalvotia;

public final class R {
}
