package com.beldano.junan.common.utils;

/** The same loader as utils.GlideUtils, under the package some callers import. */
public class GlideUtils extends com.beldano.junan.utils.GlideUtils {
}
