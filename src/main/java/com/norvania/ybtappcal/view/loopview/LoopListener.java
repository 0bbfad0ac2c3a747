/*
 * Callback interface with a single method that receives an item index.
 */
package com.norvania.ybtappcal.view.loopview;

public interface LoopListener {
	
    public abstract void onItemSelect(int paramInt);
}
