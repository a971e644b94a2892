/*
 * Blurs bitmaps with RenderScript's intrinsic blur script. prepare creates the RenderScript
 * context and script once per instance, sets the radius, and rebuilds input and output allocations
 * shaped like the given bitmap. blur then copies pixels in, runs the script and copies them out.
 * release frees all of it, and a later prepare creates everything again.
 */
package app.blur;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class RenderScriptBlur implements BlurEngine {

    /**
     * Shared by all instances: null until a creation failure sees a non-null context, then whether
     * the app is debuggable.
     */
    public static Boolean sCanFallback;
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;

    @Override 
    public void release() {
        releaseAllocations();
        
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }
        
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    /** Destroys the input and output allocations and nulls them; prepare builds them again. */
    private void releaseAllocations() {
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
    }

    @Override 
    public boolean prepare(Context context, Bitmap inputBitmap, float scale) {
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // Debuggable builds rethrow, others release and report failure
                if (sCanFallback == null && context != null) {
                    sCanFallback = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                }
                // Comparing references works because autoboxing a boolean yields the cached
                // Boolean.TRUE; a null cache falls through to release.
                if (sCanFallback == Boolean.TRUE) {
                    throw e;
                }
                release();
                return false;
            }
        }
        // The intrinsic takes radii above 0 and up to 25 and throws on other values.
        blurScript.setRadius(scale);

        releaseAllocations();

        inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        return true;
    }

    @Override 
    public void blur(Bitmap inputBitmap, Bitmap outputBitmap) {
        // Needs a prior prepare that returned true; both bitmaps must match the prepared bitmap's
        // size and config, because the output allocation uses the input's type.
        inputAllocation.copyFrom(inputBitmap);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(outputBitmap);
    }
}
