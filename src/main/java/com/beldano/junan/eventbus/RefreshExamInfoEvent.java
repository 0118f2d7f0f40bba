package com.beldano.junan.eventbus;

/** Posted when a paper has been handed in, so exam lists reload their state. */
public class RefreshExamInfoEvent {
}
