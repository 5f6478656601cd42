/*
 * Holds two layout routines: a 320x480 variant that horizontally centers label3 and button1, and a
 * general one that sets the scale rate and scales all views.
 */
package com.zalbevik.steve.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_refr{

public static void LS_320x480_1 (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, 
		float SCALE){
double SCALERATE = 0.30;

// Set the multiplier
LayoutBuilder.setScaleRate(SCALERATE);

// Center the views horizontally
views.get("label3").vw.setLeft((int)(width*(0.50-0.0)-(views.get("label3").vw.getWidth()/2)));
// Left is width/2 minus half the view's width, using integer division; for width 320 and a
// 100-wide button, left = 160 - 50 = 110.
views.get("button1").vw.setLeft((int)(width*(0.50-0.0)-(views.get("button1").vw.getWidth()/2)));
}

public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, 
		float SCALE){
double SCALERATE = 0.30;
// Set the multiplier
LayoutBuilder.setScaleRate(SCALERATE);

LayoutBuilder.scaleAll(views);
}
}
