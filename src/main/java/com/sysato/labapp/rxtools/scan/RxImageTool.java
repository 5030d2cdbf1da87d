/*
 * Holds two package-visible static ObjectAnimator fields and declares no methods.
 */
package com.sysato.labapp.rxtools.scan;

import android.animation.ObjectAnimator;

public class RxImageTool {
    static ObjectAnimator visToInvis, invisToVis;




}
