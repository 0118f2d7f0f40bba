package com.beldano.junan.eventbus;

/** Posted on logout, before the stored session is wiped. */
public class ClearUserInfoEvent {
}
