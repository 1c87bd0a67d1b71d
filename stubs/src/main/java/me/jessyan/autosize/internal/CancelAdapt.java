// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt.
package me.jessyan.autosize.internal;

/**
 * Stand-in marker: an activity that implements it is left out of screen adaptation.
 */
public interface CancelAdapt {
}
