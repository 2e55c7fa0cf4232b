/*
 * Hooks the FPS helper module for this server build, handing a tracker module to its superclass
 * and holding a fixed distance of 10.
 */
package xyz.pelmetia.lagfixer.nms.v1_20_R4;

import xyz.pelmetia.lagfixer.modules.CustomTrackerModule;
import xyz.pelmetia.lagfixer.modules.FpsHelperModule;

public class FpsHelper extends FpsHelperModule.NMS {
    private final int viewDistance = 10;

    public FpsHelper(CustomTrackerModule module) {
        super(module);
    }
}
