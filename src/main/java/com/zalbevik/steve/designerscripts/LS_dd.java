/*
 * Sets the layout scale rate to 0.30 before scaling every view in the map, so scaleAll uses that
 * rate.
 */
package com.zalbevik.steve.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_dd{

public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, 
		float SCALE){
double SCALERATE = 0.30;
// Set the multiplier
LayoutBuilder.setScaleRate(SCALERATE);

LayoutBuilder.scaleAll(views);
}
}
