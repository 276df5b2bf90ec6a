/*
 * Declares an empty class with no fields, methods or state.
 */
package com.bellanor.yishuncoach.mvp.model;

public class StyleChargeModel {
}
