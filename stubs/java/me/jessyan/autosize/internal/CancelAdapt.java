// Stand-in for the unserved AndroidAutoSize library: the marker of screens that opt out of its scaling.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
